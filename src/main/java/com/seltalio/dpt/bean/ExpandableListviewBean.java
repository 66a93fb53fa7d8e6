package com.seltalio.dpt.bean;

/**
 * Group entry of an expandable list.
 */
public class ExpandableListviewBean {

    public static class HuManBean {
    }
}
