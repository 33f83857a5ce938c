package teltetia.apps.gunsanimatedweapons;

/**
 * Redraws myView_luska_minigun about every 15 ms while luska_leci_minigun is set.
 */
class MyRunnable_luska_minigun implements Runnable {
         public void run()
             {
        	 // The flag may be set just after the thread starts, so each check comes after one frame.
        	 do
        	 {
                 try
                     {
                	 Thread.sleep(15);
                	 GunsAnimatedWeaponsActivity.myView_luska_minigun.postInvalidate();
                     }
                 catch(Exception e)
                     {
                     }
                 }
        	 while(GunsAnimatedWeaponsActivity.luska_leci_minigun);
             }
}
