package com.braneza.BeeFramework.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the old tab fragments, hosted by TabsFragment.
 */
public class BaseFragment extends Fragment {
}
