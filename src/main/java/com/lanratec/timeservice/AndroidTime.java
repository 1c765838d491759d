/*
 * Returns time since boot in whole seconds, truncating elapsed milliseconds, so 5999 ms gives 5.
 */
package com.lanratec.timeservice;

import android.os.SystemClock;

public class AndroidTime {
    public static long getDeviceUptimeInSeconds() {
        long millisecondsSinceBoot = SystemClock.elapsedRealtime();
        double seconds = (double)millisecondsSinceBoot / 1000;
        return (long)seconds;
    }
}
