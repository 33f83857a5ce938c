/*
 * Draws the Luska_MP objects in the static list luski while
 * GunsAnimatedWeaponsActivity.luska_leci_mp is set. Each onDraw pass draws the elements whose dno
 * is false and removes those whose dno is true. A pass that draws nothing empties the list and
 * clears the flag, which ends the drawing. init scales the display size by MyView_MP.scala into
 * static size fields; of the constructors, only the two-argument one calls it.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyView_MP_luska extends ImageView{
	
    Context context2;
	
    static List<Luska_MP> luski = new ArrayList<Luska_MP>();
    static  Luska_MP luska;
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

	
    public MyView_MP_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_MP_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          init();
    }
    public MyView_MP_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci_mp) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				Iterator<Luska_MP> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska_MP l = iterator.next();
					if (!l.dno)
					{
						l.draw(canvas);
						t = true;
					}
					else if (l.dno)
					{
						iterator.remove();
					}	
				}//koniec po liście luski

					if (!t) //wystrzał zakończony
					{
						luski.clear();
						GunsAnimatedWeaponsActivity.luska_leci_mp = false;
					}
			}
	 }
	void init()
	{
	  
		// Sizes come from the whole default display rather than from this view's bounds. They are
		// stored in static fields, so the last init call sets them for all instances.
		Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth()*MyView_MP.scala;  // deprecated
        float height = display.getHeight()*MyView_MP.scala;  // deprecated
        wi = Math.round(width);
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // Example: a scaled size of 720 by 1280 gives luska_width 720/12 = 60 and luska_height
        // 1280/16 = 80.
        luska_width = width2/12.0f;
        luska_height = height2/16.0f;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
	}
	}
