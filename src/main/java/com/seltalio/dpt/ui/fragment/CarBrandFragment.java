/*
 * Empty fragment that relies entirely on BaseFragment's path tracking and behavior logging.
 */
package com.seltalio.dpt.ui.fragment;

import com.seltalio.dpt.ui.base.BaseFragment;

public class CarBrandFragment extends BaseFragment {
    public CarBrandFragment() {
    }

}
