/*
 * Animates a magazine bitmap that slides down and right out of the gun, swaps to a full image at
 * the bottom and slides back. When it is back in place it completes a reload in the activity's
 * shared static state. The constructor fixes the start point, the scaled size and the per-frame
 * steps. After that, each draw call paints the current position and then moves it, with the two
 * turning points chosen by y alone. draw_steady paints the magazine at rest.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

public class Magazynek {
	
	static Bitmap magazynek;
	static int wprzy, hprzy, width, height;
	float distx=0, disty=(float)0, vy=(float)0, vx=(float)0, y=(float)0, x=(float)0;
	Matrix matrix = new Matrix();
	float odlegloscodgory=(float)0;
	static Context context;
	

	public Magazynek (float wi, float he, float odl, Context c){

		width=Math.round(wi);
		height=Math.round(he);
		wprzy=0;
		hprzy=0;

		x=0;
		y=(float)0;
		
		context=c;
		
		
		odlegloscodgory=odl;
		
		y=height*0.2575f+odlegloscodgory;
		
		
		x=width*0.6566666f;
		
		float r=0;
		matrix.reset();
		matrix.postTranslate(wi*0.8425f, he*0.245f+odlegloscodgory);
		matrix.preRotate(r-65f, (float)MyView.kurek.getWidth()*0.1818181f, (float)MyView.kurek.getHeight()*0.873239f);
		
		magazynek=BitmapFactory.decodeResource(c.getResources(),R.drawable.empty_mag_przy);
		
		// Zero means no size is cached yet, so the decoded bitmap's own size is scaled; otherwise the
		// cached scaled size is reused.
		if (GunsAnimatedWeaponsActivity.magazynek_width==0){
			// The size is scaled by MyView's ratios on first use. Later instances reuse the stored
			// size, so the empty and full bitmaps always match.
			wprzy=Math.round((float)(magazynek.getWidth())*MyView.width_ratio);
			hprzy=Math.round((float)(magazynek.getHeight())*MyView.height_ratio);
		}
		else{
			wprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_width);
			hprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_height);
		}
		magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
		GunsAnimatedWeaponsActivity.magazynek_width=magazynek.getWidth();
		GunsAnimatedWeaponsActivity.magazynek_height=magazynek.getHeight();
		// disty is the start y plus one full height, so the magazine travels exactly height pixels
		// each way. For example, with height 800 and odl 0, the start is 206, disty is 1006, and
		// vy is 10.06 when szybkosc_magazynka is 0, which takes about 80 frames down.
		disty=height+odl+(height*0.2575f);
		distx=width*(MyView.wyjazd_magazynka+0.28f);
		
		// Both steps share one divisor, so the path is a straight diagonal, and the return trip
		// retraces it.
		vx=distx/(MyView.szybkosc_magazynka+100);
		vy=disty/(MyView.szybkosc_magazynka+100);
				
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(magazynek, x, y, null);
		
		    y+=vy;
		    x+=vx;
		    
		    // The empty magazine slides out, turns full at the bottom and comes back to reload the gun
		    if ((y>=disty)){
		    	vx=vx*(-1);
		    	vy=vy*(-1);
		    	// The full bitmap is scaled to the same wprzy by hprzy, so the swap keeps its
		    	// drawn size.
		    	magazynek=BitmapFactory.decodeResource(context.getResources(),R.drawable.full_mag_przy);
				magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
		    }
		    else if (y<=height*0.2575f+odlegloscodgory){
		    	vx=vx*(-1);
		    	vy=vy*(-1);
		    	// Snapping to the exact start removes any overshoot. Reversing the speeds again
		    	// leaves them pointing down for the next reload.
		    	x=width*0.6566666f;
				y=height*0.2575f+odlegloscodgory;
				magazynek=BitmapFactory.decodeResource(context.getResources(),R.drawable.empty_mag_przy);
				magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
				MyView.pozycja_zamka=0;
				GunsAnimatedWeaponsActivity.strzal_blok=false;
				// The ammo is refilled to the maximum, and the reload and firing flags are
				// cleared.
				GunsAnimatedWeaponsActivity.pistol_ammo=GunsAnimatedWeaponsActivity.pistol_max_ammo;
				GunsAnimatedWeaponsActivity.mag_wlozony=true;
				GunsAnimatedWeaponsActivity.mag_change=false;
				GunsAnimatedWeaponsActivity.przeladowany=false;
				MediaPlayer mediaPlayer=MediaPlayer.create(context, R.raw.mag_in);
				mediaPlayer.start();
				// The player releases itself once the sound ends, so nothing else needs to hold
				// it.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		            @Override
		            public void onCompletion(MediaPlayer mp) {
		                mp.release();
		            }
		        });
				GunsAnimatedWeaponsActivity.alfy[0]=0;
				GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci, 
						GunsAnimatedWeaponsActivity.pistol_ammo, GunsAnimatedWeaponsActivity.iv_licznik_czerwony, GunsAnimatedWeaponsActivity.pistol_max_ammo, 0);
				// The interstitial calls and the reload counter run once for each completed
				// reload, after the ammo display has been updated.
				GunsAnimatedWeaponsActivity.showInterstitial_reload();
				GunsAnimatedWeaponsActivity.licznik_inter_reload++;
				GunsAnimatedWeaponsActivity.requestNewInterstitial();
		    }
	
	}
	
	public void draw_steady(Canvas canvas){
		// Draws the magazine at its start point. The vertical offset is read from
		// MyView.odleglosc_od_gory at call time, not from the value stored here.
		canvas.drawBitmap(magazynek, (float)width*0.6566666f, (float)height*0.2575f+MyView.odleglosc_od_gory, null);
	}	
}
