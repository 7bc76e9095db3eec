/*
 * Checks the daily log reached from the expense list's Log tab. The log lists the shown day's
 * incomes in list1 and its expenses in list2, steps a day at a time with its arrows, and jumps
 * back to today. The shown day comes from the datetime preferences, which the second test sets
 * before each arrow click.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The daily log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogsTest {

	static Activity openLog(Activity expenseList) throws Exception {
		return App.open(expenseList, R.id.txt_log);
	}

	static int rows(Activity log, int listId) {
		return ((ListView) log.findViewById(listId)).getCount();
	}

	@Test
	public void theLogShowsTodaysIncomeAndExpensesAndStepsByDay() throws Exception {
		Activity expenseList = App.createProfile();
		Calendar day = Calendar.getInstance();
		// Yesterday is worked out with Calendar, so the test also holds on the first of a month or
		// year; dd-MM-yyyy with Locale.US matches the stored dates.
		day.add(Calendar.DAY_OF_MONTH, -1);
		String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
		new DatabaseHandler_income(expenseList).Add_Contact(new Contact_income("Salary", "500", App.today(), "d", "Salary and wages", "salary.png"));
		new DatabaseHandler_income(expenseList).Add_Contact(new Contact_income("Gift", "50", yesterday, "d", "Gifts-Holiday", "gift.png"));
		new DatabaseHandler(expenseList).Add_Contact(new Contact("Lunch", "12", App.today(), "d", "Food", "food.png"));

		Activity log = openLog(expenseList);

		assertEquals(App.today(), App.text(log.getWindow().getDecorView(), R.id.datedisplay));
		assertEquals(1, rows(log, R.id.list1));
		assertEquals("Salary", App.text(App.row(log, R.id.list1, 0), R.id.textView1));
		assertTrue(App.text(App.row(log, R.id.list1, 0), R.id.textView2).startsWith("500.00  ("));
		assertEquals("Lunch", App.text(App.row(log, R.id.list2, 0), R.id.textView1));
		// Both lists have rows, so the left not-found message stays hidden; a day earlier the
		// expense list is empty and the right message shows.
		assertFalse(App.shown(log, R.id.recordnotfoundmsgleft));

		App.click(log, R.id.pre);
		assertEquals(yesterday, App.text(log.getWindow().getDecorView(), R.id.datedisplay));
		assertEquals("Gift", App.text(App.row(log, R.id.list1, 0), R.id.textView1));
		assertEquals(0, rows(log, R.id.list2));
		assertTrue(App.shown(log, R.id.recordnotfoundmsgright));

		// The today button finishes this log and starts a new one on today's date.
		App.click(log, R.id.todatdate);
		assertTrue(log.isFinishing());
		Activity today = App.follow(log);
		assertEquals(App.today(), App.text(today.getWindow().getDecorView(), R.id.datedisplay));

		// Rows drawn after the currency is cleared show empty parentheses in both lists.
		App.prefs("currencyshare").edit().clear().commit();
		assertEquals("500.00  ()", App.text(App.row(today, R.id.list1, 0), R.id.textView2));
		assertEquals("12.00  ()", App.text(App.row(today, R.id.list2, 0), R.id.textView2));
	}

	@Test
	public void theDayArrowsStepAcrossTheEndsOfMonthsAndYears() throws Exception {
		Activity log = openLog(App.createProfile());
		new DatabaseHandler(log).Add_Contact(new Contact("Leap", "5", "29-02-2028", "d", "Food", "food.png"));
		// Each step holds the arrow, the date shown before the click and the date expected after
		// it. The steps cover a 30-day month end, February of the non-leap 2027, a year end, a
		// plain day, a year start, the start of a month after a 31-day one, and 1 March of the
		// leap year 2028.
		Object[][] steps = {
				{ R.id.next, "30-04-2027", "01-05-2027" }, { R.id.next, "28-02-2027", "01-03-2027" },
				{ R.id.next, "31-12-2026", "01-01-2027" }, { R.id.next, "30-12-2026", "31-12-2026" },
				{ R.id.pre, "01-01-2027", "31-12-2026" }, { R.id.pre, "01-11-2026", "31-10-2026" },
				{ R.id.pre, "01-03-2028", "29-02-2028" } };

		for (Object[] step : steps) {
			// Splits dd-MM-yyyy into day, month and year; parseInt reads 04 as 4.
			String[] from = ((String) step[1]).split("-");
			App.prefs("datetime").edit().putInt("dates", Integer.parseInt(from[0]))
					.putInt("months", Integer.parseInt(from[1])).putInt("years", Integer.parseInt(from[2])).commit();
			App.click(log, (Integer) step[0]);
			assertEquals("from " + step[1], step[2], App.text(log.getWindow().getDecorView(), R.id.datedisplay));
		}
		// The last step leaves 29-02-2028 shown and its expense is listed, so an arrow click also
		// reloads the lists.
		assertEquals("Leap", App.text(App.row(log, R.id.list2, 0), R.id.textView1));
	}
}
