package teltetia.apps.gunsanimatedweapons;

/**
 * Redraws myView_clip_garand about every 15 ms while clip_leci is set.
 */
class MyRunnable_clip_garand implements Runnable {
         public void run()
             {
        	 // The flag may be set just after the thread starts, so each check comes after one frame.
        	 do
        	 {
                 try
                     {
                	 Thread.sleep(15);
                	 GunsAnimatedWeaponsActivity.myView_clip_garand.postInvalidate();
                     }
                 catch(Exception e)
                     {
                     }
                 }
        	 while(GunsAnimatedWeaponsActivity.clip_leci);
             }
}
