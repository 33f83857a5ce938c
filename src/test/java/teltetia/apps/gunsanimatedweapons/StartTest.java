/*
 * Drives the activity from launch through the weapon carousel, every weapon screen and back again,
 * and the double-Back exit. Each test starts a fresh activity with AppTestSupport.start and then
 * asserts on static fields of GunsAnimatedWeaponsActivity (vf_ekran, vf_wybor_broni, podpis_broni,
 * menu_widac, kurtyna_dol_gora). Child 0 of vf_ekran is the menu, and children 1 to 10 are the
 * weapon screens.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** Start, browse the menu, pick a weapon, go back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() {
        // Real draw traversals are a static Robolectric switch, so it is turned back off here and
        // later test classes do not inherit it.
        ShadowView.setUseRealDrawTraversals(false);
    }

    @Test
    public void startRaisesTheCurtainOnTheMenu() throws Exception {
        // Deleting the file first means the size check below can only pass if this run wrote the
        // picture.
        new java.io.File("target/screen.png").delete();
        StartApp.writeScreen(AppTestSupport.start());
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        assertTrue(GunsAnimatedWeaponsActivity.menu_widac);
        assertTrue(new java.io.File("target/screen.png").length() > 0);
    }

    @Test
    public void arrowsFlipTheTilesAndWrapWithTheCaption() {
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        // The carousel starts on the first tile, so Previous must wrap to the last tile, index 10,
        // and Next must wrap back to 0; the caption drawable changes with the tile each time.
        GunsAnimatedWeaponsActivity.vf_wybor_broni.setDisplayedChild(0);
        activity.findViewById(R.id.previous).performClick();
        assertEquals(10, GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild());
        assertEquals(R.drawable.soon_napis, shadowOf(GunsAnimatedWeaponsActivity.podpis_broni.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.next).performClick();
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild());
        assertEquals(R.drawable.glox_napis, shadowOf(GunsAnimatedWeaponsActivity.podpis_broni.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachTileOpensItsScreenAndBackReturnsToTheMenu() {
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        // Screens 1 to 9 are left with the hardware Back; screen 10 is left with its own back_uzi
        // button, so both ways back are covered.
        for (int screen = 1; screen <= 10; screen++) {
            AppTestSupport.pick(activity, screen);
            assertEquals(screen, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
            if (screen <= 9) {
                activity.onBackPressed();
            } else {
                activity.findViewById(R.id.back_uzi).performClick();
                // The test first waits for kurtyna_dol_gora to be set, so the curtain wait begins
                // only after the return has started.
                AppTestSupport.waitUntil(() -> GunsAnimatedWeaponsActivity.kurtyna_dol_gora);
            }
            AppTestSupport.waitForCurtain();
            assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
            assertTrue(GunsAnimatedWeaponsActivity.menu_widac);
        }
    }

    @Test
    public void weaponBackButtonReturnsToTheMenu() {
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        AppTestSupport.pick(activity, 4);
        // Screen 4 is left with its own back_shotgun button rather than the hardware Back.
        activity.findViewById(R.id.back_shotgun).performClick();
        AppTestSupport.waitUntil(() -> GunsAnimatedWeaponsActivity.kurtyna_dol_gora);
        AppTestSupport.waitForCurtain();
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
    }

    @Test
    public void soonTileOnlyToasts() {
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        // Tile index 10 is the last tile; clicking bron11 there must only toast, and vf_ekran
        // stays on the menu.
        GunsAnimatedWeaponsActivity.vf_wybor_broni.setDisplayedChild(10);
        activity.findViewById(R.id.bron11).performClick();
        assertEquals("More Guns in next UPDATE !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceOnTheMenuExits() {
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        // On the menu, the first Back only shows a toast asking for a second one.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // Every permission check passes because checkPermission is empty, but checkExit throws, so
        // System.exit becomes a SecurityException whose message holds the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            // This line is reached only if the second Back returned without calling System.exit.
            throw new AssertionError("the second Back did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored so that later tests and the test JVM's own exit are
            // not blocked.
            System.setSecurityManager(before);
        }
    }
}
