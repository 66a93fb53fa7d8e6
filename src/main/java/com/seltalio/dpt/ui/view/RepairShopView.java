/*
 * Shows one tab of repair shops as a paged, vertically scrolling list fetched over HTTP. The
 * constructor fixes a query suffix from the tab position and an optional region filter, and setId
 * can add to it. initData fetches the first page when the tab becomes visible, and the adapter's
 * last-item callback drives loadMore for further pages. Both requests carry the tab position in a
 * Bundle, so the shared response listener ignores replies meant for other tabs. For matching
 * replies it appends the results to mDataList, advances page and decides whether more pages exist.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.adapter.RepairShopBottomAdapter;
import com.seltalio.dpt.bean.RepairShopListBean;
import com.seltalio.dpt.listener.OnUserVisibleChange;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.ui.activity.RepairShopListActivity;
import com.seltalio.dpt.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairShopView extends ChildRecyclerView implements OnUserVisibleChange {

    public ArrayList<RepairShopListBean> mDataList;
    /**
     * Static, so every instance reads the same region filter; it must be set before a view is
     * constructed, since para is built once in the constructor.
     */
    public static int type;
    public static int regionId;
    /**
     * Page number for the next request, sent as the limit parameter.
     */
    int page = 1;
    int size = 10;
    public int position;
    /**
     * Guards against overlapping requests; it is set when a request is sent and cleared on a
     * response for this tab or on failure.
     */
    boolean loading;
    boolean hasMoreData;
    public String para = "";
    public String tag;

    public RepairShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RepairShopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RepairShopView(Context context, String tag, int position) {
        super(context);
        this.tag = tag;
        this.position = position;
        mDataList = new ArrayList<>();
        para += "&channel=2";
        // each tab position selects its own filter / sort order
        switch(position) {
            case 0:
                if(type==2) {
                    para += "&cityId="+regionId+"&orderByCreateTime=1";
                } else if(type==3) {
                    para += "&distict="+regionId+"&orderByCreateTime=1";
                } else {
                    para += "&orderByCreateTime=1";
                }
                // Reuses a list already loaded by the activity instead of fetching page 1;
                // clearing it afterwards means only the first position-0 view built takes it. With
                // 10 seeded items, hasMoreData becomes true and the next request asks for page 2.
                if(RepairShopListActivity.Companion.getDefaultList()!=null) {
                    this.mDataList.addAll(RepairShopListActivity.Companion.getDefaultList());
                    hasLoadData = true;
                    if (mDataList.size() >= size) {
                        hasMoreData = true;
                    }
                    page++;
                    RepairShopListActivity.Companion.getDefaultList().clear();
                }
                break;
            case 1:
                para += "&officialStore=1";
                break;
            case 2:
                para += "&orderByScore=1";
                break;
            case 3:
                para += "&weidu="+BaiduLBSUtil.weidu+"&jingdu="+BaiduLBSUtil.jindu;
                break;
            default:
                break;
        }
        init();
        onNetWorkListener = new NetWorker.OnNetWorkListener() {

            @Override
            public boolean onNetWorkResponse(String url, String result, Bundle bundle) throws JSONException {
                Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
                if (url.equals("https://app.repairapp.example/repairShop/getServiceShopList.shtml?")) {
                    // Replies for another tab position are ignored without touching this view's
                    // state.
                    if(bundle.getInt("position")!=position) return true;
                    loading = false;
                    if (new JSONObject(result).has("success") && new JSONObject(result).getInt("success") == 1) {
                        Gson gson = new Gson();
                        String s1 = new JSONObject(result).get("data").toString();
                        final ArrayList<RepairShopListBean> list = gson.fromJson(s1, new TypeToken<ArrayList<RepairShopListBean>>() {
                        }.getType());
                        mDataList.addAll(list);
                        hasLoadData = true;
                        page++;
                        if (getAdapter() != null) {
                            // Fewer than size items, for example 7 of 10, marks the last page and
                            // tells the adapter there is no more.
                            if (list.size() < size) {
                                hasMoreData = false;
                                ((RepairShopBottomAdapter) getAdapter()).noMore();
                            } else {
                                hasMoreData = true;
                            }
                            getAdapter().notifyDataSetChanged();
                        }
                        return false;
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String result, Bundle bundle) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String url, String result, Bundle bundle) {
                loading = false;
            }
        };
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
            }
        });
    }

    @Override
    public void setId(int id) {
        para += "&storeCategoryId=" + id;
    }

    private void init() {
        initRecyclerView();
    }

    /**
     * Requires hasMoreData, which starts false for every tab except a seeded position 0 until its
     * first full page arrives.
     */
    private void loadMore() {
        if(hasMoreData && !loading) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // With page 1, size 10 and position 1, the query is
            // limit=1&pageSize=10&channel=2&officialStore=1.
            NetWorker.getInstance(onNetWorkListener).doGet("https://app.repairapp.example/repairShop/getServiceShopList.shtml?", "limit=" + page + "&pageSize=" + size + para, bundle, "https://app.repairapp.example/repairShop/getServiceShopList.shtml?" +onNetWorkListener.toString());
            loading = true;
        }
    }

    private void initRecyclerView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        RepairShopBottomAdapter adapter = new RepairShopBottomAdapter(mDataList, getContext(), size);
        adapter.setListener(new RepairShopBottomAdapter.BinderListener() {
            @Override
            public void bindLastItem() {
                loadMore();
            }
        });
        setAdapter(adapter);
    }

    NetWorker.OnNetWorkListener onNetWorkListener;
    boolean hasLoadData = false;

    public int y;

    @Override
    public void onUserVisibleChange(boolean isVisibleToUser) {
        // Fetches when first shown, or on any visibility change once data has been requested but
        // the adapter still has no items; loading prevents a second request while one is pending.
        if(!hasLoadData&&isVisibleToUser && !loading || (hasLoadData && (getAdapter().getItemCount()==0) && !loading)) {
            initData();
        }
    }

    private void initData() {
        loading = true;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        NetWorker.getInstance(onNetWorkListener).doGet("https://app.repairapp.example/repairShop/getServiceShopList.shtml?", "limit=" + page + "&pageSize=" + size + para, bundle, bundle + "https://app.repairapp.example/repairShop/getServiceShopList.shtml?" + onNetWorkListener.toString());
        // Set immediately, before any reply, so a later visibility change does not repeat the
        // first request.
        hasLoadData = true;
    }
}
