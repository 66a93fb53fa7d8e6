package com.seltalio.dpt.listener;

/**
 * For pages of a pager that are plain views rather than fragments: the pager adapter tells the
 * page when it becomes the shown page (true) or stops being it (false).
 */
public interface OnUserVisibleChange {
    void onUserVisibleChange(boolean isVisibleToUser);
}
