/*
 * Animates one spinning bitmap, an empty or a full round depending on pusta, thrown upward from
 * one of two start points chosen by lufy. It rises at a speed set by MyView_SAWED.szybkosc_lusek
 * and turns down at a randomised height. It keeps falling until it passes below the view, and then
 * dno ends drawing. The bitmap is static, so each new instance replaces it for every instance.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Luska_SAWED {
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
	

	public Luska_SAWED (int wi, int he, int luska_wi, int luska_he, float odlegloscodgory,boolean pusta, boolean lufy, Context c){
		odl=odlegloscodgory;
		// The sideways speed is 10..19 and the spin step is 1..8 per frame, so the bitmap always
		// drifts right.
		vx=(float)new Random().nextInt(10)+10;
		kat=new Random().nextInt(8)+1;
		width=wi;
		height=he;
		int r=new Random().nextInt(30)-15;
		context=c;
		if (!lufy){
		x=width*0.56583f;
		y=height*0.23375f+odl;
		}
		else{
		x=width*0.5425f;
		y=height*0.16875f+odl;
		}
		if (pusta==true) luska=BitmapFactory.decodeResource(c.getResources(), R.drawable.luska_sawed);
		else luska=BitmapFactory.decodeResource(c.getResources(), R.drawable.naboj_sawed);
		
		luska=Bitmap.createScaledBitmap(luska, luska_wi, luska_he, true);
				
		disty=height*0.1f+r+odl;		
		distx=width*0.77f;
		
		// Dividing by szybkosc_lusek + 7 makes a larger setting rise more slowly. Negating the
		// result sends the bitmap upward.
		vy=disty/(MyView_SAWED.szybkosc_lusek+7);
		vy=vy*(-1);
	
		dno=false;
		
		matrix.reset();
		matrix.postTranslate(x,y);
		// preRotate is applied before the translation, so the bitmap turns about its centre and is
		// then placed at (x, y).
		matrix.preRotate(obrot, (float)luska.getWidth()*0.5f, (float)luska.getHeight()*0.5f);
		fadeStep=Math.round(255/(licz_znikniecia+(MyView_SAWED.szybkosc_lusek+6)));
	}
	

	public void draw(Canvas canvas){
	    if (dno==false){
			GunsAnimatedWeaponsActivity.luska_leci_sawed=true;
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
