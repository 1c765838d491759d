/*
 * Runs the plugin code under Robolectric against this app's launcher activity, which starts with a
 * "lanratec" extra. The tests check how that extra is kept or replaced by later intents, how the
 * notification check follows the notification manager's setting, how the store-page openers fall
 * back to a web page, and how uptime is cut to whole seconds. JUnit makes a new instance for each
 * test, so every test gets a freshly created activity from the fields.
 */
package com.gallador.findmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import com.gallador.fcmmessaging.FCMMainActivityOverride;
import com.gallador.notificationpermissionhelper.NotificationPermissionHelper;
import com.gallador.rateus.RateUsController;
import com.lanratec.timeservice.AndroidTime;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID).putExtra("lanratec", "first");
    /**
     * setup() creates, starts and resumes the activity, so onCreate has already run before any
     * test body.
     */
    private final ActivityController<FCMMainActivityOverride> controller =
            Robolectric.buildActivity(FCMMainActivityOverride.class, launch).setup();
    private final FCMMainActivityOverride activity = controller.get();

    @Test
    public void launchKeepsPayload() {
        assertEquals(FCMMainActivityOverride.class.getName(), launch.getComponent().getClassName());
        // The activity must register itself as the current one while it is being created.
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals("first", FCMMainActivityOverride.getLanraTecIntentExtra());
    }

    @Test
    public void newIntentReplacesResetsOrKeepsPayload() {
        controller.newIntent(new Intent().putExtra("lanratec", "second"));
        controller.newIntent(new Intent());
        assertEquals("second", FCMMainActivityOverride.getLanraTecIntentExtra());
        controller.newIntent(new Intent().putExtra("other", ""));
        assertEquals("", FCMMainActivityOverride.getLanraTecIntentExtra());
    }

    @Test
    public void notificationPermissionFollowsSetting() {
        assertEquals(true, NotificationPermissionHelper.hasPermissionForNotifications());
        // Flipping the shadow setting after a first true result shows the helper reads the setting
        // on each call.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(false, NotificationPermissionHelper.hasPermissionForNotifications());
    }

    /** The store app first; once only the web page resolves, the web page. */
    private void assertOpens(Runnable open, String storeApp, String webPage) {
        // Robolectric does not check resolution yet, so the store-app intent is started as is.
        open.run();
        // toUri(0) writes the data and the launch flags, so this pins both the store URI and the
        // flags the controller sets.
        assertEquals(storeApp + "#Intent;launchFlags=0x48080000;end",
                shadowOf(activity).getNextStartedActivity().toUri(0));
        // From here, starting an intent nothing resolves fails, and only the web page is
        // registered, so the second run must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), new ResolveInfo());
        open.run();
        assertEquals(webPage, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void googlePlayFallsBackToWebPage() {
        assertOpens(() -> new RateUsController(activity).openGpStorePage("a"), "market://details?id=a",
                "https://play.google.com/store/apps/details?id=a");
    }

    @Test
    public void amazonFallsBackToWebPage() {
        assertOpens(() -> new RateUsController(activity).openAmazonStorePage("a"), "amzn://apps/android?p=a",
                "http://www.amazon.com/gp/mas/dl/android?p=a");
    }

    @Test
    public void uptimeTruncatesToWholeSeconds() {
        // This moves the clock to exactly 1999 ms from wherever it starts, and 1999 ms gives 1
        // second, not 2.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1999 - SystemClock.elapsedRealtime()));
        assertEquals(1, AndroidTime.getDeviceUptimeInSeconds());
    }
}
