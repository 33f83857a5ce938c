package teltetia.apps.gunsanimatedweapons;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

/**
 * Copies the frames of another animation and calls onAnimationFinish once their total duration has
 * elapsed.
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {
	   Handler mAnimationHandler;
	   public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
	      // One-shot on this copy, so it stops on its last frame when onAnimationFinish runs.
	      setOneShot(true);  
	      // set to false if you want to loop the animation
	      for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
	         this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
	      }
	   }

	   @Override
	   public void start() {
	      super.start();        
	      // The Handler binds to the calling thread's Looper.
	      mAnimationHandler = new Handler();
	      mAnimationHandler.postDelayed(new Runnable() {
	          public void run() {
	              onAnimationFinish();
	          }
	      }, getTotalDuration_2());
	   }

	   /**
	    * For example, three frames of 100 ms give 300.
	    */
	   public int getTotalDuration_2() {
	      int iDuration = 0;
	      for (int i = 0; i < this.getNumberOfFrames(); i++) {
	         iDuration += this.getDuration(i);
	      }            
	      return iDuration;
	   }

	   abstract void onAnimationFinish();  

	}
