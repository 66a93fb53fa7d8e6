/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list and keeps a running total of
 * the selected items. Every server action (reload, quantity change, delete, add to favourites) is
 * posted through NetWorker with this fragment as listener. onNetWorkResponseSuccess picks the
 * handler by endpoint string and reloads the cart after each write. Selection state lives in the
 * adapter's ct_isSelected map and delContactsIdSet list, both keyed by spid. Item callbacks, the
 * two select-all check boxes and the edit toggle all read and write those collections, then
 * recompute the total and enable or disable the buy, collect and delete buttons. A reload carrying
 * the "first" flag wipes that selection; other reloads leave it alone.
 */
package com.seltalio.dpt.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.ShoppingCartAdapter;
import com.seltalio.dpt.bean.CollectGoods;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.ShopCartInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CategoryActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.xlistview.XListViewCart;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the listener for list refresh, adapter item events, clicks, check-box changes
 * and network results, so all of them share the fields below.
 */
public class ShoppingCartFragment extends BaseFragment implements
        XListViewCart.IXListViewListenerCart, ShoppingCartAdapter.ShopCartItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, NetWorker.OnNetWorkListener {

    private final static String TAG = "ShoppingCartFragment";
    /**
     * Cart items from the latest list response. It is cleared and refilled in place, and
     * setShopCart hands this same list object to each new adapter. An empty list means the
     * empty-cart panel is shown.
     */
    private List<ShopCartInfo.DataBean> mGoodsListInfo = new ArrayList<>();
    /**
     * One of four mutually exclusive state panels (empty cart, filled cart, not signed in, no
     * network); goneEverything hides all four so each state change can show exactly one.
     */
    private View shop_car_null;
    private View shop_car_isnot;
    private View shop_car_nologin;
    private View llShanchu;
    private View shop_car_nonet;
    private View ct_shoppingcart_rl_qujiesuan;
    private XListViewCart xlistView;
    private CheckBox ct_shoppingcart_checkb_qujiesuan_qx;
    private CheckBox ct_shoppingcart_checkb_shanchu_qx;
    private TextView ct_shoppingcart_tv_qujiesuan_hj;
    private View btnBuy, btnAddToCollect, btnDeleteProduct;
    private ShoppingCartAdapter shopCarAdapter;
    /**
     * Delete-confirmation dialog, kept in a field so the two button listeners built inside onClick
     * can dismiss it.
     */
    private Dialog mDialog;

    /**
     * True while the cart is in edit mode. Only the ct_shopping_tv_bianji click toggles it,
     * together with that view's text; setShopCart reads the text rather than this flag, so the two
     * must change together.
     */
    private boolean ct_isEdit = false;
    private TextView ct_shopping_tv_bianji;
    private ImageView back;
    /**
     * Set from the "isActivity" argument; when true the back arrow is shown and the sv view
     * hidden.
     */
    private boolean mIsActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is applied to the host activity as soon as the fragment is
        // created, before any view exists.
        StatusBarUtil.setTranslucentStatus(getActivity(), true);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so the container's layout params are not applied; hence the
        // SuppressLint.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopcart, null);
        initView(view);
        initBtn(view);

        // These panels must be looked up before cartList runs below, because its signed-out branch
        // calls goneEverything, which touches all four.
        shop_car_null = view.findViewById(R.id.shop_car_null);
        shop_car_isnot = view.findViewById(R.id.shop_car_isnot);
        shop_car_nologin = view.findViewById(R.id.shop_car_no_login);
        shop_car_nonet = view.findViewById(R.id.shop_car_nonet);

        xlistView = (XListViewCart) view.findViewById(R.id.shop_car_list);
        // Paging is switched off, which is why onLoadMore can stay empty; only pull-to-refresh
        // reaches onRefresh.
        xlistView.setPullLoadEnable(false);
        xlistView.setRefreshTime();
        xlistView.setXListViewListener(this, 1);
        Bundle args = new Bundle();
        args.putBoolean("first", true);
        // The first load passes "first" so that a successful response resets both select-all
        // boxes, the total and the selection.
        cartList(args);
        return view;
    }

    /**
     * Callers always show one panel right after this, so the screen never ends up with two states
     * visible at once.
     */
    private void goneEverything() {
        shop_car_null.setVisibility(View.GONE);
        shop_car_isnot.setVisibility(View.GONE);
        shop_car_nologin.setVisibility(View.GONE);
        shop_car_nonet.setVisibility(View.GONE);
    }

    private void initBtn(View view) {
        view.findViewById(R.id.btn_go_buy).setOnClickListener(this);
        view.findViewById(R.id.btn_go_sign).setOnClickListener(this);
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);
    }

    /**
     * Wires the header back arrow, the edit toggle, the checkout bar and the delete bar; every
     * button here routes to onClick and both check boxes to onCheckedChanged.
     */
    private void initView(View view) {
        back = (ImageView) view.findViewById(R.id.top_view_back);
        View sv = view.findViewById(R.id.sv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity, which only makes sense in the mode where the arrow
                // is visible.
                getActivity().finish();
            }
        });
        // With no arguments the back arrow is hidden and sv shown. With arguments whose
        // "isActivity" is false, neither view is touched and both keep their layout visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsActivity = bundle.getBoolean("isActivity");
            if (mIsActivity) {
                back.setVisibility(View.VISIBLE);
                sv.setVisibility(View.GONE);
            }
        } else {
            back.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
        }
        // 编辑
        ct_shopping_tv_bianji = (TextView) view.findViewById(R.id.ct_shopping_tv_bianji);
        ct_shopping_tv_bianji.setOnClickListener(this);

        // 去结算
        ct_shoppingcart_rl_qujiesuan = view.findViewById(R.id.ct_shoppingcart_rl_qujiesuan);
        ct_shoppingcart_tv_qujiesuan_hj = (TextView) view.findViewById(R.id.ct_shoppingcart_tv_qujiesuan_hj);
        btnBuy = view.findViewById(R.id.btn_buy);
        btnBuy.setOnClickListener(this);

        // 删除
        llShanchu = view.findViewById(R.id.ll_shanchu);
        // Both select-all boxes share onCheckedChanged, and onCheckChange always sets them
        // together, so they stay equal whichever bar is showing.
        ct_shoppingcart_checkb_qujiesuan_qx = (CheckBox) view.findViewById(R.id.ct_shoppingcart_checkb_qujiesuan_qx);
        ct_shoppingcart_checkb_qujiesuan_qx.setOnCheckedChangeListener(this);
        ct_shoppingcart_checkb_qujiesuan_qx.setButtonDrawable(R.drawable.ct_selector_checkbox1);

        ct_shoppingcart_checkb_shanchu_qx = (CheckBox) view.findViewById(R.id.ct_shoppingcart_checkb_shanchu_qx);
        ct_shoppingcart_checkb_shanchu_qx.setOnCheckedChangeListener(this);
        ct_shoppingcart_checkb_shanchu_qx.setButtonDrawable(R.drawable.ct_selector_checkbox1);

        btnAddToCollect = view.findViewById(R.id.ct_shoppingcart_tv_shanchu_yrscj);
        btnAddToCollect.setOnClickListener(this);

        btnDeleteProduct = view.findViewById(R.id.ct_shoppingcart_tv_shanchu_sc);
        btnDeleteProduct.setOnClickListener(this);

    }

    // 购物车显示方法
    public void setShopCart() {
        // Rebuilds the view from mGoodsListInfo. An empty list shows the empty-cart panel with the
        // edit toggle hidden. Otherwise a new adapter is bound and the total is summed over
        // delContactsIdSet by finding each spid in mGoodsListInfo and adding number × gpPrice;
        // spids with no matching item add nothing.
        goneEverything();
        if (mGoodsListInfo.size() == 0) {
            shop_car_null.setVisibility(View.VISIBLE);
            ct_shopping_tv_bianji.setVisibility(View.GONE);
        } else {
            ct_shopping_tv_bianji.setVisibility(View.VISIBLE);
            shop_car_isnot.setVisibility(View.VISIBLE);
            shopCarAdapter = new ShoppingCartAdapter(getActivity(), mGoodsListInfo);
            xlistView.setAdapter(shopCarAdapter);
            shopCarAdapter.setOnShopCartItemClickListener(this);
            // Example: two selected spids, one with number 2 at gpPrice 10.5 and one with number 1
            // at 3.0, give 24.0, shown as " ¥ 24.00". The "#0.00" pattern keeps a leading zero, so
            // 0.5 shows as "0.50".
            double hejijiage = 0.0;
            for (int i = 0; i < shopCarAdapter.delContactsIdSet.size(); i++) {
                ShopCartInfo.DataBean temp = null;
                for (int j = 0; j < mGoodsListInfo.size(); j++) {
                    if (TextUtils.equals(mGoodsListInfo.get(j).getSpid(), shopCarAdapter.delContactsIdSet.get(i))) {
                        temp = mGoodsListInfo.get(j);
                        break;
                    }
                }
                if (temp != null) {
                    hejijiage = hejijiage + temp.getNumber() * temp.getGpPrice();
                }
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ " + df.format((hejijiage)));
            // Button state follows the edit-toggle text. While it reads "编辑" only buy is enabled;
            // with any other text only collect and delete are. With nothing selected all three are
            // off.
            if (shopCarAdapter.delContactsIdSet.size() > 0) {
                if (ct_shopping_tv_bianji.getText().equals("编辑")) {
                    btnBuy.setEnabled(true);
                    btnAddToCollect.setEnabled(false);
                    btnDeleteProduct.setEnabled(false);
                } else {
                    btnBuy.setEnabled(false);
                    btnAddToCollect.setEnabled(true);
                    btnDeleteProduct.setEnabled(true);
                }
            } else {
                btnBuy.setEnabled(false);
                btnAddToCollect.setEnabled(false);
                btnDeleteProduct.setEnabled(false);
            }
        }
    }

    /**
     * Pull-to-refresh reloads with "first", so it also clears the current selection and total;
     * mType is ignored.
     */
    @Override
    public void onRefresh(int mType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", true);
        cartList(bundle);

        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "home_tab_icon_shopping_sele-刷新", true, this.getClass().getSimpleName());
    }

    @Override
    public void onLoadMore(int mType) {

    }

    /**
     * Request code 1 comes from the checkout launch and reloads with "first", so the selection is
     * reset. Code 10 comes from the sign-in button and reloads only when the result carries
     * "login" set to true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Bundle args = new Bundle();
            args.putBoolean("first", true);
            cartList(args);
        }

        if (requestCode == 10 && data != null && data.getBooleanExtra("login", false)) {
            cartList(Bundle.EMPTY);
        }
    }

    /**
     * Runs when a select-all box becomes unchecked. If any item is already marked false it returns
     * at once. That is the case where onItemCheck unchecked a single item and then called
     * onCheckChange(1), and the other individual selections must survive. Otherwise it marks every
     * eligible item false, clears delContactsIdSet, zeroes the total and disables all three action
     * buttons.
     */
    private void ct_checkbox_allnot() {
        if (shopCarAdapter.ct_isSelected.containsValue(false)) {
            return;
        }
        int size = mGoodsListInfo.size();
        for (int i = 0; i < size; i++) {
            ShopCartInfo.DataBean bean = mGoodsListInfo.get(i);
            // && binds tighter than ||, so in the adapter's bianji mode every item qualifies.
            // Otherwise only items with isSale 0, isOnSale 1 and a non-zero stockNumber do.
            if (shopCarAdapter.bianji || bean.getIsSale() == 0 && bean.getIsOnSale() == 1 && bean.getStockNumber() != 0) {
                shopCarAdapter.ct_isSelected.put(bean.getSpid(), false);
                shopCarAdapter.delContactsIdSet.clear();
            }
        }
        ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ 0.00");
        shopCarAdapter.delContactsIdSet.clear();
        btnBuy.setEnabled(false);
        btnAddToCollect.setEnabled(false);
        btnDeleteProduct.setEnabled(false);
        if (shopCarAdapter != null)
            shopCarAdapter.notifyData();
    }

    /**
     * Runs when a select-all box becomes checked. It marks each eligible item true, adds its spid
     * to delContactsIdSet and sums number × gpPrice over those items only. Button enabling depends
     * only on whether the cart list is non-empty, not on how many items qualified.
     */
    private void ct_checkbox_all() {
        double hejijiage = 0.0;
        for (int i = 0; i < mGoodsListInfo.size(); i++) {
            ShopCartInfo.DataBean bean = mGoodsListInfo.get(i);
            if (shopCarAdapter.bianji || bean.getIsSale() == 0 && bean.getIsOnSale() == 1 && bean.getStockNumber() != 0) {
                shopCarAdapter.ct_isSelected.put(bean.getSpid(), true);
                bean.getNumber();
                hejijiage = hejijiage + bean.getNumber() * bean.getGpPrice();
                // The contains check keeps each spid in delContactsIdSet at most once, because the
                // totals computed from that list would count a repeated spid twice.
                if (!shopCarAdapter.delContactsIdSet.contains(bean.getSpid())) {
                    shopCarAdapter.delContactsIdSet.add(bean.getSpid());
                }
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ " + df.format((hejijiage)));
        if (mGoodsListInfo.size() > 0) {
            btnBuy.setEnabled(true);
            btnAddToCollect.setEnabled(true);
            btnDeleteProduct.setEnabled(true);
        } else {
            btnBuy.setEnabled(false);
            btnAddToCollect.setEnabled(false);
            btnDeleteProduct.setEnabled(false);
        }
        if (shopCarAdapter != null)
            shopCarAdapter.notifyData();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_buy:
                // Checkout needs at least one selected spid. CheckOutActivity is started with
                // "shoppingcart" true and request code 1, and its result triggers a reset reload
                // in onActivityResult.
                if (shopCarAdapter.delContactsIdSet.size() != 0) {
                    intent = new Intent(getActivity(), CheckOutActivity.class);
                    intent.putExtra("shoppingcart", true);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showToast(getActivity(), "亲爱的你必须选择一样商品");
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-结算", true, this.getClass().getSimpleName());
                break;
            case R.id.ct_shopping_tv_bianji:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-编辑", true, this.getClass().getSimpleName());
                // Entering edit mode sets the adapter's bianji flag and swaps the checkout bar for
                // the delete bar; leaving it swaps them back. Both branches then reset the
                // selection, both select-all boxes and all action buttons, so no selection carries
                // from one mode into the other.
                if (!ct_isEdit) {
                    ct_isEdit = true;
                    shopCarAdapter.bianji = true;
                    ct_shopping_tv_bianji.setText("完成");
                    llShanchu.setVisibility(View.VISIBLE);
                    ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
                } else {
                    ct_isEdit = false;
                    shopCarAdapter.bianji = false;
                    ct_shopping_tv_bianji.setText("编辑");
                    llShanchu.setVisibility(View.GONE);
                    ct_shoppingcart_rl_qujiesuan.setVisibility(View.VISIBLE);
                    ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ 0.00");
                }
                ct_shoppingcart_checkb_qujiesuan_qx.setChecked(false);
                ct_shoppingcart_checkb_shanchu_qx.setChecked(false);
                btnBuy.setEnabled(false);
                btnAddToCollect.setEnabled(false);
                btnDeleteProduct.setEnabled(false);
                shopCarAdapter.delContactsIdSet.clear();
                shopCarAdapter.ct_isSelected.clear();
                shopCarAdapter.notifyData();
                break;
            case R.id.ct_shoppingcart_tv_shanchu_sc:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-删除", true, this.getClass().getSimpleName());
                View view = View.inflate(getActivity(), R.layout.dialog2_layout, null);
                mDialog = new Dialog(getActivity(), R.style.dialog);
                mDialog.setContentView(view);
                mDialog.setCanceledOnTouchOutside(false);

                TextView text_content = (TextView) view.findViewById(R.id.dialog_message);
                text_content.setText("确定删除此商品？");

                TextView cacel = (TextView) view.findViewById(R.id.yes);
                cacel.setText("取消");
                cacel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-删除-取消", true, this.getClass().getSimpleName());
                        mDialog.dismiss();
                    }
                });
                TextView queding = (TextView) view.findViewById(R.id.no);
                queding.setText("确认");
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-删除-确认", true, this.getClass().getSimpleName());
                        mDialog.dismiss();
                        // Selected spids are parsed to integers for the delete request. Each must
                        // be a decimal integer string: parseInt throws NumberFormatException, and
                        // nothing here catches it.
                        final ArrayList<String> delContactsIdSet = shopCarAdapter.delContactsIdSet;
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (String sp : delContactsIdSet) {
                            ids.add(Integer.parseInt(sp));
                        }
                        //编辑中的 全部删除按钮
                        if (ids.size() == shopCarAdapter.ct_isSelected.size()) {
                            shopCarAdapter.delContactsIdSet.clear();
                            shop_car_null.setVisibility(View.VISIBLE);
                            shop_car_isnot.setVisibility(View.GONE);
                            ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
                            llShanchu.setVisibility(View.GONE);
                            ct_shopping_tv_bianji.setVisibility(View.GONE);
                        }

                        deleteGoods(ids);
                    }
                });
                mDialog.show();
                break;
            case R.id.ct_shoppingcart_tv_shanchu_yrscj:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-加入收藏夹", true, this.getClass().getSimpleName());
                // This is the adapter's own selection list, not a copy, so clearing it below
                // clears the adapter's selection too.
                final ArrayList<String> setForCollect = shopCarAdapter.delContactsIdSet;
                if (setForCollect.size() == 0) {
                    ToastUtil.showToast(getActivity(), "亲！您必须选择宝贝才能收藏啦");
                } else {
                    ArrayList<CollectGoods> list = new ArrayList<>();
                    // For each selected spid a CollectGoods is filled from the matching cart item;
                    // if no item matches, an unfilled CollectGoods is still added to the list.
                    for (int i = 0; i < setForCollect.size(); i++) {
                        CollectGoods collectGoods = new CollectGoods();
                        for (int j = 0; j < mGoodsListInfo.size(); j++) {
                            if (TextUtils.equals(mGoodsListInfo.get(j).getSpid(), shopCarAdapter.delContactsIdSet.get(i))) {
                                ShopCartInfo.DataBean bean = mGoodsListInfo.get(j);
                                collectGoods.pnId = bean.getPnid();
                                collectGoods.productName = bean.getProductName();
                                collectGoods.productId = bean.getProductId();
                                collectGoods.shopPrice = bean.getPrice();
                                // Keeps the main image path from its first "images" onward.
                                collectGoods.imgThumb = bean.getMainImage().substring(bean.getMainImage().indexOf("images"));
                                collectGoods.supplierCode = bean.getSupplierCode();
                                collectGoods.stock = bean.getStock();
                                collectGoods.tmpPrice = "" + bean.getTmpPrice();
                                collectGoods.factorySn = bean.getFactorySn();
                                collectGoods.spId = bean.getSpid();
                                collectGoods.gpPrice = bean.getGpPrice();
                                break;
                            }
                        }
                        list.add(collectGoods);
                    }
                    addToCollect(list);
                    //编辑中的 加入收藏夹
                    if (list.size() == mGoodsListInfo.size()) {
                        shopCarAdapter.delContactsIdSet.clear();
                        shop_car_null.setVisibility(View.VISIBLE);
                        shop_car_isnot.setVisibility(View.GONE);
                        ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
                        llShanchu.setVisibility(View.GONE);
                        ct_shopping_tv_bianji.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_go_buy:
                intent = new Intent(getActivity(), CategoryActivity.class);
                // An empty bundle is passed under the "bundle" extra.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-跳转分类", true, this.getClass().getSimpleName());
                break;

            case R.id.btn_go_sign:
                // Request code 10 pairs with the "login" check in onActivityResult; the bottom
                // slide animation is applied to the host activity.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10);
                getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-跳转登录", true, this.getClass().getSimpleName());
                break;

            case R.id.btn_refresh:
                // Bundle.EMPTY carries no "first", so a reload from here keeps the select-all
                // boxes and the selection as they are.
                cartList(Bundle.EMPTY);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-刷新", true, this.getClass().getSimpleName());
                break;
        }
    }


    /**
     * Shared by both select-all boxes. Android calls it only when the checked state actually
     * changes, and that includes setChecked calls made by onCheckChange, onClick and the list
     * response.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ct_checkbox_all();
        } else {
            ct_checkbox_allnot();
        }
    }

    //购物车列表
    private void cartList(Bundle args) {
        // Loads the cart only when SESSION has a non-empty uid. Otherwise it shows the signed-out
        // panel, hides the edit toggle and sends nothing. args travel with the request and come
        // back to onNetWorkResponseSuccess, where only a true "first" matters; null is accepted.
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            // The last argument joins the endpoint with this fragment's toString(), so each
            // fragment instance gets its own request tag; every request here shows a
            // LoadingDialog.
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getActivity()))
                    .doPost("https://app.cartshop.example/czcart/list.shtml", SESSION.getInstance().toJson2().toString(), args, "https://app.cartshop.example/czcart/list.shtml" + ShoppingCartFragment.this.toString());
        } else {
            goneEverything();
            ct_shopping_tv_bianji.setVisibility(View.GONE);
            shop_car_nologin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The body holds "collectList" (the Gson JSON of the list, stored as a string value) and
     * "session". On JSONException nothing is sent.
     */
    private void addToCollect(ArrayList<CollectGoods> list) {
        try {
            JSONObject object = new JSONObject();
            object.put("collectList", gson.toJson(list));
            object.put("session", SESSION.getInstance().toJson());
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getActivity()))
                    .doPost("https://app.cartshop.example/czproductCollect/insertCartCollect.shtml", object.toString(), null, "https://app.cartshop.example/czproductCollect/insertCartCollect.shtml" + ShoppingCartFragment.this.toString()
                    );
        } catch (JSONException ignored) {
        }
    }

    private void addToCollect2(ShopCartInfo.DataBean bean) {
        // Builds one CollectGoods from a single cart item, using the same field mapping as the
        // multi-item collect path in onClick, and sends it through addToCollect.
        ArrayList<CollectGoods> list = new ArrayList<>();
        CollectGoods goods = new CollectGoods();
        goods.pnId = bean.getPnid();
        goods.productName = bean.getProductName();
        goods.productId = bean.getProductId();
        goods.shopPrice = bean.getPrice();
        goods.imgThumb = bean.getMainImage().substring(bean.getMainImage().indexOf("images"));
        goods.supplierCode = bean.getSupplierCode();
        goods.stock = bean.getStock();
        goods.tmpPrice = "" + bean.getTmpPrice();
        goods.factorySn = bean.getFactorySn();
        goods.spId = bean.getSpid();
        goods.gpPrice = bean.getGpPrice();
        list.add(goods);
        addToCollect(list);
    }

    //修改购物车商品数量
    private void updateGoods(ShopCartInfo.DataBean dataBean, int number) {
        // Sends the item's spid, product id, supplier code and the requested quantity as
        // new_number. On success onNetWorkResponseSuccess reloads the cart, so the shown quantity
        // and total come from the rebuilt list.
        try {
            JSONObject object = new JSONObject();
            object.put("session", SESSION.getInstance().toJson());
            object.put("spid", dataBean.getSpid());
            object.put("goods_id", dataBean.getProductId());
            object.put("supplierCode", dataBean.getSupplierCode());
            object.put("new_number", number);
            NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity())).doPost("https://app.cartshop.example/czcart/update.shtml", object.toString(), null, "https://app.cartshop.example/czcart/update.shtml" + ShoppingCartFragment.this.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 删除商品操作
     */
    private void deleteGoods(ShopCartInfo.DataBean dataBean) {
        // Single-item form of the delete below. The spid must parse as an integer.
        ArrayList<Integer> euqals = new ArrayList<>();
        euqals.add(Integer.parseInt(dataBean.getSpid()));
        deleteGoods(euqals);
    }

    /**
     * Example: ids [12, 15] produce goodsArray [{"spid":12},{"spid":15}] next to "session". A
     * JSONException leaves the request unsent.
     */
    private void deleteGoods(ArrayList<Integer> euqals) {
        try {
            JSONObject object = new JSONObject();
            object.putOpt("session", SESSION.getInstance().toJson());
            JSONArray jsonArray = new JSONArray();
            for (Integer equal : euqals) {
                JSONObject equalObject = new JSONObject();
                equalObject.put("spid", equal);
                jsonArray.put(equalObject);
            }
            object.putOpt("goodsArray", jsonArray);
            NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity())).doPost("https://app.cartshop.example/czcart/delete.shtml", object.toString(), null, "https://app.cartshop.example/czcart/delete.shtml" + ShoppingCartFragment.this.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * The url is not checked. A failed list, update, delete or collect request all replace the
     * view with the no-network panel, whose refresh button calls cartList again.
     */
    @Override
    public void onNetWorkFailure(String url, String error, Bundle args) {
        goneEverything();
        ct_shopping_tv_bianji.setVisibility(View.GONE);
        shop_car_nonet.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the url and returns true for every response.
     */
    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle args) {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    /**
     * Picks the handler by endpoint. Delete, update and collect responses each reload with
     * Bundle.EMPTY, keeping the selection; only the list response rebuilds the view.
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle args) throws JSONException {
        switch (url) {
            case "https://app.cartshop.example/czcart/list.shtml":
                Logger.e("gouwucheliebiao", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A null "data" field is treated as an empty cart.
                    if (jsonObject.isNull("data")) {
                        goneEverything();
                        ct_shopping_tv_bianji.setVisibility(View.GONE);
                        shop_car_null.setVisibility(View.VISIBLE);
                    } else {
                        // Only reloads flagged "first" reset the select-all boxes, the total and
                        // the selection. The null args from onHiddenChanged and Bundle.EMPTY both
                        // skip this.
                        if (args != null && args.getBoolean("first", false)) {
                            ct_shoppingcart_checkb_shanchu_qx.setChecked(false);
                            ct_shoppingcart_checkb_qujiesuan_qx.setChecked(false);
                            ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ 0.00");
                            shopCarAdapter.ct_isSelected.clear();
                            shopCarAdapter.delContactsIdSet.clear();
                            btnBuy.setEnabled(false);
                        }
                        xlistView.stopRefresh();
                        xlistView.setRefreshTime();
                        // Filled in place, so any adapter still holding this list sees the new
                        // contents.
                        mGoodsListInfo.clear();
                        mGoodsListInfo.addAll(gson.fromJson(response, ShopCartInfo.class).getData());
                        // The item count is stored in SingleNum and posted as an Integer on the
                        // default EventBus, so subscribers receive the new cart size.
                        SingleNum.getInstance().shopCartNumber = 0;
                        SingleNum.getInstance().shopCartNumber = gson.fromJson(response, ShopCartInfo.class).getData().size();
                        EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                        setShopCart();
                    }
                } catch (Exception e) {
                    // Any parse or view error stops the refresh animation and is logged; the rest
                    // of the view keeps its previous state.
                    xlistView.stopRefresh();
                    Logger.e("sssssssssssss", "onNetWorkResponseSuccess: ", e);
                }
                break;
            case "https://app.cartshop.example/czcart/delete.shtml":
                ToastUtil.showToast(getActivity(), "删除成功");
                cartList(Bundle.EMPTY);
                break;
            case "https://app.cartshop.example/czcart/update.shtml":
                cartList(Bundle.EMPTY);
                break;
            case "https://app.cartshop.example/czproductCollect/insertCartCollect.shtml":
                ToastUtil.showToast(getActivity(), "已加入收藏");
                cartList(Bundle.EMPTY);
                break;
        }
    }

    //删除购物车
    @Override
    public void onItemRemove(final ShopCartInfo.DataBean bean) {
        // The item leaves both selection collections before the delete request, so later totals
        // never include it. If it was the only item, the empty-cart state is shown at once instead
        // of waiting for the reload that follows the delete.
        shopCarAdapter.delContactsIdSet.remove(bean.getSpid());
        shopCarAdapter.ct_isSelected.remove(bean.getSpid());
        deleteGoods(bean);
        if (mGoodsListInfo.size() == 1) {
            shop_car_null.setVisibility(View.VISIBLE);
            shop_car_isnot.setVisibility(View.GONE);
            ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
            llShanchu.setVisibility(View.GONE);
            ct_shopping_tv_bianji.setVisibility(View.GONE);
        }

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-删除单个-" + bean.getProductName(), true, this.getClass().getSimpleName());
    }

    //编辑购物车
    @Override
    public void onItemNumberChange(ShopCartInfo.DataBean dataBean, int number) {
        // Sends the new quantity to the server; the cart and its total are redrawn only after the
        // update response triggers a reload.
        updateGoods(dataBean, number);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-数量编辑-" + dataBean.getProductName(), true, this.getClass().getSimpleName());
    }

    /**
     * The key passed as position is stored in the same collections that other methods fill with
     * getSpid() values. After updating them, the total is recomputed the same way as in
     * setShopCart, and all three buttons are enabled whenever anything is selected.
     */
    @Override
    public void onItemCheck(ShopCartInfo.DataBean dataBean, boolean isCheck, String position) {
        if (isCheck) {
            shopCarAdapter.ct_isSelected.put(position, true);
            shopCarAdapter.delContactsIdSet.add(position);
        } else {
            shopCarAdapter.ct_isSelected.put(position, false);
            shopCarAdapter.delContactsIdSet.remove(position);
        }
        double hejijiage = 0.0;
        for (int i = 0; i < shopCarAdapter.delContactsIdSet.size(); i++) {
            ShopCartInfo.DataBean temp = null;
            for (int j = 0; j < mGoodsListInfo.size(); j++) {
                if (TextUtils.equals(mGoodsListInfo.get(j).getSpid(), shopCarAdapter.delContactsIdSet.get(i))) {
                    temp = mGoodsListInfo.get(j);
                    break;
                }
            }
            if (temp != null) {
                hejijiage = hejijiage + temp.getNumber() * temp.getGpPrice();
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        ct_shoppingcart_tv_qujiesuan_hj.setText(" ¥ " + df.format((hejijiage)));
        if (shopCarAdapter.delContactsIdSet.size() > 0) {
            btnBuy.setEnabled(true);
            btnAddToCollect.setEnabled(true);
            btnDeleteProduct.setEnabled(true);
        } else {
            btnBuy.setEnabled(false);
            btnAddToCollect.setEnabled(false);
            btnDeleteProduct.setEnabled(false);
        }

        // Keeps the select-all boxes in step. An empty map or any false entry unchecks them, and
        // ct_checkbox_allnot then returns early, so the other selections remain. All entries true
        // checks them, which runs ct_checkbox_all and selects every eligible item.
        if (shopCarAdapter.ct_isSelected.size() == 0 || shopCarAdapter.ct_isSelected.containsValue(false)) {
            onCheckChange(1);
        } else {
            onCheckChange(2);
        }

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-选中商品-" + dataBean.getProductName(), true, this.getClass().getSimpleName());

    }

    /**
     * State 1 unchecks both select-all boxes and any other value checks both. Each real change
     * re-enters onCheckedChanged.
     */
    @Override
    public void onCheckChange(int state) {
        if (state == 1) {
            ct_shoppingcart_checkb_shanchu_qx.setChecked(false);
            ct_shoppingcart_checkb_qujiesuan_qx.setChecked(false);
        } else {
            ct_shoppingcart_checkb_shanchu_qx.setChecked(true);
            ct_shoppingcart_checkb_qujiesuan_qx.setChecked(true);
        }

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-全选", true, this.getClass().getSimpleName());
    }

    @Override
    public void onItemAddToCollect(ShopCartInfo.DataBean dataBean) {
        shopCarAdapter.delContactsIdSet.remove(dataBean.getSpid());
        shopCarAdapter.ct_isSelected.remove(dataBean.getSpid());
        //加入收藏夹
        addToCollect2(dataBean);

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-单个商品加入购物车-" + dataBean.getProductName(), true, this.getClass().getSimpleName());

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            cartList(null);
        }
    }

    @Override
    public void onItemClick(ShopCartInfo.DataBean dataBean) {
        Logger.i("ShoppingCartFragment", "onItemClick: " + gson.toJson(dataBean));
        Intent intent = new Intent(mActivity, NewProductDetailActivity.class);
        intent.putExtra("good_id", dataBean.getProductId());
        intent.putExtra("supplierCode", dataBean.getSupplierCode());
        intent.putExtra("name", dataBean.getProductName());
        intent.putExtra("pnid", "" + dataBean.getPnid());
        intent.putExtra("spid", "" + dataBean.getSpid());
        intent.putExtra("categoryId", dataBean.getCategoryId());
        intent.putExtra("brandId", dataBean.getBrandId());
        startActivity(intent);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "home_tab_icon_shopping_sele-查看商品详情-" + dataBean.getProductName(), true, this.getClass().getSimpleName());
    }
}
