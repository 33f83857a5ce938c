package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is responsible for handling all the logic of Guns Animated-Weapons.
 */
public class GunsAnimatedWeaponsActivity extends Activity
    implements View.OnClickListener, View.OnTouchListener {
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
   * A Timer runs its tasks on its own background thread, not the UI thread. Code in these tasks
   * must not touch views directly. A TimerTask can be scheduled only once, and a cancelled Timer
   * cannot take new tasks, so each restart needs new objects.
   */
  TimerTask task, task2, task3, task4;
  Timer timer, timer2, timer3, timer4;
  SharedPreferences pref;
  AudioManager audio;
  AssetManager assets;
  AssetFileDescriptor fd;
  /**
   * Each MediaPlayer holds native playback resources until release() is called. A released player
   * cannot be used again.
   */
  MediaPlayer media_strzal_ak, media_strzal_mp, media_strzal_minigun;
  /**
   * Once acquired, this wake lock keeps the device awake until it is released, so every acquire
   * needs a matching release.
   */
  private PowerManager.WakeLock wl;
  Display display;
  /**
   * These flags are static, so they belong to the class rather than to one activity instance. They
   * keep their values when the activity is recreated in the same process, and a new instance does
   * not reset them.
   */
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
   * These stay null until they are assigned, so anything that uses them must run after that
   * assignment.
   */
  Animation animFlipInNext = null;
  Animation animFlipOutNext = null;
  private AlertDialog mEuDialog;
  // Use an atomic boolean to initialize the Google Mobile Ads SDK and consent SDK.
  private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

  private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
  private long mBackPressed;

  private ShakeListener mShaker;
  boolean nagroda = false, info_ejector = false;

  /**
   * These counters are private and start at zero. The klik and czas fields below are
   * package-visible instead.
   */
  private int counter = 0, counter2 = 0,
      counter_ak = 0, counter2_ak = 0,
      counter_minigun = 0, counter2_minigun = 0,
      counter_uzi = 0, counter2_uzi = 0;
  int klik = 0, klik_ak = 0, klik_minigun = 0, klik_uzi = 0;
  /**
   * The starting values differ: the first two are 30 and the last two are 10.
   */
  int czas = 30, czas_ak = 30, czas_minigun = 10, czas_uzi = 10;
  int pokaz_inter = 2, licznik_inter = 0;

}
