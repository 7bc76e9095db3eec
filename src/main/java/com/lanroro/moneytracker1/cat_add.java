/*
 * Runs a screen that creates, edits or deletes a category made of a name, a date and an image.
 * onCreate reads launch extras to fill the fields, and it chooses which save, update and delete
 * buttons to show. The gridimage extra brings an asset picked from the image grid, and the update
 * extra brings a stored row. The image to save lives in iimagegrid as either an asset name or a
 * gallery file path; onActivityResult sets the path and copies it into the temp_image preferences
 * so a recreated screen can restore it. Each save button checks that the name, date and image are
 * all non-empty before it calls DBAdapter_cat, and each delete also removes log rows by category
 * name.
 */
package com.lanroro.moneytracker1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class cat_add extends Act_TabBar {

    Context mcontext;
    Act_TabBar atb;
    EditText et1, et2;
    Button save_cat_alone, delete_cat, back, delete_cat2, update_cat2, img_grid;
    RelativeLayout r1, r2, r_alone;
    Bitmap image;
    ImageView imgView;

    TextView title;
    /**
     * iid stays "" until a stored category's id arrives, and iimagegrid stays "" until an image is
     * chosen; every save handler refuses to write while the name, date or iimagegrid is empty.
     */
    private String iid = "", iname, iimage, idate, iimagegrid = "";
    /**
     * Both flags are read once from the launch extras in onCreate; a missing key gives false.
     */
    private boolean isUpdate = false, gridimage = false;
    private AlertDialog.Builder build;
    /**
     * path keeps the picked content URI as text, while imgDecodableString keeps the file path that
     * the URI resolves to.
     */
    String path = "", imgDecodableString;

    /**
     * The id passed to showDialog and matched again in onCreateDialog.
     */
    static final int DATE_PICKER_ID = 1111;

    /**
     * Today's date with a 1-based month, filled once in onCreate; it sets the default date text,
     * the picker's starting day and the reset after an insert.
     */
    int mYear1, mMonth1, mDay1;

    int position = 0;

    /**
     * Request code for the gallery pick; onActivityResult acts on a result only when this code
     * comes back.
     */
    private static int RESULT_LOAD_IMG = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cat_add);
        atb = new Act_TabBar();
        mcontext = this;
        getRotation(mcontext);
        initialize_Controls();

        imgView = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        Button save_cat = (Button) findViewById(R.id.save_cat);

        // createFromAsset throws if the font file is missing from the assets, so the title font
        // must ship with the app.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/fetteengd.ttf");
        title.setTypeface(myTypeface);

        img_grid = (Button) findViewById(R.id.cat_image1);
        back = (Button) findViewById(R.id.backbtn);
        et1 = (EditText) findViewById(R.id.cat_name);

        et2 = (EditText) findViewById(R.id.cat_date);
        delete_cat = (Button) findViewById(R.id.delete_cat);
        r1 = (RelativeLayout) findViewById(R.id.update_view);
        r2 = (RelativeLayout) findViewById(R.id.update_view1);
        r_alone = (RelativeLayout) findViewById(R.id.update_view_alone);

        // Both update rows start hidden; the grid and update branches below reveal the one that
        // applies.
        r1.setVisibility(View.GONE);
        r2.setVisibility(View.GONE);
        delete_cat2 = (Button) findViewById(R.id.deletecatafter);
        update_cat2 = (Button) findViewById(R.id.updatecatafter);
        save_cat_alone = (Button) findViewById(R.id.save_cat_alone);

        Calendar c = Calendar.getInstance();

        mYear1 = c.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
        mMonth1 = c.get(Calendar.MONTH) + 1;

        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        // Builds day-month-year with two-digit day and month, so day 5 of month 3 gives "05-03-"
        // followed by the year.
        et2.setText(new StringBuilder().append(checkDigit(mDay1)).append("-")

                .append(checkDigit(mMonth1)).append("-").append(mYear1));
        // Declared final so that the click handlers below can use it; each handler opens it right
        // before its calls and closes it right after.
        final DBAdapter_cat db = new DBAdapter_cat(this);

        // The bundle is non-null only when the activity is being recreated, for example after
        // rotation. If nothing was picked before that, the stored value is "", decoding gives no
        // bitmap and iimagegrid stays "".
        if (savedInstanceState != null) {
            // Restore the picked image from saved state
            SharedPreferences settings = getSharedPreferences(
                    "temp_image", Context.MODE_PRIVATE);

            String temp_image = settings.getString(
                    "temp_image", "");
            Bitmap b = BitmapFactory.decodeFile(temp_image);
            imgView.setImageBitmap(b);
            iimagegrid = temp_image;
        } else {
            // A fresh screen has no pick yet, so a path left from an earlier visit is dropped.
            getSharedPreferences("temp_image", Context.MODE_PRIVATE).edit().clear().commit();
        }

      img_grid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Passes the current id, name and date under the keys "id", "name" and "date", the
                // same keys the gridimage branch below reads from its own launch extras.
                Intent intent_img = new Intent(getApplicationContext(), assset_gridview.class);
                intent_img.putExtra("id", iid);
                intent_img.putExtra("name", et1.getText().toString());
                intent_img.putExtra("date", et2.getText().toString());
                startActivity(intent_img);

            }

        });


        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves without saving; nothing typed or picked is written.
                finish();
            }
        });

        // getExtras() is used directly, so every launch of this screen must carry an extras
        // bundle.
        gridimage = getIntent().getExtras().getBoolean("gridimage");

        if (gridimage) {
            // The asset name comes under the key "iamge", which is a different key from the
            // "image" key the update path reads.
            iimagegrid = getIntent().getExtras().getString("iamge");
            String grid_name = getIntent().getExtras().getString("name");
            iname = grid_name;
            String grid_date = getIntent().getExtras().getString("date");
            iid = getIntent().getExtras().getString("id");
            Log.i("value", grid_name);
            Log.i("value", grid_date);

            et1.setText(grid_name);
            et2.setText(grid_date);
            // An empty id marks a category not yet stored, so save_cat_alone stays; a stored id
            // swaps it for the r2 row.
            if (iid.equalsIgnoreCase("")) {

                Log.i("b", "f");

            } else {

                save_cat_alone.setVisibility(View.GONE);
                r1.setVisibility(View.GONE);
                r2.setVisibility(View.VISIBLE);

            }

            // The value is opened as an asset by name. On an IOException onCreate returns here, so
            // the update branch and every listener set up below it are never attached.
            try {
                InputStream ims = getAssets().open(iimagegrid);
                Drawable d = Drawable.createFromStream(ims, null);
                imgView.setImageDrawable(d);
                ims.close();

            } catch (IOException ex) {
                return;
            }
        }

        // A launch carrying both flags runs the grid branch first; the update values below then
        // overwrite the id, name and date it set.
        isUpdate = getIntent().getExtras().getBoolean("update");

        if (isUpdate) {

            iid = getIntent().getExtras().getString("id");
            iname = getIntent().getExtras().getString("name");
            iimage = getIntent().getExtras().getString("image");
            idate = getIntent().getExtras().getString("date");

            et1.setText(iname);
            et2.setText(idate);
            // From here on, the image to save starts as the stored one, unless a gallery pick was
            // restored above. It changes only when a new asset or gallery image is chosen.
            if (iimagegrid.equals("")) {
                iimagegrid = iimage;
            }

            // A path means a gallery file, otherwise it is an asset name
            if (iimagegrid.contains("/")) {
                Bitmap bmp = BitmapFactory.decodeFile(iimagegrid);
                imgView.setImageBitmap(bmp);
            } else {
                try {
                    // Reached for names without "/", which are opened from the app's assets like
                    // the grid image above; an IOException again returns from onCreate before any
                    // listener below is set.
                    InputStream ims = getAssets().open(iimagegrid);
                    Drawable d = Drawable.createFromStream(ims, null);
                    imgView.setImageDrawable(d);
                    ims.close();

                } catch (IOException ex) {
                    return;
                }

            }
        }

        // Editing shows delete and the r1 update row in place of the single save button. A new
        // category hides both the delete button and save_cat.
        if (isUpdate) {
            delete_cat.setVisibility(View.VISIBLE);
            r1.setVisibility(View.VISIBLE);
            save_cat_alone.setVisibility(View.GONE);


        } else {

            delete_cat.setVisibility(View.INVISIBLE);
            save_cat.setVisibility(View.INVISIBLE);
        }


        save_cat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // All three values must be non-empty. Otherwise each empty field gets its own
                // error or toast, so several can show at once.
                if (!et1.getText().toString().equals("") && !et2.getText().toString().equals("") && !iimagegrid.equals("")) {

                    if (isUpdate) {

                        db.open();

                        // parseInt needs iid to be a numeric string; a non-numeric id throws
                        // NumberFormatException, which this handler does not catch.
                        if (db.updateContact(Integer.parseInt(iid),

                                et1.getText().toString(), et2.getText().toString(), iimagegrid)) {
                            Toast.makeText(
                                    getBaseContext(),
                                    "Record Saved Successfully.",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getBaseContext(),
                                    "Update failed.",
                                    Toast.LENGTH_LONG).show();
                        }
                        // The adapter is closed whatever updateContact returned, before moving on
                        // to the list screen.
                        db.close();


                        // No finish() or flags are used here, so this screen stays on the back
                        // stack beneath cat_display.
                        Intent intent_save = new Intent(getApplicationContext(),
                                cat_display.class);

                        startActivity(intent_save);

                    }


                    else {
                        db.open();
                        db.insertContact(et1.getText().toString(), et2.getText().toString(), iimagegrid);
                        db.close();

                        Toast.makeText(
                                getBaseContext(),
                                "Record Saved Successfully",
                                Toast.LENGTH_SHORT).show();
                        // After an insert the name is cleared and the date returns to the day
                        // captured in onCreate; iimagegrid keeps the image just saved.
                        et1.setText("");

                        et2.setText(new StringBuilder()
                                .append(checkDigit(mDay1)).append("-")

                                .append(checkDigit(mMonth1)).append("-").append(mYear1)
                        );
                        Intent intent_save = new Intent(getApplicationContext(),
                                cat_display.class);
                        startActivity(intent_save);

                    }
                } else {

                    if (et1.getText().toString().equals("")) {
                        et1.setError("Invalid Category Name");
                    }
                    if (et2.getText().toString().equals("")) {
                        et2.setError("Invalid Date");
                    }
                    if (iimagegrid.equals("")) {
                        Toast.makeText(getBaseContext(), "Select any Image", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });


        save_cat_alone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same validation and save as save_cat. After inserting a new category, this
                // button also routes back to whichever income or expense screen launched the flow.
                if (!et1.getText().toString().equals("") && !et2.getText().toString().equals("") && !iimagegrid.equals("")) {

                    if (isUpdate) {

                        db.open();

                        if (db.updateContact(Integer.parseInt(iid),

                                et1.getText().toString(), et2.getText().toString(), iimagegrid)) {
                            Toast.makeText(
                                    getBaseContext(),
                                    "Record Saved Successfully",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getBaseContext(),
                                    "Update failed.",
                                    Toast.LENGTH_LONG).show();
                        }
                        db.close();


                        Intent intent_save = new Intent(getApplicationContext(),
                                cat_display.class);

                        startActivity(intent_save);

                    }


                    else {
                        db.open();
                        db.insertContact(et1.getText().toString(), et2.getText().toString(), iimagegrid);
                        db.close();

                        Toast.makeText(
                                getBaseContext(),
                                "Record Saved Successfully",
                                Toast.LENGTH_SHORT).show();

                        // Return to the income/expense screen that opened this one, if any
                        SharedPreferences sharedpreferences = getSharedPreferences("add_income_expense", Context.MODE_PRIVATE);
                        // The stored value is compared ignoring case; any other value, including
                        // "" when nothing was stored, falls through to cat_display.
                        String myreference = sharedpreferences.getString("add_income_expense", "");
                        if (myreference.equalsIgnoreCase("add_income")) {

                            Intent i_up = new Intent(cat_add.this, Add_Update_income.class);
                            i_up.putExtra("called", "add");
                            // CLEAR_TOP reuses an Add_Update_income already in the task and
                            // finishes the activities above it.
                            i_up.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(i_up);
                            // commit() writes at once within this click handler, and the started
                            // activity cannot be created until the handler returns. So the expense
                            // branch, which writes before it starts, and this branch, which writes
                            // after, both store the name before the target screen starts.
                            SharedPreferences sharedpreferences1 = getSharedPreferences("income_expense_cat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedpreferences1.edit();
                            myEdit.putString("income_expense_cat", et1.getText().toString());
                            myEdit.commit();

                        } else if (myreference.equalsIgnoreCase("add_expense")) {
                            SharedPreferences sharedpreferences1 = getSharedPreferences("income_expense_cat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedpreferences1.edit();
                            myEdit.putString("income_expense_cat", et1.getText().toString());
                            myEdit.commit();
                            Intent i = new Intent(cat_add.this, Add_Update_User.class);
                            i.putExtra("called", "add");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else {
                            Intent intent_save = new Intent(getApplicationContext(),
                                    cat_display.class);

                            startActivity(intent_save);

                        }


                    }
                } else {

                    if (et1.getText().toString().equals("")) {
                        et1.setError("Invalid Category Name");
                    }
                    if (et2.getText().toString().equals("")) {
                        et2.setError("Invalid Date");
                    }
                    if (iimagegrid.equals("")) {
                        Toast.makeText(getBaseContext(), "Select any Image", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The update runs without checking isUpdate, so it relies on iid holding a stored numeric
        // id, as the grid branch has when it shows r2.
        update_cat2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!et1.getText().toString().equals("") && !et2.getText().toString().equals("") && !iimagegrid.equals("")) {

                    db.open();

                    if (db.updateContact(Integer.parseInt(iid),

                            et1.getText().toString(), et2.getText().toString(), iimagegrid)) {
                        Toast.makeText(
                                getBaseContext(),
                                "Record Saved Successfully.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getBaseContext(),
                                "Update failed.",
                                Toast.LENGTH_LONG).show();
                    }

                    db.close();


                    Intent intent_save = new Intent(getApplicationContext(),
                            cat_display.class);

                    startActivity(intent_save);

                } else {
                    if (et1.getText().toString().equals("")) {
                        et1.setError("Invalid Category Name");
                    }
                    if (et2.getText().toString().equals("")) {
                        et2.setError("Invalid Date");
                    }
                    if (iimagegrid.equals("")) {
                        Toast.makeText(getBaseContext(), "Select any Image", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // Asks for confirmation before the delete below runs; nothing is removed unless Yes is
        // pressed.
        delete_cat2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                build = new AlertDialog.Builder(cat_add.this);

                build.setTitle("Do you want to delete ?");

                build.setMessage("If you delete this category then its related logs will be deleted, are you sure?");

                build.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // The category row is deleted by id, and then both log tables are
                                // deleted by category name. The name comes from iname, set on the
                                // update path and from the asset grid's extras.
                                db.open();
                                db.deleteContact(Integer.parseInt(iid));
                                db.close();
                                // Remove the category's income and expense logs too
                                DatabaseHandler_income db_handler = new DatabaseHandler_income(getApplicationContext());
                                db_handler.Delete_Contactname(iname);
                                DatabaseHandler db_handler1 = new DatabaseHandler(getApplicationContext());
                                db_handler1.Delete_Contactname(iname);


                                Intent intent_delete = new Intent(
                                        getApplicationContext(),
                                        cat_display.class);
                                startActivity(intent_delete);

                            }
                        });

                build.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancelling only closes the dialog; no rows are touched.
                                dialog.cancel();
                            }
                        });

                build.create().show();


            }
        });

        // Shown only on the update path, where iid and iname come from the launch extras.
        delete_cat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                build = new AlertDialog.Builder(cat_add.this);

                build.setTitle("Do you want to delete ?");

                build.setMessage("If you delete this category then its related logs will be deleted, are you sure?");

                build.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {

                                db.open();
                                // The category row is removed by its numeric id, the same parse
                                // that updates use.
                                db.deleteContact(Integer.parseInt(iid));
                                db.close();

                                // Remove the category's income and expense logs too
                                DatabaseHandler_income db_handler = new DatabaseHandler_income(getApplicationContext());
                                db_handler.Delete_Contactname(iname);
                                DatabaseHandler db_handler1 = new DatabaseHandler(getApplicationContext());
                                db_handler1.Delete_Contactname(iname);


                                Intent intent_delete = new Intent(
                                        getApplicationContext(),
                                        cat_display.class);
                                startActivity(intent_delete);

                            }
                        });

                build.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });

                build.create().show();


            }
        });

        et2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // Every touch event, down and up alike, calls showDialog. The Activity keeps one
                // managed dialog per id, so the repeat calls show the same dialog again instead of
                // stacking new ones.
                showDialog(DATE_PICKER_ID);

                // Returning false lets the EditText also handle the touch.
                return false;
            }
        });
    }


    /**
     * Its public View-argument signature is the form that a layout onClick handler takes. The
     * picker returns through onActivityResult with RESULT_LOAD_IMG.
     */
    public void loadImagefromGallery(View view) {
        // Create intent to open an image picker such as the gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

    }

    /**
     * Any failure in this block, such as a null cursor, a missing DATA column or a row without a
     * file path, is caught and reported with a single generic toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // When an Image is picked
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != data) {
                // Get the Image from data

                Uri selectedImage = data.getData();
                // Only the URI text is kept here; the image is loaded from the file path resolved
                // below.
                path = selectedImage.toString();
                // The DATA column of the media store holds the image's file path, which the query
                // below asks for.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                // A row without a file path fails like the cases above, keeping the image chosen
                // before.
                if (imgDecodableString == null) {
                    throw new IOException("The picked image has no file path");
                }
                iimagegrid = imgDecodableString;

                // The path is saved so that a recreated screen can restore the pick in onCreate; a
                // fresh screen clears it.
                SharedPreferences sharedpreferencestemp = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdittemp = sharedpreferencestemp.edit();
                myEdittemp.putString("temp_image", imgDecodableString);
                myEdittemp.commit();
                Log.i("image path", imgDecodableString);
                // decodeFile loads the whole image at full size into the ImageView.
                imgView.setImageBitmap(BitmapFactory.decodeFile(imgDecodableString));

            } else {
                // Reached when the pick was cancelled, when the data is null or when any other
                // request code returns.
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }


    }


    private void initialize_Controls() {

        // Sets up the inherited bottom bar, passing 5 as its argument.
        super.initialize_Bottombar(5);


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:

                // open datepicker dialog set to the current date
                return new DatePickerDialog(this, pickerListener, mYear1, mMonth1 - 1,
                        mDay1);

        }
        return null;
    }

    // Datepicker Listener
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {


            // The month arrives 0-based, so index 11 with day 9 gives "09-12-" followed by the
            // year.
            et2.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(checkDigit(selectedDay)).append("-")
                    .append(checkDigit(selectedMonth + 1)).append("-")
                    .append(selectedYear));
        }
    };

    public String checkDigit(int number) {
        // Pads one-digit values with a leading zero: 7 gives "07" and 10 gives "10".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public String getRotation(Context context) {
        // getOrientation returns one of the Surface rotation constants.
        final int rotation = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getOrientation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return "portrait";
            case Surface.ROTATION_90:

                return "landscape";
            case Surface.ROTATION_180:
                return "reverse portrait";

            // Any other value, including ROTATION_270, maps to "reverse landscape".
            default:
                return "reverse landscape";
        }
    }


}
