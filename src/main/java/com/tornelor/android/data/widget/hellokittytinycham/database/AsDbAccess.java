/*
 * Refills the widget's data tables from string arrays in the app resources, with one public method
 * per table and array pair. Each method passes its pair to create, which empties the table and
 * then inserts one row per array entry. The table names must match those AsDbHelper creates. The
 * caller supplies an already open, writable database.
 */
package com.tornelor.android.data.widget.hellokittytinycham.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tornelor.android.data.widget.hellokittytinycham.R;

public class AsDbAccess {

    public static void createThemeInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_theme_info", R.array.theme_info);
    }

    public static void createWidgetDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_widget_data_info", R.array.widget_data_info);
    }

    public static void createSearchDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_search_data_info", R.array.search_data_info);
    }

    public static void createBatchDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_widget_batch_data_info", R.array.widget_batch_data_info);
    }

    public static void createLimitedThemeInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_limited_theme_info", R.array.limited_theme_info);
    }

    public static void createLimitedWidgetDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_limited_widget_data_info", R.array.limited_widget_data_info);
    }

    public static void createLimitedSearchDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_limited_search_data_info", R.array.limited_search_data_info);
    }

    public static void createLimitedBatchDataInfo(Context context, SQLiteDatabase db) {
        create(context, db, "tbl_limited_widget_batch_data_info",
                R.array.limited_widget_batch_data_info);
    }

    /**
     * With an array {a, b}, the table ends up holding exactly (a, pkg) and (b, pkg). A second call
     * deletes those rows and inserts the same pair again, so rows never pile up, though the _id
     * values grow because AUTOINCREMENT does not reuse ids.
     */
    private static void create(Context context, SQLiteDatabase db, String table, int arrayId) {
        // A null where clause removes every row in the table.
        db.delete(table, null, null);
        // One ContentValues is reused for every row. The value is set once, and each pass of the
        // loop overwrites name before inserting, so every row carries the same package name.
        ContentValues values = new ContentValues();
        values.put("value", context.getPackageName());
        for (String name : context.getResources().getStringArray(arrayId)) {
            values.put("name", name);
            db.insert(table, null, values);
        }
    }

}
