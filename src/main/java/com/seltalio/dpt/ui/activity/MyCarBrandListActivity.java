/*
 * Shows car brands fetched from a server as a letter-sorted list, with a header of eight
 * quick-pick brand buttons and a side bar that jumps to a letter's section. Picking a brand from
 * the list or the header stores its name and logo in fields and posts the name to a second
 * endpoint. When that succeeds, a new right-side popup is built, holding an expandable list of car
 * series. Tapping a series starts MyCarBrandDisplacementActivity, and this screen finishes when
 * that activity returns result code 1001. Server replies arrive through the NetWorker callbacks
 * and are routed by request URL; header buttons are disabled on tap and re-enabled one second
 * later by a shared Runnable.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CarBrandComparator2;
import com.seltalio.dpt.adapter.CarBrandListAdapter2;
import com.seltalio.dpt.adapter.GroupClickListener;
import com.seltalio.dpt.adapter.ProductBrandAdapter;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.bean.ModelsCatalogsInfo;
import com.seltalio.dpt.bean.ProductBrandList;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.SideBar;
import com.seltalio.dpt.utils.CharacterParser;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own network listener, popup dismiss listener and child-click listener, so the popup
 * and series list report straight back into this activity's fields.
 */
public class MyCarBrandListActivity extends BaseActivity implements NetWorker.OnNetWorkListener, PopupWindow.OnDismissListener, ExpandableListView.OnChildClickListener {


    //  ------------- 二级列表滑动---------------
    private ProductBrandAdapter mAdapter1;
    private ExpandableListView mCt_list_xuanzhesd1;
    private PopupWindow popupWindow_xuanzhe1;
    /**
     * Starts as an empty object and is replaced by each parsed series response; onChildClick
     * indexes into it, so it must hold the same data the adapter shows.
     */
    private ProductBrandList mProductBrandList = new ProductBrandList();
    /**
     * Brand chosen last. It goes into the request body, the popup title and the next activity's
     * extras, and onDismiss clears it to "".
     */
    private String name;
    /**
     * Logo of the chosen brand, set on the popup icon as its tag and passed on as the "img" extra.
     */
    private String img;
    private ImageView fanhuitu;


    private CarBrandListAdapter2 carBrandListAdapter;
    private ListView carBrandListView;
    /**
     * Given to the list adapter at creation; the brand response refills it in place with
     * clear/addAll and then calls notifyDataSetChanged.
     */
    private ArrayList<CarBrand> sourceDateList = new ArrayList<CarBrand>();
    private CarBrandComparator2 carBrandComparator = new CarBrandComparator2();
    /**
     * Header view inflated once; both shangbu and mRunnable look up its buttons by id, so both
     * must use this same instance.
     */
    private View views;
    private TextView shezhiTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_brand_list);
        StatusBarUtil.setTranslucentStatus(this, true);
        fanhuitu = (ImageView) findViewById(R.id.iv_back);
        fanhuitu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "爱车车型选择-返回", true, getClass().getSimpleName());
            }
        });
        // Starts the request before the adapter below exists, which is why the success handler
        // null-checks carBrandListAdapter before notifying.
        searchCarBrand();

        SideBar sidBar = (SideBar) findViewById(R.id.sidrbar_myaiche);
        //设置右侧触摸监听
        sidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = carBrandListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adds 1 because the header view takes list position 0; a section starting at
                    // adapter index 5 sits at ListView position 6.
                    carBrandListView.setSelection(position + 1);
                }
            }
        });

        views = LayoutInflater.from(this).inflate(R.layout.aicheshangbu, null);


        carBrandListView = (ListView) findViewById(R.id.car_brand_list_myaiche);
        carBrandListAdapter = new CarBrandListAdapter2(carBrandListView, this, sourceDateList);
        carBrandListView.setAdapter(carBrandListAdapter);
        // With the header in place every ListView position is one above the adapter index, hence
        // getItem(position - 1) in the click handler.
        carBrandListView.addHeaderView(views);
        shangbu(views);
        carBrandListView.setBackgroundColor(Color.parseColor("#ffffff"));
        carBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Schedules mRunnable, which re-enables all eight header buttons after 1000 ms.
                mHandler.postDelayed(mRunnable, 1 * 1000);
                CarBrand carBrand = carBrandListAdapter.getItem(position - 1);
                name = carBrand.brand_name;
                img = carBrand.getBrand_logo();
                get_myaiche1_netdata(name);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "爱车车型选择-车型-" + name, true, getClass().getSimpleName());
            }
        });
    }

    /**
     * GET with a LoadingDialog; the third argument is the URL joined with this activity's
     * toString(), and the reply is handled in onNetWorkResponseSuccess under the same URL.
     */
    private void searchCarBrand() {
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doGet("https://app.autoparts.example/carBrand/getCarBrand.shtml",
                        null,
                        "https://app.autoparts.example/carBrand/getCarBrand.shtml" + toString());
    }

    /**
     * Re-enables a header button; called only from mRunnable.
     */
    public void interspaceclose(View button) {
        button.setEnabled(true);
    }

    /**
     * Disables a header button so repeated taps can't send more requests before mRunnable runs.
     */
    public void interspace(View button) {
        button.setEnabled(false);
    }

    private void get_myaiche1_netdata(final String name) {
        // The body is the JSON object {"brand": name}, built by joining strings; the reply lands
        // in the getFAndC case of onNetWorkResponseSuccess.
        String body = "{\"brand\":\"" + name + "\"}";
        NetWorker.getInstance(this)
                .doPost("https://app.autoparts.example/productBrand/getFAndC.shtml",
                        body,
                        null,
                        "https://app.autoparts.example/productBrand/getFAndC.shtml" + toString());
    }

    /**
     * Wires each header button the same way: disable itself, schedule re-enabling, find a fixed
     * brand_id in sourceDateList and request that brand's series.
     */
    public void shangbu(final View views) {

        views.findViewById(R.id.fengtian001).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.fengtian001));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                // Scans the whole list and keeps the last match; if no brand has the id, for
                // example before the brand list has loaded, name and img keep their earlier values
                // and that name is still sent.
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("26".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);
            }
        });

        views.findViewById(R.id.bentian).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.bentian));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("46".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);
            }
        });

        views.findViewById(R.id.bieke).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.bieke));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("43".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);
            }
        });

        views.findViewById(R.id.xuefulan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.xuefulan));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("53".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);
            }
        });

        views.findViewById(R.id.richan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.richan));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("47".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);

            }
        });

        views.findViewById(R.id.fute).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.fute));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("27".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);
            }
        });

        views.findViewById(R.id.xuetielong).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.xuetielong));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("52".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);

            }
        });

        views.findViewById(R.id.dazhong).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interspace(views.findViewById(R.id.dazhong));
                mHandler.postDelayed(mRunnable, 1 * 1000);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if ("1".equals(sourceDateList.get(i).brand_id)) {
                        name = sourceDateList.get(i).brand_name;
                        img = sourceDateList.get(i).getBrand_logo();
                    }
                }
                get_myaiche1_netdata(name);

            }
        });

    }

    //    -------popupWindow 方法----------------------------//
    private void initPopupWindow_myaiche1() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.mycharxuanzhe, null);

        ImageView tubiao = (ImageView) contentView.findViewById(R.id.aiche_tubiao);
        TextView zhanshi = (TextView) contentView.findViewById(R.id.aiche_name);
        tubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow_xuanzhe1 != null) {
                    if (popupWindow_xuanzhe1.isShowing()) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "爱车车型选择-车型-" + name + "-取消", true, getClass().getSimpleName());
                        // Removes the dismiss listener first so onDismiss does not run, so this
                        // path restores the alpha itself and leaves name unchanged.
                        popupWindow_xuanzhe1.setOnDismissListener(null);
                        popupWindow_xuanzhe1.dismiss();
                        Utils.backgroundAlpha(1f, MyCarBrandListActivity.this);
                    }
                }
            }
        });
        zhanshi.setText(name);
        tubiao.setTag(img);
        WindowManager wm = this.getWindowManager();
        // Popup width is the screen width divided by 1.2; a 1080-pixel display gives 900.
        final int width = wm.getDefaultDisplay().getWidth();
        popupWindow_xuanzhe1 = new PopupWindow(contentView,
                (int) (width / 1.2), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_xuanzhe1.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow_xuanzhe1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow_xuanzhe1.setOutsideTouchable(true);
        popupWindow_xuanzhe1.setFocusable(true);
        popupWindow_xuanzhe1.setFocusable(true);

        popupWindow_xuanzhe1.setBackgroundDrawable(new BitmapDrawable());
        // Passes 0.5f to Utils.backgroundAlpha while the popup is up; each dismiss path passes 1f
        // back.
        Utils.backgroundAlpha(0.5f, MyCarBrandListActivity.this);
        popupWindow_xuanzhe1.setOnDismissListener(this);
        // 0xb0000000 is ARGB with alpha 0xb0 (176 of 255), a partly see-through black; it replaces
        // the BitmapDrawable set just above.
        ColorDrawable col = new ColorDrawable(0xb0000000);
        popupWindow_xuanzhe1.setBackgroundDrawable(col);
        popupWindow_xuanzhe1.setAnimationStyle(R.style.AnimBottom_zyyz);
        final ListView mcq = (ListView) contentView.findViewById(R.id.list_cheqi_other);
        mCt_list_xuanzhesd1 = (ExpandableListView) contentView.findViewById(R.id.list_chexi);
        // The popup layout holds two lists; this screen uses only the expandable series list.
        mcq.setVisibility(View.GONE);
        mCt_list_xuanzhesd1.setVisibility(View.VISIBLE);


        List<ProductBrandList.DataBean> data = mProductBrandList.getData();
        mAdapter1 = new ProductBrandAdapter(data);
        mCt_list_xuanzhesd1.setAdapter(mAdapter1);

        // Expands every group up front so all series show without tapping group headers.
        for (int i = 0; i < mAdapter1.getGroupCount(); i++) {
            mCt_list_xuanzhesd1.expandGroup(i);
        }
        mCt_list_xuanzhesd1.setOnGroupClickListener(new GroupClickListener());
        mCt_list_xuanzhesd1.setOnChildClickListener(this);


    }


    /**
     * 为sourceDateList中的数据源进行类型判断
     */
    private ArrayList<CarBrand> filledData(ArrayList<CarBrand> data) {
        CharacterParser.getInstance();
        ArrayList<CarBrand> mSortList = new ArrayList<CarBrand>();

        // Copies id, name, logo and letter into new CarBrand objects, so the caller's list items
        // are left unchanged.
        for (int i = 0; i < data.size(); i++) {
            CarBrand carBrand = new CarBrand();
            carBrand.setBrand_id(data.get(i).brand_id);
            carBrand.setBrand_name(data.get(i).brand_name);
            carBrand.setBrand_logo(data.get(i).brand_logo);
            carBrand.setBrand_letter(data.get(i).brand_letter);
            String pinyin = data.get(i).brand_letter;
            // 正则表达式，判断首字母是否是大写英文字母，否则归入"热"
            if (pinyin.matches("[A-Z]")) {
                carBrand.setBrand_letter(pinyin.toUpperCase());
            } else {
                carBrand.setBrand_letter("热");
            }
            mSortList.add(carBrand);
        }
        return mSortList;
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle param) {
        // Logs the URL and returns true for every request.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle param) {
        // Case labels must equal the exact URL strings passed to doGet and doPost; replies for any
        // other URL are ignored.
        switch (url) {
            case "https://app.autoparts.example/carBrand/getCarBrand.shtml":
                // gson comes from BaseActivity; getData() supplies the raw brands that are
                // normalised and then sorted.
                ModelsCatalogsInfo modelsCatalogsInfo = gson.fromJson(response, ModelsCatalogsInfo.class);
                ArrayList<CarBrand> list = new ArrayList<>();
                list.addAll(modelsCatalogsInfo.getData());
                //给SourceDateList里面对应的值判断首字母
                sourceDateList.clear();
                sourceDateList.addAll(filledData(list));
                //根据a-z进行排序源数据
                Collections.sort(sourceDateList, carBrandComparator);
                if (carBrandListAdapter != null)
                    carBrandListAdapter.notifyDataSetChanged();
                break;
            case "https://app.autoparts.example/productBrand/getFAndC.shtml":
                // Replaces the series data before the popup and adapter are built from it, and
                // onChildClick later reads the same object.
                mProductBrandList = gson.fromJson(response, ProductBrandList.class);
                initPopupWindow_myaiche1();
                // Anchored to the back button only to reach its window; Gravity.RIGHT places the
                // popup on the right edge.
                popupWindow_xuanzhe1.showAtLocation(fanhuitu, Gravity.RIGHT, 0, 0);
                mAdapter1.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Does nothing on failure; header buttons still come back when mRunnable runs.
     */
    @Override
    public void onNetWorkFailure(String url, String response, Bundle param) {

    }


    // ---------------二级车型数据方法---------------
    @Override
    public void onDismiss() {
        // Runs when the popup is dismissed with this listener still set, such as an outside touch;
        // it clears the chosen name and restores alpha.
        name = "";
        Utils.backgroundAlpha(1f, MyCarBrandListActivity.this);
        carBrandListView.setEnabled(true);
        if (popupWindow_xuanzhe1 != null) {
            if (popupWindow_xuanzhe1.isShowing()) {
                popupWindow_xuanzhe1.dismiss();
                popupWindow_xuanzhe1 = null;
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Looks up the tapped series by group and child index in mProductBrandList, the same data
        // given to mAdapter1.
        ProductBrandList.DataBean.CarsBean middle = mProductBrandList.getData().get(groupPosition).getCars().get(childPosition);
        String ch = middle.getCheXing();
        Intent intent = new Intent(this, MyCarBrandDisplacementActivity.class);
        intent.putExtra("chexing", ch);
        intent.putExtra("brandName", name);
        intent.putExtra("img", img);
        // The next screen gets the series, brand name and logo; request code 1001 is passed, but
        // onActivityResult checks only the result code.
        startActivityForResult(intent, 1001);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "爱车车型选择-车型-" + name + "-" + ch, true, getClass().getSimpleName());
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any started activity that returns result code 1001 closes this screen too, whatever the
        // request code.
        if (resultCode == 1001) {
            finish();
        }
    }


    /**
     * Shared by every header button and list item tap, each posting it 1000 ms after the click;
     * several quick taps post several runs, and the first one re-enables all eight buttons.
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


}
