// Stand-in for LicensePlateView (com.pxy), written for this app: only the members it calls.
package com.pxy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row of boxes for a licence plate, one character each: seven, or eight once
 * {@link #showLastView()} adds the box of new-energy plates. Characters are typed on its own
 * keyboard, placed at the bottom of the keyboard container: provinces for the first box, letters
 * and digits for the rest. Tapping a box moves the input there.
 */
public class LicensePlateView extends LinearLayout {

    public interface InputListener {
        /** Called after each key once at least seven characters are in. */
        void inputComplete(String content);

        void deleteContent();
    }

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS_DIGITS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final int COMPLETE_LENGTH = 7;
    private static final int KEYS_PER_ROW = 10;

    private final TextView[] cells = new TextView[COMPLETE_LENGTH + 1];
    private final float density;
    private int visibleCells = COMPLETE_LENGTH;
    private int current;
    private InputListener inputListener;
    private RelativeLayout keyboardContainer;
    private LinearLayout keyboard;

    public LicensePlateView(Context context) {
        this(context, null);
    }

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setMinHeight((int) (44 * density));
            cell.setOnClickListener(v -> {
                current = Math.min(index, getEditContent().length());
                current = Math.min(current, visibleCells - 1);
                updateCells();
                showKeyboard();
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            addView(cell, params);
            cells[i] = cell;
        }
        cells[COMPLETE_LENGTH].setVisibility(GONE);
        updateCells();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** The keyboard goes at the bottom of this layout, and shows at once. */
    public void setKeyboardContainerLayout(RelativeLayout container) {
        if (keyboard != null && keyboard.getParent() != null) {
            ((RelativeLayout) keyboard.getParent()).removeView(keyboard);
        }
        keyboardContainer = container;
        showKeyboard();
    }

    /** Shows the eighth box, for new-energy plates. */
    public void showLastView() {
        cells[COMPLETE_LENGTH].setVisibility(VISIBLE);
        visibleCells = COMPLETE_LENGTH + 1;
    }

    /** The characters typed so far. */
    public String getEditContent() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < visibleCells; i++) {
            content.append(cells[i].getText());
        }
        return content.toString();
    }

    private void type(String key) {
        cells[current].setText(key);
        if (current < visibleCells - 1) {
            current++;
        }
        updateCells();
        showKeyboard();
        String content = getEditContent();
        if (inputListener != null && content.length() >= COMPLETE_LENGTH) {
            inputListener.inputComplete(content);
        }
    }

    private void delete() {
        if (cells[current].getText().length() == 0 && current > 0) {
            current--;
        }
        cells[current].setText("");
        updateCells();
        showKeyboard();
        if (inputListener != null) {
            inputListener.deleteContent();
        }
    }

    private void updateCells() {
        for (int i = 0; i < cells.length; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            border.setStroke((int) Math.max(1, density), i == current ? Color.parseColor("#1E88E5") : Color.LTGRAY);
            cells[i].setBackground(border);
        }
    }

    /** Builds the keys for the current box and puts the keyboard in its container. */
    private void showKeyboard() {
        if (keyboardContainer == null) {
            return;
        }
        if (keyboard == null) {
            keyboard = new LinearLayout(getContext());
            keyboard.setOrientation(VERTICAL);
            keyboard.setBackgroundColor(Color.parseColor("#D2D5DB"));
        }
        keyboard.removeAllViews();
        String keys = current == 0 ? PROVINCES : LETTERS_DIGITS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = addRow();
            }
            final String key = String.valueOf(keys.charAt(i));
            addKey(row, key, 1).setOnClickListener(v -> type(key));
        }
        LinearLayout last = addRow();
        addKey(last, "删除", 2).setOnClickListener(v -> delete());
        addKey(last, "完成", 2).setOnClickListener(v -> keyboardContainer.removeView(keyboard));
        if (keyboard.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            keyboardContainer.addView(keyboard, params);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setWeightSum(KEYS_PER_ROW);
        keyboard.addView(row);
        return row;
    }

    private TextView addKey(LinearLayout row, String text, int width) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(16);
        key.setBackgroundColor(Color.WHITE);
        key.setMinHeight((int) (40 * density));
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, width);
        int margin = (int) (2 * density);
        params.setMargins(margin, margin, margin, margin);
        row.addView(key, params);
        return key;
    }
}
