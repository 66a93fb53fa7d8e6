/*
 * Shows the activity_appoin screen (marked as the booking page) with a translucent status bar.
 * Tapping the rl_tit header finishes the activity, and tapping tv_btn starts SuccessActivity
 * through Anko's startActivity.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil
import org.jetbrains.anko.startActivity

class AppoinActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appoin)  //预约页面
        StatusBarUtil.setTranslucentStatus(this, true)



        findViewById<RelativeLayout>(R.id.rl_tit).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            startActivity<SuccessActivity>()
        }
    }
}
