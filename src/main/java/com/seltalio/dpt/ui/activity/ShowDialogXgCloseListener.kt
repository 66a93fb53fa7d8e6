/*
 * Click handler that dismisses whatever dialog the given XgConfirmListener holds at click time.
 */
package com.seltalio.dpt.ui.activity

import android.view.View

internal class ShowDialogXgCloseListener(private val outer: XgConfirmListener): View.OnClickListener {
    override fun onClick(v: View?) {
        outer.dialog.dismiss()
    }
}
