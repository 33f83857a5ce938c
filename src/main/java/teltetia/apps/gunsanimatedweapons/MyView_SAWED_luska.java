/*
 * Draws the Luska_SAWED objects in the static list luski while
 * GunsAnimatedWeaponsActivity.luska_leci_sawed is set, and plays a sound as each one is dropped.
 * Each onDraw pass draws the elements whose dno is false and removes those whose dno is true,
 * starting a shotgun_shell player for each removal. A pass that draws nothing empties the list and
 * clears the flag. init scales the display size by MyView_SAWED.scala into static fields; of the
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

public class MyView_SAWED_luska extends ImageView{
	
    Context context2;
	
    static List<Luska_SAWED> luski = new ArrayList<Luska_SAWED>();
    static  Luska_SAWED luska;
	static boolean luska_leci = false;
	
	Canvas canvas = new Canvas();

	static float width2 = 0;
	static float height2 = 0;


	float luska_width = 0;
	float clip_width = 0;
	float luska_height = 0;
	float clip_height = 0;
	
	static int wi = 0;
	static int luska_wi =0;
	static int clip_wi = 0;
	static int he = 0;
	static int luska_he =0;
	static int clip_he = 0;
	
    public MyView_SAWED_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_SAWED_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          init();
    }
    public MyView_SAWED_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci_sawed) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				Iterator<Luska_SAWED> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska_SAWED l = iterator.next();
					if (!l.dno)
					{
						l.draw(canvas);
						t = true;
					}
					else if (l.dno)
					{
						iterator.remove();
							// Each removed element gets a new MediaPlayer, so several elements
							// reaching dno in the same pass play overlapping sounds. Each player
							// releases itself in its completion listener.
							MediaPlayer mp = MediaPlayer.create(context2, R.raw.shotgun_shell);
							mp.start();
							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
								public void onCompletion(MediaPlayer mp) { 
									mp.release();
								}
							});
					}	
				}//koniec po liście luski

					// The list and flag are reset only after a pass in which no element was drawn.
					if (!t) //wystrzał zakończony
					{
						luski.clear();
						GunsAnimatedWeaponsActivity.luska_leci_sawed = false;
					}
			}
	 }
	void init()
	{
	  
		Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth()*MyView_SAWED.scala;  // deprecated
        float height = display.getHeight()*MyView_SAWED.scala;  // deprecated
        wi = Math.round(width);
        he = Math.round(height);
        width2 = width;
        height2 = height;
        luska_width = width2/8.9552f;
        // Example: a scaled height of 1280 gives 1280/5.3333 ≈ 240.0015 for luska_height, which
        // rounds to luska_he = 240.
        luska_height = height2/5.3333f;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
	}
	}
