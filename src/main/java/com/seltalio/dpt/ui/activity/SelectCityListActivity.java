/*
 * Shows a city picker: cities are loaded from the local CityDAO table, sorted by pinyin, and
 * listed with sticky letter titles and a side IndexBar. One header row sits above them and holds
 * the located city, a search entry and eight fixed cities. If the table is empty, the list is
 * downloaded instead: it is parsed and stored on a background thread, and the views are filled on
 * the main thread. A pick from the list, the search dialog or the fixed cities returns the name
 * and id as result extras. Picking the located city instead writes coordinates and name to shared
 * preferences. location() starts a fresh Baidu helper, and onReceiveLocation stops it and rewrites
 * the header text, which the header's tap handler then reads back as the location state.
 */
package com.seltalio.dpt.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CitysAdapter;
import com.seltalio.dpt.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.seltalio.dpt.adapter.SearchCityListAdapter;
import com.seltalio.dpt.adapter.ViewHolder;
import com.seltalio.dpt.bean.CitysBean;
import com.seltalio.dpt.bean.MeituanTopHeaderBean;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.DividerItemDecoration;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.sqlite.CityDAO;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.PromptDialog;
import com.seltalio.dpt.utils.Cn2Spell;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择城市
public class SelectCityListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * Same object as this; kept so inner classes can reach the activity as a Context.
     */
    private Context mContext;
    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    /**
     * One list instance shared with SuspensionDecoration (given at construction) and IndexBar, so
     * filling it updates what both draw.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private TextView mTvSideBarHint;
    /**
     * Replaced on every location() call; onReceiveLocation and onDestroy stop whichever instance
     * is current.
     */
    private BaiduLBSUtil mBaiduLBSUtil;
    private CitysAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Null until initDatas runs; afterwards it is the list returned by CityDAO, which the network
     * path appends to.
     */
    private List<CitysBean> mBodyDatas;
    /**
     * Set only by a fix that has a city name; both stay 0.0 until then.
     */
    private double mLatitude;
    private double mLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_list);
        StatusBarUtil.setTranslucentStatus(this, true);
        mContext = this;
        // Default result, so leaving with back, or after saving the located city, still returns
        // RESULT_OK but with no extras.
        setResult(RESULT_OK);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRv = (RecyclerView) findViewById(R.id.rv);
        // The same manager is handed to the IndexBar below so the bar can scroll the list.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mSourceDatas = new ArrayList<>();

        // mBodyDatas is still null at this point because initDatas runs later; the adapter
        // receives its rows through setDatas.
        mAdapter = new CitysAdapter(this, R.layout.meituan_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object model, int position) {
                // The logged label is "选择城市-" plus the chosen name; the same name and id then go
                // into the result intent.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-" + mBodyDatas.get(position).getName(), true, getClass().getSimpleName());
                Intent intent = new Intent();
                intent.putExtra("city", mBodyDatas.get(position).getName());
                intent.putExtra("id", mBodyDatas.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object model, int position) {
                return false;
            }
        });
        // Wraps the city adapter so it gains one header row; the single click listener below
        // serves all eight fixed-city buttons in that header.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            private View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These defaults are the same pair as tvName1, so a view id that matches no
                    // case still returns a valid name and id.
                    String city = "上海";
                    int cityid = 321;
                    // Each button maps to a hard-coded name and id pair returned to the caller
                    // exactly as a list pick would be.
                    switch (v.getId()){
                        case R.id.tvName1:
                            city = "上海";
                            cityid = 321;
                            break;
                        case R.id.tvName2:
                            city = "北京";
                            cityid = 52;
                            break;
                        case R.id.tvName3:
                            city = "广州";
                            cityid = 76;
                            break;
                        case R.id.tvName4:
                            city = "深圳";
                            cityid = 77;
                            break;
                        case R.id.tvName5:
                            city = "武汉";
                            cityid = 180;
                            break;
                        case R.id.tvName6:
                            city = "南京";
                            cityid = 220;
                            break;
                        case R.id.tvName7:
                            city = "成都";
                            cityid = 322;
                            break;
                        case R.id.tvName8:
                            city = "杭州";
                            cityid = 383;
                            break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    intent.putExtra("id", cityid);
                    setResult(RESULT_OK, intent);
                    finish();
                    // finish() only schedules the close, so this logging line still runs after it.
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-"+city, true, getClass().getSimpleName());
                }
            };

            // Runs again each time the header is rebound, for example after onReceiveLocation
            // notifies position 0, so listeners are reattached and the text is refreshed from the
            // new model.
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, final Object model) {
                switch (layoutId) {
                    case R.layout.meituan_item_header_top:
                        // The text comes from the MeituanTopHeaderBean model, which starts as
                        // "定位中" and is replaced in onReceiveLocation.
                        holder.setText(R.id.tvCurrent, ((MeituanTopHeaderBean) model).getTxt());
                        holder.getView(R.id.tvCurrent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The header text doubles as the location state. "定位失败" means the
                                // last fix had no city, so a tap retries location; any other text
                                // is saved as the current city. While "定位中" is shown, a tap does nothing.
                                if (TextUtils.equals("定位中", ((TextView) holder.getView(R.id.tvCurrent)).getText().toString())) {
                                    return;
                                }
                                if (!TextUtils.equals("定位失败", ((TextView) holder.getView(R.id.tvCurrent)).getText().toString())) {
                                    // A shown city name here means a fix with a city arrived, so
                                    // mLatitude and mLongitude hold that fix; cityid -1 is written
                                    // instead of a list id.
                                    shared.edit().putString("latitude", mLatitude + "")
                                            .putString("longitude", mLongitude + "")
                                            .putString("city", ((TextView) holder.getView(R.id.tvCurrent))
                                                    .getText().toString())
                                            .putInt("cityid", -1).apply();
                                    finish();
                                } else {
                                    // location() builds a new helper and starts it; its callback
                                    // rewrites this header text again.
                                    location();
                                }
                            }
                        });

                        holder.getView(R.id.tv_search).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-搜索", true, getClass().getSimpleName());
                                        // Builds a full-screen search dialog each time the search
                                        // entry is tapped; its list, adapter and listeners live
                                        // only as long as that dialog.
                                        View contentView = View.inflate(
                                                SelectCityListActivity.this,
                                                R.layout.activity_search_city,
                                                null);
                                        final Dialog dialog = new Dialog(
                                                SelectCityListActivity.this,
                                                R.style.dialog
                                        );
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        Window window = dialog.getWindow();
                                        // Zero padding on the decor view together with
                                        // MATCH_PARENT width and height below makes the window
                                        // fill the screen.
                                        window.getDecorView().setPadding(0, 0, 0, 0); // 填满屏幕
                                        window.setGravity(Gravity.CENTER);
                                        window.setContentView(contentView);
                                        WindowManager.LayoutParams wl =
                                                window.getAttributes();
                                        wl.width =
                                                WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                                        wl.height =
                                                WindowManager.LayoutParams.MATCH_PARENT;
                                        window.setAttributes(wl);
                                        // One list is shared by the adapter and every listener in
                                        // the dialog; they change it in place and then call
                                        // notifyDataSetChanged, so the adapter always shows its
                                        // current contents.
                                        final List<CitysBean> mCitysBeans =
                                                new ArrayList<CitysBean>();
                                        contentView
                                                .findViewById(R.id.tv_cancel)
                                                .setOnClickListener(
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-搜索-取消", true, getClass().getSimpleName());
                                                                if (dialog != null
                                                                        && dialog.isShowing()) {
                                                                    dialog.dismiss();
                                                                }
                                                            }
                                                        });
                                        final ListView listView =
                                                (ListView) contentView
                                                        .findViewById(R.id.lv_city);
                                        final EditText mEditText =
                                                (EditText) contentView
                                                        .findViewById(R.id.et_keyword);
                                        final SearchCityListAdapter adapter =
                                                new SearchCityListAdapter(
                                                        mCitysBeans);
                                        listView.setAdapter(adapter);
                                        listView.setOnItemClickListener(
                                                new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(
                                                            AdapterView<?> parent,
                                                            View view,
                                                            int position,
                                                            long id) {
                                                        // A tap counts only while the dialog is still
                                                        // showing; the pick is logged, the dialog closed,
                                                        // and the name and id returned like a main-list
                                                        // pick.
                                                        if (dialog != null
                                                                && dialog.isShowing()) {
                                                            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-搜索-"+mCitysBeans.get(position).getName(), true, getClass().getSimpleName());
                                                            dialog.dismiss();
                                                            Intent intent =
                                                                    new Intent();
                                                            intent.putExtra(
                                                                    "city",
                                                                    mCitysBeans.get(
                                                                            position)
                                                                            .getName());
                                                            intent.putExtra(
                                                                    "id",
                                                                    mCitysBeans.get(
                                                                            position)
                                                                            .getId());
                                                            setResult(
                                                                    RESULT_OK,
                                                                    intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                        contentView.findViewById(R.id.iv_clear)
                                                .setOnClickListener(
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-搜索-清除文字", true, getClass().getSimpleName());
                                                                // setText("") fires onTextChanged, which refills the
                                                                // list from a search on the new text; the second
                                                                // clear empties it again before the adapter is
                                                                // notified, so the list ends up empty.
                                                                mCitysBeans.clear();
                                                                mEditText.setText("");
                                                                mCitysBeans.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        });
                                        mEditText.addTextChangedListener(
                                                new TextWatcher() {
                                                    @Override
                                                    public void onTextChanged(
                                                            CharSequence s,
                                                            int start,
                                                            int before,
                                                            int count) {
                                                        // Each keystroke replaces the whole result list with
                                                        // a fresh CityDAO query.
                                                        synchronized (this) {
                                                            mCitysBeans.clear();
                                                            mCitysBeans.addAll(
                                                                    CityDAO.getSearchCity(s.toString().trim().toLowerCase()));
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                    }

                                                    @Override
                                                    public void
                                                    beforeTextChanged(
                                                            CharSequence s,
                                                            int start,
                                                            int count,
                                                            int after) {
                                                    }

                                                    @Override
                                                    public void afterTextChanged(
                                                            Editable s) {
                                                    }
                                                });
                                        // Nothing is listed until the user types, because the
                                        // shared list starts empty.
                                        dialog.show();
                                    }
                                });
                        // All eight buttons share one listener, which tells them apart by view id.
                        holder.getView(R.id.tvName1)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName2)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName3)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName4)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName5)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName6)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName7)
                                .setOnClickListener(onClickListener);
                        holder.getView(R.id.tvName8)
                                .setOnClickListener(onClickListener);
                        break;
                }
            }

        };
        // Header slot 0 starts with the "定位中" text, so taps on it are ignored until a location
        // result arrives.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new MeituanTopHeaderBean("定位中"));
        mRv.setAdapter(mHeaderAdapter);
        // The header count is passed so the letter titles skip the header row; titles are 35dp
        // tall with 16sp black text on a light grey band.
        mRv.addItemDecoration(
                mDecoration = new SuspensionDecoration(this, mSourceDatas)
                        .setmTitleHeight((int) TypedValue.applyDimension(TypedValue
                                .COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                        .setColorTitleBg(0xffefefef)
                        .setTitleFontSize((int) TypedValue.applyDimension(TypedValue
                                .COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                        .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                        .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        // Adds a divider between rows on top of the sticky titles.
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));


        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // The pressed letter shows in tvSideBarHint, and the header count makes the bar's scroll
        // positions skip the header row.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true) //设置需要真实的索引
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());

        // Must run after the adapters, decoration and IndexBar exist, because initDatas uses all
        // of them.
        initDatas();
        // Started last; its callback writes into mHeaderAdapter, which is already attached by now.
        location();
    }

    /**
     * Creates a new helper on every call, so a retry from the header starts a fresh request; the
     * earlier one was stopped in onReceiveLocation.
     */
    private void location() {
        mBaiduLBSUtil = BaiduLBSUtil.getNewInstance(this, this::onReceiveLocation);
        mBaiduLBSUtil.start();
    }

    /**
     * Treats the first callback as the final answer and stops the helper at once, so each
     * location() call yields one update.
     */
    public void onReceiveLocation(BDLocation bdLocation) {
        mBaiduLBSUtil.stop();

        // An empty city name becomes "定位失败", which the header tap handler reads as "retry";
        // coordinates are kept only when a name is present.
        String city = bdLocation.getCity();
        if (TextUtils.isEmpty(city)) {
            city = "定位失败";
        } else {
            mLatitude = bdLocation.getLatitude();
            mLongitude = bdLocation.getLongitude();

            String lastCity = shared.getString("city", "");
            // Names are compared by containment in both directions, so a saved name and a located
            // name where one is a substring of the other count as the same city and no prompt
            // appears.
            if (!city.contains(lastCity) && !lastCity.contains(city)) {
                // city is assigned on two paths, so it is not effectively final; this copy lets
                // the anonymous listener capture it.
                String finalCity = city;
                new PromptDialog(this, "是否切换城市到" + city, new PromptDialog.ClickListener() {
                    @Override
                    public void onNoClickListener(Dialog dialog) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-切换城市-取消", true, getClass().getSimpleName());
                        dialog.dismiss();
                    }

                    @Override
                    public void onYesClickListener(Dialog dialog) {
                        dialog.dismiss();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "选择城市-切换城市-确定", true, getClass().getSimpleName());
                        // Accepting saves the fix the same way as tapping the header city, with
                        // cityid -1, then closes the picker.
                        shared.edit().putString("latitude", mLatitude + "")
                                .putString("longitude", mLongitude + "")
                                .putString("city", finalCity)
                                .putInt("cityid", -1).apply();
                        finish();
                    }
                }).show();
            }

        }
        // Replacing the model and notifying only position 0 rebinds just the header, so the new
        // text shows and the tap handler sees it.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new MeituanTopHeaderBean(city));
        mHeaderAdapter.notifyItemRangeChanged(0, 1);
    }

    /**
     * Fills the list from the local table; when the table has no rows it starts a download whose
     * reply is handled in onNetWorkResponseSuccess.
     */
    private void initDatas() {
        mBodyDatas = CityDAO.getCity(-1);
        Logger.i("ssssssssss", "initDatas: " + mBodyDatas.size());
        if (mBodyDatas.size() == 0) {
            // A LoadingDialog is attached to the request, and the third argument combines the URL
            // with this activity's toString().
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet("https://app.example/myCar/selectAllCity.shtml", null, "https://app.example/myCar/selectAllCity.shtml" + toString());
        } else {
            mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas); //传入数据的时候，必须sortSourceDatas一下
            // The sorted list goes to the inner adapter, but the wrapper is notified so the header
            // offset is applied.
            mAdapter.setDatas(mBodyDatas);
            mHeaderAdapter.notifyDataSetChanged();

            // The same sorted rows are copied into the shared list that the index bar and sticky
            // titles read.
            mSourceDatas.addAll(mBodyDatas);
            mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                    .invalidate();
            mDecoration.setmDatas(mSourceDatas);
        }

    }

    /**
     * Only logs the raw body and returns true; parsing happens in onNetWorkResponseSuccess.
     */
    @Override
    public boolean onNetWorkResponse(String response, String url, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + response);
        return true;
    }

    /**
     * Dispatches on the request URL; only the city-list request is handled, and any other URL is
     * ignored.
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {
        switch (url) {
            case "https://app.example/myCar/selectAllCity.shtml":
                // Pinyin conversion and CityDAO inserts for every city run on a worker thread;
                // only the view updates are posted back to the main thread.
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Every field is required. A JSONException stops the loop before any
                            // city is saved, so the next open fetches again. The UI update is not
                            // posted in that case.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                CitysBean citysBean = new CitysBean();
                                // getInt and getString throw when a key is missing or has the
                                // wrong type, so one bad entry sends control to the catch below.
                                citysBean.setId(jsonObject.getInt("id"));
                                String name = jsonObject.getString("name");
                                citysBean.setName(name);
                                citysBean.setParentId(jsonObject.getInt("parentId"));
                                citysBean.setType(jsonObject.getInt("type"));
                                // Full pinyin and head letters are stored lowercased, matching the
                                // lowercased search text in the dialog.
                                citysBean.setSpell(Cn2Spell.getPinYin(name).toLowerCase());
                                citysBean.setInitial(Cn2Spell.getPinYinHeadChar(name).toLowerCase());
                                // Appends to the list CityDAO returned, which was empty, since the
                                // download is only started when it is.
                                mBodyDatas.add(citysBean);
                            }
                            // Cities are saved once all are parsed, so later launches read from
                            // the database and skip this request.
                            for (CitysBean bean : mBodyDatas) {
                                CityDAO.addCity(bean);
                            }
                            // Repeats the local-data path of initDatas on the main thread, because
                            // views and adapters may only be changed there.
                            ThreadUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas); //传入数据的时候，必须sortSourceDatas一下
                                    mAdapter.setDatas(mBodyDatas);
                                    mHeaderAdapter.notifyDataSetChanged();

                                    mSourceDatas.addAll(mBodyDatas);
                                    mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                                            .invalidate();
                                    mDecoration.setmDatas(mSourceDatas);
                                }
                            });
                        } catch (JSONException e) {
                            // malformed response: nothing is kept and the user is told
                            mBodyDatas.clear();
                            ThreadUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, "城市列表加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * Left empty, so a failed request leaves the list with only the header row.
     */
    @Override
    public void onNetWorkFailure(String response, String url, Bundle bundle) {
    }

    /**
     * Stops the current location helper; the null check covers the case where location() was never
     * reached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaiduLBSUtil != null)
            mBaiduLBSUtil.stop();
    }
}
