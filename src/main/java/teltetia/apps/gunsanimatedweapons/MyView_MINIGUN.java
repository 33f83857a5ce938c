package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Draws the minigun from the activity's static state and runs its animations: the barrels spin up
 * while the trigger is held and fire once spun up, spin down on release or when the box runs dry;
 * the safety, the bolt, the ammo box change, the dry trigger, the silencer hologram and the hints.
 * Parts sit under their touch areas, as fractions of the view (muzzle left, grip right).
 */
public class MyView_MINIGUN extends ImageView {
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 5;
	static int szybkosc_lusek = 4;
	static int x = 0;
	static int ogien_aplha = 0;
	static int opoznienie = 0;
	static int opoznienie_all = 0;
	static int obroty = 0;
	static int obroty_tyl = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static float width2 = 0;
	static float height2 = 0;
	static Bitmap korpus, rekojesc, spust, lufa, lufki, ogien, zamek, blokada, blokada_off, mag_full, mag_empty, hint, hologram;
	static Paint paint_ognia = new Paint();
	static boolean kreci = false; // lufy sie obracaja
	static boolean zwalnia = false; // lufy zwalniaja (puszczony spust albo koniec amunicji)
	static int licz_obrotu = 0; // klatki od ostatniego obrotu luf
	static float pozycja_blokady = 0; // 0 zablokowany .. 1 odblokowany
	static int licz_zamka = 0, licz_mag = 0, licz_pusty = 0;
	static int dlugosc_zamka = 10, dlugosc_mag = 20, dlugosc_blokady = 5;
	static final int dlugosc_hologramu = 60;

	public MyView_MINIGUN(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Runs on every pick of the weapon: sizes and art from s_minigun; the game state stays.
	 */
	static void init() {
		scala = GunsAnimatedWeaponsActivity.s_minigun * 0.01f;
		Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		width2 = display.getWidth() * scala; // deprecated
		height2 = display.getHeight() * scala; // deprecated
		wi = Math.round(width2);
		he = Math.round(height2);
		// as in MyView_MINIGUN_luska: 1080x1920, scala 1.0 gives 54 by 48
		luska_wi = Math.round(width2 / 20.0f);
		luska_he = Math.round(height2 / 40.0f);
		odleglosc_od_gory = 0;
		korpus = wczytaj(R.drawable.korpus_minigun, 0.40f, 0.26f);
		rekojesc = wczytaj(R.drawable.rekojesc_minigun, 0.09f, 0.20f);
		spust = wczytaj(R.drawable.spust_minigun, 0.025f, 0.07f);
		lufki = wczytaj(R.drawable.lufki_minigun, 0.26f, 0.015f);
		ogien = wczytaj(R.drawable.ogien_minigun, 0.06f, 0.12f);
		zamek = wczytaj(R.drawable.zamek_minigun, 0.08f, 0.08f);
		blokada = wczytaj(R.drawable.blokada_minigun, 0.04f, 0.06f);
		blokada_off = wczytaj(R.drawable.blokada_off_minigun, 0.04f, 0.06f);
		mag_full = wczytaj(R.drawable.mag_full_minigun, 0.14f, 0.24f);
		mag_empty = wczytaj(R.drawable.mag_empty_minigun, 0.14f, 0.24f);
		hint = wczytaj(R.drawable.hint_minigun, 0.03f, 0.04f);
		lufa_wczytaj();
		if (GunsAnimatedWeaponsActivity.hologram_minigun)
			prepare_hologram(0);
		pozycja_blokady = GunsAnimatedWeaponsActivity.block_minigun ? 0 : 1;
		speed_change();
	}

	static Bitmap wczytaj(int id, float fw, float fh) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width2 * fw)), Math.max(1, Math.round(height2 * fh)), true);
	}

	static void lufa_wczytaj() {
		if (GunsAnimatedWeaponsActivity.minigun_silencer)
			lufa = wczytaj(R.drawable.lufa_tlumik_minigun, 0.34f, 0.16f);
		else
			lufa = wczytaj(R.drawable.lufa_minigun, 0.28f, 0.14f);
	}

	static void scale_change(boolean up) {
		GunsAnimatedWeaponsActivity.layout_scale_minigun(GunsAnimatedWeaponsActivity.s_minigun * 0.01f);
		init();
		GunsAnimatedWeaponsActivity.myView_minigun.postInvalidate();
	}

	/**
	 * Animation lengths in frames from szybkosc_dzialania (5 at speed 1, 3 at speed 3).
	 */
	static void speed_change() {
		dlugosc_zamka = szybkosc_dzialania * 2;
		dlugosc_mag = szybkosc_dzialania * 4;
		dlugosc_blokady = szybkosc_dzialania;
	}

	static void prepare_hologram(int which) {
		hologram = wczytaj(R.drawable.hologram_silencer_minigun, 0.10f, 0.20f);
		GunsAnimatedWeaponsActivity.myView_minigun.postInvalidate();
	}

	static void unload_hologram() {
		hologram = null;
	}

	/**
	 * Barrels with or without the silencer, and the remaining rounds' sounds to match.
	 */
	static void lufa_change() {
		lufa_wczytaj();
		GunsAnimatedWeaponsActivity.prepare_media_minigun_silencer();
		GunsAnimatedWeaponsActivity.myView_minigun.postInvalidate();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (korpus == null)
			return;
		krok_luf();
		krok_blokady();
		krok_zamka();
		krok_mag();
		if (GunsAnimatedWeaponsActivity.spust_pusty_minigun && ++licz_pusty >= dlugosc_blokady)
		{
			licz_pusty = 0;
			GunsAnimatedWeaponsActivity.spust_pusty_minigun = false;
		}

		boolean tlumik = GunsAnimatedWeaponsActivity.minigun_silencer;
		float lufa_x = tlumik ? 0.06f : 0.12f;
		float lufa_y = tlumik ? 0.33f : 0.34f;
		canvas.drawBitmap(lufa, wi * lufa_x, he * lufa_y, null);
		// three of the six inner barrels, moving one sixth of a turn per step
		float faza = obroty + (kreci ? (float) licz_obrotu / Math.max(1, opoznienie) : 0);
		for (int i = 0; i < 3; i++)
		{
			float f = (faza / 6f + i / 3f) % 1f;
			canvas.drawBitmap(lufki, wi * 0.13f, he * (0.35f + 0.11f * f), null);
		}
		canvas.drawBitmap(korpus, wi * 0.40f, he * 0.30f, null);
		canvas.drawBitmap(rekojesc, wi * 0.78f, he * 0.44f, null);
		boolean pociagniety = GunsAnimatedWeaponsActivity.spust_pusty_minigun || (kreci && !zwalnia);
		canvas.drawBitmap(spust, wi * (pociagniety ? 0.785f : 0.775f), he * 0.50f, null);

		float mag = licz_mag <= dlugosc_mag ? licz_mag : 2 * dlugosc_mag - licz_mag;
		boolean pelny = GunsAnimatedWeaponsActivity.minigun_ammo > 0 || licz_mag > dlugosc_mag;
		canvas.drawBitmap(pelny ? mag_full : mag_empty, wi * 0.47f, he * (0.57f + 0.40f * mag / dlugosc_mag), null);
		float zamka = licz_zamka <= dlugosc_zamka ? licz_zamka : 2 * dlugosc_zamka - licz_zamka;
		canvas.drawBitmap(zamek, wi * (0.57f + 0.06f * zamka / dlugosc_zamka), he * 0.27f, null);
		canvas.drawBitmap(GunsAnimatedWeaponsActivity.block_minigun ? blokada : blokada_off, wi * (0.69f + 0.02f * pozycja_blokady), he * 0.28f, null);

		if (GunsAnimatedWeaponsActivity.strzal_minigun && GunsAnimatedWeaponsActivity.rozkrecony_minigun && ogien_aplha > 0)
		{
			paint_ognia.setAlpha(ogien_aplha);
			canvas.drawBitmap(ogien, wi * (lufa_x - 0.06f), he * 0.35f, paint_ognia);
		}
		if (GunsAnimatedWeaponsActivity.hologram_minigun)
			rysuj_hologram(canvas);
		if (GunsAnimatedWeaponsActivity.hint_blokada_minigun)
			canvas.drawBitmap(hint, wi * 0.705f, he * 0.22f, null);
		if (GunsAnimatedWeaponsActivity.hint_reload_minigun)
			canvas.drawBitmap(hint, wi * 0.595f, he * 0.22f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_minigun)
			canvas.drawBitmap(hint, wi * 0.525f, he * 0.52f, null);

		if (kreci || GunsAnimatedWeaponsActivity.strzal_minigun || GunsAnimatedWeaponsActivity.odblokuj_minigun
				|| GunsAnimatedWeaponsActivity.przeladowuje_minigun || GunsAnimatedWeaponsActivity.mag_change_minigun
				|| GunsAnimatedWeaponsActivity.spust_pusty_minigun || GunsAnimatedWeaponsActivity.hologram_minigun)
			invalidate();
	}

	/**
	 * A press restarts opoznienie at twice szybkosc_dzialania and obroty at 0; each barrel step takes
	 * opoznienie frames. Held, every step is one frame shorter until opoznienie reaches
	 * szybkosc_dzialania: then the gun is spun up and the timer's cycles fire rounds. Released or
	 * dry, obroty_tyl steps, each one frame longer, spin the barrels down.
	 */
	static void krok_luf() {
		if (GunsAnimatedWeaponsActivity.strzal_minigun)
		{
			if (obroty == 0) // nowe nacisniecie spustu
			{
				obroty = 1;
				licz_obrotu = 0;
				if (zwalnia) // nacisniety znow, zanim lufy staneły
				{
					zwalnia = false;
					GunsAnimatedWeaponsActivity.spust_pusc_minigun = false;
				}
			}
			kreci = true;
		}
		if (GunsAnimatedWeaponsActivity.minigun_ammo == 0)
			GunsAnimatedWeaponsActivity.przeladowany_minigun = false;
		if (!kreci)
			GunsAnimatedWeaponsActivity.spust_pusc_minigun = false;
		else if (GunsAnimatedWeaponsActivity.spust_pusc_minigun || GunsAnimatedWeaponsActivity.minigun_ammo == 0)
			zwalnia = true;

		if (kreci && ++licz_obrotu >= opoznienie)
		{
			licz_obrotu = 0;
			obroty++;
			if (zwalnia)
			{
				if (opoznienie < opoznienie_all)
					opoznienie++;
				if (--obroty_tyl <= 0)
				{
					kreci = false;
					zwalnia = false;
					opoznienie = opoznienie_all;
					GunsAnimatedWeaponsActivity.rozkrecony_minigun = false;
					GunsAnimatedWeaponsActivity.spust_pusc_minigun = false;
				}
			}
			else
			{
				if (opoznienie > szybkosc_dzialania)
					opoznienie--;
				if (opoznienie <= szybkosc_dzialania)
					GunsAnimatedWeaponsActivity.rozkrecony_minigun = true;
			}
		}

		// one cycle of the timer: opoznienie frames, the flash fading over it
		if (GunsAnimatedWeaponsActivity.strzal_minigun)
		{
			x++;
			ogien_aplha = Math.max(0, 255 - x * 255 / Math.max(1, opoznienie));
			if (x >= opoznienie)
			{
				GunsAnimatedWeaponsActivity.strzal_minigun = false;
				GunsAnimatedWeaponsActivity.strzal_blok_minigun = false;
			}
		}
	}

	static void krok_blokady() {
		if (!GunsAnimatedWeaponsActivity.odblokuj_minigun)
			return;
		boolean odblokowuje = GunsAnimatedWeaponsActivity.block_minigun;
		pozycja_blokady += (odblokowuje ? 1f : -1f) / dlugosc_blokady;
		if (pozycja_blokady >= 1 || pozycja_blokady <= 0)
		{
			pozycja_blokady = odblokowuje ? 1 : 0;
			GunsAnimatedWeaponsActivity.block_minigun = !odblokowuje;
			GunsAnimatedWeaponsActivity.odblokuj_minigun = false;
			if (odblokowuje)
				GunsAnimatedWeaponsActivity.hint_blokada_minigun = false;
		}
	}

	static void krok_zamka() {
		if (!GunsAnimatedWeaponsActivity.przeladowuje_minigun)
			return;
		if (++licz_zamka >= 2 * dlugosc_zamka)
		{
			licz_zamka = 0;
			GunsAnimatedWeaponsActivity.przeladowany_minigun = true;
			GunsAnimatedWeaponsActivity.przeladowuje_minigun = false;
			GunsAnimatedWeaponsActivity.hint_reload_minigun = false;
		}
	}

	/**
	 * The empty box drops, comes back full, and the gun needs the bolt (as Magazynek_MP does).
	 */
	static void krok_mag() {
		if (!GunsAnimatedWeaponsActivity.mag_change_minigun)
			return;
		if (++licz_mag < 2 * dlugosc_mag)
			return;
		licz_mag = 0;
		GunsAnimatedWeaponsActivity.minigun_ammo = GunsAnimatedWeaponsActivity.minigun_max_ammo;
		GunsAnimatedWeaponsActivity.mag_wlozony_minigun = true;
		GunsAnimatedWeaponsActivity.przeladowany_minigun = false;
		GunsAnimatedWeaponsActivity.strzal_blok_minigun = false;
		GunsAnimatedWeaponsActivity.mag_change_minigun = false;
		GunsAnimatedWeaponsActivity.hint_mag_minigun = false;
		MediaPlayer mp = MediaPlayer.create(ctx, R.raw.mag_in);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_minigun, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_minigun, GunsAnimatedWeaponsActivity.minigun_ammo, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_minigun, GunsAnimatedWeaponsActivity.minigun_max_ammo, 6);
		GunsAnimatedWeaponsActivity.showInterstitial_reload();
		GunsAnimatedWeaponsActivity.licznik_inter_reload++;
		GunsAnimatedWeaponsActivity.requestNewInterstitial();
	}

	void rysuj_hologram(Canvas canvas) {
		if (hologram != null)
		{
			paint_hologram.setAlpha(holo_aplha);
			canvas.drawBitmap(hologram, wi * 0.04f, he * 0.31f, paint_hologram);
		}
		holo_aplha = Math.max(0, 255 - 255 * ++licz_hologram / dlugosc_hologramu);
		if (licz_hologram >= dlugosc_hologramu)
		{
			GunsAnimatedWeaponsActivity.hologram_minigun = false;
			licz_hologram = 0;
			holo_aplha = 255;
			paint_hologram.setAlpha(holo_aplha);
			unload_hologram();
		}
	}
}
