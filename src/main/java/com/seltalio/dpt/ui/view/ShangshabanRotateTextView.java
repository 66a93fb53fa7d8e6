/*
 * Draws the text rotated 30 degrees clockwise about the view's centre by turning the canvas before
 * the normal text drawing; layout size and touch area are unchanged.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShangshabanRotateTextView extends AppCompatTextView {
    public ShangshabanRotateTextView(Context context) {
        super(context);
    }

    public ShangshabanRotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(30, getMeasuredWidth() / 2, getMeasuredHeight() / 2);

        super.onDraw(canvas);
    }
}
