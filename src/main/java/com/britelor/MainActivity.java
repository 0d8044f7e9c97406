/*
 * Runs the app's one screen: on create it checks for an unlock key, builds the interstitial from
 * that result, lets RateHelper decide on a rate dialog, and loads the promo list, then its icons
 * once onLoaded fires. Back goes through the interstitial and finishes only in its callback.
 */
package com.britelor;

import android.app.Activity;
import android.os.Bundle;

import com.britelor.b.PromoApps;
import com.welnero.ads.Callback;
import com.welnero.ads.InterstitialHelper;
import com.welnero.buy.TopBuy;
import com.welnero.rate.RateHelper;

public class MainActivity extends Activity {
	private InterstitialHelper interstitialHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before isBought below, which only reads the flag this check sets.
		TopBuy.buy(this);
		interstitialHelper = new InterstitialHelper(this, TopBuy.isBought(), 2, "ca-app-interstitial", true, true);
		RateHelper.showRateDialogByDay(this, getString(R.string.app_name), 3);
		PromoApps.loadPromoApps(this, new PromoApps.Callback() {

			@Override
			public void onLoaded() {
				PromoApps.loadIcons(MainActivity.this);
			}
		});
	}

	@Override
	public void onBackPressed() {
		interstitialHelper.show(new Callback() {

			@Override
			public void onDone() {
				finish();
			}
		}, true);
	}
}
