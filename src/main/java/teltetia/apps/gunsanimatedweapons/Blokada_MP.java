/*
 * Loads the MP lock-button bitmap, scales it and draws it through a Matrix at a fixed fraction of
 * the view size, upright when the power flag is true and turned -35 degrees when it is false. The
 * scaled size is saved to GunsAnimatedWeaponsActivity so later constructions reuse it, and change
 * rebuilds the placement for a new flag.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada_MP {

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
	
	public Blokada_MP(float wi,float he, Context c, boolean power_button) {	
		width = wi;
		height = he;
		context = c;	
		
		zap_wprzy = 0;

		blokada = BitmapFactory.decodeResource(c.getResources(), R.drawable.blokada_mp);
		
		// The first build scales the decoded size. Later builds reuse the stored scaled size.
		if(GunsAnimatedWeaponsActivity.blokada_mp_width==0){
			wprzy = Math.round(blokada.getWidth() * MyView_MP.width_ratio);
			hprzy = Math.round(blokada.getHeight() * MyView_MP.height_ratio);
		}
		// The branch above leaves blokada_mp_width unchanged, so exactly one of the two size
		// sources is used.
		if(GunsAnimatedWeaponsActivity.blokada_mp_width!=0){
			wprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_mp_width);
			hprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_mp_height);	        		
		}
		
		
		blokada = Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
		
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.59f, MyView_MP.odleglosc_od_gory+height*0.4375f);
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.59f, MyView_MP.odleglosc_od_gory+height*0.4375f);
			// The pivot is a fixed fraction of the scaled size: a 46x78 button turns about the
			// point (32, 38) within itself.
			matrix.preRotate(-35, wprzy*0.6956521f, hprzy*0.4871794f);
		}
		
		// Saved after scaling, so the next construction rescales the fresh bitmap to this same
		// size.
		GunsAnimatedWeaponsActivity.blokada_mp_width = blokada.getWidth();
		GunsAnimatedWeaponsActivity.blokada_mp_height = blokada.getHeight();
		
	}
	
	
	void change(boolean power_button){
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.59f, MyView_MP.odleglosc_od_gory+height*0.4375f);
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.59f, MyView_MP.odleglosc_od_gory+height*0.4375f);
			matrix.preRotate(-35, wprzy*0.6956521f, hprzy*0.4871794f);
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
