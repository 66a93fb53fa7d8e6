package com.seltalio.dpt.ui.view.address.wheel.widget.views;

/**
 * Told when the wheel's current item changes, while it scrolls and when it is set.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
