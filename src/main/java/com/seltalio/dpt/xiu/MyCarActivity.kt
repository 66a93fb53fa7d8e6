/*
 * Opens a screen that only sets the activity_my_car layout on top of the inherited BaseActivity
 * setup.
 */
package com.seltalio.dpt.xiu

import android.os.Bundle

import com.seltalio.dpt.R
import com.seltalio.dpt.ui.base.BaseActivity

class MyCarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_car)

    }
}
