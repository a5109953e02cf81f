package com.jalnevio.my.photo.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This Class Is Used To Retrieve Image From The Gallery And Camera. Also Used
 * to provide different services like opening gallery , taking image etc...
 */
public class ImageSelection extends Activity {

	/* The photo file. */
	File photoFile = null;

	/* The bitmap. */
	Bitmap bitmap;

	/* The save dir. */
	File saveDir;

	/* The saved file. */
	File savedFile;

	/* The saved bitmap. */
	Bitmap savedBitmap;

	/* The saved path. */
	static String savedPath;

	/* The image name. */
	String imageName;

	/* The resultant intent. */
	Intent resultIntent;

	/* The sd card mounted. */
	boolean sdCardMounted;

	/* The preview text. */
	TextView previewText;

	/* The hint text. */
	TextView hintText;

	/* The camera uri. */
	Uri cameraUri;

	/* The interstitial ad. */
	InterstitialAd interstitialAd;

	/* The button layout. */
	LinearLayout buttonLayout;

	/* The save button layout. */
	LinearLayout saveButtonLayout;

	/* The preview image. */
	ImageView keyboardPreview;

	/* The save button. */
	Button saveButton;

	/* The gallery button. */
	Button galleryButton;

	/* The camera button. */
	Button cameraButton;

	/* The shared preferences. */
	SharedPreferences prefs;

	/* The stored path. */
	String storedPath;

	/* The image path. */
	String imagePath;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_lay);

		// Initializing And Loading Ads.
		AdView mAdView = (AdView) findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);

		// Defining AdUnit ID Here.
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new InterstitialAdListener(this));

		// Creating Request For Ads
		AdRequest interstitialrequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialrequest);

		// Initializing Shared Prefernece: the default store that MyKeyboardView reads, opened here
		// because a restored process starts this screen without the main screen.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Choosing the save directory
		sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		// With external storage mounted, images go to an account/folder directory that is created
		// on demand. Otherwise an app-private directory is used.
		if (sdCardMounted) {

			saveDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.account_name) + "/"
					+ getString(R.string.folder_name));
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
		} else {
			// getDir takes no "/" in its name, so the folder is made inside the account directory.
			saveDir = new File(getDir(getString(R.string.account_name), Context.MODE_PRIVATE),
					getString(R.string.folder_name));
		}
		saveButton = (Button) findViewById(R.id.btn_save);
		buttonLayout = (LinearLayout) findViewById(R.id.btn_lay);
		saveButtonLayout = (LinearLayout) findViewById(R.id.btn_lay_of_save);
		hintText = (TextView) findViewById(R.id.txt_hinttext);
		previewText = (TextView) findViewById(R.id.app_preview);
		galleryButton = (Button) findViewById(R.id.btn_gallery);

		// Gallery Button OnlickListener
		galleryButton.setOnClickListener(new PickImageListener(this));
		cameraButton = (Button) findViewById(R.id.btn_camera);

		// Camera Button OnclickListener
		cameraButton.setOnClickListener(new CameraCaptureListener(this));
		keyboardPreview = (ImageView) findViewById(R.id.img_keyboard);

		// Loading the stored image
		storedPath = prefs.getString("new", "3");
		// When no image was stored, the default path names no file, decodeFile returns null and
		// the preview stays blank.
		bitmap = BitmapFactory.decodeFile(storedPath);
		keyboardPreview.setImageBitmap(bitmap);
		// The preview stays disabled until a new picture is loaded from the gallery or the camera.
		keyboardPreview.setEnabled(false);

		keyboardPreview.setOnTouchListener(new ImageTouchListener());

		// Save Button OnclickListener
		saveButton.setOnClickListener(new SaveDrawingListener(this));

		AdLoader adLoader = new AdLoader(this);

		adLoader.setListener(new InterstitialAdListener(ImageSelection.this));

		adLoader.load();
	}

	/** Load Image From Intent And Handle The OoM Exceptions **/
	private void loadImageFromIntent(int requestCode, Intent data) {

		Uri selectedImage;
		String filePathColumn[];
		Cursor cursor = null;
		try {
			imagePath = new String();
			selectedImage = data.getData();
			filePathColumn = new String[] { MediaStore.Images.Media.DATA };
			// Asks MediaStore for the file path of the picked image. Any exception here falls
			// through to the photoFile fallback below.
			cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			imagePath = cursor.getString(columnIndex);
			bitmap = BitmapFactory.decodeFile(imagePath);
			keyboardPreview.setImageBitmap(bitmap);
			keyboardPreview.setEnabled(true);
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch. The
			// preview keeps its previous bitmap.
			Toast.makeText(ImageSelection.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			try {
				// The fallback reads the camera file instead. Opening the stream only confirms the
				// file exists before it is decoded.
				File photoFile2 = photoFile;
				// No camera file is set when the gallery lookup failed, so nothing is loaded.
				if (photoFile2 == null) {
					return;
				}
				FileInputStream in;
				try {
					in = new FileInputStream(new File(photoFile2.toString()));
					BufferedInputStream buf = new BufferedInputStream(in);
					buf.close();

					imagePath = photoFile2.toString();
					bitmap = BitmapFactory.decodeFile(imagePath);
					keyboardPreview.setImageBitmap(bitmap);
					keyboardPreview.setEnabled(true);
				} catch (IOException ex) {

					ex.printStackTrace();
				}

			} catch (OutOfMemoryError ex) {
				Toast.makeText(ImageSelection.this, "Image Can't load Try Again!!", Toast.LENGTH_SHORT).show();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** This Method Is Used To Save The Bitmap Image To The SD-CARD. **/
	final void saveBitmap(String imageName, int boardType, Bitmap bmp) {
		// Cleared first so a failure before the path is built leaves no file from an earlier save.
		savedFile = null;
		try {
			OutputStream fOut = null;
			File folder = new File(saveDir.toString());
			if (!folder.exists()) {
				folder.mkdirs(); // If there is no folder it will be
									// created.
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			savedFile = new File(saveDir.toString() + "/" + imageName + ".jpg");
			savedFile.createNewFile();
			fOut = new FileOutputStream(savedFile, true);
			// Compressed into memory as JPEG at quality 40 of 100, then written in a single call.
			bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
			fOut.write(baos.toByteArray());
			fOut.close();
			// The media scanner is told once the file holds the picture.
			mediaScanIntent.setData(Uri.fromFile(savedFile));
			this.sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This Method Is Used To Get The File Path From Given Uri If Uri Is
	 * Geniune.
	 *
	 * @param contentUri the content uri
	 * @return the path from uri
	 */
	public String getPathFromUri(Uri contentUri) {
		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to this activity's lifecycle, so it is not closed here. The
		// result is null when the query returns no cursor.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(columnIndex);
		}

		return res;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		switch (requestCode) {

		// Request code 1 results go through loadImageFromIntent, and only a RESULT_OK result
		// switches the screen to the save state.
		case 1:
			if (resultCode == RESULT_OK) {
				loadImageFromIntent(requestCode, imageReturnedIntent);
				hintText.setVisibility(View.VISIBLE);
				saveButtonLayout.setVisibility(View.VISIBLE);
				previewText.setVisibility(View.GONE);
				buttonLayout.setVisibility(View.GONE);
			}
		}

		// Camera results (code 2500) read cameraUri rather than the returned intent. A cancel only
		// shows a toast.
		if (requestCode == 2500) {
			Uri selectedImage = null;
			if (resultCode == RESULT_OK) {
				selectedImage = cameraUri;
				imagePath = selectedImage.toString();

			} else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(ImageSelection.this, "Picture was not taken", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ImageSelection.this, "Picture was not taken", Toast.LENGTH_SHORT).show();
			}

			// Save images for preview
			if (selectedImage != null) {

				try {
					String selectedImagePath = selectedImage.getPath();
					// The MediaStore path is preferred, then the raw Uri path. If both are null,
					// or the lookup throws, nothing is loaded.
					String selectedImgPath = getPathFromUri(selectedImage);
					if (selectedImgPath != null) {
						imagePath = selectedImgPath;
					} else if (selectedImagePath != null) {
						imagePath = selectedImagePath;
					} else {
						Toast.makeText(getApplicationContext(), "Unknown path", Toast.LENGTH_LONG).show();
						Log.e("Bitmap", "Unknown path");
						return;
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Internal error", Toast.LENGTH_LONG).show();
					Log.e(e.getClass().getName(), e.getMessage(), e);
					return;
				}

				bitmap = BitmapFactory.decodeFile(imagePath);
				keyboardPreview.setImageBitmap(bitmap);
				keyboardPreview.setEnabled(true);
				hintText.setVisibility(View.VISIBLE);
				saveButtonLayout.setVisibility(View.VISIBLE);
				previewText.setVisibility(View.GONE);
				buttonLayout.setVisibility(View.GONE);

			}
		}

	}

}
