/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more, and opens
 * a product detail screen when an order is tapped. Each request asks the server for one page of 10
 * orders as JSON and records its URL. The success callback parses the matching response into
 * GrouponOrderListBean and merges its data into mDataBeans. That list is the same instance the
 * adapter displays, so changing it and calling notifyDataSetChanged refreshes the screen.
 * pageIndex moves forward on load-more, resets on refresh and steps back when a request fails.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.GroupOnAdapter;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.bean.GrouponOrderListBean;
import com.seltalio.dpt.newpackage.inte.ItemClickListener;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class GroupOnOrderActivity extends RxBaseActivity implements SpringView.OnFreshListener, NetWorker.OnNetWorkListener,
        ItemClickListener<GrouponOrderListBean.DataBean> {
    private SpringView springview;
    private RecyclerView tradeList;
    private LinearLayout errorPager;
    /**
     * 1-based number of the page most recently requested; onNetWorkFailure never lowers it below
     * 1.
     */
    private int pageIndex = 1;
    private GroupOnAdapter mAdapter;
    /**
     * Handed by reference to GroupOnAdapter, so it must be mutated in place and never replaced, or
     * the adapter keeps showing the old list.
     */
    private List<GrouponOrderListBean.DataBean> mDataBeans=new ArrayList<>();
    /**
     * URL of the latest page request; responses for any other page are ignored.
     */
    private String mPageUrl;

    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener((v)->{
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"拼件单-返回",true,getClass().getSimpleName());
        });
        springview = (SpringView) findViewById(R.id.springview);
        tradeList = (RecyclerView) findViewById(R.id.trade_list);
        errorPager = (LinearLayout) findViewById(R.id.error_pager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_on_order);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        springview.setListener(this);
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        tradeList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupOnAdapter(mDataBeans);
        mAdapter.setItemClickListener(this);
        tradeList.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // The pagination parameter is a JSON object with percent-encoded braces; pageIndex 3 gives
        // page 3 with count 10. The URL is stored first so onNetWorkResponseSuccess can tell this
        // request's reply from earlier ones.
        mPageUrl = "https://portal.example/czflow/getPjOrder.shtml?userId="
                + SESSION.getInstance().getUid() + "&pagination=%7b\"page\":" + pageIndex + ",\"count\":10%7d";
        // The tag appends this activity's toString() to the endpoint, so it differs between two
        // instances of this screen.
        NetWorker.getInstance(this).doGet(mPageUrl, Bundle.EMPTY,
                "https://portal.example/czflow/getPjOrder.shtml" + this.toString());
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL,path.toString(),"拼件单-刷新",true,getClass().getSimpleName());
    }

    @Override
    public void onLoadmore() {
        // The page number is advanced before the request; if the request fails, onNetWorkFailure
        // takes it back so the next load-more asks for the same page again.
        pageIndex++;
        getData();
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL,path.toString(),"拼件单-加载更多",true,getClass().getSimpleName());
    }

    @Override
    public void onNetWorkFailure(String s, String s1, Bundle bundle) {
        // Only a failed load-more is rolled back; a failed refresh leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (this.springview != null) {
            this.springview.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String s, String s1, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + s);
        // The header or footer animation stops here for a response and in onNetWorkFailure for a
        // failure.
        if (this.springview != null) {
            this.springview.onFinishFreshAndLoad();
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String msg, Bundle bundle) throws JSONException {
        // Responses are matched by URL prefix, and only the latest page request is accepted.
        if (url.startsWith("https://portal.example/czflow/getPjOrder.shtml")) {
            // Drops stale pages. If the user refreshes while page 3 is still loading, mPageUrl
            // already holds the page=1 URL, so the page-3 reply is ignored and is not appended to
            // the fresh list.
            if (!url.equals(mPageUrl)) {
                return;
            }
            GrouponOrderListBean dataBeanListBean = gson.fromJson(msg, GrouponOrderListBean.class);
            List<GrouponOrderListBean.DataBean> data = dataBeanListBean.getData();
            // Page 1 replaces the list and later pages append to it.
            if (pageIndex == 1) {
                mDataBeans.clear();
            }
            mDataBeans.addAll(data);
            // The empty view appears only when no orders are held at all. An empty later page
            // leaves the list visible.
            if (mDataBeans.size() == 0) {
                errorPager.setVisibility(View.VISIBLE);
                springview.setVisibility(View.GONE);
            } else {
                errorPager.setVisibility(View.GONE);
                springview.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(GrouponOrderListBean.DataBean dataBean, int position, Bundle data) {
        GrouponOrderListBean.DataBean.PjOrderAllInfoBean pjOrderAllInfo = dataBean.getPjOrderAllInfo();
        List<GrouponOrderListBean.DataBean.PjOrderItemBean> pjOrderItem = dataBean.getPjOrderItem();
        // Taps on orders without items do nothing. Otherwise only the first item supplies the
        // product fields.
        if (dataBean.getPjOrderItem() != null && dataBean.getPjOrderItem().size() > 0) {
            GrouponOrderListBean.DataBean.PjOrderItemBean itemBean = pjOrderItem.get(0);
            Intent intent = new Intent(this, NewProductDetailActivity.class);
            intent.putExtra("good_id", "" + itemBean.getProductId());
            intent.putExtra("supplierCode", "" + itemBean.getSupplierCode());
            intent.putExtra("name", itemBean.getProductName());
            intent.putExtra("pnid", "" + itemBean.getPnid());
            intent.putExtra("spid", "" + itemBean.getSpid());
            intent.putExtra("image", itemBean.getMainImage());
            intent.putExtra("productType", 1);
            GroupListBean.DataBean dataBeanX = new GroupListBean.DataBean();
            dataBeanX.setCurrentNumber(itemBean.getNumber());
            dataBeanX.setStock(pjOrderAllInfo.getStock());
            dataBeanX.setPjType(dataBean.getPjType());
            dataBeanX.setPjPrice(itemBean.getPjPrice());
            dataBeanX.setPayPrice(dataBean.getPayPrice());
            dataBeanX.setGrouponPriceList(dataBean.getSelectPjProductPrice());
            // getEndTime is treated as epoch milliseconds and formatted in the device's time zone.
            // For example, 0 shows as "1970-01-01 00:00:00" on a UTC device.
            dataBeanX.setEndtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pjOrderAllInfo.getEndTime())));
            dataBeanX.setName(itemBean.getProductName());
            dataBeanX.setSubhead(pjOrderAllInfo.getSubhead());
            dataBeanX.setIsSuccess(dataBean.getIsSuccess());
            dataBeanX.setPjStatus(pjOrderAllInfo.getPjStatus());
            dataBeanX.setId(dataBean.getPjId());
            // The detail screen receives GroupListBean as a JSON string under "groupon". The
            // numeric ids above are turned into strings by concatenating them with "".
            intent.putExtra("groupon", new Gson().toJson(dataBeanX));
            startActivity(intent);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"拼件单-商品详情-"+itemBean.getProductName(),true,getClass().getSimpleName());
        }
    }


}
