/*
 * Shows the minigun settings dialog and turns button clicks into changes of static fields shared
 * with GunsAnimatedWeaponsActivity, MyView_MINIGUN and Luska_MINIGUN: scale, firing and casing
 * timing, magazine size and the device music volume. The constructor inflates the layout and
 * registers this object as listener on every button, and onClick matches the clicked view by
 * reference. Scale and speed changes are applied through MyView_MINIGUN right away; ammunition
 * changes only set the shared maximum and show a one-time notice. Each click finishes by playing a
 * short sound.
 */
package teltetia.apps.gunsanimatedweapons;

import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.info_ammo;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.minigun_max_ammo;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.s_minigun;
import static teltetia.apps.gunsanimatedweapons.Luska_MINIGUN.licz_znikniecia;
import static teltetia.apps.gunsanimatedweapons.MyView_MINIGUN.szybkosc_dzialania;
import static teltetia.apps.gunsanimatedweapons.MyView_MINIGUN.szybkosc_lusek;
import static teltetia.apps.gunsanimatedweapons.MyView_MINIGUN.szybkosc_strzalu;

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

public class Settings_Dialog_MINIGUN extends Dialog implements View.OnClickListener{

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
	 * requestWindowFeature has to be called before setContentView, and the lookups only work after
	 * it.
	 */
	public Settings_Dialog_MINIGUN(Context context, int theme) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog_minigun);
        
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
		
		// Execution continues past dismiss, but no other check matches this button, so only the
		// sound follows.
		if (v==close_Button){
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		// Guards are tested before the 10-point step, so from 90 one click reaches 100 and then
		// stops; the minus side stops at 80 likewise.
		if(v==scale_plus && s_minigun < 100){
			s_minigun += skala;
			scale_tv.setText(s_minigun+"%");
			MyView_MINIGUN.scale_change(true);
		}
		
		if(v==scale_minus && s_minigun > 80){
			s_minigun -= skala;
			scale_tv.setText(s_minigun+"%");
			MyView_MINIGUN.scale_change(false);
		}
		
		// Raising the level from 1 to 3 lowers szybkosc_dzialania and szybkosc_lusek by 2 each and
		// licz_znikniecia by 10; the minus branch reverses each step, so the values return after a
		// round trip. This licz_znikniecia belongs to Luska_MINIGUN and is separate from the
		// magnum's.
		if(v==speed_plus && szybkosc_strzalu < 3){
			szybkosc_strzalu ++;
			
			szybkosc_dzialania --;
			licz_znikniecia -= 5;
			szybkosc_lusek --;
			
			speed_tv.setText(" "+szybkosc_strzalu+" ");
			MyView_MINIGUN.speed_change();
		}
		
		if(v==speed_minus && szybkosc_strzalu > 1){
			szybkosc_strzalu --;
			
			szybkosc_dzialania ++;
			licz_znikniecia += 5;
			szybkosc_lusek ++;
			
			speed_tv.setText(" "+szybkosc_strzalu+" ");
			MyView_MINIGUN.speed_change();
		}
		
		// The magazine size stays within 11 to 99, so the minus button stops at 11. Because
		// info_ammo is shared and never reset here, the toast shows at most once across the
		// dialogs that check it.
		if(v==ammo_plus && minigun_max_ammo < 99){
			minigun_max_ammo ++;
			ammo_tv.setText(" "+minigun_max_ammo+" ");
			if(info_ammo==false){
				info_ammo = true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change",Toast.LENGTH_SHORT).show();
			}
		}
		
		if(v==ammo_minus && minigun_max_ammo > 11){
			minigun_max_ammo --;
			ammo_tv.setText(" "+minigun_max_ammo+" ");
			if(info_ammo==false){
				info_ammo = true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change",Toast.LENGTH_SHORT).show();
			}
		}
		
		// The level comes from the system on each click and rises only below the stream maximum;
		// flag 0 keeps the volume panel hidden, and the label shows what the system actually
		// applied.
		if(v==volume_plus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
				glosnosc = obecna_glosnosc + 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		// Mirrors the raise branch, refusing to go below 0.
		if(v==volume_minus){
			int obecna_glosnosc = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(obecna_glosnosc > 0){
				glosnosc = obecna_glosnosc - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int glosnosc_temp = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" "+glosnosc_temp+" ");
			}
		}
		
		// Each click plays through a fresh player that releases itself once playback completes.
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
