package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the weapon screen's gun from the activity's static state.
 */
public class MyView_MAGNUM extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static float width2 = 0;
	static float height2 = 0;
	static float width_ratio = 1;
	static float height_ratio = 1;
	static int szybkosc_strzalu = 1;
	static int szybkosc = 10;
	static int spust_obrot = 10;
	static int szybkosc_lusek = 20;
	static int szybkosc_magazynka = 20;
	static List<Luska_MAGNUM> luski = new ArrayList<Luska_MAGNUM>();
	static MediaPlayer media_luski;
	static MediaPlayer mp_bebenek_zamknij;
	static Matrix matrix_zamek = new Matrix();
	static float zamek_kat = 0;
	static float przycisk_laser_x = 0;
	static float przycisk_laser_dist = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	public MyView_MAGNUM(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	static void init() {
	}

	static void scale_change(boolean up) {
	}

	static void speed_change() {
	}

	static void prepare_hologram(int which) {
	}

	static void unload_hologram() {
	}
}
