/*
 * Provides a base activity with a five-tab bottom bar that subclasses reuse. A subclass calls
 * initialize_Bottombar with its tab number (1 to 5) after setting a layout that holds the tab
 * views. That call binds the ten views, registers this activity as their click listener, and swaps
 * in the drawable of the current tab. Clicks go to onClick, which acts only when the db adapter's
 * isMemberAvailabe returns nonzero. It then clears the "temp_image" preferences, starts the chosen
 * tab's activity and finishes this one. Because db is opened in onCreate and closed in onDestroy,
 * onClick relies on onCreate having run.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_TabBar extends Activity  implements OnClickListener{

	 public static final String PREFS_NAME = "PrefsFile";

	/**
	 * Built during field initialization with this activity as context; it is opened in onCreate
	 * and closed in onDestroy, so any use before onCreate runs precedes that open.
	 */
	final DBAdapter db = new DBAdapter(this);

	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);

	      // Subclasses must call super.onCreate so the adapter is open before any tab click
	      // reaches onClick.
	      db.open();
	   }

	   @Override
	   protected void onDestroy() {
	      // The adapter is closed before the platform teardown in super.onDestroy.
	      db.close();
	      super.onDestroy();
	   }
	private TextView txt_expense;
	private TextView txt_income;
	private TextView txt_saving;
	private TextView txt_log;
	private TextView txt_setting;

	private ImageView img_expense;
	private ImageView img_income;
	private ImageView img_saving;
	private ImageView img_log;
	private ImageView img_setting;
	
	/**
	 * Stays 0 until initialize_Bottombar runs, and 0 matches no tab, so in that state every tab
	 * click may navigate.
	 */
	private int tab_id=0;
	
	
	
	/**
	 * Must run after setContentView with a layout holding all ten ids; otherwise findViewById
	 * returns null and the first setOnClickListener call throws NullPointerException.
	 */
	public void  initialize_Bottombar(int TABID)
	{
	

		tab_id=TABID;

		img_expense 	= (ImageView)findViewById(R.id.img_expense);
		img_income 		= (ImageView) findViewById(R.id.img_income);
		img_saving 		= (ImageView) findViewById(R.id.img_saving);
		img_log 		= (ImageView) findViewById(R.id.img_log);
		img_setting 		= (ImageView) findViewById(R.id.img_setting);

		txt_expense 	= (TextView)findViewById(R.id.txt_expense);
		txt_income 		= (TextView) findViewById(R.id.txt_income);
		txt_saving 		= (TextView) findViewById(R.id.txt_saving);
		txt_log 		= (TextView) findViewById(R.id.txt_log);
		txt_setting 		= (TextView) findViewById(R.id.txt_setting);

	   		
		

		txt_expense.setOnClickListener(this);
		txt_income.setOnClickListener(this);
		txt_saving.setOnClickListener(this);
		txt_log.setOnClickListener(this);
		txt_setting.setOnClickListener(this);
		
	
		
		img_expense.setOnClickListener(this);
		img_income.setOnClickListener(this);
		img_saving.setOnClickListener(this);
		img_log.setOnClickListener(this);
		img_setting.setOnClickListener(this);
		
		// Only the current tab's image is replaced: for example, 3 puts the mysaving drawable on
		// img_saving. Values outside 1 to 5 leave every image as laid out.
		switch(tab_id)
		{
			case 1:
				
				img_expense.setImageResource(R.drawable.expense);
				
				break;
			case 2:
				img_income.setImageResource(R.drawable.income);
				break;
			case 3:
				
				img_saving.setImageResource(R.drawable.mysaving);
				break;
			case 4:
				img_log.setImageResource(R.drawable.dailylog);
				break;
			case 5:
				img_setting.setImageResource(R.drawable.setting);
				break;
			
		}

	}

	@Override
	public void onClick(View v) {
		
		// When isMemberAvailabe returns 0, every tab click is ignored.
		if(db.isMemberAvailabe()!=0)
		{
			// Views are compared by reference, so the label and the icon of a tab lead to the same
			// branch.
			if(v==txt_expense || v==img_expense)
			{
				// Tapping the tab already shown does nothing, so the screen does not restart
				// itself.
				if(tab_id!=1)
				{
					SharedPreferences TempSettings = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
		            SharedPreferences.Editor settingsEditor = TempSettings.edit();
		            // commit writes synchronously, so the "temp_image" file is empty before the
		            // next activity starts.
		            settingsEditor.clear();
		            settingsEditor.commit();
					Intent intent = new Intent(this, expense.class);
					startActivity(intent);
					// Finishing the current screen keeps tab switches from stacking activities on
					// the back stack.
					finish();
					
				}
				
				
			}
			else if(v==txt_income || v==img_income)
			{
				if(tab_id!=2)
				{
					SharedPreferences TempSettings = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
		            SharedPreferences.Editor settingsEditor = TempSettings.edit();
		            settingsEditor.clear();
		            settingsEditor.commit();
					Intent intent = new Intent(this, income.class);
					startActivity(intent);
					
					finish();
	
				}
				
			}

			else if(v==txt_saving || v==img_saving)
			{
				if(tab_id!=3)
				{
					SharedPreferences TempSettings = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
		            SharedPreferences.Editor settingsEditor = TempSettings.edit();
		            settingsEditor.clear();
		            settingsEditor.commit();
					Intent intent = new Intent(this, mysaving.class);
					startActivity(intent);
					
					finish();
									
				}
				
			}
			else if(v==txt_log || v==img_log)
			{
				if(tab_id!=4)
				{
					SharedPreferences TempSettings = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
		            SharedPreferences.Editor settingsEditor = TempSettings.edit();
		            settingsEditor.clear();
		            settingsEditor.commit();
					Intent intent = new Intent(this, logs.class);
					startActivity(intent);
					
					finish();
					
				}
				
			}
			else if(v==txt_setting || v==img_setting)
			{
				if(tab_id!=5)
				{
					SharedPreferences TempSettings = getSharedPreferences("temp_image", Context.MODE_PRIVATE);
		            SharedPreferences.Editor settingsEditor = TempSettings.edit();
		            settingsEditor.clear();
		            settingsEditor.commit();
					Intent intent = new Intent(this, settings.class);
					startActivity(intent);
					
					finish();
					
				}
			
			}
		
			
		}
			
		
	
	}
	
	
}
