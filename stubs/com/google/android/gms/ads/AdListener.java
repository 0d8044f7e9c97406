// Stand-in for Google Mobile Ads' AdListener (ad services are not rebuilt, and no registry here
// serves the SDK): the callbacks that InterstitialHelper overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
