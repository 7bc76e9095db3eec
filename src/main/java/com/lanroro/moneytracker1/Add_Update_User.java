/*
 * Shows a screen that adds a new expense record or edits an existing one, built on the tab bar
 * with tab 1 marked. onCreate loads every category row into parallel lists, using the names as
 * spinner items. If the "add_income_expense" flag equals "add_expense", it consumes the flag and
 * preselects the category saved under "income_expense_cat". It then prefills the date and shows
 * the add or update panel according to the "called" extra; update mode loads the record by USER_ID
 * into the fields. Picking a spinner item looks up that category's image, or jumps to cat_add for
 * "Add New Category". Either save button requires four non-empty fields, writes a Contact through
 * DatabaseHandler and opens expense.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class Add_Update_User  extends Act_TabBar {

	EditText add_date;
	EditText add_name;
	EditText add_price;
	EditText add_desc;
    Button add_save_btn;
    Button update_btn;
    Button add_view_all;
    Button update_view_all;
    Button back;
    LinearLayout add_view;
    LinearLayout update_view;
    TextView title;

    Spinner catname;
    /**
     * Together with selected_catimage, this holds the spinner's current category. Both are copied
     * into the Contact on save, and selected_catimage stays null until a selection finds a
     * matching category row.
     */
    String selected_catname = "";
    String selected_catimage;
    
    /**
     * mMonth1 is stored 1-based (Calendar month plus one), so onCreateDialog subtracts one before
     * passing it to the picker.
     */
    int mYear1, mMonth1, mDay1;
	final static int DATE_PICKER_ID = 1111; 
	String spinnervalue;
	Act_TabBar atb;
	Context mcontext;

	/**
	 * Remains 0 in add mode. In update mode it is parsed from the "USER_ID" extra and identifies
	 * the record that Update_Contact rewrites.
	 */
	int USER_ID=0;

	
	String valid_price = null;
	String valid_date = null;
	String valid_name = null;
	String valid_desc = null;
	String Toast_msg = null;
    String valid_user_id = "";
    String valid_namecat = "";
    String valid_imagecat = "";


	DatabaseHandler dbHandler =new DatabaseHandler(this);
	
	
	

	  /**
	   * These three lists are filled in step from the same cursor rows, so index i refers to one
	   * category in each; only name backs the spinner.
	   */
	  private ArrayList<String> Id=new ArrayList<String>();
	  private ArrayList<String> name=new ArrayList<String>();
	    private ArrayList<String> image=new ArrayList<String>();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initialize_Controls, because the bottom bar looks up its
		// views in it.
		setContentView(R.layout.expenses_add_update);
		
		atb = new Act_TabBar();
		mcontext=this;
		initialize_Controls();

		add_date = (EditText) findViewById(R.id.add_date);
		add_name = (EditText) findViewById(R.id.add_name);
		catname =(Spinner)findViewById(R.id.catname);
		title = (TextView)findViewById(R.id.title);
		
    	Typeface Itemfont = Typeface.createFromAsset(this.getAssets(),
				"fonts/fetteengd.ttf");
    	title.setTypeface(Itemfont);
		
		back=(Button)findViewById(R.id.backbtn);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The expense screen is started without finish, so this screen stays beneath it on
				// the back stack.
				Intent intent = new Intent(getApplicationContext(), expense.class);
		        startActivity(intent);
				
			}
		});


		DBAdapter_cat cdb = new DBAdapter_cat(this);

	     cdb.open();
	     
	     Cursor cc = cdb.getAllContactsnameas();
	    
	    System.out.print(cc.moveToFirst());
	    // With an empty cursor the lists stay empty and the spinner has no items.
	    if (cc.moveToFirst()) {
	      do {
	        Id.add(cc.getString(0));
	        name.add(cc.getString(1));
	        image.add(cc.getString(2));
	         
	        Log.i("id", Id.toString());
	        Log.i("id", name.toString());
	         Log.i("id", image.toString());
	       
	        
	       
	      } while (cc.moveToNext());

	     
	    }
	     
	    cc.close();
	    cdb.close();
		     
		
		catname.setPrompt("SELECT CATEGORY");
		
		catname.setOnItemSelectedListener(new OnItemSelectedListener() {
    	    @Override
    	    public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
    	    	
    	    	
    	    	
    	    	// The item text is the category name taken from the name list.
    	    	selected_catname = parent.getItemAtPosition(position).toString();

    	    	
    	    	DBAdapter_cat cdb = new DBAdapter_cat(Add_Update_User.this);

       	     cdb.open();
       	     
       	     Cursor cat = cdb.getContactbyname(selected_catname);
       	     
       	   
       	    // Column 3 of the matching row becomes the category image. When no row matches,
       	    // selected_catimage keeps its earlier value.
       	    if (cat.moveToFirst()) {
       	    	
       	        	selected_catimage = cat.getString(3);
       	        	cat.close();
       	        	cdb.close();
       	       
       	     } 
       	    
       	    else
       	    {
       	    	cat.close();
       	    	cdb.close();
       	    	
       	    }
       	    
       	 // The flag written here lets the next opening of this screen restore the category chosen
       	 // in cat_add. This screen finishes so it is rebuilt with the new list.
       	 if(selected_catname.equalsIgnoreCase("Add New Category"))
    	    	{
       		 SharedPreferences settings = getSharedPreferences("add_income_expense",Context.MODE_PRIVATE);
	  			SharedPreferences.Editor editor = settings.edit();
	  			editor.putString("add_income_expense", "add_expense"); 
	  			editor.commit();
       		 
       		Intent intent = new Intent(getApplicationContext(), cat_add.class);
       		intent.putExtra("update", false);
    	     startActivity(intent);
    	     
    	     finish();
    	    	}
    	      
    	    }

    	    @Override
    	    public void onNothingSelected(AdapterView<?> parent) {
    	    }
    	});
		
		 ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name);
		 spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 catname.setAdapter(spinnerArrayAdapter);
	 
		 
		 SharedPreferences settings = getSharedPreferences("add_income_expense",Context.MODE_PRIVATE);
         String token = settings.getString("add_income_expense", "");
		 

        
       
       
        
        // The flag is reset to "" at once, so only the first opening after cat_add reapplies the
        // stored category. The spinner position is found by matching the stored name in the
        // adapter.
        if(token.equalsIgnoreCase("add_expense"))
        {
        	
        	SharedPreferences setting = getSharedPreferences("add_income_expense",Context.MODE_PRIVATE);
  			SharedPreferences.Editor editor = setting.edit();
  			editor.putString("add_income_expense", ""); 
  			editor.commit();
        	
        	

       		 SharedPreferences setting_1 = getSharedPreferences("income_expense_cat",Context.MODE_PRIVATE);
       	     String token1 = setting_1.getString("income_expense_cat", "");
       	     
             catname.setSelection(((ArrayAdapter<String>)catname.getAdapter()).getPosition(token1));
       	 	
        }
        else
        {
        	
        }
        

		
		
	    final Calendar c = Calendar.getInstance();
	    mYear1 = c.get(Calendar.YEAR);
	    // Date text is day-month-year with a two-digit day and month: day 5 and Calendar month
	    // index 2 give a value beginning "05-03-".
	    mMonth1 = c.get(Calendar.MONTH)+1;
	    mDay1 = c.get(Calendar.DAY_OF_MONTH);
	    add_date.setText(checkDigit(mDay1) + "-" + checkDigit(mMonth1) + "-" + mYear1);
	    // touching the date field opens the date picker
	    add_date.setOnTouchListener(new View.OnTouchListener() {
		       @Override
		       public boolean onTouch(View v, MotionEvent event) {
		           // On its first call showDialog builds the dialog through onCreateDialog and
		           // then reuses it. Returning false lets the EditText handle the touch as well.
		           showDialog(DATE_PICKER_ID);
					return false;
		       }
		});

		// Set Add or Update screen to show



		Set_Add_Update_Screen();

		// Any value equal to "add", ignoring case, opens the add panel; every other value opens
		// the update panel.
		if (getIntent().getStringExtra("called").equalsIgnoreCase("add")) {

			add_view.setVisibility(View.VISIBLE);
			update_view.setVisibility(View.GONE);
			

		} else {

			update_view.setVisibility(View.VISIBLE);
			add_view.setVisibility(View.GONE);
			
			USER_ID=Integer.parseInt(getIntent().getStringExtra("USER_ID"));
			Contact contact=dbHandler.Get_Contact(USER_ID);

			 // The stored category is selected by name; the fields are then filled from the loaded
			 // record, and the date replaces today's default.
			 catname.setSelection(((ArrayAdapter<String>)catname.getAdapter()).getPosition(contact.getcatname()));
             add_name.setText(contact.getName());
			 add_price.setText(contact.getprice());
			 add_date.setText(contact.getdate());
			 add_desc.setText(contact.getdesc());
				
			
		}

		add_save_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each empty field gets its own error, so several can show at once. Text made only
				// of spaces counts as filled.
				if( add_price.getText().toString().equalsIgnoreCase("") || add_name.getText().toString().equalsIgnoreCase("") || add_date.getText().toString().equalsIgnoreCase("") || add_desc.getText().toString().equalsIgnoreCase(""))   
				{

					if (add_name.getText().toString().equalsIgnoreCase("")) {
						add_name.setError("Invalid Item Name");
					}

					
					if (add_date.getText().toString().equalsIgnoreCase("")) {
						add_date.setError("Invalid Date");
					}

					if (add_price.getText().toString().equalsIgnoreCase("")) {
						add_price.setError("Invalid Price");
					}

					if (add_desc.getText().toString().equalsIgnoreCase("")) {
						add_desc.setError("Invalid Description");
					}

				} else {

					valid_name = add_name.getText().toString();
					valid_price = add_price.getText().toString();
					valid_date = add_date.getText().toString();
					valid_desc = add_desc.getText().toString();
					valid_namecat=selected_catname;
					valid_imagecat=selected_catimage;
					// The new Contact has no id and takes its category from the spinner state at
					// this moment.
					dbHandler.Add_Contact(new Contact(valid_name, valid_price, valid_date, valid_desc,valid_namecat,valid_imagecat));
				
					 Toast_msg = "Record Saved Successfully";
					 
					 Show_Toast(Toast_msg);
					 // The fields are cleared before expense starts; this activity is not finished
					 // and stays on the back stack.
					 Reset_Text();


					Intent intent = new Intent(getApplicationContext(), expense.class);
			        startActivity(intent);


				}
			}
		});

		update_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if( add_name.getText().toString().equalsIgnoreCase("") || add_price.getText().toString().equalsIgnoreCase("") || add_date.getText().toString().equalsIgnoreCase("") || add_desc.getText().toString().equalsIgnoreCase(""))
				{

		
					if (add_name.getText().toString().equalsIgnoreCase("")) {
						add_name.setError("Invalid Name");
					}

			
					if (add_date.getText().toString().equalsIgnoreCase("")) {
						add_date.setError("Invalid Date");
					}

					if (add_price.getText().toString().equalsIgnoreCase("")) {
						add_price.setError("Invalid Price");
					}

					if (add_desc.getText().toString().equalsIgnoreCase("")) {
						add_desc.setError("Invalid Description");
					}

				} else {

					valid_name = add_name.getText().toString();
					valid_price = add_price.getText().toString();
					valid_date = add_date.getText().toString();
					valid_desc = add_desc.getText().toString();
					valid_namecat=selected_catname;
					valid_imagecat=selected_catimage;
					
					
					dbHandler.Update_Contact(new Contact(USER_ID, valid_name, valid_price, valid_date, valid_desc, valid_namecat,valid_imagecat));
					 // The handler is closed right after the update.
					 dbHandler.close();

					Toast_msg = "Record Saved Successfully";
					 Show_Toast(Toast_msg);
					 Reset_Text();


					 Intent intent = new Intent(getApplicationContext(), expense.class);
				        startActivity(intent);


				}
			}
		});

		update_view_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in=new Intent(Add_Update_User.this,expense.class);
				// With CLEAR_TOP and SINGLE_TOP, an expense instance already in the task is reused
				// and every activity above it is removed.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(in);
				finish();

			}
		});

		add_view_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in=new Intent(Add_Update_User.this,expense.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(in);
				 finish();

			}
		});


	}
		
	

	private void initialize_Controls()
	{

		// Tab 1 is passed so the expense tab shows as current.
		super.initialize_Bottombar(1);
	}
	/**
	 * Binds the remaining inputs, buttons and both panels, and hides both panels. It must run
	 * before onCreate's add/update branch touches add_price, add_desc or the panels.
	 */
	public void Set_Add_Update_Screen() {


		add_price = (EditText) findViewById(R.id.add_price);
		add_desc = (EditText) findViewById(R.id.add_desc);
		add_save_btn = (Button) findViewById(R.id.add_save_btn);
		update_btn = (Button) findViewById(R.id.update_btn);
		add_view_all = (Button) findViewById(R.id.add_view_all);
		update_view_all = (Button) findViewById(R.id.update_view_all);

		add_view = (LinearLayout) findViewById(R.id.add_view);
		update_view = (LinearLayout) findViewById(R.id.update_view);

		add_view.setVisibility(View.GONE);
		update_view.setVisibility(View.GONE);


	}


	/**
	 * Only view is read: its text goes into valid_price with no check applied.
	 */
	public void Is_Valid_Sign_Number_Validation(int phone_length, int request_code , EditText view) throws NumberFormatException {

		valid_price = view.getText().toString();

	}


	/**
	 * Copies the view's text into valid_date with no check applied.
	 */
	public void Is_Valid_Email(EditText view) {  

		valid_date = view.getText().toString();

	}



	/**
	 * Returns true only when the whole sequence matches the platform's email-address pattern.
	 */
	boolean isEmailValid(CharSequence email) {
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Sets valid_name to the text only when it is non-empty and made of letters and spaces.
	 * Otherwise it shows an error and sets valid_name to null; for example, "Tea 2" fails because
	 * of the digit.
	 */
	public void Is_Valid_Person_Name(EditText view)
            throws NumberFormatException {

		if (view.getText().toString().length() <= 0) {

			view.setError("Accept Alphabets Only.");

			valid_name = null;


		} else {

			if (view.getText().toString().matches("[a-zA-Z ]+")) {

				valid_name = view.getText().toString();

			} else {


				view.setError("Accept Alphabets Only.");

				valid_name = null;
			}

		}

	}

	/**
	 * Uses the same letters-and-spaces rule as Is_Valid_Person_Name, but its result goes to
	 * valid_desc.
	 */
	public void Is_Valid_Person_desc(EditText view)
            throws NumberFormatException {

		if (view.getText().toString().length() <= 0) {

			view.setError("Accept Alphabets Only.");

		valid_desc = null;


		} else {

			if (view.getText().toString().matches("[a-zA-Z ]+")) {

				valid_desc = view.getText().toString();

			} else {


				view.setError("Accept Alphabets Only.");

				valid_desc = null;
			}

		}

	}

	public void Show_Toast(String Toast_msg){

		Toast.makeText(getApplicationContext(), Toast_msg, Toast.LENGTH_LONG).show();

	}
	public void Reset_Text()
	{

		// Clearing the Editable in place empties each field without replacing its text object.
		add_name.getText().clear();

		add_price.getText().clear();
		add_date.getText().clear();
		add_desc.getText().clear();
		

	}
	
	 @Override
	 protected Dialog onCreateDialog(int id) {
	  switch (id) {
	   case DATE_PICKER_ID:
	 
	    // open datepicker dialog. 
	    // set date picker for current date 
	    // add pickerListener listner to date picker
	    
	    return new DatePickerDialog(this, pickerListener, mYear1, mMonth1-1, mDay1);   
	   }
	   return null;
	 }
	 
	 private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
	  
	  // called when a date is set in the dialog
	  @Override
	  public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

		  // The picker reports a 0-based month, so one is added before formatting: index 11
		  // becomes "12".
		  add_date.setText(checkDigit(selectedDay) + "-" + checkDigit(selectedMonth+1) + "-" + selectedYear);
		 
	  }
	 };
	 
	 // display toast with contact info
	 private void DisplayContact(Cursor c) {
	  Toast.makeText(
	    getBaseContext(),
	    "id: " + c.getString(0) + "\n" + "Name: " + c.getString(1)
	      + "\n" + "Email: " + c.getString(2),
	    Toast.LENGTH_LONG).show();
	 }
	 
	 public String checkDigit(int number) 
	 {
	    // Pads to two digits: 7 becomes "07", while 12 stays "12".
	    return number<=9?"0"+number:String.valueOf(number);
	 }
		
		/**
		 * Adapts a list of spicatmethod items into rows of the spicat_row layout that show each
		 * item's number and name. An item's id equals its position.
		 */
		public class MyAdaptera extends BaseAdapter {

			 private ArrayList<spicatmethod> myList;
		      private LayoutInflater inflater;
		      private Activity parentActivity; 

		      public MyAdaptera(Activity activity, ArrayList<spicatmethod> myList)
		      {
		          parentActivity = activity;
		      this.myList = myList;
		      inflater = (LayoutInflater)parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   }
		      public int getCount() {
		        return myList.size();
		    }

		      public Object getItem(int position) {
		        return myList.get(position);
		    }

		      public long getItemId(int position) {
		        return position;
		    }
		      public View getView(int position, View convertView, ViewGroup parent) {
		          View vi=convertView;
		          // A recycled row is reused as it is; a new row is inflated only when none is
		          // supplied.
		          if(convertView == null)
		          vi = inflater.inflate(R.layout.spicat_row, null);

		          TextView text = (TextView)vi.findViewById(R.id.textView1);
		          TextView text1 = (TextView)vi.findViewById(R.id.textView2);

		          spicatmethod item = myList.get(position);

		          // Setting all values in listview
		          text.setText(String.valueOf(item.getNumber()));
		          // The number is converted with String.valueOf so setText receives text rather
		          // than an int.
		          text1.setText(item.getName());
		        return vi;
		    }
		}
	
}
