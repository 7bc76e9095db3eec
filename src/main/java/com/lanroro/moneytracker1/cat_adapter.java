/*
 * Lists category rows through ArrayAdapter, whose own getView puts names[position] into textView1
 * of cat_row. This getView then fills imageView1 from images at the same position, so images must
 * be at least as long as names.
 */
package com.lanroro.moneytracker1;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One row per category: its image and its name. An image value with "/" is a file path, anything
 * else an asset name.
 */
public class cat_adapter extends ArrayAdapter<String> {

	ArrayList<String> images;

	public cat_adapter(Activity act, ArrayList<String> ids, ArrayList<String> names, ArrayList<String> images) {
		super(act, R.layout.cat_row, R.id.textView1, names);
		this.images = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		ImageView img = (ImageView) row.findViewById(R.id.imageView1);
		String image = images.get(position);
		if (image.contains("/")) {
			// decodeFile gives null for a file it cannot read, which leaves the view empty.
			img.setImageBitmap(BitmapFactory.decodeFile(image));
		} else {
			try {
				InputStream ims = getContext().getAssets().open(image);
				img.setImageDrawable(Drawable.createFromStream(ims, null));
				ims.close();
			} catch (IOException ex) {
				// Clearing the image keeps a recycled convertView from showing the previous row's
				// picture.
				img.setImageDrawable(null);
			}
		}
		return row;
	}
}
