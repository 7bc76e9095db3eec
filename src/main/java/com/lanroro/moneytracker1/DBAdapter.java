package com.lanroro.moneytracker1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The member profile: one row per unique code, with first and last name, e-mail, budget and the
 * currency text. Built in field initializers, so the constructor only keeps the context; open()
 * opens the database.
 */
public class DBAdapter extends SQLiteOpenHelper {

	/**
	 * Table name, used in every query below.
	 */
	static final String TABLE = "members";

	SQLiteDatabase db;

	public DBAdapter(Context context) {
		// Database file "members.db" at version 1. onUpgrade does nothing, so a higher version
		// number leaves the stored table as it is.
		super(context, "members.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (code TEXT PRIMARY KEY, name TEXT, lname TEXT,"
				+ " email TEXT, budget TEXT, currency TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Must be called before any other method here, since db stays null until then.
	 */
	public DBAdapter open() {
		db = getWritableDatabase();
		return this;
	}

	/** How many profiles are stored; 0 keeps the tab bar shut. */
	public int isMemberAvailabe() {
		// queryNumEntries gives a long, which is cut to int here.
		return (int) DatabaseUtils.queryNumEntries(db, TABLE);
	}

	/** Columns: 0 code, 1 first name, 2 last name, 3 e-mail, 4 budget, 5 currency text. */
	public Cursor getContact(String code) {
		// code is the primary key, so the cursor holds at most one row.
		return db.query(TABLE, new String[] { "code", "name", "lname", "email", "budget", "currency" },
				"code = ?", new String[] { code }, null, null, null);
	}

	public long insertContact(String code, String name, String lname, String email, String budget,
			String currency) {
		ContentValues values = values(name, lname, email, budget, currency);
		values.put("code", code);
		// A code that is already stored makes the insert fail and return -1. Use updateContact for
		// an existing profile.
		return db.insert(TABLE, null, values);
	}

	public boolean updateContact(String code, String name, String lname, String email, String budget,
			String currency) {
		// True only if a row with this code already existed. Nothing is inserted when none did.
		return db.update(TABLE, values(name, lname, email, budget, currency), "code = ?",
				new String[] { code }) > 0;
	}

	/**
	 * code is left out, so an update never changes a row's key.
	 */
	private ContentValues values(String name, String lname, String email, String budget, String currency) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("lname", lname);
		values.put("email", email);
		values.put("budget", budget);
		values.put("currency", currency);
		return values;
	}
}
