/*
 * Renders the revolver and advances its animations one frame per onDraw from static flags in
 * GunsAnimatedWeaponsActivity, calling invalidate while any animation is unfinished. init must run
 * before drawing: it sizes everything from s_magnum, decodes and prescales each bitmap, rebuilds
 * the Magazynek_MAGNUM loader unless a load is running, and sets the per-frame steps. The hammer
 * angle zamek_kat feeds matrix_zamek through ustaw_kurek, and onDraw copies that matrix into
 * matrix_kurek to draw the hammer. faza_bebenka moves the cylinder together with the ejector, the
 * rounds and two hints. Casings in luski are drawn until their dno flag is set, then removed, and
 * luska_leci_magnum clears once the list is empty.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the revolver from the activity's static state and runs its animations to their end: the
 * hammer, the trigger and the shot, the cylinder swinging out and back, the ejector with its
 * casings and the speed loader. Every part sits under its hotspot, as fractions of the view.
 */
public class MyView_MAGNUM extends ImageView {
	/**
	 * Fraction of the calculated screen size, s_magnum / 100.
	 */
	static float scala = 1.0f;
	static int wi = 0;
	static int he = 0;
	static int luska_wi = 0;
	static int luska_he = 0;
	static float odleglosc_od_gory = 0;
	static float width2 = 0;
	static float height2 = 0;
	/**
	 * For example, width2 1280 gives 2.
	 */
	static float width_ratio = 1;
	static float height_ratio = 1;
	static int szybkosc_strzalu = 1;
	/**
	 * Frames that cocking takes, and frames the cylinder turns during a shot.
	 */
	static int szybkosc = 10;
	/**
	 * Frames of a trigger pull and its return.
	 */
	static int spust_obrot = 10;
	static int szybkosc_lusek = 20;
	static int szybkosc_magazynka = 20;
	/**
	 * Shared casing list; onDraw removes each entry once its dno is set.
	 */
	static List<Luska_MAGNUM> luski = new ArrayList<Luska_MAGNUM>();
	static MediaPlayer media_luski;
	static MediaPlayer mp_bebenek_zamknij;
	static Matrix matrix_zamek = new Matrix();
	/**
	 * Hammer angle in degrees, from 0 (down) to kat_napiety (cocked).
	 */
	static float zamek_kat = 0;
	static float przycisk_laser_x = 0;
	/**
	 * The laser button moves right by 1.5% of the width while the laser is on.
	 */
	static float przycisk_laser_dist = 0;
	static int licz_hologram = 0;
	static int holo_aplha = 255;
	static Paint paint_hologram = new Paint();
	static Context ctx;

	static Bitmap lufa, korpus, rekojesc, bebenek, rowek, naboj, wyrzutnik, kurek, spust, zwolnienie, blysk;
	static Bitmap laser_modul, przycisk_laser, wiazka, luneta, wskazowka, hologram;
	/**
	 * 0 selects the laser hologram and any other value the scope hologram; it is kept so init can
	 * reload the hologram at a new scale.
	 */
	static int ktory_hologram = 0;
	static Magazynek_MAGNUM magazynek;
	static Matrix matrix_kurek = new Matrix();
	static final float kat_napiety = 40; // hammer angle when cocked
	static final int hologram_czas = 90; // frames at full alpha before the fade
	static float faza_bebenka = 0; // 0 = closed, 1 = swung out
	static float obrot_bebenka = 0; // flute offset in thirds of the cylinder, 0..1
	/**
	 * Frame counters of the shot, the dry pull and the ejector rod.
	 */
	static int licz_strzal = 0, licz_pusty = 0, licz_trzonek = 0;
	static float krok_kurka, krok_bebenka, krok_obrotu;

	public MyView_MAGNUM(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	/**
	 * Prescales every bitmap to its fraction of the view, so each new scale decodes all of them
	 * again.
	 */
	static void init() {
		scala = GunsAnimatedWeaponsActivity.s_magnum / 100f;
		width2 = GunsAnimatedWeaponsActivity.calculatedWidth * scala;
		height2 = GunsAnimatedWeaponsActivity.calculatedHeight * scala;
		wi = Math.round(width2);
		he = Math.round(height2);
		odleglosc_od_gory = 0;
		// Clamped to at least 1 pixel; for example, width2 1043 gives 1043 / 10.4347 ≈ 100.
		luska_wi = Math.max(1, Math.round(width2 / 10.4347f));
		luska_he = Math.max(1, Math.round(height2 / 16.3265f));
		// the loader art is drawn for a 640x480 container
		width_ratio = width2 / 640f;
		height_ratio = height2 / 480f;
		przycisk_laser_dist = width2 * 0.015f;
		// Restores the laser button's pressed offset at the new scale.
		przycisk_laser_x = GunsAnimatedWeaponsActivity.laser_on_magnum ? przycisk_laser_dist : 0;

		lufa = wczytaj(R.drawable.lufa_magnum, 0.42f, 0.06f);
		korpus = wczytaj(R.drawable.korpus_magnum, 0.26f, 0.26f);
		rekojesc = wczytaj(R.drawable.rekojesc_magnum, 0.14f, 0.42f);
		bebenek = wczytaj(R.drawable.bebenek_magnum, 0.16f, 0.15f);
		rowek = wczytaj(R.drawable.rowek_magnum, 0.16f, 0.012f);
		naboj = wczytaj(R.drawable.naboj_magnum, 0.025f, 0.035f);
		wyrzutnik = wczytaj(R.drawable.wyrzutnik_magnum, 0.12f, 0.015f);
		kurek = wczytaj(R.drawable.kurek_magnum, 0.03f, 0.1f);
		spust = wczytaj(R.drawable.spust_magnum, 0.025f, 0.08f);
		zwolnienie = wczytaj(R.drawable.zwolnienie_magnum, 0.02f, 0.05f);
		blysk = wczytaj(R.drawable.blysk_magnum, 0.09f, 0.12f);
		laser_modul = wczytaj(R.drawable.laser_modul_magnum, 0.12f, 0.06f);
		przycisk_laser = wczytaj(R.drawable.przycisk_laser_magnum, 0.015f, 0.03f);
		wiazka = wczytaj(R.drawable.wiazka_magnum, 0.19f, 0.006f);
		luneta = wczytaj(R.drawable.luneta_magnum, 0.24f, 0.07f);
		wskazowka = wczytaj(R.drawable.wskazowka_magnum, 0.03f, 0.04f);
		// Only a hologram being shown is reloaded at the new size.
		if (hologram != null)
			prepare_hologram(ktory_hologram);

		// A loader on its way keeps its instance; otherwise rebuild it from the raw drawable.
		if (magazynek == null || !GunsAnimatedWeaponsActivity.mag_change_magnum)
		{
			GunsAnimatedWeaponsActivity.magazynek_magnum_width = 0;
			GunsAnimatedWeaponsActivity.magazynek_magnum_height = 0;
			magazynek = new Magazynek_MAGNUM(width2, height2, odleglosc_od_gory, ctx);
		}
		ustaw_kurek();
		speed_change();
	}

	/**
	 * szer and wys are fractions of the view. Both sizes are at least 1 because
	 * Bitmap.createScaledBitmap rejects a 0 size.
	 */
	static Bitmap wczytaj(int id, float szer, float wys) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width2 * szer)), Math.max(1, Math.round(height2 * wys)), true);
	}

	/**
	 * init runs first so that scala is current before the layout is resized.
	 */
	static void scale_change(boolean up) {
		init();
		GunsAnimatedWeaponsActivity.layout_scale_magnum(scala);
		GunsAnimatedWeaponsActivity.myView_magnum.postInvalidate();
	}

	/**
	 * With szybkosc 10: the hammer cocks at 4° per frame, the cylinder swings 0.05 per frame over
	 * 20 frames, and the flutes turn 1/30 per frame.
	 */
	static void speed_change() {
		krok_kurka = kat_napiety / szybkosc; // cocking takes szybkosc frames
		krok_bebenka = 1f / (2 * szybkosc); // the cylinder swings in 2 * szybkosc frames
		krok_obrotu = 1f / (3 * szybkosc); // one chamber (a third of the flutes' turn) per shot
	}

	/**
	 * The sizes match the laser module and scope bitmaps, and onDraw draws each hologram at that
	 * part's position, so the hologram covers the part it previews.
	 */
	static void prepare_hologram(int which) {
		ktory_hologram = which;
		if (which == 0)
			hologram = wczytaj(R.drawable.hologram_laser_magnum, 0.12f, 0.06f);
		else
			hologram = wczytaj(R.drawable.hologram_scope_magnum, 0.24f, 0.07f);
	}

	static void unload_hologram() {
		hologram = null;
	}

	/** Hammer rest pose (the release's), turned by zamek_kat about its pivot. */
	static void ustaw_kurek() {
		// Translating and then pre-rotating turns the bitmap about its own origin first, so the
		// pivot is the translated point.
		matrix_zamek.reset();
		matrix_zamek.postTranslate(width2 * 0.7433333f, height2 * 0.2775f + odleglosc_od_gory);
		matrix_zamek.preRotate(zamek_kat);
	}

	/** 0 -> 1 -> 0 over dlugosc frames: a pull and its return. */
	static float tam_i_z_powrotem(int licz, int dlugosc) {
		// Math.max(1, …) avoids dividing by 0. For dlugosc 10: licz 3 gives 0.6, 5 gives 1, 8
		// gives 0.4 and 10 gives 0; past dlugosc the value is clamped at 0.
		float t = (float) licz / Math.max(1, dlugosc);
		return Math.max(0, t < 0.5f ? 2 * t : 2 * (1 - t));
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (korpus == null)
			return;
		boolean dalej = false; // an animation runs: draw the next frame
		// Local copies of the view size and the top offset used in this frame.
		float w = width2, h = height2, odl = odleglosc_od_gory;
		float spust_x = 0;

		// hammer: cocking, then the fall at the shot or the dry pull
		if (GunsAnimatedWeaponsActivity.przeladowuje_magnum)
		{
			// Cocking hides the reload hint.
			GunsAnimatedWeaponsActivity.hint_reload_magnum = false;
			zamek_kat += krok_kurka;
			// Half a step of tolerance absorbs float drift; with 4° steps the tenth frame, about
			// 40°, passes the 38° threshold and snaps to 40.
			if (zamek_kat >= kat_napiety - krok_kurka / 2)
			{
				zamek_kat = kat_napiety;
				GunsAnimatedWeaponsActivity.przeladowuje_magnum = false;
				GunsAnimatedWeaponsActivity.przeladowany_magnum = true;
			}
			else
				dalej = true;
		}
		else if (GunsAnimatedWeaponsActivity.strzal_magnum)
		{
			licz_strzal++;
			// The hammer falls in two frames: 40 to 20 to 0.
			zamek_kat = Math.max(0, zamek_kat - kat_napiety / 2);
			spust_x = tam_i_z_powrotem(licz_strzal, spust_obrot);
			// Turning for szybkosc frames at 1/(3 * szybkosc) each advances the flutes exactly one
			// third.
			if (licz_strzal <= szybkosc)
				obrot_bebenka += krok_obrotu;
			// The shot ends after the longer of the trigger return and the cylinder turn.
			if (licz_strzal >= Math.max(spust_obrot, szybkosc))
			{
				// the hammer is down: the next shot needs the next cock
				obrot_bebenka = (Math.round(obrot_bebenka * 3) % 3) / 3f;
				licz_strzal = 0;
				zamek_kat = 0;
				GunsAnimatedWeaponsActivity.strzal_magnum = false;
				GunsAnimatedWeaponsActivity.strzal_blok_magnum = false;
				GunsAnimatedWeaponsActivity.przeladowany_magnum = false;
			}
			else
				dalej = true;
		}
		else if (GunsAnimatedWeaponsActivity.spust_pusty_magnum)
		{
			licz_pusty++;
			zamek_kat = Math.max(0, zamek_kat - kat_napiety / 2);
			spust_x = tam_i_z_powrotem(licz_pusty, spust_obrot);
			if (licz_pusty >= spust_obrot)
			{
				licz_pusty = 0;
				zamek_kat = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_magnum = false;
				GunsAnimatedWeaponsActivity.przeladowany_magnum = false;
			}
			else
				dalej = true;
		}
		else
		{
			// When idle, the hammer shows the stored cocked state and the counters are ready for
			// the next press.
			licz_strzal = 0;
			licz_pusty = 0;
			zamek_kat = GunsAnimatedWeaponsActivity.przeladowany_magnum ? kat_napiety : 0;
		}
		// Rebuilt every frame from the angle set above.
		ustaw_kurek();

		// cylinder: swings out after the release, back in after the swipe up
		if (GunsAnimatedWeaponsActivity.odblokuj_mag_magnum)
		{
			// Unlocking the cylinder hides its hint.
			GunsAnimatedWeaponsActivity.hint_mag_block_magnum = false;
			faza_bebenka += krok_bebenka;
			// Half-step tolerance as for the hammer; at 0.05 per frame the swing takes 20 frames.
			if (faza_bebenka >= 1 - krok_bebenka / 2)
			{
				faza_bebenka = 1;
				GunsAnimatedWeaponsActivity.bebenek_otwarty_magnum = true;
				GunsAnimatedWeaponsActivity.odblokuj_mag_magnum = false;
			}
			else
				dalej = true;
		}
		else if (GunsAnimatedWeaponsActivity.bebenek_zamknij_magnum)
		{
			// Closing the cylinder hides the swipe-up hint.
			GunsAnimatedWeaponsActivity.hint_mag_up_magnum = false;
			faza_bebenka -= krok_bebenka;
			// Mirror of the opening swing; it ends at 0 and marks the cylinder closed.
			if (faza_bebenka <= krok_bebenka / 2)
			{
				faza_bebenka = 0;
				GunsAnimatedWeaponsActivity.bebenek_otwarty_magnum = false;
				GunsAnimatedWeaponsActivity.bebenek_zamknij_magnum = false;
				// A missing player or a failing start only silences the click.
				if (mp_bebenek_zamknij != null)
					try { mp_bebenek_zamknij.start(); } catch (Exception e) {}
			}
			else
				dalej = true;
		}
		else
			faza_bebenka = GunsAnimatedWeaponsActivity.bebenek_otwarty_magnum ? 1 : 0;

		// ejector: the rod pushes the casings out and comes back in licz_znikniecia frames
		float trzonek_x = 0;
		// The ejector runs from the trzonek_magnum flag.
		if (GunsAnimatedWeaponsActivity.trzonek_magnum)
		{
			// First ejector frame: the empty flag, the hint, the ammo counter and the sound are
			// handled once.
			if (licz_trzonek == 0)
			{
				// set at once, so a second swipe cannot add six more casings
				GunsAnimatedWeaponsActivity.bebenek_pusty_magnum = true;
				GunsAnimatedWeaponsActivity.hint_remove_magnum = false;
				// Live rounds go out with the casings, so the count drops to 0.
				if (GunsAnimatedWeaponsActivity.magnum_ammo > 0)
				{
					// live rounds went out with the casings
					GunsAnimatedWeaponsActivity.magnum_ammo = 0;
					GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_magnum, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_magnum, 0, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_magnum, GunsAnimatedWeaponsActivity.magnum_max_ammo, 5);
				}
				if (media_luski != null)
					try { media_luski.start(); } catch (Exception e) {}
			}
			licz_trzonek++;
			// The rod goes out 5% of the width and back over licz_znikniecia frames, the same
			// count used for the casings.
			trzonek_x = tam_i_z_powrotem(licz_trzonek, Luska_MAGNUM.licz_znikniecia) * w * 0.05f;
			if (licz_trzonek >= Luska_MAGNUM.licz_znikniecia)
			{
				licz_trzonek = 0;
				GunsAnimatedWeaponsActivity.trzonek_magnum = false;
			}
			else
				dalej = true;
		}
		else
			licz_trzonek = 0;

		// the gun
		canvas.drawBitmap(rekojesc, w * 0.70f, h * 0.42f + odl, null);
		canvas.drawBitmap(korpus, w * 0.50f, h * 0.20f + odl, null);
		canvas.drawBitmap(lufa, w * 0.10f, h * 0.23f + odl, null);
		if (GunsAnimatedWeaponsActivity.scope_magnum)
			canvas.drawBitmap(luneta, w * 0.30f, h * 0.13f + odl, null);
		if (GunsAnimatedWeaponsActivity.laser_magnum)
		{
			canvas.drawBitmap(laser_modul, w * 0.19f, h * 0.34f + odl, null);
			canvas.drawBitmap(przycisk_laser, w * 0.28f + przycisk_laser_x, h * 0.355f + odl, null);
			if (GunsAnimatedWeaponsActivity.laser_on_magnum)
				canvas.drawBitmap(wiazka, 0, h * 0.365f + odl, null);
		}

		// The open cylinder hangs 0.11 of the height lower; the ejector, rounds and two hints
		// follow by.
		float bx = w * 0.52f, by = h * (0.22f + 0.11f * faza_bebenka) + odl;
		canvas.drawBitmap(wyrzutnik, bx - w * 0.12f + trzonek_x, by + h * 0.08f, null);
		canvas.drawBitmap(bebenek, bx, by, null);
		// Three flutes spaced a third apart wrap with % 1 as obrot_bebenka grows; at 0.5 they sit
		// at 0.5, 0.833 and 0.167 of the free height.
		float bh = bebenek.getHeight();
		for (int k = 0; k < 3; k++)
		{
			float f = (obrot_bebenka + k / 3f) % 1f;
			canvas.drawBitmap(rowek, bx, by + f * (bh - rowek.getHeight()), null);
		}
		// Rounds are drawn only while the cylinder is out and not emptied, and only when the
		// activity instance exists.
		if (faza_bebenka > 0 && !GunsAnimatedWeaponsActivity.bebenek_pusty_magnum && GunsAnimatedWeaponsActivity.mainActivity != null)
		{
			// The rounds are laid out in two columns with rows 0.3 of the cylinder height apart; k
			// = 3 lands in column 1 at 0.12 of the width, row 1 at 0.4 of the cylinder height.
			int ile = GunsAnimatedWeaponsActivity.mainActivity.magnum_ile_naboi();
			for (int k = 0; k < ile; k++)
				canvas.drawBitmap(naboj, bx + w * (0.08f + (k % 2) * 0.04f), by + bh * (0.1f + (k / 2) * 0.3f), null);
		}
		// The release button shifts left while it is unlocking the cylinder.
		canvas.drawBitmap(zwolnienie, w * (GunsAnimatedWeaponsActivity.odblokuj_mag_magnum ? 0.705f : 0.715f), h * 0.35f + odl, null);

		// The extra pre-translate moves the hammer up by its own height, so its bottom-left corner
		// sits on the pivot.
		matrix_kurek.set(matrix_zamek);
		matrix_kurek.preTranslate(0, -kurek.getHeight());
		canvas.drawBitmap(kurek, matrix_kurek, null);
		// The trigger moves up to 1.5% of the width at the peak of a pull.
		canvas.drawBitmap(spust, w * 0.645f + spust_x * w * 0.015f, h * 0.47f + odl, null);
		// The muzzle flash shows for the first three frames of a shot.
		if (GunsAnimatedWeaponsActivity.strzal_magnum && licz_strzal <= 3)
			canvas.drawBitmap(blysk, w * 0.01f, h * 0.20f + odl, null);

		// speed loader: moves only while a load runs, otherwise it rests right of the gun
		if (GunsAnimatedWeaponsActivity.mag_change_magnum)
		{
			// A running load hides the swipe-left hint.
			GunsAnimatedWeaponsActivity.hint_mag_left_magnum = false;
			magazynek.draw(canvas);
			// Read after draw, so if draw has cleared the flag no further frame is requested.
			dalej = dalej || GunsAnimatedWeaponsActivity.mag_change_magnum;
		}
		else
			magazynek.draw_steady(canvas);

		// casings
		Iterator<Luska_MAGNUM> iterator = luski.iterator();
		// Removing through the iterator lets finished casings leave the list during the loop.
		while (iterator.hasNext())
		{
			Luska_MAGNUM l = iterator.next();
			if (!l.dno)
				l.draw(canvas);
			else
				iterator.remove();
		}
		// Casings still in flight keep the frame loop going.
		if (luski.isEmpty())
			GunsAnimatedWeaponsActivity.luska_leci_magnum = false;
		else
			dalej = true;

		// hints: a marker on the part to use
		if (GunsAnimatedWeaponsActivity.hint_reload_magnum)
			canvas.drawBitmap(wskazowka, w * 0.785f, h * 0.19f + odl, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_block_magnum)
			canvas.drawBitmap(wskazowka, w * 0.715f, h * 0.41f + odl, null);
		if (GunsAnimatedWeaponsActivity.hint_remove_magnum)
			canvas.drawBitmap(wskazowka, w * 0.44f, by + h * 0.1f, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_left_magnum)
			canvas.drawBitmap(wskazowka, w * 0.87f, h * 0.55f + odl, null);
		if (GunsAnimatedWeaponsActivity.hint_mag_up_magnum)
			canvas.drawBitmap(wskazowka, w * 0.585f, by + bh * 0.4f, null);

		// hologram of a newly fitted part: shown, then faded out
		if (GunsAnimatedWeaponsActivity.hologram_magnum && hologram != null)
		{
			// The hologram holds full alpha for 90 frames, then drops 15 per frame, reaching 0
			// after 17 more (255 / 15).
			licz_hologram++;
			if (licz_hologram > hologram_czas)
				holo_aplha = Math.max(0, holo_aplha - 15);
			paint_hologram.setAlpha(holo_aplha);
			if (ktory_hologram == 0)
				canvas.drawBitmap(hologram, w * 0.19f, h * 0.34f + odl, paint_hologram);
			else
				canvas.drawBitmap(hologram, w * 0.30f, h * 0.13f + odl, paint_hologram);
			// At the end the paint is reset to opaque and the bitmap dropped, ready for the next
			// part fitted.
			if (holo_aplha == 0)
			{
				GunsAnimatedWeaponsActivity.hologram_magnum = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
			}
			else
				dalej = true;
		}

		// Requests the next frame only while some animation or casing is still moving.
		if (dalej)
			invalidate();
	}
}
