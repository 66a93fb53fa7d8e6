package com.seltalio.dpt.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment helpers of DetailedActivity's tabs: the first tab is added to the container, each
 * later tab replaces what the container holds, so it shows one tab at a time.
 */
fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
}

fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}
