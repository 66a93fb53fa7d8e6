/*
 * Gives a caller access to a pager's base card elevation, its card at each position, and its page
 * count.
 */
package com.seltalio.dpt.newpackage.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    public int MAX_ELEVATION_FACTOR = 2;

    public float getBaseElevation();

    public CardView getCardViewAt(int position);

    public int getCount();

}
