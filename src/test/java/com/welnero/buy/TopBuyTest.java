/*
 * Checks that TopBuy.isBought becomes true only after buy runs while the unlock package is
 * installed; buyApps with another key does not count.
 */
package com.welnero.buy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopBuyTest {
	@After
	public void forgetPurchase() {
		// The bought flag is static and the code never clears it, so it is reset here for later
		// tests.
		b.a = false;
	}

	@Test
	public void boughtOnlyWithAnUnlockKeyInstalled() {
		Context context = RuntimeEnvironment.getApplication();
		TopBuy.buy(context);
		assertFalse(TopBuy.isBought());

		PackageInfo key = new PackageInfo();
		key.packageName = "com.masweies.emusunlockkey";
		shadowOf(context.getPackageManager()).installPackage(key);
		TopBuy.buyApps(context);
		assertFalse("another key does not count", TopBuy.isBought());
		TopBuy.buy(context);
		assertTrue(TopBuy.isBought());
	}
}
