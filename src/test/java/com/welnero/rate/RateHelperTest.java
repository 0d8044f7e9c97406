/*
 * Tests RateHelper.showRateDialogByDay with a threshold of 3. The third call shows the dialog;
 * Later closes it and the counting restarts, while Rate opens the app's store page and stops the
 * dialog for good.
 */
package com.welnero.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateHelperTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private Dialog thirdCall() {
		RateHelper.showRateDialogByDay(activity, "Demo", 3);
		RateHelper.showRateDialogByDay(activity, "Demo", 3);
		// Counted between the second and third calls, so the check proves that the third call
		// alone adds one dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		RateHelper.showRateDialogByDay(activity, "Demo", 3);
		assertEquals("shows on the 3rd call only", shown + 1, ShadowDialog.getShownDialogs().size());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void laterClosesAndCountingGoesOn() {
		Dialog dialog = thirdCall();
		assertEquals("Rate Demo", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.btn_n).performClick();
		assertFalse(dialog.isShowing());
		// Three more calls show it again, and Later started no activity.
		thirdCall();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateOpensStorePageAndStopsForGood() {
		Dialog dialog = thirdCall();
		dialog.findViewById(R.id.btn_p).performClick();
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.britelor", intent.getDataString());

		// Six more calls, two full rounds of three, still leave only the first dialog shown.
		for (int i = 0; i < 6; i++)
			RateHelper.showRateDialogByDay(activity, "Demo", 3);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
