package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the grenade from the activity's static state: body, pin, lever, the fuse countdown and the
 * explosion. Every animation is stepped by the time elapsed between frames, so the pin's runnable
 * (a second one if the user swipes twice) and the view's own invalidate() do not change its speed,
 * and an animation pauses while the screen is hidden.
 */
public class MyView_Granat extends ImageView {
	static float width2 = 0;
	static float height2 = 0;
	static float odleglosc_od_gory = 0;
	static int granat_speed_settings = 1;
	static int granat_speed = 4;
	static Matrix matrix_dzwignia = new Matrix();
	static float dzwignia_v = 0;
	static float zawleczka_x = 0;
	static float pozycja_zawleczki = 0;
	static int etap_wybuchu = 0;
	static int ogien_aplha = 50;
	static int biel_alpha = 0;
	static Context ctx;

	static Bitmap korpus, glowica, dzwignia, zawleczka, wskazowka, blysk, ogien, slad, reset;
	static Paint paint_ogien = new Paint();
	static Paint paint_biel = new Paint();
	static RectF rect = new RectF();

	// Durations in ms, from granat_speed (speed_change); larger granat_speed is slower.
	static long czas_zawleczki = 400, czas_dzwigni = 400, czas_etapu = 600;
	static long ostatnia_klatka = 0;

	// Animation progress in ms; each is started when its flag is first seen.
	static boolean zawleczka_leci = false, wyciaga = true;
	static boolean dzwignia_leci = false, odlatuje = false;
	static boolean odliczanie = false;
	static long licz_zawleczka, licz_dzwignia, licz_lont, licz_wybuch;

	public MyView_Granat(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	static void init() {
		if (ctx == null)
			ctx = GunsAnimatedWeaponsActivity.context;
		// Animations whose flag has gone meanwhile start afresh when it is next set.
		if (!GunsAnimatedWeaponsActivity.dzwignia_podniesiona)
			odliczanie = false;
		if (!GunsAnimatedWeaponsActivity.zawleczka_granat)
			zawleczka_leci = false;
		if (!GunsAnimatedWeaponsActivity.dzwignia_granat)
			dzwignia_leci = false;
		przelicz();
		speed_change();
		// Back on the screen mid-fuse or after the explosion the counter shows the fuse, not the
		// configured time that the pick has just written.
		if (GunsAnimatedWeaponsActivity.dzwignia_podniesiona)
			GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat,
					GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat, Math.max(0, GunsAnimatedWeaponsActivity.granat_time2),
					GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);
	}

	static void scale_change(boolean up) {
		przelicz();
		GunsAnimatedWeaponsActivity.layout_scale_granat(GunsAnimatedWeaponsActivity.s_granat * 0.01f);
		GunsAnimatedWeaponsActivity.myView_granat.postInvalidate();
	}

	static void speed_change() {
		czas_zawleczki = 100 * granat_speed;
		czas_dzwigni = 100 * granat_speed;
		czas_etapu = 150 * granat_speed;
	}

	/**
	 * Sizes, bitmaps and rest poses at s_granat; layout30 is the screen times s_granat/100 and the
	 * hotspots are fractions of it, so the parts are placed the same way and odleglosc_od_gory is 0.
	 */
	static void przelicz() {
		float scala = GunsAnimatedWeaponsActivity.s_granat * 0.01f;
		width2 = GunsAnimatedWeaponsActivity.calculatedWidth * scala;
		height2 = GunsAnimatedWeaponsActivity.calculatedHeight * scala;
		odleglosc_od_gory = 0;
		pozycja_zawleczki = width2 * 0.20f;
		korpus = wczytaj(R.drawable.korpus_granat, 0.24f, 0.48f);
		glowica = wczytaj(R.drawable.glowica_granat, 0.14f, 0.12f);
		dzwignia = wczytaj(R.drawable.dzwignia_granat, 0.22f, 0.07f);
		zawleczka = wczytaj(R.drawable.zawleczka_granat, 0.20f, 0.08f);
		wskazowka = wczytaj(R.drawable.wskazowka_granat, 0.04f, 0.04f);
		blysk = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.blysk_granat);
		ogien = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ogien_granat);
		slad = wczytaj(R.drawable.slad_granat, 0.30f, 0.06f);
		reset = wczytaj(R.drawable.reset_granat, 0.16f, 0.24f);
		if (!GunsAnimatedWeaponsActivity.dzwignia_podniesiona)
			ustaw_dzwignie(0, 0, 0);
		if (!GunsAnimatedWeaponsActivity.zawleczka_granat)
			zawleczka_x = GunsAnimatedWeaponsActivity.zawleczka_siedzi ? pozycja_zawleczki : pozycja_zawleczki - width2 * 0.18f;
	}

	static Bitmap wczytaj(int id, float w, float h) {
		Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width2 * w)), Math.max(1, Math.round(height2 * h)), true);
	}

	/** The lever at its rest pose (as the reset button builds it), moved by dx, dy and turned by kat. */
	static void ustaw_dzwignie(float dx, float dy, float kat) {
		matrix_dzwignia.reset();
		matrix_dzwignia.postRotate(kat, dzwignia.getWidth() / 2f, dzwignia.getHeight() / 2f);
		matrix_dzwignia.postTranslate(width2 * 0.3416666f + dx, height2 * 0.155f + odleglosc_od_gory + dy);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (korpus == null)
			return;
		long teraz = SystemClock.uptimeMillis();
		long dt = teraz - ostatnia_klatka;
		// The first frame after a pause (or after the screen was hidden) counts as one frame.
		if (dt < 0 || dt > 100)
			dt = 16;
		ostatnia_klatka = teraz;
		boolean dalej = false;

		zawleczka(dt);
		dalej |= dzwignia(dt);
		dalej |= lont(dt);
		dalej |= wybuch(dt);

		float y0 = odleglosc_od_gory;
		if (etap_wybuchu < 2)
		{
			canvas.drawBitmap(korpus, width2 * 0.36f, height2 * 0.35f + y0, null);
			canvas.drawBitmap(glowica, width2 * 0.41f, height2 * 0.23f + y0, null);
		}
		canvas.drawBitmap(zawleczka, zawleczka_x, height2 * 0.19f + y0, null);
		// Once raised the lever flies off the screen and stays away until the reset.
		if (!GunsAnimatedWeaponsActivity.dzwignia_podniesiona || dzwignia_leci)
			canvas.drawBitmap(dzwignia, matrix_dzwignia, null);
		if (GunsAnimatedWeaponsActivity.hint_pin_granat)
			canvas.drawBitmap(wskazowka, zawleczka_x + width2 * 0.03f, height2 * 0.21f + y0, null);
		if (GunsAnimatedWeaponsActivity.hint_lever_granat)
			canvas.drawBitmap(wskazowka, width2 * 0.43f, height2 * 0.17f + y0, null);

		if (GunsAnimatedWeaponsActivity.wybuch_granat)
		{
			if (etap_wybuchu >= 3)
				canvas.drawBitmap(slad, width2 * 0.33f, height2 * 0.80f + y0, null);
			if (etap_wybuchu >= 2 && etap_wybuchu <= 3)
			{
				float r = (etap_wybuchu == 2 ? 0.3f + 0.7f * licz_wybuch / czas_etapu : 1f) * Math.min(width2, height2) * 0.45f;
				float sx = width2 * 0.48f, sy = height2 * 0.59f + y0;
				rect.set(sx - r, sy - r, sx + r, sy + r);
				paint_ogien.setAlpha(ogien_aplha);
				canvas.drawBitmap(ogien, null, rect, paint_ogien);
			}
			if (biel_alpha > 0)
			{
				rect.set(0, 0, getWidth(), getHeight());
				paint_biel.setAlpha(biel_alpha);
				canvas.drawBitmap(blysk, null, rect, paint_biel);
			}
		}
		// From the end of the explosion until the reset the refresh icon marks layout_reset_granat.
		if (GunsAnimatedWeaponsActivity.powybuchu)
			canvas.drawBitmap(reset, width2 * 0.40f, height2 * 0.47f + y0, null);
		// The pin has its own runnable; everything else redraws itself until it ends.
		if (dalej)
			invalidate();
	}

	/** Pin out or back in; at the end zawleczka_siedzi flips and zawleczka_granat ends the runnable. */
	static void zawleczka(long dt) {
		if (!GunsAnimatedWeaponsActivity.zawleczka_granat)
		{
			zawleczka_leci = false;
			return;
		}
		if (!zawleczka_leci)
		{
			zawleczka_leci = true;
			wyciaga = GunsAnimatedWeaponsActivity.zawleczka_siedzi;
			licz_zawleczka = 0;
		}
		licz_zawleczka += dt;
		float p = Math.min(1f, (float) licz_zawleczka / czas_zawleczki);
		zawleczka_x = pozycja_zawleczki - width2 * 0.18f * (wyciaga ? p : 1 - p);
		if (p >= 1)
		{
			GunsAnimatedWeaponsActivity.zawleczka_siedzi = !wyciaga;
			if (wyciaga)
				GunsAnimatedWeaponsActivity.hint_pin_granat = false;
			GunsAnimatedWeaponsActivity.zawleczka_granat = false;
			zawleczka_leci = false;
		}
	}

	/** With the pin in the lever dips and springs back; with the pin out it flies off to the right. */
	static boolean dzwignia(long dt) {
		if (!GunsAnimatedWeaponsActivity.dzwignia_granat)
		{
			dzwignia_leci = false;
			return false;
		}
		if (!dzwignia_leci)
		{
			dzwignia_leci = true;
			odlatuje = GunsAnimatedWeaponsActivity.dzwignia_podniesiona;
			licz_dzwignia = 0;
		}
		if (odlatuje)
			GunsAnimatedWeaponsActivity.hint_lever_granat = false;
		licz_dzwignia += dt;
		float p = Math.min(1f, (float) licz_dzwignia / czas_dzwigni);
		if (odlatuje)
		{
			dzwignia_v = height2 * (-0.3f + 1.2f * p);
			ustaw_dzwignie(width2 * 0.7f * p, height2 * (-0.3f * p + 0.6f * p * p), 200 * p);
		}
		else
			ustaw_dzwignie(0, (float) Math.sin(Math.PI * p) * height2 * 0.02f, 0);
		if (p < 1)
			return true;
		// A press with the pin still in may have ended after the pin came out and the lever was
		// pressed again: then the lever goes on to fly off.
		if (!odlatuje && GunsAnimatedWeaponsActivity.dzwignia_podniesiona)
		{
			odlatuje = true;
			licz_dzwignia = 0;
			return true;
		}
		GunsAnimatedWeaponsActivity.dzwignia_granat = false;
		dzwignia_leci = false;
		return false;
	}

	/** Counts granat_time2 down once a second on the counter; at 0 the grenade explodes. */
	static boolean lont(long dt) {
		if (!GunsAnimatedWeaponsActivity.dzwignia_podniesiona || GunsAnimatedWeaponsActivity.wybuch_granat)
		{
			odliczanie = false;
			return false;
		}
		if (!odliczanie)
		{
			odliczanie = true;
			licz_lont = 0;
		}
		else
			licz_lont += dt;
		while (licz_lont >= 1000 && GunsAnimatedWeaponsActivity.granat_time2 > 0)
		{
			licz_lont -= 1000;
			GunsAnimatedWeaponsActivity.granat_time2--;
			GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat,
					GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat, GunsAnimatedWeaponsActivity.granat_time2,
					GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);
		}
		if (GunsAnimatedWeaponsActivity.granat_time2 > 0)
			return true;
		odliczanie = false;
		GunsAnimatedWeaponsActivity.wybuch_granat = true;
		etap_wybuchu = 0;
		return true;
	}

	/** Stage 1 white flash, 2 fireball growing as the flash fades, 3 fire fading; then powybuchu. */
	static boolean wybuch(long dt) {
		if (!GunsAnimatedWeaponsActivity.wybuch_granat || etap_wybuchu >= 4)
			return false;
		if (etap_wybuchu == 0)
		{
			etap_wybuchu = 1;
			licz_wybuch = 0;
		}
		else
			licz_wybuch += dt;
		if (licz_wybuch >= czas_etapu)
		{
			licz_wybuch = 0;
			etap_wybuchu++;
		}
		float p = (float) licz_wybuch / czas_etapu;
		if (etap_wybuchu == 1)
			biel_alpha = Math.round(255 * p);
		else if (etap_wybuchu == 2)
		{
			biel_alpha = Math.round(255 * (1 - p));
			ogien_aplha = 50 + Math.round(205 * p);
		}
		else if (etap_wybuchu == 3)
		{
			biel_alpha = 0;
			ogien_aplha = Math.round(255 * (1 - p));
		}
		else
		{
			biel_alpha = 0;
			ogien_aplha = 0;
			GunsAnimatedWeaponsActivity.powybuchu = true;
			return false;
		}
		return true;
	}
}
