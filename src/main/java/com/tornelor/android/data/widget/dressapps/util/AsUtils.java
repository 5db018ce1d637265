/*
 * Hands the given context to Partytrack's Track.start, the only work this class does.
 */
package com.tornelor.android.data.widget.dressapps.util;

import android.content.Context;

import it.partytrack.sdk.Track;

public class AsUtils {

    public static void startPartyTrack(Context context) {
        Track.start(context);
    }

}
