/*
 * Animates a magazine bitmap that slides down and to the left out of the gun, swaps to a full
 * image at the bottom and slides back. When it is back in place it completes the reload in the
 * activity's shared static state and asks the view to redraw. The constructor fixes the start
 * point, the scaled size and the per-frame steps. Each draw call paints the current position and
 * then moves it, with both turning points chosen by y alone. draw_steady paints the magazine at
 * rest.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

public class Magazynek_AK {
	
	static Bitmap magazynek;
	static int wprzy, hprzy, width, height;
	float distx=0, disty=(float)0, vy=(float)0, vx=(float)0, y=(float)0, x=(float)0;
	Matrix matrix = new Matrix();
	float odlegloscodgory=(float)0;
	static Context context;
	

	public Magazynek_AK (float wi, float he, float odl, Context c){

		width=Math.round(wi);
		height=Math.round(he);
		wprzy=0;
		hprzy=0;

		x=0;
		y=(float)0;
		
		context=c;
		
		
		odlegloscodgory=odl;
		
		y=height*0.4925f+odlegloscodgory;
		
		
		x=width*0.533333f;
		
		magazynek=BitmapFactory.decodeResource(c.getResources(),R.drawable.mag_empty_ak);
		
		// Zero means no size is cached yet, so the decoded bitmap's own size is scaled; otherwise the
		// cached scaled size is reused.
		if (GunsAnimatedWeaponsActivity.magazynek_ak_width==0){
			// The size is scaled by MyView_AK's ratios on first use. Later instances reuse the
			// stored size, so the empty and full bitmaps match.
			wprzy=Math.round((float)(magazynek.getWidth())*MyView_AK.width_ratio);
			hprzy=Math.round((float)(magazynek.getHeight())*MyView_AK.height_ratio);
		}
		else{
			wprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_ak_width);
			hprzy=Math.round(GunsAnimatedWeaponsActivity.magazynek_ak_height);
		}
		magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
		GunsAnimatedWeaponsActivity.magazynek_ak_width=magazynek.getWidth();
		GunsAnimatedWeaponsActivity.magazynek_ak_height=magazynek.getHeight();
		// disty is the start y plus one full height, so each leg covers exactly height pixels. For
		// example, with height 800 and odl 0, the start is 394, disty is 1194, and vy is about
		// 10.9 when szybkosc_magazynka is 0, which takes about 74 frames down.
		disty=height+odl+(height*0.4925f);
		distx=width*(MyView_AK.wyjazd_magazynka+0.25f);
		
		// The negative vx sends the magazine left while vy sends it down. Both steps share one
		// divisor, so the path is a straight line.
		vx=-distx/(MyView_AK.szybkosc_magazynka+110);
		vy=disty/(MyView_AK.szybkosc_magazynka+110);
				
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(magazynek, x, y, null);
		
		    y+=vy;
		    x+=vx;
		    
		    // The empty magazine slides out, turns full at the bottom and comes back to reload the gun
		    if ((y>=disty)){
		    	vx=vx*(-1);
		    	vy=vy*(-1);
		    	// The full bitmap is scaled to the same wprzy by hprzy, so the swap does not
		    	// change its drawn size.
		    	magazynek=BitmapFactory.decodeResource(context.getResources(),R.drawable.mag_full_ak);
				magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
		    }
		    else if (y<=height*0.4925f+odlegloscodgory){
		    	vx=vx*(-1);
		    	vy=vy*(-1);
		    	// Snapping to the exact start removes any overshoot. Reversing again leaves the
		    	// speeds set for the next trip out.
		    	x=width*0.533333f;
				y=height*0.4925f+odlegloscodgory;
				magazynek=BitmapFactory.decodeResource(context.getResources(),R.drawable.mag_empty_ak);
				magazynek=Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
				MyView_AK.pozycja_zamka=0;
				GunsAnimatedWeaponsActivity.strzal_blok_ak=false;
				// The AK ammo is refilled to its maximum, and the reload and firing flags are
				// cleared.
				GunsAnimatedWeaponsActivity.ak_ammo=GunsAnimatedWeaponsActivity.ak_max_ammo;
				GunsAnimatedWeaponsActivity.mag_wlozony_ak=true;
				GunsAnimatedWeaponsActivity.mag_change_ak=false;
				GunsAnimatedWeaponsActivity.przeladowany_ak=false;
				MediaPlayer mediaPlayer=MediaPlayer.create(context, R.raw.mag_in);
				mediaPlayer.start();
				// The player releases itself once the sound finishes.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		            @Override
		            public void onCompletion(MediaPlayer mp) {
		                mp.release();
		            }
		        });
				GunsAnimatedWeaponsActivity.odblokuj_mag_ak=true;
				// The redraw is posted, so it can be requested from outside the view's own thread.
				GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
				GunsAnimatedWeaponsActivity.alfy[3]=0;
				GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_ak, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_ak, 
						GunsAnimatedWeaponsActivity.ak_ammo, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_ak, GunsAnimatedWeaponsActivity.ak_max_ammo, 3);
				// The interstitial calls and the reload counter run once for each completed
				// reload, after the ammo display is updated.
				GunsAnimatedWeaponsActivity.showInterstitial_reload();
				GunsAnimatedWeaponsActivity.licznik_inter_reload++;
				GunsAnimatedWeaponsActivity.requestNewInterstitial();
		    }
	
	}
	
	public void draw_steady(Canvas canvas){
		// Draws the magazine at rest. The offset is read from MyView_AK.odleglosc_od_gory at call
		// time, not from odlegloscodgory.
		canvas.drawBitmap(magazynek, (float)width*0.533333f, (float)height*0.4925f+MyView_AK.odleglosc_od_gory, null);
	}	
}
