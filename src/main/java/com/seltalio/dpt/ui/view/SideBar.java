/*
 * Splits the padded height into 27 equal cells, draws one label centred in each and maps a touch's
 * y back to a cell index. The touch handler stores the selected index in choose, and onDraw
 * highlights the label at that index. Each new index goes once to the listener and to the letter
 * view, and lifting or cancelling the touch clears the selection.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A–Z index strip beside a letter-sorted list, with "#" last for names that start with no letter.
 * Touching or sliding over it reports each new letter to the listener; the optional TextView set
 * with setTextView shows the touched letter large while the finger is down.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView letterDialog;
    /**
     * -1 means no letter is selected, so onDraw highlights nothing.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the 12 follow the user's font-size setting as well as the screen
        // density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The view that shows the touched letter; it is hidden again when the finger lifts. */
    public void setTextView(TextView textView) {
        this.letterDialog = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view with no room inside its padding draws nothing, so the cell height below is never
        // zero.
        if (height <= 0) {
            return;
        }
        // Example: 540 px inside the padding gives 540 / 27 = 20 px per letter.
        float cell = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1876FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph's middle sits on the cell centre; with a 20 px cell, no
            // padding, ascent -14 and descent 4, letter 0 gets y = 10 + 5 = 15.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: height 540, no padding, y 115 gives 115 / 540 × 27 = 5.75, which truncates to
        // 5, "F"; a y up to one cell above the strip also truncates to 0, "A", while anything
        // further out falls outside 0..26 and is ignored.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (letterDialog != null) {
                    letterDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Sliding inside the same cell keeps the same index, so each letter is reported
                // only once per entry.
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (letterDialog != null) {
                        letterDialog.setText(LETTERS[index]);
                        letterDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for the down event keeps the moves and the final up of the gesture coming
        // here.
        return true;
    }
}
