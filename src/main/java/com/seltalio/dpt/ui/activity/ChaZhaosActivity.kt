/*
 * Hosts ChaZhaoCheLiangFragment1 in R.id.fragment and hands it the launcher's "bundle" extra as
 * its arguments, with "isActivity" set to true.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.ActivityManager
import com.seltalio.dpt.utils.StatusBarUtil

class ChaZhaosActivity : BaseActivity() {

    private var mChaZhaoCheLiangFragment: ChaZhaoCheLiangFragment1? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment1)

        StatusBarUtil.setTranslucentStatus(this, true)

        ActivityManager.carActivityList.add(this)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The field is null on every fresh onCreate, so a new fragment is created each time.
        if (mChaZhaoCheLiangFragment == null) {
            mChaZhaoCheLiangFragment = ChaZhaoCheLiangFragment1()
        }
        var bundle = intent.getBundleExtra("bundle")
        // Without a "bundle" extra an empty Bundle is used, so "isActivity" is always present in
        // the arguments.
        if (bundle == null) bundle = Bundle()
        bundle.putBoolean("isActivity",true)
        mChaZhaoCheLiangFragment!!.arguments = bundle

        transaction.replace(R.id.fragment, mChaZhaoCheLiangFragment!!, "tab_faxians")
        transaction.commit()
    }
}
