package com.lanroro.moneytracker1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would: from the manifest's launcher, following each started screen. */
final class App {

	private App() {
	}

	/** Starts the activity that the manifest names as the launcher, as Android would. */
	static Activity launch() throws Exception {
		// setPackage limits the query to this app. get(0) throws if the manifest names no
		// launcher.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
	}

	/** Starts the screen that the intent names. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		// The intent must name its component. An implicit intent has none, and this line throws.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs the full start-up through resume, as a real launch does.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs the work the screen posted to the main looper while starting.
		idle();
		return activity;
	}

	/** Opens the screen that the activity started last. */
	static Activity follow(Activity from) throws Exception {
		// Each call consumes one started intent. A second call gives the next one, or null.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		return start(next);
	}

	static void idle() {
		// Runs every task queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Brings a screen that was left open back to the front, as Back from the screen above it does. */
	static void resume(Activity activity) {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// Pause and then resume, the callbacks a screen gets when the one above it closes.
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnResume(activity);
		idle();
	}

	/** How many connections to the app's database of that name are open now. */
	static int openDatabases(String name) throws Exception {
		// getActiveDatabases is not public, so it is reached by reflection. It lists connections
		// from every helper.
		Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
		active.setAccessible(true);
		String path = RuntimeEnvironment.getApplication().getDatabasePath(name).getPath();
		int open = 0;
		for (Object database : (List<?>) active.invoke(null)) {
			// Compares the full path, so only this app's file of that name is counted.
			if (((SQLiteDatabase) database).isOpen() && ((SQLiteDatabase) database).getPath().equals(path)) {
				open++;
			}
		}
		return open;
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static String today() {
		return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
	}

	/** The row that the list's own adapter draws at position. */
	static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// A null convertView makes the adapter build a fresh row, even one not laid out on screen.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the given button of the dialog shown last. */
	static void answer(int button) {
		// Throws if no dialog has been shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** Taps the view and opens the screen that the tap started. */
	static Activity open(Activity activity, int id) throws Exception {
		click(activity, id);
		return follow(activity);
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Fills and saves the first-run profile form; returns the expense list it ends on. */
	static Activity createProfile() throws Exception {
		// On a first run the launcher opens the profile form, so no "pagelink" of "saved" may be
		// stored yet.
		Activity form = follow(launch());
		type(form, R.id.fname, "Ann");
		type(form, R.id.lname, "Lee");
		type(form, R.id.email, "ann@mail.example");
		type(form, R.id.budget, "1000");
		// Saving starts one screen, and that screen starts the expense list, hence two steps.
		return follow(open(form, R.id.save));
	}
}
