package teltetia.apps.gunsanimatedweapons;

/**
 * Redraws myView about every 15 ms while mag_change is set.
 */
class MyRunnable_mag implements Runnable {
         public void run()
             {
        	 // The flag may be set just after the thread starts, so each check comes after one frame.
        	 do
        	 {
                 try
                     {
                	 Thread.sleep(15);
                	 GunsAnimatedWeaponsActivity.myView.postInvalidate();
                     }
                 catch(Exception e)
                     {
                     }
                 }
        	 while(GunsAnimatedWeaponsActivity.mag_change);
             }
}
