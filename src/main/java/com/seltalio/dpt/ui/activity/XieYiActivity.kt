/*
 * Shows a titled text screen: the XIEYI intent extra supplies the title and also picks which of
 * two content views is visible, and tapping rl_fin closes the screen.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil

class XieYiActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xie_yi)
        StatusBarUtil.setTranslucentStatus(this, true)
        val rlFin = this.findViewById<View>(R.id.rl_fin) as RelativeLayout
        rlFin.setOnClickListener { finish() }
        val xiey = intent.getStringExtra("XIEYI")

        val tv_name = this.findViewById<View>(R.id.tv_title) as TextView
        tv_name.setText(xiey)

        // Only an exact match with this literal shows the xieyi TextView and hides ll_xieyi; any
        // other title, including a missing extra, does the reverse.
        if(xiey=="用户协议"){
            val xieyi = this.findViewById<View>(R.id.xieyi) as TextView
            xieyi.setVisibility(View.VISIBLE)
            val ll_xieyi = this.findViewById<View>(R.id.ll_xieyi) as LinearLayout
            ll_xieyi.setVisibility(View.GONE)
        }else{
            val ll_xieyi = this.findViewById<View>(R.id.ll_xieyi) as LinearLayout
            ll_xieyi.setVisibility(View.VISIBLE)
            val xieyi = this.findViewById<View>(R.id.xieyi) as TextView
            xieyi.setVisibility(View.GONE)
        }

    }
}
