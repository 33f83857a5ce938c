/*
 * Animates one sprite in two phases tracked by etap. While etap is 0 it slides right by vx on each
 * draw with no fall or spin, since vy2 and kat start at 0. When x reaches distx2 it stops moving
 * sideways, starts falling by vy and spinning by kat2, and licz starts counting draws. Falling
 * past disty2 sets dno and stops painting. The bitmap is per instance, so recycle clears only this
 * one.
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

public class Luska_MAGNUM
{
	int etap;
	int licz;
	boolean dno;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	int kat2 = 0;
	int fullLevel; //0= niezaladowany, wartosc wieksza niz 0 oznacza miejwe na nabój
	Bitmap luska;

	float distx = 0;
	float distx2 = 0;
	float disty = 0;
	float disty2 = 0;
	float vy = 0;
	float vy2 = 0;
	float vx = 0;
	float vx2 = 0;
	float y = 0, x = 0, rr = 0, rr2 = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	Matrix matrix = new Matrix();
	float odl = 0;
	Paint paint = new Paint();
	static int licz_znikniecia = 30;//co ile cykli ostatecznie ma polecieć luska
	int countStep = 0;
	int alpha = 255;
	int fadeStep = 0;

	public Luska_MAGNUM(int wi, int hi, int luska_wi, int luska_hi, float odleglosc, Context cc, float wysokoscLuski, int _fullLevel)
	{
		fullLevel = _fullLevel;
		odl = odleglosc;
		
		//flaga aby zawiezienie lufy, ruch do przodu wykonal sie tylko raz
		etap = 0;

		kat2 = new Random().nextInt(20)-10;
		// kat2 is -10..9; 0 becomes 2, so the falling shell always spins.
		if(kat2 == 0) kat2=kat2+2;

		width = wi;
		height = hi;
		int wahanie_y = new Random().nextInt(30);
		context = cc;
		x = width * (0.615833f);
		y = height * wysokoscLuski + odl;
		if(fullLevel > 0)
			luska = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.luska_magnum_full);
		else
			luska = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.luska_magnum);
		luska= Bitmap.createScaledBitmap(luska, luska_wi, luska_hi, true);
 
	
		disty = height * 0.85f+odl;
		disty2 = height * 1.2f+odl;
		distx = width * 0.1008333f;
		distx2 = width * 0.725f;
		// The fall speed spreads disty over szybkosc_lusek + 40 steps, but it is applied only in
		// the second phase, through vy2.
		vy = disty / (MyView_MAGNUM.szybkosc_lusek +40);
		//vy2 pozniej
		vx = distx / (20);
		dno = false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);

	}

	public void draw(Canvas c)
	{
		if(dno==false)
		{
			//ekran

			c.drawBitmap(luska,matrix,null);
			//rotate
			obrot = obrot + kat;
			//lot do podłogi
			y=y+vy2;
			x=x+vx;
			if(x>=distx2&&etap==0){
				// vx2 holds 0, so the horizontal motion stops here.
				vx = vx2;
				vy2 = vy;
				kat = kat2;
				etap = 1;
				countStep = 1;
			}
			else if(y>=disty2&& etap==1)
			{
				dno=true;
				countStep = 0;
				licz = 0;
			}
		}

		//stare polozenie

		matrix.reset();
		matrix.postTranslate(x, y);


		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
		
		licz += countStep;
	}

	public boolean check()
	{
		//sprawdza czy zasoby zostały zabrane przez system
		if(luska==null)
			return true;
		else
			return false;
	}
	void recycle()
	{
		//zwalnia zasoby
		luska=null;
	}





}
