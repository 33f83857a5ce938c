/*
 * Draws the Luska_AK objects in the static list luski while
 * GunsAnimatedWeaponsActivity.luska_leci_magnum is set. Each onDraw pass draws the elements whose
 * dno is false and removes those whose dno is true. A pass that draws nothing empties the list and
 * clears the flag, which ends the drawing. init scales the display size by MyView_MAGNUM.scala and
 * stores the results in static size fields; of the constructors, only the two-argument one calls
 * it.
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

public class MyView_MAGNUM_luska extends ImageView{
	
    Context context2;
	
    static List<Luska_AK> luski = new ArrayList<Luska_AK>();
    static  Luska_AK luska;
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

	
    public MyView_MAGNUM_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_MAGNUM_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          init();
    }
    public MyView_MAGNUM_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci_magnum) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				// Removal goes through this iterator, because removing from luski directly inside
				// the loop would throw ConcurrentModificationException.
				Iterator<Luska_AK> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska_AK l = iterator.next();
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

					// t is also false when luski is empty, so a flag that is set with no elements
					// in the list is cleared on the first pass.
					if (!t) //wystrzał zakończony
					{
						luski.clear();
						GunsAnimatedWeaponsActivity.luska_leci_magnum = false;
					}
			}
	 }
	void init()
	{
	         Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	         float width = display.getWidth()*MyView_MAGNUM.scala;  // deprecated
	         float height = display.getHeight()*MyView_MAGNUM.scala;  // deprecated
             wi = Math.round(width);
             he = Math.round(height);
	         width2 = width;
	         height2 = height;
	         // Example: a scaled width of 1000 gives 1000/10.4347 ≈ 95.83, so luska_wi becomes 96.
	         luska_width = width2/10.4347f;
	         luska_height = height2/16.3265f;
             luska_wi = Math.round(luska_width);
             luska_he = Math.round(luska_height);
	}
	}
