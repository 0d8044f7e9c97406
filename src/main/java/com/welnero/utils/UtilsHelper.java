/*
 * Helpers for an Android app: resolving a color resource across API levels, reading the installed
 * version name, fetching a URL body as text, keeping a once-per-page flag in default shared
 * preferences, and opening links. rateApp and openGooglePlay build Play Store URLs and hand them
 * to openStoreUrl, which prefers the Play Store app for such URLs and otherwise uses any viewer.
 * Failures are swallowed throughout, giving empty strings or no action.
 */
package com.welnero.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UtilsHelper extends b {
	@SuppressLint("NewApi")
	public static int getColor(Context context, int color) {
		// Context.getColor exists only from API 23 (M), so older versions use the Resources lookup
		// instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			return context.getResources().getColor(color);
		else
			return context.getColor(color);
	}

	public static String getVersionName(Context context) {
		// Stays "" if the package lookup or reading versionName throws.
		String versionName = "";
		try {
			String packageName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(packageName, 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	public static String fetchUrl(String strUrl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			// Lines are joined without separators, so a body of "a\nb" comes back as "ab".
			StringBuffer sb = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null)
				sb.append(line);
			reader.close();
			return sb.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		// Reached only after a caught exception, so an error and an empty body both give "".
		return "";
	}

	public static void rateApp(Activity activity) {
		try {
			openStoreUrl(
					activity,
					"https://play.google.com/store/apps/details?id="
							+ activity.getApplicationContext()
									.getPackageName());
		} catch (Exception e) {
		}
	}

	public static void openUrl(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		try {
			activity.startActivity(intent);
		} catch (Exception e) {

		}

	}

	public static boolean isFirstInPage(Context context, String pageName) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing key reads as true, and the first call for each pageName stores false, so only
		// that first call returns true.
		boolean isFirstInPage = pref.getBoolean("isFirstInThisPage" + pageName,
				true);
		if (isFirstInPage)
			pref.edit().putBoolean("isFirstInThisPage" + pageName, false)
					.commit();
		return isFirstInPage;
	}

	public static void openStoreUrl(Activity activity, String storeUrl) {
		if (storeUrl.contains("play.google.com")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(storeUrl));
				// Restricts the intent to the Play Store app; if that app is absent, startActivity
				// throws and the catch retries with no package set.
				intent.setPackage("com.android.vending");
				activity.startActivity(intent);
			} catch (Exception e) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(storeUrl));
				try {
					activity.startActivity(intent);
				} catch (Exception e1) {
				}
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
			try {
				activity.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

	public static void openGooglePlay(Activity activity, String packageName) {
		openStoreUrl(activity, "https://play.google.com/store/apps/details?id="
				+ packageName);
	}
	
}
