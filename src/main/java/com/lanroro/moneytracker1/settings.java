/*
 * Settings menu with two rows: one opens the category list (cat_display), the other the member
 * form (members_add). Neither click finishes this activity, so Back returns here.
 */
package com.lanroro.moneytracker1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class settings extends Act_TabBar {

	Act_TabBar atb;
	
	Context mcontext;
	RelativeLayout catadd,memberadd; 
	Button back;
	TextView title,p1,p2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		atb = new Act_TabBar();
		mcontext = this;
		initialize_Controls();
		

		title=(TextView)findViewById(R.id.title);
		 p1=(TextView)findViewById(R.id.tcontact);
		 p2=(TextView)findViewById(R.id.tSettings);
	    // Title and both row labels share the custom font used by the other screens.
	    Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/fetteengd.ttf");
		title.setTypeface(tf);
		p1.setTypeface(tf);
		p2.setTypeface(tf);
		
		catadd=(RelativeLayout) findViewById(R.id.rcat);
		memberadd=(RelativeLayout) findViewById(R.id.rmembers);
	
		catadd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				

				// load next activity
                
				Intent intent = new Intent(getApplicationContext(),cat_display.class);
				startActivity(intent);
				
			}

			

		});
		
		memberadd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				

				// load next activity
                
				Intent intent = new Intent(getApplicationContext(),members_add.class);
				startActivity(intent);
				
			}

			

		});

	}
	
	private void initialize_Controls() {
		// Passes 5, the same value members_add uses.
		super.initialize_Bottombar(5);
	
	
	}

}
