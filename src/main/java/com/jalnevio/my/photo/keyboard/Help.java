package com.jalnevio.my.photo.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** This Class Is uses For Opening The Help Screen Of The My Photo Keyboard app. **/
public class Help extends Activity {

	/* Opens the main screen */
	public void yes(View v) {
		Intent mIntent = new Intent(Help.this.getApplicationContext(), MainActivity.class);
		startActivity(mIntent);
	}

	/* Opens the help screen again */
	public void no(View v) {
		// Each press starts a new Help instance on top of the current one instead of returning to
		// it.
		Intent mIntent = new Intent(Help.this.getApplicationContext(), Help.class);
		startActivity(mIntent);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		
		// Loading Ads In the AdViwe.
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Creating And Assigning the ViewFlipper
		ViewFlipper vf1 = (ViewFlipper) findViewById(R.id.flipper1);
		// The flipper cycles its child views automatically from now on.
		vf1.startFlipping();
	}

}
