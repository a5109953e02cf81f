package com.jalnevio.my.photo.keyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/** This Class Is providing services like choosing backgroud etc.. **/
public class KayboardLayoutSelectActivity extends Activity {

	/* The shared preferences. */
	SharedPreferences prefs;
	
	/* The interstitial ad. */
	InterstitialAd interstitialAd;

	/* Calling On Back Press Method */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.kayboradlay_selection);
		// The default store that MyKeyboardView reads, opened here because a restored process
		// starts this screen without the main screen.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		AdView mAdView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The interstitial starts loading as soon as the screen opens, and its events go to
		// SelectAdListener.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new SelectAdListener(this));
		AdRequest interstitialrequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialrequest);

		GridView gridview = (GridView) findViewById(R.id.grid_view);
		gridview.setAdapter(new KeyboardLayoutAdapter(this));

		// Grid taps are handled by LayoutSelectListener with this activity as the host.
		gridview.setOnItemClickListener(new LayoutSelectListener(this));

		AdLoader adLoader = new AdLoader(this);

		adLoader.setListener(new SelectAdListener(KayboardLayoutSelectActivity.this));

		adLoader.load();

	}
}
