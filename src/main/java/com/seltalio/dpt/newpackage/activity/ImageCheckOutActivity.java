/*
 * A checkout screen for an order handed over in the intent. On create it asks the server for the
 * user's saved addresses and lists each entry of the "goods" JSON extra, adding number ×
 * productPrice into the order total. Address and coupon choices come back through onActivityResult
 * and fill the fields that flowDone packs into the order request. The order response does one of
 * three things: it goes straight to success when the amount is zero or less, it starts AliPayUtil
 * with mPayHandler receiving the result, or it posts a second request whose reply becomes a WeChat
 * PayReq, whose outcome arrives as a WXPayResult event. Payment outcomes open PaySuccessActivity
 * or the await_pay order list, and then the screen finishes.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.AddressListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.AddAddressActivity;
import com.seltalio.dpt.ui.activity.ChooseAddressActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.alipay.AliPayUtil;
import com.seltalio.dpt.utils.alipay.Base64;
import com.seltalio.dpt.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, network callback and payment-radio listener, so each of those
 * three flows lands in a method below.
 */
public class ImageCheckOutActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Serves both as the request URL and as the cmd value that onNetWorkResponseSuccess compares
     * against to pick the address-list branch.
     */
    private static final String ADDRESS_LIST_URL = "https://app.shop.example/user/ownerCaraddressList.shtml";

    private LinearLayout llToHomeAddressNull;
    private LinearLayout llToHomeSelectAddress;
    private TextView tvToHomeConsigneeNameMobile;
    private TextView tvToHomeAddress;
    private LinearLayout llShangpin;
    private RadioGroup rgPay;
    private TextView tvAllPrice;
    private TextView tvAmountPrice;
    private TextView tvSubmitOrder;
    private TextView tvCouponPrice;
    private TextView tvZhifufangshi;
    private Dialog mDialog;

    /**
     * The goods total set by setInfo. A coupon changes only the displayed price, never this field,
     * and the field is passed unchanged to CouponSelectActivity.
     */
    private double orderPrice=0;
    private String homeProvince;
    private String homeCity;
    private String homeDistrict;
    private String homeAddress;
    private String homeDistictMap;
    private String mobile;
    private String userName;
    private LoadingDialog mPd;
    /**
     * Starts at 0, so unless the WeChat radio button is checked (which sets 1), the order response
     * takes the AliPayUtil branch.
     */
    private int paymentType;
    /**
     * Starts equal to orderPrice and is overwritten by the server's order_amount before being
     * passed to PaySuccessActivity.
     */
    private double orderAmount;  //实际支付金额
    /**
     * Set only from an address picked or added through onActivityResult. The first address loaded
     * on create leaves it at -1.
     */
    private int mAddressId = -1;//地址ID标识，默认为-1
    private String couponNo = "";//选择的优惠券编号，默认为空
    /**
     * Used only for display. flowDone sends couponNo and never this value.
     */
    private double faceValue;//选择的优惠券面额，默认为0

    /**
     * Must run before the address request and setInfo, because both of them write into these
     * views.
     */
    private void assignViews() {
        // The back icon does not finish directly; it opens the same confirmation dialog that
        // onBackPressed uses.
        findViewById(R.id.iv_back).setOnClickListener(view -> initDialog());
        llToHomeAddressNull = (LinearLayout) findViewById(R.id.ll_to_home_address_null);
        llToHomeSelectAddress = (LinearLayout) findViewById(R.id.ll_to_home_select_address);
        tvToHomeConsigneeNameMobile = (TextView) findViewById(R.id.tv_to_home_consignee_name_mobile);
        tvToHomeAddress = (TextView) findViewById(R.id.tv_to_home_address);
        llShangpin = (LinearLayout) findViewById(R.id.ll_shangpin);
        rgPay = (RadioGroup) findViewById(R.id.rg_pay);
        tvAllPrice = (TextView) findViewById(R.id.tv_all_price);
        tvAmountPrice = (TextView) findViewById(R.id.tv_amount_price);
        tvSubmitOrder = (TextView) findViewById(R.id.tv_submit_order);
        tvCouponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        tvZhifufangshi = (TextView) findViewById(R.id.tv_zhifufangshi);
        findViewById(R.id.rl_fapiao).setOnClickListener(this);
        llToHomeAddressNull.setOnClickListener(this);
        llToHomeSelectAddress.setOnClickListener(this);
        findViewById(R.id.rl_payment).setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
        rgPay.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_check_out);
        // Registration is needed before a WXPayResult can reach onEvent. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentStatus(this, true);
        // Views are bound before the address request goes out, because its response handler
        // toggles the address rows.
        assignViews();
        //获取已经创建的地址列表
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost(ADDRESS_LIST_URL, SESSION.getInstance().toJson2().toString(), null, ADDRESS_LIST_URL + toString());
        // The goods JSON and the order id are kept as tags on the submit button so flowDone and
        // every payment callback can read them back later.
        String goods = getIntent().getStringExtra("goods");
        tvSubmitOrder.setTag(R.id.check_out_1, goods);
        String orderSn = getIntent().getStringExtra("orderId");
        tvSubmitOrder.setTag(R.id.check_out_2, orderSn);
        setInfo(goods);
    }

    /**
     * Builds a fresh confirmation dialog on each call. Its yes button sets RESULT_OK and finishes
     * the screen, its no button only dismisses, and touching outside cannot cancel it.
     */
    private void initDialog() {
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
        View view = View.inflate(this, R.layout.dialog2_layout, null);
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        TextView mDialogMsg = (TextView) view.findViewById(R.id.dialog_message);
        mDialogMsg.setText("好货不等人,您再想想~");
        TextView mDialogYes = (TextView) view.findViewById(R.id.yes);
        mDialogYes.setText("");
        mDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent serverIntent = new Intent();
                setResult(RESULT_OK, serverIntent);
                finish();
                mDialog.dismiss();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
            }
        });
        TextView mDialogNo = (TextView) view.findViewById(R.id.no);
        mDialogNo.setText("");
        mDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
            }
        });
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fapiao:
                Utils.callPhone(this);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                break;
            case R.id.tv_submit_order:
                flowDone();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价确认订单-下单", true, getClass().getSimpleName());
                break;
            case R.id.ll_to_home_address_null:
            case R.id.ll_to_home_select_address:
                // An empty userName means no address has been loaded or chosen, so the user is
                // sent to add one with first=true. Otherwise the chooser opens with the current
                // mAddressId. Both use 2002.
                if (TextUtils.isEmpty(userName)) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("first", true);
                    startActivityForResult(intent, 2002);

                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                } else {
                    Intent intent = new Intent(this, ChooseAddressActivity.class);
                    intent.putExtra("", mAddressId);
                    startActivityForResult(intent, 2002);

                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                }
                break;

            case R.id.rl_payment:
                // Sends the current couponNo and orderPrice so the coupon screen can judge
                // applicable coupons. The choice returns through onActivityResult under 0xca.
                Intent intent = new Intent(this, CouponSelectActivity.class);
                intent.putExtra("couponNo", couponNo);
                intent.putExtra("orderPrice", orderPrice);
                intent.putExtra("serviceType", "1");
                startActivityForResult(intent, 0xca);

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * Sums number × productPrice over the array. For example, {number 2, price 10.5} and {number
     * 1, price 3} give aa = 24.0, shown as "24.00". A JSONException stops the loop, keeping the
     * rows and partial sum reached so far.
     */
    public void setInfo(String goods) {
        double aa = 0;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(goods);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The sum is added before the row is built, so if addShangPinItem throws for an
                // entry, its price is counted but its row is missing.
                aa = aa + jsonObject.getInt("number") * jsonObject.getDouble("productPrice");
                addShangPinItem(jsonObject);
            }
        } catch (JSONException e) {
        }

        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 shows as
        // "0.50".
        DecimalFormat dFormat = new DecimalFormat("#0.00");
        // Both totals start at the goods sum. orderAmount is replaced later by the server's
        // figure.
        orderPrice=orderAmount = aa;
        tvAllPrice.setText("" + dFormat.format(aa));
        tvAmountPrice.setText("" + dFormat.format(aa));

    }




    /**
     * Inflates one goods row and appends it to llShangpin. A missing mainImage, name, number or
     * productPrice key throws JSONException, which ends the caller's loop.
     */
    private void addShangPinItem(JSONObject jsonObject) throws JSONException {
        View view = LayoutInflater.from(this).inflate(R.layout.item_checkout_shangpin, null);
        ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        ImageView iv_edu = (ImageView) view.findViewById(R.id.iv_edu);
        TextView tv_cangku = (TextView) view.findViewById(R.id.tv_cangku);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);

        // Glide shows img_default when the image fails to load.
        Glide.with(this)
                .load(jsonObject.getString("mainImage"))
                .error(R.drawable.img_default)
                .into(iv_logo);
        tv_name.setText(jsonObject.getString("name"));
        DecimalFormat dFormat = new DecimalFormat("#0.00");
        tv_number.setText("" + jsonObject.getInt("number"));
        tv_price.setText("" + dFormat.format(jsonObject.getDouble("productPrice")));
        tv_cangku.setVisibility(View.GONE);
        llShangpin.addView(view);
    }
    /*-------------------------
   |   微信支付结果回调       |
    --------------------------*/

    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onEvent(WXPayResult result) {
        // A success value opens PaySuccessActivity with the amount, payment type, from=1 and the
        // order id tag. Any other value opens the await_pay order list. The screen finishes in
        // both cases.
        switch (result) {
            case success:
                ToastUtil.showToast(this, "");
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("order_amount", orderAmount);
                intent.putExtra("paymentType", paymentType);
                intent.putExtra("from", 1);
                intent.putExtra("orderId", (String) (tvSubmitOrder.getTag(R.id.check_out_2)));
                startActivity(intent);
                break;
            default:
                ToastUtil.showToast(this, "");
                Intent intent2 = new Intent(this, ImageOrderListActivity.class);
                intent2.putExtra("flag", "await_pay");
                startActivity(intent2);
                break;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so the finished screen no longer receives
        // WXPayResult events.
        EventBus.getDefault().unregister(this);
    }

    /*-------------------------
   | 阿里支付的结果回调异步执行|
    --------------------------*/
    private Handler mPayHandler = new Handler() {
        // Message 1 carries the result map for PayResult. Message 2222 acts only while
        // AliPayUtil's pay flag is false, and case 1 sets that flag to true first, so a 2222
        // arriving after a result does nothing.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Relies on mPd having been created in the paymentType 0 branch before payV2
                    // was called.
                    if (mPd.isShowing()) mPd.dismiss();
                    AliPayUtil.getInstance().setPay(true);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(ImageCheckOutActivity.this, "");
                        Intent intent = new Intent(ImageCheckOutActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_amount", orderAmount);
                        intent.putExtra("paymentType", paymentType);
                        intent.putExtra("from", 1);
                        intent.putExtra("orderId", (String) (tvSubmitOrder.getTag(R.id.check_out_2)));
                        startActivity(intent);
                    } else {
                        // On any status other than 9000, the result's memo is shown and the user
                        // lands on the unpaid order list.
                        ToastUtil.showToast(ImageCheckOutActivity.this, "" + payResult.getMemo());
                        Intent intent = new Intent(ImageCheckOutActivity.this, ImageOrderListActivity.class);
                        intent.putExtra("flag", "await_pay");
                        startActivity(intent);
                    }
                    finish();
                    break;
                }
                case 2222: {
                    if (!AliPayUtil.getInstance().isPay()) {
                        ToastUtil.showToast(ImageCheckOutActivity.this, "");
                        AliPayUtil.getInstance().setPay(true);
                        Intent intent2 = new Intent(ImageCheckOutActivity.this, ImageOrderListActivity.class);
                        intent2.putExtra("flag", "await_pay");
                        startActivity(intent2);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Consumes only the first back press (repeat count 0), so the loading dialog cannot be
     * dismissed with back while payment runs. Other keys and repeated events pass through.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 后退事件
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode. The values matched are 2002 for addresses and 0xca for coupons,
        // and both branches read from data.
        switch (resultCode) {
            case 2002:
                // flag defaults to true. When true, the addressSuccess JSON is parsed into a
                // DataBean and all address fields are copied from it. When false, the fields are
                // cleared and the empty-address row is shown.
                boolean flag = data.getBooleanExtra("flag", true);
                if (flag) {
                    AddressListInfo.DataBean dataBean = gson.fromJson(data.getStringExtra("addressSuccess"), AddressListInfo.DataBean.class);
                    mAddressId =  dataBean.getId();

                    llToHomeSelectAddress.setVisibility(View.VISIBLE);
                    llToHomeAddressNull.setVisibility(View.GONE);
                    tvToHomeConsigneeNameMobile.setText(dataBean.getConsignee()+"  "+dataBean.getTel());
                    tvToHomeAddress.setText(dataBean.getDistictMap() + " " + dataBean.getAddress());

                    homeProvince = dataBean.getProvince();
                    homeCity = dataBean.getCity();
                    homeDistrict = dataBean.getDistrict();
                    homeAddress = dataBean.getAddress();
                    homeDistictMap = dataBean.getDistictMap();
                    mobile = dataBean.getTel();
                    userName = dataBean.getConsignee();

                } else {
                    llToHomeSelectAddress.setVisibility(View.GONE);
                    llToHomeAddressNull.setVisibility(View.VISIBLE);
                    tvToHomeConsigneeNameMobile.setText("");
                    tvToHomeAddress.setText("");

                    // Clearing these makes flowDone refuse to submit, and the next tap on the
                    // address row goes to AddAddressActivity because userName is empty.
                    homeProvince = "";
                    homeCity = "";
                    homeDistrict = "";
                    homeAddress = "";
                    mobile = "";
                    userName = "";
                    homeDistictMap = "";
                }

                break;
            case 0xca:
                couponNo = data.getStringExtra("couponNo");
                faceValue = data.getDoubleExtra("faceValue",0);
                // faceValue is joined as a raw double, so a value of 20 appears as "20.0" here,
                // unlike the two df-formatted fields.
                tvZhifufangshi.setText("使用优惠券，优惠"+faceValue+"");
                tvCouponPrice.setText("" + df.format(faceValue));
                // The price shown never drops below 0.01. With orderPrice 50 and faceValue 60, 50
                // - 60 = -10 ≤ 0 gives 0.01. With faceValue 20 it gives 30. tvAmountPrice is left
                // unchanged.
                tvAllPrice.setText("" + df.format(orderPrice - faceValue<=0?0.01:orderPrice - faceValue));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes the screen; only the dialog's yes button
        // does.
        initDialog();
    }

    @Override
    public boolean onNetWorkResponse(String cmd, String response, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + cmd);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String cmd, String response, Bundle bundle) throws JSONException {

        if (cmd.equals(ADDRESS_LIST_URL)) {

                // The first address in the list becomes the default. Null or empty data shows the
                // add-address row and leaves the fields empty.
                AddressListInfo addressListInfo = gson.fromJson(response, AddressListInfo.class);
                if (addressListInfo.getData() != null && addressListInfo.getData().size() > 0) {
                    AddressListInfo.DataBean dataBean = addressListInfo.getData().get(0);
                    llToHomeAddressNull.setVisibility(View.GONE);
                    llToHomeSelectAddress.setVisibility(View.VISIBLE);
                    homeProvince = dataBean.getProvince();
                    homeCity = dataBean.getCity();
                    homeDistrict = dataBean.getDistrict();
                    homeAddress = dataBean.getAddress();
                    homeDistictMap = dataBean.getDistictMap();
                    userName = dataBean.getConsignee();
                    mobile = dataBean.getTel();
                    tvToHomeConsigneeNameMobile.setText(userName + " " + mobile);
                    tvToHomeAddress.setText(dataBean.getDistictMap() + " " + homeAddress);

                } else {
                    llToHomeAddressNull.setVisibility(View.VISIBLE);
                    llToHomeSelectAddress.setVisibility(View.GONE);
                }
        } else if (cmd.equals("")) {
                // Reads data.data from the order reply. An amount of zero or less goes straight to
                // success without any payment SDK. Type 0 shows a loading dialog that cannot be
                // cancelled and calls payV2. Type 1 posts a follow-up request. Other types do
                // nothing.
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject order = object.getJSONObject("data").getJSONObject("data");
                    orderAmount = order.getDouble("order_amount");
                    if (order.getDouble("order_amount") <= 0) {
                        ToastUtil.showToast(ImageCheckOutActivity.this, "");
                        Intent intent5 = new Intent(ImageCheckOutActivity.this, PaySuccessActivity.class);
                        intent5.putExtra("order_amount", orderAmount);
                        intent5.putExtra("paymentType", paymentType);
                        intent5.putExtra("from", 1);
                        intent5.putExtra("orderId", (String) (tvSubmitOrder.getTag(R.id.check_out_2)));
                        startActivity(intent5);
                        finish();
                        return;
                    }
                    switch (paymentType) {
                        case 0:
                            mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                            mPd.setCanceledOnTouchOutside(false);
                            mPd.getDialog().setOnKeyListener(keylistener);
                            mPd.getDialog().setCancelable(false);
                            mPd.show();
                            // orderInfoUrl from the order reply is handed to AliPayUtil, and its
                            // result comes back to mPayHandler.
                            AliPayUtil.getInstance().payV2(order.getString("orderInfoUrl"), mPayHandler, this);
                            break;
                        case 1:
                            JSONObject object2 = new JSONObject();
                            object2.put("orderSn", order.getString("payOrderSn"));
                            object2.put("description", "");
                            // order_amount is read as a string so the server's formatting is kept,
                            // Base64-encoded twice, and stripped of any newline characters.
                            object2.put("totalAmount", Base64.encode(Base64.encode((order.getString("order_amount") + "").getBytes()).getBytes()).replace("\n", ""));
                            NetWorker.getInstance(this).doPost("", object2.toString(), null, "" + toString());
                            break;
                    }

                } catch (JSONException e) {
                }
        } else if (cmd.equals("")) {
                // Builds a PayReq from the WXInfoBean fields and sends it through the registered
                // IWXAPI. The outcome arrives later in onEvent. If sendReq returns false, only a
                // toast appears and the screen stays open.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                wxAPI.registerApp(KeyManager.getWXAppId());
                PayReq request = new PayReq();
                WXInfoBean wxinfo = gson.fromJson(response, WXInfoBean.class);
                request.appId = KeyManager.getWXAppId();
                request.nonceStr = wxinfo.getData().getNoncestr();
                request.packageValue = wxinfo.getData().getPackageX();
                request.partnerId = wxinfo.getData().getPartnerid();
                request.prepayId = wxinfo.getData().getPrepayid();
                request.sign = wxinfo.getData().getSign();
                request.timeStamp = wxinfo.getData().getTimestamp();
                boolean isSuccess = wxAPI.sendReq(request);
                if (!isSuccess)
                    ToastUtil.showToast(this, "");
        }
    }

    @Override
    public void onNetWorkFailure(String cmd, String response, Bundle bundle) {

    }


    /**
     * Builds the order body from the address fields, paymentType, the goods and order-id tags, the
     * session and couponNo, then posts it. The reply is handled in onNetWorkResponseSuccess.
     */
    private void flowDone() {
        JSONObject obj = new JSONObject();
        try {
            JSONObject address = new JSONObject();
            // All six fields must be non-empty, otherwise a toast shows and no request is sent.
            // homeDistictMap is sent but not checked.
            if (TextUtils.isEmpty(homeProvince) || TextUtils.isEmpty(homeCity) || TextUtils.isEmpty(homeDistrict) || TextUtils.isEmpty(homeAddress) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(userName)) {
                ToastUtil.showToast(this, "");
                return;
            }
            address.put("province", homeProvince);
            address.put("city", homeCity);
            address.put("district", homeDistrict);
            address.put("address", homeAddress);
            address.put("distictMap", homeDistictMap);
            address.put("mobile", mobile);
            address.put("userName", userName);
            obj.putOpt("address", address);
            obj.put("paymentType", paymentType);

            // The goods are parsed again from the tag, so the path trimming below changes neither
            // the tag nor the rows on screen.
            JSONArray goods_list = new JSONArray((String) tvSubmitOrder.getTag(R.id.check_out_1));
            //重新修改图片地址只上传剩余部分
            for (int i = 0; i < goods_list.length(); i++) {
                JSONObject joinCarItem = goods_list.getJSONObject(i);
                String mainImage = joinCarItem.getString("mainImage");
                // Keeps the part from "images" onward, so a path like /static/images/a.jpg becomes
                // images/a.jpg. Every mainImage must contain "images", since an indexOf of -1
                // makes substring throw StringIndexOutOfBoundsException.
                joinCarItem.put("mainImage", mainImage.substring(mainImage.indexOf("images")));
            }
            obj.putOpt("goods_list", goods_list);
            obj.put("inquirySn", tvSubmitOrder.getTag(R.id.check_out_2));
            obj.put("userId", SESSION.getInstance().getUid());
            // couponNo stays "" when no coupon was chosen.
            obj.put("couponId", couponNo);
            JSONObject json = SESSION.getInstance().toJson();
            obj.putOpt("session", json);
            obj.put("version", AliPayUtil.getSDKVersion(this));
        } catch (JSONException e) {
        }
        // Sits outside the try, so a JSONException part-way through still posts obj with only the
        // fields put so far. The address-check return above skips this call.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doPost2("", obj.toString(), null, "" + toString());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The values set here are the ones the order-response switch reads: 1 for the WeChat
        // button, 0 for the Ali button.
        switch (checkedId) {
            case R.id.rb_pay_weixin:
                paymentType = 1;
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                break;
            case R.id.rb_pay_ali:
                paymentType = 0;
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
                break;
        }

    }
}
