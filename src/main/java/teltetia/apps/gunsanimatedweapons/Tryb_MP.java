/*
 * Draws the MP mode switch bitmap. The constructor decodes and scales it, stores the scaled size
 * in GunsAnimatedWeaponsActivity, and builds a matrix that places it at fixed fractions of the
 * screen below MyView_MP.odleglosc_od_gory. rodzaj 0 leaves it unrotated, 1 turns it 45° and 2
 * turns it 95° about the same pivot. change rebuilds the matrix for a new rodzaj without reloading
 * the bitmap. The bitmap, sizes and screen values are static and shared, while the matrix belongs
 * to each instance.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Tryb_MP  {
	Matrix matrix = new Matrix();
	int zap_wprzy = 0;
	static int zap_hprzy;
	static float height;
	static float width;
	static Bitmap tryb_mp;
	static Context context;
	static boolean power_button;
	static int wprzy;
	static int hprzy;
	
	public Tryb_MP(float screenw, float screenh, Context cont, int rodzaj){
		width = screenw;
		height = screenh;
		context = cont;
		
		
		tryb_mp = BitmapFactory.decodeResource(cont.getResources(), R.drawable.tryb_mp);
		
			// A size of 0 means none is stored yet, so the decoded bitmap is scaled. Otherwise the
			// stored scaled size is reused.
			if (GunsAnimatedWeaponsActivity.tryb_mp_width == 0) {
				// Example: a 120 px wide image with width_ratio 1.5 gives wprzy 180.
				wprzy = Math.round(tryb_mp.getWidth() * MyView_MP.width_ratio);
				hprzy = Math.round(tryb_mp.getHeight() * MyView_MP.height_ratio);
			} else {
				wprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_mp_width);
				hprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_mp_height);
			}
			
			// The scaled copy replaces the decoded bitmap in the shared field used by draw and the
			// getters.
			tryb_mp = Bitmap.createScaledBitmap(tryb_mp, wprzy, hprzy, true);

			
			if (rodzaj == 1) { //zmien tryb - obrot 
				matrix.reset();
				// Example: on a 480 px wide screen, x is about 341.2.
				float x = width * 0.710833f;
				float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
				matrix.postTranslate(x, y);
				// The pivot is a fixed fraction of the scaled size, so every angle turns about the
				// same point on the bitmap. preRotate applies the turn before the translation, so
				// the turned bitmap is still placed at (x, y).
				float px = wprzy * 0.3015873f;
				float py = hprzy * 0.603773f;
				matrix.preRotate(45, px, py);
			}
			else if (rodzaj == 0) //pozycja poczatkowa
			{
				matrix.reset();
				float x = width * 0.710833f;
				float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
				matrix.postTranslate(x, y);
				}
			else if (rodzaj == 2) //pozycja zlikwidowana
			{
				matrix.reset();
				float x = width * 0.710833f;
				float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
				matrix.postTranslate(x, y);
				float px = wprzy * 0.3015873f;
				float py = hprzy * 0.603773f;
				// Same pivot as rodzaj 1, but turned 95° instead of 45°.
				matrix.preRotate(95, px, py);				
				
				}

			// Later instances read this size and skip the ratio-based scaling.
			GunsAnimatedWeaponsActivity.tryb_mp_width = tryb_mp.getWidth();
			GunsAnimatedWeaponsActivity.tryb_mp_height = tryb_mp.getHeight();
	}
	
	/**
	 * Any rodzaj other than 0, 1 or 2 leaves the current matrix untouched.
	 */
	void change(int rodzaj){ 
		if (rodzaj == 1) { //zmien tryb - obrot 
			matrix.reset();
			float x = width * 0.710833f;
			float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
			matrix.postTranslate(x, y);
			float px = wprzy * 0.3015873f;
			float py = hprzy * 0.603773f;
			matrix.preRotate(45, px, py);
		}
		else if (rodzaj == 0) { //pozycja poczatkowa
			matrix.reset();
			float x = width * 0.710833f;
			float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
			matrix.postTranslate(x, y);
			}
		else if (rodzaj == 2) {//pozycja zlikwidowana
			matrix.reset();
			float x = width * 0.710833f;
			float y = MyView_MP.odleglosc_od_gory + (height * 0.425f);
			matrix.postTranslate(x, y);
			float px = wprzy * 0.3015873f;
			float py = hprzy * 0.603773f;
			matrix.preRotate(95, px, py);				
			
			}
	}
	
	
	
	public void draw(Canvas canvas) {
		canvas.drawBitmap(tryb_mp, matrix, null);
	}

	
	/**
	 * Returns the scaled size shared by all instances.
	 */
	float getWidth() {
		return tryb_mp.getWidth();
		}
	
	float getHeight() {
		return tryb_mp.getHeight();
		}
	
}
