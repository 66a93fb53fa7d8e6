/*
 * Shows recommended products as rows with the main image, two name fields and a price formatted to
 * two decimals. Row taps reuse the platform AdapterView.OnItemClickListener signature. This
 * RecyclerView adapter fills that signature with null for the parent and the row position for both
 * the position and the id.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.bean.ProductRecommendListBean;

import java.text.DecimalFormat;
import java.util.List;

public class ProductDetailRecommentAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<ProductRecommendListBean.DataBean> list;

    public ProductDetailRecommentAdapter(List<ProductRecommendListBean.DataBean> list) {
        this.list = list;
    }

    /**
     * This field is package-visible and optional; while it is null, taps on ll_content do nothing.
     */
    AdapterView.OnItemClickListener listener;

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_product_detail_recomment);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        ProductRecommendListBean.DataBean bean = list.get(position);

        Glide.with(holder.getConvertView().getContext()).load(bean.getMainImage()).into(holder.getView(R.id.iv_image, ImageView.class));
        holder.getView(R.id.tv_product_name, TextView.class).setText(bean.getName());
        holder.getView(R.id.tv_product_name2, TextView.class).setText(bean.getProName());
        holder.getView(R.id.ll_content, LinearLayout.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is captured at bind time and passed twice, once as the item
                    // position and once as the id.
                    listener.onItemClick(null, v, position, position);
                }
            }
        });
        // The pattern #0.00 forces two decimals, so a price of 12 shows as "¥ 12.00".
        holder.getView(R.id.tv_price, TextView.class).setText("¥ " + new DecimalFormat("#0.00").format(bean.getPrice()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }
}
