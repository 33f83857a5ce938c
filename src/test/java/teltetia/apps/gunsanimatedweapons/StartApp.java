package teltetia.apps.gunsanimatedweapons;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowView;

/**
 * Starts the app in Robolectric as a device would: `mvn -q test -Dtest=StartApp`.
 * Writes the window to target/screen.png and prints which vf_ekran child is showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Launches the activity and runs the main looper until the curtain has risen. */
    static GunsAnimatedWeaponsActivity launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShadowView.setUseRealDrawTraversals(true);
        GunsAnimatedWeaponsActivity activity = Robolectric.setupActivity(GunsAnimatedWeaponsActivity.class);
        long end = System.currentTimeMillis() + 15000;
        while (!GunsAnimatedWeaponsActivity.menu_widac && System.currentTimeMillis() < end) {
            idle(50);
        }
        return activity;
    }

    /** Lets background threads run for a moment, then runs the main looper's due work and frames. */
    static void idle(long millis) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void tearDown() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    @Test
    public void start() throws Exception {
        writeScreen(launch());
        System.out.println("vf_ekran shows child " + GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
    }

    static void writeScreen(GunsAnimatedWeaponsActivity activity) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
