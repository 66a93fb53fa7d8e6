/*
 * Shows a user's inquiries in three swipeable pages: awaiting a quote, quoted, and placed orders.
 * Each page is a pull-to-refresh list with its own empty view, and a tab bar is linked to the
 * pages. The shared isFeedback field holds the tag of the visible page (0, 1 or -1) and decides
 * which request onRefresh, onLoadmore and getQingdan issue. onPageSelected sets that field and
 * loads a page only while its list is still empty. NetWorker replies reach the listener methods
 * here: the success callback parses by URL and refills the matching list in place, and the other
 * two stop every refresh animation and re-enable the tabs.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ImageHistoryListInfo;
import com.seltalio.dpt.bean.QingdanListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageHistoryAdapter;
import com.seltalio.dpt.newpackage.adapter.QingdanListAdapter;
import com.seltalio.dpt.ui.activity.WebViewActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for two of the lists, the pager, all three refresh views and
 * the network layer, so those events all route to the methods below.
 */
public class ImageOrderListActivity extends RxBaseActivity implements AdapterView.OnItemClickListener, NetWorker.OnNetWorkListener, ViewPager.OnPageChangeListener, SpringView.OnFreshListener {

    /**
     * Kept so the web-page click listener can start an activity, because inside that anonymous
     * listener `this` is the listener, not the activity.
     */
    Context context;

    private ListView orderListView, noQuoteListView, quotedListView;
    private ImageHistoryAdapter orderAdapter;
    private QingdanListAdapter noQuoteAdapter, quotedAdapter;
    /**
     * Holds FanKuiEnum.values() in declaration order, so index i names the page stored at index i
     * of objects.
     */
    private FanKuiEnum[] mValues;
    private View orderEmptyView, noQuoteEmptyView, quotedEmptyView;
    private SpringView orderSpringView, noQuoteSpringView, quotedSpringView;
    /**
     * Page counters start at 1, are reset to 1 by a first load or a refresh, and are incremented
     * by onLoadmore. isFeedback is -1 for the order page, 0 for awaiting quote and 1 for quoted.
     */
    private int orderPageIndex = 1, noQuotePageIndex = 1, quotedPageIndex = 1, isFeedback;
    /**
     * The adapters are built on these same list objects, so replies clear and refill them in place
     * and the fields are never reassigned.
     */
    private List<ImageHistoryListInfo.DataBean> mOrderList = new ArrayList<>();
    private List<QingdanListInfo.DataBean> noQuoteData = new ArrayList<QingdanListInfo.DataBean>();
    private List<QingdanListInfo.DataBean> quotedData = new ArrayList<QingdanListInfo.DataBean>();
    /**
     * Pager pages in the order: awaiting quote, quoted, orders.
     */
    private ArrayList<View> objects = new ArrayList<>();

    private TabLayout tabLayout_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_dan_list);
        context = this;
        StatusBarUtil.setTranslucentStatus(this, true);

        // Back returns RESULT_OK with an empty intent to the caller before closing.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.orderList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The web page receives the session user id as its userId query parameter.
                intent.putExtra("weburl", "https://image.repairshop.example/sx/xiume.html#/?userId=" + SESSION.getInstance().getUid());
                intent.putExtra("ISHASTITLE", true);
                context.startActivity(intent);
            }
        });

        // All three pages inflate the same layout, so each page's views are looked up from its own
        // root to keep the same IDs apart.
        View noQuoteView = View.inflate(this, R.layout.activity_qing_dan_list_item, null);
        noQuoteListView = (ListView) noQuoteView.findViewById(R.id.trade_list0);
        noQuoteSpringView = (SpringView) noQuoteView.findViewById(R.id.springview);
        noQuoteEmptyView = noQuoteView.findViewById(R.id.error_pager);
        // The awaiting-quote and quoted lists share onItemClick, while the order list gets its own
        // listener because its rows are a different bean type.
        noQuoteListView.setOnItemClickListener(this);
        noQuoteSpringView.setHeader(new DefaultHeader(this));
        noQuoteSpringView.setListener(this);

        View quotedView = View.inflate(this, R.layout.activity_qing_dan_list_item, null);
        quotedListView = (ListView) quotedView.findViewById(R.id.trade_list0);
        quotedSpringView = (SpringView) quotedView.findViewById(R.id.springview);
        quotedEmptyView = quotedView.findViewById(R.id.error_pager);
        quotedListView.setOnItemClickListener(this);
        quotedSpringView.setHeader(new DefaultHeader(this));
        quotedSpringView.setListener(this);

        View orderView = View.inflate(this, R.layout.activity_qing_dan_list_item, null);
        orderListView = (ListView) orderView.findViewById(R.id.trade_list0);
        orderSpringView = (SpringView) orderView.findViewById(R.id.springview);
        orderEmptyView = orderView.findViewById(R.id.error_pager);
        orderSpringView.setHeader(new DefaultHeader(this));
        orderSpringView.setListener(this);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                try {
                    // Opens the order's detail screen with its inquiry number, using request code
                    // 2002. Any exception while reading the row is caught, so the tap then does
                    // nothing.
                    Intent intent = new Intent(parent.getContext(), ImageHistoryDetailActivity.class);
                    ImageHistoryListInfo.DataBean listItem = orderAdapter.getItem(position);
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "询价反馈-已下单-" + listItem.getOrderSn(), true, getClass().getSimpleName());
                    intent.putExtra("orderId", listItem.getInquirySn());
                    startActivityForResult(intent, 2002);
                } catch (Exception ex) {
                }
            }
        });

        // Insertion order must match the FanKuiEnum declaration order, because onPageSelected
        // turns a page index into a tag through values()[position].
        objects.add(noQuoteView);
        objects.add(quotedView);
        objects.add(orderView);

        // Must be filled before initTabs, which reads it for the tab texts and for getPageTitle.
        mValues = FanKuiEnum.values();
        initTabs();

        isFeedback = 0;
        // The extra is a page index (0 to 2), not a tag. getTabAt returns null outside that range.
        int pos = getIntent().getIntExtra("isFeedback", 0);
        tabLayout_main.setScrollPosition(pos, 0f, true);
        tabLayout_main.getTabAt(pos).select();
        // Called directly so isFeedback is set and the first load starts even when the pager is
        // already on that page, as with pos 0, and so reports no page change.
        onPageSelected(pos);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            // A non-empty "flag" extra moves to the order page. Selecting that tab changes the
            // pager page, which loads the list if it is empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
                tabLayout_main.setScrollPosition(2, 0f, true);
                tabLayout_main.getTabAt(2).select();
            }
            // After an upload, the awaiting-quote page is reloaded even if it already has rows,
            // since onPageSelected only loads empty lists. isFeedback is set first so onRefresh
            // targets that page even when no page change fires. If both extras are present, this
            // one runs last and wins.
            if (getIntent().getBooleanExtra("upload", false)) {
                tabLayout_main.setScrollPosition(0, 0f, true);
                tabLayout_main.getTabAt(0).select();
                isFeedback = 0;
                onRefresh();
            }
        }

    }

    private void initTabs() {
        tabLayout_main = (TabLayout) findViewById(R.id.tabLayout_main);
        tabLayout_main.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mValues.length; i++) {
            TabLayout.Tab tab = tabLayout_main.newTab();
            tab.setText(mValues[i].getName());
            tab.setTag(mValues[i].getTag());
            tabLayout_main.addTab(tab);
        }
        tabLayout_main.setSmoothScrollingEnabled(false);


        final ViewPager viewPager = (ViewPager) findViewById(R.id.vp_order);

        // Serves the three pre-inflated views from objects instead of creating pages.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            public int getCount() {
                return objects.size();
            }

            // Returns the stored view itself as the page key, which isViewFromObject then matches
            // by identity.
            public Object instantiateItem(ViewGroup container, int position) {
                View view = objects.get(position);
                container.addView(view);
                return view;
            }

            public CharSequence getPageTitle(int position) {
                return mValues[position].getName();
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; objects still holds it, so the page keeps its list and
                // adapter when it is shown again.
                container.removeView((View) object);
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // Links tabs and pager, so tapping a tab changes the page and thus reaches onPageSelected.
        tabLayout_main.setupWithViewPager(viewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page also sets the tag that the next inquiry-list request sends.
        isFeedback = FanKuiEnum.values()[position].getTag();
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈-" + FanKuiEnum.values()[position].name(), true, getClass().getSimpleName());
        // Example: position 2 maps to all, tag -1, and fetches orders if mOrderList is empty.
        // Position 0 maps to tag 0, so getQingdan sends 0.
        switch (isFeedback) {
            case -1:
                if (mOrderList != null && mOrderList.size() == 0) {
                    orderPageIndex = 1;
                    getOrder("all");
                }
                break;

            case 0:
                if (noQuoteData != null && noQuoteData.size() == 0) {
                    noQuotePageIndex = 1;
                    getQingdan(1);
                }
                break;
            case 1:
                if (quotedData != null && quotedData.size() == 0) {
                    quotedPageIndex = 1;
                    getQingdan(1);
                }
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Declaration order is the page order. The tag is the isFeedback value, where 0 and 1 are sent
     * with the inquiry-list request and -1 marks the order page, which uses a different request.
     */
    private enum FanKuiEnum {
        nofeedback("待报价", 0),
        feedback("已报价", 1),
        all("已下单", -1);
        private String name;
        private int tag;

        FanKuiEnum(String name, int tag) {
            this.name = name;
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

        // The adapter comes from the clicked list, so one method serves both inquiry lists.
        // Positions at or past the adapter's count are ignored.
        Adapter adapter = parent.getAdapter();
        if (position < adapter.getCount()) {
            Intent intent = new Intent(this, ImageOrderDetailsActivity.class);
            QingdanListInfo.DataBean qingdanVO = (QingdanListInfo.DataBean) adapter.getItem(position);
            intent.putExtra("orderId", qingdanVO.getInquirysn());
            startActivity(intent);
            // The label's middle part is empty for any isFeedback other than 0 or 1.
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈-" + (isFeedback == 0 ? "待报价" : isFeedback == 1 ? "已报价" : "") + "-" + qingdanVO.getInquirysn(), true, this.getClass().getSimpleName());
        }
    }

    private void getOrder(String orderType) {
        // Fetches the placed orders for the session user. The reply is handled in the
        // getCZInquiryOrderList branch of onNetWorkResponseSuccess.
        NetWorker.getInstance(this).doGet2("https://api.repairshop.example/pdd/od/getCZInquiryOrderList",
                new String[]{SESSION.getInstance().getUid()},
                null, "https://api.repairshop.example/pdd/od/getCZInquiryOrderList" + this.toString());
    }

    private void getQingdan(int pageIndex) {
        // The current isFeedback is sent, so it must already be set to 0 or 1 before this is
        // called. It also travels in the bundle and the key, so each tab's reply fills its own list.
        Bundle tab = new Bundle();
        tab.putInt("isFeedback", isFeedback);
        NetWorker.getInstance(this).doGet2("https://api.repairshop.example/pdd/od/getCZInquiryList",
                new String[]{SESSION.getInstance().getUid(), String.valueOf(isFeedback)},
                tab, "https://api.repairshop.example/pdd/od/getCZInquiryList" + isFeedback + this.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any screen that finishes with 2002
        // moves to the order page and reloads it from page 1.
        if (resultCode == 2002) {
            tabLayout_main.setScrollPosition(2, 0f, true);
            tabLayout_main.getTabAt(2).select();
            isFeedback = -1;
            orderPageIndex = 1;
            getOrder("all");
        }
    }

    @Override
    public void onNetWorkFailure(String url, String call, Bundle b) {
        // All three views are stopped because the callback is not tied to one page here, and the
        // tabs are re-enabled after onLoadmore disabled them.
        orderSpringView.onFinishFreshAndLoad();
        noQuoteSpringView.onFinishFreshAndLoad();
        quotedSpringView.onFinishFreshAndLoad();
        tabLayout_main.setEnabled(true);
    }

    @Override
    public boolean onNetWorkResponse(final String url, String response, Bundle b) {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // Same clean-up as on failure, done for every reply before the success handler runs.
        orderSpringView.onFinishFreshAndLoad();
        noQuoteSpringView.onFinishFreshAndLoad();
        quotedSpringView.onFinishFreshAndLoad();
        tabLayout_main.setEnabled(true);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle b) {
        // Locks the activity. setOrder takes the same monitor again, which Java's reentrant locks
        // allow on the same thread.
        synchronized (this) {

            switch (url) {
                case "https://api.repairshop.example/pdd/od/getCZInquiryList":
                    // The reply's data list is copied into the page list, replacing its previous
                    // contents.
                    QingdanListInfo qingdanVO = gson.fromJson(result, QingdanListInfo.class);
                    // Both tabs use the same URL, so the target list is chosen by the tab that made
                    // the request.
                    switch (b.getInt("isFeedback")) {
                        case 0:
                            if (noQuoteData != null) {
                                noQuoteData.clear();
                            }
                            noQuoteData.addAll(qingdanVO.getData());
                            // An empty result shows the error_pager view and hides the list's
                            // refresh container, and a non-empty result does the reverse.
                            if (noQuoteData.size() == 0) {
                                noQuoteEmptyView.setVisibility(View.VISIBLE);
                                noQuoteSpringView.setVisibility(View.GONE);
                            } else {
                                noQuoteEmptyView.setVisibility(View.GONE);
                                noQuoteSpringView.setVisibility(View.VISIBLE);
                            }

                            // The adapter is created on the first reply and bound to the same list
                            // object. Later replies only notify it of the change.
                            if (noQuoteAdapter == null) {
                                noQuoteAdapter = new QingdanListAdapter(noQuoteData);
                                noQuoteListView.setAdapter(noQuoteAdapter);
                            } else {
                                noQuoteAdapter.notifyDataSetChanged();
                            }
                            break;

                        case 1:
                            if (quotedData != null) {
                                quotedData.clear();
                            }
                            quotedData.addAll(qingdanVO.getData());
                            if (quotedData.size() == 0) {
                                quotedEmptyView.setVisibility(View.VISIBLE);
                                quotedSpringView.setVisibility(View.GONE);
                            } else {
                                quotedEmptyView.setVisibility(View.GONE);
                                quotedSpringView.setVisibility(View.VISIBLE);
                            }
                            if (quotedAdapter == null) {
                                quotedAdapter = new QingdanListAdapter(quotedData);
                                quotedListView.setAdapter(quotedAdapter);
                            } else {
                                quotedAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                    break;
                case "https://api.repairshop.example/pdd/od/getCZInquiryOrderList":
                    // The order reply is applied only while the order page is selected. Otherwise
                    // it is dropped, mOrderList stays empty, and selecting that page later fetches
                    // again.
                    if (isFeedback == -1) {
                        ImageHistoryListInfo imageHistoryListInfo = gson.fromJson(result, ImageHistoryListInfo.class);
                        setOrder(imageHistoryListInfo.getData());
                    }
                    break;

            }
        }
    }

    /**
     * Replaces the order rows with models. A null or empty result shows a "no more orders" toast
     * and leaves the list empty, so the empty view appears. The adapter is created once and then
     * only notified.
     */
    public void setOrder(List<ImageHistoryListInfo.DataBean> models) {
        synchronized (this) {

            if (mOrderList != null) {
                mOrderList.clear();
            }
            if (models != null && models.size() > 0) {
                mOrderList.addAll(models);
            } else {
                ToastUtil.showToast(this, "没有更多订单了");
            }
            if (mOrderList.size() > 0) {
                orderEmptyView.setVisibility(View.GONE);
                orderSpringView.setVisibility(View.VISIBLE);
            } else {
                orderEmptyView.setVisibility(View.VISIBLE);
                orderSpringView.setVisibility(View.GONE);
            }

            if (orderAdapter == null) {
                orderAdapter = new ImageHistoryAdapter(mOrderList);
                orderListView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The logged label uses the selected tab's enum name, for example "nofeedback" for tab 0.
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "询价反馈-" + FanKuiEnum.values()[tabLayout_main.getSelectedTabPosition()].name() + "-刷新", true, getClass().getSimpleName());
        // A refresh resets the current page's counter to 1 and reloads that page only.
        switch (isFeedback) {
            case -1:
                orderPageIndex = 1;
                getOrder("all");
                break;

            case 0:
                noQuotePageIndex = 1;
                getQingdan(noQuotePageIndex);
                break;
            case 1:
                quotedPageIndex = 1;
                getQingdan(quotedPageIndex);
                break;
        }

    }

    @Override
    public void onLoadmore() {
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "询价反馈-" + FanKuiEnum.values()[tabLayout_main.getSelectedTabPosition()].name() + "-加载更多", true, getClass().getSimpleName());
        // Example: on the quoted page with its counter at 1, this sets it to 2 and calls
        // getQingdan(2).
        switch (isFeedback) {
            case -1:
                orderPageIndex++;
                getOrder("all");
                break;
            case 0:
                noQuotePageIndex++;
                getQingdan(noQuotePageIndex);
                break;
            case 1:
                quotedPageIndex++;
                getQingdan(quotedPageIndex);
                break;
        }
        // The tabs stay disabled until onNetWorkResponse or onNetWorkFailure re-enables them.
        tabLayout_main.setEnabled(false);
    }
}
