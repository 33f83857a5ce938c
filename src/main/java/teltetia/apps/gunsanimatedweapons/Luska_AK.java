/*
 * Animates one sprite that rises, reverses at disty and fades out. The bitmap is static and shared
 * by all instances, the start point is a fixed screen fraction shifted by odl, and the sideways
 * speed (0..19) and spin (1..15) are random. Every draw lowers the paint alpha by fadeStep. After
 * the first reversal, licz counts draws, and dno is set once it reaches licz_znikniecia.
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

public class Luska_AK
{
	int licz;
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
	float odl = 0;
	Paint paint = new Paint();
	static int licz_znikniecia = 30;//co ile cykli ostatecznie ma polecieć luska
	int countStep = 0;
	int alpha = 255;
	int fadeStep = 0;

	public Luska_AK(int wi, int hi, int luska_wi, int luska_hi, float odleglosc, Context cc)
	{
		licz = 0;
		dno = false;
		odl = odleglosc;
		
		vx = new Random().nextInt(20);
		kat = new Random().nextInt(15) + 1;
		width = wi;
		height = hi;
		int wahanie_y = new Random().nextInt(30) - 15;
		context = cc;
		x = width * 0.655833f;
		y = height * 0.38875f + odl;
		luska = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.luska_ak);
		luska= Bitmap.createScaledBitmap(luska, luska_wi, luska_hi, true);

	
		disty = height * 0.2f + wahanie_y + odl;
		distx = width * 0.7700f ;
		vy = disty / (MyView_AK.szybkosc_lusek +6);
		vy = vy * (-1.0f);
		dno = false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
		// The integer division happens before rounding: with szybkosc_lusek 6 the divisor is 42,
		// and 255/42 gives 6, so alpha drops 6 per draw.
		fadeStep = Math.round(255/(licz_znikniecia+(MyView_AK.szybkosc_lusek +6)));

	}

	public void draw(Canvas c)
	{
		if(dno==false)
		{
			//ekran
			GunsAnimatedWeaponsActivity.luska_leci_ak=true;
			c.drawBitmap(luska,matrix,paint);
			//rotate
			obrot = obrot + kat;
			//lot do podłogi
			y=y+vy;
			//losowy kierunek lotu
			x=x+vx;
			//odbicie od podłogi
			if(y<=disty)
			{
				vy=vy*(-1.0f);
				countStep = 1;
			}
			else if(licz >= licz_znikniecia){
				dno = true;
				// Resets the fade so that later draws keep alpha at 255 and stop advancing licz.
				fadeStep = 0;
				countStep = 0;
				licz = 0;
				alpha =255;
			}
		}

		//stare polozenie

		matrix.reset();
		// The matrix is rebuilt after the move, so the position computed here is painted on the
		// next call.
		matrix.postTranslate(x, y);


		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
		
		//zanikanie obrazka
		licz += countStep;
		 
		alpha -= fadeStep;
		paint.setAlpha(alpha);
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
