/*
 * Drives the AK screen (weapon 5) of the running app under Robolectric with native graphics, so
 * that drawn pixels can be checked. Each test calls open, which resets the statics the screen
 * keeps between activities, launches the app, picks the AK and waits for ak_player_unloaded to
 * clear. The tests then tap, press, swipe and send accelerometer events, and check the statics,
 * the latest toast, the digit drawables of the ammo counter and pixel colours read by px. tearDown
 * cancels the activity's timer and clears the flags that would otherwise carry into the next test.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.AppTestSupport.*;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The AK screen (5), each test from the app's start: fire, mode and safety, magazine, launcher, bayonet, laser, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AkTest {
    /**
     * Packed ARGB values that px results are compared with; a 0 result means a transparent pixel
     * where the view drew nothing.
     */
    static final int FLASH = 0xFFFFC800, BOLT = 0xFFBEBEBE, SAFETY = 0xFFFF9800, MODE = 0xFFAB47BC, BEAM = 0xFFFF0000,
            BLAST = 0xFFFF6400, BODY = 0xFF785028, MAG = 0xFF757575;
    GunsAnimatedWeaponsActivity a;

    @After
    public void tearDown() {
        // These are statics, so they outlive the activity; stopping timer2 and clearing the shell
        // and magazine flags keeps one test's animation state out of the next.
        if (a != null && a.timer2 != null) a.timer2.cancel();
        luska_leci_ak = false;
        mag_change_ak = false;
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Puts every AK static the tests read back to its launch value, starts the app and picks the AK. */
    void open(int ammo) {
        // Statics keep their values between tests in the same JVM, so every value the tests read
        // is set here before launch; the final wait depends on ak_player_unloaded starting true so
        // that the app has to clear it.
        ak_ammo = ammo; ak_max_ammo = 30; s_ak = 100; tryb_ak = 0; miedzyczas_ak = 30; period_ak = 1; plus_czas_ak = 0; period_plus_ak = 0;
        block_ak = przeladowany_ak = blokada_mag_ak = granatnik_ak_w_srodku = granatnik_ak_zaladowany = ak_player_unloaded = true;
        przeladowuje_ak = strzal_ak = strzal_blok_ak = spust_pusty_ak = mag_change_ak = odblokuj_mag_ak = luska_leci_ak = info_ammo = false;
        granatnik_ak = granatnik_ak_lufa_otwarta = granatnik_granat_leci = wybuch_granatnik_ak = lufa_granatnik_ak = false;
        ladowanie_granatnik_ak = strzal_granatnik_ak = spust_pusty_granatnik_ak = bagnet_ak = bagnet_stab_ak = false;
        laser_ak = laser_on_ak = hologram_ak = hologram_bagnet_ak_byl = hologram_granatnik_ak_byl = hologram_laser_ak_byl = false;
        hint_blokada_ak = hint_reload_ak = hint_mag_ak = hint_mag_block_ak = hint_granatnik_up_ak = hint_granatnik_down_ak = false;
        // Per-frame animation speeds and the stab position, restored because the settings test
        // lowers szybkosc_strzalu.
        MyView_AK.szybkosc_strzalu = 3; MyView_AK.szybkosc_stab = 8; MyView_AK.szybkosc_sztrzal_granatnik = 16;
        MyView_AK.szybkosc_spust_granatnik = 8; MyView_AK.pozycja_stab = 0; Luska_AK.licz_znikniecia = 30;
        a = start();
        pick(a, 5);
        waitUntil(() -> !ak_player_unloaded);
    }

    /** Draws the AK view once (one animation step) and reads the pixel at fractions of its size. */
    static int px(float fx, float fy) {
        // Every call draws the whole view, so every call also advances the animation by one frame;
        // tests call px(0, 0) only to step frames.
        View v = myView_ak;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Fractions map onto pixel indices: on a view 1080 wide, fx 0.5 gives round(0.5 × 1079) =
        // 540.
        return b.getPixel(Math.round(fx * (b.getWidth() - 1)), Math.round(fy * (b.getHeight() - 1)));
    }

    static void counter(int n) {
        assertEquals(n, ak_ammo);
        // cyfry is indexed by digit, so for 29 the tens drawable must come from cyfry[2] and the
        // units drawable from cyfry[9]; the shadow reports the resource id each drawable was made
        // from.
        assertEquals(cyfry[n / 10], shadowOf(iv_cyfra_dziesiatek_ak.getDrawable()).getCreatedFromResId());
        assertEquals(cyfry[n % 10], shadowOf(iv_cyfra_jednosci_ak.getDrawable()).getCreatedFromResId());
    }

    static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    void tap(int id) {
        a.findViewById(id).performClick();
    }

    void sw(int id, int dx, int dy) {
        swipe(a.findViewById(id), dx, dy);
    }

    /**
     * A full press and release. Held-trigger cases call press and release separately.
     */
    void fire() {
        press(a, a.layout_spust_ak);
        release(a, a.layout_spust_ak);
    }

    void fit(int id) {
        tap(R.id.equip_ak);
        // The accessory is tapped only after the equipment flipper shows child 1, where the
        // accessory buttons are.
        waitUntil(() -> vf_ak_equip.getDisplayedChild() == 1);
        tap(id);
    }

    @Test
    public void triggerFiresEachPressAndKeepsFiringWhileHeld() {
        open(30);
        // The safety has to be released first; the safety test shows that a locked trigger fires
        // nothing.
        tap(R.id.layout_blokada_ak);
        press(a, a.layout_spust_ak);
        // A shot is fired on the press itself, before any release: 30 becomes 29.
        counter(29);
        assertTrue(luska_leci_ak);
        assertEquals(FLASH, px(0.02f, 0.38f));
        // Two extra frames, so that the BOLT colour reaches the checked spot.
        px(0, 0); px(0, 0);
        assertEquals(BOLT, px(0.77f, 0.355f));
        release(a, a.layout_spust_ak);
        // The next press is accepted only after strzal_blok_ak clears.
        waitUntil(() -> !strzal_blok_ak);
        press(a, a.layout_spust_ak);
        counter(28);
        // Holding keeps firing until at least ten more rounds are spent.
        waitUntil(() -> ak_ammo <= 20);
        release(a, a.layout_spust_ak);
        StartApp.idle(50);
        // After release the count must freeze: it is read 50 ms after release and must be
        // unchanged 400 ms later.
        int left = ak_ammo;
        StartApp.idle(400);
        assertEquals(left, ak_ammo);
        waitUntil(() -> !strzal_blok_ak);
        press(a, a.layout_spust_ak);
        // Holding until przeladowany_ak drops empties the magazine, and both digits then show
        // cyfry[0].
        waitUntil(() -> !przeladowany_ak);
        release(a, a.layout_spust_ak);
        counter(0);
    }

    @Test
    public void safetyLocksTheTriggerAndModeSwitchTurns() {
        open(30);
        // With the safety on, fire only shows the toast and all 30 rounds stay.
        fire();
        toast("Unlock the gun. If you do not know what to do, click on the 'i' button to see tips");
        counter(30);
        assertEquals(SAFETY, px(0.66f, 0.48f));
        tap(R.id.layout_blokada_ak);
        assertNotEquals(SAFETY, px(0.66f, 0.48f));
        // In mode 0 nothing is drawn at the mode spot.
        assertEquals(0, px(0.77f, 0.572f));
        // One tap switches the fire mode: miedzyczas_ak goes from 30 to 50 and period_ak from 1 to
        // 5, and a single fire still spends one round. A second tap restores 30 and clears the
        // mark.
        tap(R.id.layout_tryb_ak);
        assertEquals(MODE, px(0.77f, 0.572f));
        assertEquals(50, miedzyczas_ak);
        assertEquals(5, period_ak);
        fire();
        counter(29);
        tap(R.id.layout_tryb_ak);
        assertEquals(0, px(0.77f, 0.572f));
        assertEquals(30, miedzyczas_ak);
    }

    @Test
    public void emptyMagazineIsReleasedChangedAndTheBoltChambers() {
        // With one round, the first fire spends it and drops przeladowany_ak, and the second fire
        // on the empty gun only prompts for a magazine change.
        open(1);
        tap(R.id.layout_blokada_ak);
        fire();
        waitUntil(() -> !przeladowany_ak);
        fire();
        toast("Swipe down on grip to change magazine");
        // A down swipe (dy = 1) on the grip is refused while blokada_mag_ak holds.
        sw(R.id.layout_magazynek_ak, 0, 1);
        toast("First you need to unlock the magazine");
        assertFalse(mag_change_ak);
        // The release button works here because the magazine is empty; with rounds left it is
        // refused, as in wrongOrderIsRefusedWithItsToast.
        tap(R.id.layout_zwolnienie_mag_ak);
        waitUntil(() -> !blokada_mag_ak);
        assertFalse(hint_mag_block_ak);
        sw(R.id.layout_magazynek_ak, 0, 1);
        assertTrue(mag_change_ak);
        // The change is done when mag_change_ak clears and the lock is back; the counter then
        // shows ak_max_ammo, here 30.
        waitUntil(() -> !mag_change_ak && blokada_mag_ak);
        counter(30);
        assertEquals(MAG, px(0.58f, 0.6f));
        // A fresh magazine still needs the bolt worked: fire only prompts, and a right swipe (dx =
        // 1) on the bolt sets przeladowany_ak.
        fire();
        toast("Swipe right on bolt to reload");
        sw(R.id.layout_zamek_ak, 1, 0);
        waitUntil(() -> przeladowany_ak);
        fire();
        counter(29);
    }

    @Test
    public void launcherFiresExplodesAndIsReloaded() {
        open(30);
        fit(R.id.equip_granatnik_ak);
        assertTrue(granatnik_ak && hologram_ak);
        // While the launcher's hologram is on, only the green channel at that spot is checked.
        assertTrue(Color.green(px(0.30f, 0.52f)) > 200);
        tap(R.id.layout_granatnik_spust_ak);
        assertTrue(granatnik_granat_leci);
        assertFalse(hologram_ak);
        // While the grenade flies, both barrel swipes are refused, each with its own toast.
        sw(R.id.layout_granatnik_lufa_ak, 0, -1);
        toast("Wait until the grenade explodes");
        sw(R.id.layout_granatnik_lufa_ak, 0, 1);
        toast("Wait until the grenade explodes !");
        // Draws up to 250 frames, stopping as soon as wybuch_granatnik_ak is set; the next draw is
        // then checked for the BLAST colour.
        for (int i = 0; i < 250 && !wybuch_granatnik_ak; i++) px(0, 0);
        assertEquals(BLAST, px(0.12f, 0.25f));
        waitUntil(() -> !granatnik_granat_leci);
        // Reloading takes three barrel swipes in this order: down opens the barrel, down again
        // puts the grenade in, up closes it and sets granatnik_ak_zaladowany.
        sw(R.id.layout_granatnik_lufa_ak, 0, 1);
        waitUntil(() -> granatnik_ak_lufa_otwarta);
        sw(R.id.layout_granatnik_lufa_ak, 0, 1);
        waitUntil(() -> granatnik_ak_w_srodku);
        sw(R.id.layout_granatnik_lufa_ak, 0, -1);
        waitUntil(() -> granatnik_ak_zaladowany && !granatnik_ak_lufa_otwarta);
        tap(R.id.layout_granatnik_spust_ak);
        assertTrue(granatnik_granat_leci && !granatnik_ak_zaladowany);
        waitUntil(() -> !granatnik_granat_leci);
    }

    @Test
    public void bayonetStabsOncePerShake() throws Exception {
        open(30);
        fit(R.id.equip_bagnet_ak);
        assertTrue(bagnet_ak && hologram_ak);
        // Before a stab, nothing is drawn at this spot.
        assertEquals(0, px(0.35f, 0.33f));
        SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Accelerometer z goes 0, +30, −30, +30, 150 ms apart, and this series must produce
        // exactly one stab.
        for (float z : new float[] {0, 30, -30, 30}) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {0, 0, z}).build());
            Thread.sleep(150);
        }
        assertTrue(bagnet_stab_ak);
        assertTrue(hologram_bagnet_ak_byl && !hologram_ak);
        // Twelve frames move the stab far enough for the BODY colour to cover the spot.
        for (int i = 0; i < 12; i++) px(0, 0);
        assertEquals(BODY, px(0.35f, 0.33f));
        waitUntil(() -> !bagnet_stab_ak);
        // Once the stab ends, it must not start again without a new shake: the flag is still off
        // 200 ms later and the spot is clear.
        StartApp.idle(200);
        assertFalse(bagnet_stab_ak);
        assertEquals(0, px(0.35f, 0.33f));
    }

    @Test
    public void laserHotspotTogglesTheBeamOnceFitted() {
        open(30);
        // The hotspot does nothing until the laser is fitted.
        tap(R.id.layout_laser_ak);
        assertFalse(laser_on_ak);
        fit(R.id.equip_laser_ak);
        tap(R.id.layout_laser_ak);
        assertTrue(laser_on_ak);
        assertEquals(BEAM, px(0.05f, 0.44f));
        tap(R.id.layout_laser_ak);
        assertFalse(laser_on_ak);
        assertNotEquals(BEAM, px(0.05f, 0.44f));
    }

    @Test
    public void settingsResizeAndRetimeAndInstructionsOpen() {
        open(30);
        tap(R.id.options_ak);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_AK);
        Settings_Dialog_AK d = (Settings_Dialog_AK) ShadowDialog.getLatestDialog();
        // scale_minus moves 100% to 90%: layout50 is resized to round(calculatedWidth × 0.9), for
        // example 1000 to 900, and MyView_AK.wi follows it.
        d.scale_minus.performClick();
        StartApp.idle(50);
        assertEquals("90%", d.scale_tv.getText().toString());
        assertEquals(Math.round(calculatedWidth * 0.9f), layout50.getWidth());
        assertEquals(layout50.getWidth(), MyView_AK.wi);
        // MAG at 0.70 and a transparent pixel at 0.76 check that the drawing was scaled along with
        // the view.
        assertEquals(MAG, px(0.56f, 0.70f));
        assertEquals(0, px(0.56f, 0.76f));
        // One speed step down: szybkosc_strzalu goes from 3 to 2, miedzyczas_ak from 30 to 35 and
        // period_ak from 1 to 3.
        d.speed_minus.performClick();
        assertEquals(2, MyView_AK.szybkosc_strzalu);
        assertEquals(35, miedzyczas_ak);
        assertEquals(3, period_ak);
        // The new maximum of 29 is only announced by the toast for the next magazine change; the
        // loaded count is not checked here.
        d.ammo_minus.performClick();
        assertEquals(29, ak_max_ammo);
        toast("Change of amount of ammunition will be introduced after magazine change");
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume buttons act on the music stream, one step per click.
        d.volume_plus.performClick();
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        tap(R.id.instrukcja_ak);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_AK);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The instruction dialog is checked by the resource its image was made from, and a click
        // on that image closes it.
        assertEquals(R.drawable.ak_instrukcja, shadowOf(Instrukcja_Dialog_AK.instrukcja.getDrawable()).getCreatedFromResId());
        Instrukcja_Dialog_AK.instrukcja.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongOrderIsRefusedWithItsToast() {
        open(30);
        // Unlocking the magazine with rounds left is refused, and blokada_mag_ak stays set.
        tap(R.id.layout_blokada_ak);
        tap(R.id.layout_zwolnienie_mag_ak);
        toast("The magazine is not empty");
        assertTrue(blokada_mag_ak);
        fit(R.id.equip_granatnik_ak);
        // A loaded launcher refuses both barrel swipes, each with its own toast.
        sw(R.id.layout_granatnik_lufa_ak, 0, -1);
        toast("Grenade Launcher is already loaded");
        sw(R.id.layout_granatnik_lufa_ak, 0, 1);
        toast("Grenade Launcher is loaded !");
        tap(R.id.layout_granatnik_spust_ak);
        waitUntil(() -> !granatnik_granat_leci);
        // An empty launcher trigger sets spust_pusty_granatnik_ak and the down-swipe hint; opening
        // the barrel clears that hint.
        tap(R.id.layout_granatnik_spust_ak);
        assertTrue(spust_pusty_granatnik_ak && hint_granatnik_down_ak);
        sw(R.id.layout_granatnik_lufa_ak, 0, 1);
        waitUntil(() -> granatnik_ak_lufa_otwarta);
        assertFalse(hint_granatnik_down_ak);
        // Closing the open barrel before a grenade is in is refused.
        sw(R.id.layout_granatnik_lufa_ak, 0, -1);
        toast("First, insert grenade into barrel");
        // While the launcher is open, the rifle trigger is blocked too, and the counter stays at
        // 30.
        fire();
        toast("Firstly finish loading grenade launcher !");
        counter(30);
    }
}
