package com.seltalio.dpt.newpackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltalio.dpt.ui.base.BaseFragment;

/**
 * Fragment for a ViewPager page that loads its data only when first shown. initView and
 * initPrepare run when the view is built; initData runs once, the first time the page is both
 * built and visible; onInvisible runs whenever the page is hidden.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected View mRootView;

    private boolean isPrepared;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getRootView(inflater, container);
        initView();
        initPrepare();
        isPrepared = true;
        lazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view loads again when it is next shown.
        isPrepared = false;
        isLoaded = false;
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    /**
     * The view with this id inside the root view, or null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }

    protected abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
