/*
 * Robolectric tests drive the minigun screen through the launched activity. They press and release
 * the trigger layout, click and swipe its controls, then check the activity's static fields,
 * toasts, counter drawables and pixels drawn from myView_minigun. The state lives in static fields
 * that outlive each activity, so reset runs both before and after every test: the safety is on,
 * the gun is chambered, the box holds 70 of 70 rounds and the barrels are at rest. Tests that hold
 * the trigger call byHand first and then step the clock with frame. That lets spin-up, firing and
 * spin-down be counted frame by frame. Any field a test sets must come before open, because open
 * launches the app and picks screen 7.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The minigun screen (7): safety, spin and fire, box and bolt, silencer, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinigunTest {
    /**
     * The safety indicator colours sampled at (0.72, 0.31): the tests expect RED while
     * block_minigun is true and GREEN once it is unlocked.
     */
    static final int RED = Color.rgb(210, 30, 30), GREEN = Color.rgb(30, 180, 30);
    /**
     * The activity from the latest open. It stays null in a test that never opens one, and
     * tearDown checks for that before releasing the trigger.
     */
    GunsAnimatedWeaponsActivity a;

    @Before
    public void setUp() {
        // When the box has rounds, open waits for this flag to turn false, so it has to start
        // true.
        minigun_player_unloaded = true;
        reset();
    }

    /**
     * Puts every static that these tests touch back to a known baseline: safety on, chambered, 70
     * of 70 rounds, scale 100, speed levels 1, 5 and 4, casing count 20, counters at zero and no
     * casings. The settings test counts its expected values from this baseline.
     */
    static void reset() {
        block_minigun = przeladowany_minigun = true;
        odblokuj_minigun = przeladowuje_minigun = mag_change_minigun = strzal_minigun = strzal_blok_minigun = false;
        rozkrecony_minigun = spust_pusc_minigun = spust_pusty_minigun = luska_leci_minigun = false;
        hologram_minigun = hologram_silencer_minigun_byl = minigun_silencer = info_ammo = false;
        hint_blokada_minigun = hint_reload_minigun = hint_mag_minigun = false;
        minigun_ammo = minigun_max_ammo = 70;
        s_minigun = 100;
        MyView_MINIGUN.szybkosc_strzalu = 1;
        MyView_MINIGUN.szybkosc_dzialania = 5;
        MyView_MINIGUN.szybkosc_lusek = 4;
        Luska_MINIGUN.licz_znikniecia = 20;
        MyView_MINIGUN.kreci = MyView_MINIGUN.zwalnia = false;
        MyView_MINIGUN.licz_mag = MyView_MINIGUN.licz_zamka = MyView_MINIGUN.licz_pusty = 0;
        // Cleared so that the casing-count check in the hold test sees only that test's casings.
        MyView_MINIGUN_luska.luski.clear();
    }

    @After
    public void tearDown() {
        // A test that fails while the trigger is held would leave it pressed into the next test.
        // Releasing it first stops that.
        if (a != null) AppTestSupport.release(a, v(R.id.layout_spust_minigun));
        luska_leci_minigun = false;
        reset();
        // Undoes byHand and any real draw traversals, so later tests in the same JVM start with
        // Robolectric's defaults.
        ShadowChoreographer.setPaused(false);
        ShadowView.setUseRealDrawTraversals(false);
    }

    View v(int id) {
        return a.findViewById(id);
    }

    void open() {
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 7);
        // Only a box with rounds waits for minigun_player_unloaded to turn false. A test that
        // opens with minigun_ammo at 0 goes on at once.
        if (minigun_ammo > 0)
            AppTestSupport.waitUntil(() -> !minigun_player_unloaded);
    }

    /** The colour of the minigun view at a fraction of its size (drawing it runs one frame). */
    static int pixel(float fx, float fy) {
        View view = myView_minigun;
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        // The point is scaled by MyView_MINIGUN.wi and he, not by the view's own size, and then
        // rounded. For example, with wi at 1000, fx 0.72 reads column 720.
        return b.getPixel(Math.round(fx * MyView_MINIGUN.wi), Math.round(fy * MyView_MINIGUN.he));
    }

    static int digit(ImageView iv) {
        // Returns the resource id the counter digit was created from. The tests compare it with
        // R.drawable.c0 plus the digit: 57 rounds left expects c0 + 5 for the tens and c0 + 7 for
        // the units.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    void hold() {
        AppTestSupport.press(a, v(R.id.layout_spust_minigun));
    }

    void letGo() {
        AppTestSupport.release(a, v(R.id.layout_spust_minigun));
    }

    @Test
    public void safetyUnlocksAndLocks_lockedTriggerOnlyToasts() {
        open();
        hold();
        letGo();
        assertEquals("Unlock the gun. If you do not know what to do next, click the 'INFO' button at the top of the screen",
                ShadowToast.getTextOfLatestToast());
        // The trigger was pressed while locked. After 200 ms the box is still full and the barrels
        // have not started.
        StartApp.idle(200);
        assertEquals(70, minigun_ammo);
        assertFalse(MyView_MINIGUN.kreci);
        assertEquals(RED, pixel(0.72f, 0.31f));
        v(R.id.layout_blokada_minigun).performClick();
        // odblokuj_minigun stays true while the lever moves. Waiting for it to clear makes sure
        // block_minigun and the pixel are read after the toggle finishes.
        AppTestSupport.waitUntil(() -> !odblokuj_minigun);
        assertFalse(block_minigun);
        assertFalse(hint_blokada_minigun);
        assertEquals(GREEN, pixel(0.72f, 0.31f));
        v(R.id.layout_blokada_minigun).performClick();
        AppTestSupport.waitUntil(() -> !odblokuj_minigun);
        assertTrue(block_minigun);
        assertEquals(RED, pixel(0.72f, 0.31f));
    }

    /**
     * While the trigger is held the barrels never rest, and an idle with real draw traversals would
     * only return once the box is empty: with the Choreographer paused, frames wait for the clock
     * and these tests move it frame by frame.
     */
    static void byHand() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs the timer's posts and one frame 16 ms later (the timer runs on the same clock), lets the
     * timer post again; true when the muzzle flash shows (the check draws a frame of its own).
     */
    static boolean frame() {
        // The Choreographer is paused, so only this 16 ms step of the main looper runs the due
        // timer posts and draws one frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
        int p = pixel(0.09f, 0.41f);
        // Counts the pixel at (0.09, 0.41) as flash only when it is opaque, has red above 250 and
        // has blue below 5.
        return Color.alpha(p) > 0 && Color.red(p) > 250 && Color.blue(p) < 5;
    }

    static boolean framesUntil(java.util.function.BooleanSupplier done) {
        boolean flash = false;
        // Stops after 3000 frames even if done never holds. The result tells only whether any
        // frame showed the flash, so callers check the state again themselves.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) flash |= frame();
        return flash;
    }

    @Test
    public void holdingSpinsUpThenFires_releaseStopsAndSpinsDown() {
        // Set before open, so the screen starts with the safety off.
        block_minigun = false;
        open();
        byHand();
        hold();
        // Ten frames with the trigger held: the barrels spin (kreci) but are not yet up to speed
        // (rozkrecony false), and nothing is fired.
        for (int i = 0; i < 10; i++) assertFalse(frame());
        assertTrue(MyView_MINIGUN.kreci);
        assertFalse(rozkrecony_minigun);
        assertEquals(70, minigun_ammo);
        // Firing from 70 down to 60 rounds must show the flash in at least one frame.
        assertTrue("muzzle flash", framesUntil(() -> minigun_ammo <= 60));
        assertTrue(rozkrecony_minigun);
        assertTrue(MyView_MINIGUN_luska.luski.size() > 0);
        letGo();
        int left = minigun_ammo;
        // After release the counter shows the rounds left. For example, 57 expects c5 for the tens
        // and c7 for the units.
        assertEquals(R.drawable.c0 + left / 10, digit(iv_cyfra_dziesiatek_minigun));
        assertEquals(R.drawable.c0 + left % 10, digit(iv_cyfra_jednosci_minigun));
        // The barrels spin down without firing, so the ammo stays at the count taken at release.
        framesUntil(() -> !MyView_MINIGUN.kreci);
        assertFalse(rozkrecony_minigun);
        assertFalse(spust_pusc_minigun);
        assertEquals(left, minigun_ammo);
    }

    @Test
    public void runningDryWhileHeldSpinsDown_boxRefusedUntilTheBarrelsStop() {
        block_minigun = false;
        // Three rounds empty the box within a few frames while the trigger is held.
        minigun_ammo = 3;
        open();
        byHand();
        hold();
        framesUntil(() -> minigun_ammo == 0);
        // One frame past empty: the barrels are still spinning, and the gun is no longer
        // chambered.
        frame();
        assertTrue(rozkrecony_minigun);
        assertFalse(przeladowany_minigun);
        // While the barrels spin, both the magazine swipe and the bolt swipe are refused.
        AppTestSupport.swipe(v(R.id.layout_magazynek_minigun), 0, 1);
        AppTestSupport.swipe(v(R.id.layout_zamek_minigun), 1, 0);
        assertFalse(mag_change_minigun);
        assertFalse(przeladowuje_minigun);
        framesUntil(() -> !MyView_MINIGUN.kreci);
        assertFalse(rozkrecony_minigun);
        // Once kreci is false, the same magazine swipe is accepted.
        AppTestSupport.swipe(v(R.id.layout_magazynek_minigun), 0, 1);
        assertTrue(mag_change_minigun);
        // The trigger has been held since the start of the test.
        letGo();
    }

    @Test
    public void emptyBoxChangesOnSwipeDown_boltReadiesTheGun() {
        block_minigun = false;
        minigun_ammo = 0;
        open();
        hold();
        letGo();
        assertEquals("Swipe down to change Microgun magazine.", ShadowToast.getTextOfLatestToast());
        // With an empty box the bolt swipe does nothing. The pixel at (0.54, 0.70) shows one
        // colour here and a different one after the change.
        AppTestSupport.swipe(v(R.id.layout_zamek_minigun), 1, 0);
        assertFalse(przeladowuje_minigun);
        assertEquals(Color.rgb(215, 195, 150), pixel(0.54f, 0.70f));
        AppTestSupport.swipe(v(R.id.layout_magazynek_minigun), 0, 1);
        assertTrue(mag_change_minigun);
        // After the change the box holds minigun_max_ammo, 70, so the tens digit reads c7.
        AppTestSupport.waitUntil(() -> !mag_change_minigun);
        assertEquals(70, minigun_ammo);
        assertEquals(Color.rgb(140, 90, 40), pixel(0.54f, 0.70f));
        assertEquals(R.drawable.c7, digit(iv_cyfra_dziesiatek_minigun));
        assertFalse(strzal_blok_minigun);
        hold();
        letGo();
        // A full box that is not chambered answers the trigger with the bolt hint. The bolt swipe
        // then chambers it.
        assertEquals("Swipe right on bolt to reload MicroGun.", ShadowToast.getTextOfLatestToast());
        AppTestSupport.swipe(v(R.id.layout_zamek_minigun), 1, 0);
        AppTestSupport.waitUntil(() -> przeladowany_minigun);
        assertFalse(przeladowuje_minigun);
        // The box still has rounds, so a magazine swipe is refused with a toast.
        AppTestSupport.swipe(v(R.id.layout_magazynek_minigun), 0, 1);
        assertEquals("You still have an ammunition !", ShadowToast.getTextOfLatestToast());
        assertFalse(mag_change_minigun);
    }

    @Test
    public void silencerFromTheEquipmentPanelChangesBarrelsAndSounds() {
        open();
        v(R.id.equip_minigun).performClick();
        // The equipment panel opens once its flipper shows child 1.
        AppTestSupport.waitUntil(() -> vf_minigun_equip.getDisplayedChild() == 1);
        assertEquals(Color.TRANSPARENT, pixel(0.08f, 0.40f));
        v(R.id.equip_silencer_minigun).performClick();
        assertTrue(hologram_minigun);
        // The hologram is drawn first. OR-ing in 0xff000000 sets the alpha to full, so only the
        // RGB of the point is compared.
        assertEquals(Color.rgb(0, 220, 255), pixel(0.05f, 0.40f) | 0xff000000);
        AppTestSupport.waitUntil(() -> !hologram_minigun);
        // Once the hologram ends, the fitted silencer shows at (0.08, 0.40), and holo_aplha is
        // back at 255.
        assertEquals(255, MyView_MINIGUN.holo_aplha);
        assertEquals(Color.rgb(40, 90, 40), pixel(0.08f, 0.40f));
        // Fitting the silencer swaps the source of the player at index 69 to minigun_ciszej.
        // Removing it swaps the source back to minigun.
        assertEquals(R.raw.minigun_ciszej, shadowOf(media_minigun[69]).getSourceResId());
        v(R.id.equip_silencer_minigun).performClick();
        assertFalse(hologram_minigun);
        assertEquals(Color.TRANSPARENT, pixel(0.08f, 0.40f));
        assertEquals(R.raw.minigun, shadowOf(media_minigun[69]).getSourceResId());
    }

    @Test
    public void settingsChangeScaleSpeedAmmoVolume_instructionsOpenAndClose() {
        open();
        v(R.id.options_minigun).performClick();
        StartApp.idle(300);
        Settings_Dialog_MINIGUN d = (Settings_Dialog_MINIGUN) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // One scale step takes 100% to 90%. Both the layout and MyView_MINIGUN.wi become
        // round(calculatedWidth × 0.9); for example, 1000 gives 900.
        d.scale_minus.performClick();
        assertEquals("90%", d.scale_tv.getText().toString());
        assertEquals(Math.round(calculatedWidth * 0.9f), layout70.getLayoutParams().width);
        assertEquals(Math.round(calculatedWidth * 0.9f), MyView_MINIGUN.wi);
        // One speed step from the reset baseline moves the three values from 1, 5 and 20 to 2, 4
        // and 15.
        d.speed_plus.performClick();
        assertEquals(2, MyView_MINIGUN.szybkosc_strzalu);
        assertEquals(4, MyView_MINIGUN.szybkosc_dzialania);
        assertEquals(15, Luska_MINIGUN.licz_znikniecia);
        // The maximum rises by one, from 70 to 71. The toast says it applies only at the next
        // magazine change.
        d.ammo_plus.performClick();
        assertEquals(71, minigun_max_ammo);
        assertEquals("Change of amount of ammunition will be introduced after magazine change", ShadowToast.getTextOfLatestToast());
        d.volume_plus.performClick();
        // The volume label is the music stream volume with a space on each side.
        assertEquals(" " + d.audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) + " ", d.volume_tv.getText().toString());
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        v(R.id.instrukcja_minigun).performClick();
        StartApp.idle(300);
        Instrukcja_Dialog_MINIGUN ins = (Instrukcja_Dialog_MINIGUN) ShadowDialog.getLatestDialog();
        assertTrue(ins.isShowing());
        // The dialog's static instrukcja view closes it.
        Instrukcja_Dialog_MINIGUN.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }
}
