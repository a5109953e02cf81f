// Plain stand-in for the ads service's ad loader: no ad is served, so every load fails.
package com.jalnevio.my.photo.keyboard;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdLoader {

	private AdListener listener;

	AdLoader(Context context) {
	}

	void setListener(AdListener adListener) {
		listener = adListener;
	}

	void load() {
		if (listener != null) {
			listener.onAdFailedToLoad(InterstitialAd.ERROR_CODE_NO_FILL);
		}
	}
}
