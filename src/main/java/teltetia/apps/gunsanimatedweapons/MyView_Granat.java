package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the weapon screen's gun from the activity's static state.
 */
public class MyView_Granat extends ImageView {
	static float width2 = 0;
	static float height2 = 0;
	static float odleglosc_od_gory = 0;
	static int granat_speed_settings = 1;
	static int granat_speed = 4;
	static Matrix matrix_dzwignia = new Matrix();
	static float dzwignia_v = 0;
	static float zawleczka_x = 0;
	static float pozycja_zawleczki = 0;
	static int etap_wybuchu = 0;
	static int ogien_aplha = 50;
	static int biel_alpha = 0;
	static Context ctx;

	public MyView_Granat(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	static void init() {
	}

	static void scale_change(boolean up) {
	}

	static void speed_change() {
	}
}
