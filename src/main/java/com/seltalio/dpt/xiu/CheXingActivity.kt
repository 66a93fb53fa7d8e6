/*
 * Shows a screen whose back row finishes the activity and whose che entry opens ConInfoActivity.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.activity.ConInfoActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil

import org.jetbrains.anko.startActivity

class CheXingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_che_xing)
        StatusBarUtil.setTranslucentStatus(this, true)
        findViewById<RelativeLayout>(R.id.rl_tit).setOnClickListener { finish() }
        // Anko's startActivity launches ConInfoActivity with no extras, and this screen stays on
        // the back stack.
        findViewById<LinearLayout>(R.id.che).setOnClickListener {
            startActivity<ConInfoActivity>()
        }
    }
}
