package com.seltalio.dpt.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.seltalio.dpt.R
import com.seltalio.dpt.xiu.CarBean1

import java.util.Date

/**
 * Picker callback of TimePickClickListener: writes the picked day into the buy-date field and, as
 * epoch milliseconds, into the bean that the click listener holds.
 */
internal class PvTimeSelectListener(private val outer: TimePickClickListener) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        outer.activity.findViewById<TextView>(R.id.tv_car_buy_date).text = outer.activity.getTimes(date)
        outer.activity.findViewById<TextView>(R.id.tv_car_buy_date).setTextColor(Color.parseColor("#222222"))
        (outer.dataBean.element as CarBean1.DataBean).buyTime = date.time
        outer.activity.carBuyDate = true
    }
}
