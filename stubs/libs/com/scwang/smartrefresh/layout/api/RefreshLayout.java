// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app: only the members it calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listener sees it. */
public interface RefreshLayout {

    /** Closes the refresh after the given number of milliseconds. */
    void finishRefresh(int delayed);
}
