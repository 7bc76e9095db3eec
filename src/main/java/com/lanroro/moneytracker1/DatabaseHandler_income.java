package com.lanroro.moneytracker1;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The income entries (Contact_income), with the same columns and filters as the expenses, kept in
 * a table of their own through a DatabaseHandler.
 */
public class DatabaseHandler_income {

	/**
	 * Uses its own file and table, "income.db" with table income, so expenses and income never
	 * mix.
	 */
	private final DatabaseHandler entries;

	public DatabaseHandler_income(Context context) {
		// Only keeps the context. The database opens on first use.
		entries = new DatabaseHandler(context, "income");
	}

	public void Add_Contact(Contact_income contact) {
		entries.insert(contact.getName(), contact.getprice(), contact.getdate(), contact.getdesc(),
				contact.getcatname(), contact.getcatimage());
	}

	public Contact_income Get_Contact(int id) {
		ArrayList<Contact_income> contacts = contacts(entries.byId(id));
		// Null when no row has this id.
		return contacts.isEmpty() ? null : contacts.get(0);
	}

	/**
	 * Returns the number of rows changed, which is 0 when the id is not stored.
	 */
	public int Update_Contact(Contact_income contact) {
		return entries.update(contact.getID(), contact.getName(), contact.getprice(), contact.getdate(),
				contact.getdesc(), contact.getcatname(), contact.getcatimage());
	}

	public void Delete_Contact(int id) {
		entries.Delete_Contact(id);
	}

	/** Deletes every entry of the category catname. */
	public void Delete_Contactname(String catname) {
		entries.Delete_Contactname(catname);
	}

	public ArrayList<Contact_income> Get_Contacts() {
		// Every row, in insertion order.
		return contacts(entries.rows(null));
	}

	/** The entries of the month and year stored in prefs "datetime" (months, years). */
	public ArrayList<Contact_income> Get_Contactsnext(Context context) {
		return contacts(entries.ofMonth(context));
	}

	/** The same month filter as Get_Contactsnext, for income.Set_Referash_Datanextprev. */
	public ArrayList<Contact_income> Get_Contactsnextprev(Context context) {
		return Get_Contactsnext(context);
	}

	/** The entries of the day stored in prefs "datetime" (dates, months, years). */
	public ArrayList<Contact_income> Get_Contactsnextdate(Context context) {
		return contacts(entries.ofDay(context));
	}

	/** Today's entries. */
	public ArrayList<Contact_income> Get_Contactselceted() {
		return contacts(entries.ofToday());
	}

	/**
	 * Closes the helper's database. A later call opens it again.
	 */
	public void close() {
		entries.close();
	}

	/**
	 * Same column order as DatabaseHandler.rows. Closes the cursor, so each call needs a fresh
	 * one.
	 */
	private ArrayList<Contact_income> contacts(Cursor c) {
		ArrayList<Contact_income> contacts = new ArrayList<Contact_income>();
		while (c.moveToNext()) {
			contacts.add(new Contact_income(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5), c.getString(6)));
		}
		c.close();
		return contacts;
	}
}
