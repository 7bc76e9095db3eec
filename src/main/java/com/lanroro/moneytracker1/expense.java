/*
 * Shows a list of expense records loaded from DatabaseHandler with their total, and lets the user
 * step month by month and add, edit or delete records. onCreate stores today's day, 1-based month
 * and year under the "datetime" preferences. The previous and next arrows read that date, shift
 * the month, write it back and reload through Set_Referash_Datanext, while onResume reloads the
 * full list through Set_Referash_Data. Each reload refills the shared contact_data list, saves the
 * summed prices under the "sumexpenses" and "expenses_one" preferences and attaches a new
 * Contact_Adapter. The adapter shows each row's price with a currency symbol that Utils resolves
 * and stores in the static gloname.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class expense extends Act_TabBar {
	
	ImageView search_next;
	ImageView search_prev; 
	RelativeLayout recordnotfoundmsg;
	
	/**
	 * Today's date as set in onCreate. mMonth1 is 1-based, so January is 1, and it is also the
	 * getInt default for "months" in the arrow handlers.
	 */
	int mYear1;
	int mMonth1;
	int mDay1;
	/**
	 * Not assigned anywhere in this class, so these stay 0. daysh and yearsh are passed only as
	 * getInt defaults, which apply only when a key is missing, and onCreate writes all three keys
	 * before the arrow listeners are attached.
	 */
	int yearsh;
	int monthsh;
	int daysh;
	TextView date_search;
	// Set once an arrow shows a single month, which a delete then reloads.
	boolean monthshown = false;
	DatabaseHandler db;
	ListView Contact_listview;
	/**
	 * Owned by the activity and handed to each new Contact_Adapter, so every reload clears and
	 * refills this same list rather than making a new one.
	 */
	ArrayList<Contact> contact_data = new ArrayList<Contact>();; 
	Button back, add_btn;
	String Toast_msg;
	Act_TabBar atb;
	TextView title;
	Context mcontext;
	/**
	 * Static, so it is shared by all rows and outlives the activity. getView sets it to a currency
	 * symbol, or to the raw code when the lookup throws.
	 */
	static String gloname;
	String currsimbol;
	int monthIndex;
	
	
	/**
	 * Default that getView uses when no "currencyshare" preference has been saved.
	 */
	String currencyshare="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.expense);
        
        
        atb = new Act_TabBar();
        mcontext = this;
        
        date_search = (TextView) findViewById(R.id.date_search);
		search_next= (ImageView) findViewById(R.id.search_next);
		search_prev= (ImageView) findViewById(R.id.search_prv);
		
			
		title = (TextView) findViewById(R.id.title);
    	Typeface myfont = Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
    	title.setTypeface(myfont);
			
		recordnotfoundmsg = (RelativeLayout) findViewById(R.id.recordnotfoundmsg);
		recordnotfoundmsg.setVisibility(View.GONE);

		initialize_Controls();


		// Calendar.MONTH is 0-based, hence the +1. For the fifth month, monthIndex is 4 and
		// mMonth1 is 5.
		final Calendar c = Calendar.getInstance();
	    mYear1= c.get(Calendar.YEAR);
        monthIndex = c.get(Calendar.MONTH);
        mMonth1=monthIndex+1;
        mDay1=  c.get(Calendar.DAY_OF_MONTH);
		
		// checkDigit pads to two digits, so day 7 of month 3 shows "07-03-" followed by the year.
		date_search.setText(checkDigit(mDay1) + "-"
		        + (checkDigit(mMonth1)) + "-"
		        + mYear1);

        // These keys hold the date the arrows step from. parseInt(checkDigit(n)) gives back n, so
        // "07" becomes 7 and plain ints are stored.
        SharedPreferences.Editor editor = getSharedPreferences("datetime", Context.MODE_PRIVATE).edit();
        editor.putInt("dates",Integer.parseInt(checkDigit(mDay1)));
        editor.putInt("months",Integer.parseInt(checkDigit(mMonth1)));
        editor.putInt("years",Integer.parseInt(checkDigit(mYear1)));
        editor.commit();

		
		// A failure in here, for example a price that Float.parseFloat rejects while
		// Set_Referash_Data runs, is only logged and onCreate goes on.
		try
		{			
			Contact_listview = (ListView) findViewById(R.id.list);
			Contact_listview.setItemsCanFocus(false);
			add_btn = (Button)findViewById(R.id.add_btn);
			Set_Referash_Data();		
		}
		catch(Exception e)
		{
			Log.e("some error",""+e);
		}
		
		
		search_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {

				Integer datesh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("dates", Integer.parseInt(checkDigit(daysh)));	
    			Integer monthsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("months", Integer.parseInt(checkDigit(mMonth1)));
    			Integer yearsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("years", Integer.parseInt(checkDigit(yearsh)));
    			
    			// December rolls over to January of the next year
    			if(monthsh1.equals(12))
    			{
    				monthsh1=0;
    				// Reads "years" again instead of reusing yearsh1. The result is the same,
    				// since nothing writes the key in between.
    				yearsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("years", Integer.parseInt(checkDigit(yearsh))) + 1;
    			}
    			
    			// Both branches add 1 here. Month 5 shows and saves 6, while month 12 was set to 0
    			// above, so it becomes 1 and the year goes up by one.
    			date_search.setText(checkDigit(datesh1) + "-" + checkDigit(monthsh1+1) + "-" +  checkDigit(yearsh1));

    			// The committed date is what the next tap steps from, so each tap moves exactly
    			// one month further.
    			SharedPreferences.Editor editor = getSharedPreferences("datetime", Context.MODE_PRIVATE).edit();
                editor.putInt("dates",datesh1);
                editor.putInt("months",monthsh1+1);
                editor.putInt("years",yearsh1);
                editor.commit();

    			monthshown = true;
    			// Reloads from Get_Contactsnext only after the new date has been committed to
    			// "datetime".
    			Set_Referash_Datanext();
			}
		});
		
		search_prev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {

				
    			Integer datesh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("dates", Integer.parseInt(checkDigit(daysh)));	
    			Integer monthsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("months", Integer.parseInt(checkDigit(mMonth1)));	
    			Integer yearsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("years", Integer.parseInt(checkDigit(yearsh)));	
    			
    			// January rolls back to December of the previous year
    			if(monthsh1.equals(1))
    			{
    				monthsh1=12;
    				yearsh1 = getSharedPreferences("datetime", Context.MODE_PRIVATE).getInt("years", Integer.parseInt(checkDigit(yearsh))) - 1; 
    			}
    			else
    			{
    				// Unlike the next handler, the month changes before it is shown and saved, so
    				// month 7 shows and saves 6.
    				monthsh1 = monthsh1-1; 
    			}
    			
    			date_search.setText(checkDigit(datesh1) + "-" + checkDigit(monthsh1)  + "-" + checkDigit(yearsh1));

    			SharedPreferences.Editor editor = getSharedPreferences("datetime", Context.MODE_PRIVATE).edit();
                editor.putInt("dates",datesh1);
                editor.putInt("months",monthsh1);
                editor.putInt("years",yearsh1);
                editor.commit();
    			
    			monthshown = true;
    			Set_Referash_Datanext();
	    
	}
		});
		
		add_btn.setOnClickListener(new View.OnClickListener() 
		{	
			 
			public void onClick(View v) 
			{

				// The "called" extra tells Add_Update_User to add. The edit button on a row sends
				// "update" together with a "USER_ID" extra.
				Intent add_new = new Intent(expense.this, Add_Update_User.class);
				add_new.putExtra("called", "add");
				// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing Add_Update_User
				// in the task instead of stacking a second copy.
				add_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(add_new);
				
			}
		});
	
    }
    
   
    private void initialize_Controls()
    {
    
		// Sets up the inherited bottom bar with the argument 1 before any data is loaded.
		super.initialize_Bottombar(1);		
	
    }
    
    /**
     * Loads every record from Get_Contacts, then stores their total under both "sumexpenses" and
     * "expenses_one". recordnotfoundmsg is shown when there are none and hidden otherwise.
     */
    public void Set_Referash_Data()
    {    	
    	// contact_data backs the adapter, so it must be cleared first. Without this, each reload
    	// would add the records again as duplicates.
    	contact_data.clear();
        db = new DatabaseHandler(this);
		// Get_Contacts takes no date, unlike Get_Contactsnext, so this lists every record
		// whichever month the arrows last showed.
		ArrayList<Contact> contacts = db.Get_Contacts();

		ArrayList<Float> Allprices = new ArrayList<Float>();
    	if (contacts.size()>0)
    	{
    		Log.i("Tracker","finding value if");
    		
    		recordnotfoundmsg.setVisibility(View.GONE);
    	}
    	
    	else
    	{
    			recordnotfoundmsg.setVisibility(View.VISIBLE);
    			
    	}
    	
		// Copies each record field by field into a new Contact. Float.parseFloat throws
		// NumberFormatException on a price that is not a number, which stops the reload before any
		// total is saved.
		for(int i = 0; i < contacts.size(); i++)
		{
			
            int contactID = contacts.get(i).getID();            
            String itemname = contacts.get(i).getName();
            String price = contacts.get(i).getprice();
            Allprices.add(Float.parseFloat(contacts.get(i).getprice()));
            String date = contacts.get(i).getdate();
            String desc = contacts.get(i).getdesc();
            String catname = contacts.get(i).getcatname();
            String catimage = contacts.get(i).getcatimage();
  
            Contact contact = new Contact();
            contact.setID(contactID);
            contact.setName(itemname);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);            
            contact.setcatname(catname);
            contact.setcatimage(catimage);
			contact_data.add(contact);
            
		}
		
		// Sums as Float, so prices "10.5" and "4" give 14.5. With no records the total stays 0,
		// and 0 is saved.
		Float sumexpenses = 0f;

		for(int i=0;i< Allprices.size();i++)
		{
			sumexpenses=sumexpenses+Allprices.get(i);
		}
		
		Log.i("Tracker sum", sumexpenses.toString());
		
		// The same total goes into two separate preference files, each written at once with
		// commit.
		SharedPreferences.Editor editor = getSharedPreferences("sumexpenses", Context.MODE_PRIVATE).edit();

		editor.putFloat("sumexpenses", sumexpenses);
		editor.commit();
		
		SharedPreferences.Editor editor1 = getSharedPreferences("expenses_one", Context.MODE_PRIVATE).edit();

		editor1.putFloat("expenses_one", sumexpenses);
		editor1.commit();
		
		
		
		// The database can be closed before the adapter is built because the rows use only the
		// copied Contact objects.
		db.close();		
		// Every reload sets a new adapter over the same contact_data and replaces the one held in
		// cAdapter.
		cAdapter = new Contact_Adapter(expense.this, R.layout.expense_list, contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();	
    	
	}
    
    /**
     * Same steps as Set_Referash_Data, except the records come from Get_Contactsnext(mcontext). It
     * runs only after an arrow tap, or after a delete once an arrow has been used, so the saved
     * totals cover just the records returned here.
     */
    public void Set_Referash_Datanext()
    {    	
    	contact_data.clear();
        db = new DatabaseHandler(this);
		ArrayList<Contact> contacts = db.Get_Contactsnext(mcontext);

		ArrayList<Float> AllpricesNext = new ArrayList<Float>();
    	if (contacts.size()>0)
    	{
    		Log.i("Tracker","finding value if");
    		
    		recordnotfoundmsg.setVisibility(View.GONE);
    	}
    	
    	else
    	{
    			recordnotfoundmsg.setVisibility(View.VISIBLE);
    			
    	}

		for(int i = 0; i < contacts.size(); i++)
		{
			
            int contactID = contacts.get(i).getID();            
            String itemname = contacts.get(i).getName();
            String price = contacts.get(i).getprice();
            AllpricesNext.add(Float.parseFloat(contacts.get(i).getprice()));
            String date = contacts.get(i).getdate();
            String desc = contacts.get(i).getdesc();
            String catname = contacts.get(i).getcatname();
            String catimage = contacts.get(i).getcatimage();

            Contact contact = new Contact();
            contact.setID(contactID);
            contact.setName(itemname);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);            
            contact.setcatname(catname);
            contact.setcatimage(catimage);
			contact_data.add(contact);
            
		}
		
		Float sumexpensesnext = 0f;

		for(int i=0;i< AllpricesNext.size();i++)
		{
			sumexpensesnext=sumexpensesnext+AllpricesNext.get(i);
		}
		
		Log.i("Tracker sum", sumexpensesnext.toString());
		
		SharedPreferences.Editor editor = getSharedPreferences("sumexpenses", Context.MODE_PRIVATE).edit();

		editor.putFloat("sumexpenses", sumexpensesnext);
		editor.commit();
		
		SharedPreferences.Editor editor1 = getSharedPreferences("expenses_one", Context.MODE_PRIVATE).edit();

		editor1.putFloat("expenses_one", sumexpensesnext);
		editor1.commit();
		
		
		
		db.close();		
		cAdapter = new Contact_Adapter(expense.this, R.layout.expense_list, contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();	
    	
	}
    
    /**
     * Repeats Set_Referash_Data step for step: it loads every record through Get_Contacts and
     * saves their total under the same two keys.
     */
    public void Set_Referash_Datanexta()
    {    	
    	contact_data.clear();
        db = new DatabaseHandler(this);
		ArrayList<Contact> contacts = db.Get_Contacts();

		ArrayList<Float> AllpricesNexta = new ArrayList<Float>();
    	if (contacts.size()>0)
    	{
    		Log.i("Tracker","finding value if");
    		
    		recordnotfoundmsg.setVisibility(View.GONE);
    	}
    	
    	else
    	{
    			recordnotfoundmsg.setVisibility(View.VISIBLE);
    			
    	}

		for(int i = 0; i < contacts.size(); i++)
		{
			
            int contactID = contacts.get(i).getID();            
            String itemname = contacts.get(i).getName();
            String price = contacts.get(i).getprice();
            AllpricesNexta.add(Float.parseFloat(contacts.get(i).getprice()));
            String date = contacts.get(i).getdate();
            String desc = contacts.get(i).getdesc();
            String catname = contacts.get(i).getcatname();
            String catimage = contacts.get(i).getcatimage();

            Contact contact = new Contact();
            contact.setID(contactID);
            contact.setName(itemname);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);            
            contact.setcatname(catname);
            contact.setcatimage(catimage);
			contact_data.add(contact);
            
		}
		
		Float sumexpensesnexta = 0f;

		for(int i=0;i< AllpricesNexta.size();i++)
		{
			sumexpensesnexta=sumexpensesnexta+AllpricesNexta.get(i);
		}
		
		Log.i("Tracker sum", sumexpensesnexta.toString());
		
		SharedPreferences.Editor editor = getSharedPreferences("sumexpenses", Context.MODE_PRIVATE).edit();

		editor.putFloat("sumexpenses", sumexpensesnexta);
		editor.commit();
		
		SharedPreferences.Editor editor1 = getSharedPreferences("expenses_one", Context.MODE_PRIVATE).edit();

		editor1.putFloat("expenses_one", sumexpensesnexta);
		editor1.commit();
		
		
		
		db.close();		
		cAdapter = new Contact_Adapter(expense.this, R.layout.expense_list, contact_data);
		Contact_listview.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();	
    	
	}

	/**
	 * Shows the text passed in.
	 */
	public void Show_Toast(String Toast_msg) 
    {
    	Toast.makeText(getApplicationContext(),Toast_msg, Toast.LENGTH_LONG).show();
    }
    
 
    /**
     * Replaced by each reload and bound to the ListView.
     */
    Contact_Adapter cAdapter;
    
    /**
     * Binds each Contact in data to a row of the given layout and wires the row's edit and delete
     * buttons to that record's ID.
     */
    public class Contact_Adapter extends ArrayAdapter<Contact> 
	{
		int layoutResourceId    ;
		Activity activity;
		Contact user;
	    
	    ArrayList<Contact> data = new ArrayList<Contact> ();
	 
	    public Contact_Adapter(
	    		Activity act,
	            int layoutResourceId,
	            ArrayList<Contact> data
	    ) 
	    {
	       
	        // The same list goes to ArrayAdapter and into data, so the row count and
	        // data.get(position) see the same entries.
	        super(act, layoutResourceId, data);
	        this.layoutResourceId = layoutResourceId;
	        this.activity = act;
	        this.data = data;
	        notifyDataSetChanged();
	    }
	    
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) 
	    {
	  
	    	
    		// The saved value has to end with the code in parentheses, for example "Euro (EUR)"
    		// gives "EUR". If nothing was saved the field default "" is used, which gives an empty
    		// code and so no symbol.
    		String currencyshare =       getSharedPreferences("currencyshare",Context.MODE_PRIVATE).getString("currencyshare", expense.this.currencyshare);
			// the currency code is stored in parentheses at the end of the saved value
			String currencycode =   currencyshare.substring(currencyshare.lastIndexOf("(")+1, Math.max(currencyshare.length()-1, 0)); 
			
			Log.i("xxxxxx", currencycode);
		
	    		
	    	// On success, getCurrencySymbol sets gloname to the symbol itself. Any exception, such
	    	// as an unknown code, sets gloname to the code instead, so gloname is not null when
	    	// the price text is built below.
	    	try
	    	{
	    	Utils.getCurrencySymbol(currencycode);
		
	    	}
	    	catch(Exception e)
	    	{
	    		gloname=currencycode;
	    	}
	    		
	         
	    	// UserHolder keeps the child views as the tag of convertView, so a recycled row skips
	    	// the findViewById lookups.
	    	UserHolder holder;
	        if(convertView == null)
	        {
	         
	            LayoutInflater inflater = LayoutInflater.from(activity);
	            convertView = inflater.inflate(layoutResourceId, parent, false);
	            
	            holder = new UserHolder();
	            holder.catimag = (ImageView) convertView.findViewById(R.id.imageView1);
	            holder.name=(TextView)convertView.findViewById(R.id.user_name_txt);
	        	holder.desc=(TextView)convertView.findViewById(R.id.user_desc);
	        	holder.date=(TextView)convertView.findViewById(R.id.user_date);
	        	holder.price=(TextView)convertView.findViewById(R.id.user_price);
	        	holder.edit=(Button)convertView.findViewById(R.id.btn_update);
	        	holder.delete=(Button)convertView.findViewById(R.id.btn_delete);
	        	
	        
	            convertView.setTag(holder);
	        }
	       
	        else
	        {
	            
	        	holder = (UserHolder)convertView.getTag();
	        }    
	        
	        Typeface myfont = Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
	        holder.name.setTypeface(myfont);

	        // user is a field that holds whichever row was bound last. For that reason the button
	        // listeners take the ID from the view tag, not from user.
	        user = data.get(position);
	    
	        // Prices are stored as text. "12.5" is formatted with the default locale as "12.50",
	        // and a price that is not a number throws here.
	        Double pricedouble =  Double.parseDouble(user.getprice());
	        String price = String.format("%.2f", pricedouble);
  
	        /************  Set Model values in Holder elements ***********/
	        holder.edit.setTag(user.getID());
	        // The tag holds the record ID as an Integer. The edit handler sends it as a string,
	        // and the delete handler parses it back to an int.
	        holder.delete.setTag(user.getID());

            holder.name.setText(user.getName());
            holder.date.setText(user.getdate());
            holder.desc.setText(user.getdesc());
            // The row price looks like "12.50  (EUR)" when the code was kept: two spaces, then the
            // symbol or code in parentheses.
            holder.price.setText(price+"  " +"("+gloname.trim()+")");
            
            // Every bound row writes the current gloname under "currsimbol", so the stored value
            // is whatever the last drawn row used.
            SharedPreferences.Editor editor1 = getSharedPreferences("currsimbol", Context.MODE_PRIVATE).edit();
	    	editor1.putString("currsimbol",gloname.trim());
	    	editor1.commit();
	    	
            // a path means a user image on storage, otherwise an asset name
            if(user.getcatimage().contains("/"))
	        {
            	// decodeFile returns null for a path it cannot decode, which leaves the ImageView
            	// empty.
            	holder.catimag.setImageBitmap(
                        BitmapFactory.decodeFile(user.getcatimage()));
	        }
	        else
	        {
	    	   try 
	    	   {
	    	     // get input stream
	    		   
	    	     InputStream ims = getAssets().open(user.getcatimage());
	    	    
	    	     // load image as Drawable
	    	     Drawable d = Drawable.createFromStream(ims, null);
	    	     // set image to ImageView
	    	     holder.catimag.setImageDrawable(d);
	    	     // The stream is closed only after the Drawable has been built from it.
	    	     ims.close();
	    	   }
	    	   catch(IOException ex) 
	    	   {
	    		   // If the asset cannot be opened, the row shows no image and still gets its edit
	    		   // and delete listeners below.
	    		   holder.catimag.setImageDrawable(null);
	    	   }
	       }
	        
	        holder.edit.setOnClickListener(new View.OnClickListener() 
	    	{
				@Override
				public void onClick(View v) 
				{
					
					Log.i("Edit Button Clicked", "**********");
					Intent update_contact = new Intent(Contact_Adapter.this.activity, Add_Update_User.class);
					update_contact.putExtra("called", "update");
					// The receiving activity gets the ID as a string under "USER_ID", not as an
					// int.
					update_contact.putExtra("USER_ID", v.getTag().toString());
					activity.startActivity(update_contact);
					
				}
			});
	        
	        holder.delete.setOnClickListener(new View.OnClickListener() 
	    	{
				@Override
				public void onClick(View v) 
				{
					// Nothing is deleted until Ok is pressed. Cancel has a null listener, so it
					// only dismisses the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Delete?");
					builder.setMessage("Are you sure want to delete ? ");
					
					// Parsed here so the final local keeps this row's ID for the Ok listener, even
					// if the button view is later recycled.
					final int user_id=Integer.parseInt(v.getTag().toString());
					builder.setNegativeButton("Cancel",null);
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
		            {
		            	 
							public void onClick(DialogInterface dialog, int which) 
							{
								
								// A new DatabaseHandler on the application context does the
								// delete, before the list is reloaded below.
								new DatabaseHandler(activity.getApplicationContext()).Delete_Contact(user_id);
								// The month shown with the arrows is reloaded after the delete;
								// before any arrow, onResume is called directly to reload the
								// full list.
								if (monthshown) {
									Set_Referash_Datanext();
								} else {
									expense.this.onResume();
								}
								}
		            });
					
					builder.show();
					
				}
			});	
	        
	        return convertView;
	    }
	    
	    /**** This is how to declare the UserHolder ****/
	    class UserHolder
	    {
	    	TextView desc, date, name, price;
	    	Button edit, delete;
	    	ImageView catimag;
	        
	        
	    }
	    
	}
    
	    @Override
	    public void onResume() 
	    {
	        // super.onResume must run first, as Android requires of overrides.
	        super.onResume();
	        
	    	// Runs right after onCreate on first start and again on return from Add_Update_User.
	    	// Each time it reloads every record, whichever month the arrows last showed.
	    	Set_Referash_Data();
	        
	    }
	    
	     /**
	      * Maps each currency to a locale that uses it, so the symbol can be shown in that
	      * locale's form.
	      */
	     static class Utils {
	    	    public static SortedMap<Currency, Locale> currencyLocaleMap;
	    	    
	    	    static {
	    	        // The comparator orders and matches currencies by code. When several locales
	    	        // share a currency, put replaces the locale, so the last one from
	    	        // getAvailableLocales is kept.
	    	        currencyLocaleMap = new TreeMap<Currency, Locale>(new Comparator<Currency>() {
	    	            public int compare(Currency c1, Currency c2){
	    	                return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
	    	            }
	    	        });
	    	        for (Locale locale : Locale.getAvailableLocales()) {
	    	            try {
	    	                // Currency.getInstance(Locale) throws for locales without a country.
	    	                // The catch skips those, so they add no entry.
	    	                Currency currency = Currency.getInstance(locale);
	    	                currencyLocaleMap.put(currency, locale);
	    	            } catch (Exception exc){
	    	                // Locale has no currency
	    	            }
	    	        }
	    	    }
	    	    
	    	    /**
	    	     * Finds the locale for the code, prints the symbol, stores it in gloname and
	    	     * returns it. getView ignores the return value and relies on gloname.
	    	     * Currency.getInstance throws for an unknown code, and getView catches that.
	    	     */
	    	    public static String getCurrencySymbol(String code){
	    	        Currency currency = Currency.getInstance(code);
	    	        System.out.println( code + ":-" + currency.getSymbol(currencyLocaleMap.get(currency)));
	    	        gloname=currency.getSymbol(currencyLocaleMap.get(currency));
	    	        return currency.getSymbol(currencyLocaleMap.get(currency));
	    	    }
	    	}
	     
	     /**
	      * Pads 0 to 9 with a leading zero, so 7 gives "07" and 12 gives "12". Integer.parseInt on
	      * the result gives back the original number.
	      */
	     public String checkDigit(int number) {
	 		return number <= 9 ?("0"+ number) : String.valueOf(number);
	 	}
}
