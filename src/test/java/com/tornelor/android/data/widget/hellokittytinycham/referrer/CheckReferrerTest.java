/*
 * Checks that an INSTALL_REFERRER broadcast reaches both the analytics tracker and Partytrack, by
 * finding the referrer text in each one's log output.
 */
package com.tornelor.android.data.widget.hellokittytinycham.referrer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CheckReferrerTest {

    @Test
    public void referrerGoesToAnalyticsAndPartytrack() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        // Robolectric delivers broadcasts on the main looper, so idling it runs the receivers
        // before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        // EasyTracker logs the whole map it is sent, so the referrer must appear somewhere in that
        // map.
        assertTrue(ShadowLog.getLogsForTag("EasyTracker").get(0).msg.contains("utm_source=test"));
        assertTrue(ShadowLog.getLogsForTag("Partytrack").get(0).msg.contains("utm_source=test"));
    }

}
