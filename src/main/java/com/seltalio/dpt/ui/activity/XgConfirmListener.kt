/*
 * Confirm button of a WeChat account dialog on CashActivity. The phone is kept in activity.phone
 * and checked together with the name the same way as in WxConfirmListener. On success the account
 * views are updated, the dialog closes, btn_bd is relabelled and the balance is requested again.
 * Unlike WxConfirmListener it posts nothing to saveTxInfo and starts no success message.
 */
package com.seltalio.dpt.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.ToastUtil

internal class XgConfirmListener(private val activity: CashActivity, val dialog: AlertDialog):
    View.OnClickListener {
    override fun onClick(v: View) {
        // activity.phone is written before the checks, so it holds the typed text even when a
        // check fails and the method returns early.
        activity.phone = dialog.findViewById<EditText>(R.id.et_phone)!!.text.toString()
        val name = dialog.findViewById<EditText>(R.id.et_name)!!.text.toString()
        // The !! holds because the line above has just set activity.phone from a non-null String.
        if (activity.phone!!.isNotEmpty() && name.isNotEmpty()) {
            if (!InputValidator.isChinaPhoneLegal(activity.phone)) {
                ToastUtil.showToast(activity, "手机号错误！")
                return
            }
            if (2 > name.length || 12 < name.length) {
                ToastUtil.showToast(activity, "输入姓名错误！")
                return
            }
            if (!InputValidator.isChineseStr(name)) {
                ToastUtil.showToast(activity, "请输入汉字！")
                return
            }
            activity.findViewById<TextView>(R.id.tv_phone).text = "微信账号：${activity.phone}"
            // The name is shown as entered, e.g. "张三" stays "张三".
            activity.findViewById<TextView>(R.id.tv_wx).text = name
            dialog.dismiss()
            activity.findViewById<Button>(R.id.btn_bd).text="修改"
            // Only getBalance is requested here, with the session uid as its one argument.
            NetWorker.getInstance(activity).setDialog(LoadingDialog(activity, "正在加载")).newGet2(activity.mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance",
                arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+activity.toString()
            )
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogXgCloseListener(this))
            // the success dialog is built here but never shown
            val builder = AlertDialog.Builder(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dia_cg, null, false)
            builder.setView(dialogView).create()

            } else
            ToastUtil.showToast(activity, "手机号或姓名不能为空！")
    }
}
