/*
 * Latches a shared flag once a given package is found installed; nothing here clears it.
 */
package com.welnero.buy;

import android.content.Context;
import android.content.pm.PackageManager;

public class b {
	// True once an unlock-key app is found installed
	protected static boolean a = false;

	protected static void a(Context context, String packageName) {
		try {
			// Throws for a missing package, so the next line runs only for an installed one.
			context.getPackageManager().getPackageInfo(packageName, 0);
			a = true;
		} catch (PackageManager.NameNotFoundException e) {
			// that key is not installed
		}
	}
}
