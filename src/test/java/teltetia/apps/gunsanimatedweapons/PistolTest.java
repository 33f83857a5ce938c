/*
 * Robolectric tests for the pistol screen, each starting the app and picking screen 1. open resets
 * the static pistol fields, including animation counters and the hologram paint, then launches and
 * picks, waits for the players, and stores the four control views. Each klatka call draws one
 * frame and advances the animation. kolor reads a pixel at a fraction of the bitmap without its
 * alpha, so it can be compared with the RGB constants. Tests click the trigger, swipe the magazine
 * and slide, and use the equipment, settings and instruction dialogs. They then check statics,
 * toasts, counter drawables, media player sources and states, and pixels.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The pistol screen (1), each test from the app's start: launch, curtain up, pick the pistol. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PistolTest {
    /**
     * RGB values without alpha, to match kolor's masked result.
     */
    static final int OGIEN = 0xFFF078, LUFA = 0xAAAAAA, ZAMEK = 0x5F5F6E, BLOKADA = 0xFF9800, WSKAZOWKA = 0x00C8FF,
            PROMIEN = 0xFF0000, HOLO_LASER = 0x00FF8C, REKOJESC = 0x2D2D2D;
    GunsAnimatedWeaponsActivity a;
    /**
     * Found again after each open, since each open launches a new activity.
     */
    View spust, blokada, zamek, magazynek;

    @After
    public void tearDown() {
        mag_change = luska_leci = pistol_player_unloaded = false; // the background threads end
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** A fresh pistol with these rounds, chamber, safety and speed level, then the pick. */
    void open(int ammo, boolean loaded, boolean locked, int speed) {
        pistol_ammo = ammo;
        pistol_max_ammo = 10;
        przeladowany = loaded;
        block = locked;
        strzal = strzal_blok = spust_pusty = przeladowuje = mag_change = luska_leci = false;
        laser = laser_on = silencer = hologram = hologram_laser_byl = info_ammo = false;
        hint_blokada_pistol = hint_reload_pistol = hint_mag_pistol = false;
        pistol_player_unloaded = true;
        s = 100;
        // Zeroing the animation counters and restoring the hologram alpha keeps a previous test's
        // animation from carrying over.
        MyView.pozycja_zamka = MyView.kat_kurka = 0;
        MyView.faza_strzalu = MyView.faza_przeladowania = MyView.faza_pustego = MyView.licz_hologram = 0;
        MyView.paint_hologram.setAlpha(255);
        MyView.szybkosc_strzalu = speed;
        // The action speed is the mirror of the shot speed: speed 1 gives 10, speed 3 gives 8.
        MyView.szybkosc_dzialania = 11 - speed;
        MyView_luska.luski.clear();
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 1);
        // Waits until the players are ready, before any test checks a player's source or state.
        AppTestSupport.waitUntil(() -> !pistol_player_unloaded);
        spust = a.findViewById(R.id.layout_spust);
        blokada = a.findViewById(R.id.layout_blokada);
        zamek = a.findViewById(R.id.layout_zamek);
        magazynek = a.findViewById(R.id.layout_magazynek);
    }

    /** Draws the next frame of the pistol view (one animation step). */
    static Bitmap klatka() {
        View v = myView;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static int kolor(Bitmap b, double fx, double fy) {
        // Truncates the point. The mask 0xFFFFFF drops the alpha byte.
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight())) & 0xFFFFFF;
    }

    static void assertCounter(int tens, int units) {
        assertEquals(cyfry[tens], shadowOf(iv_cyfra_dziesiatek.getDrawable()).getCreatedFromResId());
        assertEquals(cyfry[units], shadowOf(iv_cyfra_jednosci.getDrawable()).getCreatedFromResId());
    }

    static boolean showing(Class<?> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing();
    }

    @Test
    public void triggerFiresWithSoundCasingFlashSlideAndHammer() {
        open(10, true, false, 1);
        spust.performClick();
        assertEquals(9, pistol_ammo);
        assertCounter(0, 9);
        // The player at index 9 carries the shot sound and has started by the time the click
        // returns.
        ShadowMediaPlayer shot = shadowOf(media_pistol[9]);
        assertEquals(R.raw.glock_i_luska, shot.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shot.getState());
        assertEquals(1, MyView_luska.luski.size());
        boolean ogien = false, lufa = false, kurek = false;
        // Draws up to 60 frames while strzal holds. Any frame counts for the flash, for the slide
        // uncovering the barrel at (0.20, 0.20), and for the hammer at -KAT_KURKA.
        for (int i = 0; i < 60 && strzal; i++) {
            Bitmap b = klatka();
            ogien |= kolor(b, 0.05, 0.20) == OGIEN;
            lufa |= kolor(b, 0.20, 0.20) == LUFA;
            kurek |= MyView.kat_kurka == -MyView.KAT_KURKA;
        }
        assertTrue("flash", ogien);
        assertTrue("slide back over the barrel", lufa);
        assertTrue("hammer falls", kurek);
        assertFalse(strzal_blok);
        assertEquals(ZAMEK, kolor(klatka(), 0.20, 0.20));
        // After the shot the slide covers the barrel again and the hammer angle is exactly 0.
        assertEquals(0, MyView.kat_kurka, 0);
        for (int shots = 0; shots < 2; shots++) {
            spust.performClick();
            // Each shot waits for strzal to clear before the next click.
            AppTestSupport.waitUntil(() -> !strzal);
        }
        assertEquals(7, pistol_ammo);
        assertCounter(0, 7);
    }

    @Test
    public void aCasingEjectedAtItsBounceHeightStillFalls() {
        open(10, true, false, 1);
        Luska luska = new Luska(MyView.wi, MyView.he, MyView.luska_wi, MyView.luska_he, MyView.odleglosc_od_gory, a);
        // Setting disty to y starts the casing at its bounce height. The test checks that it still
        // falls.
        luska.disty = luska.y;
        Canvas c = new Canvas(klatka());
        // Draws up to 1000 steps onto a scratch canvas until dno is set.
        for (int i = 0; i < 1000 && !luska.dno; i++)
            luska.draw(c);
        assertTrue("the casing fell past the bottom", luska.dno);
    }

    @Test
    public void safetyTogglesAndBlocksTheTrigger() {
        open(10, true, true, 1);
        spust.performClick();
        assertEquals("Unlock the gun. If you do not know what to do, click on the 'i' button to see tips", ShadowToast.getTextOfLatestToast());
        Bitmap b = klatka();
        assertEquals("turned safety", BLOKADA, kolor(b, 0.75, 0.32));
        assertEquals("hint", WSKAZOWKA, kolor(b, 0.71, 0.38));
        blokada.performClick();
        b = klatka();
        assertNotEquals(BLOKADA, kolor(b, 0.75, 0.32));
        // Once unlocked, the hint point shows the lever colour instead of the hint.
        assertEquals("hint gone", BLOKADA, kolor(b, 0.71, 0.38));
        blokada.performClick();
        assertTrue(block);
        spust.performClick();
        // Only the two locked presses toast. Unlocking and relocking add none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(10, pistol_ammo);
        assertFalse(strzal);
    }

    @Test
    public void emptyGunClicksAndTheGripSwipeChangesTheMagazine() {
        // Speed 3 with one round: the shot empties the gun.
        open(1, true, false, 3);
        spust.performClick();
        AppTestSupport.waitUntil(() -> !strzal);
        assertFalse(przeladowany);
        // With no round left, the slide stays back over the barrel.
        assertEquals("slide stays open", LUFA, kolor(klatka(), 0.20, 0.20));
        for (int click = 0; click < 2; click++) {
            spust.performClick();
            assertTrue("empty click", spust_pusty);
            assertEquals("Swipe down on pistol grip to change magazine", ShadowToast.getTextOfLatestToast());
            AppTestSupport.waitUntil(() -> !spust_pusty);
        }
        assertEquals(0, pistol_ammo);
        AppTestSupport.swipe(magazynek, 0, 1);
        // The magazine leaves the view downwards before the new one is counted in.
        AppTestSupport.waitUntil(() -> MyView.magazynek.y > MyView.he);
        assertTrue("magazine out", MyView.magazynek.y > MyView.he);
        AppTestSupport.waitUntil(() -> !mag_change);
        assertEquals(10, pistol_ammo);
        assertCounter(1, 0);
        // The magazine change closes the slide, and the counter reads 10.
        assertEquals("slide closed", ZAMEK, kolor(klatka(), 0.20, 0.20));
        AppTestSupport.swipe(magazynek, 0, 1);
        assertEquals("You still have ammo", ShadowToast.getTextOfLatestToast());
        assertFalse(mag_change);
    }

    @Test
    public void slideSwipeChambersARound() {
        open(10, false, false, 1); // as a magazine change leaves it
        spust.performClick();
        assertEquals("Swipe right on slide to reload", ShadowToast.getTextOfLatestToast());
        assertEquals(10, pistol_ammo);
        // The hint shows on the slide until the swipe chambers a round.
        assertEquals("hint", WSKAZOWKA, kolor(klatka(), 0.45, 0.22));
        AppTestSupport.swipe(zamek, 1, 0);
        assertTrue(przeladowuje);
        AppTestSupport.waitUntil(() -> !przeladowuje);
        assertTrue(przeladowany);
        assertEquals("hint gone", ZAMEK, kolor(klatka(), 0.45, 0.22));
        spust.performClick();
        assertEquals(9, pistol_ammo);
        AppTestSupport.waitUntil(() -> !strzal);
        AppTestSupport.swipe(zamek, 1, 0);
        assertEquals("Pistol has been reloaded already", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laserAndSilencerFitOneAtATime() {
        open(10, true, false, 1);
        a.findViewById(R.id.equip).performClick();
        AppTestSupport.waitUntil(() -> vf_pistol_equip.getDisplayedChild() == 1);
        View fitLaser = a.findViewById(R.id.equip_laser_pistol), fitTlumik = a.findViewById(R.id.equip_silencer_pistol);
        fitLaser.performClick();
        // Fitting the laser switches its icon background to laser_pistol_on.
        assertEquals(R.drawable.laser_pistol_on, shadowOf(imageView_laser_pistol.getBackground()).getCreatedFromResId());
        assertEquals("hologram", HOLO_LASER, kolor(klatka(), 0.28, 0.69));
        fitTlumik.performClick();
        assertEquals("First you need to remove laser", ShadowToast.getTextOfLatestToast());
        // One tap on the laser layout ends the hologram and lights the beam. A second tap turns
        // the beam off.
        a.findViewById(R.id.layout_laser).performClick();
        assertFalse(hologram);
        assertEquals("beam", PROMIEN, kolor(klatka(), 0.09, 0.417));
        a.findViewById(R.id.layout_laser).performClick();
        assertNotEquals(PROMIEN, kolor(klatka(), 0.09, 0.417));
        // A second tap on the fit button removes the laser, which frees the slot for the silencer.
        fitLaser.performClick();
        assertFalse(laser);
        fitTlumik.performClick();
        assertTrue(silencer && hologram);
        AppTestSupport.waitUntil(() -> !hologram);
        // The silencer's hologram fades, and its alpha and counter return to 255 and 0.
        assertEquals("faded and reset", 255, MyView.holo_aplha);
        assertEquals(0, MyView.licz_hologram);
        fitLaser.performClick();
        assertEquals("First you need to remove silencer", ShadowToast.getTextOfLatestToast());
        spust.performClick();
        // With the silencer fitted, the shot plays pistol_silencer on the player at index 9.
        assertEquals(R.raw.pistol_silencer, shadowOf(media_pistol[9]).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media_pistol[9]).getState());
    }

    @Test
    public void settingsScaleSpeedAmmoAndVolume() {
        // Empty and not chambered, so the magazine swipe at the end is accepted.
        open(0, false, false, 1);
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Volume 5 is set so that one volume_plus is expected to give 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        a.findViewById(R.id.options).performClick();
        // The dialog is not yet showing right after the click. It appears later.
        assertFalse(showing(Settings_Dialog.class));
        AppTestSupport.waitUntil(() -> showing(Settings_Dialog.class));
        Settings_Dialog d = (Settings_Dialog) ShadowDialog.getLatestDialog();
        assertEquals("100%", d.scale_tv.getText().toString());
        // Four steps take 100% to 70%, and both layout0 and MyView.wi become round(calculatedWidth
        // × 0.7).
        for (int i = 0; i < 4; i++)
            d.scale_minus.performClick();
        assertEquals(70, s);
        int w = Math.round(calculatedWidth * 0.7f);
        StartApp.idle(50);
        assertEquals(w, layout0.getWidth());
        assertEquals(w, MyView.wi);
        assertEquals(REKOJESC, kolor(klatka(), 0.83, 0.70));
        float krok = MyView.krok_zamka;
        d.speed_plus.performClick();
        d.speed_plus.performClick();
        d.speed_plus.performClick();
        assertEquals(3, MyView.szybkosc_strzalu);
        // The test expects krok_zamka to become the old value × 3 × 10 / 8. For example, 4 becomes
        // 15.
        assertEquals(krok * 3 * 10 / 8, MyView.krok_zamka, 0.01);
        d.ammo_plus.performClick();
        assertEquals("Change of amount of ammunition will be introduced after magazine change", ShadowToast.getTextOfLatestToast());
        // A second step raises the maximum to 12 without a second toast.
        d.ammo_plus.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(12, pistol_max_ammo);
        d.volume_plus.performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        assertEquals(0, pistol_ammo);
        AppTestSupport.swipe(magazynek, 0, 1);
        AppTestSupport.waitUntil(() -> !mag_change);
        // The change loads the new maximum of 12, and the counter shows 1 and 2.
        assertEquals(12, pistol_ammo);
        assertCounter(1, 2);
    }

    @Test
    public void instructionsOpenAndClose() {
        open(10, true, true, 1);
        a.findViewById(R.id.instrukcja).performClick();
        AppTestSupport.waitUntil(() -> showing(Instrukcja_Dialog.class));
        assertTrue(showing(Instrukcja_Dialog.class));
        Instrukcja_Dialog.instrukcja.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecondPickDoesNotGrowTheMagazineOrTheSafety() {
        open(10, true, false, 1);
        a.findViewById(R.id.back).performClick();
        // Waits for kurtyna_dol_gora to be set and then for the curtain, before picking the pistol
        // again.
        AppTestSupport.waitUntil(() -> kurtyna_dol_gora);
        AppTestSupport.waitForCurtain();
        AppTestSupport.pick(a, 1);
        Bitmap b = klatka();
        assertEquals("grip beside the magazine", REKOJESC, kolor(b, 0.83, 0.70));
        // After a second pick the grip is still beside the magazine, and the safety is not drawn
        // at a point that lies outside its normal size.
        assertNotEquals("safety as wide and tall as before", BLOKADA, kolor(b, 0.737, 0.44));
    }
}
