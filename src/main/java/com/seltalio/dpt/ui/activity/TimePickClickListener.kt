/*
 * Opens a time picker on click: hides input, builds the picker with a PvTimeSelectListener that
 * holds this listener, passes it to shiftY, then shows it.
 */
package com.seltalio.dpt.ui.activity

import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import kotlin.jvm.internal.Ref

class TimePickClickListener(val activity: ConInfoActivity, val dataBean: Ref.ObjectRef<*>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideInput()
        //时间选择器
        val pvTime =
            TimePickerBuilder(activity, PvTimeSelectListener(this))
                .build()
        activity.shiftY(pvTime)
        pvTime.show()
    }
}
