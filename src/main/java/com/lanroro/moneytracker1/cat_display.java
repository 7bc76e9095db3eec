/*
 * Lists the expense categories stored by DBAdapter_cat in a ListView, and seeds a default set when
 * the table is empty. onCreate sets up the bottom bar and the back and add buttons, then copies
 * each cursor row into four parallel lists (id, name, date, image) that share one index per row.
 * The adapter and the item-click handler both read those lists by position. On an empty table it
 * inserts sixteen named categories plus an "Add New Category" row, dated today as dd-MM-yyyy, and
 * starts the expense screen. Tapping a row opens cat_add in edit mode, except for the seeded
 * names, which only show a toast.
 */
package com.lanroro.moneytracker1;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class cat_display extends Act_TabBar {


    ListView list;
    Button add;
    TextView title;
    Context mcontext;
    TextView systemtext,record;
    Button back;
    Act_TabBar atb;
    /**
     * Id, name, date and image stay parallel: index i in each holds one column of the same cursor
     * row, so a list position picks matching values from all four.
     */
    private ArrayList<String> Id = new ArrayList<String>();
    private ArrayList<String> name = new ArrayList<String>();
    private ArrayList<String> image = new ArrayList<String>();
    private ArrayList<String> date = new ArrayList<String>();


    @Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);


        setContentView(R.layout.cat_display);
        atb = new Act_TabBar();
        mcontext = this;

        // Runs after setContentView, so the layout is in place before the inherited bottom-bar
        // setup.
        initialize_Controls();

        title = (TextView)findViewById(R.id.title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fetteengd.ttf");
        title.setTypeface(font);
        DBAdapter_cat db = new DBAdapter_cat(this);

        list = (ListView)findViewById(R.id.list);
        add=(Button)findViewById(R.id.add_btn);
        record=(TextView)findViewById(R.id.record);
        record.setVisibility(View.GONE);
        back = (Button) findViewById(R.id.backbtn);
        back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), settings.class);
                startActivity(i);



            }
        });
        add.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), cat_add.class);
                // update=false asks cat_add to create a new category, as opposed to the true sent
                // with a tapped row's fields.
                i.putExtra("update", false);
                startActivity(i);



            }
        });
        db.open();
        Cursor c = db.getAllContactsdisplay();
        System.out.print(c.moveToFirst());


		// moveToFirst returns false on an empty result, which sends control to the seeding branch;
		// it also moves the cursor back to the first row after the earlier print call.
		if (c.moveToFirst())
		{
            do {
                // Columns are read by index: 0 id, 1 name, 2 date, 3 image.
                Id.add(c.getString(0));
                name.add(c.getString(1));
                date.add(c.getString(2));
                image.add(c.getString(3));
                Log.i("id", Id.toString());
                Log.i("id", name.toString());
                Log.i("id", image.toString());

            } while (c.moveToNext());
            // The adapter receives only id, name and image; date is kept just to pass on to the
            // edit screen.
            cat_adapter adapter = new cat_adapter(this, Id, name, image);
            list.setAdapter(adapter);

            // The cursor is closed here when rows exist, and first thing on the empty path.
            c.close();

        }
        else {
            c.close();
            /* No categories yet: insert the default ones */

            Calendar calendar = Calendar.getInstance();
            int year1 = calendar.get(Calendar.YEAR);//current year
            // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
            int month1 = calendar.get(Calendar.MONTH) + 1;//current month
            int date1 = calendar.get(Calendar.DATE);//current day
            db.open();
            // checkDigit pads day and month, so day 5 and month 3 give "05-03-" followed by the
            // four-digit year.
            String d1 = checkDigit(date1) + "-" + checkDigit(month1) + "-" + year1;

            db.insertContact("Food", d1, "food.png");
            db.insertContact("Clothing", d1, "cloth.png");
            db.insertContact("Living", d1, "renting.png");
            db.insertContact("Entertainment", d1, "music.png");
            db.insertContact("Travel", d1, "plan.png");
            db.insertContact("Education", d1, "book.png");
            db.insertContact("Medical", d1, "index.png");
            db.insertContact("Repairs/Maintenance", d1, "tolls.png");
            db.insertContact("Internet Charges", d1, "internet.png");
            db.insertContact("Gifts-Holiday", d1, "gift.png");
            db.insertContact("Bank Charge/ATM", d1, "credit_card.png");
            db.insertContact("Cleaning and Laundry", d1, "cleaning.png");
            db.insertContact("Electricity", d1, "electricity.png");
            db.insertContact("Salary and wages", d1, "salary.png");
            db.insertContact("Insurance", d1, "insurance.png");
            db.insertContact("Property taxes", d1, "property_taxes.png");
            // This row uses a fixed date string instead of d1.
            db.insertContact("Add New Category","05-02-1880","medicle.png");

            db.close();
            // After seeding, this screen's list stays empty and the user is sent to the expense
            // screen instead.
            Intent int_home = new Intent(getApplicationContext(), expense.class);
            startActivity(int_home);
        }
        db.close();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                /* Default categories can't be edited; others open the edit screen */
                if (name.get(position).equalsIgnoreCase("Medical") || name.get(position).equalsIgnoreCase("Education") || name.get(position).equalsIgnoreCase("Travel") || name.get(position).equalsIgnoreCase("Entertainment") || name.get(position).equalsIgnoreCase("Food") || name.get(position).equalsIgnoreCase("Clothing") || name.get(position).equalsIgnoreCase("Living") || name.get(position).equalsIgnoreCase("Repairs/Maintenance") || name.get(position).equalsIgnoreCase("Internet Charges") || name.get(position).equalsIgnoreCase("Gifts-Holiday") || name.get(position).equalsIgnoreCase("Bank Charge/ATM") || name.get(position).equalsIgnoreCase("Cleaning and Laundry") || name.get(position).equalsIgnoreCase("property taxes") || name.get(position).equalsIgnoreCase("Electricity") || name.get(position).equalsIgnoreCase("salary and wages") ||name.get(position).equalsIgnoreCase("Insurance")) {
                    Toast.makeText(getApplicationContext(),"You can not edit or delete this category", Toast.LENGTH_LONG).show();
                }
                else {
                    Intent in = new Intent(getApplicationContext(), cat_add.class);
                    // Extras carry the row's string values plus update=true so cat_add can edit
                    // this row.
                    in.putExtra("id", Id.get(position));
                    in.putExtra("name", name.get(position));
                    in.putExtra("date", date.get(position));
                    in.putExtra("image", image.get(position));
                    in.putExtra("update", true);

                    startActivity(in);
                }
            }
        });

    }
    /**
     * Pads 0 to 9 with one leading zero, so 7 becomes "07" while 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    private void initialize_Controls() {
        super.initialize_Bottombar(5);
    }

    private void DisplayContact(Cursor c)
    {
        
    }
}
