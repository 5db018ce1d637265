/*
 * App widget provider that hands the widget work to AsWidgetService. onUpdate starts the service
 * once per widget id with StopService false and the update action. onDeleted starts it with
 * StopService true for the first deleted id. onReceive also answers an update broadcast that
 * carries a single widget id by pushing a fresh search_widget layout to it. The base class then
 * dispatches every broadcast to the lifecycle callbacks.
 */
package com.tornelor.android.data.widget.hellokittytinycham.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.tornelor.android.data.widget.dressapps.util.Log;
import com.tornelor.android.data.widget.hellokittytinycham.R;

public class AsWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "AsWidgetProvider";

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "onEnabled : ");
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "onDisabled : ");
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Only appWidgetIds[0] is read, so when several widgets are removed together only the
        // first one is sent a stop request; an empty array would throw here.
        Log.d(TAG, "onDeleted : appWidgetIds[0] is " + appWidgetIds[0]);
        super.onDeleted(context, appWidgetIds);

        Intent intent = new Intent(context, AsWidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[0]);
        intent.putExtra("StopService", true);
        context.startService(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive : ");
        String action = intent.getAction();

        // Enabled and disabled need nothing beyond the base class handling at the end.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {

        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {

        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            // The INVALID_APPWIDGET_ID default cannot be used, since the branch requires the extra
            // to be present.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // Construct the RemoteViews object
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.search_widget);

            Log.v(TAG, "onReceive : call updateAppWidget()");
            // Replaces the widget's views with an unpopulated search_widget layout.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // Always reached, so the base class still dispatches to onUpdate, onDeleted and the
        // others; it calls onUpdate only when EXTRA_APPWIDGET_IDS (plural) is present.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate : ");

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // One service start per id, each carrying the update action and StopService false.
        for (int widgetId : appWidgetIds) {
            Log.v(TAG, "onUpdate : appWidgetId is " + widgetId);

            Intent intent = new Intent(context, AsWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra("StopService", false);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            context.startService(intent);
        }
    }

}
