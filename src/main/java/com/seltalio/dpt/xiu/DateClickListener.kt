/*
 * Opens a date picker on each tap; its TimeSelectListener callback writes the chosen date back
 * into EtMyCarActivity's et_road field.
 */
package com.seltalio.dpt.xiu

import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

internal class DateClickListener(val activity: EtMyCarActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        var pvTime: TimePickerView? = TimePickerBuilder(activity, TimeSelectListener(this)).build()
        pvTime?.show()
    }

}
