package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the pump shotgun from the activity's static state and runs its animations: the shot (flash
 * and recoil, driven by MyRunnable_strzal_shotgun), the dry trigger pull, the two pump strokes, the
 * shell load and the hologram fade. The gun fills layout40 (wi x he), so every part sits at a
 * fraction of it under its touch area and odleglosc_od_gory stays 0; MyView_SHOTGUN_luska draws the
 * casings.
 */
public class MyView_SHOTGUN extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 10;
	static int szybkosc_magazynka = 10;
	static int strzal_dlugosc = 10;
	static int szybkosc_lusek = 10;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap korpus, kolba, lufa, zamek, spust, naboj, ogien, laser_modul, promien, latarka_modul, swiatlo, hint, hologram;
	static int ktory_hologram = 0;
	static Paint paint_swiatlo = new Paint();
	/**
	 * Fore-end: 0 forward, 1 pulled back. Shell under the port: 0 waiting, 1 in.
	 */
	static float pozycja_zamka = 0, pozycja_naboju = 0;
	static float krok_zamka = 0.1f, krok_naboju = 0.1f;
	static int licz_strzal = 0, licz_pusty = 0;

	public MyView_SHOTGUN(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Runs on every pick: rebuilds sizes and bitmaps and puts the parts where the flags say, without
	 * changing any flag, so a stroke, load or shot left half done goes on.
	 */
	static void init() {
		scala = GunsAnimatedWeaponsActivity.s_shotgun * 0.01f;
		przelicz();
		if (!GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1 && !GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2)
			pozycja_zamka = GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 ? 1 : 0;
		if (!GunsAnimatedWeaponsActivity.shotgun_load)
			pozycja_naboju = 0;
		if (!GunsAnimatedWeaponsActivity.strzal_shotgun)
			licz_strzal = 0;
		if (!GunsAnimatedWeaponsActivity.spust_pusty_shotgun)
			licz_pusty = 0;
		speed_change();
		GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
	}

	/**
	 * The settings dialog has already moved s_shotgun by 10.
	 */
	static void scale_change(boolean up) {
		scala = GunsAnimatedWeaponsActivity.s_shotgun * 0.01f;
		przelicz();
		GunsAnimatedWeaponsActivity.layout_scale_shotgun(scala);
		GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
	}

	/**
	 * One pump stroke takes szybkosc_dzialania frames and one shell load szybkosc_magazynka frames;
	 * the shot lasts strzal_dlugosc frames (read in onDraw).
	 */
	static void speed_change() {
		krok_zamka = 1f / szybkosc_dzialania;
		krok_naboju = 1f / szybkosc_magazynka;
	}

	/**
	 * 0 = laser, 1 = flashlight.
	 */
	static void prepare_hologram(int which) {
		ktory_hologram = which;
		hologram = wczytaj(which == 0 ? R.drawable.hologram_laser_shotgun : R.drawable.hologram_latarka_shotgun, 0.20f, 0.22f);
	}

	static void unload_hologram() {
		hologram = null;
	}

	static void przelicz() {
		wi = Math.round(GunsAnimatedWeaponsActivity.calculatedWidth * scala);
		he = Math.round(GunsAnimatedWeaponsActivity.calculatedHeight * scala);
		// same sizes as MyView_SHOTGUN_luska.init()
		luska_wi = Math.round(wi / 9.83f);
		luska_he = Math.round(he / 19.04f);
		odleglosc_od_gory = 0;
		korpus = wczytaj(R.drawable.korpus_shotgun, 0.26f, 0.21f);
		kolba = wczytaj(R.drawable.kolba_shotgun, 0.24f, 0.20f);
		lufa = wczytaj(R.drawable.lufa_shotgun, 0.47f, 0.05f);
		zamek = wczytaj(R.drawable.zamek_shotgun, 0.22f, 0.10f);
		spust = wczytaj(R.drawable.spust_shotgun, 0.025f, 0.08f);
		naboj = wczytaj(R.drawable.naboj_shotgun, 0.06f, 0.10f);
		ogien = wczytaj(R.drawable.ogien_shotgun, 0.06f, 0.09f);
		laser_modul = wczytaj(R.drawable.laser_modul_shotgun, 0.07f, 0.08f);
		promien = wczytaj(R.drawable.promien_shotgun, 0.06f, 0.015f);
		latarka_modul = wczytaj(R.drawable.latarka_modul_shotgun, 0.07f, 0.09f);
		swiatlo = wczytaj(R.drawable.swiatlo_shotgun, 0.16f, 0.18f);
		hint = wczytaj(R.drawable.hint_shotgun, 0.03f, 0.05f);
		paint_swiatlo.setAlpha(150);
		if (hologram != null)
			prepare_hologram(ktory_hologram);
	}

	static Bitmap wczytaj(int id, float w, float h) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(wi * w)), Math.max(1, Math.round(he * h)), true);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (korpus == null)
			return;
		boolean animacja = false;
		float odrzut = 0, pociagniecie = 0;
		boolean plomien = false;
		// shot: flash for the first half, recoil easing back, then the trigger works again
		if (GunsAnimatedWeaponsActivity.strzal_shotgun)
		{
			licz_strzal++;
			pociagniecie = 1;
			plomien = licz_strzal <= strzal_dlugosc / 2;
			odrzut = wi * 0.03f * (strzal_dlugosc - licz_strzal) / strzal_dlugosc;
			if (licz_strzal >= strzal_dlugosc)
			{
				licz_strzal = 0;
				GunsAnimatedWeaponsActivity.strzal_shotgun = false;
				GunsAnimatedWeaponsActivity.strzal_blok_shotgun = false;
			}
		}
		if (GunsAnimatedWeaponsActivity.spust_pusty_shotgun)
		{
			licz_pusty++;
			pociagniecie = 1;
			animacja = true;
			if (licz_pusty >= strzal_dlugosc / 2)
			{
				licz_pusty = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_shotgun = false;
			}
		}
		// pump: phase 1 pulls the fore-end back (the swipe already threw the casing); phase 2 waits
		// for it, pushes it forward and chambers a shell
		if (GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1)
		{
			GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 = true;
			GunsAnimatedWeaponsActivity.hint_pump1_shotgun = false;
			animacja = true;
			pozycja_zamka += krok_zamka;
			if (pozycja_zamka >= 1)
			{
				pozycja_zamka = 1;
				GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1 = false;
			}
		}
		else if (GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2)
		{
			GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza2 = true;
			GunsAnimatedWeaponsActivity.hint_pump2_shotgun = false;
			animacja = true;
			pozycja_zamka -= krok_zamka;
			if (pozycja_zamka <= 0)
			{
				pozycja_zamka = 0;
				GunsAnimatedWeaponsActivity.przeladowany_shotgun = true;
				GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 = false;
				GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza2 = false;
				GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2 = false;
			}
		}
		if (GunsAnimatedWeaponsActivity.shotgun_load)
		{
			GunsAnimatedWeaponsActivity.hint_mag_shotgun = false;
			animacja = true;
			pozycja_naboju += krok_naboju;
			if (pozycja_naboju >= 1)
			{
				pozycja_naboju = 0;
				GunsAnimatedWeaponsActivity.shotgun_load = false;
				GunsAnimatedWeaponsActivity.laduje_shotgun = false;
			}
		}

		float g = odleglosc_od_gory;
		float zamek_x = wi * (0.26f + 0.06f * pozycja_zamka);
		canvas.save();
		canvas.translate(odrzut, 0);
		if (GunsAnimatedWeaponsActivity.latarka_shotgun && GunsAnimatedWeaponsActivity.latarka_on_shotgun)
			canvas.drawBitmap(swiatlo, 0, g + he * 0.40f, paint_swiatlo);
		if (GunsAnimatedWeaponsActivity.laser_shotgun && GunsAnimatedWeaponsActivity.laser_on_shotgun)
			canvas.drawBitmap(promien, 0, g + he * 0.47f, null);
		canvas.drawBitmap(kolba, wi * 0.74f, g + he * 0.38f, null);
		canvas.drawBitmap(lufa, wi * 0.02f, g + he * 0.37f, null);
		canvas.drawBitmap(zamek, zamek_x, g + he * 0.43f, null);
		canvas.drawBitmap(korpus, wi * 0.48f, g + he * 0.34f, null);
		canvas.drawBitmap(spust, wi * (0.655f + 0.012f * pociagniecie), g + he * 0.56f, null);
		if (GunsAnimatedWeaponsActivity.laser_shotgun)
			canvas.drawBitmap(laser_modul, wi * 0.06f, g + he * 0.44f, null);
		if (GunsAnimatedWeaponsActivity.latarka_shotgun)
			canvas.drawBitmap(latarka_modul, wi * 0.16f, g + he * 0.44f, null);
		canvas.restore();
		if (plomien)
			canvas.drawBitmap(ogien, 0, g + he * 0.35f, null);
		canvas.drawBitmap(naboj, wi * 0.53f, g + he * (0.57f - 0.10f * pozycja_naboju), null);

		if (GunsAnimatedWeaponsActivity.hint_pump1_shotgun)
			canvas.drawBitmap(hint, zamek_x + wi * 0.18f, g + he * 0.455f, null);
		if (GunsAnimatedWeaponsActivity.hint_pump2_shotgun)
			canvas.drawBitmap(hint, zamek_x + wi * 0.01f, g + he * 0.455f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_shotgun)
			canvas.drawBitmap(hint, wi * 0.545f, g + he * 0.70f, null);

		if (GunsAnimatedWeaponsActivity.hologram_shotgun && hologram != null)
		{
			canvas.drawBitmap(hologram, wi * 0.05f, g + he * 0.10f, paint_hologram);
			animacja = true;
			licz_hologram++;
			// held for 60 frames, then faded out and dismissed as the activity does
			if (licz_hologram > 60)
			{
				holo_aplha -= 5;
				if (holo_aplha <= 0)
				{
					GunsAnimatedWeaponsActivity.hologram_shotgun = false;
					licz_hologram = 0;
					holo_aplha = 255;
					paint_hologram.setAlpha(holo_aplha);
					unload_hologram();
				}
				else
					paint_hologram.setAlpha(holo_aplha);
			}
		}
		// during a shot MyRunnable_strzal_shotgun brings the frames
		if (animacja && !GunsAnimatedWeaponsActivity.strzal_shotgun)
			invalidate();
	}
}
