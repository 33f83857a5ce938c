package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the pistol from the activity's static state, muzzle to the left, grip to the right, each
 * part under its hotspot in layout0, and runs the shot, the rack, the dry trigger pull and the
 * hologram to their end. The magazine change is driven by MyRunnable_mag, the casings by
 * MyView_luska.
 */
public class MyView extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static float width_ratio = 1;
	static float height_ratio = 1;
	static float wyjazd_magazynka = 0;
	static int szybkosc_magazynka = 0;
	static float pozycja_zamka = 0;
	static int szybkosc_lusek = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 10;
	static Bitmap kurek;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap szkielet, rekojesc, lufa, zamek, spust, ogien, laser_modul, promien, tlumik, wskazowka, obraz_hologramu;
	static Magazynek magazynek;
	static Blokada blokada;
	static Matrix matrix_kurka = new Matrix();
	static Paint paint_ognia = new Paint();

	/**
	 * Magazynek and Blokada read width_ratio/height_ratio as art px to view px: the pistol art is
	 * drawn on a 400x160 canvas, so the 64x96 magazine fills 16% x 60% of the view.
	 */
	static final float SZER_GRAFIKI = 400f, WYS_GRAFIKI = 160f;
	static final float KAT_KURKA = 40f;
	static final int CZAS_HOLOGRAMU = 100;

	// Travel in px at the current scale and the per-frame steps speed_change derives from it.
	static float odsuw_zamka = 0, odsuw_spustu = 0;
	static float krok_zamka = 1, krok_spustu = 1, krok_kurka = 1, krok_ognia = 1;
	static float pozycja_spustu = 0, kat_kurka = 0, ogien_aplha = 0;
	/**
	 * Shot: 1 trigger pull and hammer fall, 2 slide back, 3 slide forward. Rack: 1 back, 2
	 * forward. Dry pull: 1 pull, 2 release. 0 = not running.
	 */
	static int faza_strzalu = 0, faza_przeladowania = 0, faza_pustego = 0;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Runs on every pick of the pistol; the game state stays as it is.
	 */
	static void init() {
		przelicz();
		speed_change();
		nowa_blokada();
	}

	static void scale_change(boolean up) {
		przelicz();
		GunsAnimatedWeaponsActivity.layout_scale(scala);
		nowa_blokada();
		nowy_magazynek();
		GunsAnimatedWeaponsActivity.myView.postInvalidate();
	}

	/**
	 * Level 1 moves each part a tenth of its travel per frame, level 3 (szybkosc_dzialania 8) three
	 * eighths. The magazine leg takes 100, 70 or 40 frames and the casing divisor is 4, 2 or 0.
	 */
	static void speed_change() {
		float k = (float) szybkosc_strzalu / szybkosc_dzialania;
		krok_zamka = odsuw_zamka * k;
		krok_spustu = odsuw_spustu * k;
		krok_kurka = KAT_KURKA * k;
		krok_ognia = 255 * k;
		szybkosc_magazynka = 30 - 30 * szybkosc_strzalu;
		szybkosc_lusek = 2 * (3 - szybkosc_strzalu);
		if (kurek != null)
			nowy_magazynek();
	}

	static void block_change(boolean block) {
		blokada.change(block);
		if (!block)
			GunsAnimatedWeaponsActivity.hint_blokada_pistol = false;
	}

	static void prepare_hologram(int which) {
		obraz_hologramu = wczytaj(which == 0 ? R.drawable.hologram_laser_pistol : R.drawable.hologram_tlumik_pistol, 0.36f, 0.28f);
	}

	static void unload_hologram() {
		obraz_hologramu = null;
	}

	/**
	 * Sizes, ratios and bitmaps at s; the slide keeps its place relative to its travel.
	 */
	static void przelicz() {
		scala = GunsAnimatedWeaponsActivity.s * 0.01f;
		wi = Math.round(GunsAnimatedWeaponsActivity.calculatedWidth * scala);
		he = Math.round(GunsAnimatedWeaponsActivity.calculatedHeight * scala);
		luska_wi = Math.round(wi / 12.0f);
		luska_he = Math.round(he / 16.0f);
		width_ratio = wi / SZER_GRAFIKI;
		height_ratio = he / WYS_GRAFIKI;
		// The gun fills layout0 from its top, where the hotspots are.
		odleglosc_od_gory = 0;
		float stary_odsuw = odsuw_zamka;
		odsuw_zamka = wi * 0.12f;
		odsuw_spustu = wi * 0.025f;
		if (stary_odsuw > 0)
			pozycja_zamka = pozycja_zamka * odsuw_zamka / stary_odsuw;
		pozycja_spustu = 0;

		szkielet = wczytaj(R.drawable.szkielet_pistol, 0.50f, 0.10f);
		rekojesc = wczytaj(R.drawable.rekojesc_pistol, 0.22f, 0.59f);
		lufa = wczytaj(R.drawable.lufa_pistol, 0.30f, 0.07f);
		zamek = wczytaj(R.drawable.zamek_pistol, 0.70f, 0.14f);
		spust = wczytaj(R.drawable.spust_pistol, 0.035f, 0.10f);
		kurek = wczytaj(R.drawable.kurek_pistol, 0.07f, 0.035f);
		ogien = wczytaj(R.drawable.ogien_pistol, 0.09f, 0.13f);
		laser_modul = wczytaj(R.drawable.laser_modul_pistol, 0.16f, 0.06f);
		promien = wczytaj(R.drawable.promien_laser_pistol, 0.18f, 0.015f);
		tlumik = wczytaj(R.drawable.tlumik_pistol, 0.10f, 0.09f);
		wskazowka = wczytaj(R.drawable.wskazowka_pistol, 0.05f, 0.07f);
		if (obraz_hologramu != null)
			prepare_hologram(GunsAnimatedWeaponsActivity.silencer ? 1 : 0);
	}

	static Bitmap wczytaj(int id, float szer, float wys) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(wi * szer)), Math.max(1, Math.round(he * wys)), true);
	}

	/**
	 * Blokada reuses its cached size when one is stored, so the cache is cleared first and the
	 * current scale is applied.
	 */
	static void nowa_blokada() {
		GunsAnimatedWeaponsActivity.blokada_width = 0;
		GunsAnimatedWeaponsActivity.blokada_height = 0;
		blokada = new Blokada(wi, he, ctx, GunsAnimatedWeaponsActivity.block);
	}

	/**
	 * Not in the middle of a magazine change: that instance is still on its way.
	 */
	static void nowy_magazynek() {
		if (magazynek != null && GunsAnimatedWeaponsActivity.mag_change)
			return;
		GunsAnimatedWeaponsActivity.magazynek_width = 0;
		GunsAnimatedWeaponsActivity.magazynek_height = 0;
		magazynek = new Magazynek(wi, he, odleglosc_od_gory, ctx);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (zamek == null)
			return;
		if (GunsAnimatedWeaponsActivity.strzal)
			strzal();
		else if (GunsAnimatedWeaponsActivity.przeladowuje)
			przeladowanie();
		if (GunsAnimatedWeaponsActivity.spust_pusty && !GunsAnimatedWeaponsActivity.strzal)
			pusty_spust();

		float odl = odleglosc_od_gory;
		canvas.drawBitmap(lufa, wi * 0.10f, he * 0.17f + odl, null);
		canvas.drawBitmap(szkielet, wi * 0.16f, he * 0.29f + odl, null);
		canvas.drawBitmap(rekojesc, wi * 0.63f, he * 0.27f + odl, null);
		if (GunsAnimatedWeaponsActivity.mag_change)
		{
			GunsAnimatedWeaponsActivity.hint_mag_pistol = false;
			magazynek.draw(canvas);
		}
		else
			magazynek.draw_steady(canvas);
		canvas.drawBitmap(zamek, wi * 0.14f + pozycja_zamka, he * 0.15f + odl, null);
		canvas.drawBitmap(spust, wi * 0.555f + pozycja_spustu, he * 0.32f + odl, null);
		blokada.draw(canvas);
		matrix_kurka.reset();
		matrix_kurka.postTranslate(wi * 0.8425f, he * 0.245f + odl);
		matrix_kurka.preRotate(kat_kurka - 65f, kurek.getWidth() * 0.1818181f, kurek.getHeight() * 0.873239f);
		canvas.drawBitmap(kurek, matrix_kurka, null);
		if (GunsAnimatedWeaponsActivity.silencer)
			canvas.drawBitmap(tlumik, 0, he * 0.16f + odl, null);
		else if (ogien_aplha > 0)
		{
			paint_ognia.setAlpha(Math.round(ogien_aplha));
			canvas.drawBitmap(ogien, wi * 0.01f, he * 0.14f + odl, paint_ognia);
		}
		if (GunsAnimatedWeaponsActivity.laser)
		{
			canvas.drawBitmap(laser_modul, wi * 0.18f, he * 0.39f + odl, null);
			if (GunsAnimatedWeaponsActivity.laser_on)
				canvas.drawBitmap(promien, 0, he * 0.41f + odl, null);
		}
		if (GunsAnimatedWeaponsActivity.hint_blokada_pistol)
			canvas.drawBitmap(wskazowka, wi * 0.685f, he * 0.345f + odl, null);
		if (GunsAnimatedWeaponsActivity.hint_reload_pistol)
			canvas.drawBitmap(wskazowka, wi * 0.425f, he * 0.185f + odl, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_pistol)
			canvas.drawBitmap(wskazowka, wi * 0.715f, he * 0.63f + odl, null);
		if (GunsAnimatedWeaponsActivity.hologram)
			hologram(canvas);

		if (GunsAnimatedWeaponsActivity.strzal || GunsAnimatedWeaponsActivity.przeladowuje
				|| GunsAnimatedWeaponsActivity.spust_pusty || GunsAnimatedWeaponsActivity.hologram)
			invalidate();
	}

	/**
	 * Trigger and hammer fall, the flash, the slide back and forward. After the last round the
	 * slide stays open and the gun is no longer loaded.
	 */
	static void strzal() {
		if (faza_strzalu == 0)
		{
			faza_strzalu = 1;
			pozycja_spustu = 0;
			ogien_aplha = 0;
		}
		if (faza_strzalu == 1)
		{
			pozycja_spustu += krok_spustu;
			kat_kurka = Math.max(-KAT_KURKA, kat_kurka - krok_kurka);
			if (pozycja_spustu >= odsuw_spustu)
			{
				pozycja_spustu = odsuw_spustu;
				kat_kurka = -KAT_KURKA;
				if (!GunsAnimatedWeaponsActivity.silencer)
					ogien_aplha = 255;
				faza_strzalu = 2;
			}
			return;
		}
		ogien_aplha = Math.max(0, ogien_aplha - krok_ognia);
		pozycja_spustu = Math.max(0, pozycja_spustu - krok_spustu);
		if (faza_strzalu == 2)
		{
			pozycja_zamka += krok_zamka;
			if (pozycja_zamka >= odsuw_zamka)
			{
				pozycja_zamka = odsuw_zamka;
				faza_strzalu = 3;
			}
			kat_kurka = -KAT_KURKA * (1 - pozycja_zamka / odsuw_zamka);
			return;
		}
		if (GunsAnimatedWeaponsActivity.pistol_ammo == 0)
			GunsAnimatedWeaponsActivity.przeladowany = false;
		else
			pozycja_zamka -= krok_zamka;
		if (pozycja_zamka <= 0 || GunsAnimatedWeaponsActivity.pistol_ammo == 0)
		{
			if (pozycja_zamka < 0)
				pozycja_zamka = 0;
			pozycja_spustu = 0;
			ogien_aplha = 0;
			faza_strzalu = 0;
			GunsAnimatedWeaponsActivity.strzal = false;
			GunsAnimatedWeaponsActivity.strzal_blok = false;
		}
	}

	/**
	 * The slide back and forward; then a round is chambered.
	 */
	static void przeladowanie() {
		if (faza_przeladowania == 0)
			faza_przeladowania = 1;
		if (faza_przeladowania == 1)
		{
			pozycja_zamka += krok_zamka;
			if (pozycja_zamka >= odsuw_zamka)
			{
				pozycja_zamka = odsuw_zamka;
				faza_przeladowania = 2;
			}
			return;
		}
		pozycja_zamka -= krok_zamka;
		if (pozycja_zamka <= 0)
		{
			pozycja_zamka = 0;
			faza_przeladowania = 0;
			GunsAnimatedWeaponsActivity.przeladowuje = false;
			GunsAnimatedWeaponsActivity.przeladowany = true;
			GunsAnimatedWeaponsActivity.hint_reload_pistol = false;
		}
	}

	/**
	 * The trigger alone, pulled and released; the empty click can then sound again.
	 */
	static void pusty_spust() {
		if (faza_pustego == 0)
			faza_pustego = 1;
		if (faza_pustego == 1)
		{
			pozycja_spustu += krok_spustu;
			if (pozycja_spustu >= odsuw_spustu)
			{
				pozycja_spustu = odsuw_spustu;
				faza_pustego = 2;
			}
			return;
		}
		pozycja_spustu -= krok_spustu;
		if (pozycja_spustu <= 0)
		{
			pozycja_spustu = 0;
			faza_pustego = 0;
			GunsAnimatedWeaponsActivity.spust_pusty = false;
		}
	}

	/**
	 * The preview fades out, then the activity's own dismissal runs.
	 */
	static void hologram(Canvas canvas) {
		if (obraz_hologramu != null)
			canvas.drawBitmap(obraz_hologramu, wi * 0.10f, he * 0.55f + odleglosc_od_gory, paint_hologram);
		licz_hologram++;
		holo_aplha = Math.max(0, 255 - licz_hologram * 255 / CZAS_HOLOGRAMU);
		paint_hologram.setAlpha(holo_aplha);
		if (licz_hologram >= CZAS_HOLOGRAMU)
		{
			GunsAnimatedWeaponsActivity.hologram = false;
			licz_hologram = 0;
			holo_aplha = 255;
			paint_hologram.setAlpha(holo_aplha);
			unload_hologram();
		}
	}
}
