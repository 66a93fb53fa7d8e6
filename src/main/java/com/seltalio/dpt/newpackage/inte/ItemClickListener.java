package com.seltalio.dpt.newpackage.inte;

import android.os.Bundle;

/**
 * A tap on a list item, with the item, its position and any extra values.
 */
public interface ItemClickListener<T> {
    void onItemClick(T data, int position, Bundle bundle);
}
