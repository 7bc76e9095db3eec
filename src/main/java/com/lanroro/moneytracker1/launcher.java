package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/**
 * The start: stores the profile's unique code once (prefs "uniquecodenew"/"codenew", read by
 * members_add and mysaving), then opens the profile form until a profile is saved (prefs
 * "pagelink" = "saved"), and the expense list after that.
 */
public class launcher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences codenew = getSharedPreferences("uniquecodenew", MODE_PRIVATE);
		// Only the first launch makes a code, so later launches keep the same one.
		if (!codenew.contains("codenew")) {
			// commit writes at once, so the code is stored before the next screen reads it.
			codenew.edit().putString("codenew", UUID.randomUUID().toString()).commit();
		}

		// A missing pref reads as "", which opens the profile form.
		if ("saved".equals(getSharedPreferences("pagelink", MODE_PRIVATE).getString("pagelink", ""))) {
			startActivity(new Intent(this, expense.class));
		} else {
			startActivity(new Intent(this, members_add.class).putExtra("unicode", codenew.getString("codenew", "")));
		}
		// Finishing means Back never returns to this screen, which shows nothing.
		finish();
	}
}
