package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the uzi from the activity's static state, muzzle to the left: barrel, silencer, body,
 * cocking knob, trigger, grip safety, magazine in the grip, folding stock, flash, hint markers and
 * the hologram of a newly fitted part. Every animation advances one step per onDraw and ends by
 * clearing its flags. The casings are drawn by MyView_UZI_luska.
 */
public class MyView_UZI extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static float width2 = 0;
	static float height2 = 0;
	static Matrix matrix_dzwignia = new Matrix();
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 6;
	static int szybkosc_lusek = 4;
	static int x = 0;
	static int ogien_aplha = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap korpus, lufa, rekojesc, magazynek, zamek, spust, blokada, blokada_off, ogien, tlumik, kolba_wzor, kolba, hint, hologram;
	static int ktory_hologram = 0; // 0 silencer, 1 stock
	// frames of each animation, from the speed level (speed_change)
	static int klatki_strzalu, klatki_zamka, klatki_mag, klatki_kolby;
	static int licz_pusty = 0, licz_zamek = 0, licz_mag = 0, licz_blok = 0, licz_kolba = 0;
	static float spust_poz = 0; // trigger: 0 at rest, 1 pulled
	static final int hologram_czas = 60; // frames at full alpha before the fade
	static Paint paint_ogien = new Paint();
	static RectF rect = new RectF();

	public MyView_UZI(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	static void init() {
		if (ctx == null)
			ctx = GunsAnimatedWeaponsActivity.context;
		scala = GunsAnimatedWeaponsActivity.s_uzi * 0.01f;
		width2 = GunsAnimatedWeaponsActivity.calculatedWidth * scala;
		height2 = GunsAnimatedWeaponsActivity.calculatedHeight * scala;
		wi = Math.round(width2);
		he = Math.round(height2);
		// the same casing size as MyView_UZI_luska
		luska_wi = Math.max(1, Math.round(width2 / 20.0f));
		luska_he = Math.max(1, Math.round(height2 / 29.0f));
		// the gun is drawn in fractions of the container, as the hotspots are
		odleglosc_od_gory = 0;
		if (korpus == null)
		{
			korpus = wczytaj(R.drawable.korpus_uzi);
			lufa = wczytaj(R.drawable.lufa_uzi);
			rekojesc = wczytaj(R.drawable.rekojesc_uzi);
			magazynek = wczytaj(R.drawable.magazynek_uzi);
			zamek = wczytaj(R.drawable.zamek_uzi);
			spust = wczytaj(R.drawable.spust_uzi);
			blokada = wczytaj(R.drawable.blokada_uzi);
			blokada_off = wczytaj(R.drawable.blokada_uzi_off);
			ogien = wczytaj(R.drawable.ogien_uzi);
			tlumik = wczytaj(R.drawable.tlumik_uzi);
			kolba_wzor = wczytaj(R.drawable.kolba_uzi);
			hint = wczytaj(R.drawable.hint_uzi);
		}
		// the stock turns with matrix_dzwignia, so it is scaled here rather than into a rect
		kolba = Bitmap.createScaledBitmap(kolba_wzor, Math.max(1, Math.round(width2 * 0.2f)), Math.max(1, Math.round(height2 * 0.04f)), true);
		speed_change();
	}

	static Bitmap wczytaj(int id) {
		return BitmapFactory.decodeResource(ctx.getResources(), id);
	}

	static void scale_change(boolean up) {
		init();
		GunsAnimatedWeaponsActivity.layout_scale_uzi(scala);
		GunsAnimatedWeaponsActivity.myView_uzi.postInvalidate();
	}

	static void speed_change() {
		klatki_strzalu = szybkosc_dzialania; // one round: flash, bolt back and forward
		klatki_zamka = 3 * szybkosc_dzialania;
		klatki_mag = 8 * szybkosc_dzialania;
		klatki_kolby = 3 * szybkosc_dzialania;
	}

	static void prepare_hologram(int which) {
		ktory_hologram = which;
		hologram = wczytaj(which == 0 ? R.drawable.hologram_tlumik_uzi : R.drawable.hologram_kolba_uzi);
		// a new part starts its own fade
		licz_hologram = 0;
		holo_aplha = 255;
		paint_hologram.setAlpha(holo_aplha);
		GunsAnimatedWeaponsActivity.myView_uzi.postInvalidate();
	}

	static void unload_hologram() {
		hologram = null;
	}

	static void rysuj(Canvas canvas, Bitmap b, float fx, float fy, float fw, float fh, Paint p) {
		rect.set(width2 * fx, height2 * fy + odleglosc_od_gory, width2 * (fx + fw), height2 * (fy + fh) + odleglosc_od_gory);
		canvas.drawBitmap(b, null, rect, p);
	}

	/** 0 -> 1 -> 0 over dlugosc frames: a pull and its return. */
	static float tam_i_z_powrotem(int licz, int dlugosc) {
		float t = (float) licz / Math.max(1, dlugosc);
		return Math.max(0, t < 0.5f ? 2 * t : 2 * (1 - t));
	}

	/** The full magazine is in: refilled, the bolt must be worked again, counter and reload ad. */
	static void nowy_magazynek() {
		GunsAnimatedWeaponsActivity.uzi_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo;
		GunsAnimatedWeaponsActivity.przeladowany_uzi = false;
		GunsAnimatedWeaponsActivity.strzal_blok_uzi = false;
		GunsAnimatedWeaponsActivity.mag_change_uzi = false;
		MediaPlayer mp = MediaPlayer.create(ctx, R.raw.mag_in);
		if (mp != null)
		{
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
		GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_uzi, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_uzi, GunsAnimatedWeaponsActivity.uzi_ammo, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_uzi, GunsAnimatedWeaponsActivity.uzi_max_ammo, 9);
		GunsAnimatedWeaponsActivity.showInterstitial_reload();
		GunsAnimatedWeaponsActivity.licznik_inter_reload++;
		GunsAnimatedWeaponsActivity.requestNewInterstitial();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (kolba == null)
			return;
		boolean dalej = false; // an animation runs: draw the next frame

		// shot: flash, bolt back and forward, trigger pulled; the next round waits for its end
		float zamek_x = 0;
		int ogien_teraz = 0;
		if (GunsAnimatedWeaponsActivity.strzal_uzi)
		{
			if (x == 0)
				spust_poz = 1;
			ogien_teraz = ogien_aplha;
			x++;
			ogien_aplha = Math.max(0, ogien_aplha - 255 / klatki_strzalu);
			zamek_x = 0.04f * tam_i_z_powrotem(x, klatki_strzalu);
			if (x >= klatki_strzalu)
			{
				ogien_aplha = 0;
				GunsAnimatedWeaponsActivity.strzal_uzi = false;
				GunsAnimatedWeaponsActivity.strzal_blok_uzi = false;
				// the last round has gone: the chamber stays empty
				if (GunsAnimatedWeaponsActivity.uzi_ammo == 0)
					GunsAnimatedWeaponsActivity.przeladowany_uzi = false;
			}
			else
				dalej = true;
		}
		// dry pull
		if (GunsAnimatedWeaponsActivity.spust_pusty_uzi)
		{
			if (licz_pusty == 0)
				spust_poz = 1;
			if (++licz_pusty >= klatki_strzalu)
			{
				licz_pusty = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_uzi = false;
			}
			else
				dalej = true;
		}
		// trigger released
		if (GunsAnimatedWeaponsActivity.spust_pusc_uzi)
		{
			spust_poz = Math.max(0, spust_poz - 0.5f);
			if (spust_poz == 0)
				GunsAnimatedWeaponsActivity.spust_pusc_uzi = false;
			else
				dalej = true;
		}

		// cocking knob pulled back and let go
		if (GunsAnimatedWeaponsActivity.przeladowuje_uzi)
		{
			GunsAnimatedWeaponsActivity.hint_reload_uzi = false;
			zamek_x = 0.08f * tam_i_z_powrotem(++licz_zamek, klatki_zamka);
			if (licz_zamek >= klatki_zamka)
			{
				licz_zamek = 0;
				GunsAnimatedWeaponsActivity.przeladowuje_uzi = false;
				GunsAnimatedWeaponsActivity.przeladowany_uzi = true;
			}
			else
				dalej = true;
		}

		// magazine: down out of the grip and back up full
		float mag_y = 0;
		if (GunsAnimatedWeaponsActivity.mag_change_uzi)
		{
			GunsAnimatedWeaponsActivity.hint_mag_uzi = false;
			mag_y = 0.5f * tam_i_z_powrotem(++licz_mag, klatki_mag);
			if (licz_mag >= klatki_mag)
			{
				licz_mag = 0;
				nowy_magazynek();
			}
			else
				dalej = true;
		}

		// grip safety: 0 out (locked), 1 pressed in (unlocked); the lock flips at the end
		float blok_poz = GunsAnimatedWeaponsActivity.block_uzi ? 0 : 1;
		if (GunsAnimatedWeaponsActivity.odblokuj_uzi)
		{
			float t = Math.min(1f, (float) ++licz_blok / klatki_strzalu);
			blok_poz = GunsAnimatedWeaponsActivity.block_uzi ? t : 1 - t;
			if (licz_blok >= klatki_strzalu)
			{
				licz_blok = 0;
				GunsAnimatedWeaponsActivity.block_uzi = !GunsAnimatedWeaponsActivity.block_uzi;
				GunsAnimatedWeaponsActivity.odblokuj_uzi = false;
				if (!GunsAnimatedWeaponsActivity.block_uzi)
					GunsAnimatedWeaponsActivity.hint_blokada_uzi = false;
			}
			else
				dalej = true;
		}

		// stock: turns about its lever from behind the gun (0) onto the body (180)
		if (!GunsAnimatedWeaponsActivity.uzi_stock)
		{
			// taken off: the activity has unfolded it already
			GunsAnimatedWeaponsActivity.zloz_uzi = GunsAnimatedWeaponsActivity.rozloz_uzi = false;
			licz_kolba = 0;
		}
		float kat = GunsAnimatedWeaponsActivity.stock_zlozony_uzi ? 180 : 0;
		if (GunsAnimatedWeaponsActivity.zloz_uzi || GunsAnimatedWeaponsActivity.rozloz_uzi)
		{
			float t = Math.min(1f, (float) ++licz_kolba / klatki_kolby);
			kat = 180 * (GunsAnimatedWeaponsActivity.zloz_uzi ? t : 1 - t);
			if (licz_kolba >= klatki_kolby)
			{
				licz_kolba = 0;
				GunsAnimatedWeaponsActivity.stock_zlozony_uzi = GunsAnimatedWeaponsActivity.zloz_uzi;
				GunsAnimatedWeaponsActivity.zloz_uzi = false;
				GunsAnimatedWeaponsActivity.rozloz_uzi = false;
			}
			else
				dalej = true;
		}
		matrix_dzwignia.reset();
		matrix_dzwignia.postTranslate(width2 * 0.765f, height2 * 0.27f + odleglosc_od_gory);
		matrix_dzwignia.preRotate(kat, 0, kolba.getHeight() * 0.5f);

		// the gun
		rysuj(canvas, lufa, 0.16f, 0.335f, 0.08f, 0.03f, null);
		if (GunsAnimatedWeaponsActivity.uzi_silencer)
			rysuj(canvas, tlumik, 0.05f, 0.325f, 0.11f, 0.05f, null);
		rysuj(canvas, magazynek, 0.47f, 0.52f + mag_y, 0.08f, 0.32f, null);
		rysuj(canvas, rekojesc, 0.45f, 0.44f, 0.12f, 0.16f, null);
		rysuj(canvas, korpus, 0.22f, 0.30f, 0.54f, 0.14f, null);
		if (GunsAnimatedWeaponsActivity.uzi_stock)
			canvas.drawBitmap(kolba, matrix_dzwignia, null);
		rysuj(canvas, zamek, 0.30f + zamek_x, 0.265f, 0.04f, 0.035f, null);
		rysuj(canvas, spust, 0.415f + 0.012f * spust_poz, 0.45f, 0.02f, 0.07f, null);
		rysuj(canvas, GunsAnimatedWeaponsActivity.block_uzi ? blokada : blokada_off, 0.575f - 0.008f * blok_poz, 0.45f, 0.025f, 0.08f, null);
		if (ogien_teraz > 0)
		{
			paint_ogien.setAlpha(ogien_teraz);
			if (GunsAnimatedWeaponsActivity.uzi_silencer)
				rysuj(canvas, ogien, 0.01f, 0.33f, 0.04f, 0.04f, paint_ogien);
			else
				rysuj(canvas, ogien, 0.08f, 0.31f, 0.08f, 0.08f, paint_ogien);
		}

		// hints: a marker on the part to use
		if (GunsAnimatedWeaponsActivity.hint_blokada_uzi)
			rysuj(canvas, hint, 0.575f, 0.54f, 0.03f, 0.04f, null);
		if (GunsAnimatedWeaponsActivity.hint_reload_uzi)
			rysuj(canvas, hint, 0.305f, 0.22f, 0.03f, 0.04f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_uzi)
			rysuj(canvas, hint, 0.495f, 0.85f, 0.03f, 0.04f, null);

		// hologram of a newly fitted part over its place: shown, then faded out
		if (GunsAnimatedWeaponsActivity.hologram_uzi && hologram != null)
		{
			licz_hologram++;
			if (licz_hologram > hologram_czas)
				holo_aplha = Math.max(0, holo_aplha - 15);
			paint_hologram.setAlpha(holo_aplha);
			if (ktory_hologram == 0)
				rysuj(canvas, hologram, 0.02f, 0.30f, 0.16f, 0.10f, paint_hologram);
			else
				rysuj(canvas, hologram, 0.74f, 0.24f, 0.25f, 0.10f, paint_hologram);
			if (holo_aplha == 0)
			{
				GunsAnimatedWeaponsActivity.hologram_uzi = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
			}
			else
				dalej = true;
		}

		if (dalej)
			invalidate();
	}
}
