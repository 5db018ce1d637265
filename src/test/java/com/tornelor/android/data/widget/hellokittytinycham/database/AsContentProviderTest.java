/*
 * Checks, under Robolectric, the content provider at the aswidget authority. It covers three
 * things: tables filled from resources read back their string arrays, the setup and history tables
 * accept insert, update and delete, and unknown paths are rejected. Every read goes through
 * column, which queries a path ordered by _id and collects one column, so the assertions compare
 * lists in insertion order.
 */
package com.tornelor.android.data.widget.hellokittytinycham.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tornelor.android.data.widget.hellokittytinycham.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AsContentProviderTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Builds a URI under the provider's authority; path is the provider's name for a table, such
     * as theme, not the tbl_ table name.
     */
    private static Uri uri(String path) {
        return Uri.parse("content://com.tornelor.android.data.widget.hellokittytinycham.aswidget/"
                + path);
    }

    private List<String> column(String path, String column) {
        List<String> values = new ArrayList<String>();
        // Ordering by _id makes the list follow insertion order. Try-with-resources closes the
        // cursor even if getColumnIndexOrThrow throws because the column is missing.
        try (Cursor cursor = resolver.query(uri(path), null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    private static ContentValues row(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        return values;
    }

    @Test
    public void themeDataIsMadeFromThePacksArrays() {
        List<String> theme = Arrays.asList(
                context.getResources().getStringArray(R.array.theme_info));
        assertEquals(theme, column("theme", "name"));
        // The same read is repeated to prove that a second query returns the same rows and not a
        // doubled list.
        assertEquals(theme, column("theme", "name"));
        // Every theme row must carry the package name as its value, one copy per array entry.
        assertEquals(Collections.nCopies(theme.size(), context.getPackageName()),
                column("theme", "value"));
        // Also checks limited_widget_batch_data_info, the last of the tables AsDbAccess fills from
        // an array.
        assertEquals(Arrays.asList(context.getResources().getStringArray(
                R.array.limited_widget_batch_data_info)),
                column("limited_widget_batch_data_info", "name"));
    }

    @Test
    public void setupRowsAreStoredAndUpdated() {
        // Robolectric gives each test a fresh application, so setup_widget starts empty and holds
        // exactly one row after this insert.
        resolver.insert(uri("setup_widget"), row("color", "red"));
        assertEquals(Arrays.asList("red"), column("setup_widget", "value"));
        // The update matches on name and changes red to blue in that same row, so the list stays
        // one long.
        resolver.update(uri("setup_widget"), row("color", "blue"), "name = ?",
                new String[] { "color" });
        assertEquals(Arrays.asList("blue"), column("setup_widget", "value"));
        // No resource array fills batch_controller, so it must read back empty.
        assertTrue(column("batch_controller", "name").isEmpty());
    }

    @Test
    public void historyRowsAreStoredAndDeleted() {
        resolver.insert(uri("history"), row("word", "kitty"));
        assertEquals(Arrays.asList("kitty"), column("history", "value"));
        // Deletes by value; once the only row is gone, the list is empty.
        resolver.delete(uri("history"), "value = ?", new String[] { "kitty" });
        assertTrue(column("history", "value").isEmpty());
    }

    @Test
    public void typesAndUnknownUris() {
        // A known path gives the fixed type string aswidget.
        assertEquals("aswidget", resolver.getType(uri("search")));
        // The first Partytrack log line must be the start call for this package, so Track.start
        // ran before any other Partytrack logging in this test.
        assertEquals("start : " + context.getPackageName(),
                ShadowLog.getLogsForTag("Partytrack").get(0).msg);
        Uri unknown = uri("unknown");
        // An unknown path gives null from getType, while query, insert, update and delete each
        // throw IllegalArgumentException.
        assertNull(resolver.getType(unknown));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, row("a", "b")));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(unknown, row("a", "b"), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
    }

}
