/*
 * Shows one order's details from JSON carried in the launching intent: recipient, amounts, payment
 * method, product rows and a set of action buttons that depends on the order status. onCreate
 * binds the views, parses the intent extra into mGoodorder, then setData fills the text and calls
 * switchLayout to pick the header and button panel by doStatus. Button taps go through onClick to
 * a cancel-confirmation dialog, the repay screen, an evaluation picker or the after-sales screen.
 * A confirmed cancel posts through NetWorker and is handled in onNetWorkResponse. A successful
 * cancel, or a forwarded repay result, is returned to the caller with result code 2002 before the
 * activity finishes.
 */
package com.seltalio.dpt.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.GoodsOrderListInfo;
import com.seltalio.dpt.bean.ReturnOrderInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.HistoryServiceActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.PostEvaluateActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.view.LinesListView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every method reads mGoodorder, so the launching intent must carry a non-empty "goodorder"
 * extra. Without it the field stays null and setData stops at its first line.
 */
public class HistoryDetailActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {
    private View rlTop;
    private TextView tvOrderStatus;
    private TextView tvTopText;
    private TextView lianxiren;
    private TextView address;
    private LinearLayout llShangpin;
    private LinesListView llVProducts;
    private TextView tvZonge;
    private TextView tvYunfei;
    private TextView tvCoupon;
    private TextView tvPayMoney;
    private TextView allPrice;

    private TextView tvOrderId;

    private TextView tvOrderTime;

    private View llPayType;
    private TextView tvPayType;
    private LinearLayout llPayMoney;
    private TextView tvPayTime;
    private LinearLayout llPayTime;

    private LinearLayout llWaitPay;

    private LinearLayout llYiwancheng;
    private LinearLayout llDaipingjia;
    private LinearLayout llDaifahuo;


    /**
     * Parsed once in getIntentData and read by every later step (display, copy, cancel, repay,
     * evaluate, logging) for the rest of the activity's life.
     */
    private GoodsOrderListInfo.DataBean.OrderBean mGoodorder;

    /**
     * Built lazily by initDialog on the first cancel tap and then reused, so the listeners are
     * attached only once.
     */
    private Dialog mDialog;

    /**
     * Filled by initMap with a status code → label mapping; codes without an entry return null
     * from get.
     */
    private Map<Integer, String> doStatus = new HashMap<Integer, String>();
    private View btnEvaluate;
    /**
     * Created only for status 10 (awaiting payment). It is cancelled in onDestroy so that onTick
     * does not keep writing to tvTopText after the screen is gone.
     */
    private CountDownTimer mTimer;

    /**
     * Must run before setData and switchLayout, because those write into the fields assigned here.
     * Back and copy use their own lambdas. The other buttons share this activity as their listener
     * and are dispatched by view id in onClick.
     */
    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        rlTop = findViewById(R.id.rl_top);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvTopText = (TextView) findViewById(R.id.tv_top_text);
        lianxiren = (TextView) findViewById(R.id.lianxiren);
        address = (TextView) findViewById(R.id.address);
        llShangpin = (LinearLayout) findViewById(R.id.ll_shangpin);
        llVProducts = (LinesListView) findViewById(R.id.llV_products);
        tvZonge = (TextView) findViewById(R.id.tv_zonge);
        tvYunfei = (TextView) findViewById(R.id.tv_yunfei);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        findViewById(R.id.btn_copy_order).setOnClickListener(view -> {
            copyOrder();
        });
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        llPayType = findViewById(R.id.ll_pay_type);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        llPayMoney = (LinearLayout) findViewById(R.id.ll_pay_money);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        llPayTime = (LinearLayout) findViewById(R.id.ll_pay_time);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        llWaitPay = (LinearLayout) findViewById(R.id.ll_wait_pay);
        allPrice = findViewById(R.id.all_price);
        llYiwancheng = (LinearLayout) findViewById(R.id.ll_yiwancheng);
        llDaipingjia = (LinearLayout) findViewById(R.id.ll_daipingjia);
        llDaifahuo = (LinearLayout) findViewById(R.id.ll_daifahuo);
        findViewById(R.id.cancel_dingdan).setOnClickListener(this);
        findViewById(R.id.buy_now).setOnClickListener(this);
        findViewById(R.id.btn_delete_order).setOnClickListener(this);
        findViewById(R.id.btn_order_service).setOnClickListener(this);
        findViewById(R.id.btn_buy_again).setOnClickListener(this);
        findViewById(R.id.btn_delete_order2).setOnClickListener(this);
        findViewById(R.id.btn_order_service2).setOnClickListener(this);
        btnEvaluate = findViewById(R.id.btn_evaluate);
        btnEvaluate.setOnClickListener(this);
        findViewById(R.id.btn_to_repairshop).setOnClickListener(this);
        findViewById(R.id.btn_cancel_order).setOnClickListener(this);
        findViewById(R.id.btn_logistics).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        // Order matters: views must exist before setData writes to them, and getIntentData must
        // fill mGoodorder before setData reads it.
        assignViews();
        getIntentData();
        initMap();
        setData();
    }

    /**
     * Fills the order number, time, contact line and address, and the freight, subtotal, coupon
     * and payable amounts. It also picks the payment-method label and attaches the product list
     * adapter and click handler. switchLayout runs first so the status header and the button panel
     * are set before the amounts.
     */
    private void setData() {
        // Declared final so the anonymous adapter and click listener below can capture them.
        // goods_list may be null; the adapter reports zero rows in that case.
        final List<GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean> goods_list = mGoodorder.getGoods_list();
        final GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean order_info = mGoodorder.getOrder_info();
        switchLayout(order_info);
        tvOrderId.setText(order_info.getOrderSn());
        tvOrderTime.setText(order_info.getOrderTime());
        lianxiren.setText(order_info.getShopName() + "   " + order_info.getMobile());
        address.setText(
                order_info.getProvincename() + order_info.getCityname() + order_info.getDistictname()
                        + order_info.getAddress());
        // Always two decimals with at least one integer digit, e.g. 5 → "5.00" and 0.5 → "0.50".
        // It is captured by the adapter for the row prices.
        DecimalFormat df = new DecimalFormat("#0.00");
        tvYunfei.setText("¥" + df.format(order_info.getFreight()));
        // An empty PjOrderSn selects orderAmount as the base; otherwise productAmount is used.
        // Both branches compute base + freight − coupon face value.
        if (TextUtils.isEmpty(order_info.getPjOrderSn())) {
            // Example: orderAmount 100, freight 10, faceValue 20 gives 90 > 0. The pay and total
            // fields then show "¥90.00" and the subtotal "¥100.00". With faceValue 120 the sum is
            // −10, so the else branch shows the 0.01 floor.
            if ((order_info.getOrderAmount() + order_info.getFreight() - order_info.getFaceValue()) > 0) {
                tvZonge.setText("¥" + df.format(order_info.getOrderAmount()));
                tvPayMoney.setText(
                        "¥" + df.format(order_info.getOrderAmount() - order_info.getFaceValue() + order_info.getFreight()));
                allPrice.setText(
                        "¥" + df.format(order_info.getOrderAmount() - order_info.getFaceValue() + order_info.getFreight()));
            } else {
                // When the coupon covers the whole amount, the payable and total fields show a
                // floor of 0.01 instead of zero or a negative number. The subtotal still shows the
                // raw order amount.
                tvPayMoney.setText("¥" + df.format(0.01));
                tvZonge.setText("¥" + df.format(order_info.getOrderAmount()));
                allPrice.setText("¥" + df.format(0.01));
            }
        } else {
            if ((order_info.getProductAmount() + order_info.getFreight() - order_info.getFaceValue()) > 0) {
                tvPayMoney.setText("¥" + df.format(
                        order_info.getProductAmount() + order_info.getFreight() - order_info.getFaceValue()));
                tvZonge.setText("¥" + df.format(order_info.getProductAmount()));
                allPrice.setText("¥" + df.format(order_info.getProductAmount() + order_info.getFreight()
                        - order_info.getFaceValue()));
            } else {
                tvPayMoney.setText("¥" + df.format(0.01));
                tvZonge.setText("¥" + df.format(order_info.getProductAmount()));
                allPrice.setText("¥" + df.format(0.01));
            }
        }
        // The coupon line is written regardless of which base amount was chosen above.
        tvCoupon.setText("¥ " + df.format(order_info.getFaceValue()));
        // Statuses 10 (awaiting payment) and 11 (cancelled) get the unpaid label. Every other
        // status derives the payment method from the goods list.
        if (order_info.getDoStatus() == 10 || order_info.getDoStatus() == 11) {
            llPayType.setVisibility(View.VISIBLE);
            tvPayType.setText("未支付");
        } else {
            llPayType.setVisibility(View.VISIBLE);
            if (goods_list != null && goods_list.size() > 0) {
                // Only the first item's payStatus is examined: 0 and 1 map to the two named
                // payment channels, and any other value, or an empty or null list, gives the
                // generic label.
                switch (goods_list.get(0).getPayStatus()) {
                    case 0:
                        tvPayType.setText("支付宝");
                        break;
                    case 1:
                        tvPayType.setText("微信");
                        break;
                    default:
                        tvPayType.setText("其他");
                        break;
                }
            } else {
                tvPayType.setText("其他");
            }


            // For orders past payment, this rewrites the payable amount set earlier. It uses the
            // same base choice by PjOrderSn but has no 0.01 floor, so it shows the exact base +
            // freight − coupon figure.
            if (TextUtils.isEmpty(order_info.getPjOrderSn())) {
                tvPayMoney.setText("¥" + df.format(
                        order_info.getOrderAmount() + order_info.getFreight() - order_info.getFaceValue()));
            } else {
                tvPayMoney.setText("¥" + df.format(
                        order_info.getProductAmount() + order_info.getFreight() - order_info.getFaceValue()));
            }
            tvPayTime.setText("");
        }
        // Rows are built from the captured goods_list and df. LinesListView is given a plain
        // BaseAdapter, and row positions index goods_list directly.
        llVProducts.setAdapter(new BaseAdapter() {
            class ViewHolder {
                ImageView ivTu;
                TextView tvName;
                TextView tvCangku;
                TextView tvPrice;
                TextView tvNumber;
            }

            @Override
            public int getCount() {
                return goods_list == null ? 0 : goods_list.size();
            }

            @Override
            public GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean getItem(int i) {
                return goods_list.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Each call inflates a new row and ignores the recycled view passed in, so the
                // holder set as the tag is never read back in this adapter.
                ViewHolder holder = new ViewHolder();
                view = View.inflate(viewGroup.getContext(), R.layout.history_detail_iten, null);
                holder.ivTu = (ImageView) view.findViewById(R.id.iv_tu);
                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                holder.tvCangku = (TextView) view.findViewById(R.id.tv_cangku);
                holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                holder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
                view.setTag(holder);
                //填写数据
                GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean goodsListBean = getItem(i);
                Glide.with(viewGroup.getContext()).load(goodsListBean.getImage()).error(R.drawable.img_default)
                        .transform(new GlideRoundTransform(viewGroup.getContext())).into(holder.ivTu);
                holder.tvNumber.setText("x" + goodsListBean.getProductNumber());
                holder.tvName.setText(goodsListBean.getProductName());
                holder.tvCangku.setText(goodsListBean.getStock());
                // The price source follows the item's own PjOrderSn: productPrice when it is
                // empty, cjPrice otherwise. This mirrors the order-level base choice in setData.
                if (TextUtils.isEmpty(goodsListBean.getPjOrderSn())) {
                    holder.tvPrice.setText("¥ " + df.format(goodsListBean.getProductPrice()));
                } else {
                    holder.tvPrice.setText("¥ " + df.format(goodsListBean.getCjPrice()));
                }
                return view;
            }
        });
        llVProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps one-to-one to goods_list because the adapter above indexes the
                // same list.
                GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean g = goods_list.get(position);
                Intent intent = new Intent(view.getContext(), NewProductDetailActivity.class);
                // The numeric ids are turned into strings with "" + so the detail screen receives
                // String extras. A null supplier code would arrive as the text "null".
                intent.putExtra("good_id", "" + g.getProductId());
                intent.putExtra("supplierCode", "" + g.getSupplierCode());
                intent.putExtra("name", g.getProductName());
                intent.putExtra("pnid", "" + g.getPnid());
                intent.putExtra("spid", g.getSpid() + "");
                intent.putExtra("image", g.getImage());
                view.getContext().startActivity(intent);
                // Records the product-view click with the product name appended, after the detail
                // screen has been started.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "订单详情-查看商品" + g.getProductName(), true,
                        HistoryDetailActivity.this.getClass().getSimpleName());
            }
        });
    }

    /**
     * Sets the status text, its left icon, the header background and which action panel is
     * visible, based on doStatus. Codes 0–4, 5, 6, 10 and 11 are handled. Any other code leaves
     * the views as the layout defines them.
     */
    private void switchLayout(GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean order_info) {
        switch (order_info.getDoStatus()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                tvOrderStatus.setText("等待发货");
                // setBounds is required because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws a drawable only within the bounds already set
                // on it.
                Drawable btnDrawable = getResources()
                        .getDrawable(R.mipmap.order_detail_icon_delivery);
                btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
                tvOrderStatus.setCompoundDrawables(btnDrawable, null, null, null);
                llDaifahuo.setVisibility(View.VISIBLE);
                tvTopText.setText("");
                llPayMoney.setVisibility(View.VISIBLE);
                rlTop.setBackgroundResource(R.mipmap.order_detail_bg);
                break;
            // Awaiting receipt changes only the header. It reveals no action panel and does not
            // show the pay-amount row.
            case 5:
                tvOrderStatus.setText("等待收货");
                btnDrawable = getResources().getDrawable(R.mipmap.order_detail_icon_delivery);
                btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
                tvOrderStatus.setCompoundDrawables(btnDrawable, null, null, null);
                rlTop.setBackgroundResource(R.mipmap.order_detail_bg);
                break;
            case 6:
                tvOrderStatus.setText("交易完成");
                btnDrawable = getResources().getDrawable(R.mipmap.order_detail_icon_complete);
                btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
                tvOrderStatus.setCompoundDrawables(btnDrawable, null, null, null);
                llDaipingjia.setVisibility(View.VISIBLE);

                // The evaluate button inside the completed-order panel appears only when the
                // order-level canEvaluate is exactly 1.
                if (order_info.getCanEvaluate() == 1) {
                    btnEvaluate.setVisibility(View.VISIBLE);
                } else {
                    btnEvaluate.setVisibility(View.GONE);
                }
                tvTopText.setText("");
                llPayMoney.setVisibility(View.VISIBLE);
                rlTop.setBackgroundResource(R.mipmap.order_detail_bg);
                break;
            case 10:
                llWaitPay.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("等待付款");
                btnDrawable = getResources().getDrawable(R.mipmap.order_detail_icon_payment);
                btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
                tvOrderStatus.setCompoundDrawables(btnDrawable, null, null, null);
                tvTopText.setText("");
                try {
                    // payment window: 30 minutes from the order time
                    long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                            order_info.getOrderTime()).getTime();
                    // Remaining = order time + 1,800,000 ms − now. Example: ordered at 10:00:00
                    // and viewed at 10:05:00 gives 1,500,000 ms. A negative value makes
                    // CountDownTimer call onFinish right away, so the zero text appears.
                    startCountDownTime(time + 30 * 60 * 1000 - System.currentTimeMillis());
                } catch (ParseException e) {

                }
                rlTop.setBackgroundResource(R.mipmap.order_detail_bg);
                break;
            // Cancelled orders show no action panel and use a separate header background.
            case 11:
                tvOrderStatus.setText("交易取消");
                btnDrawable = getResources().getDrawable(R.mipmap.order_detail_icon_cancel);
                btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
                tvOrderStatus.setCompoundDrawables(btnDrawable, null, null, null);
                tvTopText.setText("");
                rlTop.setBackgroundResource(R.mipmap.order_detail_cancel_bg);
                break;
        }
    }

    /**
     * time is the remaining milliseconds, with a tick every second. The CountDownTimer is kept in
     * mTimer so onDestroy can stop it.
     */
    private void startCountDownTime(long time) {
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // Formatting in GMT makes the Date of l milliseconds read as a pure duration. For
                // example, 1,500,000 ms shows 00:25:00. In a local zone such as GMT+8 it would
                // read 08:25:00. The HH field wraps after 24 hours, which the 30-minute window
                // never reaches.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                Date curDate = new Date(l);
                String time = formatter.format(curDate);
                tvTopText.setText("倒计时 " + time);
            }

            @Override
            public void onFinish() {
                // Forces an all-zero display, because the last onTick may fire up to a second
                // before the end.
                tvTopText.setText("倒计时 00:00:00");

            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        // mTimer is null for every status except 10, hence the check.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Puts the plain order number on the system clipboard under the label "orderSn", confirms with
     * a toast, and records the click together with the order number.
     */
    private void copyOrder() {
        final GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean order_info = mGoodorder.getOrder_info();

        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("orderSn", order_info.getOrderSn());
        manager.setPrimaryClip(clipData);
        ToastUtil.showToast(this, "复制成功！");
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                "订单详情-复制单号" + order_info.getOrderSn(), true,
                HistoryDetailActivity.this.getClass().getSimpleName());
    }

    /**
     * Statuses 2, 3 and 4 share one label. Codes 0 and 1 have no entry, so a lookup for them
     * returns null.
     */
    private void initMap() {
        doStatus.put(10, "待付款");
        doStatus.put(2, "待发货");
        doStatus.put(3, "待发货");
        doStatus.put(4, "待发货");
        doStatus.put(5, "待收货");
        doStatus.put(6, "交易完成");
        doStatus.put(11, "已取消");
    }


    /**
     * The extra holds the JSON form of a single OrderBean, decoded with the activity's gson
     * instance. An empty or missing extra skips parsing and leaves mGoodorder unset.
     */
    private void getIntentData() {
        String stringExtra = getIntent().getStringExtra("goodorder");
        if (!TextUtils.isEmpty(stringExtra)) {
            mGoodorder = gson.fromJson(stringExtra, GoodsOrderListInfo.DataBean.OrderBean.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Both cancel buttons (one per panel) share a single path, as do both after-sales buttons.
        // Ids with no case here do nothing on tap.
        switch (v.getId()) {
            case R.id.cancel_dingdan:
            case R.id.btn_cancel_order:
                // The dialog is built on the first tap only; later taps show the same instance.
                if (mDialog == null)
                    initDialog();
                mDialog.show();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "订单详情-取消订单-" + mGoodorder.getOrder_info()
                                .getOrderSn(), true,
                        HistoryDetailActivity.this.getClass().getSimpleName());
                break;
            case R.id.btn_evaluate:
                postEvaluatie();
                break;
            case R.id.btn_order_service://售后
            case R.id.btn_order_service2://售后
                refundOrder();
                break;
            case R.id.buy_now:
                //待付款 流程中
                try {
                    Intent intent2 = new Intent(this, RePayActivity.class);
                    intent2.putExtra("order_info",
                            gson.toJson(mGoodorder.getOrder_info()));
                    intent2.putExtra("orderSn", mGoodorder.getOrder_info().getOrderSn());
                    startActivityForResult(intent2, 2002);
                } catch (Exception e) {
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "订单详情-再次支付-" + mGoodorder.getOrder_info()
                                .getOrderSn(), true,
                        HistoryDetailActivity.this.getClass().getSimpleName());

                break;
        }
    }

    /**
     * Opens an AlertDialog listing the order's products. The tapped index selects the product to
     * evaluate. Items whose canEvaluate is 0 only get a toast; the others open
     * PostEvaluateActivity with product id, supplier code, item id and order number as strings.
     */
    private void postEvaluatie() {
        new AlertDialog.Builder(this).setAdapter(
                new BaseAdapter() {
                    class ViewHolder {
                        ImageView ivTu;
                        TextView tvName;
                        TextView tvCangku;
                        TextView tvPrice;
                        TextView tvNumber;
                    }

                    @Override
                    public int getCount() {
                        // Unlike the setData adapter, this one reads getGoods_list() directly,
                        // without a null check.
                        return mGoodorder.getGoods_list().size();
                    }

                    @Override
                    public GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean getItem(int i) {
                        return mGoodorder.getGoods_list().get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        ViewHolder holder = null;
                        // This adapter reuses the recycled view and its tag holder, and inflates
                        // only when none is passed in.
                        if (view == null) {
                            holder = new ViewHolder();
                            view = View.inflate(viewGroup.getContext(), R.layout.history_list_item_item, null);
                            holder.ivTu = (ImageView) view.findViewById(R.id.iv_tu);
                            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                            holder.tvCangku = (TextView) view.findViewById(R.id.tv_cangku);
                            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                            holder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
                            view.setTag(holder);
                        } else {
                            holder = (ViewHolder) view.getTag();
                        }

                        //填写数据
                        GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean goodsListBean = getItem(i);
                        Glide.with(viewGroup.getContext()).load(goodsListBean.getImage())
                                .error(R.drawable.img_default)
                                .transform(new GlideRoundTransform(viewGroup.getContext())).into(holder.ivTu);
                        holder.tvNumber.setText("x" + goodsListBean.getProductNumber());
                        holder.tvName.setText(goodsListBean.getProductName());
                        holder.tvCangku.setText(goodsListBean.getStock());
                        // Always shows productPrice through the shared BaseData.df formatter,
                        // whatever the item's PjOrderSn.
                        holder.tvPrice.setText("¥ " + BaseData.df.format(goodsListBean.getProductPrice()));
                        return view;
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HistoryDetailActivity.this, PostEvaluateActivity.class);
                        GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean goodsListBean;
                        // which is the tapped row position, and it indexes the same list the
                        // adapter shows.
                        goodsListBean = mGoodorder.getGoods_list().get(which);
                        if (goodsListBean.getCanEvaluate() == 0) {
                            ToastUtil.showToast(HistoryDetailActivity.this, "该商品已经评论");
                        } else {
                            intent.putExtra("productId", String.valueOf(goodsListBean.getProductId()));
                            intent.putExtra("supplierCode", String.valueOf(goodsListBean.getSupplierCode()));
                            intent.putExtra("id", String.valueOf(goodsListBean.getId()));
                            intent.putExtra("orderSn", String.valueOf(goodsListBean.getOrderSn()));
                            startActivity(intent);
                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                                    "订单-评论商品-" + mGoodorder.getOrder_info()
                                            .getOrderSn() + "-" + goodsListBean.getProductName(), true,
                                    HistoryDetailActivity.this.getClass().getSimpleName());
                        }
                    }
                }).setTitle("请选择需添加评论的商品！").show();
    }

    /**
     * Builds the cancel-confirmation dialog. An outside touch does not close it, so the user must
     * pick one of the two buttons. Confirm dismisses it and runs cancelOrder; the other button
     * dismisses it and records that the cancel was abandoned.
     */
    private void initDialog() {
        View view = View.inflate(this, R.layout.dialog2_layout, null);
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvMsg = (TextView) view.findViewById(R.id.dialog_message);
        tvMsg.setText("确定取消订单");
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before cancelOrder so the confirmation is gone when the network
                // loading dialog appears.
                mDialog.dismiss();
                cancelOrder();

            }
        });

        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "订单详情-取消订单-取消-" + mGoodorder.getOrder_info()
                                .getOrderSn(), true,
                        HistoryDetailActivity.this.getClass().getSimpleName());
            }
        });
    }

    /**
     * Only a result with request and result code both 2002 is forwarded. flag and paySucceed
     * (default false) are copied into a new result with code 2002, and this screen closes so the
     * caller receives them directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && resultCode == 2002) {
            String flag = data.getStringExtra("flag");
            Intent intent = new Intent();
            intent.putExtra("flag", flag);
            intent.putExtra("paySucceed", data.getBooleanExtra("paySucceed", false));
            setResult(2002, intent);
            finish();
        }
    }

    /**
     * Posts a JSON body with the session object and the order number to the cancel endpoint, with
     * a LoadingDialog attached to NetWorker. The outcome is handled in onNetWorkResponse. A
     * JSONException while building the body is swallowed, and the confirm click is recorded either
     * way.
     */
    private void cancelOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("session", SESSION.getInstance().toJson());

            jsonObject.put("orderSn", mGoodorder.getOrder_info().getOrderSn());
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost("https://app.shop.example/czflow/cancelOrder.shtml", jsonObject.toString(), null,
                            "https://app.shop.example/czflow/cancelOrder.shtml" + toString());
        } catch (JSONException e) {

        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                "订单详情-取消订单-确定-" + mGoodorder.getOrder_info()
                        .getOrderSn(), true,
                HistoryDetailActivity.this.getClass().getSimpleName());
    }

    private void refundOrder() {
        startActivity(new Intent(this, HistoryServiceActivity.class));
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                "订单详情-申请售后-" + mGoodorder.getOrder_info()
                        .getOrderSn(), true,
                HistoryDetailActivity.this.getClass().getSimpleName());
    }

    /**
     * Parses the "status" object of the response and dispatches on the request path. The cancel
     * path returns false after handling. Any other path, or a parse error such as a missing
     * "status", falls through to return true.
     */
    @Override
    public boolean onNetWorkResponse(String path1, String responseMsg, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + path1);
        try {
            JSONObject jsonObject = new JSONObject(responseMsg).getJSONObject("status");
            switch (path1) {
                case "https://app.shop.example/czflow/cancelOrder.shtml":
                    // On succeed == 1 the caller receives result code 2002 with flag "all",
                    // matching the code used for forwarded repay results. Any other value keeps
                    // the screen open with a failure toast.
                    if (jsonObject.getInt("succeed") == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("flag", "all");
                        setResult(2002, intent);
                        ToastUtil.showToast(HistoryDetailActivity.this, "取消订单成功");
                        finish();
                    } else {
                        ToastUtil.showToast(HistoryDetailActivity.this, "取消订单失败");
                    }
                    return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * For the refund path, the response is decoded into ReturnOrderInfo. An isTH of 0 produces the
     * out-of-window toast; any other value shows nothing.
     */
    @Override
    public void onNetWorkResponseSuccess(String path1, String responseMsg, Bundle bundle) {
        switch (path1) {
            case "https://app.shop.example/MBLRefund/refundOrder.shtml":
                ReturnOrderInfo returnOrderInfo = gson.fromJson(responseMsg, ReturnOrderInfo.class);
                if (returnOrderInfo.getData().getIsTH() == 0) {
                    ToastUtil.showToast(this, "订单已超出售后时间");
                }
                break;
        }
    }

    /**
     * Failures get no handling here, so the user sees no feedback from this screen.
     */
    @Override
    public void onNetWorkFailure(String path1, String responseMsg, Bundle bundle) {
    }
}
