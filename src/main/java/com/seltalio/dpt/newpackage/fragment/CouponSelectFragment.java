/*
 * Shows one tab of a coupon picker: position 0 lists usable coupons, and any other position lists
 * unusable ones. It fetches nothing itself. Both lists, their adapters and their change listeners
 * are static fields on CouponSelectActivity, and this fragment fills in its adapter and a listener
 * so the activity can redraw the tab after changing a list. Tapping a coupon returns its id and
 * face value to the calling screen with result code 202 and closes the picker.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.MyCouponInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponSelectActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.adapter.CouponAdapter;
import com.seltalio.dpt.utils.Logger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import org.json.JSONException;

public class CouponSelectFragment extends RxBaseFragment implements NetWorker.OnNetWorkListener, SpringView.OnFreshListener, OnItemClickListener<MyCouponInfo.DataBean> {

    private static final String TAG = "CouponSelectFragment";
    private RecyclerView mRecyclerView;
    private CouponAdapter mAdapter;
    private View mRlNull;
    private View llData;
    private SpringView mSpringView;
    private FloatingActionButton fabTop, fabKefu;
    private String mGoodIDs;
    private int position;
    private String mCouponNo;
    private double mFaceValue;
    private double orderPrice;
    private View mBtn;
    private String couponNo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required; position alone decides which static list, adapter and listener
        // slot this tab uses.
        position = bundle.getInt("position");
    }

    @Override
    protected void initView() {
        if (position == 0) {
            // Registering replaces any listener an earlier usable-tab fragment put in this static
            // slot, so only the latest instance is notified.
            CouponSelectActivity.ableNotifyDataListener = new CouponSelectActivity.NotifyDataListener() {
                @Override
                public void notifyCouponData() {

                    // The list size is checked on each call, so the empty view follows the current
                    // contents; mAdapter is null-checked before notifying.
                    if (CouponSelectActivity.ableList.size() <= 0) {
                        llData.setVisibility(View.GONE);
                        mRlNull.setVisibility(View.VISIBLE);
                    } else {
                        llData.setVisibility(View.VISIBLE);
                        mRlNull.setVisibility(View.GONE);
                    }
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            };

            // Sets the first visibility from the list as it stands now, without waiting for a
            // notification.
            if (CouponSelectActivity.ableList.size() <= 0) {
                llData.setVisibility(View.GONE);
                mRlNull.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                mRlNull.setVisibility(View.GONE);
            }
        } else {
            // Same as the usable branch, but over unableList and the unable listener slot.
            CouponSelectActivity.unableNotifyDataListener = new CouponSelectActivity.NotifyDataListener() {
                @Override
                public void notifyCouponData() {

                    if (CouponSelectActivity.unableList.size() <= 0) {
                        llData.setVisibility(View.GONE);
                        mRlNull.setVisibility(View.VISIBLE);
                    } else {
                        llData.setVisibility(View.VISIBLE);
                        mRlNull.setVisibility(View.GONE);
                    }
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            };

            if (CouponSelectActivity.unableList.size() <= 0) {
                llData.setVisibility(View.GONE);
                mRlNull.setVisibility(View.VISIBLE);
            } else {
                llData.setVisibility(View.VISIBLE);
                mRlNull.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_coupon_select, container, false);
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_null)).setText("无相关的优惠券~");
        ((ImageView) findViewById(R.id.iv_null)).setImageResource(R.mipmap.coupon_icon_none);
        mRlNull = findViewById(R.id.rl_null);
        mSpringView = findViewById(R.id.springview);
        // onRefresh is empty here, so pulling down loads nothing.
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setListener(this);
        mSpringView.setHeader(new DefaultHeader(mActivity));

        fabTop = findViewById(R.id.fab_top);
        fabKefu = findViewById(R.id.fab_kefu);
        fabTop.hide();

        mRecyclerView = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                    fabTop.show();
                } else {
                    fabTop.hide();
                }
            }
        });

        // The adapter wraps the activity's static list directly and is stored back on the
        // activity, so list changes made there plus notifyCouponData redraw this tab; select is
        // passed as true.
        if (position == 0) {
            CouponSelectActivity.ableAdapter = mAdapter = new CouponAdapter(CouponSelectActivity.ableList, position, true, getActivity());
        } else {
            CouponSelectActivity.unableAdapter = mAdapter = new CouponAdapter(CouponSelectActivity.unableList, position, true, getActivity());
        }

        Logger.i(TAG, "init:position " + position);
        Logger.i(TAG, "init:mAdapter.getItemCount() " + mAdapter.getItemCount());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // llData is looked up after the adapter setup, and before initView reads it.
        llData = findViewById(R.id.ll_data);


        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后回到RecyclerView的第一个条目
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        fabKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),ServiceCenterActivity.class));
            }
        });
    }

    @Override
    protected void initData(boolean isFirst) {

    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle mBundle) {
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle mBundle) throws JSONException {
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle mBundle) throws JSONException {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, MyCouponInfo.DataBean item, int position) {

        // Stores the chosen coupon's id and face value in fields, where finishPage reads them.
        mCouponNo = item.getCouponId() + "";
        mFaceValue = item.getFaceValue();

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择优惠券-优惠券-" + mCouponNo, true, getClass().getSimpleName());

        finishPage();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, MyCouponInfo.DataBean item, int position) {

        return false;
    }

    /**
     * Hands back couponNo and faceValue with the custom result code 202, which the caller must
     * check in place of RESULT_OK; the behavior log runs after finish is requested, which does not
     * stop this method.
     */
    private void finishPage() {

        Intent intent = new Intent();
        intent.putExtra("couponNo", mCouponNo);
        intent.putExtra("faceValue", mFaceValue);

        mActivity.setResult(202, intent);
        mActivity.finish();
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择优惠券-确定", true, getClass().getSimpleName());
    }
}
