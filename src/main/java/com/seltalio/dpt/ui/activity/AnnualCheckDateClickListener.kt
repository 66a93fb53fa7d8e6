/*
 * Handles taps on the annual-check date field of ConInfoActivity. It hides the keyboard and opens
 * a date picker. On selection it shows the formatted date, stores its time in the shared car bean,
 * sets the activity's carAsDueDate flag and recolours the submit button.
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

internal class AnnualCheckDateClickListener(val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.hideInput()
        // The callback writes into dataBean at selection time; it is the form's one shared bean.
        val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v -> //选中事件回调

            activity.findViewById<TextView>(R.id.tv_car_year_check_date).text = activity.getTimes(date)
            activity.findViewById<TextView>(R.id.tv_car_year_check_date).setTextColor(Color.parseColor("#222222"))
            // Stored as epoch milliseconds from java.util.Date.getTime.
            dataBean.asDueTime = date.time
            activity.carAsDueDate = true

            // The button turns blue only when a plate has been entered, so picking a date alone
            // leaves it grey.
            if (activity.carNum) {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
            } else {
                activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
            }

        })
            .build()
        activity.shiftY(pvTime)
        pvTime.show()
    }
}
