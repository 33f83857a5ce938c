/*
 * Loads the lock-button bitmap, scales it and draws it through a Matrix at a fixed fraction of the
 * view size, tilted 30 degrees when the power flag is true. The scaled size is saved to
 * GunsAnimatedWeaponsActivity so later constructions reuse it, and change rebuilds the same
 * placement for a new flag.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada {

	/**
	 * Static, so each construction replaces the size and the bitmap for every instance.
	 */
	static float width;
	static float height;
	static Context context;
	static Bitmap blokada;
	Matrix matrix = new Matrix();
	int zap_wprzy;
	static int zap_hprzy;
	static int hprzy;
	static int wprzy; 
	static boolean power_button;
	
	public Blokada(float wi,float he, Context c, boolean power_button) {	
		width = wi;
		height = he;
		context = c;	
		
		zap_wprzy = 0;

		blokada = BitmapFactory.decodeResource(c.getResources(), R.drawable.blokada_przyc);
		
		// On the first build the decoded bitmap size is scaled. After that, the scaled size stored in
		// the activity is reused.
		if(GunsAnimatedWeaponsActivity.blokada_width==0){
			wprzy = Math.round(blokada.getWidth() * MyView.width_ratio);
			hprzy = Math.round(blokada.getHeight() * MyView.height_ratio);
		}
		// The branch above leaves blokada_width unchanged, so exactly one of the two size sources
		// is used.
		if(GunsAnimatedWeaponsActivity.blokada_width!=0){
			wprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_width);
			hprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_height);	        		
		}
		
		
		blokada = Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
		
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.6716666f, MyView.odleglosc_od_gory+height*0.28125f);
			// The rotation is applied in the bitmap's own coordinates, about its bottom-right
			// corner, before the move; with a 600x800 view the translation alone puts the top-left
			// at about x 403, y 225 plus the top offset.
			matrix.preRotate(30, blokada.getWidth(), blokada.getHeight());
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.6716666f, MyView.odleglosc_od_gory+height*0.28125f);
		}
		
		GunsAnimatedWeaponsActivity.blokada_width = blokada.getWidth();
		GunsAnimatedWeaponsActivity.blokada_height = blokada.getHeight();
			
	}	
	
	
	void change(boolean power_button){
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.6716666f, MyView.odleglosc_od_gory+height*0.28125f);
			matrix.preRotate(30, blokada.getWidth(), blokada.getHeight());
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.6716666f, MyView.odleglosc_od_gory+height*0.28125f);
		}
		
	}
	
	
	
	public void draw(Canvas canvas) {
		canvas.drawBitmap(blokada, matrix, null);
	}
	
	float getWidth(){
		return blokada.getWidth();
	}
	
	float getHeight(){
		return blokada.getHeight();
	}
}
