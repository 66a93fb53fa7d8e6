/*
 * Supplies SpringView's bottom drag view: getView inflates the footer layout and adds a centred
 * prompt. onDrag switches the prompt between the pull-up and release wording as the drag crosses
 * the limit, and onFinish resets it. The text field is set only in getView, so the callbacks skip
 * it until then.
 */
package com.seltalio.dpt.newpackage.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Footer under a product's introduction page. Pulling up past it switches the product screen to
 * the picture-and-text details, so it says so instead of "load more".
 */
public class ProductDetailIntroduceFooter implements SpringView.DragHandler {
    private TextView text;

    @Override
    public View getView(ViewGroup parent) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.footer_product_detail_introduce, parent, false);
        root.setGravity(Gravity.CENTER);
        text = new TextView(parent.getContext());
        // 16 dp in pixels, e.g. 48 at density 3.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setText("上拉查看图文详情");
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDrag(boolean pastLimit) {
        if (text != null) {
            text.setText(pastLimit ? "释放查看图文详情" : "上拉查看图文详情");
        }
    }

    /**
     * Nothing changes at the start of a drag; the prompt already shows the pull-up wording.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        if (text != null) {
            text.setText("上拉查看图文详情");
        }
    }
}
