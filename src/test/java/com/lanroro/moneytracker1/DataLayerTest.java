/*
 * Checks the storage classes directly, with no screen involved: the expense and income handlers,
 * the category adapter and the member adapter. Each test builds its handlers on the Robolectric
 * application context, writes rows and reads them back. The assertions pin down the order rows
 * come back in, which rows each date filter keeps, and what each update or delete touches. The
 * date filters read the shown day from the datetime preferences, which show writes before each
 * query.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules the lists, the log and the forms rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataLayerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Joins the names in list order with single spaces; trim drops the last space, so an empty
	 * list gives an empty string and one row gives just its name.
	 */
	private static String names(ArrayList<Contact> contacts) {
		StringBuilder names = new StringBuilder();
		for (Contact contact : contacts) {
			names.append(contact.getName()).append(' ');
		}
		return names.toString().trim();
	}

	/**
	 * The date filters read the shown day, month and year from these three keys; commit writes
	 * them at once, so the next query sees them.
	 */
	private void show(int day, int month, int year) {
		App.prefs("datetime").edit().putInt("dates", day).putInt("months", month).putInt("years", year).commit();
	}

	@Test
	public void theMonthAndDayFiltersKeepOnlyTheirEntries() {
		DatabaseHandler db = new DatabaseHandler(context);
		db.Add_Contact(new Contact("a", "1", "05-03-2027", "d", "Food", "food.png"));
		db.Add_Contact(new Contact("b", "1", "31-03-2027", "d", "Food", "food.png"));
		db.Add_Contact(new Contact("c", "1", "05-03-2026", "d", "Food", "food.png"));
		db.Add_Contact(new Contact("d", "1", "05-04-2027", "d", "Food", "food.png"));
		// Rows a and b share March 2027, c differs only in year, d only in month, and e has
		// today's date, so each filter below keeps a different set.
		db.Add_Contact(new Contact("e", "1", App.today(), "d", "Food", "food.png"));

		show(31, 3, 2027);
		// Get_Contactsnext keeps the whole shown month of the shown year, while
		// Get_Contactsnextdate also needs the day: for 31-03-2027 the first keeps a and b, the
		// second only b.
		assertEquals("a b", names(db.Get_Contactsnext(context)));
		assertEquals("b", names(db.Get_Contactsnextdate(context)));
		show(5, 3, 2026);
		assertEquals("c", names(db.Get_Contactsnextdate(context)));
		// Get_Contactsselected ignores the shown date and keeps today's rows; Get_Contacts returns
		// every row in the order added.
		assertEquals("e", names(db.Get_Contactsselected()));
		assertEquals("a b c d e", names(db.Get_Contacts()));
	}

	@Test
	public void updateAndDeleteTouchOnlyTheirRows() {
		DatabaseHandler db = new DatabaseHandler(context);
		db.Add_Contact(new Contact("a", "1", "05-03-2027", "d", "Pets", "gift.png"));
		db.Add_Contact(new Contact("b", "2", "05-03-2027", "d", "Food", "food.png"));
		db.Add_Contact(new Contact("c", "3", "05-03-2027", "d", "Pets", "gift.png"));
		// Rows come back in insertion order, so index 1 is b; its id is assigned by the database.
		int b = db.Get_Contacts().get(1).getID();

		db.Update_Contact(new Contact(b, "b2", "9", "06-03-2027", "e", "Travel", "plan.png"));
		assertEquals("a b2 c", names(db.Get_Contacts()));
		Contact updated = db.Get_Contact(b);
		assertEquals("9", updated.getprice());
		assertEquals("06-03-2027", updated.getdate());
		assertEquals("Travel", updated.getcatname());

		// Deletes every row whose category is Pets, here a and c; b2 was moved to Travel and
		// stays.
		db.Delete_Contactname("Pets");
		assertEquals("b2", names(db.Get_Contacts()));
		db.Delete_Contact(b);
		assertTrue(db.Get_Contacts().isEmpty());
	}

	@Test
	public void incomeIsKeptApartFromExpenses() {
		DatabaseHandler_income income = new DatabaseHandler_income(context);
		income.Add_Contact(new Contact_income("Salary", "500", "05-03-2027", "d", "Food", "food.png"));
		new DatabaseHandler(context).Add_Contact(new Contact("Lunch", "12", "05-03-2027", "d", "Food", "food.png"));

		// Income rows are stored apart from expenses: deleting the Food category clears Salary but
		// not the Lunch expense of the same category.
		income.Delete_Contactname("Food");

		assertTrue(income.Get_Contacts().isEmpty());
		assertEquals("Lunch", names(new DatabaseHandler(context).Get_Contacts()));
	}

	@Test
	public void categoriesKeepTheirInsertionOrderAndUpdateById() {
		DBAdapter_cat categories = new DBAdapter_cat(context).open();
		categories.insertContact("Food", "01-01-2027", "food.png");
		categories.insertContact("Add New Category", "05-02-1880", "medicle.png");
		categories.insertContact("Pets", "02-01-2027", "gift.png");
		Cursor pets = categories.getContactbyname("Pets");
		assertTrue(pets.moveToFirst());

		// updateContact reports whether a row with that id was found; 999 matches none and gives
		// false.
		assertTrue(categories.updateContact(pets.getInt(0), "Dogs", "03-01-2027", "/sdcard/dog.png"));
		assertFalse(categories.updateContact(999, "None", "03-01-2027", "x.png"));

		Cursor all = categories.getAllContactsnameas();
		String order = "";
		while (all.moveToNext()) {
			order += all.getString(1) + ",";
		}
		// The renamed row keeps its third place, so the list follows insertion order, not names.
		assertEquals("Food,Add New Category,Dogs,", order);
		Cursor dogs = categories.getContactbyname("Dogs");
		assertTrue(dogs.moveToFirst());
		assertEquals("/sdcard/dog.png", dogs.getString(3));
	}

	@Test
	public void aProfileUpdateNeedsItsCode() {
		DBAdapter members = new DBAdapter(context).open();
		// Counts the stored profiles: 0 at first, 1 after the insert, and still 1 after the
		// update.
		assertEquals(0, members.isMemberAvailabe());
		members.insertContact("code1", "Ann", "Lee", "a@b.c", "1000", "Euro(EUR)");

		// Updates are matched by code, so an unknown code changes nothing and gives false.
		assertFalse(members.updateContact("other", "Bob", "Lee", "a@b.c", "1000", "Euro(EUR)"));
		assertTrue(members.updateContact("code1", "Ann", "Lee", "a@b.c", "1500", "Euro(EUR)"));

		Cursor profile = members.getContact("code1");
		assertTrue(profile.moveToFirst());
		// Columns 4 and 5 hold the budget and the currency.
		assertEquals("1500", profile.getString(4));
		assertEquals("Euro(EUR)", profile.getString(5));
		assertEquals(1, members.isMemberAvailabe());
	}
}
