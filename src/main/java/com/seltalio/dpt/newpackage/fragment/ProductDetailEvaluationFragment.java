/*
 * Shows a product's reviews as a paged list filtered by rating tab, along with a count for each
 * rating. initData sends two GET requests: one for a review page for the current flag and
 * pageIndex, and one for the product's totals. The network callbacks tell the two results apart by
 * request id and send them either to the list or to the count labels. The five tab rows, pull-down
 * refresh and pull-up load-more each send the list request again with a changed flag or pageIndex.
 * The shared change field tells the success handler whether to replace the list or append to it.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.EvaluateDetailActivity;
import com.seltalio.dpt.newpackage.adapter.ProductDetailEvaluationAdapter;
import com.seltalio.dpt.newpackage.bean.EvaluationListBean;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment itself handles network callbacks, list item clicks and the SpringView pull
 * gestures, so it is the single listener passed to NetWorker, the adapter and the SpringView.
 */
public class ProductDetailEvaluationFragment extends BaseProductDetailFragment implements NetWorker.OnNetWorkListener, OnItemClickListener<EvaluationListBean.DataBean>, SpringView.OnFreshListener {
    private SpringView springview;
    private RecyclerView rvEvaluation;
    /**
     * These hold color resource ids, not resolved colors; onClick resolves them through
     * getResources().getColor when it restyles the tabs.
     */
    private int tv_red_f24730 = R.color.tv_red_f24730;
    private int tv_Gray_888888 = R.color.tv_gray_888888;
    private int tv_black_333333 = R.color.tv_black_333333;
    private String mGoodId;
    private String supplierCode;//供货商标识
    private String flag = "0";//商品评论标签：0全部、1差评、2中评、3好评、6有图
    /**
     * The 1-based page number is sent as the fourth query argument, with the page size fixed at
     * "10" in every request. A tab change or refresh resets it to 1, load-more increments it, and
     * a failed later page decrements it.
     */
    private int pageIndex = 1;
    /**
     * This is the backing list handed to the adapter in init. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    private List<EvaluationListBean.DataBean> mDataBeans = new ArrayList<>();
    private ProductDetailEvaluationAdapter mAdapter;

    private TextView tvAll;
    private TextView tvAllNum;
    private TextView tvGood;
    private TextView tvGoodNum;
    private TextView tvMiddle;
    private TextView tvMiddleNum;
    private TextView tvBad;
    private TextView tvBadNum;
    private TextView tvPic;
    private TextView tvPicNum;
    /**
     * The empty-state view is shown in place of the SpringView when there is nothing to display.
     */
    private View llNull;

    //控件初始化
    private void assignViews() {
        // Binds the tab labels, the list and the empty view. The success handler uses these fields
        // directly, so this has to run before a response arrives.
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvAllNum = (TextView) findViewById(R.id.tv_all_num);
        tvGood = (TextView) findViewById(R.id.tv_good);
        tvGoodNum = (TextView) findViewById(R.id.tv_good_num);
        tvMiddle = (TextView) findViewById(R.id.tv_middle);
        tvMiddleNum = (TextView) findViewById(R.id.tv_middle_num);
        tvBad = (TextView) findViewById(R.id.tv_bad);
        tvBadNum = (TextView) findViewById(R.id.tv_bad_num);
        tvPic = (TextView) findViewById(R.id.tv_pic);
        tvPicNum = (TextView) findViewById(R.id.tv_pic_num);
        springview = (SpringView) findViewById(R.id.springview);
        rvEvaluation = (RecyclerView) findViewById(R.id.rv_evaluation);
        llNull = findViewById(R.id.ll_null);

        // Each tab row's clicks pass through throttleFirst, so only the first tap in any
        // one-second window reaches onClick. A fast double tap therefore sends one list request
        // instead of two.
        RxView.clicks(findViewById(R.id.ll_all))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onClick(findViewById(R.id.ll_all));
                });

        RxView.clicks(findViewById(R.id.ll_good))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onClick(findViewById(R.id.ll_good));
                });

        RxView.clicks(findViewById(R.id.ll_middle))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onClick(findViewById(R.id.ll_middle));
                });

        RxView.clicks(findViewById(R.id.ll_bad))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onClick(findViewById(R.id.ll_bad));
                });

        RxView.clicks(findViewById(R.id.ll_pic))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onClick(findViewById(R.id.ll_pic));
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the product id and supplier code that are sent with every request; getArguments
        // must be non-null here.
        mGoodId = getArguments().getString("good_id");
        supplierCode = getArguments().getString("supplierCode");
    }

    @Override
    protected void initData() {
        // Asks for the current page of reviews for the current flag. The success callback
        // separates this response from the totals response by comparing the id with the bare
        // endpoint URL.
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductEvaluateList", new String[]{mGoodId, supplierCode, flag, pageIndex + "", "10"}, null,
                        "https://api.shop.example/pdd/pd/getProductEvaluateList" + toString());

        // Fetches the count for each rating. Its response fills the number label beside each tab,
        // or switches the screen to the empty view.
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductEvaluateTotal", new String[]{mGoodId, supplierCode}, null,
                        "https://api.shop.example/pdd/pd/getProductEvaluateTotal" + toString());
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
        return inflater.inflate(R.layout.fragment_product_detail_evaluation, container, false);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Setting both a header and a footer enables onRefresh and onLoadmore. The adapter receives
     * mDataBeans, so later in-place changes appear after notifyDataSetChanged.
     */
    protected void init() {
        assignViews();
        springview.setHeader(new DefaultHeader(mActivity));
        springview.setFooter(new DefaultFooter(mActivity));
        springview.setListener(this);
        rvEvaluation.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ProductDetailEvaluationAdapter(mDataBeans);
        mAdapter.setOnItemClickListener(this);
        rvEvaluation.setAdapter(mAdapter);
    }

    @Override
    public void onNetWorkFailure(String id, String error, Bundle bundle) {
        // A failed later page is asked for again on the next pull-up.
        if ("https://api.shop.example/pdd/pd/getProductEvaluateList".equals(id) && pageIndex > 1) {
            pageIndex--;
        }
        // Stops the pull animation after either request fails, so the header or footer does not
        // keep spinning.
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String id, String result, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + id);
        // Ends any refresh or load animation whenever either response arrives.
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
        return true;
    }

    /**
     * A tab switch sets this just before it sends its request, and the next list response clears
     * it after using it to replace the list instead of appending.
     */
    private boolean change;

    @Override
    public void onNetWorkResponseSuccess(String id, String result, Bundle bundle) throws JSONException {
        switch (id) {
            case "https://api.shop.example/pdd/pd/getProductEvaluateList":
                EvaluationListBean bean = gson.fromJson(result, EvaluationListBean.class);
                List<EvaluationListBean.DataBean> data = bean.getData();
                // Page 1 or a tab switch replaces the list. A later page appends, and an empty
                // later page only shows a toast. Example: on page 3 with 20 items shown and 0
                // returned, the toast appears and the 20 items stay.
                if (pageIndex == 1 || change) {
                    change = false;
                    mDataBeans.clear();
                } else if (data.size() == 0) {
                    ToastUtil.showToast(mActivity, "没有更多了");
                }
                mDataBeans.addAll(data);
                // Visibility follows the accumulated list, not the page just received, so an empty
                // later page keeps the list on screen.
                if (mDataBeans.size() == 0) {
                    llNull.setVisibility(View.VISIBLE);
                    springview.setVisibility(View.INVISIBLE);
                } else {
                    llNull.setVisibility(View.INVISIBLE);
                    springview.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "https://api.shop.example/pdd/pd/getProductEvaluateTotal":
                // The counts come from the data object. getInt throws JSONException if a key is
                // missing, and this method declares that exception.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                // With no reviews at all, the empty view replaces the list and the count labels
                // keep their layout text. Otherwise each label shows its count; for example, an
                // allCount of 12 shows 12 beside the all tab.
                if (jsonObject.getInt("allCount") <= 0) {
                    llNull.setVisibility(View.VISIBLE);
                    springview.setVisibility(View.INVISIBLE);
                } else {
                    llNull.setVisibility(View.INVISIBLE);
                    springview.setVisibility(View.VISIBLE);
                    tvAllNum.setText(String.valueOf(jsonObject.getInt("allCount")));
                    tvGoodNum.setText(String.valueOf(jsonObject.getInt("praiseCount")));
                    tvMiddleNum.setText(String.valueOf(jsonObject.getInt("intermediateCount")));
                    tvBadNum.setText(String.valueOf(jsonObject.getInt("poorCount")));
                    tvPicNum.setText(String.valueOf(jsonObject.getInt("imgCount")));
                }
                break;
        }
    }

    /**
     * Resets every tab to the unselected colors and highlights the chosen one. It then sets flag
     * to that tab's code, records the behavior, and requests page 1. A view with any other id only
     * resets the colors and still refetches with the previous flag.
     */
    public void onClick(View v) {
        pageIndex = 1;
        tvAll.setTextColor(getResources().getColor(tv_black_333333));
        tvAllNum.setTextColor(getResources().getColor(tv_Gray_888888));
        tvGood.setTextColor(getResources().getColor(tv_black_333333));
        tvGoodNum.setTextColor(getResources().getColor(tv_Gray_888888));
        tvMiddle.setTextColor(getResources().getColor(tv_black_333333));
        tvMiddleNum.setTextColor(getResources().getColor(tv_Gray_888888));
        tvBad.setTextColor(getResources().getColor(tv_black_333333));
        tvBadNum.setTextColor(getResources().getColor(tv_Gray_888888));
        tvPic.setTextColor(getResources().getColor(tv_black_333333));
        tvPicNum.setTextColor(getResources().getColor(tv_Gray_888888));
        // Each row maps to a flag: all to "0", good to "3", middle to "2", bad to "1" and pictures
        // to "6".
        switch (v.getId()) {
            case R.id.ll_all:
                tvAll.setTextColor(getResources().getColor(tv_red_f24730));
                tvAllNum.setTextColor(getResources().getColor(tv_red_f24730));
                flag = "0";
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-全部", true, getClass().getSimpleName());
                break;
            case R.id.ll_good:
                tvGood.setTextColor(getResources().getColor(tv_red_f24730));
                tvGoodNum.setTextColor(getResources().getColor(tv_red_f24730));
                flag = "3";
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-好评", true, getClass().getSimpleName());
                break;
            case R.id.ll_middle:
                tvMiddle.setTextColor(getResources().getColor(tv_red_f24730));
                tvMiddleNum.setTextColor(getResources().getColor(tv_red_f24730));
                flag = "2";
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-中评", true, getClass().getSimpleName());
                break;
            case R.id.ll_bad:
                tvBad.setTextColor(getResources().getColor(tv_red_f24730));
                tvBadNum.setTextColor(getResources().getColor(tv_red_f24730));
                flag = "1";
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-差评", true, getClass().getSimpleName());
                break;
            case R.id.ll_pic:
                tvPic.setTextColor(getResources().getColor(tv_red_f24730));
                tvPicNum.setTextColor(getResources().getColor(tv_red_f24730));
                flag = "6";
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-有图", true, getClass().getSimpleName());
                break;
        }
        // Marks the next list response as a replacement; pageIndex is already 1 at this point.
        change = true;
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductEvaluateList", new String[]{mGoodId, supplierCode, flag, pageIndex + "", "10"}, null,
                        "https://api.shop.example/pdd/pd/getProductEvaluateList" + toString());
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, EvaluationListBean.DataBean data, int position) {
        Intent intent = new Intent(mActivity, EvaluateDetailActivity.class);
        // Passes the review id and its comment count to the detail screen.
        intent.putExtra("evaluationId", data.getId());
        intent.putExtra("num", data.getCommentCount());
        startActivity(intent);
        // Logs the click, with the id of the item at this position in mDataBeans appended to the
        // label.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品详情-商品评论-查看评论详情" + mDataBeans.get(position).getId(), false, getClass().getSimpleName());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, EvaluationListBean.DataBean data, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads page 1 for the current flag. change is not set here; pageIndex being 1
        // is enough to make the response replace the list.
        pageIndex = 1;
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductEvaluateList", new String[]{mGoodId, supplierCode, flag, pageIndex + "", "10"}, null,
                        "https://api.shop.example/pdd/pd/getProductEvaluateList" + toString());
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-刷新", true, getClass().getSimpleName());
    }

    @Override
    public void onLoadmore() {
        // Pull-up asks for the next page, and a failure makes onNetWorkFailure step pageIndex back
        // so the same page is asked for again. Example: after page 2 has loaded, this sends 3, and
        // a failure returns pageIndex to 2.
        pageIndex++;
        NetWorker.getInstance(this)
                .doGet2("https://api.shop.example/pdd/pd/getProductEvaluateList", new String[]{mGoodId, supplierCode, flag, pageIndex + "", "10"}, null,
                        "https://api.shop.example/pdd/pd/getProductEvaluateList" + toString());
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品评论-加载更多", true, getClass().getSimpleName());
    }
}
