/*
 * Shows one status tab of the signed-in user's coupons, fetched from the coupon list endpoint and
 * drawn through CouponAdapter over the shared mData list. The tab index in position doubles as the
 * status query value, and it travels in the request Bundle so onNetWorkResponse can drop replies
 * meant for another tab. Fetching starts lazily in setUserVisibleHint when the tab turns visible
 * with an empty list, and again on pull-to-refresh or after the detail screen returns RESULT_OK. A
 * tap on a coupon's use button sends the user to the main screen, a category list or a product
 * page, chosen by the coupon's usable type.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.Activity;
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
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.MyCouponInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponCenterActivity;
import com.seltalio.dpt.newpackage.activity.CouponDetailActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.adapter.CouponAdapter;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.utils.Logger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CouponFragment extends RxBaseFragment implements NetWorker.OnNetWorkListener, OnItemClickListener<MyCouponInfo.DataBean>, SpringView.OnFreshListener {

    private RecyclerView mRecyclerView;
    /**
     * The same list instance is handed to the adapter in init, so responses refill it in place
     * with clear and addAll rather than replacing it.
     */
    private List<MyCouponInfo.DataBean> mData = new ArrayList<>();
    private CouponAdapter mAdapter;
    private View mRlNull;
    private SpringView mSpringView;
    private FloatingActionButton fabTop, fabKefu;
    private String mGoodIDs;
    /**
     * Passed to the adapter as its select flag; it stays false here, while the coupon picker
     * passes true.
     */
    private boolean select = false;
    /**
     * Tab index, also sent to the server as the status parameter; for example tab 2 requests
     * status=2.
     */
    private int position;
    /**
     * Name of the launching screen, taken from the activity argument; item clicks compare it
     * against CouponCenterActivity before closing that screen.
     */
    private String from;

    /**
     * A nonzero position given here wins over the position argument, because onCreate reads the
     * argument only while the field is still 0.
     */
    public CouponFragment(int position) {
        this.position = position;
    }

    public CouponFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before this runs, because both the position fallback and the
        // activity key read from them.
        Bundle bundle = getArguments();
        if (position == 0) {
            position = bundle.getInt("position");
        }
        from = bundle.getString("activity");
    }

    @Override
    protected void initView() {
        // Chooses between the list and the empty-state view from whatever mData holds when this
        // runs.
        if (mData.size() <= 0) {
            mSpringView.setVisibility(View.GONE);
            mRlNull.setVisibility(View.VISIBLE);
        } else {
            mSpringView.setVisibility(View.VISIBLE);
            mRlNull.setVisibility(View.GONE);
        }
    }

    private void getNetData() {
        // The Bundle goes out with the request and comes back in the callbacks, where its position
        // is checked against this tab's.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        String url = "https://app.store.example/czCouponActive/getCouponList.shtml?";
        // The tag joins the URL with this fragment's toString text, which carries an identity
        // hash, so tags differ between fragment instances.
        NetWorker.getInstance(this).doGet(url, "userId=" + SESSION.getInstance().getUid() + "&status=" + position, bundle, url + toString());
        // 查询优惠券列表
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_null)).setText("无相关的优惠券~");
        ((ImageView) findViewById(R.id.iv_null)).setImageResource(R.mipmap.coupon_icon_none);
        mRlNull = findViewById(R.id.rl_null);
        mSpringView = findViewById(R.id.springview);
        // Only the top edge gives, so the list supports pull-to-refresh but no load-more, which
        // matches the empty onLoadmore.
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

                // The back-to-top button appears once the first visible row is past index 0 and
                // hides again at the top.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                    fabTop.show();
                } else {
                    fabTop.hide();
                }
            }
        });

        mAdapter = new CouponAdapter(mData, position, select, getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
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
        // A failure of the list request only stops the refresh spinner; the list and the empty
        // view keep their previous state.
        switch (url.toString()) {
            case "https://app.store.example/czCouponActive/getCouponList.shtml?":
                //优惠券列表
                mSpringView.onFinishFreshAndLoad();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle mBundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        switch (url.toString()) {
            case "https://app.store.example/czCouponActive/getCouponList.shtml?":

                // The spinner is stopped before the tab check, so it also stops for replies this
                // tab then ignores.
                mSpringView.onFinishFreshAndLoad();

                // A reply whose Bundle position differs from this tab's is dropped with true; for
                // example, a status-1 reply reaching the tab at position 2 changes nothing.
                int position = mBundle.getInt("position");
                if (position == this.position) {
                    MyCouponInfo myCouponInfo = gson.fromJson(response, MyCouponInfo.class);
                    // Only success 1 replaces the list; any other success value leaves mData
                    // untouched and returns true.
                    if (myCouponInfo.getSuccess() == 1) {

                        // Cleared before the size check, so an empty reply drops the old coupons
                        // and shows the empty view instead.
                        mData.clear();
                        if (myCouponInfo.getData().size() > 0) {

                            mSpringView.setVisibility(View.VISIBLE);
                            mRlNull.setVisibility(View.GONE);

                            mData.addAll(myCouponInfo.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mSpringView.setVisibility(View.GONE);
                            mRlNull.setVisibility(View.VISIBLE);

                        }
                    } else {
                        return true;
                    }
                    // false is returned only for a parsed reply with success 1, whether it held
                    // coupons or not.
                    return false;
                } else {
                    return true;
                }

            default:
                return true;
        }
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle mBundle) throws JSONException {
        switch (url.toString()) {

            case "https://app.store.example/czCouponActive/getCouponList.shtml?":

                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only while the list is empty, so after an empty reply the next visit to the tab
        // fetches again, while a filled tab keeps its data until refreshed.
        if (isVisibleToUser && mData.size() <= 0) {
            getNetData();
        }
    }

    @Override
    public void onRefresh() {
        getNetData();
        // Records a scroll behavior whose label ends in the tab index, for example -0 for the
        // first tab.
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "优惠券管理-刷新-" + position, true, getClass().getSimpleName());
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, MyCouponInfo.DataBean item, int position) {
        // A tap on the coupon itself opens its detail; it answers request 101 with RESULT_OK once
        // the coupon was given away (see onActivityResult).
        if (view.getId() != R.id.tv_to_use) {
            Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
            intent.putExtra("couponNo", item.getCouponId() + "");
            startActivityForResult(intent, 101);
            return;
        }
        Logger.i("ssss", "onItemClick: " + item.getUseAbleType());
        Logger.i("ssss", "onItemClick: " + item.getProductName());
        Logger.i("ssss", "onItemClick: "+ item.getUseAbleProductIds());
        Logger.i("ssss", "onItemClick: "+item.getUseAbleCategoryIds());
        // A null usable type is checked first so the equals calls below never run on null; such
        // coupons send the user to the home tab, first closing the coupon center if this list was
        // opened from it and it is still open.
        if (item.getUseAbleType()==null){
            if (from!=null&&from.equals("CouponCenterActivity")&&CouponCenterActivity.couponCenterActivity!=null&&!CouponCenterActivity.couponCenterActivity.isFinishing()){
                CouponCenterActivity.couponCenterActivity.finish();
            }
            // Flags the index fragment to scroll to its top, then selects main tab 0 and closes
            // the host screen.
            IndexFragment.scrollToTop = true;
            NewMainActivity.setFragmentPosition(0);
            getActivity().finish();
        }else if (item.getUseAbleType().equals("1")){
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            Filter mFilter = new Filter();
            intent.putExtra("categoryName", "指定品类");
            mFilter.category_id = String.valueOf(item.getUseAbleCategoryIds());
            // If the filter fails to serialize, the exception is swallowed and the list opens with
            // no Filter extra.
            try {
                intent.putExtra("Filter",mFilter.toJson().toString());
            }catch (JSONException jsonException){

            }
            startActivity(intent);
        }else if (item.getUseAbleType().equals("2")){
            Intent intent = new Intent(getActivity(), NewProductDetailActivity.class);
            intent.putExtra("good_id", item.getUseAbleProductIds());
            intent.putExtra("supplierCode", item.getSupplier_code());
            intent.putExtra("pnid", item.getPnid() + "");
            intent.putExtra("spid", item.getSpid() + "");
            intent.putExtra("name", item.getProductName());
            getActivity().startActivity(intent);
        }else {
            if (from!=null&&from.equals("CouponCenterActivity")&&CouponCenterActivity.couponCenterActivity!=null&&!CouponCenterActivity.couponCenterActivity.isFinishing()){
                CouponCenterActivity.couponCenterActivity.finish();
            }
            NewMainActivity.setFragmentPosition(1);
            getActivity().finish();
        }

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, MyCouponInfo.DataBean item, int position) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 101:
                // Request 101 with any result other than RESULT_OK, and every other request code,
                // leave the list as it is; on success, onRefresh fetches again and also logs a
                // refresh behavior.
                if (Activity.RESULT_OK == resultCode) {
                    onRefresh();
                }

                break;

            default:
        }
    }

}
