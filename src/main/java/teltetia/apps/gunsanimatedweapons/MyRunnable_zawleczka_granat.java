package teltetia.apps.gunsanimatedweapons;

/**
 * Redraws myView_granat about every 15 ms while zawleczka_granat is set.
 */
class MyRunnable_zawleczka_granat implements Runnable {
         public void run()
             {
        	 // The flag may be set just after the thread starts, so each check comes after one frame.
        	 do
        	 {
                 try
                     {
                	 Thread.sleep(15);
                	 GunsAnimatedWeaponsActivity.myView_granat.postInvalidate();
                     }
                 catch(Exception e)
                     {
                     }
                 }
        	 while(GunsAnimatedWeaponsActivity.zawleczka_granat);
             }
}
