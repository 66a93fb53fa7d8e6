/*
 * Confirm button of the dialog in which a WeChat account is entered on CashActivity. It checks the
 * phone and name with InputValidator, writes them into the activity's account and name views, asks
 * for the balance, posts the account to saveTxInfo and dismisses the dialog. It then starts
 * ShowDialogConfirmTask on a new thread, whose message 9999 makes CashHandler show the success
 * dialog on the main thread.
 */
package com.seltalio.dpt.ui.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.ToastUtil

import org.json.JSONObject

/**
 * activity is public so that ShowDialogConfirmTask can reach its handler.
 */
internal class WxConfirmListener(val activity: CashActivity, private val dialog: AlertDialog):
    View.OnClickListener {
    override fun onClick(v: View) {
        val phone = dialog.findViewById<EditText>(R.id.et_phone)!!.text.toString()
        val name = dialog.findViewById<EditText>(R.id.et_name)!!.text.toString()
        // An empty phone or name skips every check and only shows the toast in the else branch.
        if (phone.isNotEmpty() && name.isNotEmpty()) {
            if (!InputValidator.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast(activity, "手机号错误！")
                return
            }
            // The length is counted in chars, so a one-character name fails here, and 2 to 12
            // Chinese characters pass on to the next check.
            if (2 > name.length || 12 < name.length) {
                ToastUtil.showToast(activity, "输入姓名错误！")
                return
            }
            if (!InputValidator.isChineseStr(name)) {
                ToastUtil.showToast(activity, "请输入汉字！")
                return
            }
            activity.findViewById<TextView>(R.id.tv_phone).text = "微信账号：$phone"
                val jsonObject1 = JSONObject()
                jsonObject1.put("userId", SESSION.getInstance().uid)
                jsonObject1.put("wechat", phone.trim())
                jsonObject1.put("wechatName", name.trim())
                Logger.e("jsonObject", jsonObject1.toString())
                activity.findViewById<TextView>(R.id.tv_wx).text = "$name"
                NetWorker.getInstance(activity).setDialog(LoadingDialog(activity, "正在加载")).newGet2(activity.mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance", arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+activity.toString())
                val api = NetWorker.getInstance(activity)
                api.doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo",jsonObject1.toString(),null,"https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+activity.toString())
            dialog.dismiss()
            activity.findViewById<Button>(R.id.btn_bd).text="修改"
            // The success message is posted right after the requests are made, not from a network
            // reply, so the dialog appears whatever saveTxInfo answers.
            Thread(ShowDialogConfirmTask(this)).start()
        } else
            ToastUtil.showToast(activity, "手机号或姓名不能为空！")
    }

}
