/*
 * Click handler that dismisses whatever dialog the given ZfbXgConfirmListener holds at click time.
 */
package com.seltalio.dpt.ui.activity

import android.view.View

internal class ShowDialogXgPayCloseListener(private val outer: ZfbXgConfirmListener): View.OnClickListener {
    override fun onClick(v: View?) {
        outer.dialog.dismiss()
    }
}
