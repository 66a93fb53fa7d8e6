/*
 * Hosts ShoppingCartFragment in the activity's fragment container under the tag "tab_shops",
 * passing it the intent's "bundle" extra with an added isActivity flag set to true.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.ShoppingCartFragment;
import com.seltalio.dpt.utils.StatusBarUtil;

public class ShoppingCartActivity extends BaseActivity {
    private Fragment shoppingCartFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_statusview);
        StatusBarUtil.setTranslucentStatus(this, true);
        // After recreation the fragment manager restores the fragment under this tag, so returning
        // here avoids adding a second copy.
        shoppingCartFragment = getSupportFragmentManager().findFragmentByTag("tab_shops");
        if(shoppingCartFragment != null){
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(shoppingCartFragment == null){
            shoppingCartFragment = new ShoppingCartFragment();
        }

        // A missing "bundle" extra is replaced with an empty Bundle so the isActivity flag can
        // always be set.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle ==null){
            bundle = new Bundle();
        }
        bundle.putBoolean("isActivity",true);
        shoppingCartFragment.setArguments(bundle);

        transaction.add(R.id.fragment, shoppingCartFragment, "tab_shops");
        transaction.show(shoppingCartFragment);
        transaction.commit();
    }

}
