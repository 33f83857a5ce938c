/*
 * Settings popup for the sawed-off weapon. It edits static tuning values held on
 * GunsAnimatedWeaponsActivity and MyView_SAWED, and the weapon view picks them up through
 * scale_change and speed_change. One onClick handler serves every button the constructor
 * registers. Scale and fire speed can be changed here, along with the system music volume. The
 * ammo buttons only show a notice and redraw the unchanged count. Every tap ends with a click
 * sound.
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

public class Settings_Dialog_SAWED extends Dialog implements OnClickListener{

	/**
	 * Percentage-point step applied to s_sawed by the scale buttons.
	 */
	int skala=10;
	/**
	 * Holds the volume last written; each volume tap recomputes it from the live stream level.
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
	 * Dialog root whose background is dropped on close.
	 */
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog_SAWED(Context context, int theme) {
		super(context);
		// Must come before setContentView, because window features are fixed once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_sawed);     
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
		// Growth is allowed only below 100, so from 90 a tap reaches 100 and further taps are
		// ignored.
		if (v==scale_plus && GunsAnimatedWeaponsActivity.s_sawed < 100)
		{
			GunsAnimatedWeaponsActivity.s_sawed+=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_sawed+"%");
			MyView_SAWED.scale_change(true);
			
		}
		// The floor here is stricter than for the other weapons: > 80 means 90 can step to 80 and
		// no lower, giving an 80–100% range when starting on a multiple of 10.
		if (v==scale_minus && GunsAnimatedWeaponsActivity.s_sawed > 80)
		{
			GunsAnimatedWeaponsActivity.s_sawed-=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_sawed+"%");
			MyView_SAWED.scale_change(false);
		}
		// Speed level runs from 1 to 3. One raise shortens five timing values at once: the first,
		// third and fourth by 4 and the magazine and smoke values by 2. speed_minus adds the same
		// amounts back, so the timings at level 1 are restored after any round trip.
		if (v==speed_plus && MyView_SAWED.szybkosc_strzalu<3)
		{
			MyView_SAWED.szybkosc_strzalu++;
			MyView_SAWED.szybkosc_dzialania-=4;
			MyView_SAWED.szybkosc_magazynka-=2;
			MyView_SAWED.szybkosc_lusek-=4;
			MyView_SAWED.strzal_dlugosc-=4;
			MyView_SAWED.smoke_dlugosc-=2;
			speed_tv.setText("   "+MyView_SAWED.szybkosc_strzalu+"    ");
			MyView_SAWED.speed_change();
			
		}
		if (v==speed_minus && MyView_SAWED.szybkosc_strzalu>1)
		{
			MyView_SAWED.szybkosc_strzalu--;
			MyView_SAWED.szybkosc_dzialania+=4;
			MyView_SAWED.szybkosc_magazynka+=2;
			MyView_SAWED.szybkosc_lusek+=4;
			MyView_SAWED.strzal_dlugosc+=4;
			MyView_SAWED.smoke_dlugosc+=2;
			speed_tv.setText("   "+MyView_SAWED.szybkosc_strzalu+"    ");
			MyView_SAWED.speed_change();
		}
		// s_sawed-style bounds still gate this branch. Below 20 the tap shows a refusal toast and
		// rewrites the current, unchanged sawed_max_ammo; at 20 or above it does nothing.
		if (v==ammo_plus && GunsAnimatedWeaponsActivity.sawed_max_ammo<20)
		{
			Toast.makeText(c, "You cannot change the amount of ammo.", Toast.LENGTH_LONG).show();
			ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.sawed_max_ammo+"    ");
		}
		// Same refusal for decreasing, shown only while the count is above 1.
		if (v==ammo_minus && GunsAnimatedWeaponsActivity.sawed_max_ammo > 1)
		{
			Toast.makeText(c, "You cannot change the amount of ammo.", Toast.LENGTH_LONG).show();
			ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.sawed_max_ammo+"    ");
			
		}
		
		if (v==volume_plus)
		{
			// The live music-stream volume is read so external changes are respected. Raising
			// stops at the stream maximum, and flag 0 hides the system volume panel.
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
			// Lowering is skipped at 0. The label shows the level reported back after the set.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (streamVolume>0)
			{
				glosnosc = streamVolume - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,glosnosc, 0);
				volume_tv.setText(" "+audio.getStreamVolume(AudioManager.STREAM_MUSIC)+" ");
			}
		}
		
		// Plays on every tap, whether or not a setting changed. A new player is created per tap
		// and released in its completion listener.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
	    mp.setOnCompletionListener(new OnCompletionListener (){
			   public void onCompletion(MediaPlayer mp){
				      mp.release();
				   }
				});
	    mp.start();
	}

}
