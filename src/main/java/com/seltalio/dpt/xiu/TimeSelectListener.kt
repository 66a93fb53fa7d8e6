/*
 * Takes the date chosen in the picker opened by DateClickListener and writes it into et_road,
 * formatted by the activity's getTimes.
 */
package com.seltalio.dpt.xiu

import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Date

import kotlinx.android.synthetic.main.activity_et_my_car.*

internal class TimeSelectListener(val clickListener: DateClickListener) :OnTimeSelectListener{
    override fun onTimeSelect(date: Date?, v: View?) {
        clickListener.activity.et_road.setText(clickListener.activity.getTimes(date!!))
    }
}
