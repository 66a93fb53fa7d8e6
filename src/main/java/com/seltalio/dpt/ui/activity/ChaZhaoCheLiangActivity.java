/*
 * Hosts ChaZhaoCheLiangFragment in a single container. It passes along the caller's "bundle" extra
 * with "isActivity" set to true, in the same way as the category screen.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.ChaZhaoCheLiangFragment;
import com.seltalio.dpt.utils.StatusBarUtil;

public class ChaZhaoCheLiangActivity extends BaseActivity {
    private ChaZhaoCheLiangFragment mChaZhaoCheLiangFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_statusview);
        StatusBarUtil.setTranslucentStatus(this, true);
        // 用于操作碎片
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The field starts null on every new instance, so each onCreate creates a new fragment.
        if (mChaZhaoCheLiangFragment == null)
            mChaZhaoCheLiangFragment = new ChaZhaoCheLiangFragment();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        if (null==bundle){
            bundle=new Bundle();
        }
        // When the caller sent no bundle, an empty one is created, so this flag is always present
        // in the fragment's arguments.
        bundle.putBoolean("isActivity",true);
        mChaZhaoCheLiangFragment.setArguments(bundle);
        // Replaces any fragment already in the container and registers this one under the
        // "tab_faxians" tag.
        transaction.replace(R.id.fragment, mChaZhaoCheLiangFragment, "tab_faxians");
        transaction.commit();

    }


}
