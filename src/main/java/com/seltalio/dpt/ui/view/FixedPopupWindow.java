package com.seltalio.dpt.ui.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height drop-downs open below their anchor. From Android 7.0 on, a popup
 * of height MATCH_PARENT shown with showAsDropDown covers the whole screen, anchor included; this
 * window gives such a popup the height left between the anchor's bottom and the screen's bottom.
 */
public class FixedPopupWindow extends PopupWindow {

    /** Set when the window was made with height MATCH_PARENT; it is fitted again at each show. */
    private final boolean fullHeight;

    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        fullHeight = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void fitBelow(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && fullHeight) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - visible.bottom);
        }
    }
}
