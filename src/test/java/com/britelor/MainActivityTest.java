/*
 * Starts MainActivity against the sample promo server, waits for its loads, and checks the promo
 * list size and that Back finishes.
 */
package com.britelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.britelor.b.PromoAppsTest;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startLoadsPromoAppsAndBackFinishes() throws Exception {
		ServerSocket server = PromoAppsTest.startServer(new File("stubs/promo/sample"));
		// Clears the shared list, so a list left by an earlier test cannot pass the size check.
		com.britelor.b.a.b = null;
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		PromoAppsTest.runAndWait(new Runnable() {
			@Override
			public void run() {
				controller.setup();
			}
		});
		server.close();
		assertEquals(3, com.britelor.b.a.b.size());
		// On a first start the interstitial has no ad, so Back calls finish at once.
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}
}
