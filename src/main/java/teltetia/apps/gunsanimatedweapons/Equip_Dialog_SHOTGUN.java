/*
 * Shows the shotgun equipment dialog with two items: the first toggles laser_shotgun and the
 * second latarka_shotgun on GunsAnimatedWeaponsActivity. Each tap plays the same sound, lets the
 * player release itself when done, asks myView_shotgun to redraw and closes the dialog.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog_SHOTGUN extends Dialog implements android.view.View.OnClickListener{

	LinearLayout equip1;
	LinearLayout equip2;
	Context c;
	
	public Equip_Dialog_SHOTGUN(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.equip_shotgun_dialog);
		this.c=context;
		
		// Cast to LinearLayout despite the ids; the layout must keep that type or the cast throws.
		equip1 = (LinearLayout) findViewById(R.id.imageView1);		
		equip2 = (LinearLayout) findViewById(R.id.imageView2);
		equip1.setOnClickListener(this);
		equip2.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		if(v==equip1){
			if(GunsAnimatedWeaponsActivity.laser_shotgun==false){					
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				// No reference to the player is kept, so releasing it on completion is its only
				// cleanup.
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				
				GunsAnimatedWeaponsActivity.laser_shotgun=true;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}else if(GunsAnimatedWeaponsActivity.laser_shotgun==true){
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				GunsAnimatedWeaponsActivity.laser_shotgun=false;
				// Removing the laser also resets laser_on_shotgun, leaving both flags false.
				GunsAnimatedWeaponsActivity.laser_on_shotgun=false;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			dismiss();
		}
		// Checked independently; since v is one view, at most one item toggles per tap.
		if(v==equip2){
			if(GunsAnimatedWeaponsActivity.latarka_shotgun==false){					
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				
				GunsAnimatedWeaponsActivity.latarka_shotgun=true;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}else if(GunsAnimatedWeaponsActivity.latarka_shotgun==true){
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				GunsAnimatedWeaponsActivity.latarka_shotgun=false;
				// Removing the latarka likewise resets latarka_on_shotgun.
				GunsAnimatedWeaponsActivity.latarka_on_shotgun=false;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			// Closes after either toggle direction.
			dismiss();
		}

			
	}

}
