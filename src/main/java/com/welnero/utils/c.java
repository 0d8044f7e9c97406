/*
 * Builds, without showing it, a progress dialog in the TopUtilsProgressCircle style; the caller
 * shows and dismisses it.
 */
package com.welnero.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class c {
	/**
	 * A progress dialog showing the message, with a spinning image when showSpinner is true.
	 */
	public static Dialog a(Context context, String message, boolean showSpinner) {
		// Inflated with no parent, because setContentView below attaches it to the dialog.
		View view = LayoutInflater.from(context).inflate(R.layout.top_utils_progress_dialog, null);
		ImageView img = view.findViewById(R.id.img);
		// With false the image is GONE, so it takes no room and only the text shows.
		if (showSpinner)
			img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_utils_progress_circle_animation));
		else
			img.setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.tipTextView)).setText(message);
		Dialog dialog = new Dialog(context, R.style.TopUtilsProgressCircle);
		dialog.setContentView(view);
		return dialog;
	}
}
