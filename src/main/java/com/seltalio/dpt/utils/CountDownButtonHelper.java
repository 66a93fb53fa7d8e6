package com.seltalio.dpt.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Disables a "send code" button and counts down on it, e.g. "(60s)", "(59s)"..., then enables it
 * again with its text and calls the finish listener.
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final Button button;
    private final String defaultText;
    private final CountDownTimer countDownTimer;
    private OnFinishListener listener;

    /**
     * @param defaultText text in front of the count, and the text when done
     * @param max         length of the count in seconds
     * @param interval    step of the count in seconds
     */
    public CountDownButtonHelper(final Button button, final String defaultText, int max, int interval) {
        this.button = button;
        this.defaultText = defaultText;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded up: the first tick of a 60 s count shows 60.
                button.setText(defaultText + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * Stops the count and enables the button again; its text is left for the caller to set.
     */
    public void cancel() {
        countDownTimer.cancel();
        button.setEnabled(true);
    }
}
