package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The curtain over every screen: it rises after launch, and for each weapon pick or back it drops,
 * switches vf_ekran while the screen is covered, and rises again.
 */
public class MyView_kurtyna extends ImageView {

	static Bitmap kurtyna_dol;
	static Context context2;
	/**
	 * 0 = down, covering the screen; 1 = up, out of sight.
	 */
	static float pozycja = 0;
	static boolean zmiana_ekranu = false;
	static final float krok = 0.05f;

	RectF rect = new RectF();

	public MyView_kurtyna(Context context, AttributeSet attrs) {
		super(context, attrs);
		context2 = context;
		reload_images();
		// Closed at launch: no weapon can be picked until the first rise ends.
		if (!GunsAnimatedWeaponsActivity.program_dzialal)
		{
			pozycja = 0;
			GunsAnimatedWeaponsActivity.kurtyna_leci = true;
		}
	}

	static void reload_images() {
		kurtyna_dol = BitmapFactory.decodeResource(context2.getResources(), R.drawable.kurtyna_dol);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (GunsAnimatedWeaponsActivity.kurtyna_w_gore) // first rise after launch
		{
			GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = false;
			pozycja += krok;
			if (pozycja >= 1)
			{
				pozycja = 1;
				GunsAnimatedWeaponsActivity.kurtyna_w_gore = false;
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = true;
				GunsAnimatedWeaponsActivity.kurtyna_leci = false;
				GunsAnimatedWeaponsActivity.menu_widac = true;
				GunsAnimatedWeaponsActivity.program_dzialal = true;
			}
			else
				invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.kurtyna_dol_gora && !zmiana_ekranu) // down, switch, up
		{
			if (!GunsAnimatedWeaponsActivity.kurtyna_leci)
			{
				GunsAnimatedWeaponsActivity.kurtyna_leci = true;
				GunsAnimatedWeaponsActivity.menu_widac = false;
				GunsAnimatedWeaponsActivity.kurtyna_w_dol = true;
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = false;
			}
			if (GunsAnimatedWeaponsActivity.kurtyna_w_dol)
			{
				pozycja -= krok;
				if (pozycja <= 0)
				{
					pozycja = 0;
					GunsAnimatedWeaponsActivity.kurtyna_w_dol = false;
					GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = true;
					zmiana_ekranu = true;
					post(new Runnable() {
						public void run() {
							zmien_ekran();
							zmiana_ekranu = false;
							invalidate();
						}
					});
				}
				else
					invalidate();
			}
			else
			{
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = false;
				pozycja += krok;
				if (pozycja >= 1)
				{
					pozycja = 1;
					GunsAnimatedWeaponsActivity.kurtyna_dol_gora = false;
					GunsAnimatedWeaponsActivity.kurtyna_leci = false;
					GunsAnimatedWeaponsActivity.back_pressed = false;
					GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = true;
					GunsAnimatedWeaponsActivity.menu_widac = GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild() == 0;
					if (GunsAnimatedWeaponsActivity.menu_widac)
						GunsAnimatedWeaponsActivity.Show_admob_ad();
				}
				else
					invalidate();
			}
		}
		if (pozycja < 1)
		{
			float gora = -pozycja * getHeight();
			rect.set(0, gora, getWidth(), gora + getHeight());
			canvas.drawBitmap(kurtyna_dol, null, rect, null);
		}
	}

	/**
	 * Called while the screen is covered: from the menu it opens the weapon whose tile is showing,
	 * from a weapon screen it frees that screen's images and goes back to the menu.
	 */
	static void zmien_ekran() {
		int ekran = GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild();
		if (ekran == 0)
		{
			GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild() + 1);
			GunsAnimatedWeaponsActivity.wyczysc_obrazki();
			return;
		}
		switch (ekran)
		{
			case 1: GunsAnimatedWeaponsActivity.wyczysc_obrazki_pistol(); break;
			case 2: GunsAnimatedWeaponsActivity.wyczysc_obrazki_mp(); break;
			case 3: GunsAnimatedWeaponsActivity.wyczysc_obrazki_granat(); break;
			case 4: GunsAnimatedWeaponsActivity.wyczysc_obrazki_shotgun(); break;
			case 5: GunsAnimatedWeaponsActivity.wyczysc_obrazki_ak(); break;
			case 6: GunsAnimatedWeaponsActivity.wyczysc_obrazki_magnum(); break;
			case 7: GunsAnimatedWeaponsActivity.wyczysc_obrazki_minigun(); break;
			case 8: GunsAnimatedWeaponsActivity.wyczysc_obrazki_garand(); break;
			case 9: GunsAnimatedWeaponsActivity.wyczysc_obrazki_sawed(); break;
			case 10: GunsAnimatedWeaponsActivity.wyczysc_obrazki_uzi(); break;
		}
		GunsAnimatedWeaponsActivity.wczytaj_obrazki();
		GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
	}
}
