package com.syvivel.musiceditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the host's media database as the Android versions that this app targets (SDK 19)
 * keep it: a row holds the file path (_data) that the app gives, and a delete takes a selection.
 * Robolectric's own media provider follows Android 14 and refuses both. Only the calls that the
 * app and RingtoneManager make are served.
 */
public class LegacyMediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, artist TEXT,"
				+ " duration INTEGER, mime_type TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// A row's uri ends in its id; a collection's does not.
		String id = uri.getLastPathSegment();
		if (id.matches("\\d+"))
			return db.query("files", projection, "_id=?", new String[] { id }, null, null, sortOrder);
		return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		Cursor row = query(uri, new String[] { "mime_type" }, null, null, null);
		String type = row.moveToFirst() ? row.getString(0) : null;
		row.close();
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("files", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("files", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("files", values, selection, selectionArgs);
	}
}
