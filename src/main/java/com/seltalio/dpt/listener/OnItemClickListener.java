package com.seltalio.dpt.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on the items of a list adapter, with the item's data and position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
