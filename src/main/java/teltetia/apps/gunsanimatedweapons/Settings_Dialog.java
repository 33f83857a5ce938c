/*
 * Settings dialog for the pistol screen. It inflates options_dialog, registers itself as the click
 * listener of each button, and in onClick compares the clicked view with each stored button to
 * choose the setting to change. Scale, magazine size and firing speed live in static fields of
 * GunsAnimatedWeaponsActivity and MyView, so edits here reach those classes directly, and MyView
 * is then asked to recompute. Volume is read from and written to the system music stream. Every
 * click, whatever its button, ends by playing a short sound.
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

public class Settings_Dialog extends Dialog implements OnClickListener {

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
	 * Step in percent for each scale press; with the 70 and 100 checks below, a multiple-of-ten
	 * scale stays within 70 to 100.
	 */
	int skala=10;
	/**
	 * Scratch value for the new volume; it is overwritten from the system stream before each use,
	 * so it holds no state between clicks.
	 */
	int glosnosc=0;
	
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog(Context context, int flag) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog);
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
		
		// The AudioManager is fetched once here and reused by both volume buttons.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		
	}


	@Override
	public void onClick(View v) {
		
		// The branches are independent ifs rather than else-ifs, but a view matches at most one
		// button, so only one branch runs per click.
		if (v == close_Button) {
			dismiss();
			tlo.setBackgroundResource(0);

		}
		
		if (v == scale_plus) {
			// Example: at 90 a press gives 100, and later presses are refused; the upper check
			// comes before the add, so the limit is 100 only when the scale is a multiple of ten.
			if(GunsAnimatedWeaponsActivity.s<100){
			GunsAnimatedWeaponsActivity.s += skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s + "%");
			MyView.scale_change(true);
			// speed_change runs after scale_change as well, so the view recomputes its timing for
			// the new size.
			MyView.speed_change();
			}
			
		}
		
		if (v == scale_minus) {
			if(GunsAnimatedWeaponsActivity.s>70){
			GunsAnimatedWeaponsActivity.s -= skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s + "%");
			MyView.scale_change(false);
			MyView.speed_change();
			}
			
		}
		
		if (v == speed_plus) {
			
			
			
			// Firing speed is kept between 1 and 3; each step moves szybkosc_dzialania the
			// opposite way by one, so going up and back down restores both values.
			if(MyView.szybkosc_strzalu<3){
			
			MyView.szybkosc_strzalu++;
				
				MyView.szybkosc_dzialania--;
			speed_tv.setText(" " + MyView.szybkosc_strzalu + " ");
			
			
			MyView.speed_change();
			}
		}
		
		if (v == speed_minus) {
			
			if(MyView.szybkosc_strzalu>1){
			
			MyView.szybkosc_strzalu--;
				
				MyView.szybkosc_dzialania++;
				
			speed_tv.setText(" " + MyView.szybkosc_strzalu + " ");
			
			MyView.speed_change();
			}
		}
		
		if (v == ammo_plus) {
			
			// Magazine size is kept between 1 and 17; only the stored maximum changes here, and
			// the toast tells the user it applies after a reload.
			if(GunsAnimatedWeaponsActivity.pistol_max_ammo<17){
				GunsAnimatedWeaponsActivity.pistol_max_ammo++;
			ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.pistol_max_ammo + " ");
			// info_ammo is a static flag, so the hint appears only once for the first ammo change
			// on either button, and this code does not clear it.
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo = true;
				Toast.makeText(c,
"Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
			}
			}
		}
		
		if (v == ammo_minus) {
			
			if(GunsAnimatedWeaponsActivity.pistol_max_ammo>1){
				GunsAnimatedWeaponsActivity.pistol_max_ammo--;
			ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.pistol_max_ammo + " ");
			
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo = true;
				Toast.makeText(c,
"Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
			}
		}
		}
		
		if (v == volume_plus) {
			
			// The current level is read from the system each time, so changes made elsewhere, such
			// as with the hardware keys, are honoured and the step is always one unit from the
			// real level.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(streamVolume<audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
	
			glosnosc = streamVolume;
			glosnosc++;
				
			// Flag 0 sets the level without showing the system volume UI; the label then shows the
			// level read back from the system rather than the requested one.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}




		if (v == volume_minus) {
			
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			// At zero the minus button does nothing, so the level never goes negative.
			if(streamVolume>0){
			
			glosnosc = streamVolume;
			glosnosc--;
				
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
			volume_tv.setText(" " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
			}
		}
		
		// This runs after every branch, so the close button also plays the sound; a new player is
		// created for each click.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Each player releases itself when its sound finishes, so clicks in quick
				// succession can overlap without sharing a player.
				mp.release();
			}
		});
		
		mp.start();

	}

}
