/*
 * Tests screen 6, the revolver: a down swipe on the hammer cocks it, the trigger fires or clicks
 * dry, and the cylinder release, ejector, loader and an up swipe on the cylinder reload it in that
 * order, with steps taken out of turn refused by toasts. open(ammo) resets the magnum statics and
 * picks the screen with a chosen round count. Each frame() call draws the view once and moves its
 * animations a step, so tests draw a set number of times before checking an exact pixel colour.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The magnum screen (6): hammer, trigger, cylinder, ejector, loader, equipment, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagnumTest {
    /**
     * Opaque colours, compared exactly at fixed fractions of a frame.
     */
    static final int KUREK = 0xFFC800C8, SPUST = 0xFF00A0A0, BLYSK = 0xFFFFFF00, BEBENEK = 0xFF465A82,
            ROWEK = 0xFF141E3C, KORPUS = 0xFF787878, WIAZKA = 0xFFFF0000, LASER = 0xFF960000,
            LUNETA = 0xFF006400, HOLOGRAM = 0xFF00FFFF;
    GunsAnimatedWeaponsActivity a;

    /**
     * Only the draw switch is reset here; the statics are reset in open, before launch.
     */
    @After
    public void tearDown() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Launches, raises the curtain and picks the magnum with this many rounds in the closed cylinder. */
    void open(int ammo) {
        // Set before start() so the screen opens with this many rounds out of 6; open(4) leaves
        // two chambers empty.
        magnum_ammo = ammo;
        magnum_max_ammo = 6;
        s_magnum = 100;
        przeladowany_magnum = przeladowuje_magnum = strzal_magnum = strzal_blok_magnum = spust_pusty_magnum = false;
        odblokuj_mag_magnum = bebenek_otwarty_magnum = bebenek_pusty_magnum = bebenek_zamknij_magnum = false;
        trzonek_magnum = mag_change_magnum = luska_leci_magnum = hologram_magnum = false;
        laser_magnum = laser_on_magnum = scope_magnum = hologram_laser_magnum_byl = hologram_scope_magnum_byl = false;
        hint_reload_magnum = hint_mag_block_magnum = hint_remove_magnum = hint_mag_left_magnum = hint_mag_up_magnum = false;
        // The shell list is static, so clearing it keeps the six-shell checks to this test's
        // ejection.
        MyView_MAGNUM.luski.clear();
        // Fixed speeds keep frame counts steady; with these and one speed_plus, cocking completes
        // on the ninth draw.
        MyView_MAGNUM.szybkosc_strzalu = 1;
        MyView_MAGNUM.szybkosc = MyView_MAGNUM.spust_obrot = 10;
        MyView_MAGNUM.szybkosc_lusek = MyView_MAGNUM.szybkosc_magazynka = 20;
        Luska_MAGNUM.licz_znikniecia = 30;
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 6);
    }

    void tap(int id) {
        // Clicks without idling; later checks rely on frame() or waitUntil to move things on.
        a.findViewById(id).performClick();
    }

    void swipe(int id, int dx, int dy) {
        AppTestSupport.swipe(a.findViewById(id), dx, dy);
    }

    /** One frame of the magnum view, as the person sees it. */
    static Bitmap frame() {
        View v = myView_magnum;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Each draw also steps the view's animations, so a bare frame() call moves time on.
        v.draw(new Canvas(b));
        return b;
    }

    static int px(Bitmap b, float fx, float fy) {
        return b.getPixel(Math.round(fx * b.getWidth()), Math.round(fy * b.getHeight()));
    }

    static void counter(int ammo) {
        assertEquals(ammo, magnum_ammo);
        // Only the units digit is checked, as the count never passes 6.
        assertEquals(cyfry[ammo % 10], shadowOf(iv_cyfra_jednosci_magnum.getDrawable()).getCreatedFromResId());
    }

    static void toast(String text) {
        // Reads only the latest toast, so two steps in a row expecting the same text cannot tell a
        // new toast from an old one.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    void cock() {
        // A down swipe on the hammer area; returns once cocked and no longer cocking.
        swipe(R.id.layout_zamek_magnum, 0, 1);
        AppTestSupport.waitUntil(() -> przeladowany_magnum);
        assertFalse(przeladowuje_magnum);
    }

    void fire(int left) {
        // The shot must drop the count by one and show BLYSK at once; once strzal_blok_magnum
        // clears it is gone.
        tap(R.id.layout_spust_magnum);
        counter(left);
        assertEquals(BLYSK, px(frame(), 0.05f, 0.26f));
        AppTestSupport.waitUntil(() -> !strzal_blok_magnum);
        assertNotEquals(BLYSK, px(frame(), 0.05f, 0.26f));
    }

    @Test
    public void hammerCocksAndTheTriggerFiresThenClicksDry() {
        open(2);
        tap(R.id.layout_spust_magnum);
        toast("At first reload the revolver by pulling the hammer down");
        counter(2);
        // Before cocking the trigger only toasts; the hammer point shows KUREK and the cylinder
        // point ROWEK.
        Bitmap f = frame();
        assertEquals(KUREK, px(f, 0.755f, 0.2f));
        assertEquals(ROWEK, px(f, 0.54f, 0.27f));
        cock();
        assertEquals(KORPUS, px(frame(), 0.755f, 0.2f));
        tap(R.id.layout_spust_magnum);
        counter(1);
        assertEquals(BLYSK, px(frame(), 0.05f, 0.26f));
        // Four draws into the shot, the point at (0.54, 0.27) shows BEBENEK instead of ROWEK; once
        // the block ends the groove and hammer are back.
        for (int i = 0; i < 4; i++) frame();
        assertEquals(BEBENEK, px(frame(), 0.54f, 0.27f));
        AppTestSupport.waitUntil(() -> !strzal_blok_magnum);
        f = frame();
        assertEquals(ROWEK, px(f, 0.54f, 0.27f));
        assertEquals(KUREK, px(f, 0.755f, 0.2f));
        tap(R.id.layout_spust_magnum);
        toast("At first reload the revolver by pulling the hammer down");
        cock();
        fire(0);
        // At 0 rounds the trigger points to the cylinder release, yet cocking still works and the
        // next pull is a dry click: the trigger colour leaves its spot for a few frames and
        // returns, the count staying 0.
        tap(R.id.layout_spust_magnum);
        toast("Click on cylinder release.");
        cock();
        tap(R.id.layout_spust_magnum);
        assertTrue(spust_pusty_magnum);
        for (int i = 0; i < 4; i++) frame();
        assertNotEquals(SPUST, px(frame(), 0.648f, 0.5f));
        AppTestSupport.waitUntil(() -> !spust_pusty_magnum);
        assertEquals(SPUST, px(frame(), 0.648f, 0.5f));
        counter(0);
    }

    @Test
    public void cylinderOpensEjectsLoadsAndClosesInOrder() {
        open(0);
        // At 0 rounds the release toasts the ejector hint and the cylinder swings out, leaving the
        // body colour where it sat.
        tap(R.id.layout_zwolnienie_mag_magnum);
        toast("To remove empty bullet shells, swipe right on ejector !");
        AppTestSupport.waitUntil(() -> bebenek_otwarty_magnum);
        Bitmap f = frame();
        assertEquals(KORPUS, px(f, 0.54f, 0.25f));
        assertTrue(px(f, 0.54f, 0.45f) == BEBENEK || px(f, 0.54f, 0.45f) == ROWEK);
        // Hammer, close, trigger and loader are each refused while the shells are in; the loader
        // swipe leaves mag_change_magnum false.
        swipe(R.id.layout_zamek_magnum, 0, 1);
        toast("Cylinder is open!");
        swipe(R.id.layout_bebenek_magnum, 0, -1);
        toast("First, load the gun!");
        tap(R.id.layout_spust_magnum);
        toast("To remove empty bullet shells, swipe right on ejector.");
        swipe(R.id.layout_mag_magnum, -1, 0);
        assertFalse(mag_change_magnum);
        // The ejector throws six shells, each with fullLevel 0 as none held a round, and the list
        // empties once all have flown.
        swipe(R.id.layout_bebenek_magnum, 1, 0);
        assertEquals(6, MyView_MAGNUM.luski.size());
        for (Luska_MAGNUM l : MyView_MAGNUM.luski) assertEquals(0, l.fullLevel);
        AppTestSupport.waitUntil(() -> !trzonek_magnum && !luska_leci_magnum);
        assertTrue(bebenek_pusty_magnum);
        assertTrue(MyView_MAGNUM.luski.isEmpty());
        swipe(R.id.layout_bebenek_magnum, 1, 0);
        toast("Cylinder is empty!");
        tap(R.id.layout_spust_magnum);
        toast("Swipe left on loader to load revolver.");
        // After a second ejector swipe is refused, the trigger points to the loader, whose left
        // swipe fills to 6; the trigger then asks for the close swipe.
        swipe(R.id.layout_mag_magnum, -1, 0);
        AppTestSupport.waitUntil(() -> !mag_change_magnum);
        counter(6);
        assertFalse(bebenek_pusty_magnum);
        tap(R.id.layout_spust_magnum);
        toast("Swipe up on cylinder to close it.");
        swipe(R.id.layout_bebenek_magnum, 0, -1);
        AppTestSupport.waitUntil(() -> !bebenek_otwarty_magnum);
        assertFalse(bebenek_zamknij_magnum);
        f = frame();
        // Closed, the body colour covers (0.54, 0.45); cocking and one shot leave 5.
        assertEquals(KORPUS, px(f, 0.54f, 0.45f));
        tap(R.id.layout_spust_magnum);
        toast("At first reload the revolver by pulling the hammer down");
        cock();
        fire(5);
    }

    @Test
    public void equipmentFitsLaserAndScopeEachWithItsHologramAndTheLaserToggles() {
        open(6);
        // The laser button does nothing before a laser is fitted.
        tap(R.id.layout_laser_magnum);
        assertFalse(laser_on_magnum);
        tap(R.id.equip_magnum);
        AppTestSupport.waitUntil(() -> vf_magnum_equip.getDisplayedChild() == 1);
        tap(R.id.equip_laser_magnum);
        assertTrue(laser_magnum && hologram_magnum);
        // Fitting shows the hologram colour until hologram_magnum clears, then holo_aplha is 255
        // and the laser's own colour shows.
        assertEquals(HOLOGRAM, px(frame(), 0.25f, 0.37f));
        AppTestSupport.waitUntil(() -> !hologram_magnum);
        assertEquals(255, MyView_MAGNUM.holo_aplha);
        assertEquals(LASER, px(frame(), 0.25f, 0.37f));
        tap(R.id.layout_laser_magnum);
        assertTrue(laser_on_magnum);
        assertEquals(WIAZKA, px(frame(), 0.05f, 0.367f));
        tap(R.id.layout_laser_magnum);
        assertNotEquals(WIAZKA, px(frame(), 0.05f, 0.367f));
        // Fitting the scope raises a hologram again, and a trigger tap ends it at once.
        tap(R.id.equip_scope_magnum);
        assertTrue(scope_magnum && hologram_magnum);
        tap(R.id.layout_spust_magnum);
        assertFalse(hologram_magnum);
        assertEquals(LUNETA, px(frame(), 0.4f, 0.16f));
        // Two taps take the laser off and fit it back; this second fitting shows no hologram.
        tap(R.id.equip_laser_magnum);
        tap(R.id.equip_laser_magnum);
        assertTrue(laser_magnum);
        assertFalse(hologram_magnum);
    }

    @Test
    public void settingsScaleSpeedVolumeAndInstructions() {
        open(6);
        tap(R.id.options_magnum);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_MAGNUM);
        Settings_Dialog_MAGNUM d = (Settings_Dialog_MAGNUM) ShadowDialog.getLatestDialog();
        // At 90% the layout and view shrink to round(calculatedWidth * 0.9) and the hammer stays
        // at the same fraction, so the drawing scales with the view.
        d.scale_minus.performClick();
        assertEquals("90%", d.scale_tv.getText().toString());
        assertEquals(Math.round(calculatedWidth * 0.9f), layout60.getLayoutParams().width);
        AppTestSupport.waitUntil(() -> myView_magnum.getWidth() == Math.round(calculatedWidth * 0.9f));
        assertEquals(KUREK, px(frame(), 0.755f, 0.2f));
        // Back at 100%, the magazine width is calculatedWidth / 10: 720 gives 72.
        d.scale_plus.performClick();
        assertEquals(Math.round(64f * calculatedWidth / 640f), Math.round(magazynek_magnum_width));
        d.speed_plus.performClick();
        assertEquals(" 2 ", d.speed_tv.getText().toString());
        swipe(R.id.layout_zamek_magnum, 0, 1);
        // After speed_plus, eight draws leave the hammer uncocked and the ninth completes it.
        for (int i = 0; i < 8; i++) frame();
        assertFalse(przeladowany_magnum);
        frame();
        assertTrue(przeladowany_magnum);
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Fixed at 3 first so volume_plus must give exactly 4 whatever the starting level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        d.volume_plus.performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        d.close_Button.performClick();
        assertFalse(d.isShowing());
        tap(R.id.instrukcja_magnum);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_MAGNUM);
        Instrukcja_Dialog_MAGNUM ins = (Instrukcja_Dialog_MAGNUM) ShadowDialog.getLatestDialog();
        assertTrue(ins.isShowing());
        assertEquals(R.drawable.magnum_instrukcja, shadowOf(Instrukcja_Dialog_MAGNUM.instrukcja.getDrawable()).getCreatedFromResId());
        Instrukcja_Dialog_MAGNUM.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }

    @Test
    public void ejectingLiveRoundsEmptiesTheCounterAndTheStateOutlivesLeaving() {
        // At 4 rounds the ejector throws six shells, four holding a round, and after one draw the
        // counter shows 0.
        open(4);
        tap(R.id.layout_zwolnienie_mag_magnum);
        AppTestSupport.waitUntil(() -> bebenek_otwarty_magnum);
        swipe(R.id.layout_bebenek_magnum, 1, 0);
        int full = 0;
        for (Luska_MAGNUM l : MyView_MAGNUM.luski) if (l.fullLevel > 0) full++;
        assertEquals(4, full);
        frame();
        counter(0);
        // A second ejector swipe is refused and adds no shells; closing is refused as the gun is
        // empty.
        swipe(R.id.layout_bebenek_magnum, 1, 0);
        toast("Cylinder is empty!");
        assertEquals(6, MyView_MAGNUM.luski.size());
        swipe(R.id.layout_bebenek_magnum, 0, -1);
        toast("First, load the gun!");
        // Leave and come back: the cylinder is still open and empty, and the shells in flight
        // finish and leave the list.
        a.onBackPressed();
        AppTestSupport.waitForCurtain();
        AppTestSupport.pick(a, 6);
        assertTrue(bebenek_otwarty_magnum && bebenek_pusty_magnum);
        int c = px(frame(), 0.54f, 0.45f);
        assertTrue(c == BEBENEK || c == ROWEK);
        AppTestSupport.waitUntil(() -> !trzonek_magnum && MyView_MAGNUM.luski.isEmpty());
        assertFalse(luska_leci_magnum);
    }
}
