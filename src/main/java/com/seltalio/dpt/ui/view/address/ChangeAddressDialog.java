/*
 * Shows a dialog with three linked wheels for picking a province, a city and an area, and hands
 * the picked regions to a listener when the user confirms. On create it loads every Region from
 * the Room database on an IO thread, then on the main thread sorts them by type into provinces and
 * two id-keyed parent-to-children maps, selects the first entry at each level and gives each wheel
 * an adapter. Turning a wheel rebuilds the levels below it: a province change refills cities and
 * then areas, and a city change refills areas. The arr* lists and str* selections are shared state
 * that the adapters and lookup methods read.
 */
package com.seltalio.dpt.ui.view.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.AbstractWheelTextAdapter;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.OnWheelChangedListener;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.OnWheelScrollListener;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.WheelView;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.room.AppDataBase;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地址选择器
 */
public class ChangeAddressDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Log tag for the Logger calls in this dialog.
     */
    private static final String TAG = "ChangeAddressDialog";
    private WheelView wvProvince, wvCitys, wvArea;
    private TextView btnSure;
    private JSONObject mJsonObj;
    /**
     * Every region of type 1, in database order; filled by initDatas and copied into arrProvinces.
     */
    private ArrayList<Region> mProvinceDatas;
    /** key - 省 value - 市 */
    private Map<Integer, ArrayList<Region>> mCitisDatasMap = new HashMap<>();
    /** key - 市 values - 区 */
    private Map<Integer, ArrayList<Region>> mAreaDatasMap = new HashMap<>();
    /**
     * Lists currently shown by the three wheels; each adapter keeps a reference to one of these
     * lists, so clearing and refilling a list also changes what an adapter built earlier returns.
     */
    private ArrayList<Region> arrProvinces = new ArrayList<>();
    private ArrayList<Region> arrCitys = new ArrayList<>();
    private ArrayList<Region> arrAreas = new ArrayList<>();
    /**
     * Currently selected Region for each level, despite the str prefix; these are the values
     * passed to OnAddressCListener on confirm.
     */
    private Region strProvince;
    private Region strCity;
    private Region strArea;
    private OnAddressCListener onAddressCListener;
    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    private AddressTextAdapter areaAdapter;

    /**
     * Full result of the database query, kept so that initDatas can split it by type.
     */
    private ArrayList<Region> allRegion;

    public ChangeAddressDialog(Context context) {
        // Applies the ShareDialog style as the window theme; the context is kept for building
        // adapters and showing toasts.
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    private Context context;

    // Text最大的时候字号
    private int maxsize = 24;
    // Text最小的时候字号
    private int minsize = 14;

    /**
     * Type 2 and type 3 regions collected by initDatas before they are grouped under their
     * parents.
     */
    private ArrayList<Region> mCityData;
    private ArrayList<Region> mAreaData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up and listeners attached before loading starts, because the wheels
        // only get adapters later, inside the asynchronous success callback.
        setContentView(R.layout.dialog_myinfo_changeaddress);
        wvProvince = (WheelView) findViewById(R.id.wv_address_province);
        wvCitys = (WheelView) findViewById(R.id.wv_address_city);
        wvArea = (WheelView) findViewById(R.id.wv_address_area);
        btnSure = (TextView) findViewById(R.id.btn_myinfo_sure);
        // The cancel button, the close icon and the confirm button all route to onClick, which
        // dismisses the dialog in every case.
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        btnSure.setOnClickListener(this);
        wvProvince.addChangingListener(this);
        wvCitys.addChangingListener(this);
        wvArea.addChangingListener(this);

        // Starts the asynchronous database load; until it succeeds the wheels have no adapter and
        // nothing is selected.
        initJsonData();
    }

    public void initProvinces() {
        // Appends rather than replaces, so it expects to run once after initDatas. With no
        // provinces strProvince stays null, which the load callback treats as a failed load.
        arrProvinces.addAll(mProvinceDatas);
        if (!arrProvinces.isEmpty()) {
            strProvince = arrProvinces.get(0);
        }

    }

    /**
     * Replaces the city list and selects its first entry. A null argument falls back to the cities
     * of the first province, taken from mCitisDatasMap.
     */
    public void initCitys(List<Region> citys) {
        arrCitys.clear();
        if (citys != null) {
            arrCitys.addAll(citys);
        } else {
            arrCitys.addAll(mCitisDatasMap.get(arrProvinces.get(0).getId()));
        }
        if (!arrCitys.isEmpty()) {
            strCity = arrCitys.get(0);
            Logger.i(TAG, "initCitys: " + strCity.getName());
        }
    }

    /**
     * Replaces the area list and selects its first entry. A null argument falls back to the areas
     * of the first city shown, if there is one.
     */
    public void initAreas(List<Region> areas) {
        arrAreas.clear();
        if (areas != null) {
            arrAreas.addAll(areas);
        } else if (!arrCitys.isEmpty()) {
            arrAreas.addAll(mAreaDatasMap.get(arrCitys.get(0).getId()));
        }
        if (!arrAreas.isEmpty()) {
            strArea = arrAreas.get(0);
        }
    }


    /**
     * A null province resets the selection to the first province, so arrProvinces must not be
     * empty then; a null city or area keeps the current selection.
     */
    public void setAddress(Region province, Region city, Region area) {
        Logger.i(TAG, "setAddress: ");
        if (province != null) {
            strProvince = province;
        } else {
            strProvince = arrProvinces.get(0);
        }
        if (city != null) {
            strCity = city;
        }
        if (area != null) {
            strArea = area;
        }
    }

    /**
     * Finds a region's position on its wheel by comparing ids, and returns 0 when no id matches or
     * the list is empty, so an unknown region selects the first row.
     */
    public int getProvinceItem(Region region) {
        int size = arrProvinces.size();
        for (int i = 0; i < size; i++) {
            if (region.getId() == arrProvinces.get(i).getId()) {
                return i;
            }
        }
        return 0;
    }

    public int getCityItem(Region region) {
        int size = arrCitys.size();
        for (int i = 0; i < size; i++) {
            if (region.getId() == arrCitys.get(i).getId()) {
                return i;
            }
        }
        return 0;
    }

    public int getAreaItem(Region region) {
        int size = arrAreas.size();
        for (int i = 0; i < size; i++) {
            if (region.getId() == arrAreas.get(i).getId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Reads the province wheel position, for example index 2 selects arrProvinces.get(2), and
        // enlarges that name's text.
        int pCurrent = wvProvince.getCurrentItem();
        strProvince = arrProvinces.get(pCurrent);
        setTextviewSize(strProvince.getName(), provinceAdapter);
        // initCitys selects the first city of the new province, so the getCityItem calls below
        // give 0 and the city wheel goes back to its top row.
        initCitys(mCitisDatasMap.get(strProvince.getId()));
        cityAdapter = new AddressTextAdapter(context, arrCitys, getCityItem(strCity), maxsize, minsize);
        wvCitys.setViewAdapter(cityAdapter);
        wvCitys.setCurrentItem(getCityItem(strCity));
        // Cascades so the area wheel follows the city that was just selected.
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        int pCurrent = wvCitys.getCurrentItem();
        // Takes the city at the wheel position; initAreas then selects the first area of that
        // city, so getAreaItem gives 0.
        strCity = arrCitys.get(pCurrent);
        setTextviewSize(strCity.getName(), cityAdapter);

        initAreas(mAreaDatasMap.get(strCity.getId()));
        areaAdapter = new AddressTextAdapter(context, arrAreas, getAreaItem(strArea), maxsize, minsize);
        wvArea.setViewAdapter(areaAdapter);
        wvArea.setCurrentItem(getAreaItem(strArea));

    }

    /**
     * wv数据改变时触发
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Dispatches by which wheel changed: a province change rebuilds cities and areas, a city
        // change rebuilds areas only, and an area change only updates strArea and the text sizes.
        if (wheel == wvProvince) {
            updateCities();
        } else if (wheel == wvCitys) {
            updateAreas();
        } else if (wheel == wvArea) {
            strArea = arrAreas.get(wheel.getCurrentItem());
            setTextviewSize(strArea.getName(), areaAdapter);
        }
        Logger.i(TAG, "onChanged: " +
                strProvince.getName() + " " +
                strCity.getName() + " " +
                strArea.getName());
    }

    /**
     * 从数据库加载地区数据
     */
    private void initJsonData() {
        // The query runs on the IO scheduler and the result arrives on the main thread, where
        // touching the wheels is allowed.
        AppDataBase.getInstance(context).regionDao().getAllRegion()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Region>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Region> regions) {
                        // Builds the maps first, then selects the first province, then its first
                        // city, then that city's first area, since each step reads the selection
                        // made by the step before it.
                        allRegion = new ArrayList<>();
                        allRegion.addAll(regions);
                        initDatas();
                        initProvinces();

                        // A null province after initProvinces means the query returned no type 1
                        // regions; this flag chooses between building the wheels and showing the
                        // failure toast.
                        boolean result = strProvince != null;
                        if (strProvince != null) {
                            initCitys(mCitisDatasMap.get(strProvince.getId()));
                        }
                        // If this lookup gives null, initAreas falls back to the areas of the
                        // first city in arrCitys.
                        if (strCity != null) {
                            initAreas(mAreaDatasMap.get(strCity));
                        }
                        if (strArea != null) {
                            setAddress(null, null, null);
                        }

                        if (result) {
                            Logger.i(TAG, "onSuccess: after set address" +
                                    strProvince.getName() + " " +
                                    strCity.getName() + " " +
                                    strArea.getName());
                        }

                        if (result) {
                            // Each wheel gets an adapter over its shared list, five visible rows
                            // and a start position found by id lookup of the current selection.
                            provinceAdapter = new AddressTextAdapter(context, arrProvinces, getProvinceItem(strProvince), maxsize, minsize);
                            wvProvince.setVisibleItems(5);
                            wvProvince.setViewAdapter(provinceAdapter);
                            wvProvince.setCurrentItem(getProvinceItem(strProvince));

                            Logger.i(TAG, "onSuccess: " +
                                    strCity.getName() + " " +
                                    strArea.getName());
                            cityAdapter = new AddressTextAdapter(context, arrCitys, getCityItem(strCity), maxsize, minsize);
                            wvCitys.setVisibleItems(5);
                            wvCitys.setViewAdapter(cityAdapter);
                            wvCitys.setCurrentItem(getCityItem(strCity));

                            areaAdapter = new AddressTextAdapter(context, arrAreas, getAreaItem(strArea), maxsize, minsize);
                            wvArea.setVisibleItems(5);
                            wvArea.setViewAdapter(areaAdapter);
                            wvArea.setCurrentItem(getAreaItem(strArea));

                            // When scrolling stops, the row now in the centre is drawn large and
                            // the others small; the adapter returns each row's text as a region
                            // name, hence the cast to String.
                            wvProvince.addScrollingListener(new OnWheelScrollListener() {
                                @Override
                                public void onScrollingStarted(WheelView wheel) {

                                }

                                @Override
                                public void onScrollingFinished(WheelView wheel) {
                                    String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                                    setTextviewSize(currentText, provinceAdapter);
                                }
                            });

                            wvCitys.addScrollingListener(new OnWheelScrollListener() {
                                @Override
                                public void onScrollingStarted(WheelView wheel) {

                                }

                                @Override
                                public void onScrollingFinished(WheelView wheel) {
                                    String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                                    setTextviewSize(currentText, cityAdapter);
                                }
                            });

                            wvArea.addScrollingListener(new OnWheelScrollListener() {
                                @Override
                                public void onScrollingStarted(WheelView wheel) {

                                }

                                @Override
                                public void onScrollingFinished(WheelView wheel) {
                                    String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                                    setTextviewSize(currentText, areaAdapter);
                                }
                            });
                        } else {
                            // Shown when no provinces were loaded; the wheels stay without
                            // adapters in that case.
                            ToastUtil.showToast(context, "拉取地区失败，请稍后再试");
                        }
                        if (result) {
                            Logger.i(TAG, "onSuccess: " +
                                    strProvince.getName() + " " +
                                    strCity.getName() + " " +
                                    strArea.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only logged, so the wheels stay empty and no toast is
                        // shown.
                        Logger.e(TAG, "onError: ", e);
                    }
                });
    }

    /**
     * 数据初始化
     */
    private void initDatas() {
        // Regions are sorted by type: 1 is a province, 2 a city, 3 an area; any other type is
        // skipped.
        mProvinceDatas = new ArrayList<>();
        mCityData = new ArrayList<>();
        mAreaData = new ArrayList<>();

        for (Region e : allRegion) {
            switch (e.getType()) {
                case 1:
                    mProvinceDatas.add(e);
                    break;
                case 2:
                    mCityData.add(e);
                    break;
                case 3:
                    mAreaData.add(e);
                    break;
            }
        }

        // Groups children under parents by matching parentId to id, keeping database order. For
        // example a city with id 10 and parentId 1 goes into mCitisDatasMap under key 1, and each
        // area with parentId 10 under key 10. Cities whose parent is not a province are never
        // added.
        for (Region province : mProvinceDatas) {
            for (Region city : mCityData) {
                if (city.getParentId() == province.getId()) {
                    if (mCitisDatasMap.get(province.getId()) == null) {
                        ArrayList<Region> tmp = new ArrayList<>();
                        tmp.add(city);
                        mCitisDatasMap.put(province.getId(), tmp);
                    } else {
                        mCitisDatasMap.get(province.getId()).add(city);
                    }
                    for (Region area : mAreaData) {
                        if (area.getParentId() == city.getId()) {
                            if (mAreaDatasMap.get(city.getId()) == null) {
                                ArrayList<Region> tmp = new ArrayList<>();
                                tmp.add(area);
                                mAreaDatasMap.put(city.getId(), tmp);
                            } else {
                                mAreaDatasMap.get(city.getId()).add(area);
                            }
                        }
                    }
                    // A city with no areas gets one blank area with id -2, so its area wheel still
                    // has a row.
                    if (mAreaDatasMap.get(city.getId()) == null) {
                        mAreaDatasMap.put(city.getId(), placeholder(-2, city.getId(), 3));
                    }
                }
            }
            // A province with no cities gets one blank placeholder city with id -1, and that city
            // one blank area, so neither wheel is ever empty. These placeholders can reach OnAddressCListener as the chosen
            // city or area.
            if (mCitisDatasMap.get(province.getId()) == null) {
                mCitisDatasMap.put(province.getId(), placeholder(-1, province.getId(), 2));
                if (mAreaDatasMap.get(-1) == null) {
                    mAreaDatasMap.put(-1, placeholder(-2, -1, 3));
                }
            }
        }
    }

    /**
     * A one-row list holding a blank placeholder region.
     */
    private static ArrayList<Region> placeholder(int id, int parentId, int type) {
        // The empty name makes the row show blank; the negative ids cannot match any lookup by a
        // real region id in getProvinceItem and the others.
        Region dummy = new Region();
        dummy.setName("");
        dummy.setId(id);
        dummy.setParentId(parentId);
        dummy.setType(type);
        ArrayList<Region> tmp = new ArrayList<>();
        tmp.add(dummy);
        return tmp;
    }

    /**
     * 设置字体大小
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
        // Matches rows by their text, not their position, so rows that share the selected name are
        // all enlarged. The sizes equal maxsize and minsize, and TextView.setTextSize with one
        // argument uses sp units.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView textvew;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            if (curriteItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(24);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports the selection; the listener is optional and gets the
        // current strProvince, strCity and strArea, which can be placeholder regions.
        if (v == btnSure) {
            if (onAddressCListener != null) {
                onAddressCListener.onClick(strProvince, strCity, strArea);
            }
        }
        dismiss();
    }

    /**
     * Must be set before the user confirms; otherwise the confirm button just closes the dialog.
     */
    public void setAddresskListener(OnAddressCListener onAddressCListener) {

        this.onAddressCListener = onAddressCListener;
    }

    /**
     * Receives the selected province, city and area when the confirm button is pressed.
     */
    public interface OnAddressCListener {
        void onClick(Region province, Region city, Region area);
    }

    /**
     * Wheel adapter that shows each region's name; the row layout is item_birth_year and the text
     * is written into its tempValue view. The current item and the two font sizes are passed on to
     * the base adapter.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<Region> list;

        protected AddressTextAdapter(Context context, ArrayList<Region> list, int currentItem,
                                     int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            // Keeps the caller's list itself, so a later change to that list changes the adapter's
            // rows and count.
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The row text is the region name, which setTextviewSize later compares with the
            // selected name.
            return list.get(index).getName();
        }

    }

}
