/*
 * Renders the rifle as bitmaps placed by fractions of a wi by he box, and advances each running
 * animation by one step per onDraw, driven by static flags in GunsAnimatedWeaponsActivity. init
 * must run first: onDraw draws nothing while wi is 0, and init also loads the bitmaps and derives
 * the per-frame steps. Each animation adds its step to a 0..1 progress field and maps that field
 * to a part offset or an alpha. At 1 it resets the field and flips activity flags to hand over to
 * the next stage; for example, an empty first rod phase starts the loading procedure. While any
 * animation is unfinished, onDraw calls invalidate, so frames keep coming until every flag is
 * clear.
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
 * Draws the Garand from the activity's static state, muzzle to the left: body, barrel, operating
 * rod, trigger, en-bloc clip, bayonet, flash, hint markers and the bayonet hologram. Every
 * animation advances one step per onDraw and ends by clearing its flags.
 */
public class MyView_GARAND extends ImageView {
	/**
	 * Fraction of the screen size, s_garand / 100; for example, 80 gives 0.8.
	 */
	static float scala = 1.0f;
	/**
	 * Pixel size of the drawing box; every rysuj fraction is multiplied by wi or he, and wi stays
	 * 0 until init.
	 */
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	/**
	 * Added to every vertical coordinate in rysuj; init keeps it at 0.
	 */
	static float odleglosc_od_gory = 0;
	static int clip_wi = 0;
	static int clip_he = 0;
	/**
	 * Pixels the blade is moved left when fitted; onDraw divides it by wi, so with 0.10 * width2
	 * the blade starts at 0.14 - 0.10 = 0.04 of the width.
	 */
	static float x_bagnet = 0f;
	static float bagnet_prze = 0;
	static int szybkosc_strzalu = 1;
	static int szybkosc_dzialania = 10;
	static int szybkosc_magazynka = 10;
	static int szybkosc_lusek = 10;
	/**
	 * Frames a shot or a dry pull lasts; 10 gives krok_strzal = 0.1.
	 */
	static int strzal_dlugosc = 10;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static float width2 = 0;
	static float height2 = 0;
	static Bitmap korpus, lufa, zamek, spust, ogien, clip, ostrze, hint, hologram;
	// per-frame steps, from the speed levels (speed_change)
	static float krok_strzal = 0.1f;
	/**
	 * Used at half rate in rod phase 1 and at full rate in phase 2 and the stab; with
	 * szybkosc_dzialania 10 that is 20 and 10 frames.
	 */
	static float krok_zamek = 0.1f;
	static float krok_mag = 0.1f;
	// progress 0..1 of each animation
	static float postep_strzal = 0;
	static float postep_pusty = 0;
	static float postep_zamek = 0;
	static float postep_mag = 0;
	static float postep_stab = 0;
	// the rod runs back only when the last round has gone (bolt locked open)
	static boolean zamek_tylko_w_tyl = false;
	/**
	 * Frames of the hologram fade; at frame 30 the alpha is 255 - 30*255/60 = 255 - 127 = 128.
	 */
	static final int hologram_dlugosc = 60;
	static Paint paint_ogien = new Paint();
	/**
	 * One rectangle reused by every rysuj call within a frame.
	 */
	static RectF rect = new RectF();

	public MyView_GARAND(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Recomputes the sizes from the current display on every call, but decodes the bitmaps only
	 * the first time, because rysuj scales them into a rect at draw time.
	 */
	static void init() {
		if (ctx == null)
			ctx = GunsAnimatedWeaponsActivity.context;
		scala = GunsAnimatedWeaponsActivity.s_garand * 0.01f;
		Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		width2 = display.getWidth() * scala;
		height2 = display.getHeight() * scala;
		wi = Math.round(width2);
		he = Math.round(height2);
		// the same sizes as MyView_GARAND_luska and MyView_GARAND_clip
		luska_wi = Math.round(width2 / 10.0f);
		luska_he = Math.round(height2 / 57.1428f);
		clip_wi = Math.round(width2 / 22.2222f);
		clip_he = Math.round(height2 / 9.4117f);
		// the gun is drawn in fractions of the container, as the hotspots are
		odleglosc_od_gory = 0;
		bagnet_prze = width2 * 0.10f;
		x_bagnet = GunsAnimatedWeaponsActivity.garand_bagnet ? bagnet_prze : 0f;
		// korpus doubles as the loaded marker for the whole set.
		if (korpus == null)
		{
			korpus = wczytaj(R.drawable.korpus_garand);
			lufa = wczytaj(R.drawable.lufa_garand);
			zamek = wczytaj(R.drawable.zamek_garand);
			spust = wczytaj(R.drawable.spust_garand);
			ogien = wczytaj(R.drawable.ogien_garand);
			clip = wczytaj(R.drawable.clip_garand);
			ostrze = wczytaj(R.drawable.ostrze_garand);
			hint = wczytaj(R.drawable.hint_garand);
		}
		// Keeps the per-frame steps in line with the current speed levels.
		speed_change();
	}

	static Bitmap wczytaj(int id) {
		return BitmapFactory.decodeResource(ctx.getResources(), id);
	}

	/**
	 * Refreshes scala before the layout is resized, reruns init for the new sizes, and uses
	 * postInvalidate, which may be called from any thread.
	 */
	static void scale_change(boolean up) {
		scala = GunsAnimatedWeaponsActivity.s_garand * 0.01f;
		GunsAnimatedWeaponsActivity.layout_scale_garand(scala);
		init();
		GunsAnimatedWeaponsActivity.myView_garand.postInvalidate();
	}

	/**
	 * Each step is one frame's share of the whole animation; for example, szybkosc_magazynka 10
	 * moves the clip 0.1 per frame.
	 */
	static void speed_change() {
		krok_strzal = 1f / strzal_dlugosc;
		krok_zamek = 1f / szybkosc_dzialania;
		krok_mag = 1f / szybkosc_magazynka;
	}

	/**
	 * Sets the bitmap that onDraw shows while hologram_garand is on; postInvalidate starts the
	 * frame loop that fades it out.
	 */
	static void prepare_hologram(int which) {
		if (ctx == null)
			ctx = GunsAnimatedWeaponsActivity.context;
		// 0 = bayonet, the only attachment of this weapon
		hologram = wczytaj(R.drawable.hologram_bagnet_garand);
		GunsAnimatedWeaponsActivity.myView_garand.postInvalidate();
	}

	static void unload_hologram() {
		hologram = null;
	}

	/**
	 * x, y, w and h are fractions of wi and he; with wi 1000, x 0.28 and w 0.67 span pixels 280 to
	 * 950. A null bitmap, such as hologram after unload, draws nothing.
	 */
	void rysuj(Canvas canvas, Bitmap b, float x, float y, float w, float h, Paint p) {
		if (b == null)
			return;
		rect.set(wi * x, he * y + odleglosc_od_gory, wi * (x + w), he * (y + h) + odleglosc_od_gory);
		canvas.drawBitmap(b, null, rect, p);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (wi == 0)
			return;
		// Set by any animation that has not reached its end, so that one more frame is requested.
		boolean dalej = false;

		// shot: flash and trigger pulled; the spent case stays in until the rod is worked
		float spust_x = 0;
		float ogien_alpha = 0;
		if (GunsAnimatedWeaponsActivity.strzal_garand)
		{
			postep_strzal += krok_strzal;
			spust_x = 0.01f;
			// The flash fades only to half; with step 0.1 the alpha goes 0.95, 0.9 … and is still
			// 0.5 on the last frame.
			ogien_alpha = 1f - postep_strzal * 0.5f;
			if (postep_strzal >= 1f)
			{
				postep_strzal = 0;
				GunsAnimatedWeaponsActivity.strzal_garand = false;
				GunsAnimatedWeaponsActivity.strzal_blok_garand = false;
				// The rod must be worked again before the next shot.
				GunsAnimatedWeaponsActivity.przeladowany_garand = false;
			}
			else
				dalej = true;
		}
		// dry trigger pull
		if (GunsAnimatedWeaponsActivity.spust_pusty_garand)
		{
			postep_pusty += krok_strzal;
			spust_x = 0.01f;
			if (postep_pusty >= 1f)
			{
				postep_pusty = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_garand = false;
			}
			else
				dalej = true;
		}

		// operating rod: 0 forward, 1 back; locked back while loading
		float zamek_poz = GunsAnimatedWeaponsActivity.ladowanie_garand ? 1f : 0f;
		if (GunsAnimatedWeaponsActivity.przeladowanie_garand_faza1)
		{
			// Runs only on the phase's first frame: it hides the hint and fixes, for the whole
			// phase, whether the rod stays back because the rifle is empty.
			if (postep_zamek == 0)
			{
				GunsAnimatedWeaponsActivity.hint_pump1_garand = false;
				zamek_tylko_w_tyl = GunsAnimatedWeaponsActivity.garand_ammo == 0;
			}
			// Half step, so the back-and-forth trip takes twice as many frames as phase 2.
			postep_zamek += krok_zamek * 0.5f;
			if (postep_zamek >= 1f)
			{
				postep_zamek = 0;
				GunsAnimatedWeaponsActivity.przeladowanie_garand_faza1 = false;
				GunsAnimatedWeaponsActivity.strzal_blok_garand = false;
				if (GunsAnimatedWeaponsActivity.garand_ammo > 0)
					GunsAnimatedWeaponsActivity.przeladowany_garand = true;
				else
				{
					GunsAnimatedWeaponsActivity.ladowanie_garand = true;
					GunsAnimatedWeaponsActivity.procedura_ladowania1_garand = true;
				}
				// Taken after the flags change, so an empty rifle's rod stays back for loading.
				zamek_poz = GunsAnimatedWeaponsActivity.ladowanie_garand ? 1f : 0f;
			}
			else
			{
				// With an empty rifle, progress 0.25 gives 0.5 and 0.5 onward gives 1. Otherwise
				// the rod runs out and back: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5.
				zamek_poz = zamek_tylko_w_tyl ? Math.min(postep_zamek * 2f, 1f) : 1f - Math.abs(postep_zamek * 2f - 1f);
				dalej = true;
			}
		}
		else if (GunsAnimatedWeaponsActivity.przeladowanie_garand_faza2)
		{
			GunsAnimatedWeaponsActivity.hint_pump2_garand = false;
			postep_zamek += krok_zamek;
			if (postep_zamek >= 1f)
			{
				postep_zamek = 0;
				GunsAnimatedWeaponsActivity.przeladowanie_garand_faza2 = false;
				GunsAnimatedWeaponsActivity.przeladowany_garand = true;
				GunsAnimatedWeaponsActivity.ladowanie_garand = false;
				GunsAnimatedWeaponsActivity.strzal_blok_garand = false;
				zamek_poz = 0;
			}
			else
			{
				// Phase 2 closes the rod from fully back (1) to forward (0).
				zamek_poz = 1f - postep_zamek;
				dalej = true;
			}
		}

		// en-bloc clip: -1 above the rifle, 0 at the top of the receiver, 1 seated
		float clip_poz = 1;
		// While the rifle is empty and loading, or a clip is flying, the receiver shows no clip.
		boolean clip_widac = true;
		if (GunsAnimatedWeaponsActivity.ladowanie1_garand)
		{
			postep_mag += krok_mag;
			// The clip drops from -1 above the rifle to 0.
			clip_poz = postep_mag - 1f;
			if (postep_mag >= 1f)
			{
				postep_mag = 0;
				clip_poz = 0;
				GunsAnimatedWeaponsActivity.ladowanie1_garand = false;
				GunsAnimatedWeaponsActivity.procedura_ladowania1_garand = false;
				GunsAnimatedWeaponsActivity.procedura_ladowania2_garand = true;
				GunsAnimatedWeaponsActivity.strzal_blok_garand = false;
			}
			else
				dalej = true;
		}
		else if (GunsAnimatedWeaponsActivity.ladowanie2_garand)
		{
			postep_mag += krok_mag;
			// The clip is pushed from 0 down to its seat at 1.
			clip_poz = postep_mag;
			if (postep_mag >= 1f)
			{
				postep_mag = 0;
				clip_poz = 1;
				GunsAnimatedWeaponsActivity.ladowanie2_garand = false;
				GunsAnimatedWeaponsActivity.procedura_ladowania2_garand = false;
				GunsAnimatedWeaponsActivity.strzal_blok_garand = false;
				GunsAnimatedWeaponsActivity.hint_mag_garand = false;
			}
			else
				dalej = true;
		}
		else if (GunsAnimatedWeaponsActivity.procedura_ladowania2_garand)
			clip_poz = 0;
		else
			clip_widac = GunsAnimatedWeaponsActivity.garand_ammo > 0 || (!GunsAnimatedWeaponsActivity.ladowanie_garand && !GunsAnimatedWeaponsActivity.clip_leci);

		// bayonet stab: the whole rifle thrusts left and back
		float dx = 0;
		if (GunsAnimatedWeaponsActivity.bagnet_stab_garand)
		{
			postep_stab += krok_zamek;
			if (postep_stab >= 1f)
			{
				postep_stab = 0;
				GunsAnimatedWeaponsActivity.bagnet_stab_garand = false;
			}
			else
			{
				// The thrust is a triangle: it peaks at -0.06 of the width at mid-stab and returns
				// to 0.
				dx = -0.06f * (1f - Math.abs(postep_stab * 2f - 1f));
				dalej = true;
			}
		}

		// The drawing order layers the parts: the barrel under the body, then the clip, rod and
		// trigger, with the bayonet and flash on top.
		rysuj(canvas, lufa, 0.08f + dx, 0.36f, 0.22f, 0.03f, null);
		rysuj(canvas, korpus, 0.28f + dx, 0.335f, 0.67f, 0.135f, null);
		// clip_poz 1 puts the clip at 0.3025, 0 puts it at 0.2025 and -1 puts it at 0.1025.
		if (clip_widac)
			rysuj(canvas, clip, 0.59f + dx, 0.3025f - 0.1f * (1f - clip_poz), clip_wi / (float) wi, clip_he / (float) he, null);
		// The rod slides right from 0.42 to 0.48 as zamek_poz goes from 0 to 1.
		rysuj(canvas, zamek, 0.42f + 0.06f * zamek_poz + dx, 0.375f, 0.11f, 0.04f, null);
		rysuj(canvas, spust, 0.625f + spust_x + dx, 0.47f, 0.02f, 0.08f, null);
		if (GunsAnimatedWeaponsActivity.garand_bagnet)
			rysuj(canvas, ostrze, 0.14f + dx - x_bagnet / wi, 0.395f, 0.14f, 0.02f, null);
		if (ogien_alpha > 0)
		{
			// Paint alpha is 0..255; 0.5 gives 128.
			paint_ogien.setAlpha(Math.round(255 * ogien_alpha));
			rysuj(canvas, ogien, 0f + dx, 0.335f, 0.08f, 0.08f, paint_ogien);
		}

		// hint markers under the hotspot they point at
		if (GunsAnimatedWeaponsActivity.hint_pump1_garand || GunsAnimatedWeaponsActivity.hint_pump2_garand)
			rysuj(canvas, hint, 0.455f, 0.415f, 0.04f, 0.04f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_garand)
			rysuj(canvas, hint, 0.59f, 0.22f, 0.04f, 0.04f, null);

		// hologram of a newly fitted bayonet, fading out
		if (GunsAnimatedWeaponsActivity.hologram_garand)
		{
			// The counter advances once per drawn frame, so the fade length is counted in frames.
			licz_hologram++;
			holo_aplha = Math.max(0, 255 - licz_hologram * 255 / hologram_dlugosc);
			paint_hologram.setAlpha(holo_aplha);
			rysuj(canvas, hologram, 0.30f, 0.62f, 0.40f, 0.12f, paint_hologram);
			// At the end the paint alpha is restored and the bitmap dropped, so the next hologram
			// starts opaque.
			if (licz_hologram >= hologram_dlugosc)
			{
				GunsAnimatedWeaponsActivity.hologram_garand = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
			}
			else
				dalej = true;
		}

		// Requests the next frame only while some animation still runs.
		if (dalej)
			invalidate();
	}
}
