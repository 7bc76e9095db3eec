/*
 * Shows the user's income, expense, budget and saving, and projects the saving over one, three,
 * six or twelve months. Income and expense come from float preferences, the budget from the
 * contact row for the stored codenew, and the symbol from the currsimbol preference. Saving is
 * income minus expense. It is written as a string to the mysaving preference, which members_add
 * reads for its display and share text, and the four projection buttons multiply it.
 */
package com.lanroro.moneytracker1;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class mysaving extends Act_TabBar {

	Act_TabBar atb;
	Context mcontext;
	TextView expense, income, budget, saving,mess,pretext,preamount;
	Float intexp, intincome;
	Button nm,n3,n6,ny;
	/**
	 * Zero defaults passed to getFloat when no total has been stored yet.
	 */
	Integer sumexpenses = 0, sumincome = 0;
	TextView t1,t2,t3,t4,title;
	String curr;
	String unicodeshare = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysaving);
		atb = new Act_TabBar();
		mcontext = this;
		initialize_Controls();

		expense = (TextView) findViewById(R.id.expens);
		income = (TextView) findViewById(R.id.income);
		budget = (TextView) findViewById(R.id.budget);
		saving = (TextView) findViewById(R.id.saving);
		t1=(TextView)findViewById(R.id.textView1);
		t2=(TextView)findViewById(R.id.txtexpense);
		t3=(TextView)findViewById(R.id.txtincome);
		t4=(TextView)findViewById(R.id.txtsaving);
		mess=(TextView)findViewById(R.id.mess);
		pretext=(TextView)findViewById(R.id.txtpre);
		preamount=(TextView)findViewById(R.id.preamount);
		nm=(Button)findViewById(R.id.nm);
		n3=(Button)findViewById(R.id.n3);
		n6=(Button)findViewById(R.id.n6);
		ny=(Button)findViewById(R.id.ny);

		title=(TextView) findViewById(R.id.title);
		Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
		title.setTypeface(tf);
		pretext.setTypeface(tf);
		t1.setTypeface(tf);
		t2.setTypeface(tf);
		t3.setTypeface(tf);
		t4.setTypeface(tf);
		mess.setTypeface(tf);
		
		// retrive total income
		SharedPreferences income_sp = getSharedPreferences("income_one",
				Context.MODE_PRIVATE);
		// Falls back to 0 when no income total has been stored.
		Float totalincome = income_sp.getFloat("income_one", sumincome);
		intincome = totalincome;
		
       //-----CURRENCY SHARE------
		
		String currkey = "currsimbol";
		 SharedPreferences currsimbol_sp = getSharedPreferences(  
		 		   currkey, Context.MODE_PRIVATE);

		 curr = currsimbol_sp.getString(currkey, "");
		
	   //-------------------------

	     income.setText(String.format("%.2f", intincome) + "  " + curr);

		// retrive total expense
		SharedPreferences expense_sp = getSharedPreferences("expenses_one",
				Context.MODE_PRIVATE);
		Float totalexpense = expense_sp.getFloat("expenses_one", sumexpenses);
		Log.i("sum of income", totalexpense.toString());
		intexp = totalexpense;
		expense.setText(String.format("%.2f", intexp) + "  " + curr);

		
		// Setting values from TABLE
		SharedPreferences uniquecodenew_sp = getSharedPreferences(  "uniquecodenew", Context.MODE_PRIVATE);
		// Without a stored codenew the key is "", and the lookup normally finds no row.
		final String unicodenew = uniquecodenew_sp.getString("codenew", unicodeshare);
		try {
			
			DBAdapter db = new DBAdapter(this);
			db.open();
			Cursor c = db.getContact(unicodenew);
			// Column 4 is the budget. With no row, the budget view keeps its layout text.
			if (c.moveToFirst()) {
				Log.i("c.getString(4)",c.getString(4));
				Float budgetvalue = Float.parseFloat(c.getString(4));
				// The budget is shown only; it plays no part in the saving sum.
				budget.setText(String.format("%.2f", budgetvalue) + "  " + curr);
				db.close();
			}
			else {
				
				db.close();
			}
			c.close();
		} catch (Exception e) {
			System.out.println(e);
		}
		// Income 1200.50 and expense 950.00 give a saving of 250.50; a negative result is shown as
		// is.
		Float fresult = intincome - intexp;
		
		saving.setText(String.format("%.2f", (fresult)) + "  " + curr);
		
		//store fresult in "mysaving" shared perference for use in members_add
		
		
		String sag = "mysaving";
		 
		 SharedPreferences sharedPrefs = getSharedPreferences(  
				 sag, Context.MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor1 = sharedPrefs.edit();
	        
	        // Stored as Float.toString, so members_add shows it unformatted, for example "250.5"
	        // rather than "250.50".
	        editor1.putString(sag, fresult.toString());
	        
	        editor1.commit();
		
	
		 
		// The projection first shown is the next month's, the Next Month button's figure.
	    preamount.setText(String.format("%.2f",fresult)+"  "+curr);
	
		nm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Next month shows the monthly result once while 3, 6 and 12 months multiply by 3,
				// 6 and 12; e.g. 180 gives 180, 540, 1080 and 2160.
				Float sa=fresult;
				preamount.setText(String.format("%.2f", sa) + "  " + curr);
				nm.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_month_selected));
				n3.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_3));
				n6.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_6));
				ny.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_year));
				
			}
			
		});
		
// Each projection button marks itself selected and resets the other three, so after any click only
// one shows as selected.
n3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Float sa=fresult*3;
				preamount.setText(String.format("%.2f", sa) + "  " + curr);
				nm.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_month));
				n3.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_3_selected));
				n6.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_6));
				ny.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_year));
			
			}
		});

n6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Float sa=fresult*6;
				preamount.setText(String.format("%.2f", sa) + "  " + curr);
				nm.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_month));
				n3.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_3));
				n6.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_6_selected));
				ny.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_year));
				
			}
		});

ny.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Float sa=fresult*12;
				preamount.setText(String.format("%.2f", sa) + "  " + curr);
				nm.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_month));
				n3.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_3));
				n6.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_6));
				ny.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_year_selected));
				
			}
		});

		
	//----- top saving message ----//
		
	String expensetext=	String.format("%.2f", intexp);
		
		String incometext=String.format("%.2f", intincome);
		
		
		// The checks all run in order and each match overwrites the text, so the last one that
		// matches decides the message.
		if(intexp==intincome)
		{
			mess.setText("You are spending everything you earn.\n Congratulations! Your budget is in surplus. (i.e Income: "+incometext+" vs Expense: "+expensetext+" )");
		}
		if(intexp>=intincome)
		{
			mess.setText("You are spending more than you earn. (i.e Income: "+incometext+" vs Expense: "+expensetext+" )");
		}
		if(intexp<=intincome)
		{
			mess.setText("Congratulations! Your budget is in surplus. (i.e Income: "+incometext+" vs Expense: "+expensetext+" )");
		}
		// Last, so a screen with no recorded income or expense always shows this message.
		if(intincome==0 && intexp==0)
		{
			mess.setText("No Income & No Expense");
		}
	}

	private void initialize_Controls() {
		// Passes 3, while members_add and settings pass 5.
		super.initialize_Bottombar(3);

	}


}
