/*
 * Draws the Luska objects in the static list luski while GunsAnimatedWeaponsActivity.luska_leci is
 * set. Each onDraw pass draws the elements whose dno is false and removes those whose dno is true.
 * A pass that draws nothing clears the flag and empties the list, which ends the drawing. init
 * scales the display size by MyView.scala into static size fields; of the constructors, only the
 * two-argument one calls it.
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

public class MyView_luska extends ImageView{
	
    Context context2;
	
    static List<Luska> luski = new ArrayList<Luska>();
      static  Luska luska;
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

	
    public MyView_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          init();
    }
    public MyView_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				Iterator<Luska> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska l = iterator.next();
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

				// t is false when luski was empty or every element had dno set, so drawing stops
				// until the flag is set again.
				if (!t) //wystrzał zakończony
				{
					GunsAnimatedWeaponsActivity.luska_leci = false; 
					luski.clear();
				}
			}
	 }
	void init()
	{
	  
		Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth()*MyView.scala;  // deprecated
        float height = display.getHeight()*MyView.scala;  // deprecated
        wi = Math.round(width);
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // Example: a scaled size of 960 by 1280 gives luska_width 960/12 = 80 and luska_height
        // 1280/16 = 80, so luska_wi and luska_he are both 80.
        luska_width = width2/12.0f;
        luska_height = height2/16.0f;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
	}
	}
