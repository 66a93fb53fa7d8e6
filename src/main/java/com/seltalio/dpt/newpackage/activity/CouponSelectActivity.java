/*
 * Requests the coupons that can apply to one order and shows them on two tabs, available and
 * unavailable. onCreate builds the request map from the launching intent's extras and posts it,
 * then wires a two-page pager whose fragments receive their page index as an argument.
 * onNetWorkResponse splits the parsed coupons into the static ableList and unableList and tells
 * each tab to refresh when its adapter and listener have both been set. Those lists, adapters and
 * listeners are static, so they outlive this screen; onDestroy empties the lists.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.MyCouponInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.CouponAdapter;
import com.seltalio.dpt.newpackage.fragment.CouponSelectFragment;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CouponSelectActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * Static, so all instances and other classes share these lists; each successful response
     * rebuilds them, and onDestroy empties them.
     */
    public static ArrayList<MyCouponInfo.DataBean> ableList = new ArrayList<>();
    public static ArrayList<MyCouponInfo.DataBean> unableList = new ArrayList<>();
    /**
     * Nothing in this class assigns the adapters or listeners, so they stay null until set
     * elsewhere, and no refresh is signalled until then.
     */
    public static CouponAdapter ableAdapter;
    public static CouponAdapter unableAdapter;
    public static NotifyDataListener ableNotifyDataListener;
    public static NotifyDataListener unableNotifyDataListener;
    private ViewPager vpCoupon;
    private TabLayout tlCoupon;
    private static final String TAG = "CouponSelectActivity";

    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),"选择优惠券-返回",true,getClass().getSimpleName());
        });
        tlCoupon = (TabLayout) findViewById(R.id.tl_coupon);
        vpCoupon = (ViewPager) findViewById(R.id.vp_coupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        assignViews();
        StatusBarUtil.setTranslucentStatus(this, true);
        Intent intent = getIntent();
        intent.getStringExtra("couponNo");
        //商品ID
        intent.getStringExtra("goodIDs");
        //订单总额
        double orderPrice = intent.getDoubleExtra("orderPrice", 0);
        String productId = intent.getStringExtra("productId");
        String categoryId = intent.getStringExtra("categoryId");

        String serviceType = intent.getStringExtra("serviceType");
        String couponType = intent.getStringExtra("couponType");

        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("userId", SESSION.getInstance().getUid());
        // String.valueOf on the double keeps a decimal part, so a missing extra defaults to 0 and
        // is sent as 0.0.
        requestMap.put("orderAmount", String.valueOf(orderPrice));


        // Without serviceType the filter is product based: productId and categoryId are added only
        // when non-empty, but couponType is added whenever it is non-null, even if empty. With
        // serviceType s, the map is just userId, orderAmount and serviceType=s, and any product
        // extras are ignored.
        if (serviceType == null) {
            if (productId != null && !productId.equals("")) {
                requestMap.put("productId", productId);
            }
            if (categoryId != null && !categoryId.equals("")) {
                requestMap.put("categoryId", categoryId);
            }
            if (couponType != null) {
                requestMap.put("couponType", couponType);
            }

        } else {
            requestMap.put("serviceType", serviceType);
        }

        // The reply is matched by this URL in onNetWorkResponse.
        NetWorker.getInstance(this).doPost2("https://app.autoparts.example/czCouponActive/getAvailableCoupon.shtml", requestMap, null, "https://app.autoparts.example/czCouponActive/getAvailableCoupon.shtml" + toString());

        // Linking before setAdapter works because the tab layout builds its tabs, titled by
        // getPageTitle, once the pager's adapter is attached.
        tlCoupon.setupWithViewPager(vpCoupon);
        vpCoupon.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                CouponSelectFragment couponSelectFragment = new CouponSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                couponSelectFragment.setArguments(bundle);

                return couponSelectFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                if (position == 0) {
                    return "可用优惠券";
                }
                return "不可用优惠券";
            }
        });

        // Records which tab was chosen; the tabs follow the pager, so swiping to a page lands here
        // too.
        tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition()==0){
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"选择优惠券-可用优惠券",true,getClass().getSimpleName());
                }else{
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"选择优惠券-不可用优惠券",true,getClass().getSimpleName());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle args) throws JSONException {
        switch (url) {
            case "https://app.autoparts.example/czCouponActive/getAvailableCoupon.shtml":
                MyCouponInfo couponInfo = gson.fromJson(result, MyCouponInfo.class);
                if (couponInfo.getSuccess() == 1) {
                    // Cleared before refilling so a repeated response replaces the lists instead
                    // of appending duplicates.
                    ableList.clear();
                    unableList.clear();
                    // The type string decides the list: "可用" goes to ableList, "不可用" to
                    // unableList, and any other value to neither.
                    for (MyCouponInfo.DataBean dataBean : couponInfo.getData()) {
                        if (dataBean.getType().equals("可用")) {
                            ableList.add(dataBean);
                        }
                        if (dataBean.getType().equals("不可用")) {
                            unableList.add(dataBean);
                        }
                    }
                    Logger.i(TAG, "onNetWorkResponse: " + ableAdapter + unableAdapter);
                    // Each tab is told to refresh only when both its adapter and its listener are
                    // set; the unavailable tab is notified first.
                    if (unableAdapter != null && unableNotifyDataListener != null) {
                        unableNotifyDataListener.notifyCouponData();

                    }

                    if (ableAdapter != null && ableNotifyDataListener != null) {
                        ableNotifyDataListener.notifyCouponData();
                    }

                } else {
                    // Returns true when success is not 1, leaving both lists untouched, and for
                    // any other URL; only a processed success returns false.
                    return true;
                }
                return false;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle args) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String url, String result, Bundle args) {

    }

    @Override
    protected void onDestroy() {
        // Emptying the static lists keeps this screen's coupons from carrying over once it is
        // gone; adapters and listeners are left set.
        ableList.clear();
        unableList.clear();
        super.onDestroy();
    }

    /**
     * Stored in the static listener fields and called with no arguments after both lists have been
     * rebuilt.
     */
    public interface NotifyDataListener {
        void notifyCouponData();
    }
}
