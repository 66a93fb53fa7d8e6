/*
 * Fills the confirm-order screen from two requests sent in onCreate, lets picker screens change
 * its state, then submits and starts payment. ADDRESS_LIST feeds setAddress and the check answer
 * feeds setGoods. Answers from the pickers come back through onActivityResult into deliveryType,
 * paymentType, the home fields, repairShop and the coupon, and each change is redrawn by
 * showDelivery, showPayType or showAmount. flowDone checks the chosen delivery target and posts
 * FLOW_DONE with the submit button disabled. Its answer leads to paySucceed, the Alipay handler, a
 * WXCLIENTADVICE round ending in an EventBus WXPayResult, or openOrders.
 */
package com.seltalio.dpt.ui.activity;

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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.ShoppingCartAdapter;
import com.seltalio.dpt.bean.AddressListInfo;
import com.seltalio.dpt.bean.ChooseRepairShopInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.databinding.ActivityCheckOutBinding;
import com.seltalio.dpt.databinding.ItemCheckoutShangpinBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponSelectActivity;
import com.seltalio.dpt.newpackage.activity.PaySuccessActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.ApiInterface;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.PopupUtil;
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

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单 for shop goods.
 * <p>
 * Entry: "shoppingcart" = true checks out the spids selected in the cart
 * (ShoppingCartAdapter.delContactsIdSet) through FLOW_CHECKORDER; otherwise "goods" holds the
 * goods to buy at once (one JSON object from the product and welfare pages, or a JSON array of
 * JSON strings from the engine-oil page) and is checked through FLOW_NEWCHECKORDER. Both answer
 * {"data":{"goods_list":[...],"freight":n}}. The delivery type (送货上门 / 到店安装) is picked in
 * DeliveryMethodActivity from the freight line; it shows fl_to_home with the delivery address or
 * fl_to_shop with the repair shop from ChooseRepairShopActivity. Optional extras:
 * "productId"/"categoryId" (coupon filter), "productType" (1 = group buy) and "prizeId"
 * (welfare prize), passed on with the order.
 * <p>
 * The order goes to FLOW_DONE, which answers {"order_info":{"orderSn","order_amount",
 * "orderInfoUrl","payOrderSn"}}; payment then runs as in ImageCheckOutActivity: 支付宝 with
 * orderInfoUrl, 微信 through WXCLIENTADVICE, or 货到付款 with no online payment.
 */
public class CheckOutActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener, RadioGroup.OnCheckedChangeListener {

    /**
     * REQUEST_ADDRESS, REQUEST_SHOP and REQUEST_DELIVERY equal the result codes that
     * onActivityResult expects from those screens; pay-type and coupon answers are checked against
     * 202 instead.
     */
    private static final int REQUEST_ADDRESS = 2002;
    private static final int REQUEST_SHOP = 3001;
    private static final int REQUEST_DELIVERY = 101;
    private static final int REQUEST_PAY_TYPE = 201;
    private static final int REQUEST_COUPON = 0xca;

    /**
     * Delivery types, as DeliveryMethodActivity returns them under "peisongleixing".
     */
    private static final int DELIVERY_TO_HOME = 0;
    private static final int DELIVERY_TO_SHOP = 1;

    /**
     * Payment types, as sent to FLOW_DONE: 0 支付宝, 1 微信, 2 货到付款.
     */
    private static final int PAY_ALI = 0;
    private static final int PAY_WEIXIN = 1;
    private static final int PAY_ON_DELIVERY = 2;

    private ActivityCheckOutBinding binding;
    private Dialog mDialog;
    private LoadingDialog mPd;

    /**
     * Read from the intent by checkOrder and sent to FLOW_DONE as "shoppingcart".
     */
    private boolean fromCart;
    /**
     * The goods as the check answered them; they are sent to FLOW_DONE.
     */
    private JSONArray goodsList = new JSONArray();
    /**
     * Sum of number × gpPrice over goodsList, rebuilt in setGoods; freight is kept separate and
     * only added in showAmount.
     */
    private double goodsAmount;
    private double freight;

    /**
     * Starts as home delivery and Alipay; assignViews checks rb_pay_ali to match.
     */
    private int deliveryType = DELIVERY_TO_HOME;
    private int paymentType = PAY_ALI;

    /**
     * -1 and empty fields mean no address. An empty userName is the test that showDelivery and
     * onClick use for "no address", and mAddressId goes to ChooseAddressActivity as "id".
     */
    private int mAddressId = -1;
    private String homeProvince;
    private String homeCity;
    private String homeDistrict;
    private String homeAddress;
    private String homeDistictMap;
    private String mobile;
    private String userName;

    /**
     * Null until ChooseRepairShopActivity answers; flowDone refuses a shop order while it is null.
     */
    private ChooseRepairShopInfo.DataBean repairShop;

    /**
     * couponNo stays "" and faceValue 0 until a coupon is chosen; couponNo is still sent to
     * FLOW_DONE as couponId.
     */
    private String couponNo = "";
    private double faceValue;

    /**
     * Taken from the FLOW_DONE answer and passed on by paySucceed.
     */
    private String orderSn;
    private double orderAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unregistered in onDestroy; between the two calls onEvent receives the WXPayResult after
        // WeChat returns.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();

        // The first saved address is offered for delivery to home.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost(ApiInterface.ADDRESS_LIST, SESSION.getInstance().toJson2().toString(), null, ApiInterface.ADDRESS_LIST + toString());
        // Both this answer and the address answer end in showDelivery, so the screen is correct
        // whichever arrives last.
        checkOrder();
        // The pay-share switch, read before a paid order lands on HistoryActivity (paySucceed).
        PopupUtil.queryPayPopup();
    }

    private void assignViews() {
        // The back arrow opens the same stay-or-leave dialog as the back key.
        binding.ivBack.setOnClickListener(view -> initDialog());
        binding.llToHomeAddressNull.setOnClickListener(this);
        binding.llToHomeSelectAddress.setOnClickListener(this);
        binding.llToShopAddressNull.setOnClickListener(this);
        binding.llToShopSelectAddress.setOnClickListener(this);
        binding.tvFreight.setOnClickListener(this);
        binding.tvZhifufangshi.setOnClickListener(this);
        binding.rlPayment.setOnClickListener(this);
        binding.rlFapiao.setOnClickListener(this);
        binding.tvSubmitOrder.setOnClickListener(this);
        binding.rbPayMent.setOnClickListener(this);
        binding.rgPay.setOnCheckedChangeListener(this);
        // The listener is already set, so this check runs onCheckedChanged, which sets PAY_ALI and
        // unchecks rb_pay_ment.
        binding.rbPayAli.setChecked(true);
        // Draws the empty state before any answer: home delivery, no address, freight 0.
        showDelivery();
        showPayType();
    }

    /**
     * Asks the server for the goods, their prices and the freight.
     */
    private void checkOrder() {
        Intent intent = getIntent();
        // Defaults to false, so an intent without the extra takes the "goods" path.
        fromCart = intent.getBooleanExtra("shoppingcart", false);
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("session", SESSION.getInstance().toJson());
            if (fromCart) {
                JSONArray spids = new JSONArray();
                // Reads the adapter's static selection set as it is now; an empty set sends an
                // empty spids array.
                for (String spid : ShoppingCartAdapter.delContactsIdSet) {
                    spids.put(spid);
                }
                obj.put("spids", spids);
                NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                        .doPost(ApiInterface.FLOW_CHECKORDER, obj.toString(), null, ApiInterface.FLOW_CHECKORDER + toString());
            } else {
                // A missing or empty extra gives an empty array, so the check is still sent with
                // no goods.
                obj.put("goods_list", readGoodsExtra(intent.getStringExtra("goods")));
                NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                        .doPost(ApiInterface.FLOW_NEWCHECKORDER, obj.toString(), null, ApiInterface.FLOW_NEWCHECKORDER + toString());
            }
        } catch (JSONException e) {
            // On a JSON error no check is sent, goodsList stays empty and flowDone refuses to
            // submit.
            Logger.e(getClass().getSimpleName(), "checkOrder: ", e);
        }
    }

    /**
     * The "goods" extra is one JSON object, or a JSON array whose items are objects or JSON
     * strings of objects. Returns them as one array of objects.
     */
    private JSONArray readGoodsExtra(String goods) throws JSONException {
        JSONArray result = new JSONArray();
        if (TextUtils.isEmpty(goods)) {
            return result;
        }
        // Trimmed first, so leading whitespace does not hide the '[' that selects the array form.
        String text = goods.trim();
        if (text.startsWith("[")) {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                // Example: the item {"a":1} is kept as it is, and the string "{\"a\":2}" is parsed
                // into an object. Any other item, such as a number or a nested array, throws a
                // JSONException to checkOrder.
                result.put(item instanceof JSONObject ? item : new JSONObject(item.toString()));
            }
        } else {
            result.put(new JSONObject(text));
        }
        return result;
    }

    private void setGoods(JSONObject data) throws JSONException {
        // getJSONArray throws if goods_list is missing, which ends this method before any view is
        // changed.
        goodsList = data.getJSONArray("goods_list");
        // Freight counts as 0 when the answer has none.
        freight = data.optDouble("freight", 0);
        goodsAmount = 0;
        // Drops rows from an earlier answer so a repeated check does not add them twice.
        binding.llShangpin.removeAllViews();
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject goods = goodsList.getJSONObject(i);
            // Example: 2 × 9.5 and 1 × 30 give goodsAmount 49.0.
            goodsAmount += goods.getInt("number") * goods.getDouble("gpPrice");
            addShangPinItem(goods);
        }
        showAmount();
    }

    private void addShangPinItem(JSONObject goods) throws JSONException {
        ItemCheckoutShangpinBinding item = ItemCheckoutShangpinBinding.inflate(LayoutInflater.from(this), binding.llShangpin, false);
        Glide.with(this)
                .load(goods.optString("mainImage"))
                .error(R.drawable.img_default)
                .into(item.ivLogo);
        item.tvName.setText(goods.optString("productName"));
        item.tvNumber.setText("x" + goods.getInt("number"));
        // Shows the unit price; the count is on its own line and is not multiplied in.
        item.tvPrice.setText("¥" + df.format(goods.getDouble("gpPrice")));
        item.tvCangku.setVisibility(View.GONE);
        binding.llShangpin.addView(item.getRoot());
    }

    /**
     * Goods total, freight, coupon and the amount to pay. As on the repay screen, a coupon worth
     * the whole goods total leaves 0.01 to pay.
     */
    private void showAmount() {
        binding.tvAmountPrice.setText("¥" + df.format(goodsAmount));
        binding.tvCouponPrice.setText("-¥" + df.format(faceValue));
        // Example: goods 100, freight 10 and coupon 20 give 90. A coupon of 100 or more gives
        // 0.01, and freight is then not added. This figure is only shown; the amount to pay comes
        // back from FLOW_DONE as order_amount.
        double pay = goodsAmount - faceValue > 0 ? goodsAmount + freight - faceValue : 0.01;
        binding.tvAllPrice.setText("¥" + df.format(pay));
        // Redraws the freight line as well, because freight may have changed with the new answer.
        showDelivery();
    }

    private void showDelivery() {
        boolean toShop = deliveryType == DELIVERY_TO_SHOP;
        // fl_to_home holds the delivery address, fl_to_shop the chosen repair shop.
        binding.flToHome.setVisibility(toShop ? View.GONE : View.VISIBLE);
        binding.flToShop.setVisibility(toShop ? View.VISIBLE : View.GONE);
        // Each pair shows the "choose" row when nothing is picked and the filled row otherwise,
        // and only inside the visible delivery frame.
        binding.llToHomeAddressNull.setVisibility(!toShop && TextUtils.isEmpty(userName) ? View.VISIBLE : View.GONE);
        binding.llToHomeSelectAddress.setVisibility(!toShop && !TextUtils.isEmpty(userName) ? View.VISIBLE : View.GONE);
        binding.llToShopAddressNull.setVisibility(toShop && repairShop == null ? View.VISIBLE : View.GONE);
        binding.llToShopSelectAddress.setVisibility(toShop && repairShop != null ? View.VISIBLE : View.GONE);
        binding.tvFreight.setText((toShop ? "到店安装" : "送货上门") + "  运费 ¥" + df.format(freight));
    }

    private void showPayType() {
        // default covers PAY_ALI and any type other than the two named ones.
        switch (paymentType) {
            case PAY_WEIXIN:
                binding.tvZhifufangshi.setText("微信支付");
                break;
            case PAY_ON_DELIVERY:
                binding.tvZhifufangshi.setText("货到付款");
                break;
            default:
                binding.tvZhifufangshi.setText("支付宝支付");
                break;
        }
    }

    /**
     * Each call builds a new dialog. "去意已决" finishes with RESULT_OK; "我再想想" only dismisses.
     */
    private void initDialog() {
        View view = View.inflate(this, R.layout.dialog2_layout, null);
        mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.dialog_message)).setText("好货不等人,您再想想~");
        TextView mDialogYes = view.findViewById(R.id.yes);
        mDialogYes.setText("去意已决");
        mDialogYes.setOnClickListener(v -> {
            mDialog.dismiss();
            setResult(RESULT_OK, new Intent());
            finish();
            // Saved after finish(), which only schedules the close, so path and the class name can
            // still be read.
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-离开", true, getClass().getSimpleName());
        });
        TextView mDialogNo = view.findViewById(R.id.no);
        mDialogNo.setText("我再想想");
        mDialogNo.setOnClickListener(v -> {
            mDialog.dismiss();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-再想想", true, getClass().getSimpleName());
        });
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes through the confirm dialog.
        initDialog();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvFreight) {
            Intent intent = new Intent(this, DeliveryMethodActivity.class);
            // The current type goes as "peisong", together with "shop" true.
            intent.putExtra("peisong", deliveryType);
            intent.putExtra("shop", true);
            startActivityForResult(intent, REQUEST_DELIVERY);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-配送方式", true, getClass().getSimpleName());
        } else if (view == binding.llToHomeAddressNull || view == binding.llToHomeSelectAddress) {
            // With no address the add screen opens with "first" set; otherwise the chooser gets
            // the current id. Both answer under REQUEST_ADDRESS.
            if (TextUtils.isEmpty(userName)) {
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("first", true);
                startActivityForResult(intent, REQUEST_ADDRESS);
            } else {
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("id", mAddressId);
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-收货地址", true, getClass().getSimpleName());
        } else if (view == binding.llToShopAddressNull || view == binding.llToShopSelectAddress) {
            startActivityForResult(new Intent(this, ChooseRepairShopActivity.class), REQUEST_SHOP);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-选择门店", true, getClass().getSimpleName());
        } else if (view == binding.tvZhifufangshi) {
            Intent intent = new Intent(this, PayTypeAcitivty.class);
            intent.putExtra("zhifu", paymentType);
            startActivityForResult(intent, REQUEST_PAY_TYPE);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-支付方式", true, getClass().getSimpleName());
        } else if (view == binding.rbPayMent) {
            // The button has already toggled when onClick runs. Checking it picks 货到付款 and clears
            // the group; unchecking it checks Alipay, and onCheckedChanged then sets PAY_ALI.
            if (binding.rbPayMent.isChecked()) {
                paymentType = PAY_ON_DELIVERY;
                // paymentType stays PAY_ON_DELIVERY here because onCheckedChanged only changes it
                // for a button that is checked.
                binding.rgPay.clearCheck();
            } else {
                binding.rbPayAli.setChecked(true);
            }
            showPayType();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-货到付款", true, getClass().getSimpleName());
        } else if (view == binding.rlPayment) {
            Intent intent = new Intent(this, CouponSelectActivity.class);
            intent.putExtra("couponNo", couponNo);
            // The coupon screen gets the goods total without freight, the comma list of productIds
            // and the caller's product and category filters.
            intent.putExtra("orderPrice", goodsAmount);
            intent.putExtra("goodIDs", goodsIds());
            intent.putExtra("productId", extraText("productId"));
            intent.putExtra("categoryId", extraText("categoryId"));
            startActivityForResult(intent, REQUEST_COUPON);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-优惠券", true, getClass().getSimpleName());
        } else if (view == binding.rlFapiao) {
            // Started without a request code, so nothing from this screen reaches
            // onActivityResult.
            startActivity(new Intent(this, FaPiaoActivity.class));
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-发票", true, getClass().getSimpleName());
        } else if (view == binding.tvSubmitOrder) {
            flowDone();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-提交订单", true, getClass().getSimpleName());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck() also reports the button it unchecks; only a checked button picks the type.
        if (checkedId == R.id.rb_pay_ali && binding.rbPayAli.isChecked()) {
            paymentType = PAY_ALI;
            // Picking either online option unchecks 货到付款, so only one payment choice stays
            // checked.
            binding.rbPayMent.setChecked(false);
        } else if (checkedId == R.id.rb_pay_weixin && binding.rbPayWeixin.isChecked()) {
            paymentType = PAY_WEIXIN;
            binding.rbPayMent.setChecked(false);
        }
        showPayType();
    }

    /**
     * An extra that callers put as a number or as text, read back as text ("" when absent).
     */
    private String extraText(String key) {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        // Example: an int extra 12 reads "12", and a missing key or a missing bundle reads "".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Example: items with productId 7 and 9 give "7,9". Non-object items are skipped, and an item
     * without productId adds an empty entry, as in "7,,9".
     */
    private String goodsIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject goods = goodsList.optJSONObject(i);
            if (goods == null) continue;
            if (ids.length() > 0) ids.append(",");
            ids.append(goods.optString("productId"));
        }
        return ids.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADDRESS:
                // ChooseAddressActivity and AddAddressActivity answer 2002: "addressSuccess" with
                // the address, or "flag" false when the list was left empty.
                if (resultCode != 2002 || data == null) break;
                // flag defaults to true, so an answer without it is read as an address.
                if (data.getBooleanExtra("flag", true)) {
                    AddressListInfo.DataBean dataBean = gson.fromJson(data.getStringExtra("addressSuccess"), AddressListInfo.DataBean.class);
                    setAddress(dataBean);
                } else {
                    setAddress(null);
                }
                break;
            case REQUEST_SHOP:
                // repairShop is replaced only on result 3001 with data; other answers keep the
                // previous shop.
                if (resultCode != 3001 || data == null) break;
                repairShop = gson.fromJson(data.getStringExtra("repairshopaddressdata"), ChooseRepairShopInfo.DataBean.class);
                // An empty shop mobile shows as nothing after the name.
                binding.tvToShopConsigneeNameMobile.setText(repairShop.getName() + "  " + (TextUtils.isEmpty(repairShop.getMobile()) ? "" : repairShop.getMobile()));
                binding.tvToShopAddress.setText(repairShop.getAddress());
                showDelivery();
                break;
            case REQUEST_DELIVERY:
                if (resultCode != 101 || data == null) break;
                // Without the extra the current type is kept.
                deliveryType = data.getIntExtra("peisongleixing", deliveryType);
                showDelivery();
                break;
            case REQUEST_PAY_TYPE:
                if (resultCode != 202 || data == null) break;
                paymentType = data.getIntExtra("zhifufangshi", paymentType);
                binding.rbPayMent.setChecked(false);
                // Checking the matching button keeps the radio group in step with the picked type
                // and can run onCheckedChanged.
                binding.rgPay.check(paymentType == PAY_WEIXIN ? R.id.rb_pay_weixin : R.id.rb_pay_ali);
                showPayType();
                break;
            case REQUEST_COUPON:
                // CouponSelectFragment answers 202 with the chosen coupon.
                if (resultCode != 202 || data == null) break;
                // faceValue counts as 0 when absent; showAmount then redraws the totals.
                couponNo = data.getStringExtra("couponNo");
                faceValue = data.getDoubleExtra("faceValue", 0);
                showAmount();
                break;
            default:
                break;
        }
    }

    /**
     * Null sets every home field to "" and mAddressId to -1, so showDelivery shows the add-address
     * row and flowDone refuses home delivery.
     */
    private void setAddress(AddressListInfo.DataBean dataBean) {
        if (dataBean != null) {
            mAddressId = dataBean.getId();
            homeProvince = dataBean.getProvince();
            homeCity = dataBean.getCity();
            homeDistrict = dataBean.getDistrict();
            homeAddress = dataBean.getAddress();
            homeDistictMap = dataBean.getDistictMap();
            mobile = dataBean.getTel();
            userName = dataBean.getConsignee();
            binding.tvToHomeConsigneeNameMobile.setText(userName + "  " + mobile);
            binding.tvToHomeAddress.setText(homeDistictMap + " " + homeAddress);
        } else {
            mAddressId = -1;
            homeProvince = "";
            homeCity = "";
            homeDistrict = "";
            homeAddress = "";
            homeDistictMap = "";
            mobile = "";
            userName = "";
            binding.tvToHomeConsigneeNameMobile.setText("");
            binding.tvToHomeAddress.setText("");
        }
        showDelivery();
    }

    private void flowDone() {
        // Nothing is sent until a check answer has filled goodsList.
        if (goodsList.length() == 0) {
            ToastUtil.showToast(this, "没有可结算的商品");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            if (deliveryType == DELIVERY_TO_HOME) {
                // Every home field except distictMap must be filled.
                if (TextUtils.isEmpty(homeProvince) || TextUtils.isEmpty(homeCity) || TextUtils.isEmpty(homeDistrict)
                        || TextUtils.isEmpty(homeAddress) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast(this, "请选择收货地址");
                    return;
                }
                JSONObject address = new JSONObject();
                address.put("province", homeProvince);
                address.put("city", homeCity);
                address.put("district", homeDistrict);
                address.put("address", homeAddress);
                address.put("distictMap", homeDistictMap);
                address.put("mobile", mobile);
                address.put("userName", userName);
                obj.putOpt("address", address);
            } else {
                if (repairShop == null) {
                    ToastUtil.showToast(this, "请选择门店");
                    return;
                }
                // A shop order sends only the shop id and no address object.
                obj.put("repairShopId", repairShop.getId());
            }
            obj.put("deliveryType", deliveryType);
            obj.put("paymentType", paymentType);

            // Image paths are sent from their "images" part on, as the cart and product pages do.
            JSONArray goods = new JSONArray(goodsList.toString());
            // The loop edits a copy parsed from goodsList's text, so goodsList keeps the full
            // paths if the order is submitted again.
            for (int i = 0; i < goods.length(); i++) {
                JSONObject item = goods.getJSONObject(i);
                String mainImage = item.optString("mainImage");
                if (mainImage.contains("images")) {
                    // Example: "/upload/images/a.jpg" becomes "images/a.jpg", cut at the first
                    // "images".
                    item.put("mainImage", mainImage.substring(mainImage.indexOf("images")));
                }
            }
            obj.putOpt("goods_list", goods);
            obj.put("shoppingcart", fromCart);
            // productType and prizeId are sent only when the caller passed them.
            if (!TextUtils.isEmpty(extraText("productType"))) {
                obj.put("productType", extraText("productType"));
            }
            if (!TextUtils.isEmpty(extraText("prizeId"))) {
                obj.put("prizeId", extraText("prizeId"));
            }
            obj.put("couponId", couponNo);
            obj.put("userId", SESSION.getInstance().getUid());
            obj.putOpt("session", SESSION.getInstance().toJson());
            obj.put("version", AliPayUtil.getSDKVersion(this));
        } catch (JSONException e) {
            Logger.e(getClass().getSimpleName(), "flowDone: ", e);
            // Returns before the button is disabled, so the user can try again.
            return;
        }
        // Stays disabled until a FLOW_DONE response or failure arrives, which blocks a second
        // submission while one is pending.
        binding.tvSubmitOrder.setEnabled(false);
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                .doPost(ApiInterface.FLOW_DONE, obj.toString(), null, ApiInterface.FLOW_DONE + toString());
    }

    @Override
    public boolean onNetWorkResponse(String cmd, String response, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + cmd);
        if (ApiInterface.FLOW_DONE.equals(cmd)) {
            // Re-enabled for every FLOW_DONE response, whatever its content.
            binding.tvSubmitOrder.setEnabled(true);
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String cmd, String response, Bundle bundle) throws JSONException {
        switch (cmd) {
            case ApiInterface.ADDRESS_LIST: {
                AddressListInfo addressListInfo = gson.fromJson(response, AddressListInfo.class);
                // The first saved address is used; an empty or missing list clears the home
                // fields.
                if (addressListInfo.getData() != null && addressListInfo.getData().size() > 0) {
                    setAddress(addressListInfo.getData().get(0));
                } else {
                    setAddress(null);
                }
                break;
            }
            case ApiInterface.FLOW_CHECKORDER:
            case ApiInterface.FLOW_NEWCHECKORDER:
                // Both check commands answer in the same shape.
                setGoods(new JSONObject(response).getJSONObject("data"));
                break;
            case ApiInterface.FLOW_DONE: {
                JSONObject order = new JSONObject(response).getJSONObject("order_info");
                orderSn = order.optString("orderSn");
                // getDouble throws if order_amount is missing or not a number, and payment does
                // not start.
                orderAmount = order.getDouble("order_amount");
                // The order has left the cart; the cart reloads when this screen returns.
                setResult(RESULT_OK, new Intent());
                // An amount of 0 or less needs no payment and goes straight to the success screen.
                if (orderAmount <= 0) {
                    paySucceed();
                    return;
                }
                switch (paymentType) {
                    case PAY_ALI:
                        mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                        mPd.setCanceledOnTouchOutside(false);
                        // Back cannot close the wait dialog while Alipay runs; mPayHandler
                        // dismisses it when the result arrives.
                        mPd.getDialog().setOnKeyListener(keylistener);
                        mPd.getDialog().setCancelable(false);
                        mPd.show();
                        AliPayUtil.getInstance().payV2(order.getString("orderInfoUrl"), mPayHandler, this);
                        break;
                    case PAY_WEIXIN:
                        JSONObject wx = new JSONObject();
                        // WeChat is asked to pay payOrderSn rather than orderSn; the amount text
                        // is Base64-encoded twice with its line breaks removed.
                        wx.put("orderSn", order.getString("payOrderSn"));
                        wx.put("description", "商品订单");
                        wx.put("totalAmount", Base64.encode(Base64.encode(order.getString("order_amount").getBytes()).getBytes()).replace("\n", ""));
                        wx.put("userId", SESSION.getInstance().getUid());
                        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                                .doPost(ApiInterface.WXCLIENTADVICE, wx.toString(), null, ApiInterface.WXCLIENTADVICE + toString());
                        break;
                    default:
                        // 货到付款: nothing is paid now and the order waits for shipping.
                        ToastUtil.showToast(this, "下单成功");
                        // Opens the await_ship tab without the pay-success flag.
                        openOrders("await_ship", false);
                        break;
                }
                break;
            }
            case ApiInterface.WXCLIENTADVICE: {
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
                // When the request is sent, nothing more happens here; the outcome comes back
                // later as a WXPayResult in onEvent.
                if (!wxAPI.sendReq(request)) {
                    // WeChat could not be opened: the order stays unpaid.
                    ToastUtil.showToast(this, "无法调起微信支付");
                    openOrders("await_pay", false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String cmd, String response, Bundle bundle) {
        // Only the submit button needs restoring; a failed address or check request leaves the
        // screen as it was.
        if (ApiInterface.FLOW_DONE.equals(cmd)) {
            binding.tvSubmitOrder.setEnabled(true);
        }
    }

    private void paySucceed() {
        // Passes the server's order_amount and orderSn and then finishes, so this screen is not
        // left under the success screen.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_amount", orderAmount);
        intent.putExtra("paymentType", paymentType);
        intent.putExtra("from", 0);
        intent.putExtra("orderId", orderSn);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the shop order list on the tab of flag and closes this screen.
     */
    private void openOrders(String flag, boolean paySucceed) {
        // paySucceed goes along as an extra, and every call in this class passes false.
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("paySucceed", paySucceed);
        startActivity(intent);
        finish();
    }

    /*-------------------------
   |   微信支付结果回调       |
    --------------------------*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WXPayResult result) {
        // Any result other than success counts as unpaid and opens the await_pay tab.
        if (result == WXPayResult.success) {
            paySucceed();
        } else {
            ToastUtil.showToast(this, "支付未完成");
            openOrders("await_pay", false);
        }
    }

    /*-------------------------
   | 阿里支付的结果回调异步执行|
    --------------------------*/
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than the Alipay result are ignored.
            if (msg.what != AliPayUtil.SDK_PAY_FLAG) return;
            if (mPd != null && mPd.isShowing()) mPd.dismiss();
            AliPayUtil.getInstance().setPay(true);
            // msg.obj is cast to the result map that PayResult reads resultStatus from.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // resultStatus 9000 means paid.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                paySucceed();
            } else {
                ToastUtil.showToast(CheckOutActivity.this, "支付未完成");
                openOrders("await_pay", false);
            }
        }
    };

    /**
     * Keeps back from closing the payment wait dialog.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes back events that are not repeats; every other key passes on.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, a WXPayResult posted to EventBus no longer reaches this screen.
        EventBus.getDefault().unregister(this);
    }
}
