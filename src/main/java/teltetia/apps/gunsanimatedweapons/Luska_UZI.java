/*
 * Animates one spinning bitmap that is thrown upward from a fixed point, turns down at a
 * randomised height and fades out. The constructor draws a random sideways speed, spin step and
 * turn height, then derives the rise speed and the fade step. Each draw call paints a frame and
 * then advances the position, rotation, frame count and alpha. The bitmap is static, so every
 * instance shares it, and recycle clears it for all of them.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;

import java.util.Random;

public class Luska_UZI {
	MediaPlayer mediaPlayer;
	static Bitmap luska;
	int obrot=0, kat=0;
	float distx=0, disty=(float)0, vy=(float)0, vx=(float)0, y=(float)0, x=(float)0, rr=(float)0, rr2=(float)0;
	boolean dno=false;
	Matrix matrix = new Matrix();
	float odl=(float)0;
	Paint paint=new Paint();	
	static int licz_znikniecia = 16;
	int licz = 0;
	int bounceFlag = 0;
	int alpha = 255;
	int fadeStep = 0;
	static int height, width;
	static Context context;
	

	public Luska_UZI (int wi, int he, int luska_wi, int luska_he, float odlegloscodgory, Context c){
		odl=odlegloscodgory;
		vx=(float)new Random().nextInt(20);
		kat=new Random().nextInt(15)+1;
		width=wi;
		height=he;
		int r=new Random().nextInt(30)-15;
		context=c;
		
		x=width*0.5141f;
		y=height*0.32f+odl;
		
		luska=BitmapFactory.decodeResource(c.getResources(), R.drawable.luska_uzi);
		luska=Bitmap.createScaledBitmap(luska, luska_wi, luska_he, true);
		
		
		// r lies in -15..14, so the turn height moves by up to 15 pixels around 23% of the height.
		disty=height*0.23f+r+odl;		
		distx=width*0.77f;
		
		vy=disty/(MyView_UZI.szybkosc_lusek+6);
		vy=vy*(-1);
	
		dno=false;
		
		matrix.reset();
		matrix.postTranslate(x,y);
		// preRotate is applied before the translation, so the bitmap spins about its own centre
		// and is then placed at (x, y).
		matrix.preRotate(obrot, (float)luska.getWidth()*0.5f, (float)luska.getHeight()*0.5f);
		// Spreads 255 of alpha over licz_znikniecia + szybkosc_lusek + 6 draw calls. For example,
		// with szybkosc_lusek at 4 the divisor is 26, so alpha falls by about 10 each frame.
		fadeStep=Math.round(255/(licz_znikniecia+(MyView_UZI.szybkosc_lusek+6)));
	}
	

	public void draw(Canvas canvas){

	    if (dno==false){
			GunsAnimatedWeaponsActivity.luska_leci_uzi=true;
			canvas.drawBitmap(luska, matrix, paint);
			
	        obrot+=kat;
	        y+=vy;
	        x+=vx;
	        // Reaching disty turns the motion downward and sets bounceFlag. From then on every
	        // frame counts toward licz_znikniecia, and when licz reaches 16, dno ends drawing and
	        // the fade state resets.
	        if (y<=disty){
	        	vy=vy*(-1);
	        	bounceFlag = 1;
	        }  
	        else if (licz>=licz_znikniecia){
	        	dno=true;
	        	fadeStep = 0;
	            bounceFlag = 0;
	            licz = 0;
	            alpha = 255;
	        }
	        
	    }	
	    
	    matrix.reset();
	    matrix.postTranslate(x, y);
	    matrix.preRotate(obrot, (float)luska.getWidth()*0.5f, (float)luska.getHeight()*0.5f);
	    licz += bounceFlag;
	    alpha -= fadeStep;
	    paint.setAlpha(alpha);
	}	
	
	public boolean check(){
		if (luska==null) return true;
		
		else return false;
	}
	void recycle(){
		luska=null;
	}
}
