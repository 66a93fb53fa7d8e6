/*
 * Hosts CategoryFragment in a single container. It forwards the caller's "bundle" extra as the
 * fragment's arguments, after adding "isActivity" set to true.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.CategoryFragment;
import com.seltalio.dpt.utils.StatusBarUtil;

public class CategoryActivity extends BaseActivity {
    private CategoryFragment shoppingCartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_statusview);
        StatusBarUtil.setTranslucentStatus(this, true);
        // 用于操作碎片
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On a fresh activity instance this field is always null here, so each onCreate builds a
        // new fragment.
        if (shoppingCartFragment == null) {
            shoppingCartFragment = new CategoryFragment();
        }
        Bundle bundle=getIntent().getBundleExtra("bundle");
        if (null==bundle){
            bundle=new Bundle();
        }
        // A missing extra is replaced by an empty Bundle, so the fragment always receives
        // arguments carrying this flag.
        bundle.putBoolean("isActivity",true);
        shoppingCartFragment.setArguments(bundle);
        // replace swaps out whatever fragment the container already holds, and the new one is
        // registered under the "Category" tag.
        transaction.replace(R.id.fragment, shoppingCartFragment, "Category");
        transaction.commit();
    }

}
