/*
 * Animates one sprite that rises, reverses at disty and falls until y passes 1.1 times height plus
 * odl, when dno stops painting. The static bitmap, shared by all instances, is the naboj_garand or
 * the luska_garand drawable, depending on GunsAnimatedWeaponsActivity.luska_pelna_garand. The
 * start point is a fixed screen fraction shifted by odl, with a random sideways speed (0..19) and
 * spin (1..15).
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Luska_GARAND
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
	Matrix matrix = new Matrix();
	float odl = 0;
	Paint paint = new Paint();
	static int licz_znikniecia = 7;//co ile cykli ostatecznie ma polecieć luska
	int countStep = 0;
	int alpha = 255;
	int fadeStep = 0;

	public Luska_GARAND(int wi, int hi, int luska_wi, int luska_hi, float odleglosc, Context cc)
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
		x = width * 0.534166f;
		y = height * 0.39375f + odl;
		// The flag is read only at construction; because luska is static, the newest instance's
		// choice is what every instance paints.
		if(!GunsAnimatedWeaponsActivity.luska_pelna_garand)
			luska = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.luska_garand);
		else
			luska = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.naboj_garand);
		luska= Bitmap.createScaledBitmap(luska, luska_wi, luska_hi, true);
 
	
		disty = height * 0.2f + wahanie_y + odl;
		distx = width * 0.7700f ;
		// The upward speed divides disty into szybkosc_lusek + 7 steps; the negation below makes
		// the first leg move up the screen.
		vy = disty / (MyView_GARAND.szybkosc_lusek +7);
		vy = vy * (-1.0f);
		dno = false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight() * 0.5f);
		fadeStep = Math.round(255/(licz_znikniecia+(MyView_GARAND.szybkosc_lusek +6)));

	}

	public void draw(Canvas c)
	{
		if(dno==false)
		{
			//ekran
			GunsAnimatedWeaponsActivity.luska_leci_garand=true;
			c.drawBitmap(luska,matrix,null);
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
		else if(y>=height*(1.1f)+odl)
		{
			// Example: hi 800 and odl 0 end the flight once y reaches 880.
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
	/**
	 * Clears the static bitmap, so check returns true for every instance.
	 */
	void recycle()
	{
		//zwalnia zasoby
		luska=null;
	}




}
