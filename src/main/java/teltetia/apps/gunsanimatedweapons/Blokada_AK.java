/*
 * Loads the AK lock-button bitmap, scales it and draws it through a Matrix at a fixed fraction of
 * the view size. Unlike Blokada it stays upright when the power flag is true and turns -52 degrees
 * when it is false. The scaled size is saved to GunsAnimatedWeaponsActivity so later constructions
 * reuse it, and change rebuilds the placement for a new flag.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada_AK {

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
	
	public Blokada_AK(float wi,float he, Context c, boolean power_button) {	
		width = wi;
		height = he;
		context = c;	
		
		zap_wprzy = 0;

		blokada = BitmapFactory.decodeResource(c.getResources(), R.drawable.blokada_ak);
		
		// The first build scales the decoded size. Later builds reuse the stored scaled size.
		if(GunsAnimatedWeaponsActivity.blokada_ak_width==0){
			wprzy = Math.round(blokada.getWidth() * MyView_AK.width_ratio);
			hprzy = Math.round(blokada.getHeight() * MyView_AK.height_ratio);
		}
		if(GunsAnimatedWeaponsActivity.blokada_ak_width!=0){
			wprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_ak_width);
			hprzy = Math.round(GunsAnimatedWeaponsActivity.blokada_ak_height);	        		
		}
		
		
		blokada = Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
		
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.5625f, MyView_AK.odleglosc_od_gory+height*0.33125f);
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.5625f, MyView_AK.odleglosc_od_gory+height*0.33125f);
			// The pivot is a fixed fraction of the scaled size held in wprzy and hprzy, so a
			// 90x126 button turns about the point (40, 26) within itself.
			matrix.preRotate(-52, wprzy*0.444444f, hprzy*0.20634f);
		}
		
		GunsAnimatedWeaponsActivity.blokada_ak_width = blokada.getWidth();
		GunsAnimatedWeaponsActivity.blokada_ak_height = blokada.getHeight();
		
	}
	
	
	void change(boolean power_button){
		if(power_button){
			matrix.reset();
			matrix.postTranslate(width*0.5625f, MyView_AK.odleglosc_od_gory+height*0.33125f);
		}else if(!power_button){
			matrix.reset();
			matrix.postTranslate(width*0.5625f, MyView_AK.odleglosc_od_gory+height*0.33125f);
			// Uses the static wprzy and hprzy, which hold the size set by the latest construction.
			matrix.preRotate(-52, wprzy*0.444444f, hprzy*0.20634f);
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
