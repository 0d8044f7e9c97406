package com.welnero.rate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.welnero.utils.UtilsHelper;

public class RateHelper {
	public interface OnRateListener {
		public void onResult(boolean rate);
	}

	/**
	 * Show Rate Dialog except if user rated app.
	 *
	 * @param activity
	 *            The activity showing the dialog.
	 * @param appName
	 *            The app name to show at dialog title.
	 * @param times
	 *            The dialog shows at every times-th call, then the count
	 *            starts again.
	 */
	public static void showRateDialogByDay(Activity activity, String appName,
			int times) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// Once Rate has been pressed here, "isNeedToShowRate" is true and both counting and
		// showing stop for good.
		if (!pref.getBoolean("isNeedToShowRate", false)) {
			// One counter is kept per times value, starting at 1. With times 3, the first two
			// calls store 2 and 3, and the third shows the dialog and resets to 1.
			int count = pref.getInt("showRateDilogByDay" + times, 1);
			if (count == times) {
				showRateDialog(activity, appName, true, null);
				count = 1;
			} else
				count++;

			// commit() writes synchronously, so the count is stored before this method returns.
			pref.edit().putInt("showRateDilogByDay" + times, count).commit();
		}
	}

	private static void showRateDialog(final Activity activity,
			String appName, final boolean openStore, final OnRateListener listener) {
		final com.welnero.utils.a.a dialog = new com.welnero.utils.a.a(
				activity);
		dialog.a(false);
		dialog.a(activity.getString(R.string.dialog_title, appName));
		dialog.a(R.string.rate_message);
		dialog.a(R.string.rate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.b();
				if (openStore)
					setNeedToShowRate(activity, true);

				UtilsHelper.rateApp(activity);

				if (listener != null)
					listener.onResult(true);

			}
		});
		dialog.b(R.string.later, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.b();
				if (listener != null)
					listener.onResult(true);
			}
		});
		dialog.a();
	}

	private static void setNeedToShowRate(Activity activity, boolean b) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("isNeedToShowRate", b).commit();
	}
}
