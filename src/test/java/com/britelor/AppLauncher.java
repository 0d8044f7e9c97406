/*
 * Runs MainActivity through full starts in Robolectric against the local promo server. After each
 * start it prints the visible texts of new dialogs, the loaded promo names and the cache file
 * count, then presses Back and prints the dialogs that opened and whether the activity is
 * finishing. Runs share the cache dir, the static promo list and Robolectric's shown-dialog list,
 * so each print reads only the dialogs past a saved index.
 */
package com.britelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britelor.b.PromoAppsTest;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of the README's start command, not part of the test run: with the promo server
 * stand-in on stubs/promo/sample, starts MainActivity -Druns times in a row (3 when not given),
 * presses Back, and prints what a person sees on each run. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		ServerSocket server = PromoAppsTest.startServer(new File("stubs/promo/sample"));
		// Reads the runs system property; when it is unset or not a number, the count is 3.
		int runs = Integer.getInteger("runs", 3);
		for (int run = 1; run <= runs; run++) {
			System.out.println("Run " + run + ":");
			final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
			int shown = ShadowDialog.getShownDialogs().size();
			// runAndWait joins the threads that onCreate starts, so the list and icons are in
			// place before printing.
			PromoAppsTest.runAndWait(new Runnable() {
				@Override
				public void run() {
					controller.setup();
				}
			});
			shown = printDialogs(shown);
			StringBuilder apps = new StringBuilder();
			// Names are joined as " One, Two": a space goes before the first and a comma before
			// each later one.
			for (com.britelor.a.a app : com.britelor.b.a.b)
				apps.append(apps.length() == 0 ? " " : ", ").append(app.a);
			System.out.println("  promo apps:" + apps + "; icons cached: " + controller.get().getCacheDir().list().length);
			System.out.println("  Back pressed");
			controller.get().onBackPressed();
			printDialogs(shown);
			// Moves the main looper's clock three seconds so that a delayed callback after the
			// interstitial can run before isFinishing is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			System.out.println("  finished: " + controller.get().isFinishing());
			controller.pause().stop().destroy();
		}
		server.close();
	}

	private static int printDialogs(int from) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (Dialog dialog : dialogs.subList(from, dialogs.size())) {
			StringBuilder texts = new StringBuilder();
			collectTexts(dialog.getWindow().getDecorView(), texts);
			System.out.println("  dialog:" + texts);
		}
		return dialogs.size();
	}

	/**
	 * Depth-first, so texts come in layout order; buttons print too, being TextViews, and only
	 * each view's own visibility is checked, not its parents'.
	 */
	private static void collectTexts(View view, StringBuilder texts) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			texts.append(" [").append(((TextView) view).getText()).append("]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
