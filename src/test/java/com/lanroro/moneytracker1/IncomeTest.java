/*
 * Drives the income screens, reached from the expense list's Income tab, through the same steps as
 * the expense tests. These are saving through the form, editing and deleting from a row, the month
 * arrows, drawing a row without a stored currency, and adding a category from the spinner. Results
 * are checked on screen, in DatabaseHandler_income and in the income_one total.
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

/** The income list and the income form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomeTest {

	/**
	 * Creates the profile first, since the income list is reached from the expense list's tab.
	 */
	static Activity openIncome() throws Exception {
		Activity expenseList = App.createProfile();
		return App.open(expenseList, R.id.txt_income);
	}

	static Activity openForm(Activity list) throws Exception {
		return App.open(list, R.id.add_btn);
	}

	@Test
	public void anIncomeSavedInTheFormIsListedThenEditedAndDeleted() throws Exception {
		Activity form = openForm(openIncome());
		App.type(form, R.id.add_name, "Salary");
		App.type(form, R.id.add_price, "500");
		App.type(form, R.id.add_desc, "December");
		App.click(form, R.id.add_save_btn);
		assertEquals("Record Saved Successfully", ShadowToast.getTextOfLatestToast());

		// Saving starts the income list; follow returns the activity the form started.
		Activity list = App.follow(form);
		assertTrue(list instanceof income);
		View row = App.row(list, R.id.list, 0);
		assertEquals("Salary", App.text(row, R.id.user_name_txt));
		assertEquals(App.today(), App.text(row, R.id.user_date));
		assertTrue(App.text(row, R.id.user_price).startsWith("500.00  ("));
		assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
		// The income list keeps its total under income_one, as the expense list does under
		// expenses_one.
		assertEquals(500f, App.prefs("income_one").getFloat("income_one", 0), 0.001);

		row.findViewById(R.id.btn_update).performClick();
		form = App.follow(list);
		assertEquals("Salary", App.text(form.getWindow().getDecorView(), R.id.add_name));
		App.type(form, R.id.add_name, "Bonus");
		// The update button saves and returns to a new list showing the renamed row.
		list = App.open(form, R.id.update_btn);
		assertEquals("Bonus", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));

		App.row(list, R.id.list, 0).findViewById(R.id.btn_delete).performClick();
		App.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, new DatabaseHandler_income(list).Get_Contacts().size());
		// Once the last row is deleted, the list shows its not-found message.
		assertTrue(App.shown(list, R.id.recordnotfoundmsg));
	}

	@Test
	public void anEmptyFieldGetsItsErrorAndNothingIsSaved() throws Exception {
		Activity form = openForm(openIncome());
		// The date field is emptied because the form fills it in; the name is empty too, so both
		// get their errors and nothing is stored.
		App.type(form, R.id.add_date, "");

		App.click(form, R.id.add_save_btn);

		assertEquals("Invalid Name", ((EditText) form.findViewById(R.id.add_name)).getError().toString());
		assertEquals("Invalid Date", ((EditText) form.findViewById(R.id.add_date)).getError().toString());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(0, new DatabaseHandler_income(form).Get_Contacts().size());
	}

	@Test
	public void theArrowsShowTheEntriesOfTheMonthShownAcrossTheYearsStartAlsoAfterADelete() throws Exception {
		Activity list = openIncome();
		new DatabaseHandler_income(list).Add_Contact(new Contact_income("Salary", "500", "28-12-2026", "d", "Salary and wages", "salary.png"));
		new DatabaseHandler_income(list).Add_Contact(new Contact_income("Tip", "5", "02-01-2027", "d", "Salary and wages", "salary.png"));
		// Shows 3 January 2027; Salary is dated 28-12-2026 and Tip 02-01-2027.
		App.prefs("datetime").edit().putInt("dates", 3).putInt("months", 1).putInt("years", 2027).commit();

		// Stepping back from month 1 gives month 12 of the year before and keeps day 3, so only
		// Salary is listed.
		App.click(list, R.id.search_prv);

		assertEquals("03-12-2026", App.text(list.getWindow().getDecorView(), R.id.date_search));
		assertEquals(1, ((ListView) list.findViewById(R.id.list)).getCount());
		assertEquals("Salary", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));

		App.row(list, R.id.list, 0).findViewById(R.id.btn_delete).performClick();
		App.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, ((ListView) list.findViewById(R.id.list)).getCount());
		assertTrue(App.shown(list, R.id.recordnotfoundmsg));

		// After the delete the arrow still moves from the month shown, forward to January and Tip.
		App.click(list, R.id.search_next);
		assertEquals("03-01-2027", App.text(list.getWindow().getDecorView(), R.id.date_search));
		assertEquals("Tip", App.text(App.row(list, R.id.list, 0), R.id.user_name_txt));
	}

	@Test
	public void anEntryAddedToTheEmptyListIsDrawnWithoutAStoredCurrencyOrItsPicture() throws Exception {
		Activity list = openIncome();
		assertTrue(App.shown(list, R.id.recordnotfoundmsg));
		new DatabaseHandler_income(list).Add_Contact(new Contact_income("Prize", "50", App.today(), "d", "Gifts-Holiday", "lottery.png"));
		App.prefs("currencyshare").edit().clear().commit();

		// Resuming reloads the list, so the row added straight to the database is drawn and the
		// not-found message is hidden; the currency was cleared just before, so the price gets
		// empty parentheses.
		App.resume(list);

		assertFalse(App.shown(list, R.id.recordnotfoundmsg));
		View row = App.row(list, R.id.list, 0);
		assertEquals("Prize", App.text(row, R.id.user_name_txt));
		assertEquals("50.00  ()", App.text(row, R.id.user_price));
		row.findViewById(R.id.btn_update).performClick();
		// The row's update button opens the income form, not the expense one.
		assertTrue(App.follow(list) instanceof Add_Update_income);
	}

	@Test
	public void addNewCategoryLeavesTheFormAndComesBackWithTheNewCategorySelected() throws Exception {
		Activity form = openForm(openIncome());
		Spinner categories = (Spinner) form.findViewById(R.id.catname);

		categories.setSelection(((ArrayAdapter<String>) categories.getAdapter()).getPosition("Add New Category"));
		// Lets the selection listener run; it leaves the form for the category screen.
		App.idle();
		Activity category = App.follow(form);
		App.type(category, R.id.cat_name, "Prize");
		category = CategoryTest.pickImage(category, "gift.png");
		form = App.open(category, R.id.save_cat_alone);
		// The category screen returns to the income form it came from, with the new category
		// selected.
		assertTrue(form instanceof Add_Update_income);
		assertEquals("Prize", ((Spinner) form.findViewById(R.id.catname)).getSelectedItem());
	}
}
