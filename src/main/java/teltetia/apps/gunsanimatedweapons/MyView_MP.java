package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the weapon screen's gun from the activity's static state.
 * Muzzle left, stock right; every part sits at fractions of wi x he (the layout20 container),
 * under its touch hotspot. Each animation advances one step per onDraw, and the view asks for
 * the next frame itself while one runs.
 */
public class MyView_MP extends ImageView {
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
	/**
	 * 0 = bolt home, 1 = pulled back fully.
	 */
	static float pozycja_zamka = 0;
	static int szybkosc_lusek = 4;
	static int szybkosc_strzalu = 3;
	/**
	 * Frame of the running shot cycle; the activity sets it to 0 on every shot.
	 */
	static int x = 0;
	static int ogien_aplha = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	// The helper bitmaps are scaled from a 600x400 design canvas.
	static final float PROJEKT_W = 600f, PROJEKT_H = 400f;
	static final int HINT_KLATKI = 120, HOLOGRAM_KLATKI = 90;

	static Magazynek_MP magazynek;
	static Blokada_MP blokada;
	static Tryb_MP tryb_mp;
	static Bitmap korpus, zamek, spust, ogien, laser, latarka, promien, swiatlo, znacznik, hologram;
	static int ktory_hologram = 0;
	/**
	 * Frames of one shot (bolt back and forth) and of one half of the bolt pull.
	 */
	static int klatki_strzalu = 6, klatki_zamka = 10;
	static int licz_zamka = 0, licz_pusty = 0;
	static int[] licz_hint = new int[3];
	/**
	 * 0 = trigger at rest, 1 = pulled.
	 */
	static float pozycja_spustu = 0;

	Paint paint_ogien = new Paint();
	RectF prostokat = new RectF();

	public MyView_MP(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (korpus == null || magazynek == null)
			return;
		// the trigger is pulled on the first frame of a shot or a dry click
		if ((GunsAnimatedWeaponsActivity.strzal_mp && x == 0) || (GunsAnimatedWeaponsActivity.spust_pusty_mp && licz_pusty == 0))
			pozycja_spustu = 1;

		if (GunsAnimatedWeaponsActivity.mag_change_mp)
			magazynek.draw(canvas);
		else
			magazynek.draw_steady(canvas);
		if (GunsAnimatedWeaponsActivity.latarka_mp && GunsAnimatedWeaponsActivity.latarka_on_mp)
			rysuj(canvas, swiatlo, 0f, 0.45f, 0.22f, 0.60f, null);
		rysuj(canvas, korpus, 0.08f, 0.30f, 0.95f, 0.46f, null);
		rysuj(canvas, korpus, 0.66f, 0.46f, 0.76f, 0.80f, null); // chwyt
		float z = 0.23f + 0.10f * pozycja_zamka;
		rysuj(canvas, zamek, z, 0.25f, z + 0.05f, 0.31f, null);
		float s = 0.56f + 0.01f * pozycja_spustu;
		rysuj(canvas, spust, s, 0.50f, s + 0.02f, 0.60f, null);
		blokada.draw(canvas);
		tryb_mp.draw(canvas);
		if (GunsAnimatedWeaponsActivity.laser_mp && GunsAnimatedWeaponsActivity.laser_on_mp)
			rysuj(canvas, promien, 0f, 0.51f, 0.06f, 0.53f, null);
		if (GunsAnimatedWeaponsActivity.laser_mp)
			rysuj(canvas, laser, 0.06f, 0.47f, 0.20f, 0.57f, null);
		if (GunsAnimatedWeaponsActivity.latarka_mp)
			rysuj(canvas, latarka, 0.22f, 0.47f, 0.36f, 0.57f, null);
		if (GunsAnimatedWeaponsActivity.strzal_mp && ogien_aplha > 0)
		{
			paint_ogien.setAlpha(Math.min(255, ogien_aplha));
			rysuj(canvas, ogien, 0f, 0.32f, 0.08f, 0.44f, paint_ogien);
		}
		if (GunsAnimatedWeaponsActivity.hint_blokada_mp)
			rysuj(canvas, znacznik, 0.56f, 0.37f, 0.585f, 0.41f, null);
		if (GunsAnimatedWeaponsActivity.hint_reload_mp)
			rysuj(canvas, znacznik, 0.36f, 0.22f, 0.39f, 0.26f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_mp)
			rysuj(canvas, znacznik, 0.44f, 0.65f, 0.49f, 0.72f, null);
		if (GunsAnimatedWeaponsActivity.hologram_mp && hologram != null)
		{
			float l = ktory_hologram == 0 ? 0.06f : 0.22f;
			rysuj(canvas, hologram, l, 0.47f, l + 0.14f, 0.57f, paint_hologram);
		}

		krok();
		if (GunsAnimatedWeaponsActivity.strzal_mp || GunsAnimatedWeaponsActivity.przeladowuje_mp
				|| GunsAnimatedWeaponsActivity.spust_pusty_mp || GunsAnimatedWeaponsActivity.spust_pusc_mp
				|| GunsAnimatedWeaponsActivity.mag_change_mp || GunsAnimatedWeaponsActivity.hologram_mp
				|| GunsAnimatedWeaponsActivity.hint_blokada_mp || GunsAnimatedWeaponsActivity.hint_reload_mp
				|| GunsAnimatedWeaponsActivity.hint_mag_mp)
			postInvalidateOnAnimation();
	}

	void rysuj(Canvas canvas, Bitmap b, float l, float t, float r, float d, Paint p) {
		prostokat.set(l * wi, t * he + odleglosc_od_gory, r * wi, d * he + odleglosc_od_gory);
		canvas.drawBitmap(b, null, prostokat, p);
	}

	/**
	 * Advances every running animation by one frame and, at its end, clears or sets the flags
	 * nothing else does.
	 */
	static void krok() {
		if (GunsAnimatedWeaponsActivity.strzal_mp)
		{
			x++;
			float f = (float) x / klatki_strzalu;
			pozycja_zamka = f < 0.5f ? 2 * f : 2 * (1 - f);
			ogien_aplha = Math.max(0, ogien_aplha - 510 / klatki_strzalu);
			if (x >= klatki_strzalu) // koniec strzalu
			{
				GunsAnimatedWeaponsActivity.strzal_mp = false;
				pozycja_zamka = 0;
				if (!GunsAnimatedWeaponsActivity.mag_change_mp)
					GunsAnimatedWeaponsActivity.strzal_blok_mp = false;
				if (GunsAnimatedWeaponsActivity.mp_ammo == 0) // ostatni naboj: zamek zostaje z tylu
				{
					GunsAnimatedWeaponsActivity.przeladowany_mp = false;
					pozycja_zamka = 1;
				}
			}
		}
		if (GunsAnimatedWeaponsActivity.przeladowuje_mp)
		{
			licz_zamka++;
			if (licz_zamka <= klatki_zamka)
				pozycja_zamka = (float) licz_zamka / klatki_zamka;
			else
				pozycja_zamka = Math.max(0, 1 - 2f * (licz_zamka - klatki_zamka) / klatki_zamka);
			if (licz_zamka >= klatki_zamka + klatki_zamka / 2)
			{
				licz_zamka = 0;
				pozycja_zamka = 0;
				GunsAnimatedWeaponsActivity.przeladowuje_mp = false;
				GunsAnimatedWeaponsActivity.przeladowany_mp = true;
			}
		}
		if (GunsAnimatedWeaponsActivity.spust_pusty_mp && ++licz_pusty >= 8)
		{
			licz_pusty = 0;
			GunsAnimatedWeaponsActivity.spust_pusty_mp = false;
		}
		if (GunsAnimatedWeaponsActivity.spust_pusc_mp)
		{
			pozycja_spustu -= 0.25f;
			if (pozycja_spustu <= 0)
			{
				pozycja_spustu = 0;
				GunsAnimatedWeaponsActivity.spust_pusc_mp = false;
			}
		}
		// a hint leaves when its problem is solved or after HINT_KLATKI frames
		if (GunsAnimatedWeaponsActivity.hint_blokada_mp && (!GunsAnimatedWeaponsActivity.block_mp || ++licz_hint[0] > HINT_KLATKI))
		{
			licz_hint[0] = 0;
			GunsAnimatedWeaponsActivity.hint_blokada_mp = false;
		}
		if (GunsAnimatedWeaponsActivity.hint_reload_mp && (GunsAnimatedWeaponsActivity.przeladowuje_mp || GunsAnimatedWeaponsActivity.przeladowany_mp || ++licz_hint[1] > HINT_KLATKI))
		{
			licz_hint[1] = 0;
			GunsAnimatedWeaponsActivity.hint_reload_mp = false;
		}
		if (GunsAnimatedWeaponsActivity.hint_mag_mp && (GunsAnimatedWeaponsActivity.mag_change_mp || ++licz_hint[2] > HINT_KLATKI))
		{
			licz_hint[2] = 0;
			GunsAnimatedWeaponsActivity.hint_mag_mp = false;
		}
		// hologram: steady, then fading, then dismissed as the activity does it
		if (GunsAnimatedWeaponsActivity.hologram_mp)
		{
			licz_hologram++;
			if (licz_hologram > HOLOGRAM_KLATKI)
				holo_aplha = Math.max(0, 255 - (licz_hologram - HOLOGRAM_KLATKI) * 255 / HOLOGRAM_KLATKI);
			paint_hologram.setAlpha(holo_aplha);
			if (licz_hologram >= 2 * HOLOGRAM_KLATKI)
			{
				GunsAnimatedWeaponsActivity.hologram_mp = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
			}
		}
	}

	/**
	 * Runs on every pick of the MP: sizes from s_mp, helpers rebuilt from block_mp and tryb,
	 * images loaded. Leaves the activity's state alone.
	 */
	static void init() {
		scala = GunsAnimatedWeaponsActivity.s_mp * 0.01f;
		wi = Math.round(GunsAnimatedWeaponsActivity.calculatedWidth * scala);
		he = Math.round(GunsAnimatedWeaponsActivity.calculatedHeight * scala);
		luska_wi = Math.round(wi / 12.0f);
		luska_he = Math.round(he / 16.0f);
		odleglosc_od_gory = 0;
		width_ratio = wi / PROJEKT_W;
		height_ratio = he / PROJEKT_H;
		// zeroed so the helpers scale the decoded size, not the one cached by the last build
		GunsAnimatedWeaponsActivity.magazynek_mp_width = 0;
		GunsAnimatedWeaponsActivity.magazynek_mp_height = 0;
		GunsAnimatedWeaponsActivity.blokada_mp_width = 0;
		GunsAnimatedWeaponsActivity.blokada_mp_height = 0;
		GunsAnimatedWeaponsActivity.tryb_mp_width = 0;
		GunsAnimatedWeaponsActivity.tryb_mp_height = 0;
		magazynek = new Magazynek_MP(wi, he, odleglosc_od_gory, ctx);
		blokada = new Blokada_MP(wi, he, ctx, GunsAnimatedWeaponsActivity.block_mp);
		tryb_mp = new Tryb_MP(wi, he, ctx, GunsAnimatedWeaponsActivity.tryb);

		Resources res = ctx.getResources();
		korpus = BitmapFactory.decodeResource(res, R.drawable.korpus_mp);
		zamek = BitmapFactory.decodeResource(res, R.drawable.zamek_mp);
		spust = BitmapFactory.decodeResource(res, R.drawable.spust_mp);
		ogien = BitmapFactory.decodeResource(res, R.drawable.ogien_mp);
		laser = BitmapFactory.decodeResource(res, R.drawable.przyrzad_laser_mp);
		latarka = BitmapFactory.decodeResource(res, R.drawable.przyrzad_latarka_mp);
		promien = BitmapFactory.decodeResource(res, R.drawable.promien_mp);
		swiatlo = BitmapFactory.decodeResource(res, R.drawable.swiatlo_mp);
		znacznik = BitmapFactory.decodeResource(res, R.drawable.znacznik_mp);
		if (GunsAnimatedWeaponsActivity.hologram_mp)
			prepare_hologram(ktory_hologram);
		speed_change();
		GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
	}

	/**
	 * After the settings dialog moved s_mp: resizes layout20 and redraws everything at the new size.
	 */
	static void scale_change(boolean up) {
		GunsAnimatedWeaponsActivity.layout_scale_mp(GunsAnimatedWeaponsActivity.s_mp * 0.01f);
		init();
	}

	/**
	 * Level 1..3: a shot takes 10, 8 or 6 frames. The running fire mode takes the dialog's new
	 * plus_czas and period_plus at once.
	 */
	static void speed_change() {
		klatki_strzalu = 12 - 2 * szybkosc_strzalu;
		klatki_zamka = 16 - 2 * szybkosc_strzalu;
		if (GunsAnimatedWeaponsActivity.tryb == 1)
		{
			GunsAnimatedWeaponsActivity.miedzyczas_mp = GunsAnimatedWeaponsActivity.plus_czas + 50;
			GunsAnimatedWeaponsActivity.period_mp = GunsAnimatedWeaponsActivity.period_plus + 5;
		}
		else if (GunsAnimatedWeaponsActivity.tryb == 2)
		{
			GunsAnimatedWeaponsActivity.miedzyczas_mp = GunsAnimatedWeaponsActivity.plus_czas + 20;
			GunsAnimatedWeaponsActivity.period_mp = GunsAnimatedWeaponsActivity.period_plus + 1;
		}
	}

	static void block_change(boolean block) {
		if (blokada != null)
			blokada.change(block);
	}

	static void tryb_change(int rodzaj) {
		if (tryb_mp != null)
			tryb_mp.change(rodzaj);
	}

	/**
	 * 0 = laser, 1 = flashlight: the preview shown over the fitted device.
	 */
	static void prepare_hologram(int which) {
		ktory_hologram = which;
		hologram = BitmapFactory.decodeResource(ctx.getResources(), which == 0 ? R.drawable.hologram_laser_mp : R.drawable.hologram_latarka_mp);
	}

	static void unload_hologram() {
		hologram = null;
	}
}
