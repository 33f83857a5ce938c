/*
 * Drives the pump shotgun screen through Robolectric. open sets the activity's shotgun statics,
 * starts the app and picks screen 4, and each test then taps or swipes the touch layouts. Tests
 * check the statics, the ammo digits and pixels of the gun view drawn into a transparent bitmap,
 * where 0 means nothing was painted. shotgun_ammo is the total the counter shows, shotgun_ammo_mag
 * the shells not in the chamber, and shotgun_ammo_max the point at which loading is refused. A
 * fired shell must be pumped out with a rightward swipe on the fore-end and the next one chambered
 * with a leftward swipe before the trigger fires again.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The pump shotgun screen (4): fire, pump, load, equipment, settings and instructions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotgunTest {
    /**
     * Exact colors the gun view is expected to paint at the probe points; the pixel checks compare
     * them exactly.
     */
    static final int FLASH = Color.rgb(255, 200, 0), FORE_END = Color.rgb(180, 110, 40), HINT = Color.rgb(255, 0, 255),
            BEAM = Color.rgb(255, 0, 0), HOLO_LASER = Color.rgb(0, 255, 255), HOLO_LIGHT = Color.rgb(120, 120, 255);
    GunsAnimatedWeaponsActivity activity;

    /**
     * Clears the shot and casing-flight flags and s_shotgun, which would otherwise carry over into
     * the next test's new activity, and switches Robolectric's real draw traversals back off.
     */
    @After
    public void tearDown() {
        GunsAnimatedWeaponsActivity.strzal_shotgun = false;
        GunsAnimatedWeaponsActivity.luska_leci_shotgun = false;
        GunsAnimatedWeaponsActivity.s_shotgun = 100;
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Starts the app with this ammo, a shell chambered and nothing fitted, and opens the shotgun. */
    void open(int ammo, int mag, int max) {
        // These are written before AppTestSupport.start. przeladowany_shotgun set to true means a
        // shell is chambered, so open(6, 5, 6) is five shells plus one in the chamber. Every pump
        // and loading phase flag is cleared and the speeds are pinned, so each test starts idle
        // with the same timings.
        GunsAnimatedWeaponsActivity.shotgun_ammo = ammo;
        GunsAnimatedWeaponsActivity.shotgun_ammo_mag = mag;
        GunsAnimatedWeaponsActivity.shotgun_ammo_max = max;
        GunsAnimatedWeaponsActivity.przeladowany_shotgun = true;
        GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 = GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza2 = false;
        GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1 = GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2 = false;
        GunsAnimatedWeaponsActivity.strzal_shotgun = GunsAnimatedWeaponsActivity.strzal_blok_shotgun = false;
        GunsAnimatedWeaponsActivity.spust_pusty_shotgun = GunsAnimatedWeaponsActivity.luska_leci_shotgun = false;
        GunsAnimatedWeaponsActivity.shotgun_load = GunsAnimatedWeaponsActivity.laduje_shotgun = false;
        GunsAnimatedWeaponsActivity.hint_pump1_shotgun = GunsAnimatedWeaponsActivity.hint_pump2_shotgun = false;
        GunsAnimatedWeaponsActivity.hint_mag_shotgun = GunsAnimatedWeaponsActivity.hologram_shotgun = false;
        GunsAnimatedWeaponsActivity.laser_shotgun = GunsAnimatedWeaponsActivity.laser_on_shotgun = false;
        GunsAnimatedWeaponsActivity.latarka_shotgun = GunsAnimatedWeaponsActivity.latarka_on_shotgun = false;
        GunsAnimatedWeaponsActivity.hologram_laser_shotgun_byl = GunsAnimatedWeaponsActivity.hologram_latarka_shotgun_byl = false;
        GunsAnimatedWeaponsActivity.s_shotgun = 100;
        MyView_SHOTGUN.szybkosc_strzalu = 1;
        MyView_SHOTGUN.szybkosc_dzialania = MyView_SHOTGUN.szybkosc_magazynka = MyView_SHOTGUN.strzal_dlugosc = MyView_SHOTGUN.szybkosc_lusek = 10;
        MyView_SHOTGUN_luska.luski.clear();
        activity = AppTestSupport.start();
        AppTestSupport.pick(activity, 4);
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    void swipe(int id, int dx, int dy) {
        AppTestSupport.swipe(activity.findViewById(id), dx, dy);
    }

    /** Draws the gun's next frame and reads the pixel at a fraction of layout40. */
    static int pixel(float fx, float fy) {
        // Draws a new frame on every call, so two calls can land on different animation steps;
        // with wi of 400, fx 0.455 reads column 182.
        View v = GunsAnimatedWeaponsActivity.myView_shotgun;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(Math.round(MyView_SHOTGUN.wi * fx), Math.round(MyView_SHOTGUN.he * fy));
    }

    /**
     * The tens digit must be c0 and units must be 0 to 6, or the digits lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    static void assertCounter(int units) {
        assertEquals(R.drawable.c0, shadowOf(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_shotgun.getDrawable()).getCreatedFromResId());
        int[] digits = {R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6};
        assertEquals(digits[units], shadowOf(GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_shotgun.getDrawable()).getCreatedFromResId());
    }

    /**
     * Returns only after the shot's block flag clears, so the next gesture comes after the shot
     * animation.
     */
    void fire() {
        tap(R.id.layout_spust_shotgun);
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.strzal_blok_shotgun);
    }

    /**
     * The rightward swipe is the back stroke; the method waits for its phase flag to clear, after
     * which the tests make the forward stroke.
     */
    void pumpBack() {
        swipe(R.id.layout_zamek_shotgun, 1, 0);
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1);
    }

    @Test
    public void triggerFiresAChamberedShellThenAsksForAPump() {
        open(6, 5, 6);
        tap(R.id.layout_spust_shotgun);
        assertEquals(5, GunsAnimatedWeaponsActivity.shotgun_ammo);
        assertCounter(5);
        assertEquals("muzzle flash", FLASH, pixel(0.01f, 0.40f));
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.strzal_blok_shotgun);
        assertFalse(GunsAnimatedWeaponsActivity.strzal_shotgun);
        assertEquals("flash gone", 0, pixel(0.01f, 0.40f));
        tap(R.id.layout_spust_shotgun);
        assertEquals(5, GunsAnimatedWeaponsActivity.shotgun_ammo);
        assertEquals("Swipe right on fore-end to remove empty shell.", ShadowToast.getTextOfLatestToast());
        assertEquals("pump marker", HINT, pixel(0.455f, 0.48f));
    }

    @Test
    public void pumpThrowsTheCasingAndChambersTheNextShell() {
        open(6, 5, 6);
        fire();
        pumpBack();
        assertEquals(1, MyView_SHOTGUN_luska.luski.size());
        assertEquals("fore-end pulled back", 0, pixel(0.28f, 0.48f));
        swipe(R.id.layout_zamek_shotgun, -1, 0);
        AppTestSupport.waitUntil(() -> GunsAnimatedWeaponsActivity.przeladowany_shotgun);
        assertEquals(4, GunsAnimatedWeaponsActivity.shotgun_ammo_mag);
        assertEquals("fore-end forward", FORE_END, pixel(0.28f, 0.48f));
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.luska_leci_shotgun);
        assertTrue("the casing fell and was removed", MyView_SHOTGUN_luska.luski.isEmpty());
        fire();
        assertEquals(4, GunsAnimatedWeaponsActivity.shotgun_ammo);
        assertCounter(4);
    }

    @Test
    public void shellsLoadOneAtATimeUpToTheMaximum() {
        open(1, 0, 2);
        fire();
        pumpBack();
        swipe(R.id.layout_zamek_shotgun, -1, 0);
        assertEquals("Shotgun empty!", ShadowToast.getTextOfLatestToast());
        tap(R.id.layout_spust_shotgun);
        assertEquals("Swipe up on the shell to load shotgun.", ShadowToast.getTextOfLatestToast());
        swipe(R.id.layout_reload_shotgun, 0, -1);
        swipe(R.id.layout_reload_shotgun, 0, -1);
        assertEquals("one shell while it goes in", 1, GunsAnimatedWeaponsActivity.shotgun_ammo);
        assertCounter(1);
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.laduje_shotgun);
        swipe(R.id.layout_reload_shotgun, 0, -1);
        assertCounter(2);
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.laduje_shotgun);
        swipe(R.id.layout_reload_shotgun, 0, -1);
        assertEquals("Shotgun full!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, GunsAnimatedWeaponsActivity.shotgun_ammo_mag);
        swipe(R.id.layout_zamek_shotgun, -1, 0);
        AppTestSupport.waitUntil(() -> GunsAnimatedWeaponsActivity.przeladowany_shotgun);
        fire();
        assertCounter(1);
    }

    @Test
    public void equipmentFitsFlashlightAndLaserWhoseButtonsToggleLightAndBeam() {
        open(6, 5, 6);
        tap(R.id.equip_shotgun);
        AppTestSupport.waitUntil(() -> GunsAnimatedWeaponsActivity.vf_shotgun_equip.getDisplayedChild() == 1);
        tap(R.id.equip_latarka_shotgun);
        assertEquals("flashlight hologram", HOLO_LIGHT, pixel(0.15f, 0.21f));
        assertEquals(0, pixel(0.03f, 0.42f));
        tap(R.id.layout_latarka_shotgun);
        assertFalse(GunsAnimatedWeaponsActivity.hologram_shotgun);
        assertNotEquals("light on", 0, pixel(0.03f, 0.42f));
        tap(R.id.layout_latarka_shotgun);
        assertEquals("light off", 0, pixel(0.03f, 0.42f));
        tap(R.id.equip_laser_shotgun);
        assertEquals("laser hologram", HOLO_LASER, pixel(0.15f, 0.21f));
        AppTestSupport.waitUntil(() -> !GunsAnimatedWeaponsActivity.hologram_shotgun);
        assertEquals("the hologram faded out", 0, pixel(0.15f, 0.21f));
        tap(R.id.layout_laser_shotgun);
        assertEquals("beam on", BEAM, pixel(0.03f, 0.48f));
        tap(R.id.layout_laser_shotgun);
        assertEquals("beam off", 0, pixel(0.03f, 0.48f));
    }

    @Test
    public void settingsAndInstructionsWork() {
        open(6, 5, 6);
        tap(R.id.options_shotgun);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_SHOTGUN);
        Settings_Dialog_SHOTGUN d = (Settings_Dialog_SHOTGUN) ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(d::isShowing);
        d.scale_minus.performClick();
        // Example: a calculatedWidth of 1000 gives an expected width of 900.
        int width = Math.round(GunsAnimatedWeaponsActivity.calculatedWidth * 0.9f);
        assertEquals("90%", d.scale_tv.getText().toString());
        assertEquals(width, GunsAnimatedWeaponsActivity.layout40.getLayoutParams().width);
        StartApp.idle(50);
        assertEquals(width, GunsAnimatedWeaponsActivity.myView_shotgun.getWidth());
        assertEquals(FORE_END, pixel(0.27f, 0.48f));
        d.speed_plus.performClick();
        assertEquals("2", d.speed_tv.getText().toString().trim());
        d.ammo_plus.performClick();
        assertEquals("7", d.ammo_tv.getText().toString().trim());
        assertEquals(7, GunsAnimatedWeaponsActivity.shotgun_ammo_max);
        d.volume_minus.performClick();
        String volume = d.volume_tv.getText().toString().trim();
        d.volume_plus.performClick();
        assertEquals(Integer.parseInt(volume) + 1, Integer.parseInt(d.volume_tv.getText().toString().trim()));
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        tap(R.id.instrukcja_shotgun);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_SHOTGUN);
        Dialog ins = ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(ins::isShowing);
        assertEquals(R.drawable.shotgun_instrukcja, shadowOf(Instrukcja_Dialog_SHOTGUN.instrukcja.getDrawable()).getCreatedFromResId());
        Instrukcja_Dialog_SHOTGUN.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }

    @Test
    public void pumpStrokesOutOfTurnAndLoadsPastTheMaximumAreRefused() {
        open(6, 5, 6);
        swipe(R.id.layout_zamek_shotgun, 1, 0);
        swipe(R.id.layout_zamek_shotgun, -1, 0);
        // The idle time lets any pump animation that did start run on, so a casing it threw would
        // show up in the list checked next.
        StartApp.idle(50);
        assertTrue("a chambered gun is not pumped", MyView_SHOTGUN_luska.luski.isEmpty());
        assertEquals(5, GunsAnimatedWeaponsActivity.shotgun_ammo_mag);
        fire();
        swipe(R.id.layout_zamek_shotgun, -1, 0);
        StartApp.idle(50);
        assertEquals("no forward stroke before the back one", 5, GunsAnimatedWeaponsActivity.shotgun_ammo_mag);
        pumpBack();
        tap(R.id.layout_spust_shotgun);
        assertEquals("Swipe left on fore-end to load shell.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, GunsAnimatedWeaponsActivity.shotgun_ammo);
        GunsAnimatedWeaponsActivity.shotgun_ammo_max = 3; // lowered in the settings below the shells held
        swipe(R.id.layout_reload_shotgun, 0, -1);
        assertEquals("Shotgun full!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, GunsAnimatedWeaponsActivity.shotgun_ammo);
    }
}
