/*
 * Draws the AK rifle and its add-ons into boxes given as fractions of the view, using bitmaps
 * decoded at resource size and stretched by rysuj. Each onDraw call moves every running animation
 * one frame on: bayonet stab, magazine swap, release lever, shot, bolt pull, dry trigger, launcher
 * barrel, grenade loading, launch, explosion and hologram. When an animation ends, it clears that
 * flag in GunsAnimatedWeaponsActivity. onDraw keeps calling invalidate while any flag or the flash
 * is live. All state is static and shared with the activity and the helper classes. The
 * constructor must run before init or przelicz, because wczytaj reads ctx.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Draws the AK with its grenade launcher, bayonet and laser from the activity's static state, and
 * runs every animation to its end. Parts sit under their hotspots, as fractions of the container
 * (muzzle left, stock right).
 */
public class MyView_AK extends ImageView {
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
	static int szybkosc_lusek = 10;
	static int szybkosc_strzalu = 3;
	/**
	 * Frame index within the current shot cycle; onDraw maps it to the bolt position and advances
	 * it by one per frame.
	 */
	static int x = 0;
	/**
	 * Muzzle flash alpha; while it is positive, onDraw draws the flash and lowers it by 510 /
	 * cykl_strzalu per frame.
	 */
	static int ogien_aplha = 0;
	/**
	 * Frames left before a grenade in flight explodes; rysuj_granatnik counts it down and starts
	 * the explosion at zero.
	 */
	static int granatnik_wybuch_licz = 0;
	/**
	 * With 8 per frame the stab reaches its limit of 96 in 12 frames and takes 12 more to return.
	 */
	static int szybkosc_stab = 8;
	/**
	 * The grenade and its flash are drawn for 16 frames and the trigger is held for 8, so a launch
	 * lasts max(8, 16) = 16 frames.
	 */
	static int szybkosc_sztrzal_granatnik = 16;
	static int szybkosc_spust_granatnik = 8;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap korpus, lufa, zamek, spust, ogien, zwolnienie, laser, promien, bagnet, znacznik;
	static Bitmap granatnik, granatnik_spust, granat, wybuch, hologram;
	static Magazynek_AK magazynek;
	static Blokada_AK blokada;
	static Tryb_AK tryb;
	/**
	 * Remembered so that przelicz can reload the same hologram image after a rescale.
	 */
	static int ktory_hologram = 0;

	// Frames of one shot cycle (bolt back and home), from szybkosc_strzalu in speed_change.
	static int cykl_strzalu = 6;
	/**
	 * Full bolt travel as a fraction of the view width: at wi 960 that is 48 px.
	 */
	static final float droga_zamka = 0.05f;
	/**
	 * Per-animation frame counters; each one returns to 0 when its animation ends, so the next run
	 * starts from frame one.
	 */
	static int licz_przeladowania = 0, licz_pusty = 0, licz_granatnik = 0, licz_pusty_granatnik = 0;
	static int licz_ladowania = 0, licz_wybuchu = 0;
	// 0 = release lever at rest (magazine locked), 1 = pressed (unlocked).
	static float pozycja_zwolnienia = 0;
	// 0 = launcher barrel closed, 1 = slid forward (open).
	static float pozycja_lufy = 0;
	// Bayonet thrust in 1/1200 of the width; stab_wraca = on the way back.
	static int pozycja_stab = 0;
	static boolean stab_wraca = false;

	static Paint paint_alpha = new Paint();
	static RectF rect = new RectF();

	public MyView_AK(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Decodes at the resource's own size; any scaling comes only from the destination rectangle in
	 * rysuj.
	 */
	static Bitmap wczytaj(int id) {
		return BitmapFactory.decodeResource(ctx.getResources(), id);
	}

	static void init() {
		przelicz();
		speed_change();
		GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
	}

	/**
	 * Sizes from s_ak, bitmaps and helpers. The helpers' size caches are zeroed first, so a rebuild
	 * scales the decoded size at the current scale.
	 */
	static void przelicz() {
		// s_ak is a percentage, so 80 gives a scale of 0.8.
		scala = GunsAnimatedWeaponsActivity.s_ak * 0.01f;
		// Sizes come from the full display; a 1200 px wide display at scale 0.8 gives wi 960 and
		// casing width about 72.
		Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		float width2 = display.getWidth() * scala;
		float height2 = display.getHeight() * scala;
		wi = Math.round(width2);
		he = Math.round(height2);
		luska_wi = Math.round(width2 / 13.333f);
		luska_he = Math.round(height2 / 29.6296f);
		odleglosc_od_gory = 0;
		// Helper placeholders are drawn on a 600 x 400 canvas.
		width_ratio = wi / 600f;
		height_ratio = he / 400f;

		korpus = wczytaj(R.drawable.korpus_ak);
		lufa = wczytaj(R.drawable.lufa_ak);
		zamek = wczytaj(R.drawable.zamek_ak);
		spust = wczytaj(R.drawable.spust_ak);
		ogien = wczytaj(R.drawable.ogien_ak);
		zwolnienie = wczytaj(R.drawable.zwolnienie_mag_ak);
		laser = wczytaj(R.drawable.laser_korpus_ak);
		promien = wczytaj(R.drawable.promien_ak);
		bagnet = wczytaj(R.drawable.bagnet_ak);
		znacznik = wczytaj(R.drawable.znacznik_ak);

		// Zeroing the cached sizes makes the Blokada_AK and Tryb_AK built below size themselves at
		// the new scale.
		GunsAnimatedWeaponsActivity.blokada_ak_width = 0;
		GunsAnimatedWeaponsActivity.blokada_ak_height = 0;
		GunsAnimatedWeaponsActivity.tryb_ak_width = 0;
		GunsAnimatedWeaponsActivity.tryb_ak_height = 0;
		// A swap keeps its own magazine to the end.
		if (magazynek == null || !GunsAnimatedWeaponsActivity.mag_change_ak)
		{
			GunsAnimatedWeaponsActivity.magazynek_ak_width = 0;
			GunsAnimatedWeaponsActivity.magazynek_ak_height = 0;
			magazynek = new Magazynek_AK(wi, he, odleglosc_od_gory, ctx);
		}
		blokada = new Blokada_AK(wi, he, ctx, GunsAnimatedWeaponsActivity.block_ak);
		tryb = new Tryb_AK(wi, he, ctx, GunsAnimatedWeaponsActivity.tryb_ak);

		// A lever or barrel that is moving keeps its fractional position; only one at rest snaps
		// to the state the flags record.
		if (!GunsAnimatedWeaponsActivity.odblokuj_mag_ak)
			pozycja_zwolnienia = GunsAnimatedWeaponsActivity.blokada_mag_ak ? 0 : 1;
		if (!GunsAnimatedWeaponsActivity.lufa_granatnik_ak)
			pozycja_lufy = GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta ? 1 : 0;
		// Launcher bitmaps are loaded only when the launcher is fitted; otherwise they stay null
		// and rysuj skips them.
		if (GunsAnimatedWeaponsActivity.granatnik_ak)
			granatnik_prepare_images();
		if (GunsAnimatedWeaponsActivity.hologram_ak)
			prepare_hologram(ktory_hologram);
	}

	static void scale_change(boolean up) {
		przelicz();
		GunsAnimatedWeaponsActivity.layout_scale_ak(scala);
		GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
	}

	/**
	 * Shot cycle of 6, 8 or 10 frames for levels 3, 2, 1; the stab and launcher steps are read as
	 * they are. The current mode's timing is re-applied, so a new speed works at once.
	 */
	static void speed_change() {
		cykl_strzalu = 4 + 2 * (4 - szybkosc_strzalu);
		if (GunsAnimatedWeaponsActivity.tryb_ak == 1)
		{
			GunsAnimatedWeaponsActivity.miedzyczas_ak = GunsAnimatedWeaponsActivity.plus_czas_ak + 50;
			GunsAnimatedWeaponsActivity.period_ak = GunsAnimatedWeaponsActivity.period_plus_ak + 5;
		}
		else
		{
			GunsAnimatedWeaponsActivity.miedzyczas_ak = GunsAnimatedWeaponsActivity.plus_czas_ak + 30;
			GunsAnimatedWeaponsActivity.period_ak = GunsAnimatedWeaponsActivity.period_plus_ak + 1;
		}
	}

	static void block_change(boolean block) {
		// The helpers are null until przelicz has run, so a change that arrives earlier is
		// ignored.
		if (blokada != null)
			blokada.change(block);
	}

	static void tryb_change(int rodzaj) {
		if (tryb != null)
			tryb.change(rodzaj);
	}

	/**
	 * 0 = laser, 1 = bayonet, 2 = grenade launcher.
	 */
	static void prepare_hologram(int which) {
		// Stored before loading, so a later przelicz reloads this same kind.
		ktory_hologram = which;
		if (which == 0)
			hologram = wczytaj(R.drawable.hologram_laser_ak);
		else if (which == 1)
			hologram = wczytaj(R.drawable.hologram_bagnet_ak);
		else
			hologram = wczytaj(R.drawable.hologram_granatnik_ak);
	}

	static void unload_hologram() {
		hologram = null;
	}

	static void granatnik_prepare_images() {
		granatnik = wczytaj(R.drawable.granatnik_lufa_ak);
		granatnik_spust = wczytaj(R.drawable.granatnik_spust_ak);
		granat = wczytaj(R.drawable.granat_ak);
		wybuch = wczytaj(R.drawable.wybuch_ak);
	}

	static void granatnik_unload_images() {
		granatnik = null;
		granatnik_spust = null;
		granat = null;
		wybuch = null;
	}

	/**
	 * Draws b into the box (l, t, w, h), given as fractions of the container.
	 */
	static void rysuj(Canvas canvas, Bitmap b, float l, float t, float w, float h, Paint p) {
		// A null bitmap draws nothing, which is how unloaded launcher or hologram images are
		// skipped.
		if (b == null)
			return;
		// Example: l 0.04 and w 0.40 at wi 960 span x from 38.4 to 422.4.
		rect.set(l * wi, t * he + odleglosc_od_gory, (l + w) * wi, (t + h) * he + odleglosc_od_gory);
		canvas.drawBitmap(b, null, rect, p);
	}

	static int alfa(int a) {
		// Clamps fades that overshoot; for example 255 - 300 * 255 / 240 is negative and becomes
		// 0.
		return Math.max(0, Math.min(255, a));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until przelicz has loaded the bitmaps.
		if (korpus == null)
			return;

		// bayonet stab: the whole gun lunges left and comes back
		if (GunsAnimatedWeaponsActivity.bagnet_stab_ak)
		{
			if (!stab_wraca)
			{
				pozycja_stab += szybkosc_stab;
				// 96 units of 1/1200 of the width is an 8% lunge, 76.8 px at wi 960.
				if (pozycja_stab >= 96)
				{
					pozycja_stab = 96;
					stab_wraca = true;
				}
			}
			else
			{
				pozycja_stab -= szybkosc_stab;
				if (pozycja_stab <= 0)
				{
					pozycja_stab = 0;
					stab_wraca = false;
					GunsAnimatedWeaponsActivity.bagnet_stab_ak = false;
				}
			}
		}
		// Every gun part drawn before restore moves with the stab; the explosion, hints and
		// hologram drawn after it stay in place.
		canvas.save();
		canvas.translate(-pozycja_stab * wi / 1200f, 0);

		rysuj(canvas, lufa, 0.04f, 0.36f, 0.40f, 0.05f, null);
		rysuj(canvas, korpus, 0.40f, 0.32f, 0.57f, 0.18f, null);
		if (GunsAnimatedWeaponsActivity.bagnet_ak)
			rysuj(canvas, bagnet, 0.0f, 0.41f, 0.085f, 0.025f, null);
		if (GunsAnimatedWeaponsActivity.laser_ak)
			rysuj(canvas, laser, 0.09f, 0.415f, 0.10f, 0.05f, null);
		rysuj_granatnik(canvas);

		// magazine: Magazynek_AK.draw moves one step per call and ends the swap itself
		if (GunsAnimatedWeaponsActivity.mag_change_ak)
		{
			GunsAnimatedWeaponsActivity.hint_mag_ak = false;
			magazynek.draw(canvas);
		}
		else
			magazynek.draw_steady(canvas);

		// magazine release lever, moved towards the state the ammo asks for
		if (GunsAnimatedWeaponsActivity.odblokuj_mag_ak)
		{
			// Target 1 (unlocked) when the gun is empty, 0 otherwise; at 0.1 per frame a full
			// swing takes 10 frames.
			float cel = GunsAnimatedWeaponsActivity.ak_ammo == 0 ? 1 : 0;
			if (pozycja_zwolnienia < cel)
				pozycja_zwolnienia = Math.min(cel, pozycja_zwolnienia + 0.1f);
			else
				pozycja_zwolnienia = Math.max(cel, pozycja_zwolnienia - 0.1f);
			// The min/max clamp makes the last step land exactly on cel, so this equality test
			// does end the movement.
			if (pozycja_zwolnienia == cel)
			{
				GunsAnimatedWeaponsActivity.blokada_mag_ak = GunsAnimatedWeaponsActivity.ak_ammo != 0;
				GunsAnimatedWeaponsActivity.odblokuj_mag_ak = false;
			}
		}
		if (!GunsAnimatedWeaponsActivity.blokada_mag_ak)
			GunsAnimatedWeaponsActivity.hint_mag_block_ak = false;
		rysuj(canvas, zwolnienie, 0.635f + 0.012f * pozycja_zwolnienia, 0.50f, 0.02f, 0.06f, null);

		blokada.draw(canvas);
		tryb.draw(canvas);

		// shot: bolt back and home, flash fading, trigger pulled
		boolean spust_wcisniety = false;
		if (GunsAnimatedWeaponsActivity.strzal_ak)
		{
			spust_wcisniety = true;
			// A triangle over the cycle: with cykl_strzalu 6 the half is 3, so x 0..3 gives 0,
			// 1/3, 2/3 and 1 of the travel, and x 4..6 gives 2/3, 1/3 and 0. The shot ends when x
			// reaches 7.
			float pol = cykl_strzalu / 2f;
			pozycja_zamka = droga_zamka * (x <= pol ? x / pol : (cykl_strzalu - x) / pol);
			x++;
			if (x > cykl_strzalu)
			{
				pozycja_zamka = 0;
				GunsAnimatedWeaponsActivity.strzal_ak = false;
				// The shot lock stays set while a magazine swap is running.
				if (!GunsAnimatedWeaponsActivity.mag_change_ak)
					GunsAnimatedWeaponsActivity.strzal_blok_ak = false;
				if (GunsAnimatedWeaponsActivity.ak_ammo == 0)
					GunsAnimatedWeaponsActivity.przeladowany_ak = false;
			}
		}
		// bolt pulled over 12 frames and let go over 6
		if (GunsAnimatedWeaponsActivity.przeladowuje_ak)
		{
			GunsAnimatedWeaponsActivity.hint_reload_ak = false;
			licz_przeladowania++;
			// Frame 12 reaches full travel; frames 13 to 18 give 5/6 down to 0 of it.
			if (licz_przeladowania <= 12)
				pozycja_zamka = droga_zamka * licz_przeladowania / 12f;
			else
				pozycja_zamka = droga_zamka * Math.max(0, 18 - licz_przeladowania) / 6f;
			if (licz_przeladowania >= 18)
			{
				licz_przeladowania = 0;
				pozycja_zamka = 0;
				GunsAnimatedWeaponsActivity.przeladowuje_ak = false;
				GunsAnimatedWeaponsActivity.przeladowany_ak = true;
			}
		}
		if (GunsAnimatedWeaponsActivity.spust_pusty_ak)
		{
			spust_wcisniety = true;
			// The dry-fire trigger is shown pressed for 8 frames.
			if (++licz_pusty >= 8)
			{
				licz_pusty = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_ak = false;
			}
		}
		// Cleared on every frame, whatever state it had.
		GunsAnimatedWeaponsActivity.spust_pusc_ak = false;
		rysuj(canvas, zamek, 0.68f + pozycja_zamka, 0.335f, 0.07f, 0.04f, null);
		// A held trigger is drawn 0.012 of the width further right.
		rysuj(canvas, spust, spust_wcisniety ? 0.712f : 0.70f, 0.50f, 0.025f, 0.07f, null);
		if (ogien_aplha > 0)
		{
			paint_alpha.setAlpha(alfa(ogien_aplha));
			rysuj(canvas, ogien, 0.0f, 0.345f, 0.04f, 0.08f, paint_alpha);
			// Integer step: a 6-frame cycle removes 85 per frame, so the flash lasts 3 frames; a
			// 10-frame cycle removes 51.
			ogien_aplha -= 510 / cykl_strzalu;
		}
		if (GunsAnimatedWeaponsActivity.laser_ak && GunsAnimatedWeaponsActivity.laser_on_ak)
			rysuj(canvas, promien, 0.0f, 0.434f, 0.09f, 0.012f, null);
		canvas.restore();

		rysuj_wybuch(canvas);
		rysuj_wskazowki(canvas);

		if (GunsAnimatedWeaponsActivity.hologram_ak && hologram != null)
		{
			licz_hologram++;
			// Fades over 240 frames; at frame 120 the alpha is 255 - 127 = 128.
			holo_aplha = alfa(255 - licz_hologram * 255 / 240);
			paint_hologram.setAlpha(holo_aplha);
			if (ktory_hologram == 0)
				rysuj(canvas, hologram, 0.08f, 0.41f, 0.12f, 0.09f, paint_hologram);
			else if (ktory_hologram == 1)
				rysuj(canvas, hologram, 0.0f, 0.36f, 0.12f, 0.12f, paint_hologram);
			else
				rysuj(canvas, hologram, 0.24f, 0.50f, 0.26f, 0.11f, paint_hologram);
			if (licz_hologram >= 240)
			{
				GunsAnimatedWeaponsActivity.hologram_ak = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
			}
		}

		// Redrawing stops only when no animation flag is set and the flash has faded.
		if (GunsAnimatedWeaponsActivity.strzal_ak || GunsAnimatedWeaponsActivity.przeladowuje_ak
				|| GunsAnimatedWeaponsActivity.spust_pusty_ak || GunsAnimatedWeaponsActivity.mag_change_ak
				|| GunsAnimatedWeaponsActivity.odblokuj_mag_ak || GunsAnimatedWeaponsActivity.bagnet_stab_ak
				|| GunsAnimatedWeaponsActivity.strzal_granatnik_ak || GunsAnimatedWeaponsActivity.granatnik_granat_leci
				|| GunsAnimatedWeaponsActivity.lufa_granatnik_ak || GunsAnimatedWeaponsActivity.ladowanie_granatnik_ak
				|| GunsAnimatedWeaponsActivity.spust_pusty_granatnik_ak || GunsAnimatedWeaponsActivity.hologram_ak
				|| ogien_aplha > 0)
			invalidate();
	}

	/**
	 * Launcher under the barrel: the barrel slides forward to open, a grenade goes into the breech,
	 * the trigger launches it and the fuse counts down to the explosion.
	 */
	static void rysuj_granatnik(Canvas canvas) {
		// barrel open or close over 20 frames
		if (GunsAnimatedWeaponsActivity.lufa_granatnik_ak)
		{
			if (!GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta)
			{
				GunsAnimatedWeaponsActivity.hint_granatnik_down_ak = false;
				// At 0.05 per frame the barrel moves in 20 frames; the 0.999 and 0.001 thresholds
				// allow for float sums that miss 1 or 0 slightly.
				pozycja_lufy += 0.05f;
				if (pozycja_lufy >= 0.999f)
				{
					pozycja_lufy = 1;
					GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta = true;
					GunsAnimatedWeaponsActivity.lufa_granatnik_ak = false;
				}
			}
			else
			{
				GunsAnimatedWeaponsActivity.hint_granatnik_up_ak = false;
				pozycja_lufy -= 0.05f;
				if (pozycja_lufy <= 0.001f)
				{
					pozycja_lufy = 0;
					GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta = false;
					// A grenade counts as loaded only once the barrel has closed with one inside.
					if (GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
						GunsAnimatedWeaponsActivity.granatnik_ak_zaladowany = true;
					GunsAnimatedWeaponsActivity.lufa_granatnik_ak = false;
				}
			}
		}
		// grenade pushed up into the open breech over 20 frames
		float wsuniecie = 0;
		boolean laduje = GunsAnimatedWeaponsActivity.ladowanie_granatnik_ak;
		if (laduje)
		{
			GunsAnimatedWeaponsActivity.hint_granatnik_down_ak = false;
			licz_ladowania++;
			// The offset below rest falls from 0.2375 on the first frame to 0 on frame 20.
			wsuniecie = 0.25f * (20 - licz_ladowania) / 20f;
			if (licz_ladowania >= 20)
			{
				licz_ladowania = 0;
				GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku = true;
				GunsAnimatedWeaponsActivity.ladowanie_granatnik_ak = false;
			}
		}
		boolean spust_g = false;
		if (GunsAnimatedWeaponsActivity.strzal_granatnik_ak)
		{
			// The trigger is drawn pressed for the first 8 frames of the launch.
			spust_g = licz_granatnik < szybkosc_spust_granatnik;
			if (licz_granatnik < szybkosc_sztrzal_granatnik)
			{
				// Over 16 frames the grenade moves 0.30 of the width left and 0.10 of the height
				// up while the flash fades from 255.
				float droga = licz_granatnik / (float) szybkosc_sztrzal_granatnik;
				paint_alpha.setAlpha(alfa(Math.round(255 * (1 - droga))));
				rysuj(canvas, ogien, 0.20f, 0.50f, 0.04f, 0.07f, paint_alpha);
				rysuj(canvas, granat, 0.19f - 0.30f * droga, 0.51f - 0.10f * droga, 0.05f, 0.05f, null);
			}
			if (++licz_granatnik >= Math.max(szybkosc_spust_granatnik, szybkosc_sztrzal_granatnik))
			{
				licz_granatnik = 0;
				GunsAnimatedWeaponsActivity.strzal_granatnik_ak = false;
			}
		}
		if (GunsAnimatedWeaponsActivity.spust_pusty_granatnik_ak)
		{
			spust_g = true;
			if (++licz_pusty_granatnik >= szybkosc_spust_granatnik)
			{
				licz_pusty_granatnik = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_granatnik_ak = false;
			}
		}
		if (GunsAnimatedWeaponsActivity.granatnik_granat_leci)
		{
			// This countdown runs even when the launcher is unfitted; nothing is drawn in that
			// case.
			if (granatnik_wybuch_licz > 0)
				granatnik_wybuch_licz--;
			else if (!GunsAnimatedWeaponsActivity.wybuch_granatnik_ak)
			{
				GunsAnimatedWeaponsActivity.wybuch_granatnik_ak = true;
				licz_wybuchu = 0;
			}
		}
		// Without the launcher, its hints are cleared and none of its parts are drawn.
		if (!GunsAnimatedWeaponsActivity.granatnik_ak)
		{
			GunsAnimatedWeaponsActivity.hint_granatnik_up_ak = false;
			GunsAnimatedWeaponsActivity.hint_granatnik_down_ak = false;
			return;
		}
		// The grenade shows while it is being loaded, or while it is inside with the barrel not
		// fully closed.
		if (laduje || (GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku && pozycja_lufy > 0))
			rysuj(canvas, granat, 0.37f, 0.51f + wsuniecie, 0.05f, 0.05f, null);
		// An open barrel is drawn up to 0.06 of the width further left.
		rysuj(canvas, granatnik, 0.24f - 0.06f * pozycja_lufy, 0.50f, 0.18f, 0.07f, null);
		rysuj(canvas, granatnik_spust, spust_g ? 0.455f : 0.445f, 0.52f, 0.02f, 0.06f, null);
	}

	/**
	 * Explosion shown for 30 frames once the fuse has run out; then the grenade is no longer in
	 * flight and the barrel can be used again.
	 */
	static void rysuj_wybuch(Canvas canvas) {
		if (!GunsAnimatedWeaponsActivity.wybuch_granatnik_ak)
			return;
		// Full alpha for the first 10 frames, then 12 less per frame; frame 29 draws at 27.
		paint_alpha.setAlpha(alfa(255 - Math.max(0, licz_wybuchu - 10) * 12));
		rysuj(canvas, wybuch, 0.02f, 0.15f, 0.20f, 0.20f, paint_alpha);
		if (++licz_wybuchu >= 30)
		{
			licz_wybuchu = 0;
			GunsAnimatedWeaponsActivity.wybuch_granatnik_ak = false;
			GunsAnimatedWeaponsActivity.granatnik_granat_leci = false;
		}
	}

	/**
	 * Hint markers over the hotspot that asks for the next action; each is cleared once that
	 * action has happened.
	 */
	static void rysuj_wskazowki(Canvas canvas) {
		if (!GunsAnimatedWeaponsActivity.block_ak)
			GunsAnimatedWeaponsActivity.hint_blokada_ak = false;
		if (GunsAnimatedWeaponsActivity.przeladowany_ak)
			GunsAnimatedWeaponsActivity.hint_reload_ak = false;
		// Markers are drawn half transparent, at alpha 160.
		paint_alpha.setAlpha(160);
		if (GunsAnimatedWeaponsActivity.hint_blokada_ak)
			rysuj(canvas, znacznik, 0.54f, 0.32f, 0.10f, 0.09f, paint_alpha);
		if (GunsAnimatedWeaponsActivity.hint_reload_ak)
			rysuj(canvas, znacznik, 0.66f, 0.32f, 0.12f, 0.09f, paint_alpha);
		if (GunsAnimatedWeaponsActivity.hint_mag_ak)
			rysuj(canvas, znacznik, 0.50f, 0.50f, 0.10f, 0.36f, paint_alpha);
		if (GunsAnimatedWeaponsActivity.hint_mag_block_ak)
			rysuj(canvas, znacznik, 0.60f, 0.50f, 0.06f, 0.11f, paint_alpha);
		if (GunsAnimatedWeaponsActivity.hint_granatnik_up_ak || GunsAnimatedWeaponsActivity.hint_granatnik_down_ak)
			rysuj(canvas, znacznik, 0.24f, 0.50f, 0.18f, 0.11f, paint_alpha);
	}
}
