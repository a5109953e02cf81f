// Plain stand-in for the ads service's interstitial: no ad is served, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	/** The error code the ads service gives when it has no ad to serve. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Reports a no-fill failure at once on the caller's thread, unlike the ads service, which
	 * requests an ad and calls back later.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	/**
	 * Does nothing, whereas the ads service shows a loaded ad full screen.
	 */
	public void show() {
	}
}
