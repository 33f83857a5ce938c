package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.concurrent.atomic.AtomicBoolean;

public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener{
	
	public static boolean mShowNonPersonalizedAdRequests;
	/**
	 * A static int that defaults to 0 until assigned. The extra banners compare against it.
	 */
	static int calculatedHeight;
	
	// reklama
	private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    static AdView mAdView;
	static AdView mAdView2;
	static AdView mAdView3;
	static AdView mAdView4;
	static AdView mAdView5;
	public static int [] cyfry;
	public static float [] alfy = new float[10];
	
	static ImageView iv_equip_ak;
	static ImageView iv_info_ak;
	static ImageView iv_menu_ak;
	static ImageView iv_back_ak;
	static ImageView imageView_granatnik_ak;
	static ImageView imageView_bagnet_ak;
	static ImageView imageView_laser_ak;
	static ImageView iv_licznik_bialy_ak;
	static ImageView iv_licznik_czerwony_ak;
	
	static ImageView iv_equip_magnum;
	static ImageView iv_info_magnum;
	static ImageView iv_menu_magnum;
	static ImageView iv_back_magnum;
	static ImageView imageView_laser_magnum;
	static ImageView imageView_scope_magnum;
	static ImageView iv_licznik_bialy_magnum;
	static ImageView iv_licznik_czerwony_magnum;
	
	static ImageView iv_equip_minigun;
	static ImageView iv_info_minigun;
	static ImageView iv_menu_minigun;
	static ImageView iv_back_minigun;
	static ImageView imageView_silencer_minigun;
	static ImageView iv_licznik_bialy_minigun;
	static ImageView iv_licznik_czerwony_minigun;
	
	static ImageView iv_equip_garand;
	static ImageView iv_info_garand;
	static ImageView iv_menu_garand;
	static ImageView iv_back_garand;
	static ImageView imageView_bagnet_garand;
	 static ImageView iv_licznik_bialy_garand;
	  static ImageView iv_licznik_czerwony_garand;
	
	   static ImageView iv_equip_sawed;
	static ImageView iv_info_sawed;
	static ImageView iv_menu_sawed;
	static ImageView iv_back_sawed;
	static ImageView imageView_laser_sawed;
	static ImageView imageView_lufy_sawed;
	static ImageView iv_licznik_bialy_sawed;
	static ImageView iv_licznik_czerwony_sawed;
	
	static ImageView iv_equip_uzi;
	static ImageView iv_info_uzi;
	static ImageView iv_menu_uzi;
	static ImageView iv_back_uzi;
	static ImageView imageView_tlumik_uzi;
	static ImageView imageView_stock_uzi;
	static ImageView iv_licznik_bialy_uzi;
	static ImageView iv_licznik_czerwony_uzi;
	
	public static void wyczysc_obrazki_ak(){
			// Resource id 0 removes the background. Every view must be assigned first, or this
			// throws a NullPointerException.
			iv_equip_ak.setBackgroundResource(0);
			iv_info_ak.setBackgroundResource(0);
			iv_menu_ak.setBackgroundResource(0);
			iv_back_ak.setBackgroundResource(0);
			imageView_granatnik_ak.setBackgroundResource(0);
			imageView_bagnet_ak.setBackgroundResource(0);
			imageView_laser_ak.setBackgroundResource(0);
			iv_licznik_bialy_ak.setBackgroundResource(0);
			iv_licznik_czerwony_ak.setBackgroundResource(0);
	      
	}
	
	public static void wyczysc_obrazki_magnum(){
		iv_equip_magnum.setBackgroundResource(0);
		iv_info_magnum.setBackgroundResource(0);
		iv_menu_magnum.setBackgroundResource(0);
		iv_back_magnum.setBackgroundResource(0);
		imageView_laser_magnum.setBackgroundResource(0);
		imageView_scope_magnum.setBackgroundResource(0);
		iv_licznik_bialy_magnum.setBackgroundResource(0);
		iv_licznik_czerwony_magnum.setBackgroundResource(0);
	        
	}
	
	public static void wyczysc_obrazki_minigun(){
        iv_equip_minigun.setBackgroundResource(0);
        iv_info_minigun.setBackgroundResource(0);
        iv_menu_minigun.setBackgroundResource(0);
        iv_back_minigun.setBackgroundResource(0);
        imageView_silencer_minigun.setBackgroundResource(0);
        iv_licznik_bialy_minigun.setBackgroundResource(0);
        iv_licznik_czerwony_minigun.setBackgroundResource(0);
		  
	}
	
	
	public static void wyczysc_obrazki_garand(){
        iv_equip_garand.setBackgroundResource(0);
        iv_info_garand.setBackgroundResource(0);
        iv_menu_garand.setBackgroundResource(0);
        iv_back_garand.setBackgroundResource(0);
     imageView_bagnet_garand.setBackgroundResource(0);
      iv_licznik_bialy_garand.setBackgroundResource(0);
      iv_licznik_czerwony_garand.setBackgroundResource(0);
	      
	}
	
	
	public static void wyczysc_obrazki_sawed(){
        iv_equip_sawed.setBackgroundResource(0);
        iv_info_sawed.setBackgroundResource(0);
        iv_menu_sawed.setBackgroundResource(0);
        iv_back_sawed.setBackgroundResource(0);
        imageView_laser_sawed.setBackgroundResource(0);
      imageView_lufy_sawed.setBackgroundResource(0);
        iv_licznik_bialy_sawed.setBackgroundResource(0);
        iv_licznik_czerwony_sawed.setBackgroundResource(0);
	   
	}
	
	public static void wyczysc_obrazki_uzi(){
        iv_equip_uzi.setBackgroundResource(0);
        iv_info_uzi.setBackgroundResource(0);
        iv_menu_uzi.setBackgroundResource(0);
        iv_back_uzi.setBackgroundResource(0);
        imageView_tlumik_uzi.setBackgroundResource(0);
        imageView_stock_uzi.setBackgroundResource(0);
        iv_licznik_bialy_uzi.setBackgroundResource(0);
        iv_licznik_czerwony_uzi.setBackgroundResource(0);
	   
	}
	private static int mod(int a, int b)
	{
	    // Java's % keeps the sign of the dividend, so the result is shifted back into 0..b-1 for
	    // positive b. For example, -3 % 10 is -3, which becomes 7.
	    final int result = a % b;
	    return result < 0 ? result + b : result;
	}
	
	/**
	 * Shows a two-digit counter and fades in the warning image as ammo runs low. alfy keeps one
	 * alpha per counter, so index must be 0..9.
	 */
	public static void aktualizuj_licznik(ImageView iv_cyfra_1, ImageView iv_cyfra_2, int ammo, ImageView iv_licznik,int max_ammo,int index) {
		if (ammo == max_ammo) {
			alfy[index] = 0f;
			iv_licznik.setAlpha(alfy[index]);
		}
		
		// The tens and units digits index cyfry, so ammo must stay in 0..99 and cyfry must be
		// assigned before the first call. For example, ammo 27 shows images 2 and 7.
		int cyfra1 = ammo/10;
		int cyfra2 = mod(ammo,10);
		
		iv_cyfra_1.setImageResource(cyfry[cyfra1]);
		iv_cyfra_2.setImageResource(cyfry[cyfra2]);
		// Integer division happens first, so max_ammo 30 gives 1/10 = 0.1 per call, 6 gives 1/2 =
		// 0.5 (kept), and 3 gives 1.0 (zeroed below). With max_ammo under 3 the divisor is 0f, so
		// the step is Infinity rather than an exception, and the check below zeroes it.
		float aaa = (float)1 / (float)(max_ammo/3);
		// steps larger than half are not applied
		if (aaa > 0.5f) {
			aaa = 0f;
		}
		// The step is added on every call while ammo is in this low range, so the alpha keeps
		// growing from its stored value. It returns to 0 only through the full-ammo branch above.
		if (ammo < (max_ammo/3) && ammo > 0) {
			alfy[index] = alfy[index] + aaa;
			iv_licznik.setAlpha(alfy[index]);
		}
		if (ammo == 0) {
			alfy[index] = 1f;
			iv_licznik.setAlpha(alfy[index]);
		}
		
		
	}

	/**
	 * The alpha is stepped from time: above 2 the image is hidden, then 0.3, 0.6, and fully opaque
	 * at 0. A negative time matches no branch and keeps the previous alpha.
	 */
	public static void aktualizuj_licznik_granat(ImageView iv_cyfra_1, ImageView iv_cyfra_2, int time, ImageView iv_licznik,int index) {
		if (time > 2) {

			alfy[index] = 0f;
			iv_licznik.setAlpha(alfy[index]);
		}
		
		int cyfra1 = time/10;
		int cyfra2 = mod(time,10);
		
		iv_cyfra_1.setImageResource(cyfry[cyfra1]);
		iv_cyfra_2.setImageResource(cyfry[cyfra2]);

		if (time == 2) {
			
			alfy[index] = 0.3f;
			iv_licznik.setAlpha(alfy[index]);
		}
		if (time == 1) {
			
			alfy[index] = 0.6f;
			iv_licznik.setAlpha(alfy[index]);
		}
		if (time == 0) {
			
			alfy[index] = 1f;
			iv_licznik.setAlpha(alfy[index]);
		}
	}
	public static void aktualizuj_licznik_shotgun(ImageView iv_cyfra_1, ImageView iv_cyfra_2, int ammo, ImageView iv_licznik, int max_ammo,int index) {
		
		int cyfra1 = ammo/10;
		int cyfra2 = mod(ammo,10);
		
		iv_cyfra_1.setImageResource(cyfry[cyfra1]);
		iv_cyfra_2.setImageResource(cyfry[cyfra2]);
		

		// Two or more shells hide the warning, one shell shows it at 0.4, and zero shows it fully.
		// Negative ammo leaves the alpha unchanged.
		if (ammo > 1) {

			alfy[index] = 0f;
			iv_licznik.setAlpha(alfy[index]);
		} else if (ammo == 1) {
			
			alfy[index] = 0.4f;
			iv_licznik.setAlpha(alfy[index]);
		} else if (ammo == 0) {
			
			alfy[index] = 1f;
			iv_licznik.setAlpha(alfy[index]);
		}
	}
	static int magnum_ammo = 6;
	static int magnum_max_ammo = 6;

	
	private void removeBanner() {

		// GONE also frees the banner's layout space. A banner that was never assigned is skipped.
		if (mAdView != null) {

			mAdView. setVisibility(View. GONE);
		}

	}
	static void removeBanner2() {

		if (mAdView2 != null) {

			mAdView2. setVisibility(View. GONE);
		}

	}
	static void removeBanner3() {

		if (mAdView3 != null) {

			mAdView3. setVisibility(View. GONE);
		}

	}
	static void removeBanner4() {

		if (mAdView4 != null) {

			mAdView4. setVisibility(View. GONE);
		}

	}
	static void removeBanner5() {

		if (mAdView5 != null) {

			mAdView5. setVisibility(View. GONE);
		}

	}

	/**
	 * Initialize the Mobile Ads SDK once, then load and show the banner.
	 */
	private void initializeMobileAdsSdk() {
		// getAndSet lets only the first call through, so the SDK is initialized and the first
		// banner loaded at most once per activity instance.
		if (isMobileAdsInitializeCalled.getAndSet(true)) {
			return;
		}

		// Mobile Ads SDK initialization
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Both run inside the completion callback, so the ad request is made only after
				// the SDK reports initialization.
				loadAd();
				Show_admob_ad();
			}
		});
	}
	
	
	public static void Show_admob_ad() {
		// Any failure, including a null mAdView, is swallowed, so the banner may stay hidden
		// without a trace.
		try {
			mAdView.setVisibility(AdView.VISIBLE);

			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
				// The "npa" extra of the AdMob adapter asks for non-personalized ads. When the
				// flag is false, the extras bundle is sent empty.
				extras.putString("npa", "1");
			}

			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}

	}
	public static void Show_admob_ad2() {
		try {
			// The extra banners load only when calculatedHeight is at least 480. It defaults to 0,
			// so they stay untouched until it is set.
			if (calculatedHeight > 479) {
			mAdView2.setVisibility(AdView.VISIBLE);
			
			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}

			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView2.loadAd(adRequest);
			}
		} catch (Exception e) {
		}

	}
	public static void Show_admob_ad3() {
		try {
			if (calculatedHeight > 479) {
			mAdView3.setVisibility(AdView.VISIBLE);
			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}

			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView3.loadAd(adRequest);
			}
		} catch (Exception e) {
		}

	}
	public static void Show_admob_ad4() {
		try {
			if (calculatedHeight > 479) {
			mAdView4.setVisibility(AdView.VISIBLE);
			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}

			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView4.loadAd(adRequest);
			}
		} catch (Exception e) {
		}

	}
	public static void Show_admob_ad5() {
		try {
			if (calculatedHeight > 479) {
			mAdView5.setVisibility(AdView.VISIBLE);
			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}

			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			mAdView5.loadAd(adRequest);
			}
		} catch (Exception e) {
		}

	}
	
	// number of magnum rounds to draw (0..6) for the current ammo ratio
	public int magnum_ile_naboi() {

		int bullets = 0;
		// Float division, so for example 4/6 = 0.667 gives 4, 5/6 = 0.833 gives 5, and 1/6 = 0.167
		// gives 1. A zero or negative ratio matches no branch and returns 0.
		float pp = (float) magnum_ammo / magnum_max_ammo;
		// Full ammo is tested before the ratio, so equal counts return 6 whatever the max is.
		if (magnum_ammo == magnum_max_ammo) {
			bullets = 6;
		} else if (pp >= 0.8 && pp < 1) 
			bullets = 5;
		 else if (pp >= 0.65 && pp < 0.8) 
			bullets = 4;
		 else if (pp >= 0.5 && pp < 0.65) 
			bullets = 3;
		 else if (pp >= 0.3 && pp < 0.5) 
			bullets = 2;
		 else if (pp > 0 && pp < 0.3) 
			bullets = 1;
		
		return bullets;
	}
	
	private void showRateAppDialogIfNeeded() {
		boolean reklama = AppPreferences.getInstance(getApplicationContext()).getAppRate();
		int number = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();
		// prompt on the third launch
		if (reklama == true
                && number == 3) {
            createAppRatingDialog(getString(R.string.rate_app_title), getString(R.string.rate_app_message)).show();
        }
	}

	private AlertDialog createAppRatingDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppInPlayStore(GunsAnimatedWeaponsActivity.this);
                                // Clearing the flag makes the check in showRateAppDialogIfNeeded
                                // fail from now on.
                                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);

                            }
                        }
                )
                .setNegativeButton(getString(R.string.dialog_your_feedback), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openFeedback(GunsAnimatedWeaponsActivity.this);

                                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
                            }
                        }
                )
                .setNeutralButton(getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Unlike the other buttons, this one leaves the flag set and only
                                // resets the launch count.
                                AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                            }
                        }
                ).setMessage(message).setTitle(title).create();
        return alertDialog;
    }


	public static void openAppInPlayStore(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=teltetia.apps.gunsanimatedweapons")));
	}
	

	public static void openFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes a String array, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_CC, "");
        // A failed package lookup or a missing handler is caught and only logged, so no feedback
        // screen opens.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Guns - Animated Weapons App");
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
            // The message/rfc822 type narrows the chooser to apps that send mail.
            intent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        } catch (Exception ex) {
            Log.d("OpenFeedback", ex.getMessage());
        }
    }
	

}
