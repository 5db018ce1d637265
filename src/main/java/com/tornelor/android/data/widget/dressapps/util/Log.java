/*
 * Forwards debug and verbose messages unchanged to android.util.Log under the caller's tag.
 */
package com.tornelor.android.data.widget.dressapps.util;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

}
