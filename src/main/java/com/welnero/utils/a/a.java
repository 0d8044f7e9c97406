/*
 * Wraps one Dialog built from the top_utils_materialdialog layout: callers set the texts and
 * buttons, then a() shows it and b() dismisses it. The overloads split by argument: a(String) sets
 * the title, a(int) the message from a string resource, a(int, listener) the btn_p button and
 * b(int, listener) the btn_n one.
 */
package com.welnero.utils.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welnero.utils.R;

/**
 * A dialog with a title, a message and two buttons.
 */
public class a {
	private Dialog dialog;

	public a(Activity activity) {
		dialog = new Dialog(activity);
		// The no-title feature has to be requested before setContentView, since Android throws if
		// it comes after.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.top_utils_materialdialog);
	}

	public void a(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}

	public void a(String title) {
		((TextView) dialog.findViewById(R.id.title)).setText(title);
	}

	public void a(int message) {
		((TextView) dialog.findViewById(R.id.message)).setText(message);
	}

	public void a(int text, View.OnClickListener listener) {
		button(R.id.btn_p, text, listener);
	}

	public void b(int text, View.OnClickListener listener) {
		button(R.id.btn_n, text, listener);
	}

	public void a() {
		dialog.show();
	}

	public void b() {
		dialog.dismiss();
	}

	private void button(int id, int text, View.OnClickListener listener) {
		TextView button = dialog.findViewById(id);
		button.setText(text);
		button.setOnClickListener(listener);
	}
}
