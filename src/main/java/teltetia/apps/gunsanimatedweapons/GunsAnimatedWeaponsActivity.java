/*
 * Runs one Android activity that shows a menu of animated weapons, with one screen per weapon
 * inside a ViewFlipper, and turns taps, swipes, trigger holds and shakes into changes of shared
 * state that custom views then draw. Nearly all of that state sits in static fields, so the view
 * classes, runnables and settings dialogs read and change it directly: ammo counts, lock and
 * reload flags, hint flags, hologram flags and pools of preloaded MediaPlayers. An input handler
 * usually sets one flag, such as strzal_mp or przeladowuje_ak, and calls postInvalidate on the
 * matching view, which plays that step; any ammo change goes through aktualizuj_licznik to redraw
 * the two-digit counter. Automatic weapons fire one shot on touch down and keep firing from a
 * per-weapon Timer, which the matching touch-up cancels. onCreate must run before any static
 * helper here, because it assigns the views, the context and mainActivity that those helpers use.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.Display;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Arrays;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import java.util.Random;
import android.view.MotionEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

/**
 * Shared state for the animated weapons screens: ad units, weapon views, ammo counters,
 * timers, media players and the flags that drive each weapon's animation sequence.
 */
public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String AD_UNIT_ID_REWARD = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    /**
     * Log tag for the warning written when consent gathering reports an error.
     */
    private static final String TAG="Animated_Activity";
    /**
     * Window in milliseconds during which a second back press on the weapon menu exits;
     * onBackPressed compares it with mBackPressed.
     */
    private static final int TIME_INTERVAL = 2000;
    static float alpha_licznik, alpha_licznik_ak, alpha_licznik_garand, alpha_licznik_granat, alpha_licznik_magnum, alpha_licznik_minigun, alpha_licznik_mp, alpha_licznik_sawed, alpha_licznik_shotgun, alpha_licznik_uzi;
    static ImageView back_pistol;
    /**
     * Set to true by onBackPressed and by every weapon screen's back button just before the
     * curtain is lowered; this class only ever sets it to true.
     */
    static boolean back_pressed;
    static boolean bagnet_ak, bebenek_otwarty_magnum, bebenek_pusty_magnum;
    /**
     * Safety flags for six weapons start engaged, so the first trigger press on those screens only
     * shows the unlock hint. block, block_mp and block_ak are flipped by their lock controls in
     * onClick, while block_minigun and block_uzi are only read here.
     */
    static boolean block=true, block_ak=true, block_magnum=true, block_minigun=true, block_mp=true, block_uzi=true;
    /**
     * blokada_mag_ak starts true, so the AK magazine swipe is refused with a hint until the flag
     * is cleared; this class only reads it.
     */
    static boolean blokada_mag_ak=true, blokada_mag_magnum;
    /**
     * Display size in pixels, read once in onCreate. Every layout scale is a percentage of these
     * values, and the banner methods other than Show_admob_ad check calculatedHeight before
     * loading.
     */
    static int calculatedHeight, calculatedHeight2, calculatedWidth;
    /**
     * Set when a MyRunnable_clip_garand thread is started and cleared by the left swipe on the
     * garand operating rod, so at most one clip thread is started between those two events.
     */
    static boolean clip_leci;
    /**
     * Static Activity context set in onCreate; the static prepare_media_* methods create every
     * pooled MediaPlayer from it, so they must not run before onCreate.
     */
    static Context context;
    /**
     * Drawable ids for the digits 0 to 9, indexed directly by the counter methods; a digit outside
     * 0..9 would index past the array.
     */
    public static int[] cyfry;
    /**
     * Grenade lever flag: set only when the lever is clicked with the pin already out, and cleared
     * only by the reset control after an explosion. While it is true, pin swipes, the lever click
     * and the grenade settings dialog are all refused.
     */
    static boolean dzwignia_podniesiona;
    static SharedPreferences.Editor editor;
    static ImageView equip_pistol;
    static boolean garand_bagnet;
    static LinearLayout granat_instrukcja;
    /**
     * The launcher starts loaded with its grenade inside (granatnik_ak_zaladowany and
     * granatnik_ak_w_srodku true), so after equipping it the first trigger press fires without any
     * loading steps.
     */
    static boolean granatnik_ak, granatnik_ak_lufa_otwarta, granatnik_ak_w_srodku=true, granatnik_ak_zaladowany=true, granatnik_granat_leci, granatnik_on_ak;
    public static int h;
    /**
     * Each hologram_*_byl flag records that an accessory's hologram was already dismissed by use;
     * while it is true, equipping that accessory again redraws the weapon without the hologram.
     */
    static boolean hologram_bagnet_ak_byl, hologram_garand_bagnet_byl, hologram_granatnik_ak_byl, hologram_laser_ak_byl, hologram_laser_byl, hologram_laser_magnum_byl, hologram_laser_mp_byl, hologram_laser_shotgun_byl, hologram_latarka_mp_byl, hologram_latarka_shotgun_byl;
    static boolean hologram_sawed_laser_byl, hologram_sawed_lufy_byl, hologram_scope_magnum_byl, hologram_silencer_byl, hologram_silencer_minigun_byl, hologram_silencer_uzi_byl, hologram_stock_uzi_byl, hologram_uzi_silencer, hologram_uzi_stock;
    static ImageView imageView_bagnet_ak, imageView_bagnet_garand, imageView_granatnik_ak, imageView_laser_ak, imageView_laser_magnum, imageView_laser_mp, imageView_laser_pistol, imageView_laser_sawed, imageView_laser_shotgun, imageView_latarka_mp, imageView_latarka_shotgun, imageView_lufy_sawed, imageView_scope_magnum, imageView_silencer_minigun, imageView_silencer_pistol, imageView_stock_uzi, imageView_tlumik_uzi;
    static boolean info_ammo;
    static ImageView info_menu, info_pistol;
    static LinearLayout instrukcja, instrukcja_ak, instrukcja_garand, instrukcja_magnum, instrukcja_minigun, instrukcja_mp, instrukcja_sawed, instrukcja_shotgun, instrukcja_uzi;
    static ImageView iv_back_ak, iv_back_garand, iv_back_granat, iv_back_magnum, iv_back_minigun, iv_back_mp, iv_back_sawed, iv_back_shotgun, iv_back_uzi;
    static ImageView iv_bron1, iv_bron10, iv_bron11, iv_bron2, iv_bron3, iv_bron4, iv_bron5, iv_bron6, iv_bron7, iv_bron8, iv_bron9;
    static ImageView iv_cyfra_dziesiatek, iv_cyfra_dziesiatek_ak, iv_cyfra_dziesiatek_garand, iv_cyfra_dziesiatek_granat, iv_cyfra_dziesiatek_magnum, iv_cyfra_dziesiatek_minigun, iv_cyfra_dziesiatek_mp, iv_cyfra_dziesiatek_sawed, iv_cyfra_dziesiatek_shotgun, iv_cyfra_dziesiatek_uzi;
    static ImageView iv_cyfra_jednosci, iv_cyfra_jednosci_ak, iv_cyfra_jednosci_garand, iv_cyfra_jednosci_granat, iv_cyfra_jednosci_magnum, iv_cyfra_jednosci_minigun, iv_cyfra_jednosci_mp, iv_cyfra_jednosci_sawed, iv_cyfra_jednosci_shotgun, iv_cyfra_jednosci_uzi;
    static ImageView iv_equip_ak, iv_equip_garand, iv_equip_magnum, iv_equip_minigun, iv_equip_mp, iv_equip_sawed, iv_equip_shotgun, iv_equip_uzi;
    static ImageView iv_info_ak, iv_info_garand, iv_info_granat, iv_info_magnum, iv_info_minigun, iv_info_mp, iv_info_sawed, iv_info_shotgun, iv_info_uzi;
    static ImageView iv_licznik_bialy, iv_licznik_bialy_ak, iv_licznik_bialy_garand, iv_licznik_bialy_granat, iv_licznik_bialy_magnum, iv_licznik_bialy_minigun, iv_licznik_bialy_mp, iv_licznik_bialy_sawed, iv_licznik_bialy_shotgun, iv_licznik_bialy_uzi;
    static ImageView iv_licznik_czerwony, iv_licznik_czerwony_ak, iv_licznik_czerwony_garand, iv_licznik_czerwony_granat, iv_licznik_czerwony_magnum, iv_licznik_czerwony_minigun, iv_licznik_czerwony_mp, iv_licznik_czerwony_sawed, iv_licznik_czerwony_shotgun, iv_licznik_czerwony_uzi;
    static ImageView iv_loading;
    static ImageView iv_menu_ak, iv_menu_garand, iv_menu_granat, iv_menu_magnum, iv_menu_minigun, iv_menu_mp, iv_menu_sawed, iv_menu_shotgun, iv_menu_uzi;
    static boolean kurek1_sawed=true, kurek2_sawed=true;
    /**
     * Curtain state shared with the curtain view: kurtyna_leci blocks any new curtain move,
     * kurtyna_w_gore is set by the start-up thread, and kurtyna_dol_gora is set by back presses
     * and weapon selection to run a down-and-up cycle.
     */
    static boolean kurtyna_dol_gora, kurtyna_jest_w_dole=true, kurtyna_jest_w_gorze, kurtyna_leci, kurtyna_w_dol, kurtyna_w_gore;
    static boolean ladowanie_garand, ladowanie_sawed, laduje_shotgun;
    /**
     * laser* flags mean the accessory is equipped and laser_on* that it is switched on.
     * Unequipping clears both, and the on/off buttons only toggle the *_on flag while the
     * accessory is equipped.
     */
    static boolean laser, laser_ak, laser_magnum, laser_mp, laser_on, laser_on_ak, laser_on_magnum, laser_on_mp, laser_on_shotgun, laser_shotgun;
    static boolean latarka_ak, latarka_mp, latarka_on_ak, latarka_on_mp, latarka_on_shotgun, latarka_shotgun;
    /**
     * Root containers of the weapon screens. onCreate sizes each one to its scale percentage of
     * the display, and the layout_scale_* methods resize them later.
     */
    static LinearLayout layout0,layout100,layout20,layout30,layout40,layout50,layout60,layout70,layout80,layout90;
    static FrameLayout layout_calosc, layout_tlo;
    static boolean lufa1_wystrzelowa_sawed, lufa2_wystrzelowa_sawed, lufa_otwarta_magnum, lufa_otwarta_sawed, lufa_uchylona_magnum, lufy_puste_sawed, luska_pelna_garand, luska_pelna_sawed;
    /**
     * mAdView is the menu banner, hidden when a weapon is chosen. mAdView3, 4 and 5 are hidden
     * while the sawed, mp and uzi equip pages are open and reloaded when those pages are left.
     */
    static AdView mAdView, mAdView2,mAdView3, mAdView4, mAdView5;
    /**
     * The loaded interstitial, or null. loadAd sets it on success; a dismissal, a failure to show
     * or a failure to load sets it back to null, so a shown ad is never shown twice.
     */
    static InterstitialAd mInterstitial;
    /**
     * When true, every banner and interstitial request built here carries the "npa" extra set to
     * "1".
     */
    public static boolean mShowNonPersonalizedAdRequests;
    static boolean mag_wlozony, mag_wlozony_ak, mag_wlozony_magnum, mag_wlozony_minigun, mag_wlozony_mp, mag_wlozony_uzi=true;
    /**
     * Static handle to the running activity; loadAd and showInterstitial_reload use it as the
     * context and the activity that shows the ad.
     */
    static GunsAnimatedWeaponsActivity mainActivity;
    static ImageView menu_pistol;
    static boolean menu_widac, minigun_silencer;
    /**
     * Static references to the custom views. Handlers never draw directly; they set flags and call
     * postInvalidate, which may be called from any thread.
     */
    static ImageView myView, myView_ak, myView_clip_garand, myView_garand, myView_granat, myView_kurtyna;
    static ImageView myView_luska, myView_luska_ak, myView_luska_garand, myView_luska_magnum, myView_luska_minigun, myView_luska_mp, myView_luska_sawed, myView_luska_shotgun, myView_luska_uzi;
    static ImageView myView_magnum, myView_minigun, myView_mp, myView_sawed, myView_shotgun, myView_uzi;
    /**
     * Timer periods in milliseconds for the automatic-fire ticks. A shot is attempted when the
     * tick count reaches miedzyczas_*, so the real gap between shots is about period times
     * miedzyczas.
     */
    static long period_ak=1,period_minigun=1,period_mp=1,period_uzi=1;
    static ImageView podpis_broni;
    /**
     * Name-label drawables, indexed by the displayed child of vf_wybor_broni; its eleven entries
     * follow the same order as the eleven menu buttons bron1 to bron11.
     */
    public static int[] podpisy;
    static boolean procedura_ladowania1_garand, procedura_ladowania2_garand, procedura_ladowania2_sawed, procedura_ladowania_sawed;
    static boolean program_dzialal;
    static ProgressDialog progress_dialog_pistol;
    static boolean przeladowanie_faza1_zakonczona_garand, przeladowanie_faza1_zakonczona_sawed, przeladowanie_faza2_zakonczona_garand, przeladowanie_faza2_zakonczona_sawed;
    /**
     * Every weapon starts ready to fire except the magnum, which needs its hammer swipe first.
     */
    static boolean przeladowany=true, przeladowany_ak=true, przeladowany_garand=true, przeladowany_magnum, przeladowany_minigun=true, przeladowany_mp=true, przeladowany_sawed=true, przeladowany_shotgun=true, przeladowany_uzi=true;
    static boolean przeladowuje, przeladowuje_ak, przeladowuje_magnum, przeladowuje_minigun, przeladowuje_mp, przeladowuje_shotgun_faza1, przeladowuje_shotgun_faza2, przeladowuje_uzi;
    static boolean rozkrecony_minigun, rozloz_uzi, sawed_laser, sawed_laser_on, sawed_lufy4, scope_magnum, silencer, stock_zlozony_uzi, uzi_silencer, uzi_stock;
    static ViewFlipper vf_ak_equip, vf_ekran, vf_garand_equip, vf_magnum_equip, vf_minigun_equip, vf_mp_equip, vf_pistol_equip, vf_sawed_equip, vf_shotgun_equip, vf_uzi_equip, vf_wybor_broni;
    public static int w;
    static boolean wystrzelany_uzi, zawleczka_siedzi=true, zloz_uzi;
    /**
     * Alpha of the red overlay on each weapon's counter, indexed 0 pistol, 1 mp, 2 shotgun, 3 ak,
     * 4 grenade, 5 magnum, 6 minigun, 7 garand, 8 sawed, 9 uzi. Being static, the values outlive a
     * recreated activity, and onCreate reapplies them.
     */
    public static float[] alfy = {0,0,0,0,0,0,0,0,0,0};
    /**
     * Fire mode of the mp (0, 1 or 2) and of the AK (0 or 1); onClick cycles them and sets the
     * matching tick counts and periods.
     */
    static int tryb=0, tryb_ak=0;
    /**
     * Current and maximum ammo per weapon. The settings dialogs can change the maximums, and each
     * counter shows a value between 0 and its maximum as two digits.
     */
    static int pistol_ammo=10, pistol_max_ammo=10, mp_ammo=25, mp_max_ammo=25, shotgun_ammo=6, shotgun_ammo_mag=5, shotgun_ammo_max=6, ak_ammo=30, ak_max_ammo=30, magnum_ammo=6, magnum_max_ammo=6, minigun_ammo=70, minigun_max_ammo=70, garand_ammo=8, garand_max_ammo=8, sawed_ammo=2, sawed_max_ammo=2, uzi_ammo=25, uzi_max_ammo=25;
    /**
     * Scale percentages per weapon screen; 100 makes a root layout as large as the display, and 50
     * makes it half in each direction.
     */
    static int s=100, s_mp=100, s_granat=100, s_shotgun=100, s_ak=100, s_magnum=100, s_minigun=100, s_garand=100, s_sawed=100, s_uzi=100;
    /**
     * Grenade fuse in seconds; granat_time2 is a working copy taken from granat_time when the
     * lever is clicked.
     */
    static int granat_time = 3, granat_time2 = 3;
    static float  blokada_width=0, blokada_height=0;
    static float blokada_mp_width =0, blokada_mp_height =0, tryb_mp_width=0, tryb_mp_height=0;
    static float blokada_ak_width=0, blokada_ak_height=0, tryb_ak_width=0, tryb_ak_height=0;
    static float blokada_minigun_width=0, blokada_minigun_height=0;
    static float magazynek_width=0, magazynek_height=0;
    static float magazynek_mp_width=0, magazynek_mp_height=0;
    static float magazynek_ak_width=0, magazynek_ak_height=0;
    static float magazynek_minigun_width=0, magazynek_minigun_height=0;
    static float magazynek_magnum_width=0, magazynek_magnum_height=0;
    /**
     * Flags that an instruction was already seen, read from preferences under keys such as "glox"
     * or "mp" (default false) each time that weapon is chosen.
     */
    static boolean glox_instrukcja_byla=false, mp_instrukcja_byla=false, granat_instrukcja_byla=false, shotgun_instrukcja_byla=false;
    static boolean ak_instrukcja_byla=false, magnum_instrukcja_byla=false, minigun_instrukcja_byla=false, garand_instrukcja_byla=false, sawed_instrukcja_byla=false, uzi_instrukcja_byla=false;
    /**
     * Number of timer ticks between automatic shots for each weapon, plus the offsets that the
     * mode switches add to the mp and AK tick counts and periods.
     */
    static int miedzyczas_mp=40, plus_czas=0, period_plus=0, miedzyczas_ak=30, miedzyczas_minigun=10, miedzyczas_uzi=10, plus_czas_ak=0, period_plus_ak=0;
    /**
     * Limits the empty-trigger sound to one per trigger hold during automatic fire; the touch-up
     * handlers reset the mp, AK and uzi counts, and a new minigun or uzi shot resets its own.
     */
    static int licz_cyk_mp=0, licz_cyk_ak=0, licz_cyk_minigun=0, licz_cyk_uzi=0;
    /**
     * Interstitial threshold for grenade resets. showInterstitial_reload compares it with
     * licznik_inter_reload and raises it by 15 after a show.
     */
    static int pokaz_inter_reload = 5, licznik_inter_reload = 0;
    /**
     * Pooled shot players, one slot per round. A shot decrements ammo first and then plays the
     * slot equal to the ammo left, so a full mp magazine of 25 uses slots 24 down to 0.
     */
    public static MediaPlayer[] media_mp = new MediaPlayer[40];
    public static MediaPlayer[] media_ak = new MediaPlayer[40];
    public static MediaPlayer[] media_pistol = new MediaPlayer[17];
    public static MediaPlayer[] media_magnum = new MediaPlayer[15];
    public static MediaPlayer[] media_minigun = new MediaPlayer[100];
    public static MediaPlayer[] media_uzi = new MediaPlayer[40];
    /**
     * True while a pool has no prepared players; the prepare_media_* methods set it false, and the
     * unprepare methods and magazine swipes set it true again.
     */
    static boolean mp_player_unloaded=true, pistol_player_unloaded=true, ak_player_unloaded=true, magnum_player_unloaded=true, minigun_player_unloaded=true, uzi_player_unloaded=true;
    /**
     * strzal starts a pistol shot animation and strzal_blok refuses further shots; both are set on
     * every shot and this class only ever sets them to true.
     */
    static boolean strzal=false, mag_change=false, luska_leci=false, strzal_blok=false, spust_pusty=false, hologram=false;
    /**
     * Each hint flag guards a one-time highlight: a handler sets it and redraws only while it is
     * false, although the toast next to it may repeat.
     */
    static boolean hint_blokada_pistol=false, hint_reload_pistol=false, hint_mag_pistol=false;
    static boolean strzal_mp=false, spust_pusc_mp=false, strzal_blok_mp=false, mag_change_mp=false, luska_leci_mp=false, spust_pusty_mp=false, hologram_mp=false;
    static boolean hint_blokada_mp=false, hint_reload_mp=false, hint_mag_mp=false;
    static boolean strzal_ak=false, strzal_granatnik_ak=false, spust_pusty_granatnik_ak=false, ladowanie_granatnik_ak=false, wybuch_granatnik_ak=false, odblokuj_mag_ak=false, bagnet_stab_ak=false;
    static boolean spust_pusc_ak=false, strzal_blok_ak=false, mag_change_ak=false, luska_leci_ak=false, spust_pusty_ak=false, hologram_ak=false, lufa_granatnik_ak=false, spust_granatnik_ak=false;
    static boolean hint_blokada_ak=false, hint_reload_ak=false, hint_mag_ak=false, hint_mag_block_ak=false, hint_granatnik_up_ak=false, hint_granatnik_down_ak=false;
    static boolean strzal_shotgun=false, spust_pusc_shotgun=false, strzal_blok_shotgun=false, luska_leci_shotgun=false, spust_pusty_shotgun=false;
    static boolean przeladowanie_shotgun_faza1=false, przeladowanie_shotgun_faza2=false, shotgun_load=false, shotgun_procedura_ladowania=false, hologram_shotgun=false;
    static boolean hint_pump1_shotgun=false, hint_pump2_shotgun=false, hint_mag_shotgun=false;
    /**
     * Grenade step flags that the lever, pin and reset controls set before asking the grenade view
     * to redraw.
     */
    static boolean zawleczka_granat=false, dzwignia_granat=false, wybuch_granat=false, powybuchu=false, hint_pin_granat=false, hint_lever_granat=false;
    static boolean strzal_magnum=false, odblokuj_mag_magnum=false, spust_pusc_magnum=false, trzonek_magnum=false, strzal_blok_magnum=false, mag_change_magnum=false, luska_leci_magnum=false, spust_pusty_magnum=false, hologram_magnum=false;
    static boolean lufa_otworz_magnum=false, lufa_zamknij_magnum=false, bebenek_zamknij_magnum=false, lufa_otwiera_sie_magnum=false, lufa_zamyka_sie_magnum=false;
    static boolean obroc_magnum=false, odwroc_magnum=false, obraca_sie_magnum=false, obrocony_magnum=false;
    static boolean hint_reload_magnum=false, hint_mag_block_magnum=false, hint_mag_left_magnum=false, hint_mag_up_magnum=false, hint_remove_magnum=false;
    static boolean strzal_minigun=false, strzal_blok_minigun=false, spust_pusc_minigun=false, mag_change_minigun=false, luska_leci_minigun=false, spust_pusty_minigun=false, hologram_minigun=false, odblokuj_minigun=false;
    static boolean hint_blokada_minigun=false, hint_reload_minigun=false, hint_mag_minigun=false;
    static boolean strzal_garand=false, strzal_blok_garand=false, luska_leci_garand=false, spust_pusty_garand=false;
    static boolean przeladowanie_garand_faza1=false, przeladowanie_garand_faza2=false, ladowanie1_garand=false, ladowanie2_garand=false, hologram_garand=false, bagnet_stab_garand=false;
  /**
   * Touch targets held per instance. onClick compares the clicked view with them by reference, so
   * each one must be assigned before its listener can fire.
   */
  LinearLayout layout1, layout2, layout3, layout4, layout5,
      layout6, layout7, layout8, layout9, layout10;
  LinearLayout layout_tryb_mp, layout_tryb_ak;
  LinearLayout layout_magazynek, layout_magazynek_ak, layout_magazynek_mp,
      layout_magazynek_shotgun, layout_magazynek_minigun, layout_magazynek_uzi,
      layout_magazynek_magnum, layout_magazynek_garand;
  LinearLayout layout_zamek, layout_zamek_ak, layout_zamek_mp,
      layout_zamek_shotgun, layout_zamek_minigun, layout_zamek_uzi, layout_zamek_magnum,
      layout_zamek_garand, layout_zamek_sawed;
  LinearLayout layout_spust, layout_spust_ak, layout_spust_mp,
      layout_spust_shotgun, layout_spust_minigun, layout_spust_uzi, layout_spust_magnum,
      layout_spust_garand, layout_spust2_garand;
  LinearLayout layout_latarka_ak, layout_latarka_mp, layout_latarka_shotgun,
      layout_laser_ak, layout_laser_mp, layout_laser_shotgun, layout_laser_magnum,
      layout_laser;
  LinearLayout layout_granatnik_spust_ak, layout_granatnik_lufa_ak;
  LinearLayout layout_zawleczka_granat, layout_dzwignia_granat, layout_reset_granat,
      layout_bebenek_magnum, layout_zwolnienie_mag_ak, layout_zwolnienie_mag_magnum,
      layout_reload_shotgun;
  LinearLayout layout_lufa_sawed, layout_spust_sawed, layout_stock_uzi,
      layout_laser_sawed;
  LinearLayout next, previous, granat_back, granat_options, options;
  LinearLayout options_mp, options_minigun, options_uzi, options_shotgun,
      options_magnum, options_garand, options_sawed, options_ak;
  LinearLayout layout_blokada, layout_blokada_ak, layout_blokada_mp, layout_blokada_sawed,
      layout_blokada_uzi, layout_blokada_minigun, layout_blokada_garand;
  LinearLayout back, back_mp, back_minigun, back_uzi, back_shotgun, back_magnum, back_garand,
      back_sawed, back_ak;
  LinearLayout equip, equip_mp, equip_uzi, equip_minigun, equip_shotgun, equip_sawed,
      equip_magnum, equip_garand, equip_ak;
  LinearLayout back_equip_mp, back_equip_uzi, back_equip_minigun, back_equip_shotgun,
      back_equip_sawed, back_equip_magnum, back_equip_garand, back_equip_ak,
      back_equip_pistol;
  LinearLayout equip_latarka_mp, equip_latarka_shotgun, equip_silencer_uzi,
      equip_stock_uzi, equip_laser_mp, equip_laser_shotgun, equip_silencer_minigun,
      equip_laser_magnum, equip_scope_magnum, equip_silencer_pistol,
      equip_laser_pistol, equip_laser_sawed, equip_lufy_sawed;
  LinearLayout equip_laser_ak, equip_granatnik_ak, equip_bagnet_ak, equip_bagnet_garand;
  LinearLayout instrukcja_menu, bron1, bron2, bron3, bron4,
      bron5, bron6, bron7, bron8, bron9, bron10, bron11;
  ImageView view, ogien, body, magazynek, lufa, zamek, spust, blokada, kurek;
  Bitmap bitmap_body, bitmap_mag, bitmap_lufa, bitmap_zamek, bitmap_spust, bitmap_kurek;
  ProgressBar spinner;
  /**
   * Tasks and timers for automatic fire: task and timer for the mp, task2 and timer2 for the AK,
   * task3 and timer3 for the minigun, task4 and timer4 for the uzi. A fresh Timer is created on
   * every trigger press.
   */
  TimerTask task, task2, task3, task4;
  Timer timer, timer2, timer3, timer4;
  /**
   * Preferences that hold the instruction-seen flags and the nagroda flag.
   */
  SharedPreferences pref;
  /**
   * Used only to show the current music-stream volume in the settings dialogs.
   */
  AudioManager audio;
  AssetManager assets;
  AssetFileDescriptor fd;
  MediaPlayer media_strzal_ak, media_strzal_mp, media_strzal_minigun;
  /**
   * Keeps the screen on: acquired in onResume and released in onPause.
   */
  private PowerManager.WakeLock wl;
  Display display;
  static boolean hint_pump1_garand = false, hint_pump2_garand = false,
      hint_mag_garand = false;

  // Sawed-off
  static boolean strzal_sawed = false, strzal_blok_sawed = false, luska_leci_sawed = false,
      spust_pusty_sawed = false, przeladowuje_sawed = false,
      lufa_open_sawed = false, lufa_close_sawed = false, smoke_sawed = false,
      ladowanie_naboi_sawed = false, hologram_sawed = false, hint_zamek_sawed = false,
      hint_lufa_up_sawed = false, hint_lufa_down_sawed = false, hint_load_sawed = false;

  // Uzi
  static boolean strzal_uzi = false, strzal_blok_uzi = false,
      spust_pusc_uzi = false, mag_change_uzi = false, luska_leci_uzi = false,
      spust_pusty_uzi = false, hologram_uzi = false, odblokuj_uzi = false,
      hint_blokada_uzi = false, hint_reload_uzi = false, hint_mag_uzi = false;

  /**
   * Flip-in and flip-out animations shared by the weapon menu's next button and by every equip
   * flipper.
   */
  Animation animFlipInNext = null;
  Animation animFlipOutNext = null;
  private AlertDialog mEuDialog;
  // Use an atomic boolean to initialize the Google Mobile Ads SDK and consent SDK.
  private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

  /**
   * Consent helper obtained in onCreate; its answers decide whether the ads SDK is started.
   */
  private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
  /**
   * Time of the last back press on the weapon menu. It starts at 0, so the first press there
   * always shows the toast instead of exiting.
   */
  private long mBackPressed;

  /**
   * Shake detector that triggers bayonet stabs on the AK and garand screens.
   */
  private ShakeListener mShaker;
  /**
   * nagroda is read from preferences with a default of true. info_ejector makes the
   * cylinder-release toast appear only once per activity instance.
   */
  boolean nagroda = false, info_ejector = false;

  /**
   * Tick counters for automatic fire. counter2* counts ticks since the last shot attempt and
   * drives firing; the touch-up handlers zero both counters.
   */
  private int counter = 0, counter2 = 0,
      counter_ak = 0, counter2_ak = 0,
      counter_minigun = 0, counter2_minigun = 0,
      counter_uzi = 0, counter2_uzi = 0;
  /**
   * Reset on each trigger release, together with czas*, which is set back to the weapon's
   * miedzyczas value.
   */
  int klik = 0, klik_ak = 0, klik_minigun = 0, klik_uzi = 0;
  int czas = 30, czas_ak = 30, czas_minigun = 10, czas_uzi = 10;
  /**
   * Back-press interstitial threshold and counter. Callers check before incrementing: the count is
   * 2 at the third curtain close, which shows an ad if one is loaded and raises the threshold to
   * 7, so the next show comes at the eighth close.
   */
  int pokaz_inter = 2, licznik_inter = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base call must come first so the window exists before any feature is requested.
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflates the full layout; every findViewById below depends on this having run.
		setContentView(R.layout.activity_guns_animated_weapons);

		
		// Increments the stored launch count before the check below, so this launch is included;
		// the rating dialog appears when the count is exactly 3.
		AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();
		showRateAppDialogIfNeeded();

		// Starts the ads SDK with an empty callback; initializeMobileAdsSdk calls initialize again
		// later and does the actual ad loading in its own callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Registers these device ids as test devices, so requests from them are served as test
		// ads.
		List<String> testDeviceIds = Arrays.asList("78A576BA3CC22313665070C7E191473E","F76E40D8A0798D5C8806CB9719D91A30");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		
		// context and mainActivity must be set before any static helper runs, because the media
		// pools and the interstitial loader read them.
		context = this;
		mainActivity = this;





		// gatherConsent answers through the lambda, possibly after onCreate has returned. Both it
		// and the check after it may call initializeMobileAdsSdk, whose atomic flag lets only the
		// first call through.
		googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
		googleMobileAdsConsentManager.gatherConsent(
				this,
				consentError -> {
					// A consent error is only logged; the code still goes on to check whether ads
					// may be requested.
					if (consentError != null) {
						// Consent not obtained in current session.
						Log.w(
								TAG,
								String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));


					}

					// Ads are started only when the consent manager allows requests.
					if (googleMobileAdsConsentManager.canRequestAds()) {
						initializeMobileAdsSdk();

					}

					// invalidateOptionsMenu rebuilds the options menu so a privacy entry can
					// appear.
					if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
						// Regenerate the options menu to include a privacy setting.
						invalidateOptionsMenu();
					}



				});

		// Attempts to load ads using consent obtained in the previous session.
		if (googleMobileAdsConsentManager.canRequestAds()) {
			// Uses consent stored from an earlier session, so ads can start before the form above
			// is answered.
			initializeMobileAdsSdk();

		}



		// Banner views. Show_admob_ad reads mAdView from the SDK callback and catches any
		// exception, so an unassigned view there is silently skipped.
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView2 = (AdView) findViewById(R.id.adView2);
		mAdView3 = (AdView) findViewById(R.id.adView3);
		mAdView4 = (AdView) findViewById(R.id.adView4);
		mAdView5 = (AdView) findViewById(R.id.adView5);


		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen fully bright; the lock is only held between onResume and
		// onPause.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		DisplayMetrics dm = new DisplayMetrics();
		// Full display metrics, read once; later dialogs read them again when they open.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		calculatedHeight = dm.heightPixels;
		calculatedWidth = dm.widthPixels;

		// The editor is created once and shared through the static field.
		// When the key is absent, nagroda defaults to true.
		pref = getApplicationContext().getSharedPreferences("GunsAnimatedWeapons_Pref", Context.MODE_PRIVATE);
		// nagroda falls back to true when the key has never been stored.
		editor = pref.edit();
		nagroda = pref.getBoolean("nagroda", true);


		layout_tlo = (FrameLayout) findViewById(R.id.layout_tlo);
		// Default display kept as a field; the layout sizes themselves come from the metrics read
		// above.
		display = getWindowManager().getDefaultDisplay();

		// Each cast requires the layout to declare these ids with these custom view classes,
		// otherwise onCreate throws a ClassCastException.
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

		// Sizes the pistol root to s percent of the display: with s at 100 and a 1920 by 1080
		// display it gets 1920 by 1080 pixels, and with s at 80 it gets 1536 by 864. The blocks
		// below do the same for each weapon with its own percentage.
		layout0 = (LinearLayout) findViewById(R.id.layout0);
		ViewGroup.LayoutParams param0 = layout0.getLayoutParams();
		param0.height =  Math.round(calculatedHeight * ((s*0.01f)));
		param0.width = Math.round(calculatedWidth * ((s*0.01f)));
		layout0.setLayoutParams(param0);
		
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


		// Registers this activity as the click listener; onClick then tells the views apart by
		// reference.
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
		// The menu's info button uses the same selector drawable as the pistol screen's info
		// button.
		info_menu.setBackgroundResource(R.drawable.pistol_info_button_selector);
		
		


		// On every weapon screen the ids follow one pattern: ids ending in 1 are the menu button,
		// 2 the info button, 3 the equip button and 4 the back button; the grenade screen has no
		// 3.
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


		// Counter views for each weapon: a white background, a red overlay whose alpha comes from
		// alfy, and two digit images.
		iv_licznik_bialy = (ImageView) findViewById(R.id.iv_licznik_bialy);
		iv_licznik_czerwony = (ImageView) findViewById(R.id.iv_licznik_czerwony);
		// Reapplies the stored overlay alpha, so a recreated activity shows the same warning level
		// as before.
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



		// Eleven labels in menu order; the last one belongs to the placeholder entry.
		podpisy = new int[] {R.drawable.glox_napis, R.drawable.smg_napis, R.drawable.granat_napis, R.drawable.shotgun_napis, R.drawable.ka_napis, R.drawable.magnum_napis, R.drawable.microgun_napis, R.drawable.garand_napis, R.drawable.sawed_napis, R.drawable.uzi_napis ,R.drawable.soon_napis};
		cyfry = new int[] {R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9};





		// Audio manager used only to read the music-stream volume for the settings dialogs.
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
		
		// The mp equip button hides banner 4 while its page is open.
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
		
		// Accessory buttons on the equip pages; onClick toggles the matching flag and icon.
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

		// The uzi silencer and stock buttons use ids named equip_tlumik_uzi and
		// equip_dzwignia_uzi.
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
		imageView_stock_uzi = (ImageView) findViewById(R.id.imageView_dzwignia_uzi);






		// Pistol trigger and lock use plain clicks; the magazine and slide use swipe listeners
		// defined just below.
		layout_spust = (LinearLayout) findViewById(R.id.layout_spust);
		layout_spust.setOnClickListener(this);
		layout_blokada = (LinearLayout) findViewById(R.id.layout_blokada);
		layout_blokada.setOnClickListener(this);
		layout_magazynek = (LinearLayout) findViewById(R.id.layout_magazynek);
		// Swiping down on the pistol grip changes the magazine, but only when it is empty;
		// otherwise a toast says ammo remains.
		layout_magazynek.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(pistol_ammo==0){
					// Marks the pistol pool unloaded before the sound loader thread starts;
					// prepare_media_pistol sets the flag false again.
					pistol_player_unloaded=true;
					Thread thread = new Thread(new MyRunnable_mag());
					thread.start();
					// strzal_blok stays set so the trigger cannot fire while the magazine change
					// runs.
					strzal_blok=true;
					mag_change = true;
					
					// One-shot sounds all follow this pattern: create, start, and reset plus
					// release in the completion listener, so the player lives only as long as its
					// sound.
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					// The sound pool is rebuilt on a background thread so the swipe returns at
					// once.
					Thread thread2 = new Thread(new MyRunnable_load_sounds_pistol());
					thread2.start();
				}else{
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "You still have ammo", Toast.LENGTH_SHORT).show();
				}
			}

		});
		layout_zamek = (LinearLayout) findViewById(R.id.layout_zamek);
		// Swiping right on the slide starts the reload animation only when the pistol is not ready
		// and still has ammo; with an empty magazine the swipe does nothing.
		layout_zamek.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany && pistol_ammo>0){
					przeladowuje=true;
					myView.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload2);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
				}else if(przeladowany && pistol_ammo>0){
					// A swipe on an already ready pistol only shows a toast.
					Toast.makeText(GunsAnimatedWeaponsActivity.this, "Pistol has been reloaded already", Toast.LENGTH_SHORT).show();
				}
			}

		});
		
		layout_laser = (LinearLayout) findViewById(R.id.layout_laser);
		layout_laser.setOnClickListener(this);
		
		layout_spust_mp = (LinearLayout) findViewById(R.id.layout_spust_mp);
		// The mp, AK, minigun and uzi triggers use onTouch instead of onClick because they need
		// separate press and release events for automatic fire.
		layout_spust_mp.setOnTouchListener(this);

		layout_blokada_mp = (LinearLayout) findViewById(R.id.layout_blokada_mp);
		layout_blokada_mp.setOnClickListener(this);
		// The mp fire-mode selector cycles through three modes in onClick.
		layout_tryb_mp = (LinearLayout) findViewById(R.id.layout_tryb_mp);
		layout_tryb_mp.setOnClickListener(this);
		
		layout_laser_mp = (LinearLayout) findViewById(R.id.layout_laser_mp);
		layout_laser_mp.setOnClickListener(this);
		layout_latarka_mp = (LinearLayout) findViewById(R.id.layout_latarka_mp);
		layout_latarka_mp.setOnClickListener(this);

		layout_magazynek_mp = (LinearLayout) findViewById(R.id.layout_magazynek_mp);
		// The mp magazine swipe works only when empty and, unlike the pistol, gives no toast
		// otherwise.
		layout_magazynek_mp.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(mp_ammo==0){
					mp_player_unloaded = true;
					Thread thread = new Thread(new MyRunnable_mag_mp());
					thread.start();
					strzal_blok_mp=true;
					mag_change_mp = true;
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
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
		// mp bolt swipe: reloads only when not ready and ammo remains.
		layout_zamek_mp.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_mp && mp_ammo>0){
					przeladowuje_mp=true;
					myView_mp.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload);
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
		// Swipes on the AK launcher barrel work only while the launcher is equipped, and each one
		// first dismisses a visible AK hologram, recording it as seen.
		layout_granatnik_lufa_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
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
					// While a launched grenade is still flying every barrel swipe is refused, so
					// the launcher state cannot change mid-flight.
					if(!granatnik_granat_leci){
						// Swipe up closes the barrel, but only when it is open and a grenade is
						// inside; lufa_granatnik_ak asks the view to animate the barrel.
						if(granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku){

							lufa_granatnik_ak = true;
							myView_ak.postInvalidate();

							MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_in);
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
			// Swipe down either inserts a grenade into an open, empty barrel or opens a closed,
			// unloaded barrel.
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
						if(granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku){

							// ladowanie_granatnik_ak asks the view to animate loading a grenade
							// into the open barrel.
							ladowanie_granatnik_ak = true;
							myView_ak.postInvalidate(); 

						}else if(!granatnik_ak_lufa_otwarta && !granatnik_ak_zaladowany){

							// A closed launcher with no grenade is opened with the same barrel
							// flag used for closing; the view decides the direction.
							lufa_granatnik_ak = true;
							myView_ak.postInvalidate();

							MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_in);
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
		// AK bolt swipe: reloads only when not ready and ammo remains.
		layout_zamek_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_ak && ak_ammo>0){
					przeladowuje_ak=true;
					myView_ak.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.ak_reload);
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
		// The AK magazine changes only when the magazine is empty and blokada_mag_ak is false;
		// otherwise a one-time hint highlights the release.
		layout_magazynek_ak.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(ak_ammo==0){
					if(blokada_mag_ak==false){
						ak_player_unloaded=true;
						Thread thread = new Thread(new MyRunnable_mag_ak());
						thread.start();
						strzal_blok_ak=true;
						mag_change_ak = true;

						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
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
		// Grenade pin: swiping left pulls it and swiping right puts it back, both only while the
		// lever is down. Both directions start the same pin runnable, and only pulling plays a
		// sound.
		layout_zawleczka_granat.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {
				if(zawleczka_siedzi && !dzwignia_podniesiona){
					Thread thread = new Thread(new MyRunnable_zawleczka_granat());
					thread.start();
					zawleczka_granat = true;
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.grenade_pin);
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
		// Shotgun pump. A right swipe runs phase one, ejecting a shell, and a left swipe runs
		// phase two, chambering the next shell; phase two is accepted only once
		// przeladowuje_shotgun_faza1 is set and shells remain.
		layout_zamek_shotgun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {
				if(!przeladowany_shotgun){
					if(przeladowuje_shotgun_faza1 && !przeladowuje_shotgun_faza2){
						if(shotgun_ammo>0){
							// Chambering ends any pending loading procedure and takes one shell
							// out of the tube count.
							shotgun_procedura_ladowania=false;
							przeladowanie_shotgun_faza2 = true;
							myView_shotgun.postInvalidate();

							MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pump2);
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
				// Phase one is refused while the gun is ready or while phase one is already in
				// progress.
				if(!przeladowany_shotgun && !przeladowuje_shotgun_faza1){

					przeladowanie_shotgun_faza1 = true;
					myView_shotgun.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pump1);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					// Only the first ejected shell starts the casing thread; later shells are only
					// added to the shared list that the running thread animates.
					if(!luska_leci_shotgun){
						Thread thread = new Thread(new MyRunnable_luska_shotgun());
						thread.start();
						luska_leci_shotgun=true;
					}

					// Each pump ejects one casing built from the shotgun view's current size and
					// offset, so the casing matches the current scale.
					MyView_SHOTGUN_luska.luska = new Luska_SHOTGUN(MyView_SHOTGUN.wi, MyView_SHOTGUN.he, MyView_SHOTGUN.luska_wi, MyView_SHOTGUN.luska_he, MyView_SHOTGUN.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
					MyView_SHOTGUN_luska.luski.add(MyView_SHOTGUN_luska.luska);
					// With no shells left after the pump, the loading procedure begins, which
					// changes the trigger hints.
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
				// the magazine count reaches shotgun_ammo_max (which the settings can lower).
				if(!laduje_shotgun){
					if(shotgun_ammo_mag<shotgun_ammo_max){
						shotgun_ammo++;
						shotgun_ammo_mag++;
						shotgun_load = true;
						laduje_shotgun	=	true;
						myView_shotgun.postInvalidate();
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
		// Swiping down on the magnum hammer cocks it, but only when not already cocked and the
		// cylinder is closed; each swipe also dismisses the magnum hologram.
		layout_zamek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(!przeladowany_magnum){
					if(hologram_magnum){
						hologram_magnum	= false;
						MyView_MAGNUM.licz_hologram=0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					if(!bebenek_otwarty_magnum){
						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.magnum_hammer);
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
		// Loading the revolver with a left swipe needs an open cylinder that has been emptied of
		// casings.
		layout_magazynek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeLeft() {

				if(bebenek_otwarty_magnum && bebenek_pusty_magnum){
					magnum_player_unloaded = true;
					mag_change_magnum = true;
					myView_magnum.postInvalidate();
					// A new sound pool is built in the background for the rounds just loaded.
					Thread thread = new Thread(new MyRunnable_load_sounds_magnum());
					thread.start();
				}
			}

		});
		layout_bebenek_magnum = (LinearLayout) findViewById(R.id.layout_bebenek_magnum);
		// Swiping right on the ejector with an open, non-empty cylinder throws out six casings at
		// once.
		layout_bebenek_magnum.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(bebenek_otwarty_magnum){
					if(!bebenek_pusty_magnum){
						
						// The casing sound is created and stored for the magnum view but not
						// started here; its listener releases it after it plays.
						MyView_MAGNUM. media_luski = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.luski_magnum);
						MyView_MAGNUM. media_luski.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();

							}
						});
						
						int casing_to_shoot;
						// Each of the six casings gets a count that starts at magnum_ile_naboi()
						// and drops by one per casing without going below zero: with 3 of 6 rounds
						// left the casings get 3, 2, 1, 0, 0, 0, and an empty cylinder gives all
						// six 0.
						casing_to_shoot =	magnum_ile_naboi();
						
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

						// Both flags set together start the ejector rod and the casing flight in
						// the magnum view.
						luska_leci_magnum = true;
						trzonek_magnum = true;
						myView_magnum.postInvalidate();
					}else{
						Toast.makeText(GunsAnimatedWeaponsActivity.this, "Cylinder is empty!", Toast.LENGTH_SHORT).show();
					}

				}
			}
			// Swiping up closes the open cylinder, but only when it holds rounds; its sound is
			// created and stored here for the view to play.
			public void onSwipeTop() {
				if(bebenek_otwarty_magnum){
					
					if(magnum_ammo>0){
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
		// Minigun bolt swipe: reloads only when not ready and ammo remains.
		layout_zamek_minigun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_minigun && minigun_ammo>0){
					przeladowuje_minigun=true;
					myView_minigun.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.reload);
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
		// The minigun magazine changes only when empty and the barrels are not spinning
		// (rozkrecony_minigun false); an empty but spinning gun ignores the swipe.
		layout_magazynek_minigun.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(minigun_ammo==0){
					if(!rozkrecony_minigun){
						minigun_player_unloaded = true;
						
						
						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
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
		// Garand operating rod. A right swipe pulls it back and ejects the chambered round or
		// empty case; a left swipe lets it forward after a new clip. Both are refused while the
		// bayonet is on.
		layout_zamek_garand.setOnTouchListener(new OnSwipeTouchListener(this) {
			@Override
			public void onSwipeRight() {
				if (!garand_bagnet) {
					if (!przeladowany_garand) {
						// Case one: the rifle is not ready and no clip is being loaded, so the rod
						// ejects an empty case (luska_pelna_garand false).
						if (!ladowanie_garand) {
							strzal_blok_garand = true;

							przeladowanie_garand_faza1 = true;
							luska_pelna_garand = false;
							myView_garand.postInvalidate();

							// The reload sound differs when the rifle is also out of ammo.
							if (garand_ammo > 0) {

								MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short);

								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
									}
								});
							} else {

								MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short2);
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
							// With the rifle empty the clip is ejected too, with a ping; the clip
							// thread starts only when none is already running.
							if (garand_ammo == 0) {

								MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_ping);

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


						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short);

						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
								mp.release();
							}
						});


						aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);

						if (!luska_leci_garand) {
							Thread thread = new Thread(new MyRunnable_luska_garand());
							thread.start();
							luska_leci_garand = true;
						}

						MyView_GARAND_luska.luska = new Luska_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.luska_wi, MyView_GARAND.luska_he, MyView_GARAND.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
						MyView_GARAND_luska.luski.add(MyView_GARAND_luska.luska);
						// If that ejected round was the last one, the clip follows it out exactly
						// as in the empty case.
						if (garand_ammo == 0) {


							MediaPlayer mp_ping = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_ping);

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
				// The left swipe finishes loading, but only after a clip has been inserted
				// (garand_ammo above zero); it also clears clip_leci so a later empty clip can
				// start a new clip thread.
				if(!przeladowany_garand && ladowanie_garand){
					if(garand_ammo>0){
						clip_leci=false;
						przeladowanie_garand_faza2 = true;
						myView_garand.postInvalidate();
						
						MediaPlayer mp_clip = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.garand_reload_short4);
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
		// Swiping down on the magazine loads a clip in two steps, but only during loading with an
		// empty rifle. The first step starts the insert animation; the second fills garand_ammo to
		// its maximum and refreshes the counter.
		layout_magazynek_garand.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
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
		// Sawed-off hammer: swiping down cocks it when the gun is not ready and the barrels are
		// not open for loading.
		layout_zamek_sawed.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(!przeladowany_sawed){
					if(!procedura_ladowania_sawed){
						przeladowuje_sawed = true;
						strzal_blok_sawed = true;
						myView_sawed.postInvalidate();
						
						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_hammer);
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
			// Swiping left on the shells loads them, but only during the loading procedure with
			// lufy_puste_sawed set.
			public void onSwipeLeft() {
				if(!przeladowany_sawed && procedura_ladowania_sawed){
					
					if(lufy_puste_sawed==true){
						ladowanie_naboi_sawed = true;
						strzal_blok_sawed = true;
						myView_sawed.postInvalidate();
						
						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_load);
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
		// Swiping down closes the barrels; it needs them open, the loading procedure running and
		// lufy_puste_sawed false. Closing sets sawed_ammo to the maximum, 2 or 4 depending on the
		// four-barrel accessory.
		layout_lufa_sawed.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(lufa_otwarta_sawed==true && procedura_ladowania_sawed==true && lufy_puste_sawed==false){
					lufa_close_sawed=true;
					strzal_blok_sawed = true;
					// This class only ever sets lufy_puste_sawed to true, both here and when
					// opening.
					lufy_puste_sawed=true;
					myView_sawed.postInvalidate();
					sawed_ammo=sawed_max_ammo;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_close_barrel);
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
			// Swiping up opens the barrels when they are closed and no loading is running. It
			// starts the loading procedure, empties the counter and ejects the casings.
			public void onSwipeTop() {
				if(lufa_otwarta_sawed==false && procedura_ladowania_sawed==false){
					lufa_open_sawed = true;
					lufa_otwarta_sawed=true;
					procedura_ladowania_sawed = true;
					strzal_blok_sawed = true;
					lufy_puste_sawed = true;
					myView_sawed.postInvalidate();
					sawed_ammo=0;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.sawed_open_barrel);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					// Casings depend on which barrels have fired (lufa1 and
					// lufa2_wystrzelowa_sawed): with both fired, two casings are built with the
					// first flag true; with only the first fired, one of each. With four barrels a
					// second pair is added with the second flag true.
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

					// The casing thread is started only when none is already running.
					if(!luska_leci_sawed){
						Thread thread = new Thread(new MyRunnable_luska_sawed());
						thread.start();
						luska_leci_sawed=true;
					}
				}
			}
		});
		
		layout_zamek_uzi = (LinearLayout) findViewById(R.id.layout_zamek_uzi);
		// Uzi bolt swipe: reloads only when not ready and ammo remains.
		layout_zamek_uzi.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeRight() {
				if(!przeladowany_uzi && uzi_ammo>0){
					przeladowuje_uzi=true;
					myView_uzi.postInvalidate();
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.uzi_reload);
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
		// The uzi magazine changes only when empty; otherwise a toast says ammo remains.
		layout_magazynek_uzi.setOnTouchListener(new OnSwipeTouchListener(this) {
			public void onSwipeBottom() {
				if(uzi_ammo==0){
					uzi_player_unloaded = true;
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.mag_out);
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
		// The label starts at entry 0 because the menu flipper starts on its first child.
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
		// vf_ekran holds the menu at child 0 and the weapon screens after it; onBackPressed relies
		// on that order.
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
		// The previous-direction animations are locals captured by the listener below, since only
		// it uses them.
		Animation animFlipInPrevious = AnimationUtils.loadAnimation(this, R.anim.flipinprevious);
		Animation animFlipOutPrevious = AnimationUtils.loadAnimation(this, R.anim.flipoutprevious);

		previous = (LinearLayout) findViewById(R.id.previous);
		previous.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Menu navigation works only while menu_widac is true, that is, while the weapon
				// menu is on screen.
				if(menu_widac)
				{
					vf_wybor_broni.setInAnimation(animFlipInPrevious);
					vf_wybor_broni.setOutAnimation(animFlipOutPrevious);
					// showPrevious wraps from the first child to the last, and the label is then
					// looked up from the index actually displayed.
					vf_wybor_broni.showPrevious();

					int index =	vf_wybor_broni.getDisplayedChild();

					podpis_broni.setImageResource(podpisy[index]);
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.laser_on);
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
			public void onClick(View v) {
				if(menu_widac)
				{
					vf_wybor_broni.setInAnimation(animFlipInNext);
					vf_wybor_broni.setOutAnimation(animFlipOutNext);
					// showNext wraps from the last child to the first, so the label is taken from
					// the displayed index rather than counted.
					vf_wybor_broni.showNext();

					int index =	vf_wybor_broni.getDisplayedChild();

					podpis_broni.setImageResource(podpisy[index]);
					
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.laser_on);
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
		// A shake dismisses the AK and garand holograms, marking their bayonet holograms as seen,
		// and stabs with whichever bayonet is fitted.
		mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake()
			{
				try{
					if(hologram_ak){
						hologram_ak	= false;
						hologram_bagnet_ak_byl = true;
						MyView_AK.licz_hologram=0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					// Both the AK and garand checks run on every shake, so with both bayonets
					// fitted both stab animations start.
					if(bagnet_ak){
						bagnet_stab_ak	=	true;
						myView_ak.postInvalidate();

						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.stab_ak);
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

						MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.stab_ak);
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

		// Start-up thread: after three seconds it plays the curtain sound and raises the curtain.
		Thread thread = new Thread()
		{
			@Override
			public void run() {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {

					// The work sits in finally, so the curtain still rises if the sleep is
					// interrupted; postInvalidate may be called from this background thread.
					MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.kurtyna_down);
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
							mp.release();

						}
					});
					mp.start();
					kurtyna_w_gore=true;
					myView_kurtyna.postInvalidate();

				}
			}

		};
		// The start-up curtain runs only when program_dzialal is false.
		if(!program_dzialal){
			thread.start();
		}

	}

	/**
	 * Called before licznik_inter is incremented, so the ad shows when the count before this close
	 * equals pokaz_inter.
	 */
	public void showInterstitial() {
		if (licznik_inter == pokaz_inter) {
			// The threshold rises by 5 only when an ad was actually shown; with no ad loaded it
			// stays the same.
			if (mInterstitial != null) {
				mInterstitial.show(mainActivity);
				pokaz_inter += 5;
			}
		}

	}

	/**
	 * The grenade-reset twin of showInterstitial: the first ad can come at the sixth reset (count
	 * 5), after which the threshold moves to 20.
	 */
	public static void showInterstitial_reload() {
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
		// onResume always runs before onPause, so each release here matches an earlier acquire.
		wl.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Holding the wake lock keeps the screen on while the activity is in front.
		wl.acquire();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	// On screens 1-10 the curtain is lowered; on the main screen a second
	// press within two seconds exits the app.
	@Override
	public void onBackPressed() {

		back_pressed = true;
		// Children 1 to 8 and every child above 8 all do the same thing: lower the curtain, check
		// for an interstitial, count the close and request a new ad.
		if (vf_ekran.getDisplayedChild() == 1) {
			if (!kurtyna_leci) {
				// The curtain images may have been unloaded, so they are reloaded before the
				// curtain moves.
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				// kurtyna_dol_gora starts the curtain's down-and-up cycle; the kurtyna_leci check
				// above ignores presses while it is still moving.
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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
		} else if (vf_ekran.getDisplayedChild() == 2) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);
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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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
		} else if (vf_ekran.getDisplayedChild() >= 9) {
			if (!kurtyna_leci) {
				if (MyView_kurtyna.kurtyna_dol == null) {
					MyView_kurtyna.reload_images();
				}
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();

				MediaPlayer mp1 = MediaPlayer.create(this, teltetia.apps.gunsanimatedweapons.R.raw.kurtyna_down);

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

			// On the menu, a second press within 2000 ms exits: a press at 10 000 ms followed by
			// one at 11 500 ms exits, while one at 12 500 ms shows the toast again and becomes the
			// new reference.
			if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
				// System.exit ends the process at once, so the calls after it are never reached.
				System.exit(0);
				super.onBackPressed();
				return;
			} else {
				Toast.makeText(getBaseContext(),
						"Please click BACK again to exit", Toast.LENGTH_SHORT)
						.show();
			}

			// Stored only for presses on the menu; a press that exits returns before reaching
			// this.
			mBackPressed = System.currentTimeMillis();
		}

	}

	/**
	 * Every branch is a separate if rather than else-if, so each click is tested against every
	 * target in turn; since a view matches only one target, one branch runs.
	 */
	public void onClick(View v)
	{
		if (v == layout_spust)
		{
			// any touch dismisses the pistol hologram
			if (hologram)
			{
				hologram = false;
				MyView.licz_hologram = 0;
				MyView.holo_aplha = 255;
				MyView.paint_hologram.setAlpha(MyView.holo_aplha);
				MyView.unload_hologram();
			}
			// The pistol fires only when unlocked, ready and not already mid-shot with ammo left;
			// a locked pistol only shows the unlock hint and toast.
			if (!block)
			{
				if (przeladowany)
				{
					if (!strzal_blok)
					{
						if (pistol_ammo > 0)
						{
							MyView_MP.x = 0;
							MyView_MP.ogien_aplha = 255;
							// Ammo is decremented before the sound so the slot played is the ammo
							// left: the first shot from 10 plays slot 9.
							pistol_ammo--;
							strzal = true;
							strzal_blok = true;

							try
							{
								// A missing or already released player throws here; the catch lets
								// the shot go ahead silently.
								media_pistol[pistol_ammo].start();
							} catch (Exception e)
							{
							}

							myView.postInvalidate();
							// Only the first shot starts the casing thread; later casings join the
							// list that it animates.
							if (!luska_leci)
							{
								new Thread(new MyRunnable_luska()).start();
								luska_leci = true;
							}

							MyView_luska.luska = new Luska(MyView.wi, MyView.he, MyView.luska_wi, MyView.luska_he, MyView.odleglosc_od_gory, this);
							MyView_luska.luski.add(MyView_luska.luska);

							// The counter uses index 0 in alfy, so the red overlay tracks pistol
							// ammo.
							aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);

						}
					}
				} else
				{
					// Firing when not ready clicks once; spust_pusty blocks repeated clicks until
					// it is cleared.
					if (!spust_pusty)
					{
						spust_pusty = true;
						myView.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
					}
				}
				// After a press on a pistol that is not ready, the hint depends on ammo: an empty
				// pistol points to the magazine swipe, one with rounds to the slide swipe.
				if (!przeladowany && pistol_ammo == 0)
				{
					if (!hint_mag_pistol)
					{
						hint_mag_pistol = true;
						myView.postInvalidate();
					}

					Toast toast = Toast.makeText(this, "Swipe down on pistol grip to change magazine", Toast.LENGTH_SHORT);
					toast.show();
				} else if (!przeladowany && pistol_ammo > 0)
				{
					if (!hint_reload_pistol)
					{
						hint_reload_pistol = true;
						myView.postInvalidate();
					}

					Toast toast = Toast.makeText(this, "Swipe right on slide to reload", Toast.LENGTH_SHORT);
					toast.show();
				}
			} else
			{
				if (!hint_blokada_pistol)
				{
					hint_blokada_pistol = true;
					myView.postInvalidate();
				}

				Toast toast = Toast.makeText(this, "Unlock the gun. If you do not know what to do, click on the 'i' button to see tips", Toast.LENGTH_SHORT);
				toast.show();

			}
		}
		if (v == layout_blokada)
		{
			// The lock toggles on each click, and MyView.block_change receives the new value so
			// the view can redraw the lever.
			if (block)
			{

				block = false;
				MyView.block_change(block);
				myView.postInvalidate();
			}

			else if (!block)
			{

				block = true;
				MyView.block_change(block);
				myView.postInvalidate();
			}
			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}
		if (v == layout_laser)
		{
			// Any tap on the laser button dismisses the pistol hologram and marks the laser
			// hologram as seen.
			if (hologram)
			{
				hologram = false;
				hologram_laser_byl = true;
				MyView.licz_hologram = 0;
				MyView.holo_aplha = 255;
				MyView.paint_hologram.setAlpha(MyView.holo_aplha);
				MyView.unload_hologram();
			}
			// The laser switches on and off only while equipped; the laser_on flag is what the
			// view draws from.
			if (laser)
			{

				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on == false)
				{
					laser_on = true;

					myView.postInvalidate();

				} else
				{
					laser_on = false;

					myView.postInvalidate();
				}
			}

		}

		if (v == options)
		{

			// The settings dialog is built with the current scale percentage so it can show and
			// adjust it.
			final Settings_Dialog customizeDialog = new Settings_Dialog(this, s);
			final Window dialogWindow = customizeDialog.getWindow();
			dialogWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The dialog takes 51.333% of the width and 65.5% of the height: on a 1920 by 1080
			// display that is 985 by 707 pixels after the int casts.
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow.setLayout((int) width, (int) height);
			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);

			// The dialog opens only after the button's frame animation finishes, through
			// onAnimationFinish.
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					// The fields are filled after show so the dialog's views exist when they are
					// written.
					customizeDialog.scale_tv.setText(s + "%");
					customizeDialog.speed_tv.setText(MyView.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(pistol_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");

				}

			};
			menu_pistol.setBackgroundDrawable(cadn);
			// One-shot playback makes the animation stop on its last frame and report its end.
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == options_mp)
		{
			// The same dialog setup follows for each weapon; only the dialog class, the scale and
			// the values shown differ.
			final Settings_Dialog_MP customizeDialog = new Settings_Dialog_MP(
					this, s_mp);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_mp + "%");
					customizeDialog.speed_tv.setText(MyView_MP.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(mp_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == granat_options)
		{
			// Grenade settings open only while the lever is down; with the lever up the player
			// must reset first.
			if (!dzwignia_podniesiona)
			{
				final Settings_Dialog_Granat customizeDialog = new Settings_Dialog_Granat(
						this, s_granat);
				final Window dialogWindow2 = customizeDialog.getWindow();
				dialogWindow2.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				double width = metrics.widthPixels * 0.51333;
				double height = metrics.heightPixels * 0.655;

				dialogWindow2.setLayout((int) width, (int) height);

				customizeDialog.tlo
						.setBackgroundResource(R.drawable.ustawienia_granat_all);
				CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
						(AnimationDrawable) getResources().getDrawable(
								R.drawable.menu_anim))
				{
					void onAnimationFinish()
					{

						customizeDialog.show();

						customizeDialog.scale_tv.setText(s_granat + "%");
						customizeDialog.speed_tv.setText(MyView_Granat.granat_speed_settings
								+ "");
						// The grenade dialog shows the fuse time in seconds in place of an ammo
						// count.
						customizeDialog.ammo_tv.setText(granat_time + "s");
						int volume = (audio
								.getStreamVolume(AudioManager.STREAM_MUSIC));
						customizeDialog.volume_tv.setText(volume + "");
					}
				};

				iv_menu_granat.setBackgroundDrawable(cadn);
				cadn.setOneShot(true);
				cadn.start();
			} else
			{
				Toast.makeText(getBaseContext(),
						"First you need to reset grenade by clicking on refresh icon",
						Toast.LENGTH_SHORT).show();
			}
		}

		if (v == options_shotgun)
		{

			final Settings_Dialog_SHOTGUN customizeDialog = new Settings_Dialog_SHOTGUN(
					this, s_shotgun);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_shotgun + "%");
					customizeDialog.speed_tv.setText(MyView_SHOTGUN.szybkosc_strzalu
							+ "");
					// The shotgun dialog shows shotgun_ammo_max as its ammo value.
					customizeDialog.ammo_tv.setText(shotgun_ammo_max + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_ak)
		{

			final Settings_Dialog_AK customizeDialog = new Settings_Dialog_AK(
					this, s_ak);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_ak + "%");
					customizeDialog.speed_tv.setText(MyView_AK.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(ak_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_magnum)
		{

			final Settings_Dialog_MAGNUM customizeDialog = new Settings_Dialog_MAGNUM(
					this, s_magnum);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_magnum + "%");
					customizeDialog.speed_tv.setText(MyView_MAGNUM.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(magnum_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_minigun)
		{

			final Settings_Dialog_MINIGUN customizeDialog = new Settings_Dialog_MINIGUN(
					this, s_minigun);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_minigun + "%");
					customizeDialog.speed_tv.setText(MyView_MINIGUN.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(minigun_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_garand)
		{

			final Settings_Dialog_GARAND customizeDialog = new Settings_Dialog_GARAND(
					this, s_garand);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_garand + "%");
					customizeDialog.speed_tv
							.setText(MyView_GARAND.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(garand_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_sawed)
		{

			final Settings_Dialog_SAWED customizeDialog = new Settings_Dialog_SAWED(
					this, s_sawed);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_sawed + "%");
					customizeDialog.speed_tv.setText(MyView_SAWED.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(sawed_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_uzi)
		{

			final Settings_Dialog_UZI customizeDialog = new Settings_Dialog_UZI(
					this, s_uzi);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_uzi + "%");
					customizeDialog.speed_tv.setText(MyView_UZI.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(uzi_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == back)
		{
			// The back button plays its frame animation first; the curtain, interstitial check and
			// ad request then run in onAnimationFinish.
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						// Check, count, then request: the same order as onBackPressed, so both
						// paths advance the same counter.
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			back_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == instrukcja_menu)
		{
			final Instrukcja_Dialog_Menu insDialogm = new Instrukcja_Dialog_Menu(
					this);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Like every other instruction dialog, it takes 90% in each direction.
			insDialogm.getWindow().setLayout((int) (metrics.widthPixels * 0.9), (int) (metrics.heightPixels * 0.9));
			// The menu instruction dialog gets 90% of each dimension but, unlike the other
			// dialogs, no transparent window background.
			insDialogm.instrukcja.setImageResource(R.drawable.instrukcja_menu);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialogm.show();
				}

			};

			info_menu.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja)
		{

			final Instrukcja_Dialog insDialog = new Instrukcja_Dialog(this);
			final Window dialogWindow2 = insDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog.instrukcja.setImageResource(R.drawable.instrukcja);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog.show();
				}

			};

			info_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		// The pistol equip page opens after the button animation, and the animations are attached
		// before it so the flip animates.
		if (v == equip)
		{
			vf_pistol_equip.setInAnimation(animFlipInNext);
			vf_pistol_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					// The equip buttons and the back_equip_* buttons all call showNext, so each
					// press moves the flipper one child forward and wraps at the end.
					vf_pistol_equip.showNext();
				}

			};

			equip_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_mp)
		{

			vf_mp_equip.setInAnimation(animFlipInNext);
			vf_mp_equip.setOutAnimation(animFlipOutNext);

			// Opening the mp equip page hides banner 4; leaving it through back_equip_mp calls
			// Show_admob_ad4.
			removeBanner4();
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_mp_equip.showNext();
				}

			};

			iv_equip_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_ak)
		{

			vf_ak_equip.setInAnimation(animFlipInNext);
			vf_ak_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_ak_equip.showNext();
				}

			};

			iv_equip_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_magnum)
		{

			vf_magnum_equip.setInAnimation(animFlipInNext);
			vf_magnum_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_magnum_equip.showNext();
				}

			};

			iv_equip_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_shotgun)
		{

			vf_shotgun_equip.setInAnimation(animFlipInNext);
			vf_shotgun_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_shotgun_equip.showNext();
				}

			};

			iv_equip_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_minigun)
		{

			vf_minigun_equip.setInAnimation(animFlipInNext);
			vf_minigun_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_minigun_equip.showNext();
				}

			};

			iv_equip_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_garand)
		{

			vf_garand_equip.setInAnimation(animFlipInNext);
			vf_garand_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_garand_equip.showNext();
				}

			};

			iv_equip_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_sawed)
		{

			vf_sawed_equip.setInAnimation(animFlipInNext);
			vf_sawed_equip.setOutAnimation(animFlipOutNext);
			removeBanner3();

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_sawed_equip.showNext();
				}

			};

			iv_equip_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_uzi)
		{

			vf_uzi_equip.setInAnimation(animFlipInNext);
			vf_uzi_equip.setOutAnimation(animFlipOutNext);
			removeBanner5();

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_uzi_equip.showNext();
				}

			};

			iv_equip_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == back_equip_ak)
		{
			vf_ak_equip.setInAnimation(animFlipInNext);
			vf_ak_equip.setOutAnimation(animFlipOutNext);
			// Closing an equip page flips with showNext immediately, with no button animation.
			vf_ak_equip.showNext();
		}

		if (v == back_equip_magnum)
		{
			vf_magnum_equip.setInAnimation(animFlipInNext);
			vf_magnum_equip.setOutAnimation(animFlipOutNext);
			vf_magnum_equip.showNext();
		}

		if (v == back_equip_minigun)
		{
			vf_minigun_equip.setInAnimation(animFlipInNext);
			vf_minigun_equip.setOutAnimation(animFlipOutNext);
			vf_minigun_equip.showNext();
		}

		if (v == back_equip_garand)
		{
			vf_garand_equip.setInAnimation(animFlipInNext);
			vf_garand_equip.setOutAnimation(animFlipOutNext);
			vf_garand_equip.showNext();
		}

		if (v == back_equip_sawed)
		{
			vf_sawed_equip.setInAnimation(animFlipInNext);
			vf_sawed_equip.setOutAnimation(animFlipOutNext);
			vf_sawed_equip.showNext();
			// Leaving the sawed equip page shows banner 3 again.
			Show_admob_ad3();
		}

		if (v == back_equip_uzi)
		{
			vf_uzi_equip.setInAnimation(animFlipInNext);
			vf_uzi_equip.setOutAnimation(animFlipOutNext);
			vf_uzi_equip.showNext();
			Show_admob_ad5();
		}

		if (v == back_equip_shotgun)
		{
			vf_shotgun_equip.setInAnimation(animFlipInNext);
			vf_shotgun_equip.setOutAnimation(animFlipOutNext);
			vf_shotgun_equip.showNext();
		}

		if (v == back_equip_pistol)
		{
			vf_pistol_equip.setInAnimation(animFlipInNext);
			vf_pistol_equip.setOutAnimation(animFlipOutNext);
			vf_pistol_equip.showNext();
		}

		if (v == back_equip_mp)
		{
			vf_mp_equip.setInAnimation(animFlipInNext);
			vf_mp_equip.setOutAnimation(animFlipOutNext);
			vf_mp_equip.showNext();
			Show_admob_ad4();
		}

		if (v == equip_bagnet_ak)
		{

			// The AK bayonet toggles. On equipping, its hologram (number 1) is shown unless
			// already seen, replacing any hologram on screen.
			if (bagnet_ak == false)
			{
				bagnet_ak = true;
				imageView_bagnet_ak.setBackgroundResource(R.drawable.bayonetta_on);

				// hologram_bagnet_ak_byl is set only by a shake, so until the first stab every
				// equip shows the bayonet hologram again.
				if (!hologram_bagnet_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					MyView_AK.prepare_hologram(1);
					hologram_ak = true;
					myView_ak.postInvalidate();
				} else
				{
					myView_ak.postInvalidate();
				}

			} else
			{
				// Unequipping hides any AK hologram, whichever accessory it belongs to.
				bagnet_ak = false;

				imageView_bagnet_ak.setBackgroundResource(R.drawable.bayonetta_off);
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_ak)
		{

			// The AK laser uses hologram 0; hologram_laser_ak_byl is set when the laser switch is
			// first tapped.
			if (laser_ak == false)
			{
				laser_ak = true;
				imageView_laser_ak.setBackgroundResource(R.drawable.laser_ak_on);

				if (!hologram_laser_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					MyView_AK.prepare_hologram(0);
					hologram_ak = true;
					myView_ak.postInvalidate();
				}

				else
				{
					myView_ak.postInvalidate();
				}

			} else
			{

				imageView_laser_ak.setBackgroundResource(R.drawable.laser_ak_off);
				laser_ak = false;
				// Unequipping also switches the laser off, so it does not stay lit when fitted
				// again.
				laser_on_ak = false;
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_granatnik_ak)
		{

			if (granatnik_ak == false)
			{
				granatnik_ak = true;

				imageView_granatnik_ak.setBackgroundResource(R.drawable.granatnik_ak_on);
				// The launcher images are loaded on equip and unloaded on removal, so they are
				// only held in memory while fitted.
				MyView_AK.granatnik_prepare_images();
				if (!hologram_granatnik_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					// The launcher hologram is number 2; it stops appearing once the barrel or
					// trigger has been used.
					MyView_AK.prepare_hologram(2);
					hologram_ak = true;
					myView_ak.postInvalidate();
				} else
					myView_ak.postInvalidate();
			} else
			{

				imageView_granatnik_ak.setBackgroundResource(R.drawable.granatnik_ak_off);
				granatnik_ak = false;
				granatnik_on_ak = false;
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				MyView_AK.granatnik_unload_images();
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_pistol)
		{

			if (laser == false)
			{

				// The pistol laser and silencer exclude each other: each equip refuses while the
				// other is fitted.
				if (!silencer)
				{

					laser = true;
					imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_on);

					if (!hologram_laser_byl)
					{
						if (hologram)
						{
							hologram = false;
							MyView.licz_hologram = 0;
							MyView.holo_aplha = 255;
							MyView.paint_hologram.setAlpha(MyView.holo_aplha);
							MyView.unload_hologram();
						}
						// The laser hologram is number 0 and stays until the laser switch is
						// tapped.
						MyView.prepare_hologram(0);
						hologram = true;
						myView.postInvalidate();
					} else
						myView.postInvalidate();

				} else
				{
					Toast toast = Toast.makeText(this, "First you need to remove silencer", Toast.LENGTH_SHORT);
					toast.show();
				}

			} else
			{

				imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_off);
				laser = false;
				laser_on = false;

				if (hologram)
				{
					hologram = false;
					MyView.licz_hologram = 0;
					MyView.holo_aplha = 255;
					MyView.paint_hologram.setAlpha(MyView.holo_aplha);
					MyView.unload_hologram();
				}

				myView.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_silencer_pistol)
		{

			if (silencer == false)
			{

				if (!laser)
				{

					silencer = true;
					imageView_silencer_pistol.setBackgroundResource(R.drawable.silencer_pistol_on);

					if (!hologram_silencer_byl)
					{
						if (hologram)
						{
							hologram = false;
							MyView.licz_hologram = 0;
							MyView.holo_aplha = 255;
							MyView.paint_hologram.setAlpha(MyView.holo_aplha);
							MyView.unload_hologram();
						}
						// The silencer flag is set first so that prepare_media_pistol_silencer
						// reloads slots 0 to pistol_ammo minus 1 with the silenced shot sound.
						prepare_media_pistol_silencer();
						MyView.prepare_hologram(1);
						hologram = true;
						myView.postInvalidate();
					} else
						myView.postInvalidate();
				}

				else
				{
					Toast toast = Toast.makeText(this, "First you need to remove laser", Toast.LENGTH_SHORT);
					toast.show();
				}

			} else
			{

				imageView_silencer_pistol
						.setBackgroundResource(R.drawable.silencer_pistol_off);
				silencer = false;

				if (hologram)
				{
					hologram = false;
					MyView.licz_hologram = 0;
					MyView.holo_aplha = 255;
					MyView.paint_hologram.setAlpha(MyView.holo_aplha);
					MyView.unload_hologram();
				}
				// After removal the same call reloads those slots with the normal shot sound.
				prepare_media_pistol_silencer();
				myView.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_mp)
		{

			if (laser_mp == false)
			{
				// mp laser and flashlight use holograms 0 and 1; each is marked seen when its
				// switch is tapped.
				laser_mp = true;
				imageView_laser_mp.setBackgroundResource(R.drawable.laser_mp_on);

				if (!hologram_laser_mp_byl)
				{
					if (hologram_mp)
					{
						hologram_mp = false;
						MyView_MP.licz_hologram = 0;
						MyView_MP.holo_aplha = 255;
						MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
						MyView_MP.unload_hologram();
					}
					MyView_MP.prepare_hologram(0);
					hologram_mp = true;
					myView_mp.postInvalidate();
				} else
					myView_mp.postInvalidate();
			} else
			{

				imageView_laser_mp.setBackgroundResource(R.drawable.laser_mp_off);
				laser_mp = false;
				// Unequipping also switches the laser off.
				laser_on_mp = false;

				if (hologram_mp)
				{
					hologram_mp = false;
					MyView_MP.licz_hologram = 0;
					MyView_MP.holo_aplha = 255;
					MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
					MyView_MP.unload_hologram();
				}

				myView_mp.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_latarka_mp)
		{

			if (latarka_mp == false)
			{
				latarka_mp = true;
				imageView_latarka_mp.setBackgroundResource(R.drawable.flashlight_mp_on);
				if (!hologram_latarka_mp_byl)
				{
					if (hologram_mp)
					{
						hologram_mp = false;
						MyView_MP.licz_hologram = 0;
						MyView_MP.holo_aplha = 255;
						MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
						MyView_MP.unload_hologram();
					}
					MyView_MP.prepare_hologram(1);
					hologram_mp = true;
					myView_mp.postInvalidate();
				} else
					myView_mp.postInvalidate();

			} else
			{

				imageView_latarka_mp.setBackgroundResource(R.drawable.flashlight_mp_off);
				latarka_mp = false;
				latarka_on_mp = false;

				if (hologram_mp)
				{
					hologram_mp = false;
					MyView_MP.licz_hologram = 0;
					MyView_MP.holo_aplha = 255;
					MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
					MyView_MP.unload_hologram();
				}

				myView_mp.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_shotgun)
		{

			if (laser_shotgun == false)
			{
				// Shotgun laser and flashlight use holograms 0 and 1, marked seen when their
				// switches are tapped.
				laser_shotgun = true;
				imageView_laser_shotgun.setBackgroundResource(R.drawable.laser_shotgun_on);

				if (!hologram_laser_shotgun_byl)
				{
					if (hologram_shotgun)
					{
						hologram_shotgun = false;
						MyView_SHOTGUN.licz_hologram = 0;
						MyView_SHOTGUN.holo_aplha = 255;
						MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
						MyView_SHOTGUN.unload_hologram();
					}
					MyView_SHOTGUN.prepare_hologram(0);
					hologram_shotgun = true;
					myView_shotgun.postInvalidate();
				} else
					myView_shotgun.postInvalidate();
			} else
			{

				imageView_laser_shotgun
						.setBackgroundResource(R.drawable.laser_shotgun_off);
				laser_shotgun = false;
				laser_on_shotgun = false;

				if (hologram_shotgun)
				{
					hologram_shotgun = false;
					MyView_SHOTGUN.licz_hologram = 0;
					MyView_SHOTGUN.holo_aplha = 255;
					MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
					MyView_SHOTGUN.unload_hologram();
				}

				myView_shotgun.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_latarka_shotgun)
		{

			if (latarka_shotgun == false)
			{
				latarka_shotgun = true;
				imageView_latarka_shotgun
						.setBackgroundResource(R.drawable.flashlight_shotgun_on);
				if (!hologram_latarka_shotgun_byl)
				{
					if (hologram_shotgun)
					{
						hologram_shotgun = false;
						MyView_SHOTGUN.licz_hologram = 0;
						MyView_SHOTGUN.holo_aplha = 255;
						MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
						MyView_SHOTGUN.unload_hologram();
					}
					MyView_SHOTGUN.prepare_hologram(1);
					hologram_shotgun = true;
					myView_shotgun.postInvalidate();
				} else
					myView_shotgun.postInvalidate();

			} else
			{

				imageView_latarka_shotgun
						.setBackgroundResource(R.drawable.flashlight_shotgun_off);
				latarka_shotgun = false;
				latarka_on_shotgun = false;

				if (hologram_shotgun)
				{
					hologram_shotgun = false;
					MyView_SHOTGUN.licz_hologram = 0;
					MyView_SHOTGUN.holo_aplha = 255;
					MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
					MyView_SHOTGUN.unload_hologram();
				}

				myView_shotgun.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_magnum)
		{

			if (laser_magnum == false)
			{
				laser_magnum = true;
				imageView_laser_magnum
						.setBackgroundResource(R.drawable.laser_magnum_on);

				if (!hologram_laser_magnum_byl)
				{
					if (hologram_magnum)
					{
						hologram_magnum = false;
						MyView_MAGNUM.licz_hologram = 0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					// Unlike most accessories, the magnum laser marks its hologram seen at equip
					// time, so it appears only once per activity lifetime.
					hologram_laser_magnum_byl = true;
					MyView_MAGNUM.prepare_hologram(0);
					hologram_magnum = true;
					myView_magnum.postInvalidate();
				} else
					myView_magnum.postInvalidate();
			} else
			{

				imageView_laser_magnum
						.setBackgroundResource(R.drawable.laser_magnum_off);
				// przycisk_laser_x returns to 0 when the laser is removed, matching the off
				// position the switch handler uses.
				MyView_MAGNUM.przycisk_laser_x = 0;
				laser_magnum = false;
				laser_on_magnum = false;

				if (hologram_magnum)
				{
					hologram_magnum = false;
					MyView_MAGNUM.licz_hologram = 0;
					MyView_MAGNUM.holo_aplha = 255;
					MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
					MyView_MAGNUM.unload_hologram();
				}

				myView_magnum.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_scope_magnum)
		{

			if (scope_magnum == false)
			{
				scope_magnum = true;
				imageView_scope_magnum
						.setBackgroundResource(R.drawable.scope_magnum_on);

				if (!hologram_scope_magnum_byl)
				{
					if (hologram_magnum)
					{
						hologram_magnum = false;
						MyView_MAGNUM.licz_hologram = 0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					// The scope hologram is likewise marked seen on its first equip.
					hologram_scope_magnum_byl = true;
					MyView_MAGNUM.prepare_hologram(1);
					hologram_magnum = true;
					myView_magnum.postInvalidate();
				} else
					myView_magnum.postInvalidate();
			} else
			{

				imageView_scope_magnum
						.setBackgroundResource(R.drawable.scope_magnum_off);
				scope_magnum = false;

				if (hologram_magnum)
				{
					hologram_magnum = false;
					MyView_MAGNUM.licz_hologram = 0;
					MyView_MAGNUM.holo_aplha = 255;
					MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
					MyView_MAGNUM.unload_hologram();
				}

				myView_magnum.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_silencer_minigun)
		{
			// On the minigun the silencer button hides a visible hologram; only when none is
			// showing does it show the silencer hologram once.
			if (!hologram_silencer_minigun_byl)
			{
				if (hologram_minigun)
				{
					hologram_minigun = false;
					MyView_MINIGUN.licz_hologram = 0;
					MyView_MINIGUN.holo_aplha = 255;
					MyView_MINIGUN.paint_hologram.setAlpha(MyView_MINIGUN.holo_aplha);
					MyView_MINIGUN.unload_hologram();
				} else
				{
					hologram_silencer_minigun_byl = true;
					MyView_MINIGUN.prepare_hologram(0);
					hologram_minigun = true;
				}
			}

			if (minigun_silencer == false)
			{
				minigun_silencer = true;
				imageView_silencer_minigun
						.setBackgroundResource(R.drawable.silencer_minigun_on);
				// lufa_change tells the minigun view to swap the barrel drawing for the new
				// silencer state.
				MyView_MINIGUN.lufa_change();
			} else
			{

				minigun_silencer = false;
				imageView_silencer_minigun
						.setBackgroundResource(R.drawable.silencer_minigun_off);
				MyView_MINIGUN.lufa_change();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_bagnet_garand)
		{
			// The garand bayonet cannot be changed while a clip is being loaded.
			if (!ladowanie_garand)
			{

				if (garand_bagnet == false)
				{
					// x_bagnet takes the fitted offset bagnet_prze; removal sets it back to 0.
					MyView_GARAND.x_bagnet = MyView_GARAND.bagnet_prze;
					garand_bagnet = true;
					imageView_bagnet_garand
							.setBackgroundResource(R.drawable.bagnet_garand_on);
					if (!hologram_garand_bagnet_byl)
					{
						if (hologram_garand)
						{
							hologram_garand = false;
							MyView_GARAND.licz_hologram = 0;
							MyView_GARAND.holo_aplha = 255;
							MyView_GARAND.paint_hologram.setAlpha(MyView_GARAND.holo_aplha);
							MyView_GARAND.unload_hologram();
						}
						hologram_garand_bagnet_byl = true;
						MyView_GARAND.prepare_hologram(0);
						hologram_garand = true;
						myView_garand.postInvalidate();
					} else
						myView_garand.postInvalidate();
				} else
				{
					MyView_GARAND.x_bagnet = 0f;
					garand_bagnet = false;
					imageView_bagnet_garand
							.setBackgroundResource(R.drawable.bagnet_garand_off);
					if (hologram_garand)
					{
						hologram_garand = false;
						MyView_GARAND.licz_hologram = 0;
						MyView_GARAND.holo_aplha = 255;
						MyView_GARAND.paint_hologram.setAlpha(MyView_GARAND.holo_aplha);
						MyView_GARAND.unload_hologram();
					}
					myView_garand.postInvalidate();
				}

				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == equip_laser_sawed)
		{
			// Sawed accessories cannot change during the loading procedure, since it depends on
			// the barrel count.
			if (!procedura_ladowania_sawed)
			{

				if (sawed_laser == false)
				{
					sawed_laser = true;
					imageView_laser_sawed
							.setBackgroundResource(R.drawable.sawed_laser_on);

					if (!hologram_sawed_laser_byl)
					{
						if (hologram_sawed)
						{
							hologram_sawed = false;
							MyView_SAWED.licz_hologram = 0;
							MyView_SAWED.holo_aplha = 255;
							MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
							MyView_SAWED.unload_hologram();
						}
						hologram_sawed_laser_byl = true;
						MyView_SAWED.prepare_hologram(0);
						hologram_sawed = true;
						myView_sawed.postInvalidate();
					} else
						myView_sawed.postInvalidate();
				} else
				{
					sawed_laser = false;
					sawed_laser_on = false;
					imageView_laser_sawed
							.setBackgroundResource(R.drawable.sawed_laser_off);
					if (hologram_sawed)
					{
						hologram_sawed = false;
						MyView_SAWED.licz_hologram = 0;
						MyView_SAWED.holo_aplha = 255;
						MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
						MyView_SAWED.unload_hologram();
					}
					myView_sawed.postInvalidate();
				}

				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		// The four-barrel accessory changes the maximum from 2 to 4 and rescales the ammo left to
		// match.
		if (v == equip_lufy_sawed)
		{
			if (!procedura_ladowania_sawed)
			{

				if (sawed_lufy4 == false)
				{
					sawed_lufy4 = true;
					imageView_lufy_sawed
							.setBackgroundResource(R.drawable.sawed_lufy_on);

					if (!hologram_sawed_lufy_byl)
					{
						if (hologram_sawed)
						{
							hologram_sawed = false;
							MyView_SAWED.licz_hologram = 0;
							MyView_SAWED.holo_aplha = 255;
							MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
							MyView_SAWED.unload_hologram();
						}
						hologram_sawed_lufy_byl = true;
						MyView_SAWED.prepare_hologram(1);
						hologram_sawed = true;
						sawed_max_ammo = 4;
						// four barrels fire two shells per shot, so the count doubles
						if (sawed_ammo == 2)
						{
							sawed_ammo = 4;
						} else if (sawed_ammo == 1)
							sawed_ammo = 2;
						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
						myView_sawed.postInvalidate();
					} else
					{
						// The same conversion runs when the hologram was already seen, so ammo is
						// right either way.
						sawed_max_ammo = 4;
						if (sawed_ammo == 2)
						{
							sawed_ammo = 4;
						} else if (sawed_ammo == 1)
							sawed_ammo = 2;
						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
						myView_sawed.postInvalidate();
					}
				} else
				{
					sawed_lufy4 = false;
					imageView_lufy_sawed
							.setBackgroundResource(R.drawable.sawed_lufy_off);
					if (hologram_sawed)
					{
						hologram_sawed = false;
						MyView_SAWED.licz_hologram = 0;
						MyView_SAWED.holo_aplha = 255;
						MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
						MyView_SAWED.unload_hologram();
					}

					// With four barrels ammo only takes the values 4, 2 and 0, since each shot
					// uses two; going back to two barrels maps 4 to 2 and 2 to 1, and 0 stays 0.
					sawed_max_ammo = 2;

					if (sawed_ammo == 4)
					{
						sawed_ammo = 2;
					} else if (sawed_ammo == 2)
						sawed_ammo = 1;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					myView_sawed.postInvalidate();
				}

				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == equip_silencer_uzi)
		{
			// On the uzi a visible hologram that is not the stock's is hidden; otherwise the
			// silencer hologram (number 0) is shown once.
			if (!hologram_silencer_uzi_byl)
			{
				if (hologram_uzi && !hologram_uzi_stock)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				} else
				{
					hologram_silencer_uzi_byl = true;
					hologram_uzi_silencer = true;
					MyView_UZI.prepare_hologram(0);
					hologram_uzi = true;
				}
			}

			if (uzi_silencer == false)
			{
				uzi_silencer = true;
				imageView_tlumik_uzi.setBackgroundResource(R.drawable.silencer_uzi_on);
				// The flag is flipped first so prepare_media_uzi_silencer reloads the remaining
				// slots with the matching sound.
				prepare_media_uzi_silencer();
				myView_uzi.postInvalidate();
			} else
			{

				uzi_silencer = false;
				imageView_tlumik_uzi
						.setBackgroundResource(R.drawable.silencer_uzi_off);
				prepare_media_uzi_silencer();
				myView_uzi.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_stock_uzi)
		{

			// The stock button handles holograms the same way, with hologram 1, and hides a
			// visible silencer hologram only when it is not the silencer's own.
			if (!hologram_stock_uzi_byl)
			{
				if (hologram_uzi && !hologram_uzi_silencer)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				} else
				{
					hologram_stock_uzi_byl = true;
					hologram_uzi_stock = true;
					MyView_UZI.prepare_hologram(1);
					hologram_uzi = true;
				}
			}

			if (uzi_stock == false)
			{
				uzi_stock = true;
				imageView_stock_uzi.setBackgroundResource(R.drawable.stock_uzi_on);
				myView_uzi.postInvalidate();
			} else
			{
				uzi_stock = false;
				stock_zlozony_uzi = false;
				imageView_stock_uzi.setBackgroundResource(R.drawable.stock_uzi_off);
				// Removing the stock puts its matrix back at 76.5% of the view width and 27% of
				// its height, plus the top offset.
				MyView_UZI.matrix_dzwignia.reset();
				MyView_UZI.matrix_dzwignia.postTranslate(
						MyView_UZI.width2 * 0.765f, MyView_UZI.height2 * 0.27f
								+ MyView_UZI.odleglosc_od_gory);
				myView_uzi.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		// Menu entry 1 opens the pistol. Its sound pool is rebuilt whenever unloaded, while other
		// weapons rebuild only when they still have ammo.
		if (v == bron1)
		{
			if (pistol_player_unloaded)
				new Thread(new MyRunnable_load_sounds_pistol()).start();
			glox_instrukcja_byla = pref.getBoolean("glox", false);
			// Unlike the other entries, the pistol also requires menu_widac, and every entry
			// requires the curtain to be still.
			if (menu_widac && !kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				// Choosing a weapon hides the menu banner, reloads that screen's images, redraws
				// its counter and resets its view with init.
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_pistol();
				// Refreshing the counter with current ammo keeps the digits right even after a
				// weapon is left half-empty.
				aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);
				MyView.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

		}

		if (v == bron2)
		{
			if (mp_player_unloaded && mp_ammo > 0)
				new Thread(new MyRunnable_load_sounds_mp()).start();
			mp_instrukcja_byla = pref.getBoolean("mp", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_mp();
				aktualizuj_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, mp_ammo, iv_licznik_czerwony_mp, mp_max_ammo, 1);
				MyView_MP.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron3)
		{
			granat_instrukcja_byla = pref.getBoolean("granat", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_granat();
				// The grenade screen's counter shows the fuse time through
				// aktualizuj_licznik_granat instead of an ammo count.
				aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat,
						iv_cyfra_jednosci_granat, granat_time,
						iv_licznik_czerwony_granat, 4);
				MyView_Granat.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron4)
		{

			shotgun_instrukcja_byla = pref.getBoolean("shotgun", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_shotgun();
				// The shotgun counter uses its own update method, which sets the overlay from the
				// shells left rather than from the maximum.
				aktualizuj_licznik_shotgun(iv_cyfra_dziesiatek_shotgun, iv_cyfra_jednosci_shotgun, shotgun_ammo, iv_licznik_czerwony_shotgun, shotgun_ammo_max, 2);
				MyView_SHOTGUN.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron5)
		{
			if (ak_player_unloaded && ak_ammo > 0)
				new Thread(new MyRunnable_load_sounds_ak()).start();
			ak_instrukcja_byla = pref.getBoolean("ak", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_ak();
				aktualizuj_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, ak_ammo, iv_licznik_czerwony_ak, ak_max_ammo, 3);
				MyView_AK.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron6)
		{
			if (magnum_player_unloaded)
				new Thread(new MyRunnable_load_sounds_magnum()).start();
			magnum_instrukcja_byla = pref.getBoolean("magnum", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_magnum();
				aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
				MyView_MAGNUM.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron7)
		{
			if (minigun_player_unloaded && minigun_ammo > 0)
				new Thread(new MyRunnable_load_sounds_minigun()).start();
			minigun_instrukcja_byla = pref.getBoolean("minigun", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_minigun();
				aktualizuj_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, minigun_ammo, iv_licznik_czerwony_minigun, minigun_max_ammo, 6);
				MyView_MINIGUN.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron8)
		{
			garand_instrukcja_byla = pref.getBoolean("garand", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_garand();
				aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);
				MyView_GARAND.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron9)
		{
			sawed_instrukcja_byla = pref.getBoolean("sawed", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_sawed();
				aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
				MyView_SAWED.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron10)
		{
			if (uzi_player_unloaded && uzi_ammo > 0)
				new Thread(new MyRunnable_load_sounds_uzi()).start();
			uzi_instrukcja_byla = pref.getBoolean("uzi", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_uzi();
				aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
				MyView_UZI.init();
				MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		// The last menu entry only shows a toast.
		if (v == bron11)
		{
			Toast toast = Toast.makeText(this, "More Guns in next UPDATE !!!", Toast.LENGTH_SHORT);
			toast.show();
		}

		if (v == layout_tryb_mp)
		{
			// cycles the fire mode 0 -> 1 -> 2 -> 0
			if (tryb == 0)
			{
				tryb = 1;
				// With plus_czas and period_plus at 0, mode 1 waits 50 ticks of 5 ms, one shot per
				// 250 ms, and mode 2 waits 20 ticks of 1 ms, one shot per 20 ms.
				miedzyczas_mp = plus_czas + 50;
				period_mp = period_plus + 5;
				MyView_MP.tryb_change(1);
				myView_mp.postInvalidate();
			}

			else if (tryb == 1)
			{
				tryb = 2;
				miedzyczas_mp = plus_czas + 20;
				period_mp = period_plus + 1;
				MyView_MP.tryb_change(2);
				myView_mp.postInvalidate();
			}

			else if (tryb == 2)
			{
				tryb = 0;
				// Mode 0 leaves miedzyczas_mp unchanged; the trigger starts no timer in mode 0, so
				// it fires single shots.
				period_mp = 5;
				MyView_MP.tryb_change(0);
				myView_mp.postInvalidate();
			}
			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_mp)
		{
			// mp lock toggle; block_change gets the new value for the lever drawing.
			if (block_mp)
			{
				block_mp = false;
				MyView_MP.block_change(block_mp);
				myView_mp.postInvalidate();
			}

			else if (!block_mp)
			{
				block_mp = true;
				MyView_MP.block_change(block_mp);
				myView_mp.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_ak)
		{
			if (block_ak)
			{
				block_ak = false;
				MyView_AK.block_change(block_ak);
				myView_ak.postInvalidate();
			}

			else if (!block_ak)
			{
				block_ak = true;
				MyView_AK.block_change(block_ak);
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_minigun)
		{
			// The minigun control only asks the view to unlock through odblokuj_minigun;
			// block_minigun is not changed here.
			odblokuj_minigun = true;
			myView_minigun.postInvalidate();
			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_uzi)
		{
			// The uzi control likewise only sets odblokuj_uzi for the view.
			odblokuj_uzi = true;
			myView_uzi.postInvalidate();
			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_stock_uzi)
		{
			// The stock folds or unfolds only when fitted; zloz_uzi and rozloz_uzi request the two
			// animations.
			if (uzi_stock)
			{
				if (hologram_uzi)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				}
				if (!stock_zlozony_uzi)
				{
					MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_add);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
					zloz_uzi = true;
					myView_uzi.postInvalidate();
				} else
				{
					rozloz_uzi = true;
					myView_uzi.postInvalidate();
				}
			}
		}

		if (v == layout_tryb_ak)
		{

			if (tryb_ak == 0)
			{
				// AK mode 1 waits 50 ticks of 5 ms between automatic shots; mode 0 waits 30 ticks
				// of 1 ms. The AK trigger starts its timer in both modes.
				tryb_ak = 1;
				miedzyczas_ak = plus_czas_ak + 50;
				period_ak = period_plus_ak + 5;
				MyView_AK.tryb_change(1);
				myView_ak.postInvalidate();
			}

			else if (tryb_ak == 1)
			{
				tryb_ak = 0;
				miedzyczas_ak = plus_czas_ak + 30;
				period_ak = period_plus_ak + 1;
				MyView_AK.tryb_change(0);
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_zwolnienie_mag_ak)
		{

			// The AK magazine release works only on an empty magazine.
			if (ak_ammo == 0)
			{
				odblokuj_mag_ak = true;
				myView_ak.postInvalidate();
				MediaPlayer mp = MediaPlayer.create(this, R.raw.blokada);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			} else
			{
				Toast toast = Toast.makeText(this, "The magazine is not empty", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == layout_granatnik_lufa_ak)
		{
			// Click version of the launcher barrel handling, with the same hologram and in-flight
			// checks as the swipes.
			if (granatnik_ak)
			{
				if (hologram_ak)
				{
					hologram_ak = false;
					hologram_granatnik_ak_byl = true;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				if (!granatnik_granat_leci)
				{
					if (granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku)
					{
						ladowanie_granatnik_ak = true;
						myView_ak.postInvalidate();
					}

					else if (!granatnik_ak_zaladowany)
					{
						lufa_granatnik_ak = true;
						myView_ak.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(this, R.raw.mag_in);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
					}
				} else
				{
					Toast toast = Toast.makeText(this,
							"Wait until the grenade explodes", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_granatnik_spust_ak)
		{
			if (granatnik_ak)
			{
				if (hologram_ak)
				{
					hologram_ak = false;
					hologram_granatnik_ak_byl = true;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				if (granatnik_ak_zaladowany)
				{
					// The explosion count is drawn from 50 to 199, since nextInt(150) gives 0 to
					// 149.
					MyView_AK.granatnik_wybuch_licz = (new Random()).nextInt(150) + 50;
					strzal_granatnik_ak = true;
					// Firing empties the launcher and marks a grenade in flight, which blocks the
					// barrel until the explosion.
					granatnik_ak_zaladowany = false;
					granatnik_ak_w_srodku = false;
					granatnik_granat_leci = true;
					myView_ak.postInvalidate();
					MediaPlayer mp = MediaPlayer.create(this, R.raw.granatnik_strzal);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
				} else
				{
					spust_pusty_granatnik_ak = true;
					myView_ak.postInvalidate();
					MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});

					// An empty, closed launcher gets the hint to swipe down and open it.
					if (!granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku
							&& !hint_granatnik_down_ak)
					{
						hint_granatnik_down_ak = true;
						myView_ak.postInvalidate();
					}
				}
				// After the trigger press, an open barrel gets a hint: swipe down to load when
				// empty, swipe up to close when loaded.
				if (granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku)
				{
					if (!hint_granatnik_down_ak)
					{
						hint_granatnik_down_ak = true;
						myView_ak.postInvalidate();
					}
				} else if (granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku)
				{
					if (!hint_granatnik_up_ak)
					{
						hint_granatnik_up_ak = true;
						myView_ak.postInvalidate();
					}
				}
			}
		}

		if (v == instrukcja_mp)
		{
			final Instrukcja_Dialog_MP insDialog_mp = new Instrukcja_Dialog_MP(
					this);
			final Window dialogWindow2 = insDialog_mp.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Instruction dialogs take 90% of each dimension: 1728 by 972 pixels on a 1920 by 1080
			// display.
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_mp.instrukcja.setImageResource(R.drawable.mp_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_mp.show();
				}

			};
			iv_info_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == granat_instrukcja)
		{
			final Instrukcja_Dialog_Granat insDialog_granat = new Instrukcja_Dialog_Granat(
					this);
			final Window dialogWindow2 = insDialog_granat.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_granat.instrukcja
					.setImageResource(R.drawable.granat_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_granat.show();
				}

			};
			iv_info_granat.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_shotgun)
		{
			final Instrukcja_Dialog_SHOTGUN insDialog_shotgun = new Instrukcja_Dialog_SHOTGUN(
					this);
			final Window dialogWindow2 = insDialog_shotgun.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_shotgun.instrukcja
					.setImageResource(R.drawable.shotgun_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_shotgun.show();
				}

			};
			iv_info_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_ak)
		{
			final Instrukcja_Dialog_AK insDialog_ak = new Instrukcja_Dialog_AK(
					this);
			final Window dialogWindow2 = insDialog_ak.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			// With the launcher fitted the AK instructions show the launcher version.
			if (granatnik_ak == false)
			{
				insDialog_ak.instrukcja.setImageResource(R.drawable.ak_instrukcja);
			} else
			{
				insDialog_ak.instrukcja
						.setImageResource(R.drawable.instrukcja_ak_granatnik);
			}
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_ak.show();
				}

			};
			iv_info_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_magnum)
		{
			final Instrukcja_Dialog_MAGNUM insDialog_magnum = new Instrukcja_Dialog_MAGNUM(
					this);
			final Window dialogWindow2 = insDialog_magnum.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_magnum.instrukcja
					.setImageResource(R.drawable.magnum_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_magnum.show();
				}

			};
			iv_info_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_minigun)
		{
			final Instrukcja_Dialog_MINIGUN insDialog_minigun = new Instrukcja_Dialog_MINIGUN(
					this);
			final Window dialogWindow2 = insDialog_minigun.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_minigun.instrukcja
					.setImageResource(R.drawable.minigun_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_minigun.show();
				}

			};
			iv_info_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_garand)
		{
			final Instrukcja_Dialog_GARAND insDialog_garand = new Instrukcja_Dialog_GARAND(
					this);
			final Window dialogWindow2 = insDialog_garand.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_garand.instrukcja
					.setImageResource(R.drawable.garand_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_garand.show();
				}

			};
			iv_info_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_sawed)
		{
			final Instrukcja_Dialog_SAWED insDialog_sawed = new Instrukcja_Dialog_SAWED(
					this);
			final Window dialogWindow2 = insDialog_sawed.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_sawed.instrukcja
					.setImageResource(R.drawable.sawed_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_sawed.show();
				}

			};
			iv_info_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_uzi)
		{
			final Instrukcja_Dialog_UZI insDialog_uzi = new Instrukcja_Dialog_UZI(
					this);
			final Window dialogWindow2 = insDialog_uzi.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_uzi.instrukcja
					.setImageResource(R.drawable.uzi_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_uzi.show();
				}

			};
			iv_info_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == back_mp)
		{
			// The weapon back buttons all repeat the pistol back sequence with their own button
			// view.
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == granat_back)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_granat.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_shotgun)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_ak)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_magnum)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_minigun)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_garand)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_sawed)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_uzi)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == layout_laser_mp)
		{
			// Tapping the mp laser switch marks its hologram seen before toggling.
			if (hologram_mp)
			{
				hologram_mp = false;
				hologram_laser_mp_byl = true;
				MyView_MP.licz_hologram = 0;
				MyView_MP.holo_aplha = 255;
				MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
				MyView_MP.unload_hologram();
			}
			if (laser_mp)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_mp == false)
				{
					laser_on_mp = true;

					myView_mp.postInvalidate();

				} else
				{
					laser_on_mp = false;

					myView_mp.postInvalidate();
				}
			}

		}

		if (v == layout_latarka_mp)
		{
			// The flashlight switch follows the same steps as the laser switch.
			if (hologram_mp)
			{
				hologram_mp = false;
				hologram_latarka_mp_byl = true;
				MyView_MP.licz_hologram = 0;
				MyView_MP.holo_aplha = 255;
				MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
				MyView_MP.unload_hologram();
			}
			if (latarka_mp)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (latarka_on_mp == false)
				{
					latarka_on_mp = true;

					myView_mp.postInvalidate();

				} else
				{
					latarka_on_mp = false;

					myView_mp.postInvalidate();
				}

			}
		}

		if (v == layout_laser_ak)
		{
			if (hologram_ak)
			{
				hologram_ak = false;
				hologram_laser_ak_byl = true;
				MyView_AK.licz_hologram = 0;
				MyView_AK.holo_aplha = 255;
				MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
				MyView_AK.unload_hologram();
			}
			if (laser_ak == true)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_ak == false)
				{
					laser_on_ak = true;
					myView_ak.postInvalidate();

				} else
				{
					laser_on_ak = false;
					myView_ak.postInvalidate();

				}

			}

		}

		if (v == layout_laser_magnum)
		{
			if (hologram_magnum)
			{
				hologram_magnum = false;
				hologram_laser_magnum_byl = true;
				MyView_MAGNUM.licz_hologram = 0;
				MyView_MAGNUM.holo_aplha = 255;
				MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
				MyView_MAGNUM.unload_hologram();
			}
			if (laser_magnum == true)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_magnum == false)
				{
					laser_on_magnum = true;
					// On the magnum the laser switch also moves its button drawing by
					// przycisk_laser_dist while on.
					MyView_MAGNUM.przycisk_laser_x = MyView_MAGNUM.przycisk_laser_dist;
					myView_magnum.postInvalidate();

				} else
				{
					laser_on_magnum = false;
					MyView_MAGNUM.przycisk_laser_x = 0;
					myView_magnum.postInvalidate();

				}
			}

		}

		if (v == layout_dzwignia_granat)
		{
			if (!dzwignia_podniesiona)
			{
				dzwignia_granat = true;
				myView_granat.postInvalidate();
				// The fuse countdown works on granat_time2, so the configured time stays intact
				// for the next throw.
				granat_time2 = granat_time;

				MediaPlayer mp = MediaPlayer.create(this, R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				// the lever stays up only once the pin is out
				if (!zawleczka_siedzi)
				{
					dzwignia_podniesiona = true;
				}

				// With the pin still in, the first click shows a one-time pin hint instead.
				if (zawleczka_siedzi && !dzwignia_podniesiona)
				{
					if (!hint_pin_granat)
					{
						hint_pin_granat = true;
						myView_granat.postInvalidate();
						Toast toast = Toast.makeText(this, "Swipe left to remove pin.", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			}
		}

		if (v == layout_reset_granat)
		{
			// Reset works only after an explosion and restores the lever, pin, explosion stage and
			// fade values before redrawing.
			if (powybuchu)
			{
				MyView_Granat.matrix_dzwignia.reset();
				// The lever matrix goes back to 34.16666% of the width and 15.5% of the height,
				// plus the top offset.
				MyView_Granat.matrix_dzwignia.postTranslate(
						MyView_Granat.width2 * 0.3416666f,
						MyView_Granat.height2 * 0.155f + MyView_Granat.odleglosc_od_gory);
				MyView_Granat.dzwignia_v = 0;
				zawleczka_siedzi = true;
				dzwignia_podniesiona = false;
				MyView_Granat.zawleczka_x = MyView_Granat.pozycja_zawleczki;
				MyView_Granat.etap_wybuchu = 0;
				wybuch_granat = false;
				MyView_Granat.ogien_aplha = 50;
				MyView_Granat.biel_alpha = 0;
				aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, granat_time, iv_licznik_czerwony_granat, 4);
				myView_granat.postInvalidate();
				powybuchu = false;
				// The grenade reset uses its own interstitial threshold and counter, checked
				// before the increment.
				showInterstitial_reload();
				licznik_inter_reload++;
				requestNewInterstitial();

			} else if (zawleczka_siedzi && !dzwignia_podniesiona)
			{
				if (!hint_pin_granat)
				{
					hint_pin_granat = true;
					myView_granat.postInvalidate();
					Toast toast = Toast.makeText(this, "Swipe left to remove pin.", Toast.LENGTH_SHORT);
					toast.show();
				}
			} else if (!zawleczka_siedzi && !dzwignia_podniesiona)
			{
				if (!hint_lever_granat)
				{
					hint_lever_granat = true;
					myView_granat.postInvalidate();
					Toast toast = Toast.makeText(this, "Click on the lever to raise it", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_spust_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			// The shotgun fires only when not mid-shot and ready; each shot clears
			// przeladowany_shotgun, so every shot needs a pump.
			if (!strzal_blok_shotgun)
			{
				if (przeladowany_shotgun)
				{

					if (shotgun_ammo > 0)
					{
						// Each shot starts its own MyRunnable_strzal_shotgun thread.
						new Thread(new MyRunnable_strzal_shotgun()).start();

						shotgun_ammo--;
						strzal_shotgun = true;
						strzal_blok_shotgun = true;
						przeladowany_shotgun = false;

						MediaPlayer mp = MediaPlayer.create(this, R.raw.shotgun);
						mp.start();

						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						aktualizuj_licznik_shotgun(iv_cyfra_dziesiatek_shotgun, iv_cyfra_jednosci_shotgun, shotgun_ammo, iv_licznik_czerwony_shotgun, shotgun_ammo_max, 2);
					}

					else
					{
						MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						spust_pusty_shotgun = true;
						myView_shotgun.postInvalidate();

					}
				}

				else
				{
					MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
					spust_pusty_shotgun = true;
					myView_shotgun.postInvalidate();
					// The hint follows the pump stage: first eject the shell, then chamber one, or
					// load shells when none are left.
					if (!przeladowuje_shotgun_faza1)
					{
						if (!hint_pump1_shotgun)
						{
							hint_pump1_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe right on fore-end to remove empty shell.", Toast.LENGTH_SHORT);
							toast.show();
						}
					} else if (!przeladowuje_shotgun_faza2 && przeladowuje_shotgun_faza1 && shotgun_ammo > 0)
					{
						if (!hint_pump2_shotgun)
						{
							hint_pump2_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe left on fore-end to load shell.", Toast.LENGTH_SHORT);
							toast.show();
						}
					} else if (!przeladowuje_shotgun_faza2 && przeladowuje_shotgun_faza1 && shotgun_ammo == 0)
					{
						if (!hint_mag_shotgun)
						{
							hint_mag_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe up on the shell to load shotgun.", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				}
			}
		}

		if (v == layout_laser_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				hologram_laser_shotgun_byl = true;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			if (laser_shotgun)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				if (laser_on_shotgun == false)
				{
					laser_on_shotgun = true;

					myView_shotgun.postInvalidate();

				} else
				{
					laser_on_shotgun = false;

					myView_shotgun.postInvalidate();
				}
			}

		}

		if (v == layout_latarka_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				hologram_latarka_shotgun_byl = true;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			if (latarka_shotgun)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				if (latarka_on_shotgun == false)
				{
					latarka_on_shotgun = true;

					myView_shotgun.postInvalidate();

				} else
				{
					latarka_on_shotgun = false;

					myView_shotgun.postInvalidate();
				}

			}
		}

		if (v == layout_spust_magnum)
		{
			if (hologram_magnum)
			{
				hologram_magnum = false;
				MyView_MAGNUM.licz_hologram = 0;
				MyView_MAGNUM.holo_aplha = 255;
				MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
				MyView_MAGNUM.unload_hologram();
			}
			// The magnum fires only with the cylinder closed, the hammer cocked and a round left.
			if (!bebenek_otwarty_magnum)
			{
				if (przeladowany_magnum)
				{
					if (magnum_ammo > 0)
					{
						if (!strzal_blok_magnum)
						{
							magnum_ammo--;
							strzal_blok_magnum = true;
							strzal_magnum = true;
							myView_magnum.postInvalidate();
							try
							{
								// The slot played is the ammo left after the decrement, as with
								// the other pools.
								media_magnum[magnum_ammo].start();
							} catch (Exception e)
							{
							}
							aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
						}
					} else
					{
						if (!spust_pusty_magnum)
						{
							spust_pusty_magnum = true;
							myView_magnum.postInvalidate();
							MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

						}
					}
				} else
				{
					// An uncocked revolver hints at the hammer when rounds remain and at the
					// cylinder release when empty.
					if (magnum_ammo > 0)
					{
						if (!hint_reload_magnum)
						{
							hint_reload_magnum = true;
							myView_magnum.postInvalidate();
						}
						Toast toast = Toast.makeText(this, "At first reload the revolver by pulling the hammer down", Toast.LENGTH_SHORT);
						toast.show();
					} else
					{
						if (!hint_mag_block_magnum)
						{
							hint_mag_block_magnum = true;
							myView_magnum.postInvalidate();
						}
						Toast toast = Toast.makeText(this, "Click on cylinder release.", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			} else
			{
				// With the cylinder open, the hint follows the loading stage: eject the casings,
				// load the rounds, or close the cylinder.
				if (bebenek_otwarty_magnum && !bebenek_pusty_magnum
						&& magnum_ammo == 0)
				{
					if (!hint_remove_magnum)
					{
						hint_remove_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "To remove empty bullet shells, swipe right on ejector.", Toast.LENGTH_SHORT);
					toast.show();
				} else if (bebenek_otwarty_magnum && bebenek_pusty_magnum
						&& magnum_ammo == 0)
				{
					if (!hint_mag_left_magnum)
					{
						hint_mag_left_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "Swipe left on loader to load revolver.", Toast.LENGTH_SHORT);
					toast.show();
				}

				if (bebenek_otwarty_magnum && !bebenek_pusty_magnum && magnum_ammo > 0)
				{
					if (!hint_mag_up_magnum)
					{
						hint_mag_up_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "Swipe up on cylinder to close it.", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_zwolnienie_mag_magnum)
		{
			if (!bebenek_otwarty_magnum)
			{
				// Opening the cylinder clears the cocked state and sets the hammer back to zero
				// angle at its resting position.
				przeladowany_magnum = false;
				MyView_MAGNUM.zamek_kat = 0;
				MyView_MAGNUM.matrix_zamek.reset();
				MyView_MAGNUM.matrix_zamek.postTranslate(
						MyView_MAGNUM.width2 * 0.7433333f,
						MyView_MAGNUM.height2 * 0.2775f + MyView_MAGNUM.odleglosc_od_gory);
				// odblokuj_mag_magnum asks the view to swing the cylinder open.
				odblokuj_mag_magnum = true;
				myView_magnum.postInvalidate();

				MediaPlayer mp = MediaPlayer.create(this, R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				// info_ejector is an instance field, never cleared here, so this toast appears once
				// per activity instance, not once per visit.
				if (!info_ejector)
				{
					Toast toast = Toast.makeText(this, "To remove empty bullet shells, swipe right on ejector !", Toast.LENGTH_SHORT);
					toast.show();
					info_ejector = true;
				}
			}
		}

		if (v == layout_spust_garand)
		{
			if (!garand_bagnet)
			{

				// The garand fires only without the bayonet, when not mid-shot, when ready and
				// with rounds.
				if (!strzal_blok_garand)
				{
					if (przeladowany_garand)
					{
						if (garand_ammo > 0)
						{
							strzal_blok_garand = true;
							strzal_garand = true;
							myView_garand.postInvalidate();

							garand_ammo--;

							MediaPlayer mp = MediaPlayer.create(this, R.raw.garand);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});
							aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);
						}

						else
						{
							if (!spust_pusty_garand)
							{
								spust_pusty_garand = true;
								myView_garand.postInvalidate();
								MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener()
								{
									public void onCompletion(MediaPlayer mp)
									{
										mp.reset();
										mp.release();
									}
								});

							}
						}
					}

					else if (!ladowanie_garand)
					{
						if (!spust_pusty_garand)
						{
							spust_pusty_garand = true;
							myView_garand.postInvalidate();

							MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

						}
						if (!hint_pump1_garand)
						{
							hint_pump1_garand = true;
							myView_garand.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe right on operating rod to reload", Toast.LENGTH_SHORT);
							toast.show();
						}
					}

					else
					{
						if (!spust_pusty_garand)
						{
							spust_pusty_garand = true;
							myView_garand.postInvalidate();
							MediaPlayer mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});
						}
						// During loading the hint depends on the step reached: swipe left to
						// finish, or finish the clip steps first.
						if (!procedura_ladowania1_garand && !procedura_ladowania2_garand)
						{
							if (!hint_pump2_garand)
							{
								hint_pump2_garand = true;
								myView_garand.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe left on operating rod to reload", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (procedura_ladowania1_garand && !procedura_ladowania2_garand)
						{
							if (!hint_mag_garand)
							{
								hint_mag_garand = true;
								myView_garand.postInvalidate();
							}
							Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
							toast.show();
						} else if (!procedura_ladowania1_garand && procedura_ladowania2_garand)
						{
							if (!hint_mag_garand)
							{
								hint_mag_garand = true;
								myView_garand.postInvalidate();
							}
							Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				}
			}

			else
			{
				Toast toast = Toast.makeText(this, "First remove the bayonet", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		// The second garand trigger area only warns when the bayonet is fitted.
		if (v == layout_spust2_garand)
		{
			if (garand_bagnet)
			{
				Toast toast = Toast.makeText(this, "First remove the bayonet", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == layout_spust_sawed)
		{
			if (!strzal_blok_sawed)
			{
				if (przeladowany_sawed)
				{
					if (sawed_ammo > 0)
					{

						strzal_blok_sawed = true;
						strzal_sawed = true;
						myView_sawed.postInvalidate();

						MediaPlayer mp;
						if (!sawed_lufy4)
						{
							mp = MediaPlayer.create(this, R.raw.sawed);
						} else
						{
							mp = MediaPlayer.create(this, R.raw.sawed2);
						}
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						// With four barrels each shot uses two rounds and plays the double-shot
						// sound.
						if (!sawed_lufy4)
						{
							sawed_ammo--;
						} else
						{
							sawed_ammo -= 2;
						}

						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);

					}

					else
					{
						if (!spust_pusty_sawed)
						{
							spust_pusty_sawed = true;
							myView_sawed.postInvalidate();
							MediaPlayer mp;
							// In this branch przeladowany_sawed is already true, so gun_select is
							// the sound played.
							if (przeladowany_sawed)
								mp = MediaPlayer.create(this, R.raw.gun_select);
							else
								mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

							// cyk_licz alternates between 0 and 1 on each empty trigger press.
							MyView_SAWED.cyk_licz++;
							if (MyView_SAWED.cyk_licz > 1)
								MyView_SAWED.cyk_licz = 0;
						}
					}
				} else
				{
					if (!spust_pusty_sawed)
					{
						spust_pusty_sawed = true;
						myView_sawed.postInvalidate();
						MediaPlayer mp;
						if (przeladowany_sawed)
							mp = MediaPlayer.create(this, R.raw.gun_select);
						else
							mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						MyView_SAWED.cyk_licz++;
						if (MyView_SAWED.cyk_licz > 1)
							MyView_SAWED.cyk_licz = 0;
					}

					// The hint follows the reload stage: cock when full, open when empty, then
					// close or load once open.
					if (!procedura_ladowania_sawed)
					{
						if (sawed_ammo == sawed_max_ammo)
						{
							if (!hint_zamek_sawed)
							{
								hint_zamek_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe down on hammer to reload", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (sawed_ammo == 0)
						{
							if (!hint_lufa_up_sawed)
							{
								hint_lufa_up_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe up on barrel to open it", Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					} else
					{
						if (!lufy_puste_sawed)
						{
							if (!hint_lufa_down_sawed)
							{
								hint_lufa_down_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe down on barrel to close it", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else
						{
							if (!hint_load_sawed)
							{
								hint_load_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe left on shotgun shells to load", Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					}
				}
			}
		}

		if (v == layout_laser_sawed)
		{
			if (hologram_sawed)
			{
				hologram_sawed = false;
				hologram_sawed_laser_byl = true;
				MyView_SAWED.licz_hologram = 0;
				MyView_SAWED.holo_aplha = 255;
				MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
				MyView_SAWED.unload_hologram();
			}
			if (sawed_laser == true)
			{
				MediaPlayer mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (sawed_laser_on == false)
				{
					sawed_laser_on = true;
					myView_sawed.postInvalidate();

				} else
				{
					sawed_laser_on = false;
					myView_sawed.postInvalidate();
				}
			}
		}
	}

		/**
		 * Called after every curtain close and grenade reset, so a new interstitial is requested
		 * each time.
		 */
		static void requestNewInterstitial() {
			loadAd();
		}
		public static void loadAd() {
			Bundle extras = new Bundle();
			// Non-personalised requests add the "npa" network extra.
			if (mShowNonPersonalizedAdRequests) {
				extras.putString("npa", "1");
			}
			AdRequest adRequest =
					new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			// Loads with mainActivity as the context, so onCreate must have run.
			InterstitialAd.load(
					mainActivity,
					"ca-app-pub-0000000000000000/0000000000",
					adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							// The loaded ad is stored for showInterstitial; its callback clears
							// the field on dismissal or show failure, so the same ad is never
							// shown twice.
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
							// A failed load leaves no ad, so a threshold that arrives now is
							// passed without a show.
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
			// On press, a trigger fires one shot at once and the automatic weapons start their
			// timers; on release or cancel the timers stop.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				{				
				if(v==layout_spust_mp) {
					
					// Any trigger press dismisses that weapon's hologram first.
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
								
																
								// Decrement first, then play the slot for the ammo left, as on the
								// pistol.
								--mp_ammo;
								
								strzal_mp=true;
								strzal_blok_mp=true;
								try
									{media_mp[mp_ammo].start();}
								catch(Exception e)
									{
									}
								myView_mp.postInvalidate(); // na bocznym tasmociagu
								// Only modes 1 and 2 start repeat fire, so mode 0 gives one shot
								// per press.
								if(tryb!=0)
									startCounting(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								// The mp starts a casing thread on every shot and sets
								// luska_leci_mp after starting it.
								new Thread(new MyRunnable_luska_mp()).start();
								luska_leci_mp=true;
								// luskowy runnable					
								MyView_MP_luska.luska = new Luska_MP(MyView_MP.wi,MyView_MP.he,MyView_MP.luska_wi,MyView_MP.luska_he,MyView_MP.odleglosc_od_gory,this);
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
									MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pusty);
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
							
							// A press on an mp that is not ready picks its hint from the ammo
							// left, as on the pistol.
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
								// The AK does not fire while the launcher barrel is open.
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
								
								// The AK timer starts in both fire modes; only the tick count and
								// period differ.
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
									MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pusty);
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
								// licz_cyk_minigun is reset so a new press can again play one
								// spin-down or empty sound.
								licz_cyk_minigun=0;
								
								MyView_MINIGUN.x = 0;									
								MyView_MINIGUN.ogien_aplha=255;															
								
								// The view's delay values are set to twice szybkosc_dzialania on
								// each press.
								MyView_MINIGUN.opoznienie=MyView_MINIGUN.szybkosc_dzialania*2; // numer linijki czyli ziarenka animacji
								MyView_MINIGUN.opoznienie_all=MyView_MINIGUN.szybkosc_dzialania*2;
								MyView_MINIGUN.obroty=0; // obroty wewnetrznych lufek
								MyView_MINIGUN.obroty_tyl=8;
								strzal_minigun=true;
								strzal_blok_minigun=true;
								
								// Rounds are spent only once the barrels are spinning
								// (rozkrecony_minigun); before that a press only plays the spin-up
								// sound.
								if(rozkrecony_minigun)
									{
									// -- dopiero tu zmniejszaj
									--minigun_ammo;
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
									MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.minigun_on);						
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
								
								// The minigun timer starts on every valid press, spinning or not.
								startCounting_minigun(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								
								} // jesli ma amunicje
								} // if przeladowany
							else { //////pusty magazynek
								if(!spust_pusty_minigun)
									{
									spust_pusty_minigun=true;
									myView_minigun.postInvalidate();
								
									{
									MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pusty);						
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
								// An unready minigun hints at the magazine when empty and at the
								// bolt otherwise.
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
						MyView_UZI.unload_hologram();
						}
					
					if(!block_uzi) // odblokowany?
						{
							if(przeladowany_uzi) // przeladowany?
								{
							// jesli odblokowany i przeladowany	
							if(!strzal_blok_uzi && uzi_ammo>0) // jesli nie jest w trakcie jesli ma amunicje
								{
								// The uzi resets licz_cyk_uzi on each shot, so the next empty
								// trigger plays its click again.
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
								
								// The uzi timer starts on every shot.
								startCounting_uzi(); // czekanie z kolejnym strzalem do prawidlowego miedzyczasu
								
								} // jesli ma amunicje
								} // if przeladowany
							else { //////pusty magazynek
								if(!spust_pusty_uzi)
									{
									spust_pusty_uzi=true;
									myView_uzi.postInvalidate();
								
									{
									MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pusty);						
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
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				
				if(v==layout_spust_mp)
				{
					// Only modes 1 and 2 started a timer, so only they cancel one and reset the
					// tick counters.
					if(tryb!=0)
						{
						if(timer!=null)timer.cancel(); // timer reset
						klik=0; // zeby zarazic sprawdzanie w timerze jak puscisz
						czas=miedzyczas_mp;
						counter=0;counter2=0;
						}
							
					licz_cyk_mp=0;
					// spust_pusc_mp asks the view to draw the trigger released.
					spust_pusc_mp=true;					
					myView_mp.postInvalidate();
				}
				if(v==layout_spust_ak)
				{
					// AK release always cancels its timer and resets the counters, because every
					// AK press starts one.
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
					// The minigun shows the released trigger while it has ammo or while it is
					// empty and not spinning.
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
					// A spinning minigun with ammo plays its spin-down sound on release.
					if(rozkrecony_minigun && minigun_ammo>0)
						{
						MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.minigun_off);						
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
					// Uzi release cancels its timer and resets its counters.
					if(timer4!=null)timer4.cancel();
					klik_uzi=0;
					czas_uzi=miedzyczas_uzi;
					counter_uzi=0;counter2_uzi=0;
					licz_cyk_uzi=0;
					spust_pusc_uzi=true;					
					myView_uzi.postInvalidate();
				}
				
			}
		// Consuming the event is needed for this listener to receive the ACTION_UP or ACTION_CANCEL
		// of the same gesture, either of which ends automatic fire.
		return true;
		}
    
    /**
     * Creates a new Timer on each press; the touch-up handler cancels it.
     */
    private void startCounting() {

    	timer = new Timer();
    	task = new TimerTask() {

	    	public void run() {
		    	updateCounter();
	    	}

    	};

    	// With zero delay the first tick runs at once, and then one tick every period_mp
    	// milliseconds.
    	timer.scheduleAtFixedRate(task, 0, period_mp);
    }
    
    /**
     * Timer ticks run on a Timer thread; runOnUiThread moves the work to the UI thread, where the
     * views and counters are changed.
     */
    private void updateCounter() {

    	runOnUiThread(new Runnable() {

	    	public void run() {
	    		
	    		counter++;
	    		counter2++;
	    		// A shot is attempted every miedzyczas_mp ticks. If strzal_blok_mp is still set
	    		// the attempt is skipped and the count restarts; with miedzyczas_mp at 50 and a 5
	    		// ms period that means 250 ms at best between shots.
	    		if (counter2>=miedzyczas_mp) {
	    			if (przeladowany_mp) {
	    		if (strzal_blok_mp || mp_ammo<=0) { } else{
		    		MyView_MP.x = 0;
		    		MyView_MP.ogien_aplha = 255;
		    		mp_ammo = mp_ammo - 1;
		    		strzal_mp = true; //uruchamiamy animacje strzalu
		    		strzal_blok_mp = true;
		    		czas = miedzyczas_mp;
		    		// Ammo is decremented first, so the slot played matches the round just fired.
		    		media_mp[mp_ammo].start();
		    		myView_mp.postInvalidate();
		    		if (!luska_leci_mp) {
		    		Thread thread2 = new Thread(new MyRunnable_luska_mp());
		    		thread2.start();
		    		luska_leci_mp = true;
		    		}
		    		//W MOMENCIE STRZALU POJAWIA SIE LUSKA
		    		MyView_MP_luska.luska = new Luska_MP(MyView_MP.wi, MyView_MP.he, MyView_MP.luska_wi, MyView_MP.luska_he, MyView_MP.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
		    		MyView_MP_luska.luski.add(MyView_MP_luska.luska);
		    		aktualizuj_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, mp_ammo, iv_licznik_czerwony_mp, mp_max_ammo, 1);
	    		}} else { if (licz_cyk_mp<1) {if (!spust_pusty_mp) { spust_pusty_mp = true; 
	    		myView_mp.postInvalidate();
	    		 MediaPlayer pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
			    	 pustytak.start();
			    	 pustytak.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
							@Override
							public void onCompletion(MediaPlayer pustytak) { 
								pustytak.reset(); 
								pustytak.release(); 
							} 
							});licz_cyk_mp++; } } 
	    		} counter2 = 0;} 
	    		
	    	}

    	});

    }
    
    private void startCounting_ak() {

    	timer2 = new Timer();
    	task2 = new TimerTask() {

	    	public void run() {
		    	updateCounter_ak();
	    	}

    	};

    	timer2.scheduleAtFixedRate(task2, 0, period_ak);
    }
    
    /**
     * AK version of the tick: a shot every miedzyczas_ak ticks while ready, unblocked and loaded,
     * otherwise one empty click per hold.
     */
    private void updateCounter_ak() {

    	runOnUiThread(new Runnable() {

	    	public void run() {
	    		
	    		counter_ak++;
	    		counter2_ak++;
	    		if (counter2_ak>=miedzyczas_ak) {
	    			if (przeladowany_ak) {
	    		if (strzal_blok_ak || ak_ammo<=0) { } else{
		    		MyView_AK.x = 0;
		    		MyView_AK.ogien_aplha = 255;
		    		ak_ammo = ak_ammo - 1;
		    		strzal_ak = true; //uruchamiamy animacje strzalu
		    		strzal_blok_ak = true;
		    		czas_ak = miedzyczas_ak;
		    		media_ak[ak_ammo].start();
		    		myView_ak.postInvalidate();
		    		if (!luska_leci_ak) {
		    		Thread thread2 = new Thread(new MyRunnable_luska_ak());
		    		thread2.start();
		    		luska_leci_ak = true;
		    		}
		    		//W MOMENCIE STRZALU POJAWIA SIE LUSKA
		    		MyView_AK_luska.luska = new Luska_AK(MyView_AK.wi, MyView_AK.he, MyView_AK.luska_wi, MyView_AK.luska_he, MyView_AK.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
		    		MyView_AK_luska.luski.add(MyView_AK_luska.luska);
		    		aktualizuj_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, ak_ammo, iv_licznik_czerwony_ak, ak_max_ammo, 3);
	    		}} else { 
	    			if (licz_cyk_ak<1) {if (!spust_pusty_ak) { spust_pusty_ak = true; 
		    		myView_ak.postInvalidate();
		    		 MediaPlayer pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
				    	 pustytak.start();
				    	 pustytak.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
								@Override
								public void onCompletion(MediaPlayer pustytak) { 
									pustytak.reset(); 
									pustytak.release(); 
								} 
								});licz_cyk_ak++; } } 
	    		} counter2_ak = 0;} 
	    		
	    	}

    	});

    }
    
    private void startCounting_minigun() {

    	timer3 = new Timer();
    	task3 = new TimerTask() {

	    	public void run() {
		    	updateCounter_minigun();
	    	}

    	};

    	timer3.scheduleAtFixedRate(task3, 0, period_minigun);
    }
    
    /**
     * Minigun version: the flash and block flags are set on each attempt, but ammo, sound and
     * casing only when the barrels are spinning.
     */
    private void updateCounter_minigun() {

    	runOnUiThread(new Runnable() {

	    	public void run() {
	    		
	    		counter_minigun++;
	    		counter2_minigun++;
	    		if (counter2_minigun>=miedzyczas_minigun) {
	    			if (przeladowany_minigun) {
	    		if (strzal_blok_minigun || minigun_ammo<=0) { } else{
		    		MyView_MINIGUN.x = 0;
		    		MyView_MINIGUN.ogien_aplha = 255;
		    		strzal_minigun = true; //uruchamiamy animacje strzalu
		    		strzal_blok_minigun = true;
		    		czas_minigun = miedzyczas_minigun;
		    		if (rozkrecony_minigun) {
		    		minigun_ammo = minigun_ammo - 1;
		    		media_minigun[minigun_ammo].start();
		    		if (!luska_leci_minigun) {
		    		Thread thread2 = new Thread(new MyRunnable_luska_minigun());
		    		thread2.start();
		    		luska_leci_minigun = true;
		    		}
		    		//W MOMENCIE STRZALU POJAWIA SIE LUSKA
		    		MyView_MINIGUN_luska.luska = new Luska_MINIGUN(MyView_MINIGUN.wi, MyView_MINIGUN.he, MyView_MINIGUN.luska_wi, MyView_MINIGUN.luska_he, MyView_MINIGUN.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
		    		MyView_MINIGUN_luska.luski.add(MyView_MINIGUN_luska.luska); 
		    		aktualizuj_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, minigun_ammo, iv_licznik_czerwony_minigun, minigun_max_ammo, 6);
		    		myView_minigun.postInvalidate(); }
	    		}} else { 
	    			// When not ready, the minigun plays the spin-down sound once per hold instead
	    			// of a click.
	    			if (licz_cyk_minigun<1) {
		    		MediaPlayer mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.minigun_off);
			    	 mp.start();
			    	 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
							@Override
							public void onCompletion(MediaPlayer mp) { 
								mp.reset(); 
								mp.release(); 
							} 
							});licz_cyk_minigun++; } 
	    		} counter2_minigun = 0;} 
	    		
	    	}

    	});

    }
    
    private void startCounting_uzi() {

    	timer4 = new Timer();
    	task4 = new TimerTask() {

	    	public void run() {
		    	updateCounter_uzi();
	    	}

    	};

    	timer4.scheduleAtFixedRate(task4, 0, period_uzi);
    }
    
    /**
     * Uzi version: a shot every miedzyczas_uzi ticks, with the sound guarded by a catch like the
     * trigger handler.
     */
    private void updateCounter_uzi() {

    	runOnUiThread(new Runnable() {

	    	public void run() {
	    		
	    		counter_uzi++;
	    		counter2_uzi++;
	    		if (counter2_uzi>=miedzyczas_uzi) {
	    			if (przeladowany_uzi) {
	    		if (strzal_blok_uzi || uzi_ammo<=0) { } else{
		    		MyView_UZI.x = 0;
		    		MyView_UZI.ogien_aplha = 255;
		    		strzal_uzi = true; //uruchamiamy animacje strzalu
		    		strzal_blok_uzi = true;
		    		czas_uzi = miedzyczas_uzi;
		    		uzi_ammo = uzi_ammo - 1;
		    		try {
		    			media_uzi[uzi_ammo].start();
		    		} catch(Exception e) { }
		    		if (!luska_leci_uzi) {
		    		Thread thread2 = new Thread(new MyRunnable_luska_uzi());
		    		luska_leci_uzi = true;
		    		thread2.start();
		    		}
		    		//W MOMENCIE STRZALU POJAWIA SIE LUSKA
		    		MyView_UZI_luska.luska = new Luska_UZI(MyView_UZI.wi, MyView_UZI.he, MyView_UZI.luska_wi, MyView_UZI.luska_he, MyView_UZI.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
		    		MyView_UZI_luska.luski.add(MyView_UZI_luska.luska); 
		    		aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
		    		myView_uzi.postInvalidate();
	    		}} else {  if (licz_cyk_uzi<1) {
	    			 MediaPlayer pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
			    	 pustytak.start();
			    	 pustytak.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
							@Override
							public void onCompletion(MediaPlayer pustytak) { 
								pustytak.reset(); 
								pustytak.release(); 
							} 
							});licz_cyk_uzi++; }
	    		} counter2_uzi = 0;} 
	    		
	    	}

    	});

    }
    
    /**
     * Builds the mp pool. A full or empty magazine prepares every slot up to the maximum; a
     * part-filled one prepares only the slots still to be fired. With max 25 and 10 left, slots 0
     * to 9 are built; with 0 left all 25 are built for the refill.
     */
    static void prepare_media_mp(){
    	int loop = mp_max_ammo;
    	if (mp_ammo != mp_max_ammo && mp_ammo>0 ) { loop = mp_ammo; }
    	for (int d=0; d<loop; d++) {
    	// Any existing player in a slot is released before it is replaced.
    	if (media_mp[d] != null) media_mp[d].release();
    	media_mp[d] = MediaPlayer.create(context, R.raw.mp5_i_luska);
    	// Each player releases itself once its sound ends, so each slot plays once until it is
    	// prepared again.
    	media_mp[d].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_mp) { 
				media_mp.reset(); 
				media_mp.release(); 
			} 
			});} mp_player_unloaded = false;
    } 
    
    /**
     * AK pool, built with the same slot rule as the mp pool.
     */
    static void prepare_media_ak(){
    	int loop = ak_max_ammo;
    	if (ak_ammo != ak_max_ammo && ak_ammo>0) { loop = ak_ammo; }
    	for (int e=0; e<loop; e++) {
    		if (media_ak[e] != null) media_ak[e].release();
    		media_ak[e] = MediaPlayer.create(context, R.raw.ak_i_luska);		
    		media_ak[e].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_ak) { 
				media_ak.reset(); 
				media_ak.release(); 
			} 
			});
    		} ak_player_unloaded = false;
    }
    
    /**
     * Minigun pool, with the same slot rule; the sound depends on minigun_silencer when it runs.
     */
    static void prepare_media_minigun(){ 
    	int loop = minigun_max_ammo;
    	if (minigun_ammo != minigun_max_ammo && minigun_ammo>0) { loop = minigun_ammo; }
    	for (int f=0;f<loop;f++) {
    		if (media_minigun[f] != null) media_minigun[f].release();
    		if (!minigun_silencer) { media_minigun[f] = MediaPlayer.create(context, R.raw.minigun); } else 
    			{ media_minigun[f] = MediaPlayer.create(context, R.raw.minigun_ciszej); }
    		media_minigun[f].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_minigun) { 
				media_minigun.reset(); 
				media_minigun.release(); 
			} 
			});
    		} minigun_player_unloaded = false;
    }
    
    /**
     * Rebuilds only the slots still to be fired, 0 to minigun_ammo minus 1, with the sound for the
     * current silencer state.
     */
    static void prepare_media_minigun_silencer(){
    	for (int f=0;f<minigun_ammo;f++) {
    		if (media_minigun[f] != null) media_minigun[f].release();
    		if (!minigun_silencer) { media_minigun[f] = MediaPlayer.create(context, R.raw.minigun); } else 
    			{ media_minigun[f] = MediaPlayer.create(context, R.raw.minigun_ciszej); }
    		media_minigun[f].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_minigun) { 
				media_minigun.reset(); 
				media_minigun.release(); 
			} 
			});
    		} minigun_player_unloaded = false;
    }
    
    /**
     * Uzi pool, with the same slot rule; the silenced sound is used when uzi_silencer is set.
     */
    static void prepare_media_uzi(){ 
    	int loop = uzi_max_ammo;
    	if (uzi_ammo != uzi_max_ammo && uzi_ammo>0) { loop = uzi_ammo; }
    	for (int f=0;f<loop;f++) {
    		if (media_uzi[f] != null) media_uzi[f].release();
    		if (!uzi_silencer) { media_uzi[f] = MediaPlayer.create(context, R.raw.uzi_shot); } else 
    			{ media_uzi[f] = MediaPlayer.create(context, R.raw.uzi_tlumik); }
    		media_uzi[f].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_uzi) { 
				media_uzi.reset(); 
				media_uzi.release(); 
			} 
			});
    		} uzi_player_unloaded = false;
    }
    
    /**
     * Rebuilds only the remaining uzi slots after the silencer changes.
     */
    static void prepare_media_uzi_silencer() {
    	for (int f=0;f<uzi_ammo;f++) {
    		if (media_uzi[f] != null) media_uzi[f].release();
    		if (!uzi_silencer) { media_uzi[f] = MediaPlayer.create(context, R.raw.uzi_shot); } else 
    			{ media_uzi[f] = MediaPlayer.create(context, R.raw.uzi_tlumik); }
    		media_uzi[f].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_uzi) { 
				media_uzi.reset(); 
				media_uzi.release(); 
			} 
			});
    	} uzi_player_unloaded = false;
    }
	
	


    /**
     * The pistol pool always prepares every slot up to pistol_max_ammo, choosing the sound from
     * the silencer flag.
     */
    static void prepare_media_pistol(){
        for(int amm = 0;amm<pistol_max_ammo;amm++){
            if (media_pistol[amm] != null) media_pistol[amm].release();


            if(!silencer){
                media_pistol[amm] = MediaPlayer.create(context,R.raw.glock_i_luska);
            }else{
                media_pistol[amm] = MediaPlayer.create(context,R.raw.pistol_silencer);
            }

            media_pistol[amm].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    
                    mediaPlayer.reset();
                   mediaPlayer.release();
                }
            });
        }
        pistol_player_unloaded=false;


    }
    /**
     * Rebuilds slots 0 to pistol_ammo minus 1, exactly the slots the remaining shots will play,
     * with the sound for the new silencer state.
     */
    static void prepare_media_pistol_silencer(){
        for(int amm = 0;amm<pistol_ammo;amm++){
            if (media_pistol[amm] != null) media_pistol[amm].release();


            if(!silencer){
                media_pistol[amm] = MediaPlayer.create(context,R.raw.glock_i_luska);
            }else{
                media_pistol[amm] = MediaPlayer.create(context,R.raw.pistol_silencer);
            }

            media_pistol[amm].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    
                    mediaPlayer.reset();
                   mediaPlayer.release();
                }
            });
        }
        pistol_player_unloaded=false;


    }
    /**
     * The magnum pool always prepares every slot up to magnum_max_ammo.
     */
    static void prepare_media_magnum(){
        for(int amm = 0;amm<magnum_max_ammo;amm++){
            if (media_magnum[amm] != null) media_magnum[amm].release();

            media_magnum[amm] = MediaPlayer.create(context,R.raw.magnum_shot);

            media_magnum[amm].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
        }
        magnum_player_unloaded=false;


    }


    /**
     * Releases and drops the players in slots 0 to 69 and marks the pool unloaded. Slots 70 to 99
     * of the 100-slot array are not visited.
     */
    static void unprepare_media_minigun(){
        for(int amm = 0;amm<minigun_max_ammo;amm++){
            if(media_minigun[amm] != null){
                media_minigun[amm].release();
                media_minigun[amm] = null;
            }
        }
        minigun_player_unloaded=true;
    }
    /**
     * Releases and clears the uzi slots up to uzi_max_ammo; clearing them to null lets the next
     * prepare skip the release.
     */
    static void unprepare_media_uzi(){
        for(int amm = 0;amm<uzi_max_ammo;amm++){
            if(media_uzi[amm] != null){
                media_uzi[amm].release();
                media_uzi[amm] = null;
            }
        }
        uzi_player_unloaded=true;
    }





    /**
     * Same release and clear for the AK pool.
     */
    static void unprepare_media_ak(){
        for(int amm = 0;amm<ak_max_ammo;amm++){
            if(media_ak[amm] != null){
                media_ak[amm].release();
                media_ak[amm] = null;
            }
        }
        ak_player_unloaded=true;
    }

    /**
     * Same release and clear for the mp pool.
     */
    static void unprepare_media_mp(){
        for(int amm = 0;amm<mp_max_ammo;amm++){
            if(media_mp[amm] != null) {
                media_mp[amm].release();
                media_mp[amm] = null;
            }
        }
        mp_player_unloaded =true;
    }








    /**
     * Sizes the pistol root from the skala factor: with skala at 0.8 and a 1920-pixel height the
     * root is 1536 pixels high.
     */
    static void layout_scale(float skala){
        LinearLayout layout = layout0;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*skala);
        params.width = Math.round(calculatedWidth*skala);

        layout.setLayoutParams(params);

    }

    /**
     * This and the later scale methods compute the size from their weapon's s_* percentage, not
     * from skala, so s_* must be updated before the call.
     */
    static void layout_scale_mp(float skala){
        LinearLayout layout = layout20;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_mp*0.01f));
        params.width = Math.round(calculatedWidth*(s_mp*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_granat(float skala){
        LinearLayout layout = layout30;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_granat*0.01f));
        params.width = Math.round(calculatedWidth*(s_granat*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_shotgun(float skala){
        LinearLayout layout = layout40;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_shotgun*0.01f));
        params.width = Math.round(calculatedWidth*(s_shotgun*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_ak(float skala){
        LinearLayout layout = layout50;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_ak*0.01f));
        params.width = Math.round(calculatedWidth*(s_ak*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_magnum(float skala){
        LinearLayout layout = layout60;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_magnum*0.01f));
        params.width = Math.round(calculatedWidth*(s_magnum*0.01f));

        layout.setLayoutParams(params);

    }

    static void layout_scale_minigun(float skala){
        LinearLayout layout = layout70;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_minigun*0.01f));
        params.width = Math.round(calculatedWidth*(s_minigun*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_garand(float skala){
        LinearLayout layout = layout80;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_garand*0.01f));
        params.width = Math.round(calculatedWidth*(s_garand*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_sawed(float skala){
        LinearLayout layout = layout90;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_sawed*0.01f));
        params.width = Math.round(calculatedWidth*(s_sawed*0.01f));

        layout.setLayoutParams(params);

    }
    static void layout_scale_uzi(float skala){
        LinearLayout layout = layout100;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*(s_uzi*0.01f));
        params.width = Math.round(calculatedWidth*(s_uzi*0.01f));

        layout.setLayoutParams(params);

    }


    //////////////// WYCZYSC //////////////////////

    public static void wyczysc_obrazki() {
            iv_bron1.setImageResource(0);
            iv_bron2.setImageResource(0);
            iv_bron3.setImageResource(0);
            iv_bron4.setImageResource(0);
            iv_bron5.setImageResource(0);
            iv_bron6.setImageResource(0);
            iv_bron7.setImageResource(0);
            iv_bron8.setImageResource(0);
            iv_bron9.setImageResource(0);
            iv_bron10.setImageResource(0);
            iv_bron11.setImageResource(0);

        System.gc();
    }


    //////////////// WCZYTAJ //////////////////////



    public static void wczytaj_obrazki() {
            iv_bron1.setImageResource(R.drawable.glox_menu);
            iv_bron2.setImageResource(R.drawable.smg_menu);
            iv_bron3.setImageResource(R.drawable.granat2_menu);
            iv_bron4.setImageResource(R.drawable.shotgun2_menu);
            iv_bron5.setImageResource(R.drawable.ka_menu);
            iv_bron6.setImageResource(R.drawable.magnum_menu);
            iv_bron7.setImageResource(R.drawable.microgun_menu);
            iv_bron8.setImageResource(R.drawable.garand_menu);
            iv_bron9.setImageResource(R.drawable.sawed_menu);
            iv_bron10.setImageResource(R.drawable.uzi_menu);
            iv_bron11.setImageResource(R.drawable.soon_menu);
        System.gc();

    }



    /**
     * Restores the pistol screen's button, accessory and counter backgrounds; the accessory icons
     * are always set to their off images.
     */
    public static void wczytaj_obrazki_pistol(){

        equip_pistol.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        info_pistol.setBackgroundResource(R.drawable.pistol_info_button_selector);
        menu_pistol.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        back_pistol.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_off);
        imageView_silencer_pistol.setBackgroundResource(R.drawable.silencer_pistol_off);

        iv_licznik_bialy.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony.setBackgroundResource(R.drawable.liczbowy_licznik_empty);

    }
    public static void wczytaj_obrazki_mp(){

        iv_equip_mp.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_mp.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_mp.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_mp.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_laser_mp.setBackgroundResource(R.drawable.laser_mp_off);
        imageView_latarka_mp.setBackgroundResource(R.drawable.flashlight_mp_off);

        iv_licznik_bialy_mp.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_mp.setBackgroundResource(R.drawable.liczbowy_licznik_empty);

    }

    /**
     * The grenade screen has no equip button, so only three buttons and the counter are restored.
     */
    public static void wczytaj_obrazki_granat(){

        iv_info_granat.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_granat.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_granat.setBackgroundResource(R.drawable.pistol_back_button_selector);


        iv_licznik_bialy_granat.setBackgroundResource(R.drawable.licznik_granat_full);
        iv_licznik_czerwony_granat.setBackgroundResource(R.drawable.licznik_granat_empty);

    }


    public static void wczytaj_obrazki_shotgun(){

        iv_equip_shotgun.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_shotgun.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_shotgun.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_shotgun.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
    imageView_laser_shotgun.setBackgroundResource(R.drawable.laser_shotgun_off);
    imageView_latarka_shotgun.setBackgroundResource(R.drawable.flashlight_shotgun_off);

        
        iv_licznik_bialy_shotgun.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_shotgun.setBackgroundResource(R.drawable.liczbowy_licznik_empty);


    }



    public static void wczytaj_obrazki_ak(){

        iv_equip_ak.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_ak.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_ak.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_ak.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_granatnik_ak.setBackgroundResource(R.drawable.granatnik_ak_off);
        imageView_bagnet_ak.setBackgroundResource(R.drawable.bayonetta_off);
        imageView_laser_ak.setBackgroundResource(R.drawable.laser_ak_off);




        iv_licznik_bialy_ak.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_ak.setBackgroundResource(R.drawable.liczbowy_licznik_empty);



    }


    public static void wczytaj_obrazki_magnum(){

        iv_equip_magnum.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_magnum.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_magnum.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_magnum.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_laser_magnum.setBackgroundResource(R.drawable.laser_magnum_off);
        imageView_scope_magnum.setBackgroundResource(R.drawable.scope_magnum_off);


        iv_licznik_bialy_magnum.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_magnum.setBackgroundResource(R.drawable.liczbowy_licznik_empty);


    }

    public static void wczytaj_obrazki_minigun(){

        iv_equip_minigun.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_minigun.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_minigun.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_minigun.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_silencer_minigun.setBackgroundResource(R.drawable.silencer_minigun_off);


        iv_licznik_bialy_minigun.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_minigun.setBackgroundResource(R.drawable.liczbowy_licznik_empty);

    }


    public static void wczytaj_obrazki_garand(){

        iv_equip_garand.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_garand.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_garand.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_garand.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        imageView_bagnet_garand.setBackgroundResource(R.drawable.bagnet_garand_off);


        iv_licznik_bialy_garand.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_garand.setBackgroundResource(R.drawable.liczbowy_licznik_empty);


    }


    public static void wczytaj_obrazki_sawed(){
        iv_equip_sawed.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_sawed.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_sawed.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_sawed.setBackgroundResource(R.drawable.pistol_back_button_selector);
        imageView_laser_sawed.setBackgroundResource(R.drawable.sawed_laser_off);
        imageView_lufy_sawed.setBackgroundResource(R.drawable.sawed_lufy_off);
        iv_licznik_bialy_sawed.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_sawed.setBackgroundResource(R.drawable.liczbowy_licznik_empty);

    }

    public static void wczytaj_obrazki_uzi(){
        
        iv_equip_uzi.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        iv_info_uzi.setBackgroundResource(R.drawable.pistol_info_button_selector);
        iv_menu_uzi.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        iv_back_uzi.setBackgroundResource(R.drawable.pistol_back_button_selector);
        imageView_tlumik_uzi.setBackgroundResource(R.drawable.silencer_uzi_off);
        imageView_stock_uzi.setBackgroundResource(R.drawable.stock_uzi_off);
        iv_licznik_bialy_uzi.setBackgroundResource(R.drawable.liczbowy_licznik_full);
        iv_licznik_czerwony_uzi.setBackgroundResource(R.drawable.liczbowy_licznik_empty);

        
    }











    //////////////// WYCZYSC
    public static void wyczysc_obrazki_pistol(){

        equip_pistol.setBackgroundResource(0);
        info_pistol.setBackgroundResource(0);
        menu_pistol.setBackgroundResource(0);
        back_pistol.setBackgroundResource(0);
        imageView_laser_pistol.setBackgroundResource(0);

        imageView_silencer_pistol.setBackgroundResource(0);

        iv_licznik_bialy.setBackgroundResource(0);
        iv_licznik_czerwony.setBackgroundResource(0);

    }
    public static void wyczysc_obrazki_mp(){

        iv_equip_mp.setBackgroundResource(0);
        iv_info_mp.setBackgroundResource(0);
        iv_menu_mp.setBackgroundResource(0);
        iv_back_mp.setBackgroundResource(0);



        imageView_laser_mp.setBackgroundResource(0);
        imageView_latarka_mp.setBackgroundResource(0);



        iv_licznik_bialy_mp.setBackgroundResource(0);
        iv_licznik_czerwony_mp.setBackgroundResource(0);


    }

    public static void wyczysc_obrazki_granat(){

        iv_info_granat.setBackgroundResource(0);
        iv_menu_granat.setBackgroundResource(0);
        iv_back_granat.setBackgroundResource(0);

        iv_licznik_bialy_granat.setBackgroundResource(0);
        iv_licznik_czerwony_granat.setBackgroundResource(0);




    }
    public static void wyczysc_obrazki_shotgun(){

        iv_equip_shotgun.setBackgroundResource(0);
        iv_info_shotgun.setBackgroundResource(0);
        iv_menu_shotgun.setBackgroundResource(0);
        iv_back_shotgun.setBackgroundResource(0);



        imageView_laser_shotgun.setBackgroundResource(0);
        imageView_latarka_shotgun.setBackgroundResource(0);



        iv_licznik_bialy_shotgun.setBackgroundResource(0);
        iv_licznik_czerwony_shotgun.setBackgroundResource(0);




    }
	
	public static void wyczysc_obrazki_ak(){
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
	/**
	 * Modulo that never returns a negative result: mod(-3, 10) is 7 where -3 % 10 would be -3.
	 */
	private static int mod(int a, int b)
	{
	    final int result = a % b;
	    return result < 0 ? result + b : result;
	}
	
	/**
	 * Shows ammo as two digits and fades in the red overlay as ammo runs low. ammo must be from 0
	 * to 99, because 100 would read cyfry[10].
	 */
	public static void aktualizuj_licznik(ImageView iv_cyfra_1, ImageView iv_cyfra_2, int ammo, ImageView iv_licznik,int max_ammo,int index) {
		// A full magazine hides the overlay completely.
		if (ammo == max_ammo) {
			alfy[index] = 0f;
			iv_licznik.setAlpha(alfy[index]);
		}
		
		// 25 rounds give the digits 2 and 5.
		int cyfra1 = ammo/10;
		int cyfra2 = mod(ammo,10);
		
		iv_cyfra_1.setImageResource(cyfry[cyfra1]);
		iv_cyfra_2.setImageResource(cyfry[cyfra2]);
		// The step uses integer division: max 25 gives 25 / 3 = 8 and a step of 0.125, max 10
		// gives 0.333, and max 2 gives 1 / 0, which is infinity and so falls to the guard below.
		float alpha_step = (float)1 / (float)(max_ammo/3);
		// steps larger than half are not applied
		if (alpha_step > 0.5f) {
			alpha_step = 0f;
		}
		// Below a third of the maximum each call adds one step, so with max 25 the shots down to 7
		// through 1 add 0.125 each; a call only to redraw the same value adds a step too.
		if (ammo < (max_ammo/3) && ammo > 0) {
			alfy[index] = alfy[index] + alpha_step;
			iv_licznik.setAlpha(alfy[index]);
		}
		// An empty magazine shows the overlay at full strength.
		if (ammo == 0) {
			alfy[index] = 1f;
			iv_licznik.setAlpha(alfy[index]);
		}
		
		
	}

	public static void aktualizuj_licznik_granat(ImageView iv_cyfra_1, ImageView iv_cyfra_2, int time, ImageView iv_licznik,int index) {
		// Above 2 seconds the overlay is hidden; at 2, 1 and 0 seconds it is set to 0.3, 0.6 and
		// 1.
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
		

		// The shotgun overlay depends only on the shells left: none above 1, 0.4 at 1 and full at
		// 0.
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

	
	/**
	 * The banner is hidden with GONE and not destroyed, so it can be shown again later.
	 */
	private void removeBanner() {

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
		// getAndSet returns the old value, so only the first caller sees false and goes on.
		if (isMobileAdsInitializeCalled.getAndSet(true)) {
			return;
		}

		// Mobile Ads SDK initialization
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Once the SDK is ready, the first interstitial is loaded and the menu banner is
				// requested.
				loadAd();
				Show_admob_ad();
			}
		});
	}
	
	
	public static void Show_admob_ad() {
		try {
			// Any failure here, including an unassigned banner view, is caught and ignored.
			mAdView.setVisibility(AdView.VISIBLE);

			Bundle extras = new Bundle();
			if (mShowNonPersonalizedAdRequests) {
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
			// Banners 2 to 5 load only when the display is taller than 479 pixels.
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

		// With a maximum of 6, ammo 5 to 0 map to 5, 4, 3, 2, 1 and 0 rounds, since 5/6 is about
		// 0.83, 4/6 about 0.67, 3/6 is 0.5, 2/6 about 0.33 and 1/6 about 0.17.
		int bullets = 0;
		float ratio = (float) magnum_ammo / magnum_max_ammo;
		// Equal ammo and maximum always give 6, even when both are 0.
		if (magnum_ammo == magnum_max_ammo) {
			bullets = 6;
		} else if (ratio >= 0.8 && ratio < 1) 
			bullets = 5;
		 else if (ratio >= 0.65 && ratio < 0.8) 
			bullets = 4;
		 else if (ratio >= 0.5 && ratio < 0.65) 
			bullets = 3;
		 else if (ratio >= 0.3 && ratio < 0.5) 
			bullets = 2;
		 else if (ratio > 0 && ratio < 0.3) 
			bullets = 1;
		
		return bullets;
	}
	
	private void showRateAppDialogIfNeeded() {
		// The prompt appears only while the rating flag is still true and only on the third
		// launch.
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
                                // Asking later resets the launch count, so the prompt can appear
                                // again when the count reaches 3 once more.
                                AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                            }
                        }
                ).setMessage(message).setTitle(title).create();
        return alertDialog;
    }


	public static void openAppInPlayStore(Context context) {
		// Opens this app's store page through an ACTION_VIEW intent on its web address.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=teltetia.apps.gunsanimatedweapons")));
	}
	

	public static void openFeedback(Context context) {
        // Builds an email with the app version and device details and lets the user pick an email
        // app; a failure to read the package info is logged instead of raised.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_CC, "");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Guns - Animated Weapons App");
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
            // The message/rfc822 type restricts the chooser to apps that handle email.
            intent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        } catch (Exception ex) {
            Log.d("OpenFeedback", ex.getMessage());
        }
    }
}
