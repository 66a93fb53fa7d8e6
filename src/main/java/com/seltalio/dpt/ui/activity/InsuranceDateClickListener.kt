/*
 * Opens a date picker for the insurance due date when its field in ConInfoActivity is clicked. A
 * selection writes the text into tv_car_insurance_date, stores the time in the bean's
 * insuranceDueTime and sets carInsuranceDate.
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

internal class InsuranceDateClickListener(val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
     override fun onClick(p0: View?) {
         activity.hideInput()
         // A new picker is built on each click. The time goes into the form's shared dataBean when a
         // date is picked.
         val pvTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v -> //选中事件回调
             activity.findViewById<TextView>(R.id.tv_car_insurance_date).text = activity.getTimes(date)
             // The dark #222222 colour marks the field as filled.
             activity.findViewById<TextView>(R.id.tv_car_insurance_date).setTextColor(Color.parseColor("#222222"))
             // Epoch milliseconds, and a later pick overwrites the earlier one.
             dataBean.insuranceDueTime = date.time
             activity.carInsuranceDate = true

             // Only carNum decides the colour: blue once a valid plate was submitted, grey
             // otherwise.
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
