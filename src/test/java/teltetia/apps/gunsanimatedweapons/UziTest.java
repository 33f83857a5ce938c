/*
 * Exercises the uzi screen (vf_ekran child 10) through its controls and checks both the activity's
 * static flags and the colours myView_uzi draws. setUp resets every static counter, flag, speed
 * and casing list that the activity, MyView_UZI and Luska_UZI keep between tests, and only then
 * launches and opens screen 10, so the views are built from those values. Drawn state is read by
 * rendering the view into a bitmap and sampling pixels at fractions of its size. Each render also
 * advances any running animation by one step, so frame and seen both observe and drive animations
 * while the waits poll the flags.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The uzi screen (10): fire, safety, magazine and bolt, stock and silencer, settings, hardware Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UziTest {
    /**
     * Each constant is opaque (alpha 0xFF) and is compared exactly with one sampled pixel, so a
     * transparent pixel never matches any of them.
     */
    static final int KORPUS = 0xFF464650, ZAMEK = 0xFFC8A000, SPUST = 0xFF00A0A0, BLOKADA = 0xFFC80000,
            ODBLOKOWANA = 0xFF00C800, OGIEN = 0xFFFFDC00, TLUMIK = 0xFF141478, KOLBA = 0xFF7850A0,
            MAG = 0xFF1E6E3C, HINT = 0xFFFF00FF, HOLO_TLUMIK = 0xFF00FFC8, HOLO_KOLBA = 0xFF00C8FF;
    /**
     * This is the toast expected whenever the trigger is pulled while block_uzi is set.
     */
    static final String UNLOCK = "Unlock the gun. If you do not know what to do next, click the 'INFO' button at the top of the screen";
    GunsAnimatedWeaponsActivity a;
    View spust;

    @Before
    public void setUp() {
        // The start state is a full magazine of 25 at 100% size, with the safety off, a round
        // chambered, and no attachment, hologram or animation running.
        uzi_ammo = uzi_max_ammo = 25;
        s_uzi = 100;
        block_uzi = odblokuj_uzi = info_ammo = false;
        przeladowany_uzi = true;
        przeladowuje_uzi = strzal_uzi = strzal_blok_uzi = spust_pusc_uzi = spust_pusty_uzi = mag_change_uzi = false;
        uzi_stock = uzi_silencer = zloz_uzi = rozloz_uzi = stock_zlozony_uzi = false;
        hologram_uzi = hologram_uzi_silencer = hologram_uzi_stock = hologram_silencer_uzi_byl = hologram_stock_uzi_byl = false;
        hint_blokada_uzi = hint_reload_uzi = hint_mag_uzi = luska_leci_uzi = false;
        // The casing list is static, so casings left over from an earlier test would break the
        // size check in the firing test.
        MyView_UZI_luska.luski.clear();
        // The speeds are reset because the settings test raises the action speed, which lowers
        // szybkosc_dzialania from 6 to 5.
        MyView_UZI.szybkosc_strzalu = 1;
        MyView_UZI.szybkosc_dzialania = 6;
        MyView_UZI.szybkosc_lusek = 4;
        Luska_UZI.licz_znikniecia = 16;
        MyView_UZI.licz_pusty = MyView_UZI.licz_zamek = MyView_UZI.licz_mag = MyView_UZI.licz_blok = MyView_UZI.licz_kolba = 0;
        MyView_UZI.spust_poz = 0;
        MyView_UZI.licz_hologram = 0;
        MyView_UZI.holo_aplha = 255;
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 10);
        spust = a.findViewById(R.id.layout_spust_uzi);
    }

    @After
    public void tearDown() {
        // The trigger is released in case a test ended while holding it, so firing does not carry
        // on into the next test. The null check covers a setUp that failed before the launch.
        if (a != null)
            AppTestSupport.release(a, spust);
        luska_leci_uzi = false;
        // The settings test leaves s_uzi at 90, so it is put back to 100.
        s_uzi = 100;
        ShadowView.setUseRealDrawTraversals(false);
    }

    void tap(int id) {
        a.findViewById(id).performClick();
    }

    void swipe(int id, int dx, int dy) {
        AppTestSupport.swipe(a.findViewById(id), dx, dy);
    }

    /** A short press of the trigger. */
    void pull() {
        AppTestSupport.press(a, spust);
        AppTestSupport.release(a, spust);
    }

    /** One frame of the uzi view, as the person sees it (it runs one step of any animation). */
    static Bitmap frame() {
        View v = myView_uzi;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * fx and fy are fractions of the bitmap size; with a width of 400, fx 0.42 gives x 168. Both
     * fractions must stay below 1 so the rounded index stays inside the bitmap.
     */
    static int px(Bitmap b, float fx, float fy) {
        return b.getPixel(Math.round(fx * b.getWidth()), Math.round(fy * b.getHeight()));
    }

    static int px(float fx, float fy) {
        // Each call renders a new frame, so several samples from one moment must use px(b, ...) on
        // a single frame, as the tests do.
        return px(frame(), fx, fy);
    }

    /** Frames while the animation runs: whether the colour showed at the pixel in any of them. */
    static boolean seen(BooleanSupplier running, int color, float fx, float fy) {
        boolean seen = false;
        // At least one frame is always rendered, even if running is already false, and at most 500
        // are. The OR keeps a hit, so a colour that shows only in frames 3 to 5 of a 12-frame
        // animation still returns true.
        for (int i = 0; i < 500 && (i == 0 || running.getAsBoolean()); i++) {
            seen |= px(fx, fy) == color;
        }
        return seen;
    }

    static void counter(int ammo) {
        assertEquals(ammo, uzi_ammo);
        // The counter shows two digit drawables taken from cyfry: 24 gives cyfry[2] for tens and
        // cyfry[4] for units, so ammo must stay within 0 to 99.
        assertEquals(cyfry[ammo / 10], shadowOf(iv_cyfra_dziesiatek_uzi.getDrawable()).getCreatedFromResId());
        assertEquals(cyfry[ammo % 10], shadowOf(iv_cyfra_jednosci_uzi.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPressFiresOneRoundAndHoldingFiresUntilEmpty() {
        // With 8 rounds, a short press must fire exactly one (8 to 7), and a held press must empty
        // the magazine to 0.
        uzi_ammo = 8;
        assertEquals(SPUST, px(0.42f, 0.49f));
        pull();
        counter(7);
        assertTrue(luska_leci_uzi);
        assertEquals(1, MyView_UZI_luska.luski.size());
        assertEquals(OGIEN, px(0.12f, 0.35f));
        assertTrue("the bolt runs back", seen(() -> strzal_uzi, ZAMEK, 0.37f, 0.28f));
        // The test waits for the trigger to finish returning and then idles 300 ms, proving that a
        // short press never fires a second round.
        AppTestSupport.waitUntil(() -> !spust_pusc_uzi);
        StartApp.idle(300);
        counter(7);
        Bitmap b = frame();
        assertEquals(SPUST, px(b, 0.42f, 0.49f));
        assertEquals(0, Color.alpha(px(b, 0.12f, 0.35f)));
        AppTestSupport.press(a, spust);
        // A trigger held down is drawn further along than at rest (0.44 against 0.42).
        assertEquals("pulled", SPUST, px(0.44f, 0.49f));
        // Holding fires until the chamber is empty, which clears przeladowany_uzi; the counter
        // must then read 0.
        AppTestSupport.waitUntil(() -> !przeladowany_uzi);
        counter(0);
        assertFalse(strzal_blok_uzi);
        AppTestSupport.release(a, spust);
        // Once every ejected casing has finished, luska_leci_uzi clears and the casing list is
        // empty.
        AppTestSupport.waitUntil(() -> !luska_leci_uzi);
        assertTrue(MyView_UZI_luska.luski.isEmpty());
    }

    @Test
    public void safetyUnlocksAndLocksAndLockedTheTriggerOnlyToasts() {
        block_uzi = true;
        assertEquals(BLOKADA, px(0.585f, 0.49f));
        pull();
        assertEquals(UNLOCK, ShadowToast.getTextOfLatestToast());
        counter(25);
        assertEquals(HINT, px(0.59f, 0.56f));
        tap(R.id.layout_blokada_uzi);
        // odblokuj_uzi stays true while the safety lever moves, and the new block_uzi value is
        // read only after it clears.
        AppTestSupport.waitUntil(() -> !odblokuj_uzi);
        assertFalse(block_uzi);
        Bitmap b = frame();
        assertEquals(ODBLOKOWANA, px(b, 0.585f, 0.49f));
        assertNotEquals(HINT, px(b, 0.59f, 0.56f));
        pull();
        counter(24);
        // The next safety tap is made only after the shot flag clears, so it starts from an idle
        // gun.
        AppTestSupport.waitUntil(() -> !strzal_blok_uzi);
        tap(R.id.layout_blokada_uzi);
        AppTestSupport.waitUntil(() -> !odblokuj_uzi);
        assertTrue(block_uzi);
        assertEquals(BLOKADA, px(0.585f, 0.49f));
        // Clearing the toasts proves that the UNLOCK toast below comes from the second refused
        // pull, not the first.
        ShadowToast.reset();
        pull();
        assertEquals(UNLOCK, ShadowToast.getTextOfLatestToast());
        counter(24);
    }

    @Test
    public void emptyMagazineChangesAndTheBoltChambersARound() {
        uzi_ammo = 0;
        przeladowany_uzi = false;
        pull();
        assertEquals("Swipe down to change UZI-X magazine.", ShadowToast.getTextOfLatestToast());
        assertEquals(HINT, px(0.51f, 0.87f));
        // A downward swipe (positive dy) on the empty gun starts the magazine change, which also
        // blocks shooting until it ends.
        swipe(R.id.layout_magazynek_uzi, 0, 1);
        assertTrue(mag_change_uzi && strzal_blok_uzi);
        // Rendering frames until mag_change_uzi clears plays the drop; afterwards the counter
        // shows a full magazine of 25 but no round is chambered yet.
        assertTrue("the magazine drops", seen(() -> mag_change_uzi, MAG, 0.51f, 0.92f));
        counter(25);
        assertFalse(przeladowany_uzi || strzal_blok_uzi || hint_mag_uzi);
        Bitmap b = frame();
        assertEquals(MAG, px(b, 0.51f, 0.75f));
        assertNotEquals(HINT, px(b, 0.51f, 0.87f));
        pull();
        assertEquals("Swipe right on bolt to reload.", ShadowToast.getTextOfLatestToast());
        assertEquals(HINT, px(0.32f, 0.24f));
        // A rightward swipe on the bolt chambers a round; once przeladowuje_uzi clears,
        // przeladowany_uzi is true and a pull fires (25 to 24).
        swipe(R.id.layout_zamek_uzi, 1, 0);
        assertTrue(przeladowuje_uzi);
        assertTrue("the knob is pulled back", seen(() -> przeladowuje_uzi, ZAMEK, 0.41f, 0.28f));
        assertTrue(przeladowany_uzi);
        assertNotEquals(HINT, px(0.32f, 0.24f));
        pull();
        counter(24);
    }

    @Test
    public void silencerAndStockFitWithHologramsAndTheStockFolds() {
        tap(R.id.equip_uzi);
        AppTestSupport.waitUntil(() -> vf_uzi_equip.getDisplayedChild() == 1);
        tap(R.id.equip_tlumik_uzi);
        assertTrue(uzi_silencer && hologram_uzi);
        // Fitting the silencer swaps the sound in media_uzi[0]. The old player is kept so the test
        // can later check that it was released.
        assertEquals(R.raw.uzi_tlumik, shadowOf(media_uzi[0]).getSourceResId());
        MediaPlayer tlumik = media_uzi[0];
        // The hologram colour shows first, and the silencer colour replaces it once hologram_uzi
        // clears.
        assertEquals(HOLO_TLUMIK, px(0.10f, 0.35f));
        AppTestSupport.waitUntil(() -> !hologram_uzi);
        assertEquals(TLUMIK, px(0.10f, 0.35f));
        tap(R.id.equip_dzwignia_uzi);
        assertTrue(uzi_stock && hologram_uzi);
        assertEquals(HOLO_KOLBA, px(0.90f, 0.29f));
        // Tapping the fitted stock clears its hologram at once and starts the fold;
        // stock_zlozony_uzi is set when the fold ends.
        tap(R.id.layout_stock_uzi);
        assertFalse(hologram_uzi);
        AppTestSupport.waitUntil(() -> stock_zlozony_uzi);
        assertFalse(zloz_uzi);
        Bitmap b = frame();
        assertEquals(KOLBA, px(b, 0.65f, 0.285f));
        assertEquals(0, Color.alpha(px(b, 0.90f, 0.29f)));
        tap(R.id.layout_stock_uzi);
        AppTestSupport.waitUntil(() -> !rozloz_uzi);
        assertFalse(stock_zlozony_uzi);
        assertEquals(KOLBA, px(0.90f, 0.29f));
        // Removing the silencer restores the plain shot sound, releases the replaced player and
        // leaves the muzzle area transparent.
        tap(R.id.equip_tlumik_uzi);
        assertFalse(uzi_silencer);
        assertEquals(R.raw.uzi_shot, shadowOf(media_uzi[0]).getSourceResId());
        assertEquals("the replaced player is released", ShadowMediaPlayer.State.END, shadowOf(tlumik).getState());
        assertEquals(0, Color.alpha(px(0.10f, 0.35f)));
        tap(R.id.equip_tlumik_uzi);
        assertTrue(uzi_silencer);
        assertFalse("only the first fit shows the hologram", hologram_uzi);
    }

    @Test
    public void settingsResizeSpeedUpChangeAmmoAndVolumeAndInstructionsOpen() {
        tap(R.id.options_uzi);
        // The dialog is polled for rather than read at once, because the tap alone is not relied
        // on to show it immediately.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_UZI);
        Settings_Dialog_UZI d = (Settings_Dialog_UZI) ShadowDialog.getLatestDialog();
        assertEquals("100%", d.scale_tv.getText().toString());
        // One minus step goes from 100 to 90 and scales both the container and MyView_UZI.wi: with
        // calculatedWidth 800, both become 720.
        d.scale_minus.performClick();
        assertEquals(90, s_uzi);
        assertEquals(Math.round(calculatedWidth * 0.9f), layout100.getLayoutParams().width);
        assertEquals(Math.round(calculatedWidth * 0.9f), MyView_UZI.wi);
        // The test waits for a layout pass so the view is drawn at its new width before it is
        // sampled.
        AppTestSupport.waitUntil(() -> myView_uzi.getWidth() == MyView_UZI.wi);
        assertEquals(KORPUS, px(0.5f, 0.37f));
        // Speed plus lowers both szybkosc_dzialania and klatki_strzalu from 6 to 5.
        d.speed_plus.performClick();
        assertEquals(5, MyView_UZI.szybkosc_dzialania);
        assertEquals(5, MyView_UZI.klatki_strzalu);
        // Ammo plus raises uzi_max_ammo from 25 to 26 and toasts that the change takes effect with
        // the next magazine.
        d.ammo_plus.performClick();
        assertEquals(26, uzi_max_ammo);
        assertEquals("Change of amount of ammunition will be introduced after magazine change", ShadowToast.getTextOfLatestToast());
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The music volume is not reset by setUp, so the current value is read first and only the
        // one-step rise is checked.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        d.volume_plus.performClick();
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        d.findViewById(R.id.button_close).performClick();
        assertFalse(d.isShowing());
        tap(R.id.instrukcja_uzi);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_UZI);
        Instrukcja_Dialog_UZI ins = (Instrukcja_Dialog_UZI) ShadowDialog.getLatestDialog();
        assertTrue(ins.isShowing());
        Instrukcja_Dialog_UZI.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }

    @Test
    public void hardwareBackOnTheUziScreenLowersTheCurtainToTheMenu() {
        // The toasts are cleared so the null check shows that Back on this screen gives no exit
        // toast, unlike the first Back on the menu.
        ShadowToast.reset();
        a.onBackPressed();
        assertTrue(kurtyna_dol_gora);
        AppTestSupport.waitForCurtain();
        assertEquals(0, vf_ekran.getDisplayedChild());
        assertTrue(menu_widac);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedControlsChangeNothing() {
        // With a full magazine and a round chambered, the magazine swipe only toasts, the bolt
        // swipe starts nothing, and the stock tap does nothing because no stock is fitted.
        swipe(R.id.layout_magazynek_uzi, 0, 1);
        assertEquals("You still have an ammunition !", ShadowToast.getTextOfLatestToast());
        swipe(R.id.layout_zamek_uzi, 1, 0);
        tap(R.id.layout_stock_uzi);
        assertFalse(mag_change_uzi || przeladowuje_uzi || zloz_uzi);
        // The magazine is empty and nothing is chambered, yet the bolt swipe still starts nothing,
        // so chambering needs rounds in the magazine.
        uzi_ammo = 0;
        przeladowany_uzi = false;
        swipe(R.id.layout_zamek_uzi, 1, 0);
        assertFalse(przeladowuje_uzi);
    }
}
