// Stand-in for RollViewPager (com.jude.rollviewpager), written for this app: only the members it calls.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    /** position is the page's index among the adapter's real pages. */
    void onItemClick(int position);
}
