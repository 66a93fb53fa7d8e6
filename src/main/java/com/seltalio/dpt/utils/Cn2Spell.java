package com.seltalio.dpt.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese characters to pinyin, e.g. "上海" gives "ShangHai" and head chars "SH"; other
 * characters are kept as they are. The conversion uses the platform's ICU transliterator (API
 * 29 and later); on older systems the text is returned unchanged.
 */
public class Cn2Spell {

    private static Transliterator sTransliterator;

    /**
     * The pinyin syllable of each character, without tones, with its first letter in upper case.
     */
    public static String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            String spell = spell(chinese.charAt(i));
            if (spell.length() > 0 && isHan(chinese.charAt(i))) {
                sb.append(Character.toUpperCase(spell.charAt(0))).append(spell.substring(1));
            } else {
                sb.append(spell);
            }
        }
        return sb.toString();
    }

    /**
     * The first letter of each character's pinyin in upper case; other characters unchanged.
     */
    public static String getPinYinHeadChar(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            String spell = spell(chinese.charAt(i));
            if (spell.length() > 0) {
                sb.append(isHan(chinese.charAt(i)) ? Character.toUpperCase(spell.charAt(0)) : spell.charAt(0));
            }
        }
        return sb.toString();
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static String spell(char c) {
        String s = String.valueOf(c);
        if (!isHan(c) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return s;
        }
        synchronized (Cn2Spell.class) {
            if (sTransliterator == null) {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            }
            return sTransliterator.transliterate(s).trim();
        }
    }
}
