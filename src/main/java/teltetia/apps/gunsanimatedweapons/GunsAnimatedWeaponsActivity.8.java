package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the weapon screens' views, sound pools and size settings in static fields so the static
 * helpers below can use them without an instance. Each helper assumes its views were assigned
 * before it runs.
 */
public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener {


    static ImageView equip_pistol;
    static ImageView info_pistol;
    static ImageView menu_pistol;
    static ImageView back_pistol;

    static ImageView iv_bron1;
    static ImageView iv_bron2;
    static ImageView iv_bron3;
    static ImageView iv_bron4;
    static ImageView iv_bron5;
    static ImageView iv_bron6;
    static ImageView iv_bron7;
    static ImageView iv_bron8;
    static ImageView iv_bron9;
    static ImageView iv_bron10;
    static ImageView iv_bron11;


    static ImageView iv_back_granat;

    static ImageView iv_licznik_bialy;
    static ImageView iv_licznik_czerwony;


    static ImageView iv_licznik_bialy_mp;
    static ImageView iv_licznik_czerwony_mp;
    static ImageView iv_licznik_bialy_granat;
    static ImageView iv_licznik_czerwony_granat;
    static ImageView iv_licznik_bialy_shotgun;
    static ImageView iv_licznik_czerwony_shotgun;
    static ImageView iv_licznik_bialy_ak;
    static ImageView iv_licznik_czerwony_ak;
    static ImageView iv_licznik_bialy_magnum;
    static ImageView iv_licznik_czerwony_magnum;
    static ImageView iv_licznik_bialy_minigun;
    static ImageView iv_licznik_czerwony_minigun;
    static ImageView iv_licznik_bialy_garand;
    static ImageView iv_licznik_czerwony_garand;


    static ImageView imageView_laser_pistol;
    static ImageView imageView_silencer_pistol;
    static ImageView imageView_laser_mp;
    static ImageView imageView_latarka_mp;
    static ImageView imageView_laser_shotgun;
    static ImageView imageView_latarka_shotgun;
    static ImageView imageView_granatnik_ak;
    static ImageView imageView_bagnet_ak;
    static ImageView imageView_laser_ak;
    static ImageView imageView_laser_magnum;
    static ImageView imageView_scope_magnum;
    static ImageView imageView_silencer_minigun;
    static ImageView imageView_bagnet_garand;
    static ImageView imageView_laser_sawed;
    static ImageView imageView_lufy_sawed;


    static ImageView iv_equip_mp;
    static ImageView iv_equip_shotgun;
    static ImageView iv_equip_ak;
    static ImageView iv_equip_magnum;
    static ImageView iv_equip_minigun;
    static ImageView iv_equip_garand;
    static ImageView iv_equip_sawed;

    static ImageView iv_info_mp;
    static ImageView iv_info_granat;
    static ImageView iv_info_shotgun;
    static ImageView iv_info_ak;
    static ImageView iv_info_magnum;
    static ImageView iv_info_minigun;
    static ImageView iv_info_garand;

    static ImageView iv_menu_mp;
    static ImageView iv_menu_granat;
    static ImageView iv_menu_shotgun;
    static ImageView iv_menu_ak;
    static ImageView iv_menu_magnum;
    static ImageView iv_menu_minigun;
    static ImageView iv_menu_garand;

    static ImageView iv_back_mp;
    static ImageView iv_back_shotgun;
    static ImageView iv_back_ak;
    static ImageView iv_back_magnum;
    static ImageView iv_back_minigun;
    static ImageView iv_back_garand;
    static ImageView iv_back_sawed;



    static Context context;

    /**
     * Current pistol rounds. It starts equal to pistol_max_ammo, so a fresh start has a full
     * magazine. prepare_media_pistol_silencer creates one player per round counted here.
     */
    static int pistol_ammo= 10 ;
    static int pistol_max_ammo= 10 ;
    /**
     * Each max_ammo value is the number of slots that weapon's prepare or unprepare loop visits.
     * It must stay at or below the length of that weapon's media array (ak: 30 against 40 slots),
     * or the loop indexes past the end.
     */
    static int mp_max_ammo= 25 ;
    static int ak_max_ammo=30;
    static int magnum_max_ammo=6;
    static int minigun_max_ammo=70;
    static int uzi_max_ammo=25;

    /**
     * Read only when pistol players are created. Changing it alters the shot sound only after the
     * pistol pool is prepared again.
     */
    static boolean silencer ;

    /**
     * Per-weapon size settings as percentages. At 100 a layout keeps calculatedHeight and
     * calculatedWidth unchanged.
     */
    static int s_mp=100;
    static int s_granat=100;
    static int s_shotgun=100;
    static int s_ak=100;
    static int s_magnum=100;
    static int s_minigun=100;
    static int s_garand=100;
    static int s_sawed=100;
    static int s_uzi=100;


    
    /**
     * Pools hold one player per round so shots can overlap. Array lengths are upper bounds; only
     * the first max_ammo slots are filled.
     */
    public static MediaPlayer[] media_mp = new MediaPlayer[40];
    public static  MediaPlayer[] media_ak = new MediaPlayer[40];
    public static  MediaPlayer[] media_pistol = new MediaPlayer[17];
    public static  MediaPlayer[] media_magnum = new MediaPlayer[15];
    public static  MediaPlayer[] media_minigun = new MediaPlayer[100];
    public static  MediaPlayer[] media_uzi = new MediaPlayer[40];





    /**
     * Each flag is true until the matching prepare method fills its pool, and the unprepare
     * methods set it back to true.
     */
    static boolean mp_player_unloaded=true;
    static boolean pistol_player_unloaded=true;
    static boolean ak_player_unloaded=true;
    static boolean magnum_player_unloaded=true;
    static boolean minigun_player_unloaded=true;
    static boolean uzi_player_unloaded=true;

	// Layouts
    static LinearLayout layout0;
    static LinearLayout layout20;
    static LinearLayout layout30;
    static LinearLayout layout40;
    static LinearLayout layout50;
    static LinearLayout layout60;
    static LinearLayout layout70;
    static LinearLayout layout80;
    static LinearLayout layout90;
    static LinearLayout layout100;
    /**
     * Base size in pixels that every layout_scale method multiplies. It must be set before any of
     * them runs.
     */
    static int calculatedHeight;
    static int calculatedWidth;
	
	


    /**
     * Fills slots 0 to pistol_max_ammo-1, which is 10 of the 17. The sound file is chosen from
     * silencer at this moment, not at play time.
     */
    static void prepare_media_pistol(){
        for(int amm = 0;amm<pistol_max_ammo;amm++){
            media_pistol[amm] = new MediaPlayer();


            if(!silencer){
                media_pistol[amm] = MediaPlayer.create(context,R.raw.glock_i_luska);
            }else{
                media_pistol[amm] = MediaPlayer.create(context,R.raw.pistol_silencer);
            }

            // Each player resets and releases itself when playback completes, so each slot plays
            // once. The pool must be prepared again before more shots than its size can sound.
            media_pistol[amm].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    
                    mediaPlayer.reset();
                   mediaPlayer.release();
                }
            });
        }
        // The pool is marked loaded only after every slot has a player.
        pistol_player_unloaded=false;


    }
    /**
     * Works like prepare_media_pistol but fills only as many slots as pistol_ammo holds. With 4
     * rounds left, only slots 0 to 3 get players. The sound still follows silencer despite the
     * method name.
     */
    static void prepare_media_pistol_silencer(){
        for(int amm = 0;amm<pistol_ammo;amm++){
            media_pistol[amm] = new MediaPlayer();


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
     * Six players for magnum_max_ammo 6, all with the same shot sound. Slots 6 to 14 are not
     * touched.
     */
    static void prepare_media_magnum(){
        for(int amm = 0;amm<magnum_max_ammo;amm++){
            media_magnum[amm] = new MediaPlayer();

            media_magnum[amm] = MediaPlayer.create(context,R.raw.magnum_shot);

            // Same one-shot rule as the pistol: the player frees itself after it finishes.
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
     * Drops the references in slots 0 to 69 and marks the pool unloaded. Slots 70 to 99 of the
     * 100-slot array are not visited.
     */
    static void unprepare_media_minigun(){
        for(int amm = 0;amm<minigun_max_ammo;amm++){
            if(media_minigun[amm] != null){
                
                media_minigun[amm] = null;
            }
        }
        minigun_player_unloaded=true;
    }
    /**
     * Clears slots 0 to 24 of the 40-slot uzi pool, bounded by uzi_max_ammo.
     */
    static void unprepare_media_uzi(){
        for(int amm = 0;amm<uzi_max_ammo;amm++){
            if(media_uzi[amm] != null){
                
                media_uzi[amm] = null;
            }
        }
        uzi_player_unloaded=true;
    }





    /**
     * Clears slots 0 to 29 of the 40-slot AK pool, bounded by ak_max_ammo.
     */
    static void unprepare_media_ak(){
        for(int amm = 0;amm<ak_max_ammo;amm++){
            if(media_ak[amm] != null){
               
                media_ak[amm] = null;
            }
        }
        ak_player_unloaded=true;
    }

    /**
     * Clears slots 0 to 24 of the 40-slot MP pool, bounded by mp_max_ammo.
     */
    static void unprepare_media_mp(){
        for(int amm = 0;amm<mp_max_ammo;amm++){
            if(media_mp[amm] != null) {
                
                media_mp[amm] = null;
            }
        }
        mp_player_unloaded =true;
    }








    /**
     * Scales layout0 by the factor given. With calculatedHeight 800 and skala 0.75, the height
     * becomes 600. Math.round turns fractional results into whole pixels.
     */
    static void layout_scale(float skala){
        LinearLayout layout = layout0;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = Math.round(calculatedHeight*skala);
        params.width = Math.round(calculatedWidth*skala);

        // Setting the params again is what makes the layout take the new size.
        layout.setLayoutParams(params);

    }

    /**
     * The size comes from s_mp as a percentage. With s_mp 80 and calculatedWidth 500, the width is
     * 500*0.8 = 400 pixels; Math.round absorbs the float error in 0.8f. The other weapon versions
     * do the same, each with its own setting and layout (layout30 for granat through layout100 for
     * uzi).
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
            // Resource id 0 clears each image, so the menu bitmaps are no longer held by the
            // views.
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

        // Asks the VM to collect the dropped bitmaps now. This is only a request; collection is
        // not guaranteed.
        System.gc();
    }


    //////////////// WCZYTAJ //////////////////////



    public static void wczytaj_obrazki() {
            // Loads one menu picture per slot, in order. wyczysc_obrazki clears the same eleven
            // views, so a slot added here needs clearing there too.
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



    public static void wczytaj_obrazki_pistol(){

        // Every weapon screen uses the same four button drawables; only the views differ.
        equip_pistol.setBackgroundResource(R.drawable.pistol_equip_button_selector);
        info_pistol.setBackgroundResource(R.drawable.pistol_info_button_selector);
        menu_pistol.setBackgroundResource(R.drawable.pistol_menu_button_selector);
        back_pistol.setBackgroundResource(R.drawable.pistol_back_button_selector);

        
        // Attachments always start with their off image, whatever state was shown before.
        imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_off);
        imageView_silencer_pistol.setBackgroundResource(R.drawable.silencer_pistol_off);

        // The white counter gets the full image and the red counter the empty image.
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
     * The grenade screen has no equip button, so only info, menu and back are set. Its counter
     * uses its own grenade images.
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

        // Background 0 removes the drawable. This method mirrors wczytaj_obrazki_pistol view for
        // view, so a view added there needs clearing here as well.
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

    /**
     * Mirrors wczytaj_obrazki_granat, again without an equip button.
     */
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

}
