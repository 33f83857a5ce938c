/*
 * Animates one ejected clip: it starts near the weapon, moves up and sideways while spinning,
 * turns back at a randomized height and then falls until it passes below the screen. Each draw
 * call paints the current matrix, then advances position and angle and rebuilds the matrix for the
 * next frame.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Clip_GARAND {

	Matrix matrix;
	float x;
	float y;
	static int width;
	static int height;
	/**
	 * Static, so each construction and each recycle changes the bitmap for every instance.
	 */
	static Bitmap luska; 
	Paint paint;
	int alpha;
	int fadeStep;
	int licz;
	int bounceFlag;
	static Context context;
	float distx;
	float disty;
	static int licz_znikniecia = 7;
	float vy;
	float vx;
	float rr;
	float rr2;
	int obrot = 0;
	int kat = 0;
	boolean dno;
	float odl;
	
	
	public Clip_GARAND(int wi, int he, int luska_wi, int luska_he, float odlegloscodgory, Context c) {
		dno = false;
		licz = 0;
		bounceFlag = 0;
		alpha = 255;
		matrix = new Matrix();
		fadeStep = 0;
		x = 0;
		y = 0;
		distx=0;
		disty=0;
		vy=0;
		vx=0;
		rr=0;
		rr2=0;
		odl=0;
		obrot=0;
		odl = odlegloscodgory;
		paint = new Paint();
		vx = new Random().nextInt(20);
		kat = new Random().nextInt(15)+1;
		width = wi; 
		height = he;
		int losowa = new Random().nextInt(15*2);
		losowa = losowa-15;
		context = c;
		x = width * 0.59f;
		y = height * 0.3025f + odl;
		luska = BitmapFactory.decodeResource(c.getResources(), R.drawable.clip_garand);
		luska = Bitmap.createScaledBitmap(luska, luska_wi, luska_he, true);
		disty = height * 0.2f + losowa + odl;
		distx = width * 0.77f;
		
		// initial upward velocity
		vy = ((disty)/(MyView_GARAND.szybkosc_lusek+7));
		vy=vy*(-1);
		
		dno = false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth()*0.5f, luska.getHeight()*0.5f);
		fadeStep=Math.round(255/(licz_znikniecia+(MyView_GARAND.szybkosc_lusek+6)));
		
		
	}
	
	public void draw(Canvas canvas) {
		if(dno==false){
			GunsAnimatedWeaponsActivity.clip_leci = true;
			canvas.drawBitmap(luska, matrix, null);
			obrot += kat;
			y += vy;
			x += vx;
			if(y<=disty){
				// Flipping the sign sends the clip down at the same constant speed it rose.
				vy=vy*(-1);
				bounceFlag = 1;
			}
			else if(y>=height * 1.1f + odl){
				dno=true;
			}
		}
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth()*0.5f, luska.getHeight()*0.5f);
	}
	
	public boolean check(){
		if(luska==null) return true;
		else return false;
	}
	
	void recycle(){
		luska = null;
	}
}
