package com.seltalio.dpt.utils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Chinese characters to pinyin, e.g. "上海" gives "ShangHai" and head chars "SH"; other
 * characters are kept as they are. The conversion uses the platform's ICU transliterator (API 29
 * and later) in its variant for names, which reads each run of Chinese characters together (so
 * "重庆" gives "ChongQing"); on older systems the text is returned unchanged.
 */
public class Cn2Spell {

    private static Transliterator sTransliterator;

    /**
     * The pinyin syllables, without tones, each with its first letter in upper case.
     */
    public static String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : split(chinese)) {
            if (isHan(part.charAt(0))) {
                for (String syllable : syllables(part)) {
                    sb.append(Character.toUpperCase(syllable.charAt(0))).append(syllable.substring(1));
                }
            } else {
                sb.append(part);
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
        for (String part : split(chinese)) {
            if (isHan(part.charAt(0))) {
                for (String syllable : syllables(part)) {
                    sb.append(Character.toUpperCase(syllable.charAt(0)));
                }
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * The text cut into runs that are all Chinese characters or all other characters.
     */
    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 1; i <= text.length(); i++) {
            if (i == text.length() || isHan(text.charAt(i)) != isHan(text.charAt(start))) {
                parts.add(text.substring(start, i));
                start = i;
            }
        }
        return parts;
    }

    /**
     * One lower-case syllable per character of a run of Chinese characters; the characters
     * themselves when there is no transliterator.
     */
    private static String[] syllables(String han) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return han.split("");
        }
        synchronized (Cn2Spell.class) {
            if (sTransliterator == null) {
                sTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
            }
            return sTransliterator.transliterate(han).trim().split("\\s+");
        }
    }
}
