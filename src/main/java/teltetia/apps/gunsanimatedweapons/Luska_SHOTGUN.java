/*
 * Animates one spinning bitmap thrown from a fixed point. It rises at a speed set by
 * MyView_SHOTGUN.szybkosc_lusek, turns down at a randomised height and falls until it leaves the
 * bottom of the view, and then dno stops drawing. The bitmap is static, so every new instance
 * replaces it for all instances, and recycle clears it for all of them.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Luska_SHOTGUN {
	static Bitmap luska;
	int obrot=0, kat=0;
	float distx=0, disty=(float)0, vy=(float)0, vx=(float)0, y=(float)0, x=(float)0, rr=(float)0, rr2=(float)0;
	boolean dno=false;
	Matrix matrix = new Matrix();
	float odl=(float)0;
	static int licz_znikniecia = 7;
	int licz = 0;
	int bounceFlag = 0;
	int alpha = 255;
	int fadeStep = 0;
	Paint paint=new Paint();	
	static int height, width;
	static Context context;
	

	public Luska_SHOTGUN (int wi, int he, int luska_wi, int luska_he, float odlegloscodgory, Context c){
		odl=odlegloscodgory;
		vx=(float)new Random().nextInt(20);
		kat=new Random().nextInt(15)+1;
		width=wi;
		height=he;
		int r=new Random().nextInt(30)-15;
		context=c;
		
		x=width*0.620833f;
		y=height*0.38875f+odl;
		
		luska=BitmapFactory.decodeResource(c.getResources(), R.drawable.luska_shotgun);
		luska=Bitmap.createScaledBitmap(luska, luska_wi, luska_he, true);
		
		
		// r lies in -15..14, so the turn point varies by up to 15 pixels around 20% of the height.
		disty=height*0.2f+r+odl;		
		distx=width*0.77f;
		
		// A larger szybkosc_lusek gives a smaller step and a slower rise. The negation moves the
		// bitmap up the canvas.
		vy=disty/(MyView_SHOTGUN.szybkosc_lusek+6);
		vy=vy*(-1);
	
		dno=false;
		
		matrix.reset();
		matrix.postTranslate(x,y);
		// preRotate is applied before the translation, so the spin is about the bitmap's centre.
		matrix.preRotate(obrot, (float)luska.getWidth()*0.5f, (float)luska.getHeight()*0.5f);
		fadeStep=Math.round(255/(licz_znikniecia+(MyView_SHOTGUN.szybkosc_lusek+6)));
	}
	

	public void draw(Canvas canvas){
	    if (dno==false){
			GunsAnimatedWeaponsActivity.luska_leci_shotgun=true;
			canvas.drawBitmap(luska, matrix, null);
	        obrot+=kat;
	        y+=vy;
	        x+=vx;
	        if (y<=disty){
	        	vy=vy*(-1);
	        	bounceFlag = 1;
	        }  
	        else if (y>=(height*1.1f+odl)){
	        	dno=true;
	        	
	        }
	        
	    }	
	    matrix.reset();
	    matrix.postTranslate(x, y);
	    matrix.preRotate(obrot, (float)luska.getWidth()*0.5f, (float)luska.getHeight()*0.5f);
	   
	}	
	
	public boolean check(){
		if (luska==null) return true;
		
		else return false;
	}
	void recycle(){
		luska=null;
	}
}
