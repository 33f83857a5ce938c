package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class GunsAnimatedWeaponsActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	static ViewFlipper vf_ekran;

	static boolean back_pressed, kurtyna_leci, kurtyna_dol_gora;

	static ImageView myView_kurtyna;
	static GunsAnimatedWeaponsActivity mainActivity;

	static InterstitialAd mInterstitial;
	int pokaz_inter = 2;
	static int pokaz_inter_reload = 5;
	int licznik_inter = 0;
	static int licznik_inter_reload = 0;
	private long mBackPressed;

	private PowerManager.WakeLock wl;

	public void showInterstitial() {
		// An ad shows only when the counter equals the threshold exactly. The counter is
		// incremented after this call, so with the start value 2 the ad appears on the 3rd curtain
		// drop, then the 8th, 13th and so on.
		if (licznik_inter == pokaz_inter) {
			if (mInterstitial != null) {
				mInterstitial.show(mainActivity);
				pokaz_inter += 5;
			}
		}

	}

	public static void showInterstitial_reload() {
		// With the threshold starting at 5 and growing by 15, the ad shows when this counter
		// reaches 5, 20, 35 and so on.
		if (licznik_inter_reload == pokaz_inter_reload) {
			if (mInterstitial != null) {
				mInterstitial.show(mainActivity);
				pokaz_inter_reload += 15;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		wl.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Acquire here and release in onPause keep the wake lock held only while the activity is
		// in the foreground, and the two calls stay balanced.
		wl.acquire();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	// On screens 1-9 the curtain is lowered; on the main screen a second
	// press within two seconds exits the app.
	@Override
	public void onBackPressed() {

		// The flag is set on every press, whichever screen is showing.
		back_pressed = true;
		if (vf_ekran.getDisplayedChild() == 1) {
			// Back presses are ignored while the curtain is still moving.
			if (!kurtyna_leci) {
				// The curtain bitmaps may have been dropped, so they are reloaded before the
				// redraw needs them.
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				// The view reads this flag on its next draw, so it must be set before
				// postInvalidate.
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				// Every press creates a new player; releasing it on completion keeps players from
				// piling up across presses.
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				// The check must come before the increment; swapping them shifts every ad one
				// press earlier.
				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 2) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});
				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 3) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);
				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 4) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});
				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 5) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 6) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 7) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 8) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else if (vf_ekran.getDisplayedChild() == 9) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = new MediaPlayer();
				mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

				mp1.start();
				mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.reset();
						mp.release();
					}
				});

				showInterstitial();
				licznik_inter++;
				requestNewInterstitial();

			}
		} else {

			// mBackPressed starts at 0, so the first press always shows the toast. Only a second
			// press within 2000 ms of the recorded one exits.
			if (mBackPressed + 2000 > System.currentTimeMillis()) {
				System.exit(0);
				super.onBackPressed();
				return;
			} else {
				Toast.makeText(getBaseContext(),
						"Please click BACK again to exit", Toast.LENGTH_SHORT)
						.show();
			}

			// Each press outside the exit window restarts the two-second window from now.
			mBackPressed = System.currentTimeMillis();
		}

	}

}
