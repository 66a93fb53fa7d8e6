/*
 * Shows a message in an AlertDialog with a single OK button, built in onCreateDialog. The message
 * travels in the fragment arguments, so it survives recreation of the fragment. The click listener
 * lives in a field and does not, so the OK button of a recreated dialog falls back to sListener.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class MessageDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private DialogInterface.OnClickListener mListener;
    /**
     * Shared default for the OK button that only dismisses the dialog.
     */
    private static DialogInterface.OnClickListener sListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };



    public static MessageDialog newInstance(String message) {

        MessageDialog dialogFragment = new MessageDialog();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static MessageDialog newInstance(String message
            , DialogInterface.OnClickListener listener) {

        MessageDialog dialogFragment = new MessageDialog();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        dialogFragment.setArguments(bundle);
        // Kept on this dialog only, so later dialogs made with the one-argument factory
        // still just dismiss.
        dialogFragment.mListener = listener;

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();
        // OK uses the caller's listener when one was given and the dismissing default otherwise;
        // an AlertDialog button also dismisses the dialog after its listener runs.
        return new AlertDialog.Builder(activity).setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, mListener != null ? mListener : sListener)
                .create();
    }
}
