/*
 * Tests screen 3, the grenade, with Robolectric's choreographer paused and a 16 ms frame delay, so
 * idling the looper advances animations in known steps and a running one can be caught midway.
 * Each test calls open(fuse), which resets the grenade statics, sets the countdown and picks
 * screen 3. It then swipes the pin area and taps the lever, reset and menu buttons, checking
 * flags, the units digit, toasts and exact colours drawn by myView_granat.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.time.Duration;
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

/** The grenade screen (3): pin, lever and fuse, explosion, reset, settings and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GranatTest {

    /**
     * Colours expected at fixed points of the drawn view, compared with assertEquals, so any
     * blending at a checked point fails.
     */
    static final int PIN = Color.rgb(230, 200, 40), BODY = Color.rgb(60, 140, 60), LEVER = Color.rgb(150, 110, 40),
            RESET = Color.rgb(0, 176, 255);
    /**
     * Toast expected when the lever or reset is used while the pin is still in.
     */
    static final String PIN_HINT = "Swipe left to remove pin.";

    GunsAnimatedWeaponsActivity a;

    /** Frames every 16 ms of the looper's clock, so a running animation can be watched midway. */
    @Before
    public void setUp() {
        // With 16 ms frames, each StartApp.idle(50) in tap lets about three frames run.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() {
        // A test can end mid-animation or with the scale changed, so these statics go back for the
        // next test.
        zawleczka_granat = false;
        dzwignia_granat = false;
        s_granat = 100;
        ShadowView.setUseRealDrawTraversals(false);
    }

    private void open(int fuse) {
        // Everything returns to a seated pin and a lowered lever, and both timers get the fuse:
        // open(2) shows c2 once the lever is up and c1 when granat_time2 reaches 1.
        zawleczka_siedzi = true;
        dzwignia_podniesiona = zawleczka_granat = dzwignia_granat = wybuch_granat = powybuchu = false;
        hint_pin_granat = hint_lever_granat = false;
        granat_time = granat_time2 = fuse;
        s_granat = 100;
        // The settings test expects one speed_plus to take granat_speed from this 4 to 3.
        MyView_Granat.granat_speed_settings = 1;
        MyView_Granat.granat_speed = 4;
        MyView_Granat.etap_wybuchu = 0;
        MyView_Granat.ogien_aplha = 50;
        MyView_Granat.biel_alpha = 0;
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 3);
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        // Idles 50 ms after the click so posted work and a few frames have run before the next
        // check.
        StartApp.idle(50);
    }

    private void swipePin(int dx) {
        AppTestSupport.swipe(a.findViewById(R.id.layout_zawleczka_granat), dx, 0);
        // Returns once zawleczka_granat clears, so the pin has finished moving either way.
        AppTestSupport.waitUntil(() -> !zawleczka_granat);
    }

    /** The colour the grenade view shows at a fraction of its size. */
    private static int pixel(float fx, float fy) {
        Bitmap b = Bitmap.createBitmap(myView_granat.getWidth(), myView_granat.getHeight(), Bitmap.Config.ARGB_8888);
        myView_granat.draw(new Canvas(b));
        // The cast truncates: fx 0.30 on a 333 px view reads x 99.
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    private static int digit() {
        return shadowOf(iv_cyfra_jednosci_granat.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void swipeLeftPullsThePinAndTheLeverBeforeThatToasts() {
        open(3);
        assertEquals(PIN, pixel(0.30f, 0.20f));
        // With the pin still in, the lever tap only toasts and stays down.
        tap(R.id.layout_dzwignia_granat);
        assertEquals(PIN_HINT, ShadowToast.getTextOfLatestToast());
        assertFalse(dzwignia_podniesiona);
        assertEquals(Color.MAGENTA, pixel(0.25f, 0.23f));
        AppTestSupport.swipe(a.findViewById(R.id.layout_zawleczka_granat), -1, 0);
        // After 100 ms of frames the pin has moved left by less than 0.18 of width2, so the pull
        // is animated rather than a jump.
        StartApp.idle(100);
        float x = MyView_Granat.zawleczka_x, start = MyView_Granat.pozycja_zawleczki;
        assertTrue("the pin is on its way out", x < start && x > start - 0.18f * MyView_Granat.width2);
        AppTestSupport.waitUntil(() -> !zawleczka_granat);
        assertFalse(zawleczka_siedzi);
        assertFalse(hint_pin_granat);
        assertEquals(PIN, pixel(0.10f, 0.20f));
        assertTrue(pixel(0.30f, 0.20f) != PIN);
    }

    @Test
    public void theLeverStartsTheCountdownAndTheGrenadeExplodesAtZero() {
        open(2);
        swipePin(-1);
        tap(R.id.layout_dzwignia_granat);
        assertTrue(dzwignia_podniesiona);
        assertEquals(R.drawable.c2, digit());
        AppTestSupport.waitUntil(() -> granat_time2 == 1);
        assertEquals(R.drawable.c1, digit());
        assertEquals(0.6f, iv_licznik_czerwony_granat.getAlpha(), 0.001f);
        // One second after the lever: digit c1, the red counter at alpha 0.6 and the lever colour
        // gone from its spot.
        assertTrue("the lever has flown off", pixel(0.45f, 0.19f) != LEVER);
        AppTestSupport.waitUntil(() -> MyView_Granat.etap_wybuchu == 2);
        assertEquals(R.drawable.c0, digit());
        // At stage 2 the bottom-right pixel has full red and blue with some alpha; after powybuchu
        // a dark grey shows low down and the body colour is gone.
        int flash = pixel(0.9f, 0.95f);
        assertTrue(Color.alpha(flash) > 0 && Color.red(flash) == 255 && Color.blue(flash) == 255);
        AppTestSupport.waitUntil(() -> powybuchu);
        assertEquals(Color.rgb(50, 50, 50), pixel(0.48f, 0.82f));
        assertTrue("the body is gone", pixel(0.48f, 0.6f) != BODY);
        assertFalse(dzwignia_granat);
    }

    @Test
    public void resetBringsANewGrenadeAndTheCycleRunsAgain() {
        open(0);
        // Reset answers by step: the pin hint first, then the lever hint once the pin is out; with
        // fuse 0 the lever leads straight to powybuchu.
        tap(R.id.layout_reset_granat);
        assertEquals(PIN_HINT, ShadowToast.getTextOfLatestToast());
        swipePin(-1);
        tap(R.id.layout_reset_granat);
        assertEquals("Click on the lever to raise it", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.MAGENTA, pixel(0.44f, 0.18f));
        tap(R.id.layout_dzwignia_granat);
        AppTestSupport.waitUntil(() -> powybuchu);
        assertEquals("the refresh icon marks the reset", RESET, pixel(0.48f, 0.52f));
        // After the explosion, reset brings pin, body and lever colours back and clears the flags,
        // and the cycle runs again.
        tap(R.id.layout_reset_granat);
        assertTrue(zawleczka_siedzi);
        assertFalse(powybuchu || wybuch_granat || dzwignia_podniesiona);
        assertTrue(pixel(0.48f, 0.52f) != RESET);
        assertEquals(PIN, pixel(0.30f, 0.20f));
        assertEquals(BODY, pixel(0.48f, 0.6f));
        assertEquals(LEVER, pixel(0.45f, 0.19f));
        swipePin(-1);
        tap(R.id.layout_dzwignia_granat);
        AppTestSupport.waitUntil(() -> powybuchu);
        assertTrue(wybuch_granat);
    }

    @Test
    public void settingsInstructionsAndBack() {
        open(3);
        tap(R.id.options_granat);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_Granat);
        Settings_Dialog_Granat d = (Settings_Dialog_Granat) ShadowDialog.getLatestDialog();
        assertEquals("100%", d.scale_tv.getText().toString());
        assertEquals("1", d.speed_tv.getText().toString());
        assertEquals("3s", d.ammo_tv.getText().toString());
        d.scale_plus.performClick();
        d.speed_plus.performClick();
        d.ammo_plus.performClick();
        d.close_Button.performClick();
        StartApp.idle(50);
        // Ten per cent up: a calculatedWidth of 600 gives 660, taken by the layout, the view and
        // width2, and the body is still at the same fraction.
        int w = Math.round(calculatedWidth * 1.1f);
        assertEquals(w, layout30.getLayoutParams().width);
        assertEquals(w, myView_granat.getWidth());
        assertEquals(w, MyView_Granat.width2, 0.5f);
        assertEquals(BODY, pixel(0.48f, 0.6f));
        assertEquals(3, MyView_Granat.granat_speed);
        assertEquals(300, MyView_Granat.czas_zawleczki);
        // The fuse went from 3 s to 4, so the digit shows c4.
        assertEquals(R.drawable.c4, digit());
        tap(R.id.instrukcja_granat);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_Granat);
        Dialog ins = ShadowDialog.getLatestDialog();
        assertTrue(ins.isShowing());
        assertEquals(R.drawable.granat_instrukcja, shadowOf(Instrukcja_Dialog_Granat.instrukcja.getDrawable()).getCreatedFromResId());
        Instrukcja_Dialog_Granat.instrukcja.performClick();
        assertFalse(ins.isShowing());
        tap(R.id.back_granat);
        // Waiting for kurtyna_dol_gora first matters: waitForCurtain alone could return before the
        // curtain has begun to move.
        AppTestSupport.waitUntil(() -> kurtyna_dol_gora);
        AppTestSupport.waitForCurtain();
        assertEquals(0, vf_ekran.getDisplayedChild());
    }

    @Test
    public void thePinGoesBackInButNothingMovesOnceTheLeverIsUp() {
        open(5);
        swipePin(-1);
        swipePin(1);
        assertTrue(zawleczka_siedzi);
        assertEquals(PIN, pixel(0.30f, 0.20f));
        swipePin(-1);
        tap(R.id.layout_dzwignia_granat);
        // With the lever up, a right swipe leaves the pin out, lever and reset taps add no toast,
        // and settings are refused until a reset.
        int toasts = ShadowToast.shownToastCount();
        swipePin(1);
        assertFalse(zawleczka_siedzi);
        assertEquals(PIN, pixel(0.10f, 0.20f));
        tap(R.id.layout_dzwignia_granat);
        tap(R.id.layout_reset_granat);
        assertEquals(toasts, ShadowToast.shownToastCount());
        tap(R.id.options_granat);
        assertEquals("First you need to reset grenade by clicking on refresh icon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingMidFuseKeepsTheCountdown() {
        open(5);
        swipePin(-1);
        tap(R.id.layout_dzwignia_granat);
        AppTestSupport.waitUntil(() -> granat_time2 == 4);
        // Leaving mid-fuse and coming back: the countdown kept running, the digit matches
        // granat_time2 and the explosion still comes.
        a.onBackPressed();
        AppTestSupport.waitForCurtain();
        assertEquals(0, vf_ekran.getDisplayedChild());
        AppTestSupport.pick(a, 3);
        assertTrue(granat_time2 > 0 && granat_time2 < 5);
        assertEquals(cyfry[granat_time2], digit());
        AppTestSupport.waitUntil(() -> powybuchu);
        assertEquals(R.drawable.c0, digit());
    }
}
