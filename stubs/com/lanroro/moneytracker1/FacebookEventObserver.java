/*
 * STAND-IN for the Facebook SDK's event observer. Facebook (sign-in and posting) cannot be reached
 * here; this plain replacement only tells the activity it was registered with of each post made
 * through HelloFacebookSampleActivity to the stand-in wall, with a toast of the posted text, until
 * it unregisters.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

public class FacebookEventObserver implements SharedPreferences.OnSharedPreferenceChangeListener {

	private SharedPreferences wall;
	private Activity activity;

	public static FacebookEventObserver newInstance() {
		return new FacebookEventObserver();
	}

	public void registerListeners(Activity activity) {
		this.activity = activity;
		wall = HelloFacebookSampleActivity.wall(activity);
		wall.registerOnSharedPreferenceChangeListener(this);
	}

	public void unregisterListeners() {
		if (wall != null) {
			wall.unregisterOnSharedPreferenceChangeListener(this);
		}
		wall = null;
		activity = null;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		Toast.makeText(activity, prefs.getString(key, ""), Toast.LENGTH_LONG).show();
	}
}
