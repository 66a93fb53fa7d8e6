/*
 * Shows a letter-indexed list of car brands, loaded by a GET when the view is created, with a side
 * bar for jumping to a letter and a header of hot-brand logos. Tapping a brand or logo opens
 * AddCarActivity1 with that brand. A second path uses three popups in a chain: series (after
 * getFAndC), displacement (after getPLS), then model year (after getYears), and a year tap opens
 * ProductListActivity with a Filter. The fields chexing, pl, pinpai and name carry the picks from
 * step to step, and onDismiss clears them. Network callbacks switch on the request URL, and each
 * popup is built in the success handler just before it is shown.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CarBrandComparator2;
import com.seltalio.dpt.adapter.CarBrandListAdapter2;
import com.seltalio.dpt.adapter.GroupClickListener;
import com.seltalio.dpt.adapter.ProductBrandAdapter;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.ModelsCatalogsInfo;
import com.seltalio.dpt.bean.ProductBrandList;
import com.seltalio.dpt.bean.ProductBrandOtherList;
import com.seltalio.dpt.bean.ProductBrandOtherList2;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.fragment.FindFragment;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.SideBar;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.xiu.SearchCarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the network listener for all of its requests. It is also the dismiss listener of
 * all three popups, the child-click listener of the series list and the item-click listener of
 * both flat lists, so these callbacks tell their sources apart by URL or by adapter instance.
 */
public class ChaZhaoCheLiangFragment1 extends BaseFragment implements NetWorker.OnNetWorkListener, PopupWindow.OnDismissListener, ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener {
    private SideBar sideBar;
    private ListView carBrandListView;
    /**
     * Root view returned from onCreateView; every popup is shown anchored to it, so it must exist
     * before any success callback opens one.
     */
    private View view;
    // 品牌
    private ProductBrandList mProductBrandList = new ProductBrandList();
    // 品牌的车系品列数据
    private List<String> mProductOtherList2 = new ArrayList<>();
    // 品牌车系品列年款数据
    private List<String> mProductOtherList3 = new ArrayList<>();
    /**
     * Displacement list inside the second popup; onItemClick disables it on a tap, and it is
     * enabled again by the third popup's back button or a getYears failure.
     */
    private ListView mCt_list_other_xuanzhesd;
    /**
     * Series list inside the first popup; onChildClick disables it, and it is enabled again by the
     * second popup's back button or a getPLS failure.
     */
    private ExpandableListView mCt_list_xuanzhesd1;
    private ProductBrandAdapter mAdapter1;
    /**
     * Both adapters wrap the shared string lists themselves, so refilling a list and calling
     * notifyDataSetChanged updates the popup, and onItemClick compares against these instances to
     * know which popup was tapped.
     */
    private ArrayAdapter<String> mArrayAdapter2;
    private ArrayAdapter<String> mArrayAdapter3;
    private FindFragment mCategoryFragment;
    /**
     * Each popup is rebuilt by its init method on every matching response and set to null in
     * onDismiss, so a field may be null or may hold a window that is no longer showing.
     */
    private PopupWindow popupWindow_xuanzhe1;
    private PopupWindow popupWindow_xuanzhe2;
    private PopupWindow popupWindow_xuanzhe3;
    /**
     * Sorted brands with normalized letters, backing carBrandListAdapter; the hot-logo handlers
     * search it by brand_id, so before the brand list arrives their searches find nothing.
     */
    private ArrayList<CarBrand> sourceDateList = new ArrayList<>();
    private CarBrandComparator2 carBrandComparator = new CarBrandComparator2();
    private CarBrandListAdapter2 carBrandListAdapter;
    private RelativeLayout rl_add_car;
    /**
     * Current series pick; it is sent in the getPLS and getYears bodies and stored in the final
     * Filter, and onDismiss resets it to empty.
     */
    private String chexing = "";
    /**
     * Current displacement pick, sent with chexing to getYears and stored as Filter.paiLiang;
     * onDismiss resets it.
     */
    private String pl = "";
    private View views;
    /**
     * Logo of the hot brand last matched in shangbu; it keeps its earlier value, null at first,
     * when a tap finds no match.
     */
    private String logo;
    /**
     * Popup title and brandName extra; it first holds the brand name, onChildClick overwrites it
     * with the series and onItemClick with the displacement, and onDismiss empties it.
     */
    private String name;
    /**
     * Brand chosen last, set in get_myaiche1_netdata and used as Filter.car and in the behavior
     * labels.
     */
    private String pinpai = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the fragment is created, before its view exists, and changes the status bar of
        // the host activity.
        StatusBarUtil.setTranslucentStatus(getActivity(), true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container. The brand-list GET is sent right after; its tag is the URL plus this
        // fragment's toString(), and the reply reaches case 0 of onNetWorkResponseSuccess.
        view = inflater.inflate(R.layout.fragment_cha_zhao_che_liang1, null);
        // 品牌列表
        NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity()))
                .doGet("https://app.carparts.example/carBrand/getCarBrand.shtml", null, "https://app.carparts.example/carBrand/getCarBrand.shtml" + toString());
        sideBar = view.findViewById(R.id.sidrbar);

        // The back button finishes the host activity only when the arguments hold isActivity set
        // to true; with no arguments or a false flag it only logs, and the click is logged in
        // every case.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 独立页面
                Bundle arguments = getArguments();
                if (null != arguments) {
                    if (arguments.getBoolean("isActivity")) {
                        getActivity().finish();
                    }
                }

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-" + "返回", true, getClass().getSimpleName());
            }
        });
        rl_add_car = view.findViewById(R.id.rl_add_car);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = carBrandListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // The +1 skips the header row: a first B brand at data index 4 sits at list
                    // row 5.
                    carBrandListView.setSelection(position + 1);
                }
            }
        });

        carBrandListView = view.findViewById(R.id.car_brand_list);
        views = LayoutInflater.from(getActivity()).inflate(R.layout.aicheshangbu1, null);
        carBrandListAdapter = new CarBrandListAdapter2(carBrandListView, getActivity(), sourceDateList);
        carBrandListView.setAdapter(carBrandListAdapter);
        // The header is added after the adapter, and every list row is one past its data index;
        // the item-click and side-bar handlers both correct for this.
        carBrandListView.addHeaderView(views);
        // shangbu looks up the logo buttons inside views, so the header must already be inflated
        // here.
        shangbu();
        carBrandListView.setBackgroundColor(Color.WHITE);

        carBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("sssss", "onItemClick: " + position);
                // Row 0 is the logo header, which has its own click handlers; only rows from 1 up
                // map to data index position - 1.
                if (position - 1 >= 0) {
                    CarBrand carBrand = carBrandListAdapter.getItem(position - 1);
                    // name is set before the call because get_myaiche1_netdata reads brandName
                    // from this field, not from its parameter.
                    name = carBrand.brand_name;
                    get_myaiche1_netdata(name, carBrand.brand_logo);
                }

            }
        });
        return view;
    }

    /**
     * 跳转添加车辆页面
     */
    private void get_myaiche1_netdata(String rangeone_name, String rangeone_url) {
        // The brandName extra reads the field name rather than rangeone_name; both callers in this
        // class set name to the same value first.
        pinpai = rangeone_name;
        Intent intent = new Intent(getActivity(), AddCarActivity1.class);
        intent.putExtra("brandName", name);
        intent.putExtra("brandImg", rangeone_url);
        // mode and carData are passed on from the host activity's intent, and mode is 0 when that
        // intent has none.
        intent.putExtra("mode", getActivity().getIntent().getIntExtra("mode", 0));
        intent.putExtra("carData", getActivity().getIntent().getStringExtra("carData"));
        startActivity(intent);
    }


    /**
     * 首页筛选车型样式
     */
    private void initPopupWindow_myaiche1() {
        // Builds the series popup from mProductBrandList, so that field must already hold the
        // newest getFAndC result.
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe1, null);
        ImageView back = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
        TextView aiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the dismiss listener first keeps onDismiss from running, so the picks
                // are not reset and the window alpha has to be put back here by hand.
                if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing()) {
                    popupWindow_xuanzhe1.setOnDismissListener(null);
                    popupWindow_xuanzhe1.dismiss();
                    backgroundAlpha(1.0f); //0.0为完全透明,1.0f为完全不透明

                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-" + name + "-" + "返回", true, getClass().getSimpleName());
                }
            }
        });
        aiche_name.setText(name);
        // Width is the screen width over 1.2, truncated: a 1080-pixel display gives 900 pixels,
        // and the height fills the parent.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        popupWindow_xuanzhe1 = new PopupWindow(popupWindow_view, (int) (width / 1.2), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_xuanzhe1.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow_xuanzhe1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside touches and focus let a tap outside close the popup, which then calls onDismiss
        // because the fragment is its listener.
        popupWindow_xuanzhe1.setOutsideTouchable(true);
        popupWindow_xuanzhe1.setFocusable(true);
        popupWindow_xuanzhe1.setFocusable(true);
        popupWindow_xuanzhe1.setBackgroundDrawable(new BitmapDrawable());
        // The dim is applied while the popup is built, before the caller shows it.
        backgroundAlpha(0.50f);//0.0为完全透明,1.0f为完全不透明
        popupWindow_xuanzhe1.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow_xuanzhe1.setBackgroundDrawable(dw);
        popupWindow_xuanzhe1.setAnimationStyle(R.style.AnimBottom_zyyz);
        // The layout holds a flat list and an expandable list; this popup shows only the
        // expandable one.
        ListView listCheqiOther = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
        mCt_list_xuanzhesd1 = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);

        listCheqiOther.setVisibility(View.GONE);
        mCt_list_xuanzhesd1.setVisibility(View.VISIBLE);

        List<ProductBrandList.DataBean> mListData = mProductBrandList.getData();
        mAdapter1 = new ProductBrandAdapter(mListData);
        mCt_list_xuanzhesd1.setAdapter(mAdapter1);
        // expandListView设置默认展开
        for (int i = 0; i < mAdapter1.getGroupCount(); i++) {
            // Every group is expanded up front so all series show at once; group taps go to
            // GroupClickListener.
            mCt_list_xuanzhesd1.expandGroup(i);
        }
        mCt_list_xuanzhesd1.setOnGroupClickListener(new GroupClickListener());
        mCt_list_xuanzhesd1.setOnChildClickListener(this);
    }

    /**
     * 首页筛选排量样式
     */
    private void initPopupWindow_myaiche2() {
        // Same layout as the series popup but showing the flat list filled from
        // mProductOtherList2; unlike the first popup, building it leaves the window alpha alone.
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe1, null);
        ImageView back = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
        TextView aiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without the listener keeps chexing and the series popup open and enables
                // the series list again, so another series can be picked.
                if (popupWindow_xuanzhe2 != null && popupWindow_xuanzhe2.isShowing()) {
                    popupWindow_xuanzhe2.setOnDismissListener(null);
                    popupWindow_xuanzhe2.dismiss();
                    mCt_list_xuanzhesd1.setEnabled(true);
                }

                // The click is logged even when the popup is not showing.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-" + name + "-" + chexing +  "-" + "返回", true, getClass().getSimpleName());
            }
        });
        aiche_name.setText(name);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        popupWindow_xuanzhe2 = new PopupWindow(popupWindow_view, (int) (width / 1.2), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_xuanzhe2.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow_xuanzhe2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow_xuanzhe2.setOutsideTouchable(true);
        popupWindow_xuanzhe2.setFocusable(true);
        popupWindow_xuanzhe2.setFocusable(true);
        popupWindow_xuanzhe2.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_xuanzhe2.setOnDismissListener(this);
        popupWindow_xuanzhe2.setAnimationStyle(R.style.AnimBottom_zyyz);
        mCt_list_other_xuanzhesd = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
        ExpandableListView listExpandChexi = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);

        mCt_list_other_xuanzhesd.setVisibility(View.VISIBLE);
        listExpandChexi.setVisibility(View.GONE);

        // The adapter wraps mProductOtherList2 itself, so the rows shown are exactly those the
        // getPLS handler just filled in.
        mArrayAdapter2 = new ArrayAdapter<>(getActivity(), R.layout.item_yangshi1, R.id.items, mProductOtherList2);
        mCt_list_other_xuanzhesd.setAdapter(mArrayAdapter2);
        mCt_list_other_xuanzhesd.setOnItemClickListener(this);
    }

    /**
     * 首页筛选年款样式
     */
    private void initPopupWindow_myaiche3() {
        // Uses the mycharxuanzhe layout rather than mycharxuanzhe1 and lists the years from
        // mProductOtherList3.
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
        ImageView back = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
        TextView aiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button enables the displacement list again; unlike the other two back
                // buttons it logs no behavior.
                if (popupWindow_xuanzhe3 != null && popupWindow_xuanzhe3.isShowing()) {
                    popupWindow_xuanzhe3.setOnDismissListener(null);
                    popupWindow_xuanzhe3.dismiss();
                    mCt_list_other_xuanzhesd.setEnabled(true);
                }
            }
        });
        aiche_name.setText(name);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        popupWindow_xuanzhe3 = new PopupWindow(popupWindow_view, (int) (width / 1.2), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_xuanzhe3.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow_xuanzhe3.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow_xuanzhe3.setOutsideTouchable(true);
        popupWindow_xuanzhe3.setFocusable(true);
        popupWindow_xuanzhe3.setFocusable(true);
        popupWindow_xuanzhe3.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_xuanzhe3.setOnDismissListener(this);
        popupWindow_xuanzhe3.setAnimationStyle(R.style.AnimBottom_zyyz);

        ListView listCheqiOther = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
        ExpandableListView listExpandChexi = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);

        listCheqiOther.setVisibility(View.VISIBLE);
        listExpandChexi.setVisibility(View.GONE);

        mArrayAdapter3 = new ArrayAdapter<>(getActivity(), R.layout.item_yangshi, R.id.items, mProductOtherList3);
        listCheqiOther.setAdapter(mArrayAdapter3);
        listCheqiOther.setOnItemClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Disabling the series list blocks a second tap while getPLS is pending; it is enabled
        // again on failure or by the second popup's back button.
        parent.setEnabled(false);
        // The series goes into both chexing and name, so the next popup's title shows the series.
        chexing = name = mProductBrandList.getData().get(groupPosition).getCars().get(childPosition).getCheXing();
        // JSONObject.quote adds the quotes and escapes the value: a series A"1 becomes
        // {"cheXing":"A\"1"}. The reply lands in case 1 of the success handler.
        NetWorker.getInstance(this).doPost("https://app.carparts.example/productBrand/getPLS.shtml", "{\"cheXing\":" + JSONObject.quote(chexing) + "}", null, "https://app.carparts.example/productBrand/getPLS.shtml" + toString());

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing, true, getClass().getSimpleName());
        // Returning true marks the child click as handled.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /// 品牌后筛选
        if (parent.getAdapter() == mArrayAdapter2) {
            // The tapped popup is known only by comparing the adapter instance with mArrayAdapter2
            // or mArrayAdapter3.
            parent.setEnabled(false);
            // pl and name both take the chosen displacement; the getYears body sends it together
            // with the series in chexing.
            pl = mProductOtherList2.get(position);
            name = mProductOtherList2.get(position);
            NetWorker.getInstance(this).doPost("https://app.carparts.example/productBrand/getYears.shtml", "{\"cheXing\":" + JSONObject.quote(chexing) + ",\"pl\":" + JSONObject.quote(pl) + "}", null, "https://app.carparts.example/productBrand/getYears.shtml" + toString());
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing + "-" + pl, true, getClass().getSimpleName());
            // 品牌后筛选
        } else if (parent.getAdapter() == mArrayAdapter3) {
            parent.setEnabled(false);
            Intent intent = new Intent(getActivity(), ProductListActivity.class);

            // The Filter carries four picks: year from the tapped row, brand from pinpai,
            // displacement from pl and series from chexing.
            Filter filter = new Filter();
            filter.nianKuan = mProductOtherList3.get(position);
            filter.car = pinpai;
            filter.paiLiang = pl;
            filter.cheXing = chexing;
            try {
                // If toJson throws JSONException, the activity still starts, only without the
                // Filter extra.
                intent.putExtra("Filter", filter.toJson().toString());
            } catch (JSONException e) {

            }

            intent.putExtra("mode", getActivity().getIntent().getIntExtra("mode", 0));
            intent.putExtra("carData", getActivity().getIntent().getStringExtra("carData"));

            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // Closing the series popup this way runs onDismiss, which closes the other two popups,
            // sets their fields to null and resets chexing, pl and name.
            if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing()) {
                popupWindow_xuanzhe1.dismiss();
            }
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing + "-" + pl + "-" + mProductOtherList3.get(position), true, getClass().getSimpleName());
        }
    }

    @Override
    public void onDismiss() {
        // Runs for any popup closed while its listener is still set, such as on an outside tap or
        // during the chain of closes below; it resets the picks and clears the dim.
        this.pl = "";
        this.chexing = "";
        name = "";
        backgroundAlpha(1.0f);//0.0为完全透明,1.0f为完全不透明
        carBrandListView.setEnabled(true);
        // Each popup has this fragment as its dismiss listener, so closing one here can enter
        // onDismiss again; the isShowing checks act only on popups still open, and the null fields
        // make the next response build fresh popups.
        if (popupWindow_xuanzhe3 != null && popupWindow_xuanzhe3.isShowing()) {
            popupWindow_xuanzhe3.dismiss();
            popupWindow_xuanzhe3 = null;
        }
        if (popupWindow_xuanzhe2 != null && popupWindow_xuanzhe2.isShowing()) {
            popupWindow_xuanzhe2.dismiss();
            popupWindow_xuanzhe2 = null;
        }
        if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing()) {
            popupWindow_xuanzhe1.dismiss();
            popupWindow_xuanzhe1 = null;
        }
    }

    /**
     * 网络请求结果处理
     *
     * @param url      链接
     * @param response 请求结果Json格式文本
     * @param tag      标识
     * @return 是否处理成功
     */
    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle tag) {
        // Logs the URL and returns true for every request; the replies are handled in
        // onNetWorkResponseSuccess.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    /**
     * 网络请求失败回调方法
     *
     * @param url      链接
     * @param response 请求结果Json格式文本
     * @param tag      标识
     */
    @Override
    public void onNetWorkFailure(String url, String response, Bundle tag) {
        // Enables whichever list was disabled before the failed request so the user can pick
        // again; a failed brand-list load changes nothing on screen.
        if ("https://app.carparts.example/productBrand/getPLS.shtml".equals(url)) {
            mCt_list_xuanzhesd1.setEnabled(true);
        } else if ("https://app.carparts.example/productBrand/getYears.shtml".equals(url)) {
            mCt_list_other_xuanzhesd.setEnabled(true);
        }
    }


    /**
     * 网络请求成功回调方法
     *
     * @param url      链接
     * @param response 请求结果Json格式文本
     * @param tag      标识
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle tag) {
        // An unknown URL leaves i at -1, which matches no case below, so that response is ignored.
        int i = -1;
        switch (url) {
            case "https://app.carparts.example/carBrand/getCarBrand.shtml":
                i = 0;
                break;
            case "https://app.carparts.example/productBrand/getPLS.shtml":
                i = 1;
                break;
            case "https://app.carparts.example/productBrand/getFAndC.shtml":
                i = 2;
                break;
            case "https://app.carparts.example/productBrand/getYears.shtml":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                List<CarBrand> allData = new ArrayList<>();
                // Parses the brand reply and copies its data into a working list that both
                // filledData calls read.
                ModelsCatalogsInfo info = gson.fromJson(response, ModelsCatalogsInfo.class);
                ArrayList<CarBrand> tmpList = new ArrayList<>();
                tmpList.addAll(info.getData());

                sourceDateList.clear();
                // The shared list is refilled in place with normalized copies and then sorted, so
                // the adapter holding it shows the sorted result after notifyDataSetChanged.
                sourceDateList.addAll(filledData(tmpList));
                Collections.sort(sourceDateList, carBrandComparator);
                if (carBrandListAdapter != null) {
                    carBrandListAdapter.notifyDataSetChanged();
                }
                // A second, unsorted copy goes to the search screen and is captured by the click
                // handler; this fragment sets no handler on rl_add_car until this first reply
                // arrives.
                ArrayList<CarBrand> filtered = filledData(tmpList);

                rl_add_car.setOnClickListener(v -> {
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "-" + "搜索", true, getClass().getSimpleName());
                    Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                    intent.putExtra("info", filtered);
                    intent.putExtra("mode", getActivity().getIntent().getIntExtra("mode", 0));
                    intent.putExtra("carData", getActivity().getIntent().getStringExtra("carData"));

                    startActivity(intent);
                    // The transition runs on mActivity, a field inherited from the base class.
                    mActivity.overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
                });

                break;
            case 1:
                // Each entry's getRealpl becomes one row; the list is cleared first so rows from
                // an earlier series do not remain.
                ProductBrandOtherList otherList2 = gson.fromJson(response, ProductBrandOtherList.class);
                mProductOtherList2.clear();
                for (int i1 = 0; i1 < otherList2.getData().size(); i1++) {
                    mProductOtherList2.add(otherList2.getData().get(i1).getRealpl());
                }
                // Building assigns popupWindow_xuanzhe2, so it must come before showAtLocation;
                // the popup then opens at the right edge of the root view.
                initPopupWindow_myaiche2();
                popupWindow_xuanzhe2.showAtLocation(view, Gravity.RIGHT, 0, 0);
                mArrayAdapter2.notifyDataSetChanged();
                break;
            case 2:
                Logger.e("3213213", response);
                mProductBrandList = gson.fromJson(response, ProductBrandList.class);
                // initPopupWindow_myaiche1 reads mProductBrandList, so the assignment above must
                // come first.
                initPopupWindow_myaiche1();
                popupWindow_xuanzhe1.showAtLocation(view, Gravity.RIGHT, 0, 0);
                mAdapter1.notifyDataSetChanged();
                break;
            case 3:
                // Each entry's getScYear fills the year list, in the same clear, fill, build and
                // show order as case 1.
                ProductBrandOtherList2 otherList3 = gson.fromJson(response, ProductBrandOtherList2.class);
                mProductOtherList3.clear();
                for (int i1 = 0; i1 < otherList3.getData().size(); i1++) {
                    mProductOtherList3.add(otherList3.getData().get(i1).getScYear());
                }
                initPopupWindow_myaiche3();
                popupWindow_xuanzhe3.showAtLocation(view, Gravity.RIGHT, 0, 0);

                mArrayAdapter3.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole host window; exactly 1 clears FLAG_DIM_BEHIND and any other
        // value sets it, so 0.5 both fades and dims.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The handler is bound to the Looper of the thread that builds the fragment, and mRunnable
     * runs there one second after a logo tap.
     */
    private Handler mHandler = new Handler();
    /**
     * Enables all eight logos at once, not only the tapped one: with two taps half a second apart,
     * the first runnable frees both logos.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            interspaceclose(views.findViewById(R.id.fengtian001));
            interspaceclose(views.findViewById(R.id.bentian));
            interspaceclose(views.findViewById(R.id.bieke));
            interspaceclose(views.findViewById(R.id.xuefulan));
            interspaceclose(views.findViewById(R.id.richan));
            interspaceclose(views.findViewById(R.id.fute));
            interspaceclose(views.findViewById(R.id.xuetielong));
            interspaceclose(views.findViewById(R.id.dazhong));
        }
    };

    /**
     * Each of the eight logo handlers works the same way: disable the logo, schedule mRunnable,
     * search sourceDateList for a fixed brand_id, then open AddCarActivity1 with the match.
     */
    public void shangbu() {
        // 上部热门车标控制，点击后1秒内禁止重复点击
        views.findViewById(R.id.fengtian001).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.fengtian001));
                mHandler.postDelayed(mRunnable, 1000);
                // The search does not stop at a match, so with duplicate ids the last one wins;
                // with no match, name and logo keep their earlier values.
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("26".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.bentian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.bentian));
                mHandler.postDelayed(mRunnable, 1000);
                // Same search as the first handler, with its own brand_id.
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("46".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.bieke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.bieke));
                mHandler.postDelayed(mRunnable, 1000);

                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("43".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.xuefulan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.xuefulan));
                mHandler.postDelayed(mRunnable, 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("53".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.richan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.richan));
                mHandler.postDelayed(mRunnable, 1000);

                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("47".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.fute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.fute));
                mHandler.postDelayed(mRunnable, 1000);
                // Same pattern; the logo stays disabled until mRunnable runs, whether or not a
                // brand matched.
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("27".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);

            }
        });
        views.findViewById(R.id.xuetielong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.xuetielong));
                mHandler.postDelayed(mRunnable, 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("52".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
        views.findViewById(R.id.dazhong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.dazhong));
                mHandler.postDelayed(mRunnable, 1000);
                // The last handler repeats the pattern; its logo is also one of the eight that
                // mRunnable enables.
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("1".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        logo = sourceDateList.get(i).brand_logo;
                    }
                }
                get_myaiche1_netdata(name, logo);
            }
        });
    }

    /**
     * 点击后关闭交互事件
     */
    public void interspace(View view) {
        // A disabled view takes no clicks until interspaceclose runs from mRunnable.
        view.setEnabled(false);
    }

    /**
     * 恢复交互事件
     */
    public void interspaceclose(View view) {
        // Called only from mRunnable, one second after a logo tap.
        view.setEnabled(true);
    }


    /**
     * Returns one new CarBrand per input, in input order, so sorting the result leaves the parsed
     * objects untouched; an empty input gives an empty list.
     */
    private ArrayList<CarBrand> filledData(ArrayList<CarBrand> data) {
        ArrayList<CarBrand> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            CarBrand carBrand = new CarBrand();
            carBrand.setBrand_id(data.get(i).brand_id);
            carBrand.setBrand_name(data.get(i).brand_name);
            carBrand.setBrand_logo(data.get(i).brand_logo);
            carBrand.setBrand_letter(data.get(i).brand_letter);
            // brand_letter must not be null. matches tests the whole string, so only a single
            // character A to Z is kept: B stays B, while b or AB get the letter 热.
            String pinyin = data.get(i).brand_letter;
            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                carBrand.setBrand_letter(pinyin.toUpperCase());
            } else {
                carBrand.setBrand_letter("热");
            }

            // The letter set here is what getPositionForSection and the comparator work from.
            mSortList.add(carBrand);
        }
        return mSortList;

    }

}
