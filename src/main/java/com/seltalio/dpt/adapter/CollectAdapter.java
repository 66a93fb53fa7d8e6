/*
 * Shows collected items in a RecyclerView using one of two layouts chosen by flag: 0 for products
 * and any other value for evaluations. Only the product layout is bound here; with another flag,
 * rows are inflated but keep the layout's own content. Clicks on a row or on its like button go to
 * one OnItemClickListener, which is checked for null at click time, so it can be set after
 * binding.
 */
package com.seltalio.dpt.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CollectionListInfo;
import com.seltalio.dpt.newpackage.adapter.RecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<CollectionListInfo.DataBean> list;
    /**
     * flag is read when holders are created, so holders made earlier keep the layout they were
     * made with.
     */
    private int flag = 0;
    private OnItemClickListener mOnItemClickListener;

    public CollectAdapter(ArrayList<CollectionListInfo.DataBean> list) {
        this.list = list;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used. The layout depends only on flag because getItemViewType is not
        // overridden and all rows share one type.
        if (flag == 0) {
            return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_collect_product);
        } else {
            return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_collect_evaluate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (flag == 0) {
            CollectionListInfo.DataBean dataBean = list.get(position);
            holder.getView(R.id.tv_name, TextView.class).setText(dataBean.getProductName());
            holder.getView(R.id.tv_cangku, TextView.class).setText(dataBean.getStock());
            // The price is shown with a yuan sign and two decimals; for example, 12.5 gives
            // "¥12.50".
            holder.getView(R.id.tv_price, TextView.class).setText("¥" + new DecimalFormat("#0.00").format(dataBean.getShopPrice()));
            Glide.with(holder.getConvertView().getContext())
                    .load(dataBean.getImgThumb())
                    .into(holder.getView(R.id.iv_image, ImageView.class));
            // The listeners are replaced on every bind, and the lambdas capture this bind's
            // dataBean and position.
            holder.getConvertView().setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(dataBean, position);
                }
            });
            holder.getView(R.id.btn_like).setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemButtonClick(dataBean, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list reference is final, but its contents may change; the new size shows only after
        // a notify call.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CollectionListInfo.DataBean dataBean, int position);

        void onItemButtonClick(CollectionListInfo.DataBean dataBean, int position);
    }
}
