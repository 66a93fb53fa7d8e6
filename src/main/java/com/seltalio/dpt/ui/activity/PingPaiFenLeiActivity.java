/*
 * Hosts PingPaiFenLeiFragment full-screen, passing it the caller's bundle extra with an added
 * isActivity flag set to true.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.fragment.PingPaiFenLeiFragment;
import com.seltalio.dpt.utils.StatusBarUtil;

public class PingPaiFenLeiActivity extends BaseActivity {
    private PingPaiFenLeiFragment shoppingCartFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_statusview);
        StatusBarUtil.setTranslucentStatus(this, true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (shoppingCartFragment == null) {
            shoppingCartFragment = new PingPaiFenLeiFragment();
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Callers may omit the bundle extra; a fresh bundle still carries the isActivity flag.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isActivity", true);
        shoppingCartFragment.setArguments(bundle);
        // Replacing rather than adding leaves one fragment in the container, under the tag
        // tab_pingpaifaxians.
        transaction.replace(R.id.fragment, shoppingCartFragment, "tab_pingpaifaxians");
        transaction.commit();
    }
}
