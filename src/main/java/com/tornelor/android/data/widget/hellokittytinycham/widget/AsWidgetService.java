/*
 * Relays start requests to the widget. If the intent asks it to stop, the service stops itself;
 * otherwise it broadcasts APPWIDGET_UPDATE to AsWidgetProvider with the caller's widget id.
 */
package com.tornelor.android.data.widget.hellokittytinycham.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;

import com.tornelor.android.data.widget.dressapps.util.Log;

public class AsWidgetService extends Service {

    private static final String TAG = "AsWidgetService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand : ");

        if (intent.getBooleanExtra("StopService", false)) {
            stopSelf();
        } else {
            Intent update = new Intent(this, AsWidgetProvider.class);
            update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // A missing id is passed on as INVALID_APPWIDGET_ID, so the provider always receives
            // the extra.
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
            sendBroadcast(update);
        }
        // The system does not recreate the service after killing it unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started; binding is refused by returning null.
        return null;
    }

}
