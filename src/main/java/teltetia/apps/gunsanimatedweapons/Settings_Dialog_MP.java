/*
 * Settings popup for the MP weapon. The values it changes are statics on
 * GunsAnimatedWeaponsActivity, MyView_MP and Luska_MP, so a change takes effect in the running
 * weapon view, not inside this dialog. The constructor inflates the layout, finds the buttons and
 * labels, and sends every registered tap to onClick. Each tap range-checks one setting, steps it,
 * updates its label and notifies the view where needed. After that, every tap plays a click sound.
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

public class Settings_Dialog_MP extends Dialog implements OnClickListener{

	/**
	 * Step, in percentage points, that the scale buttons add or subtract on each tap.
	 */
	int skala=10;
	/**
	 * Last volume written by the volume buttons. It is recomputed from the live stream volume on
	 * every tap and is never read to choose the next step.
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
	 * Root layout of the dialog; its background is cleared when the dialog closes.
	 */
	FrameLayout tlo;
	AudioManager audio;

	public Settings_Dialog_MP(Context context, int theme) {
		super(context);
		// The title feature must be requested before setContentView, because the window can no
		// longer change it once content is installed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_dialog_mp);     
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
		// Scale grows only while it is below 100. From 90, one tap gives 100 and later taps do
		// nothing. The true argument tells MyView_MP to rescale upward.
		if (v==scale_plus && GunsAnimatedWeaponsActivity.s_mp < 100)
		{
			GunsAnimatedWeaponsActivity.s_mp+=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_mp+"%");
			MyView_MP.scale_change(true);
			
		}
		// The lower bound is a strict > 70. From 80, one tap gives 70 and the button then stops,
		// so a value starting on a multiple of 10 stays within 70–100%.
		if (v==scale_minus && GunsAnimatedWeaponsActivity.s_mp > 70)
		{
			GunsAnimatedWeaponsActivity.s_mp-=skala;
			scale_tv.setText(GunsAnimatedWeaponsActivity.s_mp+"%");
			MyView_MP.scale_change(false);
		}
		// Fire-speed level runs from 1 to 3. Each raise subtracts 5 from plus_czas, 2 from
		// period_plus and 1 from licz_znikniecia, and speed_minus adds the same amounts back, so
		// going 1→3→1 restores the starting values. speed_change runs after the statics are
		// updated, so it reads the new ones.
		if (v==speed_plus && MyView_MP.szybkosc_strzalu<3)
		{
			MyView_MP.szybkosc_strzalu++;
			GunsAnimatedWeaponsActivity.plus_czas-=5;
			GunsAnimatedWeaponsActivity.period_plus-=2;
			Luska_MP.licz_znikniecia--;
			speed_tv.setText(" "+MyView_MP.szybkosc_strzalu+" ");
			MyView_MP.speed_change();
			
		}
		if (v==speed_minus && MyView_MP.szybkosc_strzalu>1)
		{
			MyView_MP.szybkosc_strzalu--;
			GunsAnimatedWeaponsActivity.plus_czas+=5;
			GunsAnimatedWeaponsActivity.period_plus+=2;
			Luska_MP.licz_znikniecia++;
			speed_tv.setText(" "+MyView_MP.szybkosc_strzalu+" ");
			MyView_MP.speed_change();
		}
		// Magazine size stays within 1–40. The toast appears only while info_ammo is false, and
		// the flag is then set, so later ammo taps stay silent.
		if (v==ammo_plus && GunsAnimatedWeaponsActivity.mp_max_ammo<40)
		{
			GunsAnimatedWeaponsActivity.mp_max_ammo++;
			ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.mp_max_ammo+" ");
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo=true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
			}
		}
		if (v==ammo_minus && GunsAnimatedWeaponsActivity.mp_max_ammo > 1)
		{
			GunsAnimatedWeaponsActivity.mp_max_ammo--;
			ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.mp_max_ammo+" ");
			if(!GunsAnimatedWeaponsActivity.info_ammo){
				GunsAnimatedWeaponsActivity.info_ammo=true;
				Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
			}
		}
		
		if (v==volume_plus)
		{
			// The current system music volume is read on each tap, so changes made with the
			// hardware keys while the dialog is open are honoured.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume<audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
			{
				glosnosc = streamVolume + 1;
				// Flag 0 changes the volume without showing the system volume panel. The label
				// then shows the value read back from the AudioManager.
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,glosnosc, 0);
				volume_tv.setText(" "+audio.getStreamVolume(AudioManager.STREAM_MUSIC)+" ");
			}
		}
		if (v==volume_minus)
		{
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Lowering stops at 0, so the volume never goes below mute.
			if (streamVolume>0)
			{
				glosnosc = streamVolume - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,glosnosc, 0);
				volume_tv.setText(" "+audio.getStreamVolume(AudioManager.STREAM_MUSIC)+" ");
			}
		}
		// This runs after whichever branch matched, including close and taps that hit a bound and
		// changed nothing. Each tap creates a new player, which releases itself in its completion
		// callback.
		MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_on);
	    mp.setOnCompletionListener(new OnCompletionListener (){
			   public void onCompletion(MediaPlayer mp){
				      mp.release();
				   }
				});
	    mp.start();
	}

}
