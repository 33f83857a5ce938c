/*
 * Shows the grenade settings dialog and turns button clicks into changes of shared static state:
 * the scale s_granat, the speed fields of MyView_Granat, the timer granat_time and the device
 * music volume. The constructor inflates the layout and makes this object the listener of every
 * button, so onClick alone dispatches by comparing the clicked view with the stored references.
 * After each change the matching label is rewritten and the view or counter is told to refresh,
 * and every click, close included, ends with a short sound.
 */
package teltetia.apps.gunsanimatedweapons;

import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.granat_time;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.s_granat;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Settings_Dialog_Granat extends Dialog implements View.OnClickListener{

	LinearLayout close_Button;
	LinearLayout scale_plus,scale_minus,speed_plus,speed_minus,volume_plus,volume_minus;
	TextView speed_tv,scale_tv,volume_tv;
	LinearLayout ammo_plus,ammo_minus;
	TextView ammo_tv;
	FrameLayout tlo;
	Context c;
	int skala = 10; // scale step in percent
	
	/**
	 * Last level this dialog requested; both volume branches start from the stream's current level
	 * instead, so changes made with the hardware keys are respected.
	 */
	int glosnosc = 0;
	AudioManager audio;
	
	/**
	 * requestWindowFeature must come before setContentView, and every findViewById after it,
	 * because lookups search the inflated layout.
	 */
	public Settings_Dialog_Granat(Context context, int theme) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog_granat);
        
        c = context;
        
        close_Button=(LinearLayout) findViewById(R.id.button_close);
        close_Button.setOnClickListener(this);
        
        scale_plus=(LinearLayout) findViewById(R.id.scale_plus);
        scale_plus.setOnClickListener(this);
        
        scale_minus=(LinearLayout) findViewById(R.id.scale_minus);
        scale_minus.setOnClickListener(this);
        
        speed_plus=(LinearLayout) findViewById(R.id.speed_plus);
        speed_plus.setOnClickListener(this);
        
        speed_minus=(LinearLayout) findViewById(R.id.speed_minus);
        speed_minus.setOnClickListener(this);
        
        volume_plus=(LinearLayout) findViewById(R.id.volume_plus);
        volume_plus.setOnClickListener(this);
        
        volume_minus=(LinearLayout) findViewById(R.id.volume_minus);
        volume_minus.setOnClickListener(this);
        
        speed_tv=(TextView) findViewById(R.id.speed_tv);
        scale_tv=(TextView) findViewById(R.id.scale_tv);
        volume_tv=(TextView) findViewById(R.id.volume_tv);
        
        ammo_plus=(LinearLayout) findViewById(R.id.ammo_plus);
        ammo_plus.setOnClickListener(this);
        
        ammo_minus=(LinearLayout) findViewById(R.id.ammo_minus);
        ammo_minus.setOnClickListener(this);
        
        ammo_tv=(TextView) findViewById(R.id.ammo_tv);
        
        tlo=(FrameLayout) findViewById(R.id.tlo);
        
        audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public void onClick(View v) {
		
		// No return follows dismiss, so the later checks still run; none match this button, but
		// the closing sound still plays.
		if (v==close_Button){
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		// The guard is tested before adding skala, so from 100 one click gives 110 and further
		// clicks are ignored; the minus guard stops at 80 the same way. The boolean gives
		// MyView_Granat the direction.
		if(v==scale_plus && s_granat < 110){
			s_granat += skala;
			scale_tv.setText(s_granat+"%");
			MyView_Granat.scale_change(true);
		}
		
		if(v==scale_minus && s_granat > 80){
			s_granat -= skala;
			scale_tv.setText(s_granat+"%");
			MyView_Granat.scale_change(false);
		}
		
		// The shown level moves between 1 and 4 while granat_speed moves the opposite way, so
		// going from level 1 to 4 lowers granat_speed by 3; speed_change runs only after both
		// fields are updated.
		if(v==speed_plus && MyView_Granat.granat_speed_settings < 4){
			MyView_Granat.granat_speed_settings ++;
			MyView_Granat.granat_speed --;
			
			speed_tv.setText(" "+MyView_Granat.granat_speed_settings+" ");
			MyView_Granat.speed_change();
		}
		
		if(v==speed_minus && MyView_Granat.granat_speed_settings > 1){
			MyView_Granat.granat_speed_settings --;
			MyView_Granat.granat_speed ++;
			
			speed_tv.setText("  "+MyView_Granat.granat_speed_settings+"  ");
			MyView_Granat.speed_change();
		}
		
		// granat_time stays within 0 to 10 seconds, and the digit counter is redrawn after each
		// change so it matches the label.
		if(v==ammo_plus && granat_time < 10){
			granat_time ++;
			ammo_tv.setText(granat_time+"s");
			aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat,
					granat_time, iv_licznik_czerwony_granat, 4);
		}
		
		if(v==ammo_minus && granat_time > 0){
			granat_time --;
			ammo_tv.setText(granat_time+"s");
			aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat,
					granat_time, iv_licznik_czerwony_granat, 4);
		}
		
		// The level is raised only while below the stream maximum, so a click at the top does
		// nothing. Flag 0 sets it without showing the system volume panel, and the label shows the
		// level read back rather than the one requested.
		if(v==volume_plus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
				glosnosc = obecna_glosnosc + 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		if(v==volume_minus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc > 0){
				glosnosc = obecna_glosnosc - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		// A new player is created per click and releases itself when playback completes, so quick
		// clicks can overlap without leaving players allocated.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            	mp.release();
            }
        });
        mp.start();
	}
}
