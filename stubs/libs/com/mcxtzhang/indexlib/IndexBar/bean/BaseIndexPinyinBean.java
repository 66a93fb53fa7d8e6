// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), written for this app: only the members it calls.
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * An entry of an indexed list. Its index letter is the first letter of {@link #getTarget()}; a
 * bean with Chinese names should return their pinyin there. Anything else is filed under "#".
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;

    /** The text the entry is indexed by. */
    public abstract String getTarget();

    /** The index letter, set when the list is sorted. */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
