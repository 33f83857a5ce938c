package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import java.util.Timer;
import java.util.TimerTask;

public class GunsAnimatedWeaponsActivity extends Activity implements View.OnClickListener, View.OnTouchListener
 {
    /**
     * Must be set before any prepare_media method runs, since they create their players from it.
     */
    static Context context;
    static long period_ak = 1;
    static long period_minigun = 1;
    static long period_mp = 1;
    static long period_uzi = 1;
    static ImageView iv_cyfra_dziesiatek_mp;
    static ImageView iv_cyfra_jednosci_mp;
    static boolean przeladowany_mp = true;
    static ImageView iv_cyfra_dziesiatek_ak;
    static ImageView iv_cyfra_jednosci_ak;
    static boolean przeladowany_ak = true;
    static ImageView iv_cyfra_dziesiatek_minigun;
    static ImageView iv_cyfra_jednosci_minigun;
    static boolean przeladowany_minigun = true;
    static ImageView iv_cyfra_dziesiatek_uzi;
    static ImageView iv_cyfra_jednosci_uzi;
    static boolean przeladowany_uzi = true;
    static ImageView iv_licznik_czerwony_mp;
    static ImageView iv_licznik_czerwony_ak;
    static ImageView iv_licznik_czerwony_minigun;
    static ImageView iv_licznik_czerwony_uzi;
    static ImageView myView_mp, myView_ak, myView_minigun, myView_uzi;
    static boolean minigun_silencer;
    static boolean rozkrecony_minigun = false;
    static boolean uzi_silencer;
    static int mp_ammo = 25; // aktualna liczba naboi
    static int mp_max_ammo = 25;
    static int ak_ammo = 30; // aktualna liczba naboi
    static int ak_max_ammo = 30;
    static int minigun_ammo = 70; // aktualna liczba naboi
    static int minigun_max_ammo = 70;
    static int uzi_ammo = 25; // aktualna liczba naboi
    static int uzi_max_ammo = 25;
    static int miedzyczas_mp = 40;
    static int miedzyczas_ak = 30;
    static int miedzyczas_minigun = 10;
    static int miedzyczas_uzi = 10;
    /**
     * Each player plays one shot and then releases itself. Shots index by rounds left, so a full
     * load of 25 uses slots 24 down to 0 and slots past the max stay empty.
     */
    public static MediaPlayer[] media_mp = new MediaPlayer[40];//odtwarzacze strzalow mp

    public static MediaPlayer[] media_ak = new MediaPlayer[40];//odtwarzacze strzalow ak
    /**
     * Sized above minigun_max_ammo of 70; slots past the loaded count stay unused.
     */
    public static MediaPlayer[] media_minigun = new MediaPlayer[100];//ilosc nabojow minigun
    public static MediaPlayer[] media_uzi = new MediaPlayer[40];//ilosc nabojow uzi
    static boolean mp_player_unloaded = true;
    static boolean ak_player_unloaded = true;
    static boolean minigun_player_unloaded = true;
    static boolean uzi_player_unloaded = true;
    TimerTask task;//timery startuja co jaki czas 
	TimerTask task2;
	TimerTask task3;
	TimerTask task4;
	Timer timer;
    Timer timer2;
    Timer timer3;
    Timer timer4;
    private int counter=0;
    private int counter2=0;
    
    private int counter_ak=0;
    private int counter2_ak=0;
    
    private int counter_minigun=0;
    private int counter2_minigun=0;
    
    private int counter_uzi=0;
    private int counter2_uzi=0;
    
    int czas = 30;//co jaki czas mozna strzelac z mp
    int czas_ak = 30;//co jaki czas mozna strzelac z ak
    int czas_minigun = 10;//co jaki czas mozna strzelac z minigun
    int czas_uzi = 10;//co jaki czas mozna strzelac z uzi
    static boolean strzal_mp = false; //czy ma startowac animacja strzalu
    static boolean strzal_blok_mp = false;
    static boolean luska_leci_mp = false;
    static boolean spust_pusty_mp = false;
	static boolean strzal_ak = false; //czy ma startowac animacja strzalu
    static boolean strzal_blok_ak = false;
    static boolean luska_leci_ak = false;
    static boolean spust_pusty_ak = false;
    static boolean strzal_minigun = false; //czy ma startowac animacja strzalu minigun
    static boolean strzal_blok_minigun = false;
    static boolean luska_leci_minigun = false;
    static boolean strzal_uzi = false; //czy ma startowac animacja strzalu uzi
    static boolean strzal_blok_uzi = false;
    static boolean luska_leci_uzi = false;
    static int licz_cyk_mp = 0;
	static int licz_cyk_ak = 0;
	static int licz_cyk_minigun = 0;
	static int licz_cyk_uzi = 0;
    
    /**
     * Runs every period_mp milliseconds on a timer thread. A shot is tried only every
     * miedzyczas_mp ticks, so a period of 1 with 40 ticks tries about every 40 ms.
     */
    private void startCounting() {

    	timer = new Timer();
    	task = new TimerTask() {

	    	public void run() {
		    	updateCounter();
	    	}

    	};

    	timer.scheduleAtFixedRate(task, 0, period_mp);
    }
    
    private void updateCounter() {

    	// The work is posted to the UI thread because it changes views and the shared static shot
    	// flags.
    	runOnUiThread(new Runnable() {

	    	public void run() {
	    		
	    		counter++;
	    		counter2++;
	    		// counter2 is reset after every check, fired or not, so the spacing holds even
	    		// while the trigger is blocked or empty.
	    		if (counter2>=miedzyczas_mp) {
	    			if (przeladowany_mp) {
	    		// strzal_blok_mp stays set until it is cleared outside this method, so only one
	    		// shot runs per block. No shot is fired at zero rounds.
	    		if (strzal_blok_mp || mp_ammo<=0) { } else{
		    		MyView_MP.x = 0;
		    		MyView_MP.ogien_aplha = 255;
		    		mp_ammo = mp_ammo - 1;
		    		strzal_mp = true; //uruchamiamy animacje strzalu
		    		strzal_blok_mp = true;
		    		czas = miedzyczas_mp;
		    		// The decrement comes first so the index is the new count: with 25 rounds this
		    		// plays slot 24, and the last round plays slot 0. Each slot is used once,
		    		// since its player releases itself after playing.
		    		media_mp[mp_ammo].start();
		    		myView_mp.postInvalidate();
		    		// Only one shell thread is started while luska_leci_mp is set; later shots
		    		// just add shells to the shared list.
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
	    		 MediaPlayer pustytak = new MediaPlayer();
			    	 pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
			    	 pustytak.start();
			    	 // This one-shot player frees itself when the sound ends.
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
		    		 MediaPlayer pustytak = new MediaPlayer();
				    	 pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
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
		    		// Until the barrel is spun up the shot animation still starts, but no round is
		    		// used and no sound plays.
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
	    			// Plays the spin-down sound once, until licz_cyk_minigun is reset outside this
	    			// method.
	    			if (licz_cyk_minigun<1) {
		    		MediaPlayer staff = new MediaPlayer();
			    	 staff = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.minigun_off);
			    	 staff.start();
			    	 staff.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
							@Override
							public void onCompletion(MediaPlayer staff) { 
								staff.reset(); 
								staff.release(); 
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
		    		// A failed start is swallowed, so the shell and the counter still update for
		    		// this round.
		    		try {
		    			media_uzi[uzi_ammo].start();
		    		} catch(Exception e) { }
		    		if (!luska_leci_uzi) {
		    		Thread thread2 = new Thread(new MyRunnable_luska_uzi());
		    		// Here the flag is set before the thread starts, so the thread already sees it
		    		// as true.
		    		luska_leci_uzi = true;
		    		thread2.start();
		    		}
		    		//W MOMENCIE STRZALU POJAWIA SIE LUSKA
		    		MyView_UZI_luska.luska = new Luska_UZI(MyView_UZI.wi, MyView_UZI.he, MyView_UZI.luska_wi, MyView_UZI.luska_he, MyView_UZI.odleglosc_od_gory, GunsAnimatedWeaponsActivity.this);
		    		MyView_UZI_luska.luski.add(MyView_UZI_luska.luska); 
		    		aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
		    		myView_uzi.postInvalidate();
	    		}} else {  if (licz_cyk_uzi<1) {
	    			 MediaPlayer pustytak = new MediaPlayer();
			    	 pustytak = MediaPlayer.create(GunsAnimatedWeaponsActivity.this, R.raw.pusty);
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
     * Loads one player per round still in the magazine. At zero or full rounds all mp_max_ammo
     * slots are loaded; otherwise only slots 0 to mp_ammo-1 are, e.g. 10 rounds left loads slots 0
     * to 9, which are the slots the next ten shots use.
     */
    static void prepare_media_mp(){
    	int loop = mp_max_ammo;
    	if (mp_ammo != mp_max_ammo && mp_ammo>0 ) { loop = mp_ammo; }
    	for (int d=0; d<loop; d++) {
    	media_mp[d] = new MediaPlayer();
    	media_mp[d] = MediaPlayer.create(context, R.raw.mp5_i_luska);
    	// The player is released after one play, so the slot must be loaded again before it is
    	// reused.
    	media_mp[d].setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
			@Override
			public void onCompletion(MediaPlayer media_mp) { 
				media_mp.reset(); 
				media_mp.release(); 
			} 
			});} mp_player_unloaded = false;
    } 
    
    static void prepare_media_ak(){
    	int loop = ak_max_ammo;
    	if (ak_ammo != ak_max_ammo && ak_ammo>0) { loop = ak_ammo; }
    	for (int e=0; e<loop; e++) {
    		media_ak[e] = new MediaPlayer();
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
    
    static void prepare_media_minigun(){ 
    	int loop = minigun_max_ammo;
    	if (minigun_ammo != minigun_max_ammo && minigun_ammo>0) { loop = minigun_ammo; }
    	for (int f=0;f<loop;f++) {
    		// The sound is fixed when the slot is loaded; a later change of minigun_silencer takes
    		// effect only after the slots are loaded again.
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
     * Reloads only the slots for rounds still left, with the sound picked by minigun_silencer, so
     * the remaining rounds switch sound. At zero rounds nothing is loaded.
     */
    static void prepare_media_minigun_silencer(){
    	for (int f=0;f<minigun_ammo;f++) {
    		media_minigun[f] = new MediaPlayer();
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
    
    static void prepare_media_uzi(){ 
    	int loop = uzi_max_ammo;
    	if (uzi_ammo != uzi_max_ammo && uzi_ammo>0) { loop = uzi_ammo; }
    	for (int f=0;f<loop;f++) {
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
     * Same as the minigun version, keyed on uzi_silencer and the uzi rounds left.
     */
    static void prepare_media_uzi_silencer() {
    	for (int f=0;f<uzi_ammo;f++) {
    		media_uzi[f] = new MediaPlayer();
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
 
}
