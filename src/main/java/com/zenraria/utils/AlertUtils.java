/*
 * Static helpers for alert dialogs, snackbars, toasts, a progress dialog and the soft keyboard.
 * Message text is parsed as HTML, so markup renders. A dialog button is added only when its label
 * is non-empty, and a click reports true for positive or false for negative. Several helpers
 * swallow exceptions, so a UI failure does not propagate to the caller.
 */
package com.zenraria.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.R;

public class AlertUtils {

	/**
	 * Only button clicks reach the listener. Dismissing with back or an outside touch, which the
	 * default cancelable dialog allows, reports nothing.
	 */
	public static void simpleAlert(Context context, String title, String message, String txt_positive, String txt_negative, final OnAlertButtonClickListener listener) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(Html.fromHtml(message));
		if (!TextUtils.isEmpty(txt_positive)) {
			builder.setPositiveButton(txt_positive, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onAlertButtonClick(true);
					}
				}
			});
		}
		if (!TextUtils.isEmpty(txt_negative)) {
			builder.setNegativeButton(txt_negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onAlertButtonClick(false);
					}
				}
			});
		}

		AlertDialog alertDialog = builder.create();
		try {
			// Below API 16 the window fullscreen flag is set; otherwise the decor view hides the
			// status bar. Any failure here is ignored, and the dialog is still shown.
			if (Build.VERSION.SDK_INT < 16) {
				alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				alertDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
		}

		alertDialog.show();
	}



	/**
	 * Cancelability is set by the caller. With false and a single button, that button is the only
	 * way to close the dialog, as the GPS alert relies on.
	 */
	public static void simpleAlert(Context context, boolean isCancelable, String title, String message, String txt_positive, String txt_negative, final OnAlertButtonClickListener listener) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setCancelable(isCancelable);
		builder.setMessage(Html.fromHtml(message));
		if (!TextUtils.isEmpty(txt_positive)) {
			builder.setPositiveButton(txt_positive, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onAlertButtonClick(true);
					}
				}
			});
		}
		if (!TextUtils.isEmpty(txt_negative)) {
			builder.setNegativeButton(txt_negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onAlertButtonClick(false);
					}
				}
			});
		}

		// A RuntimeException from show(), such as a window token error, is swallowed, so nothing
		// appears and nothing is reported.
		try {
			builder.show();
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Has no buttons and no listener, so the user closes it with back or an outside touch.
	 * Exceptions from show() are not caught here.
	 */
	public static void simpleAlert(Context context, String title, String message) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(Html.fromHtml(message));
		builder.show();
	}



	public static void showSnack(Context context, View v, String message) {
		// Empty or null messages return without showing anything.
		if (TextUtils.isEmpty(message)) {
			return;
		}
		Snackbar snackbar = Snackbar.make(v, Html.fromHtml(message), Snackbar.LENGTH_LONG);
		View sbView = snackbar.getView();
		// The text is restyled to black, bold and centred so it stays readable on the white
		// background set below.
		TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.BLACK);
		try {
			// The cast assumes the text view's parent is a FrameLayout. If it is not, the
			// exception is ignored and only the text gravity is centred.
			FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) textView.getLayoutParams();
			layoutParams.gravity = Gravity.CENTER;
		} catch (Exception e) {
		}
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setGravity(Gravity.CENTER);
		textView.setGravity(Gravity.CENTER);
		sbView.setBackgroundColor(ContextCompat.getColor(context, com.zenraria.helpline.R.color.white));
		snackbar.show();

	}

	public static void showToast(Context context, String message) {
		try {
			// Any exception from creating or showing the toast is ignored.
			Toast.makeText(context, Html.fromHtml(message), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	/**
	 * Shown immediately and returned so the caller can dismiss it later. Outside touches do not
	 * cancel it, but back still can.
	 */
	public static ProgressDialog showProgressDialog(Context context, String message) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(message);
		progressDialog.show();
		return progressDialog;
	}

	public static void hideInputMethod(Context context, View view) {
		try {
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null) {
				// Flag 0 hides the keyboard however it was opened. The view supplies the window
				// token, so it must be attached.
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	public static void showInputMethod(Context context, View view) {
		try {
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null) {
				// SHOW_IMPLICIT marks the request as implicit rather than explicitly asked for by
				// the user.
				inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

			}
		} catch (Exception e) {
		}
	}


	/**
	 * Receives true for the positive button and false for the negative one.
	 */
	public interface OnAlertButtonClickListener {
		void onAlertButtonClick(boolean isPositiveButton);
	}
}
