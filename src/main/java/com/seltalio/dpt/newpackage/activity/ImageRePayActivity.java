/*
 * Shows the amount still due on an existing inquiry order and lets the user pay it again by
 * Alipay, WeChat Pay or cash on delivery. onCreate reads the order JSON and order number from the
 * intent and fills in the totals. The pay button disables itself and sends a GET with the order
 * number through NetWorker. onNetWorkResponse then branches on the payFlag chosen with the
 * checkboxes: it starts the Alipay SDK, whose outcome comes back through mPayHandler, or it posts
 * for WeChat prepay data, which onNetWorkResponseSuccess turns into a PayReq; the final WeChat
 * outcome arrives as a WXPayResult event. Payment outcomes that close the screen set result code
 * 2002 with a "flag" extra.
 */
package com.seltalio.dpt.newpackage.activity;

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
import com.seltalio.dpt.bean.ImageHistoryDetailInfo;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.HistoryActivity;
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
 * Acts as its own click listener and as the network listener, so the request, callbacks and result
 * handling all share the fields below.
 */
public class ImageRePayActivity extends RxBaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {

    /**
     * The three payment checkboxes work as one exclusive choice: onClick checks one, unchecks the
     * other two and stores the choice in payFlag.
     */
    private CheckBox cbAlipay;
    private CheckBox cbWechat;
    private CheckBox cbHuodaofukuan;
    private Button btnPay;
    private TextView tvZonge;
    private TextView tvEdu;
    private TextView tvPrice;
    private LinearLayout llEdu;
    private TextView tvZhekou;

    /**
     * 支付方式
     * 0:支付宝支付
     * 1:微信支付
     * 2:货到付款
     */
    private int payFlag = 0;

    /**
     * Parsed from the "order_info" JSON extra; setData dereferences it, so that extra must be
     * present.
     */
    private ImageHistoryDetailInfo.DataBean.InquiryOrderBean order_info;
    /**
     * Alipay waiting dialog; created in onNetWorkResponse and dismissed by mPayHandler or when the
     * response lacks orderInfoUrl.
     */
    private LoadingDialog mPd;
    private Class clazz = HistoryActivity.class;

    /**
     * Views must be bound by assignViews before setData writes into them, which is why the intent
     * is read after that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_re_pay);
        StatusBarUtil.setTranslucentStatus(this, true);
        initTopView();
        assignViews();
        String stringExtra = getIntent().getStringExtra("order_info");
        mOrderSn = getIntent().getStringExtra("orderSn");
        mOrderAmount = getIntent().getDoubleExtra("order_amount", 0.0);
        order_info = gson.fromJson(stringExtra, ImageHistoryDetailInfo.DataBean.InquiryOrderBean.class);
        setData();
    }

    /**
     * Shows the total, the discount (face value) and the amount due, all formatted to two decimals
     * by "#0.00".
     */
    private void setData() {
        DecimalFormat df = new DecimalFormat("#0.00");
        tvZonge.setText(df.format(order_info.getOrderamount()) + "");
        tvZhekou.setText(df.format(order_info.getFaceValue()) + "");
        // For example, a total of 100 with a face value of 30 shows 70.00, while a face value of
        // 120 leaves nothing positive.
        if ((order_info.getOrderamount() - order_info.getFaceValue()) > 0) {
            tvPrice.setText(df.format(order_info.getOrderamount() - order_info.getFaceValue()) + "");

        } else {
            // When the discount covers the whole total, the display falls back to 0.01 rather than
            // showing zero or a negative amount.
            tvPrice.setText(df.format(0.01) + "");
        }
    }

    private void assignViews() {
        tvZhekou = (TextView) findViewById(R.id.tv_zhekou);
        cbAlipay = (CheckBox) findViewById(R.id.cb_alipay);
        cbWechat = (CheckBox) findViewById(R.id.cb_wechat);
        cbHuodaofukuan = (CheckBox) findViewById(R.id.cb_huodaofukuan);
        tvZonge = (TextView) findViewById(R.id.tv_zonge);
        llEdu = (LinearLayout) findViewById(R.id.ll_edu);
        tvEdu = (TextView) findViewById(R.id.tv_edu);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        btnPay = (Button) findViewById(R.id.btn_pay);
        // The checkboxes and the pay button share one listener; onClick tells them apart by view
        // id.
        cbAlipay.setOnClickListener(this);
        cbWechat.setOnClickListener(this);
        cbHuodaofukuan.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    /**
     * The back icon just closes the screen, without setting any result.
     */
    private void initTopView() {
        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Disabled first so repeated taps cannot send a second payment request; each
                // network, handler and event callback turns it back on.
                btnPay.setEnabled(false);
                payOrder();
                // Each branch also records a click behavior tagged with the order number and this
                // class name.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), mOrderSn + "", true, getClass().getSimpleName());
                break;
            case R.id.cb_alipay:
                payFlag = 0;
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                cbHuodaofukuan.setChecked(false);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), mOrderSn + "", true, getClass().getSimpleName());
                break;
            case R.id.cb_wechat:
                payFlag = 1;
                cbAlipay.setChecked(false);
                cbHuodaofukuan.setChecked(false);
                cbWechat.setChecked(true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), mOrderSn + "", true, getClass().getSimpleName());
                break;
            case R.id.cb_huodaofukuan:
                payFlag = 2;
                cbAlipay.setChecked(false);
                cbWechat.setChecked(false);
                cbHuodaofukuan.setChecked(true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), mOrderSn + "", true, getClass().getSimpleName());
                break;
        }
    }

    /**
     * Shared by both loading dialogs so the back key cannot close them while a request or payment
     * is running.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the first back press; repeated key events are passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };

    /**
     * The dialog is made non-cancelable by touch, key and cancel flag, and is handed to NetWorker
     * rather than shown here.
     */
    private void payOrder() {
        LoadingDialog dialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDialog().setOnKeyListener(keylistener);
        dialog.getDialog().setCancelable(false);

        String url = "";

        // Sends the order number and the Alipay SDK version as parameters; onNetWorkResponse
        // handles a response whose url matches the case label there.
        NetWorker.getInstance(this).setDialog(dialog).doGet2(url, new String[]{mOrderSn, AliPayUtil.getSDKVersion(this)}, Bundle.EMPTY, "" + toString());
    }

    /**
     * Delivered on the main thread only while the activity is registered, that is, between onStart
     * and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(WXPayResult result) {
        if (btnPay != null) {
            btnPay.setEnabled(true);
        }
        // Only the success value closes the screen with await_ship; every other result only shows
        // a toast, so the user can try again.
        switch (result) {
            case success:
                ToastUtil.showToast(this, "");
                Intent intent = new Intent();
                intent.putExtra("flag", "await_ship");
                setResult(2002, intent);
                finish();
                break;
            default:
                ToastUtil.showToast(this, "");
                break;
        }
    }

    /**
     * Registration is paired with unregister in onStop, so WXPayResult events arriving while the
     * activity is stopped are not delivered to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failed request only re-enables the pay button; the chosen payment method and the screen
     * stay as they were.
     */
    @Override
    public void onNetWorkFailure(String url, String errorMsg, Bundle arg2) {
        if (btnPay != null) {
            btnPay.setEnabled(true);
        }
    }

    /**
     * Parses the common reply: code 1 means the server accepted the re-pay, and data.order_amount
     * decides whether any money is still owed.
     */
    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle arg2) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (btnPay != null) {
            btnPay.setEnabled(true);
        }
        switch (url) {
            case "":
                JSONObject jb = new JSONObject(result);
                // getInt throws JSONException when "code" is missing, which leaves this method
                // through its throws clause.
                int code = jb.getInt("code");
                if (code == 1) {
                    try {
                        JSONObject data = jb.getJSONObject("data");
                        // A zero amount is treated as already settled and closes the screen with
                        // await_ship, whatever payFlag is.
                        if (data.getDouble("order_amount") == 0) {
                            ToastUtil.showToast(ImageRePayActivity.this, "");
                            Intent intent = new Intent();
                            intent.putExtra("flag", "await_ship");
                            setResult(2002, intent);
                            finish();
                        } else {
                            switch (payFlag) {
                                case 0:
                                    mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                                    mPd.setCanceledOnTouchOutside(false);
                                    mPd.getDialog().setOnKeyListener(keylistener);
                                    mPd.getDialog().setCancelable(false);
                                    mPd.show();
                                    // Alipay needs the signed order string; without orderInfoUrl
                                    // the dialog is closed and the user is asked to pick another
                                    // method.
                                    if (data.has("orderInfoUrl")) {
                                        AliPayUtil.getInstance().payV2(data.getString("orderInfoUrl"), mPayHandler, this);
                                    } else {
                                        mPd.dismiss();
                                        ToastUtil.showToast(ImageRePayActivity.this, "支付失败，请选择其他方式支付");
                                        return false;
                                    }
                                    break;
                                case 1:
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("orderSn", data.getString("payOrderSn"));
                                    jsonObject.put("description", "");
                                    // The amount string is passed through Base64.encode twice, and
                                    // newline characters are stripped from the result.
                                    jsonObject.put("totalAmount", Base64.encode((Base64.encode((data.getString("order_amount") + "").getBytes()).getBytes())).replace("\n", ""));
                                    if (TextUtils.equals(url, "")){
                                        NetWorker.getInstance(this).doPost("", jsonObject.toString(), null, "" + toString());
                                    }
                                    break;
                                // Cash on delivery needs no further call: the accepted order
                                // closes the screen right away.
                                case 2:
                                    ToastUtil.showToast(ImageRePayActivity.this, "");
                                    Intent intent = new Intent();
                                    intent.putExtra("flag", "await_ship");
                                    setResult(2002, intent);
                                    finish();
                                    break;
                            }
                        }
                    } catch (Exception e) {

                    }

                } else {
                    ToastUtil.showToast(ImageRePayActivity.this, "");
                }
                break;
            // Responses for any other url are not handled here and return true.
            default:
                return true;
        }
        return false;
    }

    /**
     * Builds the WeChat pay request from the prepay fields in the WXInfoBean reply; the actual
     * payment result comes later as a WXPayResult event.
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle arg2) {
        switch (url) {
            case "":
                IWXAPI api = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                api.registerApp(KeyManager.getWXAppId());
                PayReq req = new PayReq();
                WXInfoBean bean = gson.fromJson(result, WXInfoBean.class);
                req.appId = KeyManager.getWXAppId();
                req.nonceStr = bean.getData().getNoncestr();
                req.packageValue = bean.getData().getPackageX();
                req.partnerId = bean.getData().getPartnerid();
                req.prepayId = bean.getData().getPrepayid();
                req.sign = bean.getData().getSign();
                req.timeStamp = bean.getData().getTimestamp();
                // A false return means the request was not handed to WeChat, so only a toast is
                // shown and the screen stays open.
                if (!api.sendReq(req)) {
                    ToastUtil.showToast(this, "");
                }
                break;
        }
    }


    private boolean mIsImageOrder;
    private double mOrderAmount;
    private String mOrderSn;
    /**
     * Receives Alipay outcomes; it always closes the waiting dialog and re-enables the pay button
     * before looking at msg.what.
     */
    private Handler mPayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mPd != null && mPd.isShowing()) {
                mPd.dismiss();
            }
            if (btnPay != null) {
                btnPay.setEnabled(true);
            }
            switch (msg.what) {
                case 1: {
                    // Setting the pay flag here makes a later 2222 message skip its branch, so the
                    // screen is not finished twice.
                    AliPayUtil.getInstance().setPay(true);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" closes the screen with await_ship; any other status just
                    // shows a toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(ImageRePayActivity.this, "");
                        Intent intent = new Intent();
                        intent.putExtra("flag", "await_ship");
                        setResult(2002, intent);
                        finish();
                    } else {
                        ToastUtil.showToast(ImageRePayActivity.this, "");
                    }
                    break;
                }
                // Runs only when no result has been recorded in AliPayUtil yet; it then marks it
                // and closes with await_pay instead of await_ship.
                case 2222: {
                    if (!AliPayUtil.getInstance().isPay()) {
                        ToastUtil.showToast(ImageRePayActivity.this, "");
                        AliPayUtil.getInstance().setPay(true);
                        Intent intent = new Intent();
                        intent.putExtra("flag", "await_pay");
                        setResult(2002, intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
