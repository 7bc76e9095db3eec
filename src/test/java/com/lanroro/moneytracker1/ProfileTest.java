/*
 * Covers the profile form from first launch through editing and sharing. A first save stores the
 * member row and several preferences, seeds the categories and opens the expense list. Later, the
 * same form reached through Settings opens prefilled and updates the single member. The share test
 * reaches the saving and its share buttons, then checks the intents they start and the share
 * screen they open.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Creating and editing the profile, and sharing the saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

	@Test
	public void savingTheFirstProfileStoresItSeedsTheCategoriesAndOpensTheExpenseList() throws Exception {
		// On first run the launcher forwards to the profile form; follow returns that started
		// form, with US dollars preselected.
		Activity form = App.follow(App.launch());
		assertEquals("United States Dollar(USD)",
				((Spinner) form.findViewById(R.id.currency)).getSelectedItem().toString());

		assertTrue(App.createProfile() instanceof expense);

		// The new profile's code is kept under both uniquecodenew and uniquecode, and it is the
		// key used to read the member back.
		String code = App.prefs("uniquecodenew").getString("codenew", "");
		assertEquals(code, App.prefs("uniquecode").getString("code", ""));
		assertEquals("saved", App.prefs("pagelink").getString("pagelink", ""));
		assertEquals("United States Dollar(USD)", App.prefs("currencyshare").getString("currencyshare", ""));
		DBAdapter members = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor profile = members.getContact(code);
		assertTrue(profile.moveToFirst());
		assertEquals("Ann", profile.getString(1));
		assertEquals("1000", profile.getString(4));
		DBAdapter_cat categories = new DBAdapter_cat(RuntimeEnvironment.getApplication()).open();
		Cursor all = categories.getAllContactsnameas();
		// A first save seeds 17 categories, with Food first.
		assertEquals(17, all.getCount());
		assertTrue(all.moveToFirst());
		assertEquals("Food", all.getString(1));
	}

	@Test
	public void anEmptyFieldGetsItsErrorAndNothingIsSaved() throws Exception {
		Activity form = App.follow(App.launch());
		App.type(form, R.id.fname, "Ann");
		App.type(form, R.id.budget, "1000");

		App.click(form, R.id.save);

		// Only the empty fields get errors; the first name and budget were typed.
		assertNull(((EditText) form.findViewById(R.id.fname)).getError());
		assertEquals("Invalid Last Name", ((EditText) form.findViewById(R.id.lname)).getError().toString());
		assertEquals("Invalid Email Address", ((EditText) form.findViewById(R.id.email)).getError().toString());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(0, new DBAdapter(form).open().isMemberAvailabe());
	}

	/** Goes from the expense list through the tab bar to Settings and the profile row. */
	static Activity openProfile(Activity expenseList) throws Exception {
		Activity settings = App.open(expenseList, R.id.txt_setting);
		return App.open(settings, R.id.rmembers);
	}

	@Test
	public void editingTheProfileShowsTheStoredOneAndUpdatesIt() throws Exception {
		Activity form = openProfile(App.createProfile());

		assertEquals("Ann", App.text(form.getWindow().getDecorView(), R.id.fname));
		// The stored budget 1000 comes back with two decimals, and the info view is shown, as it
		// is when the profile is being edited.
		assertEquals("1000.00", App.text(form.getWindow().getDecorView(), R.id.budget));
		assertTrue(App.shown(form, R.id.info));
		// The menu is built on a PopupMenu's menu, and creating it must report true.
		assertTrue(form.onCreateOptionsMenu(new PopupMenu(form, form.findViewById(R.id.title)).getMenu()));

		App.type(form, R.id.fname, "Anna");
		assertTrue(App.open(form, R.id.save) instanceof expense);
		Cursor profile = new DBAdapter(form).open().getContact(App.prefs("uniquecodenew").getString("codenew", ""));
		assertTrue(profile.moveToFirst());
		assertEquals("Anna", profile.getString(1));
		// Saving an edit updates the row for the stored code instead of adding one, so the count
		// stays at 1.
		assertEquals(1, new DBAdapter(form).open().isMemberAvailabe());
	}

	@Test
	public void theBudgetStaysANumberWhenEditedUnderACommaLocale() throws Exception {
		Locale locale = Locale.getDefault();
		// German formatting writes decimals with a comma, yet the budget must still show 1000.00
		// and save back as a number; finally restores the old default for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity form = openProfile(App.createProfile());
			assertEquals("1000.00", App.text(form.getWindow().getDecorView(), R.id.budget));

			// Saves, then opens the profile again from the expense list that the save returned.
			form = openProfile(App.open(form, R.id.save));

			assertTrue("the profile opens for editing again", App.shown(form, R.id.info));
			assertEquals(1, new DBAdapter(form).open().isMemberAvailabe());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void theShareButtonsSendTheSavingText() throws Exception {
		Activity expenseList = App.createProfile();
		// Goes to the Saving tab first and from there through Settings; with no entries the saving
		// reads 0.0.
		Activity form = openProfile(App.open(expenseList, R.id.txt_saving));
		assertTrue(App.text(form.getWindow().getDecorView(), R.id.mysaving).startsWith("0.0"));

		App.click(form, R.id.share_twitter);
		Intent tweet = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		// The Twitter button opens a view intent on the tweet URL and the email button a mailto:
		// link; both carry the saving text.
		assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?"));
		assertSavingText(tweet.getDataString());

		App.click(form, R.id.share_email);
		Intent mail = shadowOf(form).getNextStartedActivity();
		assertTrue(mail.getDataString().startsWith("mailto:"));
		assertSavingText(mail.getDataString());

		Activity share = App.open(form, R.id.share_facebook);
		assertTrue(share instanceof HelloFacebookSampleActivity);
		// The share screen gets the text as the extra named text and shows it in the first child
		// of its content view.
		String text = share.getIntent().getStringExtra("text");
		assertSavingText(text);
		ViewGroup screen = (ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(text, ((TextView) screen.getChildAt(0)).getText().toString());

		// The second child posts; idle lets the post finish, after which the share screen finishes
		// and the profile screen shows the text as a toast.
		screen.getChildAt(1).performClick();
		App.idle();

		assertTrue(share.isFinishing());
		assertEquals("the profile screen hears of the post", text, ShadowToast.getTextOfLatestToast());
	}

	/** The saving and the stored currency's symbol ("$" or "US$", as the locale data gives it). */
	private static void assertSavingText(String text) {
		// The text must hold "My saving is 0.0 (" and end with the symbol's last character, $,
		// then ") What about you?".
		assertTrue(text, text.contains("My saving is 0.0 (") && text.endsWith("$) What about you?"));
	}
}
