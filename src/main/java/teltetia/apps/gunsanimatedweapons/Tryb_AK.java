/*
 * Draws the AK fire-mode switch bitmap. The constructor decodes and scales it, stores the scaled
 * size in GunsAnimatedWeaponsActivity, and builds a matrix that places it at fixed fractions of
 * the screen below MyView_AK.odleglosc_od_gory. rodzaj 1 adds a -8° rotation and rodzaj 0 does
 * not; change rebuilds the matrix for a new rodzaj. The bitmap, sizes and screen values are static
 * and shared across instances, while each instance has its own matrix.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Tryb_AK  {
	Matrix matrix = new Matrix();
	int zap_wprzy = 0;
	static int zap_hprzy;
	static float height;
	static float width;
	static Bitmap tryb_ak;
	static Context context;
	static boolean power_button;
	static int wprzy;
	static int hprzy;
	
	public Tryb_AK(float screenw, float screenh, Context cont, int rodzaj){
		width = screenw;
		height = screenh;
		context = cont;
		
		
		tryb_ak = BitmapFactory.decodeResource(cont.getResources(), R.drawable.tryb_ak);
		
			// A size of 0 means none is stored yet, so the decoded bitmap is scaled. Otherwise the
			// stored scaled size below is reused.
			if (GunsAnimatedWeaponsActivity.tryb_ak_width == 0) {
				// Example: a 200 px wide image with width_ratio 0.5 gives wprzy 100.
				wprzy = Math.round(tryb_ak.getWidth() * MyView_AK.width_ratio);
				hprzy = Math.round(tryb_ak.getHeight() * MyView_AK.height_ratio);
			} else {
				wprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_ak_width);
				hprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_ak_height);
			}
			
			// The scaled copy replaces the decoded bitmap in the shared field that draw and the
			// getters use.
			tryb_ak = Bitmap.createScaledBitmap(tryb_ak, wprzy, hprzy, true);

			
			if (rodzaj == 1) { //zmien tryb - obrót 
				matrix.reset();
				float x = width * 0.75f;
				// Example: on a 480 px wide screen, x is 360.
				float y = MyView_AK.odleglosc_od_gory + (height * 0.40375f);
				matrix.postTranslate(x, y);
				// The pivot is a fixed fraction of the scaled size, so the switch turns about the
				// same spot on the bitmap at any scale. preRotate applies this rotation before the
				// translation.
				float px = wprzy * 0.907317f;
				float py = hprzy * 0.628571f;
				matrix.preRotate(-8, px, py);
			}
			else if (rodzaj == 0) //pozycja poczatkowa
			{
				matrix.reset();
				float x = width * 0.75f;
				float y = MyView_AK.odleglosc_od_gory + (height * 0.40375f);
				matrix.postTranslate(x, y);
				}

			// Later instances reuse this size instead of rescaling.
			GunsAnimatedWeaponsActivity.tryb_ak_width = tryb_ak.getWidth();
			GunsAnimatedWeaponsActivity.tryb_ak_height = tryb_ak.getHeight();
	}
	
	/**
	 * Any rodzaj other than 0 or 1 leaves the matrix as it was.
	 */
	void change(int rodzaj){ 
		if (rodzaj == 1) { //zmien tryb - obrót 
			matrix.reset();
			float x = width * 0.75f;
			float y = MyView_AK.odleglosc_od_gory + (height * 0.40375f);
			matrix.postTranslate(x, y);
			float px = wprzy * 0.907317f;
			float py = hprzy * 0.628571f;
			matrix.preRotate(-8, px, py);
		}
		else if (rodzaj == 0) //pozycja poczatkowa
		{
			matrix.reset();
			float x = width * 0.75f;
			float y = MyView_AK.odleglosc_od_gory + (height * 0.40375f);
			matrix.postTranslate(x, y);
			}
	}
	
	
	
	public void draw(Canvas canvas) {
		canvas.drawBitmap(tryb_ak, matrix, null);
	}

	
	/**
	 * Returns the scaled size, not the drawable's original size.
	 */
	float getWidth() {
		return tryb_ak.getWidth();
		}
	
	float getHeight() {
		return tryb_ak.getHeight();
		}
}
