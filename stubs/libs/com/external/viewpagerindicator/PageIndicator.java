// Stand-in for ViewPagerIndicator's PageIndicator (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPagerIndicator's PageIndicator (the copy the old com.braneza code kept under
 * com.external): a view that follows a ViewPager's pages. The old code only declares a field of
 * this type.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
