/*
 * Collects the licence plate for ConInfoActivity through a full-screen popup holding a
 * LicensePlateView. A click dims the activity and stops the plate field from reopening the popup,
 * and the dismiss listener undoes both whether the popup closes by cancel or by a successful
 * submit. Submit accepts 7 or 8 characters, writing them to tv_car_num and the shared bean's
 * chePai and setting carNum, which the date listeners also read to colour the submit button.
 */
package com.seltalio.dpt.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltalio.dpt.R
import com.seltalio.dpt.ui.view.FixedPopupWindow
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.Utils
import com.seltalio.dpt.xiu.CarBean1
import com.pxy.LicensePlateView

internal class PlateNumberClickListener(val activity: ConInfoActivity, val dataBean: CarBean1.DataBean) : View.OnClickListener{
    override fun onClick(p0: View?) {
        // Kept unclickable while the popup is open so a second tap cannot stack another popup, and
        // restored in the dismiss listener.
        activity.findViewById<TextView>(R.id.tv_car_num).isClickable = false
        val popupView = LayoutInflater.from(activity).inflate(R.layout.pop_car_num, null)
        val window = FixedPopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Outside touches do not close it, so only cancel or a valid submit dismisses it.
        window.setOutsideTouchable(false)
        window.isFocusable = false
        //设置Activity背景变暗
        Utils.backgroundAlpha(0.5f, activity)
        //popupwindow消失的时候事件
        window.setOnDismissListener {
            Utils.backgroundAlpha(1.0f, activity)
            activity.findViewById<TextView>(R.id.tv_car_num).isClickable = true
        }
        window.animationStyle = R.style.AnimBottom1
        popupView.findViewById<LicensePlateView>(R.id.activity_lpv).setKeyboardContainerLayout(popupView.findViewById<RelativeLayout>(R.id.ll_root))
        popupView.findViewById<LicensePlateView>(R.id.activity_lpv).setInputListener(object : LicensePlateView.InputListener {
            // Both callbacks are empty, and the text is read from editContent only when submit is
            // tapped.
            override fun inputComplete(v: String) {}
            override fun deleteContent() {}
        })
        popupView.findViewById<LicensePlateView>(R.id.activity_lpv).showLastView()
        popupView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if (window != null && window.isShowing) {
                window.dismiss()
            }
        }
        popupView.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (window != null && window.isShowing) {
                // Length must be 7 to 8: a 6-character entry fails, shows the error toast and
                // leaves the popup open, while 7 or 8 characters pass.
                if (popupView.findViewById<LicensePlateView>(R.id.activity_lpv).editContent != null && popupView.findViewById<LicensePlateView>(R.id.activity_lpv).editContent.length >= 7 && popupView.findViewById<LicensePlateView>(R.id.activity_lpv).editContent.length <= 8) {
                    activity.findViewById<TextView>(R.id.tv_car_num).text = popupView.findViewById<LicensePlateView>(R.id.activity_lpv).editContent
                    activity.findViewById<TextView>(R.id.tv_car_num).setTextColor(Color.parseColor("#222222"))
                    activity.carNum = true
                    dataBean.chePai = (popupView.findViewById<LicensePlateView>(R.id.activity_lpv).editContent)

                    // carNum was set just above, so this always takes the blue branch.
                    if (activity.carNum) {
                        activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_blue_circle)
                    } else {
                        activity.findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_btn_my_car_save_gray_circle)
                    }

                    window.dismiss()
                } else {
                    ToastUtil.showToast(activity,"车牌格式有误")
                }
            }
        }
        // Shown full size and centred on rl_root, and the popup takes no focus.
        window.showAtLocation(
            activity.findViewById<RelativeLayout>(R.id.rl_root),
            Gravity.CENTER, 0, 0
        )
    }

}
