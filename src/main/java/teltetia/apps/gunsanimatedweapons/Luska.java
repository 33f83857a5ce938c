/*
 * Animates one sprite. The constructor decodes and scales a bitmap into a static field shared by
 * all instances, places it at fixed screen fractions shifted by odl, and picks a random sideways
 * speed (-10..9) and spin (1..15). Each draw paints at the current matrix and moves the sprite up
 * until y reaches disty, then lets it fall until y passes height plus odl2, when dno stops
 * painting.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

import java.util.Random;

public class Luska
{
	boolean dno;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	static Bitmap luska;
	float distx = 0;
	float disty = 0;
	float vy = 0;
	float vx = 0;
	float y = 0, x = 0, rr = 0, rr2 = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	Matrix matrix = new Matrix();
	float odl = 0, odl2 = 0;

	public Luska(int wi, int hi, int luska_wi, int luska_hi, float odleglosc, Context cc)
	{
		dno = false;
		odl = odleglosc;
		// Example: odleglosc 0 and hi 800 give odl2 = 240, so painting stops past y = 1040.
		odl2 = 2.5f*odleglosc;
		if(odleglosc==0)
			odl2 = hi * 0.3f;

		vx = new Random().nextInt(20) - 10;
		kat = new Random().nextInt(15) + 1;
		width = wi;
		height = hi;
		int wahanie_y = new Random().nextInt(30) - 15;
		context = cc;
		x = width * 0.629f;
		y = height * 0.195f+odl;
		luska = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.luska);
		luska = Bitmap.createScaledBitmap(luska, luska_wi, luska_hi, true);


		disty = height * 0.1666666f + wahanie_y + odl;
		distx = width * 0.7700f ;
		// The upward speed is disty split into szybkosc_lusek + 5 steps and is negated below.
		vy = disty / (MyView.szybkosc_lusek +5);
		vy = vy * (-1.0f);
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
			GunsAnimatedWeaponsActivity.luska_leci=true;
			c.drawBitmap(luska,matrix,null);
			//rotate
			obrot = obrot + kat;
			//lot do podłogi
			y=y+vy;
			//losowy kierunek lotu
			x=x+vx;
			//odbicie od podłogi
			if(y<=disty&&vy<0)
			{
				// The vy<0 test limits the reversal to the upward leg, so it happens only once.
				vy=vy*(-1.0f);

			}
			else if(y>=height+odl2)
			{
				dno=true;
			}

		}
		//stare polozenie
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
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
