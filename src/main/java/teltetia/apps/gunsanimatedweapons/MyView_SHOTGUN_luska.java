/*
 * Draws the Luska_SHOTGUN objects in the static list luski while
 * GunsAnimatedWeaponsActivity.luska_leci_shotgun is set, and plays a sound as each one is dropped.
 * Each onDraw pass draws the elements whose dno is false and removes those whose dno is true,
 * starting a shotgun_shell player for each removal. A pass that draws nothing empties the list and
 * clears the flag. init scales the display size by MyView_SHOTGUN.scala into static fields; of the
 * constructors, only the two-argument one calls it.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyView_SHOTGUN_luska extends ImageView{
	
    Context context2;
	
    static List<Luska_SHOTGUN> luski = new ArrayList<Luska_SHOTGUN>();
    static  Luska_SHOTGUN luska;
	static boolean luska_leci = false;
	
	Canvas canvas = new Canvas();

	static float width2 = 0;
	static float height2 = 0;

	float luska_width = 0;
	float luska_height = 0;
	
	static int wi = 0;
	static int luska_wi =0;
	static int he = 0;
	static int luska_he =0;

	
    public MyView_SHOTGUN_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_SHOTGUN_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          init();
    }
    public MyView_SHOTGUN_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci_shotgun) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				Iterator<Luska_SHOTGUN> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska_SHOTGUN l = iterator.next();
					if (!l.dno)
					{
						l.draw(canvas);
						t = true;
					}
					else if (l.dno)
					{
						iterator.remove();
						//dźwięk luski
						MediaPlayer mp = MediaPlayer.create(context2, R.raw.shotgun_shell);
						
						// Each removed element gets its own player, so elements reaching dno in
						// one pass sound together. The completion listener releases each player
						// once its playback ends.
						mp.start();
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
							public void onCompletion(MediaPlayer mp) { 
								mp.release();
							}
						});	
					}
				}//koniec po liście luski

					// This also holds when the list is empty.
					if (!t) //wystrzał zakończony
					{
						luski.clear();
						GunsAnimatedWeaponsActivity.luska_leci_shotgun = false;
					}
			}
	 }
	void init()
	{
	  
		Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth()*MyView_SHOTGUN.scala;  // deprecated
        float height = display.getHeight()*MyView_SHOTGUN.scala;  // deprecated
        wi = Math.round(width);
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // Example: a scaled size of 983 by 1904 gives luska_width 983/9.83 = 100 and luska_height
        // 1904/19.04 = 100.
        luska_width = width2/9.83f;
        luska_height = height2/19.04f;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
	}
	}
