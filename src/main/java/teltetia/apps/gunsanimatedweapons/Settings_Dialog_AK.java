/*
 * Settings dialog for the AK screen, laid out from options_dialog_ak. Clicks are routed through
 * onClick, which compares the clicked view with each stored button. Scale, magazine size and a
 * group of timing values are static fields of GunsAnimatedWeaponsActivity, MyView_AK and Luska_AK;
 * the dialog edits them in place and then asks MyView_AK to rescale or recompute its speed. Volume
 * works on the system music stream. Every click ends by playing a short sound.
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
import android.widget.Toast;

public class Settings_Dialog_AK extends Dialog implements OnClickListener {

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
	 * Scale step in percent; with the 70 and 100 checks, a multiple-of-ten scale stays within 70
	 * to 100.
	 */
	int skala=10;
	/**
	 * Scratch holder for the new volume, reloaded from the system stream before each use.
	 */
	int glosnosc=0;
	
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog_AK(Context context, int flag) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_ak);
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
		
		speed_tv = (TextView) findViewById(R.id.speed_tv);
		scale_tv = (TextView) findViewById(R.id.scale_tv);
		volume_tv = (TextView) findViewById(R.id.volume_tv);
		
		ammo_plus = (LinearLayout) findViewById(R.id.ammo_plus);
		ammo_plus.setOnClickListener(this);
		
		ammo_minus = (LinearLayout) findViewById(R.id.ammo_minus);
		ammo_minus.setOnClickListener(this);
		
		ammo_tv = (TextView) findViewById(R.id.ammo_tv);

		tlo = (FrameLayout) findViewById(R.id.tlo);
		
		// Fetched once and shared by both volume buttons.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		
	}


	@Override
	public void onClick(View v) {
		
		// Only one branch matches a given view, even though each test is a separate if.
		if (v == close_Button) {
			dismiss();
			tlo.setBackgroundResource(0);

		}
		
		if (v == scale_plus) {
			// Example: 70 press minus is refused; 90 press plus gives 100, and the next press is
			// refused.
			if(GunsAnimatedWeaponsActivity.s_ak<100){
			GunsAnimatedWeaponsActivity.s_ak += skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_ak + "%");
			MyView_AK.scale_change(true);
			}
			
		}
		
		if (v == scale_minus) {
			if(GunsAnimatedWeaponsActivity.s_ak>70){
			GunsAnimatedWeaponsActivity.s_ak -= skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_ak + "%");
			MyView_AK.scale_change(false);
			}
			
		}
		
		if (v == speed_plus) {
			
			
			// Speed level stays between 1 and 3, and every timing value below moves by a fixed
			// step in step with it.
			if(MyView_AK.szybkosc_strzalu<3){
			
			MyView_AK.szybkosc_strzalu++;
				// Example: going from level 1 to 3 raises szybkosc_stab by 4 and lowers
				// plus_czas_ak by 10, period_plus_ak by 4 and licz_znikniecia by 10.
				MyView_AK.szybkosc_stab+=2;
				GunsAnimatedWeaponsActivity.plus_czas_ak-=5;
				GunsAnimatedWeaponsActivity.period_plus_ak-=2;
				Luska_AK.licz_znikniecia-=5;
			speed_tv.setText(" " + MyView_AK.szybkosc_strzalu + " ");
			
			
			
			// The two grenade-launcher values drop by 4 and 2 per level, so from level 1 to 3 they
			// fall by 8 and 4; speed_minus adds the same amounts back.
			MyView_AK.szybkosc_sztrzal_granatnik-=4;
			MyView_AK.szybkosc_spust_granatnik-=2;
			
			// speed_change runs only after all the fields have been updated, so MyView_AK
			// recomputes from a consistent set.
			MyView_AK.speed_change();
			}
		}
		
		if (v == speed_minus) {
			
			if(MyView_AK.szybkosc_strzalu>1){
			
			MyView_AK.szybkosc_strzalu--;
				MyView_AK.szybkosc_stab-=2;
				GunsAnimatedWeaponsActivity.plus_czas_ak+=5;
				GunsAnimatedWeaponsActivity.period_plus_ak+=2;
				Luska_AK.licz_znikniecia+=5;
			speed_tv.setText(" " + MyView_AK.szybkosc_strzalu + " ");
			
			
			
			MyView_AK.szybkosc_sztrzal_granatnik+=4;
			MyView_AK.szybkosc_spust_granatnik+=2;
			
			MyView_AK.speed_change();
			}
		}
		
		if (v == ammo_plus) {
			
			
			// Magazine size is kept between 1 and 40; the new size is only stored here and applies
			// after a reload, as the toast says.
			if(GunsAnimatedWeaponsActivity.ak_max_ammo<40){
				GunsAnimatedWeaponsActivity.ak_max_ammo++;
			ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.ak_max_ammo + " ");
			// The static info_ammo flag is shared with the other dialogs that test it, so the hint
			// shows only once, and this code does not clear it.
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo = true;
				Toast.makeText(c,
"Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
			}
			}
		}
		
		if (v == ammo_minus) {
			
			
			
			if(GunsAnimatedWeaponsActivity.ak_max_ammo>1){
				GunsAnimatedWeaponsActivity.ak_max_ammo--;
			ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.ak_max_ammo + " ");
			
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo = true;
				Toast.makeText(c,
"Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
			}
		}
		}
		
		if (v == volume_plus) {
			
			// The level is read fresh from the system on each press, so external changes are taken
			// into account.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(streamVolume<audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
	
			glosnosc = streamVolume;
			glosnosc++;
				
			// Flag 0 changes the level quietly, without the system volume UI; the label shows the
			// level read back afterwards.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}




		if (v == volume_minus) {
			
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			// No step below zero.
			if(streamVolume>0){
			
			glosnosc = streamVolume;
			glosnosc--;
				
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}
		
		// Runs for every click, the close button included; each click makes its own player.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player releases itself when playback ends.
				mp.release();
			}
		});
		
		mp.start();
			}
		

}
