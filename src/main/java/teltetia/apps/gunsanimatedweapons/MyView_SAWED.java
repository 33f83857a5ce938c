package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the sawed-off double barrel from the activity's static state and runs its animations: the
 * shot (flash, smoke, the hammer of the barrel that fired falls), the dry trigger pull, cocking both
 * hammers, the barrels breaking open and closing, the shells going in, and the hologram fade. The gun
 * fills layout90 (wi x he), so every part sits at a fraction of it under its touch area and
 * odleglosc_od_gory stays 0; MyView_SAWED_luska draws the ejected shells.
 */
public class MyView_SAWED extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 12;
	static int szybkosc_magazynka = 10;
	static int szybkosc_lusek = 10;
	static int strzal_dlugosc = 12;
	static int smoke_dlugosc = 20;
	static int cyk_licz = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap lufa, lufy4, korpus, kolba, kurek, spust, ogien, dym, naboj, laser_modul, promien, hint, hologram;
	static int ktory_hologram = 0;
	static Paint paint_dym = new Paint();
	/**
	 * Barrels: 0 closed, 1 broken open. Hammers: 0 down, 1 cocked. Shells: 0 waiting, 1 in the breech.
	 */
	static float pozycja_lufy = 0, pozycja_naboi = 0;
	static float[] pozycja_kurka = {1, 1};
	static float krok_lufy = 0.1f, krok_naboi = 0.1f;
	static final float krok_kurka = 0.34f;
	static int licz_strzal = 0, licz_dym = 0, licz_pusty = 0;

	public MyView_SAWED(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Runs on every pick: rebuilds sizes and bitmaps and puts the parts where the flags say, without
	 * changing any flag, so an animation left half done goes on.
	 */
	static void init() {
		scala = GunsAnimatedWeaponsActivity.s_sawed * 0.01f;
		przelicz();
		if (!GunsAnimatedWeaponsActivity.lufa_open_sawed && !GunsAnimatedWeaponsActivity.lufa_close_sawed)
			pozycja_lufy = GunsAnimatedWeaponsActivity.lufa_otwarta_sawed ? 1 : 0;
		if (!GunsAnimatedWeaponsActivity.przeladowuje_sawed)
		{
			pozycja_kurka[0] = GunsAnimatedWeaponsActivity.kurek1_sawed ? 1 : 0;
			pozycja_kurka[1] = GunsAnimatedWeaponsActivity.kurek2_sawed ? 1 : 0;
		}
		if (!GunsAnimatedWeaponsActivity.ladowanie_naboi_sawed)
			pozycja_naboi = 0;
		if (!GunsAnimatedWeaponsActivity.strzal_sawed)
			licz_strzal = 0;
		if (!GunsAnimatedWeaponsActivity.smoke_sawed)
			licz_dym = 0;
		if (!GunsAnimatedWeaponsActivity.spust_pusty_sawed)
			licz_pusty = 0;
		speed_change();
		GunsAnimatedWeaponsActivity.myView_sawed.postInvalidate();
	}

	/**
	 * The settings dialog has already moved s_sawed by 10.
	 */
	static void scale_change(boolean up) {
		scala = GunsAnimatedWeaponsActivity.s_sawed * 0.01f;
		przelicz();
		GunsAnimatedWeaponsActivity.layout_scale_sawed(scala);
		GunsAnimatedWeaponsActivity.myView_sawed.postInvalidate();
	}

	/**
	 * Cocking, opening and closing take szybkosc_dzialania frames, the shells szybkosc_magazynka
	 * frames; flash and smoke last strzal_dlugosc and smoke_dlugosc frames (read in onDraw).
	 */
	static void speed_change() {
		krok_lufy = 1f / szybkosc_dzialania;
		krok_naboi = 1f / szybkosc_magazynka;
	}

	/**
	 * 0 = laser, 1 = four barrels.
	 */
	static void prepare_hologram(int which) {
		ktory_hologram = which;
		hologram = wczytaj(which == 0 ? R.drawable.hologram_laser_sawed : R.drawable.hologram_lufy_sawed, 0.22f, 0.20f);
	}

	static void unload_hologram() {
		hologram = null;
	}

	static void przelicz() {
		wi = Math.round(GunsAnimatedWeaponsActivity.calculatedWidth * scala);
		he = Math.round(GunsAnimatedWeaponsActivity.calculatedHeight * scala);
		// same sizes as MyView_SAWED_luska.init()
		luska_wi = Math.round(wi / 8.9552f);
		luska_he = Math.round(he / 5.3333f);
		odleglosc_od_gory = 0;
		lufa = wczytaj(R.drawable.lufa_sawed, 0.46f, 0.09f);
		lufy4 = wczytaj(R.drawable.lufy4_sawed, 0.43f, 0.07f);
		korpus = wczytaj(R.drawable.korpus_sawed, 0.16f, 0.18f);
		kolba = wczytaj(R.drawable.kolba_sawed, 0.19f, 0.24f);
		kurek = wczytaj(R.drawable.kurek_sawed, 0.025f, 0.10f);
		spust = wczytaj(R.drawable.spust_sawed, 0.02f, 0.08f);
		ogien = wczytaj(R.drawable.ogien_sawed, 0.10f, 0.11f);
		dym = wczytaj(R.drawable.dym_sawed, 0.10f, 0.10f);
		naboj = wczytaj(R.drawable.naboj_sawed, 0.09f, 0.03f);
		laser_modul = wczytaj(R.drawable.laser_modul_sawed, 0.10f, 0.09f);
		promien = wczytaj(R.drawable.promien_sawed, 0.10f, 0.015f);
		hint = wczytaj(R.drawable.hint_sawed, 0.03f, 0.05f);
		if (hologram != null)
			prepare_hologram(ktory_hologram);
	}

	static Bitmap wczytaj(int id, float w, float h) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(wi * w)), Math.max(1, Math.round(he * h)), true);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (lufa == null)
			return;
		boolean animacja = false;
		float pociagniecie = 0;
		boolean plomien = false;
		// shot: barrel 1 fires first, then barrel 2; its hammer falls, flash, then the trigger works
		// again, and the gun stays loaded while a hammer is still cocked
		if (GunsAnimatedWeaponsActivity.strzal_sawed)
		{
			if (licz_strzal == 0)
			{
				if (GunsAnimatedWeaponsActivity.kurek1_sawed)
				{
					GunsAnimatedWeaponsActivity.kurek1_sawed = false;
					GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed = true;
				}
				else
				{
					GunsAnimatedWeaponsActivity.kurek2_sawed = false;
					GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed = true;
				}
				GunsAnimatedWeaponsActivity.smoke_sawed = true;
				licz_dym = 0;
			}
			licz_strzal++;
			pociagniecie = 1;
			plomien = true;
			animacja = true;
			if (licz_strzal >= strzal_dlugosc)
			{
				licz_strzal = 0;
				GunsAnimatedWeaponsActivity.strzal_sawed = false;
				GunsAnimatedWeaponsActivity.strzal_blok_sawed = false;
				GunsAnimatedWeaponsActivity.przeladowany_sawed = GunsAnimatedWeaponsActivity.kurek1_sawed || GunsAnimatedWeaponsActivity.kurek2_sawed;
			}
		}
		if (GunsAnimatedWeaponsActivity.spust_pusty_sawed)
		{
			licz_pusty++;
			pociagniecie = 1;
			animacja = true;
			if (licz_pusty >= strzal_dlugosc / 2)
			{
				licz_pusty = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_sawed = false;
			}
		}
		// cocking: both hammers go back together
		if (GunsAnimatedWeaponsActivity.przeladowuje_sawed)
		{
			GunsAnimatedWeaponsActivity.hint_zamek_sawed = false;
			animacja = true;
			pozycja_kurka[0] = Math.min(1, pozycja_kurka[0] + krok_lufy);
			pozycja_kurka[1] = Math.min(1, pozycja_kurka[1] + krok_lufy);
			if (pozycja_kurka[0] >= 1 && pozycja_kurka[1] >= 1)
			{
				GunsAnimatedWeaponsActivity.kurek1_sawed = GunsAnimatedWeaponsActivity.kurek2_sawed = true;
				GunsAnimatedWeaponsActivity.przeladowany_sawed = true;
				GunsAnimatedWeaponsActivity.przeladowuje_sawed = false;
				GunsAnimatedWeaponsActivity.strzal_blok_sawed = false;
			}
		}
		// breaking open uncocks the gun: the shells can go in only then, and it is cocked after closing
		if (GunsAnimatedWeaponsActivity.lufa_open_sawed)
		{
			GunsAnimatedWeaponsActivity.hint_lufa_up_sawed = false;
			GunsAnimatedWeaponsActivity.kurek1_sawed = GunsAnimatedWeaponsActivity.kurek2_sawed = false;
			GunsAnimatedWeaponsActivity.przeladowany_sawed = false;
			animacja = true;
			pozycja_lufy += krok_lufy;
			if (pozycja_lufy >= 1)
			{
				pozycja_lufy = 1;
				GunsAnimatedWeaponsActivity.lufa_open_sawed = false;
				GunsAnimatedWeaponsActivity.strzal_blok_sawed = false;
			}
		}
		else if (GunsAnimatedWeaponsActivity.lufa_close_sawed)
		{
			GunsAnimatedWeaponsActivity.hint_lufa_down_sawed = false;
			animacja = true;
			pozycja_lufy -= krok_lufy;
			if (pozycja_lufy <= 0)
			{
				pozycja_lufy = 0;
				GunsAnimatedWeaponsActivity.lufa_close_sawed = false;
				GunsAnimatedWeaponsActivity.lufa_otwarta_sawed = false;
				GunsAnimatedWeaponsActivity.procedura_ladowania_sawed = false;
				GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed = false;
				GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed = false;
				GunsAnimatedWeaponsActivity.strzal_blok_sawed = false;
			}
		}
		if (GunsAnimatedWeaponsActivity.ladowanie_naboi_sawed)
		{
			GunsAnimatedWeaponsActivity.hint_load_sawed = false;
			animacja = true;
			pozycja_naboi += krok_naboi;
			if (pozycja_naboi >= 1)
			{
				pozycja_naboi = 0;
				GunsAnimatedWeaponsActivity.ladowanie_naboi_sawed = false;
				GunsAnimatedWeaponsActivity.lufy_puste_sawed = false;
				GunsAnimatedWeaponsActivity.strzal_blok_sawed = false;
			}
		}
		// a hammer that was released falls in a few frames
		boolean[] kurki = {GunsAnimatedWeaponsActivity.kurek1_sawed, GunsAnimatedWeaponsActivity.kurek2_sawed};
		for (int i = 0; i < 2; i++)
			if (!GunsAnimatedWeaponsActivity.przeladowuje_sawed && !kurki[i] && pozycja_kurka[i] > 0)
			{
				pozycja_kurka[i] = Math.max(0, pozycja_kurka[i] - krok_kurka);
				animacja = true;
			}

		float g = odleglosc_od_gory;
		boolean lufy_4 = GunsAnimatedWeaponsActivity.sawed_lufy4;
		int ile_naboi = lufy_4 ? 4 : 2;
		canvas.drawBitmap(kolba, wi * 0.69f, g + he * 0.30f, null);
		// the barrels, their laser and the shells in the breech tip down about the hinge
		canvas.save();
		canvas.rotate(-25 * pozycja_lufy, wi * 0.52f, g + he * 0.33f);
		if (GunsAnimatedWeaponsActivity.sawed_laser && GunsAnimatedWeaponsActivity.sawed_laser_on)
			canvas.drawBitmap(promien, 0, g + he * 0.385f, null);
		if (lufy_4)
			canvas.drawBitmap(lufy4, wi * 0.12f, g + he * 0.17f, null);
		canvas.drawBitmap(lufa, wi * 0.10f, g + he * 0.24f, null);
		if (GunsAnimatedWeaponsActivity.sawed_laser)
			canvas.drawBitmap(laser_modul, wi * 0.10f, g + he * 0.35f, null);
		// the close flags the barrels empty for the next opening, so its shells are drawn till it ends
		if (GunsAnimatedWeaponsActivity.lufa_otwarta_sawed && (!GunsAnimatedWeaponsActivity.lufy_puste_sawed || GunsAnimatedWeaponsActivity.lufa_close_sawed))
			for (int i = 0; i < ile_naboi; i++)
				canvas.drawBitmap(naboj, wi * 0.50f, g + he * (0.285f - 0.035f * i), null);
		canvas.restore();
		canvas.drawBitmap(korpus, wi * 0.54f, g + he * 0.22f, null);
		for (int i = 0; i < 2; i++)
		{
			float kat = -50 * (1 - pozycja_kurka[i]);
			if (GunsAnimatedWeaponsActivity.spust_pusty_sawed && cyk_licz == i)
				kat -= 8;
			float x = wi * (0.615f + 0.05f * i), y = g + he * 0.27f;
			canvas.save();
			canvas.rotate(kat, x, y);
			canvas.drawBitmap(kurek, x - kurek.getWidth() / 2f, y - kurek.getHeight(), null);
			canvas.restore();
		}
		canvas.drawBitmap(spust, wi * (0.645f + 0.012f * pociagniecie), g + he * 0.40f, null);
		// shells waiting over the hammers, then slid into the breech
		if (GunsAnimatedWeaponsActivity.lufa_otwarta_sawed && GunsAnimatedWeaponsActivity.lufy_puste_sawed
				&& !GunsAnimatedWeaponsActivity.lufa_open_sawed && !GunsAnimatedWeaponsActivity.lufa_close_sawed)
			for (int i = 0; i < ile_naboi; i++)
				canvas.drawBitmap(naboj, wi * (0.62f - 0.12f * pozycja_naboi), g + he * (0.15f + 0.035f * i), null);
		// smoke drifts up and left from the muzzle and fades
		if (GunsAnimatedWeaponsActivity.smoke_sawed)
		{
			licz_dym++;
			float f = (float) licz_dym / smoke_dlugosc;
			paint_dym.setAlpha(Math.round(200 * (1 - f)));
			canvas.drawBitmap(dym, wi * (0.02f - 0.02f * f), g + he * (0.13f - 0.08f * f), paint_dym);
			animacja = true;
			if (licz_dym >= smoke_dlugosc)
			{
				licz_dym = 0;
				GunsAnimatedWeaponsActivity.smoke_sawed = false;
			}
		}

		if (plomien)
		{
			canvas.drawBitmap(ogien, 0, g + he * 0.23f, null);
			if (lufy_4)
				canvas.drawBitmap(ogien, 0, g + he * 0.16f, null);
		}
		if (GunsAnimatedWeaponsActivity.hint_zamek_sawed || GunsAnimatedWeaponsActivity.hint_load_sawed)
			canvas.drawBitmap(hint, wi * 0.70f, g + he * 0.20f, null);
		if (GunsAnimatedWeaponsActivity.hint_lufa_up_sawed)
			canvas.drawBitmap(hint, wi * 0.30f, g + he * 0.36f, null);
		if (GunsAnimatedWeaponsActivity.hint_lufa_down_sawed)
			canvas.drawBitmap(hint, wi * 0.30f, g + he * 0.22f, null);

		if (GunsAnimatedWeaponsActivity.hologram_sawed && hologram != null)
		{
			canvas.drawBitmap(hologram, wi * 0.10f, g + he * 0.55f, paint_hologram);
			animacja = true;
			licz_hologram++;
			// held for 60 frames, then faded out and dismissed as the activity does
			if (licz_hologram > 60)
			{
				holo_aplha -= 5;
				if (holo_aplha <= 0)
				{
					GunsAnimatedWeaponsActivity.hologram_sawed = false;
					licz_hologram = 0;
					holo_aplha = 255;
					paint_hologram.setAlpha(holo_aplha);
					unload_hologram();
				}
				else
					paint_hologram.setAlpha(holo_aplha);
			}
		}
		if (animacja)
			invalidate();
	}
}
