package com.seltalio.dpt.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import com.seltalio.dpt.R

/**
 * Main-thread handler of CashActivity. Message 9999 is posted from a worker thread once an account
 * has been saved; it shows the dia_cg success dialog, which its button and close area dismiss.
 */
internal class CashHandler(private val activity: CashActivity) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            9999 -> {
                val dialog = AlertDialog.Builder(activity).setView(LayoutInflater.from(activity).inflate(R.layout.dia_cg, null, false)).create()
                dialog.show()
                dialog.findViewById<Button>(R.id.btn_xg1)!!.setOnClickListener(ShowDialogDismissListener(dialog))
                dialog.findViewById<RelativeLayout>(R.id.rl_close)!!.setOnClickListener(ShowDialogDismissListener(dialog))
            }
        }
    }
}
