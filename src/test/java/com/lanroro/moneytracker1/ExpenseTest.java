/*
 * Drives the expense screens through their views as a user would: the list, its Add button, the
 * add and edit form, the row buttons, the month arrows and the category spinner. The App helpers
 * open an activity by clicking a view and follow the intent it starts, so each step returns the
 * next screen. The assertions check what DatabaseHandler stores and the expenses_one total in
 * preferences, as well as what the rows show.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The expense list and the expense form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpenseTest {

	/**
	 * The number of rows the list view's adapter holds.
	 */
	static int rows(Activity list) {
		return ((ListView) list.findViewById(R.id.list)).getCount();
	}

	/** Adds an expense through the list's Add button and the form; returns the list it opens. */
	static Activity addExpense(Activity list, String name, String price) throws Exception {
		// Date and category are left as the form fills them, today and Food, as the first test
		// checks.
		Activity form = App.open(list, R.id.add_btn);
		App.type(form, R.id.add_name, name);
		App.type(form, R.id.add_price, price);
		App.type(form, R.id.add_desc, "noon");
		return App.open(form, R.id.add_save_btn);
	}

	@Test
	public void anExpenseSavedInTheFormIsListedWithItsCategoryImageAndTotal() throws Exception {
		Activity list = addExpense(App.createProfile(), "Lunch", "12.5");

		assertEquals("Record Saved Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(list instanceof expense);
		View row = App.row(list, R.id.list, 0);
		assertEquals("Lunch", App.text(row, R.id.user_name_txt));
		assertEquals("noon", App.text(row, R.id.user_desc));
		assertEquals(App.today(), App.text(row, R.id.user_date));
		// The price has two decimals, two spaces, then the currency symbol in parentheses; the
		// symbol is $ or US$, depending on the locale data.
		assertTrue(App.text(row, R.id.user_price).matches("12\\.50  \\((US)?\\$\\)"));
		assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
		assertEquals("Food", new DatabaseHandler(list).Get_Contacts().get(0).getcatname());
		// The list stores the total of the expenses it shows under expenses_one.
		assertEquals(12.5f, App.prefs("expenses_one").getFloat("expenses_one", 0), 0.001);
	}

	@Test
	public void anEmptyFieldGetsItsErrorAndNothingIsSaved() throws Exception {
		Activity list = App.createProfile();
		Activity form = App.open(list, R.id.add_btn);
		App.type(form, R.id.add_name, "Lunch");

		App.click(form, R.id.add_save_btn);

		// Only the empty fields get errors; the typed name has none.
		assertNull(((EditText) form.findViewById(R.id.add_name)).getError());
		assertEquals("Invalid Price", ((EditText) form.findViewById(R.id.add_price)).getError().toString());
		assertEquals("Invalid Description", ((EditText) form.findViewById(R.id.add_desc)).getError().toString());
		// No started activity means the form stayed open and did not return to the list.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(0, new DatabaseHandler(form).Get_Contacts().size());
	}

	@Test
	public void anExpenseIsEditedThenDeletedFromItsRow() throws Exception {
		Activity list = addExpense(App.createProfile(), "Lunch", "12.5");
		App.row(list, R.id.list, 0).findViewById(R.id.btn_update).performClick();
		Activity form = App.follow(list);
		assertTrue(App.shown(form, R.id.update_view));
		// The form holds the price as stored, 12.5, while the list formats it as 12.50.
		assertEquals("12.5", App.text(form.getWindow().getDecorView(), R.id.add_price));

		App.type(form, R.id.add_price, "20");
		list = App.open(form, R.id.update_btn);
		assertEquals(1, rows(list));
		assertTrue(App.text(App.row(list, R.id.list, 0), R.id.user_price).startsWith("20.00"));

		App.row(list, R.id.list, 0).findViewById(R.id.btn_delete).performClick();
		// Deleting asks first; the positive button confirms, and both the list and the database
		// lose the row.
		App.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, rows(list));
		assertEquals(0, new DatabaseHandler(list).Get_Contacts().size());
	}

	@Test
	public void theArrowsShowTheEntriesOfTheMonthShownAcrossTheYearsEndAlsoAfterADelete() throws Exception {
		Activity list = App.createProfile();
		DatabaseHandler db = new DatabaseHandler(list);
		db.Add_Contact(new Contact("Rent", "300", "05-12-2026", "d", "Living", "renting.png"));
		db.Add_Contact(new Contact("Taxi", "20", "31-01-2027", "d", "Travel", "plan.png"));
		db.Add_Contact(new Contact("Bus", "5", "02-01-2027", "d", "Travel", "plan.png"));
		// Shows 15 December 2026: Rent falls in December, while Taxi and Bus fall in January 2027.
		App.prefs("datetime").edit().putInt("dates", 15).putInt("months", 12).putInt("years", 2026).commit();

		// The next arrow keeps day 15 and rolls month 12 of 2026 over to month 1 of 2027.
		App.click(list, R.id.search_next);
		assertEquals("15-01-2027", App.text(list.getWindow().getDecorView(), R.id.date_search));
		assertEquals(2, rows(list));
		assertEquals("Taxi", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));
		// The total is 20 + 5 = 25 for the two January rows; after Taxi is deleted it drops to 5,
		// so the delete recomputes the total and the list stays on January.
		assertEquals(25f, App.prefs("expenses_one").getFloat("expenses_one", 0), 0.001);

		App.row(list, R.id.list, 0).findViewById(R.id.btn_delete).performClick();
		App.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, rows(list));
		assertEquals("Bus", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));
		assertEquals(5f, App.prefs("expenses_one").getFloat("expenses_one", 0), 0.001);

		App.click(list, R.id.search_prv);
		assertEquals("15-12-2026", App.text(list.getWindow().getDecorView(), R.id.date_search));
		assertEquals("Rent", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));

		// A second step back shows November 2026, which has no rows, so the not-found message
		// appears.
		App.click(list, R.id.search_prv);
		assertEquals(0, rows(list));
		assertTrue(App.shown(list, R.id.recordnotfoundmsg));
	}

	@Test
	public void thePriceShowsTheSymbolOfTheStoredCurrencyOrNone() throws Exception {
		Activity list = addExpense(App.createProfile(), "Lunch", "12.5");
		// The currency changes after the row was added; the row fetched next shows the new symbol,
		// and with no stored currency the parentheses stay empty.
		App.prefs("currencyshare").edit().putString("currencyshare", "Euro(EUR)").commit();

		assertEquals("12.50  (€)", App.text(App.row(list, R.id.list, 0), R.id.user_price));

		App.prefs("currencyshare").edit().clear().commit();
		assertEquals("12.50  ()", App.text(App.row(list, R.id.list, 0), R.id.user_price));
	}

	@Test
	public void theEmptyListShowsItsEntryOnReturnWithoutTheNotFoundMessage() throws Exception {
		Activity list = App.createProfile();
		assertTrue(App.shown(list, R.id.recordnotfoundmsg));
		// The form opens a new list; the first list is then resumed and must reload to drop its
		// not-found message.
		addExpense(list, "Lunch", "12.5");

		App.resume(list);

		assertEquals(1, rows(list));
		assertFalse(App.shown(list, R.id.recordnotfoundmsg));
	}

	@Test
	public void theFormLeavesNoCategoryDatabaseOpen() throws Exception {
		Activity form = App.open(App.createProfile(), R.id.add_btn);

		assertEquals("Food", ((Spinner) form.findViewById(R.id.catname)).getSelectedItem());
		// After the spinner is filled, no handle on categories.db is left open.
		assertEquals(0, App.openDatabases("categories.db"));
	}

	@Test
	public void addNewCategoryLeavesTheFormAndComesBackWithTheNewCategorySelected() throws Exception {
		Activity list = App.createProfile();
		Activity form = App.open(list, R.id.add_btn);
		Spinner categories = (Spinner) form.findViewById(R.id.catname);
		assertEquals("Food", categories.getSelectedItem());

		categories.setSelection(((ArrayAdapter<String>) categories.getAdapter()).getPosition("Add New Category"));
		// Runs the queued work so the spinner's selection listener fires; the listener finishes
		// the form and starts the category screen.
		App.idle();
		assertTrue(form.isFinishing());
		Activity category = App.follow(form);
		assertTrue(category instanceof cat_add);
		App.type(category, R.id.cat_name, "Pets");
		// Saving the new category opens a fresh form with that category selected, and that form is
		// not finishing.
		category = CategoryTest.pickImage(category, "gift.png");
		form = App.open(category, R.id.save_cat_alone);
		assertTrue(form instanceof Add_Update_User);
		assertEquals("Pets", ((Spinner) form.findViewById(R.id.catname)).getSelectedItem());
		assertFalse(form.isFinishing());
	}
}
