package com.jalnevio.my.photo.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This Type is Used To load the Main Application with all the Features like
 * defining Backgrounds , enablingKeyboard , defining Backgrounds etc... and
 * contains the basic button use to process the data.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity {

	/* The keyboard background type. */
	int keyboardBackgroundType;
	
	/* The keyboard path. */
	static String keyboardPath;
	
	/* The keyboard view. */
	public static MyKeyboardView keyboardView;
	
	/* The front image. */
	ImageView frontImage;
	
	/* The back image. */
	ImageView backImage;
	
	/* The select image button. */
	Button selectImageButton;
	
	/* The choose keyboard button. */
	Button chooseKeyboardButton;
	
	/* The enable keyboard button. */
	Button enableKeyboardButton;
	
	/* The help button. */
	Button helpButton;

	/* The shared preferences. */
	SharedPreferences prefs;

	/* The keyboard. */
	public S_Keyboard keyboard;

	/* The popup layout. */
	RelativeLayout popupLayout;

	/**
	 * Cancle.
	 *
	 * @param v the v
	 */
	public void Cancle(View v) {
		// Both popup buttons only hide the popup; neither saves anything.
		popupLayout.setVisibility(View.GONE);
	}

	/**
	 * Ok.
	 *
	 * @param v the v
	 */
	public void OK(View v) {
		popupLayout.setVisibility(View.GONE);
	}

	/* Opens the exit screen */
	@Override
	public void onBackPressed() {
		// Back never finishes this screen. It opens the exit screen on top instead.
		Intent in = new Intent(MainActivity.this.getApplicationContext(), ExitActivity.class);

		startActivity(in);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// ------Banner Ad
		AdView mAdView = (AdView) findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The default preference store, the same one MyKeyboardView reads.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		keyboard = new S_Keyboard();
		// Building this view also sets the static MyKeyboardView.prefs.
		keyboardView = new MyKeyboardView(getApplicationContext(), null);
		frontImage = (ImageView) findViewById(R.id.img_front);
		backImage = (ImageView) findViewById(R.id.img_back);
		popupLayout = (RelativeLayout) findViewById(R.id.popup);

		// The "path" codes are: 6 means none chosen and shows the default, 0 means a custom image
		// stored under "new", and 1 to 5 are built-in backgrounds. Any other value leaves
		// backImage unchanged.
		keyboardBackgroundType = prefs.getInt("path", 6);
		if (keyboardBackgroundType != 6) {
			if (keyboardBackgroundType == 0) {
				keyboardPath = prefs.getString("new", "");

				// An empty stored path skips decoding, so the view keeps its layout image.
				if (!keyboardPath.equals("")) {

					Bitmap bitmap = BitmapFactory.decodeFile(keyboardPath);
					backImage.setImageBitmap(bitmap);
				}
			}

			if (keyboardBackgroundType == 1) {
				backImage.setBackgroundResource(R.drawable.keybg1);
			} else if (keyboardBackgroundType == 2) {

				backImage.setBackgroundResource(R.drawable.keybg2);

			} else if (keyboardBackgroundType == 3) {

				backImage.setBackgroundResource(R.drawable.keybg3);

			} else if (keyboardBackgroundType == 4) {
				backImage.setBackgroundResource(R.drawable.keybg4);

			} else if (keyboardBackgroundType == 5) {
				backImage.setBackgroundResource(R.drawable.keybg5);
			}

		} else {
			backImage.setBackgroundResource(R.drawable.keybg_back);

		}
		
		// Select image button
		selectImageButton = (Button) findViewById(R.id.btn_Selectimage);
		selectImageButton.setOnClickListener(new OpenLayoutSelectListener(this));

		// Choose keyboard button
		chooseKeyboardButton = (Button) findViewById(R.id.btn_chooseKeyboard);
		chooseKeyboardButton.setOnClickListener(new InputMethodPickerListener(this));

		// Enable keyboard button
		enableKeyboardButton = (Button) findViewById(R.id.btn_enableKeyboard);
		enableKeyboardButton.setOnClickListener(new InputSettingsListener(this));

		// Help button
		helpButton = (Button) findViewById(R.id.btn_Help);
		helpButton.setOnClickListener(new HelpListener(this));

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
