package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.util.Timer;

public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener
	{
	///////Assets
	static GunsAnimatedWeaponsActivity mainActivity;

	/**
	 * Null whenever no loaded ad is waiting to be shown.
	 */
	static InterstitialAd mInterstitial;
	public static boolean mShowNonPersonalizedAdRequests;

	/**
	 * Every weapon starts locked and must be unlocked before the trigger fires.
	 */
	static boolean block_mp=true;
	static boolean block_ak=true;
	static boolean block_minigun=true;
	static boolean block_uzi=true;
	
	static boolean granatnik_ak_lufa_otwarta=false;
	
	/**
	 * Weapons start reloaded. Firing requires both unlocked and reloaded.
	 */
	static boolean przeladowany_mp=true;
	static boolean przeladowany_ak=true;
	static boolean przeladowany_minigun=true;
	static boolean przeladowany_uzi=true;

	static boolean rozkrecony_minigun;
	
	static ImageView iv_cyfra_dziesiatek_mp,iv_cyfra_jednosci_mp; // licznik amunicji mag
	static ImageView iv_cyfra_dziesiatek_ak,iv_cyfra_jednosci_ak;
	static ImageView iv_cyfra_dziesiatek_minigun,iv_cyfra_jednosci_minigun;
	static ImageView iv_cyfra_dziesiatek_uzi,iv_cyfra_jednosci_uzi;
	/**
	 * Fire mode for the MP; 0 means single shots.
	 */
	static int tryb=0;
	/**
	 * Each weapon starts with a full magazine. The current count never goes below zero, because a
	 * shot needs ammo above 0 before it decrements.
	 */
	static int mp_ammo=25,mp_max_ammo=25,ak_ammo=30,ak_max_ammo=30;
	static int minigun_ammo=70,minigun_max_ammo=70, uzi_ammo=25, uzi_max_ammo=25;
	static int miedzyczas_mp=40;
	static int miedzyczas_ak=30;
	static int miedzyczas_minigun=10;
	static int licz_cyk_mp=0, licz_cyk_ak=0, licz_cyk_minigun=0;
	static int miedzyczas_uzi=10,licz_cyk_uzi=0;
	
	
	static ImageView iv_licznik_czerwony_mp;
	static ImageView iv_licznik_czerwony_ak;
	static ImageView iv_licznik_czerwony_minigun;
	static ImageView iv_licznik_czerwony_uzi;
	
	/**
	 * Each array is indexed by remaining ammo, so its length must exceed the weapon's maximum: 40
	 * covers 25 and 30, and 100 covers 70.
	 */
	public static MediaPlayer[] media_mp = new MediaPlayer[40];
	public static MediaPlayer[] media_ak = new MediaPlayer[40];
	public static MediaPlayer[] media_minigun = new MediaPlayer[100];
	public static MediaPlayer[] media_uzi = new MediaPlayer[40];



	static boolean strzal_mp=false,spust_pusc_mp=false,strzal_blok_mp=false,luska_leci_mp=false,spust_pusty_mp=false;
	static boolean hologram_mp=false,hint_blokada_mp=false,hint_reload_mp=false,hint_mag_mp=false;

	static boolean strzal_ak=false, spust_pusc_ak=false, strzal_blok_ak=false;
	static boolean luska_leci_ak=false,spust_pusty_ak=false ;
	static boolean hologram_ak=false,hint_blokada_ak=false,hint_reload_ak=false,hint_mag_ak=false;

	static boolean strzal_minigun=false,strzal_blok_minigun=false,spust_pusc_minigun=false;
	static boolean luska_leci_minigun=false,spust_pusty_minigun=false ;
	static boolean hologram_minigun=false,hint_blokada_minigun=false,hint_reload_minigun=false,hint_mag_minigun=false;

	static boolean strzal_uzi=false,strzal_blok_uzi=false,spust_pusc_uzi=false;
	static boolean luska_leci_uzi=false,spust_pusty_uzi=false ;
	static boolean hologram_uzi=false,hint_blokada_uzi=false,hint_reload_uzi=false,hint_mag_uzi=false;

	 LinearLayout layout_spust_mp, layout_spust_ak, layout_spust_minigun, layout_spust_uzi;
	 ////////Timery szybkiego strzelania
	   Timer timer,timer2,timer3,timer4;
	   
	   private int counter,counter2,counter_ak,counter2_ak,counter_minigun,counter2_minigun,counter_uzi,counter2_uzi;
	   int klik=0,klik_ak=0,klik_minigun=0,klik_uzi=0,czas=30,czas_ak=30,czas_minigun=10,czas_uzi=10;
		
	   ////////Mp anim	   
	   static ImageView myView_mp; //  MyView_MP
	   static ImageView myView_ak, myView_minigun, myView_uzi;

		static void requestNewInterstitial() {
			loadAd();
		}
		public static void loadAd() {
			Bundle extras = new Bundle();
			// With the flag set, the request carries the non-personalized "npa" extra.
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}
			AdRequest adRequest =
					new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			// mainActivity must be set before this call, because it is the context for loading.
			InterstitialAd.load(
					mainActivity,
					"ca-app-pub-0000000000000000/0000000000",
					adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							// mInterstitial holds the ready ad. It goes back to null once shown
							// and dismissed, when showing fails, or when loading fails, so null
							// means no ad is ready.
							mInterstitial = interstitialAd;
							Log.i("TAG", "onAdLoaded");
							interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									// Called when fullscreen content is dismissed.
									mInterstitial = null;
									Log.d("TAG", "The ad was dismissed.");
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when fullscreen content failed to show.
									mInterstitial = null;
									Log.d("TAG", "The ad failed to show.");
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// Called when fullscreen content is shown.
									Log.d("TAG", "The ad was shown.");
								}
							});
						}
						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// Handle the error
							Log.i("TAG", loadAdError.getMessage());
							mInterstitial = null;

							String error =
								String.format(
									"domain: %s, code: %d, message: %s",
									loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
						}
					});
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) // wykrywanie click down up v
			{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				{				
				if(v==layout_spust_mp) {
					
					// Any trigger press dismisses an active hologram, resetting its counter and
					// restoring full alpha before it is unloaded.
					if(hologram_mp)
						{
						hologram_mp=false;
						MyView_MP.licz_hologram=0;
						MyView_MP.holo_aplha=255;
						MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
						MyView_MP.unload_hologram();
						}
					
					if(!block_mp) // odblokowany?
						{
							if(przeladowany_mp) // przeladowany?
								{
							// jesli odblokowany i przeladowany	
							if(!strzal_blok_mp && mp_ammo>0) // jesli nie jest w trakcie jesli ma amunicje
								{
								
								MyView_MP.x = 0;									
								MyView_MP.ogien_aplha=255;
								
																
								--mp_ammo;
								
								strzal_mp=true;
								// Blocks further shots until the pending shot is released.
								strzal_blok_mp=true;
								try
									{media_mp[mp_ammo].start();}
								catch(Exception e)
									{
									}
								myView_mp.postInvalidate(); // na bocznym tasmociagu
								// In mode 0 no repeat timer is started, so each press fires
								// exactly one round. ACTION_UP likewise cancels the timer only
								// when tryb is not 0.
								if(tryb!=0)
									startCounting(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								new Thread(new MyRunnable_luska_mp()).start();
								// Marks a shell as in flight for the view.
								luska_leci_mp=true;
								// luskowy runnable					
								MyView_MP_luska.luska = new Luska_MP(MyView_MP.wi,MyView_MP.he,MyView_MP.luska_wi,MyView_MP.luska_he,MyView_MP.odleglosc_od_gory,this);
								// Shells accumulate in a shared list for the shell view to draw.
								MyView_MP_luska.luski.add(MyView_MP_luska.luska);
								// licznik
								aktualizuj_licznik(iv_cyfra_dziesiatek_mp,iv_cyfra_jednosci_mp,mp_ammo,iv_licznik_czerwony_mp,mp_max_ammo,1);									
								}
								} // if przeladowany
							else if(!spust_pusty_mp) //////pusty magazynek
									{
									spust_pusty_mp=true;
									myView_mp.postInvalidate();
									{
									MediaPlayer mediaPlayer = new MediaPlayer();
									mediaPlayer = MediaPlayer.create(this, R.raw.pusty);
									mediaPlayer.start();
									// One-shot player that frees itself when playback ends, so
									// nothing keeps a reference to it.
									mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									    @Override
									    public void onCompletion(MediaPlayer mp) {
									        mp.reset();
									        mp.release();
									    }

									});
									}
									}
							
							// Hints need przeladowany false. An empty magazine asks for a magazine
							// change, while remaining ammo asks for a reload. The toast repeats on
							// every press, but the hint flag and redraw happen once.
							if(!przeladowany_mp && mp_ammo==0)								
								{
								if(!hint_mag_mp)
									{
									hint_mag_mp=true;
									myView_mp.postInvalidate();
									}
							
								//pokaz pasek rupli u dolu z opisem
								Toast.makeText(this,"Swipe down on grip to change magazine",Toast.LENGTH_SHORT).show();}
							else if (!przeladowany_mp && mp_ammo>0) // mozesz przeladowac
								{
								if(!hint_reload_mp)
									{
									hint_reload_mp=true;
									myView_mp.postInvalidate();
									}
							Toast.makeText(this,"Swipe right on barrel to reload",Toast.LENGTH_SHORT).show();
								}
								
				}
				else //zablokowany
				
				{
					// pokaz info ze zablokowane
					// pokaz narozniku jednego z czerwonych zlosliwek
					if(!hint_blokada_mp)
						{
						hint_blokada_mp=true;
						myView_mp.postInvalidate();
						}
					Toast.makeText(this,"Unlock the gun. If you do not know what to do, click on the 'i' button to see tips",Toast.LENGTH_SHORT).show();
				}
				}
				if(v==layout_spust_ak) {
					
					if(hologram_ak)
						{
						hologram_ak=false;
						MyView_AK.licz_hologram=0;
						MyView_AK.holo_aplha=255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
						}
					
					if(!block_ak) // odblokowany?
						{
							if(przeladowany_ak) // przeladowany?
								{
							// jesli odblokowany i przeladowany	
							if(!strzal_blok_ak && ak_ammo>0) // jesli nie jest w trakcie jesli ma amunicje
								{
								// With the launcher barrel open, the press is refused with a toast
								// and ammo, sound and animation stay untouched.
								if(!granatnik_ak_lufa_otwarta)
								{
								
								MyView_AK.x = 0;									
								MyView_AK.ogien_aplha=255;
								
																
								--ak_ammo;
								
								strzal_ak=true;
								strzal_blok_ak=true;
								try
									{media_ak[ak_ammo].start();}
								catch(Exception e)
									{
									}
								myView_ak.postInvalidate(); // na bocznym tasmociagu
								
								startCounting_ak(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								
								new Thread(new MyRunnable_luska_ak()).start();
								luska_leci_ak=true;
								// luskowy runnable					
								MyView_AK_luska.luska = new Luska_AK(MyView_AK.wi,MyView_AK.he,MyView_AK.luska_wi,MyView_AK.luska_he,MyView_AK.odleglosc_od_gory,this);
								MyView_AK_luska.luski.add(MyView_AK_luska.luska);
								// licznik
								aktualizuj_licznik(iv_cyfra_dziesiatek_ak,iv_cyfra_jednosci_ak,ak_ammo,iv_licznik_czerwony_ak,ak_max_ammo,3);
								}
								else
									{
									Toast.makeText(this,"Firstly finish loading grenade launcher !",Toast.LENGTH_SHORT).show();
									}
									
								}
								} // if przeladowany
							else if(!spust_pusty_ak) //////pusty magazynek
									{
									spust_pusty_ak=true;
									myView_ak.postInvalidate();
									{
									MediaPlayer mediaPlayer = new MediaPlayer();
									mediaPlayer = MediaPlayer.create(this, R.raw.pusty);
									mediaPlayer.start();
									mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									    @Override
									    public void onCompletion(MediaPlayer mp) {
									        mp.reset();
									        mp.release();
									    }

									});
									}
									}
							
							if(!przeladowany_ak && ak_ammo==0)								
								{
								if(!hint_mag_ak)
									{
									hint_mag_ak=true;
									myView_ak.postInvalidate();
									}
							
								//pokaz pasek rupli u dolu z opisem
								Toast.makeText(this,"Swipe down on grip to change magazine",Toast.LENGTH_SHORT).show();}
							else if (!przeladowany_ak && ak_ammo>0) // mozesz przeladowac
								{
								if(!hint_reload_ak)
									{
									hint_reload_ak=true;
									myView_ak.postInvalidate();
									}
							Toast.makeText(this,"Swipe right on bolt to reload",Toast.LENGTH_SHORT).show();
								}
								
				}
				else //zablokowany
				
				{
					// pokaz info ze zablokowane
					// pokaz narozniku jednego z czerwonych zlosliwek
					if(!hint_blokada_ak)
						{
						hint_blokada_ak=true;
						myView_ak.postInvalidate();
						}
					Toast.makeText(this,"Unlock the gun. If you do not know what to do, click on the 'i' button to see tips",Toast.LENGTH_SHORT).show();
				}
				}
				
				if(v==layout_spust_minigun) {
					
					if(hologram_minigun)
						{
						hologram_minigun=false;
						MyView_MINIGUN.licz_hologram=0;
						MyView_MINIGUN.holo_aplha=255;
						MyView_MINIGUN.paint_hologram.setAlpha(MyView_MINIGUN.holo_aplha);
						MyView_MINIGUN.unload_hologram();
						}
					
					if(!block_minigun) // odblokowany?
						{
							if(przeladowany_minigun) // przeladowany?
								{
							// jesli odblokowany i przeladowany	
							if(!strzal_blok_minigun && minigun_ammo>0) // jesli nie jest w trakcie jesli ma amunicje
								{
								// The repeat cycle count restarts with each accepted shot.
								licz_cyk_minigun=0;
								
								MyView_MINIGUN.x = 0;									
								MyView_MINIGUN.ogien_aplha=255;															
								
								// Both delays restart at twice szybkosc_dzialania, so a value of 5
								// gives 10. The barrel rotation counters restart as well.
								MyView_MINIGUN.opoznienie=MyView_MINIGUN.szybkosc_dzialania*2; // numer linijki czyli ziarenka animacji
								MyView_MINIGUN.opoznienie_all=MyView_MINIGUN.szybkosc_dzialania*2;
								MyView_MINIGUN.obroty=0; // obroty wewnetrznych lufek
								MyView_MINIGUN.obroty_tyl=8;
								strzal_minigun=true;
								strzal_blok_minigun=true;
								
								// While spinning up, no round is used and only the spin-up sound
								// plays. Ammo, shells, shot sound and counter are touched only
								// once rozkrecony_minigun is set.
								if(rozkrecony_minigun)
									{
									// -- dopiero tu zmniejszaj
									--minigun_ammo;
									// Unlike MP and AK, only one shell thread runs at a time;
									// later shells are only added to the shared list it animates.
									if(!luska_leci_minigun)
										
										{
										Thread thread = new Thread(new MyRunnable_luska_minigun());
										luska_leci_minigun=true;
										thread.start();
										}
									
									MyView_MINIGUN_luska.luska = new Luska_MINIGUN(MyView_MINIGUN.wi,MyView_MINIGUN.he,MyView_MINIGUN.luska_wi,MyView_MINIGUN.luska_he,MyView_MINIGUN.odleglosc_od_gory,this);
									MyView_MINIGUN_luska.luski.add(MyView_MINIGUN_luska.luska);
									
									// --- dzwiek strzalow minigun
									{
									try
										{media_minigun[minigun_ammo].start();}
									catch(Exception e)
										{
										}
									}			
									
									// licznik
									aktualizuj_licznik(iv_cyfra_dziesiatek_minigun,iv_cyfra_jednosci_minigun,minigun_ammo,iv_licznik_czerwony_minigun,minigun_max_ammo,6);
									}
								else
									{
									MediaPlayer mediaPlayer = new MediaPlayer();
									mediaPlayer = MediaPlayer.create(this, R.raw.minigun_on);						
									mediaPlayer.start();
									mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									    @Override
									    public void onCompletion(MediaPlayer mp) {
									        mp.reset();
									        mp.release();
									    }
	
									});
									}
								
								myView_minigun.postInvalidate(); // na bocznym tasmociagu tez post
								
								startCounting_minigun(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								
								} // jesli ma amunicje
								} // if przeladowany
							else { //////pusty magazynek
								if(!spust_pusty_minigun)
									{
									spust_pusty_minigun=true;
									myView_minigun.postInvalidate();
								
									{
									MediaPlayer mediaPlayer = new MediaPlayer();
									mediaPlayer = MediaPlayer.create(this, R.raw.pusty);						
									mediaPlayer.start();
									mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									    @Override
									    public void onCompletion(MediaPlayer mp) {
									        mp.reset();
									        mp.release();
									    }

									});
									}
									}
								if(minigun_ammo==0)								
									{
									if(!hint_mag_minigun)
										{
										hint_mag_minigun=true;
										myView_minigun.postInvalidate();
										}
								
									Toast.makeText(this,"Swipe down to change Microgun magazine.",Toast.LENGTH_SHORT).show();}
								else 
									{
									if(!hint_reload_minigun)
										{
										hint_reload_minigun=true;
										myView_minigun.postInvalidate();
										}
									Toast.makeText(this,"Swipe right on bolt to reload MicroGun.",Toast.LENGTH_SHORT).show();
									}
								
									}
								
				}
				else //zablokowany
				
				{
					// pokaz info ze zablokowane
					// pokaz narozniku jednego z czerwonych zlosliwek
					if(!hint_blokada_minigun)
						{
						hint_blokada_minigun=true;
						myView_minigun.postInvalidate();
						}
					Toast.makeText(this,"Unlock the gun. If you do not know what to do next, click the 'INFO' button at the top of the screen",Toast.LENGTH_SHORT).show();
				}
				}
								
				
				// ---- UZI pusc -----
				if(v==layout_spust_uzi) {
					
					if(hologram_uzi)
						{
						hologram_uzi=false;
						MyView_UZI.licz_hologram=0;
						MyView_UZI.holo_aplha=255;
						MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
						// Same hologram reset as the MP.
						MyView_UZI.unload_hologram();
						}
					
					if(!block_uzi) // odblokowany?
						{
							if(przeladowany_uzi) // przeladowany?
								{
							// jesli odblokowany i przeladowany	
							if(!strzal_blok_uzi && uzi_ammo>0) // jesli nie jest w trakcie jesli ma amunicje
								{
								licz_cyk_uzi=0;
								
								MyView_UZI.x = 0;									
								MyView_UZI.ogien_aplha=255;															
								
								strzal_uzi=true;
								strzal_blok_uzi=true;
								
								// -- dopiero tu zmniejszaj
								--uzi_ammo;
								
								// pusc luske UZI
								if(!luska_leci_uzi)
									{
									Thread thread = new Thread(new MyRunnable_luska_uzi());
									luska_leci_uzi=true;
									thread.start();
									}
								
								MyView_UZI_luska.luska = new Luska_UZI(MyView_UZI.wi,MyView_UZI.he,MyView_UZI.luska_wi,MyView_UZI.luska_he,MyView_UZI.odleglosc_od_gory,this);
								MyView_UZI_luska.luski.add(MyView_UZI_luska.luska);
								
								// strzal dzwiek							
								try
									{media_uzi[uzi_ammo].start();}
								catch(Exception e)
									{
									}
								
								// licznik
								aktualizuj_licznik(iv_cyfra_dziesiatek_uzi,iv_cyfra_jednosci_uzi,uzi_ammo,iv_licznik_czerwony_uzi,uzi_max_ammo,9);
								
								
								myView_uzi.postInvalidate(); // na bocznym tasmociagu tez post
								
								startCounting_uzi(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								
								} // jesli ma amunicje
								} // if przeladowany
							else { //////pusty magazynek
								if(!spust_pusty_uzi)
									{
									spust_pusty_uzi=true;
									myView_uzi.postInvalidate();
								
									{
									MediaPlayer mediaPlayer = new MediaPlayer();
									mediaPlayer = MediaPlayer.create(this, R.raw.pusty);						
									mediaPlayer.start();
									mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									    @Override
									    public void onCompletion(MediaPlayer mp) {
									        mp.reset();
									        mp.release();
									    }

									});
									}
									}
								if(uzi_ammo==0)								
									{
									if(!hint_mag_uzi)
										{
										hint_mag_uzi=true;
										myView_uzi.postInvalidate();
										}
								
									Toast.makeText(this,"Swipe down to change UZI-X magazine.",Toast.LENGTH_SHORT).show();}
								else 
									{
									if(!hint_reload_uzi)
										{
										hint_reload_uzi=true;
										myView_uzi.postInvalidate();
										}
									Toast.makeText(this,"Swipe right on bolt to reload.",Toast.LENGTH_SHORT).show();
									}
								
									}
								
				}
				else //zablokowany
				
				{
					// pokaz info ze zablokowane
					// pokaz narozniku jednego z czerwonych zlosliwek
					if(!hint_blokada_uzi)
						{
						hint_blokada_uzi=true;
						myView_uzi.postInvalidate();
						}
					Toast.makeText(this,"Unlock the gun. If you do not know what to do next, click the 'INFO' button at the top of the screen",Toast.LENGTH_SHORT).show();
				}
				}
				
				
				}///////if down
			else if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				
				if(v==layout_spust_mp)
				{
					if(tryb!=0)
						{
						if(timer!=null)timer.cancel(); // timer reset
						// Zeroing the click count and restoring the interval stops further shots
						// after the trigger is released.
						klik=0; // zeby zarazic sprawdzanie w timerze jak puscisz
						czas=miedzyczas_mp;
						counter=0;counter2=0;
						}
							
					licz_cyk_mp=0;
					spust_pusc_mp=true;					
					myView_mp.postInvalidate();
				}
				if(v==layout_spust_ak)
				{
					// For AK, minigun and UZI the timer is cancelled on every release, regardless
					// of mode.
					if(timer2!=null)timer2.cancel();
					klik_ak=0;
					czas_ak=miedzyczas_ak;
					counter_ak=0;counter2_ak=0;
					licz_cyk_ak=0;
					spust_pusc_ak=true;					
					myView_ak.postInvalidate();
				}
				if(v==layout_spust_minigun)
				{
					if(timer3!=null)timer3.cancel();
					klik_minigun=0;
					czas_minigun=miedzyczas_minigun;
					counter_minigun=0;counter2_minigun=0;
					// The release animation runs if ammo remains, or if the magazine is empty and
					// the barrels are not spinning.
					if(minigun_ammo>0)
						{
						spust_pusc_minigun=true;				
						myView_minigun.postInvalidate();
						}
					else if(minigun_ammo==0 && !rozkrecony_minigun)
						{
						spust_pusc_minigun=true;				
						myView_minigun.postInvalidate();
						}
					
					{
					// Spin-down sound plays only if the barrels were spinning and rounds remain.
					if(rozkrecony_minigun && minigun_ammo>0)
						{
						MediaPlayer mediaPlayer = new MediaPlayer();
						mediaPlayer = MediaPlayer.create(this, R.raw.minigun_off);						
						mediaPlayer.start();
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						    @Override
						    public void onCompletion(MediaPlayer mp) {
						        mp.reset();
						        mp.release();
						    }

						});
						}
					}
				}
				if(v==layout_spust_uzi)
				{
					if(timer4!=null)timer4.cancel();
					klik_uzi=0;
					czas_uzi=miedzyczas_uzi;
					counter_uzi=0;counter2_uzi=0;
					licz_cyk_uzi=0;
					spust_pusc_uzi=true;					
					myView_uzi.postInvalidate();
				}
				
			}
		// Consuming the event is needed for this listener to receive the ACTION_UP of the same
		// gesture, which ends automatic fire.
		return true;
		}
	}
