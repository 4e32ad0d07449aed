/*
 * Keeps at most one toast from this helper on screen: each show cancels the previous toast, then
 * makes and shows a new one with the application context, and cancelToast drops the held
 * reference.
 */
package org.selreza.com.cn.utils.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new one replaces the one still showing.
 */
public class Toastor {

	private Context context;
	private Toast toast;

	public Toastor(Context context) {
		// Keeping the application context means the helper holds no reference to the context it
		// was given.
		this.context = context.getApplicationContext();
	}

	public void showToast(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	public void showLongToast(String text) {
		show(text, Toast.LENGTH_LONG);
	}

	public void showLongToast(int resId) {
		show(context.getString(resId), Toast.LENGTH_LONG);
	}

	public void cancelToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	private void show(CharSequence text, int duration) {
		cancelToast();
		toast = Toast.makeText(context, text, duration);
		toast.show();
	}
}
