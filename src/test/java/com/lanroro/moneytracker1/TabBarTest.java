/*
 * Tests the tab bar using the App helpers. Without a profile, tapping a tab starts nothing. With a
 * profile, each tab finishes the current screen and opens its own screen, which shows its tab icon
 * in the selected drawable. Settings leads on to cat_display and members_add.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The tab bar and settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabBarTest {

	@Test
	public void withoutAProfileTheTabsDoNothing() throws Exception {
		Activity form = App.follow(App.launch());

		App.click(form, R.id.txt_expense);
		App.click(form, R.id.img_log);

		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void eachTabOpensItsScreenWithItsSelectedIcon() throws Exception {
		Activity screen = App.createProfile();
		// Each row holds the view to tap, the icon view to check on the opened screen, and the
		// drawable that icon must come from. Rows pair with screens by index and end on expense,
		// so the loop returns to the first screen.
		int[][] tabs = {
				{ R.id.txt_income, R.id.img_income, R.drawable.income },
				{ R.id.img_saving, R.id.img_saving, R.drawable.mysaving },
				{ R.id.txt_log, R.id.img_log, R.drawable.dailylog },
				{ R.id.img_setting, R.id.img_setting, R.drawable.setting },
				{ R.id.txt_expense, R.id.img_expense, R.drawable.expense } };
		Class<?>[] screens = { income.class, mysaving.class, logs.class, settings.class, expense.class };

		for (int i = 0; i < tabs.length; i++) {
			App.click(screen, tabs[i][0]);
			assertTrue(screen.isFinishing());
			screen = App.follow(screen);
			assertEquals(screens[i], screen.getClass());
			ImageView icon = (ImageView) screen.findViewById(tabs[i][1]);
			assertEquals(tabs[i][2], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Because the loop ends on expense, tapping the expense tab again must start no activity.
		App.click(screen, R.id.txt_expense);
		assertNull("the current tab does nothing", shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void settingsOpensTheCategoriesAndTheProfile() throws Exception {
		Activity expenseList = App.createProfile();
		Activity settings = App.open(expenseList, R.id.txt_setting);

		assertTrue(App.open(settings, R.id.rcat) instanceof cat_display);
		assertTrue(App.open(settings, R.id.rmembers) instanceof members_add);
	}
}
