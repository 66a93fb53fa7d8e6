// Stand-in for PickerView (com.bigkoo.pickerview), written for this app: only the members it calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A bottom dialog with one wheel per shown field (year, month, day, hour, minute, second), kept
 * inside the allowed range. Confirm passes the picked date to the listener; fields not shown keep
 * the starting date's values.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final LinearLayout container;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, boolean[] type, String[] labels) {
        this.start = start;
        this.end = end;
        // The wheels write straight into the caller's date Calendar, so that Calendar changes as
        // wheels turn or the date is pulled into range; PickerView only reads the date's fields to
        // set its wheels and builds a new Date on confirm.
        this.selected = date;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        bar.addView(new LinearLayout(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                setField(index, newValue - displayOffset(index));
                refresh();
            });
            pickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            wheels.addView(label);
        }
        container.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs; PickerView hands the date to the
            // listener first and closes afterwards.
            dialog.dismiss();
            listener.onTimeSelect(selected.getTime(), v);
        });
        refresh();
    }

    public void show() {
        dialog.show();
    }

    /** The panel holding the buttons and wheels. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** Months are shown from 1, the rest as stored. */
    private static int displayOffset(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }

    /** Sets one field; a new year or month keeps the day within that month. */
    private void setField(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    /** Pulls the date into range, then bounds each wheel by the range and the fields above it. */
    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            int low = atStart ? start.get(field) : selected.getActualMinimum(field);
            int high = atEnd ? end.get(field) : selected.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            if (picker != null) {
                int offset = displayOffset(i);
                picker.setMinValue(low + offset);
                picker.setMaxValue(high + offset);
                picker.setValue(value + offset);
                picker.setWrapSelectorWheel(false);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }
}
