/*
 * Checks where the app's launch screen leads. Without a saved profile it opens members_add,
 * passing in the "unicode" extra the code stored in prefs "uniquecodenew" under "codenew". Once a
 * profile exists, it opens expense.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void firstStartOpensTheProfileFormWithTheStoredCode() throws Exception {
		Activity form = App.follow(App.launch());

		assertTrue(form instanceof members_add);
		String code = App.prefs("uniquecodenew").getString("codenew", null);
		assertNotNull(code);
		assertEquals(code, form.getIntent().getStringExtra("unicode"));

		// A second launch must keep the stored code rather than make a new one, so the value read
		// earlier is compared again.
		App.follow(App.launch());
		assertEquals("the code is stored once", code, App.prefs("uniquecodenew").getString("codenew", null));
	}

	@Test
	public void startOnceAProfileIsSavedOpensTheExpenseList() throws Exception {
		App.createProfile();

		assertTrue(App.follow(App.launch()) instanceof expense);
	}
}
