/*
 * Shows a list of GroupListBean items fetched by one request that carries no parameters, and opens
 * NewProductDetailActivity for a tapped item. initData sends the request, and pull-down refresh
 * calls it again. The success callback replaces the shared list in place and toggles the empty
 * view. Any response or failure ends the pull animation.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.adapter.ProductDetailRelatedAdapter;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.inte.ItemClickListener;
import com.seltalio.dpt.utils.Logger;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ProductDetailRelatedFragment extends BaseProductDetailFragment implements NetWorker.OnNetWorkListener, SpringView.OnFreshListener, ItemClickListener<GroupListBean.DataBean> {
    /**
     * This is the backing list shared with the adapter; each response clears it and refills it in
     * place.
     */
    private List<GroupListBean.DataBean> mGrouplistbean = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ProductDetailRelatedAdapter mAdapter;
    private View llNull;
    private SpringView mSpringView;

    @Override
    protected void initData() {
        // No product id or other argument is sent with this request.
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getGrouponList", null, null,
                        "https://api.shop.example/pdd/pd/getGrouponList" + toString());
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_product_detail_related, container, false);
    }

    @Override
    protected void onInvisible() {

    }

    protected void init() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_related);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ProductDetailRelatedAdapter(mGrouplistbean);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        llNull = findViewById(R.id.ll_null);
        mSpringView = (SpringView) findViewById(R.id.springview);
        // Only a header is set, so pull-down refresh is available and load-more has no footer to
        // trigger it.
        mSpringView.setHeader(new DefaultHeader(mActivity));
        mSpringView.setListener(this);
    }

    @Override
    public void onNetWorkFailure(String id, String error, Bundle bundle) {
        // Ends the refresh animation on failure while the list keeps its previous contents.
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String id, String result, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + id);
        // Ends the refresh animation as soon as any response arrives.
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String id, String result, Bundle bundle) throws JSONException {
        switch (id) {
            case "https://api.shop.example/pdd/pd/getGrouponList":
                // Parses the response, and bean.getData() must be non-null for the size check
                // below.
                GroupListBean bean = gson.fromJson(result, GroupListBean.class);
                List<GroupListBean.DataBean> data = bean.getData();
                // A response with items replaces the list. An empty response clears the list and
                // shows the empty view, while pull-down stays available.
                if (data.size() > 0) {
                    llNull.setVisibility(View.GONE);
                    mSpringView.setVisibility(View.VISIBLE);
                    mGrouplistbean.clear();
                    mGrouplistbean.addAll(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    llNull.setVisibility(View.VISIBLE);
                    mSpringView.setVisibility(View.VISIBLE);
                    mGrouplistbean.clear();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the initial request, and its response replaces the list.
        initData();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(GroupListBean.DataBean data, int position, Bundle bundle) {
        Intent intent = new Intent(mActivity, NewProductDetailActivity.class);
        // Concatenating with "" turns the id and supplier code into String extras, so a null value
        // becomes the text "null".
        intent.putExtra("good_id", "" + data.getProductid());
        intent.putExtra("supplierCode", "" + data.getSupplierCode());
        intent.putExtra("name", data.getProductName());
        intent.putExtra("pnid", data.getPnid());
        intent.putExtra("spid", data.getSpid());
        intent.putExtra("categoryId", data.getCategoryId());
        intent.putExtra("brandId", data.getBrandId());
        intent.putExtra("image", data.getImage());
        // productType is the fixed int 1 for every item opened from this list.
        intent.putExtra("productType", 1);
        // The whole item is also sent as a JSON string under "groupon", serialized by a new Gson
        // instance.
        intent.putExtra("groupon", new Gson().toJson(data));
        startActivity(intent);
        // Logs the click with the item's name appended to the label.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-相关专题-" + data.getName(), true, getClass().getSimpleName());
    }
}
