/*
 * Settings popup for the shotgun. It adjusts static values on GunsAnimatedWeaponsActivity and
 * MyView_SHOTGUN, and then calls scale_change or speed_change so the running view applies them.
 * The constructor binds the layout's buttons and labels and points each button at the shared
 * onClick. Scale, fire speed, shell capacity and system music volume can be changed, each within
 * fixed bounds. A click sound follows every tap.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Settings_Dialog_SHOTGUN extends Dialog implements OnClickListener{

	/**
	 * Amount the scale buttons move s_shotgun by, in percentage points.
	 */
	int skala=10;
	/**
	 * Volume most recently set. It is not used to pick the next level; each tap reads the stream
	 * again.
	 */
	int glosnosc=0;
	Context c;
	LinearLayout close_Button;
	LinearLayout scale_plus;
	LinearLayout scale_minus;
	LinearLayout speed_plus;
	LinearLayout speed_minus;
	LinearLayout volume_plus;
	LinearLayout volume_minus;
	TextView speed_tv;
	TextView scale_tv;
	TextView volume_tv;
	
	LinearLayout ammo_plus;
	LinearLayout ammo_minus;
	TextView ammo_tv;
	
	/**
	 * Root view whose background resource is removed on close.
	 */
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog_SHOTGUN(Context context, int theme) {
		super(context);
		// Has to be requested before setContentView, since the window rejects feature changes
		// after its content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_shotgun);     
		c = context;
		
		close_Button = (LinearLayout) findViewById(R.id.button_close);
		close_Button.setOnClickListener(this);
		scale_plus = (LinearLayout) findViewById(R.id.scale_plus);
		scale_plus.setOnClickListener(this);
		scale_minus = (LinearLayout) findViewById(R.id.scale_minus);
		scale_minus.setOnClickListener(this);
		speed_plus = (LinearLayout) findViewById(R.id.speed_plus);
		speed_plus.setOnClickListener(this);
		speed_minus = (LinearLayout) findViewById(R.id.speed_minus);
		speed_minus.setOnClickListener(this);
		volume_plus = (LinearLayout) findViewById(R.id.volume_plus);
		volume_plus.setOnClickListener(this);
		volume_minus = (LinearLayout) findViewById(R.id.volume_minus);
		volume_minus.setOnClickListener(this);
		
		speed_tv =  (TextView) findViewById(R.id.speed_tv);
		scale_tv =  (TextView) findViewById(R.id.scale_tv);
		volume_tv =  (TextView) findViewById(R.id.volume_tv);
		
		ammo_plus = (LinearLayout) findViewById(R.id.ammo_plus);
		ammo_plus.setOnClickListener(this);
		ammo_minus = (LinearLayout) findViewById(R.id.ammo_minus);
		ammo_minus.setOnClickListener(this);
		ammo_tv=  (TextView) findViewById(R.id.ammo_tv);
		
		tlo = (FrameLayout) findViewById(R.id.tlo);
		
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		
	}
	public void onClick(View v) {
		if (v==close_Button)
		{
			dismiss();
			tlo.setBackgroundResource(0);
			
		}
		// Upper limit is checked before adding: 90 steps to 100, and 100 blocks further growth.
		if (v==scale_plus && GunsAnimatedWeaponsActivity.s_shotgun < 100)
		{
			GunsAnimatedWeaponsActivity.s_shotgun+=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_shotgun+"%");
			MyView_SHOTGUN.scale_change(true);
			
		}
		// Strict > 70: 80 goes to 70, where the button stops, keeping multiples of 10 within
		// 70–100%.
		if (v==scale_minus && GunsAnimatedWeaponsActivity.s_shotgun > 70)
		{
			GunsAnimatedWeaponsActivity.s_shotgun-=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_shotgun+"%");
			MyView_SHOTGUN.scale_change(false);
		}
		// Speed level 1–3. Each raise lowers four timing values by 2 and each drop raises them by
		// 2, so after any sequence the timings depend only on the current level, e.g. level 3
		// means each is 4 below its level-1 value.
		if (v==speed_plus && MyView_SHOTGUN.szybkosc_strzalu<3)
		{
			MyView_SHOTGUN.szybkosc_strzalu++;
			MyView_SHOTGUN.szybkosc_dzialania-=2;
			MyView_SHOTGUN.szybkosc_magazynka-=2;
			MyView_SHOTGUN.szybkosc_lusek-=2;
			MyView_SHOTGUN.strzal_dlugosc-=2;
			speed_tv.setText("   "+MyView_SHOTGUN.szybkosc_strzalu+"    ");
			MyView_SHOTGUN.speed_change();
			
		}
		if (v==speed_minus && MyView_SHOTGUN.szybkosc_strzalu>1)
		{
			MyView_SHOTGUN.szybkosc_strzalu--;
			MyView_SHOTGUN.szybkosc_dzialania+=2;
			MyView_SHOTGUN.szybkosc_magazynka+=2;
			MyView_SHOTGUN.szybkosc_lusek+=2;
			MyView_SHOTGUN.strzal_dlugosc+=2;
			speed_tv.setText("   "+MyView_SHOTGUN.szybkosc_strzalu+"    ");
			MyView_SHOTGUN.speed_change();
		}
		// Shell capacity is stepped directly within 1–10, with no notice shown, unlike the other
		// weapon dialogs.
		if (v==ammo_plus && GunsAnimatedWeaponsActivity.shotgun_ammo_max<10)
		{
			GunsAnimatedWeaponsActivity.shotgun_ammo_max++;
			ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.shotgun_ammo_max+"    ");
		}
		if (v==ammo_minus && GunsAnimatedWeaponsActivity.shotgun_ammo_max > 1)
		{
			GunsAnimatedWeaponsActivity.shotgun_ammo_max--;
			ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.shotgun_ammo_max+"    ");
			
		}
		
		if (v==volume_plus)
		{
			// Current music-stream volume is fetched each tap so hardware-key changes are
			// honoured. It is raised by one up to the stream maximum, and flag 0 keeps the system
			// volume panel hidden.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume<audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
			{
				glosnosc = streamVolume + 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,glosnosc, 0);
				volume_tv.setText(" "+audio.getStreamVolume(AudioManager.STREAM_MUSIC)+" ");
			}
		}
		if (v==volume_minus)
		{
			// Decrease only while above 0. The label reflects the level the AudioManager reports
			// afterwards.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (streamVolume>0)
			{
				glosnosc = streamVolume - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,glosnosc, 0);
				volume_tv.setText(" "+audio.getStreamVolume(AudioManager.STREAM_MUSIC)+" ");
			}
		}
		
		// Reached on every tap, including close and out-of-range taps. Each click gets its own
		// player, which frees itself when playback completes.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
	    mp.setOnCompletionListener(new OnCompletionListener (){
			   public void onCompletion(MediaPlayer mp){
				      mp.release();
				   }
				});
	    mp.start();
	}

}
