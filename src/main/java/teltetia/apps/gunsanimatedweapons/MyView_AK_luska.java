/*
 * Draws the flying AK casings kept in the static list luski. While luska_leci_ak is set, each
 * onDraw paints every casing not yet at the bottom and removes those that are. When none is left
 * to draw, it empties the list and clears the flag. init sizes a casing from the display and
 * MyView_AK.scala.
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

public class MyView_AK_luska extends ImageView {
	
	static Luska_AK luska;
	static List<Luska_AK> luski=new ArrayList<Luska_AK>();
	static boolean luska_leci=false;
	
	
	
	static float width2=0;
	static float height2=0;
	static int wi=0;
	static int luska_wi=0;
	static int he=0;
	static int luska_he=0;
	Canvas canvas = new Canvas();
	
	float luska_width=0;
	float luska_height=0;
	
	Context context2;
	
	public MyView_AK_luska(Context context) {
		super(context);		
		context2=context;
		
	}
	/**
	 * Only this constructor, the one taking layout attributes, calls init; the other two leave the
	 * sizes uncomputed.
	 */
	public MyView_AK_luska(Context context, AttributeSet attrs) {
		super(context, attrs);
		context2=context;
		init();
		
	}
	public MyView_AK_luska(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		context2=context;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		
				
						
			if(GunsAnimatedWeaponsActivity.luska_leci_ak)
			  {
								
			// Removal goes through the iterator so the list can shrink during the loop without a
			// ConcurrentModificationException.
			Iterator<Luska_AK> it = luski.iterator(); 		
			boolean zostala=false;
			
				while(it.hasNext()) {
				    Luska_AK luska = it.next(); 
				    if(!luska.dno)
				    {				    	
				    luska.draw(canvas);
				    zostala=true;
				    }
				    else if(luska.dno)
				    {				    							    	
				    	it.remove(); 
				    	
				    }
				    
				} 
				
				
				
								
				// This is true only when no casing was drawn this frame, including a frame in
				// which the last ones reached the bottom.
				if(!zostala)
				{
							
					luski.clear();
					GunsAnimatedWeaponsActivity.luska_leci_ak=false;
					
				}
			
						
			}
			
	}
	
	void init()
	 {  
	  Display display = ((WindowManager)  context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();       
	  width2 = display.getWidth()*MyView_AK.scala;   
	  height2 =display.getHeight()*MyView_AK.scala; 
	  wi=Math.round(width2);  
	  he=Math.round(height2);  
	  
	  // With a 720x1280 display and scala 1, a casing is round(720/13.333)=54 by
	  // round(1280/29.6296)=43 pixels.
	  luska_width=width2/13.333f;
		luska_height=height2/29.6296f;
		
		luska_wi=Math.round(luska_width);  
		luska_he=Math.round(luska_height);  
		
		  
	}

}
