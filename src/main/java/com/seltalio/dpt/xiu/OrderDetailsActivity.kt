/*
 * Displays a static order-details layout with a translucent status bar; tapping the rl_tit title
 * bar closes the screen. It loads no data and reads no extras.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.widget.RelativeLayout
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil

class OrderDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        StatusBarUtil.setTranslucentStatus(this, true)
        findViewById<RelativeLayout>(R.id.rl_tit).setOnClickListener {
            finish()
        }
    }
}
