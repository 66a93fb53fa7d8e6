/*
 * Shows a payment screen for an existing order and lets the user pay it again. onCreate reads the
 * order JSON and serial number from the intent, and setData shows the amounts. The user picks
 * Alipay, WeChat or cash on delivery with three checkboxes kept mutually exclusive by onClick. The
 * pay button posts the order serial through NetWorker, and onNetWorkResponse then branches on
 * payFlag. Alipay reports back through mPayHandler, WeChat through onNetWorkResponseSuccess and
 * then EventBus, and each success path returns result code 2002 with flag "await_ship".
 */
package com.seltalio.dpt.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.GoodsOrderListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>再次支付</p>
 */
public class RePayActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {


    /**
     * These three checkboxes act as one radio group: onClick checks the tapped one, unchecks the
     * other two and sets payFlag to match.
     */
    private CheckBox cbAlipay;
    private CheckBox cbWechat;
    private CheckBox cbHuodaofukuan;
    private TextView tvZonge;
    private TextView tvzhekou;
    private TextView tvYunfei;
    private LinearLayout llEdu;
    private TextView tvEdu;
    private TextView tvPrice;
    private Button btnPay;
    /**
     * 支付方式：0-支付宝
     * 1-微信
     * 2-货到付款
     */
    private int payFlag = 0;
    /**
     * When true, the pay button only disables itself and sends no request; order_amount is read
     * from the intent only in this case.
     */
    private boolean mIsImageOrder;
    /**
     * Parsed from the "order_info" intent extra; setData dereferences it straight away, so the
     * intent must carry JSON that parses to a non-null object.
     */
    private GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean order_info;
    private Class clazz = HistoryActivity.class;
    private String mOrderSn;
    private double mOrderAmount;
    /**
     * Loading dialog kept as a field so mPayHandler can dismiss it when the Alipay SDK reports
     * back.
     */
    private LoadingDialog mPd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_pay);
        StatusBarUtil.setTranslucentStatus(this, true);
        initTopView();

        // Views must be bound before setData runs, because setData writes into tvZonge, tvzhekou,
        // tvYunfei and tvPrice.
        assignViews();


        String data = getIntent().getStringExtra("order_info");
        mOrderSn = getIntent().getStringExtra("orderSn");
        mIsImageOrder = getIntent().getBooleanExtra("isImageOrder", false);
        if (mIsImageOrder) mOrderAmount = getIntent().getDoubleExtra("order_amount", 0);
        order_info = gson.fromJson(data, GoodsOrderListInfo.DataBean.OrderBean.OrderInfoBean.class);
        setData();
    }

    private void setData() {
        // "#0.00" always shows two decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.50" and 12 becomes "12.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        tvzhekou.setText(df.format(order_info.getFaceValue()) + "");
        tvZonge.setText(df.format(order_info.getOrderAmount()) + "");
        tvYunfei.setText(df.format(order_info.getFreight()) + "");
        // Payable price is amount plus freight minus face value, but only while the amount exceeds
        // the face value. For example, amount 100, freight 8 and face value 20 show 88.00; amount
        // 20 with face value 20 shows 0.01 and ignores freight.
        if ((order_info.getOrderAmount() - order_info.getFaceValue()) > 0) {
            tvPrice.setText(df.format((order_info.getOrderAmount() + order_info.getFreight() - order_info.getFaceValue())) + "");
        } else {
            tvPrice.setText(df.format(0.01) + "");
        }
    }

    private void assignViews() {
        cbAlipay = (CheckBox) findViewById(R.id.cb_alipay);
        cbWechat = (CheckBox) findViewById(R.id.cb_wechat);
        cbHuodaofukuan = (CheckBox) findViewById(R.id.cb_huodaofukuan);
        tvZonge = (TextView) findViewById(R.id.tv_zonge);
        tvzhekou = (TextView) findViewById(R.id.tv_zhekou);
        tvYunfei = (TextView) findViewById(R.id.tv_yunfei);
        llEdu = (LinearLayout) findViewById(R.id.ll_edu);
        tvEdu = (TextView) findViewById(R.id.tv_edu);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        btnPay = (Button) findViewById(R.id.btn_pay);


        cbAlipay.setOnClickListener(this);
        cbWechat.setOnClickListener(this);
        cbHuodaofukuan.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    private void initTopView() {
        // The back arrow closes the screen and records a click behavior.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, this.getClass().getSimpleName());
        });
    }

    @Override
    public void onClick(View v) {
        // Calling setChecked(true) after the checkbox's own toggle keeps a tapped box checked even
        // if it was already checked, so exactly one method stays selected.
        switch (v.getId()) {
            case R.id.cb_alipay:
                payFlag = 0;
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                cbHuodaofukuan.setChecked(false);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, this.getClass().getSimpleName());
                break;
            case R.id.cb_wechat:
                payFlag = 1;
                cbAlipay.setChecked(false);
                cbHuodaofukuan.setChecked(false);
                cbWechat.setChecked(true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, this.getClass().getSimpleName());
                break;
            case R.id.cb_huodaofukuan:
                payFlag = 2;
                cbAlipay.setChecked(false);
                cbWechat.setChecked(false);
                cbHuodaofukuan.setChecked(true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "再次支付-支付方式-货到付款", true, this.getClass().getSimpleName());
                break;
            case R.id.btn_pay:
                // Disabled first to block repeat submissions. It is re-enabled by the network
                // callbacks, the EventBus result or mPayHandler; for an image order none of these
                // fire, so it stays disabled.
                btnPay.setEnabled(false);
                if (mIsImageOrder) return;
                payOrder();
                break;


        }
    }

    /**
     * Posts the session, order serial and Alipay SDK version. NetWorker receives the dialog, and
     * the reply arrives in onNetWorkResponse or onNetWorkFailure. If building the JSON throws, no
     * request is sent.
     */
    private void payOrder() {
        try {
            LoadingDialog dialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
            dialog.setCanceledOnTouchOutside(false);
            // The key listener swallows the back key and the dialog is non-cancelable, so the user
            // cannot dismiss it while the request runs.
            dialog.getDialog().setOnKeyListener(keylistener);
            dialog.getDialog().setCancelable(false);
            JSONObject data = new JSONObject();
            data.putOpt("session", SESSION.getInstance().toJson());
            data.put("orderSn", mOrderSn);
            data.put("version", AliPayUtil.getSDKVersion(this));
            Logger.e("LoadingDialog", data.toString());
            NetWorker.getInstance(this).setDialog(dialog).doPost("", data.toString(), null, "" + toString());
        } catch (JSONException e) {
        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, this.getClass().getSimpleName());
    }


    /**
     * Receives the WeChat payment outcome on the main thread, but only while the activity is
     * between onStart and onStop, since that is when it is registered on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(WXPayResult payResult) {
        if (btnPay != null) btnPay.setEnabled(true);
        switch (payResult) {
            case success:
                ToastUtil.showToast(this, "");
                Intent successIntent = new Intent();
                successIntent.putExtra("flag", "await_ship");
                successIntent.putExtra("paySucceed", true);
                // Code 2002 plus flag "await_ship" and paySucceed=true tell the caller the order
                // moved to awaiting shipment.
                setResult(2002, successIntent);
                finish();
                break;
            default:
                ToastUtil.showToast(this, "");
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscription tied to the
        // visible lifetime and avoids delivering events to a stopped activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetWorkFailure(String tag, String errorMsg, Bundle bundle) {
        // A failed request re-enables the pay button so the user can retry.
        if (btnPay != null) btnPay.setEnabled(true);
    }

    @Override
    public boolean onNetWorkResponse(String tag, String response, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + tag);
        if (btnPay != null) btnPay.setEnabled(true);
        JSONObject status = new JSONObject(response).getJSONObject("status");
        switch (tag) {
            case "":

                if (status.getInt("succeed") == 1) {
                    try {
                        JSONObject orderInfo = new JSONObject(response).getJSONObject("order_info");
                        // A zero order_amount from the server means nothing remains to pay, so it
                        // finishes with the same success result as a completed payment and calls
                        // no payment SDK.
                        if (orderInfo.getDouble("order_amount") == 0) {
                            ToastUtil.showToast(this, "");
                            Intent successIntent = new Intent();
                            successIntent.putExtra("flag", "await_ship");
                            successIntent.putExtra("paySucceed", true);
                            setResult(2002, successIntent);
                            finish();
                            break;
                        }
                        // payFlag holds the method selected when the button was tapped: 0 Alipay,
                        // 1 WeChat, 2 cash on delivery.
                        switch (payFlag) {
                            case 0:
                                // This dialog stays up while the Alipay app runs; payV2 delivers
                                // its outcome to mPayHandler, which dismisses it.
                                mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                                mPd.setCanceledOnTouchOutside(false);
                                mPd.getDialog().setOnKeyListener(keylistener);
                                mPd.getDialog().setCancelable(false);
                                mPd.show();
                                AliPayUtil.getInstance().payV2(orderInfo.getString("orderInfoUrl"), mPayHandler, this);
                                break;
                            case 1:
                                // WeChat needs a second request to obtain prepay parameters, keyed
                                // by payOrderSn rather than the original order serial.
                                JSONObject data = new JSONObject();
                                data.put("orderSn", orderInfo.getString("payOrderSn"));
                                data.put("description", "");
                                String byteString = orderInfo.getString("order_amount") + "";
                                // The amount string is Base64-encoded, that output is
                                // Base64-encoded again, and newlines are stripped so the value
                                // fits on one line in the JSON.
                                byteString = Base64.encode(Base64.encode(byteString.getBytes()).getBytes()).replace("\n", "");
                                data.put("totalAmount", byteString);
                                data.put("userId", SESSION.getInstance().getUid());
                                if (TextUtils.equals(tag, "")) {
                                    NetWorker.getInstance(this).doPost("", data.toString(), null, "" + toString());
                                }
                                break;
                            // Cash on delivery finishes with flag "await_ship" but without
                            // paySucceed, so the caller can tell it apart from an online payment.
                            case 2:
                                ToastUtil.showToast(this, "");
                                Intent successIntent = new Intent();
                                successIntent.putExtra("flag", "await_ship");
                                setResult(2002, successIntent);
                                finish();
                                break;
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any succeed value other than 1 only shows a toast; the screen stays open
                    // with the button already re-enabled.
                    ToastUtil.showToast(this, "");
                }
                break;
            default:
                return true;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String tag, String json, Bundle bundle) {

        // Builds a WeChat PayReq from the prepay fields in the server JSON. The app is registered
        // with the WeChat app ID before sending.
        switch (tag) {
            case "":
                IWXAPI api = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                api.registerApp(KeyManager.getWXAppId());

                PayReq request = new PayReq();
                WXInfoBean wxInfo = gson.fromJson(json, WXInfoBean.class);
                request.appId = KeyManager.getWXAppId();
                request.nonceStr = wxInfo.getData().getNoncestr();
                request.packageValue = wxInfo.getData().getPackageX();
                request.partnerId = wxInfo.getData().getPartnerid();
                request.prepayId = wxInfo.getData().getPrepayid();
                request.sign = wxInfo.getData().getSign();
                request.timeStamp = wxInfo.getData().getTimestamp();
                // sendReq returns false when the request cannot be handed to WeChat; then only a
                // toast is shown and no EventBus result will follow.
                boolean result = api.sendReq(request);
                if (!result) {
                    ToastUtil.showToast(RePayActivity.this, "");
                }
                break;
        }
    }


    /**
     * 拦截返回键，加载中不可取消
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            // Only the first back-key event (repeat count 0) is consumed; other keys and repeats
            // fall through to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;

            } else {

                return false; // 默认返回 false
            }
        }
    };

    /**
     * Runs on the main thread and receives the Alipay outcome. Every message first dismisses mPd
     * and re-enables the pay button.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPd != null && mPd.isShowing()) mPd.dismiss();
            if (btnPay != null) btnPay.setEnabled(true);
            switch (msg.what) {
                case 1:
                    // Marking the payment as handled means a later 2222 message is ignored while
                    // this flag stays true.
                    AliPayUtil.getInstance().setPay(true);
                    // msg.obj must be the SDK's result map; PayResult reads the status and result
                    // strings from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast(RePayActivity.this, "");
                        Intent successIntent = new Intent();
                        successIntent.putExtra("flag", "await_ship");
                        successIntent.putExtra("paySucceed", true);
                        setResult(2002, successIntent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast(RePayActivity.this, "");
                    }
                    break;
                case 2222:
                    // A 2222 message acts only while no result has been recorded. It then sets the
                    // flag itself, so repeated 2222 messages finish the screen once.
                    if (!AliPayUtil.getInstance().isPay()) {
                        ToastUtil.showToast(RePayActivity.this, "");
                        AliPayUtil.getInstance().setPay(true);
                        Intent cancelIntent = new Intent();
                        // Returns "await_pay" so the caller keeps the order listed as unpaid.
                        cancelIntent.putExtra("flag", "await_pay");
                        setResult(2002, cancelIntent);
                        finish();
                    }
                    break;

            }
        }
    };


}
