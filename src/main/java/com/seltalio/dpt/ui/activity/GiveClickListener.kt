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
import com.seltalio.dpt.utils.ToastUtil

import org.json.JSONObject

/**
 * Withdraw button. The amount from et_inp is shown with the selected account in the dia_tx
 * dialog; its confirm button posts the withdrawal to submitTx, whose reply CashActivity handles.
 * txType uses the codes of the withdrawal records: 1 Alipay, 2 WeChat.
 */
internal class GiveClickListener(private val activity: CashActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val money = activity.findViewById<EditText>(R.id.et_inp).text.toString().trim()
        val amount = money.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) {
            ToastUtil.showToast(activity, "请输入提现金额")
            return
        }
        val dialog = AlertDialog.Builder(activity).setView(LayoutInflater.from(activity).inflate(R.layout.dia_tx, null, false)).create()
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_mone)!!.text = "¥$money"
        // payModel true means WeChat is selected, false Alipay. The account line is the one the
        // screen shows for that channel.
        if (activity.payModel) {
            dialog.findViewById<TextView>(R.id.tv_zh)!!.text = "微信"
            dialog.findViewById<TextView>(R.id.tv_num)!!.text = activity.findViewById<TextView>(R.id.tv_phone).text
        } else {
            dialog.findViewById<TextView>(R.id.tv_zh)!!.text = "支付宝"
            dialog.findViewById<TextView>(R.id.tv_num)!!.text = activity.findViewById<TextView>(R.id.tv_phone1).text
        }
        dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogDismissListener(dialog))
        dialog.findViewById<Button>(R.id.btn_qd)!!.setOnClickListener {
            dialog.dismiss()
            val jsonObject = JSONObject()
            jsonObject.put("userId", SESSION.getInstance().uid)
            jsonObject.put("money", amount)
            jsonObject.put("txType", if (activity.payModel) 2 else 1)
            NetWorker.getInstance(activity).doPost2("https://api.cashout.example/pdd/rp/sxOrderBt/submitTx", jsonObject.toString(), null, "https://api.cashout.example/pdd/rp/sxOrderBt/submitTx" + activity.toString())
        }
    }
}
