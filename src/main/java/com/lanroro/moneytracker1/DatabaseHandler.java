package com.lanroro.moneytracker1;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The expense entries (Contact): id, name, price, date (dd-MM-yyyy), desc, catname, catimage, all
 * kept as text as the forms write them. DatabaseHandler_income keeps the income entries through
 * one of these over a table of its own. The constructor only keeps the context; the database
 * opens on first use.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * The same text names both the file and the table. For example, "expenses" gives table
	 * expenses in expenses.db.
	 */
	private final String table;

	public DatabaseHandler(Context context) {
		this(context, "expenses");
	}

	/**
	 * The table name is chosen by the caller, which lets the income entries live in a database of
	 * their own.
	 */
	DatabaseHandler(Context context, String table) {
		super(context, table + ".db", null, 1);
		this.table = table;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dates are compared as text. The day filters only match rows stored as dd-MM-yyyy with a
		// two-digit day and month.
		db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
				+ " price TEXT, date TEXT, description TEXT, catname TEXT, catimage TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void Add_Contact(Contact contact) {
		insert(contact.getName(), contact.getprice(), contact.getdate(), contact.getdesc(),
				contact.getcatname(), contact.getcatimage());
	}

	/**
	 * Null when no row has this id.
	 */
	public Contact Get_Contact(int id) {
		ArrayList<Contact> contacts = contacts(byId(id));
		return contacts.isEmpty() ? null : contacts.get(0);
	}

	/**
	 * Returns the number of rows changed, which is 0 when the id is not stored.
	 */
	public int Update_Contact(Contact contact) {
		return update(contact.getID(), contact.getName(), contact.getprice(), contact.getdate(),
				contact.getdesc(), contact.getcatname(), contact.getcatimage());
	}

	/**
	 * An id that is not stored deletes nothing.
	 */
	public void Delete_Contact(int id) {
		getWritableDatabase().delete(table, "id = ?", new String[] { String.valueOf(id) });
	}

	/** Deletes every entry of the category catname. */
	public void Delete_Contactname(String catname) {
		getWritableDatabase().delete(table, "catname = ?", new String[] { catname });
	}

	public ArrayList<Contact> Get_Contacts() {
		return contacts(rows(null));
	}

	/** The entries of the month and year stored in prefs "datetime" (months, years). */
	public ArrayList<Contact> Get_Contactsnext(Context context) {
		return contacts(ofMonth(context));
	}

	/** The entries of the day stored in prefs "datetime" (dates, months, years). */
	public ArrayList<Contact> Get_Contactsnextdate(Context context) {
		return contacts(ofDay(context));
	}

	/** Today's entries. */
	public ArrayList<Contact> Get_Contactsselected() {
		return contacts(ofToday());
	}

	/**
	 * Reads columns in the order rows() asks for them. Closes the cursor, so each call needs a
	 * fresh one.
	 */
	private ArrayList<Contact> contacts(Cursor c) {
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		while (c.moveToNext()) {
			contacts.add(new Contact(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5), c.getString(6)));
		}
		c.close();
		return contacts;
	}

	void insert(String name, String price, String date, String desc, String catname, String catimage) {
		getWritableDatabase().insert(table, null, values(name, price, date, desc, catname, catimage));
	}

	int update(int id, String name, String price, String date, String desc, String catname, String catimage) {
		return getWritableDatabase().update(table, values(name, price, date, desc, catname, catimage),
				"id = ?", new String[] { String.valueOf(id) });
	}

	private ContentValues values(String name, String price, String date, String desc, String catname,
			String catimage) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("price", price);
		values.put("date", date);
		values.put("description", desc);
		values.put("catname", catname);
		values.put("catimage", catimage);
		return values;
	}

	/** Columns: 0 id, 1 name, 2 price, 3 date, 4 desc, 5 catname, 6 catimage; in insertion order. */
	Cursor rows(String selection, String... args) {
		return getReadableDatabase().query(table,
				new String[] { "id", "name", "price", "date", "description", "catname", "catimage" },
				selection, args, null, null, "id");
	}

	Cursor byId(int id) {
		return rows("id = ?", String.valueOf(id));
	}

	Cursor ofMonth(Context context) {
		SharedPreferences datetime = context.getSharedPreferences("datetime", Context.MODE_PRIVATE);
		// "%%" becomes a literal "%", the LIKE wildcard for the day. For example, months 3 and
		// years 2024 give "%-03-2024". Unset prefs give "%-00-0", which matches no dd-MM-yyyy
		// date.
		return rows("date LIKE ?", String.format(Locale.US, "%%-%02d-%d",
				datetime.getInt("months", 0), datetime.getInt("years", 0)));
	}

	Cursor ofDay(Context context) {
		SharedPreferences datetime = context.getSharedPreferences("datetime", Context.MODE_PRIVATE);
		// For example, dates 5, months 3 and years 2024 give "05-03-2024".
		return rows("date = ?", String.format(Locale.US, "%02d-%02d-%d", datetime.getInt("dates", 0),
				datetime.getInt("months", 0), datetime.getInt("years", 0)));
	}

	Cursor ofToday() {
		// Locale.US keeps the digits ASCII so they match the stored text. "Today" follows the
		// device's default time zone.
		return rows("date = ?", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
	}
}
