package com.welnero.buy;

import android.content.Context;

public class TopBuy extends b {
	/**
	 * Buy by priority
	 * {@code com.upsoftssw.loc};
	 * {@code com.upsoftssw.ukc};
	 * {@code com.masweies.emusunlockkey};
	 * {@code com.masweies.appsunlockey}.
	 * 
	 * @param context Context
	 */
	public static void buy(Context context) {
		// Order is important
		buyLoc(context);
		// Each later package is tried only while isBought() still returns false after the call
		// before it, so the first success ends the chain.
		if (isBought())
			return;

		buyUkc(context);
		if (isBought())
			return;

		buyEmus(context);
		if (isBought())
			return;

		buyApps(context);
	}

	public static boolean isBought() {
		return a;
	}

	public static void buyUkc(Context context) {
		// Priority #1
		a(context, "com.upsoftssw.ukc");
	}

	public static void buyLoc(Context context) {
		// Priority #0
		a(context, "com.upsoftssw.loc");
	}

	public static void buyEmus(Context context) {
		// Priority #2
		a(context, "com.masweies.emusunlockkey");
	}

	public static void buyApps(Context context) {
		// Priority #3
		a(context, "com.masweies.appsunlockey");
	}
}
