/*
 * Animates the MAGNUM reload. Each draw call paints the scaled magazine bitmap and shifts it by
 * vx. The magazine slides left from its rest spot and turns back at distx2 with the empty-magazine
 * image and a sound. It then runs off the right edge, where it resets to the full image, refills
 * magnum ammo, clears the reload flags and updates the counter. The screen size, bitmap and
 * context are static, so the newest instance's values serve every instance and draw_steady.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

public class Magazynek_MAGNUM {
	
	/**
	 * Leftward travel length, turning point and off-screen limit, all as fractions of width. With
	 * width 600 they are 116, 381 and 630, and the start x of 497 minus 116 lands exactly on 381.
	 */
	float distx=0,distx2=0,distx3=0;
	float disty=0;
	float vy=0;
	float vx=0;
	static int width;
	static int height;
	/**
	 * Scaled bitmap size in pixels, kept so that each image swap in draw is scaled to the same
	 * size.
	 */
	static int wprzy;
	static int hprzy;
	float y=0;
	float x=0;
	Matrix matrix = new Matrix();
	static Bitmap magazynek;
	static  Context context;
	float odlegloscodgory=0;
	
	public Magazynek_MAGNUM(float width2, float height2, float odlegloscod_gory, Context context2) {
		width=Math.round(width2);
		height=Math.round(height2);
		wprzy=0;
		hprzy=0;
		x=0;
		y=0;
		context=context2;
		odlegloscodgory=odlegloscod_gory;
		y=height*0.345f+odlegloscodgory;
		x=width*0.8283333f;
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_full_magnum);
			 // A zero cached width means nothing has been scaled yet. Otherwise the size cached by
			 // the previous instance is already scaled and is reused.
			 if(GunsAnimatedWeaponsActivity.magazynek_magnum_width==0)
			 {
				 wprzy=Math.round((float) magazynek.getWidth()*MyView_MAGNUM.width_ratio);
				 hprzy=Math.round((float) magazynek.getHeight()*MyView_MAGNUM.height_ratio);
			 }
			 else
			 {
				 wprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_magnum_width);
				 hprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_magnum_height);
			 }
		 		 
			 magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
			 GunsAnimatedWeaponsActivity.magazynek_magnum_width=magazynek.getWidth();
			 GunsAnimatedWeaponsActivity.magazynek_magnum_height=magazynek.getHeight();
		
		distx=width*0.193333f;
				
		distx2=width*0.635f;
		distx3=width*1.05f;
			
				// Negative so the first move is leftward. Because distx is the gap from the start
				// to the turning point, the outward trip takes about szybkosc_magazynka+30 frames,
				// e.g. 116/30 ≈ 3.87 px a frame when that speed is 0.
				vx=-distx/(MyView_MAGNUM.szybkosc_magazynka+30);
				
				
	}

	public void draw(Canvas canvas)
	{	
				
			
		canvas.drawBitmap(magazynek, x, y, null);
		x=x+vx;
		
		// At the turning point the reversed vx sends the magazine back right, and the empty image
		// replaces the full one at the cached size.
		if(x<=distx2)//odbicie
		{
			vx=vx*(-1f);
									
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_empty_magnum);
			
			magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);

			// The player releases itself when playback ends, so each turn creates and frees its
			// own player.
			MediaPlayer mp=MediaPlayer.create(context,R.raw.gun_select); 
	 		 mp.start(); 
	 		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	 		    public void onCompletion(MediaPlayer mp) {
	 		       mp.release();
	 		    }
	 		});
					
		}
		else if(x>=distx3)//wylecial zza ekranu
		{
			// Flipping vx back to negative and resetting x and y makes the next call start a new
			// leftward trip from the rest spot.
			vx=vx*(-1f);
			
			y=height*0.345f+odlegloscodgory;
			x=width*0.8283333f;
			
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_full_magnum);
			magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
					
			// Once the reload is finished, ammo goes back to the maximum and these flags end the
			// reload state before the counter for slot 5 is refreshed.
			GunsAnimatedWeaponsActivity.magnum_ammo=GunsAnimatedWeaponsActivity.magnum_max_ammo;
			GunsAnimatedWeaponsActivity.bebenek_pusty_magnum=false;	
			GunsAnimatedWeaponsActivity.mag_change_magnum=false;
			GunsAnimatedWeaponsActivity.myView_magnum.postInvalidate();
			GunsAnimatedWeaponsActivity.alfy[5]=0;
					
			
			
			GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_magnum,GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_magnum,GunsAnimatedWeaponsActivity.magnum_ammo,GunsAnimatedWeaponsActivity.iv_licznik_czerwony_magnum,GunsAnimatedWeaponsActivity.magnum_max_ammo,5);
			GunsAnimatedWeaponsActivity.showInterstitial_reload();
    		GunsAnimatedWeaponsActivity.licznik_inter_reload++;
    		GunsAnimatedWeaponsActivity.requestNewInterstitial();
		}
		
	
	}
	
	/**
	 * Paints the magazine at the rest spot without moving it. The vertical offset comes from
	 * MyView_MAGNUM.odleglosc_od_gory rather than this instance's stored offset.
	 */
	public void draw_steady(Canvas canvas)
	{
			canvas.drawBitmap(magazynek, width*0.8283333f, height*0.345f+MyView_MAGNUM.odleglosc_od_gory, null);
	}
	
			
}
