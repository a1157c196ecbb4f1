package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a Google Mobile Ads interstitial: loading one always succeeds, and showing it
 * uses it up and logs that it was shown.
 */
public class InterstitialAd {
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			Log.i("InterstitialAd", "interstitial shown");
		}
	}
}
