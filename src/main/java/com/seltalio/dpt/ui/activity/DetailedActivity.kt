/*
 * Switches between two tabs, CashFragment and BtFragment, shown in fl_container. tv_btj selects
 * CashFragment and tv_txj selects BtFragment. The selected label gets blue text and the tiao
 * drawable below it, while the other gets gray text and no drawable.
 */
package com.seltalio.dpt.ui.activity

import android.graphics.Color
import android.os.Bundle

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.fragment.BtFragment
import com.seltalio.dpt.ui.fragment.CashFragment
import com.seltalio.dpt.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_detailed.*

import com.seltalio.dpt.utils.addFragment
import com.seltalio.dpt.utils.replaceFragment

class DetailedActivity : BaseActivity() {


    /**
     * Read lazily, only when there is no restored fragment to decide the tab.
     */
    private val typeExtra: String? by lazy { intent.getStringExtra("type") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed)
        StatusBarUtil.setTranslucentStatus(this, false)
        initView()


    }

    private fun initView() {


        rl_black.setOnClickListener {
            finish()
        }


        StatusBarUtil.setTranslucentStatus(this)

        val drawable1 = resources.getDrawable(R.mipmap.tiao)
        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // underline would have zero size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight())
        // On a fresh start, only "2" opens on CashFragment with tv_btj highlighted. Any other value,
        // or none, opens BtFragment with tv_txj highlighted. A restored fragment keeps its own tab.
        val current = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (if (current != null) current is CashFragment else typeExtra == "2") {
            // Adds a fragment only to an empty container, so a restored screen does not get a
            // second fragment stacked on top.
            if (current == null) addFragment(this,R.id.fl_container,CashFragment())
            tv_btj.setTextColor(Color.parseColor("#118EEA"))
            tv_txj.setTextColor(Color.parseColor("#454545"))
            tv_btj.setCompoundDrawables(null, null, null, drawable1)
            tv_txj.setCompoundDrawables(null, null, null, null)
        } else {
            if (current == null) addFragment(this,R.id.fl_container,BtFragment())
            tv_btj.setTextColor(Color.parseColor("#454545"))
            tv_txj.setTextColor(Color.parseColor("#118EEA"))
            tv_txj.setCompoundDrawables(null, null, null, drawable1)
            tv_btj.setCompoundDrawables(null, null, null, null)
        }

        // Each tap replaces the container with a new CashFragment, even when that tab is already
        // showing.
        tv_btj.setOnClickListener {

            // The same drawable1 instance serves both labels, so the other label is cleared
            // whenever one label gets it.
            tv_btj.setCompoundDrawables(null, null, null, drawable1)
            tv_txj.setCompoundDrawables(null, null, null, null)
            replaceFragment(this,R.id.fl_container,CashFragment())
            tv_btj.setTextColor(Color.parseColor("#118EEA"))
            tv_txj.setTextColor(Color.parseColor("#454545"))
        }
        tv_txj.setOnClickListener {
            tv_btj.setTextColor(Color.parseColor("#454545"))
            tv_txj.setTextColor(Color.parseColor("#118EEA"))
            tv_txj.setCompoundDrawables(null, null, null, drawable1)
            tv_btj.setCompoundDrawables(null, null, null, null)
            // Same as tv_btj, but for BtFragment; a new instance is created on every tap.
            replaceFragment(this,R.id.fl_container,BtFragment())
        }

    }

}
