package com.seltalio.dpt.ui.activity

import android.os.Message

/**
 * Runs on a worker thread after the WeChat account was saved from the dialog: posts message 9999
 * to the activity's CashHandler, which shows the success dialog on the main thread.
 */
internal class ShowDialogConfirmTask(private val outer: WxConfirmListener) : Runnable {
    override fun run() {
        val message = Message()
        message.what = 9999
        outer.activity.handler.sendMessage(message)
    }
}
