/*
 * Drives the maintenance due-date field of ConInfoActivity. It hides the keyboard and shows a date
 * picker, and on selection it fills tv_car_maintain_date, saves the time to maintainDueTime and
 * sets carMaintainDate.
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

internal class MaintainDateClickListener(val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
     override fun onClick(p0: View?) {
         activity.hideInput()
         // A fresh picker is built on every click. The date is written into the form's shared
         // dataBean inside the callback.
         val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v -> //选中事件回调
             activity.findViewById<TextView>(R.id.tv_car_maintain_date).text = activity.getTimes(date)
             activity.findViewById<TextView>(R.id.tv_car_maintain_date).setTextColor(Color.parseColor("#222222"))
             // Date.getTime value in milliseconds, and picking again replaces it.
             dataBean.maintainDueTime = date.time
             // This flag is set but not read here, and carNum alone drives the button below.
             activity.carMaintainDate = true

             // Example: with a plate already entered the button goes blue, but without one it
             // stays grey even after every date is picked.
             if (activity.carNum) {
                 activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
             } else {
                 activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
             }

         }).build()
         activity.shiftY(pvTime)
         pvTime.show()
    }
}
