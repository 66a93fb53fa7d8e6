package com.seltalio.dpt.utils;

import java.util.regex.Pattern;

/**
 * Tells Chinese text from pinyin initials in search input.
 */
public class CharUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");
    private static final Pattern LETTERS = Pattern.compile("[a-zA-Z]+");

    /**
     * True when the text is non-empty and made of Chinese characters only.
     */
    public static boolean isChineseByREG(String str) {
        return str != null && CHINESE.matcher(str.trim()).matches();
    }

    /**
     * True when the text is non-empty and made of Latin letters only.
     */
    public static boolean isLetter(String str) {
        return str != null && LETTERS.matcher(str.trim()).matches();
    }
}
