/*
 * Screen for adding a new income record or editing an existing one; the "called" intent extra
 * picks which panel is shown. onCreate loads every category name into the spinner, fills the date
 * field with today as dd-MM-yyyy and, in update mode, loads the record for USER_ID into the
 * fields. The save and update buttons need all four text fields to be non-empty. They then build a
 * Contact_income with the selected category's name and image, write it through
 * DatabaseHandler_income and open the income list. Picking "Add New Category" sets a
 * shared-preference flag and opens cat_add. When this screen is created again with that flag set,
 * it clears the flag and preselects the category name stored under "income_expense_cat".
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
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/**
 * Extends Act_TabBar so the bottom bar can be set up through the inherited initialize_Bottombar.
 */
public class Add_Update_income extends Act_TabBar {
    Act_TabBar atb;
    TextView title;

    EditText
            add_name,
            add_date,
            add_price,
            add_desc;

    Spinner
            catname;

    Button
            add_save_btn,
            update_btn,
            add_view_all,
            update_view_all, back;

    /**
     * Request id passed to showDialog; onCreateDialog matches it to build the date picker.
     */
    static final int DATE_PICKER_ID = 1111;
    /**
     * Holders for the last values copied from the text fields just before a record is built;
     * Toast_msg holds the message shown after a save or update.
     */
    String
            valid_price = null,
            valid_date = null,
            valid_name = null,
            valid_desc = null,
            Toast_msg = null;

    LinearLayout add_view, update_view;

    /**
     * Set by the spinner listener and read when a record is saved; both stay null until the first
     * selection callback has run.
     */
    String selected_catname;
    String selected_catimage;
    /**
     * mMonth1 is 1-based (Calendar month plus one), so onCreateDialog subtracts 1 again before
     * handing it to the picker.
     */
    int mYear1, mMonth1, mDay1;

    /**
     * Parsed from the "USER_ID" extra only in update mode; in add mode it keeps the default 0.
     */
    int USER_ID;
    String valid_user_id = "", valid_namecat = "", valid_imagecat = "";
    Context mcontext;
    DatabaseHandler_income dbHandler = new DatabaseHandler_income(this);
    /**
     * Parallel lists filled from the same cursor row, so index i in each refers to one category;
     * only name is bound to the spinner.
     */
    private ArrayList<String> Id = new ArrayList<String>();
    private ArrayList<String> name = new ArrayList<String>();
    private ArrayList<String> image = new ArrayList<String>();

    /**
     * DatePicker months are 0-based, hence month + 1; for example, day 5 and month 0 produce
     * "05-01-" followed by the year.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            add_date.setText(checkDigit(day) + "-"
                    + checkDigit(month + 1) + "-" + year);


        }
    };
    String selectname, selectno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_add_update);

        atb = new Act_TabBar();
        mcontext = this;
        initialize_Controls();
        title = (TextView) findViewById(R.id.title);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fetteengd.ttf");
        title.setTypeface(font);



        // The spinner and date field are looked up here rather than in Set_Add_Update_Screen, and
        // this must happen before their listeners and adapter are attached below.
        catname = (Spinner) findViewById(R.id.catname);
        add_date = (EditText) findViewById(R.id.add_date);
        back = (Button) findViewById(R.id.backbtn);
        // Opens the income list without finishing, so this screen stays on the back stack behind
        // it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), income.class);
                startActivity(intent);

            }
        });

        // Today's date feeds both the initial date text and the first date the picker dialog
        // shows.
        final Calendar c1 = Calendar.getInstance();
        mYear1 = c1.get(Calendar.YEAR);
        mMonth1 = c1.get(Calendar.MONTH) + 1;
        mDay1 = c1.get(Calendar.DAY_OF_MONTH);

        // Copies every category row into the three lists, reading columns 0, 1 and 2 as id, name
        // and image. An empty cursor leaves the lists and the spinner empty.
        DBAdapter_cat h = new DBAdapter_cat(this);
        h.open();
        Cursor c = h.getAllContactsnameas();
        // This call also moves the cursor to the first row; the check below positions it there
        // again before reading.
        System.out.print(c.moveToFirst());
        if (c.moveToFirst()) {
            do {
                Id.add(c.getString(0));
                name.add(c.getString(1));
                image.add(c.getString(2));
                Log.i("id", Id.toString());
                Log.i("id", name.toString());
                Log.i("id", image.toString());
            } while (c.moveToNext());
        }
        // Cursor and adapter are closed once the rows have been copied; the lists keep the data.
        c.close();
        h.close();

        catname.setPrompt("SELECT CATEGORY");
        // Runs on each selection, including the initial one after the adapter is attached. It
        // looks up the chosen name and reads column 3 as the category image; if no row matches,
        // selected_catimage keeps its previous value.
        catname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_catname = parent.getItemAtPosition(position).toString();

                DBAdapter_cat h = new DBAdapter_cat(Add_Update_income.this);
                h.open();
                Cursor c = h.getContactbyname(selected_catname);
                if (c.moveToFirst()) {
                    selected_catimage = c.getString(3);
                    c.close();
                    h.close();
                } else {
                    c.close();
                    h.close();
                }
                // Works only if the category table holds a row with this name. The flag
                // "add_income" tells the next onCreate to restore a selection, cat_add is opened
                // with update=false, and this screen finishes.
                if(selected_catname.equalsIgnoreCase("Add New Category")){
                    SharedPreferences.Editor editor = getSharedPreferences("add_income_expense", Context.MODE_PRIVATE).edit();
                    editor.putString("add_income_expense","add_income");
                    editor.commit();

                    Intent cat_otw = new Intent(getApplicationContext(), cat_add.class);
                    cat_otw.putExtra("update", false);
                    startActivity(cat_otw);
                    finish();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The adapter is backed by the name list, so a spinner position equals an index into Id,
        // name and image.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        catname.setAdapter(dataAdapter2);

        // Empty default means no return from category creation is pending.
        String add = getSharedPreferences("add_income_expense", Context.MODE_PRIVATE).getString("add_income_expense", "");

        // The flag is cleared before the selection is restored, so it takes effect only once.
        if(add.equalsIgnoreCase("add_income")){
            SharedPreferences.Editor editor = getSharedPreferences("add_income_expense", Context.MODE_PRIVATE).edit();
            editor.putString("add_income_expense","");
            editor.commit();

            String str = getSharedPreferences("income_expense_cat", Context.MODE_PRIVATE).getString("income_expense_cat", "");
            catname.setSelection(((ArrayAdapter) catname.getAdapter()).getPosition(str));
        }


        // Default text is today, e.g. day 7 and month 3 give "07-03-" plus the year; update mode
        // overwrites it below.
        add_date.setText(checkDigit(mDay1) + "-" + checkDigit(mMonth1) + "-"
                + mYear1);
        // Fires on every touch event and returns false, so the EditText still handles the touch
        // itself. showDialog builds the dialog through onCreateDialog on first use and reuses it
        // afterwards.
        add_date.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                showDialog(DATE_PICKER_ID);
                return false;

            }});



        // Must run before the mode switch below, since it finds both panels and the buttons and
        // hides both panels.
        Set_Add_Update_Screen();

        // The value "add" shows the add panel. Any other value is treated as update and needs a
        // "USER_ID" extra holding a decimal integer, otherwise parseInt throws.
        if (getIntent().getStringExtra("called").equalsIgnoreCase("add")) {
            add_view.setVisibility(View.VISIBLE);
            update_view.setVisibility(View.GONE);

        } else {
            update_view.setVisibility(View.VISIBLE);
            add_view.setVisibility(View.GONE);
            USER_ID = Integer.parseInt(getIntent().getStringExtra("USER_ID"));
            Contact_income dbContact = dbHandler.Get_Contact(USER_ID);


            String str = dbContact.getcatname();
            // Selecting by stored name makes the spinner listener refresh selected_catname and
            // selected_catimage.
            catname.setSelection(((ArrayAdapter) catname.getAdapter()).getPosition(str));

            add_name.setText(dbContact.getName());
            add_price.setText(dbContact.getprice());
            add_date.setText(dbContact.getdate());
            add_desc.setText(dbContact.getdesc());
        }
        // Only emptiness is checked, without trimming, so fields holding just spaces pass. On
        // failure each empty field gets an error marker and nothing is written.
        add_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!add_name.getText().toString().equalsIgnoreCase("") &&
                        !add_price.getText().toString().equalsIgnoreCase("") &&
                        !add_date.getText().toString().equalsIgnoreCase("") &&
                        !add_desc.getText().toString().equalsIgnoreCase("")
                        ) {
                    valid_name = add_name.getText().toString();
                    valid_price = add_price.getText().toString();
                    valid_date = add_date.getText().toString();
                    valid_desc = add_desc.getText().toString();
                    valid_namecat = selected_catname;
                    valid_imagecat = selected_catimage;

                    // The six-argument constructor passes no id.
                    dbHandler.Add_Contact(new Contact_income(valid_name, valid_price, valid_date, valid_desc, valid_namecat, valid_imagecat));
                    Toast_msg = "Record Saved Successfully";
                    Show_Toast(Toast_msg);
                    // Fields are cleared before the list opens; this screen is not finished, so it
                    // stays on the back stack.
                    Reset_Text();
                    Intent Home_otw = new Intent(getApplicationContext(), income.class);
                    startActivity(Home_otw);
                }else {
                    if(add_name.getText().toString().equalsIgnoreCase(""))
                        add_name.setError("Invalid Name");
                    if (add_date.getText().toString().equalsIgnoreCase(""))
                        add_date.setError("Invalid Date");
                    if (add_price.getText().toString().equalsIgnoreCase(""))
                        add_price.setError("Invalid Price");
                    if (add_desc.getText().toString().equalsIgnoreCase(""))
                        add_desc.setError("Invalid Description");


                }
            }
        });


        // Same checks as saving, but the record is identified by USER_ID and written with
        // Update_Contact; the handler is closed afterwards.
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!add_name.getText().toString().equalsIgnoreCase("") &&
                        !add_price.getText().toString().equalsIgnoreCase("") &&
                        !add_date.getText().toString().equalsIgnoreCase("") &&
                        !add_desc.getText().toString().equalsIgnoreCase("")
                        ) {
                    valid_name = add_name.getText().toString();
                    valid_price = add_price.getText().toString();
                    valid_date = add_date.getText().toString();
                    valid_desc = add_desc.getText().toString();
                    valid_namecat = selected_catname;
                    valid_imagecat = selected_catimage;

                    dbHandler.Update_Contact(new Contact_income(USER_ID, valid_name, valid_price, valid_date, valid_desc, valid_namecat, valid_imagecat));
                    dbHandler.close();
                    Toast_msg = "Data Update successfully";
                    Show_Toast(Toast_msg);
                    Reset_Text();
                    Intent Home_otw = new Intent(getApplicationContext(), income.class);
                    startActivity(Home_otw);
                } else {
                    if (add_name.getText().toString().equalsIgnoreCase(""))
                        add_name.setError("Invalid Name");
                    if (add_date.getText().toString().equalsIgnoreCase(""))
                        add_date.setError("Invalid Date");
                    if (add_price.getText().toString().equalsIgnoreCase(""))
                        add_price.setError("Invalid Price");
                    if (add_desc.getText().toString().equalsIgnoreCase(""))
                        add_desc.setError("Invalid Description");
                }
            }
        });

        // CLEAR_TOP with NEW_TASK brings an existing income screen forward, removing activities
        // above it, and finish() drops this one.
        update_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(Add_Update_income.this, income.class);
                list.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(list);
                finish();
            }
        });

        add_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(Add_Update_income.this, income.class);
                list.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(list);
                finish();
            }
        });
    }

    private void initialize_Controls() {
        super.initialize_Bottombar(2);
    }

    /**
     * Binds the remaining fields, buttons and both panels, then hides both panels; the caller
     * decides which one to show.
     */
    public void Set_Add_Update_Screen() {
        add_name = (EditText) findViewById(R.id.add_name);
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

    public void Is_Valid_Sign_Number_Validation(int min, int max, EditText edittext_value) throws NumberFormatException {

        valid_price = edittext_value.getText().toString();
    }

    public void Is_Valid_Email(EditText edittext_value) {
        valid_date = edittext_value.getText().toString();

    }

    /**
     * Uses the Android EMAIL_ADDRESS pattern and requires the whole text to match.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Empty text, or any character other than letters and spaces, sets an error and nulls
     * valid_name; "Ann Lee" passes, "Ann2" fails.
     */
    public void Is_Valid_Person_Name(EditText edittext_value) throws NumberFormatException {
        if (edittext_value.getText().toString().length() <= 0) {
            edittext_value.setError("Accept Alphabets Only.");
            valid_name = null;
        } else {
            if (!edittext_value.getText().toString().matches("[a-zA-Z ]+")) {
                edittext_value.setError("Accept Alphabets Only.");
                valid_name = null;
            } else {
                valid_name = edittext_value.getText().toString();
            }
        }
    }

    /**
     * Same letters-and-spaces rule as the name check, storing the result in valid_desc.
     */
    public void Is_Valid_Person_desc(EditText edittext_value) throws NumberFormatException {
        if (edittext_value.getText().toString().length() <= 0) {
            edittext_value.setError("Accept Alphabets Only.");
            valid_desc = null;
        } else {
            if (!edittext_value.getText().toString().matches("[a-zA-Z ]+")) {
                edittext_value.setError("Accept Alphabets Only.");
                valid_desc = null;
            } else {
                valid_desc = edittext_value.getText().toString();
            }
        }
    }

    public void Show_Toast(String toast_msg) {
        Toast.makeText(getApplicationContext(), toast_msg, Toast.LENGTH_LONG).show();

    }


    public void Reset_Text() {
        add_name.getText().clear();
        add_price.getText().clear();
        add_date.getText().clear();
        add_desc.getText().clear();
    }

    /**
     * Converts the stored 1-based month back to the picker's 0-based month; any other id returns
     * null.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:
                return new DatePickerDialog(this, pickerListener, mYear1,
                        mMonth1 - 1, mDay1);
        }
        return null;
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 3 gives "03" and 12 gives "12"; negative input also gets a
     * leading "0".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }


    /**
     * List adapter over spicatmethod items that shows each item's number and name in a spicat_row
     * layout, with the position used as the item id.
     */
    public class MyAdaptera extends BaseAdapter {

        private ArrayList<spicatmethod> myList;

        private LayoutInflater inflater;

        private Activity parentActivity;

        public MyAdaptera(Activity activity, ArrayList<spicatmethod> list) {

            super();

            this.parentActivity = activity;

            this.myList = list;

            inflater = (LayoutInflater) parentActivity

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {

            return myList.size();

        }

        @Override
        public Object getItem(int index) {

            return myList.get(index);

        }

        @Override
        public long getItemId(int index) {

            return index;

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            View vi = view;

            // A recycled row is reused as is; a new one is inflated only when none is passed in.
            if (view == null) {

                vi = inflater.inflate(R.layout.spicat_row, null);

            }

            TextView serialno = (TextView) vi.findViewById(R.id.textView1);

            TextView productName = (TextView) vi.findViewById(R.id.textView2);


            spicatmethod item = myList.get(position);

            serialno.setText(String.valueOf(item.getNumber()));

            productName.setText(item.getName());


            return vi;

        }

    }
}
