/*
 * Confirm button of the Alipay account dialog on CashActivity. It checks the account only by
 * length and the name with InputValidator, then writes both into the Alipay views, dismisses the
 * dialog and relabels btn_bd1. It then requests the balance and posts the account, the name and
 * type 4 to saveTxInfo. It shows no success message of its own.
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
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.ToastUtil

import org.json.JSONObject

internal class ZfbXgConfirmListener(private val activity: CashActivity, val dialog: AlertDialog):
    View.OnClickListener {
    override fun onClick(v: View) {
        // The value named phone holds the Alipay account, which may be any text, not only a phone
        // number.
        val phone = dialog.findViewById<EditText>(R.id.et_phone)!!.text.toString()
        val name = dialog.findViewById<EditText>(R.id.et_name)!!.text.toString()
        if (phone.isNotEmpty() && name.isNotEmpty()) {
            // Any text of 3 to 51 characters once trimmed, as it is sent, passes; there is no
            // format check, unlike the phone check in the WeChat flows.
            if (phone.trim().length !in 3..51) {
                ToastUtil.showToast(activity, "支付宝账号错误！")
                return
            }
            // The name is checked untrimmed, and the Chinese-only check below rejects any spaces,
            // so trimming it for the request never changes it.
            if (2 > name.length || 12 < name.length) {
                ToastUtil.showToast(activity, "输入姓名错误！")
                return
            }
            if (!InputValidator.isChineseStr(name)) {
                ToastUtil.showToast(activity, "请输入汉字！")
                return
            }

            activity.findViewById<TextView>(R.id.tv_phone1).text = "支付宝账号：$phone"
            activity.findViewById<TextView>(R.id.tv_zfb).text = name
            dialog.dismiss()
            activity.findViewById<Button>(R.id.btn_bd1).text = "修改"

            val jsonObject2 = JSONObject()
            jsonObject2.put("userId", SESSION.getInstance().uid)
            jsonObject2.put("zfb", phone.trim())
            jsonObject2.put("zfbName", name.trim())
            // type 4 goes only with the Alipay fields; the WeChat save in WxConfirmListener sends
            // no type.
            jsonObject2.put("type", 4)

            Logger.e("jsonObject", jsonObject2.toString())
            activity.findViewById<TextView>(R.id.tv_zfb).text = name
            activity.findViewById<TextView>(R.id.tv_zfbname).text = name
            val body=jsonObject2.toString()
            // The balance request goes out before saveTxInfo, and both carry the session uid.
            NetWorker.getInstance(activity).setDialog(LoadingDialog(activity, "正在加载")).newGet2(
                activity.mOkHttpClient, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance",
                arrayOf(SESSION.getInstance().uid), null, "https://api.cashout.example/pdd/rp/sxOrderBt/getBalance"+activity.toString())
            val api = NetWorker.getInstance(activity)

            api.doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo",body,null,"https://api.cashout.example/pdd/rp/sxOrderBt/saveTxInfo"+activity.toString())
            dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogXgPayCloseListener(this))
            // the success dialog is built here but never shown
            val builder = AlertDialog.Builder(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dia_cg, null, false)
            builder.setView(dialogView).create()

        } else
            ToastUtil.showToast(activity, "支付宝账号或姓名不能为空！")
    }
}
