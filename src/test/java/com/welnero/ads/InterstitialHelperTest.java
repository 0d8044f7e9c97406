/*
 * Tests InterstitialHelper with an InterstitialAd that loads at once and closes as soon as it is
 * shown. Every path therefore runs at once except the timed dialogs, which idle moves along on the
 * main looper's clock.
 */
package com.welnero.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
	private Activity activity;
	/**
	 * Counts callbacks; each check compares it with the number of show calls so far.
	 */
	private int done;
	private final Callback callback = new Callback() {
		@Override
		public void onDone() {
			done++;
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String shownText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString() : null;
	}

	@Test
	public void adComesEverySecondRunAndIsShownBeforeTheExitingDialog() {
		// Arguments as used here: bought flag, an ad every 2nd run, unit ID, spinner image and
		// loading dialog. A new helper per run still continues the run count.
		new InterstitialHelper(activity, false, 2, "unit", true, false).show(callback, true);
		assertEquals("run 1 has no ad: called back at once", 1, done);

		// Run 2 shows the ad, which closes at once; the callback then waits behind a one-second
		// exiting dialog.
		new InterstitialHelper(activity, false, 2, "unit", true, false).show(callback, true);
		assertEquals("run 2 shows the ad, then the exiting dialog", 1, done);
		assertEquals("Exiting…", shownText());
		idle(1);
		assertEquals(2, done);
		assertEquals(null, shownText());

		new InterstitialHelper(activity, false, 2, "unit", true, false).show(callback, true);
		assertEquals("count restarted: run 3 has no ad", 3, done);
	}

	@Test
	public void callsBackAtOnceWhenDisabledOrCheckFailsOrNotDefault() {
		new InterstitialHelper(activity, true, 1, "unit", true, false).show(callback, true);
		assertEquals(1, done);
		// These helpers show an ad every run, yet each of the three calls ends with the callback
		// before the next line, adding one to done.
		new InterstitialHelper(activity, false, 1, "unit", true, false).show(callback, false, true);
		assertEquals(2, done);
		new InterstitialHelper(activity, false, 1, "unit", true, false).show(callback, false);
		assertEquals("a loaded ad closes, then calls back", 3, done);
	}

	@Test
	public void loadingDialogShowsForTwoSeconds() {
		// The loading dialog shows from the constructor with the spinner visible, and closes after
		// two seconds.
		new InterstitialHelper(activity, false, 2, "unit", true, true);
		assertEquals("Loading…", shownText());
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.img).getVisibility());
		idle(2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A new helper shows it again; with the fifth argument false, the image is hidden.
		new InterstitialHelper(activity, false, 2, "other", false, true);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.img).getVisibility());
	}
}
