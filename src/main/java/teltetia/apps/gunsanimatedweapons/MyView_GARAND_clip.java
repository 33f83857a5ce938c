/*
 * Draws the falling GARAND clips kept in the static list clipy. While clip_leci is set, each
 * onDraw paints every clip not yet at the bottom and removes each one that is, playing a landing
 * sound for it. When no clip was drawn, it empties the list, clears clip_leci and asks
 * myView_garand to redraw. init sizes casings and clips from the display and MyView_GARAND.scala.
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

public class MyView_GARAND_clip extends ImageView {
	
	static Clip_GARAND clip;
	static List<Clip_GARAND> clipy=new ArrayList<Clip_GARAND>();
	static boolean luska_leci=false;
	
	
	
	static float width2=0;
	static float height2=0;
	static int wi=0;
	static int luska_wi=0;
	static int clip_wi=0;
	static int he=0;
	static int luska_he=0;
	static int clip_he=0;
	Canvas canvas = new Canvas();
	
	float luska_width=0;
	float clip_width=0;
	float luska_height=0;
	float clip_height=0;
	
	Context context2;
	
	public MyView_GARAND_clip(Context context) {
		super(context);		
		context2=context;
		
	}
	/**
	 * Only this constructor, the one taking layout attributes, calls init; the other two leave the
	 * sizes uncomputed.
	 */
	public MyView_GARAND_clip(Context context, AttributeSet attrs) {
		super(context, attrs);
		context2=context;
		init();
		
	}
	public MyView_GARAND_clip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		context2=context;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		
				
						
			if(GunsAnimatedWeaponsActivity.clip_leci)
			  {
								
			// Removal goes through the iterator so the list can shrink mid-loop without a
			// ConcurrentModificationException.
			Iterator<Clip_GARAND> it = clipy.iterator(); 		
			boolean zostala=false;
			
				while(it.hasNext()) {
				    Clip_GARAND clip = it.next(); 
				    if(!clip.dno)
				    {				    	
				    	clip.draw(canvas);
				    zostala=true;
				    }
				    else if(clip.dno)
				    {				    							    	
				    	it.remove(); 
				    	// Each landing gets its own player, which is released when its sound ends.
				    	MediaPlayer mp=MediaPlayer.create(context2,R.raw.luska); 
				    	mp.start(); 
				 		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				 		    public void onCompletion(MediaPlayer mp) {
				 		       mp.release();
				 		    }
				 		});
				    	
				    }
				    
				} 
				
				
				
								
				// This is true only when nothing was drawn this frame, so the last clip's landing
				// sound and the clearing happen in the same call.
				if(!zostala)
				{
							
					clipy.clear();
					GunsAnimatedWeaponsActivity.clip_leci=false;
					// postInvalidate may be called from any thread, and it makes the weapon view
					// redraw once the clips are gone.
					GunsAnimatedWeaponsActivity.myView_garand.postInvalidate();
				}
			
						
			}
			
	}
	
	void init()
	 {  
	  Display display = ((WindowManager)  context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();       
	  width2 = display.getWidth()*MyView_GARAND.scala;   
	  height2 =display.getHeight()*MyView_GARAND.scala; 
	  wi=Math.round(width2);  
	  he=Math.round(height2);  
	  
	  // With a 720x1280 display and scala 1, a casing is 72 by round(22.4)=22 pixels.
	  luska_width=width2/10.0f;
		luska_height=height2/57.1428f;
		
		luska_wi=Math.round(luska_width);  
		luska_he=Math.round(luska_height);  
		  
		// For the same display a clip is round(32.4)=32 by round(136.0)=136 pixels.
		clip_width=width2/22.2222f;
	      clip_height=height2/9.4117f;
	      
	   		clip_wi=Math.round(clip_width);  
	   		clip_he=Math.round(clip_height);  
	   		  
	}

}
