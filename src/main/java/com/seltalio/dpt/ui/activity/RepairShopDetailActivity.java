/*
 * Shows one repair shop's details and lets the user comment on it, collect it, share it and
 * navigate to it. onCreate requests the shop detail by the intent's id, adding the user id when
 * logged in, and onNetWorkResponse dispatches each reply by its request path. A successful detail
 * reply is stored in newRepairShopInfo and feeds RepairShopDetailAdapter, which lays out a header
 * row, one row per evaluation and a closing row. The comment popup keeps picked photos in mResults
 * and starts uploading each one at once; imageUrlMap and imageProgressMap record each local path's
 * upload state, and mHandler pushes that state back into the photo grid. Submitting sends the
 * ratings, the text and the joined URLs of the finished uploads, and a successful reply clears
 * that state so the next popup starts empty.
 */
package com.seltalio.dpt.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.DefaultRollpagerAdapter;
import com.seltalio.dpt.bean.NewRepairShopInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.netservice.UploadImageService;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.newpackage.utils.UrlImageGetter;
import com.seltalio.dpt.newpackage.utils.UrlTagHandler;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.CircleRactImagView;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.rollviewpager.RollPagerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The activity is its own listener for NetWorker replies, share results and navigation events; of
 * these callbacks only onNetWorkResponse does any work, and the share and navigation methods below
 * have empty bodies or return null.
 */
public class RepairShopDetailActivity extends BaseActivity implements NetWorker.OnNetWorkListener
        , UMShareListener, INaviInfoCallback {


    int page = 1, size = 12;
    TextView tvWrite, tvCollect, tvKefu, tvShare;
    RecyclerView recyclerView;
    /**
     * Stays null until a detail reply reports success 1; the collect button, the comment popup and
     * navigation each return early while it is null.
     */
    NewRepairShopInfo newRepairShopInfo;
    PopupWindow mPopupWindow_fenxiang;
    /**
     * True when the current user has collected the shop. It is set from the detail reply's
     * collectId and flipped after each successful collect-toggle reply, and it decides which label
     * and icon the button shows next.
     */
    boolean isCollect;
    RepairShopDetailAdapter adapter;
    /**
     * Built on the first tap of the "···" tag chip and reused after that, so it keeps the tag list
     * it was first built with.
     */
    private PopupWindow tagPopWindow;
    /**
     * Built on first open and then reused, so text, ratings and photos survive a dismiss. It is
     * set back to null after a successful submit, so the next open inflates a blank form.
     */
    PopupWindow commentPopupWindow;

    /**
     * Maps each picked local path to its upload state: "0" while uploading, "-1" after any
     * failure, otherwise the URL the server returned. The submit handler keeps only entries in the
     * third state.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    /**
     * For each local path, the percentage of bytes written so far, from 0 to 100, filled in on the
     * main thread from the upload progress callback.
     */
    private Map<String, Long> imageProgressMap = new HashMap<>();
    private GridView mGvUpdataImg;
    /**
     * Local paths of the picked photos in pick order. The photo grid shows them plus one more
     * tile, the add tile, at index mResults.size().
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private com.seltalio.dpt.newpackage.adapter.ImageAdapter mAdapter;
    /**
     * Holds the "(n/6)" counter of the current comment popup. It is null until the popup is first
     * built, so every counter update checks it first.
     */
    private TextView tvNum;

    /**
     * Created on the main thread, so its messages run there: what 0 and 1 show an upload-failed or
     * upload-succeeded toast, and what 2 redraws the photo grid after the upload code changes a
     * map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(getApplicationContext(), "上传失败");
                    break;
                case 1:
                    ToastUtil.showToast(getApplicationContext(), "上传成功");
                    break;
                case 2:
                    // mAdapter exists only once the comment popup has been built; before that a
                    // what-2 message does nothing.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPicture is restored before anything else, so a camera result delivered after the
        // activity was recreated still finds the file whose path case 11 adds.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_new_repair_shop_detail);
        Utils.setBlackFront(this);
        assignViews();
        // The query string carries the shop id from the intent extra "id", and the user id is
        // appended only when a session uid exists, e.g. "id=12&userId=34" versus "id=12".
        String body = "";
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            body = "id=" + getIntent().getStringExtra("id");
        } else {
            body = "id=" + getIntent().getStringExtra("id") + "&userId=" + SESSION.getInstance().getUid();
        }
        // The first argument is the same string the detail case of onNetWorkResponse matches, so
        // the reply is handled there; a LoadingDialog is attached for this request.
        NetWorker.getInstance(RepairShopDetailActivity.this).setDialog(new LoadingDialog(RepairShopDetailActivity.this))
                .doGet("https://app.repair-portal.example/repairShop/getShopDetail.shtml?", body, null, "https://app.repair-portal.example/repairShop/getShopDetail.shtml?" + this.toString());
    }


    /**
     * Binds the back button, the bottom bar and the list once per creation. None of the listeners
     * reads shop data until it is clicked, so they can be set before the detail reply arrives.
     */
    private void assignViews() {
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_repair_shop_detail);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        tvWrite = (TextView) findViewById(R.id.tv_submit);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvKefu = (TextView) findViewById(R.id.tv_kefu);
        tvShare = (TextView) findViewById(R.id.tv_share);

        tvWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing a comment needs a session uid; without one the login screen opens and
                // the popup is not shown.
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(RepairShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                showCommentPopWindow();
            }
        });

        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(RepairShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                // The toggle needs the shop id from the detail reply, so taps before it has loaded
                // do nothing.
                if (newRepairShopInfo == null) {
                    return;
                }
                // Only a request is sent here. The button's label and icon change in
                // onNetWorkResponse once the server answers with success 1, so a failed request
                // leaves the button as it was.
                NetWorker.getInstance(RepairShopDetailActivity.this).doGet("https://app.repair-portal.example/repairShop/updateCollectShop.shtml?", "userId=" + SESSION.getInstance().getUid() + "&carServiceShopId=" + newRepairShopInfo.getShopInfo().getId(), null, "https://app.repair-portal.example/repairShop/updateCollectShop.shtml?" + this.toString());
            }
        });
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RepairShopDetailActivity.this, ServiceCenterActivity.class));
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow_fenxiang();
            }
        });

        FloatingActionButton fabTop = (FloatingActionButton) findViewById(R.id.fab_top);
        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // The button starts hidden and is shown only by the scroll listener below.
        fabTop.hide();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The jump-to-top button appears once the first visible row index reaches 14, i.e.
                // the header plus thirteen comments have scrolled past, and it hides again below
                // that; the check runs on every scroll step.
                if (layoutManager.findFirstVisibleItemPosition() >= 14) {
                    fabTop.show();

                } else {
                    fabTop.hide();
                }
            }
        });

    }

    /**
     * Inflates and shows a fresh share sheet on every tap and replaces the earlier sheet in
     * mPopupWindow_fenxiang. All six share buttons lead to onShareClick with their own view.
     */
    private void initPopupWindow_fenxiang() {

        View popupWindowShareView = View.inflate(this, R.layout.popupwindow_share, null);

        // throttleFirst passes the first click and drops further clicks on the same button within
        // one second, so a double tap starts only one share request.
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_wxpyq))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_wxpyq)));
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_wxhy))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_wxhy)));
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_wxsc))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_wxsc)));
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_qq))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_qq)));
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_qqzone))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_qqzone)));
        RxView.clicks(popupWindowShareView.findViewById(R.id.tv_umeng_sina))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(popupWindowShareView.findViewById(R.id.tv_umeng_sina)));
        popupWindowShareView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        // The sheet is full width and as tall as its content; it is shown with gravity BOTTOM
        // below and slides in with the AnimBottom style.
        mPopupWindow_fenxiang = new PopupWindow(popupWindowShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // sheet can dismiss it.
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        // However the sheet closes, by the close button, an outside tap or onShareClick, the
        // window alpha returns to 1.0.
        mPopupWindow_fenxiang.setOnDismissListener(() -> {


            Utils.backgroundAlpha(1.0f, RepairShopDetailActivity.this);//0.0-1.0
        });
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow_fenxiang.showAtLocation(tvCollect, Gravity.BOTTOM, 0, 0);
        // The activity is dimmed to 0.4 while the sheet is shown; the dismiss listener above is
        // what undoes it.
        Utils.backgroundAlpha(0.4f, this);//0.0-1.0

    }

    /**
     * Dismisses the sheet and maps the tapped view's id to a share platform. It then fetches a
     * share address and starts the share only once that reply arrives.
     */
    public void onShareClick(View v) {
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        // An id outside the six cases leaves share_media null; the behavior record then ends in
        // "null" and setPlatform receives null.
        SHARE_MEDIA share_media = null;
        switch (v.getId()) {
            case R.id.tv_umeng_wxhy:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxpyq:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxsc:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        // Records the click with the platform constant's name appended to the label text, e.g.
        // WEIXIN gives a label ending in "WEIXIN".
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-分享" + share_media, true, getClass().getSimpleName());
        // The anonymous listener below needs an effectively final copy of the chosen platform.
        SHARE_MEDIA finalShare_media = share_media;
        // This request uses its own listener rather than the activity, so its reply never enters
        // the path switch in the activity's onNetWorkResponse.
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String path, String response, Bundle bundle) throws JSONException {
                JSONObject object = new JSONObject(response);
                // The share URL is read from data.shareAddress. A reply without these keys throws
                // JSONException out of this callback, and no share starts.
                String data = object.getJSONObject("data").getString("shareAddress");
                // The shared item is a web link with fixed title and description text and the app
                // logo as its thumbnail; SCALE compression is set on the thumbnail before it is
                // attached.
                UMWeb web = new UMWeb(data);
                web.setTitle("车辆配件低价拼，修么爱车管家");//标题
                UMImage image = new UMImage(RepairShopDetailActivity.this, R.mipmap.fxlogo);
                //缩略图
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);  //缩略图
                web.setDescription("机油AI推荐，全品类车商城，懒人买配件");//描述

                // The activity is the share callback, and its four share methods are empty, so the
                // share result is not acted on.
                new ShareAction(RepairShopDetailActivity.this)
                        .withMedia(web)
                        .setPlatform(finalShare_media)//传入平台
                        .setCallback(RepairShopDetailActivity.this)//回调监听器
                        .share();
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String path, String response, Bundle bundle) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String path, String response, Bundle bundle) {

            }
        }).setDialog(new LoadingDialog(this)).doGet("https://share.repair-portal.example/pdd/ac/shareApp/getShareAddress/xm_share_address", null, "https://share.repair-portal.example/pdd/ac/shareApp/getShareAddress/xm_share_address" + this.toString());

    }


    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }


    /**
     * These navigation callbacks have empty bodies, and the three view getters return null, so the
     * navigation page gets no custom views from this activity.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    /**
     * Dispatches each NetWorker reply handed to this activity by its request path string. A path
     * matching none of the three cases is only logged.
     */
    @Override
    public boolean onNetWorkResponse(String path, String response, Bundle bundle) throws JSONException {

        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + path + response);
        switch (path) {
            case "https://app.repair-portal.example/repairShop/getShopDetail.shtml?":
                // The reply is parsed into a local variable that shadows the field; the field is
                // assigned only after the success check below.
                NewRepairShopInfo newRepairShopInfo = gson.fromJson(response, NewRepairShopInfo.class);
                // Any success value other than 1 leaves the field null, so the list stays empty
                // and the dependent buttons keep returning early.
                if (newRepairShopInfo.getSuccess() == 1) {
                    this.newRepairShopInfo = newRepairShopInfo;
                    // Each successful detail reply builds a new adapter, and the adapter holds a
                    // reference to the same reply object as the field.
                    adapter = new RepairShopDetailAdapter(this, newRepairShopInfo);
                    recyclerView.setAdapter(adapter);
                    // A non-empty collectId means the user has already collected the shop; an
                    // empty or missing one keeps the default label and leaves isCollect false.
                    if (!TextUtils.isEmpty(newRepairShopInfo.getShopInfo().getCollectId())) {
                        tvCollect.setText("已收藏");
                        Drawable drawableCollect = getResources().getDrawable(R.mipmap.repair_shop_collected);
                        // setCompoundDrawables draws the drawable at its own bounds, so those
                        // bounds are first set to its minimum size; with empty bounds nothing
                        // would be drawn.
                        drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, drawableCollect, null, null);
                        isCollect = true;
                    }
                }
                break;
            case "https://app.repair-portal.example/repairShop/updateCollectShop.shtml?":
                JSONObject object = new JSONObject(response);
                // The toggle flips only on success 1, e.g. with isCollect true a success sets the
                // plain label, the repair_shop_collect icon and isCollect false. Any other reply
                // leaves all three unchanged.
                if (object.has("success") && object.getInt("success") == 1) {
                    if (isCollect) {
                        tvCollect.setText("收藏");
                        Drawable drawableCollect = getResources().getDrawable(R.mipmap.repair_shop_collect);
                        drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, drawableCollect, null, null);
                        isCollect = false;
                    } else {
                        tvCollect.setText("已收藏");
                        Drawable drawableCollect = getResources().getDrawable(R.mipmap.repair_shop_collected);
                        drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, drawableCollect, null, null);
                        isCollect = true;
                    }
                }
                break;
            case "https://app.repair-portal.example/repairShop/submitEvaluate.shtml":
                object = new JSONObject(response);
                // A reply without success makes getInt throw JSONException, which leaves this
                // method before any toast is shown.
                if (object.getInt("success") == 1) {
                    ToastUtil.showSingleLineToastWithImg(this, "点评成功", R.mipmap.toast_success);
                    // Dismissing runs the popup's listener, which restores the window alpha to 1.
                    commentPopupWindow.dismiss();

                    // Clearing the popup reference and the three photo collections makes the next
                    // showCommentPopWindow build an empty form; uploads that finish later still
                    // write their results into imageUrlMap.
                    commentPopupWindow = null;
                    mResults.clear();
                    imageUrlMap.clear();
                    imageProgressMap.clear();
                } else {
                    ToastUtil.showSingleLineToastWithImg(this, "点评失败", R.mipmap.toast_fail);
                }
                break;
        }

        // Returns false on every path.
        return false;
    }


    @Override
    public void onNetWorkResponseSuccess(String path, String response, Bundle bundle) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String path, String response, Bundle bundle) {

    }

    /**
     * Needs a loaded shop. It builds the popup on first use, then on every call dims the window to
     * 0.7 and shows the popup at the bottom.
     */
    private void showCommentPopWindow() {
        if (newRepairShopInfo == null) {
            return;
        }
        if (commentPopupWindow == null) {
            View view = View.inflate(this, R.layout.pop_repair_shop_comment, null);
            ImageView ivRepairShop = view.findViewById(R.id.iv_repair_shop);
            // Only the first entry of the comma-separated banner list is shown, e.g. "a.jpg,b.jpg"
            // loads "a.jpg"; with a null banner no load happens.
            if (newRepairShopInfo.getShopInfo().getStoreBanner() != null) {
                Glide.with(this).load(newRepairShopInfo.getShopInfo().getStoreBanner().split("\\,")[0])
                        .placeholder(R.mipmap.no_imgae)
                        .error(R.mipmap.no_imgae).into(ivRepairShop);
            }
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(newRepairShopInfo.getShopInfo().getName());
            TextView tvLevel = view.findViewById(R.id.tv_level);
            tvLevel.setText("评分：" + newRepairShopInfo.getShopInfo().getScore());
            TextView tvTotalLevel = view.findViewById(R.id.tv_rate_total);
            TextView tvTechnicianLevel = view.findViewById(R.id.tv_rate_technician);
            TextView tvEnvironmentLevel = view.findViewById(R.id.tv_rate_environment);
            TextView tvServiceLevel = view.findViewById(R.id.tv_rate_service);
            tvNum = view.findViewById(R.id.tv_num);
            RelativeLayout rlTechnician = view.findViewById(R.id.rl_technician);
            RelativeLayout rlEnvironment = view.findViewById(R.id.rl_environment);
            RelativeLayout rlService = view.findViewById(R.id.rl_service);
            RatingBar rbTotal = view.findViewById(R.id.rb_total);
            RatingBar rbTechnician = view.findViewById(R.id.rb_technician);
            RatingBar rbEnvironment = view.findViewById(R.id.rb_environment);
            RatingBar rbService = view.findViewById(R.id.rb_service);
            // Setting the overall rating reveals the three detail rating rows. The label shows the
            // rating truncated to an integer, e.g. 3.5 becomes "3分".
            rbTotal.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    rlTechnician.setVisibility(View.VISIBLE);
                    rlEnvironment.setVisibility(View.VISIBLE);
                    rlService.setVisibility(View.VISIBLE);
                    tvTotalLevel.setText((int) rating + "分");
                }
            });
            // Each detail rating updates only its own label, truncated the same way.
            rbTechnician.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    tvTechnicianLevel.setText((int) rating + "分");
                }
            });
            rbEnvironment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    tvEnvironmentLevel.setText((int) rating + "分");
                }
            });
            rbService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    tvServiceLevel.setText((int) rating + "分");
                }
            });

            // Declared final so the submit listener below can read the text.
            final EditText editText = view.findViewById(R.id.et);


            mGvUpdataImg = (GridView) view.findViewById(R.id.gl_img);


            mGvUpdataImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the add tile reacts: with two photos, positions 0 and 1 are photos and
                    // position 2 opens the picker dialog.
                    if (position == mResults.size()) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "首页-懒人-上传图片", true,
                                getClass().getSimpleName());

                        // SelectPhoto receives the limit 6 and the current picks; the File it
                        // returns is the one whose path case 11 of onActivityResult later adds as
                        // a photo.
                        mPicture = SelectPhoto.showDialog(RepairShopDetailActivity.this, imageUrlMap, mResults, 6);
                    }
                }
            });
            // The grid adapter reads the same list and maps, so changes to them show after
            // notifyDataSetChanged. 6 is the photo limit, and upload is the add tile's image.
            mAdapter = new com.seltalio.dpt.newpackage.adapter.ImageAdapter(mResults, imageUrlMap, imageProgressMap, 6, R.mipmap.upload);
            mAdapter.setOnRemoveListener(new com.seltalio.dpt.newpackage.adapter.ImageAdapter.RemoveListener() {
                @Override
                public void onRemoveListener(int position) {
                    // List.remove(int) returns the removed path, which is then dropped from
                    // imageUrlMap, so a removed photo is left out of the submitted URLs.
                    imageUrlMap.remove(mResults.remove(position));
                    if (tvNum != null) {
                        SpannableString styledText;
                        // The counter reads "(n/6)", and the span from index 1 to 2 colors only
                        // its first digit, e.g. "(3/6)" colors "3"; it is gray for zero photos and
                        // blue otherwise.
                        if (mResults.size() == 0) {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#999999")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#1876FF")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvNum.setText(styledText);

                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            mGvUpdataImg.setAdapter(mAdapter);

            view.findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank message, after trimming, or one with < or > is rejected and no
                    // request is sent.
                    if (editText.getText().toString().trim().length() == 0 || editText.getText().toString().contains("<") || editText.getText().toString().contains(">")) {
                        // Angle brackets get their own message; text that is only blank gets the
                        // empty-content message.
                        if (editText.getText().toString().contains("<") || editText.getText().toString().contains(">")) {
                            ToastUtil.showToast(RepairShopDetailActivity.this,
                                    "不能输入特殊字符！");
                        } else {
                            ToastUtil.showToast(RepairShopDetailActivity.this,
                                    "请输入您要反馈的内容!");
                        }
                    } else {

                        // Joins the server URLs of finished uploads, each followed by a comma, and
                        // skips pending "0" and failed "-1" entries, e.g. [urlA, "0", urlB] gives
                        // "urlA,urlB,". With no finished uploads, pictures is sent as "".
                        StringBuffer buffer = new StringBuffer();
                        for (String s : mResults) {
                            String string = imageUrlMap.get(s);
                            if (!TextUtils.equals("-1", string) && !TextUtils.equals("0", string)) {
                                buffer.append(string);
                                buffer.append(",");
                            }
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("userId", SESSION.getInstance().getUid());
                        map.put("carServiceShopId", "" + newRepairShopInfo.getShopInfo().getId());
                        // Each rating is sent as float text from the bar's current value, e.g. a
                        // four-star bar gives "4.0".
                        map.put("totalComment", "" + rbTotal.getRating());
                        map.put("technicianComment", "" + rbTechnician.getRating());
                        map.put("environmentComment", "" + rbEnvironment.getRating());
                        map.put("serviceComment", "" + rbService.getRating());
                        map.put("content", editText.getText().toString());
                        map.put("pictures", buffer.toString());
                        // The path given first equals the submit case of onNetWorkResponse, where
                        // the result toast, the dismissal and the reset happen.
                        NetWorker.getInstance(RepairShopDetailActivity.this).setDialog(new LoadingDialog(RepairShopDetailActivity.this)).
                                doPost2("https://app.repair-portal.example/repairShop/submitEvaluate.shtml", map, Bundle.EMPTY, "https://app.repair-portal.example/repairShop/submitEvaluate.shtml" + this.toString());
                    }
                }
            });


            // Made focusable so the EditText inside can receive the keyboard.
            commentPopupWindow = new FixedPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            commentPopupWindow.setFocusable(true);
            commentPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Restores the window to full opacity whenever the popup closes, undoing the 0.7
            // dimming applied before each show.
            commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.alpha = 1;
                    window.setAttributes(lp);
                }
            });
        }

        // The activity is dimmed on every call, not only on first build, because the dismiss
        // listener resets it each time.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.alpha = 0.7f;
        window.setAttributes(lp);

        commentPopupWindow.showAtLocation(tvWrite, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Lays out the shop's detail as one list: row 0 is the header built from ShopInfo, rows 1 to n
     * are the n evaluations, and the last row is a closing row with no data.
     */
    class RepairShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mContext;
        NewRepairShopInfo newRepairShopInfo;

        public RepairShopDetailAdapter(Context mContext, NewRepairShopInfo newRepairShopInfo) {
            this.mContext = mContext;
            this.newRepairShopInfo = newRepairShopInfo;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            // For 3 evaluations the count is 5, so row 0 is type 0, rows 1 to 3 are type 1 and row
            // 4 is type 2; with no evaluations, row 1 is already type 2.
            if (position < getItemCount() - 1) {
                return 1;
            }
            return 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_detail_top, parent, false));
            }
            if (viewType == 1) {
                return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_comment, parent, false));
            }
            // The closing row reuses CommentViewHolder with the no-more layout, and
            // onBindViewHolder returns before touching any of its fields.
            return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_no_more, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header binds each section of the shop, and each optional section is hidden when
            // its source field is null.
            if (holder instanceof HeadViewHolder) {
                final HeadViewHolder viewHolder = (HeadViewHolder) holder;
                final NewRepairShopInfo.ShopInfo shopInfo = newRepairShopInfo.getShopInfo();
                viewHolder.tvName.setText(shopInfo.getName());
                viewHolder.tvRate.setText("评分：" + shopInfo.getScore());
                // A null time or the placeholder "-" hides the line with INVISIBLE, which keeps
                // its space, unlike the GONE used for the other header sections.
                if (shopInfo.getBusinessTime() != null && !shopInfo.getBusinessTime().equals("-")) {
                    viewHolder.tvTime.setText("工作时间：" + shopInfo.getBusinessTime());
                } else {
                    viewHolder.tvTime.setVisibility(View.INVISIBLE);
                }

                if (shopInfo.getStoreEnvironment() != null) {
                    // split drops trailing empty strings, so the length is 0 only for text made
                    // entirely of commas: ",," hides the gallery, while "" yields one empty entry
                    // and is shown.
                    int length = shopInfo.getStoreEnvironment().split("\\,").length;
                    if (length == 0) {
                        viewHolder.recyclerView.setVisibility(View.GONE);
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        viewHolder.recyclerView.setLayoutManager(layoutManager);
                        // The gallery is a horizontal list, and tapping a picture opens it in
                        // showPop through the click callback.
                        ImageAdapter imageAdapter = new ImageAdapter(shopInfo.getStoreEnvironment().split("\\,"), mContext);
                        imageAdapter.setErrorResourceId(R.mipmap.no_imgae);
                        imageAdapter.setRollpagerClick(new DefaultRollpagerAdapter.RollpagerClick() {
                            @Override
                            public void click(String url) {
                                showPop(url);
                            }
                        });
                        viewHolder.recyclerView.setAdapter(imageAdapter);
                    }
                } else {
                    viewHolder.recyclerView.setVisibility(View.GONE);
                }

                if (shopInfo.getServiceCarsModel() != null) {
                    String[] serviceCarsModels = shopInfo.getServiceCarsModel().split("\\,");
                    for (String serviceCarsModel : serviceCarsModels) {
                        // One chip per comma-separated car model goes into the scrollable row; a
                        // null field hides the whole row instead.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, viewHolder.llServiceTag, false);
                        TextView tvTag = view.findViewById(R.id.tv);
                        tvTag.setText(serviceCarsModel);
                        viewHolder.llServiceTag.addView(view);
                    }
                } else {
                    viewHolder.horizontalScrollView.setVisibility(View.GONE);
                }

                if (shopInfo.getServiceTag() != null) {
                    String[] serviceTags = shopInfo.getServiceTag().split("\\,");
                    for (String serviceTag : serviceTags) {
                        // At most three tag chips are added; later tags only count toward the
                        // "···" check below.
                        if (viewHolder.flTag.getChildCount() < 3) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, viewHolder.flTag, false);
                            TextView tvTag = view.findViewById(R.id.tv);
                            tvTag.setText(serviceTag);
                            viewHolder.flTag.addView(view);
                        }
                    }
                    // A fourth "···" chip is added only when the field has more than three
                    // entries, e.g. five tags give three chips and "···", while exactly three give
                    // no extra chip.
                    if (viewHolder.flTag.getChildCount() == 3 && shopInfo.getServiceTag().split("\\,").length > 3) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, viewHolder.flTag, false);
                        TextView tvTag = view.findViewById(R.id.tv);
                        tvTag.setText("···");
                        view.setTag("More");
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The full tag sheet is built on the first "···" tap and reused
                                // afterwards. It lists every tag, and its button closes it.
                                if (tagPopWindow == null) {
                                    View view = View.inflate(mContext, R.layout.pop_service_tag, null);
                                    GridLayout gridLayout = view.findViewById(R.id.gl);
                                    String[] serviceTags = shopInfo.getServiceTag().split("\\,");
                                    for (String serviceTag : serviceTags) {
                                        View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_gray_circle_text_16sp, gridLayout, false);
                                        TextView tvTag = tagView.findViewById(R.id.tv);
                                        tvTag.setText(serviceTag);
                                        gridLayout.addView(tagView);
                                    }
                                    view.findViewById(R.id.bt).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tagPopWindow != null && tagPopWindow.isShowing()) {
                                                tagPopWindow.dismiss();
                                            }
                                        }
                                    });
                                    tagPopWindow = new FixedPopupWindow(view,
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tagPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            Window window = getWindow();
                                            WindowManager.LayoutParams lp = window.getAttributes();
                                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                            lp.alpha = 1;
                                            window.setAttributes(lp);
                                        }
                                    });
                                    tagPopWindow.setFocusable(true);
                                }
                                // As with the comment popup, the window is dimmed before each show
                                // and the dismiss listener restores it.
                                Window window = getWindow();
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.alpha = 0.7f;
                                window.setAttributes(lp);

                                tagPopWindow.showAtLocation(tvWrite, Gravity.BOTTOM, 0, 0);

                            }
                        });
                        viewHolder.flTag.addView(view);
                    }
                }


                viewHolder.tvAddress.setText(shopInfo.getAddress());
                viewHolder.llDaohang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // startNavi reads the activity's field rather than this adapter's copy;
                        // both refer to the same reply object.
                        startNavi();
                    }
                });

                // When the car-model row, the working time and the gallery are all not visible,
                // the whole service block is hidden; any one of them visible keeps it.
                if (viewHolder.horizontalScrollView.getVisibility() != View.VISIBLE &&
                        viewHolder.tvTime.getVisibility() != View.VISIBLE &&
                        viewHolder.recyclerView.getVisibility() != View.VISIBLE) {
                    viewHolder.llServiceRoot.setVisibility(View.GONE);
                }

                // A non-null banner becomes the pager's image list, one page per comma-separated
                // URL; a null banner gets a null list and the no-image resource instead. Either
                // way, a page tap opens showPop.
                if (shopInfo.getStoreBanner() != null) {
                    List<String> list = new ArrayList<>();
                    String[] split = shopInfo.getStoreBanner().split("\\,");
                    list.addAll(Arrays.asList(split));
                    DefaultRollpagerAdapter adapter = new DefaultRollpagerAdapter(viewHolder.rollPagerView, list);
                    adapter.setListener(new DefaultRollpagerAdapter.RollpagerClick() {
                        @Override
                        public void click(String url) {
                            showPop(url);
                        }
                    });
                    viewHolder.rollPagerView.setAdapter(adapter);
                } else {
                    DefaultRollpagerAdapter adapter = new DefaultRollpagerAdapter(viewHolder.rollPagerView, null, R.mipmap.no_imgae);
                    adapter.setListener(new DefaultRollpagerAdapter.RollpagerClick() {
                        @Override
                        public void click(String url) {
                            showPop(url);
                        }
                    });
                    viewHolder.rollPagerView.setAdapter(adapter);
                }

                //动态加载图片
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .displayer(new FadeInBitmapDisplayer(300)).build();

                // The options above decode inline images as RGB_565, two bytes per pixel, stretch
                // them exactly and fade them in over 300 ms, and they go to UrlImageGetter for the
                // images in the HTML detail. A null or empty detail shows the no-data text.
                if (shopInfo.getDetail() != null && !TextUtils.isEmpty(shopInfo.getDetail())
                        ) {
                    // Html.fromHtml turns the detail HTML into styled text, and LinkMovementMethod
                    // makes its links react to taps.
                    viewHolder.tvDetail.setText(Html.fromHtml(shopInfo.getDetail(), new UrlImageGetter(mContext, viewHolder.tvDetail, options, true, 30),
                            new UrlTagHandler(mContext)));
                    viewHolder.tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.tvDetail.setText("暂无数据");
                }
            } else {
                final CommentViewHolder viewHolder = (CommentViewHolder) holder;
                if (getItemViewType(position) == 2) {
                    return;
                }
                // The row position minus one is the evaluation index, e.g. row 1 shows the first
                // evaluation.
                NewRepairShopInfo.EvaluateBean evaluateBean = newRepairShopInfo.getEvaluateList().get(position - 1);
                if (evaluateBean.getHeaderImage() != null) {
                    Glide.with(mContext).load(evaluateBean.getHeaderImage()).
                            placeholder(R.mipmap.mine_pic_head_portrait)
                            .error(R.mipmap.mine_pic_head_portrait)
                            .into(viewHolder.ivAuthor);
                } else {
                    // A null avatar URL loads the default head image directly.
                    Glide.with(mContext).load(R.mipmap.mine_pic_head_portrait).into(viewHolder.ivAuthor);
                }
                if (evaluateBean.getNickName() != null) {
                    viewHolder.tvName.setText(evaluateBean.getNickName());
                }else {
                    viewHolder.tvName.setText("修么用户" );
                }
                // The level text is the same fixed string for every commenter.
                viewHolder.tvLevel.setText("LV：白银");
                viewHolder.tvTime.setText(getTimes(evaluateBean.getCreateTime()));
                viewHolder.tvRate.setText(evaluateBean.getTotalComment() + "分");
                viewHolder.ratingBar.setRating(evaluateBean.getTotalComment());
                viewHolder.tvContent.setText(evaluateBean.getContent());

                // Holders are recycled, so the picture grid is emptied before this evaluation's
                // views are added.
                viewHolder.gridLayout.removeAllViews();
                if (evaluateBean.getPictures() != null && !TextUtils.isEmpty(evaluateBean.getPictures())) {

                    // Each picture becomes one tile whose tag holds its URL; the tap handler reads
                    // the URL back from the tag and opens it in a full-screen zoom view.
                    String[] pictures = evaluateBean.getPictures().split("\\,");
                    for (int i = 0; i < pictures.length; i++) {

                        View v = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_comment_pic, viewHolder.gridLayout, false);
                        ImageView iv = v.findViewById(R.id.iv);
                        iv.setTag(pictures[i]);
                        Glide.with(mContext).load(pictures[i]).
                                placeholder(R.mipmap.no_imgae)
                                .error(R.drawable.icon_img_error).into(iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String url = (String) v.getTag();
                                if (url == null) {
                                    return;
                                }
                                // Follows the same steps as showPop and shares its fields, so
                                // opening one image replaces the view, spinner and popup of the
                                // last.
                                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(RepairShopDetailActivity.this);
                                final View popupView = layoutInflaterAndroid.inflate(R.layout.popup_image_scale, null);
                                mScaleImageView = popupView.findViewById(R.id.image_scale_image);
                                mScaleImageView.setMaxScale(3F);
                                mProgressBar = popupView.findViewById(R.id.image_scale_progress);
                                mScaleImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (popupWindow != null && popupWindow.isShowing()) {
                                            popupWindow.dismiss();
                                        }
                                    }
                                });
                                // 显示窗口
                                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                popupWindow.setFocusable(true);
                                popupWindow.setOutsideTouchable(true);
                                ColorDrawable dw = new ColorDrawable(0x50000000);
                                popupWindow.setBackgroundDrawable(dw);
                                mProgressBar.setVisibility(View.VISIBLE);
                                ThreadUtil.runOnSubThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // downloadOnly(0, 0).get() blocks until the file is
                                            // cached, which is why it runs on a worker thread. Any
                                            // failure is swallowed and the popup is not shown.
                                            final File file = Glide.with(RepairShopDetailActivity.this).load(url).downloadOnly(0, 0).get();
                                            ThreadUtil.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A screen left meanwhile shows nothing.
                                                    if (isFinishing() || isDestroyed()) {
                                                        return;
                                                    }
                                                    mScaleImageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                                                    mProgressBar.setVisibility(View.GONE);
                                                    popupWindow.showAtLocation((View) findViewById(R.id.tv_submit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                                }
                                            });
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });

                            }
                        });


                        // The fourth tile carries a "+k" badge when there are more than four
                        // pictures, where k counts the rest, e.g. seven pictures give "+3" on tile
                        // four while tiles five to seven start GONE.
                        if (i == 3 && pictures.length > 4) {
                            TextView tvMore = v.findViewById(R.id.tv);
                            tvMore.setVisibility(View.VISIBLE);
                            tvMore.setText("+" + (pictures.length - i - 1));
                            tvMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the badge hides it and shows every child from index
                                    // 4 on, which includes the collapse tile appended last.
                                    v.setVisibility(View.GONE);
                                    for (int j = 4; j < viewHolder.gridLayout.getChildCount(); j++) {
                                        viewHolder.gridLayout.getChildAt(j).setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                        if (i > 3) {
                            v.setVisibility(View.GONE);
                        }
                        viewHolder.gridLayout.addView(v);
                    }
                    // Fewer than four pictures are padded with empty tiles up to four, e.g. two
                    // pictures get two blank tiles, so the grid keeps its shape.
                    for (int i = pictures.length; i < 4; i++) {
                        View v = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_comment_pic, viewHolder.gridLayout, false);
                        viewHolder.gridLayout.addView(v);
                    }


                    // The collapse tile goes last and starts GONE. Its text and its image each
                    // hide every child from index 4 on and bring back the badge on child 3. With
                    // four or fewer pictures no badge exists, so the tile stays hidden.
                    View v = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_comment_close, viewHolder.gridLayout, false);
                    v.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int j = 4; j < viewHolder.gridLayout.getChildCount(); j++) {
                                viewHolder.gridLayout.getChildAt(j).setVisibility(View.GONE);
                            }
                            View lastView = viewHolder.gridLayout.getChildAt(3).findViewById(R.id.tv);
                            lastView.setVisibility(View.VISIBLE);
                        }
                    });
                    v.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int j = 4; j < viewHolder.gridLayout.getChildCount(); j++) {
                                viewHolder.gridLayout.getChildAt(j).setVisibility(View.GONE);
                            }
                            View lastView = viewHolder.gridLayout.getChildAt(3).findViewById(R.id.tv);
                            lastView.setVisibility(View.VISIBLE);
                        }
                    });
                    v.setVisibility(View.GONE);
                    viewHolder.gridLayout.addView(v);

                }
            }
        }

        @Override
        public int getItemCount() {

            // Two rows beyond the evaluations: the header and the closing row.
            return newRepairShopInfo.getEvaluateList().size() + 2;
        }

        class HeadViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvRate, tvTime, tvAddress, tvDetail;
            LinearLayout llDaohang;
            RecyclerView recyclerView;
            RollPagerView rollPagerView;
            RepairShopFlowLayout flTag;
            HorizontalScrollView horizontalScrollView;
            LinearLayout llServiceTag, llServiceRoot;

            public HeadViewHolder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_name);
                tvRate = v.findViewById(R.id.tv_rate);
                tvTime = v.findViewById(R.id.tv_time);
                tvDetail = v.findViewById(R.id.tv_detail);
                tvAddress = v.findViewById(R.id.tv_address);
                llDaohang = v.findViewById(R.id.ll_daohang);
                flTag = v.findViewById(R.id.fl_tag);
                flTag.alignRight = true;
                flTag.countMore = true;
                llServiceRoot = v.findViewById(R.id.ll_service_root);
                llServiceTag = v.findViewById(R.id.ll_service_tag);
                recyclerView = v.findViewById(R.id.rv_environment);
                rollPagerView = v.findViewById(R.id.rpv_repair_shop);
                rollPagerView.setHintView(null);
                horizontalScrollView = v.findViewById(R.id.sv_service);
            }
        }

        /**
         * Also used for the closing row, which onBindViewHolder leaves unbound.
         */
        class CommentViewHolder extends RecyclerView.ViewHolder {
            ImageView ivAuthor;
            TextView tvName, tvLevel, tvTime, tvRate, tvContent;
            RatingBar ratingBar;
            GridLayout gridLayout;

            public CommentViewHolder(View v) {
                super(v);
                ivAuthor = v.findViewById(R.id.iv_author);
                tvName = v.findViewById(R.id.tv_name);
                tvLevel = v.findViewById(R.id.tv_level);
                tvTime = v.findViewById(R.id.tv_time);
                ratingBar = v.findViewById(R.id.rb);
                tvRate = v.findViewById(R.id.tv_rate);
                tvContent = v.findViewById(R.id.tv_content);
                gridLayout = v.findViewById(R.id.gl_img);
            }
        }

        /**
         * 维修店相册
         */
        class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
            /**
             * Shares its simple name with com.seltalio.dpt.newpackage.adapter.ImageAdapter. That
             * is why the comment grid adapter is written with its full name.
             */
            String[] strings;
            Context mContext;
            DefaultRollpagerAdapter.RollpagerClick rollpagerClick;
            /**
             * -1 means no placeholder or error image is set, and Glide loads the URL plainly.
             */
            private int errorResourceId = -1;

            public ImageAdapter(String[] strings, Context context) {
                this.strings = strings;
                mContext = context;
            }

            public void setRollpagerClick(DefaultRollpagerAdapter.RollpagerClick rollpagerClick) {
                this.rollpagerClick = rollpagerClick;
            }


            public void setErrorResourceId(int errorResourceId) {
                this.errorResourceId = errorResourceId;
            }

            @NonNull
            @Override
            public ImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle_image_view, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ImageAdapter.ViewHolder holder, final int position) {
                if (errorResourceId != -1)
                    Glide.with(mContext).load(strings[position]).placeholder(errorResourceId)
                            .error(errorResourceId)
                            .into(holder.circleRactImagView);
                else
                    Glide.with(mContext).load(strings[position]).
                            into(holder.circleRactImagView);
                holder.circleRactImagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rollpagerClick != null) {
                            // The click passes the URL at the position captured when this holder
                            // was bound.
                            rollpagerClick.click(strings[position]);
                        }
                    }
                });

            }

            @Override
            public int getItemCount() {
                return strings.length;
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                CircleRactImagView circleRactImagView;

                public ViewHolder(@NonNull View v) {
                    super(v);
                    circleRactImagView = v.findViewById(R.id.iv);
                }
            }
        }

        /**
         * Zero is treated as no time and shows "无"; other values are epoch milliseconds, formatted
         * in the device's default time zone as year/month/day hour:minute.
         */
        private String getTimes(long time) {
            if (time == 0) {
                return "无";
            }
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            return sdf.format(date);
        }
    }

    /**
     * This view, mProgressBar and popupWindow are shared by showPop and the comment picture taps,
     * and each open reassigns them.
     */
    private SubsamplingScaleImageView mScaleImageView;

    private ProgressBar mProgressBar;


    PopupWindow popupWindow;


    /**
     * The file handed back by SelectPhoto. It is read by the case 11 result and kept across
     * recreation through onSaveInstanceState.
     */
    private File mPicture;

    /**
     * Content type of the upload part; it is PNG whatever format the compressed file has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType
            .parse("image/png");

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 732 delivers the picked paths under "selector_results". They are
                // appended and counted, each is marked "0" and uploaded, and then the grid redraws
                // to show them as pending.
                case 732:
                    ArrayList<String> results = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(results);
                    if (tvNum != null) {
                        SpannableString styledText;
                        if (mResults.size() == 0) {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#999999")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#1876FF")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvNum.setText(styledText);

                    }
                    for (String imagePath : results) {
                        imageUrlMap.put(imagePath, "0");
                        synchronized (this) {
                            upLoadImg(imagePath);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Request 11 takes the shot's path from mPicture, which was set when the dialog
                // opened or restored after recreation, and runs it through the same steps as a
                // picked photo.
                case 11:
                    String fileName = mPicture.getAbsolutePath();

                    mResults.add(fileName);
                    imageUrlMap.put(fileName, "0");
                    if (tvNum != null) {
                        SpannableString styledText;
                        if (mResults.size() == 0) {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#999999")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            styledText = new SpannableString
                                    ("(" + mResults.size() + "/6)");
                            styledText.setSpan(new ForegroundColorSpan
                                    (Color.parseColor("#1876FF")), 1, 2, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvNum.setText(styledText);

                    }
                    upLoadImg(fileName);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    /**
     * Converts the shop's stored coordinates and opens the AMap driving navigation page toward the
     * shop, with this activity as the callback.
     */
    private void startNavi() {
        if (newRepairShopInfo == null) {
            return;
        }
        // BD-09 -> GCJ-02
        double x_pi = Math.PI * 3000.0 / 180.0;
        // With lng 120.0065 and lat 30.006, x is 120.0 and y is 30.0, so z is sqrt(14400 + 900),
        // about 123.69, and theta is about atan2(30, 120) = 0.245; the sine and cosine terms shift
        // these by at most 0.00002 and 0.000003.
        double x = newRepairShopInfo.getShopInfo().getLng() - 0.0065;
        double y = newRepairShopInfo.getShopInfo().getLat() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // tempLng and tempLat are z times the cosine and sine of theta, about 120.0 and 30.0 in
        // the example: the shop point with the fixed offsets removed and the small corrections
        // applied.
        double tempLng = z * Math.cos(theta);
        double tempLat = z * Math.sin(theta);

        // The Poi carries the shop name and the converted point, and its id is empty.
        Poi end = new Poi(newRepairShopInfo.getShopInfo().getName(), new LatLng(tempLat, tempLng), "");

        // Only the end is given, with no start point and no waypoints; the type is driving and the
        // page opens in navigation mode.
        AmapNaviParams mAmapNaviParams = new AmapNaviParams(/*start*/null, /*wayPoint*/null, /*end*/end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        mAmapNaviParams.setUseInnerVoice(true);//true表示内部播报，false标识外部播报
        mAmapNaviParams.setTheme(AmapNaviTheme.BLUE);//设置主题色浅蓝
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), mAmapNaviParams, this);

    }

    /**
     * 上传图片
     */
    public static RequestBody createCustomRequestBody(final MediaType mediaType,
                                                      final File file,
                                                      final CarrepairActivity.ProgressListener listener) {
        // Wraps the file in a request body that streams it in reads of up to 2048 bytes and
        // reports progress after each write. contentLength is the file's length at the moment it
        // is asked.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    // For a 5000-byte file read in full chunks, the reads are 2048, 2048 and 904,
                    // so the listener sees remaining 2952, 904 and 0, and done is true only on the
                    // last. remaining is decremented inside the argument list, before the done
                    // check reads it.
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    // Non-IO exceptions are wrapped, so the caller has to handle only IOException.
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                    throw new IOException(e);
                } finally {
                    // The file source is closed on every path, including after an exception.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * Adds "Connection: close" to each upload request, so the connection is not kept for reuse
     * after the reply.
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(request);
        }
    };

    /**
     * 评论上传图片
     */
    private void upLoadImg(final String imgPath) {
        // The original is first compressed at quality 80 into the app cache under pic/, named by
        // the current millisecond plus the original file name; the upload sends that copy, while
        // imgPath stays the key in both maps.
        String fileName = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        File file = new File(Utils.compressImage(imgPath, fileName, 80));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under form field "img" with a fixed file name, through the counting
        // body above, so each write reports progress.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, file, new
                CarrepairActivity.ProgressListener() {
                    @Override
                    public void onProgress(long totalBytes, long remainingBytes, boolean done) {
                        // writeTo runs on the I/O thread, so the map update is posted to the main
                        // thread. The percent is bytes sent times 100 over the total, e.g. 2048 of
                        // 5000 gives 40.
                        mHandler.post(() -> imageProgressMap.put(imgPath, (totalBytes - remainingBytes) * 100 / totalBytes));
                        // Queued after the posted update, so the redraw sees the new percent.
                        mHandler.sendEmptyMessage(2);
                    }
                }));
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        // A new client and Retrofit instance are built for each upload, with a 30-second connect
        // timeout and retry on connection failure.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(mInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.repair-portal.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        UploadImageService service = retrofit.create(UploadImageService.class);
        // The call runs on the io scheduler and its result arrives on the main thread, so the map
        // writes below happen there.
        service.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Logger.d("上传清单", "run: " + s);
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject status = jsonObject.getJSONObject("status");
                            Message msg = new Message();
                            // Success needs status.succeed equal to 1, and the url then replaces
                            // "0" for this path. Any other value, a parse failure or a transport
                            // error stores "-1", which the submit join skips, and every outcome
                            // redraws the grid.
                            int success = status.getInt("succeed");
                            if (success == 1) {
                                String imgUrl = jsonObject.getString("url");
                                jsonObject.getString("path");
                                Logger.d("上传清单", "onResponse:  返回成功" + imgUrl);
                                imageUrlMap.put(imgPath, imgUrl);
                                mHandler.sendEmptyMessage(2);
                            } else {
                                Logger.d("上传清单", "onFailure: 返回不成功");
                                imageUrlMap.put(imgPath, "-1");
                                mHandler.sendEmptyMessage(2);
                            }

                        } catch (JSONException e) {
                            Logger.d("上传清单", "onFailure: 解析失败");
                            imageUrlMap.put(imgPath, "-1");
                            mHandler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        imageUrlMap.put(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);
                        Logger.d("上传清单", "onFailure: " + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 展示大图
     */
    private void showPop(String url) {
        // Builds a full-screen popup with a zoomable image, downloads the URL on a worker thread
        // and shows the popup once the file is ready. Each call replaces the shared view, spinner
        // and popup fields.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        final View popupView = layoutInflaterAndroid.inflate(R.layout.popup_image_scale, null);
        mScaleImageView = popupView.findViewById(R.id.image_scale_image);
        // Zoom is capped at three times.
        mScaleImageView.setMaxScale(3F);
        mProgressBar = popupView.findViewById(R.id.image_scale_progress);
        // Tapping the image closes the popup.
        mScaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // 显示窗口
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 0x50000000 is black with an alpha of 0x50 out of 0xFF, about 31 percent, behind the
        // image.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);
        mProgressBar.setVisibility(View.VISIBLE);
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks until the image is in Glide's cache; a failure is ignored and nothing
                    // opens.
                    final File file = Glide.with(RepairShopDetailActivity.this).load(url).downloadOnly(0, 0).get();
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mScaleImageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                            mProgressBar.setVisibility(View.GONE);
                            // Any exception from showing the popup is ignored.
                            try {
                                popupWindow.showAtLocation((View) findViewById(R.id.tv_submit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } catch (Exception e) {

                            }

                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * A callback taking an image string and its position.
     */
    interface ImageItemClick {
        void onImageItemClick(String s, int position);
    }
}
