/*
 * Tests UtilsHelper. Each link helper starts one ACTION_VIEW intent: store pages go to the Google
 * Play app's package and plain links name none. isFirstInPage answers true once per page key, and
 * the version name and color come from the package and resources.
 */
package com.welnero.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsHelperTest {
	/**
	 * A null pkg means the intent names no app, so any app that handles the link may open it.
	 */
	private static void assertView(Intent intent, String url, String pkg) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertEquals(pkg, intent.getPackage());
	}

	@Test
	public void storeAndLinksStartViewIntents() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		String play = "https://play.google.com/store/apps/details?id=";
		UtilsHelper.openStoreUrl(activity, "https://store.example/app");
		assertView(shadowOf(activity).getNextStartedActivity(), "https://store.example/app", null);
		UtilsHelper.openGooglePlay(activity, "com.example.game");
		assertView(shadowOf(activity).getNextStartedActivity(), play + "com.example.game", "com.android.vending");
		UtilsHelper.rateApp(activity);
		// rateApp opens the Google Play page of this app's own package.
		assertView(shadowOf(activity).getNextStartedActivity(), play + "com.britelor", "com.android.vending");
		UtilsHelper.openUrl(activity, "https://example.com/help");
		assertView(shadowOf(activity).getNextStartedActivity(), "https://example.com/help", null);
		// Exactly four starts: nothing else was queued.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void firstVisitIsTrueOncePerPage() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(UtilsHelper.isFirstInPage(context, "home"));
		assertFalse(UtilsHelper.isFirstInPage(context, "home"));
		// Keys are counted apart, so a new page is still first.
		assertTrue(UtilsHelper.isFirstInPage(context, "settings"));
	}

	@Test
	public void appInfoComesFromPackageAndResources() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("1.0", UtilsHelper.getVersionName(context));
		// getColor gives the ARGB int with alpha included.
		assertEquals(0xffcc0000, UtilsHelper.getColor(context, android.R.color.holo_red_dark));
	}
}
