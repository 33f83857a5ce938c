/*
 * Launches the whole activity under Robolectric and checks behaviour outside the weapon screens.
 * The rate dialog depends on a launch count and a rate flag kept in AppPreferences, which each
 * test sets first through prefs. launchAgain clears ShadowDialog and sets up a fresh activity, so
 * its result is the dialog that launch opened, or null. The ad, wake-lock and dialog tests go
 * through the same start helper and then drive buttons, back presses and lifecycle calls directly.
 */
package teltetia.apps.gunsanimatedweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowView;

/** App-level behaviour: the rate dialog, the menu instructions, ads through the stand-ins, the wake lock, the unopened dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    @After
    public void tearDown() {
        // Real draw traversals are turned off after each test so that the setting does not carry
        // into the next one.
        ShadowView.setUseRealDrawTraversals(false);
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static AlertDialog launchAgain() {
        ShadowDialog.reset();
        Robolectric.setupActivity(GunsAnimatedWeaponsActivity.class);
        // The cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogComesOnTheThirdLaunchAndRateOpensTheStorePage() {
        // With the count reset, the first and second launches show nothing and the third shows the
        // rate dialog.
        prefs().resetLaunchCount();
        prefs().setAppRate(true);
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(launchAgain());
        AlertDialog dialog = launchAgain();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_app_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.rate_app_message), shadowOf(dialog).getMessage().toString());
        // The positive button opens the store page with ACTION_VIEW and clears the rate flag, so a
        // fourth launch stays quiet.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle(0);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=teltetia.apps.gunsanimatedweapons", store.getDataString());
        assertFalse(prefs().getAppRate());
        assertNull(launchAgain());
    }

    @Test
    public void feedbackSendsMailAndLaterAsksAgainThreeLaunchesOn() {
        prefs().resetLaunchCount();
        prefs().setAppRate(true);
        AppTestSupport.start();
        launchAgain();
        // The neutral button resets the launch count to 0, so the next two launches are quiet and
        // the third asks again.
        launchAgain().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        StartApp.idle(0);
        assertEquals(0, prefs().getLaunchCount());
        assertNull(launchAgain());
        assertNull(launchAgain());
        // The negative button starts a chooser that wraps an ACTION_SEND mail intent, read back
        // through EXTRA_INTENT, and it also clears the rate flag.
        launchAgain().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StartApp.idle(0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Feedback for Guns - Animated Weapons App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.69"));
        assertFalse(prefs().getAppRate());
    }

    @Test
    public void menuInfoButtonOpensTheInstructionsAtNinetyPercentAndTheyClose() {
        prefs().setAppRate(false);
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        activity.findViewById(R.id.instrukcja_menu).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Instrukcja_Dialog_Menu && dialog.isShowing());
        View window = activity.getWindow().getDecorView();
        // The dialog is 90% of the decor view, truncated to int: a window 1080 wide gives 972.
        assertEquals((int) (window.getWidth() * 0.9), dialog.getWindow().getAttributes().width);
        assertEquals((int) (window.getHeight() * 0.9), dialog.getWindow().getAttributes().height);
        Instrukcja_Dialog_Menu.instrukcja.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuBannerShowsHidesOnPickAndReturnsWithTheMenuWhileInterstitialsStayEmpty() {
        prefs().setAppRate(false);
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        assertEquals(View.VISIBLE, GunsAnimatedWeaponsActivity.mAdView.getVisibility());
        // Each round picks a weapon, goes back and waits for the curtain, because Show_admob_ad
        // runs only when the curtain has risen over the menu. After three rounds no interstitial
        // exists, yet licznik_inter has counted all three.
        for (int round = 1; round <= 3; round++) {
            AppTestSupport.pick(activity, 2);
            assertEquals(View.GONE, GunsAnimatedWeaponsActivity.mAdView.getVisibility());
            activity.onBackPressed();
            AppTestSupport.waitForCurtain();
            assertEquals(View.VISIBLE, GunsAnimatedWeaponsActivity.mAdView.getVisibility());
        }
        assertNull(GunsAnimatedWeaponsActivity.mInterstitial);
        assertEquals(3, activity.licznik_inter);
    }

    @Test
    public void wakeLockIsHeldOnlyWhileResumed() {
        prefs().setAppRate(false);
        AppTestSupport.start();
        // A second activity is set up through its lifecycle so that its wake lock is the latest
        // one; pausing it must release the lock.
        ActivityController<GunsAnimatedWeaponsActivity> controller = Robolectric.buildActivity(GunsAnimatedWeaponsActivity.class).setup();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
    }

    @Test
    public void unopenedDialogsWorkWhenShown() {
        prefs().setAppRate(false);
        GunsAnimatedWeaponsActivity activity = AppTestSupport.start();
        // These dialogs are built and shown directly here: OK closes the reward dialog.
        Okno_reward reward = new Okno_reward(activity);
        reward.show();
        reward.findViewById(R.id.OkButton).performClick();
        assertFalse(reward.isShowing());

        // In Equip_Dialog, imageView1 clears laser and laser_on and closes the dialog; in the MP
        // dialog, imageView2 sets latarka_mp; in the shotgun dialog, imageView1 sets
        // laser_shotgun.
        GunsAnimatedWeaponsActivity.laser = true;
        GunsAnimatedWeaponsActivity.laser_on = true;
        Equip_Dialog equip = new Equip_Dialog(activity);
        equip.show();
        equip.findViewById(R.id.imageView1).performClick();
        assertFalse(GunsAnimatedWeaponsActivity.laser || GunsAnimatedWeaponsActivity.laser_on || equip.isShowing());

        GunsAnimatedWeaponsActivity.latarka_mp = false;
        Equip_Dialog_MP equipMp = new Equip_Dialog_MP(activity);
        equipMp.show();
        equipMp.findViewById(R.id.imageView2).performClick();
        assertTrue(GunsAnimatedWeaponsActivity.latarka_mp);

        GunsAnimatedWeaponsActivity.laser_shotgun = false;
        Equip_Dialog_SHOTGUN equipShotgun = new Equip_Dialog_SHOTGUN(activity);
        equipShotgun.show();
        equipShotgun.findViewById(R.id.imageView1).performClick();
        assertTrue(GunsAnimatedWeaponsActivity.laser_shotgun);
    }
}
