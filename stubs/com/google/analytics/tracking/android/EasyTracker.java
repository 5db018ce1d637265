// Stand-in for Google Analytics v3, which no registry here serves: logs each hit it is sent.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {

    private static final String TAG = "EasyTracker";

    public static EasyTracker getInstance(Context context) {
        // Builds a new tracker on every call, unlike Google Analytics v3, whose getInstance
        // returns one shared tracker.
        return new EasyTracker();
    }

    public void send(Map<String, String> params) {
        // Only logs the map, whereas the real send queues the hit for dispatch.
        Log.i(TAG, "send : " + params);
    }

}
