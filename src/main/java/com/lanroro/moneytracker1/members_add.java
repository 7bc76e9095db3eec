/*
 * Lets the user create or edit the member record (first name, last name, email, budget and
 * currency) and share their saving figure. onCreate picks the mode. When the stored codenew and
 * code preferences match and DBAdapter finds a row for that code, the form is filled and flag
 * becomes "1", so Save updates. Otherwise Save inserts the row and stores the code, so later
 * visits open in edit mode. Both save paths store the chosen currency label under currencyshare,
 * which onCreate turns into a symbol in the static gloname through Utils. The three share buttons
 * build their text from saving and gloname.
 */
package com.lanroro.moneytracker1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class members_add extends Act_TabBar {

	Button save;
	Act_TabBar atb;

	EditText name, lname, email, budget;

	Context mcontext;
	/**
	 * msave is the fallback when the mysaving preference is absent; saving holds the figure shown
	 * in mysavings and used in every share text.
	 */
	String msave = "0.0", saving;
	Button back;
	RelativeLayout infosaving;
	Spinner spinnergender, spinnerheightfeet, spinnerheightinches,
			spinnerunit;
	TextView mysavings;
	Button facebooksh, twittersh, emailsh;
	String strnames, strages, strfeets, strinchs, strgenders, strweights,
			strunits, strbllods, strunitsps, strs;
	TextView title;
	Spinner currency;
	ProgressDialog loading;
	String feetselect, inchselect;

	/**
	 * unicode is the key of the contact row; it is used for the lookup, the update and the insert.
	 */
	String unicode = "";
	/**
	 * flag is "1" only after a matching row was loaded; the Save handler branches on it to update
	 * or insert.
	 */
	String flag = "0";
	String str1 = "0";
	String pagelink = "";
	String str = "0";
	String savingname = "";
	private FacebookEventObserver facebookEventObserver;
	/**
	 * Static, so it holds whatever symbol the last onCreate resolved; the share text of every
	 * instance reads it.
	 */
	static String gloname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.members_add);
		atb = new Act_TabBar();
		mcontext = this;
		initialize_Controls();
		facebookEventObserver = FacebookEventObserver.newInstance();

		// This extra is replaced by the codenew preference below before it is used anywhere.
		unicode = getIntent().getStringExtra("unicode");

		mysavings = (TextView) findViewById(R.id.mysaving);
		facebooksh = (Button) findViewById(R.id.share_facebook);
		twittersh = (Button) findViewById(R.id.share_twitter);
		emailsh = (Button) findViewById(R.id.share_email);

		// -------------------visibility info Save------------//

		infosaving = (RelativeLayout) findViewById(R.id.info);
		infosaving.setVisibility(View.GONE);

		// ---------------------visibility end------------------//

		name = (EditText) findViewById(R.id.fname);
		lname = (EditText) findViewById(R.id.lname);
		email = (EditText) findViewById(R.id.email);
		budget = (EditText) findViewById(R.id.budget);
		currency = (Spinner) findViewById(R.id.currency);

		title = (TextView) findViewById(R.id.title);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/fetteengd.ttf");
		title.setTypeface(tf);

		back = (Button) findViewById(R.id.backbtn);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}

		});

		ArrayAdapter<CharSequence> curradapter = ArrayAdapter
				.createFromResource(this, R.array.spinner_currency,
						R.layout.row);
		currency.setAdapter(curradapter);
		currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});



		// Stored unique code
		SharedPreferences uniquecode_sp = getSharedPreferences(
				"uniquecode", Context.MODE_PRIVATE);

		// USD is the default selection; in edit mode the stored currency replaces it further down.
		currency.setSelection(((ArrayAdapter<String>) currency.getAdapter())
				.getPosition("United States Dollar(USD)"));

		// Setting values from TABLE
		SharedPreferences uniquecodenew_sp = getSharedPreferences(
				"uniquecodenew", Context.MODE_PRIVATE);
		// Both preferences default to "0", so if neither was ever written they match and a lookup
		// for "0" is attempted.
		unicode = uniquecodenew_sp.getString("codenew", str1);
		if (unicode.equalsIgnoreCase(uniquecode_sp.getString("code", str))) {
			try {
				Log.i("Heeloo", "Heelooo");
				DBAdapter db = new DBAdapter(this);
				db.open();
				Cursor c = db.getContact(unicode);
				// A matching row switches the screen into edit mode (flag = "1"), even when a
				// field below cannot be shown; with no row, flag stays "0" and Save inserts instead.
				if (c.moveToFirst()) {
					flag = "1";

					String sagnew = "mysaving";
					SharedPreferences saving_sp = getSharedPreferences(
							sagnew, Context.MODE_PRIVATE);
					saving = saving_sp.getString(sagnew, msave);

					String curr = "currsimbol";
					SharedPreferences currsimbol_sp = getSharedPreferences(
							curr, Context.MODE_PRIVATE);
					String currsymbol = currsimbol_sp.getString(curr, "");
					mysavings.setText(saving + "  " + currsymbol);

					// Cursor columns follow the order used by insertContact and updateContact: 1
					// first name, 2 last name, 3 email, 4 budget, 5 currency label.
					name.setText(c.getString(1));
					savingname = c.getString(1);
					lname.setText(c.getString(2));
					email.setText(c.getString(3));
					Float budgetvalue = Float.parseFloat(c.getString(4));

					// Written with a "." in every locale, so that the text saved back parses again.
					budget.setText(String.format(Locale.US, "%.2f", budgetvalue));
					curradapter = (ArrayAdapter<CharSequence>) currency
							.getAdapter();
					// The spinner is matched by its full label, for example "United States
					// Dollar(USD)", because that label is what Save stores.
					int currpos = curradapter.getPosition(c.getString(5));
					currency.setSelection(currpos);

					// The saving panel is shown only for an existing member; new entries keep it
					// hidden.
					infosaving.setVisibility(View.VISIBLE);
					c.close();
					db.close();
				} else {
					c.close();
					db.close();
				}
			} catch (Exception e) {
				// Any failure while loading, such as a budget that does not parse, is only
				// printed. flag keeps whatever value it had reached.
				System.out.println(e);
			}
		}

		// One adapter is captured by the click handler and is opened and closed around each save.
		final DBAdapter db = new DBAdapter(this);

		save = (Button) findViewById(R.id.save);

		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Only empty text counts as missing, so a field holding only spaces passes. Each
				// empty field gets its own error, and nothing is saved until all four are filled.
				if (name.getText().toString().equals("")
						|| lname.getText().toString().equals("")
						|| email.getText().toString().equals("")
						|| budget.getText().toString().equals("")

						) {

					if (name.getText().toString().equals("")) {

						name.setError("Invalid First Name");

					}

					if (lname.getText().toString().equals("")) {

						lname.setError("Invalid Last Name");

					}

					if (email.getText().toString().equals("")) {

						email.setError("Invalid Email Address");

					}

					if (budget.getText().toString().equals("")) {

						budget.setError("Budget should not Empty");

					}

				} else {
					Log.i("Flag",flag);
					System.out.print(flag);
					// An existing member is updated in place; the insert path must run only once
					// per code.
					if(flag.equalsIgnoreCase("1")){
						
						db.open();
						
						if (db.updateContact(unicode, name
								.getText().toString(), lname.getText()
								.toString(), email.getText().toString(),
								budget.getText().toString(), currency
										.getSelectedItem().toString())) {
							
							Toast.makeText(getBaseContext(), " Record Saved Successfully.", Toast.LENGTH_LONG).show();
						} else {

							Toast.makeText(getBaseContext(), "Update failed.", Toast.LENGTH_LONG).show();

						}

						db.close();
						
						// The label is saved so the next onCreate can take the currency code from
						// it for the share symbol.
						SharedPreferences currencyshare_sp = getSharedPreferences(
								"currencyshare", Context.MODE_PRIVATE);
						SharedPreferences.Editor ped1 = currencyshare_sp.edit();
						ped1.putString("currencyshare", currency
								.getSelectedItem().toString());
						ped1.commit();
						// load next activity
						Intent intent = new Intent(getApplicationContext(),expense.class);
						startActivity(intent);
						finish();
					}
					else{
					Log.i("currency.getSelectedItem().toString()",
							currency.getSelectedItem().toString());
					db.open();

					db.insertContact(unicode, name.getText()
							.toString(), lname.getText().toString(), email
							.getText().toString(), budget.getText().toString(),
							currency.getSelectedItem().toString());

					db.close();

					Toast.makeText(getBaseContext(), "Record Saved Successfully",
							Toast.LENGTH_SHORT).show();

					// Writing the code here makes codenew and code match on the next visit, which
					// switches the screen into edit mode.
					SharedPreferences uniquecode_sp = getSharedPreferences(
							"uniquecode", Context.MODE_PRIVATE);
					SharedPreferences.Editor ped = uniquecode_sp.edit();
					ped.putString("code", unicode.trim());
					ped.commit();

					SharedPreferences pagelink = getSharedPreferences(
							"pagelink", Context.MODE_PRIVATE);
					SharedPreferences.Editor pagelinkk = pagelink.edit();
					pagelinkk.putString("pagelink", "saved");
					pagelinkk.commit();

					SharedPreferences currencyshare_sp = getSharedPreferences(
							"currencyshare", Context.MODE_PRIVATE);
					SharedPreferences.Editor ped1 = currencyshare_sp.edit();
					ped1.putString("currencyshare", currency
							.getSelectedItem().toString());
					ped1.commit();

					// load next activity
					Intent intent = new Intent(getApplicationContext(),
							cat_display.class);
					// The first save continues to category setup, and finish keeps this form off
					// the back stack.
					startActivity(intent);

					finish();
				}
					}

			}
		});

		// Currency symbol for the share text
		
		String currencyy="";
		
		
		
		
		SharedPreferences currencyshare_sp = getSharedPreferences("currencyshare", Context.MODE_PRIVATE);
		// Empty until a save has stored a currency label.
		String info_string = currencyshare_sp.getString("currencyshare", "");
		
		// The code is the text between the last "(" and the final character. "United States
		// Dollar(USD)" gives "USD". An empty label makes substring throw, so the catch sets
		// gloname to "".
		try{
		
		//-----Currency Format Code ------------
		
		currencyy=info_string.substring(info_string.lastIndexOf("(") + 1,info_string.length()-1);
		
		Log.i("xxxxxx",currencyy);
		
		 // The returned symbol is discarded; the call works by assigning gloname.
		 Utils.getCurrencySymbol(currencyy);
		}catch(Exception e){
			
			// fall back to the code itself when no symbol is found
			gloname =currencyy;
			
		}
		// facebook share button
		facebooksh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same sentence is built in the twitter, email and facebook paths, so a
				// wording change must be made in each.
				String txtText = "My saving is " + saving+" ("+gloname+") What about you?";  //share text for facebook
				  SharedPreferences preferencess = getSharedPreferences("mysharedata", Context.MODE_PRIVATE);
				  SharedPreferences.Editor editor = preferencess.edit();
				  editor.putString("mysharedata", txtText);
				  editor.commit();
				 // The text is passed both through the mysharedata preference above and as an
				 // intent extra.
				 startFacebookActivity();
			}

		});
		// twitter share button
		twittersh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getBaseContext(), "Loading, please wait", Toast.LENGTH_SHORT)
						.show();
				twittershar();
			}

		});
		// Email share button
		emailsh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getBaseContext(), "Loading, please wait", Toast.LENGTH_SHORT)
						.show();
				emailshare();
			}

		});
	}

	private void initialize_Controls() {
		// Passes 5, the same value settings uses.
		super.initialize_Bottombar(5);

	}

	/**
	 * Shows cursor columns 0 to 2 in a long toast; the cursor must already sit on a row.
	 */
	private void DisplayContact(Cursor c) {
		Toast.makeText(
				getBaseContext(),
				"id: " + c.getString(0) + "\n" + "Name: " + c.getString(1)
						+ "\n" + "Email: " + c.getString(2), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * True for any non-empty string, including one made only of spaces.
	 */
	private boolean isValidname(String emailid1) {
		int flag;

		if (emailid1.length() == 0) {
			flag = 0;
		} else {
			flag = 1;

		}
		return (flag != 0);
	}

	/**
	 * Accepts exactly two ASCII letters: "AB" matches, "A1" and "ABC" do not.
	 */
	private boolean isValidbloodpressre(String emailid2) {
		boolean emailIdPatternMatcher = false;
		String ePattern = "^[A-Za-z][A-Za-z]$";
		java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
		java.util.regex.Matcher m = p.matcher(emailid2);
		emailIdPatternMatcher = m.matches();
		return emailIdPatternMatcher;
	}

	/**
	 * Accepts one digit, or two digits optionally followed by a dot and up to two decimals: "5",
	 * "52", "52." and "52.34" match; "5.1" and "123" do not.
	 */
	private boolean isValiunit(String emailid8) {
		boolean emailIdPatternMatcher = false;
		String ePattern = "^\\d(\\d(\\.\\d{0,2})?)?";

		java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);

		java.util.regex.Matcher m = p.matcher(emailid8);

		emailIdPatternMatcher = m.matches();

		return emailIdPatternMatcher;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// Twitter Share method

	protected void twittershar() {
		// Tries a direct share to the Twitter app and falls back to the web tweet page in a
		// browser.
		Intent tweetIntent = new Intent();

		
		Uri imageUri = Uri.parse("https://play.google.com/store/apps/details?id=com.lanroro.moneytracker1");
		String txtText = "My saving is " + saving+" ("+gloname+") What about you?";
		tweetIntent.setAction(Intent.ACTION_SEND);
		tweetIntent.putExtra(Intent.EXTRA_TEXT, txtText);
		tweetIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		tweetIntent.setType("image/*");

		boolean resolved = false;
		PackageManager packManager = getPackageManager();
		List<ResolveInfo> resolvedInfoList = packManager
				.queryIntentActivities(tweetIntent, 0);

		// The first activity whose package starts with the Twitter prefix is pinned with
		// setPackage, so no chooser appears.
		for (ResolveInfo resolveInfo : resolvedInfoList) {
			if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(
					"com.twitter.android")) {
				tweetIntent.setPackage(resolveInfo.activityInfo.packageName);
				resolved = true;
				break;
			}
		}

		if (resolved) {
			startActivity(tweetIntent);
		} else {

			// Without the app, the text is added to the tweet URL and opened with ACTION_VIEW.
			String tweetUrl = "https://twitter.com/intent/tweet?url="
					+ "https://play.google.com/store/apps/details" + "&text="
					+ txtText;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
			startActivity(intent);

		}

	}

	// Email Share method
	protected void emailshare() {
		
		// Same pattern as the Twitter share: a direct send to the stock email app if it is
		// installed, otherwise a mailto link carrying the text as the body.
		Intent emailIntent = new Intent();
		Uri imageUri = Uri.parse("https://play.google.com/store/apps/details?id=com.lanroro.moneytracker1");
		String txtText = "My saving is " + saving+" ("+gloname+") What about you?";
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_TEXT, txtText);
		emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		emailIntent.setType("text/plain");

		boolean resolved = false;
		PackageManager packManager = getPackageManager();
		List<ResolveInfo> resolvedInfoList = packManager
				.queryIntentActivities(emailIntent, 0);

		for (ResolveInfo resolveInfo : resolvedInfoList) {
			if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(
					"com.android.email")) {
				emailIntent.setPackage(resolveInfo.activityInfo.packageName);
				resolved = true;
				break;
			}
		}

		if (resolved) {
			startActivity(emailIntent);
		} else {

			// The mailto URI supplies a fixed recipient and subject; the share text becomes the
			// body.
			String UrlStr = "mailto:info@mail.example?&subject=Money tracker info&body="
					+ txtText;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlStr));
			startActivity(intent);

		}
	}
	
	
	/**
	 * The facebook screen receives the share text and an empty path.
	 */
	private void startFacebookActivity() {
		// Action on FB button clicked
		Intent fbintent = new Intent(members_add.this,
				HelloFacebookSampleActivity.class);
		fbintent.putExtra("text", "My saving is " + saving+" ("+gloname+") What about you?");
		fbintent.putExtra("path","");
		startActivity(fbintent);
		
		
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Listeners live only between onStart and onStop; the two calls must stay paired.
		facebookEventObserver.registerListeners(members_add.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		facebookEventObserver.unregisterListeners();
	}
	
	
	
	/**
	 * Maps currency codes to display symbols by remembering one locale per currency.
	 */
	static class Utils {
        public static SortedMap<Currency, Locale> currencyLocaleMap;
        
        static {
            // Ordered by currency code, so two Currency objects with the same code share one key.
            currencyLocaleMap = new TreeMap<Currency, Locale>(new Comparator<Currency>() {
                public int compare(Currency c1, Currency c2){
                    return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
                }
            });
            // When several locales use the same currency, the last one listed overwrites the rest.
            // Locales whose currency cannot be resolved throw and are skipped.
            for (Locale locale : Locale.getAvailableLocales()) {
                try {
                	Currency currency = Currency.getInstance(locale);
                    currencyLocaleMap.put(currency, locale);
                } catch (Exception e) {
                	
                }
            }
        }
        
        /**
         * An unknown code, or a currency with no mapped locale, throws. onCreate catches this and
         * uses the fallback. On success the symbol is stored in gloname and also returned.
         */
        public static String getCurrencySymbol(String val){
            Currency currency = Currency.getInstance(val);
            System.out.println (val+":-"+currency.getSymbol(currencyLocaleMap.get(currency)));
            gloname=currency.getSymbol(currencyLocaleMap.get(currency));
            return currency.getSymbol(currencyLocaleMap.get(currency));
        }
    }

}
