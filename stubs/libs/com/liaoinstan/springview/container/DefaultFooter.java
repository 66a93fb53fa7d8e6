// Stand-in for SpringView (com.liaoinstan.springview), written for this app: only the members it calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/** The footer of a SpringView: a line of text that follows the pull up. */
public class DefaultFooter implements SpringView.DragHandler {

    private final TextView text;

    public DefaultFooter(Context context) {
        text = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setText("上拉加载");
    }

    @Override
    public View getView(ViewGroup parent) {
        return text;
    }

    @Override
    public void onDrag(boolean pastLimit) {
        text.setText(pastLimit ? "松开加载" : "上拉加载");
    }

    @Override
    public void onStart() {
        text.setText("正在加载…");
    }

    @Override
    public void onFinish() {
        text.setText("上拉加载");
    }
}
