/*
 * Creates the SQLite file aswidget.db at version 1 with fourteen tables that all have the same
 * shape: an autoincrementing _id plus text columns name and value. The table names live in one
 * array that onCreate walks, so a new table only needs its name added there.
 */
package com.tornelor.android.data.widget.dressapps.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AsDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "aswidget.db";
    private static final int DB_VERSION = 1;

    private static final String[] TABLES = {
            "tbl_theme_info", "tbl_widget_data_info", "tbl_search_data_info",
            "tbl_setup_control_info", "tbl_setup_widget_data_info", "tbl_setup_search_data_info",
            "tbl_search_history", "tbl_batch_controller", "tbl_widget_batch_data_info",
            "tbl_setup_widget_batch_data_info", "tbl_limited_theme_info",
            "tbl_limited_widget_data_info", "tbl_limited_search_data_info",
            "tbl_limited_widget_batch_data_info" };

    public AsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Each name is pasted into the SQL unquoted, so every entry in TABLES must be a plain
            // SQLite identifier. SQLiteOpenHelper calls onCreate only when the database file does
            // not yet exist.
            db.execSQL("CREATE TABLE " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
