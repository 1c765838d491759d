/*
 * Extends the messaging Unity activity to capture the "lanratec" string extra from the launching
 * intent and from each later intent delivered to the running activity. The value goes into a
 * static field that any caller can read through the static getter. Extras are read before the
 * superclass handles the intent.
 */
package com.gallador.fcmmessaging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.MessagingUnityPlayerActivity;

public class FCMMainActivityOverride extends MessagingUnityPlayerActivity {
    private static final String TAG = "FCMMainActivityOverride";

    /**
     * Static, so the value is shared across activity instances and outlives them; it stays empty
     * until an intent with extras arrives.
     */
    private static String lanraTecIntentExtra = "";

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent Start");
        processIntentExtras(intent);
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent End");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate Start");
        processIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate End");
    }

    protected void processIntentExtras(Intent intent) {
        if (intent == null) {
            Log.d(TAG, "no intent");
            return;
        }

        // A null intent or a missing extras bundle leaves the previously stored value unchanged.
        Bundle extra = intent.getExtras();

        if (extra == null) {
            Log.d(TAG, "no intent extras");
            return;
        }

        // Each intent with extras overwrites the value; a missing "lanratec" key resets it to
        // empty.
        lanraTecIntentExtra = extra.getString("lanratec", "");
        Log.d(TAG, "lanraTecIntentExtra=" + lanraTecIntentExtra);
    }

    public static String getLanraTecIntentExtra() {
        return lanraTecIntentExtra;
    }
}
