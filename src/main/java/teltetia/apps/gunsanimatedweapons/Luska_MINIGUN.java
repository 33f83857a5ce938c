/*
 * Animates one sprite that moves down and sideways from the first draw and fades. The static
 * bitmap is shared by all instances, the start point is a fixed screen fraction shifted by odl,
 * and both the sideways speed and the disty jitter scale with screen size. Every draw lowers alpha
 * by fadeStep and advances licz; painting stops once licz reaches licz_znikniecia.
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

public class Luska_MINIGUN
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
	static int licz_znikniecia = 20;//co ile cykli ostatecznie ma polecieć luska
	int countStep = 0;
	int alpha = 255;
	int fadeStep = 0;

	public Luska_MINIGUN(int wi, int hi, int luska_wi, int luska_hi, float odleglosc, Context cc)
	{
		licz = 0;
		dno = false;
		odl = odleglosc;
		
		// nextInt needs a positive bound, so wi must be at least 50 here and hi at least 27 below,
		// or the constructor throws.
		vx = new Random().nextInt(Math.round(wi*(0.01f)));
		kat = new Random().nextInt(15) + 1;
		width = wi;
		height = hi;
		int wahanie_y = new Random().nextInt(Math.round(hi*(0.01875f)));
		context = cc;
		x = width * 0.7525f;
		y = height * 0.415f+odl;
		luska = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.luska_minigun);
		luska= Bitmap.createScaledBitmap(luska, luska_wi, luska_hi, true);

	
		disty = height * 0.1f + wahanie_y + odl; 
		distx = width * 0.7700f ;
		// The speed is positive, so the sprite moves down from the start; disty only sets how
		// fast.
		vy = disty / (MyView_MINIGUN.szybkosc_lusek +4);
		dno = false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
		fadeStep = Math.round(255/(licz_znikniecia+(MyView_MINIGUN.szybkosc_lusek +6)));

	}

	public void draw(Canvas c)
	{
		if(dno==false)
		{
			//ekran
			GunsAnimatedWeaponsActivity.luska_leci_minigun=true;
			c.drawBitmap(luska,matrix,paint);
			//rotate
			obrot = obrot + kat;
			
			//lot do podłogi
			y=y+vy;
			//losowy kierunek lotu
			x=x+vx;
		
			countStep = 1;
			// licz is checked before it is incremented, so with the default of 20 the sprite is
			// painted 21 times, for entry values 0 through 20.
			if(licz >= licz_znikniecia){
				dno = true;
				fadeStep = 0;
				countStep = 0;
				licz = 0;
				alpha =255;
			}
		}

		//stare polozenie

		matrix.reset();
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
