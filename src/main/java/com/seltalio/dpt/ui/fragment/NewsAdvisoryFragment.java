/*
 * Declares an empty fragment that only inherits BaseFragment's behavior.
 */
package com.seltalio.dpt.ui.fragment;

import com.seltalio.dpt.ui.base.BaseFragment;

public class NewsAdvisoryFragment extends BaseFragment {
}
