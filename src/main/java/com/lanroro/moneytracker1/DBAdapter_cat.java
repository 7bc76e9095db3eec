package com.lanroro.moneytracker1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The categories: id, name, date (dd-MM-yyyy) and image (an asset name or a file path), listed in
 * the order they were inserted.
 */
public class DBAdapter_cat extends SQLiteOpenHelper {

	static final String TABLE = "categories";

	SQLiteDatabase db;

	public DBAdapter_cat(Context context) {
		super(context, "categories.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// With AUTOINCREMENT, ids are never reused after a delete. Sorting by id therefore gives
		// insertion order.
		db.execSQL("CREATE TABLE " + TABLE
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT, image TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Must be called before any other method here, since db stays null until then.
	 */
	public DBAdapter_cat open() {
		db = getWritableDatabase();
		return this;
	}

	/**
	 * Returns the new row's id, or -1 if the insert failed.
	 */
	public long insertContact(String name, String date, String image) {
		return db.insert(TABLE, null, values(name, date, image));
	}

	public boolean updateContact(int id, String name, String date, String image) {
		// True only if a row with this id existed. Nothing is inserted when none did.
		return db.update(TABLE, values(name, date, image), "id = ?",
				new String[] { String.valueOf(id) }) > 0;
	}

	public boolean deleteContact(int id) {
		// An unknown id deletes nothing and gives false.
		return db.delete(TABLE, "id = ?", new String[] { String.valueOf(id) }) > 0;
	}

	/** Columns: 0 id, 1 name, 2 date, 3 image. */
	public Cursor getAllContactsdisplay() {
		return db.query(TABLE, new String[] { "id", "name", "date", "image" }, null, null, null, null, "id");
	}

	/** Columns: 0 id, 1 name, 2 image; the first entry is the first category inserted. */
	public Cursor getAllContactsnameas() {
		return db.query(TABLE, new String[] { "id", "name", "image" }, null, null, null, null, "id");
	}

	/** Columns: 0 id, 1 name, 2 date, 3 image. */
	public Cursor getContactbyname(String name) {
		// Names are not unique, so several rows can match, oldest first.
		return db.query(TABLE, new String[] { "id", "name", "date", "image" }, "name = ?",
				new String[] { name }, null, null, "id");
	}

	private ContentValues values(String name, String date, String image) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("date", date);
		values.put("image", image);
		return values;
	}
}
