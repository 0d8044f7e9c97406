/*
 * Adds the emulator's device ID to a request builder; the caller builds the request afterwards.
 */
package com.welnero.ads;

import com.google.android.gms.ads.AdRequest;

public class a {
	// Ads on the emulator are test ads
	public static void a(AdRequest.Builder builder) {
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
	}
}
