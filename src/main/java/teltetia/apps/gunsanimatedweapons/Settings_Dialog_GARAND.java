/*
 * Settings dialog for the Garand screen, laid out from options_dialog_garand. onClick compares the
 * clicked view with each stored button and changes the matching setting: scale and magazine size
 * in static fields of GunsAnimatedWeaponsActivity, and firing speed plus several timing values in
 * static fields of MyView_GARAND, which is then asked to rescale or recompute. Volume is read from
 * and written to the system music stream. Every click ends by playing a short sound.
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

public class Settings_Dialog_GARAND extends Dialog implements OnClickListener {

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
	 * Scale step in percent; the 70 and 100 checks keep a multiple-of-ten scale within that range.
	 */
	int skala=10;
	/**
	 * Scratch holder for the new volume, refreshed from the system stream before each use.
	 */
	int glosnosc=0;
	
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog_GARAND(Context context, int flag) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_garand);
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
		
		// One AudioManager serves both volume buttons.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		
	}


	@Override
	public void onClick(View v) {
		
		if (v == close_Button) {
			dismiss();
			tlo.setBackgroundResource(0);

		}
		
		if (v == scale_plus) {
			// The check comes before the add, so from 90 a press reaches 100 and further presses
			// are refused.
			if(GunsAnimatedWeaponsActivity.s_garand<100){
			GunsAnimatedWeaponsActivity.s_garand += skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_garand + "%");
			MyView_GARAND.scale_change(true);
			}
			
		}
		
		if (v == scale_minus) {
			if(GunsAnimatedWeaponsActivity.s_garand>70){
			GunsAnimatedWeaponsActivity.s_garand -= skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_garand + "%");
			MyView_GARAND.scale_change(false);
			}
			
		}
		
		if (v == speed_plus) {
			
			
			// Speed level stays between 1 and 3; each level moves the four timing values below by
			// 2 in the opposite direction.
			if(MyView_GARAND.szybkosc_strzalu<3){
			
			MyView_GARAND.szybkosc_strzalu++;
			
			// Example: from level 1 to 3, szybkosc_dzialania, szybkosc_magazynka, szybkosc_lusek
			// and strzal_dlugosc each fall by 4; stepping back down adds the same amounts, so the
			// values return to where they started.
			MyView_GARAND.szybkosc_dzialania-=2;

			MyView_GARAND.szybkosc_magazynka-=2;
			MyView_GARAND.szybkosc_lusek-=2;
			MyView_GARAND.strzal_dlugosc-=2;
			
			// The speed and ammo labels are padded with spaces on both sides, unlike the volume
			// label.
			speed_tv.setText("   " + MyView_GARAND.szybkosc_strzalu + "    ");
			
			
			MyView_GARAND.speed_change();
			}
		}
		
		if (v == speed_minus) {
			
			if(MyView_GARAND.szybkosc_strzalu>1){
			
			MyView_GARAND.szybkosc_strzalu--;
			
			MyView_GARAND.szybkosc_dzialania+=2;
			MyView_GARAND.szybkosc_magazynka+=2;
			MyView_GARAND.szybkosc_lusek+=2;
			MyView_GARAND.strzal_dlugosc+=2;
			
			speed_tv.setText("   " + MyView_GARAND.szybkosc_strzalu + "    ");
			
			MyView_GARAND.speed_change();
			}
		}
		
		if (v == ammo_plus) {
			
			// Magazine size is kept between 1 and 20; only the stored maximum changes, and this
			// dialog shows no hint about it.
			if(GunsAnimatedWeaponsActivity.garand_max_ammo<20){
				GunsAnimatedWeaponsActivity.garand_max_ammo++;
			ammo_tv.setText("   " + GunsAnimatedWeaponsActivity.garand_max_ammo + "    ");
			}
		}
		
		if (v == ammo_minus) {
			
			if(GunsAnimatedWeaponsActivity.garand_max_ammo>1){
				GunsAnimatedWeaponsActivity.garand_max_ammo--;
			ammo_tv.setText("   " + GunsAnimatedWeaponsActivity.garand_max_ammo + "    ");
			
			}
		}
		
		if (v == volume_plus) {
			
			// Read fresh on each press, so external volume changes are taken into account.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(streamVolume<audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
	
			glosnosc = streamVolume;
			glosnosc++;
				
			// Flag 0 sets the level quietly; the label shows the level the system reports
			// afterwards.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}




		if (v == volume_minus) {
			
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			// The minus button does nothing at zero.
			if(streamVolume>0){
			
			glosnosc = streamVolume;
			glosnosc--;
				
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}
		
		// Played after every click, the close button included, with a new player each time.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is released once its sound has finished.
				mp.release();
			}
		});
		
		mp.start();
			}
		

}
