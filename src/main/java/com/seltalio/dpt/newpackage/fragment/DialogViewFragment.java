/*
 * Hosts a Dialog built by an OnCallDialog callback inside a DialogFragment, so the fragment
 * manager shows and dismisses it. newInstance sets cancelability and stores the build and cancel
 * callbacks in plain fields, which are not restored when the system recreates the fragment through
 * the empty constructor; onCreateDialog then falls back to DialogFragment's default dialog.
 * onCancel passes a cancel on to the optional listener.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class DialogViewFragment extends
        DialogFragment {

    private OnCallDialog mOnCallDialog;
    private OnDialogCancelListener mCancelListener;

    public DialogViewFragment() {
    }

    public static DialogViewFragment newInstance(OnCallDialog callDialog
            , boolean cancelable) {

        return newInstance(callDialog, cancelable, null);
    }

    public static DialogViewFragment newInstance(OnCallDialog callDialog, boolean cancelable
        , OnDialogCancelListener cancelListener) {

        DialogViewFragment dialogFragment = new DialogViewFragment();
        dialogFragment.setCancelable(cancelable);
        dialogFragment.mCancelListener = cancelListener;
        dialogFragment.mOnCallDialog = callDialog;

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        if (mOnCallDialog == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            // The callback receives the host activity as its Context.
            return mOnCallDialog.getDialog(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only on API 19 and below, and only for progress or date picker dialogs, is the window
        // background made transparent.
        if (dialog != null && Build.VERSION.SDK_INT <= 19 && (dialog instanceof ProgressDialog
                || dialog instanceof DatePickerDialog)) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs for a back press or an outside touch when cancelable, not for dismiss(), so the
        // listener is not told about plain dismissals.
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    public interface OnCallDialog {

        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {

        void onCancel();
    }
}
