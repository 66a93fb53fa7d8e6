/*
 * Drives the app's home screen. It builds a multi-type RecyclerView list, fills it first from a
 * local Room cache and then from network replies, and sends taps on icons, banners and the header
 * to other screens. Requests made with this fragment as listener come back to onNetWorkResponse,
 * which switches on the request URL and pushes data into the MultiTypeAdapter, setting the
 * matching change flag before notifyDataSetChanged. Lifecycle callbacks decide what to fetch:
 * initView loads the cache and the first requests, onResume and refresh reload cart and car data
 * when a user id is present, and onStart starts Baidu location, whose result is compared with the
 * city saved in SharedPreferences. Login changes seen in onResume are stored in hasLogin and
 * loginAlert and handled in the next onHiddenChanged. Two share popups send either an app link or
 * a group-buy item link through the Umeng share SDK, which reports back through this class's
 * UMShareListener methods.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.MultiTypeAdapter;
import com.seltalio.dpt.bean.Banner;
import com.seltalio.dpt.bean.HomePop;
import com.seltalio.dpt.bean.NewsCategory;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponCenterActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.OilAI2Activity;
import com.seltalio.dpt.newpackage.activity.SearchActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.activity.welfare.LotteryActivity;
import com.seltalio.dpt.newpackage.activity.welfare.WelfareProductListActivity;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.ui.activity.AddressListActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.MessageActivity;
import com.seltalio.dpt.ui.activity.NewCarRepairActivity;
import com.seltalio.dpt.ui.activity.PartsActivity;
import com.seltalio.dpt.ui.activity.RepairShopListActivity;
import com.seltalio.dpt.ui.activity.SelectCityListActivity;
import com.seltalio.dpt.ui.activity.UpdateManagerQz;
import com.seltalio.dpt.ui.activity.WebViewActivity1;
import com.seltalio.dpt.ui.activity.mycar.IllegalInquiryActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.ParentRecyclerView;
import com.seltalio.dpt.ui.view.PromptDialog;
import com.seltalio.dpt.ui.view.SimpleCategoryViewHolder;
import com.seltalio.dpt.ui.view.StoreSwipeRefreshLayout;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SharedprefUtil;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.UIUtils;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.greenrobot.event.EventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements three callback interfaces at once: NetWorker.OnNetWorkListener for HTTP replies,
 * UMShareListener for share outcomes, and RxJava Observer<Response>. onError is overloaded to
 * serve the last two.
 */
@SuppressWarnings({"Duplicates", "unchecked"})
public class IndexFragment extends RxBaseFragment implements NetWorker.OnNetWorkListener, UMShareListener, Observer<Response> {


    private static final String TAG = "IndexFragment";
    // Static handle to the most recently created instance, assigned in onCreate before the base
    // class runs; getFragment returns null until then.
    private static IndexFragment indexFragment;

    public static IndexFragment getFragment() {
        return indexFragment;
    }

    // True until the first news-category reply has been handled. Together with isRefresh it
    // decides whether a scene-icon reply also requests the category list.
    boolean isCreate = true;

    private Intent intent = new Intent();

    public boolean isNotchInScreen;
    ParentRecyclerView javaRecyclerView;
    MultiTypeAdapter adapter;
    private PopupWindow mPopupWindow_fenxiang;
    /**
     * map每个消息的图片链接
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    private Map<String, Long> imageProgressMap = new HashMap<>();
    Calendar beforCalendar;
    Calendar endCalendar;

    Calendar startCalendar;
    private AppDataBase appDataBase;
    private String area;
    private ArrayList<String> mResults = new ArrayList<>();
    // Mirrors the saved agreement flag once the user accepts in showDialog.
    boolean isFirst = false;
    private int isUpdate = 1;
    private boolean isFirstClickTime = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Published before super.onCreate so that anything the base class triggers can already
        // reach this instance through getFragment.
        indexFragment = this;
        super.onCreate(savedInstanceState);
        // Resets the own cache folder. If the pic subfolder is absent, mkdirs first creates the
        // root, so the exists test that follows then finds it and FileUtil.delete removes it. Any
        // exception from file access is swallowed and does not stop fragment creation.
        try {
            File pFile = new File(FileUtil.getOwnCache());
            File pcFile = new File(FileUtil.getOwnCache() + "/pic");
            if (!pcFile.exists()) {
                pFile.mkdirs();
            }
            if (pFile.exists()) {
                FileUtil.delete(pFile);
            } else {
                pFile.mkdirs();
            }
        } catch (Exception ignored) {
        }


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The agreement dialog shows until the user accepts it once. The stored "isFirst" flag
        // defaults to false, so a fresh install or cleared preferences shows it. requireNonNull
        // throws if mActivity is not set yet.
        if (!SharedprefUtil.INSTANCE.getBool(Objects.requireNonNull(mActivity), "isFirst", false)) {
            showDialog();
        }
    }

    // Shows the non-cancelable agreement dialog from item_xieyi. Accepting dismisses it and saves
    // "isFirst" as true, so onActivityCreated skips it from then on. Declining opens showDialogS
    // on top, while this dialog stays open underneath because nothing dismisses it on that path.
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialog);
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        View view = inflater.inflate(R.layout.item_xieyi, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        Button btn_no_s = view.findViewById(R.id.btn_no_s);
        Button btn_s = view.findViewById(R.id.btn_s);

        btn_no_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogS();

            }
        });
        btn_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                isFirst = true;
                SharedprefUtil.INSTANCE.putBool(Objects.requireNonNull(mActivity), "isFirst", isFirst);
            }
        });
    }

    // Second-chance dialog shown after declining. Its negative button ends the app through
    // Utils.finishApp. Its positive button closes only this dialog, which returns the user to the
    // agreement dialog from showDialog that is still open.
    public void showDialogS() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialog);
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        View view = inflater.inflate(R.layout.item_xieyi_s, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        Button btn_no = view.findViewById(R.id.btn_no);
        Button btn_s = view.findViewById(R.id.btn_s);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.finishApp();

            }
        });
        btn_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }


    // Pull-to-refresh container. Its listener calls refresh, which stops the spinner itself.
    StoreSwipeRefreshLayout storeSwipeRefreshLayout;

    // Sets up the list in this order: an optional one-time update check, the adapter and its click
    // routing, the refresh listener, the scroll handler for the status-bar spacer row, then cache
    // reads ahead of the network requests. queryServiceBanner and queryBanner must run before any
    // scene-icon reply, because they assign appDataBase, which updateService and updateBanner use.
    @Override
    protected void initView() {
        // Read once here; the scroll listener sizes the spacer row to this height.
        statusBarHeight = UIUtils.getStatusBarHeight(mActivity.getResources());
        storeSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        //检查更新
        if (SingleNum.getInstance().ISCHECKUPDATE == 0) {
            // The flag lives in the SingleNum singleton rather than in this fragment, so the
            // version check and login count run at most once while it stays 1, even if the
            // fragment is recreated.
            SingleNum.getInstance().ISCHECKUPDATE = 1;
            int versionCode = Utils.getVersionCode();
            // Request body: style and type fixed at 1, plus the numeric version code. userId and
            // channel are added only for a logged-in user. A JSONException here is ignored, and
            // the fields already put are still sent.
            JSONObject jsObj = new JSONObject();
            try {
                jsObj.put("style", 1);
                jsObj.put("type", 1);
                jsObj.put("version", versionCode);
                if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    jsObj.put("userId", SESSION.getInstance().getUid());
                    jsObj.put("channel", "小米");
                }
            } catch (JSONException e) {
            }
            Logger.e("VERSION", jsObj.toString());
            // The reply is handled in onNetWorkResponse under the update case. The last argument
            // is the same URL with this fragment's toString appended.
            NetWorker.getInstance(this).doPost("https://app.autoparts.example/czversion/update_msg.shtml", jsObj.toString(), null, "https://app.autoparts.example/czversion/update_msg.shtml" + toString());
            if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                // Sends the user id as the path argument, so only logged-in users are counted.
                NetWorker.getInstance(this).doGet2("https://mall.autoparts.example/pdd/mb/loginCount/", new String[]{SESSION.getInstance().getUid()}, null, "https://mall.autoparts.example/pdd/mb/loginCount/" + toString());
            }
        }

        javaRecyclerView = findViewById(R.id.javaRecyclerView);
        // Each section update in this class goes through a setter on this adapter plus its
        // matching change flag, followed by notifyDataSetChanged.
        adapter = new MultiTypeAdapter(mActivity, javaRecyclerView);
        adapter.setListener(new MultiTypeAdapter.HomeAdapterListener() {
            @Override
            public void onServiceItemClick(Banner item, int position, View view) {

                if (item.getGoTo().equals("0")) {
                    switch (item.getGoType()) {
                        case "1":
                            checkService(item.getGoUrl());
                            break;
                        case "2":
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(item.getGoUrl()));
                            // queryIntentActivities is checked first because startActivity throws
                            // ActivityNotFoundException when no installed app handles the URI. In
                            // that case the user gets the toast instead.
                            if (mActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                ToastUtil.showToast(mActivity, "敬请期待");
                            } else {
                                startActivity(intent);
                            }
                            break;
                        case "3":
                            // Reuses the intent variable declared in the previous case, because
                            // all cases of a switch share one scope. The web title is left empty.
                            intent = new Intent(mActivity, WebViewActivity1.class);
                            intent.putExtra("webTitle", "");
                            intent.putExtra("webUrl", item.getGoUrl());
                            Logger.i(TAG, "onServiceItemClick: " + item.getGoUrl());
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtil.showToast(mActivity, "敬请期待");
                }
            }

            @Override
            public void onBannerItemClick(Banner item, int position, View view) {
                if (item.getGoTo().equals("0")) {
                    switch (item.getGoType()) {
                        case "1":
                            checkService(item.getGoUrl());

                            break;
                        case "2":
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(item.getGoUrl()));
                            if (!mActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                startActivity(intent);
                            }
                            break;
                        case "3":
                            intent = new Intent(mActivity, WebViewActivity1.class);
                            intent.putExtra("webTitle", "");
                            intent.putExtra("webUrl", item.getGoUrl());
                            Logger.i(TAG, "onServiceItemClick: " + item.getGoUrl());
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (view.getId()) {
                    case R.id.tv_search:
                        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, BaseData.path.toString(), "首页-搜索", true, getClass().getSimpleName());
                        startActivity(new Intent(getContext(), SearchActivity.class));
                        mActivity.overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
                        break;
                    case R.id.image_msg:
                        startActivity(new Intent(mActivity, MessageActivity.class));
                        break;
                    case R.id.tv_city:
                        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, BaseData.path.toString(), "首页-选择城市", true, getClass().getSimpleName());
                        Intent intent = new Intent(getContext(), SelectCityListActivity.class);
                        intent.putExtra("city", shared.getString("city", ""));
                        startActivityForResult(intent, REQUEST_CITY);
                        break;
                }
            }

            @Override
            public void onPinJianShareClick(int position, GroupListBean.DataBean item) {
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, BaseData.path.toString(), "首页-拼件分享" + item.getName(), true, getClass().getSimpleName());
                // The tapped item is stored in dataBean before the popup opens, because
                // onPJShareClick reads it later to build the shared link.
                dataBean = item;
                initPJPopupWindow_fenxiang();
            }

            @Override
            public void save(String pos) {
                // Records a scroll behavior entry with the position label that the adapter
                // supplies.
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.SCROLL, BaseData.path.toString(), pos, true, getClass().getSimpleName());

            }

        });

        storeSwipeRefreshLayout.setColorSchemeColors(
                Color.RED);
        // refresh runs on each pull; that method lists what is reloaded.
        storeSwipeRefreshLayout.setOnRefreshListener(
                this::refresh);


        javaRecyclerView.setAdapter(adapter);
        // initLayoutManager must run before getLayoutManager. The cast assumes it installs a
        // LinearLayoutManager, which the scroll listener needs for findFirstVisibleItemPosition.
        javaRecyclerView.initLayoutManager(mActivity);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) javaRecyclerView.getLayoutManager();
        javaRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps a spacer of status-bar height visible while adapter position 1 is the top
                // row. In that state child 0 is that row, so its holder view is stretched to full
                // width and statusBarHeight tall, then shown. Once the row leaves the top, the
                // view of child 1 is hidden a single time and the flag is cleared, so later scroll
                // events do not repeat the hide.
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager.findFirstVisibleItemPosition() == 1) {
                    isFirstViewInvisible = true;
                    View v = javaRecyclerView.getChildAt(0);
                    if (v != null) {
                        // The cast requires the row to be bound by a SimpleCategoryViewHolder; any
                        // other holder type throws ClassCastException.
                        SimpleCategoryViewHolder holder = (SimpleCategoryViewHolder) javaRecyclerView.getChildViewHolder(v);
                        ViewGroup.LayoutParams params = holder.view.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = statusBarHeight;
                        holder.view.setLayoutParams(params);
                        holder.view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isFirstViewInvisible) {
                        // After scrolling back so that position 0 is on top, child 1 is again the
                        // position-1 row, which is why index 1 is used here.
                        View v = javaRecyclerView.getChildAt(1);
                        if (v != null) {
                            SimpleCategoryViewHolder holder = (SimpleCategoryViewHolder) javaRecyclerView.getChildViewHolder(v);
                            holder.view.setVisibility(View.GONE);
                        }
                    }
                    isFirstViewInvisible = false;
                }


            }
        });
        // Cached icons and banners are read first so the list has content before the network
        // replies. Each is applied only if its section is still empty.
        queryServiceBanner();
        queryBanner();
        // Group-buy list and scene icons. Both replies land in onNetWorkResponse, and the
        // scene-icon reply can also chain the news-category request.
        NetWorker.getInstance(this).doGet2("https://mall.autoparts.example/pdd/pd/getGrouponList", null, null, "https://mall.autoparts.example/pdd/pd/getGrouponList" + this.toString());
        NetWorker.getInstance(this).doGet("https://app.autoparts.example/carScene/getCarSceneIcon/1", null, "https://app.autoparts.example/carScene/getCarSceneIcon/1" + this.toString());

    }


    // Whether the scroll listener last showed the spacer row; used so the row is hidden only once.
    boolean isFirstViewInvisible;

    @Override
    protected void init() {

    }


    // Location client. location creates it lazily, and it is stopped both on the first fix and in
    // onDestroyView.
    private BaiduLBSUtil mInstance;

    /**
     * 百度定位
     */
    private void location() {
        // Only one client is created per fragment; later calls reuse it and simply start it again.
        if (mInstance == null) {
            mInstance = BaiduLBSUtil.getNewInstance(mActivity, this::onReceiveLocation);
        }
        // Starting is delayed by 500 ms on a plain background thread. An interrupt only cuts the
        // wait short, and the client still starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                mInstance.start();
            }
        }).start();

    }

    // Saved city name, read from preferences on each fix. A fixed default is used when nothing is
    // saved.
    private String spCity;

    /**
     * @param bdLocation 定位成功后回调
     */

    public void onReceiveLocation(BDLocation bdLocation) {
        // Updates stop at once, so each start delivers one handled fix.
        mInstance.stop();
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        // Read before any write below, so the comparison uses the user's previous choice.
        spCity = shared.getString("city", "");
        if (spCity.equals("")) {
            spCity = "上海市";
        }
        String city = bdLocation.getCity();
        SharedPreferences.Editor editor = shared.edit();
        // Both coordinates at exactly 0.0 count as no fix, and a fixed fallback point and city are
        // used instead.
        if (longitude == 0.0 && latitude == 0.0) {
            longitude = 121.29;
            latitude = 31.14;
            BaiduLBSUtil.city = "上海";
        }
        // 坐标转换，系数 52.35987755982988 = 3000 * PI / 180
        double x = longitude - 0.0065;
        // The offset point is turned into polar form. Radius z and angle theta each get a small
        // sine or cosine correction taken from the other coordinate, and then they are turned back
        // into longitude and latitude. For the fallback point, x is 121.2835 and y is 31.134
        // before the correction.
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lon = z * Math.cos(theta);
        double bd_lat = z * Math.sin(theta);
        // Stored in static fields of BaiduLBSUtil for other code to read, together with the
        // located city, which may be null or empty.
        BaiduLBSUtil.jindu = bd_lon;
        BaiduLBSUtil.weidu = bd_lat;
        BaiduLBSUtil.city = city;
        if (TextUtils.isEmpty(spCity)) {
            if (TextUtils.isEmpty(city)) {
                startActivityForResult(new Intent(mActivity, SelectCityListActivity.class), REQUEST_CITY);
            } else {
                adapter.setLocation(spCity);
                adapter.notifyDataSetChanged();
                editor.putString("latitude", "" + bd_lat).putString("longitude", "" + bd_lon).putString("city", city).apply();

            }

        } else {
            // With no located city, the saved city simply stays on screen.
            if (TextUtils.isEmpty(city)) {
                adapter.setLocation(spCity);
                adapter.notifyDataSetChanged();
            } else {
                // A substring match in either direction keeps the saved name and writes it back,
                // so a saved 上海市 and a located 上海 count as the same city.
                if (city.contains(spCity) || spCity.contains(city)) {
                    adapter.setLocation(spCity);
                    adapter.notifyDataSetChanged();
                    editor.putString("city", spCity).apply();
                } else {
                    // On a mismatch, the prompt waits 1.5 s on a background thread and is then
                    // posted to the UI thread. SingleNum.cityAlert gates it and is cleared once
                    // the dialog is shown, so the prompt appears at most once while that flag
                    // stays false. Yes saves and shows the located city; No keeps the saved one.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                                // UI widgets must be touched on the main thread, hence
                                // runOnUiThread. Exceptions from building or showing the dialog
                                // are swallowed.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (SingleNum.getInstance().cityAlert) {
                                            try {
                                                final PromptDialog promptDialog = new PromptDialog(mActivity, "是否切换城市到" + city, new PromptDialog.ClickListener() {
                                                    @Override
                                                    public void onNoClickListener(Dialog dialog) {
                                                        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, BaseData.path.toString(), "首页-切换城市-取消", true, getClass().getSimpleName());
                                                        dialog.dismiss();
                                                        adapter.setLocation(spCity);
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onYesClickListener(Dialog dialog) {
                                                        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, BaseData.path.toString(), "首页-切换城市-确定", true, getClass().getSimpleName());
                                                        dialog.dismiss();
                                                        adapter.setLocation(city);
                                                        adapter.notifyDataSetChanged();
                                                        // editor was created before the thread started and
                                                        // is reused here. apply writes to disk
                                                        // asynchronously.
                                                        editor.putString("city", city).apply();

                                                    }
                                                });
                                                promptDialog.show();
                                                SingleNum.getInstance().cityAlert = false;
                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                Logger.e(TAG, "run: ", e);
                            }
                        }
                    }).start();
                }
            }
        }

        // The list is refreshed again at the end, whichever branch ran above.
        adapter.notifyDataSetChanged();
    }


    // Request code used by both city-picker launches and checked in onActivityResult.
    private final int REQUEST_CITY = 4444;

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_index1, container, false);
    }

    @Override
    protected void initData(boolean state) {

    }


    // Login state seen at the last onResume. loginAlert turns true whenever that state flips, for
    // example when hasLogin is false and a user id is now present. It stays true until
    // onHiddenChanged acts on it. Because hasLogin starts false, the first resume with a logged-in
    // user also raises it.
    boolean hasLogin;
    boolean loginAlert;

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(TAG, "onResume: ");
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            if (!hasLogin) {
                loginAlert = true;
            }
            hasLogin = true;
        } else {
            if (hasLogin) {
                loginAlert = true;
            }
            hasLogin = false;
        }
        // Data is reloaded here only while the fragment is not hidden.
        if (!hidden) {
            getTime();
            getTimeNow();
            if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                // Both requests send the session JSON. Their replies update the cart count and the
                // car section.
                NetWorker.getInstance(this).doPost("https://app.autoparts.example/czcart/list.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.autoparts.example/czcart/list.shtml" + toString());
                NetWorker.getInstance(this).doPost("https://app.autoparts.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.autoparts.example/myCar/getAllMyCar.shtml" + IndexFragment.this.toString());
            } else {
                // A logged-out user gets no car request; only the car section's change flag is
                // set.
                adapter.isCarChange = true;
            }

        }
        // scrollToTop is a static request flag. It is consumed here, so the list jumps to the top
        // once per request.
        if (scrollToTop) {
            javaRecyclerView.scrollToPosition(0);
            scrollToTop = false;
        }


    }


    // Set by refresh. While it is true, each scene-icon reply also requests news categories.
    public static boolean isRefresh;


    @Override
    public void onStart() {
        super.onStart();
        // Location runs only while SingleNum.cityAlert is true, that is, until the city prompt has
        // been shown. Both the location and storage permission groups must be granted; otherwise
        // only a toast appears.
        if (SingleNum.getInstance().cityAlert) {
            AndPermission.with(this).runtime().permission(Permission.Group.LOCATION, Permission.Group.STORAGE).onGranted(permissions -> {
                location();
            }).onDenied(permissions -> {
                ToastUtil.showToast(mActivity, getString(R.string.please_allow_ermissions));
            }).start();
        }
        // backToThis is a static flag. When it is set and the fragment is visible, the activity
        // popup path runs and the flag is cleared, so this happens once per setting.
        if (backToThis && !hidden) {
            initActivityPopupWindow();
            backToThis = false;
        }
    }


    // Maps an in-app route key from an icon or banner to a screen. The keys for repair, parts,
    // address, illegal inquiry and engine oil send logged-out users to LoginActivity instead. Any
    // other key that contains coupon is split on slashes: coupon/3 opens the coupon center with
    // code 3, and plain coupon opens it without a code. A key whose first part is not coupon shows
    // the coming-soon toast, and keys without coupon do nothing.
    private void checkService(String pos) {
        Logger.i(TAG, "checkService: " + pos);
        switch (pos) {
            case "repair":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, NewCarRepairActivity.class));
                }
                break;
            case "mall":
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "首页-跳转分类", true, getClass().getSimpleName());
                ((NewMainActivity) mActivity).setTab(1);
                break;
            case "parts":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, PartsActivity.class));
                }
                break;
            case "address":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, AddressListActivity.class));
                }
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "我的-地址管理", true, getClass().getSimpleName());
                break;
            case "store":
                startActivity(new Intent(mActivity, RepairShopListActivity.class));
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "我的-门店", true, getClass().getSimpleName());
                break;
            case "serviceCenter":
                startActivity(new Intent(mActivity, ServiceCenterActivity.class));
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "我的-服务中心", true, getClass().getSimpleName());
                break;
            case "share":
                initPopupWindow_fenxiang();
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "我的-APP分享", true, getClass().getSimpleName());
                break;
            case "welfareProductList":
                startActivity(new Intent(mActivity, WelfareProductListActivity.class));
                break;
            case "welfareLottery":
                // Passes the lottery page address along with the shared preferences and a fresh
                // editor.
                LotteryActivity.startLotteryActivity(mActivity, "http://test.autoparts.example:8083/dptH5/luckDraw-xm.html#", shared, shared.edit());
                break;
            case "illegalInquiry":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, IllegalInquiryActivity.class));
                }
                break;
            case "engineOil":
                BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "首页-跳转机油Ai", true, getClass().getSimpleName());
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, OilAI2Activity.class));
                }
                break;
            default:
                if (pos.contains("coupon")) {

                    // With no slash the array holds only the whole key. A second part that is not
                    // numeric makes Integer.parseInt throw NumberFormatException.
                    String[] split = pos.split("\\/");
                    switch (split[0]) {
                        case "coupon":
                            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                                startActivity(new Intent(mActivity, LoginActivity.class));
                            } else {
                                Intent intent = new Intent(mActivity, CouponCenterActivity.class);
                                if (split.length > 1)
                                    intent.putExtra("code", Integer.parseInt(split[1]));
                                startActivity(intent);
                            }
                            break;
                        default:
                            ToastUtil.showToast(SeltalioOwnApp.sContent, "敬请期待");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK receives the results of its own screens. This runs for
        // every request code.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        // Only a successful city-picker result is handled. The picked city and its id are saved,
        // with -1 when the id is missing. With no data, the saved city or the default is shown and
        // nothing is written.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CITY) {
            String city;
            if (data != null) {
                SharedPreferences.Editor editor = shared.edit();
                city = data.getStringExtra("city");
                editor.putString("city", city);
                editor.putInt("cityid", data.getIntExtra("id", -1));
                editor.apply();
            } else if (!TextUtils.isEmpty(shared.getString("city", ""))) {
                city = shared.getString("city", "");
            } else {
                city = "上海市";
            }
            adapter.setLocation(city);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        Logger.e(TAG, "network onNetWorkResponse: " + url);
        Logger.e(TAG, "network onNetWorkResponse: " + response);
        switch (url) {
            case "https://app.autoparts.example/czcart/list.shtml":
                try {
                    Logger.i(TAG, "onNetWorkResponse: " + response);
                    // The cart badge count is the length of the data array, so three cart rows
                    // give 3. It is stored in SingleNum and posted on the EventBus for
                    // subscribers.
                    SingleNum.getInstance().shopCartNumber = new JSONObject(response).getJSONArray("data").length();
                    Logger.i(TAG, "onNetWorkResponse: " + SingleNum.getInstance().shopCartNumber);
                    EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                } catch (Exception e) {
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                }

                break;
            case "https://app.autoparts.example/czversion/update_msg.shtml":
                JSONObject j = new JSONObject(response).getJSONObject("data");
                Long timeNow = Long.valueOf(getTimeNow().replaceAll("-", "").replaceAll(":", " ").replaceAll(" ", ""));
                Long timeAfter = Long.valueOf(getTime().replaceAll("-", "").replaceAll(":", " ").replaceAll(" ", ""));
                // When isUpdate and isForce are both 0, or when the server version with a V prefix
                // equals the installed version name (2.3.1 against V2.3.1), no dialog is built.
                // Only isUpdate 1 shows the updater; isForce then chooses a forced or an optional
                // update.
                int isUpdate = j.getInt("isUpdate");
                int isForce = j.getInt("isForce");
                if (isUpdate == 0 && isForce == 0) {
                    return false;
                }
                String currentVersion = j.getString("currentVersion");
                if (("V" + currentVersion).equals(Utils.getAppVersionName())) {
                    return false;
                }
                Long update = SharedprefUtil.INSTANCE.getLong(getContext(), "update", 1L);
                Long time = SharedprefUtil.INSTANCE.getLong(getContext(), "time", 1L);
                if (isUpdate == 1) {
                    UpdateManagerQz updateManagerQz = new UpdateManagerQz(getContext(), Utils.getVersionCode(), currentVersion);
                    // bugContent holds the change notes separated by #, so a#b becomes two lines.
                    List<String> bugList = Arrays.asList(j.getString("bugContent").split("#"));
                    updateManagerQz.setUpDataMsg(bugList);
                    if (isForce == 0) {
                        updateManagerQz.setForce(false);
                    } else {
                        updateManagerQz.setForce(true);
                    }
                    updateManagerQz.checkUpdate();
                }

                break;
            case "https://app.autoparts.example/czcart/getCartCount.shtml":
                Logger.i(TAG, "onNetWorkResponse: " + response);
                // Here the count comes straight from the cartCount field rather than from an array
                // length.
                SingleNum.getInstance().shopCartNumber = new JSONObject(response).getInt("cartCount");
                Logger.e("233231313123", new JSONObject(response).toString());
                EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);

                break;
            case "https://app.autoparts.example/myCar/getAllMyCar.shtml":
                // The car list replaces the adapter's car data. A missing data array throws
                // JSONException out of this method.
                JSONArray carArray = new JSONObject(response).getJSONArray("data");
                adapter.setMyCarData(carArray);
                adapter.isCarChange = true;
                adapter.notifyDataSetChanged();

                break;
            case "https://app.autoparts.example/carScene/getCarSceneIcon/1":
                Logger.e(TAG, "network onNetWorkResponse: HOME_BANNER");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status.succeed equal to 1 is processed. Each data entry is told apart
                    // by sceneValue. icon_home gives service icons (bannerType 1) and banner_home
                    // gives banners (bannerType 2); both are shown and written to the Room cache.
                    // popup_home builds the static homePop, and discount_coupon sets the coupon
                    // page image. complete records whether any of the first three was found.
                    if (jsonObject.getJSONObject("status").getInt("succeed") == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        boolean complete = false;
                        boolean hasBanner = false;
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            if (o.getString("sceneValue").equals("icon_home")) {
                                complete = true;
                                adapter.isBannerChange = true;
                                adapter.isServiceChange = true;
                                Logger.e(TAG, "onNetWorkResponse: " + o.getJSONArray("newIconList").toString());
                                List<Banner> services = gson.fromJson(o.getJSONArray("newIconList").toString(), new TypeToken<List<Banner>>() {
                                }.getType());
                                for (Banner s : services) {
                                    s.setBannerType(1);
                                }
                                adapter.setServiceIcons(services);
                                updateService(services);
                            }
                            if (o.getString("sceneValue").equals("banner_home")) {
                                complete = true;
                                hasBanner = true;
                                Logger.e(TAG, "onNetWorkResponse: " + o.getJSONArray("newIconList").toString());
                                List<Banner> banners = gson.fromJson(o.getJSONArray("newIconList").toString(), new TypeToken<List<Banner>>() {
                                }.getType());
                                for (Banner s : banners) {
                                    s.setBannerType(2);
                                }
                                adapter.setBanners(banners);
                                updateBanner(banners);

                            }
                            if (o.getString("sceneValue").equals("popup_home")) {
                                complete = true;
                                // homePop is built at most once while it stays non-null, and only
                                // from the first entry. goTo 0 enables the action, goType 1 to 3
                                // becomes actionType, and popup "2" sets popOnce false while any
                                // other value sets it true.
                                if (homePop == null && o.getJSONArray("newIconList").length() > 0) {
                                    JSONObject jsonObject1 = o.getJSONArray("newIconList").getJSONObject(0);
                                    homePop = new HomePop();
                                    if (jsonObject1.getInt("goTo") == 0) {
                                        homePop.doAction = true;
                                    }
                                    if (jsonObject1.getInt("goType") == 1) {
                                        homePop.actionType = 1;
                                    } else if (jsonObject1.getInt("goType") == 2) {
                                        homePop.actionType = 2;
                                    } else if (jsonObject1.getInt("goType") == 3) {
                                        homePop.actionType = 3;
                                    }
                                    if (jsonObject1.getString("popup").equals("2")) {
                                        homePop.popOnce = false;
                                    } else {
                                        homePop.popOnce = true;
                                    }
                                    homePop.actionValue = jsonObject1.getString("goUrl");
                                    homePop.imagePath = jsonObject1.getString("imagePath");

                                    initActivityPopupWindow();//加载首页弹窗
                                }
                            }
                            if (o.getString("sceneValue").equals("discount_coupon")) {
                                // Takes the image of the first entry. An empty list throws, and
                                // the catch below logs it.
                                CouponCenterActivity.img_url = o.getJSONArray("newIconList").getJSONObject(0).getString("imagePath");
                            }
                        }
                        if (!complete) {
                            Logger.e(TAG, "network onNetWorkResponse: " + response);
                        }
                        // With no banner_home entry the banners are cleared, so banners shown from
                        // the cache or an earlier reply disappear.
                        if (!hasBanner) {
                            adapter.setBanners(null);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // On any parse error the list is still refreshed with whatever was set before
                    // the failure.
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                    adapter.notifyDataSetChanged();
                }
                // News categories are requested on the first load and after a pull-to-refresh.
                // They are chained after the icons, so they follow the icon update.
                if (isCreate || isRefresh) {
                    NetWorker.getInstance(this).doPostWithObject("https://mall.autoparts.example/pdd/news/news/getNewsCategoryList", "{\"platform_android\":1}", null, "https://mall.autoparts.example/pdd/news/news/getNewsList" + toString());
                }
                break;
            case "https://mall.autoparts.example/pdd/news/news/getNewsCategoryList": {
                NewsCategory newsCategory = gson.fromJson(response, NewsCategory.class);
                // The first category reply sets isCreate to false. Later scene-icon replies then
                // skip the category request unless isRefresh is set.
                adapter.setCategoryData(newsCategory.getData(), true);
                adapter.isCategoryChange = true;
                adapter.notifyDataSetChanged();
                if (isCreate) {
                    isCreate = false;
                }
                break;
            }
            case "https://mall.autoparts.example/pdd/pd/getGrouponList": {
                // gson maps the reply to GroupListBean, and its items replace the adapter's
                // group-buy list.
                GroupListBean groupListBean = gson.fromJson(response, GroupListBean.class);
                List<GroupListBean.DataBean> data = groupListBean.getData();
                adapter.setGroupListBean(data);
                adapter.isPJChange = true;
                adapter.notifyDataSetChanged();
            }
            break;
        }
        return false;
    }

    // Formats the local time 432000 seconds (five days) from now as yyyy-MM-dd HH:mm:ss. Calendar
    // is lenient by default, so a SECOND value beyond 59 rolls the excess into minutes, hours and
    // days.
    protected String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.SECOND, ca.get(Calendar.SECOND) + 432000);
        return sdf.format(ca.getTime());
    }

    // Current local time in the same pattern as getTime.
    protected String getTimeNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle bundle) {
        // Failures are only logged, and the list keeps its current data.
        Logger.e(TAG, "onNetWorkFailure: " + url + response);
    }

    /*
     * 分享的回调
     * */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The toast names the platform using its display name from Constant.getShareMap.
        ToastUtil.showToast(mActivity, Constant.getShareMap().get(share_media) + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(mActivity, Constant.getShareMap().get(share_media) + " 分享取消了");
    }

    /*
     *
     * 分享 （通用）
     *
     * */
    private void initPopupWindow_fenxiang() {
        // Builds and shows the bottom share sheet for the app link. Each platform button goes
        // through RxView clicks with a one-second throttleFirst, so extra taps within that second
        // are dropped, and then on to onShareClick.
        View popup_view = View.inflate(mActivity, R.layout.popupwindow_share, null);

        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_wxpyq))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_wxhy))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_wxsc))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_qq))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_qqzone))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onShareClick(popup_view.findViewById(R.id.tv_umeng_sina))
        );

        popup_view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });

        // Full width and content height. The field is replaced on each call, so the close button
        // and onShareClick dismiss whichever sheet was built last.
        mPopupWindow_fenxiang = new PopupWindow(
                popup_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //        软键盘不会挡着popupwindow
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置点击窗体外边可以dismiss
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        //设置popupWindow消失之后的操作
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1, mActivity));
        //设置popupWindow出现和消失动画
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);//从下到上

        // Shown at the bottom, anchored on the list view. The window is dimmed to 0.4 alpha right
        // after showing, and the dismiss listener sets it back to 1.
        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.javaRecyclerView), Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(0.4f, mActivity);


    }

    // Dismisses the sheet, maps the tapped view id to a share platform, then fetches the share
    // address and shares a web link with a fixed title, description and logo thumbnail. An id
    // outside the switch leaves platform null.
    public void onShareClick(View v) {
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        SHARE_MEDIA platform = null;
        switch (v.getId()) {
            case R.id.tv_umeng_wxpyq://微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy://微信好友
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc://微信收藏
                platform = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq://QQ好友
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone://QQ空间
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "首页-分享" + platform, true, getClass().getSimpleName());
        // A copy that is assigned once, because platform is assigned in several cases and so
        // cannot be captured by the anonymous listener below.
        SHARE_MEDIA tempPlatform = platform;
        // The reply goes to the anonymous listener passed to getInstance, not to this fragment's
        // onNetWorkResponse. A LoadingDialog is set for the request, failures are ignored, and the
        // share result comes back through this fragment's UMShareListener methods.
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
                JSONObject jsonObject = new JSONObject(response);
                // The shared link is read from data.shareAddress in the reply.
                UMWeb mShareUrl = new UMWeb(jsonObject.getJSONObject("data").getString("shareAddress"));
                mShareUrl.setTitle("车辆配件低价拼，修么爱车管家");
                UMImage umImage = new UMImage(mActivity, R.mipmap.fxlogo);
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                mShareUrl.setThumb(umImage);
                mShareUrl.setDescription("机油AI推荐，全品类车商城，懒人买配件");
                new ShareAction(mActivity).withMedia(mShareUrl).setPlatform(tempPlatform)
                        .setCallback(IndexFragment.this).share();
                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String response, Bundle bundle) {

            }

            @Override
            public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

            }
        }).setDialog(new LoadingDialog(mActivity)).doGet("https://mall.autoparts.example/pdd/ac/shareApp/getShareAddress/xm_share_address", null, "https://mall.autoparts.example/pdd/ac/shareApp/getShareAddress/xm_share_address" + IndexFragment.this.toString());

    }

    // Group-buy item set in onPinJianShareClick and read by onPJShareClick.
    GroupListBean.DataBean dataBean;

    // Same share sheet as initPopupWindow_fenxiang, except that its buttons call onPJShareClick;
    // it reuses the mPopupWindow_fenxiang field.
    private void initPJPopupWindow_fenxiang() {
        View popup_view = View.inflate(mActivity, R.layout.popupwindow_share, null);

        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_wxpyq))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_wxhy))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_wxsc))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_qq))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_qqzone))
        );
        RxView.clicks(popup_view.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS).subscribe((avoid) ->
                onPJShareClick(popup_view.findViewById(R.id.tv_umeng_sina))
        );

        popup_view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });

        mPopupWindow_fenxiang = new PopupWindow(
                popup_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //        软键盘不会挡着popupwindow
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置点击窗体外边可以dismiss
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        //设置popupWindow消失之后的操作
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1, mActivity));
        //设置popupWindow出现和消失动画
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);//从下到上

        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.javaRecyclerView), Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(0.4f, mActivity);


    }

    public void onPJShareClick(View v) {
        // Shares a product-detail link for dataBean on the tapped platform. The outcome is
        // reported to this fragment's UMShareListener methods.
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        SHARE_MEDIA sharemdia = null;
        switch (v.getId()) {
            case R.id.tv_umeng_wxpyq://微信朋友圈
                sharemdia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy://微信好友
                sharemdia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc://微信收藏
                sharemdia = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq://QQ好友
                sharemdia = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone://QQ空间
                sharemdia = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                sharemdia = SHARE_MEDIA.SINA;
                break;
        }
        BehaviorUtilKt.saveBehavior(com.seltalio.dpt.dao.entity.BehaviorName.CLICK, path.toString(), "商品详情-分享-" + sharemdia, true, getClass().getSimpleName());
        // The json query value is a percent-encoded JSON object, where %7b and %7d are the braces
        // and %22 is a quote. It holds pnid, goods_id, supplierCode, isLogin 1 and pjId. For pnid
        // 5, product 7, supplier 9 and id 12, the link ends with %22pjId%22:12%7d.
        String url = "https://app.autoparts.example/banner/xiuxiuProductDetail.shtml?json=%7b%22pnid%22:" + dataBean.getPnid() + ",%22goods_id%22:" + dataBean.getProductid() + ",%22supplierCode%22:" + dataBean.getSupplierCode() + ",%22isLogin%22:1,%22pjId%22:";
        int pjId = 0;
        // An id of 0 is written as pjId 0 and switches the share card to the generic title, logo
        // and description. A non-zero id uses the item's image, name and subhead.
        if (dataBean != null && dataBean.getId() != 0) {
            pjId = dataBean.getId();
            url = url + dataBean.getId() + "%7d";
        } else {
            url = url + pjId + "%7d";
        }
        UMWeb mShareUrl = new UMWeb(url);

        if (pjId == 0) {

            mShareUrl.setTitle("车辆配件低价拼，修么爱车管家");
            UMImage umImage = new UMImage(mActivity, R.mipmap.fxlogo);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            mShareUrl.setThumb(umImage);
            mShareUrl.setDescription("修么低价汽配商城，AI车生活从我开始~~");

        } else {
            Logger.i(TAG, "onPJShareClick: " + dataBean.getImage());
            UMImage image = new UMImage(mActivity, dataBean.getImage());
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            mShareUrl.setThumb(image);
            mShareUrl.setTitle(dataBean.getName());
            mShareUrl.setDescription(dataBean.getSubhead());
        }

        new ShareAction(mActivity).withMedia(mShareUrl).setPlatform(sharemdia)
                .setCallback(this).share();
    }


    // Static flag read in onStart and cleared once acted on.
    public static boolean backToThis;
    // Timer cancelled in onDestroyView when set.
    private CountDownTimer mTimer;
    private FixedPopupWindow popupWindow;

    @Override
    public void onDestroyView() {
        // When the view goes away, location updates are stopped and the timer is cancelled, each
        // only if it exists.
        super.onDestroyView();
        if (mInstance != null) {
            mInstance.stop();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }

    }

    // Status bar height in pixels taken in initView, used as the spacer row's height.
    int statusBarHeight;

    private void refresh() {
        // Pull-to-refresh. Setting isRefresh makes the scene-icon reply also reload news
        // categories. Cart, group-buy and car requests are sent only when a user id is present;
        // scene icons are requested in every case. The spinner is stopped right after the requests
        // are sent, not when they finish.
        isRefresh = true;
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            NetWorker.getInstance(this).doPost("https://app.autoparts.example/czcart/list.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.autoparts.example/czcart/list.shtml" + toString());
            NetWorker.getInstance(this).doGet2("https://mall.autoparts.example/pdd/pd/getGrouponList", null, null, "https://mall.autoparts.example/pdd/pd/getGrouponList" + IndexFragment.this.toString());
            NetWorker.getInstance(this).doPost("https://app.autoparts.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.autoparts.example/myCar/getAllMyCar.shtml" + IndexFragment.this.toString());

        } else {
            adapter.isCarChange = true;
        }
        NetWorker.getInstance(this).doGet("https://app.autoparts.example/carScene/getCarSceneIcon/1", null, "https://app.autoparts.example/carScene/getCarSceneIcon/1" + this.toString());
        storeSwipeRefreshLayout.setRefreshing(false);

    }


    // Home popup data built from the first popup_home scene entry. Being static, it outlives this
    // fragment and blocks rebuilding while it is non-null.
    public static HomePop homePop;

    // Static request to scroll the list to the top, consumed by the next onResume.
    public static boolean scrollToTop;

    public static int y;

    // Observer<Response> error callback, an overload beside the share onError; it takes no action.
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response response) {
        response.body().toString();
    }

    @Override
    public void onComplete() {

    }


    // Last value from onHiddenChanged. onResume and onStart skip their reloads and popup while it
    // is true.
    private boolean hidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown or hidden among its siblings. If onResume recorded a
        // login change, a login reloads the car list and a logout clears it from the adapter; the
        // adapter check covers calls before initView. loginAlert is reset either way, so each
        // change is acted on once.
        super.onHiddenChanged(hidden);
        Logger.i(TAG, "onHiddenChanged: " + hidden);
        this.hidden = hidden;
        if (loginAlert) {
            if (hasLogin) {
                NetWorker.getInstance(this).doPost("https://app.autoparts.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.autoparts.example/myCar/getAllMyCar.shtml" + IndexFragment.this.toString());
            } else {
                if (adapter != null) {
                    adapter.isCarChange = true;
                    adapter.setMyCarData(null);
                    adapter.notifyDataSetChanged();
                }

            }
        }
        loginAlert = false;
        // Logs the decor view's system UI flags, which needs mActivity to be non-null.
        Logger.i(TAG, "onHiddenChanged" + mActivity.getWindow().getDecorView().getSystemUiVisibility());
    }

    /**
     * 从本地数据库读取服务图标，仅在当前没有数据时显示
     */
    private void queryServiceBanner() {
        // Also assigns appDataBase, which updateService needs later. The Room query runs on the io
        // scheduler and reports on the main thread. If a network reply has already filled the
        // section, it keeps its data.
        appDataBase = AppDataBase.getInstance(mActivity);
        appDataBase.bannerDao().getAllServices().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<Banner>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Banner> banners) {
                Logger.i(TAG, "onSuccess: " + banners.size());
                if (adapter.getServiceIcons() == null || adapter.getServiceIcons().size() == 0) {
                    adapter.setServiceIcons(banners);
                    adapter.isServiceChange = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "onError: ", e);
            }
        });
    }

    /**
     * 用新的服务图标替换本地数据库中的数据
     */
    private void updateService(List<Banner> services) {
        // Replaces the cached icons in two steps. insertAll is subscribed only in the delete's
        // onComplete, so the delete cannot remove the new rows. If the delete fails, the error is
        // logged and the old rows remain. An insert failure is logged after the old rows are
        // already gone.
        appDataBase.bannerDao().deleteAllServices().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                appDataBase.bannerDao().insertAll(services).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "onError: ", e);
            }
        });
    }

    /**
     * 从本地数据库读取banner，仅在当前没有数据时显示
     */
    private void queryBanner() {
        // Mirrors queryServiceBanner for banners and also assigns appDataBase, so either query is
        // enough for the later cache writes.
        appDataBase = AppDataBase.getInstance(mActivity);
        appDataBase.bannerDao().getAllBanners().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<Banner>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Banner> banners) {
                Logger.i(TAG, "onSuccess: " + banners.size());
                if (adapter.getBanners() == null || adapter.getBanners().size() == 0) {
                    adapter.setBanners(banners);
                    adapter.isBannerChange = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "onError: ", e);
            }
        });
    }

    /**
     * 用新的banner替换本地数据库中的数据
     */
    private void updateBanner(List<Banner> services) {
        // Same delete-then-insert order as updateService, applied to the banner rows. The items
        // arrive already tagged with bannerType 2.
        appDataBase.bannerDao().deleteAllBanners().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                appDataBase.bannerDao().insertAll(services).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "onError: ", e);
            }
        });
    }

    private void initActivityPopupWindow() {
    }


}
