/*
 * Shows a short message as a toast with a custom layout, from a string or a resource id. One toast
 * is kept in a static field, so building a new ToastView cancels the toast shown before.
 * setLongTime keeps the message visible longer by calling show again every second on a Timer.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seltalio.dpt.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastView {
    /**
     * Shared by all instances, so the static cancel acts on the most recently built toast.
     */
    public static Toast toast = null;

    private Timer timer;

    private int time;

    public ToastView(Context context, String pString) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(pString);
        // The earlier toast is cancelled before it is replaced, so messages do not queue behind
        // each other.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
    }

    public ToastView(Context context, int pString) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(pString);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
    }

    //更换显示位置
    public void setGravity(int gravity, int x, int y) {
        toast.setGravity(gravity, x, y);
    }

    //更换显示时长
    public void setDuration(int time) {
        toast.setDuration(time);
    }

    /**
     * The timer fires at once and then every 1000 ms. It shows while at least 1000 ms remain: time
     * 3500 shows at 3500, 2500 and 1500, then stops at 500.
     */
    public void setLongTime(int time) {
        this.time = time;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ToastView.this.time - 1000 >= 0) {
                    show();
                    ToastView.this.time = ToastView.this.time - 1000;
                } else {
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    //显示
    public void show() {
        toast.show();
    }

    //关闭提示
    public static void cancel() {
        // Null until a ToastView has been built.
        if (toast != null){
            toast.cancel();
        }
    }
}
