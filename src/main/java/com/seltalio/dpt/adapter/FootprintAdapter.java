/*
 * Binds stored product records, read through GoodsInfo's public fields, to rows and starts
 * NewProductDetailActivity from the tapped row's context. Each row's click listener captures that
 * row's record at bind time, so the intent carries the record the row showed.
 */
package com.seltalio.dpt.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.GoodsInfo;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;

import java.util.List;

/**
 * Products the user has looked at (browsing history): picture, name and price. A tap opens the
 * product again with the ids that were recorded for it, passed as text like the other product
 * lists do.
 */
public class FootprintAdapter extends RecyclerView.Adapter<FootprintAdapter.GoodsHolder> {
    private List<GoodsInfo> mData;

    public FootprintAdapter(List<GoodsInfo> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's own size settings apply.
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ct_zuji_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        final GoodsInfo goods = mData.get(position);
        holder.tvName.setText(goods.goods_name);
        holder.tvPrice.setText("￥" + goods.shop_price);
        Glide.with(holder.itemView.getContext()).load(goods.img_thumb)
                .placeholder(R.drawable.img_default).error(R.drawable.img_default).into(holder.ivLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), NewProductDetailActivity.class);
                // Prefixing an empty string stores these extras as Strings whatever the fields'
                // types, so the detail screen must read them as strings.
                intent.putExtra("good_id", "" + goods.goods_id);
                intent.putExtra("supplierCode", "" + goods.supplierCode);
                intent.putExtra("name", goods.goods_name);
                intent.putExtra("pnid", "" + goods.pnid);
                intent.putExtra("spid", "" + goods.spid);
                // categoryId and brandId are put without conversion, so their extra type follows
                // the fields' declared types.
                intent.putExtra("categoryId", goods.categoryId);
                intent.putExtra("brandId", goods.brandId);
                // Uses the tapped view's context, so the adapter keeps no activity reference.
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return null == mData ? 0 : mData.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName, tvPrice;

        GoodsHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
