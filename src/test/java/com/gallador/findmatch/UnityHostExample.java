// The start, doing Unity's part: mvn -B test -Dtest=UnityHostExample -Dlanratec=VALUE -Dstore=PACKAGE
package com.gallador.findmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallador.fcmmessaging.FCMMainActivityOverride;
import com.gallador.notificationpermissionhelper.NotificationPermissionHelper;
import com.gallador.rateus.RateUsController;
import com.lanratec.timeservice.AndroidTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // The extra is taken from -Dlanratec; if that property is not given, the extra is put with
        // a null value.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID).putExtra("lanratec", System.getProperty("lanratec"));
        // The activity class is loaded by the name the launch intent resolves to, so this builds
        // whatever activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RateUsController rateUs = new RateUsController(activity);
        System.out.println("lanratec: " + FCMMainActivityOverride.getLanraTecIntentExtra());
        System.out.println("notifications: " + NotificationPermissionHelper.hasPermissionForNotifications());
        // Nothing turns on resolution checks here, so each store call starts its app link, and
        // getNextStartedActivity takes that intent off the recorded list, so each print shows its
        // own call's URI.
        rateUs.openGpStorePage(System.getProperty("store"));
        System.out.println("Google Play: " + shadowOf(activity).getNextStartedActivity().getData());
        rateUs.openAmazonStorePage(System.getProperty("store"));
        System.out.println("Amazon: " + shadowOf(activity).getNextStartedActivity().getData());
        // Uptime comes from Robolectric's simulated clock, not the host's.
        System.out.println("uptime: " + AndroidTime.getDeviceUptimeInSeconds());
    }
}
