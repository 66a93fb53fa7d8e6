/*
 * Wraps the system input method service fetched from an activity. Each getInstances call builds a
 * new wrapper. hideSoftInput closes the keyboard of the window that holds the given field.
 */
package com.seltalio.dpt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard of a field.
 */
public class InputManager {

    private final InputMethodManager imm;

    private InputManager(Activity activity) {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputManager getInstances(Activity activity) {
        return new InputManager(activity);
    }

    public void hideSoftInput(EditText editText) {
        // Does nothing when the service or the field is null.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
