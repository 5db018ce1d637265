/*
 * Drives the widget lifecycle under Robolectric. Adding a widget must start AsWidgetService with
 * the widget's id, and running that service must make the provider fill the widget with a view
 * showing the app name. Deleting a widget must start the service with StopService set, which makes
 * it stop itself. The shadow AppWidgetManager creates the widgets and exposes their views, and the
 * started-service intents are read from the shadow application.
 */
package com.tornelor.android.data.widget.hellokittytinycham.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tornelor.android.data.widget.hellokittytinycham.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AsWidgetProviderTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Test
    public void addedWidgetGetsTheSearchLayoutThroughTheService() {
        // createWidget sends the provider its first update for the new id, and the provider's
        // response is the service start read below.
        int id = widgets.createWidget(AsWidgetProvider.class, android.R.layout.simple_list_item_1);
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // Robolectric records startService calls without running them, so the service is run here
        // by hand. Its update broadcast then waits on the main looper until the looper is idled.
        Robolectric.buildService(AsWidgetService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The cast assumes that, after the update, the widget's root view is a TextView holding
        // the app name.
        TextView view = (TextView) widgets.getViewFor(id);
        assertEquals(context.getString(R.string.app_name), view.getText().toString());
    }

    @Test
    public void deletedWidgetStopsTheService() {
        int id = widgets.createWidget(AsWidgetProvider.class, R.layout.search_widget);
        // Clearing drops the service start caused by createWidget, so the next started intent is
        // the one the delete caused.
        shadowOf(context).clearStartedServices();
        // setClass makes the broadcast explicit, so it reaches AsWidgetProvider.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(context, AsWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(started.getBooleanExtra("StopService", false));
        // Runs the stop intent through the service; because StopService is true, the service takes
        // the stopSelf branch.
        AsWidgetService service = Robolectric.buildService(AsWidgetService.class, started)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

}
