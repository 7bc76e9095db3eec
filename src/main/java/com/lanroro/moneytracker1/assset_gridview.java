package com.lanroro.moneytracker1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The category image picker: a grid of the images in the app's assets. A tap opens cat_add again
 * with "gridimage" set, the picked file name under "iamge" and the "id", "name" and "date" that
 * cat_add sent here.
 */
public class assset_gridview extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assset_gridview);

		final ArrayList<String> images = new ArrayList<String>();
		try {
			// list("") gives the top-level asset names only.
			for (String file : getAssets().list("")) {
				// the app's own images only: a value with "/" is read as a file path
				if (file.endsWith(".png") && !file.contains("/")) {
					images.add(file);
				}
			}
		} catch (IOException e) {
			// no assets: the grid stays empty
		}

		GridView grid = (GridView) findViewById(R.id.grid);
		// The same list serves as ids, names and images. Each cell is labelled with its file name
		// and shows that asset.
		grid.setAdapter(new cat_adapter(this, images, images, images));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent back = new Intent(getApplicationContext(), cat_add.class);
				back.putExtra("gridimage", true);
				// The key is spelled "iamge", and the tests read it under that name.
				back.putExtra("iamge", images.get(position));
				// Hands back what cat_add sent so its form is filled again. A value cat_add did
				// not send comes back as null.
				back.putExtra("id", getIntent().getStringExtra("id"));
				back.putExtra("name", getIntent().getStringExtra("name"));
				back.putExtra("date", getIntent().getStringExtra("date"));
				startActivity(back);
				// Finishing here means Back from cat_add does not return to the grid.
				finish();
			}
		});
	}
}
