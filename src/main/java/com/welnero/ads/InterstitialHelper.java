/*
 * Wraps one interstitial ad: the constructor creates and requests it unless disabled, and show
 * either displays a loaded ad or calls the callback at once. A counter in the default preferences,
 * keyed by ad unit id plus frequency, throttles requests: loadAd requests only when the counter
 * equals frequency and otherwise increments it, and recordShown sets it back to 1 when an ad is
 * displayed. Dialogs from com.welnero.utils.c.a cover loading for two seconds and, in default
 * mode, exiting for one second before the callback.
 */
package com.welnero.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialHelper {
	private Context context;
	private InterstitialAd interstitialAd;
	/**
	 * When true, no ad object is created and show always calls the callback straight away.
	 */
	private boolean disabled = false;
	// show interstitial after the frequency number of runs
	private int frequency = 2;
	private String adUnitId = "ca-app";
	private boolean showSpinner = true;

	public InterstitialHelper(Context context, boolean disabled, int frequency,
			String adUnitId, boolean showSpinner, boolean showLoading) {
		init(context, disabled, frequency, adUnitId, showSpinner, showLoading);
	}

	private void init(Context context, boolean disabled, int frequency,
			String adUnitId, boolean showSpinner, boolean showLoading) {
		this.context = context;
		this.disabled = disabled;
		this.frequency = frequency;
		this.adUnitId = adUnitId;
		this.showSpinner = showSpinner;

		if (!disabled) {
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(this.adUnitId);
			loadAd();
			// The loading dialog is only shown when ads are enabled.
			if (showLoading && context != null && interstitialAd != null) {
				showLoadingDialog();
			}
		}
	}

	/**
	 * Also dismissed by onAdLoaded in the listener set by show, which can happen before the
	 * two-second timer runs.
	 */
	Dialog loadingDialog;

	private void showLoadingDialog() {
		loadingDialog = com.welnero.utils.c.a(context, context.getString(R.string.top_loading_app), showSpinner);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.show();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					loadingDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}, 2000);
	}

	/**
	 * The dialog cannot be cancelled, so the callback always fires after 1000 ms, before the
	 * dialog is dismissed.
	 */
	private void showExitingDialog(final Callback callback) {
		final Dialog dialog = com.welnero.utils.c.a(context, context.getString(R.string.top_exiting_app), showSpinner);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				callback.onDone();
				dialog.dismiss();
			}

		}, 1000);
	}

	private void recordShown() {
		SharedPreferences pref;
		if (context != null) {
			pref = PreferenceManager.getDefaultSharedPreferences(context);
			pref.edit()
					.putInt(adUnitId + frequency, 1)
					.commit();
		}
	}

	private void loadAd() {
		SharedPreferences pref;
		int count = 0;
		if (context != null && !disabled && interstitialAd != null) {
			pref = PreferenceManager.getDefaultSharedPreferences(context);
			// With frequency 2, the default 1 is stored as 2 with no request, and the next call
			// sees 2==2 and requests; a frequency below 1 never matches, since the counter starts
			// at 1 and only grows.
			count = pref.getInt(adUnitId + frequency, 1);
			if (count == frequency) {
				AdRequest.Builder builder = new AdRequest.Builder();
				a.a(builder);

				try {
					interstitialAd.loadAd(builder.build());
				} catch (Error e) {
					e.printStackTrace();

				}
			} else {
				count++;
			}
			pref.edit().putInt(adUnitId + frequency, count)
					.commit();
		}
	}

	public void show(Callback callback, boolean isDefault) {
		show(callback, true, isDefault);
	}

	public void show(final Callback callback, boolean needExtraConditionCheck, final boolean isDefault) {

		if (!disabled && needExtraConditionCheck && interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						// In non-default mode the callback runs as soon as the ad closes and the
						// next ad is loaded; in default mode the exiting dialog runs the callback
						// and no new load is started.
						if (!isDefault) {
							callback.onDone();
							// Load next interstitial.
							loadAd();
						} else {
							showExitingDialog(callback);
						}
					}

					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});
				// Sets the counter back to 1 before showing, so the next request waits for
				// frequency-1 more loadAd calls.
				recordShown();
				interstitialAd.show();
			} else {
				callback.onDone();
				// Only in non-default mode does a missed show advance the counter or request
				// again.
				if (!isDefault) {
					loadAd();
				}
			}
		} else {
			callback.onDone();
		}
	}
}
