package com.seltalio.dpt.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A city of the city picker, as stored in the local city table. spell is the full pinyin and
 * initial the pinyin initials of the name, both lowercase, so a search typed in letters can match
 * them. The index bar files each city under the first letter of its pinyin.
 */
public class CitysBean extends BaseIndexPinyinBean {

    private int id;
    private String name;
    private int parentId;
    private int type;
    private String spell;
    private String initial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    /**
     * The pinyin of the name; the name itself when no pinyin was stored.
     */
    @Override
    public String getTarget() {
        return spell == null || spell.isEmpty() ? name : spell;
    }
}
