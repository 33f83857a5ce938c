/*
 * Shows the magnum settings dialog and turns button clicks into changes of static fields shared
 * with GunsAnimatedWeaponsActivity, MyView_MAGNUM and Luska_MAGNUM: scale, several timing values,
 * magazine size and the device music volume. The constructor inflates the layout and registers
 * this object on every button, and onClick identifies the button by reference. Scale and speed
 * changes are pushed to MyView_MAGNUM at once, while ammunition changes only update the shared
 * maximum and warn the user once through the info_ammo flag. Every click ends with a short sound.
 */
package teltetia.apps.gunsanimatedweapons;

import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.info_ammo;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.magnum_max_ammo;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.s_magnum;
import static teltetia.apps.gunsanimatedweapons.Luska_MAGNUM.licz_znikniecia;
import static teltetia.apps.gunsanimatedweapons.MyView_MAGNUM.spust_obrot;
import static teltetia.apps.gunsanimatedweapons.MyView_MAGNUM.szybkosc;
import static teltetia.apps.gunsanimatedweapons.MyView_MAGNUM.szybkosc_lusek;
import static teltetia.apps.gunsanimatedweapons.MyView_MAGNUM.szybkosc_magazynka;
import static teltetia.apps.gunsanimatedweapons.MyView_MAGNUM.szybkosc_strzalu;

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

public class Settings_Dialog_MAGNUM extends Dialog implements View.OnClickListener{

	LinearLayout close_Button;
	LinearLayout scale_plus,scale_minus,speed_plus,speed_minus,volume_plus,volume_minus;
	TextView speed_tv,scale_tv,volume_tv;
	LinearLayout ammo_plus,ammo_minus;
	TextView ammo_tv;
	FrameLayout tlo;
	Context c;
	int skala = 10; // scale step in percent
	
	int glosnosc = 0;
	AudioManager audio;
	
	/**
	 * requestWindowFeature must precede setContentView, and the view lookups must follow it.
	 */
	public Settings_Dialog_MAGNUM(Context context, int theme) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog_magnum);
        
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
		
		// Without a return the remaining checks still run, but only the sound below applies to
		// this button.
		if (v==close_Button){
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		// Scale moves in steps of 10 between 80 and 100, and szybkosc_magazynka moves 7 with it,
		// so going from 80 to 100 raises it by 14; the matching minus branch undoes each step
		// exactly.
		if(v==scale_plus && s_magnum < 100){
			s_magnum += skala;
			szybkosc_magazynka += 7;
			scale_tv.setText(s_magnum+"%");
			MyView_MAGNUM.scale_change(true);
		}
		
		if(v==scale_minus && s_magnum > 80){
			s_magnum -= skala;
			szybkosc_magazynka -= 7;
			scale_tv.setText(s_magnum+"%");
			MyView_MAGNUM.scale_change(false);
		}
		
		// One speed step changes four values together: szybkosc and spust_obrot by 1,
		// szybkosc_lusek and licz_znikniecia by 5. Going from level 1 to 3 therefore lowers
		// szybkosc_lusek by 10, and because the minus branch mirrors each change, a round trip
		// restores all four.
		if(v==speed_plus && szybkosc_strzalu < 3){
			szybkosc_strzalu ++;
			
			szybkosc --;
			spust_obrot --;
			szybkosc_lusek -= 5;
			licz_znikniecia -= 5;
			
			speed_tv.setText(" "+szybkosc_strzalu+" ");
			MyView_MAGNUM.speed_change();
		}
		
		if(v==speed_minus && szybkosc_strzalu > 1){
			szybkosc_strzalu --;
			
			szybkosc ++;
			spust_obrot ++;
			szybkosc_lusek += 5;
			licz_znikniecia += 5;
			
			speed_tv.setText(" "+szybkosc_strzalu+" ");
			MyView_MAGNUM.speed_change();
		}
		
		// The magazine size stays within 1 to 15. info_ammo is shared with the other dialogs and
		// nothing here sets it back to false, so the toast appears at most once across them.
		if(v==ammo_plus && magnum_max_ammo < 15){
			magnum_max_ammo ++;
			ammo_tv.setText(" "+magnum_max_ammo+" ");
			if(info_ammo==false){
				info_ammo = true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change",Toast.LENGTH_SHORT).show();
			}
		}
		
		if(v==ammo_minus && magnum_max_ammo > 1){
			magnum_max_ammo --;
			ammo_tv.setText(" "+magnum_max_ammo+" ");
			if(info_ammo==false){
				info_ammo = true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change",Toast.LENGTH_SHORT).show();
			}
		}
		
		// The current level is read each time, so hardware-key changes count; it is raised only
		// below the stream maximum, flag 0 suppresses the volume panel, and the label shows the
		// level read back.
		if(v==volume_plus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
				glosnosc = obecna_glosnosc + 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		// Same as the raise branch, with 0 as the floor.
		if(v==volume_minus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc > 0){
				glosnosc = obecna_glosnosc - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		// Each click gets its own player, released by its completion listener once the sound ends.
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
