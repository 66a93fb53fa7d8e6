/*
 * Shows three tabbed pages in a NoScorlViewPager, all built from RecommendFragment, and closes
 * when the header row is tapped. Selecting a tab sets the pager's current page, but nothing here
 * moves the tabs when the pager's page changes.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout

class CarRepairOrderActivity : BaseActivity() {
    private lateinit var viewPager: NoScorlViewPager
    private val mTitles =
        arrayOf("人工推荐", "门店预约", "SOS救援")
    private val mFragments = ArrayList<Fragment>()

    private lateinit var commonTabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_repair_order)
        StatusBarUtil.setTranslucentStatus(this, true)
        viewPager = findViewById<NoScorlViewPager>(R.id.view_pager)
        commonTabLayout = findViewById(R.id.commonTabLayout)
        findViewById<RelativeLayout>(R.id.rl_tit).setOnClickListener {
            finish()
        }

        mFragments.add(RecommendFragment())
        mFragments.add(RecommendFragment())
        mFragments.add(RecommendFragment())
        viewPager.setAdapter(MyPagerAdapter(supportFragmentManager, mTitles, mFragments))
        // With three pages and a limit of three, every fragment stays attached while switching
        // tabs.
        viewPager.offscreenPageLimit = mFragments.size
        commonTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }


            // The tab position is used directly as the page index, so tab order must match
            // mFragments order; tab 2 shows the third fragment.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }
        })

    }
}
