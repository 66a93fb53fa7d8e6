/*
 * Shows the mark by recomputing the right compound drawable after each text change and each focus
 * change. A finger released inside the mark's area clears the text.
 */
package com.braneza.ecmobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input box with a delete mark at its right end while it holds text and has the focus; a tap
 * on the mark empties the box.
 */
public class ct_EditTextWithDel extends EditText {
	private Drawable imgDel;

	public ct_EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public ct_EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		imgDel = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The bounds are half the intrinsic size; setCompoundDrawables draws at these bounds,
		// unlike the WithIntrinsicBounds form.
		imgDel.setBounds(0, 0, imgDel.getIntrinsicWidth() / 2, imgDel.getIntrinsicHeight() / 2);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setDrawable();
			}
		});
		setDrawable();
	}

	private void setDrawable() {
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom drawables are kept, so any set in the layout survive; only the
		// right slot toggles.
		setCompoundDrawables(drawables[0], drawables[1],
				length() > 0 && isFocused() ? imgDel : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		// super runs first, so isFocused() already reports the new state when setDrawable reads
		// it.
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setDrawable();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: with width 600, right padding 20 and a mark 36 wide, a release at x above 544
		// clears. The identity check means a right drawable from the layout never clears the box.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == imgDel
				&& event.getX() > getWidth() - getPaddingRight() - imgDel.getBounds().width()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
