/*
 * Click listener whose only action is to dismiss the dialog it was built with.
 */
package com.seltalio.dpt.ui.activity

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class ZfbXgCloseListener(private val dialog: AlertDialog) :View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
