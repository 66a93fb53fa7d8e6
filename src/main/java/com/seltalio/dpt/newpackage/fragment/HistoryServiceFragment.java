/*
 * Sets up an empty-state message and a pull-to-refresh header over the shared recycler layout, but
 * loads no data: the refresh, load-more, initView and initData hooks are all empty.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public class HistoryServiceFragment extends RxBaseFragment implements  SpringView.OnFreshListener{

    private int position = 0;
    public HistoryServiceFragment() {
    }

    /**
     * The value set here is overwritten in onCreate by the position argument, which must be
     * present.
     */
    public HistoryServiceFragment(int type) {
        this.position = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_null)).setText("暂无相关申请记录");
       ((ImageView) findViewById(R.id.iv_null)).setImageResource(R.mipmap.sale_return_icon_none);
        // Unlike the coupon lists, no give direction is set, so the SpringView keeps its own
        // default.
        SpringView mSpringView = findViewById(R.id.springview);
        mSpringView.setListener(this);
        mSpringView.setHeader(new DefaultHeader(mActivity));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(boolean isFirst) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadmore() {
    }
}
