/*
 * Reports whether the app's notifications are enabled, using the current Unity activity's
 * application context; a null context counts as permitted and returns true.
 */
package com.gallador.notificationpermissionhelper;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

public class NotificationPermissionHelper {
    public static boolean hasPermissionForNotifications() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        if (context == null) {
            return true;
        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
