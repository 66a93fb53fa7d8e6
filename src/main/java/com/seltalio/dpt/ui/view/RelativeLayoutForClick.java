/*
 * Treats a brief press anywhere in the layout as a request to close. dispatchTouchEvent times each
 * gesture from DOWN to UP and, when it is shorter than the threshold, notifies a
 * ClickCloseListener. Children still receive every event first, so their own clicks keep working
 * alongside the close signal.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.seltalio.dpt.utils.Logger;

public class RelativeLayoutForClick extends RelativeLayout {
    private static final String TAG = "RelativeLayoutForClick";
    public RelativeLayoutForClick(Context context) {
        super(context);
    }

    public RelativeLayoutForClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutForClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayoutForClick(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holds the DOWN timestamp until UP, then is overwritten with the press duration; the next
     * DOWN resets it.
     */
    long downTime;
    /**
     * Threshold in milliseconds, replaceable through setClickTime.
     */
    long closeTime = 100;

    private ClickCloseListener clickCloseListener;

    public void setClickCloseListener(ClickCloseListener clickCloseListener){

        this.clickCloseListener = clickCloseListener;
    }
    public void setClickTime(long clickTime){
        closeTime = clickTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Children get the UP before the timing check, so a short tap can trigger both a
                // child click and close.
                boolean handled = super.dispatchTouchEvent(ev);
                downTime = System.currentTimeMillis() - downTime;
                // Example: DOWN at 1000 ms and UP at 1060 ms give 60, below the default 100, so
                // close runs; UP at 1150 ms gives 150 and close is skipped.
                if(downTime < closeTime){
                    if(clickCloseListener!=null){
                        clickCloseListener.close();
                    }
                    // UP has already reached the children in either branch: a short press is
                    // reported as consumed and a long one returns the children's result.
                    return true;
                }
                return handled;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.i(TAG, "onTouchEvent: ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                Logger.i(TAG, "onTouchEvent: ACTION_UP");
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface ClickCloseListener{
        void close();
    }
}
