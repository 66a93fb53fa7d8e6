/*
 * Each constructor forwards its context and text, a String or an int, unchanged to the matching
 * constructor of com.seltalio.dpt.ui.view.ToastView.
 */
package com.braneza.BeeFramework.view;

import android.content.Context;

/**
 * The one-at-a-time toast: the program's com.seltalio.dpt.ui.view.ToastView.
 */
public class ToastView extends com.seltalio.dpt.ui.view.ToastView {

	public ToastView(Context context, String text) {
		super(context, text);
	}

	public ToastView(Context context, int text) {
		super(context, text);
	}
}
