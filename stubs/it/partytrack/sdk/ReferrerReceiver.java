// Stand-in for the Partytrack ad-tracking service: logs the referrer that it got.
package it.partytrack.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only logs the referrer, whereas the Partytrack SDK's receiver records it for install
        // attribution.
        Log.i("Partytrack", "referrer : " + intent.getStringExtra("referrer"));
    }

}
