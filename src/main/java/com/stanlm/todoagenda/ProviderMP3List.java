/*
 * Answers queries on the playlist view through the content URI below. onCreate builds the database
 * helper that query reads from, so the provider must be created before any query runs. The insert,
 * delete and update methods change nothing.
 */
package com.stanlm.todoagenda;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import unnamed.DatabaseHelper;

/**
 * Read-only list of the current playlist: the rows of the view vwMP3List (_id, filestr).
 * Declared in the manifest under the authority com.stanlm.todoagenda.provider.
 */
public class ProviderMP3List extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.stanlm.todoagenda.provider/mp3list");
    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's projection, filter, arguments and sort order go to the view unchanged, with
        // no grouping.
        Cursor cursor = helper.getReadableDatabase().query("vwMP3List", projection, selection, selectionArgs, null, null, sortOrder);
        // Callers holding this cursor are told when a change is notified on the same uri.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gets this directory type, a list of rows.
        return "vnd.android.cursor.dir/vnd.stanlm.mp3";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns null, so the caller gets no new row uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
