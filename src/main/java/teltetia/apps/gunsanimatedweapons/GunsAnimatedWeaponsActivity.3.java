package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	static ImageView back_pistol;
	static boolean bagnet_ak;
	static boolean bebenek_otwarty_magnum;
	static boolean bebenek_pusty_magnum;
	static boolean blokada_mag_ak = true;
	static int calculatedHeight;
	static int calculatedWidth;
	static boolean clip_leci;
	static Context context;
	public static int[] cyfry;
	static boolean dzwignia_podniesiona;
	static SharedPreferences.Editor editor;
	static ImageView equip_pistol;
	static boolean garand_bagnet;
	static LinearLayout granat_instrukcja;
	static boolean granatnik_ak;
	static boolean granatnik_ak_lufa_otwarta;
	static boolean granatnik_ak_w_srodku = true;
	static boolean granatnik_ak_zaladowany = true;
	static boolean granatnik_granat_leci;
	static boolean hologram_bagnet_ak_byl;
	static boolean hologram_garand_bagnet_byl;
	static boolean hologram_granatnik_ak_byl;
	static ImageView imageView_bagnet_ak;
	static ImageView imageView_bagnet_garand;
	static ImageView imageView_granatnik_ak;
	static ImageView imageView_laser_ak;
	static ImageView imageView_laser_magnum;
	static ImageView imageView_laser_mp;
	static ImageView imageView_laser_pistol;
	static ImageView imageView_laser_sawed;
	static ImageView imageView_laser_shotgun;
	static ImageView imageView_latarka_mp;
	static ImageView imageView_latarka_shotgun;
	static ImageView imageView_lufy_sawed;
	static ImageView imageView_scope_magnum;
	static ImageView imageView_silencer_minigun;
	static ImageView imageView_silencer_pistol;
	static ImageView imageView_stock_uzi;
	static ImageView imageView_tlumik_uzi;
	static ImageView info_menu;
	static ImageView info_pistol;
	static LinearLayout instrukcja;
	static LinearLayout instrukcja_ak;
	static LinearLayout instrukcja_garand;
	static LinearLayout instrukcja_magnum;
	static LinearLayout instrukcja_minigun;
	static LinearLayout instrukcja_mp;
	static LinearLayout instrukcja_sawed;
	static LinearLayout instrukcja_shotgun;
	static LinearLayout instrukcja_uzi;
	static ImageView iv_back_ak;
	static ImageView iv_back_garand;
	static ImageView iv_back_granat;
	static ImageView iv_back_magnum;
	static ImageView iv_back_minigun;
	static ImageView iv_back_mp;
	static ImageView iv_back_sawed;
	static ImageView iv_back_shotgun;
	static ImageView iv_back_uzi;
	static ImageView iv_bron1;
	static ImageView iv_bron10;
	static ImageView iv_bron11;
	static ImageView iv_bron2;
	static ImageView iv_bron3;
	static ImageView iv_bron4;
	static ImageView iv_bron5;
	static ImageView iv_bron6;
	static ImageView iv_bron7;
	static ImageView iv_bron8;
	static ImageView iv_bron9;
	static ImageView iv_cyfra_dziesiatek;
	static ImageView iv_cyfra_dziesiatek_ak;
	static ImageView iv_cyfra_dziesiatek_garand;
	static ImageView iv_cyfra_dziesiatek_granat;
	static ImageView iv_cyfra_dziesiatek_magnum;
	static ImageView iv_cyfra_dziesiatek_minigun;
	static ImageView iv_cyfra_dziesiatek_mp;
	static ImageView iv_cyfra_dziesiatek_sawed;
	static ImageView iv_cyfra_dziesiatek_shotgun;
	static ImageView iv_cyfra_dziesiatek_uzi;
	static ImageView iv_cyfra_jednosci;
	static ImageView iv_cyfra_jednosci_ak;
	static ImageView iv_cyfra_jednosci_garand;
	static ImageView iv_cyfra_jednosci_granat;
	static ImageView iv_cyfra_jednosci_magnum;
	static ImageView iv_cyfra_jednosci_minigun;
	static ImageView iv_cyfra_jednosci_mp;
	static ImageView iv_cyfra_jednosci_sawed;
	static ImageView iv_cyfra_jednosci_shotgun;
	static ImageView iv_cyfra_jednosci_uzi;
	static ImageView iv_equip_ak;
	static ImageView iv_equip_garand;
	static ImageView iv_equip_magnum;
	static ImageView iv_equip_minigun;
	static ImageView iv_equip_mp;
	static ImageView iv_equip_sawed;
	static ImageView iv_equip_shotgun;
	static ImageView iv_equip_uzi;
	static ImageView iv_info_ak;
	static ImageView iv_info_garand;
	static ImageView iv_info_granat;
	static ImageView iv_info_magnum;
	static ImageView iv_info_minigun;
	static ImageView iv_info_mp;
	static ImageView iv_info_sawed;
	static ImageView iv_info_shotgun;
	static ImageView iv_info_uzi;
	static ImageView iv_licznik_bialy;
	static ImageView iv_licznik_bialy_ak;
	public static int w;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView. Android rejects window feature
		// requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guns_animated_weapons);

		
		// The count is incremented before showRateAppDialogIfNeeded, so the dialog check already
		// counts this launch.
		AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();
		AppPreferences.getInstance(getApplicationContext()).getLaunchCount();
		showRateAppDialogIfNeeded();

		// The listener is empty, so nothing in this method waits for initialization to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Ad requests from the listed device ids are served test ads. This configuration is
		// applied globally through MobileAds.setRequestConfiguration.
		List<String> testDeviceIds = Arrays.asList("78C8461709BA44C1ABA523291754CACA","F7354113E934F732DDFF4D9326FA8199");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		
		// These static fields hold this activity for code outside it. They are set before any
		// listener below can fire.
		context = this;
		mainActivity = this;





		googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
		googleMobileAdsConsentManager.gatherConsent(
				this,
				consentError -> {
					if (consentError != null) {
						// Consent not obtained in current session.
						Log.w(
								"Animated_Activity",
								String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));


					}

					// Both this callback and the canRequestAds check after gatherConsent can call
					// initializeMobileAdsSdk during one launch. initializeMobileAdsSdk therefore
					// has to tolerate being entered more than once.
					if (googleMobileAdsConsentManager.canRequestAds()) {
						initializeMobileAdsSdk();

					}

					if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
						// Regenerate the options menu to include a privacy setting.
						invalidateOptionsMenu();
					}



				});

		// Attempts to load ads using consent obtained in the previous session.
		if (googleMobileAdsConsentManager.canRequestAds()) {
			initializeMobileAdsSdk();

		}



		mAdView = (AdView) findViewById(R.id.adView);
		mAdView2 = (AdView) findViewById(R.id.adView2);
		mAdView3 = (AdView) findViewById(R.id.adView3);
		mAdView4 = (AdView) findViewById(R.id.adView4);
		mAdView5 = (AdView) findViewById(R.id.adView5);


		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is only created here. This method never acquires or releases it.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// These are raw pixels of the default display, read once here. Every percentage-based
		// layout size below is computed from them.
		calculatedHeight = dm.heightPixels;
		calculatedWidth = dm.widthPixels;

		// Mode 0 is MODE_PRIVATE. The editor is created once and shared through the static field.
		// When the key is absent, nagroda defaults to true.
		pref = getApplicationContext().getSharedPreferences("GunsAnimatedWeapons_Pref", 0);
		editor = pref.edit();
		nagroda = pref.getBoolean("nagroda", true);


		layout_tlo = (FrameLayout) findViewById(R.id.layout_tlo);
		display = getWindowManager().getDefaultDisplay();

		myView_kurtyna = (MyView_kurtyna) findViewById(R.id.myView_kurtyna);
		myView = (MyView) findViewById(R.id.myView);
		myView_luska = (MyView_luska) findViewById(R.id.myView_luska);
		myView_mp = (MyView_MP) findViewById(R.id.myView_mp);
		myView_luska_mp=(MyView_MP_luska) findViewById(R.id.myView_luska_mp);
		myView_ak = (MyView_AK) findViewById(R.id.myView_ak);
		myView_luska_ak = (MyView_AK_luska) findViewById(R.id.myView_luska_ak);
		myView_granat = (MyView_Granat) findViewById(R.id.myView_granat);
		myView_shotgun = (MyView_SHOTGUN) findViewById(R.id.myView_shotgun);
		myView_luska_shotgun = (MyView_SHOTGUN_luska) findViewById(R.id.myView_luska_shotgun);
		myView_magnum = (MyView_MAGNUM) findViewById(R.id.myView_magnum);
		myView_minigun = (MyView_MINIGUN) findViewById(R.id.myView_minigun);
		myView_luska_minigun=(MyView_MINIGUN_luska) findViewById(R.id.myView_luska_minigun);
		myView_garand = (MyView_GARAND) findViewById(R.id.myView_garand);
		myView_luska_garand = (MyView_GARAND_luska) findViewById(R.id.myView_luska_garand);
		myView_clip_garand = (MyView_GARAND_clip) findViewById(R.id.myView_clip_garand);
		myView_sawed = (MyView_SAWED) findViewById(R.id.myView_sawed);
		myView_luska_sawed = (MyView_SAWED_luska) findViewById(R.id.myView_luska_sawed);
		myView_uzi = (MyView_UZI) findViewById(R.id.myView_uzi);
		myView_luska_uzi = (MyView_UZI_luska) findViewById(R.id.myView_luska_uzi);

		layout0 = (LinearLayout) findViewById(R.id.layout0);
		ViewGroup.LayoutParams param0 = layout0.getLayoutParams();
		// s is used as a percentage of the screen, and the same factor scales both dimensions, so
		// the layout keeps the display's aspect ratio. For example, a 1920x1080 display with s =
		// 80 gives round(1920*0.8) = 1536 by round(1080*0.8) = 864.
		param0.height =  Math.round(calculatedHeight * ((s*0.01f)));
		param0.width = Math.round(calculatedWidth * ((s*0.01f)));
		layout0.setLayoutParams(param0);
		
		// The same percentage sizing is repeated per weapon screen, each block using that weapon's
		// own s_ field. layout20 is mp, 30 granat, 40 shotgun, 50 ak, 60 magnum, 70 minigun, 80
		// garand, 90 sawed and 100 uzi.
		layout20 = (LinearLayout) findViewById(R.id.layout20);
		ViewGroup.LayoutParams param20 = layout20.getLayoutParams();
		param20.height =  Math.round(calculatedHeight * ((s_mp*0.01f)));
		param20.width = Math.round(calculatedWidth * ((s_mp*0.01f)));
		layout20.setLayoutParams(param20);
		
		layout30 = (LinearLayout) findViewById(R.id.layout30);
		ViewGroup.LayoutParams param30 = layout30.getLayoutParams();
		param30.height =  Math.round(calculatedHeight * ((s_granat*0.01f)));
		param30.width = Math.round(calculatedWidth * ((s_granat*0.01f)));
		layout30.setLayoutParams(param30);
		
		layout40 = (LinearLayout) findViewById(R.id.layout40);
		ViewGroup.LayoutParams param40 = layout40.getLayoutParams();
		param40.height =  Math.round(calculatedHeight * ((s_shotgun*0.01f)));
		param40.width = Math.round(calculatedWidth * ((s_shotgun*0.01f)));
		layout40.setLayoutParams(param40);
		
		layout50 = (LinearLayout) findViewById(R.id.layout50);
		ViewGroup.LayoutParams param50 = layout50.getLayoutParams();
		param50.height =  Math.round(calculatedHeight * ((s_ak*0.01f)));
		param50.width = Math.round(calculatedWidth * ((s_ak*0.01f)));
		layout50.setLayoutParams(param50);
		
		layout60 = (LinearLayout) findViewById(R.id.layout60);
		ViewGroup.LayoutParams param60 = layout60.getLayoutParams();
		param60.height =  Math.round(calculatedHeight * ((s_magnum*0.01f)));
		param60.width = Math.round(calculatedWidth * ((s_magnum*0.01f)));
		layout60.setLayoutParams(param60);
		
		layout70 = (LinearLayout) findViewById(R.id.layout70);
		ViewGroup.LayoutParams param70 = layout70.getLayoutParams();
		param70.height =  Math.round(calculatedHeight * ((s_minigun*0.01f)));
		param70.width = Math.round(calculatedWidth * ((s_minigun*0.01f)));
		layout70.setLayoutParams(param70);
		
		layout80 = (LinearLayout) findViewById(R.id.layout80);
		ViewGroup.LayoutParams param80 = layout80.getLayoutParams();
		param80.height =  Math.round(calculatedHeight * ((s_garand*0.01f)));
		param80.width = Math.round(calculatedWidth * ((s_garand*0.01f)));
		layout80.setLayoutParams(param80);
		
		layout90 = (LinearLayout) findViewById(R.id.layout90);
		ViewGroup.LayoutParams param90 = layout90.getLayoutParams();
		param90.height =  Math.round(calculatedHeight * ((s_sawed*0.01f)));
		param90.width = Math.round(calculatedWidth * ((s_sawed*0.01f)));
		layout90.setLayoutParams(param90);
		
		layout100 = (LinearLayout) findViewById(R.id.layout100);
		ViewGroup.LayoutParams param100 = layout100.getLayoutParams();
		param100.height =  Math.round(calculatedHeight * ((s_uzi*0.01f)));
		param100.width = Math.round(calculatedWidth * ((s_uzi*0.01f)));
		layout100.setLayoutParams(param100);


		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout1.setOnClickListener(this);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout2.setOnClickListener(this);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout3.setOnClickListener(this);
		
		
		options = (LinearLayout) findViewById(R.id.options);
		options.setOnClickListener(this);
		instrukcja = (LinearLayout) findViewById(R.id.instrukcja);
		instrukcja.setOnClickListener(this);
		equip = (LinearLayout) findViewById(R.id.equip);
		equip.setOnClickListener(this);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		
		instrukcja_menu = (LinearLayout) findViewById(R.id.instrukcja_menu);
		instrukcja_menu.setOnClickListener(this);
		info_menu = (ImageView) findViewById(R.id.iv_instrukcja_menu);
		info_menu.setBackgroundResource(R.drawable.pistol_info_button_selector);
		
		


		// The pistol screen's buttons use ids 1 to 4, and each later weapon uses its layout prefix
		// plus 1 to 4: 1 menu, 2 info, 3 equip, 4 back. The granat screen has no equip button.
		equip_pistol = (ImageView) findViewById(R.id.imageView3);
		info_pistol = (ImageView) findViewById(R.id.imageView2);
		menu_pistol = (ImageView) findViewById(R.id.imageView1);
		back_pistol = (ImageView) findViewById(R.id.imageView4);
		
		iv_equip_mp = (ImageView) findViewById(R.id.imageView23);
		iv_info_mp = (ImageView) findViewById(R.id.imageView22);
		iv_menu_mp = (ImageView) findViewById(R.id.imageView21);
		iv_back_mp = (ImageView) findViewById(R.id.imageView24);
		
		iv_info_granat = (ImageView) findViewById(R.id.imageView32);
		iv_menu_granat = (ImageView) findViewById(R.id.imageView31);
		iv_back_granat = (ImageView) findViewById(R.id.imageView34);
		
		iv_equip_shotgun = (ImageView) findViewById(R.id.imageView43);
		iv_info_shotgun = (ImageView) findViewById(R.id.imageView42);
		iv_menu_shotgun = (ImageView) findViewById(R.id.imageView41);
		iv_back_shotgun = (ImageView) findViewById(R.id.imageView44);
		
		iv_equip_ak = (ImageView) findViewById(R.id.imageView53);
		iv_info_ak = (ImageView) findViewById(R.id.imageView52);
		iv_menu_ak = (ImageView) findViewById(R.id.imageView51);
		iv_back_ak = (ImageView) findViewById(R.id.imageView54);
		
		iv_equip_magnum = (ImageView) findViewById(R.id.imageView63);
		iv_info_magnum = (ImageView) findViewById(R.id.imageView62);
		iv_menu_magnum = (ImageView) findViewById(R.id.imageView61);
		iv_back_magnum = (ImageView) findViewById(R.id.imageView64);
		
		iv_equip_minigun = (ImageView) findViewById(R.id.imageView73);
		iv_info_minigun = (ImageView) findViewById(R.id.imageView72);
		iv_menu_minigun = (ImageView) findViewById(R.id.imageView71);
		iv_back_minigun = (ImageView) findViewById(R.id.imageView74);
		
		iv_equip_garand = (ImageView) findViewById(R.id.imageView83);
		iv_info_garand = (ImageView) findViewById(R.id.imageView82);
		iv_menu_garand = (ImageView) findViewById(R.id.imageView81);
		iv_back_garand = (ImageView) findViewById(R.id.imageView84);
		
		iv_equip_sawed = (ImageView) findViewById(R.id.imageView93);
		iv_info_sawed = (ImageView) findViewById(R.id.imageView92);
		iv_menu_sawed = (ImageView) findViewById(R.id.imageView91);
		iv_back_sawed = (ImageView) findViewById(R.id.imageView94);
		
		iv_equip_uzi = (ImageView) findViewById(R.id.imageView103);
		iv_info_uzi = (ImageView) findViewById(R.id.imageView102);
		iv_menu_uzi = (ImageView) findViewById(R.id.imageView101);
		iv_back_uzi = (ImageView) findViewById(R.id.imageView104);


		iv_licznik_bialy = (ImageView) findViewById(R.id.iv_licznik_bialy);
		iv_licznik_czerwony = (ImageView) findViewById(R.id.iv_licznik_czerwony);
		// The alfy index is fixed per weapon: 0 pistol, 1 mp, 2 shotgun, 3 ak, 4 granat, 5 magnum,
		// 6 minigun, 7 garand, 8 sawed, 9 uzi. The last argument passed to aktualizuj_licznik uses
		// the same numbers, for example 7 for garand and 8 for sawed, so both must change
		// together.
		iv_licznik_czerwony.setAlpha(alfy[0]);
		iv_cyfra_dziesiatek = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek);
		iv_cyfra_jednosci = (ImageView) findViewById(R.id.iv_cyfra_jednosci);
		
		iv_licznik_bialy_mp = (ImageView) findViewById(R.id.iv_licznik_bialy_mp);
		iv_licznik_czerwony_mp = (ImageView) findViewById(R.id.iv_licznik_czerwony_mp);
		iv_licznik_czerwony_mp.setAlpha(alfy[1]);
		iv_cyfra_dziesiatek_mp = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_mp);
		iv_cyfra_jednosci_mp = (ImageView) findViewById(R.id.iv_cyfra_jednosci_mp);
		
		iv_licznik_bialy_shotgun = (ImageView) findViewById(R.id.iv_licznik_bialy_shotgun);
		iv_licznik_czerwony_shotgun = (ImageView) findViewById(R.id.iv_licznik_czerwony_shotgun);
		iv_licznik_czerwony_shotgun.setAlpha(alfy[2]);
		iv_cyfra_dziesiatek_shotgun = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_shotgun);
		iv_cyfra_jednosci_shotgun = (ImageView) findViewById(R.id.iv_cyfra_jednosci_shotgun);
		
		iv_licznik_bialy_ak = (ImageView) findViewById(R.id.iv_licznik_bialy_ak);
		iv_licznik_czerwony_ak = (ImageView) findViewById(R.id.iv_licznik_czerwony_ak);
		iv_licznik_czerwony_ak.setAlpha(alfy[3]);
		iv_cyfra_dziesiatek_ak = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_ak);
		iv_cyfra_jednosci_ak = (ImageView) findViewById(R.id.iv_cyfra_jednosci_ak);
		
		iv_licznik_bialy_granat = (ImageView) findViewById(R.id.iv_licznik_bialy_granat);
		iv_licznik_czerwony_granat = (ImageView) findViewById(R.id.iv_licznik_czerwony_granat);
		iv_licznik_czerwony_granat.setAlpha(alfy[4]);
		iv_cyfra_dziesiatek_granat = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_granat);
		iv_cyfra_jednosci_granat = (ImageView) findViewById(R.id.iv_cyfra_jednosci_granat);
		
		iv_licznik_bialy_magnum = (ImageView) findViewById(R.id.iv_licznik_bialy_magnum);
		iv_licznik_czerwony_magnum = (ImageView) findViewById(R.id.iv_licznik_czerwony_magnum);
		iv_licznik_czerwony_magnum.setAlpha(alfy[5]);
		iv_cyfra_dziesiatek_magnum = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_magnum);
		iv_cyfra_jednosci_magnum = (ImageView) findViewById(R.id.iv_cyfra_jednosci_magnum);
		
		iv_licznik_bialy_minigun = (ImageView) findViewById(R.id.iv_licznik_bialy_minigun);
		iv_licznik_czerwony_minigun = (ImageView) findViewById(R.id.iv_licznik_czerwony_minigun);
		iv_licznik_czerwony_minigun.setAlpha(alfy[6]);
		iv_cyfra_dziesiatek_minigun = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_minigun);
		iv_cyfra_jednosci_minigun = (ImageView) findViewById(R.id.iv_cyfra_jednosci_minigun);
		
		iv_licznik_bialy_garand = (ImageView) findViewById(R.id.iv_licznik_bialy_garand);
		iv_licznik_czerwony_garand = (ImageView) findViewById(R.id.iv_licznik_czerwony_garand);
		iv_licznik_czerwony_garand.setAlpha(alfy[7]);
		iv_cyfra_dziesiatek_garand = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_garand);
		iv_cyfra_jednosci_garand = (ImageView) findViewById(R.id.iv_cyfra_jednosci_garand);
		
		iv_licznik_bialy_sawed = (ImageView) findViewById(R.id.iv_licznik_bialy_sawed);
		iv_licznik_czerwony_sawed = (ImageView) findViewById(R.id.iv_licznik_czerwony_sawed);
		iv_licznik_czerwony_sawed.setAlpha(alfy[8]);
		iv_cyfra_dziesiatek_sawed = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_sawed);
		iv_cyfra_jednosci_sawed = (ImageView) findViewById(R.id.iv_cyfra_jednosci_sawed);
		
		iv_licznik_bialy_uzi = (ImageView) findViewById(R.id.iv_licznik_bialy_uzi);
		iv_licznik_czerwony_uzi = (ImageView) findViewById(R.id.iv_licznik_czerwony_uzi);
		iv_licznik_czerwony_uzi.setAlpha(alfy[9]);
		iv_cyfra_dziesiatek_uzi = (ImageView) findViewById(R.id.iv_cyfra_dziesiatek_uzi);
		iv_cyfra_jednosci_uzi = (ImageView) findViewById(R.id.iv_cyfra_jednosci_uzi);



		// podpisy is indexed by vf_wybor_broni.getDisplayedChild(), so its order must match the
		// flipper's children and the iv_bron1..iv_bron11 tiles. Those are 11 entries, indexes 0 to
		// 10. A new child in the flipper needs a new entry here, or the previous/next handlers
		// index past the end.
		podpisy = new int[] {R.drawable.glox_napis, R.drawable.smg_napis, R.drawable.granat_napis, R.drawable.shotgun_napis, R.drawable.ka_napis, R.drawable.magnum_napis, R.drawable.microgun_napis, R.drawable.garand_napis, R.drawable.sawed_napis, R.drawable.uzi_napis ,R.drawable.soon_napis};
		// The digit drawables are indexed by the digit's value, 0 through 9. A counter digit d
		// shows cyfry[d], so the order must stay c0..c9.
		cyfry = new int[] {R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9};





		audio = (AudioManager) getSystemService(AUDIO_SERVICE);


		options_mp = (LinearLayout) findViewById(R.id.options_mp);
		options_mp.setOnClickListener(this);
		instrukcja_mp = (LinearLayout) findViewById(R.id.instrukcja_mp);
		instrukcja_mp.setOnClickListener(this);
		back_mp = (LinearLayout) findViewById(R.id.back_mp);
		back_mp.setOnClickListener(this);
		
		granat_options = (LinearLayout) findViewById(R.id.options_granat);
		granat_options.setOnClickListener(this);
		granat_instrukcja = (LinearLayout) findViewById(R.id.instrukcja_granat);
		granat_instrukcja.setOnClickListener(this);
		granat_back = (LinearLayout) findViewById(R.id.back_granat);
		granat_back.setOnClickListener(this);
		
		equip_mp = (LinearLayout) findViewById(R.id.equip_mp);
		equip_mp.setOnClickListener(this);
		
		instrukcja_shotgun = (LinearLayout) findViewById(R.id.instrukcja_shotgun);
		instrukcja_shotgun.setOnClickListener(this);
		equip_shotgun = (LinearLayout) findViewById(R.id.equip_shotgun);
		equip_shotgun.setOnClickListener(this);
		options_shotgun  = (LinearLayout) findViewById(R.id.options_shotgun);
		options_shotgun.setOnClickListener(this);
		back_shotgun = (LinearLayout) findViewById(R.id.back_shotgun);
		back_shotgun.setOnClickListener(this);
		
		instrukcja_ak = (LinearLayout) findViewById(R.id.instrukcja_ak);
		instrukcja_ak.setOnClickListener(this);
		equip_ak = (LinearLayout) findViewById(R.id.equip_ak);
		equip_ak.setOnClickListener(this);
		options_ak  = (LinearLayout) findViewById(R.id.options_ak);
		options_ak.setOnClickListener(this);
		back_ak = (LinearLayout) findViewById(R.id.back_ak);
		back_ak.setOnClickListener(this);
		back_equip_ak = (LinearLayout) findViewById(R.id.back_equip_ak);
		back_equip_ak.setOnClickListener(this);
		
		instrukcja_magnum = (LinearLayout) findViewById(R.id.instrukcja_magnum);
		instrukcja_magnum.setOnClickListener(this);
		equip_magnum = (LinearLayout) findViewById(R.id.equip_magnum);
		equip_magnum.setOnClickListener(this);
		options_magnum  = (LinearLayout) findViewById(R.id.options_magnum);
		options_magnum.setOnClickListener(this);
		back_magnum = (LinearLayout) findViewById(R.id.back_magnum);
		back_magnum.setOnClickListener(this);
		back_equip_magnum = (LinearLayout) findViewById(R.id.back_equip_magnum);
		back_equip_magnum.setOnClickListener(this);
		
		instrukcja_minigun = (LinearLayout) findViewById(R.id.instrukcja_minigun);
		instrukcja_minigun.setOnClickListener(this);
		equip_minigun = (LinearLayout) findViewById(R.id.equip_minigun);
		equip_minigun.setOnClickListener(this);
		options_minigun  = (LinearLayout) findViewById(R.id.options_minigun);
		options_minigun.setOnClickListener(this);
		back_minigun = (LinearLayout) findViewById(R.id.back_minigun);
		back_minigun.setOnClickListener(this);
		
		instrukcja_garand = (LinearLayout) findViewById(R.id.instrukcja_garand);
		instrukcja_garand.setOnClickListener(this);
		equip_garand = (LinearLayout) findViewById(R.id.equip_garand);
		equip_garand.setOnClickListener(this);
		options_garand  = (LinearLayout) findViewById(R.id.options_garand);
		options_garand.setOnClickListener(this);
		back_garand = (LinearLayout) findViewById(R.id.back_garand);
		back_garand.setOnClickListener(this);
		back_equip_garand = (LinearLayout) findViewById(R.id.back_equip_garand);
		back_equip_garand.setOnClickListener(this);
		
		instrukcja_sawed = (LinearLayout) findViewById(R.id.instrukcja_sawed);
		instrukcja_sawed.setOnClickListener(this);
		equip_sawed = (LinearLayout) findViewById(R.id.equip_sawed);
		equip_sawed.setOnClickListener(this);
		options_sawed  = (LinearLayout) findViewById(R.id.options_sawed);
		options_sawed.setOnClickListener(this);
		back_sawed = (LinearLayout) findViewById(R.id.back_sawed);
		back_sawed.setOnClickListener(this);
		back_equip_sawed = (LinearLayout) findViewById(R.id.back_equip_sawed);
		back_equip_sawed.setOnClickListener(this);
		
		instrukcja_uzi = (LinearLayout) findViewById(R.id.instrukcja_uzi);
		instrukcja_uzi.setOnClickListener(this);
		equip_uzi = (LinearLayout) findViewById(R.id.equip_uzi);
		equip_uzi.setOnClickListener(this);
		options_uzi  = (LinearLayout) findViewById(R.id.options_uzi);
		options_uzi.setOnClickListener(this);
		back_uzi = (LinearLayout) findViewById(R.id.back_uzi);
		back_uzi.setOnClickListener(this);
		back_equip_uzi = (LinearLayout) findViewById(R.id.back_equip_uzi);
		back_equip_uzi.setOnClickListener(this);
		
		back_equip_minigun = (LinearLayout) findViewById(R.id.back_equip_minigun);
		back_equip_minigun.setOnClickListener(this);
		back_equip_mp = (LinearLayout) findViewById(R.id.back_equip_mp);
		back_equip_mp.setOnClickListener(this);
		back_equip_shotgun = (LinearLayout) findViewById(R.id.back_equip_shotgun);
		back_equip_shotgun.setOnClickListener(this);
		back_equip_pistol = (LinearLayout) findViewById(R.id.back_equip_pistol);
		back_equip_pistol.setOnClickListener(this);
		
		equip_laser_pistol = (LinearLayout) findViewById(R.id.equip_laser_pistol);
		equip_laser_pistol.setOnClickListener(this);
		equip_silencer_pistol = (LinearLayout) findViewById(R.id.equip_silencer_pistol);
		equip_silencer_pistol.setOnClickListener(this);
		
		equip_granatnik_ak = (LinearLayout) findViewById(R.id.equip_granatnik_ak);
		equip_granatnik_ak.setOnClickListener(this);
		equip_laser_ak = (LinearLayout) findViewById(R.id.equip_laser_ak);
		equip_laser_ak.setOnClickListener(this);
		equip_bagnet_ak = (LinearLayout) findViewById(R.id.equip_bagnet_ak);
		equip_bagnet_ak.setOnClickListener(this);
		
		equip_laser_magnum = (LinearLayout) findViewById(R.id.equip_laser_magnum);
		equip_laser_magnum.setOnClickListener(this);
		equip_scope_magnum = (LinearLayout) findViewById(R.id.equip_scope_magnum);
		equip_scope_magnum.setOnClickListener(this);
		
		equip_laser_mp = (LinearLayout) findViewById(R.id.equip_laser_mp);
		equip_laser_mp.setOnClickListener(this);
		equip_latarka_mp = (LinearLayout) findViewById(R.id.equip_latarka_mp);
		equip_latarka_mp.setOnClickListener(this);
		
		equip_laser_shotgun = (LinearLayout) findViewById(R.id.equip_laser_shotgun);
		equip_laser_shotgun.setOnClickListener(this);
		equip_latarka_shotgun = (LinearLayout) findViewById(R.id.equip_latarka_shotgun);
		equip_latarka_shotgun.setOnClickListener(this);
		
		equip_silencer_minigun = (LinearLayout) findViewById(R.id.equip_silencer_minigun);
		equip_silencer_minigun.setOnClickListener(this);
		
		equip_bagnet_garand = (LinearLayout) findViewById(R.id.equip_bagnet_garand);
		equip_bagnet_garand.setOnClickListener(this);
		
		equip_laser_sawed = (LinearLayout) findViewById(R.id.equip_laser_sawed);
		equip_laser_sawed.setOnClickListener(this);
		equip_lufy_sawed = (LinearLayout) findViewById(R.id.equip_lufy_sawed);
		equip_lufy_sawed.setOnClickListener(this);

		// These field names differ from the layout ids they are bound to (equip_tlumik_uzi and
		// equip_dzwignia_uzi). Search by id when tracing the layout.
		equip_silencer_uzi = (LinearLayout) findViewById(R.id.equip_tlumik_uzi);
		equip_silencer_uzi.setOnClickListener(this);
		equip_stock_uzi = (LinearLayout) findViewById(R.id.equip_dzwignia_uzi);
		equip_stock_uzi.setOnClickListener(this);
		
		imageView_bagnet_ak = (ImageView) findViewById(R.id.imageView_bagnet_ak);
		imageView_laser_ak = (ImageView) findViewById(R.id.imageView_laser_ak);
		imageView_granatnik_ak = (ImageView) findViewById(R.id.imageView_granatnik_ak);
		
		imageView_latarka_mp = (ImageView) findViewById(R.id.imageView_latarka_mp);
		imageView_laser_mp = (ImageView) findViewById(R.id.imageView_laser_mp);
		
		imageView_latarka_shotgun = (ImageView) findViewById(R.id.imageView_latarka_shotgun);
		imageView_laser_shotgun = (ImageView) findViewById(R.id.imageView_laser_shotgun);
		
		imageView_laser_pistol = (ImageView) findViewById(R.id.imageView_laser_pistol);
		imageView_silencer_pistol = (ImageView) findViewById(R.id.imageView_silencer_pistol);
		
		imageView_scope_magnum = (ImageView) findViewById(R.id.imageView_scope_magnum);
		imageView_laser_magnum = (ImageView) findViewById(R.id.imageView_laser_magnum);
		
		imageView_silencer_minigun = (ImageView) findViewById(R.id.imageView_silencer_minigun);
		
		imageView_bagnet_garand = (ImageView) findViewById(R.id.imageView_bagnet_garand);
		
		imageView_laser_sawed = (ImageView) findViewById(R.id.imageView_laser_sawed);
		imageView_lufy_sawed = (ImageView) findViewById(R.id.imageView_lufy_sawed);
		imageView_tlumik_uzi = (ImageView) findViewById(R.id.imageView_tlumik_uzi);
		// Same pairing as above: imageView_stock_uzi is bound to the imageView_dzwignia_uzi id.
		imageView_stock_uzi = (ImageView) findViewById(R.id.imageView_dzwignia_uzi);






		layout_spust = (LinearLayout) findViewById(R.id.layout_spust);
		layout_spust.setOnClickListener(this);
		layout_blokada = (LinearLayout) findViewById(R.id.layout_blokada);
		layout_blokada.setOnClickListener(this);
		layout_magazynek = (LinearLayout) findViewById(R.id.layout_magazynek);
		layout_magazynek.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// The magazine can come out only when the pistol is empty. strzal_blok stops
				// firing while the magazine change animation and load sounds run on their own
				// threads.
				if(pistol_ammo==0){
					pistol_player_unloaded=true;
					Thread thread = new Thread(new MyRunnable_mag());
					thread.start();
					strzal_blok=true;
					mag_change = true;
					
					// Each gesture creates its own player and releases it on completion.
					// Overlapping sounds therefore each get a separate player that is freed when
					// it finishes.
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					Thread thread2 = new Thread(new MyRunnable_load_sounds_pistol());
					thread2.start();
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "You still have ammo", Toast.LENGTH_SHORT).show();
				}
			}

		});
		layout_zamek = (LinearLayout) findViewById(R.id.layout_zamek);
		layout_zamek.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				// The slide can be racked only with ammo and an empty chamber. A chambered pistol
				// gets a toast, while an empty one gets no response.
				if(!przeladowany && pistol_ammo>0){
					przeladowuje=true;
					myView.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload2);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}else if(przeladowany && pistol_ammo>0){
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "Pistol has been reloaded already", Toast.LENGTH_SHORT).show();
				}
			}

		});
		
		layout_laser = (LinearLayout) findViewById(R.id.layout_laser);
		layout_laser.setOnClickListener(this);
		
		layout_spust_mp = (LinearLayout) findViewById(R.id.layout_spust_mp);
		// Automatic-fire triggers go through this activity's onTouch, which receives every touch
		// event on the trigger area. Single-shot triggers use onClick.
		layout_spust_mp.setOnTouchListener(this);

		layout_blokada_mp = (LinearLayout) findViewById(R.id.layout_blokada_mp);
		layout_blokada_mp.setOnClickListener(this);
		layout_tryb_mp = (LinearLayout) findViewById(R.id.layout_tryb_mp);
		layout_tryb_mp.setOnClickListener(this);
		
		layout_laser_mp = (LinearLayout) findViewById(R.id.layout_laser_mp);
		layout_laser_mp.setOnClickListener(this);
		layout_latarka_mp = (LinearLayout) findViewById(R.id.layout_latarka_mp);
		layout_latarka_mp.setOnClickListener(this);

		layout_magazynek_mp = (LinearLayout) findViewById(R.id.layout_magazynek_mp);
		layout_magazynek_mp.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// Unlike the pistol, an SMG magazine swipe with ammo left gives no feedback.
				if(mp_ammo==0){
					mp_player_unloaded = true;
					Thread thread = new Thread(new MyRunnable_mag_mp());
					thread.start();
					strzal_blok_mp=true;
					mag_change_mp = true;
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					Thread thread2 = new Thread(new MyRunnable_load_sounds_mp());
					thread2.start();
				}
			}

		});
		layout_zamek_mp = (LinearLayout) findViewById(R.id.layout_zamek_mp);
		layout_zamek_mp.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_mp && mp_ammo>0){
					przeladowuje_mp=true;
					myView_mp.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			}

		});
		
		layout_spust_ak = (LinearLayout) findViewById(R.id.layout_spust_ak);
		layout_spust_ak.setOnTouchListener(this);
		
		layout_blokada_ak = (LinearLayout) findViewById(R.id.layout_blokada_ak);
		layout_blokada_ak.setOnClickListener(this);
		layout_tryb_ak = (LinearLayout) findViewById(R.id.layout_tryb_ak);
		layout_tryb_ak.setOnClickListener(this);
		layout_laser_ak = (LinearLayout) findViewById(R.id.layout_laser_ak);
		layout_laser_ak.setOnClickListener(this);
		layout_zwolnienie_mag_ak = (LinearLayout) findViewById(R.id.layout_zwolnienie_mag_ak);
		layout_zwolnienie_mag_ak.setOnClickListener(this);
		
		layout_granatnik_lufa_ak = (LinearLayout) findViewById(R.id.layout_granatnik_lufa_ak);
		layout_granatnik_lufa_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
			// Swipe up closes the launcher barrel over a grenade that is already inside. Both
			// swipes are refused while a grenade is in flight, and both dismiss the AK hologram
			// first.
			public void onSwipeTop() {
				if(granatnik_ak){
					if(hologram_ak){
						hologram_ak	= false;
						hologram_granatnik_ak_byl = true;
						MyView_AK.licz_hologram=0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					if(!granatnik_granat_leci){
						if(granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku){

							lufa_granatnik_ak = true;
							myView_ak.postInvalidate();

							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_in);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.reset();
									mp.release();

								}
							});

						}else if(!granatnik_ak_lufa_otwarta && granatnik_ak_zaladowany && granatnik_ak_w_srodku){

							Toast.makeText(GunsAnimatedWeaponsActivity.this, "Grenade Launcher is already loaded", Toast.LENGTH_SHORT).show();
						}else if(granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku){
							Toast.makeText(GunsAnimatedWeaponsActivity.this, "First, insert grenade into barrel", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Wait until the grenade explodes", Toast.LENGTH_SHORT).show();
					}
				}
			}
			public void onSwipeBottom() {
				if(granatnik_ak){
					if(hologram_ak){
						hologram_ak	= false;
						hologram_granatnik_ak_byl = true;
						MyView_AK.licz_hologram=0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					if(!granatnik_granat_leci){
						// Swipe down either starts loading, when the barrel is open with nothing
						// inside, or opens the barrel, when it is closed and unloaded.
						// lufa_granatnik_ak drives the barrel animation in both directions.
						if(granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku){

							ladowanie_granatnik_ak = true;
							myView_ak.postInvalidate(); 

						}else if(!granatnik_ak_lufa_otwarta && !granatnik_ak_zaladowany){

							lufa_granatnik_ak = true;
							myView_ak.postInvalidate();

							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_in);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.reset();
									mp.release();

								}
							});

						}else if(!granatnik_ak_lufa_otwarta && granatnik_ak_zaladowany && granatnik_ak_w_srodku){

							Toast.makeText(GunsAnimatedWeaponsActivity.this, "Grenade Launcher is loaded !", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Wait until the grenade explodes !", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
		layout_granatnik_spust_ak = (LinearLayout) findViewById(R.id.layout_granatnik_spust_ak);
		layout_granatnik_spust_ak.setOnClickListener(this);
		
		layout_zamek_ak = (LinearLayout) findViewById(R.id.layout_zamek_ak);
		layout_zamek_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_ak && ak_ammo>0){
					przeladowuje_ak=true;
					myView_ak.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.ak_reload);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			}

		});

		layout_magazynek_ak = (LinearLayout) findViewById(R.id.layout_magazynek_ak);
		layout_magazynek_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(ak_ammo==0){
					// blokada_mag_ak starts as true, so the first attempt to drop an empty AK
					// magazine is refused until the lock has been released.
					if(blokada_mag_ak==false){
						ak_player_unloaded=true;
						Thread thread = new Thread(new MyRunnable_mag_ak());
						thread.start();
						strzal_blok_ak=true;
						mag_change_ak = true;

						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
						Thread thread2 = new Thread(new MyRunnable_load_sounds_ak());
						thread2.start();
					}else{
						// The hint overlay is raised only once. Later refused attempts only show
						// the toast.
						if(!hint_mag_block_ak){
							hint_mag_block_ak=true;
							myView_ak.postInvalidate();
						}
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "First you need to unlock the magazine", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
		
		layout_zawleczka_granat = (LinearLayout) findViewById(R.id.layout_zawleczka_granat);
		layout_zawleczka_granat.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {
				// Swipe left pulls a seated pin and swipe right puts it back, the right swipe
				// without a sound. Both are refused once the lever is raised.
				if(zawleczka_siedzi && !dzwignia_podniesiona){
					Thread thread = new Thread(new MyRunnable_zawleczka_granat());
					thread.start();
					zawleczka_granat = true;
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.grenade_pin);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			
			}
			public void onSwipeRight() {
				if(!zawleczka_siedzi && !dzwignia_podniesiona){
					Thread thread = new Thread(new MyRunnable_zawleczka_granat());
					thread.start();
					zawleczka_granat = true;
				}
			
			}

		});
		layout_dzwignia_granat = (LinearLayout) findViewById(R.id.layout_dzwignia_granat);
		layout_dzwignia_granat.setOnClickListener(this);
		layout_reset_granat = (LinearLayout) findViewById(R.id.layout_reset_granat);
		layout_reset_granat.setOnClickListener(this);
		
		layout_spust_shotgun = (LinearLayout) findViewById(R.id.layout_spust_shotgun);
		layout_spust_shotgun.setOnClickListener(this);
		layout_laser_shotgun = (LinearLayout) findViewById(R.id.layout_laser_shotgun);
		layout_laser_shotgun.setOnClickListener(this);
		layout_latarka_shotgun = (LinearLayout) findViewById(R.id.layout_latarka_shotgun);
		layout_latarka_shotgun.setOnClickListener(this);
		layout_zamek_shotgun = (LinearLayout) findViewById(R.id.layout_zamek_shotgun);
		layout_zamek_shotgun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {
				if(!przeladowany_shotgun){
					// The second stroke only completes a first stroke already in progress. It
					// chambers a shell, so one shell leaves the magazine count.
					if(przeladowuje_shotgun_faza1 && !przeladowuje_shotgun_faza2){
						if(shotgun_ammo>0){
							shotgun_procedura_ladowania=false;
							przeladowanie_shotgun_faza2 = true;
							myView_shotgun.postInvalidate();

							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pump2);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.reset();
									mp.release();

								}
							});
							shotgun_ammo_mag--;
						}else{
							Toast.makeText(GunsAnimatedWeaponsActivity.this, "Shotgun empty!", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
			public void onSwipeRight() {
				// The pump's first stroke is accepted only when the weapon is not already
				// chambered and phase 1 is not already in progress. Each stroke ejects one casing.
				if(!przeladowany_shotgun && !przeladowuje_shotgun_faza1){

					przeladowanie_shotgun_faza1 = true;
					myView_shotgun.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pump1);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					// Only one casing thread is started while luska_leci_shotgun is true. Further
					// casings are just appended to the shared list, which that thread animates.
					if(!luska_leci_shotgun){
						Thread thread = new Thread(new MyRunnable_luska_shotgun());
						thread.start();
						luska_leci_shotgun=true;
					}

					MyView_SHOTGUN_luska.luska = new Luska_SHOTGUN(MyView_SHOTGUN.wi, MyView_SHOTGUN.he, MyView_SHOTGUN.luska_wi, MyView_SHOTGUN.luska_he, MyView_SHOTGUN.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
					// The shared static luska field is overwritten on each stroke. The list is
					// what holds every casing in flight.
					MyView_SHOTGUN_luska.luski.add(MyView_SHOTGUN_luska.luska);
					// Pumping with no shells left switches the shotgun into its loading procedure
					// instead of a normal cycle.
					if(shotgun_ammo==0)
						shotgun_procedura_ladowania = true;

				}
			}

		});
		layout_reload_shotgun = (LinearLayout) findViewById(R.id.layout_reload_shotgun);
		layout_reload_shotgun.setOnTouchListener(new OnSwipeTouchListener(this) {
			@Override
			public void onSwipeTop() {
				// The swipe is ignored while a shell-loading animation is running. Each accepted
				// swipe adds exactly one shell, to both the ammo and the magazine counts, until
				// the magazine count equals shotgun_ammo_max.
				if(!laduje_shotgun){
					if(shotgun_ammo_mag!=shotgun_ammo_max){
						shotgun_ammo++;
						shotgun_ammo_mag++;
						shotgun_load = true;
						laduje_shotgun	=	true;
						myView_shotgun.postInvalidate();
						// The counter is redrawn with the new shotgun_ammo. Index 2 selects the
						// shotgun entry in alfy.
						aktualizuj_licznik_shotgun(iv_cyfra_dziesiatek_shotgun, iv_cyfra_jednosci_shotgun, shotgun_ammo, iv_licznik_czerwony_shotgun, shotgun_ammo_max,2);
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Shotgun full!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		layout_zwolnienie_mag_magnum = (LinearLayout) findViewById(R.id.layout_zwolnienie_mag_magnum);
		layout_zwolnienie_mag_magnum.setOnClickListener(this);
		layout_spust_magnum = (LinearLayout) findViewById(R.id.layout_spust_magnum);
		layout_spust_magnum.setOnClickListener(this);
		layout_laser_magnum = (LinearLayout) findViewById(R.id.layout_laser_magnum);
		layout_laser_magnum.setOnClickListener(this);
		layout_zamek_magnum = (LinearLayout) findViewById(R.id.layout_zamek_magnum);
		layout_zamek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// The hammer can be cocked only when the revolver is not yet ready and the
				// cylinder is closed. Any hologram is dismissed first, even if the cylinder turns
				// out to be open.
				if(!przeladowany_magnum){
					if(hologram_magnum){
						hologram_magnum	= false;
						MyView_MAGNUM.licz_hologram=0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					if(!bebenek_otwarty_magnum){
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.magnum_hammer);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
						przeladowuje_magnum = true;
						myView_magnum.postInvalidate();
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Cylinder is open!", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "Revolver is already reloaded !", Toast.LENGTH_SHORT).show();
				}
			}

		});
		layout_magazynek_magnum = (LinearLayout) findViewById(R.id.layout_mag_magnum);
		layout_magazynek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {

				// A new load can be swapped in only when the cylinder is both open and empty.
				if(bebenek_otwarty_magnum && bebenek_pusty_magnum){
					magnum_player_unloaded = true;
					mag_change_magnum = true;
					myView_magnum.postInvalidate();
					Thread thread = new Thread(new MyRunnable_load_sounds_magnum());
					thread.start();
				}
			}

		});
		layout_bebenek_magnum = (LinearLayout) findViewById(R.id.layout_bebenek_magnum);
		layout_bebenek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				// Casings are ejected only from an open cylinder that still holds something. An
				// empty cylinder shows a toast instead.
				if(bebenek_otwarty_magnum){
					if(!bebenek_pusty_magnum){
						
						MyView_MAGNUM.media_luski = new MediaPlayer();
						MyView_MAGNUM. media_luski = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.luski_magnum);
						MyView_MAGNUM. media_luski.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
						
						int casing_to_shoot;
						// magnum_ile_naboi() seeds a counter that is handed to each of the six
						// casings and then lowered by one, but never below zero. With 2 rounds the
						// casings get 2, 1, 0, 0, 0, 0, so exactly as many casings as the count
						// carry a non-zero value and the rest carry 0.
						casing_to_shoot =	magnum_ile_naboi();
						
						// There are six Luska_MAGNUM entries, one per chamber, and each gets its
						// own fraction. The fractions come in mirrored pairs: 0.3975 is first and
						// last, 0.3525 is second and fourth, 0.45125 is third and fifth. Keep the
						// pairs together when reordering or adding chambers.
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.3975f, casing_to_shoot));
						if(casing_to_shoot>0) casing_to_shoot--;
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.3525f, casing_to_shoot));
						if(casing_to_shoot>0) casing_to_shoot--;
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.45125f, casing_to_shoot));
						if(casing_to_shoot>0) casing_to_shoot--;
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.3525f, casing_to_shoot));
						if(casing_to_shoot>0) casing_to_shoot--;
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.45125f, casing_to_shoot));
						if(casing_to_shoot>0) casing_to_shoot--;
						MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he, MyView_MAGNUM.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this, 0.3975f, casing_to_shoot));

						luska_leci_magnum = true;
						trzonek_magnum = true;
						myView_magnum.postInvalidate();
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Cylinder is empty!", Toast.LENGTH_SHORT).show();
					}

				}
			}
			public void onSwipeTop() {
				if(bebenek_otwarty_magnum){
					
					// The cylinder closes only when magnum_ammo is above 0, so an empty revolver
					// cannot be closed.
					if(magnum_ammo>0){
						MyView_MAGNUM.mp_bebenek_zamknij = new MediaPlayer();
						MyView_MAGNUM.	mp_bebenek_zamknij = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.gun_select);
						MyView_MAGNUM. mp_bebenek_zamknij.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
						bebenek_zamknij_magnum = true;
						myView_magnum.postInvalidate();
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "First, load the gun!", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
		
		layout_spust_minigun = (LinearLayout) findViewById(R.id.layout_spust_minigun);
		layout_spust_minigun.setOnTouchListener(this);
		
		layout_blokada_minigun = (LinearLayout) findViewById(R.id.layout_blokada_minigun);
		layout_blokada_minigun.setOnClickListener(this);
		
		layout_zamek_minigun = (LinearLayout) findViewById(R.id.layout_zamek_minigun);
		layout_zamek_minigun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_minigun && minigun_ammo>0){
					przeladowuje_minigun=true;
					myView_minigun.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			}

		});
		layout_magazynek_minigun = (LinearLayout) findViewById(R.id.layout_magazynek_minigun);
		layout_magazynek_minigun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(minigun_ammo==0){
					// The magazine cannot be changed while the barrels are still spinning. An
					// empty but spinning minigun ignores the swipe silently, and the toast only
					// covers remaining ammo.
					if(!rozkrecony_minigun){
						minigun_player_unloaded = true;
						
						
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();


							}
						});
						mag_change_minigun = true;
						myView_minigun.postInvalidate();
						strzal_blok_minigun=true;
						Thread thread_load = new Thread(new MyRunnable_load_sounds_minigun());
						thread_load.start();
					}	
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "You still have an ammunition !", Toast.LENGTH_SHORT).show();
				}
			}

		});
		
		layout_spust_garand = (LinearLayout) findViewById(R.id.layout_spust_garand);
		layout_spust_garand.setOnClickListener(this);
		layout_spust2_garand = (LinearLayout) findViewById(R.id.layout_spust2_garand);
		layout_spust2_garand.setOnClickListener(this);
		layout_zamek_garand = (LinearLayout) findViewById(R.id.layout_zamek_garand);
		layout_zamek_garand.setOnTouchListener(new OnSwipeTouchListener(this) {
			@Override
			public void onSwipeRight() {
				// The bolt cannot be worked while the bayonet is fitted.
				if (!garand_bagnet) {
					// The round is not chambered here, so the bolt ejects an empty casing
					// (luska_pelna_garand false). The ammo count is left unchanged, and only the
					// sound depends on whether rounds remain.
					if (!przeladowany_garand) {
						if (!ladowanie_garand) {
							strzal_blok_garand = true;

							przeladowanie_garand_faza1 = true;
							luska_pelna_garand = false;
							myView_garand.postInvalidate();

							if (garand_ammo > 0) {

								MediaPlayer mp = new MediaPlayer();
								mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short);

								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
									}
								});
							} else {

								MediaPlayer mp = new MediaPlayer();
								mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short2);
								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();

									}
								});
							}

							if (!luska_leci_garand) {
								Thread thread = new Thread(new MyRunnable_luska_garand());
								thread.start();
								luska_leci_garand = true;
							}

							MyView_GARAND_luska.luska = new Luska_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.luska_wi, MyView_GARAND.luska_he, MyView_GARAND.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
							MyView_GARAND_luska.luski.add(MyView_GARAND_luska.luska);
							// An empty Garand also ejects its clip, with a ping. The clip thread
							// is started only once while clip_leci is true. Later clips are only
							// added to the list.
							if (garand_ammo == 0) {

								MediaPlayer mp = new MediaPlayer();
								mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_ping);

								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
									}
								});
								if (!clip_leci) {
									Thread thread_clip = new Thread(new MyRunnable_clip_garand());
									thread_clip.start();
									clip_leci = true;
								}

								MyView_GARAND_clip.clip = new Clip_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.clip_wi, MyView_GARAND.clip_he, MyView_GARAND.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
								MyView_GARAND_clip.clipy.add(MyView_GARAND_clip.clip);

							}
						}

					} else if (!ladowanie_garand && garand_ammo > 0) {
						strzal_blok_garand = true;

						przeladowanie_garand_faza1 = true;
						luska_pelna_garand = true;
						myView_garand.postInvalidate();
						garand_ammo--;


						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short);

						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();
							}
						});


						// The counter is refreshed after the decrement, so it shows the remaining
						// count. Index 7 is the Garand entry in alfy.
						aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);

						if (!luska_leci_garand) {
							Thread thread = new Thread(new MyRunnable_luska_garand());
							thread.start();
							luska_leci_garand = true;
						}

						MyView_GARAND_luska.luska = new Luska_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.luska_wi, MyView_GARAND.luska_he, MyView_GARAND.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
						MyView_GARAND_luska.luski.add(MyView_GARAND_luska.luska);
						if (garand_ammo == 0) {


							MediaPlayer mp_ping = new MediaPlayer();
							mp_ping = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_ping);

							mp_ping.start();
							mp_ping.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.reset();
									mp.release();
								}
							});
							if (!clip_leci) {
								Thread thread_clip = new Thread(new MyRunnable_clip_garand());
								thread_clip.start();
								clip_leci = true;
							}
							MyView_GARAND_clip.clip = new Clip_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.clip_wi, MyView_GARAND.clip_he, MyView_GARAND.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
							MyView_GARAND_clip.clipy.add(MyView_GARAND_clip.clip);
						}
					}
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "First remove the bayonet", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onSwipeLeft() {
				// Closing the bolt is only accepted during loading and only once ammo is above 0,
				// which means the clip has been inserted.
				if(!przeladowany_garand && ladowanie_garand){
					if(garand_ammo>0){
						// Clearing clip_leci lets the next empty clip start a fresh clip thread.
						clip_leci=false;
						przeladowanie_garand_faza2 = true;
						myView_garand.postInvalidate();
						
						MediaPlayer mp_clip = new MediaPlayer();
						mp_clip = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short4);
						mp_clip.start();
						mp_clip.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "First insert the clip in the chamber", Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
		layout_magazynek_garand = (LinearLayout) findViewById(R.id.layout_magazynek_garand);
		layout_magazynek_garand.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// Loading has two stages, chosen by which procedura_ladowania flag is set. Only
				// the second stage refills garand_ammo to garand_max_ammo.
				if(ladowanie_garand && garand_ammo<=0){
					if(procedura_ladowania1_garand){
						ladowanie1_garand = true;
						strzal_blok_garand =true;
						myView_garand.postInvalidate();
					}else if(procedura_ladowania2_garand){
						ladowanie2_garand = true;
						strzal_blok_garand =true;
						myView_garand.postInvalidate();
						
						garand_ammo = garand_max_ammo;
						aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);
					}
				}
			}

		});
		
		layout_spust_sawed = (LinearLayout) findViewById(R.id.layout_spust_sawed);
		layout_spust_sawed.setOnClickListener(this);
		layout_laser_sawed = (LinearLayout) findViewById(R.id.layout_laser_sawed);
		layout_laser_sawed.setOnClickListener(this);
		layout_zamek_sawed = (LinearLayout) findViewById(R.id.layout_zamek_sawed);
		layout_zamek_sawed.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// Cocking the hammer is refused once the gun is loaded, and also during the barrel
				// loading procedure.
				if(!przeladowany_sawed){
					if(!procedura_ladowania_sawed){
						przeladowuje_sawed = true;
						strzal_blok_sawed = true;
						myView_sawed.postInvalidate();
						
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_hammer);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});

					}
				}
			}
			public void onSwipeLeft() {
				// Shells can be inserted only during the loading procedure, and only while the
				// barrels are flagged empty.
				if(!przeladowany_sawed && procedura_ladowania_sawed){
					
					if(lufy_puste_sawed==true){
						ladowanie_naboi_sawed = true;
						strzal_blok_sawed = true;
						myView_sawed.postInvalidate();
						
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_load);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
					}
				}
			}

		});
		layout_lufa_sawed = (LinearLayout) findViewById(R.id.layout_lufa_sawed);
		layout_lufa_sawed.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// Closing needs the barrels open, the loading procedure active and
				// lufy_puste_sawed false. After closing, sawed_ammo is set to sawed_max_ammo and
				// the counter uses index 8.
				if(lufa_otwarta_sawed==true && procedura_ladowania_sawed==true && lufy_puste_sawed==false){
					lufa_close_sawed=true;
					strzal_blok_sawed = true;
					lufy_puste_sawed=true;
					myView_sawed.postInvalidate();
					sawed_ammo=sawed_max_ammo;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_close_barrel);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			}
			public void onSwipeTop() {
				// Opening the barrels is allowed only when they are closed and no loading is in
				// progress. Ammo drops to 0 immediately, and firing is blocked until the barrels
				// are closed.
				if(lufa_otwarta_sawed==false && procedura_ladowania_sawed==false){
					lufa_open_sawed = true;
					lufa_otwarta_sawed=true;
					procedura_ladowania_sawed = true;
					strzal_blok_sawed = true;
					lufy_puste_sawed = true;
					myView_sawed.postInvalidate();
					sawed_ammo=0;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_open_barrel);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					// The casings ejected follow the lufa*_wystrzelowa flags, and the first
					// boolean given to each Luska_SAWED mirrors them. Two casings are added, or
					// four when sawed_lufy4 is set. Only the extra pair passes true as the second
					// boolean.
					if(lufa1_wystrzelowa_sawed && lufa2_wystrzelowa_sawed){
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						if(sawed_lufy4){
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						}
					}else if(lufa1_wystrzelowa_sawed && !lufa2_wystrzelowa_sawed){
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						if(sawed_lufy4){
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, true,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						}
					}else if(!lufa1_wystrzelowa_sawed && !lufa2_wystrzelowa_sawed){
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,false, GunsAnimatedWeaponsActivity.this);
						MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						if(sawed_lufy4){
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
							MyView_SAWED_luska.luska = new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, false,true, GunsAnimatedWeaponsActivity.this);
							MyView_SAWED_luska.luski.add(MyView_SAWED_luska.luska);
						}
					}

					// As with the other weapons, one casing thread serves every casing added to
					// the shared list.
					if(!luska_leci_sawed){
						Thread thread = new Thread(new MyRunnable_luska_sawed());
						thread.start();
						luska_leci_sawed=true;
					}
				}
			}
		});
		
		layout_zamek_uzi = (LinearLayout) findViewById(R.id.layout_zamek_uzi);
		layout_zamek_uzi.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_uzi && uzi_ammo>0){
					przeladowuje_uzi=true;
					myView_uzi.postInvalidate();
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.uzi_reload);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}
			}

		});
		layout_magazynek_uzi = (LinearLayout) findViewById(R.id.layout_magazynek_uzi);
		layout_magazynek_uzi.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				// The Uzi magazine changes only when empty. strzal_blok_uzi blocks firing until
				// the change finishes.
				if(uzi_ammo==0){
					uzi_player_unloaded = true;
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					mag_change_uzi = true;
					myView_uzi.postInvalidate();
					strzal_blok_uzi=true;
					Thread thread = new Thread(new MyRunnable_load_sounds_uzi());
					thread.start();
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "You still have an ammunition !", Toast.LENGTH_SHORT).show();
				}
			}

		});
		layout_spust_uzi = (LinearLayout) findViewById(R.id.layout_spust_uzi);
		layout_spust_uzi.setOnTouchListener(this);
		layout_blokada_uzi = (LinearLayout) findViewById(R.id.layout_blokada_uzi);
		layout_blokada_uzi.setOnClickListener(this);
		layout_stock_uzi = (LinearLayout) findViewById(R.id.layout_stock_uzi);
		layout_stock_uzi.setOnClickListener(this);
		
		//Wybór broni
		bron1 =	(LinearLayout) findViewById(R.id.bron1);
		bron1.setOnClickListener(this);
		bron2 =	(LinearLayout) findViewById(R.id.bron2);
		bron2.setOnClickListener(this);
		bron3 =	(LinearLayout) findViewById(R.id.bron3);
		bron3.setOnClickListener(this);
		bron4 =	(LinearLayout) findViewById(R.id.bron4);
		bron4.setOnClickListener(this);
		bron5 =	(LinearLayout) findViewById(R.id.bron5);
		bron5.setOnClickListener(this);
		bron6 =	(LinearLayout) findViewById(R.id.bron6);
		bron6.setOnClickListener(this);
		bron7 =	(LinearLayout) findViewById(R.id.bron7);
		bron7.setOnClickListener(this);
		bron8 =	(LinearLayout) findViewById(R.id.bron8);
		bron8.setOnClickListener(this);
		bron9 =	(LinearLayout) findViewById(R.id.bron9);
		bron9.setOnClickListener(this);
		bron10 =	(LinearLayout) findViewById(R.id.bron10);
		bron10.setOnClickListener(this);
		bron11 =	(LinearLayout) findViewById(R.id.bron11);
		bron11.setOnClickListener(this);

		podpis_broni = (ImageView) findViewById(R.id.podpis_broni);
		// The caption starts at index 0 to match the flipper's first child.
		podpis_broni.setImageResource(podpisy[0]);

		iv_bron1 = (ImageView) findViewById(R.id.iv_bron1);
		iv_bron1.setImageResource(R.drawable.glox_menu);
		iv_bron2 = (ImageView) findViewById(R.id.iv_bron2);
		iv_bron2.setImageResource(R.drawable.smg_menu);
		iv_bron3 = (ImageView) findViewById(R.id.iv_bron3);
		iv_bron3.setImageResource(R.drawable.granat2_menu);
		iv_bron4 = (ImageView) findViewById(R.id.iv_bron4);
		iv_bron4.setImageResource(R.drawable.shotgun2_menu);
		iv_bron5 = (ImageView) findViewById(R.id.iv_bron5);
		iv_bron5.setImageResource(R.drawable.ka_menu);
		iv_bron6 = (ImageView) findViewById(R.id.iv_bron6);
		iv_bron6.setImageResource(R.drawable.magnum_menu);
		iv_bron7 = (ImageView) findViewById(R.id.iv_bron7);
		iv_bron7.setImageResource(R.drawable.microgun_menu);
		iv_bron8 = (ImageView) findViewById(R.id.iv_bron8);
		iv_bron8.setImageResource(R.drawable.garand_menu);
		iv_bron9 = (ImageView) findViewById(R.id.iv_bron9);
		iv_bron9.setImageResource(R.drawable.sawed_menu);
		iv_bron10 = (ImageView) findViewById(R.id.iv_bron10);
		iv_bron10.setImageResource(R.drawable.uzi_menu);
		iv_bron11 = (ImageView) findViewById(R.id.iv_bron11);
		iv_bron11.setImageResource(R.drawable.soon_menu);



		//ViewFlipper
		vf_ekran = (ViewFlipper) findViewById(R.id.vf_ekran);
		vf_wybor_broni = (ViewFlipper) findViewById(R.id.vf_wybor_broni);
		vf_ak_equip = (ViewFlipper) findViewById(R.id.vf_ak_equip);
		vf_magnum_equip = (ViewFlipper) findViewById(R.id.vf_magnum_equip);
		vf_minigun_equip = (ViewFlipper) findViewById(R.id.vf_minigun_equip);
		vf_shotgun_equip = (ViewFlipper) findViewById(R.id.vf_shotgun_equip);
		vf_mp_equip = (ViewFlipper) findViewById(R.id.vf_mp_equip);
		vf_pistol_equip = (ViewFlipper) findViewById(R.id.vf_pistol_equip);
		vf_garand_equip = (ViewFlipper) findViewById(R.id.vf_garand_equip);
		vf_sawed_equip = (ViewFlipper) findViewById(R.id.vf_sawed_equip);
		vf_uzi_equip = (ViewFlipper) findViewById(R.id.vf_uzi_equip);
		animFlipInNext = AnimationUtils.loadAnimation(this, R.anim.flipinnext);
		animFlipOutNext = AnimationUtils.loadAnimation(this, R.anim.flipoutnext);
		// These two animations are locals captured by the listener below. The next animations are
		// kept in fields instead.
		Animation animFlipInPrevious = AnimationUtils.loadAnimation(this, R.anim.flipinprevious);
		Animation animFlipOutPrevious = AnimationUtils.loadAnimation(this, R.anim.flipoutprevious);

		previous = (LinearLayout) findViewById(R.id.previous);
		previous.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The previous and next arrows react only while menu_widac is true. On other
				// screens they do nothing.
				if(menu_widac)
				{
					vf_wybor_broni.setInAnimation(animFlipInPrevious);
					vf_wybor_broni.setOutAnimation(animFlipOutPrevious);
					vf_wybor_broni.showPrevious();

					// The index is read after the flip, so the caption matches the weapon now
					// shown.
					int view =	vf_wybor_broni.getDisplayedChild();

					podpis_broni.setImageResource(podpisy[view]);
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.laser_on);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}

			}
		});
		next	=	(LinearLayout) findViewById(R.id.next);
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(menu_widac)
				{
					vf_wybor_broni.setInAnimation(animFlipInNext);
					vf_wybor_broni.setOutAnimation(animFlipOutNext);
					// showNext and showPrevious wrap around, from the last child to the first and
					// the reverse. The displayed index therefore always stays within 0..10 and
					// within podpisy.
					vf_wybor_broni.showNext();

					int view =	vf_wybor_broni.getDisplayedChild();

					podpis_broni.setImageResource(podpisy[view]);
					
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.laser_on);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}

			}
		});

		mShaker = new ShakeListener(this);
		// One shake handles both the AK and the Garand, whichever screen is showing. Any open
		// hologram is dismissed before a fitted bayonet stabs.
		mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake()
			{
				// Every exception from the shake handler is printed and swallowed, so a shake
				// never ends the activity.
				try{
					if(hologram_ak){
						hologram_ak	= false;
						// This records that the AK hologram was closed by the bayonet path. The
						// grenade launcher swipes set hologram_granatnik_ak_byl instead.
						hologram_bagnet_ak_byl = true;
						// Dismissing a hologram always follows the same order: reset the counter
						// to 0, restore alpha to 255, apply that alpha to the paint, then unload.
						// A hologram shown later therefore starts fully opaque.
						MyView_AK.licz_hologram=0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					if(bagnet_ak){
						bagnet_stab_ak	=	true;
						myView_ak.postInvalidate();

						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.stab_ak);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
					}if(hologram_garand){
						hologram_garand	= false;
						hologram_garand_bagnet_byl	=	true;
						MyView_GARAND.licz_hologram=0;
						MyView_GARAND.holo_aplha = 255;
						MyView_GARAND.paint_hologram.setAlpha(MyView_GARAND.holo_aplha);
						MyView_GARAND.unload_hologram();
					}
					if(garand_bagnet){
						bagnet_stab_garand	=	true;
						myView_garand.postInvalidate();

						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.stab_ak);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
					}
				}
				catch (NullPointerException npe)
				{
					System.out.println("NPE encountered in body");
				}
				catch (Exception e)
				{
					System.out.println("Regular Throwable: " + e.getMessage());
				}

			}
		});

		// This is a delayed start for the curtain. It waits 3 s, plays the curtain sound, then
		// flags the curtain view to move and redraws it.
		Thread thread = new Thread()
		{
			@Override
			public void run() {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {

					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.kurtyna_down);
					// Here the completion listener is attached before start, so the player is
					// released even if playback ends immediately.
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					mp.start();
					kurtyna_w_gore=true;
					// postInvalidate is used because this runs on a background thread. invalidate
					// may only be called from the UI thread.
					myView_kurtyna.postInvalidate();

				}
			}

		};
		// The curtain thread runs only while program_dzialal is false. When that flag is already
		// true, the curtain sound and animation do not replay.
		if(!program_dzialal){
			thread.start();
		}

	}



}
