/*
 * Handles the install referrer broadcast: it reads the referrer extra and sends it as a Google
 * Analytics event. It then passes the same context and intent to the partytrack ReferrerReceiver,
 * so both consumers see an identical referrer.
 */
package com.tornelor.android.data.widget.hellokittytinycham.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornelor.android.data.widget.dressapps.util.Log;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import it.partytrack.sdk.ReferrerReceiver;

public class CheckReferrer extends BroadcastReceiver {

    private static String TAG = "CheckReferrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive :");

        // Null when the broadcast carries no referrer extra; the analytics event is still sent
        // with a null action.
        String referrer = intent.getStringExtra("referrer");

        EasyTracker easyTracker = EasyTracker.getInstance(context);
        easyTracker.send(MapBuilder.createEvent("referrer", referrer, null, null).build());

        Log.v(TAG, "onReceive : referrer " + referrer);

        // send partytrack
        ReferrerReceiver partyReceiver = new ReferrerReceiver();
        // Calls the SDK receiver directly on a new instance instead of relying on a separate
        // broadcast delivery.
        partyReceiver.onReceive(context, intent);
    }

}
