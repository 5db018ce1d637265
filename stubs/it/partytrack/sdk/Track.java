// Stand-in for the Partytrack ad-tracking service: logs the package it is started for.
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

public class Track {

    public static void start(Context context) {
        // Only logs the package name, unlike the Partytrack SDK, which starts reporting the app to
        // its service.
        Log.i("Partytrack", "start : " + context.getPackageName());
    }

}
