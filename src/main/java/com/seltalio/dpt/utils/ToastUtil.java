/*
 * Shows short messages as toasts. showToast passes the text to the ToastUtils library. The other
 * three methods each inflate the toast_double_line layout into a new Toast, fill its two text
 * views and image, and center it on screen. Each of those calls builds its own Toast and view.
 */
package com.seltalio.dpt.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seltalio.dpt.R;
import com.hjq.toast.ToastUtils;

/**
 * Des: Toast工具类
 */

public class ToastUtil {

    private static Toast sToast;
    private static TextView sTextView;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showDoubleLineToast(Context context, String msg, String msg2) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.toast_double_line, null);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        ImageView iv = view.findViewById(R.id.iv);
        // This variant never shows an image, so the icon is hidden.
        iv.setVisibility(View.GONE);

        tv1.setText(msg);
        tv2.setText(msg2);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    public static void showDoubleLineToastWithImg(Context context, String msg, String msg2, int drawableId) {

        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.toast_double_line, null);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        ImageView iv = view.findViewById(R.id.iv);
        // Context.getDrawable needs API 21, so older devices show the text without an icon instead
        // of loading it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv.setImageDrawable(context.getDrawable(drawableId));
        } else {
            iv.setVisibility(View.GONE);
        }

        tv1.setText(msg);
        tv2.setText(msg2);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    public static void showSingleLineToastWithImg(Context context, String msg, int drawableId) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.toast_double_line, null);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        ImageView iv = view.findViewById(R.id.iv);
        // A drawableId of -1 means no icon, and the icon is hidden the same way as on devices
        // below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawableId != -1) {
            iv.setImageDrawable(context.getDrawable(drawableId));
        } else {
            iv.setVisibility(View.GONE);
        }

        tv1.setText(msg);
        // Hiding the second line leaves msg as the only text.
        tv2.setVisibility(View.GONE);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context context, String msg, int duration) {
        ToastUtils.show(msg);

    }

    public static Toast getToast() {
        return sToast;
    }
}
