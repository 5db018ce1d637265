/*
 * Content provider that exposes one SQLite database through a fixed set of path codes registered
 * in the static block. Each operation matches the URI and maps its code to a table name. The
 * read-only content tables (theme, widget, search, batch and their limited variants) first get an
 * AsDbAccess create call before being queried. Setup tables and search history can be inserted and
 * updated, only history can be deleted, and a path an operation does not accept throws
 * IllegalArgumentException. All calls share the single writable handle that onCreate opens.
 */
package com.tornelor.android.data.widget.hellokittytinycham.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.tornelor.android.data.widget.dressapps.database.AsDbHelper;
import com.tornelor.android.data.widget.dressapps.util.AsUtils;
import com.tornelor.android.data.widget.dressapps.util.Log;

public class AsContentProvider extends ContentProvider {
    private static final String TAG = "AsContentProvider";
    private static final String AUTHORITY = "com.tornelor.android.data.widget.hellokittytinycham.aswidget";

    /**
     * Every registered path gets a code from 0 to 14; any other path matches NO_MATCH (-1) and
     * falls to each switch's default branch.
     */
    private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Opened once in onCreate and kept for the provider's lifetime; every query, insert, update
     * and delete runs on this same connection.
     */
    private SQLiteDatabase mDatabase;

    static {
        // Code 0 is recognised only by getType; query, insert, update and delete all reject it.
        mUriMatcher.addURI(AUTHORITY, "/", 0);
        mUriMatcher.addURI(AUTHORITY, "theme", 1);
        mUriMatcher.addURI(AUTHORITY, "widget", 2);
        mUriMatcher.addURI(AUTHORITY, "search", 3);
        mUriMatcher.addURI(AUTHORITY, "control", 4);
        mUriMatcher.addURI(AUTHORITY, "setup_widget", 5);
        mUriMatcher.addURI(AUTHORITY, "setup_search", 6);
        mUriMatcher.addURI(AUTHORITY, "history", 7);
        mUriMatcher.addURI(AUTHORITY, "batch_controller", 8);
        mUriMatcher.addURI(AUTHORITY, "widget_batch_data_info", 9);
        mUriMatcher.addURI(AUTHORITY, "setup_widget_batch_data_info", 10);
        mUriMatcher.addURI(AUTHORITY, "limited_theme", 11);
        mUriMatcher.addURI(AUTHORITY, "limited_widget", 12);
        mUriMatcher.addURI(AUTHORITY, "limited_search", 13);
        mUriMatcher.addURI(AUTHORITY, "limited_widget_batch_data_info", 14);

    }

    @Override
    public boolean onCreate() {
        AsDbHelper helper = new AsDbHelper(getContext());
        // Opening the database here, rather than per call, lets every later operation reuse one
        // connection; onCreate reports success unconditionally.
        mDatabase = helper.getWritableDatabase();
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Log.d(TAG, "delete : uri.toString() is " + uri.toString());
        String table = null;

        // Search history (code 7) is the only deletable table; a theme URI, for example, matches 1
        // and throws.
        switch (mUriMatcher.match(uri)) {
        case 7:
            table = "tbl_search_history";
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (table != null) {
            // Returns the number of rows removed by the caller's selection.
            return mDatabase.delete(table, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Log.d(TAG, "getType : uri.toString() is " + uri.toString());

        String retVal = null;

        int match = mUriMatcher.match(uri);
        Log.v(TAG, "getType : match is " + match);

        // All fifteen codes give the same type string, and each call also triggers
        // AsUtils.startPartyTrack as a side effect; an unmatched URI returns null here instead of
        // throwing.
        switch (match) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            retVal = "aswidget";
            // LogPartyTrack
            AsUtils.startPartyTrack(getContext());
            break;
        default:
            Log.v(TAG, "getType : IllegalArgumentException uri is " + uri);
            break;
        }
        return retVal;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.d(TAG, "insert : uri.toString() is " + uri.toString());

        String table = null;

        // Only setup tables (codes 4, 5, 6, 10) and search history (7) accept inserts; content
        // tables such as theme (1) throw.
        switch (mUriMatcher.match(uri)) {
        case 4:
            table = "tbl_setup_control_info";
            break;
        case 5:
            table = "tbl_setup_widget_data_info";
            break;
        case 6:
            table = "tbl_setup_search_data_info";
            break;
        case 10:
            table = "tbl_setup_widget_batch_data_info";
            break;
        case 7:
            table = "tbl_search_history";
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (table != null) {
            // The row id returned by insert is dropped, and the method returns null whether or not
            // the row was written.
            mDatabase.insert(table, null, values);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Log.d(TAG, "query : uri.toString() is " + uri.toString());

        Cursor cs = null;
        String table = null;

        // Content-table codes run an AsDbAccess create call on the shared database before the
        // read, so anything it writes is visible to the query that follows; setup, history and
        // batch-controller tables are read as they stand.
        switch (mUriMatcher.match(uri)) {
        case 1:
            AsDbAccess.createThemeInfo(getContext(), mDatabase);
            table = "tbl_theme_info";
            break;
        case 2:
            AsDbAccess.createWidgetDataInfo(getContext(), mDatabase);
            table = "tbl_widget_data_info";
            break;
        case 3:
            AsDbAccess.createSearchDataInfo(getContext(), mDatabase);
            table = "tbl_search_data_info";
            break;
        case 4:
            table = "tbl_setup_control_info";
            break;
        case 5:
            table = "tbl_setup_widget_data_info";
            break;
        case 6:
            table = "tbl_setup_search_data_info";
            break;
        case 7:
            table = "tbl_search_history";
            break;
        case 8:
            table = "tbl_batch_controller";
            break;
        case 9:
            AsDbAccess.createBatchDataInfo(getContext(), mDatabase);
            table = "tbl_widget_batch_data_info";
            break;
        case 10:
            table = "tbl_setup_widget_batch_data_info";
            break;
        case 11:
            AsDbAccess.createLimitedThemeInfo(getContext(), mDatabase);
            table = "tbl_limited_theme_info";
            break;
        case 12:
            AsDbAccess.createLimitedWidgetDataInfo(getContext(), mDatabase);
            table = "tbl_limited_widget_data_info";
            break;
        case 13:
            AsDbAccess.createLimitedSearchDataInfo(getContext(), mDatabase);
            table = "tbl_limited_search_data_info";
            break;
        case 14:
            AsDbAccess.createLimitedBatchDataInfo(getContext(), mDatabase);
            table = "tbl_limited_widget_batch_data_info";
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (table != null) {
            // Caller's projection, selection and sort order pass straight through, with no
            // grouping or having clause.
            cs = mDatabase.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return cs;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Log.d(TAG, "update : uri.toString() is " + uri.toString());

        String table = null;

        // Same writable set as insert: setup tables and search history only.
        switch (mUriMatcher.match(uri)) {
        case 4:
            table = "tbl_setup_control_info";
            break;
        case 5:
            table = "tbl_setup_widget_data_info";
            break;
        case 6:
            table = "tbl_setup_search_data_info";
            break;
        case 10:
            table = "tbl_setup_widget_batch_data_info";
            break;
        case 7:
            table = "tbl_search_history";
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (table != null) {
            // Returns the count of rows the selection matched and changed.
            return mDatabase.update(table, values, selection, selectionArgs);
        }

        return 0;
    }

}
