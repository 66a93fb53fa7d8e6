/*
 * Two-valued switch between grid and linear layout; ordinals are 0 and 1.
 */
package com.seltalio.dpt.bean;

public enum LayoutManagerType {
    GRID_LAYOUT_MANAGER,
    LINEAR_LAYOUT_MANAGER
}
