/*
 * Shows a one-item equipment dialog whose tap toggles the laser flag on
 * GunsAnimatedWeaponsActivity, plays a sound, asks the main view to redraw and closes.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog extends Dialog implements android.view.View.OnClickListener{

	LinearLayout equip;
	Context c;
	
	public Equip_Dialog(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.equip_dialog);
		this.c=context;
		
		equip = (LinearLayout) findViewById(R.id.imageView1);
		
		equip.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		if(v==equip){
			if(GunsAnimatedWeaponsActivity.laser==false){					
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				// No reference to the player is kept, so it releases itself when playback ends.
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				
				GunsAnimatedWeaponsActivity.laser=true;
				GunsAnimatedWeaponsActivity.myView.postInvalidate();
			}else if(GunsAnimatedWeaponsActivity.laser==true){
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				GunsAnimatedWeaponsActivity.laser=false;
				// Turning the laser off also clears laser_on, so both flags end false together.
				GunsAnimatedWeaponsActivity.laser_on=false;
				GunsAnimatedWeaponsActivity.myView.postInvalidate();
			}
			// Runs after either branch, so any tap on the item closes the dialog.
			dismiss();
			
		}
	}

}
