/*
 * Shows the user's orders in a tab bar above a paged list. Each page is loaded by POST and
 * appended, and each order offers cancel, pay and review actions. Selecting a tab clears the list
 * and the page counter, then asks for page 1 of that tab's type. Pull-to-refresh does the same for
 * the current tab. Load-more raises the page counter and disables the tabs until a network
 * callback turns them back on. Replies come back through the NetWorker listener methods and are
 * routed by the tag handed back with them. The adapter wraps order_list directly, and pageIndex
 * and flag drive every request. After a successful payment a share popup can appear. Sharing
 * fetches a link, opens the share SDK, and posts a coupon claim when the share reports a result.
 */
package com.seltalio.dpt.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.HistoryAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.GoodsOrderListInfo;
import com.seltalio.dpt.bean.HistoryEnum;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.PostEvaluateActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.GlideRoundTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.PopupUtil;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for tab changes, network replies, pull-to-refresh and load-more, row
 * clicks, per-order buttons and share results, so all of these callbacks work on the same fields.
 */
public class HistoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, NetWorker.OnNetWorkListener, SpringView.OnFreshListener, OnItemClickListener<GoodsOrderListInfo.DataBean.OrderBean>, HistoryAdapter.OnItemButtonClickListener, UMShareListener {
    private static final String TAG = "HistoryActivity";
    private SpringView mSpringView;
    /**
     * Order type of the current tab, taken from the intent at first and then from the selected
     * tab's tag; it is sent as the type field of every list request.
     */
    private String flag;
    /**
     * Every HistoryEnum constant in declaration order; initTabs adds one tab per constant, so tab
     * positions follow this order.
     */
    private HistoryEnum[] mValues;
    private boolean fires = true;
    /**
     * One-based page number of the next list request; reset to 1 on tab switch and refresh, raised
     * by load-more and lowered again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Maps an order-type flag to a tab position; a flag with no entry, including null, gives null,
     * and every caller then falls back to position 0.
     */
    Map<String, Integer> map = new HashMap<>();
    private TabLayout tabLayout_main;
    private HistoryAdapter mAdapter;
    /**
     * Empty-state view shown in place of the list while order_list holds no orders.
     */
    private View null_paView;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is how the rows change.
     */
    List<GoodsOrderListInfo.DataBean.OrderBean> order_list = new ArrayList<>();
    /**
     * Bottom popup for choosing a share platform; kept in a field so its close button and
     * onShareClick can dismiss it.
     */
    private PopupWindow mPopupWindow_fenxiang;
    /**
     * Full-screen popup offered after payment; kept in a field so its close button and a
     * successful coupon reply can dismiss it.
     */
    private PopupWindow popupShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        StatusBarUtil.setTranslucentStatus(this, true);
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mValues = HistoryEnum.values();
        initMap();
        // initTabs registers this activity as the tab listener before adding tabs, so the tab
        // whose tag matches flag is selected while it is added, and its onTabSelected sends the
        // first order request.
        initTabs();
        if (intent.getBooleanExtra("paySucceed",false)) {
            showSharePopup();
        }
        // A flag with no map entry falls back to tab 0. If initTabs already selected the matching
        // tab, select() here only reports a reselect, which this class ignores. If no tab matched,
        // this select() is what fires onTabSelected and the first load.
        tabLayout_main.setScrollPosition(map.get(flag) == null ? 0 : map.get(flag), 0, false);
        tabLayout_main.getTabAt(map.get(flag) == null ? 0 : map.get(flag)).select();
        null_paView = findViewById(R.id.error_pager);
        mRecyclerView = (RecyclerView) findViewById(R.id.trade_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSpringView = (SpringView) findViewById(R.id.springview);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        // Makes onRefresh answer a pull-down and onLoadmore answer a pull-up.
        mSpringView.setListener(this);
    }

    /**
     * Does nothing unless PopupUtil.hasPayPopup is set. The share button opens the platform
     * chooser, and the close button dismisses the popup; any dismissal restores the window alpha
     * to 1.
     */
    private void showSharePopup() {
        if (PopupUtil.hasPayPopup) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pay_share, null);
            popupView.findViewById(R.id.bt_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareSelectPopup();
                }
            });
            popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupShare != null)
                        popupShare.dismiss();
                }
            });
            popupShare = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupShare.setOutsideTouchable(false);
            popupShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Utils.backgroundAlpha(1f, HistoryActivity.this);
                }
            });
            final View anchor = findViewById(R.id.iv_back);
            final PopupWindow popup = popupShare;
            // Showing is posted on the back button's view so it runs once that view is attached,
            // since showAtLocation needs an attached anchor. The popup is held in a local, so a
            // later call that replaces popupShare does not change which popup this runnable shows;
            // the background is dimmed to 0.6 at the same time.
            anchor.post(() -> {
                popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                Utils.backgroundAlpha(0.6f, HistoryActivity.this);
            });
        }
    }

    /**
     * Positions must follow the order of the HistoryEnum constants, because initTabs builds the
     * tabs in that order; a new order type needs an entry here and a constant there.
     */
    private void initMap() {
        map.put("all", 0);
        map.put("await_pay", 1);
        map.put("await_ship", 2);
        map.put("shipped", 3);
        map.put("finished", 4);
    }

    /**
     * Clears the rows and resets paging before asking for page 1 of the given type. Notifying the
     * adapter first keeps the RecyclerView from showing stale rows while the request runs.
     */
    private void switchTabs(String flag) {
        order_list.clear();
        pageIndex = 1;
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        getOrder(flag);
    }

    private void initTabs() {
        tabLayout_main = (TabLayout) findViewById(R.id.tabLayout_main);
        tabLayout_main.addOnTabSelectedListener(this);
        tabLayout_main.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mValues.length; i++) {
            TabLayout.Tab tab_s = tabLayout_main.newTab();
            tab_s.setText(mValues[i].getText());
            // The tag stored here is read back by onTabSelected as the new flag; the second addTab
            // argument selects only the tab whose tag equals the incoming flag.
            tab_s.setTag(mValues[i].getTag());
            tabLayout_main.addTab(tab_s, mValues[i].getTag().equals(flag));
        }
        tabLayout_main.setSmoothScrollingEnabled(false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // flag is set before loading, so later refresh and load-more calls use this tab's type.
        flag = tab.getTag().toString();
        switchTabs(tab.getTag().toString());
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-" + tab.getText(), true, this.getClass().getSimpleName());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Appends one page of orders. A null or empty page keeps the current rows and shows a toast,
     * so loading past the end changes nothing. The empty view shows only when no orders are held
     * at all. The adapter is created on the first reply over order_list and reused after that; the
     * whole update holds a lock on the activity.
     */
    public void setOrder(List<GoodsOrderListInfo.DataBean.OrderBean> datas) {

        synchronized (this) {
            if (datas != null && datas.size() > 0) {
                order_list.addAll(datas);
            } else {
                ToastUtil.showToast(this, "没有更多订单了");
            }
            if (order_list.size() > 0) {
                null_paView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                null_paView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mAdapter == null) {
                mAdapter = new HistoryAdapter(order_list, 0);
                mAdapter.setOnItemClickListener(this);
                mAdapter.setOnItemButtonClickListener(this);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a body with pagination (the current pageIndex and a fixed count of 10), the session
     * JSON and the type. For example, the second page of await_pay sends page 2, count 10, type
     * await_pay. A LoadingDialog is attached, and the last argument is the tag NetWorker hands
     * back to the callbacks.
     */
    private void getOrder(String flag) {
        try {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject();
            json2.put("page", pageIndex);
            json2.put("count", 10);
            json.putOpt("pagination", json2);
            json.putOpt("session", SESSION.getInstance().toJson());
            json.put("type", flag);
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(this))
                    .doPost("https://app.example/czflow/findOrder.shtml", json.toString(), null, "https://app.example/czflow/findOrder.shtml" + toString());
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && resultCode == 2002) {
            String falg = data.getStringExtra("flag");
            // sameTab is read before select(). Selecting a different tab already reloads through
            // onTabSelected, but selecting the current one only reports a reselect, so onRefresh
            // is needed just then. For example, returning await_ship while tab 2 is showing gives
            // sameTab true.
            boolean sameTab = tabLayout_main.getSelectedTabPosition() == (map.get(falg) == null ? 0 : map.get(falg));
            tabLayout_main.setScrollPosition(map.get(falg) == null ? 0 : map.get(falg), 0, false);
            tabLayout_main.getTabAt(map.get(falg) == null ? 0 : map.get(falg)).select();
            if (data.getBooleanExtra("paySucceed", false)) {
                if (sameTab)
                    onRefresh();
                showSharePopup();
            }
        }
        // A review was posted, so the current tab is reloaded from page 1.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onNetWorkFailure(String Tag, String response, Bundle bundle) {
        // Both network callbacks stop the refresh/load animation and turn tab switching back on
        // after onLoadmore turned it off. A change to that shared part must be made in both.
        mSpringView.onFinishFreshAndLoad();
        tabLayout_main.setEnabled(true);
        // Only a failed order-list request moves the counter back, so retrying load-more asks for
        // the same page again; page 1 is never lowered.
        if ("https://app.example/czflow/findOrder.shtml".equals(Tag) && pageIndex > 1)
            pageIndex--;
    }

    @Override
    public boolean onNetWorkResponse(String Tag, String response, Bundle bundle) {

        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + Tag);
        mSpringView.onFinishFreshAndLoad();
        tabLayout_main.setEnabled(true);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String Tag, String response, Bundle bundle) {
        // An order-list reply is parsed with the shared gson into GoodsOrderListInfo and appended.
        // A successful cancel shows a toast and reloads from page 1, so the cancelled order
        // appears in its new state.
        switch (Tag) {
            case "https://app.example/czflow/findOrder.shtml":
                GoodsOrderListInfo goods_list = gson.fromJson(response, GoodsOrderListInfo.class);
                setOrder(goods_list.getData().getOrder());
                break;
            case "https://app.example/czflow/cancelOrder.shtml":
                ToastUtil.showToast(this, "取消成功！");
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        order_list.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        pageIndex = 1;
        getOrder(flag);
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "订单-刷新" + flag, true, this.getClass().getSimpleName());
    }

    @Override
    public void onLoadmore() {
        pageIndex++;
        getOrder(flag);
        tabLayout_main.setEnabled(false);
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "订单-加载更多-" + flag, true, this.getClass().getSimpleName());
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GoodsOrderListInfo.DataBean.OrderBean item, int position) {
        try {
            Intent intent = new Intent(this, HistoryDetailActivity.class);
            intent.putExtra("goodorder", gson.toJson(item));
            startActivityForResult(intent, 2002);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-订单详情-" + item.getOrder_info().getOrderSn(), true, this.getClass().getSimpleName());
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, GoodsOrderListInfo.DataBean.OrderBean item, int position) {
        return false;
    }

    @Override
    public void onClickCancelOrder(GoodsOrderListInfo.DataBean.OrderBean order, int position) {
        initDialog(order);
    }

    @Override
    public void onClickCheckOrder(GoodsOrderListInfo.DataBean.OrderBean order, int position) {

    }

    @Override
    public void onClickPayOrder(GoodsOrderListInfo.DataBean.OrderBean order, int position) {
        Intent intent = new Intent(this, RePayActivity.class);
        intent.putExtra("order_info", gson.toJson(order.getOrder_info()));
        intent.putExtra("orderSn", order.getOrder_info().getOrderSn());
        startActivity(intent);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-立即付款-" + order.getOrder_info().getOrderSn(), true, this.getClass().getSimpleName());

    }

    @Override
    public void onClickAddEvaluate(GoodsOrderListInfo.DataBean.OrderBean orderBean, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Reads goods straight from orderBean on each call, and item ids are simply positions.
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return orderBean.getGoods_list().size();
            }

            @Override
            public GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean getItem(int position) {
                return orderBean.getGoods_list().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated once and its child views cached in a ViewHolder stored as
                // the tag, so recycled rows skip the findViewById calls.
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = View.inflate(parent.getContext(), R.layout.history_list_item_item, null);
                    holder.ivTu = (ImageView) convertView.findViewById(R.id.iv_tu);
                    holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tvCangku = (TextView) convertView.findViewById(R.id.tv_cangku);
                    holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                    holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean getsBean = getItem(position);
                // Loads the image with rounded corners, falling back to img_default on error.
                Glide.with(parent.getContext()).load(getsBean.getImage()).error(R.drawable.img_default).transform(new GlideRoundTransform(parent.getContext())).into(holder.ivTu);
                holder.tvNumber.setText("x" + getsBean.getProductNumber());
                holder.tvName.setText(getsBean.getProductName());
                holder.tvCangku.setText(getsBean.getStock());
                // The price is formatted with BaseData.df after the currency sign.
                holder.tvPrice.setText("¥ " + BaseData.df.format(getsBean.getProductPrice()));

                return convertView;
            }

            class ViewHolder {
                ImageView ivTu;
                TextView tvName;
                TextView tvCangku;
                TextView tvPrice;
                TextView tvNumber;
            }
        };

        builder.setAdapter(baseAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the clicked row, the same index getItem uses into this goods list.
                GoodsOrderListInfo.DataBean.OrderBean.GoodsListBean goodsListBean = orderBean.getGoods_list().get(i);
                if (goodsListBean.getCanEvaluate() == 0) {
                    ToastUtil.showToast(HistoryActivity.this, "该商品已经评论");
                } else {
                    Intent intent = new Intent(HistoryActivity.this, PostEvaluateActivity.class);
                    // Every extra is sent as a string through String.valueOf.
                    intent.putExtra("productId", String.valueOf(goodsListBean.getProductId()));
                    intent.putExtra("supplierCode", String.valueOf(goodsListBean.getSupplierCode()));
                    intent.putExtra("orderSn", String.valueOf(goodsListBean.getOrderSn()));
                    intent.putExtra("id", String.valueOf(goodsListBean.getId()));
                    startActivityForResult(intent, 101);
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "订单-评论商品-" + orderBean.getOrder_info().getOrderSn() + "-" + goodsListBean.getProductName(), true, getClass().getSimpleName());
                }
            }
        });

        builder.setTitle("请选择需添加评论的商品！");
        builder.show();


        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-评论商品-" + orderBean.getOrder_info().getOrderSn(), true, this.getClass().getSimpleName());
    }

    @Override
    public void onClickDeleteOrder(GoodsOrderListInfo.DataBean.OrderBean order, int position) {

    }

    @Override
    public void onClickLookEvaluate(GoodsOrderListInfo.DataBean.OrderBean order, int position) {

    }

    /**
     * Confirmation dialog for cancelling an order. It cannot be closed by touching outside, so the
     * user must press yes or no. Yes closes it and sends the cancel request; no closes it and only
     * logs. Opening the dialog is logged as well.
     */
    private void initDialog(GoodsOrderListInfo.DataBean.OrderBean order) {
        View dialog = View.inflate(this, R.layout.dialog2_layout, null);
        Dialog mDialog = new Dialog(this, R.style.dialog);
        mDialog.setContentView(dialog);
        mDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
        textView.setText("您确定要取消订单吗？取消订单后不能恢复！");
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                cancelOrder(order);
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "订单-取消订单-取消-" + order.getOrder_info().getOrderSn(), true, getClass().getSimpleName());

            }
        });
        mDialog.show();

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-取消订单-" + order.getOrder_info().getOrderSn(), true, this.getClass().getSimpleName());
    }

    /**
     * Posts the session and the order number; the reply reaches onNetWorkResponseSuccess under the
     * cancel tag, which then reloads the list.
     */
    private void cancelOrder(GoodsOrderListInfo.DataBean.OrderBean order) {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("session", SESSION.getInstance().toJson());
            json.put("orderSn", order.getOrder_info().getOrderSn());
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(this))
                    .doPost("https://app.example/czflow/cancelOrder.shtml", json.toString(), null, "https://app.example/czflow/cancelOrder.shtml" + toString());
        } catch (JSONException e) {

        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "订单-取消订单-确认-" + order.getOrder_info().getOrderSn(), true, this.getClass().getSimpleName());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SESSION.getInstance().getUid());
        } catch (JSONException e) {
            Logger.e(TAG, "onResult: ", e);
        }
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                AbstractBean abstractBean = BaseData.gson.fromJson(response, AbstractBean.class);
                if (abstractBean.getCode() == 1) {
                    if (popupShare != null) {
                        popupShare.dismiss();
                        ToastUtil.showToast(HistoryActivity.this, "领取成功");
                    }
                }
                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String response, Bundle bundle) {

            }

            @Override
            public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

            }
        }).doPostWithObject("https://xx.example/pdd/rp/welfare/shareGetCoupon", json.toString(), null, "https://xx.example/pdd/rp/welfare/shareGetCoupon");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Each platform button is throttled through RxView to one click per second, so a double tap
     * does not start two shares; each button hands its own view to onShareClick. The popup sits at
     * the bottom, takes focus and closes on an outside touch, and the background drawable is set
     * so outside touches reach it.
     */
    private void showShareSelectPopup() {
        View contentView = View.inflate(this, R.layout.popupwindow_share, null);
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxpyq)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxpyq)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxhy)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxhy)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxsc)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxsc)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qq)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_qq)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qqzone)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_qqzone)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_sina)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(aVoid -> onShareClick(contentView.findViewById(R.id.tv_umeng_sina)));
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        mPopupWindow_fenxiang = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.trade_list), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes the chooser, maps the clicked view's id to a platform, then fetches a share link by
     * GET. When the link arrives it builds a web share with a fixed title, description and
     * thumbnail, and shares with this activity as callback, so onResult can claim the coupon. An
     * id not listed leaves share_media null.
     */
    private void onShareClick(View view) {
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing())
            mPopupWindow_fenxiang.dismiss();
        SHARE_MEDIA share_media = null;
        switch (view.getId()) {
            case R.id.tv_umeng_wxpyq:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_wxsc:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qqzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-分享" + share_media, true, this.getClass().getSimpleName());


        // Copied into an effectively final local so the anonymous listener can capture it.
        SHARE_MEDIA finalShare_media = share_media;
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
                    @Override
                    public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
                        JSONObject jsonObject = new JSONObject(response);
                        // The link is read from data.shareAddress; a reply without it throws
                        // JSONException out of this callback before any share starts.
                        JSONObject data = jsonObject.getJSONObject("data");
                        UMWeb uMWeb = new UMWeb(data.getString("shareAddress"));
                        uMWeb.setTitle("车辆配件低价拼，修么爱车管家");
                        UMImage image = new UMImage(HistoryActivity.this, R.mipmap.fxlogo);
                        // The thumbnail is compressed by scaling it down.
                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                        uMWeb.setThumb(image);
                        uMWeb.setDescription("机油AI推荐，全品类车商城，懒人买配件");
                        new ShareAction(HistoryActivity.this).
                                withMedia(uMWeb).
                                setPlatform(finalShare_media).
                                setCallback(HistoryActivity.this).
                                share();
                        return false;
                    }

                    @Override
                    public void onNetWorkFailure(String url, String response, Bundle bundle) {

                    }

                    @Override
                    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

                    }
                }).
                setDialog(new LoadingDialog(this)).
                doGet("https://xx.example/pdd/ac/shareApp/getShareAddress/xm_share_address", null, "https://xx.example/pdd/ac/shareApp/getShareAddress/xm_share_address" + toString());
    }
}
