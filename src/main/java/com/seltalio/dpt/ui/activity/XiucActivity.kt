/*
 * Shows a static screen whose tv_add_car button opens ChaZhaosActivity through Anko's internal
 * starter, with an empty array so no extras are attached.
 */
package com.seltalio.dpt.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil
import org.jetbrains.anko.internals.AnkoInternals

class XiucActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xiuc)
        StatusBarUtil.setTranslucentStatus(this, true)
        findViewById<TextView>(R.id.tv_add_car).setOnClickListener {
            AnkoInternals.internalStartActivity(this, ChaZhaosActivity::class.java, emptyArray())
        }

    }
}
