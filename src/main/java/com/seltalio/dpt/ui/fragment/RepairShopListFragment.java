/*
 * Shows a paged list of repair shops that the tab bar filters three ways: by a region id (tab 0),
 * by the device position (tab 1), or by a region picked in a two-column province and city panel
 * (tab 2). Building the view starts a Baidu location fix, and onReceiveLocation either loads the
 * list at once or first asks whether to switch to the located city. Every request goes through
 * NetWorker with this fragment as listener, and onNetWorkResponseSuccess picks its handling from
 * the URL string. pageIndex, mId, mType, isAll and the coordinate fields are shared by all these
 * callbacks, so each request is built from whatever they hold when it is sent.
 */
package com.seltalio.dpt.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CityAdapter;
import com.seltalio.dpt.adapter.ProvinceAdapter;
import com.seltalio.dpt.adapter.RepairShopListAdapter;
import com.seltalio.dpt.bean.CityAllListInfo;
import com.seltalio.dpt.bean.CityListInfo;
import com.seltalio.dpt.bean.RepairShopInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.ui.activity.RepairShopDetailActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.PromptDialog;
import com.seltalio.dpt.ui.view.xlistview.XListView;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairShopListFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener, NetWorker.OnNetWorkListener, TabLayout.OnTabSelectedListener {
    /**
     * The selected tab decides the filter getStoresList sends: position 1 sends coordinates, while
     * 0 and 2 send mId and mType.
     */
    private TabLayout mTabLayout;
    /**
     * Panel holding the province and city lists; changeTab flips it between VISIBLE and GONE.
     */
    private View mapLayout;
    private ListView lv_left;
    private ListView lv_right;
    private XListView select_stores_list;
    /**
     * Empty-state view, shown until a shop response leaves mRepairShopList non-empty.
     */
    private View null_pagermendian;
    /**
     * Backing list of storesadapter; a page-0 response replaces its contents and later pages
     * append to it.
     */
    private List<RepairShopInfo.DataBean> mRepairShopList = new ArrayList<>();

    private ProvinceAdapter mProvinceAdapter;
    /**
     * After a province response, index 0 holds null as the "all regions" row and the real
     * provinces follow, so click handlers deal with position 0 before reading any bean.
     */
    private ArrayList<CityAllListInfo.ProvinceListBean> mProvinceArraylist = new ArrayList<>();
    private CityAdapter mCityAdapter;
    /**
     * The same list instance is handed to every CityAdapter, so clearing or refilling it and then
     * notifying the adapter redraws the right column.
     */
    private ArrayList<CityAllListInfo.CityListBean> mCityArraylist = new ArrayList<>();

    private RepairShopListAdapter storesadapter;
    /**
     * Zero-based page sent in the pagination object; reset to 0 for each new filter and raised by
     * one for each load-more.
     */
    private int pageIndex = 0;
    /**
     * List requests carry isDefault 1 only when this equals 1.
     */
    private int flag = 0;
    /**
     * Region id sent for tabs 0 and 2; zero or below means no region is set, and several paths
     * then fall back to the stored "cityid" and finally to 321.
     */
    private int mId = 321;
    /**
     * Sent as "type" next to regionId: "2" after a fallback, "0" for all regions, or the picked
     * city's own type.
     */
    private String mType = "2";
    /**
     * True only after a fix passes the zero and Double.MIN_VALUE checks in onReceiveLocation.
     */
    private boolean isLocation = false;
    private BaiduLBSUtil mBaiduLBSUtil;
    /**
     * Latitude and longitude after the coordinate conversion, or the fallback pair 31.14 / 121.29
     * when no usable fix exists.
     */
    private double weidu, jindu;
    private LoadingDialog mDialog;
    /**
     * Set when the "all regions" row is chosen, so that onLoadMore pages through getStoresList2
     * without a region or position filter.
     */
    private boolean isAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucentStatus(getActivity(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_repair_shop_list, container, false);
        // initView runs before the view is returned, so the listeners are set and location starts
        // as the view is created.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initView(View view) {
        ((RelativeLayout) view.findViewById(R.id.layout_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        mapLayout = view.findViewById(R.id.map_layout);
        null_pagermendian = view.findViewById(R.id.null_pagers_mendian);
        // Visible at first because the list stays empty until the first shop response arrives.
        null_pagermendian.setVisibility(View.VISIBLE);
        mTabLayout = view.findViewById(R.id.tl_repair_shop);
        // Selecting a tab starts a new query through onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        lv_left = view.findViewById(R.id.lv_left);
        lv_right = view.findViewById(R.id.lv_right);
        select_stores_list = view.findViewById(R.id.select_stores_list);
        // Pull-down reaches onRefresh and pull-up reaches onLoadMore; neither handler reads the id
        // 1 given here.
        select_stores_list.setPullLoadEnable(true);
        select_stores_list.setPullRefreshEnable(true);
        select_stores_list.setXListViewListener(this, 1);
        select_stores_list.setRefreshTime();
        storesadapter = new RepairShopListAdapter(mRepairShopList);
        select_stores_list.setAdapter(storesadapter);
        select_stores_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one, treating position 0 as a row placed ahead of the shop data, so
                // row 1 maps to the first shop.
                RepairShopInfo.DataBean dataBean = mRepairShopList.get(position - 1);
                Intent intent = new Intent(mActivity, RepairShopDetailActivity.class);
                // The detail screen gets the shop id as a string.
                intent.putExtra("id", "" + dataBean.getId());
                mActivity.startActivity(intent);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-" + dataBean.getName(), true, getClass().getSimpleName());
            }
        });
        // No shop request is made here; the first list load waits for the location callback.
        location();
    }

    private void location() {
        // A new helper is made for each call, with onReceiveLocation as its callback; the dialog
        // shown below is dismissed in that callback.
        mBaiduLBSUtil = BaiduLBSUtil.getNewInstance(mActivity, this::onReceiveLocation);
        mBaiduLBSUtil.start();
        mDialog = new LoadingDialog(mActivity, "定位中，请稍后");
        mDialog.show();
    }

    public void onReceiveLocation(BDLocation location) {
        Logger.i("sss", "onNetWorkResponseSuccess: onReceiveLocation");
        // Dismisses the wait dialog and stops the helper once the first location arrives.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mBaiduLBSUtil.stop();
        weidu = location.getLatitude();
        jindu = location.getLongitude();
        String city = location.getCity();
        Logger.i("sss", "onNetWorkResponseSuccess: " + weidu + " " + jindu + " " + city);
        SharedPreferences.Editor edit = shared.edit();
        // A fix counts as failed when either coordinate is exactly zero or prints the same as
        // Double.MIN_VALUE, i.e. "4.9E-324".
        if (jindu == 0.0 || weidu == 0.0 || TextUtils.equals(Double.MIN_VALUE + "", location.getLatitude() + "") || TextUtils.equals(Double.MIN_VALUE + "", location.getLongitude() + "")) {
            isLocation = false;
            // Fallback coordinates are used without the conversion below.
            weidu = 31.14;
            jindu = 121.29;
            SingleNum.getInstance().repairShopListFirst = 0;
            ToastUtil.showToast(mActivity, "定位失败");
            // Same fallback chain as tab 0: keep a positive mId, else the stored "cityid", else
            // 321; since mId starts at 321, it only applies after tab 2 has set mId to 0.
            if (mId <= 0) {
                mId = shared.getInt("cityid", 0);
                mType = "2";
                if (mId <= 0) {
                    mId = 321;
                }
            }
            // Returning here skips the conversion and the city comparison, which need a real fix.
            getStoresList();
            return;
        }

        // 去模糊百度的纠偏
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        // Subtracts fixed offsets, then works in polar form: the radius z and angle theta each get
        // a small sine or cosine correction driven by the other axis before converting back. For
        // example, longitude 121.5 and latitude 31.2 give x = 121.4935 and y = 31.194 before that
        // correction.
        double x = jindu - 0.0065;
        double y = weidu - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        jindu = z * Math.cos(theta);
        weidu = z * Math.sin(theta);

        Logger.i("sss", "onNetWorkResponseSuccess: " + weidu + " " + jindu + " " + city);
        isLocation = true;
        // The stored "city" and the located city count as the same when either contains the other,
        // so "Hangzhou" and "Hangzhou City" match; an empty stored value matches any city.
        String city1 = shared.getString("city", "");
        if (city.contains(city1) || city1.contains(city)) {
            pageIndex = 0;
            getStoresList();
        } else {
            // The located city differs from the stored one, so the user chooses whether to switch.
            PromptDialog mDialog = new PromptDialog(mActivity, "是否切换城市到" + (city), new PromptDialog.ClickListener() {
                @Override
                public void onNoClickListener(Dialog dialog) {
                    dialog.dismiss();
                    pageIndex = 0;
                    // "No" keeps the current region (with the usual fallback chain) and reloads
                    // from page 0.
                    if (mId <= 0) {
                        mId = shared.getInt("cityid", 0);
                        mType = "2";
                        if (mId <= 0) {
                            mId = 321;
                        }
                    }
                    getStoresList();
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-切换城市-" + city + "-否", true, getClass().getSimpleName());
                }

                @Override
                public void onYesClickListener(Dialog dialog) {
                    dialog.dismiss();
                    // Saves the raw Baidu coordinates as received, not the converted ones, and
                    // sets cityid to -1 so a later fallback from "cityid" ends at 321.
                    edit.putString("latitude", location.getLatitude() + "")
                            .putString("longitude", location.getLongitude() + "")
                            .putString("city", city)
                            .putInt("cityid", -1)
                            .apply();
                    pageIndex = 0;
                    // mId 0 makes changeTab request provinces by position. Selecting tab 2 reaches
                    // onTabSelected, or onTabReselected if tab 2 is already selected, and both
                    // open the region panel.
                    mId = 0;
                    mTabLayout.getTabAt(2).setText(city);
                    mTabLayout.getTabAt(2).select();
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-切换城市-" + city + "-是", true, getClass().getSimpleName());
                }
            });
            mDialog.show();
        }
    }

    /**
     * Toggles the region panel. Opening it with no provinces loaded requests them, by position
     * when mId is zero or less and by region id otherwise; opening it with provinces already
     * loaded only attaches adapters and click handlers where a list has none.
     */
    private void changeTab() {
        if (mapLayout.getVisibility() == View.VISIBLE) {
            mapLayout.setVisibility(View.GONE);
        } else {
            mapLayout.setVisibility(View.VISIBLE);
            if (mProvinceArraylist.size() == 0) {
                if (mId <= 0) {
                    // fall back to a default position when none is known
                    if (jindu == 0 && weidu == 0) {
                        weidu = 31.14;
                        jindu = 121.29;
                    }
                    getProvinceList(jindu, weidu);
                } else {
                    getProvinceListById(mId);
                }
            } else {
                if (mCityAdapter != null && lv_right.getAdapter() == null) {
                    lv_right.setAdapter(mCityAdapter);
                    // City click: stores the row's id and type as the filter, names tab 2 after
                    // it, loads page 0, and calls changeTab again, which closes the open panel.
                    lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            isAll = false;
                            mCityAdapter.setSelectItem(position);
                            lv_right.setSelection(position);
                            mCityAdapter.notifyDataSetChanged();
                            pageIndex = 0;
                            mId = mCityArraylist.get(position).getId();
                            mType = mCityArraylist.get(position).getType() + "";
                            String name = mCityArraylist.get(position).getName();
                            mTabLayout.getTabAt(2).setText(name);
                            getStoresList();
                            changeTab();
                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-" + name, true, getClass().getSimpleName());
                        }
                    });
                }
                if (mProvinceAdapter != null && lv_left.getAdapter() == null) {
                    lv_left.setAdapter(mProvinceAdapter);
                    lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mProvinceAdapter.setSelectItem(position);
                            lv_left.setSelection(position);
                            mProvinceAdapter.notifyDataSetChanged();
                            // Position 0 is the null "all regions" row: it empties the city
                            // column, closes the panel and loads shops with no filter.
                            if (position == 0) {
                                isAll = true;
                                pageIndex = 0;
                                mTabLayout.getTabAt(2).setText("全部地区");
                                mCityArraylist.clear();
                                mCityAdapter.notifyDataSetChanged();
                                mType = "0";
                                changeTab();
                                getStoresList2();//全部
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-全部地区", true, getClass().getSimpleName());
                            } else {
                                isAll = false;
                                CityAllListInfo.ProvinceListBean provinceListBean = mProvinceArraylist.get(position);
                                // Other rows fetch that province's cities; the panel stays open so
                                // a city can be picked.
                                getCityList(provinceListBean.getId(), provinceListBean.getType() + "");
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-" + provinceListBean.getName(), true, getClass().getSimpleName());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Ends both pull indicators and updates the refresh time; called for every shop response and
     * every failure.
     */
    public void onLoad() {
        select_stores_list.stopRefresh();
        select_stores_list.stopLoadMore();
        select_stores_list.setRefreshTime();
    }

    @Override
    public void onRefresh(int id) {
        // Re-enables pull-up, which an empty page may have turned off, then reloads page 0 with
        // the current tab's filter.
        select_stores_list.setPullLoadEnable(true);
        pageIndex = 0;
        getStoresList();
    }

    @Override
    public void onLoadMore(int id) {
        // The page number rises before the request, so the response sees a non-zero pageIndex and
        // appends.
        pageIndex += 1;
        if (isAll) {
            getStoresList2();
        } else {
            getStoresList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the location helper when the view goes away.
        if (mBaiduLBSUtil != null) mBaiduLBSUtil.stop();
    }

    @Override
    public void onClick(View v) {
        // No case does anything; back navigation is handled by the listener set in initView.
        switch (v.getId()) {
            case R.id.layout_back:
                break;
            default:
                break;
        }
    }

    /**
     * Posts regionId and type; the reply arrives as case 3 of onNetWorkResponseSuccess. Any
     * exception is swallowed, so then nothing is sent.
     */
    private void getCityList(int id, String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("regionId", id);
            object.put("type", type);
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getContext()))
                    .doPost("https://api.carservice.example/myCar/getCityByParentId.shtml", object.toString(), null, "https://api.carservice.example/myCar/getCityByParentId.shtml" + toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Longitude goes out under the key "log"; the reply is case 1, which also renames tab 2 after
     * the returned city.
     */
    private void getProvinceList(double longitude, double latitude) {
        try {
            JSONObject object = new JSONObject();
            object.put("lat", latitude);
            object.put("log", longitude);
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getContext()))
                    .doPost("https://api.carservice.example/myCar/getCityByDW.shtml", object.toString(), null, "https://api.carservice.example/myCar/getCityByDW.shtml" + toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Here type is sent as the number 2 rather than a string; the reply is case 2.
     */
    private void getProvinceListById(int id) {
        try {
            JSONObject object = new JSONObject();
            object.put("regionId", id);
            object.put("type", 2);
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getContext()))
                    .doPost("https://api.carservice.example/myCar/getCityListById.shtml", object.toString(), null, "https://api.carservice.example/myCar/getCityListById.shtml" + toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the shop query, e.g. on tab 1 at page 0:
     * {"pagination":{"count":10,"page":0},"log":lon,"lat":lat}. With no tab selected,
     * getSelectedTabPosition returns -1 and neither filter is added.
     */
    private void getStoresList() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            json.put("count", 10);
            json.put("page", pageIndex);
            if (flag == 1) {
                jsonObject.put("isDefault", 1);
            }
            jsonObject.putOpt("pagination", json);
            if (mTabLayout.getSelectedTabPosition() == 1) {
                jsonObject.put("log", jindu);
                jsonObject.put("lat", weidu);
            } else if (mTabLayout.getSelectedTabPosition() == 0 || mTabLayout.getSelectedTabPosition() == 2) {
                jsonObject.put("regionId", mId);
                jsonObject.put("type", mType);
            }
        } catch (JSONException e) {
        }
        // When the fragment has no activity, the request is sent without a loading dialog.
        if (getActivity() == null) {
            NetWorker.getInstance(this)
                    .doPost("https://api.carservice.example/myCar/repairShopList.shtml", jsonObject.toString(), null, "https://api.carservice.example/myCar/repairShopList.shtml" + toString());
        } else {
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(getActivity()))
                    .doPost("https://api.carservice.example/myCar/repairShopList.shtml", jsonObject.toString(), null, "https://api.carservice.example/myCar/repairShopList.shtml" + toString());
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle bundle) throws JSONException {
        // Only logs the URL, then returns true.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle bundle) throws JSONException {
        Logger.i("sss", "onNetWorkResponseSuccess: " + result);
        // Maps the URL to a case by exact string match; any other URL leaves -1 and falls through
        // every case.
        int type = -1;
        switch (url) {
            case "https://api.carservice.example/myCar/repairShopList.shtml":
                type = 0;
                break;
            case "https://api.carservice.example/myCar/getCityByDW.shtml":
                type = 1;
                break;
            case "https://api.carservice.example/myCar/getCityListById.shtml":
                type = 2;
                break;
            case "https://api.carservice.example/myCar/getCityByParentId.shtml":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                Logger.i("sss", "onNetWorkResponseSuccess: case ApiInterface.MDSELECT");
                onLoad();
                RepairShopInfo repairShopInfo = gson.fromJson(result, RepairShopInfo.class);
                // Page 0 replaces the list; any later page appends to it.
                if (pageIndex == 0) {
                    mRepairShopList.clear();
                }
                // An empty page shows a toast and turns off pull-up loading.
                if (repairShopInfo.getData().size() <= 0) {
                    ToastUtil.showToast(mActivity, "没有更多数据！");
                    select_stores_list.setPullLoadEnable(false);
                }
                mRepairShopList.addAll(repairShopInfo.getData());
                if (mRepairShopList.size() > 0) {
                    storesadapter.notifyDataSetChanged();
                    null_pagermendian.setVisibility(View.GONE);
                } else {
                    // With no shops at all, the empty view shows and pull-up is turned back on.
                    select_stores_list.setPullLoadEnable(true);
                    null_pagermendian.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
                // Cases 1 and 2 both carry province and city lists; each list is replaced only
                // when the reply has entries, so an empty or missing list keeps the old content.
                CityAllListInfo cityAllListInfo = gson.fromJson(result, CityAllListInfo.class);
                String provinceIndex = cityAllListInfo.getProvinceIndex();
                String cityIndex = cityAllListInfo.getCityIndex();
                List<CityAllListInfo.ProvinceListBean> provinceList = cityAllListInfo.getProvinceList();
                if (provinceList != null && provinceList.size() > 0) {
                    mProvinceArraylist.clear();
                    mProvinceArraylist.addAll(provinceList);
                }
                List<CityAllListInfo.CityListBean> cityList = cityAllListInfo.getCityList();
                if (cityList != null && cityList.size() > 0) {
                    mCityArraylist.clear();
                    mCityArraylist.addAll(cityList);
                }
                int indexCity = 0, indexProvince = 0;

                // The last city whose name equals cityIndex wins; with no match, index 0 stays
                // selected.
                for (int i = 0; i < mCityArraylist.size(); i++) {
                    if (cityIndex.equals(mCityArraylist.get(i).getName())) {
                        indexCity = i;
                    }
                }
                for (int i = 0; i < mProvinceArraylist.size(); i++) {
                    if (provinceIndex.equals(mProvinceArraylist.get(i).getName())) {
                        // Adds one because a null row is inserted at index 0 below, shifting every
                        // province down; a match at i = 3 becomes row 4.
                        indexProvince = i + 1;
                    }
                }

                // Only the by-position reply renames tab 2 after the returned city.
                if (url.endsWith("https://api.carservice.example/myCar/getCityByDW.shtml")) {
                    mTabLayout.getTabAt(2).setText(cityIndex);
                }
                // Inserts the null "all regions" row that the click handlers treat as position 0.
                mProvinceArraylist.add(0, null);
                mProvinceAdapter = new ProvinceAdapter(mActivity, mProvinceArraylist, indexProvince);
                lv_left.setAdapter(mProvinceAdapter);
                // Scrolls the chosen province to the top over 800 ms.
                lv_left.smoothScrollToPositionFromTop(indexProvince, 0, 800);
                // Same province click logic as in changeTab, attached to the new adapter.
                lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mProvinceAdapter.setSelectItem(position);
                        lv_left.setSelection(position);
                        mProvinceAdapter.notifyDataSetChanged();
                        if (position == 0) {
                            isAll = true;
                            pageIndex = 0;
                            mTabLayout.getTabAt(2).setText("全部地区");
                            mType = "0";
                            mCityArraylist.clear();
                            mCityAdapter.notifyDataSetChanged();
                            changeTab();
                            getStoresList2();//全部
                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-全部地区", true, getClass().getSimpleName());
                        } else {
                            isAll = false;
                            Logger.i("sss", "onItemClick: " + position);
                            Logger.i("sss", "onItemClick: " + mProvinceArraylist.get(position).getShopCount());
                            CityAllListInfo.ProvinceListBean provinceListBean = mProvinceArraylist.get(position);
                            getCityList(provinceListBean.getId(), provinceListBean.getType() + "");
                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-" + provinceListBean.getName(), true, getClass().getSimpleName());
                        }
                    }
                });
                // The new adapter shares mCityArraylist, so later clears and refills show through
                // it.
                mCityAdapter = new CityAdapter(mActivity, mCityArraylist, indexCity);
                lv_right.setAdapter(mCityAdapter);
                lv_right.smoothScrollToPosition(indexCity);
                lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        isAll = false;
                        mCityAdapter.setSelectItem(position);
                        lv_right.setSelection(position);
                        mCityAdapter.notifyDataSetChanged();
                        pageIndex = 0;
                        mId = mCityArraylist.get(position).getId();
                        mType = mCityArraylist.get(position).getType() + "";
                        String name = mCityArraylist.get(position).getName();
                        mTabLayout.getTabAt(2).setText(name);
                        getStoresList();
                        changeTab();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "门店-地区-" + name, true, getClass().getSimpleName());
                    }
                });
                break;
            case 3:
                // Creates a city adapter only if none exists yet, then replaces the cities in
                // place and marks the first row selected.
                CityListInfo cityListInfo = gson.fromJson(result, CityListInfo.class);
                if (mCityAdapter == null) {
                    mCityAdapter = new CityAdapter(mActivity, mCityArraylist, 0);
                    lv_right.setAdapter(mCityAdapter);
                }
                mCityArraylist.clear();
                mCityArraylist.addAll(cityListInfo.getData());
                mCityAdapter.setSelectItem(0);
                mCityAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Same pagination as getStoresList but with no region or position keys; the reply still
     * arrives as case 0 since the URL is the same.
     */
    private void getStoresList2() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            json.put("count", 10);
            json.put("page", pageIndex);
            if (flag == 1) {
                jsonObject.put("isDefault", 1);
            }
            jsonObject.putOpt("pagination", json);
        } catch (JSONException e) {
        }
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(getContext()))
                .doPost("https://api.carservice.example/myCar/repairShopList.shtml", jsonObject.toString(), null, "https://api.carservice.example/myCar/repairShopList.shtml" + toString());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab change restarts from page 0.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                if (mapLayout.getVisibility() == View.VISIBLE) {
                    mapLayout.setVisibility(View.GONE);
                }
                // Uses mId if positive, else the stored "cityid", else 321.
                if (mId <= 0) {
                    mId = shared.getInt("cityid", 0);
                    mType = "2";
                    if (mId <= 0) {
                        mId = 321;
                    }
                }
                // Clears the rows right away so the old filter's shops do not show while the new
                // page loads.
                mRepairShopList.clear();
                storesadapter.notifyDataSetChanged();
                pageIndex = 0;
                getStoresList();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "门店-默认", true, getClass().getSimpleName());
                break;
            case 1:
                if (mapLayout.getVisibility() == View.VISIBLE) {
                    mapLayout.setVisibility(View.GONE);
                }
                mRepairShopList.clear();
                storesadapter.notifyDataSetChanged();
                pageIndex = 0;
                // Sends the current weidu and jindu, which are zero until a location callback has
                // set them.
                getStoresList();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "门店-附近", true, getClass().getSimpleName());
                break;
            case 2:
                // Clearing mId makes changeTab ask for provinces by position when none are loaded
                // yet.
                mId = 0;
                changeTab();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "门店-全部地区", true, getClass().getSimpleName());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting tab 2 toggles the panel, so it can be closed and reopened without changing
        // tabs.
        if (tab.getPosition() == 2) {
            changeTab();
        }
    }

    @Override
    public void onNetWorkFailure(String s, String s1, Bundle bundle) {
        // Only stops the pull indicators; the list and pageIndex stay as they are.
        onLoad();

    }
}
