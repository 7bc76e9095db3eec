/*
 * STAND-IN for the Facebook share screen. Facebook (sign-in and posting) cannot be reached here;
 * this plain replacement shows the text it was started with (extra "text"; "path" names an image
 * and is not posted) and a Post button that adds the text to a stand-in wall kept on the device
 * (prefs "facebook_wall"), then closes.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HelloFacebookSampleActivity extends Activity {

	static SharedPreferences wall(Context context) {
		return context.getSharedPreferences("facebook_wall", Context.MODE_PRIVATE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String text = getIntent().getStringExtra("text");

		TextView message = new TextView(this);
		message.setText(text);
		Button post = new Button(this);
		post.setText("Post");
		post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences posts = wall(HelloFacebookSampleActivity.this);
				posts.edit().putString("post" + posts.getAll().size(), text).commit();
				finish();
			}
		});

		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(message);
		screen.addView(post);
		setContentView(screen);
	}
}
