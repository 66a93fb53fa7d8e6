package com.seltalio.dpt.ui.activity

/**
 * Input checks shared by the sign-in, register and cash-out screens.
 */
internal object InputValidator {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19. Null fails.
     */
    fun isChinaPhoneLegal(str: String?): Boolean {
        return str != null && str.matches(Regex("1[3-9]\\d{9}"))
    }

    /**
     * Only Chinese characters, at least one.
     */
    fun isChineseStr(str: String): Boolean {
        return str.matches(Regex("[\\u4e00-\\u9fa5]+"))
    }

    /**
     * A password of 8 to 16 letters and digits that holds both.
     */
    fun isContainAll(str: String): Boolean {
        return str.matches(Regex("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}"))
    }
}
