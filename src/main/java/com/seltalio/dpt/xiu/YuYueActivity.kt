/*
 * Shows a vertical list backed by CarRepairAdapter in the activity_car_details layout. The title
 * bar closes the screen, and the yuyue view opens AppoinActivity.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_car_details.*

import org.jetbrains.anko.startActivity

class YuYueActivity : BaseActivity() {
    private var carRepairAdapter: CarRepairAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)
        StatusBarUtil.setTranslucentStatus(this, true)
        rl_tit.setOnClickListener { finish() }
        recycler.layoutManager=LinearLayoutManager(this)
        carRepairAdapter = CarRepairAdapter()
        recycler.adapter = carRepairAdapter
        // Anko's startActivity opens AppoinActivity without passing any extras.
        yuyue.setOnClickListener {
            startActivity<AppoinActivity>()
        }

    }
}
