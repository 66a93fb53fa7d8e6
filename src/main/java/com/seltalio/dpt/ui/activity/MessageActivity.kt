/*
 * Shows the activity_message layout under a translucent status bar, and tapping rl_black closes
 * it; it makes no requests and holds no state.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        rl_black.setOnClickListener {
            finish()
        }
        StatusBarUtil.setTranslucentStatus(this,true)
    }
}
