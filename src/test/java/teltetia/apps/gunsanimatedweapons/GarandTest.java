/*
 * Exercises screen 8 of the activity under Robolectric with native graphics, so drawing the garand
 * view into a bitmap gives real pixels that the tests read at fractions of the view's size. setUp
 * puts back the garand statics the tests read, which outlive a test, then launches and picks
 * screen 8. Tests tap, swipe or shake and check flags, the two counter digits, toasts and colours.
 * frame, px, sweep and near turn draws into colour checks; sweep keeps drawing while a flag holds,
 * both stepping an animation and recording how far a colour reached.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The garand screen (8): fire, clip and loading, bayonet, settings and instructions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarandTest {

    GunsAnimatedWeaponsActivity a;

    @Before
    public void setUp() {
        // These statics are read when the screen opens, so they are set before start() and pick();
        // a leftover value, such as ammo 0 or a loading flag still true, would send the first tap
        // down another branch.
        garand_ammo = 8;
        garand_max_ammo = 8;
        s_garand = 100;
        przeladowany_garand = true;
        strzal_garand = strzal_blok_garand = false;
        przeladowanie_garand_faza1 = przeladowanie_garand_faza2 = false;
        ladowanie_garand = ladowanie1_garand = ladowanie2_garand = false;
        procedura_ladowania1_garand = procedura_ladowania2_garand = false;
        spust_pusty_garand = bagnet_stab_garand = false;
        garand_bagnet = hologram_garand = false;
        hologram_garand_bagnet_byl = false;
        hint_pump1_garand = hint_pump2_garand = hint_mag_garand = false;
        clip_leci = luska_leci_garand = false;
        // Both lists are static; clearing them keeps size checks, such as exactly one shell after
        // the rod swipe, from counting another test's items.
        MyView_GARAND_luska.luski.clear();
        MyView_GARAND_clip.clipy.clear();
        // Speeds are fixed so runs take the same frames; the settings test expects one speed_plus
        // to take szybkosc_dzialania from this 10 to 8.
        MyView_GARAND.szybkosc_strzalu = 1;
        MyView_GARAND.szybkosc_dzialania = MyView_GARAND.szybkosc_magazynka = MyView_GARAND.szybkosc_lusek = MyView_GARAND.strzal_dlugosc = 10;
        MyView_GARAND.postep_strzal = MyView_GARAND.postep_pusty = MyView_GARAND.postep_zamek = MyView_GARAND.postep_mag = MyView_GARAND.postep_stab = 0;
        MyView_GARAND.licz_hologram = 0;
        // start() resets the curtain statics and asserts the menu shows; pick(a, 8) clicks flipper
        // child 7 and waits until the curtain is up on screen 8.
        a = AppTestSupport.start();
        AppTestSupport.pick(a, 8);
    }

    @After
    public void tearDown() {
        // A test may end with a flight still running or the scale at 90, so these go back to
        // defaults; the draw-traversal switch is static Robolectric state as well.
        clip_leci = luska_leci_garand = false;
        s_garand = 100;
        ShadowView.setUseRealDrawTraversals(false);
    }

    void tap(int id) {
        // performClick runs the listener at once without idling the looper, so a check right after
        // sees only what the click handler changed.
        a.findViewById(id).performClick();
    }

    /** The garand view drawn once (one frame of any running animation). */
    static Bitmap frame() {
        ImageView v = myView_garand;
        // The bitmap takes the laid-out size, so after a scale change the same fractions land on
        // the same parts; a view of size zero makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** A pixel of the garand view at fractions of its size. */
    static int px(float fx, float fy) {
        Bitmap b = frame();
        // Rounds to the nearest pixel: fx 0.80 on a 500 px wide view reads x 400.
        return b.getPixel(Math.round(fx * b.getWidth()), Math.round(fy * b.getHeight()));
    }

    /** One frame, then more while the flag holds: the leftmost and rightmost x of the colour in row fy. */
    static int[] sweep(BooleanSupplier running, int color, float fy) {
        // Starting at {MAX_VALUE, -1}, a colour never seen leaves span[1] at -1 and fails any
        // greater-than check; the do-while draws at least once, which a () -> false flag uses to
        // read the current edge without waiting.
        int[] span = {Integer.MAX_VALUE, -1};
        do {
            Bitmap b = frame();
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, Math.round(fy * b.getHeight())) == color) {
                    span[0] = Math.min(span[0], x);
                    span[1] = Math.max(span[1], x);
                }
            }
        } while (running.getAsBoolean());
        return span;
    }

    /** A colour drawn with some transparency: its channels, rounded. */
    static void near(int expected, int pixel) {
        // Alpha above 100 rules out a nearly clear pixel; shifts 0, 8 and 16 then compare blue,
        // green and red, each within 3, so an expected red of 255 drawn as 253 passes.
        assertTrue(Color.alpha(pixel) > 100);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(expected >> shift & 0xff, pixel >> shift & 0xff, 3);
        }
    }

    static int digit(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static void counter(int ammo) {
        // Tens and units are checked apart against cyfry: 7 gives cyfry[0] and cyfry[7].
        assertEquals(ammo, garand_ammo);
        assertEquals(cyfry[ammo / 10], digit(iv_cyfra_dziesiatek_garand));
        assertEquals(cyfry[ammo % 10], digit(iv_cyfra_jednosci_garand));
    }

    void swipe(int id, int dx, int dy) {
        AppTestSupport.swipe(a.findViewById(id), dx, dy);
    }

    @Test
    public void triggerFiresAndTheRodCyclesForTheNextShot() {
        assertEquals(Color.rgb(120, 72, 32), px(0.80f, 0.40f));
        // After one shot the count is 7 and a yellow pixel shows at the left edge; once
        // strzal_garand clears it is transparent and przeladowany_garand is false, so the next tap
        // fires nothing and only toasts.
        tap(R.id.layout_spust_garand);
        counter(7);
        near(Color.rgb(255, 200, 40), px(0.04f, 0.37f));
        AppTestSupport.waitUntil(() -> !strzal_garand);
        assertFalse(przeladowany_garand);
        assertEquals(0, Color.alpha(px(0.04f, 0.37f)));
        tap(R.id.layout_spust_garand);
        counter(7);
        assertEquals("Swipe right on operating rod to reload", ShadowToast.getTextOfLatestToast());
        // Collected from here on, so the release check covers the players made by the rod swipe
        // and the shot after it.
        List<MediaPlayer> made = AppTestSupport.playersMade();
        swipe(R.id.layout_zamek_garand, 1, 0);
        assertTrue(przeladowanie_garand_faza1);
        assertEquals(1, MyView_GARAND_luska.luski.size());
        assertFalse(luska_pelna_garand);
        int rod = Color.rgb(150, 150, 190);
        // Drawing while the first rod phase holds records the rod colour's rightmost x, which must
        // pass 0.57 of the width; at rest it must be back at 0.53, within 1 px.
        assertTrue(sweep(() -> przeladowanie_garand_faza1, rod, 0.395f)[1] > 0.57f * myView_garand.getWidth());
        assertTrue(przeladowany_garand);
        assertEquals(Math.round(0.53f * myView_garand.getWidth()), sweep(() -> false, rod, 0.395f)[1], 1);
        assertFalse(strzal_blok_garand);
        assertFalse(hint_pump1_garand);
        tap(R.id.layout_spust_garand);
        counter(6);
        AppTestSupport.waitUntil(() -> !luska_leci_garand);
        assertTrue(MyView_GARAND_luska.luski.isEmpty());
        AppTestSupport.assertAllReleased(made);
    }

    @Test
    public void lastRoundThrowsTheClipAndANewClipLoadsEightRounds() {
        // With one round the shot empties the rifle; the rod swipe then throws the clip as well,
        // and the test waits for loading to begin.
        garand_ammo = 1;
        tap(R.id.layout_spust_garand);
        counter(0);
        AppTestSupport.waitUntil(() -> !strzal_garand);
        assertEquals(Color.rgb(144, 164, 174), px(0.61f, 0.32f));
        swipe(R.id.layout_zamek_garand, 1, 0);
        assertTrue(clip_leci);
        assertEquals(1, MyView_GARAND_clip.clipy.size());
        AppTestSupport.waitUntil(() -> ladowanie_garand);
        assertTrue(procedura_ladowania1_garand);
        assertFalse(przeladowany_garand);
        // While procedura_ladowania1_garand holds, a left rod swipe and the trigger are each
        // refused with their own toast.
        swipe(R.id.layout_zamek_garand, -1, 0);
        assertEquals("First insert the clip in the chamber", ShadowToast.getTextOfLatestToast());
        tap(R.id.layout_spust_garand);
        assertEquals("First, finish the weapon loading procedure", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitUntil(() -> !clip_leci);
        assertTrue(MyView_GARAND_clip.clipy.isEmpty());
        AppTestSupport.waitUntil(() -> !luska_leci_garand);
        assertFalse(luska_leci_garand);
        assertEquals(Color.rgb(120, 72, 32), px(0.61f, 0.40f));
        // Two separate down swipes on the magazine area: the first only starts the second loading
        // step and leaves the count at 0, the second sets it to 8.
        swipe(R.id.layout_magazynek_garand, 0, 1);
        AppTestSupport.waitUntil(() -> procedura_ladowania2_garand);
        assertFalse(ladowanie1_garand);
        counter(0);
        swipe(R.id.layout_magazynek_garand, 0, 1);
        counter(8);
        AppTestSupport.waitUntil(() -> !ladowanie2_garand);
        assertEquals(Color.rgb(144, 164, 174), px(0.61f, 0.40f));
        // Loading alone does not ready a shot: the trigger asks for a left rod swipe, and only
        // after it does a shot take the count to 7.
        tap(R.id.layout_spust_garand);
        assertEquals("Swipe left on operating rod to reload", ShadowToast.getTextOfLatestToast());
        swipe(R.id.layout_zamek_garand, -1, 0);
        AppTestSupport.waitUntil(() -> przeladowany_garand);
        assertFalse(ladowanie_garand);
        tap(R.id.layout_spust_garand);
        counter(7);
    }

    @Test
    public void bayonetFitsWithItsHologramAndAShakeStabsOnce() {
        tap(R.id.equip_garand);
        AppTestSupport.waitUntil(() -> vf_garand_equip.getDisplayedChild() == 1);
        tap(R.id.equip_bagnet_garand);
        assertTrue(garand_bagnet);
        assertTrue(hologram_garand);
        near(Color.rgb(0, 220, 255), px(0.50f, 0.68f));
        assertEquals(Color.rgb(200, 40, 200), px(0.05f, 0.405f));
        tap(R.id.layout_spust_garand);
        assertEquals("First remove the bayonet", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion proves the second trigger made a new toast, not that the
        // first one is still the latest.
        ShadowToast.reset();
        tap(R.id.layout_spust2_garand);
        assertEquals("First remove the bayonet", ShadowToast.getTextOfLatestToast());
        counter(8);
        // The shake ends the hologram and starts one stab; drawing while it runs must take the
        // blade colour left of 0.02 of the width, and at rest it is back at 0.05.
        shake();
        assertFalse(hologram_garand);
        assertTrue(bagnet_stab_garand);
        int blade = Color.rgb(200, 40, 200);
        assertTrue(sweep(() -> bagnet_stab_garand, blade, 0.405f)[0] < 0.02f * myView_garand.getWidth());
        assertEquals(blade, px(0.05f, 0.405f));
        tap(R.id.equip_bagnet_garand);
        assertFalse(garand_bagnet);
        assertEquals(0, Color.alpha(px(0.05f, 0.405f)));
    }

    @Test
    public void settingsResizeAndSpeedUpAndInstructionsOpen() {
        tap(R.id.options_garand);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Settings_Dialog_GARAND);
        Settings_Dialog_GARAND d = (Settings_Dialog_GARAND) ShadowDialog.getLatestDialog();
        assertEquals("100%", d.scale_tv.getText().toString());
        // One scale_minus takes 100 to 90: layout80 becomes round(calculatedWidth * 0.9), e.g. 720
        // to 648, and the wait lets layout give the view that width.
        d.scale_minus.performClick();
        assertEquals(90, s_garand);
        assertEquals(Math.round(calculatedWidth * 0.9f), layout80.getLayoutParams().width);
        assertEquals(0.9f, MyView_GARAND.scala, 0.001f);
        AppTestSupport.waitUntil(() -> myView_garand.getWidth() == MyView_GARAND.wi);
        // speed_plus takes szybkosc_dzialania from 10 to 8, and krok_zamek becomes its reciprocal,
        // 1/8.
        d.speed_plus.performClick();
        assertEquals(8, MyView_GARAND.szybkosc_dzialania);
        assertEquals(1f / 8, MyView_GARAND.krok_zamek, 0.0001f);
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        d.volume_plus.performClick();
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        d.findViewById(R.id.button_close).performClick();
        assertFalse(d.isShowing());
        tap(R.id.instrukcja_garand);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Instrukcja_Dialog_GARAND);
        Instrukcja_Dialog_GARAND ins = (Instrukcja_Dialog_GARAND) ShadowDialog.getLatestDialog();
        assertTrue(ins.isShowing());
        Instrukcja_Dialog_GARAND.instrukcja.performClick();
        assertFalse(ins.isShowing());
    }

    @Test
    public void bayonetIsRefusedWhileLoadingAndTheRodWhileFitted() {
        // Flags are set directly to reach both states without playing their animations.
        garand_bagnet = true;
        swipe(R.id.layout_zamek_garand, 1, 0);
        assertEquals("First remove the bayonet", ShadowToast.getTextOfLatestToast());
        assertFalse(przeladowanie_garand_faza1);
        garand_bagnet = false;
        ladowanie_garand = true;
        tap(R.id.equip_bagnet_garand);
        assertEquals("First, finish the weapon loading procedure", ShadowToast.getTextOfLatestToast());
        assertFalse(garand_bagnet);
    }

    void shake() {
        SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 4; i++) {
            // i % 2 * 30 gives 0, 30, 0, 30 on every axis, with 120 ms of real time between
            // readings; an interrupt is flagged again rather than lost.
            float v = i % 2 * 30f;
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[] {v, v, v}).build());
            try {
                Thread.sleep(120);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
