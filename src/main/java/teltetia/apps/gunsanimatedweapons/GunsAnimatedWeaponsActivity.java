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

/**
 * Shared state for the animated weapons screens: ad units, weapon views, ammo counters,
 * timers, media players and the flags that drive each weapon's animation sequence.
 */
public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String AD_UNIT_ID_REWARD = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    private static final String TAG="Animated_Activity";
    private static final int TIME_INTERVAL = 2000;
    static float alpha_licznik, alpha_licznik_ak, alpha_licznik_garand, alpha_licznik_granat, alpha_licznik_magnum, alpha_licznik_minigun, alpha_licznik_mp, alpha_licznik_sawed, alpha_licznik_shotgun, alpha_licznik_uzi;
    static ImageView back_pistol;
    static boolean back_pressed;
    static boolean bagnet_ak, bebenek_otwarty_magnum, bebenek_pusty_magnum;
    /**
     * Every block flag starts true.
     */
    static boolean block=true, block_ak=true, block_magnum=true, block_minigun=true, block_mp=true, block_uzi=true;
    /**
     * blokada_mag_ak starts true and blokada_mag_magnum starts false.
     */
    static boolean blokada_mag_ak=true, blokada_mag_magnum;
    static int calculatedHeight, calculatedHeight2, calculatedWidth;
    static boolean clip_leci;
    static Context context;
    /**
     * Declared without an initializer, so it is null until assigned; the same holds for podpisy.
     */
    public static int[] cyfry;
    static boolean dzwignia_podniesiona;
    static SharedPreferences.Editor editor;
    static ImageView equip_pistol;
    static boolean garand_bagnet;
    static LinearLayout granat_instrukcja;
    /**
     * Of these, only granatnik_ak_w_srodku and granatnik_ak_zaladowany start true.
     */
    static boolean granatnik_ak, granatnik_ak_lufa_otwarta, granatnik_ak_w_srodku=true, granatnik_ak_zaladowany=true, granatnik_granat_leci, granatnik_on_ak;
    /**
     * h and w start at 0 until assigned.
     */
    public static int h;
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
    /**
     * Both start true.
     */
    static boolean kurek1_sawed=true, kurek2_sawed=true;
    /**
     * Only kurtyna_jest_w_dole starts true; the other curtain flags start false.
     */
    static boolean kurtyna_dol_gora, kurtyna_jest_w_dole=true, kurtyna_jest_w_gorze, kurtyna_leci, kurtyna_w_dol, kurtyna_w_gore;
    static boolean ladowanie_garand, ladowanie_sawed, laduje_shotgun;
    static boolean laser, laser_ak, laser_magnum, laser_mp, laser_on, laser_on_ak, laser_on_magnum, laser_on_mp, laser_on_shotgun, laser_shotgun;
    static boolean latarka_ak, latarka_mp, latarka_on_ak, latarka_on_mp, latarka_on_shotgun, latarka_shotgun;
    /**
     * Ten layouts: layout0 and layout20 through layout100. There is no layout10.
     */
    static LinearLayout layout0,layout100,layout20,layout30,layout40,layout50,layout60,layout70,layout80,layout90;
    static FrameLayout layout_calosc, layout_tlo;
    static boolean lufa1_wystrzelowa_sawed, lufa2_wystrzelowa_sawed, lufa_otwarta_magnum, lufa_otwarta_sawed, lufa_uchylona_magnum, lufy_puste_sawed, luska_pelna_garand, luska_pelna_sawed;
    static AdView mAdView, mAdView2,mAdView3, mAdView4, mAdView5;
    static InterstitialAd mInterstitial;
    /**
     * Defaults to false.
     */
    public static boolean mShowNonPersonalizedAdRequests;
    /**
     * Only mag_wlozony_uzi starts true; the other weapons start with this flag false.
     */
    static boolean mag_wlozony, mag_wlozony_ak, mag_wlozony_magnum, mag_wlozony_minigun, mag_wlozony_mp, mag_wlozony_uzi=true;
    /**
     * This static reference stays set across instances until it is reassigned.
     */
    static GunsAnimatedWeaponsActivity mainActivity;
    static ImageView menu_pistol;
    static boolean menu_widac, minigun_silencer;
    static ImageView myView, myView_ak, myView_clip_garand, myView_garand, myView_granat, myView_kurtyna;
    static ImageView myView_luska, myView_luska_ak, myView_luska_garand, myView_luska_magnum, myView_luska_minigun, myView_luska_mp, myView_luska_sawed, myView_luska_shotgun, myView_luska_uzi;
    static ImageView myView_magnum, myView_minigun, myView_mp, myView_sawed, myView_shotgun, myView_uzi;
    /**
     * These four start at 1, not at the Java default of 0.
     */
    static long period_ak=1,period_minigun=1,period_mp=1,period_uzi=1;
    static ImageView podpis_broni;
    public static int[] podpisy;
    static boolean procedura_ladowania1_garand, procedura_ladowania2_garand, procedura_ladowania2_sawed, procedura_ladowania_sawed;
    static boolean program_dzialal;
    static ProgressDialog progress_dialog_pistol;
    static boolean przeladowanie_faza1_zakonczona_garand, przeladowanie_faza1_zakonczona_sawed, przeladowanie_faza2_zakonczona_garand, przeladowanie_faza2_zakonczona_sawed;
    /**
     * Only przeladowany_magnum starts false; every other weapon starts with this flag true.
     */
    static boolean przeladowany=true, przeladowany_ak=true, przeladowany_garand=true, przeladowany_magnum, przeladowany_minigun=true, przeladowany_mp=true, przeladowany_sawed=true, przeladowany_shotgun=true, przeladowany_uzi=true;
    static boolean przeladowuje, przeladowuje_ak, przeladowuje_magnum, przeladowuje_minigun, przeladowuje_mp, przeladowuje_shotgun_faza1, przeladowuje_shotgun_faza2, przeladowuje_uzi;
    static boolean rozkrecony_minigun, rozloz_uzi, sawed_laser, sawed_laser_on, sawed_lufy4, scope_magnum, silencer, stock_zlozony_uzi, uzi_silencer, uzi_stock;
    static ViewFlipper vf_ak_equip, vf_ekran, vf_garand_equip, vf_magnum_equip, vf_minigun_equip, vf_mp_equip, vf_pistol_equip, vf_sawed_equip, vf_shotgun_equip, vf_uzi_equip, vf_wybor_broni;
    public static int w;
    /**
     * zawleczka_siedzi starts true; the other two start false.
     */
    static boolean wystrzelany_uzi, zawleczka_siedzi=true, zloz_uzi;
    /**
     * Ten slots, the same count as the ten alpha_licznik fields and the ten s_ fields.
     */
    public static float[] alfy = {0,0,0,0,0,0,0,0,0,0};
    /**
     * Both modes start at 0.
     */
    static int tryb=0, tryb_ak=0;
    /**
     * Every weapon starts full, with each current count equal to its max (pistol 10/10, minigun
     * 70/70, and so on). The shotgun also has shotgun_ammo_mag at 5, one below its max of 6.
     */
    static int pistol_ammo=10, pistol_max_ammo=10, mp_ammo=25, mp_max_ammo=25, shotgun_ammo=6, shotgun_ammo_mag=5, shotgun_ammo_max=6, ak_ammo=30, ak_max_ammo=30, magnum_ammo=6, magnum_max_ammo=6, minigun_ammo=70, minigun_max_ammo=70, garand_ammo=8, garand_max_ammo=8, sawed_ammo=2, sawed_max_ammo=2, uzi_ammo=25, uzi_max_ammo=25;
    /**
     * All ten start at 100.
     */
    static int s=100, s_mp=100, s_granat=100, s_shotgun=100, s_ak=100, s_magnum=100, s_minigun=100, s_garand=100, s_sawed=100, s_uzi=100;
    /**
     * Both copies start at the same value, 3.
     */
    static int granat_time = 3, granat_time2 = 3;
    /**
     * The size fields here and below all start at 0, so anything that reads them as a size gets 0
     * until they are assigned.
     */
    static float  blokada_width=0, blokada_height=0;
    static float blokada_mp_width =0, blokada_mp_height =0, tryb_mp_width=0, tryb_mp_height=0;
    static float blokada_ak_width=0, blokada_ak_height=0, tryb_ak_width=0, tryb_ak_height=0;
    static float blokada_minigun_width=0, blokada_minigun_height=0;
    static float magazynek_width=0, magazynek_height=0;
    static float magazynek_mp_width=0, magazynek_mp_height=0;
    static float magazynek_ak_width=0, magazynek_ak_height=0;
    static float magazynek_minigun_width=0, magazynek_minigun_height=0;
    static float magazynek_magnum_width=0, magazynek_magnum_height=0;
    static boolean glox_instrukcja_byla=false, mp_instrukcja_byla=false, granat_instrukcja_byla=false, shotgun_instrukcja_byla=false;
    static boolean ak_instrukcja_byla=false, magnum_instrukcja_byla=false, minigun_instrukcja_byla=false, garand_instrukcja_byla=false, sawed_instrukcja_byla=false, uzi_instrukcja_byla=false;
    /**
     * Starting values differ per weapon: mp 40, ak 30, minigun and uzi 10. The plus_ and
     * period_plus_ values start at 0.
     */
    static int miedzyczas_mp=40, plus_czas=0, period_plus=0, miedzyczas_ak=30, miedzyczas_minigun=10, miedzyczas_uzi=10, plus_czas_ak=0, period_plus_ak=0;
    /**
     * All four counters start at 0.
     */
    static int licz_cyk_mp=0, licz_cyk_ak=0, licz_cyk_minigun=0, licz_cyk_uzi=0;
    /**
     * The counter starts at 0, with 5 as the value it is measured against.
     */
    static int pokaz_inter_reload = 5, licznik_inter_reload = 0;
    /**
     * Each array is allocated with all slots null; index 0 to 39 here, and likewise below to each
     * array's own length. An index past the length throws ArrayIndexOutOfBoundsException.
     */
    public static MediaPlayer[] media_mp = new MediaPlayer[40];
    public static MediaPlayer[] media_ak = new MediaPlayer[40];
    public static MediaPlayer[] media_pistol = new MediaPlayer[17];
    public static MediaPlayer[] media_magnum = new MediaPlayer[15];
    /**
     * The minigun array is the largest at 100 slots. Pistol gets 17 and magnum 15.
     */
    public static MediaPlayer[] media_minigun = new MediaPlayer[100];
    public static MediaPlayer[] media_uzi = new MediaPlayer[40];
    /**
     * All start true, in step with the arrays above, which hold only nulls at start.
     */
    static boolean mp_player_unloaded=true, pistol_player_unloaded=true, ak_player_unloaded=true, magnum_player_unloaded=true, minigun_player_unloaded=true, uzi_player_unloaded=true;
    static boolean strzal=false, mag_change=false, luska_leci=false, strzal_blok=false, spust_pusty=false, hologram=false;
    static boolean hint_blokada_pistol=false, hint_reload_pistol=false, hint_mag_pistol=false;
    static boolean strzal_mp=false, spust_pusc_mp=false, strzal_blok_mp=false, mag_change_mp=false, luska_leci_mp=false, spust_pusty_mp=false, hologram_mp=false;
    static boolean hint_blokada_mp=false, hint_reload_mp=false, hint_mag_mp=false;
    static boolean strzal_ak=false, strzal_granatnik_ak=false, spust_pusty_granatnik_ak=false, ladowanie_granatnik_ak=false, wybuch_granatnik_ak=false, odblokuj_mag_ak=false, bagnet_stab_ak=false;
    static boolean spust_pusc_ak=false, strzal_blok_ak=false, mag_change_ak=false, luska_leci_ak=false, spust_pusty_ak=false, hologram_ak=false, lufa_granatnik_ak=false, spust_granatnik_ak=false;
    static boolean hint_blokada_ak=false, hint_reload_ak=false, hint_mag_ak=false, hint_mag_block_ak=false, hint_granatnik_up_ak=false, hint_granatnik_down_ak=false;
    static boolean strzal_shotgun=false, spust_pusc_shotgun=false, strzal_blok_shotgun=false, luska_leci_shotgun=false, spust_pusty_shotgun=false;
    static boolean przeladowanie_shotgun_faza1=false, przeladowanie_shotgun_faza2=false, shotgun_load=false, shotgun_procedura_ladowania=false, hologram_shotgun=false;
    static boolean hint_pump1_shotgun=false, hint_pump2_shotgun=false, hint_mag_shotgun=false;
    static boolean zawleczka_granat=false, dzwignia_granat=false, wybuch_granat=false, powybuchu=false, hint_pin_granat=false, hint_lever_granat=false;
    static boolean strzal_magnum=false, odblokuj_mag_magnum=false, spust_pusc_magnum=false, trzonek_magnum=false, strzal_blok_magnum=false, mag_change_magnum=false, luska_leci_magnum=false, spust_pusty_magnum=false, hologram_magnum=false;
    static boolean lufa_otworz_magnum=false, lufa_zamknij_magnum=false, bebenek_zamknij_magnum=false, lufa_otwiera_sie_magnum=false, lufa_zamyka_sie_magnum=false;
    static boolean obroc_magnum=false, odwroc_magnum=false, obraca_sie_magnum=false, obrocony_magnum=false;
    static boolean hint_reload_magnum=false, hint_mag_block_magnum=false, hint_mag_left_magnum=false, hint_mag_up_magnum=false, hint_remove_magnum=false;
    static boolean strzal_minigun=false, strzal_blok_minigun=false, spust_pusc_minigun=false, mag_change_minigun=false, luska_leci_minigun=false, spust_pusty_minigun=false, hologram_minigun=false, odblokuj_minigun=false;
    static boolean hint_blokada_minigun=false, hint_reload_minigun=false, hint_mag_minigun=false;
    static boolean strzal_garand=false, strzal_blok_garand=false, luska_leci_garand=false, spust_pusty_garand=false;
    static boolean przeladowanie_garand_faza1=false, przeladowanie_garand_faza2=false, ladowanie1_garand=false, ladowanie2_garand=false, hologram_garand=false, bagnet_stab_garand=false;
}
