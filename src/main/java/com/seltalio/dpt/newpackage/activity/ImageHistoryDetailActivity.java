/*
 * Shows one photo-based parts inquiry order, fetched by the order id in the launching intent, and
 * offers the action that fits its status. onCreate sends the detail request, binds the views and
 * builds the status-label map. When the detail response arrives, onNetWorkResponseSuccess stores
 * it in mGoodorder, and setData fills the screen and records mOrderstatus. onClick branches on
 * mOrderstatus: repay for status 0, a refund product picker for 5, repurchase for 6, and a
 * confirmation dialog whose yes button posts the cancel request, which onNetWorkResponse answers.
 * Result code 2002 with a "flag" extra goes back to the caller when a child screen returns it or
 * when cancellation succeeds.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ImageHistoryDetailInfo;
import com.seltalio.dpt.bean.ReturnOrderInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.view.LinesListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 拍照找件订单详情
 */
public class ImageHistoryDetailActivity extends RxBaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {

    private android.widget.ImageView ivBack;
    private TextView dingdan;
    private TextView allPrice;
    private TextView dingdanbianhao;
    private TextView xunjia;
    private TextView tvXunjia;
    private TextView xiadan;
    private TextView xiadanshijian;
    private TextView orderStatus;
    private TextView isHuarry;
    private TextView name;
    private TextView lianxiren;
    private TextView shouhuodizhi;
    private TextView address;

    private View cvTop;
    private TextView tvTruck;
    private TextView tvTruckTime;

    private ImageView ivBrandIcon;
    private TextView tvBrandName;
    private LinesListView llvProducts;
    private TextView tvZonge;
    private LinearLayout llEdu;
    private TextView tvEdu;
    private LinearLayout llZaixian;
    private TextView tvZaixian;
    private TextView tvYunfei;
    private TextView tvZhekou;
    private LinearLayout llPayMent;
    private TextView tvPeyMent;
    private LinearLayout llPeisongMent;
    private TextView tvPeisongMent;

    private Button btnBuyNow;
    private Button btnCancelDingdan;
    private TextView jiajifei;
    private LoadingDialog mPd;

    /**
     * Maps an order status code to its label; initMap fills codes 0 to 6, and setData reads it, so
     * initMap must have run before the detail response is handled.
     */
    private Map<Integer, String> statusMap;
    /**
     * Built by initDialog on the first cancel tap and reused for every later tap.
     */
    private Dialog mDialog;

    /**
     * Status from the last detail response, which onClick branches on. Until setData runs it keeps
     * its default 0, so a buy tap takes the repay branch, and that branch's try block turns the
     * null mGoodorder into the failure toast.
     */
    private int mOrderstatus;

    /**
     * Set only by startCountDownTime; onDestroy cancels it when it is non-null.
     */
    private CountDownTimer mTimer;
    /**
     * Null until the detail response is parsed; every click path that reads order data goes
     * through it.
     */
    private ImageHistoryDetailInfo.DataBean mGoodorder;
    /**
     * setData sets this to the image of the last product in the list, and onClick sends it with
     * productNum to the tracking screen.
     */
    private String productImg;
    /**
     * Summed product quantity, added to in setData's loop; starts at 0.
     */
    private int productNum = 0;


    /**
     * Looks up the layout's views and registers this activity as the click listener for the two
     * action buttons, the back arrow and the logistics card. switchLayout later removes the button
     * listeners for the statuses that hide the buttons.
     */
    private void assignViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        dingdan = (TextView) findViewById(R.id.dingdan);
        dingdanbianhao = (TextView) findViewById(R.id.dingdanbianhao);
        xunjia = (TextView) findViewById(R.id.xunjia);
        tvXunjia = (TextView) findViewById(R.id.tv_xunjia);
        xiadan = (TextView) findViewById(R.id.xiadan);
        xiadanshijian = (TextView) findViewById(R.id.xiadanshijian);
        orderStatus = (TextView) findViewById(R.id.order_status);

        isHuarry = (TextView) findViewById(R.id.isHuarry);
        name = (TextView) findViewById(R.id.name);
        lianxiren = (TextView) findViewById(R.id.lianxiren);
        shouhuodizhi = (TextView) findViewById(R.id.shouhuodizhi);
        address = (TextView) findViewById(R.id.address);

        ivBrandIcon = (ImageView) findViewById(R.id.iv_brand_icon);
        tvBrandName = (TextView) findViewById(R.id.tv_brand_name);
        llvProducts = (LinesListView) findViewById(R.id.llv_products);
        tvZonge = (TextView) findViewById(R.id.tv_zonge);
        llEdu = (LinearLayout) findViewById(R.id.ll_edu);
        tvEdu = (TextView) findViewById(R.id.tv_edu);
        llZaixian = (LinearLayout) findViewById(R.id.ll_zaixian);
        tvZaixian = (TextView) findViewById(R.id.tv_zaixian);
        tvYunfei = (TextView) findViewById(R.id.tv_yunfei);
        tvZhekou = (TextView) findViewById(R.id.tv_zhekou);
        llPayMent = (LinearLayout) findViewById(R.id.ll_pay_ment);
        tvPeyMent = (TextView) findViewById(R.id.tv_pey_ment);
        llPeisongMent = (LinearLayout) findViewById(R.id.ll_peisong_ment);
        tvPeisongMent = (TextView) findViewById(R.id.tv_peisong_ment);

        btnBuyNow = (Button) findViewById(R.id.buy_now);
        btnCancelDingdan = (Button) findViewById(R.id.cancel_dingdan);
        jiajifei = (TextView) findViewById(R.id.jiajifei);
        allPrice = (TextView) findViewById(R.id.all_price);
        btnBuyNow.setOnClickListener(this);
        btnCancelDingdan.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        cvTop = findViewById(R.id.cv_top);
        cvTop.setOnClickListener(this);
        tvTruck = (TextView) findViewById(R.id.tv_truck);
        tvTruckTime = (TextView) findViewById(R.id.tv_truck_time);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getData only starts the request. setData needs the views from assignViews and the map
        // from initMap, so it relies on the response being delivered after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_history_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        getData();
        assignViews();
        initMap();
    }

    /**
     * Fills every section from mGoodorder and reads the product list, inquiry order and inquiry
     * without null checks, so the response must contain all three.
     */
    private void setData() {
        List<ImageHistoryDetailInfo.DataBean.ProductListBean> productList = mGoodorder.getProductList();
        ImageHistoryDetailInfo.DataBean.InquiryOrderBean inquiryOrder = mGoodorder.getInquiryOrder();
        ImageHistoryDetailInfo.DataBean.InquiryBean inquiry = mGoodorder.getInquiry();
        // onClick reads the logistics number back from this tag when it opens tracking.
        cvTop.setTag(inquiryOrder.getLogisticssn());
        // After the loop, productImg holds the last product's image and productNum the total
        // quantity; for example, quantities 2 and 3 give 5.
        for (ImageHistoryDetailInfo.DataBean.ProductListBean productListBean : productList) {
            productImg = productListBean.getImage();
            productNum += productListBean.getProductnumber();
        }
        // Unpaid (0) and cancelled (6) orders hide the logistics card. A status outside the listed
        // cases shows the card without changing the tvTruck text.
        if (inquiryOrder.getOrderstatus() == 0 || inquiryOrder.getOrderstatus()==6) {
            cvTop.setVisibility(View.GONE);
        } else {
            cvTop.setVisibility(View.VISIBLE);
            switch (inquiryOrder.getOrderstatus()) {
                case 1:
                case 2:
                case 3:
                    tvTruck.setText("您的订单已进入库房，准备出库");
                    break;
                case 4:
                    tvTruck.setText("您的订单已发货");
                    break;
                case 5:
                    tvTruck.setText("感谢您在示例商城购物，欢迎再次光临");
                    break;
            }
        }

        // Uses chexing when it is non-empty, otherwise zanquechexing, and an empty string when
        // both are empty.
        tvBrandName.setText("车型：" + (TextUtils.isEmpty(inquiry.getChexing()) ? (TextUtils.isEmpty(inquiry.getZanquechexing()) ? "" : inquiry.getZanquechexing()) : inquiry.getChexing()));

        Glide.with(this).load(inquiry.getBrandImg()).into(ivBrandIcon);

        // Payment label from paystatus: 0 is Alipay, 1 is WeChat, and any other value is cash on
        // delivery.
        String PayMent = null;
        switch (inquiryOrder.getPaystatus()) {
            case 0:
                PayMent = "支付宝";
                break;
            case 1:
                PayMent = "微信";
                break;
            default:
                PayMent = "货到付款";
                break;
        }

        tvPeyMent.setText(PayMent);

        // Stored here because onClick reads mOrderstatus rather than the order itself.
        mOrderstatus = inquiryOrder.getOrderstatus();
        switchLayout(mOrderstatus);

        dingdanbianhao.setText(inquiryOrder.getOrdersn());
        tvXunjia.setText(inquiryOrder.getInquirysn());
        tvPeisongMent.setVisibility(View.GONE);
        String uploadDateTime = inquiry.getUploadDateTime();
        xiadanshijian.setText(uploadDateTime);
        // A status outside 0 to 6 gets null from the map.
        orderStatus.setText(statusMap.get(inquiryOrder.getOrderstatus()));
        // The hurry views are only ever made visible here, so when ishurry is not 1 they keep the
        // visibility set in the layout.
        if (inquiryOrder.getIshurry() == 1) {
            isHuarry.setVisibility(View.VISIBLE);
            jiajifei.setVisibility(View.VISIBLE);
        }
        /**
         * 加紧发货颜色调整
         */
        switch (inquiryOrder.getOrderstatus()) {
            // Shipped (4) is green and completed (5) is red; every other status uses the ct_hongse
            // resource. Each colour is applied to both the status and hurry labels.
            case 4:
                orderStatus.setTextColor(Color.parseColor("#2cab47"));
                isHuarry.setTextColor(Color.parseColor("#2cab47"));
                break;
            case 5:
                orderStatus.setTextColor(Color.parseColor("#df1c1c"));
                isHuarry.setTextColor(Color.parseColor("#df1c1c"));
                break;
            default:
                orderStatus.setTextColor(getResources().getColor(R.color.ct_hongse));
                isHuarry.setTextColor(getResources().getColor(R.color.ct_hongse));
                break;
        }
        lianxiren.setText(inquiryOrder.getConsignee() + "   " + inquiryOrder.getConsigneenum());
        address.setText(inquiryOrder.getAddress());
        // "#0.00" always gives two decimals and at least one integer digit; for example, 0.5
        // becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        tvZonge.setText("¥ " + df.format(inquiryOrder.getOrderamount()));

        // The payable amount is the order amount minus the discount face value, with 0.01 shown
        // when that is zero or negative. For example, 120.50 minus 20 shows "100.50", and 15 minus
        // 20 shows "0.01".
        if (inquiryOrder.getOrderamount()-inquiryOrder.getFaceValue()>0.00){
            allPrice.setText(""+df.format(inquiryOrder.getOrderamount()-inquiryOrder.getFaceValue()));
        }else {
            allPrice.setText(""+df.format(0.01));
        }


        tvZhekou.setText("-¥ " + df.format(inquiryOrder.getFaceValue()));
        ProductItem  productItem = new ProductItem(productList);
        llvProducts.setAdapter(productItem);
    }

    /**
     * Status 0 shows both buttons. Statuses 1 to 4 hide both and drop their listeners. Statuses 5
     * and 6 keep only the buy button, relabelled for after-sale or buy-again. An unknown status
     * leaves the buttons as they are.
     */
    private void switchLayout(int orderstatus) {
        switch (orderstatus) {
            case 0:
                btnCancelDingdan.setVisibility(View.VISIBLE);
                btnBuyNow.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                btnCancelDingdan.setVisibility(View.INVISIBLE);
                btnCancelDingdan.setOnClickListener(null);
                btnBuyNow.setVisibility(View.INVISIBLE);
                btnBuyNow.setOnClickListener(null);
                break;
            case 5:
                btnCancelDingdan.setVisibility(View.INVISIBLE);
                btnCancelDingdan.setOnClickListener(null);
                btnBuyNow.setVisibility(View.VISIBLE);
                btnBuyNow.setText("申请售后");
                break;
            case 6:
                btnCancelDingdan.setVisibility(View.INVISIBLE);
                btnCancelDingdan.setOnClickListener(null);
                btnBuyNow.setVisibility(View.VISIBLE);
                btnBuyNow.setText("重新购买");

                break;
            default:
                break;
        }
    }

    /**
     * Counts down from time milliseconds with a one-second tick, writing the remaining time into
     * jiajifei, and shows zeros when it finishes.
     */
    private void startCountDownTime(long time) {
        mTimer = new CountDownTimer(time, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // 格式化的时间类
                SimpleDateFormat sdf;
                // The remaining duration is formatted as a Date in GMT so that the local offset
                // does not shift the hours; for example, 3,725,000 ms shows 01:02:05. HH wraps at
                // 24, so any days in the duration are not shown.
                sdf = new SimpleDateFormat("HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                Date date = new Date(millisUntilFinished);
                jiajifei.setText(sdf.format(date));    //设置TextView显示倒计时
            }

            @Override
            public void onFinish() {
                jiajifei.setText("00:00:00");
            }
        };
        mTimer.start();

    }


    /**
     * Statuses 1, 2 and 3 share the same pending-shipment label, matching setData, which also
     * treats them alike.
     */
    private void initMap() {
        statusMap = new HashMap<>();
        statusMap.put(0, "待支付");
        statusMap.put(1, "待发货");
        statusMap.put(2, "待发货");
        statusMap.put(3, "待发货");
        statusMap.put(4, "待收货");
        statusMap.put(5, "完成");
        statusMap.put(6, "已取消");
    }

    /**
     * Passes the orderId extra as the single entry of the argument array. The last argument joins
     * the URL with this activity's toString, which makes it differ per instance. The response
     * comes back to the callbacks keyed by the bare URL.
     */
    private void getData() {
        NetWorker net = NetWorker.getInstance(this);
        net.setDialog(new LoadingDialog(this)).doGet2("https://api.shop.example/pdd/od/getCZInquiryOrderInfo", new String[]{getIntent().getStringExtra("orderId")}, Bundle.EMPTY, "https://api.shop.example/pdd/od/getCZInquiryOrderInfo" + this.toString());

    }


    /**
     * Puts a new listener on the back arrow in place of the one from assignViews; it records the
     * same back-click behavior and finishes, as onClick's back branch does.
     */
    private void initTopView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价定单-返回", true, getClass().getSimpleName());
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back://返回按钮
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价定单-返回", true, getClass().getSimpleName());
                finish();
                break;
            // Only statuses 0, 5 and 6 act here; switchLayout hides this button for 1 to 4.
            case R.id.buy_now:
                //按订单状态：再次支付、申请售后或重新购买
                switch (mOrderstatus) {
                    case 0:
                        //待支付
                        try {

                            // Any exception while building the repay intent, including a null
                            // mGoodorder, is caught below and shown as a toast.
                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-再次支付-" + mGoodorder.getInquiryOrder().getOrdersn(), true, getClass().getSimpleName());
                            Intent intent = new Intent(this, ImageRePayActivity.class);
                            intent.putExtra("order_info", gson.toJson(mGoodorder.getInquiryOrder()));
                            intent.putExtra("orderSn", mGoodorder.getInquiryOrder().getOrdersn());
                            intent.putExtra("order_amount", mGoodorder.getInquiryOrder().getOrderamount());
                            intent.putExtra("isImageOrder", true);
                            startActivityForResult(intent, 2002);
                        } catch (Exception e) {
                            ToastUtil.showToast(this, "订单信息获取失败，请稍后重试");
                        }
                        break;
                    case 5:
                        refundOrder();
                        break;
                    case 6:
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-购买-" + mGoodorder.getInquiryOrder().getOrdersn(), true, getClass().getSimpleName());
                        // Repurchase sends the product list serialized with gson and the order
                        // number under the key "orderId", using the same request code 2002 as
                        // repay.
                        Intent intentBuy = new Intent(this, ImageCheckOutActivity.class);
                        intentBuy.putExtra("goods", gson.toJson(mGoodorder.getProductList()));
                        intentBuy.putExtra("orderId", mGoodorder.getInquiryOrder().getOrdersn());

                        startActivityForResult(intentBuy, 2002);
                        break;
                }
                break;
            case R.id.cancel_dingdan:
                //取消订单
                if (mDialog == null) {
                    initDialog();
                }
                mDialog.show();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-取消订单-" + mGoodorder.getInquiryOrder().getInquirysn(), true, getClass().getSimpleName());
                break;
            case R.id.cv_top:
                // Tapping the card opens tracking only for shipped orders (4); other statuses
                // ignore the tap.
                if (mOrderstatus == 4) {
                    Intent intent = new Intent(this, OrderTrackActivity.class);
                    intent.putExtra("logisticssn", (String) cvTop.getTag());
                    intent.putExtra("number", productNum);
                    intent.putExtra("img", productImg);
                    startActivity(intent);
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-查看物流-" + ((String) cvTop.getTag()), true, getClass().getSimpleName());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child returning 2002 also closes
        // this screen and forwards its flag. In that case data must not be null.
        if (resultCode == 2002) {
            String mFlag = data.getStringExtra("flag");
            Intent intent = new Intent();
            intent.putExtra("flag", mFlag);
            setResult(2002, intent);
            finish();
        }
    }

    /**
     * Yes dismisses the dialog before cancelOrder starts the request with its own loading dialog;
     * No only dismisses it and records the choice. Touching outside the dialog does not close it.
     */
    private void initDialog() {
        View dialog = View.inflate(this, R.layout.dialog2_layout, null);
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(dialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView meesger = (TextView) dialog.findViewById(R.id.dialog_message);
        meesger.setText("确定取消订单");
        View yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();


                cancelOrder();
            }
        });
        View no = dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-取消订单-取消-" + mGoodorder.getInquiryOrder().getInquirysn(), true, getClass().getSimpleName());
            }
        });
    }

    /**
     * 取消订单 接口
     */
    private void cancelOrder() {

        // Posts the inquiry number; onNetWorkResponse handles the outcome. The confirm behavior is
        // recorded as soon as the request is sent, before the outcome is known.
        Map<String, String> params = new HashMap<>();
        params.put("inquirySn", mGoodorder.getInquiryOrder().getInquirysn());
        NetWorker net = NetWorker.getInstance(this);
        net.setDialog(new LoadingDialog(this)).doPost2("https://api.shop.example/pdd/od/cancelInquiryOrder", params, null, "https://api.shop.example/pdd/od/cancelInquiryOrder" + this.toString());

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-取消订单-确认-" + mGoodorder.getInquiryOrder().getInquirysn(), true, getClass().getSimpleName());
    }

    /**
     * 选择要退货的商品
     */
    private void refundOrder() {

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价订单详情-申请退货-" + mGoodorder.getInquiryOrder().getInquirysn(), true, getClass().getSimpleName());

        // Reuses ProductItem over the same product list, so the tapped index which points to the
        // same entry in getProductList.
        new AlertDialog.Builder(this).setAdapter(new ProductItem(mGoodorder.getProductList()), (dialog, which) -> {
            ImageHistoryDetailInfo.DataBean.ProductListBean goodBean = mGoodorder.getProductList().get(which);
            // refundCount is the quantity still returnable, since the adapter shows productnumber
            // minus refundCount as already returned; 0 therefore means everything has been
            // returned.
            if (goodBean.getRefundCount() == 0) {
                ToastUtil.showToast(ImageHistoryDetailActivity.this, "已退货所有数量！");
            } else {
                Intent intent = new Intent(this, RefundProductActivity.class);
                // Joins five values by position with commas: returnable count, session uid, order
                // number, tmpprice and cxjpid. For a count of 2, the string begins with "2,".
                StringBuilder builder = new StringBuilder();
                builder.append(goodBean.getRefundCount()).append(",")
                        .append(SESSION.getInstance().getUid()).append(",")
                        .append(mGoodorder.getInquiryOrder().getOrdersn())
                        .append(",")
                        .append(goodBean.getTmpprice()).append(",")
                        .append(goodBean.getCxjpid());
                intent.putExtra("data", builder.toString());
                startActivity(intent);
            }
        }).setTitle("请选择需要退货的商品").show();
    }


    @Override
    public boolean onNetWorkResponse(String url, String s, Bundle bundle) {

        // Parses the raw body only for the cancel URL. Code 1 sets result 2002 with flag "all" and
        // finishes; any other code shows the server message. It returns false for that URL, and
        // true for every other URL and whenever parsing throws, because the catch is empty.
        Logger.i(getClass().getSimpleName() ,"onNetWorkResponse: "+url );

        try {
            JSONObject json = new JSONObject(s);
            switch (url) {
                case "https://api.shop.example/pdd/od/cancelInquiryOrder":
                    if (json.getInt("code") == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("flag", "all");
                        setResult(2002, intent);
                        ToastUtil.showToast(this, "取消订单成功");
                        finish();
                    } else {
                        ToastUtil.showToast(this, "取消订单失败"+json.getString("message"));
                    }
                    return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String s, Bundle bundle) {
        // For the refund URL, an isTH of 0 shows the after-sale-expired toast, and any other value
        // does nothing here. For the detail URL, the parsed data replaces mGoodorder and setData
        // redraws the screen.
        switch (url) {
            case "https://app.shop.example/MBLRefund/refundOrder.shtml":
                ReturnOrderInfo returnOrderInfo = gson.fromJson(s, ReturnOrderInfo.class);
                if (returnOrderInfo.getData().getIsTH() == 0) {
                    ToastUtil.showToast(this, "订单已超出售后时间");
                }
                break;
            case "https://api.shop.example/pdd/od/getCZInquiryOrderInfo":
                ImageHistoryDetailInfo goodOrderDetailInfo = gson.fromJson(s, ImageHistoryDetailInfo.class);
                mGoodorder = goodOrderDetailInfo.getData();
                setData();


                break;

        }

    }

    @Override
    public void onNetWorkFailure(String s, String s1, Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps ticking after the activity is destroyed unless it is cancelled,
        // so it is cancelled here.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Adapter over a product list, used both for the inline product list and for the refund picker
     * dialog; it keeps the given list reference without copying it.
     */
    private class ProductItem extends BaseAdapter {

        private List<ImageHistoryDetailInfo.DataBean.ProductListBean> productList;

        public ProductItem(List<ImageHistoryDetailInfo.DataBean.ProductListBean> productList) {
            this.productList = productList;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of throwing.
            return productList == null ? 0 : productList.size();
        }

        @Override
        public ImageHistoryDetailInfo.DataBean.ProductListBean getItem(int i) {
            return productList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when none is recycled, and its ViewHolder is stored in
            // the tag for reuse.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.image_history_detail_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ImageHistoryDetailInfo.DataBean.ProductListBean item = getItem(i);
            Glide.with(viewGroup.getContext()).load(item.getImage()).error(R.drawable.img_default).transform(new GlideRoundTransform(viewGroup.getContext())).into(holder.ivTu);
            holder.tvNumber.setText("x" + item.getProductnumber());
            holder.tvName.setText(item.getProductname());
            holder.tvCangku.setText(item.getFactory());
            holder.tvPrice.setText("¥ " + BaseData.df.format(item.getProductprice()));
            holder.tvNexus.setVisibility(View.GONE);
            holder.tvOe.setText(TextUtils.isEmpty(item.getOe())?"-":item.getOe());
            // The refund row is hidden when the item cannot be refunded or nothing has been
            // returned yet. With productnumber 5 and refundCount 3 it shows "已退2件"; with
            // refundCount 5 the difference is 0 and the row is hidden.
            if (item.getIsCanRefund() == 0 || (item.getProductnumber() - item.getRefundCount())==0) {
                holder.llRefund.setVisibility(View.GONE);
            } else {
                holder.tvRefundNum.setText("已退" + (item.getProductnumber() - item.getRefundCount()) + "件");
                holder.llRefund.setVisibility(View.VISIBLE);
            }

            return view;
        }

        /**
         * Looks up the row's child views once per inflated row, so recycled rows skip the
         * findViewById calls.
         */
        class ViewHolder {

            ImageView ivTu;
            TextView tvName;
            TextView tvCangku;
            TextView tvPrice;
            TextView tvNumber;
            TextView tvNexus;
            TextView tvOe;
            View llRefund;
            TextView tvRefundNum;


            public ViewHolder(View view) {
                ivTu = (ImageView) view.findViewById(R.id.iv_tu);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvCangku = (TextView) view.findViewById(R.id.tv_cangku);
                tvPrice = (TextView) view.findViewById(R.id.tv_price);
                tvNumber = (TextView) view.findViewById(R.id.tv_number);
                tvNexus = (TextView) view.findViewById(R.id.tv_nexus);
                tvOe = (TextView) view.findViewById(R.id.tv_oe);
                tvRefundNum = (TextView) view.findViewById(R.id.tv_refund_num);
                llRefund = view.findViewById(R.id.ll_refund);
            }
        }
    }
}
