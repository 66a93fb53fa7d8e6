/*
 * Shows one product's detail in a four-page tabbed pager and lets the user favourite, share, add
 * to cart or buy it. The launching intent's extras are copied into one Bundle that every page
 * fragment receives, and the same extras feed the favourite, cart, checkout, share and history
 * records. The loaded detail comes back to the activity through setGoods and savezuji, and
 * setGoods must run before the buy or add-to-cart sheet can open, because that sheet reads mGoods.
 * Favourite toggles are held locally and sent only from onPause. Cart requests go through
 * NetWorker, and their answers come back, keyed by endpoint, in onNetWorkResponse.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CollectGoods;
import com.seltalio.dpt.bean.Goods;
import com.seltalio.dpt.bean.GoodsDetail;
import com.seltalio.dpt.bean.GoodsInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.ShopCartInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.fragment.ProductDetailEvaluationFragment;
import com.seltalio.dpt.newpackage.fragment.ProductDetailGraphicFragment;
import com.seltalio.dpt.newpackage.fragment.ProductDetailIntroduceFragment;
import com.seltalio.dpt.newpackage.fragment.ProductDetailRelatedFragment;
import com.seltalio.dpt.newpackage.netservice.ShopCarService;
import com.seltalio.dpt.sqlite.ZuJiDao;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.ShoppingCartActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.AmountView;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Acts as its own click handler for the bottom bar, as dismiss listener for the quantity sheet, as
 * NetWorker listener for cart answers and as callback for share outcomes.
 */
public class NewProductDetailActivity extends BaseActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener, NetWorker.OnNetWorkListener,UMShareListener {


    // 收藏
    private CheckBox cbCollect;
    private TabLayout tabLayoutProductDetail;
    private ViewPager vpProductDetail;
    /**
     * Caches one fragment per page position, so getItem hands back the same instance each time the
     * pager asks for a position.
     */
    private SparseArray<Fragment> map = new SparseArray<>();
    private PopupWindow mPopupWindow_fenxiang;
    /**
     * Quantity sent with add-to-cart and checkout. It keeps the last confirmed value, so the next
     * sheet opens showing it.
     */
    private int mShuliang = 1;//默认购买一件
    /**
     * isGoods is the favourite state the user sees now. afterIsGoods is the state the server
     * reported in setGoods or the state last sent from onPause. onPause sends a request only when
     * the two differ.
     */
    private boolean isGoods = false;
    private boolean afterIsGoods = false;
    /**
     * Detail handed in through setGoods. While it is null, the buy and add-to-cart sheet shows an
     * error toast instead of opening.
     */
    private GoodsDetail mGoods;
    /**
     * Lets savezuji write its record only once per activity instance.
     */
    private boolean firstIn = true;
    String goodName = "";
    /**
     * Cart entries, filled only by the cart-list branch of onNetWorkResponse. They are used to
     * tell whether a newly added product is already counted in the badge.
     */
    private List<ShopCartInfo.DataBean> data;
    private String productName = "";
    /**
     * Parsed from the "groupon" extra only when productType is 1; it stays null if parsing fails.
     */
    private JSONObject mGrouponBundle;
    /**
     * 0 is a normal product and 1 a group-buy product; the type changes the price shown, the
     * quantity limit, the checkout fields and the share content.
     */
    private int mProductType;
    private TextView tvCarNum;
    private View rlCarNum;
    /**
     * When this is 1, the page opens on the reviews tab at position 2.
     */
    private int pinjia;//是否为评价进入

    /**
     * Must run before initView, which uses the pager, tab layout, checkbox and badge views looked
     * up here.
     */
    private void assignViews() {
        cbCollect = findViewById(R.id.cb_collect);
        tabLayoutProductDetail = findViewById(R.id.tabLayout_product_detail);
        vpProductDetail = findViewById(R.id.vp_product_detail);
        tvCarNum = (TextView) findViewById(R.id.tv_car_num);
        rlCarNum = findViewById(R.id.rl_car_num);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        // Order matters: initView dereferences the views that assignViews has just found.
        assignViews();
        initView();
    }

    public void initView() {

        // One Bundle is built here, and the same instance is set as arguments on every page
        // fragment.
        Bundle mBundle = new Bundle();
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, so a missing id reaches the fragments as
        // a null value.
        mBundle.putString("good_id", intent.getStringExtra("good_id"));
        mBundle.putString("supplierCode", intent.getStringExtra("supplierCode"));
        mBundle.putString("spid", intent.getStringExtra("spid"));
        mBundle.putString("pnid", intent.getStringExtra("pnid"));
        mBundle.putString("name", intent.getStringExtra("name"));
        mBundle.putString("categoryId",intent.getStringExtra("categoryId"));
        mBundle.putString("brandId",intent.getStringExtra("brandId"));
        pinjia = intent.getIntExtra("pinjia", 0);
        // Stores the type both in the bundle and in mProductType in one expression.
        mBundle.putInt("productType", mProductType = intent.getIntExtra("productType", 0));

        if (mProductType == 1) {//团购

            // A malformed groupon string is ignored and leaves mGrouponBundle null, but the raw
            // string is still put into the bundle below.
            try {
                mGrouponBundle = new JSONObject(intent.getStringExtra("groupon"));
            } catch (JSONException ignored) {
            }
            mBundle.putString("groupon", intent.getStringExtra("groupon"));

        }
        // Fixed count of four pages; each position creates its fragment lazily, once, and keeps it
        // in map.
        vpProductDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (map.get(0) == null) {
                            map.put(0, new ProductDetailIntroduceFragment());
                        }
                        break;
                    case 1:
                        if (map.get(1) == null) {
                            map.put(1, new ProductDetailGraphicFragment());
                        }
                        break;
                    case 2:
                        if (map.get(2) == null) {
                            map.put(2, new ProductDetailEvaluationFragment());
                        }
                        break;
                    case 3:
                        if (map.get(3) == null) {
                            map.put(3, new ProductDetailRelatedFragment());
                        }
                        break;
                    default:
                        // Not reached while getCount returns 4; any other position would get an
                        // empty fragment.
                        return new Fragment();
                }
                Fragment fragment = map.get(position);
                // Arguments are set each time the fragment is requested, always to the shared
                // bundle.
                fragment.setArguments(mBundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "商品介绍";
                    case 1:
                        return "图文详情";
                    case 2:
                        return "商品评论";
                    case 3:
                        return "相关专题";
                    default:
                        return super.getPageTitle(position);
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // Builds the tabs from getPageTitle and keeps tab selection and page swipes in step.
        tabLayoutProductDetail.setupWithViewPager(vpProductDetail);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_car).setOnClickListener(this);
        findViewById(R.id.btn_to_car).setOnClickListener(this);
        findViewById(R.id.btn_go_buy).setOnClickListener(this);

        // Only flips local state and sends nothing. onPause compares isGoods with afterIsGoods and
        // posts the change. Without a uid the login screen opens and isGoods keeps its value. The
        // click is recorded as a behavior event in every case.
        cbCollect.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (isGoods) {
                isGoods = false;
                cbCollect.setChecked(false);
            } else {
                isGoods = true;
                cbCollect.setChecked(true);
            }
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-收藏", true, getClass().getSimpleName());
        });
        // Records a behavior event carrying the selected tab's title; unselect and reselect do
        // nothing.
        tabLayoutProductDetail.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-" + tab.getText(), true, getClass().getSimpleName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (pinjia == 1) {
            // getTabAt(2) exists at this point because setupWithViewPager has already created the
            // four tabs.
            tabLayoutProductDetail.getTabAt(2).select();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns to the foreground, but only when a
        // uid is present. The service uses a scalar converter, so the body arrives as a raw string
        // and is parsed with gson here.
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            new Retrofit.Builder()
                    .baseUrl("https://app.autoparts.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ShopCarService.class).getShopCarNum(SESSION.getInstance().toJson2().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String turnTableModels) {
                            try {
                                ShopCartInfo cartInfo = gson.fromJson(turnTableModels, ShopCartInfo.class);
                                // The badge count is the number of cart entries; for example,
                                // three entries give 3, kept in the shared SingleNum holder. A
                                // parse failure is only printed and leaves the previous count.
                                SingleNum.getInstance().shopCartNumber = cartInfo.getData().size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.e("123213", SingleNum.getInstance().shopCartNumber + "");
                            // A count of zero or less hides the badge.
                            if (SingleNum.getInstance().shopCartNumber > 0) {
                                rlCarNum.setVisibility(View.VISIBLE);
                                tvCarNum.setText(SingleNum.getInstance().shopCartNumber + "");
                            } else {
                                rlCarNum.setVisibility(View.GONE);
                            }
                            // Posts the count as an Integer event so other EventBus subscribers
                            // can update their own badges.
                            EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only shows an error toast, and the badge keeps its
                            // last state.
                            ToastUtil.showToast(NewProductDetailActivity.this, getString(R.string.seltalio_error));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    @Override
    protected void onPause() {
        // Sends the favourite change made on this screen, at most one request per pause.
        super.onPause();
        // map.get(0) stays null until the pager has created the introduce page.
        if (map.get(0) != null) {
            GoodsDetail goodDetail = ((ProductDetailIntroduceFragment) map.get(0)).getGoodDetail();
            if (goodDetail == null
                    || goodDetail.getData() == null
                    || goodDetail.getData().getCostPrice() == 0) {
                // With no detail or a zero cost price nothing is sent and afterIsGoods is left
                // unchanged, so a pending toggle is tried again on a later pause.
                return;
            }
            Intent intent = getIntent();
            // Worked cases: if the server said not favourite (afterIsGoods false) and the user
            // checked the box (isGoods true), an insert is sent. If the server said favourite and
            // the user unchecked the box, a cancel is sent. Equal flags send nothing.
            if (!afterIsGoods && isGoods) {
                insertProductCollect(goodDetail.getData(),
                        intent.getStringExtra("pnid"),
                        intent.getStringExtra("name"),
                        intent.getStringExtra("supplierCode"),
                        intent.getStringExtra("spid"),intent.getStringExtra("categoryId"),intent.getStringExtra("brandId"));
            } else if (afterIsGoods && !isGoods) {
                cancelProductCollect(intent.getStringExtra("spid"));
            }
            // Records what was just sent, so a later pause without a new toggle does not repeat
            // the request.
            afterIsGoods = isGoods;
        }

    }

    /**
     * Posts the session and spId to the cancel endpoint. The null third argument and the
     * endpoint-plus-toString fourth argument go to NetWorker as they stand. onNetWorkResponse has
     * no branch for this endpoint, so it returns true.
     */
    private void cancelProductCollect(String spId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("session", SESSION.getInstance().toJson());
            mJsonObject.put("spId", spId);
        } catch (JSONException ignored) {
        }
        NetWorker.getInstance(this).doPost("https://app.autoparts.example/czproductCollect/cancelProductCollect.shtml", mJsonObject.toString(), null, "https://app.autoparts.example/czproductCollect/cancelProductCollect.shtml" + toString());
    }

    /**
     * Posts the session plus a one-element collectList. The CollectGoods in it takes its prices,
     * stock and ids from the loaded Goods and its names and codes from the intent extras.
     */
    private void insertProductCollect(Goods obj, String pnid, String productName, String supplierCode, String spid,String categoryId,String brandId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.putOpt("session", SESSION.getInstance().toJson());
            JSONArray array = new JSONArray();
            CollectGoods data1 = new CollectGoods();
            data1.pnId = pnid;
            data1.productName = productName;
            data1.productId = obj.getGoods_id();
            data1.shopPrice = obj.getCostPrice();
            // Keeps the image path from its first "images" onward; for example,
            // "/upload/images/a.jpg" becomes "images/a.jpg".
            data1.imgThumb = obj.getMainImage().substring(obj.getMainImage().indexOf("images"));
            data1.supplierCode = supplierCode;
            data1.stock = obj.getStorage();
            // tmpPrice is sent as text, made by appending an empty string to the number.
            data1.tmpPrice = obj.getTmpPrice() + "";
            data1.factorySn = obj.getFactory_sn();
            data1.spId = spid;
            data1.brandId = brandId;
            data1.categoryId = categoryId;
            data1.gpPrice =obj.getGpPrice();
            array.put(data1.toJson());
            mJsonObject.putOpt("collectList", array);

        } catch (JSONException ignored) {

        }
        NetWorker.getInstance(this).doPost("https://app.autoparts.example/czproductCollect/insertProductCollect.shtml", mJsonObject.toString(), null, "https://app.autoparts.example/czproductCollect/insertProductCollect.shtml" + toString());

    }

    /**
     * 分享
     */
    private void initPopupWindow_fenxiang() {
        // Builds a new share sheet on every tap of the share icon. The sheet is kept in
        // mPopupWindow_fenxiang so that onShareClick and the close button can dismiss it.
        View view = View.inflate(this, R.layout.popupwindow_share, null);
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // starts one share rather than two.
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxpyq))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxpyq));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxhy))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxhy));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxsc))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxsc));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qq))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_qq));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qqzone))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_qqzone));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_sina))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onShareClick(view.findViewById(R.id.tv_umeng_sina));
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        mPopupWindow_fenxiang = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        // Together with setOutsideTouchable, a non-null background lets a touch outside the sheet
        // dismiss it.
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        // Restores full window opacity when the sheet closes, undoing the 0.4 dim applied after it
        // is shown.
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1f, NewProductDetailActivity.this));
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        // Anchored to the back button's window and placed at the bottom edge of the screen.
        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.iv_back),
                Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(0.4f, this);
    }

    /**
     * Dismisses the sheet, maps the tapped row to a share platform and builds a web link for the
     * product. It then shares the link, and the outcome comes back through this activity's share
     * callbacks.
     */
    public void onShareClick(View view) {
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        // Stays null if the view id matches none of the six rows.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.tv_umeng_wxpyq:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc:
                platform = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq:
                platform = SHARE_MEDIA.QQ;
                break;

            case R.id.tv_umeng_qqzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        // The platform enum's name is part of the event label; a null platform is concatenated as
        // "null".
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-分享-" + platform, true, getClass().getSimpleName());

        Intent intent = getIntent();
        // Stays 0 unless a group-buy record with a non-null "id" is present; for example, a
        // groupon id of 57 makes pjId 57.
        int pjId = 0;
        try {
            if (mGrouponBundle != null && !mGrouponBundle.isNull("id")) {
                pjId = mGrouponBundle.getInt("id");
            }
        } catch (JSONException ignored) {
        }
        // The link carries a percent-encoded JSON object with pnid, goods_id, supplierCode,
        // isLogin set to 1 and pjId. The extras are concatenated in as raw text.
        UMWeb web = new UMWeb("https://app.autoparts.example/banner/xiuxiuProductDetail.shtml?json=%7b%22pnid%22:" + intent.getStringExtra("pnid") + ",%22goods_id%22:" + intent.getStringExtra("good_id") + ",%22supplierCode%22:" + intent.getStringExtra("supplierCode") + ",%22isLogin%22:1,%22pjId%22:" + pjId + "%7d");
        // Group-buy shares use the bundled logo with the groupon name and subhead. If either key
        // is missing, the catch branch falls back to the intent name and the fixed description.
        if (mProductType == 1) {//团购

            try {

                UMImage image = new UMImage(NewProductDetailActivity.this, R.mipmap.fxlogo);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                web.setThumb(image);  //缩略图
                web.setTitle(mGrouponBundle.getString("name"));//标题
                web.setDescription(mGrouponBundle.getString("subhead"));//描述
            } catch (JSONException e) {
                UMImage image = new UMImage(NewProductDetailActivity.this, R.mipmap.fxlogo);

                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                web.setThumb(image);  //缩略图
                web.setTitle(intent.getStringExtra("name"));//标题
                //分享内容
                web.setDescription("修么低价汽配商城，AI车生活从我开始~~");//描述
            }
        } else {
            // Normal products use the "image" extra as a network thumbnail.
            UMImage image = new UMImage(NewProductDetailActivity.this, intent.getStringExtra("image"));//网络图片

            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            web.setThumb(image);  //缩略图
            web.setTitle(intent.getStringExtra("name"));//标题
            //分享内容
            web.setDescription("修么低价汽配商城，AI车生活从我开始~~");//描述
        }
        // The platform and this activity as callback are set before share() starts the share.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The toast names the platform through the display-name map in Constant; the same lookup
        // is used by the error and cancel toasts.
        ToastUtil.showToast(NewProductDetailActivity.this, Constant.getShareMap().get(share_media) + " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(NewProductDetailActivity.this, Constant.getShareMap().get(share_media) + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(NewProductDetailActivity.this, Constant.getShareMap().get(share_media) + " 分享取消了");
    }

    /**
     * 将结果转交给友盟分享处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 切换到指定位置的页面
     */
    public void checkTab(int position) {
        // Positions follow the adapter: 0 is the introduce page, 1 the graphic page, 2 the reviews
        // and 3 the related pages.
        vpProductDetail.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        // Every branch records a behavior event. Cart, add-to-cart and buy first need a uid and
        // open the login screen without one.
        switch (view.getId()) {

            case R.id.iv_back:
                // finish only schedules the close, so the behavior event after it still runs.
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-返回", true, getClass().getSimpleName());
                break;
            case R.id.iv_share:
                initPopupWindow_fenxiang();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-分享", true, getClass().getSimpleName());

                break;
            case R.id.tv_call:
                Utils.callPhone(this);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-客服", true, getClass().getSimpleName());

                break;
            case R.id.tv_car:
                if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-home_tab_icon_shopping_sele", true, getClass().getSimpleName());

                break;
            case R.id.btn_to_car://加入购物车

                if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    // Flag 1 opens the quantity sheet in add-to-cart mode.
                    initPopUpwindow_buy_or_addcart(1);
                } else {
                    startActivity(new Intent(NewProductDetailActivity.this, LoginActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-加入购物车", true, getClass().getSimpleName());

                break;
            case R.id.btn_go_buy:
                if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    // Flag 2 opens the quantity sheet in buy mode.
                    initPopUpwindow_buy_or_addcart(2);
                } else {
                    startActivity(new Intent(NewProductDetailActivity.this, LoginActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-购买", true, getClass().getSimpleName());

                break;
        }
    }

    /**
     * Stores the loaded detail and sets both favourite flags from its isCollect value, where 1
     * means favourite. Because the flags are equal, onPause sends nothing until the user toggles
     * the box.
     */
    public void setGoods(GoodsDetail obj) {
        mGoods = obj;
        isGoods = afterIsGoods = mGoods.getData().getIsCollect() == 1;
        cbCollect.setChecked(afterIsGoods);
    }

    /**
     * Opens the quantity sheet, flag 1 for adding to the cart and flag 2 for buying. The sheet
     * shows stock, image and price and caps the quantity. On confirm it either posts the cart
     * request or opens checkout.
     */
    private void initPopUpwindow_buy_or_addcart(int flag) {
        if (mGoods != null) {
            Goods goodDetail = mGoods.getData();
            View view = LayoutInflater.from(this).inflate(R.layout.shuliang, null);
            AmountView amountView = view
                    .findViewById(R.id.amount);
            TextView tv_price = (TextView) view
                    .findViewById(R.id.tv_kc);
            tv_price.setText("库存" + goodDetail.getNumber() + "件");
            ImageView iv_logo = view
                    .findViewById(R.id.iv_logo);
            Glide.with(this).load(goodDetail.getMainImage()).into(iv_logo);

            DecimalFormat fnum = new DecimalFormat("#0.00");
            TextView priceTextView = view
                    .findViewById(R.id.tv_price);
            // A group-buy product that is being bought shows the groupon payPrice; every other
            // case shows the goods gpPrice. "#0.00" keeps two decimals, so 12.5 shows as "12.50"
            // and 0.456 as "0.46".
            if (mProductType == 1 && flag == 2) {//参团
                if (mGrouponBundle == null) {
                    ToastUtil.showToast(this, "商品有误");
                    // Without a groupon record the sheet does not open.
                    return;
                }
                try {
                    priceTextView.setText(fnum.format(mGrouponBundle.getDouble("payPrice")) + "");
                } catch (JSONException ignored) {

                }
            } else {//选择规格
                priceTextView.setText(fnum.format(goodDetail.getGpPrice()) + "");
            }


            // Only type 0 may buy up to the stock number. Any other type is held to one unit with
            // the amount controls disabled.
            if (mProductType == 0) {

                amountView.setMax(goodDetail.getNumber());
            } else {//团购只能买一个
                amountView.setMax(1);
                amountView.setAllEnabled(false);
            }
            // Opens on the last confirmed quantity, which starts at 1.
            amountView.setText(mShuliang + "");
            Button but = (Button) view
                    .findViewById(R.id.queding);
            final FixedPopupWindow popupWindow = new FixedPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // This transparent drawable is set after the BitmapDrawable and replaces it. Either
            // one keeps outside-touch dismissal working.
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());// 触摸外面消失
            // Dims the activity to half opacity. onDismiss, registered next, restores full opacity
            // when the sheet closes by any route.
            Utils.backgroundAlpha(0.5f, this);
            popupWindow.setOnDismissListener(this);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.AnimBottom1);
            but.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        // The amount is read before the sheet is dismissed and before any request,
                        // so shopCartCreate and the checkout JSON both use the new quantity.
                        mShuliang = amountView.getText();
                        amountView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(amountView.getWindowToken(), 0);
                        popupWindow.dismiss();
                        switch (flag) {
                            case 1://添加购物车
                                shopCartCreate(goodDetail);
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-确认加入购物车", true, getClass().getSimpleName());

                                break;
                            case 2://购买
                                try {
                                    Intent mIntent = new Intent(NewProductDetailActivity.this, CheckOutActivity.class);
                                    Intent intent = getIntent();
                                    JSONObject mJsonObject = new JSONObject();
                                    mJsonObject.put("factorySn", goodDetail.getFactory_sn());
                                    // Uses the same "images" trimming of the image path as
                                    // insertProductCollect.
                                    mJsonObject.put("mainImage", goodDetail.getMainImage().substring(goodDetail.getMainImage().indexOf("images")));
                                    mJsonObject.put("number", mShuliang);
                                    mJsonObject.put("price", goodDetail.getCostPrice());
                                    mJsonObject.put("productId", goodDetail.getGoods_id());
                                    mJsonObject.put("productName", intent.getStringExtra("name"));
                                    mJsonObject.put("spid", intent.getStringExtra("spid"));
                                    mJsonObject.put("pnid", intent.getStringExtra("pnid"));
                                    mJsonObject.put("stock", goodDetail.getStorage());
                                    mJsonObject.put("supplierCode", intent.getStringExtra("supplierCode"));
                                    mJsonObject.put("tmpPrice", goodDetail.getTmpPrice());
                                    mJsonObject.put("gpPrice", goodDetail.getGpPrice());//商家价
                                    // For group buys the groupon fields are added and gpPrice is
                                    // overwritten with payPrice, so checkout sees the group price;
                                    // for example, gpPrice 30 and payPrice 25 send gpPrice 25.
                                    if (mProductType == 1) {//团购
                                        // Each getInt or getDouble throws JSONException when its
                                        // key is absent. That skips startActivityForResult, but
                                        // the behavior event below is still recorded.
                                        mJsonObject.put("isSuccess", mGrouponBundle.getInt("isSuccess"));
                                        mJsonObject.put("pjStatus", mGrouponBundle.getInt("pjStatus"));
                                        mJsonObject.put("pjType", mGrouponBundle.getInt("pjType"));
                                        mJsonObject.put("pjPrice", mGrouponBundle.getDouble("pjPrice"));
                                        mJsonObject.put("payPrice", mGrouponBundle.getDouble("payPrice"));
                                        mJsonObject.put("pjId", mGrouponBundle.getDouble("id"));
                                        mJsonObject.put("gpPrice", mGrouponBundle.getDouble("payPrice"));//拼团价
                                        mIntent.putExtra("productType", 1);
                                    }
                                    mIntent.putExtra("goods", mJsonObject.toString());
                                    mIntent.putExtra("productId", goodDetail.getGoods_id());
                                    mIntent.putExtra("categoryId", goodDetail.getCategoryId());
                                    // Request code 1; onActivityResult passes every result on to
                                    // the share SDK only.
                                    startActivityForResult(mIntent, 1);

                                } catch (JSONException e) {

                                }
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-确认购买", true, getClass().getSimpleName());

                                break;
                        }
                    }
                }
            });
            // Closing hides the keyboard and dismisses the sheet without changing mShuliang.
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(amountView.getWindowToken(), 0);
                        popupWindow.dismiss();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-购买加入购物车窗口关闭", true, getClass().getSimpleName());
                    }
                }
            });
            popupWindow.showAtLocation((View) findViewById(R.id.iv_back), Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtil.showToast(this, "商品有误");
        }
    }

    /**
     * Posts the cart-create request with a loading dialog, and the answer arrives in
     * onNetWorkResponse under this endpoint. Ids and name come from the intent, prices and stock
     * from the goods, and number from mShuliang. A JSONException while building the body means
     * nothing is posted.
     */
    private void shopCartCreate(Goods goods) {
        try {
            Intent intent = getIntent();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("session", SESSION.getInstance().toJson());
            jsonObject.put("goods_id", goods.getGoods_id());
            jsonObject.put("supplierCode", intent.getStringExtra("supplierCode"));
            jsonObject.put("stock", goods.getStorage());
            jsonObject.put("spid", intent.getStringExtra("spid"));
            jsonObject.put("pnid", intent.getStringExtra("pnid"));
            jsonObject.put("goods_image", goods.getMainImage().substring(goods.getMainImage().indexOf("images")));
            jsonObject.put("goods_name", intent.getStringExtra("name"));
            jsonObject.put("factorySn", goods.getFactory_sn());
            jsonObject.put("categoryId", goods.getCategoryId());
            jsonObject.put("brandId", goods.getBrandId());
            jsonObject.put("goods_price", goods.getCostPrice());
            jsonObject.put("number", mShuliang);
            jsonObject.put("tmpPrice", goods.getTmpPrice());
            jsonObject.put("gpPrice", goods.getGpPrice());
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost("https://app.autoparts.example/czcart/create.shtml", jsonObject.toString(), null, "https://app.autoparts.example/czcart/create.shtml" + toString());

        } catch (JSONException e) {

        }


    }


    @Override
    public void onDismiss() {
        // Restores full opacity after the quantity sheet closes, undoing the 0.5 dim.
        Utils.backgroundAlpha(1f, this);
    }

    @Override
    public void onNetWorkFailure(String url, String info, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String s, String s1, Bundle bundle) throws JSONException {
        // Dispatches on the request endpoint s, with s1 as the body. Cart-create answers update
        // the toast, the badge and the shared count, then return false. Cart-list answers refresh
        // data. Any other endpoint falls through to return true.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + s);
        switch (s) {
            case "https://app.autoparts.example/czcart/create.shtml"://加入购物车
                try {
                    JSONObject mJSONObject = new JSONObject(s1);
                    Logger.e("2133123123123",mJSONObject.toString());
                    JSONObject status = mJSONObject.getJSONObject("status");
                    int succeed = status.getInt("succeed");
                    // succeed 1 means success. Any other value shows the server's error_desc when
                    // it is present and non-empty, or else a generic failure toast.
                    if (succeed == 1) {
                        ToastUtil.showToast(this, "添加购物车成功！");

                        final SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("name", goodName);
                        edit.commit();
                        goodName = mJSONObject.getJSONObject("data").getString("goods_name");
                        Logger.e("namename", sp.getString("name", "0") + "121");
                        productName = null;
                        // When the reply includes cartNumber, that value becomes the count
                        // directly; otherwise the count is derived locally below.
                        if (mJSONObject.getJSONObject("data").has("cartNumber")) {
                            SingleNum.getInstance().shopCartNumber = mJSONObject.getJSONObject("data").getInt("cartNumber");
                        } else {
                            // If a cached cart entry has the same product name, the product is
                            // already counted and the method returns before the badge changes. For
                            // example, names "A" and "B" with goodName "B" return early, while
                            // names "A" and "C" fall through and a count of 2 becomes 3.
                            if (data != null) {
                                for (ShopCartInfo.DataBean dataBean : data) {
                                    productName = dataBean.getProductName();
                                    if (productName.equals(goodName)) {
                                        return false;
                                    }

                                }
                            }
                            if (mShuliang > 0) {

                                SingleNum.getInstance().shopCartNumber++;
                            }


                        }
                        rlCarNum.setVisibility(View.VISIBLE);
                        tvCarNum.setText(SingleNum.getInstance().shopCartNumber + "");

                    } else {
                        if (status.has("error_desc") && !TextUtils.isEmpty(status.getString("error_desc"))) {
                            ToastUtil.showToast(this, status.getString("error_desc"));
                        } else {
                            ToastUtil.showToast(this, "添加购物车失败");

                        }

                    }

                } catch (Exception e) {
                    // Any parse failure, such as a missing status or data object, ends in this
                    // failure toast.
                    ToastUtil.showToast(this, "添加购物车失败");

                }
                return false;


            case "https://app.autoparts.example/czcart/list.shtml"://购物车列表
                Logger.e("CART_LIST", s1);
                // Replaces data with the entries from the cart list, which the cart-create branch
                // above uses for its duplicate check.
                ShopCartInfo cartInfo = gson.fromJson(s1, ShopCartInfo.class);
                data = cartInfo.getData();

                break;
        }
        return true;
    }


    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle bundle) throws JSONException {

    }

    /**
     * Writes one GoodsInfo record for this product through ZuJiDao.addCart, only on the first call
     * per activity instance. The good_id, spid, supplierCode and pnid extras must be decimal
     * integer strings, because Integer.parseInt throws NumberFormatException on anything else.
     */
    public void savezuji(GoodsDetail goodDetail) {
        if (firstIn) {
            firstIn = false;
            Goods data = goodDetail.getData();
            Intent intent = getIntent();

            GoodsInfo info = new GoodsInfo();

            info.goods_id = Integer.parseInt(intent.getStringExtra("good_id"));
            info.goods_name = intent.getStringExtra("name");
            info.shop_price = data.getCostPrice();
            info.spid = Integer.parseInt(intent.getStringExtra("spid"));
            // img_thumb keeps the full image path, unlike the trimmed path sent in the cart and
            // favourite requests.
            info.img_thumb = data.getMainImage();
            info.supplierCode = Integer.parseInt(intent.getStringExtra("supplierCode"));
            info.pnid = Integer.parseInt(intent.getStringExtra("pnid"));
            info.storage = data.getStorage();
            info.categoryId = intent.getStringExtra("categoryId");
            info.brandId = intent.getStringExtra("brandId");
            info.gpPrice = data.getGpPrice();
            ZuJiDao.addCart(info);
        }
    }
}
