package com.seltalio.dpt.utils;

/**
 * Spells Chinese names in pinyin for sorting and the A-Z index, e.g. "大众" gives "dazhong".
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private CharacterParser() {
    }

    /**
     * Lower-case pinyin of the whole text; non-Chinese characters are kept.
     */
    public String getSelling(String chs) {
        return Cn2Spell.getPinYin(chs).toLowerCase();
    }
}
