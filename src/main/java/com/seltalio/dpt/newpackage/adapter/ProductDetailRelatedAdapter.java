/*
 * Binds related group items. Each row shows an image, two names, and the lowest group price
 * followed by a fixed suffix. Row taps report the bean, its position and an empty Bundle to an
 * optional ItemClickListener.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.inte.ItemClickListener;

import java.util.List;

public class ProductDetailRelatedAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<GroupListBean.DataBean> data;
    private ItemClickListener<GroupListBean.DataBean> itemClickListener;

    public ProductDetailRelatedAdapter(List<GroupListBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_product_detail_related);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        GroupListBean.DataBean dataBean = data.get(position);
        // image is used when it is non-empty, with mainImage as the fallback; TextUtils.isEmpty
        // treats null and an empty string alike.
        Glide.with(holder.getConvertView().getContext()).load(TextUtils.isEmpty(dataBean.getImage()) ? dataBean.getMainImage() : dataBean.getImage()).into(holder.getView(R.id.iv_image, ImageView.class));
        holder.getView(R.id.tv_name1, TextView.class).setText(dataBean.getProductName());
        holder.getView(R.id.tv_name2, TextView.class).setText(dataBean.getName());

        List<GroupListBean.DataBean.GrouponPriceListBean> grouponPriceList = dataBean.getGrouponPriceList();
        // Finds the lowest price: the first entry seeds price, and later entries replace it only
        // when lower. For example, prices 30, 25, 28 give 30, then 25, then stay at 25. An empty
        // list leaves 0.0.
        double price = 0D;
        for (int i = 0; i < grouponPriceList.size(); i++) {
            double d1 = grouponPriceList.get(i).getPrice();
            if (i == 0 || price > d1) {
                price = d1;
            }
        }

        // This is plain double concatenation, so a lowest price of 25 displays as "25.0" before
        // the suffix, with no fixed decimal count.
        holder.getView(R.id.tv_price, TextView.class).setText(price + "起");

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Bundle.EMPTY is the platform's shared unmodifiable empty bundle, so the
                    // listener receives no extras.
                    itemClickListener.onItemClick(dataBean, position, Bundle.EMPTY);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null, because size is called without a check.
        return data.size();
    }

    public void setOnItemClickListener(ItemClickListener<GroupListBean.DataBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
