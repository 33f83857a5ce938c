/*
 * Robolectric tests for the MP screen, which is picked as screen 2. open writes every static MP
 * field first, because they outlive the activity, and then launches the app and picks the gun.
 * pixel draws myView_mp into a bitmap, and each draw advances the animation one step. A pixel call
 * is therefore both a probe and a frame, and loops that count pixel calls measure how long an
 * animation lasts. Other checks read toasts, the counter drawables through cyfry, the fire mode
 * tryb, dialog widgets, and whether the activity's fire timer was cancelled when its window went
 * away.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.TimerTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The MP screen (2): fire, automatic fire, mode, safety, magazine and bolt, equipment, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MpTest {
    /**
     * Colours of single parts of the drawing, each sampled at a fixed fraction of the view's size.
     */
    static final int FLASH = Color.rgb(255, 235, 59), BOLT = Color.rgb(0, 150, 136), SELECTOR = Color.rgb(171, 71, 188),
            LEVER = Color.rgb(255, 152, 0), MARK = Color.rgb(233, 30, 99), MAG = Color.rgb(117, 117, 117),
            LASER = Color.rgb(183, 28, 28), BEAM = Color.rgb(255, 0, 0), LAMP = Color.rgb(27, 94, 32),
            LIGHT = Color.rgb(255, 249, 196), HOLO_LASER = Color.rgb(0, 229, 255);

    GunsAnimatedWeaponsActivity a;

    @After
    public void tearDown() {
        // These flags are static and would carry into the next test.
        luska_leci_mp = false;
        mag_change_mp = false;
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Sets the MP's state, launches the app and picks the MP. */
    void open(int ammo, boolean locked, boolean chambered) {
        mp_ammo = ammo;
        mp_max_ammo = 25;
        przeladowany_mp = chambered;
        block_mp = locked;
        // The tests expect tryb to cycle 0, 1, 2 and back to 0 on each click of the mode button.
        tryb = plus_czas = period_plus = 0;
        // With period_mp at 5, the hold test expects at least 450 ms for three rounds in mode 1.
        period_mp = 5;
        s_mp = 100;
        info_ammo = strzal_mp = strzal_blok_mp = przeladowuje_mp = spust_pusty_mp = false;
        hint_blokada_mp = hint_mag_mp = hint_reload_mp = hologram_mp = false;
        laser_mp = laser_on_mp = latarka_mp = latarka_on_mp = false;
        hologram_laser_mp_byl = hologram_latarka_mp_byl = false;
        mp_player_unloaded = true;
        // Baseline speed 3. The settings test expects one speed_minus to show 2.
        MyView_MP.szybkosc_strzalu = 3;
        MyView_MP.pozycja_zamka = 0;
        Luska_MP.licz_znikniecia = 14;
        MyView_MP_luska.luski.clear();
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 2);
    }

    View v(int id) { return a.findViewById(id); }

    void tap(int id) {
        AppTestSupport.press(a, v(id));
        AppTestSupport.release(a, v(id));
    }

    /** Draws one frame of the gun and reads the pixel at (fx, fy) of its size. */
    static int pixel(float fx, float fy) {
        View view = myView_mp;
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        // The fraction is taken of the view's own width and height and truncated. For example,
        // 0.04 of 1000 is column 40.
        return frame.getPixel((int) (fx * view.getWidth()), (int) (fy * view.getHeight()));
    }

    static void assertCounter(int tens, int units) {
        // cyfry maps each digit to its drawable id, so 24 rounds is checked as assertCounter(2,
        // 4).
        assertEquals(cyfry[tens], shadowOf(iv_cyfra_dziesiatek_mp.getDrawable()).getCreatedFromResId());
        assertEquals(cyfry[units], shadowOf(iv_cyfra_jednosci_mp.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachPressFiresOneRoundWithFlashBoltAndCasing() {
        open(25, false, true);
        tap(R.id.layout_spust_mp);
        assertEquals(24, mp_ammo);
        assertCounter(2, 4);
        assertTrue(luska_leci_mp);
        // The first frame drawn after the tap already shows the flash at the muzzle.
        assertEquals(FLASH, pixel(0.04f, 0.38f));
        boolean boltBack = false;
        // For up to 20 frames while strzal_blok_mp holds, a frame that shows the bolt colour at
        // 0.31 proves the bolt moved back.
        for (int i = 0; i < 20 && strzal_blok_mp; i++) boltBack |= pixel(0.31f, 0.27f) == BOLT;
        assertTrue("the bolt travels back", boltBack);
        assertFalse(strzal_blok_mp);
        // After the shot ends, the bolt is at its resting point 0.25 and the flash is gone.
        assertEquals(BOLT, pixel(0.25f, 0.27f));
        assertNotEquals(FLASH, pixel(0.04f, 0.38f));
        AppTestSupport.waitUntil(() -> !luska_leci_mp);
        assertFalse("the casing lands", luska_leci_mp);
        tap(R.id.layout_spust_mp);
        assertEquals(23, mp_ammo);
        assertCounter(2, 3);
    }

    @Test
    public void holdingFiresAtTheModesRateUntilReleaseOrEmpty() {
        open(10, false, true);
        View trigger = v(R.id.layout_spust_mp);
        // One click moves tryb from 0 to 1.
        v(R.id.layout_tryb_mp).performClick();
        // Wall-clock time is used because waitUntil runs in real time.
        long start = System.currentTimeMillis();
        AppTestSupport.press(a, trigger);
        // Three rounds, from 10 down to 7.
        AppTestSupport.waitUntil(() -> mp_ammo <= 7);
        long took = System.currentTimeMillis() - start;
        AppTestSupport.release(a, trigger);
        // The message counts 50 × 5 ms, that is 250 ms, between rounds.
        assertTrue("mode 1 waits 50 x 5 ms between rounds: " + took, took >= 450);
        StartApp.idle(300);
        int left = mp_ammo;
        // Two equal counts 300 ms apart show that the release stopped the fire.
        StartApp.idle(300);
        assertEquals("release stops the fire", left, mp_ammo);
        v(R.id.layout_tryb_mp).performClick();
        assertEquals(2, tryb);
        AppTestSupport.press(a, trigger);
        // In mode 2 the hold runs until the gun is no longer chambered, which happens only when it
        // is empty, so the counter reads 00.
        AppTestSupport.waitUntil(() -> !przeladowany_mp);
        AppTestSupport.release(a, trigger);
        assertEquals(0, mp_ammo);
        assertCounter(0, 0);
    }

    @Test
    public void aHoldCutOffWhenTheWindowGoesStopsTheFireTimer() {
        open(25, false, true);
        v(R.id.layout_tryb_mp).performClick();
        View trigger = v(R.id.layout_spust_mp);
        int[] at = new int[2];
        trigger.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent to the decor view, at the trigger's centre. No up event
        // follows, so the trigger stays held.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + trigger.getWidth() / 2f, at[1] + trigger.getHeight() / 2f, 0));
        // Two rounds fired show that automatic fire is running before the window is removed.
        AppTestSupport.waitUntil(() -> mp_ammo <= 23);
        // leaving or destroying the activity takes its window away: the held trigger gets ACTION_CANCEL
        a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
        try {
            // A java.util.Timer throws IllegalStateException on schedule once it has been
            // cancelled. Reaching fail means a.timer was still live.
            a.timer.schedule(new TimerTask() { public void run() {} }, 0);
            fail("the fire timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void modeButtonCyclesTheModesAndTurnsTheSelector() {
        open(25, false, true);
        // The probe point works out to about (0.8055, 0.45875). The selector colour is expected
        // there only in mode 0.
        float sx = 0.711f + 0.9f * 0.105f, sy = 0.425f + 0.5f * 0.0675f;
        assertEquals(SELECTOR, pixel(sx, sy));
        v(R.id.layout_tryb_mp).performClick();
        assertEquals(1, tryb);
        assertNotEquals(SELECTOR, pixel(sx, sy));
        v(R.id.layout_tryb_mp).performClick();
        assertEquals(2, tryb);
        assertNotEquals(SELECTOR, pixel(sx, sy));
        v(R.id.layout_tryb_mp).performClick();
        assertEquals(0, tryb);
        assertEquals(SELECTOR, pixel(sx, sy));
    }

    @Test
    public void safetyTogglesAndLockedTriggerOnlyToasts() {
        open(25, true, true);
        // The lever probe offsets a fraction of the view by Blokada_MP.wprzy and hprzy, each
        // scaled and divided by MyView_MP.wi or he.
        float lx = 0.59f + Blokada_MP.wprzy * 0.1f / MyView_MP.wi, ly = 0.4375f + Blokada_MP.hprzy * 0.93f / MyView_MP.he;
        assertEquals(LEVER, pixel(lx, ly));
        tap(R.id.layout_spust_mp);
        assertEquals(25, mp_ammo);
        assertEquals("Unlock the gun. If you do not know what to do, click on the 'i' button to see tips", ShadowToast.getTextOfLatestToast());
        // A locked press also draws the hint mark at (0.57, 0.39). Unlocking removes it.
        assertEquals(MARK, pixel(0.57f, 0.39f));
        v(R.id.layout_blokada_mp).performClick();
        assertFalse(block_mp);
        assertNotEquals(LEVER, pixel(lx, ly));
        assertNotEquals("the hint leaves once unlocked", MARK, pixel(0.57f, 0.39f));
        tap(R.id.layout_spust_mp);
        assertEquals(24, mp_ammo);
        v(R.id.layout_blokada_mp).performClick();
        assertTrue(block_mp);
        assertEquals(LEVER, pixel(lx, ly));
    }

    @Test
    public void emptyGunClicksDryThenMagazineAndBoltMakeItFireAgain() {
        open(1, false, true);
        tap(R.id.layout_spust_mp);
        assertEquals(0, mp_ammo);
        // The last shot leaves the chamber empty. The next press is a dry click with a toast and a
        // mark on the grip.
        AppTestSupport.waitUntil(() -> !przeladowany_mp);
        tap(R.id.layout_spust_mp);
        assertTrue("dry click", spust_pusty_mp);
        assertEquals("Swipe down on grip to change magazine", ShadowToast.getTextOfLatestToast());
        assertEquals(MARK, pixel(0.46f, 0.68f));
        // With no rounds, the bolt swipe is refused.
        AppTestSupport.swipe(v(R.id.layout_zamek_mp), 1, 0);
        assertFalse("no round to chamber", przeladowuje_mp);
        AppTestSupport.swipe(v(R.id.layout_magazynek_mp), 0, 1);
        assertTrue(mag_change_mp);
        AppTestSupport.waitUntil(() -> !mag_change_mp);
        assertEquals(25, mp_ammo);
        assertCounter(2, 5);
        // The magazine colour is back at the grip point after the change.
        assertEquals(MAG, pixel(0.46f, 0.68f));
        AppTestSupport.swipe(v(R.id.layout_zamek_mp), 1, 0);
        AppTestSupport.waitUntil(() -> przeladowany_mp);
        tap(R.id.layout_spust_mp);
        assertEquals(24, mp_ammo);
    }

    @Test
    public void swipesOutOfTurnAreRefusedAndAnUnchamberedGunAsksForTheBolt() {
        // A full gun that is not chambered: the trigger only asks for the bolt, and the mark shows
        // at (0.375, 0.24).
        open(25, false, false);
        tap(R.id.layout_spust_mp);
        assertEquals(25, mp_ammo);
        assertEquals("Swipe right on barrel to reload", ShadowToast.getTextOfLatestToast());
        assertEquals(MARK, pixel(0.375f, 0.24f));
        AppTestSupport.swipe(v(R.id.layout_magazynek_mp), 0, 1);
        assertFalse("no change with rounds left", mag_change_mp);
        AppTestSupport.swipe(v(R.id.layout_zamek_mp), 1, 0);
        AppTestSupport.waitUntil(() -> przeladowany_mp);
        assertNotEquals(MARK, pixel(0.375f, 0.24f));
        // A chambered gun refuses a second pull, and chambering used no round from the 25.
        AppTestSupport.swipe(v(R.id.layout_zamek_mp), 1, 0);
        assertFalse("no second pull when chambered", przeladowuje_mp);
        assertEquals(25, mp_ammo);
    }

    @Test
    public void equipmentFitsLaserAndFlashlightWithHologramsAndTheyToggle() {
        open(25, false, true);
        v(R.id.equip_mp).performClick();
        AppTestSupport.waitUntil(() -> vf_mp_equip.getDisplayedChild() == 1);
        // Fitting the laser shows its hologram first. The hologram ends by itself and leaves the
        // laser's own colour.
        v(R.id.equip_laser_mp).performClick();
        assertTrue(hologram_mp);
        assertEquals(HOLO_LASER, pixel(0.13f, 0.52f));
        AppTestSupport.waitUntil(() -> !hologram_mp);
        assertEquals("the hologram ends by itself", LASER, pixel(0.13f, 0.52f));
        // Each tap on the laser layout toggles the beam at the muzzle point.
        v(R.id.layout_laser_mp).performClick();
        assertEquals(BEAM, pixel(0.03f, 0.52f));
        v(R.id.layout_laser_mp).performClick();
        assertNotEquals(BEAM, pixel(0.03f, 0.52f));
        v(R.id.equip_latarka_mp).performClick();
        assertTrue(hologram_mp);
        // The tap ends the hologram and also turns the lamp on, so both the lamp and its light
        // show.
        v(R.id.layout_latarka_mp).performClick();
        assertFalse("a tap dismisses the hologram", hologram_mp);
        assertEquals(LAMP, pixel(0.29f, 0.52f));
        assertEquals(LIGHT, pixel(0.03f, 0.585f));
        // A second tap on each equipment button removes that item, and all three colours go.
        v(R.id.equip_laser_mp).performClick();
        v(R.id.equip_latarka_mp).performClick();
        assertFalse(laser_mp || latarka_on_mp);
        assertNotEquals(LASER, pixel(0.13f, 0.52f));
        assertNotEquals(LAMP, pixel(0.29f, 0.52f));
        assertNotEquals(LIGHT, pixel(0.03f, 0.585f));
    }

    @Test
    public void settingsChangeScaleSpeedAmmoVolumeAndInstructionsOpen() {
        open(25, false, true);
        // The magazine is at (0.46, 0.82) at full scale.
        assertEquals(MAG, pixel(0.46f, 0.82f));
        v(R.id.options_mp).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_MP);
        Settings_Dialog_MP d = (Settings_Dialog_MP) ShadowDialog.getLatestDialog();
        d.scale_minus.performClick();
        StartApp.idle(50);
        int w = Math.round(calculatedWidth * 0.9f);
        assertEquals(w, layout20.getWidth());
        assertEquals(w, myView_mp.getWidth());
        // These fractions are of the view, so at 90% the magazine is still found at 0.82 and not
        // at 0.85.
        assertEquals("the gun follows", MAG, pixel(0.46f, 0.82f));
        assertNotEquals(MAG, pixel(0.46f, 0.85f));
        // Scaling back up rebuilds the view. The same fractions still hold.
        d.scale_plus.performClick();
        StartApp.idle(50);
        assertEquals("rebuilt at the same size", MAG, pixel(0.46f, 0.82f));
        assertNotEquals(MAG, pixel(0.46f, 0.85f));
        d.speed_minus.performClick();
        assertEquals(" 2 ", d.speed_tv.getText().toString());
        // The maximum drops from 25 to 24, and the toast defers it to the next magazine change.
        d.ammo_minus.performClick();
        assertEquals(24, mp_max_ammo);
        assertEquals("Change of amount of ammunition will be introduced after magazine change", ShadowToast.getTextOfLatestToast());
        int volume = d.audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
        d.volume_plus.performClick();
        assertEquals(" " + (volume + 1) + " ", d.volume_tv.getText().toString());
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        tap(R.id.layout_spust_mp);
        int frames = 0;
        // Each pixel(0, 0) call draws one frame. The loop counts frames until the shot ends and
        // gives up at 50.
        for (; strzal_blok_mp && frames < 50; frames++) pixel(0, 0);
        assertEquals("speed 2: a shot takes 8 frames", 8, frames);
        v(R.id.instrukcja_mp).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_MP);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        Instrukcja_Dialog_MP.instrukcja.performClick();
        assertFalse(help.isShowing());
    }
}
