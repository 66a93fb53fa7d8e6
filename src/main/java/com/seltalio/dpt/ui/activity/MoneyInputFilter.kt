package com.seltalio.dpt.ui.activity

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an amount field to digits with at most one point and at most decimalLength digits after
 * it. An edit whose result breaks that is dropped; deletions always pass.
 */
internal class MoneyInputFilter : InputFilter {
    private var decimalLength = 2

    fun setDecimalLength(length: Int) {
        decimalLength = length
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (start == end) return null
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val pattern = if (decimalLength > 0) "\\d+(\\.\\d{0,$decimalLength})?" else "\\d+"
        return if (result.matches(Regex(pattern))) null else ""
    }
}
