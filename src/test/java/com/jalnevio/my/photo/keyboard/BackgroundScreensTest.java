/*
 * Robolectric tests that reach the background grid through the main screen's button, open the
 * photo screen directly, and feed gallery and camera results through the activity shadow. Pictures
 * are real PNG files written where a MediaStore row's data column points, so the screens load them
 * as they would on a device. Stored choices are read back from the main screen's prefs under the
 * keys path and new.
 */
package com.jalnevio.my.photo.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The background screen (jobs 8-10) and the photo screen (jobs 11-14), opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundScreensTest {

	private MainActivity main;

	@Before
	public void openMainScreen() {
		main = MainActivityTest.launch();
	}

	private GridView openGrid() {
		// Clicking select image only records the intent; the grid screen is then built from that
		// same intent.
		main.selectImageButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(KayboardLayoutSelectActivity.class, intent).setup().get().findViewById(R.id.grid_view);
	}

	private ImageSelection openPhotoScreen() {
		return Robolectric.buildActivity(ImageSelection.class).setup().get();
	}

	/** Writes a picture into a MediaStore row, as the camera or the gallery's owner does. */
	private static void writePicture(Activity activity, Uri row) throws IOException {
		File file;
		// The row's data column holds the file path MediaStore assigned; the picture is written
		// there so that loading the row's URI finds real bytes.
		try (Cursor cursor = activity.getContentResolver().query(row, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			cursor.moveToFirst();
			file = new File(cursor.getString(0));
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 40 by 30 PNG is enough for the screens to decode a picture.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Plays the gallery: the user picks a picture that MediaStore holds. */
	private static void pickFromGallery(ImageSelection photo) throws IOException {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// Inserting gives a fresh row URI; the picture is written before the result is delivered,
		// because the screen loads it while handling that result.
		Uri picked = photo.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		writePicture(photo, picked);
		photo.galleryButton.performClick();
		Intent request = shadowOf(photo).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, request.getAction());
		shadowOf(photo).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
	}

	@Test
	public void gridHasOwnPhotoTileAndFiveDistinctBackgrounds() {
		GridView grid = openGrid();
		// Six tiles: the own-photo tile, then five presets, each checked by the resource it was
		// made from.
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("Your own photo", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
		int[] backgrounds = { R.drawable.keybg1, R.drawable.keybg2, R.drawable.keybg3, R.drawable.keybg4, R.drawable.keybg5 };
		for (int i = 1; i <= 5; i++) {
			assertEquals(backgrounds[i - 1], MainActivityTest.resId(grid.getAdapter().getView(i, null, grid).getBackground()));
		}
	}

	@Test
	public void presetTileIsStoredAndShownOnTheMainScreen() {
		GridView grid = openGrid();
		Activity select = (Activity) grid.getContext();
		// Position 3 with id 3 picks the third preset; path is read with default 6, a value no
		// tile stores, so a missing write would show.
		grid.performItemClick(null, 3, 3);
		assertEquals(3, main.prefs.getInt("path", 6));
		Intent next = shadowOf(select).getNextStartedActivity();
		MainActivity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(R.drawable.keybg3, MainActivityTest.resId(shown.backImage.getBackground()));
	}

	@Test
	public void ownPhotoTileOpensThePhotoScreen() {
		GridView grid = openGrid();
		grid.performItemClick(null, 0, 0);
		assertEquals(ImageSelection.class.getName(), MainActivityTest.startedClass((Activity) grid.getContext()));
		// The own-photo tile only opens the photo screen; path keeps its default until a photo is
		// saved.
		assertEquals(6, main.prefs.getInt("path", 6));
	}

	@Test
	public void screensWorkWhenRestoredWithoutTheMainScreen() {
		// Android restores only the top screen after the process is killed, e.g. while the camera runs.
		MyKeyboardView.prefs = null;
		openPhotoScreen();
		// With MyKeyboardView.prefs cleared, the photo screen and the grid are built with no main
		// screen in between, and the grid's write must still reach the prefs the main screen
		// reads.
		GridView grid = Robolectric.buildActivity(KayboardLayoutSelectActivity.class).setup().get().findViewById(R.id.grid_view);
		grid.performItemClick(null, 2, 2);
		assertEquals(2, main.prefs.getInt("path", 6));
	}

	@Test
	public void galleryPickShowsThePhotoAndTheSaveBar() throws IOException {
		ImageSelection photo = openPhotoScreen();
		// The save bar stays hidden until a picture has loaded.
		assertEquals(View.GONE, photo.saveButtonLayout.getVisibility());
		photo.galleryButton.performClick();
		Intent request = shadowOf(photo).getNextStartedActivityForResult().intent;
		// A result whose row was never inserted comes first, so loading must cope with a missing
		// row before the real pick.
		shadowOf(photo).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)));
		assertFalse("a row that MediaStore lacks loads nothing", photo.keyboardPreview.isEnabled());
		pickFromGallery(photo);
		assertNotNull(photo.keyboardPreview.getDrawable());
		assertTrue(photo.keyboardPreview.isEnabled());
		// A loaded picture swaps the button rows: the save bar shows and the source buttons go.
		assertEquals(View.VISIBLE, photo.saveButtonLayout.getVisibility());
		assertEquals(View.GONE, photo.buttonLayout.getVisibility());
	}

	@Test
	public void cameraWritesToAMediaStoreRowAndCancelSaysSo() throws IOException {
		ImageSelection photo = openPhotoScreen();
		photo.cameraButton.performClick();
		Intent request = shadowOf(photo).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		// The camera is told to write into cameraUri, a row the screen made beforehand.
		assertEquals(photo.cameraUri, request.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// A cancelled capture with no data intent must only toast and keep the preview disabled.
		shadowOf(photo).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertEquals("Picture was not taken", ShadowToast.getTextOfLatestToast());
		assertFalse(photo.keyboardPreview.isEnabled());

		// Writing into cameraUri before the OK result plays the camera's part; that result carries
		// no data, so the screen has to read its own row.
		writePicture(photo, photo.cameraUri);
		shadowOf(photo).receiveResult(request, Activity.RESULT_OK, null);
		assertNotNull(photo.keyboardPreview.getDrawable());
		assertEquals(View.VISIBLE, photo.saveButtonLayout.getVisibility());
	}

	private static void touch(View view, int action, float... xy) {
		// Takes x,y pairs, one per pointer, and gives the pointers ids 0, 1 and so on.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void loadedPhotoMovesAndZoomsByTouch() throws IOException {
		ImageSelection photo = openPhotoScreen();
		View preview = photo.keyboardPreview;
		// Before any picture the preview is disabled, so a drag must leave its matrix unchanged.
		Matrix idle = new Matrix(photo.keyboardPreview.getImageMatrix());
		touch(preview, MotionEvent.ACTION_DOWN, 10, 10);
		touch(preview, MotionEvent.ACTION_MOVE, 60, 10);
		assertEquals("no picture yet: touch ignored", idle, photo.keyboardPreview.getImageMatrix());

		pickFromGallery(photo);
		// The fitted matrix after loading is the base that the drag adds to.
		Matrix fitted = new Matrix(photo.keyboardPreview.getImageMatrix());
		float[] before = new float[9];
		fitted.getValues(before);
		touch(preview, MotionEvent.ACTION_DOWN, 10, 10);
		// Down at (10,10) and a move to (60,30) must shift the translation by exactly 50 and 20.
		touch(preview, MotionEvent.ACTION_MOVE, 60, 30);
		touch(preview, MotionEvent.ACTION_UP, 60, 30);
		float[] moved = new float[9];
		photo.keyboardPreview.getImageMatrix().getValues(moved);
		assertEquals(before[Matrix.MTRANS_X] + 50, moved[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.01);

		touch(preview, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger goes down at (140,100), 40 pixels from the first; the pointer index is
		// shifted into the action so that it counts as pointer 1.
		touch(preview, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
		// The fingers are now 80 apart, so the scale doubles from the dragged matrix.
		touch(preview, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
		float[] zoomed = new float[9];
		photo.keyboardPreview.getImageMatrix().getValues(zoomed);
		assertEquals(moved[Matrix.MSCALE_X] * 2, zoomed[Matrix.MSCALE_X], 0.01);
	}

	private void savesAndShowsThePhoto() throws IOException {
		ImageSelection photo = openPhotoScreen();
		pickFromGallery(photo);
		photo.saveButton.performClick();
		// Saving stores the file path under new and 0 under path, the own-photo tile's number; the
		// file must be non-empty and lie under saveDir.
		String saved = main.prefs.getString("new", "");
		assertEquals(0, main.prefs.getInt("path", 6));
		assertTrue(saved, new File(saved).length() > 0);
		assertTrue(saved.startsWith(photo.saveDir.getPath()));
		Intent next = shadowOf(photo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main screen started after saving must show the photo as its preview image.
		MainActivity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(shown.backImage.getDrawable());
	}

	@Test
	public void saveWithoutExternalStorage() throws IOException {
		savesAndShowsThePhoto();
	}

	@Test
	public void saveWithExternalStorageMounted() throws IOException {
		// Repeats the save check with external storage reported as mounted, so both storage states
		// are covered.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		savesAndShowsThePhoto();
	}
}
