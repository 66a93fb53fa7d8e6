/*
 * Shows repair-shop names in a RecyclerView and colours the part of each name that matches the
 * current search text blue, with the rest dark grey. onBindViewHolder finds the match with indexOf
 * and lays three colour spans over the name. It then wires the row's click to a
 * RepairShopSearchListener, which receives the bound bean. setSearch swaps the search text and the
 * list together, so later binds use the new pair.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairShopNameBean;

import java.util.List;

public class RepairShopSearchAdapter extends RecyclerView.Adapter<RepairShopSearchAdapter.ViewHolder> {

    private List<RepairShopNameBean> list;
    private Context mContext;
    /**
     * Search text that every bind uses to find the highlighted range. Each name is expected to
     * contain it, because the span offsets come straight from indexOf.
     */
    private String search;
    private RepairShopSearchListener listener;

    public void setListener(RepairShopSearchListener listener) {
        this.listener = listener;
    }

    public RepairShopSearchAdapter(List<RepairShopNameBean> list, Context context, String search) {
        this.list = list;
        this.mContext = context;
        this.search = search;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_repair_shop_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name = list.get(position).getName();
        int start = name.indexOf(search);

        // The spans cover [0, m), [m, m+len) and [m+len, end), where m is the first occurrence.
        // For the name "ABCDE" and the search "CD", m is 2, which gives grey 0–2, blue 2–4 and
        // grey 4–5.
        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan, 0, name.indexOf(search), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#1876FF"));
        spannableString.setSpan(foregroundColorSpan2, name.indexOf(search), name.indexOf(search) + search.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan3, name.indexOf(search) + search.length(), name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.textView.setText(spannableString);

        // The last row's view is set INVISIBLE, which hides it but keeps its layout space. The
        // else branch is needed because holders are recycled and may arrive still hidden.
        if (position == getItemCount() - 1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View view;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
            view = itemView.findViewById(R.id.view);
            frameLayout = itemView.findViewById(R.id.fl);
        }
    }

    /**
     * Replaces the data without notifying the RecyclerView, so rows change only once the caller
     * triggers a refresh.
     */
    public void setSearch(String search, List<RepairShopNameBean> l) {
        this.search = search;
        this.list = l;
    }

    public interface RepairShopSearchListener {
        void click(RepairShopNameBean nameBean);
    }
}
