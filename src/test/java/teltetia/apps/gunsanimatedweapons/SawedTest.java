/*
 * Drives the sawed-off screen through Robolectric. open sets the activity's static gun state,
 * starts the app and picks screen 9, and each test then taps or swipes the touch layouts. Tests
 * check the static flags, the ammo digits and pixels of the gun view drawn into a new bitmap.
 * Every test calls open first because the statics outlive an activity and are written before the
 * app starts; tearDown clears the ones a test can leave mid-animation. A new ARGB_8888 bitmap is
 * fully transparent, so a pixel reading of 0 means nothing was painted at that spot.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The sawed-off screen (9): hammers and fire, barrels and shells, equipment, settings and instructions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SawedTest {
    /**
     * Exact colors the gun view is expected to paint at the probe points; the pixel checks compare
     * them exactly, so a change to the drawing colors has to be matched here.
     */
    static final int FLASH = Color.rgb(255, 200, 0), HAMMER = Color.rgb(40, 40, 40), BARREL = Color.rgb(70, 70, 100),
            BARRELS4 = Color.rgb(110, 60, 140), SHELL = Color.rgb(239, 83, 80), HINT = Color.rgb(255, 0, 255),
            LASER = Color.rgb(20, 110, 20), BEAM = Color.rgb(255, 0, 0), HOLO_LASER = Color.rgb(0, 255, 255),
            HOLO_BARRELS = Color.rgb(120, 120, 255);
    GunsAnimatedWeaponsActivity activity;

    /**
     * Clears shell-flight state, the ejected-shell list and s_sawed, which would otherwise carry
     * over into the next test's new activity, and switches Robolectric's real draw traversals back
     * off.
     */
    @After
    public void tearDown() {
        luska_leci_sawed = false;
        MyView_SAWED_luska.luski.clear();
        s_sawed = 100;
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Starts the app with the barrels closed on this ammo, both hammers cocked or down, nothing fitted, and opens the sawed-off. */
    void open(int ammo, boolean cocked) {
        // These are written before AppTestSupport.start. The barrels count as already fired
        // exactly when ammo is 0. The view's speed and length statics are pinned to fixed values
        // so every test waits on the same animation lengths.
        sawed_ammo = ammo;
        sawed_max_ammo = 2;
        przeladowany_sawed = kurek1_sawed = kurek2_sawed = cocked;
        lufa1_wystrzelowa_sawed = lufa2_wystrzelowa_sawed = ammo == 0;
        strzal_sawed = strzal_blok_sawed = smoke_sawed = false;
        spust_pusty_sawed = przeladowuje_sawed = false;
        lufa_open_sawed = lufa_close_sawed = lufa_otwarta_sawed = false;
        procedura_ladowania_sawed = lufy_puste_sawed = false;
        ladowanie_naboi_sawed = luska_leci_sawed = false;
        hint_zamek_sawed = hint_lufa_up_sawed = false;
        hint_lufa_down_sawed = hint_load_sawed = false;
        sawed_laser = sawed_laser_on = sawed_lufy4 = false;
        hologram_sawed = false;
        hologram_sawed_laser_byl = hologram_sawed_lufy_byl = false;
        s_sawed = 100;
        garand_max_ammo = 8;
        MyView_SAWED.szybkosc_strzalu = 1;
        MyView_SAWED.szybkosc_dzialania = MyView_SAWED.strzal_dlugosc = 12;
        MyView_SAWED.szybkosc_magazynka = MyView_SAWED.szybkosc_lusek = 10;
        MyView_SAWED.smoke_dlugosc = 20;
        MyView_SAWED_luska.luski.clear();
        activity = AppTestSupport.start();
        AppTestSupport.pick(activity, 9);
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    void swipe(int id, int dx, int dy) {
        AppTestSupport.swipe(activity.findViewById(id), dx, dy);
    }

    /** Draws the gun's next frame. */
    static Bitmap frame() {
        View v = myView_sawed;
        // The bitmap is sized from the view's current width and height, so the view must already
        // be laid out; v.draw paints one frame into it synchronously.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The pixel at a fraction of layout90. */
    static int at(Bitmap b, float fx, float fy) {
        // Fractions are scaled by the view's wi and he statics and rounded; with wi of 400, fx
        // 0.615 reads column 246.
        return b.getPixel(Math.round(MyView_SAWED.wi * fx), Math.round(MyView_SAWED.he * fy));
    }

    /**
     * Renders a new frame on every call, so two calls can land on different animation steps;
     * checks that must see one moment call frame once and at several times.
     */
    static int pixel(float fx, float fy) {
        return at(frame(), fx, fy);
    }

    /**
     * The tens digit must show c0 and the units digit the drawable for units, so units must be 0
     * to 4 or the digits lookup throws ArrayIndexOutOfBoundsException.
     */
    static void assertCounter(int units) {
        assertEquals(R.drawable.c0, shadowOf(iv_cyfra_dziesiatek_sawed.getDrawable()).getCreatedFromResId());
        int[] digits = {R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4};
        assertEquals(digits[units], shadowOf(iv_cyfra_jednosci_sawed.getDrawable()).getCreatedFromResId());
    }

    /**
     * For taps that must not fire: the latest toast has to match the hint text exactly.
     */
    void trigger(String toast) {
        tap(R.id.layout_spust_sawed);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Ammo and the counter drop to left at once, and the first frame shows the flash and some
     * smoke. Once both strzal_blok_sawed and smoke_sawed clear, the same two points must read
     * transparent again.
     */
    void fire(int left) {
        tap(R.id.layout_spust_sawed);
        assertEquals(left, sawed_ammo);
        assertCounter(left);
        Bitmap b = frame();
        assertEquals("muzzle flash", FLASH, at(b, 0.05f, 0.28f));
        assertNotEquals("smoke", 0, at(b, 0.07f, 0.18f));
        AppTestSupport.waitUntil(() -> !strzal_blok_sawed && !smoke_sawed);
        b = frame();
        assertEquals("flash gone", 0, at(b, 0.05f, 0.28f));
        assertEquals("smoke gone", 0, at(b, 0.07f, 0.18f));
    }

    @Test
    public void hammersCockAndEachTriggerTapFiresOneBarrelThenItClicksDry() {
        open(2, false);
        trigger("Swipe down on hammer to reload");
        assertEquals("hammer marker", HINT, pixel(0.715f, 0.225f));
        assertEquals("hammer 1 down", 0, pixel(0.615f, 0.18f));
        swipe(R.id.layout_zamek_sawed, 0, 1);
        AppTestSupport.waitUntil(() -> przeladowany_sawed);
        Bitmap b = frame();
        assertEquals("hammer 1 cocked", HAMMER, at(b, 0.615f, 0.18f));
        assertEquals("hammer 2 cocked", HAMMER, at(b, 0.665f, 0.18f));
        assertEquals("marker gone", 0, at(b, 0.715f, 0.225f));
        fire(1);
        b = frame();
        assertEquals("hammer 1 fell", 0, at(b, 0.615f, 0.18f));
        assertEquals("hammer 2 still cocked", HAMMER, at(b, 0.665f, 0.18f));
        fire(0);
        assertEquals("hammer 2 fell", 0, pixel(0.665f, 0.18f));
        assertFalse(przeladowany_sawed);
        trigger("Swipe up on barrel to open it");
        assertEquals(0, sawed_ammo);
        assertEquals("barrel marker", HINT, pixel(0.315f, 0.385f));
    }

    @Test
    public void barrelsBreakOpenThrowTheShellsTakeNewOnesAndClose() {
        open(0, false);
        assertEquals(BARREL, pixel(0.15f, 0.28f));
        List<MediaPlayer> made = AppTestSupport.playersMade();
        swipe(R.id.layout_lufa_sawed, 0, -1);
        assertEquals("two spent shells fly out", 2, MyView_SAWED_luska.luski.size());
        AppTestSupport.waitUntil(() -> !strzal_blok_sawed);
        Bitmap b = frame();
        assertEquals("barrels tipped down", 0, at(b, 0.15f, 0.28f));
        assertEquals("new shells wait", SHELL, at(b, 0.68f, 0.165f));
        trigger("Swipe left on shotgun shells to load");
        swipe(R.id.layout_lufa_sawed, 0, 1);
        assertTrue("empty barrels do not close", lufa_otwarta_sawed);
        swipe(R.id.layout_zamek_sawed, -1, 0);
        AppTestSupport.waitUntil(() -> !ladowanie_naboi_sawed);
        assertEquals("the shells went in", 0, pixel(0.68f, 0.165f));
        trigger("Swipe down on barrel to close it");
        assertEquals(0, sawed_ammo);
        swipe(R.id.layout_lufa_sawed, 0, 1);
        // The counter already reads 2 right after the closing swipe, while the closing animation
        // is still running.
        assertCounter(2);
        AppTestSupport.waitUntil(() -> !lufa_otwarta_sawed);
        assertEquals("barrels closed", BARREL, pixel(0.15f, 0.28f));
        trigger("Swipe down on hammer to reload");
        AppTestSupport.waitUntil(() -> MyView_SAWED_luska.luski.isEmpty());
        AppTestSupport.assertAllReleased(made);
    }

    @Test
    public void equipmentFitsFourBarrelsAndTheLaserWhoseButtonTogglesTheBeam() {
        open(2, true);
        tap(R.id.equip_sawed);
        AppTestSupport.waitUntil(() -> vf_sawed_equip.getDisplayedChild() == 1);
        tap(R.id.equip_lufy_sawed);
        assertEquals(4, sawed_ammo);
        assertCounter(4);
        Bitmap b = frame();
        assertEquals("four-barrel hologram", HOLO_BARRELS, at(b, 0.20f, 0.65f));
        assertEquals("extra barrels", BARRELS4, at(b, 0.30f, 0.20f));
        tap(R.id.equip_laser_sawed);
        b = frame();
        assertEquals("laser hologram", HOLO_LASER, at(b, 0.20f, 0.65f));
        assertEquals("laser unit", LASER, at(b, 0.15f, 0.40f));
        AppTestSupport.waitUntil(() -> !hologram_sawed);
        assertEquals("the hologram faded out", 0, pixel(0.20f, 0.65f));
        // Each tap on the laser button flips the beam, so two taps bring it back to off.
        tap(R.id.layout_laser_sawed);
        assertEquals("beam on", BEAM, pixel(0.05f, 0.392f));
        tap(R.id.layout_laser_sawed);
        assertEquals("beam off", 0, pixel(0.05f, 0.392f));
        tap(R.id.layout_spust_sawed);
        assertCounter(2);
        assertEquals("both barrel pairs flash", FLASH, pixel(0.05f, 0.20f));
        // The next equipment tap is made only after the shot's block flag has cleared.
        AppTestSupport.waitUntil(() -> !strzal_blok_sawed);
        tap(R.id.equip_lufy_sawed);
        assertCounter(1);
        assertEquals("extra barrels off", 0, pixel(0.30f, 0.20f));
        tap(R.id.equip_lufy_sawed);
        assertCounter(2);
        assertFalse("the hologram shows only on the first fit", hologram_sawed);
    }

    @Test
    public void settingsAndInstructionsWork() {
        open(2, true);
        tap(R.id.options_sawed);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_SAWED);
        Settings_Dialog_SAWED d = (Settings_Dialog_SAWED) ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(d::isShowing);
        d.scale_minus.performClick();
        // Example: a calculatedWidth of 1000 gives an expected width of 900.
        int width = Math.round(calculatedWidth * 0.9f);
        assertEquals("90%", d.scale_tv.getText().toString());
        assertEquals(width, layout90.getLayoutParams().width);
        StartApp.idle(50);
        assertEquals(width, myView_sawed.getWidth());
        assertEquals(BARREL, pixel(0.15f, 0.28f));
        d.speed_plus.performClick();
        assertEquals("2", d.speed_tv.getText().toString().trim());
        d.ammo_plus.performClick();
        assertEquals("You cannot change the amount of ammo.", ShadowToast.getTextOfLatestToast());
        assertEquals("2", d.ammo_tv.getText().toString().trim());
        d.volume_minus.performClick();
        String volume = d.volume_tv.getText().toString().trim();
        d.volume_plus.performClick();
        assertEquals(Integer.parseInt(volume) + 1, Integer.parseInt(d.volume_tv.getText().toString().trim()));
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        fire(1);
        tap(R.id.instrukcja_sawed);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_SAWED);
        Dialog ins = ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(ins::isShowing);
        assertEquals(R.drawable.sawed_instrukcja, shadowOf(Instrukcja_Dialog_SAWED.instrukcja.getDrawable()).getCreatedFromResId());
        Instrukcja_Dialog_SAWED.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }

    @Test
    public void gesturesOutOfTurnAndEquipmentWhileLoadingAreRefused() {
        open(2, true);
        swipe(R.id.layout_zamek_sawed, 0, 1);
        swipe(R.id.layout_zamek_sawed, -1, 0);
        swipe(R.id.layout_lufa_sawed, 0, 1);
        assertFalse("no cocking, loading or closing on a closed loaded gun", strzal_blok_sawed);
        swipe(R.id.layout_lufa_sawed, 0, -1);
        assertEquals("two unfired shells come out", 2, MyView_SAWED_luska.luski.size());
        assertCounter(0);
        AppTestSupport.waitUntil(() -> !strzal_blok_sawed);
        swipe(R.id.layout_lufa_sawed, 0, -1);
        swipe(R.id.layout_zamek_sawed, 0, 1);
        assertFalse("no reopening or cocking while open", strzal_blok_sawed);
        tap(R.id.layout_spust_sawed);
        assertEquals("the open gun does not fire", 0, sawed_ammo);
        tap(R.id.equip_sawed);
        AppTestSupport.waitUntil(() -> vf_sawed_equip.getDisplayedChild() == 1);
        // Clearing old toasts means the check below can only match a toast raised by the laser
        // tap.
        ShadowToast.reset();
        tap(R.id.equip_laser_sawed);
        assertEquals("First, finish the weapon loading procedure", ShadowToast.getTextOfLatestToast());
        // Cleared again because the four-barrel tap's refusal has the same text as the laser
        // tap's; without this the laser toast alone would pass the next check.
        ShadowToast.reset();
        tap(R.id.equip_lufy_sawed);
        assertEquals("First, finish the weapon loading procedure", ShadowToast.getTextOfLatestToast());
        assertFalse(sawed_laser || sawed_lufy4);
    }
}
