package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the weapon screen's gun from the activity's static state.
 */
public class MyView_MINIGUN extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 5;
	static int szybkosc_lusek = 4;
	static int x = 0;
	static int ogien_aplha = 0;
	static int opoznienie = 0;
	static int opoznienie_all = 0;
	static int obroty = 0;
	static int obroty_tyl = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	public MyView_MINIGUN(Context context, AttributeSet attrs) {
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

	static void lufa_change() {
	}
}
