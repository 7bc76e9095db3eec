/*
 * Lists income rows read through DatabaseHandler_income and stores the sum of their prices. The
 * date in date_search and the day, month and year in the "datetime" preferences are the shared
 * state: onCreate writes today's date there, and the two arrow buttons step the stored month and
 * then reload the list through Set_Referash_Datanext. Each load method clears contact_data, copies
 * the fetched rows into it, writes their price total to the "sumincome" and "income_one"
 * preferences and sets a fresh Contact_Adapter. The adapter draws each row with the currency text
 * held in the static gloname. Its edit button opens Add_Update_income, and its delete button
 * removes the row and reloads.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Subclasses Act_TabBar, whose initialize_Bottombar is called with 2 from initialize_Controls
 * during onCreate.
 */
public class income extends Act_TabBar {

    Act_TabBar atb;
    TextView title;
    Button back;
    ListView Contact_listview;
    Button add_btn;
    Contact_Adapter cAdapter;
    /**
     * Backing list for every Contact_Adapter. Each load method clears and refills this same
     * object, and the adapter is built on it, so the adapter and this field share one list.
     */
    ArrayList<Contact_income> contact_data = new ArrayList<Contact_income>();
    DatabaseHandler_income db;
    ImageView search_prev,search_next;
    TextView date_search;
    /**
     * Set to this activity in onCreate and passed to Get_Contactsnext and Get_Contactsnextprev.
     */
    Context mcontext;
    RelativeLayout recordnotfoundmsg;
    /**
     * mYear1, mMonth1 and mDay1 hold the date found in onCreate, and mMonth1 is one-based. daysh,
     * yearsh and mMonth1 are also read by the arrows as fallbacks when a "datetime" key is
     * missing.
     */
    int monthsh,yearsh,mYear1,mMonth1,mDay1,monthIndex,daysh;
    /**
     * Used only as the default for getString in getView when no "currencyshare" preference exists.
     */
    String currencyshare="";
    String Toast_msg;
    // Set once an arrow shows a single month, which a delete then reloads.
    boolean monthshown = false;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income);
        atb=new Act_TabBar();
        mcontext=income.this;
        date_search =(TextView) findViewById(R.id.date_search);
        search_next =(ImageView) findViewById(R.id.search_next);
        search_prev =(ImageView) findViewById(R.id.search_prv);
        title = (TextView) findViewById(R.id.title);
        // The font is read from assets here, and getView reads the same file again for every row
        // name.
        Typeface fonts = Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
        title.setTypeface(fonts);
        recordnotfoundmsg=(RelativeLayout)findViewById(R.id.recordnotfoundmsg);
        // Starts hidden. Each load method shows it when the fetched list is empty and hides it
        // otherwise.
        recordnotfoundmsg.setVisibility(View.GONE);
        initialize_Controls();
        Contact_listview = (ListView) findViewById(R.id.list);
        Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so May gives monthIndex 4 and mMonth1 5.
        monthIndex = c.get(Calendar.MONTH);
        mMonth1 = monthIndex+1;
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        // checkDigit pads single digits, so a day of 5 and a month of 3 show as "05-03-" followed
        // by the year.
        date_search.setText(checkDigit(mDay1)+ "-" +checkDigit(mMonth1)+ "-" +mYear1);
        SharedPreferences datetime = getSharedPreferences("datetime", MODE_PRIVATE);
        SharedPreferences.Editor editor = datetime.edit();
        // parseInt strips the padding that checkDigit added, so the stored ints equal mDay1,
        // mMonth1 and mYear1. The arrow handlers read these keys and expect the month to be
        // one-based.
        editor.putInt("dates",Integer.parseInt(checkDigit(mDay1)));
        editor.putInt("months",Integer.parseInt(checkDigit(mMonth1)));
        editor.putInt("years",Integer.parseInt(checkDigit(mYear1)));
        // commit writes synchronously, so the values are stored before any arrow can read them.
        editor.commit();
        search_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reads the one-based month last stored by onCreate or by an earlier arrow.
                SharedPreferences datetime = getSharedPreferences("datetime", MODE_PRIVATE);
                Integer day=datetime.getInt("dates",Integer.parseInt(checkDigit(daysh)));
                Integer month=datetime.getInt("months",Integer.parseInt(checkDigit(mMonth1)));
                Integer year=datetime.getInt("years",Integer.parseInt(checkDigit(yearsh)));
                // The new month is month+1 below. So 12 is first reset to 0 with the year raised:
                // month 12 of year Y becomes 1 of Y+1, while 5 simply becomes 6.
                if (month.equals(12))
                {
                    month=0;
                    year=datetime.getInt("years",Integer.parseInt(checkDigit(yearsh)));
                    year=year+1;
                }
                // Only the month and year move; the stored day is written back unchanged.
                date_search.setText(checkDigit(day)+ "-" +checkDigit(month+1)+ "-" +checkDigit(year));
                SharedPreferences.Editor editor = getSharedPreferences("datetime", MODE_PRIVATE).edit();
                editor.putInt("dates",day);
                editor.putInt("months",month+1);
                editor.putInt("years",year);
                editor.commit();
                monthshown = true;
                // Runs after commit, so the month and year written above are already stored when
                // the reload starts.
                Set_Referash_Datanext();
            }
        });
        search_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences datetime = getSharedPreferences("datetime", MODE_PRIVATE);
                Integer day=datetime.getInt("dates",Integer.parseInt(checkDigit(daysh)));
                Integer month=datetime.getInt("months",Integer.parseInt(checkDigit(mMonth1)));
                Integer year=datetime.getInt("years",Integer.parseInt(checkDigit(yearsh)));
                // One-based month before the stored one, so 5 gives 4.
                Integer prevMonth=month-1;
                // going back from January wraps to December of the previous year
                if (month.equals(1))
                {
                    prevMonth=12;
                    year=datetime.getInt("years",Integer.parseInt(checkDigit(yearsh)));
                    year=year-1;
                }
                date_search.setText(checkDigit(day)+ "-" +checkDigit(prevMonth)+ "-" +checkDigit(year));
                SharedPreferences.Editor editor = getSharedPreferences("datetime", MODE_PRIVATE).edit();
                editor.putInt("dates",day);
                editor.putInt("months",prevMonth);
                editor.putInt("years",year);
                editor.commit();
                monthshown = true;
                // Reloads through Set_Referash_Datanext, the same method the next arrow uses.
                Set_Referash_Datanext();
            }
        });
        // A failure in the first load, such as a price that Float.parseFloat rejects, is logged
        // here and does not stop onCreate. add_btn is looked up before the load, so it is set even
        // when the load throws, and its listener below can still be attached.
        try {
            Contact_listview.setItemsCanFocus(false);
            add_btn = (Button) findViewById(R.id.add_btn);
            Set_Referash_Data();

        } catch (Exception e) {
            Log.e("some error", "" + e);
        }
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent add_new = new Intent(income.this, Add_Update_income.class);
                // "add" tells Add_Update_income to create a row, unlike the adapter's "update"
                // launch, which also passes USER_ID.
                add_new.putExtra("called", "add");
                add_new.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(add_new);
            }
        });
    }

    private void initialize_Controls() {
        super.initialize_Bottombar(2);
    }
    /**
     * Shows the rows from Get_Contactsnext and is called by both arrows and by a delete made after
     * an arrow. Each row is copied into a new Contact_income, and its price is added to a float
     * total that is stored under "sumincome" and "income_one". With no rows, the not-found layout
     * appears and 0.0 is stored. A non-numeric price makes parseFloat throw mid-loop, before the
     * preferences or adapter change, so contact_data is left holding only the rows before it.
     */
    public void Set_Referash_Datanext() {
        contact_data.clear();
        db = new DatabaseHandler_income(this);
        ArrayList<Contact_income> name_list = db.Get_Contactsnext(mcontext);
        ArrayList<Float> sum= new ArrayList<Float>();
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        if(name_list.size()>0){
            Log.i("Brannock", "finding value if");
            recordnotfoundmsg.setVisibility(View.GONE);
        }
        else
        {
            recordnotfoundmsg.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < name_list.size(); i++) {
            int id = name_list.get(i).getID();
            String name = name_list.get(i).getName();
            String price = name_list.get(i).getprice();
            // Prices are strings summed as floats, so "10.5" and "2.25" give 12.75.
            sum.add(Float.parseFloat(price));
            String date = name_list.get(i).getdate();
            String desc = name_list.get(i).getdesc();
            String catname = name_list.get(i).getcatname();
            String catimg = name_list.get(i).getcatimage();
            Contact_income contact = new Contact_income();
            contact.setID(id);
            contact.setName(name);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);
            contact.setcatname(catname);
            contact.setcatimage(catimg);
            contact_data.add(contact);
        }
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        Float sum_income= (float) 0.0;
        for(int i=0;i<sum.size();i++)
        {
            sum_income=sum_income+sum.get(i);
        }
        Log.i("income sum", sum_income.toString());
        SharedPreferences shared = getSharedPreferences("sumincome", MODE_PRIVATE);
        SharedPreferences.Editor sharededitor = shared.edit();
        // The same total goes into two preference files, each under a key equal to its file name,
        // so readers of either see the total from the most recent load.
        sharededitor.putFloat("sumincome", sum_income);
        sharededitor.commit();
        SharedPreferences sharedPreferences= getSharedPreferences("income_one", MODE_PRIVATE);
        SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putFloat("income_one",sum_income);
        sEdit.commit();
        // Closed before the adapter is built, since every row is already copied into contact_data.
        db.close();
        // A new adapter wrapping contact_data is set on every load, rather than refreshing the
        // previous one.
        cAdapter = new Contact_Adapter(income.this,R.layout.income_list, contact_data);
        Contact_listview.setAdapter(cAdapter);
        cAdapter.notifyDataSetChanged();
    }
    /**
     * Same steps and same stored totals as Set_Referash_Datanext, but with rows from
     * Get_Contactsnextprev.
     */
    public void Set_Referash_Datanextprev() {
        contact_data.clear();
        db = new DatabaseHandler_income(this);
        ArrayList<Contact_income> name_list = db.Get_Contactsnextprev(mcontext);
        ArrayList<Float> sum= new ArrayList<Float>();
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        if(name_list.size()>0){
            Log.i("Brannock", "finding value if");
            recordnotfoundmsg.setVisibility(View.GONE);
        }
        else
        {
            recordnotfoundmsg.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < name_list.size(); i++) {
            int id = name_list.get(i).getID();
            String name = name_list.get(i).getName();
            String price = name_list.get(i).getprice();
            sum.add(Float.parseFloat(price));
            String date = name_list.get(i).getdate();
            String desc = name_list.get(i).getdesc();
            String catname = name_list.get(i).getcatname();
            String catimg = name_list.get(i).getcatimage();
            Contact_income contact = new Contact_income();
            contact.setID(id);
            contact.setName(name);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);
            contact.setcatname(catname);
            contact.setcatimage(catimg);
            contact_data.add(contact);
        }
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        Float sum_income= (float) 0.0;
        for(int i=0;i<sum.size();i++)
        {
            sum_income=sum_income+sum.get(i);
        }
        Log.i("income sum", sum_income.toString());
        SharedPreferences shared = getSharedPreferences("sumincome", MODE_PRIVATE);
        SharedPreferences.Editor sharededitor = shared.edit();
        sharededitor.putFloat("sumincome", sum_income);
        sharededitor.commit();
        SharedPreferences sharedPreferences= getSharedPreferences("income_one", MODE_PRIVATE);
        SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putFloat("income_one",sum_income);
        sEdit.commit();
        db.close();
        cAdapter = new Contact_Adapter(income.this,R.layout.income_list, contact_data);
        Contact_listview.setAdapter(cAdapter);
        cAdapter.notifyDataSetChanged();
    }
    /**
     * Loads rows from Get_Contacts. It runs on creation and on every onResume, so returning from
     * the add or update screen or deleting a row before any arrow refreshes the list and both
     * stored totals.
     */
    public void Set_Referash_Data() {
        contact_data.clear();
        db = new DatabaseHandler_income(this);
        // Unlike the two month loaders, Get_Contacts is called without a context.
        ArrayList<Contact_income> name_list = db.Get_Contacts();
        ArrayList<Float> sum= new ArrayList<Float>();
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        if(name_list.size()>0){
            Log.i("Brannock", "finding value if");
            recordnotfoundmsg.setVisibility(View.GONE);
        }
        else
        {
            recordnotfoundmsg.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < name_list.size(); i++) {
            int id = name_list.get(i).getID();
            String name = name_list.get(i).getName();
            String price = name_list.get(i).getprice();
            sum.add(Float.parseFloat(price));
            String date = name_list.get(i).getdate();
            String desc = name_list.get(i).getdesc();
            String catname = name_list.get(i).getcatname();
            String catimg = name_list.get(i).getcatimage();
            Contact_income contact = new Contact_income();
            contact.setID(id);
            contact.setName(name);
            contact.setprice(price);
            contact.setdesc(desc);
            contact.setdate(date);
            contact.setcatname(catname);
            contact.setcatimage(catimg);
            contact_data.add(contact);
        }
        Log.i("Brannock", "list");
        System.out.print(name_list.size());
        Float sum_income= (float) 0.0;
        for(int i=0;i<sum.size();i++)
        {
            sum_income=sum_income+sum.get(i);
        }
        Log.i("income sum", sum_income.toString());
        SharedPreferences shared = getSharedPreferences("sumincome", MODE_PRIVATE);
        SharedPreferences.Editor sharededitor = shared.edit();
        sharededitor.putFloat("sumincome", sum_income);
        sharededitor.commit();
        SharedPreferences sharedPreferences= getSharedPreferences("income_one", MODE_PRIVATE);
        SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putFloat("income_one",sum_income);
        sEdit.commit();
        db.close();
        cAdapter = new Contact_Adapter(income.this,R.layout.income_list, contact_data);
        Contact_listview.setAdapter(cAdapter);
        cAdapter.notifyDataSetChanged();
    }

    public void Show_Toast(String msg)
    {
        // Uses the application context with Toast.LENGTH_LONG.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Binds each Contact_income in data to an income_list row. The edit and delete buttons carry
     * the row ID as their tag, because the user field is overwritten by every getView call and so
     * can't tell a later click which row it belonged to.
     */
    public class Contact_Adapter extends ArrayAdapter<Contact_income> {
        int layoutResourceId;
        Activity activity;
        ArrayList<Contact_income> data = new ArrayList<Contact_income>();
        Contact_income user;
        public Contact_Adapter(Activity act, int resource_id,
                               ArrayList<Contact_income> name_list) {
            super(act, resource_id, name_list);
            this.layoutResourceId = resource_id;
            this.activity = act;
            this.data = name_list;
            notifyDataSetChanged();
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UserHolder holder;
            // The stored text is expected to end in a code in parentheses, for example "Dollar
            // (USD)" gives "USD". Without a "(", lastIndexOf returns -1, so the whole text minus
            // its last character is used. An empty stored value gives an empty code.
            SharedPreferences shared= getSharedPreferences("currencyshare", MODE_PRIVATE);
            String txt=(shared.getString("currencyshare",currencyshare));
            // the currency code is stored between the last "(" and the final character
            String currency=txt.substring(txt.lastIndexOf("(") + 1, Math.max(txt.length()-1, 0));
            Log.i("xxxxxx",currency);
            try {
                // On success, getCurrencySymbol stores the symbol in gloname and the return value
                // is dropped. A code that Currency rejects, such as the empty code, throws, and
                // the catch then shows the raw code instead.
                Utils.getCurrencySymbol(currency);
            }
            catch (Exception e)
            {
                // gloname is static and shared by all rows. Every row reads the same preference,
                // so each getView sets it to the same text before its price is written.
                gloname=currency;
            }
            // A recycled row already holds its UserHolder in its tag, so findViewById runs only
            // when a row view is first inflated.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(layoutResourceId, parent,
                        false);
                holder = new UserHolder();
                holder.catimag = (ImageView) convertView.findViewById(R.id.imageView1);
                holder.name = (TextView) convertView
                        .findViewById(R.id.user_name_txt);
                holder.desc = (TextView) convertView
                        .findViewById(R.id.user_desc);
                holder.date = (TextView) convertView
                        .findViewById(R.id.user_date);
                holder.price = (TextView) convertView
                        .findViewById(R.id.user_price);
                holder.edit = (Button) convertView
                        .findViewById(R.id.btn_update);
                holder.delete = (Button) convertView
                        .findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            } else {
                holder = (UserHolder) convertView.getTag();
            }
            Typeface fonts = Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
            holder.name.setTypeface(fonts);
            user = data.get(position);
            // Prices are stored as strings, and "12.5" shows as "12.50" with the default locale's
            // decimal separator. A non-numeric price throws here too.
            String amount= String.format("%.2f",Double.parseDouble(user.getprice()));

            // Tags are set on every bind, so a recycled button always carries the ID of the row it
            // now shows.
            holder.edit.setTag(user.getID());
            holder.delete.setTag(user.getID());
            holder.name.setText(user.getName());
            holder.date.setText(user.getdate());
            holder.desc.setText(user.getdesc());
            // Two spaces separate the amount from the parenthesised symbol or code, giving for
            // example "12.50  (" + gloname + ")".
            holder.price.setText(amount + "  (" + gloname + ")");
            // A category image containing "/" is treated as a file path and decoded from storage;
            // anything else is opened as an asset name. decodeFile returns null for a file it
            // can't read, which leaves the ImageView empty.
            if(user.getcatimage().contains("/"))
            {
                Bitmap bitmap = BitmapFactory.decodeFile(user.getcatimage());
                holder.catimag.setImageBitmap(bitmap);
            }
            else {
                InputStream ims = null;
                try {
                    ims = getAssets().open(user.getcatimage());
                    Drawable d = Drawable.createFromStream(ims, null);
                    holder.catimag.setImageDrawable(d);
                    ims.close();
                } catch (IOException e) {
                    // A missing asset leaves the row without an image, still with its buttons.
                    holder.catimag.setImageDrawable(null);
                }
            }

            holder.edit.setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
                    Log.i("Edit Button Clicked", "**********");
                    // The ID travels as a String extra under USER_ID, with "called" set to
                    // "update".
                    Intent in = new Intent(activity, Add_Update_income.class);
                    in.putExtra("called", "update");
                    in.putExtra("USER_ID", v.getTag().toString());
                    activity.startActivity(in);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(
                            activity);
                    alert.setTitle("Delete?");
                    alert.setMessage("Are you sure want to delete ?");

                    // The ID is read from the tapped button's tag when the dialog is built, so OK
                    // deletes that row even if getView later rebinds the button to another one.
                    final int user_id = Integer
                            .parseInt(v.getTag().toString());

                    // Cancel has no listener, so it only closes the dialog and nothing is deleted.
                    alert.setNegativeButton("Cancel", null);
                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {

                                    // A new handler on the application context is made for each
                                    // confirmed delete.
                                    DatabaseHandler_income dh = new DatabaseHandler_income(
                                            activity.getApplicationContext());
                                    dh.Delete_Contact(user_id);
                                    // The month shown with the arrows is reloaded; before any
                                    // arrow, calling onResume directly reruns Set_Referash_Data, so
                                    // the deleted row and the stored totals update without leaving
                                    // the screen.
                                    if (monthshown) {
                                        Set_Referash_Datanext();
                                    } else {
                                        onResume();
                                    }
                                }
                            });

                    alert.show();

                }
            });
            return convertView;

        }

        /**
         * Cached child views of one row, kept in the row view's tag by getView.
         */
        class UserHolder {
            TextView name;
            TextView desc;
            TextView date;
            TextView price;
            Button edit;
            Button delete;
            ImageView catimag;
        }
    }
    /**
     * Runs each time the activity resumes, including right after onCreate on first start, so the
     * list is loaded twice then. It ignores monthshown, so returning to this screen lists the
     * Get_Contacts rows again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Set_Referash_Data();
    }
    /**
     * Adds a leading zero only for values up to 9, so 7 gives "07" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    /**
     * Symbol or raw currency code written by getView or getCurrencySymbol. Being static, it is
     * shared by every instance of this activity.
     */
    static String gloname;
    /**
     * Maps each currency to one locale that uses it, so a symbol can be written the way that
     * locale writes it.
     */
    static class Utils {
        public static SortedMap<Currency, Locale> currencyLocaleMap;
        static {
            // Currency does not implement Comparable, so the TreeMap needs this comparator, which
            // orders currencies by their ISO code.
            currencyLocaleMap = new TreeMap<Currency, Locale>(new Comparator<Currency>() {
                @Override
                public int compare(Currency c1, Currency c2) {
                    return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
                }});
            // Locales that yield no usable currency end in an exception, which the empty catch
            // skips. When several locales share a currency, put keeps the last one seen.
            for (Locale locale : Locale.getAvailableLocales()) {
                try {
                    Currency currency = Currency.getInstance(locale);
                    currencyLocaleMap.put(currency, locale);
                } catch (Exception e) {
                }
            }
        }
        /**
         * Currency.getInstance throws IllegalArgumentException for an unknown code, and that
         * reaches the catch in getView. The symbol is taken in the mapped locale; a currency
         * missing from the map gives a null locale, which getSymbol rejects with an exception. The
         * value stored in gloname is also the one returned.
         */
        public static String getCurrencySymbol(String currency_code) {
            Currency currency = Currency.getInstance(currency_code);
            System.out.println(currency_code + ":-"+currency.getSymbol(currencyLocaleMap.get(currency)));
            gloname = currency.getSymbol(currencyLocaleMap.get(currency));
            return currency.getSymbol(currencyLocaleMap.get(currency));
        }
    }
}
