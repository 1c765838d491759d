/*
 * Opens the app's store listing from the held activity, first through the store app's URI scheme
 * and, when no activity can handle that, through the equivalent web URL.
 */
package com.gallador.rateus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RateUsController {

    private Activity activity;

    public RateUsController(Activity activity) {
        this.activity = activity;
    }

    public void openGpStorePage(String packageName) {
        try {
            this.activity.startActivity(intentForUrl("market://details?id=" + packageName));
        } catch (android.content.ActivityNotFoundException anfe) {
            this.activity.startActivity(intentForUrl("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    public void openAmazonStorePage(String packageName) {
        try {
            this.activity.startActivity(intentForUrl("amzn://apps/android?p=" + packageName));
        } catch (android.content.ActivityNotFoundException anfe) {
            this.activity.startActivity(intentForUrl("http://www.amazon.com/gp/mas/dl/android?p=" + packageName));
        }
    }

    /**
     * Builds a view intent for the URL, whose flags keep the store page out of history and open it
     * as a separate document in its own task.
     */
    private Intent intentForUrl(final String url) {
        final Intent theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        return theIntent;
    }
}
