/*
 * Shows a paged, pull-to-refresh list of repair shops loaded from the server and hands the tapped
 * shop back to the caller as JSON. onCreate binds the list and adapter to the shared mData list
 * and sends the first request. onRefresh resets pageIndex to 0 and onLoadMore increments it, each
 * calling doPost. A successful reply replaces the list on page 0 and appends to it otherwise, and
 * a failure rolls the page back so the next load asks for it again.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.ChooseRepairShopAdapter;
import com.seltalio.dpt.bean.ChooseRepairShopInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.xlistview.XListView;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseRepairShopActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView mListView;
    /**
     * Zero-based page that doPost sends; it is incremented before a load-more request and
     * decremented again in onNetWorkFailure.
     */
    private int pageIndex = 0;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ChooseRepairShopInfo.DataBean> mData = new ArrayList<>();
    private ChooseRepairShopAdapter mAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_repair_shop);
        StatusBarUtil.setTranslucentStatus(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mListView = (XListView) findViewById(R.id.lv_repair_shop);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // The id 1 is passed back to onRefresh and onLoadMore, which do not use it.
        mListView.setXListViewListener(this, 1);
        mListView.setRefreshTime();
        mAdapter = new ChooseRepairShopAdapter(mData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        doPost();

    }

    /**
     * Builds the body from stored preferences: with no "cityid" it sends the stored latitude and
     * longitude strings, otherwise regionId with type 2. For example, cityid 5 on the first load
     * gives {"regionId":5,"type":2,"pagination":{"isHz":1,"count":10,"page":0}}.
     */
    private void doPost() {
        JSONObject jsonObject = new JSONObject();
        try {
            SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
            // getInt returns -1 when the key is missing, so -1 marks "no city chosen".
            if (userInfo.getInt("cityid", -1) == -1) {
                String lat = userInfo.getString("latitude", "31.14");
                String log = userInfo.getString("longitude", "121.29");
                jsonObject.put("lat", lat);
                jsonObject.put("log", log);
            } else {
                String rid = String.valueOf(userInfo.getInt("cityid", 0));
                jsonObject.put("regionId", Integer.valueOf(rid));
                jsonObject.put("type", 2);
            }
            JSONObject paginationObject = new JSONObject();
            paginationObject.put("isHz", 1);
            paginationObject.put("count", 10);
            // Ten shops per page, so page 2 asks for the third block of ten.
            paginationObject.put("page", pageIndex);
            jsonObject.putOpt("pagination", paginationObject);

        } catch (JSONException e) {
        }
        // The request is sent even if a put failed, with whatever fields were added; the reply is
        // matched below by the same URL string.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.repair-shops.example/myCar/repairShopList.shtml", jsonObject.toString(), null, "https://app.repair-shops.example/myCar/repairShopList.shtml" + toString());

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择门店-返回", true, getClass().getSimpleName());
                break;
        }
    }

    /**
     * Undoes the increment from onLoadMore so a retry requests the same page, and stops both
     * loading indicators.
     */
    @Override public void onNetWorkFailure(String url, String commt, Bundle b) {
        if (pageIndex > 0) {
            pageIndex--;
        }
        mListView.setRefreshTime();
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }


    /**
     * Runs for every reply, successful or not, so the refresh and load-more indicators are stopped
     * here.
     */
    @Override public boolean onNetWorkResponse(String url, String result, Bundle b) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        mListView.setRefreshTime();
        mListView.stopLoadMore();
        mListView.stopRefresh();
        return true;
    }

    @Override public void onNetWorkResponseSuccess(String url, String s, Bundle b) {
        switch (url) {
            case "https://app.repair-shops.example/myCar/repairShopList.shtml":
                ChooseRepairShopInfo chooseRepairShopInfo = gson.fromJson(s, ChooseRepairShopInfo.class);
                // Page 0 means a first load or a refresh, so the old rows are dropped; after two
                // load-mores the third page's rows are appended to the twenty already shown.
                if (pageIndex == 0) {
                    mData.clear();
                }
                mData.addAll(chooseRepairShopInfo.getData());
                mAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Override public void onRefresh(int id) {
        // Re-enables pull-to-load in case it was switched off.
        mListView.setPullLoadEnable(true);
        pageIndex = 0;
        doPost();
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "选择门店-刷新", true, getClass().getSimpleName());

    }

    @Override public void onLoadMore(int id) {
        pageIndex++;
        doPost();
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "选择门店-加载更多", true, getClass().getSimpleName());

    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position 0 is the list header
        intent.putExtra("repairshopaddressdata", gson.toJson(mData.get(position - 1)));
        // The chosen shop is returned under "repairshopaddressdata" with result code 3001 before
        // the activity closes.
        setResult(3001, intent);
        finish();
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择门店-确定", true, getClass().getSimpleName());

    }
}
