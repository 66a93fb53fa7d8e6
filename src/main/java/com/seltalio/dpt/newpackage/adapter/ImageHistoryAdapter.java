/*
 * Lists image-based orders in a ListView, each row showing a brand icon, order number, vehicle
 * model, up to four product thumbnails, item count, upload time, amount and a status label. Status
 * codes are turned into labels through orderStatus, filled once in the constructor, and into text
 * colours by a switch in getView. Rows are recycled through a ViewHolder stored as the view tag.
 * The thumbnails and status colour are reset on every call, so a reused row keeps neither from its
 * previous order.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ImageHistoryListInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHistoryAdapter extends BaseAdapter {
    public List<ImageHistoryListInfo.DataBean> list;
    /**
     * Maps order status codes to labels. Codes 1, 2 and 3 all read 待发货, and a code outside 0–6 has
     * no entry, so its lookup yields null.
     */
    private Map<Integer, String> orderStatus = new HashMap<>();

    public ImageHistoryAdapter(List<ImageHistoryListInfo.DataBean> list) {
        this.list = list;
        initImageMap();
    }

    private void initImageMap() {
        orderStatus.put(0, "待支付");
        orderStatus.put(1, "待发货");
        orderStatus.put(2, "待发货");
        orderStatus.put(3, "待发货");
        orderStatus.put(4, "待收货");
        orderStatus.put(5, "已完成");
        orderStatus.put(6, "已取消");
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public ImageHistoryListInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.image_history_list_item, null);

            holder.ivBrandIcon = (ImageView) convertView.findViewById(R.id.iv_brand_icon);
            holder.tvOrderSn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            holder.tvChexing = (TextView) convertView.findViewById(R.id.tv_chexing);
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main0));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main1));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main2));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main3));
            holder.tvGoodsNumber = (TextView) convertView.findViewById(R.id.tv_goods_number);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvzhuangtai = (TextView) convertView.findViewById(R.id.zhuangtai);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvJiajifei = (TextView) convertView.findViewById(R.id.tv_jiajifei);
            holder.tvJiaji = (TextView) convertView.findViewById(R.id.tv_jiaji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageHistoryListInfo.DataBean item = getItem(position);
        // All four thumbnails are hidden first because a recycled row may still show images from
        // an order with more of them.
        for (ImageView imageView : holder.mImageViews) {
            imageView.setVisibility(View.GONE);
        }
        List<String> productImgList = item.getProductImgList();
        // At most four thumbnails are filled, one per ImageView, and productImgList must be
        // non-null. Example: six images show four thumbnails while the count below still reads
        // 共6商品.
        for (int i = 0; i < productImgList.size()&&i<4; i++) {
            holder.mImageViews.get(i).setVisibility(View.VISIBLE);
            Glide.with(parent.getContext()).load(productImgList.get(i)).error(R.drawable.img_default).into(holder.mImageViews.get(i));
        }
        Glide.with(parent.getContext()).load(item.getBrandImg()).into(holder.ivBrandIcon);
        // Vehicle text falls back in order: chexing, then zanqueChexing, then 暂无车型信息 when both are
        // empty.
        holder.tvChexing.setText(TextUtils.isEmpty(item.getChexing())? (TextUtils.isEmpty(item.getZanqueChexing())?"暂无车型信息":item.getZanqueChexing()) : item.getChexing());
        holder.tvOrderSn.setText(item.getOrderSn());
        holder.tvTime.setText(item.getUploadDateTime());
        holder.tvGoodsNumber.setText("共"+productImgList.size()+"商品");
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.tvPrice.setText("¥ "+df.format(item.getOrderAmount()));
        holder.tvzhuangtai.setText(orderStatus.get(item.getOrderStatus()));
        // Each branch sets both colours, so a reused row does not keep another status's colour: 4
        // is green, 5 is red, and anything else takes ct_hongse.
        switch (item.getOrderStatus()){
            case 4:
                holder.tvzhuangtai.setTextColor(Color.parseColor("#2cab47"));
                holder.tvJiaji.setTextColor(Color.parseColor("#2cab47"));
                break;
            case 5:
                holder.tvzhuangtai.setTextColor(Color.parseColor("#df1c1c"));
                holder.tvJiaji.setTextColor(Color.parseColor("#df1c1c"));
                break;
                default:
                    holder.tvzhuangtai.setTextColor(parent.getResources().getColor(R.color.ct_hongse));
                    holder.tvJiaji.setTextColor(parent.getResources().getColor(R.color.ct_hongse));
                    break;
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView ivBrandIcon;
        private TextView tvOrderSn;
        private TextView tvChexing;
        /**
         * Filled in order from iv_main0 to iv_main3, so index i matches thumbnail i.
         */
        private ArrayList<ImageView> mImageViews=new ArrayList<>();
        private TextView tvGoodsNumber;
        private TextView tvTime;
        private TextView tvzhuangtai;
        private TextView tvPrice;
        private TextView tvJiaji;
        private TextView tvJiajifei;//加急费
    }
}
