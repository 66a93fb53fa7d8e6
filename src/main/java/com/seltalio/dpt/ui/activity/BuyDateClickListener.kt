/*
 * Lets the user pick the purchase date in ConInfoActivity. A click hides the keyboard and shows a
 * picker, and choosing a date fills tv_car_buy_date, records the time in the shared bean and marks
 * carBuyDate.
 */
package com.seltalio.dpt.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.seltalio.dpt.R
import com.seltalio.dpt.xiu.CarBean1

internal class BuyDateClickListener (val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.hideInput()
        // A picker is rebuilt per click. The chosen time is written to the form's shared bean when
        // selection happens.
        val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v -> //选中事件回调
            activity.findViewById<TextView>(R.id.tv_car_buy_date).text = activity.getTimes(date)
            activity.findViewById<TextView>(R.id.tv_car_buy_date).setTextColor(Color.parseColor("#222222"))
            // Milliseconds since the epoch, from Date.getTime.
            dataBean.buyTime = date.time
            activity.carBuyDate = true

            // The button colour depends only on carNum, not on which dates are set, so it stays
            // grey until a plate exists.
            if (activity.carNum) {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
            } else {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
            }

        }).build()
        // shiftY is applied to the built picker before show is called.
        activity.shiftY(pvTime)
        pvTime.show()
    }
}
