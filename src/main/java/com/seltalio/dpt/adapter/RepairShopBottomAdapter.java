/*
 * Lists repair shops with a single footer row after the data that shows either a loading indicator
 * or a "no more data" row. Binding the loading footer calls BinderListener.bindLastItem, which
 * lets the caller fetch the next page; the caller then appends to the shared list and calls
 * noMore() once nothing is left. Each shop row shows an official badge, a score, the first banner
 * image, name, hours, address and service tags, and tapping it opens RepairShopDetailActivity with
 * the shop id.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairShopListBean;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.seltalio.dpt.ui.activity.RepairShopDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RepairShopBottomAdapter extends RecyclerView.Adapter<RepairShopBottomAdapter.ViewHolder> {
    private List<RepairShopListBean> list;
    private Context mContext;

    /**
     * View type values; the two footer states are negative, and only ITEM rows read from the list.
     */
    private static final int LOADING = -2;
    private static final int NO_MORE_DATA = -1;
    private static final int ITEM = 0;

    BinderListener listener;
    /**
     * Once set through noMore(), the footer switches from the loading layout to the no-more layout
     * and stops triggering bindLastItem.
     */
    boolean noMore = false;
    int size;

    @Override
    public int getItemViewType(int position) {
        // With 10 shops, positions 0–9 are ITEM and position 10 is the footer, whose type depends
        // on noMore.
        if (position < list.size()) {
            return ITEM;
        } else if (noMore!=false) {
            return NO_MORE_DATA;
        } else {
            return LOADING;
        }
    }

    public void setListener(BinderListener listener) {
        this.listener = listener;
    }

    public RepairShopBottomAdapter(List<RepairShopListBean> list, Context mContext, int size) {
        this.list = list;
        this.mContext = mContext;
        this.size = size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_loading, parent, false));
        } else if (viewType == ITEM) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_list, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_no_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == NO_MORE_DATA) {
            return;
        } else if (getItemViewType(position) == LOADING) {
            // Reaching the loading footer means the user has scrolled to the end; this is the
            // paging trigger.
            if (listener != null) {
                listener.bindLastItem();
            }
            return;
        } else {
            final RepairShopListBean listBean = list.get(position);
            // Only the value 1 shows the official-store badge; the else branch hides it again on
            // recycled holders.
            if (listBean.getOfficialStore() == 1) {
                holder.ivGuanfang.setVisibility(View.VISIBLE);
            } else {
                holder.ivGuanfang.setVisibility(View.GONE);
            }
            holder.tvLevel.setText("评分：" + listBean.getScore());
            if (listBean.getStoreBanner() != null) {
                // Only the first comma-separated banner is shown: "a.jpg,b.jpg" loads a.jpg.
                String[] banners = listBean.getStoreBanner().split("\\,");
                Glide.with(mContext).load(banners[0]).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.ivRepairShop);
            } else {
                // Clears any Glide request still attached to the recycled view before setting the
                // placeholder, so an older load cannot overwrite it later.
                Glide.with(mContext).clear(holder.ivRepairShop);
                holder.ivRepairShop.setImageResource(R.mipmap.no_imgae);
            }
            holder.tvName.setText(listBean.getName());
            holder.tvTime.setText(listBean.getBusinessTime());
            holder.tvAddress.setText(listBean.getAddress());

            // Tags are removed first because the holder may carry tags from another shop; without
            // this they would pile up on each bind.
            holder.flexboxLayout.removeAllViews();
            if (listBean.getServiceTag() != null) {
                String[] tag = listBean.getServiceTag().split("\\,");
                for (String s : tag) {
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, holder.flexboxLayout, false);
                    TextView tvTag = tagView.findViewById(R.id.tv);
                    tvTag.setText(s);
                    holder.flexboxLayout.addView(tagView);
                }
            }

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RepairShopDetailActivity.class);
                    // The id is passed as a String extra under the key "id".
                    intent.putExtra("id", listBean.getId() + "");
                    mContext.startActivity(intent);
                }
            });
            //最后一条数据隐藏分割线
            if (position < list.size()-1) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list shows one footer row; a null list
        // shows nothing.
        return list == null ? 0 : list.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivGuanfang, ivRepairShop;
        public TextView tvLevel, tvName, tvAddress, tvTime;
        public RepairShopFlowLayout flexboxLayout;
        public LinearLayout linearLayout;
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGuanfang = itemView.findViewById(R.id.iv_guanfang);
            ivRepairShop = itemView.findViewById(R.id.iv);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLevel = itemView.findViewById(R.id.tv_repair_shop_level);
            flexboxLayout = itemView.findViewById(R.id.fl_service);
            linearLayout = itemView.findViewById(R.id.ll_content);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * After this call the change is visible only when the footer is bound again.
     */
    public void noMore() {
        this.noMore = true;
    }

    public interface BinderListener {
        void bindLastItem();
    }

    //日期格式化
    private String getTimes(Date date) {
        //时间转换
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formats to minute precision with pattern yyyy-MM-dd HH:mm.
        return sdf.format(date);
    }
}
