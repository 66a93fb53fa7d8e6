/*
 * Shows coupons in three tabs backed by a ViewPager, with each page a CouponFragment that gets its
 * position and the caller's "activity" extra. Tab selections and the back button record click
 * behaviors through BehaviorUtilKt.
 */
package com.seltalio.dpt.newpackage.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.fragment.CouponFragment;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.Hashtable;
import java.util.Map;

public class CouponActivity extends RxBaseActivity {

    private ImageView ivQuestion;
    private TabLayout tlCoupon;
    private ViewPager vpCoupon;
    private ImageView ivBack;

    private void assignViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivQuestion = (ImageView) findViewById(R.id.iv_question);
        tlCoupon = (TabLayout) findViewById(R.id.tl_coupon);
        vpCoupon = (ViewPager) findViewById(R.id.vp_coupon);


        ivBack.setOnClickListener(v -> {
            // finish() does not return early, so the back click is still logged after it.
            finish();

            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "优惠券管理-返回", true, getClass().getSimpleName());
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();

        // setupWithViewPager listens for adapter changes, so the tabs are filled once the adapter
        // below is set.
        tlCoupon.setupWithViewPager(vpCoupon);
        vpCoupon.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Caches one fragment per position for this adapter, so repeated getItem calls for a
            // position return the same instance with its arguments already set.
            private Map<Integer, CouponFragment> mMap = new Hashtable<>();

            @Override
            public Fragment getItem(int position) {
                if (mMap.get(position) == null) {
                    CouponFragment couponFragment = new CouponFragment(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("activity", getIntent().getStringExtra("activity"));
                    couponFragment.setArguments(bundle);
                    mMap.put(position, couponFragment);
                }
                return mMap.get(position);
            }

            @Override
            public int getCount() {
                // Exactly three pages. Titles follow positions 0 to 2, and any other position gets
                // an empty title.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "未使用";
                    case 1:
                        return "已使用";
                    case 2:
                        return "已过期";
                }
                return "";
            }
        });
        tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Appends the tab text to the label, so each tab is logged under its own title.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "优惠券管理-" + tab.getText(), true, CouponActivity.this.getClass().getSimpleName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}
