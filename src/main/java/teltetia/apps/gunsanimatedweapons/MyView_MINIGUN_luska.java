/*
 * Draws the Luska_MINIGUN objects in the static list luski while
 * GunsAnimatedWeaponsActivity.luska_leci_minigun is set. Each onDraw pass draws the elements whose
 * dno is false and removes those whose dno is true. A pass that draws nothing empties the list and
 * clears the flag, which ends the drawing. init scales the display size by MyView_MINIGUN.scala
 * into static size fields; of the constructors, only the two-argument one calls it.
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

public class MyView_MINIGUN_luska extends ImageView{
	
    Context context2;
	
    static List<Luska_MINIGUN> luski = new ArrayList<Luska_MINIGUN>();
    static  Luska_MINIGUN luska;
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

	
    public MyView_MINIGUN_luska(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context2 = context;
    }
    public MyView_MINIGUN_luska(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context2 = context;
          // Only this constructor calls init, so views built with the other two leave the static
          // sizes at whatever values they already hold.
          init();
    }
    public MyView_MINIGUN_luska(Context context) {
         super(context);
         this.context2 = context;
    }
    


	protected void onDraw(Canvas canvas) 
	 {
			super.onDraw(canvas);
			if (GunsAnimatedWeaponsActivity.luska_leci_minigun) //WYSTRZAŁ !? - narysujmy luskę
			{
				boolean t = false;
				Iterator<Luska_MINIGUN> iterator = luski.iterator();
				while (iterator.hasNext())
				{
					Luska_MINIGUN l = iterator.next();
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

					// t stays false when every element had dno set or luski was empty, and
					// clearing the flag stops further drawing.
					if (!t) //wystrzał zakończony
					{
						luski.clear();
						GunsAnimatedWeaponsActivity.luska_leci_minigun = false;
					}
			}
	 }
	void init()
	{
	  
		Display display =((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float width = display.getWidth()*MyView_MINIGUN.scala;  // deprecated
        float height = display.getHeight()*MyView_MINIGUN.scala;  // deprecated
        wi = Math.round(width);
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // Example: a scaled size of 720 by 800 gives luska_width 720/20 = 36 and luska_height
        // 800/40 = 20, which round to the same values.
        luska_width = width2/20.0f;
        luska_height = height2/40.0f;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
	}
	}
