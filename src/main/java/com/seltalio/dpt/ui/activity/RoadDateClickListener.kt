/*
 * Handles the road date field of ConInfoActivity. After hiding the keyboard it shows a date
 * picker, and a selection fills tv_car_drive_date, stores the time in roadTime and sets
 * carRoadDate.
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

internal class RoadDateClickListener(val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.hideInput()
        // Each click builds its own picker. The form's shared dataBean gets the time on
        // selection.
        val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v -> //选中事件回调
            activity.findViewById<TextView>(R.id.tv_car_drive_date).text = activity.getTimes(date)
            activity.findViewById<TextView>(R.id.tv_car_drive_date).setTextColor(Color.parseColor("#222222"))
            // Milliseconds from Date.getTime, and each new pick overwrites it.
            dataBean.roadTime = date.time
            activity.carRoadDate = true

            // The button's colour follows carNum only, so it goes blue here only if a plate was
            // accepted earlier.
            if (activity.carNum) {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
            } else {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
            }

        }).build()
        // shiftY is called on the picker before it is shown.
        activity.shiftY(pvTime)
        pvTime.show()
    }
}
