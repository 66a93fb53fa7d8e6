/*
 * Hosts the main screen, where a bottom radio group picks one of four tab fragments. The fragments
 * are created on first use, cached by index and swapped by hide/show inside one container. On
 * start it requests a home-screen promo and, for a signed-in user, a repair-order notice.
 * Responses fill the static homePop or the sxSn/needSxPop pair, and each popup waits for window
 * focus, with onWindowFocusChanged replaying whatever was deferred. Other screens choose a tab
 * through setFragmentPosition, read in onResume, or through a "tab" extra, and a sticky EventBus
 * event keeps the tab-bar cart badge in step with a shared counter.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CitysBean;
import com.seltalio.dpt.bean.HomePop;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.welfare.LotteryActivity;
import com.seltalio.dpt.newpackage.activity.welfare.WelfareProductListActivity;
import com.seltalio.dpt.newpackage.fragment.IndexFragment;
import com.seltalio.dpt.newpackage.fragment.MineFragment;
import com.seltalio.dpt.service.NetworkStateService;
import com.seltalio.dpt.sqlite.CityDAO;
import com.seltalio.dpt.ui.activity.AddressListActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.NewCarRepairActivity;
import com.seltalio.dpt.ui.activity.PartsActivity;
import com.seltalio.dpt.ui.activity.RepairOrderDetailActivity;
import com.seltalio.dpt.ui.activity.RepairShopListActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity1;
import com.seltalio.dpt.ui.activity.mycar.IllegalInquiryActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.FindFragment;
import com.seltalio.dpt.ui.fragment.ShoppingCartFragment;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.ToastView;
import com.seltalio.dpt.utils.ActivityManager;
import com.seltalio.dpt.utils.Cn2Spell;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 新主界面
 */
public class NewMainActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "NewMainActivity";
    /**
     * Tab fragments keyed by index 0–3, each filled on first use by changeFragment; the initial
     * capacity of 4 matches the four tabs.
     */
    private SparseArray<Fragment> mFragmentMap = new SparseArray<Fragment>(4);
    /**
     * The fragment now shown; changeFragment hides it before showing the next, so only one tab
     * fragment is visible at a time.
     */
    public Fragment fragment;

    private RadioGroup mRadioGroup;
    private FrameLayout mViewPager;
    //定义一个变量，来标识是否退出
    private boolean isExit = false;
    /**
     * Clears isExit when the delayed message sent by onKeyDown arrives, which closes the
     * three-second window for a second back press.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Set by onCreate and never reset here; being static, it stays true for the rest of the
     * process once any instance has been created.
     */
    public static boolean hasCreated;
    /**
     * Promo popup, built once per activity by initActivityPopupWindow and reused on later shows;
     * the repair notice dismisses it before showing its own popup.
     */
    private FixedPopupWindow popupWindow;
    /**
     * Promo parsed from the scene-icon response. It is static and only filled while null, so the
     * first parsed promo is kept across activity instances, and its hasPop flag outlives this
     * activity too.
     */
    public static HomePop homePop;
    /**
     * Set when the promo was ready but the window lacked focus; onWindowFocusChanged then retries
     * the show.
     */
    private boolean needActivityPop;
    /**
     * Cart badge bound to the tab bar; static, so the focus callback and the sticky event handler
     * share one view, and onDestroy drops it only when it was built by this instance.
     */
    private static Badge mBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Registering here may at once deliver a sticky Integer event to onEvent, which is why
        // onEvent also builds the badge when it is still null.
        EventBus.getDefault().register(this);
        hasCreated = true;

        // Tab index asked for by the caller; 0, the home tab, when the extra is absent.
        int tab = getIntent().getIntExtra("tab", 0);
        mViewPager = findViewById(R.id.vp_main);
        mRadioGroup = findViewById(R.id.rg_main);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Starts a city download only when the local city table is empty.
        getCity();

        // The service is started by class with an explicit action. The exit path in onKeyDown
        // stops it with the same class and action.
        Intent it = new Intent(this, NetworkStateService.class);
        it.setAction("com.fourszhansh.dpt.NetworkStateService");
        startService(it);

        // After recreation the fragment manager puts the old tab fragments back into vp_main while
        // mFragmentMap starts empty; removing them keeps changeFragment from adding a second copy
        // of each tab on top of the restored ones.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTx = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != null && f.getId() == R.id.vp_main) {
                    restoredTx.remove(f);
                }
            }
            restoredTx.commit();
        }

        // Checking a radio button fires onCheckedChanged, which creates and shows the fragment, so
        // this must run after the listener is attached.
        setTab(tab);
    }

    /**
     * Mirrors window focus; both popups check it and defer their show while it is false.
     */
    private boolean hasFocus;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.i(TAG, "onWindowFocusChanged: ");
        this.hasFocus = hasFocus;
        // Builds the badge once the tab bar is laid out. The horizontal offset is 9/30 of the
        // screen width in integer math, e.g. 1080 px gives 1080*9/30 = 324 px.
        if (mBadge == null) {
            int[] location = new int[2];
            findViewById(R.id.rb_category).getLocationOnScreen(location);
            mBadge = new QBadgeView(this).bindTarget(mRadioGroup)
                    .setGravityOffset(Utils.getScreenWidth(this) * 9 / 30, 0, false)
                    .setBadgeNumber(0);
        }
        // Gaining focus replays a deferred promo and retries the repair notice; showNotifyPop
        // checks its own pending flag, so this call is harmless when nothing is queued.
        if (hasFocus) {
            if (needActivityPop) {
                initActivityPopupWindow();
            }
            showNotifyPop(sxSn);
        }
    }

    /**
     * 通知弹窗
     */
    private FixedPopupWindow sxPop;
    /**
     * Set when the notice response held an order number; cleared once the popup is built or when
     * the response list is empty.
     */
    private boolean needSxPop;
    /**
     * Order number taken from the first entry of the notice response.
     */
    private String sxSn;

    @Override
    public void showNotifyPop(String sn) {
        // Shows only when a notice is pending, the window has focus and an order number is stored.
        // The callers pass that stored number, and needSxPop is cleared before building so a later
        // focus change cannot show it twice.
        if (needSxPop && hasFocus && !TextUtils.isEmpty(sxSn)) {
            try {
                // The promo popup is closed first so the two full-screen popups never overlap.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                needSxPop = false;
                final String orderSn = sn;
                View inflate = LayoutInflater.from(this).inflate(R.layout.pop_repair_order_new_status, null);
                ((TextView) inflate.findViewById(R.id.tv_id)).setText("订单号：" + orderSn);
                // Tapping the image closes the notice and opens the detail screen for that order
                // number.
                inflate.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sxPop != null && sxPop.isShowing()) {
                            sxPop.dismiss();
                        }
                        RepairOrderDetailActivity.startActivity(NewMainActivity.this, orderSn);
                    }
                });
                inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (sxPop != null && sxPop.isShowing()) {
                                sxPop.dismiss();
                            }
                        }catch (Exception e){

                        }
                    }
                });
                //初始化pop
                sxPop = new FixedPopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                sxPop.setFocusable(true);
                // On dismiss the window dim is undone, the popup reference is dropped and the
                // promo is retried, since it may have been closed to make room for this notice.
                sxPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        try {
                            Window window = getWindow();
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.alpha = 1f;
                            window.setAttributes(lp);
                            sxPop = null;
                            initActivityPopupWindow();
                        }catch (Exception e){

                        }

                    }
                });
                //显示位置
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The popup is shown first, then the activity window is dimmed to alpha 0.6; the
                // dismiss listener sets it back to 1.
                sxPop.showAtLocation(mRadioGroup, Gravity.CENTER, 0, 0);
                lp.alpha = 0.6f;
                window.setAttributes(lp);
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reshows the promo on every start, unless it is a show-once promo that has already been
        // shown.
        initActivityPopupWindow();
        // Requested on every start, but the response handler builds homePop only while it is still
        // null.
        NetWorker.getInstance(this).doGet("https://app.shop.example/carScene/getCarSceneIcon/1", null, "https://app.shop.example/carScene/getCarSceneIcon/1" + this.toString());
        // Only a signed-in user gets a notice request; the uid is appended to the path as "/" plus
        // uid.
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            NetWorker.getInstance(this).doGet("https://repair.shop.example/pdd/sx/alert/notice/", "/" + SESSION.getInstance().getUid(), null, "https://repair.shop.example/pdd/sx/alert/notice/" + this.toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static badge only when its view was built with this activity as context, so a
        // badge made by another instance is left in place.
        if (mBadge instanceof View && ((View) mBadge).getContext() == this) {
            mBadge = null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab sets the status bar translucency (off for home and mine, on for category and
        // cart), logs a click and shows its fragment; the -1 sent by clearCheck matches no case.
        switch (i) {
            case R.id.rb_home://首页
                StatusBarUtil.setTranslucentStatus(this, false);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "主页面-首页", true, this.getClass().getSimpleName());
                changeFragment(0);
                break;
            case R.id.rb_category://分类
                StatusBarUtil.setTranslucentStatus(this, true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "主页面-分类", true, this.getClass().getSimpleName());
                changeFragment(1);
                break;
            case R.id.rb_shopping://购物车
                StatusBarUtil.setTranslucentStatus(this, true);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "主页面-home_tab_icon_shopping_sele", true, this.getClass().getSimpleName());
                changeFragment(2);
                break;
            case R.id.rb_my://我的
                StatusBarUtil.setTranslucentStatus(this, false);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "主页面-我的", true, this.getClass().getSimpleName());
                changeFragment(3);
                break;
        }

    }

    /**
     * Tab requested through setFragmentPosition; static so it can be set without an instance, and
     * reset to 0 once onResume applies it.
     */
    private static int fragmentPosition = 0;
    private static boolean setFragment = false;


    @Override
    protected void onRestart() {
        super.onRestart();
        // Applies a tab extra delivered through onNewIntent. Only values above 0 are used, so a
        // missing extra (-1) or 0 keeps the current tab. The intent is then set to null so a later
        // restart does not apply it again.
        Intent intent = getIntent();
        if (intent != null) {
            int tab = intent.getIntExtra("tab", -1);
            if (tab > 0) {
                setTab(tab);
            }
            setIntent(null);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i(TAG, "onResume: ");
        // Consumes the one-shot request from setFragmentPosition; a position outside 0–3 checks
        // nothing but is still reset.
        if (setFragment) {
            if (mRadioGroup != null) {
                switch (fragmentPosition) {
                    case 0:
                        mRadioGroup.check(R.id.rb_home);
                        break;
                    case 1:
                        mRadioGroup.check(R.id.rb_category);
                        break;
                    case 2:
                        mRadioGroup.check(R.id.rb_shopping);
                        break;
                    case 3:
                        mRadioGroup.check(R.id.rb_my);
                        break;
                }
            }
            setFragment = false;
            fragmentPosition = 0;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the intent for onRestart to read; the tab is not switched here.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast, sets isExit and schedules its reset after 3000
            // ms; a second press within that time takes the exit path.
            if (!isExit) {
                isExit = true;
                String result = getResources().getString(R.string.again_exit);
                ToastView toastView = new ToastView(this.getApplicationContext(), result);
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
                handler.sendEmptyMessageDelayed(0, 3000);// 3秒后重置退出标志
                return true;
            } else {
                try {
                    Intent it = new Intent(this, NetworkStateService.class);
                    it.setAction("com.fourszhansh.dpt.NetworkStateService");
                    // The service is stopped by class and action, matching the intent used when it
                    // was started in onCreate. Any exception here is ignored so the activities are
                    // still finished.
                    this.stopService(it);
                } catch (Exception e) {

                }
                // Finishes each non-null activity in the shared live list.
                for (BaseActivity activity : ActivityManager.liveActivityList) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
                /**
                 * 清除toast窗体
                 */
                ToastView.cancel();
            }
            // After either branch of the exit path the back press is reported as not handled, and
            // super.onKeyDown is not called for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its share callbacks receive activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void getCity() {
        // The city list is downloaded only when this lookup returns nothing;
        // onNetWorkResponseSuccess parses and stores it.
        List<CitysBean> city = CityDAO.getCity(-1);
        if (city.size() == 0) {
            NetWorker.getInstance(this).doGet("https://app.shop.example/myCar/selectAllCity.shtml", null, "https://app.shop.example/myCar/selectAllCity.shtml" + this.toString());
        }
    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        // Routes by the plain request URL. Both handled URLs return false after processing, and
        // any other URL returns true.
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url + response);
        switch (url) {
            case "https://app.shop.example/carScene/getCarSceneIcon/1":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status.succeed of 1 is processed. Any parse error is swallowed and
                    // leaves homePop as it was.
                    if (jsonObject.getJSONObject("status").getInt("succeed") == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            // Uses the first icon of the popup_home scene, only while homePop is
                            // null. goTo 0 makes the image tappable. goType 1, 2 or 3 selects the
                            // action branch in initActivityPopupWindow. A popup value of "2"
                            // allows repeat shows, and any other value means show once.
                            if (o.getString("sceneValue").equals("popup_home") && homePop == null && o.getJSONArray("newIconList").length() > 0) {
                                JSONObject object = o.getJSONArray("newIconList").getJSONObject(0);
                                homePop = new HomePop();
                                if (object.getInt("goTo") == 0) {
                                    homePop.doAction = true;
                                }
                                if (object.getInt("goType") == 1) {
                                    homePop.actionType = 1;
                                } else if (object.getInt("goType") == 2) {
                                    homePop.actionType = 2;
                                } else if (object.getInt("goType") == 3) {
                                    homePop.actionType = 3;
                                }
                                if (object.getString("popup").equals("2")) {
                                    homePop.popOnce = false;
                                } else {
                                    homePop.popOnce = true;
                                }
                                homePop.actionValue = object.getString("goUrl");
                                homePop.imagePath = object.getString("imagePath");
                                Logger.i(TAG, "onNetWorkResponse: " + homePop.doAction + "" + homePop.actionType + homePop.popOnce);
                                // Tries to show at once; without window focus this only sets
                                // needActivityPop.
                                initActivityPopupWindow();
                            }

                            // The first image of the discount_coupon scene is kept in a static
                            // field of CouponCenterActivity for that screen.
                            if (o.getString("sceneValue").equals("discount_coupon")) {
                                JSONObject object = o.getJSONArray("newIconList").getJSONObject(0);
                                CouponCenterActivity.img_url = object.getString("imagePath");
                            }
                        }
                    }
                } catch (Exception e) {

                }
                return false;
            case "https://repair.shop.example/pdd/sx/alert/notice/":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray brr = jsonObject.getJSONArray("data");
                    // Only the first order number is used, and an empty list clears the pending
                    // flag. The popup shows now if the window has focus, or else on the next focus
                    // gain.
                    if (brr != null && brr.length() > 0) {
                        String string = brr.getString(0);
                        needSxPop = true;
                        sxSn = string;
                        showNotifyPop(string);
                    } else {
                        needSxPop = false;
                    }
                } catch (JSONException e) {
                }
                return false;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {
        switch (url) {
            case "https://app.shop.example/myCar/selectAllCity.shtml":
                // Parsing and inserts run off the main thread. A malformed entry ends the loop
                // before any city is inserted. Spell and initial are stored in lower case.
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("data");
                            List<CitysBean> citys = new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject o = array.getJSONObject(j);
                                CitysBean citysBean = new CitysBean();
                                citysBean.setId(o.getInt("id"));
                                String name = o.getString("name");
                                citysBean.setName(name);
                                citysBean.setParentId(o.getInt("parentId"));
                                citysBean.setType(o.getInt("type"));
                                citysBean.setSpell(Cn2Spell.getPinYin(name).toLowerCase());
                                citysBean.setInitial(Cn2Spell.getPinYinHeadChar(name).toLowerCase());
                                citys.add(citysBean);
                            }
                            for (CitysBean citysBean : citys) {
                                CityDAO.addCity(citysBean);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
        }

    }

    private void initActivityPopupWindow() {
        // Returns when there is no promo, or when a show-once promo has already been shown; since
        // homePop is static, that covers earlier activity instances too.
        if (homePop == null || (homePop.popOnce && homePop.hasPop)) {
            return;
        }
        // Without focus the show is deferred until onWindowFocusChanged calls back here.
        if (!hasFocus) {
            needActivityPop = true;
            return;
        }
        // The view, image load and listeners are set up once; later calls skip this block and only
        // show the same popup again.
        if (popupWindow == null) {
            View customView = View.inflate(this, R.layout.pop_home, null);
            ImageView imageView = customView.findViewById(R.id.iv);
            Glide.with(this).load(homePop.imagePath).into(imageView);
            popupWindow = new FixedPopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.alpha = 1f;
                    window.setAttributes(lp);
                }
            });
            // The image is tappable only when goTo was 0; otherwise only the close button
            // dismisses the popup.
            if (homePop.doAction) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homePop.hasClicked = true;
                        if (homePop != null && homePop.doAction) {
                            // Type 1 passes actionValue to checkService as a service key. Type 2
                            // opens it as a URI only if some activity resolves it, so an unknown
                            // scheme does nothing. Type 3 opens it in the in-app web view. Any
                            // other type does nothing.
                            switch (homePop.actionType) {
                                case 1:
                                    checkService(homePop.actionValue);
                                    break;
                                case 2:
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(homePop.actionValue));
                                    List resolvedIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
                                    if (!resolvedIntentActivities.isEmpty()) {
                                        startActivity(intent);
                                    }
                                    //打开其它应用
                                    break;
                                case 3:
                                    // 打开web
                                    Intent intent1 = new Intent(NewMainActivity.this, WebViewActivity1.class);
                                    intent1.putExtra("webTitle", "");
                                    intent1.putExtra("webUrl", homePop.actionValue);
                                    startActivity(intent1);
                                    break;
                            }
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                });
            }
            customView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homePop.hasClicked = true;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        //显示PopupWindow
        popupWindow.showAtLocation((View) findViewById(R.id.container), Gravity.CENTER, 0, 0);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.alpha = 0.6f;
        window.setAttributes(lp);
        homePop.hasPop = true;
        needActivityPop = false;
    }

    /**
     * Lets another screen pick a tab before returning here; onResume applies it. For example,
     * setFragmentPosition(2) makes the next resume check rb_shopping, which shows the cart
     * fragment.
     */
    public static void setFragmentPosition(int fragmentPosition) {
        NewMainActivity.setFragment = true;
        NewMainActivity.fragmentPosition = fragmentPosition;
    }

    private void checkService(String string) {
        Logger.i(TAG, "checkService: " + string);
        // Maps a service key to a screen. Most keys that need an account send a signed-out user to
        // the login screen instead, and "mall" switches this activity to the category tab.
        switch (string) {
            case "illegalInquiry":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, IllegalInquiryActivity.class));
                break;
            case "mall":
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-跳转分类", true, this.getClass().getSimpleName());
                setTab(1);
                break;
            case "repair":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, NewCarRepairActivity.class));
                break;
            case "parts":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, PartsActivity.class));
                break;

            case "engineOil":
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-跳转机油Ai", true, this.getClass().getSimpleName());
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, OilAI2Activity.class));
                break;

            // Unlike the login-gated keys above, address logs the click after either branch.
            case "address":
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, AddressListActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-地址管理", true, this.getClass().getSimpleName());
                break;
            case "store":
                startActivity(new Intent(this, RepairShopListActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-门店", true, this.getClass().getSimpleName());
                break;
            case "serviceCenter":
                startActivity(new Intent(this, ServiceCenterActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-服务中心", true, this.getClass().getSimpleName());
                break;
            case "welfareProductList":
                startActivity(new Intent(this, WelfareProductListActivity.class));
                break;
            case "welfareLottery":
                LotteryActivity.startLotteryActivity(this, "http://test.shop.example:8083/dptH5/luckDraw-xm.html#", shared, shared.edit());
                break;
            default:
                // Keys containing "coupon" are split on "/". For example, "coupon/5" opens the
                // coupon centre with code 5, and "coupon" alone opens it with no code. Any other
                // first part, such as "mycoupon", shows a coming-soon toast, and keys without
                // "coupon" do nothing.
                if (string.contains("coupon")) {
                    String[] split = string.split("\\/");
                    switch (split[0]) {
                        case "coupon":

                            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                                startActivity(new Intent(this, LoginActivity.class));
                                return;
                            }
                            Intent intent = new Intent(this, CouponCenterActivity.class);
                            if (split.length > 1) {
                                intent.putExtra("code", Integer.parseInt(split[1]));
                            }
                            startActivity(intent);
                            break;
                        default:
                            ToastUtil.showToast(this, "敬请期待");
                            break;
                    }
                }
                break;
        }

    }


    /**
     * Sticky main-thread subscriber for cart changes. The Integer payload is not read; the count
     * comes from SingleNum. A count of 0 sets the badge to 0 with no shadow.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onEvent(Integer num) {
        if (mBadge == null) {
            mBadge = new QBadgeView(this).bindTarget(mRadioGroup)
                    .setGravityOffset(Utils.getScreenWidth(this) *9/30, 0, false)
                    .setBadgeNumber(0);
        }
        if (SingleNum.getInstance().shopCartNumber == 0) {
            mBadge.setBadgeNumber(0);
            mBadge.setShowShadow(false);
        } else {
            mBadge.setBadgeNumber(SingleNum.getInstance().shopCartNumber);
            mBadge.setShowShadow(true);
        }
    }

    /**
     * Adds the tab's fragment on first use, then hides the current one and shows the requested one
     * in a single transaction. Hiding instead of replacing keeps each fragment and its state alive
     * between switches.
     */
    public void changeFragment(int i) {
        FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
        if (mFragmentMap.get(i) == null) {
            switch (i) {
                case 0:
                    mFragmentMap.put(i, new IndexFragment());
                    fg.add(R.id.vp_main, mFragmentMap.get(i), null);
                    break;
                case 1:
                    mFragmentMap.put(i, new FindFragment());
                    fg.add(R.id.vp_main, mFragmentMap.get(i), null);
                    break;
                case 2:
                    mFragmentMap.put(i, new ShoppingCartFragment());
                    fg.add(R.id.vp_main, mFragmentMap.get(i), null);
                    break;
                case 3:
                    mFragmentMap.put(i, new MineFragment());
                    fg.add(R.id.vp_main, mFragmentMap.get(i), null);
                    break;
            }
        }

        if (this.fragment != null) {
            fg.hide(this.fragment);
        }
        fg.show(mFragmentMap.get(i));
        this.fragment = mFragmentMap.get(i);
        fg.commit();
    }

    /**
     * Clears the check first so that selecting the already-checked button still fires
     * onCheckedChanged. Any unknown index falls to home. For example, setTab(3) clears, checks
     * rb_my, and the listener calls changeFragment(3).
     */
    public void setTab(int i) {
        mRadioGroup.clearCheck();
        int j;
        switch (i) {
            default:
            case 0:
                j = R.id.rb_home;
                break;
            case 1:
                j = R.id.rb_category;
                break;
            case 2:
                j = R.id.rb_shopping;
                break;
            case 3:
                j = R.id.rb_my;
                break;
        }
        mRadioGroup.check(j);
    }


}
