/*
 * Robolectric tests that walk the category screens as a user would, each starting from the
 * first-run profile form and reaching the list through the settings screen. Helpers pick images
 * from the asset grid or from MediaStoreProvider, a fake media store serving the PNG that
 * redPicture writes. Results are checked on screen and straight in DBAdapter_cat, DatabaseHandler
 * and DatabaseHandler_income. listWithPets seeds a custom category with entries in it and in Food,
 * so deletions can be shown to remove only that category's entries.
 */
package com.lanroro.moneytracker1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The category list, adding, editing and deleting a category, and the image grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {

	/**
	 * Goes from the profile form to the expense list, then settings (txt_setting), then the
	 * category list (rcat), each hop following the screen the tap started.
	 */
	static Activity openCategories() throws Exception {
		Activity expenseList = App.createProfile();
		Activity settings = App.open(expenseList, R.id.txt_setting);
		return App.open(settings, R.id.rcat);
	}

	/**
	 * Passes no view and uses the position as the row id, which is enough to run the list's item
	 * click listener; idle then runs what the click posted.
	 */
	static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(null, position, position);
		App.idle();
	}

	/** From cat_add, picks the named image in the asset grid; returns the cat_add it reopens. */
	static Activity pickImage(Activity form, String image) throws Exception {
		Activity grid = App.open(form, R.id.cat_image1);
		GridView images = (GridView) grid.findViewById(R.id.grid);
		// The grid is expected to offer 17 PNG names from the assets.
		assertEquals("the app's category images", 17, images.getCount());
		int position = -1;
		for (int i = 0; i < images.getCount(); i++) {
			if (images.getItemAtPosition(i).equals(image)) {
				position = i;
			}
		}
		images.performItemClick(null, position, position);
		App.idle();
		// The grid finishes itself on a tap, and follow opens the cat_add intent it started.
		assertTrue(grid.isFinishing());
		return App.follow(grid);
	}

	static int categories(String name) {
		// Counts category rows whose name equals the argument exactly, through a fresh adapter on
		// the application context.
		return new DBAdapter_cat(RuntimeEnvironment.getApplication()).open().getContactbyname(name).getCount();
	}

	@Test
	public void theListShowsEachCategoryWithItsImageAndGuardsTheDefaults() throws Exception {
		Activity list = openCategories();

		// A new profile starts with 17 categories, Food first, and a default row still gets an
		// image drawable.
		assertEquals(17, ((ListView) list.findViewById(R.id.list)).getCount());
		View food = App.row(list, R.id.list, 0);
		assertEquals("Food", App.text(food, R.id.textView1));
		assertNotNull(((ImageView) food.findViewById(R.id.imageView1)).getDrawable());

		// A default row only shows a toast and starts no form, since the next screen followed from
		// the list must be settings.
		tapRow(list, R.id.list, 0);
		assertEquals("You can not edit or delete this category", ShadowToast.getTextOfLatestToast());
		assertTrue(App.open(list, R.id.backbtn) instanceof settings);
	}

	@Test
	public void aCategoryIsAddedWithAnImageFromTheGrid() throws Exception {
		Activity list = openCategories();
		Activity form = App.open(list, R.id.add_btn);
		App.type(form, R.id.cat_name, "Pets");

		Activity picked = pickImage(form, "gift.png");
		Intent back = picked.getIntent();
		// The extras coming back from the grid: the flag, the picked file under "iamge", an empty
		// "id" for a new category, and the typed name restored from "name".
		assertTrue(back.getBooleanExtra("gridimage", false));
		assertEquals("gift.png", back.getStringExtra("iamge"));
		assertEquals("", back.getStringExtra("id"));
		assertEquals("Pets", App.text(picked.getWindow().getDecorView(), R.id.cat_name));
		assertNotNull(((ImageView) picked.findViewById(R.id.image)).getDrawable());

		Activity shown = App.open(picked, R.id.save_cat_alone);
		assertTrue(shown instanceof cat_display);
		// The saved category appears as row 17, after the 17 defaults.
		assertEquals(18, ((ListView) shown.findViewById(R.id.list)).getCount());
		assertEquals("Pets", App.text(App.row(shown, R.id.list, 17), R.id.textView1));
	}

	/** The device's media store: each image's DATA column is the PNG file named by its id, if there is one. */
	public static class MediaStoreProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One value per row suits only a one-column projection, such as the DATA column.
			MatrixCursor images = new MatrixCursor(projection);
			// The id is the URI's last segment, so a content URI ending in 7 maps to 7.png in the
			// cache directory.
			File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png");
			// With no such file the value is null, which is how id 8 stands for a picture without
			// a file.
			images.addRow(new Object[] { file.exists() ? file.getAbsolutePath() : null });
			return images;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Writes a red picture as image 7 of the media store; returns its file. */
	static File redPicture() throws Exception {
		// Registering under MediaStore.AUTHORITY routes the content resolver's queries for picked
		// images to the fake provider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "7.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Taps the form's Gallery button and picks the media store's image of that id. */
	static void pickFromGallery(Activity form, String id) {
		ArrayList<View> gallery = new ArrayList<View>();
		form.getWindow().getDecorView().findViewsWithText(gallery, "Gallery", View.FIND_VIEWS_WITH_TEXT);
		gallery.get(0).performClick();
		// The form is expected to start an ACTION_PICK for result, which is then answered with
		// RESULT_OK and an EXTERNAL_CONTENT_URI of that id.
		ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));
		App.idle();
	}

	@Test
	public void aCategoryIsAddedWithAPictureFromTheGallery() throws Exception {
		redPicture();
		Activity form = App.open(openCategories(), R.id.add_btn);
		App.type(form, R.id.cat_name, "Gym");

		pickFromGallery(form, "7");
		assertEquals(Color.RED, pictureColor(form.findViewById(R.id.image)));

		Activity shown = App.open(form, R.id.save_cat_alone);
		assertEquals("Record Saved Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(18, ((ListView) shown.findViewById(R.id.list)).getCount());
		View gym = App.row(shown, R.id.list, 17);
		assertEquals("Gym", App.text(gym, R.id.textView1));
		assertEquals(Color.RED, pictureColor(gym.findViewById(R.id.imageView1)));
	}

	static int pictureColor(View image) {
		// Reads the top-left pixel, so the view's drawable must be a BitmapDrawable; Color.RED
		// means the picture from redPicture is shown.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void aCategoryWithoutNameOrImageIsNotSaved() throws Exception {
		Activity list = openCategories();
		Activity form = App.open(list, R.id.add_btn);

		// An empty save is expected to flag the name field and toast about the image, leaving the
		// list at 17 and storing no unnamed row.
		App.click(form, R.id.save_cat_alone);

		assertEquals("Invalid Category Name", ((EditText) form.findViewById(R.id.cat_name)).getError().toString());
		assertEquals("Select any Image", ShadowToast.getTextOfLatestToast());
		assertEquals(17, ((ListView) list.findViewById(R.id.list)).getCount());
		assertEquals(0, categories(""));

		// A named form with a picked picture whose file is missing (id 8) refuses the pick, and a
		// later save still asks for an image.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		App.type(form, R.id.cat_name, "Gym");
		pickFromGallery(form, "8");
		assertEquals("a picture without a file", "Something went wrong", ShadowToast.getTextOfLatestToast());
		App.click(form, R.id.save_cat_alone);
		assertEquals("Select any Image", ShadowToast.getTextOfLatestToast());
		assertEquals(0, categories("Gym"));
	}

	/** Adds the category "Pets" and one expense and income each in Pets and in Food. */
	static Activity listWithPets() throws Exception {
		Activity list = openCategories();
		// Seeding goes straight to the databases, so the list is left and reopened to draw Pets as
		// row 17.
		new DBAdapter_cat(list).open().insertContact("Pets", App.today(), "gift.png");
		for (String category : new String[] { "Pets", "Food" }) {
			// One expense and one income per category, each priced 1 and dated today.
			new DatabaseHandler(list).Add_Contact(new Contact("x", "1", App.today(), "d", category, "gift.png"));
			new DatabaseHandler_income(list).Add_Contact(new Contact_income("x", "1", App.today(), "d", category, "gift.png"));
		}
		return App.open(App.open(list, R.id.backbtn), R.id.rcat);
	}

	static void assertOnlyFoodEntriesLeft(Activity activity) {
		// After Pets is deleted, only the Food expense and one income may remain.
		assertEquals(0, categories("Pets"));
		assertEquals(1, new DatabaseHandler(activity).Get_Contacts().size());
		assertEquals("Food", new DatabaseHandler(activity).Get_Contacts().get(0).getcatname());
		assertEquals(1, new DatabaseHandler_income(activity).Get_Contacts().size());
	}

	@Test
	public void aCustomCategoryIsEditedThenDeletedWithItsEntries() throws Exception {
		Activity list = listWithPets();
		// Row 17 is Pets, a custom category, so the tap opens cat_add for editing with update_view
		// shown and the add-only save hidden.
		tapRow(list, R.id.list, 17);
		Activity form = App.follow(list);
		assertTrue(App.shown(form, R.id.update_view));
		assertFalse(App.shown(form, R.id.save_cat_alone));
		App.type(form, R.id.cat_date, "01-01-2027");
		App.click(form, R.id.save_cat);
		Cursor pets = new DBAdapter_cat(form).open().getContactbyname("Pets");
		assertTrue(pets.moveToFirst());
		assertEquals("01-01-2027", pets.getString(2));

		App.click(form, R.id.delete_cat);
		// The delete asks first; the positive button removes Pets together with its expenses and
		// income.
		App.answer(AlertDialog.BUTTON_POSITIVE);

		assertOnlyFoodEntriesLeft(form);
	}

	@Test
	public void aPicturePickedWhileEditingIsSavedAfterTheScreenIsRecreated() throws Exception {
		File picture = redPicture();
		Activity list = listWithPets();
		tapRow(list, R.id.list, 17);
		Activity form = App.follow(list);
		pickFromGallery(form, "7");

		// A second cat_add built from the same intent with an empty saved-state Bundle mimics a
		// rotation; the picked picture must survive it and be stored as its absolute path in
		// column 3.
		Activity rotated = Robolectric.buildActivity(cat_add.class, form.getIntent()).setup(new Bundle()).get();
		assertEquals(Color.RED, pictureColor(rotated.findViewById(R.id.image)));
		App.click(rotated, R.id.save_cat);

		Cursor pets = new DBAdapter_cat(form).open().getContactbyname("Pets");
		assertTrue(pets.moveToFirst());
		assertEquals(picture.getAbsolutePath(), pets.getString(3));
	}

	@Test
	public void aCategoryIsDeletedWithItsEntriesAfterATripThroughTheGrid() throws Exception {
		Activity list = listWithPets();
		tapRow(list, R.id.list, 17);
		// Coming back from the grid, the form shows update_view1, whose deletecatafter button
		// deletes the same way.
		Activity form = pickImage(App.follow(list), "book.png");
		assertTrue(App.shown(form, R.id.update_view1));

		App.click(form, R.id.deletecatafter);
		App.answer(AlertDialog.BUTTON_POSITIVE);

		assertOnlyFoodEntriesLeft(form);
	}
}
