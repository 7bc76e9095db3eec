/*
 * Shows one day of records in two lists: the left list holds DatabaseHandler_income records
 * through Contact_Adapter, and the right list holds DatabaseHandler records through
 * Contact_Adapter1. onCreate takes today's date, writes it as day, month and year ints into the
 * "datetime" preferences, and loads both lists. The previous and next arrows step that stored date
 * by one day, rewrite the preferences and the date label, then reload both lists through queries
 * that receive the activity context. Each reload sums the row prices into the "sumexpenses" or
 * "sumincome" preference. Rows show prices with the currency label held in the static gloname,
 * which Utils resolves from the "currencyshare" preference.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Screen built on Act_TabBar, whose bottom bar is set up with index 4 in initialize_Controls
 * before the rest of the views are wired.
 */
public class logs extends Act_TabBar{

	ListView Contact_listview, Contact_listview2;
	Contact_Adapter cAdapter;
	Contact_Adapter1 cAdapter1;
	Context mcontext;
	DatabaseHandler_income db;
	DatabaseHandler db1;

	int mYear1;
	int mMonth1;
	int mDay1;
	int monthIndex, yearsh, monthsh, daysh;
	TextView datedisplay;
	ImageView pre, next;
	/**
	 * Currency label appended to every price. Utils.getCurrencySymbol writes the symbol when the
	 * lookup succeeds, and the adapters write the raw code when it throws. Because it is static,
	 * it keeps its last value across rows, both adapters and later instances of this screen.
	 */
	static String gloname;
	RelativeLayout recordnotfoundmsgleft;
	RelativeLayout recordnotfoundmsgright;
	/**
	 * Fallback for the "currencyshare" preference when no value is stored.
	 */
	String currencyshare = "";
	
	Button todayrecords;
	Act_TabBar atb;
	/**
	 * Backing list for the left adapter, cleared and refilled in place by every Set_Referash_Data*
	 * method before a new adapter is built on it.
	 */
	ArrayList<Contact_income> contact_data = new ArrayList<Contact_income>();
	/**
	 * Backing list for the right adapter, cleared and refilled by every Set_Referash_Data1*
	 * method.
	 */
	ArrayList<Contact> contact_data1 = new ArrayList<Contact>();
	String Toast_msg;
	TextView title;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logs);
		atb = new Act_TabBar();
		mcontext = this;
		datedisplay = (TextView) findViewById(R.id.datedisplay);
		pre = (ImageView) findViewById(R.id.pre);
		next = (ImageView) findViewById(R.id.next);
		todayrecords = (Button) findViewById(R.id.todatdate);

		initialize_Controls();

		
		title = (TextView) findViewById(R.id.title);
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/fetteengd.ttf");
		title.setTypeface(face);
		todayrecords.setTypeface(face);
		recordnotfoundmsgleft = (RelativeLayout) findViewById(R.id.recordnotfoundmsgleft);
		recordnotfoundmsgleft.setVisibility(View.GONE);
		recordnotfoundmsgright = (RelativeLayout) findViewById(R.id.recordnotfoundmsgright);
		recordnotfoundmsgright.setVisibility(View.GONE);


		// Today's date seeds the label and the stored date. The label prints as day-month-year,
		// for example 05-03-2024.
		final Calendar c = Calendar.getInstance();
		mYear1 = c.get(Calendar.YEAR);
		monthIndex = c.get(Calendar.MONTH);
		// Month is 0 based so add 1
		mMonth1 = monthIndex + 1;
		mDay1 = c.get(Calendar.DAY_OF_MONTH);

		datedisplay.setText(new StringBuilder()
				.append(checkDigit(mDay1)).append("-")
				.append(checkDigit(mMonth1)).append("-").append(checkDigit(mYear1)));
		
		// Today is written on every creation, so the arrow handlers always find all three keys and
		// their getInt defaults never apply. parseInt of the padded text gives back the same
		// number: 5 → "05" → 5.
		SharedPreferences datetime = getSharedPreferences("datetime",
				MODE_PRIVATE);

		SharedPreferences.Editor editor1 = datetime.edit();
		editor1.putInt("dates", Integer.parseInt(checkDigit(mDay1)));
		editor1.putInt("months", Integer.parseInt(checkDigit(mMonth1)));
		editor1.putInt("years", Integer.parseInt(checkDigit(mYear1)));
		editor1.commit();

		// Finishes and restarts this screen, so onCreate runs again, resets the stored date to
		// today and reloads both lists.
		todayrecords.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(getApplicationContext(), logs.class);
				startActivity(i);
			}
		});
		
		
		// Steps the stored date back one day and rewrites both the label and the preferences,
		// crossing month and year boundaries by hand.
		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				SharedPreferences datetime = getSharedPreferences("datetime",
						MODE_PRIVATE);
				
							Integer dates = datetime.getInt("dates", Integer.parseInt(checkDigit(daysh)));
							Integer months = datetime.getInt("months", Integer.parseInt(checkDigit(mMonth1)));
							Integer years = datetime.getInt("years", Integer.parseInt(checkDigit(yearsh)));
							
							// Usual case: 15-06-2024 becomes 14-06-2024. Only day 1 needs the
							// block below to pick a new month and its last day.
							Integer pdates = dates- 1;
					
							if(dates.equals(1)){
								if(months.equals(1)){
									years= datetime.getInt("years", Integer.parseInt(checkDigit(yearsh))) - 1;
									months = 12;
								}else{
									
									// The previous month is the stored month minus one, re-read
									// from preferences. Example: stored 01-05 gives 30-04.
									months= datetime.getInt("months", Integer.parseInt(checkDigit(mMonth1))) - 1;
								}
								// The previous month ends on its own last day, e.g. 01-03-2028 gives
								// 29-02-2028 and 01-01 gives 31-12 of the year before.
								pdates = new GregorianCalendar(years, months - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
								
							}
							
												
						datedisplay.setText(new StringBuilder()	
								.append(checkDigit(pdates)).append("-")
								.append(checkDigit(months)).append("-").append(checkDigit(years)));
								
								
							// The commit below is synchronous and finishes before either list is
							// reloaded, so the new date is already stored when the refresh calls
							// run.
							datetime = getSharedPreferences("datetime",
								MODE_PRIVATE);

						SharedPreferences.Editor editor1 = datetime.edit();
							
						editor1.putInt("dates", pdates);
						editor1.putInt("months", months);
						editor1.putInt("years", years);
						editor1.commit();
						// Right list first, then left list; both go through Get_Contactsnextdate.
						Set_Referash_Data1pre();
						Set_Referash_Datapre();
						

			}
		});

		// Steps the stored date forward one day. Here dates holds the value minus one until the
		// label and preferences add 1, which lets the month rollover set it to 0.
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
								
				SharedPreferences datetime = getSharedPreferences("datetime",
						MODE_PRIVATE);
				
							Integer dates = datetime.getInt("dates", Integer.parseInt(checkDigit(daysh)));
							Integer months = datetime.getInt("months", Integer.parseInt(checkDigit(mMonth1)));
							Integer years = datetime.getInt("years", Integer.parseInt(checkDigit(yearsh)));
							
							// Next rolls over after the last day of the stored month; any other day
							// simply advances by one.
							if (dates.equals(new GregorianCalendar(years, months - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))) {
									 // day restarts at 1 after the +1 below
									 dates = 0;
									 // December rolls to January of the following year. Example:
									 // 31-12-2023 becomes 01-01-2024.
									 if (months.equals(12)) { 
							                //JANUARY
							                months = 1;
							                years = datetime.getInt("years", Integer.parseInt(checkDigit(yearsh))) + 1;
							                // Shows the new month number, which is always "1" on
							                // this branch.
							                Toast.makeText(getApplicationContext(), String.valueOf(months), Toast.LENGTH_LONG).show();
							            } else if (months != 12) { 
							               
											months = datetime.getInt("months", Integer.parseInt(checkDigit(mMonth1))) + 1; 
							               										
							            } 
									 }
							
												
						// Example without rollover: stored 14-06-2024 has dates 14, and label and
						// stored day both become 15. With rollover, 30-04-2024 sets dates 0 and
						// months 5, giving 01-05-2024.
						datedisplay.setText(new StringBuilder()	
								.append(checkDigit(dates + 1)).append("-")
								.append(checkDigit(months)).append("-").append(checkDigit(years)));
								
								
							datetime = getSharedPreferences("datetime",
								MODE_PRIVATE);

						SharedPreferences.Editor editor1 = datetime.edit();
							
						editor1.putInt("dates", dates + 1);
						editor1.putInt("months", months);
						editor1.putInt("years", years);
						editor1.commit();
						// Same refresh order as the previous arrow, and both calls again use
						// Get_Contactsnextdate after the commit.
						Set_Referash_Data1nextnew();
						Set_Referash_Datanextnew();
						

			}
		});

		// Initial load. Any exception here, including a NumberFormatException from a non-numeric
		// price, is only logged, so the screen stays open with whatever rows were added before the
		// failure.
		try {
			Contact_listview = (ListView) findViewById(R.id.list1);
			Contact_listview2 = (ListView) findViewById(R.id.list2);

			Contact_listview.setItemsCanFocus(false);
			Contact_listview2.setItemsCanFocus(false);

			Set_Referash_Data();
			Set_Referash_Data1();
		} catch (Exception e) {
			Log.e("some error", "" + e);
		}
	}

	/**
	 * Hands index 4 to the Act_TabBar bottom bar setup.
	 */
	private void initialize_Controls() {

		super.initialize_Bottombar(4);

	}

	/**
	 * Loads the right list from DatabaseHandler.Get_Contactsselected, shows the empty-state panel
	 * when no rows come back, and stores the total of all prices under "sumexpenses".
	 */
	public void Set_Referash_Data1() {

		contact_data1.clear();
		db1 = new DatabaseHandler(this);
		
		ArrayList<Contact> items_list = db1.Get_Contactsselected();

		// Prices are collected alongside the copied rows and summed afterwards.
		ArrayList<Float> price = new ArrayList<Float>();
		if(items_list.size() > 0){
			recordnotfoundmsgright.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgright.setVisibility(View.VISIBLE);

		}
		
		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			// Float.parseFloat throws NumberFormatException on a non-numeric price. The exception
			// leaves this method before the sum is stored or the adapter is replaced.
			price.add(Float.parseFloat(items_list.get(i).getprice()));
			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact contact1 = new Contact();
			contact1.setID(ID);
			contact1.setName(Name);
			contact1.setprice(pricefor);
			contact1.setdesc(desc);
			contact1.setdate(date);
			contact1.setcatname(catname);
			contact1.setcatimage(catimg);
			contact_data1.add(contact1);
		}
		// Example: prices "10" and "2.5" give 12.5. An empty result stores 0, so the stored total
		// always matches the rows just loaded. Float addition can round long decimal tails.
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("Devika sum", sum.toString());

		SharedPreferences sumexpenses = getSharedPreferences("sumexpenses",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumexpenses.edit();
		editor.putFloat("sumexpenses", sum);
		editor.commit();

		// Closed before the adapter is built, because the adapter only reads the Contact copies
		// held in contact_data1.
		db1.close();

		// A new adapter is set on every reload instead of reusing cAdapter1, so the list view
		// always points at the freshly filled contact_data1.
		cAdapter1 = new Contact_Adapter1(logs.this, R.layout.list_logincome,
				contact_data1);
		Contact_listview2.setAdapter(cAdapter1);
		cAdapter1.notifyDataSetChanged();
	}
	
	//start pre date
	
	public void Set_Referash_Data1pre() {

		// Same steps as Set_Referash_Data1, but rows come from Get_Contactsnextdate(mcontext). The
		// previous arrow calls it after committing the new stored date.
		contact_data1.clear();
		db1 = new DatabaseHandler(this);
		
		ArrayList<Contact> items_list = db1.Get_Contactsnextdate(mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		if(items_list.size() > 0){
			recordnotfoundmsgright.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgright.setVisibility(View.VISIBLE);

		}
		
		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(items_list.get(i).getprice()));
			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact contact1 = new Contact();
			contact1.setID(ID);
			contact1.setName(Name);
			contact1.setprice(pricefor);
			contact1.setdesc(desc);
			contact1.setdate(date);
			contact1.setcatname(catname);
			contact1.setcatimage(catimg);
			contact_data1.add(contact1);
		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("Devika sum", sum.toString());

		SharedPreferences sumexpenses = getSharedPreferences("sumexpenses",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumexpenses.edit();
		editor.putFloat("sumexpenses", sum);
		editor.commit();

		db1.close();

		cAdapter1 = new Contact_Adapter1(logs.this, R.layout.list_logincome,
				contact_data1);
		Contact_listview2.setAdapter(cAdapter1);
		cAdapter1.notifyDataSetChanged();
	}

	//end pre date
	
	
	public void Set_Referash_Data1next() {

		// Same steps as Set_Referash_Data1, but rows come from Get_Contactsnext(mcontext).
		contact_data1.clear();
		db1 = new DatabaseHandler(this);
		
		ArrayList<Contact> items_list = db1.Get_Contactsnext(mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		if(items_list.size() > 0){
			Log.i("Devika", "finding value if");
			recordnotfoundmsgright.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgright.setVisibility(View.VISIBLE);

		}
		
		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(items_list.get(i).getprice()));
			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact contact1 = new Contact();
			contact1.setID(ID);
			contact1.setName(Name);
			contact1.setprice(pricefor);
			contact1.setdesc(desc);
			contact1.setdate(date);
			contact1.setcatname(catname);
			contact1.setcatimage(catimg);
			contact_data1.add(contact1);
		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("Devika sum", sum.toString());

		SharedPreferences sumexpenses = getSharedPreferences("sumexpenses",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumexpenses.edit();
		editor.putFloat("sumexpenses", sum);
		editor.commit();

		db1.close();

		cAdapter1 = new Contact_Adapter1(logs.this, R.layout.list_logincome,
				contact_data1);
		Contact_listview2.setAdapter(cAdapter1);
		cAdapter1.notifyDataSetChanged();
	}
	
	/**
	 * Same steps as Set_Referash_Data1pre, with the same Get_Contactsnextdate query. The next
	 * arrow calls it after committing the new stored date.
	 */
	public void Set_Referash_Data1nextnew() {

		contact_data1.clear();
		db1 = new DatabaseHandler(this);
		
		ArrayList<Contact> items_list = db1.Get_Contactsnextdate(mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		if(items_list.size() > 0){
			Log.i("Devika", "finding value if");
			recordnotfoundmsgright.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgright.setVisibility(View.VISIBLE);

		}
		
		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(items_list.get(i).getprice()));
			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact contact1 = new Contact();
			contact1.setID(ID);
			contact1.setName(Name);
			contact1.setprice(pricefor);
			contact1.setdesc(desc);
			contact1.setdate(date);
			contact1.setcatname(catname);
			contact1.setcatimage(catimg);
			contact_data1.add(contact1);
		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("Devika sum", sum.toString());

		SharedPreferences sumexpenses = getSharedPreferences("sumexpenses",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumexpenses.edit();
		editor.putFloat("sumexpenses", sum);
		editor.commit();

		db1.close();

		cAdapter1 = new Contact_Adapter1(logs.this, R.layout.list_logincome,
				contact_data1);
		Contact_listview2.setAdapter(cAdapter1);
		cAdapter1.notifyDataSetChanged();
	}

	/**
	 * Left-list counterpart of Set_Referash_Data1. It reads
	 * DatabaseHandler_income.Get_Contactselceted, toggles the left empty-state panel, and stores
	 * the price total under "sumincome".
	 */
	public void Set_Referash_Data() {

		contact_data.clear();
		db = new DatabaseHandler_income(this);
		
		ArrayList<Contact_income> items_list = db.Get_Contactselceted ();

		ArrayList<Float> price = new ArrayList<Float>();
		
		if(items_list.size() > 0){
			Log.i("Devika", "finding value if");

			recordnotfoundmsgleft.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgleft.setVisibility(View.VISIBLE);

		}
		
		

		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			// The same string is parsed for the sum and kept unchanged for display, so a
			// non-numeric price throws here before the row is added.
			price.add(Float.parseFloat(pricefor));

			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact_income contact = new Contact_income();
			contact.setID(ID);
			contact.setName(Name);
			contact.setprice(pricefor);
			contact.setdesc(desc);
			contact.setdate(date);
			contact.setcatname(catname);
			contact.setcatimage(catimg);

			contact_data.add(contact);

		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("income sum", sum.toString());

		SharedPreferences sumincome = getSharedPreferences("sumincome",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumincome.edit();
		editor.putFloat("sumincome", sum);
		editor.commit();

		db.close();

		cAdapter = new Contact_Adapter(logs.this, R.layout.list_logincome,
				contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();
	}

/**
 * Same steps as Set_Referash_Data, but rows come from
 * DatabaseHandler_income.Get_Contactsnextdate(mcontext). The previous arrow calls it after the
 * right list reloads.
 */
public void Set_Referash_Datapre() {
		
		contact_data.clear();
		db = new DatabaseHandler_income(this);
		
		ArrayList<Contact_income> items_list = db.Get_Contactsnextdate (mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		
		if(items_list.size() > 0){
			
			recordnotfoundmsgleft.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgleft.setVisibility(View.VISIBLE);

		}
		
		

		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(pricefor));

			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact_income contact = new Contact_income();
			contact.setID(ID);
			contact.setName(Name);
			contact.setprice(pricefor);
			contact.setdesc(desc);
			contact.setdate(date);
			contact.setcatname(catname);
			contact.setcatimage(catimg);

			contact_data.add(contact);

		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("income sum", sum.toString());

		SharedPreferences sumincome = getSharedPreferences("sumincome",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumincome.edit();
		editor.putFloat("sumincome", sum);
		editor.commit();

		db.close();

		cAdapter = new Contact_Adapter(logs.this, R.layout.list_logincome,
				contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();
	}

	/**
	 * Same steps as Set_Referash_Data, but rows come from
	 * DatabaseHandler_income.Get_Contactsnext(mcontext).
	 */
	public void Set_Referash_Datanext() {
		
		contact_data.clear();
		db = new DatabaseHandler_income(this);
		
		ArrayList<Contact_income> items_list = db.Get_Contactsnext (mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		
		if(items_list.size() > 0){
			
			recordnotfoundmsgleft.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgleft.setVisibility(View.VISIBLE);

		}
		
		

		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(pricefor));

			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact_income contact = new Contact_income();
			contact.setID(ID);
			contact.setName(Name);
			contact.setprice(pricefor);
			contact.setdesc(desc);
			contact.setdate(date);
			contact.setcatname(catname);
			contact.setcatimage(catimg);

			contact_data.add(contact);

		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("income sum", sum.toString());

		SharedPreferences sumincome = getSharedPreferences("sumincome",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumincome.edit();
		editor.putFloat("sumincome", sum);
		editor.commit();

		db.close();

		cAdapter = new Contact_Adapter(logs.this, R.layout.list_logincome,
				contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Same query as Set_Referash_Datapre; the next arrow calls it after the right list reloads.
	 */
	public void Set_Referash_Datanextnew() {
		
		contact_data.clear();
		db = new DatabaseHandler_income(this);
		
		ArrayList<Contact_income> items_list = db.Get_Contactsnextdate (mcontext);

		ArrayList<Float> price = new ArrayList<Float>();
		
		if(items_list.size() > 0){
			
			recordnotfoundmsgleft.setVisibility(View.GONE);
		} else {
			recordnotfoundmsgleft.setVisibility(View.VISIBLE);

		}
		
		

		for (int i = 0; i < items_list.size(); i++) {
			int ID = items_list.get(i).getID();
			String Name = items_list.get(i).getName();
			String pricefor = items_list.get(i).getprice();
			price.add(Float.parseFloat(pricefor));

			String date = items_list.get(i).getdate();
			String desc = items_list.get(i).getdesc();
			String catname = items_list.get(i).getcatname();
			String catimg = items_list.get(i).getcatimage();

			Contact_income contact = new Contact_income();
			contact.setID(ID);
			contact.setName(Name);
			contact.setprice(pricefor);
			contact.setdesc(desc);
			contact.setdate(date);
			contact.setcatname(catname);
			contact.setcatimage(catimg);

			contact_data.add(contact);

		}
		Float sum = 0f;
		for (int i = 0; i < price.size(); i++) {
			sum = sum + price.get(i);

		}
		Log.i("income sum", sum.toString());

		SharedPreferences sumincome = getSharedPreferences("sumincome",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sumincome.edit();
		editor.putFloat("sumincome", sum);
		editor.commit();

		db.close();

		cAdapter = new Contact_Adapter(logs.this, R.layout.list_logincome,
				contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows msg as a long toast using the application context.
	 */
	public void Show_Toast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Reloads both lists with the non-date queries each time the screen comes to the front.
	 * Because Android calls onResume right after onCreate, a fresh start loads each list twice.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Set_Referash_Data();
		Set_Referash_Data1();
	}

	/**
	 * Adapter for the left list. Each row shows the record name in the custom font, the price with
	 * two decimals and the gloname label, and a category image.
	 */
	public class Contact_Adapter extends ArrayAdapter<Contact_income> {

		Activity activity;
		int layoutResourceId;
		Contact_income user;
		ArrayList<Contact_income> data = new ArrayList<Contact_income>();

		public Contact_Adapter(Activity act, int layoutResourceId,
				ArrayList<Contact_income> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			// The adapter is built on the same list object the activity fills, so later changes to
			// contact_data show up after a notify.
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			UserHolder holder = null;

			// The currency preference is read again for every row, so a changed preference takes
			// effect on the next redraw without rebuilding the adapter.
			SharedPreferences prefs = getSharedPreferences("currencyshare",
					MODE_PRIVATE);
			// The stored currency string is expected to end in "(CODE)". "Indian Rupee (INR)"
			// yields "INR". With no "(", lastIndexOf gives -1, so the cut starts at 0 and only the
			// last character is dropped. An empty string gives an empty code.
			String currencyshareval = prefs.getString("currencyshare", currencyshare);
			String currencycode = currencyshareval.substring(currencyshareval.lastIndexOf("(") + 1,
					Math.max(currencyshareval.length() - 1, 0));
			Log.i("xxxxxx", currencycode);
			// Only the side effect on gloname matters. Success stores the symbol, and an unknown
			// code or missing locale throws, so the catch stores the bare code.
			try {
				Utils.getCurrencySymbol(currencycode);
			}catch (Exception e) {
				gloname=currencycode;
				

			}
			// Inflation and view lookup happen only for new rows. Recycled rows get their holder
			// back from the view tag.
			if (convertView == null) {

				LayoutInflater inflater = LayoutInflater.from(activity);
				convertView = inflater.inflate(layoutResourceId, parent, false);

				holder = new UserHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.textView1);
				holder.img = (ImageView) convertView
						.findViewById(R.id.imageView1);
				holder.price = (TextView) convertView
						.findViewById(R.id.textView2);
				convertView.setTag(holder);
				
				// The font is loaded from assets once per inflated row, not on every bind.
				Typeface face = Typeface.createFromAsset(getAssets(),
						"fonts/fetteengd.ttf");
				holder.name.setTypeface(face);

			} else {
				holder = (UserHolder) convertView.getTag();
			}

			// Example: price "12.5" formats as "12.50" and shows as "12.50  ($)" when gloname is
			// "$". A price that is not a valid double throws NumberFormatException here.
			user = data.get(position);
			String s = String.format("%.2f",
					Double.parseDouble(user.getprice()));
			holder.name.setText(user.getName());
			holder.price.setText(s + "  (" + gloname + ")");
			// A value containing "/" is treated as a file path and decoded from storage; any other
			// value is opened as an asset name.
			if (user.getcatimage().contains("/")) {
				Bitmap myBitmap = BitmapFactory.decodeFile(user.getcatimage());
				// set on imageview
				holder.img.setImageBitmap(myBitmap);
			} else {

				try {
					InputStream ims = getAssets().open(user.getcatimage());

					Drawable d = Drawable.createFromStream(ims, null);
					// set image to imageview
					holder.img.setImageDrawable(d);
					ims.close();
				} catch (IOException ex) {
					// On a missing asset the row is returned with no new image set, so a recycled
					// row keeps the image it showed before.
					return convertView;
				}
			}
			Log.i("test", user.getName().toString());
			Log.i("test", user.getprice().toString());
			return convertView;

		}

		class UserHolder {
			TextView name;
			TextView price;
			ImageView img;

		}

	}

	/**
	 * Adapter for the right list. It binds Contact records the same way Contact_Adapter binds
	 * Contact_income records, without the trailing log lines.
	 */
	public class Contact_Adapter1 extends ArrayAdapter<Contact> {
		Activity activity;
		int layoutResourceId;
		Contact user;
		ArrayList<Contact> data = new ArrayList<Contact>();

		public Contact_Adapter1(Activity act, int layoutResourceId,
				ArrayList<Contact> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UserHolder holder = null;

			SharedPreferences prefs = getSharedPreferences("currencyshare",
					MODE_PRIVATE);
			String currencyshareval = prefs.getString("currencyshare", currencyshare);
			// Extracts the code the same way as Contact_Adapter, for example "(INR)" at the end
			// gives "INR", and feeds it into the same gloname update.
			String currencycode = currencyshareval.substring(currencyshareval.lastIndexOf("(") + 1,
					Math.max(currencyshareval.length() - 1, 0));
			Log.i("xxxxxx", currencycode);
			try {
				Utils.getCurrencySymbol(currencycode);
			}catch (Exception e) {
				gloname=currencycode;
				

			}
			
			
			// Rows are inflated once and then reused through the UserHolder tag, as in the left
			// adapter.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				convertView = inflater.inflate(layoutResourceId, parent, false);

				holder = new UserHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.textView1);
				holder.img = (ImageView) convertView
						.findViewById(R.id.imageView1);
				holder.price = (TextView) convertView
						.findViewById(R.id.textView2);
				convertView.setTag(holder);
				
				Typeface face = Typeface.createFromAsset(getAssets(),
						"fonts/fetteengd.ttf");
				holder.name.setTypeface(face);

			} else {
				holder = (UserHolder) convertView.getTag();
			}

			user = data.get(position);
			// Prices print with two decimals, for example "7" becomes "7.00".
			String s = String.format("%.2f",
					Double.parseDouble(user.getprice()));

			holder.name.setText(user.getName());
			holder.price.setText(s + "  (" + gloname + ")");
			// Path values decode from storage and other values open from assets. A failed asset
			// open returns the row without changing its image.
			if (user.getcatimage().contains("/")) {
				Bitmap myBitmap = BitmapFactory.decodeFile(user.getcatimage());
				// set on imageview
				holder.img.setImageBitmap(myBitmap);
			} else {

				try {
					InputStream ims = getAssets().open(user.getcatimage());

					Drawable d = Drawable.createFromStream(ims, null);
					// set image to imageview
					holder.img.setImageDrawable(d);
					ims.close();
				} catch (IOException ex) {
					return convertView;
				}
			}

			return convertView;

		}

		class UserHolder {
			TextView name;
			TextView price;
			ImageView img;

		}

	}
	
	/**
	 * Maps each currency code to a locale that uses it, so a symbol can be shown in that
	 * currency's own locale.
	 */
	static class Utils 
	{
	    public static SortedMap<Currency,Locale> currencyLocaleMap;

	    static 
	    { 
	        // Keyed by currency code, so each currency appears once. A later locale with the same
	        // currency replaces the earlier one, and the last locale returned by
	        // getAvailableLocales wins.
	        currencyLocaleMap = new TreeMap<Currency, Locale>(new Comparator<Currency>()
	        {
	            public int compare(Currency c1, Currency c2)
	            {
	                return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
	            } 
	        });
	        // Currency.getInstance(locale) throws for locales without a country, and the empty
	        // catch skips those.
	        for (Locale locale : Locale.getAvailableLocales())
	        {
	            try
	            {
	                Currency currency = Currency.getInstance(locale);
	                currencyLocaleMap.put(currency, locale);
	            }
	            catch (Exception exc){} // locale has no currency
	        }
	    }

	    /**
	     * Gets the currency symbol (e.g. $ for USD) for the given currency code,
	     * using a locale that uses that currency, and stores it in gloname.
	     * @param currencyCode Currency code like INR, USD, EUR
	     * @return Currency symbol for the code
	     */
	    public static String getCurrencySymbol(String currencyCode)
	    {
	        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
	        // 4217, for example "XYZ". The caller catches it and uses the code itself.
	        Currency currency = Currency.getInstance(currencyCode);
	        System.out.println(currencyCode+":-"+currency.getSymbol(currencyLocaleMap.get(currency)));
	        // If no available locale uses this currency, the map returns null and getSymbol(null)
	        // throws NullPointerException, so gloname is left for the caller's catch to set.
	        gloname=currency.getSymbol(currencyLocaleMap.get(currency));
	        return currency.getSymbol(currencyLocaleMap.get(currency));
	    }

	}

	/**
	 * Pads values up to 9 to two digits: 7 → "07", 10 → "10", and the year 2024 stays "2024".
	 */
	public String checkDigit(int number) {
		return number <= 9 ? "0" + number : String.valueOf(number);
	}

}
