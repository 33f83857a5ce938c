package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the app as a person would: launch as StartApp does, pick a weapon, tap, hold and swipe.
 * The app keeps its state in static fields, which outlive one test: start() puts the curtain back
 * at its launch state first.
 */
class AppTestSupport {

    static GunsAnimatedWeaponsActivity start() {
        GunsAnimatedWeaponsActivity.program_dzialal = false;
        GunsAnimatedWeaponsActivity.menu_widac = false;
        GunsAnimatedWeaponsActivity.kurtyna_w_gore = false;
        GunsAnimatedWeaponsActivity.kurtyna_dol_gora = false;
        GunsAnimatedWeaponsActivity.kurtyna_w_dol = false;
        GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = true;
        GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = false;
        MyView_kurtyna.zmiana_ekranu = false;
        GunsAnimatedWeaponsActivity activity = StartApp.launch();
        assertTrue("the curtain rises", GunsAnimatedWeaponsActivity.menu_widac);
        return activity;
    }

    /** Picks weapon screen 1..10 from the menu and waits until the curtain is up again. */
    static void pick(GunsAnimatedWeaponsActivity activity, int screen) {
        GunsAnimatedWeaponsActivity.vf_wybor_broni.setDisplayedChild(screen - 1);
        GunsAnimatedWeaponsActivity.vf_wybor_broni.getChildAt(screen - 1).performClick();
        waitForCurtain();
        assertTrue(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild() == screen);
    }

    static void waitForCurtain() {
        waitUntil(() -> !GunsAnimatedWeaponsActivity.kurtyna_dol_gora && !GunsAnimatedWeaponsActivity.kurtyna_leci);
    }

    /** Runs the main looper (and lets background threads run) until the condition holds, 15 s at most. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            StartApp.idle(50);
        }
    }

    /** From now on, every media player the app makes is added to the list. */
    static List<MediaPlayer> playersMade() {
        List<MediaPlayer> made = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        return made;
    }

    /** Lets the sounds play out, then checks that each player made has been released. */
    static void assertAllReleased(List<MediaPlayer> made) {
        StartApp.idle(300);
        for (MediaPlayer player : made)
            assertEquals("each player made is released", ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** A press (ACTION_DOWN) through the activity's onTouch, as on the hold-to-fire triggers. */
    static void press(GunsAnimatedWeaponsActivity activity, View view) {
        activity.onTouch(view, event(MotionEvent.ACTION_DOWN, 0, 0));
    }

    static void release(GunsAnimatedWeaponsActivity activity, View view) {
        activity.onTouch(view, event(MotionEvent.ACTION_UP, 0, 0));
    }

    /** A quick fling of 200 px by (dx, dy) direction signs, delivered to the view's touch listener. */
    static void swipe(View view, int dx, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = 250, y = 250;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + dx * 100, y + dy * 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x + dx * 200, y + dy * 200, 0));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
