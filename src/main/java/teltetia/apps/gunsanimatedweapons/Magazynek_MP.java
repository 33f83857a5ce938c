/*
 * Animates the MP magazine swap. Each draw call paints the scaled bitmap and moves it by vx and
 * vy, dropping it down-left from its rest spot until y reaches disty, where it turns back with the
 * full-magazine image. It then climbs until it gets back to the rest height, snaps to the rest
 * spot, reloads mp ammo, resets the reload flags, plays the insertion sound and refreshes counter
 * slot 1. Screen size, bitmap and context are static and shared by every instance.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

public class Magazynek_MP {
	
	float distx=0;
	float disty=0;
	float vy=0;
	float vx=0;
	static int width;
	static int height;
	static int wprzy;
	static int hprzy;
	float y=0;
	float x=0;
	Matrix matrix = new Matrix();
	static Bitmap magazynek;
	static  Context context;
	float odlegloscodgory=0;
	
	public Magazynek_MP(float width2, float height2, float odlegloscod_gory,Context context2) {
		width=Math.round(width2);
		height=Math.round(height2);
		wprzy=0;
		hprzy=0;
		x=0;
		y=0;
		context=context2;
		odlegloscodgory=odlegloscod_gory;		
		y=height*0.4225f+odlegloscodgory;
		x=width*0.41416666f;
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_empty_mp);
			 // A zero cached width means scale from the drawable. Otherwise the size the previous
			 // instance cached is already scaled and is reused.
			 if(GunsAnimatedWeaponsActivity.magazynek_mp_width==0)
			 {
				 wprzy=Math.round((float) magazynek.getWidth()*MyView_MP.width_ratio);
				 hprzy=Math.round((float) magazynek.getHeight()*MyView_MP.height_ratio);
			 }
			 else
			 {
				 wprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_mp_width);
				 hprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_mp_height);
			 }
		 		 
			 magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
			 GunsAnimatedWeaponsActivity.magazynek_mp_width=magazynek.getWidth();
			 GunsAnimatedWeaponsActivity.magazynek_mp_height=magazynek.getHeight();
		
		// The horizontal drift grows with MyView_MP.wyjazd_magazynka on top of a quarter of the
		// width.
		distx=width*(0.25f+MyView_MP.wyjazd_magazynka);
		// disty is the rest y plus one screen height, so with height 1000 and no offset the
		// magazine falls from 422.5 to 1422.5.
		disty=height+odlegloscodgory+height*0.4225f;
			
				// Both speeds divide by the same frame count, so the drop and the return each take
				// about szybkosc_magazynka+120 frames. For height 1000 and speed 0, vy is 1000/120
				// ≈ 8.3 px a frame.
				vx=-distx/(MyView_MP.szybkosc_magazynka+120);			
				vy=disty/(MyView_MP.szybkosc_magazynka+120);							
				
	}

	public void draw(Canvas canvas)
	{	
				
			
		canvas.drawBitmap(magazynek, x, y, null);
		y=y+vy;
		x=x+vx;
		
		// At the lowest point both velocities flip and the full image replaces the empty one at
		// the cached size.
		if(y>=disty)//odbicie
		{
			vx=vx*(-1f);
			vy=vy*(-1f);
			
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_full_mp);
			
			magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
			
				
		}
		else if(y<=height*0.4225f+odlegloscodgory)//magazynek wrocil na miejsce
		{
			vx=vx*(-1f);
			vy=vy*(-1f);
			x=width*0.41416666f;
			y=height*0.4225f+odlegloscodgory;
			
			magazynek=BitmapFactory.decodeResource(context.getResources(),
					  R.drawable.mag_empty_mp);
			magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
					
			// These assignments end the reload, and ammo returns to mp_max_ammo before the counter
			// is redrawn.
			MyView_MP.pozycja_zamka=0;
			GunsAnimatedWeaponsActivity.strzal_blok_mp=false;
			GunsAnimatedWeaponsActivity.mp_ammo=GunsAnimatedWeaponsActivity.mp_max_ammo;
			GunsAnimatedWeaponsActivity.mag_wlozony_mp=true;
			GunsAnimatedWeaponsActivity.mag_change_mp=false;					
			GunsAnimatedWeaponsActivity.przeladowany_mp=false;
			
			
			// The player releases itself when the sound ends.
			MediaPlayer mp=MediaPlayer.create(context,R.raw.mag_in); 
	 		 mp.start(); 
	 		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	 		    public void onCompletion(MediaPlayer mp) {
	 		       mp.release();
	 		    }
	 		});
			
			GunsAnimatedWeaponsActivity.alfy[1]=0;
						
			GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_mp,GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_mp,GunsAnimatedWeaponsActivity.mp_ammo,GunsAnimatedWeaponsActivity.iv_licznik_czerwony_mp,GunsAnimatedWeaponsActivity.mp_max_ammo,1);
			GunsAnimatedWeaponsActivity.showInterstitial_reload();
    		GunsAnimatedWeaponsActivity.licznik_inter_reload++;
    		GunsAnimatedWeaponsActivity.requestNewInterstitial();
		}
		
	
	}
	
	/**
	 * Paints the magazine at the rest spot without moving it. The vertical offset comes from
	 * MyView_MP.odleglosc_od_gory, not from this instance's stored offset.
	 */
	public void draw_steady(Canvas canvas)
	{
			canvas.drawBitmap(magazynek, width*0.41416666f, height*0.4225f+MyView_MP.odleglosc_od_gory, null);
	}
	
}
