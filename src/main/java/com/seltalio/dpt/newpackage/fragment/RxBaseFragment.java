package com.seltalio.dpt.newpackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltalio.dpt.ui.base.BaseFragment;

/**
 * Template for the newer fragments. The view comes from getRootView; then init() and initView()
 * look up and set up the views (findViewById searches the root view), and initData(boolean) is
 * told whether this is a first creation (no saved state).
 */
public abstract class RxBaseFragment extends BaseFragment {

    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getRootView(inflater, container);
        init();
        initView();
        initData(savedInstanceState == null);
        return mRootView;
    }

    /**
     * The view with this id inside the root view, or null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }

    protected abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData(boolean isFirst);
}
