package com.seltalio.dpt.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;

/**
 * The last row of a paged list (item_list_bottom): a spinner with "loading" text, or the
 * no-more text once everything is shown.
 */
public class BottomViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public TextView tv;

    public BottomViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.pb);
        tv = itemView.findViewById(R.id.tv);
    }
}
