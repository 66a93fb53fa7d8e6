/*
 * Shows a list of orders in a RecyclerView, one card per order with an inner LinesListView of its
 * products, an amount, a status label and up to three action buttons. onBindViewHolder derives the
 * amount and the button set from the order's doStatus and whether it has a PjOrderSn. It routes
 * card and product-row clicks to an OnItemClickListener and button clicks to an
 * OnItemButtonClickListener, both set from outside. Because holders are reused, each bind restores
 * button visibility and label colors before applying the status-specific changes.
 */
package com.seltalio.dpt.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.GoodsOrderListInfo;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.newpackage.adapter.RecyclerViewHolder;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.seltalio.view.LinesListView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Public and read directly by getItemCount and binding, so changes need the usual RecyclerView
     * notify call to show.
     */
    public List<GoodsOrderListInfo.DataBean.OrderBean> list;
    /**
     * Remembered from the most recent onCreateViewHolder call and passed as the parent argument of
     * card clicks.
     */
    private ViewGroup parent;
    /**
     * Maps status codes to labels: 10 awaiting payment, 0 to 4 awaiting shipment, 5 awaiting
     * receipt, 6 complete, 11 cancelled.
     */
    private Map<Integer, String> doStatus = new HashMap<>();
    private OnItemButtonClickListener mOnItemButtonClickListener;
    private OnItemClickListener<GoodsOrderListInfo.DataBean.OrderBean> mOnItemClickListener;

    public HistoryAdapter(List<GoodsOrderListInfo.DataBean.OrderBean> list, int type) {
        this.list = list;
        initMap();
    }

    private void initMap() {
        doStatus.put(10, "待付款");//提交订单，等待付款
        doStatus.put(0, "待发货");//已付款待发货
        doStatus.put(1, "待发货");//已付款待发货
        doStatus.put(2, "待发货");//已付款待发货
        doStatus.put(3, "待发货");//支付完成待发货
        doStatus.put(4, "待发货");//发货中
        doStatus.put(5, "待收货");//已发货，待收货
        doStatus.put(6, "交易完成");//交易完成
        doStatus.put(11, "已取消");//取消订单
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        this.parent = parent;
        return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.history_list_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final GoodsOrderListInfo.DataBean.OrderBean item = list.get(position);
        // The listener is set again on every bind, so it reports the item and position of the
        // current binding.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, holder.getConvertView(), item, position);
            }
        });
        final GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean order_info = item.getOrder_info();
        final List<GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean> goods_list = item.getGoods_list();
        // A new ProductAdapter is built per bind over this order's goods list. A click on a
        // product row reports the whole order, with the product's row index as position.
        holder.getView(R.id.llv_products, LinesListView.class).setAdapter(new ProductAdapter(goods_list));
        holder.getView(R.id.llv_products, LinesListView.class).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, holder.getView(R.id.llv_products, LinesListView.class), item, position);
                }
            }
        });
        holder.getView(R.id.tv_order_sn, TextView.class).setText("订单编号：" + order_info.getOrderSn());
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Without a PjOrderSn, the amount is orderAmount + freight - faceValue when orderAmount
        // exceeds faceValue, otherwise 0.01. For example, amount 100, freight 8 and face value 20
        // give "¥ 88.00", while amount 20 and face value 30 give "¥ 0.01". The "#0.00" pattern
        // always prints two decimals and at least one integer digit.
        if (TextUtils.isEmpty(order_info.getPjOrderSn())) {
            //普通交易
            if ((order_info.getOrderAmount() - order_info.getFaceValue()) > 0) {
                if (order_info.getDoStatus() == 10 || order_info.getDoStatus() == 11) {
                    holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format(order_info.getOrderAmount() + order_info.getFreight() - order_info.getFaceValue()));
                } else {
                    holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format(order_info.getOrderAmount() + order_info.getFreight() - order_info.getFaceValue()));
                }
            } else {
                if (order_info.getDoStatus() == 10 || order_info.getDoStatus() == 11) {
                    holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format(0.01));
                } else {
                    holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format(0.01));
                }
            }

        } else {
            //超级吉普交易
            if ((item.getGoods_list().get(0).getCjPrice() - order_info.getFaceValue()) > 0) {
                holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format((item.getGoods_list().get(0).getCjPrice() + order_info.getFreight() - order_info.getFaceValue())));
            } else {
                holder.getView(R.id.tv_price, TextView.class).setText("¥ " + decimalFormat.format(0.01));
            }
        }
        // Status codes not in doStatus get null from the map.
        holder.getView(R.id.zhuangtai, TextView.class).setText(doStatus.get(order_info.getDoStatus()));
        Button btn_first = holder.getView(R.id.btn_red, Button.class);
        Button btn_second = holder.getView(R.id.btn_gray, Button.class);
        Button btn_third = holder.getView(R.id.btn_gray2, Button.class);
        // All three buttons are made visible and both labels' colors restored first, so a reused
        // holder does not keep the state of the order it showed before.
        btn_first.setVisibility(View.VISIBLE);
        btn_second.setVisibility(View.VISIBLE);
        btn_third.setVisibility(View.VISIBLE);
        resetTextColor(holder.getView(R.id.zhuangtai, TextView.class));
        resetTextColor(holder.getView(R.id.tv_jiaji, TextView.class));
        // Statuses 10 and 11 label the amount as payable, and every other status labels it as
        // already paid.
        if (order_info.getDoStatus() == 10 || order_info.getDoStatus() == 11) {
            holder.getView(R.id.tv_price_before, TextView.class).setText("应付金额：");
        } else {
            holder.getView(R.id.tv_price_before, TextView.class).setText("已付金额：");
        }
        // Per status: 10 shows pay and cancel and hides the third button. 0 to 5 hide all three,
        // and 4 and 5 also recolor both labels. 6 shows only the evaluate button, and only when
        // canEvaluate is 1. Any other code hides all three and uses ct_hongse for the labels.
        switch (order_info.getDoStatus()) {
            case 10:
                btn_second.setText("取消订单");
                btn_first.setText("立即付款");
                btn_third.setVisibility(View.GONE);
                break;//提交订单，等待付款
            case 0:
            case 1:
            case 2:
            case 3:
                //待发货
                btn_first.setVisibility(View.GONE);
                btn_second.setVisibility(View.GONE);
                btn_third.setVisibility(View.GONE);
                break;//已付款待发货
            case 4:
                //发货中
                btn_first.setVisibility(View.GONE);
                btn_second.setVisibility(View.GONE);
                btn_third.setVisibility(View.GONE);
                holder.getView(R.id.zhuangtai, TextView.class).setTextColor(Color.parseColor("#2cab47"));
                holder.getView(R.id.tv_jiaji, TextView.class).setTextColor(Color.parseColor("#2cab47"));
                break;
            case 5:
                //待收货
                btn_first.setVisibility(View.GONE);
                btn_second.setVisibility(View.GONE);
                btn_third.setVisibility(View.GONE);
                holder.getView(R.id.zhuangtai, TextView.class).setTextColor(Color.parseColor("#df1c1c"));
                holder.getView(R.id.tv_jiaji, TextView.class).setTextColor(Color.parseColor("#df1c1c"));
                break;//已发货，待收货
            case 6:
                //交易完成
                btn_first.setVisibility(View.GONE);
                if (item.getOrder_info().getCanEvaluate() == 1) {
                    btn_second.setText("评价商品");
                    btn_second.setVisibility(View.VISIBLE);
                } else {
                    btn_second.setVisibility(View.GONE);
                }
                btn_third.setVisibility(View.GONE);
                break;//交易完成
            default:
                holder.getView(R.id.zhuangtai, TextView.class).setTextColor(holder.getConvertView().getResources().getColor(R.color.ct_hongse));
                holder.getView(R.id.tv_jiaji, TextView.class).setTextColor(holder.getConvertView().getResources().getColor(R.color.ct_hongse));
                btn_second.setVisibility(View.GONE);
                btn_first.setVisibility(View.GONE);
                btn_third.setVisibility(View.GONE);
                break;
        }

        // Each button handler reads doStatus at click time rather than at bind time. This first
        // button acts only for status 10, as a pay request.
        btn_first.setOnClickListener(v -> {
            switch (order_info.getDoStatus()) {
                case 10:
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onClickPayOrder(item, position);
                    }
                    break;//提交订单，等待付款
            }
        });
        // The second button maps 10 to cancel, 0 to 5 to check order and 6 to add evaluation.
        // Nothing happens for other codes or when no button listener is set.
        btn_second.setOnClickListener(v -> {
            switch (order_info.getDoStatus()) {
                case 10:
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onClickCancelOrder(item, position);
                    }
                    break;//取消订单，等待付款
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onClickCheckOrder(item, position);
                    }
                    break;//已付款待发货
                case 6:
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onClickAddEvaluate(item, position);
                    }
                    break;
            }
        });
        // The third button calls the delete callback only for status 6.
        btn_third.setOnClickListener(v -> {
            //删除订单
            switch (order_info.getDoStatus()) {
                case 6:
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onClickDeleteOrder(item, position);
                    }
                    break;
            }
        });
    }

    /**
     * The first call stores the view's original ColorStateList in its tag, and every call sets the
     * text back to it. Nothing else may use these views' tags, since the tag is cast back to
     * ColorStateList.
     */
    private static void resetTextColor(TextView tv) {
        if (tv.getTag() == null) {
            tv.setTag(tv.getTextColors());
        }
        tv.setTextColor((ColorStateList) tv.getTag());
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener l) {
        this.mOnItemButtonClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener<GoodsOrderListInfo.DataBean.OrderBean> l) {
        this.mOnItemClickListener = l;
    }

    /**
     * Each callback receives the order and its adapter position as of the bind that set the
     * listener.
     */
    public interface OnItemButtonClickListener {
        void onClickCheckOrder(GoodsOrderListInfo.DataBean.OrderBean item, int position);

        void onClickPayOrder(GoodsOrderListInfo.DataBean.OrderBean item, int position);

        void onClickCancelOrder(GoodsOrderListInfo.DataBean.OrderBean item, int position);

        //查看评价
        void onClickLookEvaluate(GoodsOrderListInfo.DataBean.OrderBean item, int position);

        //添加评价
        void onClickAddEvaluate(GoodsOrderListInfo.DataBean.OrderBean item, int position);

        //删除订单
        void onClickDeleteOrder(GoodsOrderListInfo.DataBean.OrderBean item, int position);
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot, not the order in it.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 商品列表
     */
    private class ProductAdapter extends BaseAdapter {

        private final List<GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean> list;

        public ProductAdapter(List<GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated rows keep their looked-up child views in a ViewHolder stored as the row's
            // tag, so a recycled convertView skips the findViewById calls.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.history_list_item_item, null);
                holder.ivTu = convertView.findViewById(R.id.iv_tu);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvCangku = convertView.findViewById(R.id.tv_cangku);
                holder.tvPrice = convertView.findViewById(R.id.tv_price);
                holder.tvNumber = convertView.findViewById(R.id.tv_number);
                holder.tvProductType = convertView.findViewById(R.id.tv_product_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean product = getItem(position);
            // Glide loads the product image with the rounded transform and shows img_default if
            // loading fails.
            Glide.with(parent.getContext()).load(product.getImage())
                    .error(R.drawable.img_default)
                    .transform(new GlideRoundTransform(parent.getContext()))
                    .into(holder.ivTu);
            holder.tvNumber.setText("x" + product.getProductNumber());
            holder.tvName.setText(product.getProductName());
            holder.tvCangku.setText(product.getStock());
            // Rows without a PjOrderSn keep the tag's space but hide it (INVISIBLE), and format
            // productPrice with a default DecimalFormat. That format uses locale grouping and up
            // to three fraction digits, e.g. 1234.5 as "1,234.5" in an English locale. Rows with a
            // PjOrderSn show the tag and append cjPrice unformatted.
            if (TextUtils.isEmpty(product.getPjOrderSn())) {
                //不是超级吉普交易
                holder.tvProductType.setVisibility(View.INVISIBLE);
                holder.tvPrice.setText("¥ " + new DecimalFormat().format(product.getProductPrice()));
            } else {
                //是超级吉普交易
                holder.tvProductType.setVisibility(View.VISIBLE);
                holder.tvPrice.setText("¥ " + product.getCjPrice());
            }

            return convertView;
        }

        class ViewHolder {
            ImageView ivTu;
            TextView tvName;
            TextView tvCangku;
            //标签
            View tvProductType;
            TextView tvPrice;
            TextView tvNumber;
        }
    }
}
