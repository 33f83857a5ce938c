/*
 * Prepares all six weapon players in one pass, repeating passes while the mp, ak, pistol and
 * magnum flags all read true.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

class MyRunnable_prepare_sounds implements Runnable {
         final Handler handler = new Handler();
         public void run()
             {
        	 // The loop stops as soon as any one of these four flags goes false. Minigun and uzi
        	 // are prepared in each pass, but their flags do not affect the loop.
        	 while(GunsAnimatedWeaponsActivity.mp_player_unloaded&&GunsAnimatedWeaponsActivity.ak_player_unloaded&&GunsAnimatedWeaponsActivity.pistol_player_unloaded&&GunsAnimatedWeaponsActivity.magnum_player_unloaded)
        	 {
                 try
                     {
                	 // An exception in one call skips the remaining calls of that pass, and the
                	 // next pass starts again with mp.
                	 GunsAnimatedWeaponsActivity.prepare_media_mp();
                	 GunsAnimatedWeaponsActivity.prepare_media_ak();
                	 GunsAnimatedWeaponsActivity.prepare_media_pistol();
                	 GunsAnimatedWeaponsActivity.prepare_media_minigun();
                	 GunsAnimatedWeaponsActivity.prepare_media_magnum();
                	 GunsAnimatedWeaponsActivity.prepare_media_uzi();
                     }
                 catch(Exception e)
                     {
                     }
                 }
             }
}
