/*
 * Wraps a home-list content row view for RecyclerView, adding no fields or setup of its own.
 */
package com.seltalio.dpt.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeContentViewHolder  extends RecyclerView.ViewHolder {
    public HomeContentViewHolder(View itemView
                                  ) {
        super(itemView);
    }
}
