/*
 * Shows group-buy (拼件) orders in a RecyclerView, one row per order, with its number, status, first
 * product and paid total. Each bind reads the order's PjOrderAllInfo for status and the first
 * entry of its item list for the product area. A click on that area is passed to the optional
 * ItemClickListener with an empty Bundle.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.bean.GrouponOrderListBean;
import com.seltalio.dpt.newpackage.inte.ItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class GroupOnAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<GrouponOrderListBean.DataBean> list;
    private ItemClickListener<GrouponOrderListBean.DataBean> mItemClickListener;

    public GroupOnAdapter(List<GrouponOrderListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return RecyclerViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.group_on_list_item);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder viewHolder, final int position) {
        final GrouponOrderListBean.DataBean bean = list.get(position);
        // info is read without a null check, so every order must carry a PjOrderAllInfo.
        GrouponOrderListBean.DataBean.PjOrderAllInfoBean info = bean.getPjOrderAllInfo();
       viewHolder.getView(R.id.tv_order_sn,TextView.class).setText("订单编号："+bean.getOrderSn());
// isSuccess is checked first, so an order with isSuccess 1 reads 拼件成功 even if pjStatus is 2.
// Otherwise pjStatus 2 means 拼件失败, and any other value means still waiting.
if (info.getIsSuccess()==1){
    viewHolder.getView(R.id.zhuangtai,TextView.class).setText("拼件成功");
}else if (info.getPjStatus()==2){
    viewHolder.getView(R.id.zhuangtai,TextView.class).setText("拼件失败");
}else{
    viewHolder.getView(R.id.zhuangtai,TextView.class).setText("等待拼件结束");
}
        // Only the first item of the order is shown, however many the list holds.
        if (bean.getPjOrderItem()!=null&&bean.getPjOrderItem().size()>0){
            GrouponOrderListBean.DataBean.PjOrderItemBean b=bean.getPjOrderItem().get(0);
            Glide.with(viewHolder.getConvertView().getContext())
                    .load(b.getMainImage()).into(viewHolder.getView(R.id.iv_tu,ImageView.class));
            viewHolder.getView(R.id.tv_name,TextView.class).setText(b.getProductName());
            viewHolder.getView(R.id.tv_cangku,TextView.class).setVisibility(View.INVISIBLE);
            viewHolder.getView(R.id.tv_price,TextView.class).setText("价格："+b.getPriceQj());
            viewHolder.getView(R.id.ll_product_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(bean, position, Bundle.EMPTY);
                    }
                }
            });
        }else{
            // With no items, the product area is emptied: the pending Glide request is cleared and
            // the image, texts and click handler are reset, so a recycled row shows nothing from
            // the order it held before.
            ImageView iv = viewHolder.getView(R.id.iv_tu,ImageView.class);
            Glide.with(viewHolder.getConvertView().getContext()).clear(iv);
            iv.setImageDrawable(null);
            viewHolder.getView(R.id.tv_name,TextView.class).setText("");
            viewHolder.getView(R.id.tv_price,TextView.class).setText("");
            viewHolder.getView(R.id.ll_product_item).setOnClickListener(null);
        }
        // Pay price uses two decimals, e.g. 88 shows as "¥ 88.00".
        viewHolder.getView(R.id.tv_all_price,TextView.class).setText("¥ "+new DecimalFormat( "#0.00").format(bean.getPayPrice()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == list ? 0 : list.size();
    }

    public void setItemClickListener(ItemClickListener<GrouponOrderListBean.DataBean> itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
