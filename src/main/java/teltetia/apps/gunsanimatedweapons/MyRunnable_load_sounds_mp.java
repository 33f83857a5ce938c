/*
 * Keeps calling prepare_media_mp on whatever thread runs it, for as long as mp_player_unloaded
 * reads true.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

class MyRunnable_load_sounds_mp implements Runnable {
         final Handler handler = new Handler();
         public void run()
             {
        	 while(GunsAnimatedWeaponsActivity.mp_player_unloaded)
        	 {
                 try
                     {
                	 // Any exception is ignored, so the loop simply tries again while the flag
                	 // stays true.
                	 GunsAnimatedWeaponsActivity.prepare_media_mp();
                     }
                 catch(Exception e)
                     {
                     }
                 }
             }
}
