package com.seltalio.dpt.ui.activity

import android.text.method.ReplacementTransformationMethod

/**
 * Shows the VIN field in capitals. The text itself keeps what was typed; submit upper-cases it.
 */
internal class VinTransformation : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray {
        return "abcdefghijklmnopqrstuvwxyz".toCharArray()
    }

    override fun getReplacement(): CharArray {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
    }
}
