/*
 * A settings dialog for the UZI view, where each plus/minus button pair steps one shared static
 * setting within fixed bounds and shows the new value in its label. Scale lives in
 * GunsAnimatedWeaponsActivity, and changing it calls MyView_UZI.scale_change. Speed moves four
 * linked values across MyView_UZI and Luska_UZI, then calls speed_change. Ammo capacity lives in
 * GunsAnimatedWeaponsActivity, and volume steps the music stream through AudioManager. Every
 * click, including close, ends by playing the laser_on sound.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Settings_Dialog_UZI extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Step in percent for the scale buttons; starting from a multiple of ten, the bounds in
	 * onClick keep scale between 80 and 100.
	 */
	int skala = 10; //o ile zmienia skala po kliknieciu
	LinearLayout close_Button;
	LinearLayout scale_plus, scale_minus;
	LinearLayout speed_plus, speed_minus;
	LinearLayout volume_plus, volume_minus;
	LinearLayout ammo_plus, ammo_minus;
	TextView speed_tv, scale_tv, volume_tv, ammo_tv;
	Context c;
	FrameLayout tlo;
	/**
	 * Last volume level written by the volume buttons.
	 */
	int glosnosc = 0;
	AudioManager audio;
	
	/**
	 * requestWindowFeature must run before setContentView, since Android rejects window features
	 * once content is set.
	 */
	public Settings_Dialog_UZI(Context context, int kt) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_uzi);
		c = context;
		close_Button = (LinearLayout)findViewById(R.id.button_close);
		close_Button.setOnClickListener(this);
		scale_plus = (LinearLayout)findViewById(R.id.scale_plus);
		scale_plus.setOnClickListener(this);
		scale_minus = (LinearLayout)findViewById(R.id.scale_minus);
		scale_minus.setOnClickListener(this);
		speed_plus = (LinearLayout)findViewById(R.id.speed_plus);
		speed_plus.setOnClickListener(this);
		speed_minus = (LinearLayout)findViewById(R.id.speed_minus);
		speed_minus.setOnClickListener(this);
		volume_plus = (LinearLayout)findViewById(R.id.volume_plus);
		volume_plus.setOnClickListener(this);
		volume_minus = (LinearLayout)findViewById(R.id.volume_minus);
		volume_minus.setOnClickListener(this);
		speed_tv = (TextView)findViewById(R.id.speed_tv);
		scale_tv = (TextView)findViewById(R.id.scale_tv);
		volume_tv = (TextView)findViewById(R.id.volume_tv);
		ammo_plus = (LinearLayout)findViewById(R.id.ammo_plus);
		ammo_plus.setOnClickListener(this);
		ammo_minus = (LinearLayout)findViewById(R.id.ammo_minus);
		ammo_minus.setOnClickListener(this);
		ammo_tv = (TextView)findViewById(R.id.ammo_tv);
		tlo = (FrameLayout)findViewById(R.id.tlo);
		audio = (AudioManager)c.getSystemService(Context.AUDIO_SERVICE);
	}
	@Override
	public void onClick(View v) {
		// Closing does not return early, so the click sound at the end still plays.
		if (v == close_Button) {
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		// Example: at 90 a click gives 100 and label "100%"; further clicks are ignored because
		// 100 is not below 100.
		if (v == scale_plus) { 
			if (GunsAnimatedWeaponsActivity.s_uzi < 100) {
				GunsAnimatedWeaponsActivity.s_uzi = GunsAnimatedWeaponsActivity.s_uzi + skala;
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_uzi + "%");
				MyView_UZI.scale_change(true);
			}
		}
		if (v == scale_minus) {
			if (GunsAnimatedWeaponsActivity.s_uzi > 80) {
				GunsAnimatedWeaponsActivity.s_uzi = GunsAnimatedWeaponsActivity.s_uzi - skala;
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_uzi + "%");
				MyView_UZI.scale_change(false);
			}
		}
		if (v == speed_plus) {
			// Speed ranges from 1 to 3. Each step also moves szybkosc_dzialania and szybkosc_lusek
			// by 1 and licz_znikniecia by 5 in the opposite direction. The minus branch mirrors
			// this exactly, so going from 1 to 3 and back restores all four values.
			if (MyView_UZI.szybkosc_strzalu < 3) {
				MyView_UZI.szybkosc_strzalu = MyView_UZI.szybkosc_strzalu + 1;
				MyView_UZI.szybkosc_dzialania = MyView_UZI.szybkosc_dzialania - 1;
				Luska_UZI.licz_znikniecia = Luska_UZI.licz_znikniecia - 5;
				MyView_UZI.szybkosc_lusek = MyView_UZI.szybkosc_lusek - 1;
				speed_tv.setText(" " + MyView_UZI.szybkosc_strzalu + " ");
				MyView_UZI.speed_change();
			}
		}
		if (v == speed_minus) {
			if (MyView_UZI.szybkosc_strzalu > 1) {
				MyView_UZI.szybkosc_strzalu = MyView_UZI.szybkosc_strzalu - 1;
				MyView_UZI.szybkosc_dzialania = MyView_UZI.szybkosc_dzialania + 1;
				Luska_UZI.licz_znikniecia = Luska_UZI.licz_znikniecia + 5;
				MyView_UZI.szybkosc_lusek = MyView_UZI.szybkosc_lusek + 1;
				speed_tv.setText(" " + MyView_UZI.szybkosc_strzalu + " ");
				MyView_UZI.speed_change();
			}
		}
		
		if (v == ammo_plus) {
			// Capacity is kept between 11 and 40, one round per click.
			if (GunsAnimatedWeaponsActivity.uzi_max_ammo < 40) {
				GunsAnimatedWeaponsActivity.uzi_max_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo + 1;
				ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.uzi_max_ammo + " ");
				// info_ammo is shared by both ammo buttons, so the toast appears once in total,
				// not once per button.
				if (GunsAnimatedWeaponsActivity.info_ammo == false) { // pokaz tylko raz
					GunsAnimatedWeaponsActivity.info_ammo = true;
					Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
				}
			}
		}
		if (v == ammo_minus) {
			if (GunsAnimatedWeaponsActivity.uzi_max_ammo > 11) {
				GunsAnimatedWeaponsActivity.uzi_max_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo - 1;
				ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.uzi_max_ammo + " ");
				if (GunsAnimatedWeaponsActivity.info_ammo == false) { // pokaz tylko raz
					GunsAnimatedWeaponsActivity.info_ammo = true;
					Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		
		if (v == volume_plus) {
		
				
				// The current level is read fresh on each click, so changes made with the hardware
				// keys are respected.
				int aktualna = audio.getStreamVolume( AudioManager.STREAM_MUSIC);
				final int maxvolume = audio.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
				
				if (aktualna < maxvolume) {
					glosnosc = aktualna + 1;
					// Flag 0 changes the level without showing the system volume UI.
					audio.setStreamVolume( AudioManager.STREAM_MUSIC, glosnosc, 0);
					// The label shows the level read back from AudioManager after setting it.
					volume_tv.setText(" " + audio.getStreamVolume( AudioManager.STREAM_MUSIC) + " ");
				}
			
		}
		
		if (v == volume_minus) {
			
			int aktualna = audio.getStreamVolume( AudioManager.STREAM_MUSIC);
			
			if (aktualna > 0) {
				glosnosc = aktualna - 1;
				audio.setStreamVolume( AudioManager.STREAM_MUSIC, glosnosc, 0);
				volume_tv.setText(" " + audio.getStreamVolume( AudioManager.STREAM_MUSIC) + " ");
			}
			
		}
		
	// A new player is created for each click.
	MediaPlayer mp= MediaPlayer.create(c, R.raw.laser_on);
    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp){
            	// Each player releases itself once its sound has finished.
            	mp.release();
            }
    });
    mp.start();
	}
}
