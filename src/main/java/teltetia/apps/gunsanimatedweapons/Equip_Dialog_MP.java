/*
 * Shows the MP equipment dialog with two items: the first toggles the laser_mp flags and the
 * second the latarka_mp flags on GunsAnimatedWeaponsActivity. Either tap plays the same sound,
 * releases the player when it finishes, asks myView_mp to redraw and closes the dialog.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog_MP extends Dialog implements android.view.View.OnClickListener{

	LinearLayout equip1;
	LinearLayout equip2;
	Context c;
	
	public Equip_Dialog_MP(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.equip_mp_dialog);
		this.c=context;
		
		// Both items are found as LinearLayouts despite their ids, so the layout must keep that
		// type or the cast throws.
		equip1 = (LinearLayout) findViewById(R.id.imageView1);		
		equip2 = (LinearLayout) findViewById(R.id.imageView2);
		equip1.setOnClickListener(this);
		equip2.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		if(v==equip1){
			if(GunsAnimatedWeaponsActivity.laser_mp==false){					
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
				
				GunsAnimatedWeaponsActivity.laser_mp=true;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}else if(GunsAnimatedWeaponsActivity.laser_mp==true){
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				GunsAnimatedWeaponsActivity.laser_mp=false;
				// Switching the laser off also clears laser_on_mp, so both flags end false
				// together.
				GunsAnimatedWeaponsActivity.laser_on_mp=false;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			dismiss();
		}
		// A separate if rather than else: v matches at most one item, so only one toggle runs per
		// tap.
		if(v==equip2){
			if(GunsAnimatedWeaponsActivity.latarka_mp==false){					
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				
				GunsAnimatedWeaponsActivity.latarka_mp=true;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}else if(GunsAnimatedWeaponsActivity.latarka_mp==true){
				MediaPlayer mp = MediaPlayer.create(c, R.raw.laser_add);
				mp.start();

				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				GunsAnimatedWeaponsActivity.latarka_mp=false;
				// Removing the latarka likewise clears latarka_on_mp.
				GunsAnimatedWeaponsActivity.latarka_on_mp=false;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			dismiss();
		}

			
	}

}
