/*
 * Shows the user's repair orders in three tabs and runs the actions on each order row. onResume
 * calls loadOrders, which posts one list request per tab; each reply reaches its fragment through
 * the "tab" index in the request bundle. Row buttons reach getListener, which opens popups for
 * cancelling, paying or the repair record, or starts other screens. Every server reply arrives in
 * onNetWorkResponseSuccess, which switches on the URL. Cancel and pay keep their order in
 * currentOrder, and payments finish in mPayHandler for Alipay or in onEvent for WeChat; each of
 * these reloads the lists.
 */
package com.seltalio.dpt.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.RepairFeedBackAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;
import com.seltalio.dpt.bean.RepairOrderFeedBack;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.databinding.ActivityNewRepairOrderListBinding;
import com.seltalio.dpt.databinding.ItemRepairOrderCancelReasonBinding;
import com.seltalio.dpt.databinding.PopRepairCancelBinding;
import com.seltalio.dpt.databinding.PopRepairOrderPayBinding;
import com.seltalio.dpt.databinding.PopRepairRecordBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.AddRepairshopEvaluateActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.RepairOrderFragment;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.ApiInterface;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修订单: the user's repair/maintenance bookings in three tabs (全部, 待接单, 已接单), each a
 * RepairOrderFragment. Each tab's list comes from GET_REPAIR_ORDER_LIST with "type" = the tab
 * index. The row buttons of RepairOrderAdapter report to getListener(): 联系客服, 取消订单 (reason
 * from GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST, sent with UPDATE_CAR_REPAIR_ORDER), 支付
 * (REPAIR_ORDER_ALIPAY, 微信 through SXWXClIENTADVICE), 维修记录 / 进度
 * (GET_REPAIR_ORDER_FEEDBACK_PROGRESS), 评价, 再次预约, 检测方案 and 查看工单 (the order's detail
 * page).
 */
public class NewRepairOrderListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * The index of each title is its page position and also the "type" value that loadOrders
     * sends, so the order of the titles matters.
     */
    private static final String[] TITLES = {"全部", "待接单", "已接单"};

    private ActivityNewRepairOrderListBinding binding;
    /**
     * Holds the fragment for each tab. List replies and getListener both look the tab up here by
     * index.
     */
    private final RepairOrderFragment[] fragments = new RepairOrderFragment[TITLES.length];

    /**
     * Only the latest popup is kept. A new one replaces it, and dismissPopup closes only that one.
     */
    private FixedPopupWindow popupWindow;
    /**
     * The wait dialog shown while the Alipay SDK runs; mPayHandler closes it.
     */
    private LoadingDialog mPd;
    /**
     * The order being paid or cancelled.
     */
    private RepairOrderDetailInfo.DataBean currentOrder;
    /**
     * 0 支付宝, 1 微信.
     */
    private int payType;
    /**
     * -1 means no reason chip was tapped. It is sent unchanged when the user only typed a reason.
     */
    private int cancelId = -1;
    /**
     * Text of the tapped chip, or empty when none was tapped.
     */
    private String cancelReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewRepairOrderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        // Registered for WXPayResult events, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        binding.topViewBack.setOnClickListener(v -> finish());

        for (int i = 0; i < TITLES.length; i++) {
            fragments[i] = RepairOrderFragment.newInstance(TITLES[i], String.valueOf(i));
        }
        // With the limit equal to the tab count, all three pages stay alive, so replies for tabs
        // that are not on screen still reach a live fragment.
        binding.vp.setOffscreenPageLimit(TITLES.length);
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After the activity is recreated, FragmentPagerAdapter reuses the fragment that
                // the FragmentManager restored instead of calling getItem. The array is
                // overwritten with that instance; otherwise replies would fill fragments that are
                // never shown.
                RepairOrderFragment fragment = (RepairOrderFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tl.setupWithViewPager(binding.vp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so changes made on other screens show.
        loadOrders();
    }

    private void loadOrders() {
        for (int i = 0; i < TITLES.length; i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("userId", SESSION.getInstance().getUid());
                obj.put("type", i);
            } catch (JSONException e) {
                // On a JSON error the request is still sent with whatever was put into the body.
                Logger.e(getClass().getSimpleName(), "loadOrders: ", e);
            }
            Bundle bundle = new Bundle();
            // The bundle comes back with the reply and tells onNetWorkResponseSuccess which
            // fragment's list to replace.
            bundle.putInt("tab", i);
            // The tag joins the URL, the tab index and this activity's string, so the three
            // requests sent at once carry different tags.
            NetWorker.getInstance(this).doPost2(ApiInterface.GET_REPAIR_ORDER_LIST, obj.toString(), bundle, ApiInterface.GET_REPAIR_ORDER_LIST + i + toString());
        }
    }

    /**
     * Handles the row buttons: parent is null, view the button, position the row and id the tab.
     */
    public AdapterView.OnItemClickListener getListener() {
        return (parent, view, position, id) -> {
            // id is the tab index, so it must be 0, 1 or 2. A position outside that tab's current
            // list is ignored on the next line.
            List<RepairOrderDetailInfo.DataBean> list = fragments[(int) id].getList();
            if (position < 0 || position >= list.size()) return;
            RepairOrderDetailInfo.DataBean order = list.get(position);
            int viewId = view.getId();
            // Each action has two button ids, and either one triggers it.
            if (viewId == R.id.bt_service || viewId == R.id.bt_service_1) {
                Utils.callPhone(this);
            } else if (viewId == R.id.bt_cancel || viewId == R.id.bt_cancel_1) {
                showCancel(order);
            } else if (viewId == R.id.bt_pay || viewId == R.id.bt_pay_1) {
                showPay(order);
            } else if (viewId == R.id.bt_record || viewId == R.id.bt_record_1
                    || viewId == R.id.bt_progress || viewId == R.id.bt_progress_record_1) {
                // Fetched by the order's sxSn. The reply opens the record popup, or shows a toast
                // when there are no records.
                NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                        .doGet2(ApiInterface.GET_REPAIR_ORDER_FEEDBACK_PROGRESS, new String[]{order.getSxSn()}, null, ApiInterface.GET_REPAIR_ORDER_FEEDBACK_PROGRESS + toString());
            } else if (viewId == R.id.bt_rate || viewId == R.id.bt_rate_1) {
                Intent intent = new Intent(this, AddRepairshopEvaluateActivity.class);
                // A missing or non-numeric shop id is passed as -1.
                intent.putExtra("repairShopId", parseInt(order.getRepairShopId()));
                startActivity(intent);
            } else if (viewId == R.id.bt_again) {
                // Starts a fresh booking; nothing from this order is passed.
                startActivity(new Intent(this, NewCarRepairActivity.class));
            } else if (viewId == R.id.bt_detect_plan || viewId == R.id.bt_detect_plan_1) {
                // The number of the nested detect order takes priority; the order's own detectNo
                // is used only when there is no detect order.
                String detectNo = order.getDetectOrder() != null ? order.getDetectOrder().getDetectNo() : order.getDetectNo();
                RepairCheckListActivity.startActivity(this, detectNo);
            } else if (viewId == R.id.bt_work_order_1) {
                Intent intent = new Intent(this, RepairOrderDetailActivity.class);
                // The detail page gets the order's sxSn and a flag saying it was opened from this
                // list.
                intent.putExtra("id", order.getSxSn());
                intent.putExtra("fromList", true);
                startActivity(intent);
            }
        };
    }

    /**
     * Integer.parseInt throws on null as well as on bad text, so both give -1.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return -1;
        }
    }

    private void showPopup(View content) {
        // Full width and only as tall as its content, anchored at the bottom of the root view.
        popupWindow = new FixedPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the text field in the cancel popup can take typing.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom1);
        // The window is dimmed to 0.6 while the popup shows. The dismiss listener sets it back to
        // 1 however the popup closes.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        setWindowAlpha(0.6f);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void dismissPopup() {
        // Does nothing when no popup exists or the last one is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Changes the alpha of the whole activity window; this is how the area behind a popup is
     * dimmed.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /*---------------- 取消订单 ----------------*/

    private PopRepairCancelBinding cancelBinding;

    private void showCancel(RepairOrderDetailInfo.DataBean order) {
        currentOrder = order;
        // Clears the chip choice left from an earlier cancel, so each new popup starts with no
        // reason selected.
        cancelId = -1;
        cancelReason = "";
        // Kept in a field because the reason list arrives later, and setCancelReasons fills this
        // popup's chip area.
        cancelBinding = PopRepairCancelBinding.inflate(LayoutInflater.from(this));
        cancelBinding.tvTitle.setText("取消原因");
        cancelBinding.btCancel.setOnClickListener(v -> dismissPopup());
        cancelBinding.btConfirm.setOnClickListener(v -> {
            String text = cancelBinding.et.getText().toString().trim();
            // A chip and typed text are joined with a space: chip "太贵" plus typed "改天" gives "太贵
            // 改天". With only one of them, that one is sent; with neither, a toast asks for a
            // reason.
            String reason = TextUtils.isEmpty(text) ? cancelReason : (TextUtils.isEmpty(cancelReason) ? text : cancelReason + " " + text);
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast(this, "请选择或填写取消原因");
                return;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("sxSn", currentOrder.getSxSn());
                obj.put("cancelId", cancelId);
                obj.put("cancelReason", reason);
            } catch (JSONException e) {
                Logger.e(getClass().getSimpleName(), "cancel: ", e);
            }
            // The popup closes right away. The reply shows a toast and reloads the lists.
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost2(ApiInterface.UPDATE_CAR_REPAIR_ORDER, obj.toString(), null, ApiInterface.UPDATE_CAR_REPAIR_ORDER + toString());
            dismissPopup();
        });
        // The popup opens before the reasons are fetched; the chips appear when the reply reaches
        // setCancelReasons.
        showPopup(cancelBinding.getRoot());
        NetWorker.getInstance(this)
                .doGet2(ApiInterface.GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST, null, null, ApiInterface.GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST + toString());
    }

    /**
     * One chip per reason ({"id","reason"}); tapping one selects it.
     */
    private void setCancelReasons(JSONArray reasons) {
        // A reply that arrives when no cancel popup was ever built is dropped.
        if (cancelBinding == null) return;
        // Cleared first so that a repeated reply does not add the chips twice.
        cancelBinding.flReason.removeAllViews();
        final List<TextView> chips = new ArrayList<>();
        for (int i = 0; i < reasons.length(); i++) {
            JSONObject reason = reasons.optJSONObject(i);
            if (reason == null) continue;
            // A missing id reads as 0, and a missing reason reads as an empty string.
            final int id = reason.optInt("id");
            final String text = reason.optString("reason");
            ItemRepairOrderCancelReasonBinding chip = ItemRepairOrderCancelReasonBinding.inflate(LayoutInflater.from(this), cancelBinding.flReason, false);
            chip.tvReason.setText(text);
            chip.tvReason.setOnClickListener(v -> {
                cancelId = id;
                cancelReason = text;
                // Only the tapped chip stays selected; tapping another chip moves the choice.
                for (TextView t : chips) {
                    t.setSelected(t == v);
                }
            });
            chips.add(chip.tvReason);
            cancelBinding.flReason.addView(chip.getRoot());
        }
    }

    /*---------------- 支付 ----------------*/

    private void showPay(RepairOrderDetailInfo.DataBean order) {
        currentOrder = order;
        // Alipay is preselected each time, which matches the icon states set below.
        payType = 0;
        final PopRepairOrderPayBinding pay = PopRepairOrderPayBinding.inflate(LayoutInflater.from(this));
        pay.tvTitle.setText("订单支付");
        RepairOrderDetailInfo.DataBean.DetectOrder detect = order.getDetectOrder();
        // The order's own total is shown unless the order has a detect order. In that case the
        // detect order's total replaces it, and its three part amounts are filled in.
        double total = order.getAllMoney();
        if (detect != null) {
            pay.tvDetectAmount.setText("¥" + df.format(detect.getDetectMoney()));
            pay.tvHourlyAmount.setText("¥" + df.format(detect.getWorkHourMoney()));
            pay.tvServiceAmount.setText("¥" + df.format(detect.getServiceMoney()));
            total = detect.getAllMoney();
        }
        pay.tvTotalAmount.setText("¥" + df.format(total));
        pay.ivZfbSelect.setSelected(true);
        pay.ivVxSelect.setSelected(false);
        pay.llZfb.setOnClickListener(v -> {
            payType = 0;
            pay.ivZfbSelect.setSelected(true);
            pay.ivVxSelect.setSelected(false);
        });
        pay.llVx.setOnClickListener(v -> {
            payType = 1;
            pay.ivZfbSelect.setSelected(false);
            pay.ivVxSelect.setSelected(true);
        });
        // The popup closes before the request. The chosen payType goes to REPAIR_ORDER_ALIPAY for
        // both channels, and the reply decides how payment continues.
        pay.btPay.setOnClickListener(v -> {
            dismissPopup();
            JSONObject obj = new JSONObject();
            try {
                obj.putOpt("session", SESSION.getInstance().toJson());
                obj.put("sxSn", currentOrder.getSxSn());
                obj.put("payType", payType);
                obj.put("version", AliPayUtil.getSDKVersion(this));
            } catch (JSONException e) {
                Logger.e(getClass().getSimpleName(), "pay: ", e);
            }
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost(ApiInterface.REPAIR_ORDER_ALIPAY, obj.toString(), null, ApiInterface.REPAIR_ORDER_ALIPAY + toString());
        });
        showPopup(pay.getRoot());
    }

    /*---------------- 维修记录 ----------------*/

    private void showRecord(List<RepairOrderFeedBack> records) {
        PopRepairRecordBinding record = PopRepairRecordBinding.inflate(LayoutInflater.from(this));
        record.tvTitle.setText("维修记录");
        record.rv.setLayoutManager(new LinearLayoutManager(this));
        record.rv.setAdapter(new RepairFeedBackAdapter(records, this, binding.getRoot()));
        // The close button only dismisses the popup; the records are not kept.
        record.bt.setOnClickListener(v -> dismissPopup());
        showPopup(record.getRoot());
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        // Only logs the URL and returns true for every reply.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {
        switch (url) {
            case ApiInterface.GET_REPAIR_ORDER_LIST: {
                AbstractBean<List<RepairOrderDetailInfo.DataBean>> bean = gson.fromJson(response,
                        new TypeToken<AbstractBean<List<RepairOrderDetailInfo.DataBean>>>() {
                        }.getType());
                // The tab index put into the request bundle selects the fragment.
                RepairOrderFragment fragment = fragments[bundle.getInt("tab")];
                // The list is replaced rather than appended, so a reload never shows an order
                // twice. A reply with null data leaves the tab empty.
                fragment.getList().clear();
                if (bean.getData() != null) {
                    fragment.getList().addAll(bean.getData());
                }
                fragment.notifyAdapter();
                break;
            }
            case ApiInterface.GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST: {
                // A reply without a "data" array gives an empty array, so the chip area is just
                // cleared.
                JSONArray reasons = new JSONObject(response).optJSONArray("data");
                setCancelReasons(reasons == null ? new JSONArray() : reasons);
                break;
            }
            case ApiInterface.UPDATE_CAR_REPAIR_ORDER:
                ToastUtil.showToast(this, "订单已取消");
                // Reloads all three tabs to show the order's new state.
                loadOrders();
                break;
            case ApiInterface.GET_REPAIR_ORDER_FEEDBACK_PROGRESS: {
                AbstractBean<List<RepairOrderFeedBack>> bean = gson.fromJson(response,
                        new TypeToken<AbstractBean<List<RepairOrderFeedBack>>>() {
                        }.getType());
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    ToastUtil.showToast(this, "暂无维修记录");
                } else {
                    showRecord(bean.getData());
                }
                break;
            }
            case ApiInterface.REPAIR_ORDER_ALIPAY: {
                JSONObject order = new JSONObject(response).getJSONObject("order_info");
                // An amount of 0 or less needs no payment step and is reported as paid right away.
                if (order.getDouble("order_amount") <= 0) {
                    ToastUtil.showToast(this, "支付成功");
                    loadOrders();
                } else if (payType == 0) {
                    // While the Alipay SDK runs, this wait dialog cannot be closed by an outside
                    // touch or by cancel; only mPayHandler dismisses it.
                    mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                    mPd.setCanceledOnTouchOutside(false);
                    mPd.getDialog().setOnKeyListener(keylistener);
                    mPd.getDialog().setCancelable(false);
                    mPd.show();
                    // The result comes back as a message to mPayHandler.
                    AliPayUtil.getInstance().payV2(order.getString("orderInfoUrl"), mPayHandler, this);
                } else {
                    JSONObject wx = new JSONObject();
                    wx.put("orderSn", order.getString("payOrderSn"));
                    wx.put("description", "维修保养订单");
                    // The amount text is Base64-encoded twice, and line breaks are removed before
                    // sending.
                    wx.put("totalAmount", Base64.encode(Base64.encode(order.getString("order_amount").getBytes()).getBytes()).replace("\n", ""));
                    wx.put("userId", SESSION.getInstance().getUid());
                    NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                            .doPost(ApiInterface.SXWXClIENTADVICE, wx.toString(), null, ApiInterface.SXWXClIENTADVICE + toString());
                }
                break;
            }
            case ApiInterface.SXWXClIENTADVICE: {
                // The app is registered with WeChat, and a PayReq is filled from the prepay data
                // in the reply. The payment result arrives later as a WXPayResult event in
                // onEvent.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                wxAPI.registerApp(KeyManager.getWXAppId());
                WXInfoBean wxinfo = gson.fromJson(response, WXInfoBean.class);
                PayReq request = new PayReq();
                request.appId = KeyManager.getWXAppId();
                request.nonceStr = wxinfo.getData().getNoncestr();
                request.packageValue = wxinfo.getData().getPackageX();
                request.partnerId = wxinfo.getData().getPartnerid();
                request.prepayId = wxinfo.getData().getPrepayid();
                request.sign = wxinfo.getData().getSign();
                request.timeStamp = wxinfo.getData().getTimestamp();
                // sendReq returns false when the request could not be handed to WeChat.
                if (!wxAPI.sendReq(request)) {
                    ToastUtil.showToast(this, "无法调起微信支付");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle bundle) {
    }

    /**
     * Delivered on the main thread, so the toast and loadOrders can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WXPayResult result) {
        ToastUtil.showToast(this, result == WXPayResult.success ? "支付成功" : "支付未完成");
        loadOrders();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch the views.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores every message other than the Alipay result.
            if (msg.what != AliPayUtil.SDK_PAY_FLAG) return;
            if (mPd != null && mPd.isShowing()) mPd.dismiss();
            AliPayUtil.getInstance().setPay(true);
            // msg.obj is read as the SDK's result map. The lists reload whatever the outcome.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // resultStatus 9000 means paid.
            ToastUtil.showToast(NewRepairOrderListActivity.this,
                    TextUtils.equals(payResult.getResultStatus(), "9000") ? "支付成功" : "支付未完成");
            loadOrders();
        }
    };

    /**
     * Keeps back from closing the payment wait dialog.
     */
    DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) ->
            keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so WXPayResult events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
