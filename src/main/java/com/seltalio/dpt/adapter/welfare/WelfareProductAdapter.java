/*
 * Shows a list of welfare product beans in a RecyclerView, one inflated row per bean.
 * onCreateViewHolder inflates the row and the ViewHolder looks up its views once. onBindViewHolder
 * fills those views from the bean at the given position and wires both the buy button and the row
 * body to one shared click listener. The adapter keeps the list reference it was given, so a
 * caller that changes that list must notify the adapter itself.
 */
package com.seltalio.dpt.adapter.welfare;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.welfare.WelfareProductBean;

import java.util.ArrayList;

public class WelfareProductAdapter extends RecyclerView.Adapter<WelfareProductAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; it may be null, and getItemCount then reports zero rows.
     */
    private ArrayList<WelfareProductBean> list;
    private Context context;
    /**
     * Optional; while it is null, taps are ignored. The click handlers read this field at tap
     * time, so setListener also takes effect for rows that are already bound.
     */
    private AdapterView.OnItemClickListener listener;

    public WelfareProductAdapter(ArrayList<WelfareProductBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_welfare_product, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        WelfareProductBean welfareProductBean = list.get(position);
        // The same default drawable is shown while the image loads and when loading fails.
        Glide.with(SeltalioOwnApp.sContent).load(welfareProductBean.getMainImage()).error(R.drawable.img_default).placeholder(R.drawable.img_default).into(viewHolder.ivProduct);
        viewHolder.tvOriginalPrice.setText("原价:\u00a5" + welfareProductBean.getOriginalPrice());
        // Concatenating with an empty string hands setText a CharSequence, whatever type the
        // getter returns.
        viewHolder.tvDiscountPrice.setText("" + welfareProductBean.getDiscountPrice());
        viewHolder.tvName.setText(welfareProductBean.getProductName());
        viewHolder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter position is passed as both the position and the id argument; the
                    // AdapterView argument is null, so listeners must not use it.
                    listener.onItemClick(null, v, position, position);
                }
            }
        });
        viewHolder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(null, v, position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProduct;
        TextView tvName;
        TextView tvOriginalPrice;
        TextView tvDiscountPrice;
        TextView tvBuy;
        ConstraintLayout clContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price_value);
            // setFlags replaces all paint flags with strike-through plus anti-alias; it is done
            // once here because the holder is reused across binds.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price_value);
            tvBuy = itemView.findViewById(R.id.tv_buy);
            ivProduct = itemView.findViewById(R.id.iv_product);
            clContent = itemView.findViewById(R.id.cl_content);
        }
    }
}
