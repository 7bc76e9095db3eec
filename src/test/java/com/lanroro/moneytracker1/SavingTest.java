/*
 * Checks the savings screen: the income, expense and budget totals, the saving they give, its
 * projections and the message that sums them up. Rows are written straight to the databases;
 * openSaving then passes through the income and expense lists before opening the Saving tab.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The savings summary. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavingTest {

	/** Opens the income and expense lists (which total them), then the Saving tab. */
	static Activity openSaving(Activity expenseList) throws Exception {
		Activity incomeList = App.open(expenseList, R.id.txt_income);
		expenseList = App.open(incomeList, R.id.txt_expense);
		return App.open(expenseList, R.id.txt_saving);
	}

	/**
	 * Text of the view with that id anywhere in the activity's window.
	 */
	static String shown(Activity activity, int id) {
		return App.text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void theSummaryShowsTotalsBudgetSavingAndProjections() throws Exception {
		Activity expenseList = App.createProfile();
		new DatabaseHandler_income(expenseList).Add_Contact(new Contact_income("Salary", "500", App.today(), "d", "Salary and wages", "salary.png"));
		new DatabaseHandler(expenseList).Add_Contact(new Contact("Rent", "200", App.today(), "d", "Living", "renting.png"));
		new DatabaseHandler(expenseList).Add_Contact(new Contact("Food", "120", App.today(), "d", "Food", "food.png"));

		Activity saving = openSaving(expenseList);

		assertTrue(shown(saving, R.id.income).startsWith("500.00  "));
		// Expenses are 200 + 120 = 320, and the saving is income minus expenses, 500 - 320 = 180.
		assertTrue(shown(saving, R.id.expens).startsWith("320.00  "));
		assertTrue(shown(saving, R.id.budget).startsWith("1000.00  "));
		assertTrue(shown(saving, R.id.saving).startsWith("180.00  "));
		assertTrue("next month's saving", shown(saving, R.id.preamount).startsWith("180.00  "));
		assertEquals("Congratulations! Your budget is in surplus. (i.e Income: 500.00 vs Expense: 320.00 )",
				shown(saving, R.id.mess));
		int[][] projections = { { R.id.n3, R.drawable.next_3_selected }, { R.id.n6, R.drawable.next_6_selected },
				{ R.id.ny, R.drawable.next_year_selected }, { R.id.nm, R.drawable.next_month_selected } };
		// The projections multiply the monthly saving: 3 × 180 = 540, 6 × 180 = 1080, 12 × 180 =
		// 2160, and next month is 180; each clicked button switches to its selected background.
		String[] amounts = { "540.00", "1080.00", "2160.00", "180.00" };
		for (int i = 0; i < amounts.length; i++) {
			App.click(saving, projections[i][0]);
			assertTrue(shown(saving, R.id.preamount).startsWith(amounts[i] + "  "));
			View button = saving.findViewById(projections[i][0]);
			assertEquals(projections[i][1], shadowOf(button.getBackground()).getCreatedFromResId());
		}
		// The saving is kept as text under mysaving, without the two-decimal format the screen
		// uses.
		assertEquals("180.0", App.prefs("mysaving").getString("mysaving", ""));
	}

	@Test
	public void theMessageTellsOfNoEntriesAndOfSpendingMore() throws Exception {
		Activity expenseList = App.createProfile();
		// With no rows both totals are zero, and the message says so.
		assertEquals("No Income & No Expense", shown(openSaving(expenseList), R.id.mess));

		new DatabaseHandler(expenseList).Add_Contact(new Contact("Rent", "200", App.today(), "d", "Living", "renting.png"));
		// Opening the lists again recomputes their totals, so the saving becomes 0 - 200 = -200.
		Activity saving = openSaving(expenseList);

		assertTrue(shown(saving, R.id.saving).startsWith("-200.00"));
		assertEquals("You are spending more than you earn. (i.e Income: 0.00 vs Expense: 200.00 )", shown(saving, R.id.mess));
	}
}
