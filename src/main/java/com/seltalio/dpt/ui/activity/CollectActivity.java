/*
 * Shows the user's favorites in two tabs, products and shops, each a fragment in the same
 * container that is shown or hidden rather than replaced. onCreate opens the login screen when no
 * user id is set but still builds this screen underneath. assignViews reuses fragments found by
 * tag, shows the product fragment, and adds the tabs. The shop fragment is created only the first
 * time its tab is selected.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.CollectProductFragment;
import com.seltalio.dpt.ui.fragment.CollectRepairShopFragment;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

public class CollectActivity extends BaseActivity {
    FrameLayout flContent;
    TabLayout tabLayout;
    CollectProductFragment collectProductFragment;
    CollectRepairShopFragment collectRepairShopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarUtil.setTranslucentStatus(this, true);
        // The login activity is started on top; this activity is not finished, so it remains in
        // the back stack.
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivity(new Intent(CollectActivity.this, LoginActivity.class));
        }
        assignViews();

    }

    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的收藏-返回", true, getClass().getSimpleName());
        });
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        tabLayout = (TabLayout) findViewById(R.id.tl);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag reuses a fragment the FragmentManager restored after recreation
        // instead of adding a second copy.
        collectProductFragment = (CollectProductFragment) getSupportFragmentManager().findFragmentByTag("product");
        if (collectProductFragment == null) {
            collectProductFragment = new CollectProductFragment();
            transaction.add(R.id.fl_content, collectProductFragment, "product");
        }
        // The shop fragment is not created here; an existing one is only hidden so the product tab
        // starts visible.
        collectRepairShopFragment = (CollectRepairShopFragment) getSupportFragmentManager().findFragmentByTag("shop");
        if (collectRepairShopFragment != null) {
            transaction.hide(collectRepairShopFragment);
        }
        transaction.show(collectProductFragment);
        transaction.commit();
        // Tab positions match the checks in onTabSelected: 0 is products, 1 is shops.
        tabLayout.addTab(tabLayout.newTab().setText("商品收藏"));
        tabLayout.addTab(tabLayout.newTab().setText("门店收藏"));
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not reach it; the transaction above already shows the product fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (tabLayout.getSelectedTabPosition() == 0) {
                    transaction.hide(collectRepairShopFragment);
                    transaction.show(collectProductFragment);
                } else {
                    // the shop tab's fragment is created on first use
                    if (collectRepairShopFragment == null) {
                        collectRepairShopFragment = new CollectRepairShopFragment();
                        transaction.add(R.id.fl_content, collectRepairShopFragment, "shop");
                    }
                    transaction.hide(collectProductFragment);
                    transaction.show(collectRepairShopFragment);
                }
                // Each selection commits its own transaction, switching which of the two fragments
                // is visible.
                transaction.commit();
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
