// Stand-in for SpringView (com.liaoinstan.springview), written for this app: only the members it calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/** The header of a SpringView: a line of text that follows the pull down. */
public class DefaultHeader implements SpringView.DragHandler {

    private final TextView text;

    public DefaultHeader(Context context) {
        text = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setText("下拉刷新");
    }

    @Override
    public View getView(ViewGroup parent) {
        return text;
    }

    @Override
    public void onDrag(boolean pastLimit) {
        text.setText(pastLimit ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onStart() {
        text.setText("正在刷新…");
    }

    @Override
    public void onFinish() {
        text.setText("下拉刷新");
    }
}
