/*
 * Shows a modal loading dialog with a message and a looping frame animation, built from the
 * progress_view layout by the three-argument constructor that every other constructor delegates
 * to. show() starts the animation, shows the dialog and arms a timer that dismisses the dialog if
 * it is still open when the timer runs out. dismiss() and cancel() stop the animation and cancel
 * that timer. The url field is used only in log messages written when the dialog closes.
 */
package com.seltalio.dpt.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.Logger;

public class LoadingDialog {
    private static final String TAG = "LoadingDialog";
    /**
     * Taken from the ImageView's drawable in the constructor. It is started by show() and stopped
     * by dismiss(), cancel() or the timeout.
     */
    private AnimationDrawable animationDrawable = null;
    public Dialog mDialog;
    /**
     * The pending timeout for the current showing. Each show() replaces it, and dismiss() cancels
     * it and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read only by the dismiss and cancel listeners for logging. It is set through setUrl.
     */
    private String url;

    public LoadingDialog(Context context) {
        this(context, "请稍等");
    }

    public LoadingDialog(Context context, String message) {
        this(context, message, false);
    }

    /**
     * Delegates with the default message, which leaves touch-outside cancelling off, then applies
     * isCanCancel to the dialog.
     */
    public LoadingDialog(Context context, boolean isCanCancel) {
        this(context, "请稍等");
        setCanceledOnTouchOutside(isCanCancel);
    }

    public LoadingDialog(Context context, String message, boolean isCanCancel) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.progress_view, null);
        ((TextView) loadingView.findViewById(R.id.progress_message)).setText(message);
        ImageView v = (ImageView) loadingView.findViewById(R.id.progress_view);
        v.setImageResource(R.drawable.loading_animation);
        this.animationDrawable = (AnimationDrawable) v.getDrawable();
        if (this.animationDrawable != null) {
            // Non-one-shot makes the frames repeat until stop() is called instead of halting on
            // the last frame.
            this.animationDrawable.setOneShot(false);
            this.animationDrawable.start();
        }
        this.mDialog = new Dialog(context, R.style.dialog);
        this.mDialog.setContentView(loadingView);
        this.mDialog.setCanceledOnTouchOutside(isCanCancel);
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                Logger.i(LoadingDialog.TAG, "onDismiss: " + LoadingDialog.this.url);
            }
        });
        // Dialog.cancel also dismisses the dialog, so a cancel logs once here and once more in the
        // dismiss listener.
        this.mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                Logger.i(LoadingDialog.TAG, "onDismiss: " + LoadingDialog.this.url);
            }
        });
    }

    public void show() {
        this.animationDrawable.start();
        this.mDialog.show();
        // Cancelling a leftover timer means repeated show() calls keep only one pending timeout,
        // restarted at the full duration.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Auto-dismiss after 10 seconds
        this.countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // The isShowing check leaves alone a dialog already closed another way, and the
            // animation is stopped only together with the dismiss.
            public void onFinish() {
                if (LoadingDialog.this.mDialog != null && LoadingDialog.this.mDialog.isShowing()) {
                    LoadingDialog.this.mDialog.dismiss();
                    if (LoadingDialog.this.animationDrawable != null) {
                        LoadingDialog.this.animationDrawable.stop();
                    }
                }
            }
        };
        this.countDownTimer.start();
    }

    public void setCanceledOnTouchOutside(boolean isCanCancel) {
        this.mDialog.setCanceledOnTouchOutside(isCanCancel);
    }

    public void dismiss() {
        if (this.mDialog.isShowing()) {
            this.mDialog.dismiss();
            this.animationDrawable.stop();
        }
        // The timer is cancelled even when the dialog was no longer showing, so no pending timeout
        // fires after dismiss().
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    public void cancel() {
        if (this.mDialog.isShowing()) {
            this.animationDrawable.stop();
            this.mDialog.cancel();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public boolean isShowing() {
        return this.mDialog.isShowing() ? true : false;
    }

    /**
     * Exposes the underlying Dialog so callers can adjust it directly, bypassing the animation and
     * timer handling here.
     */
    public Dialog getDialog() {
        return this.mDialog;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
