/*
 * Shows every brand returned by one network request as an alphabetized list with a letter side
 * bar, and opens a product list filtered to the tapped brand. onCreateView starts the GET request,
 * and NetWorker later calls onNetWorkResponseSuccess, which parses the JSON and hands the brands
 * to initBrand. initBrand drops incomplete entries through filledData, sorts the rest with
 * PinyinComparator and builds sortAdapter. Both onItemClick and the side bar listener read
 * sortAdapter, so neither can work until the response has arrived. Back-button and item taps are
 * recorded through BehaviorUtilKt.
 */
package com.seltalio.dpt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.PinyinComparator;
import com.seltalio.dpt.adapter.SortAdapter;
import com.seltalio.dpt.bean.Brand;
import com.seltalio.dpt.bean.BrandCatalogsInfo;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.SideBar;
import com.seltalio.dpt.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class PingPaiFenLeiFragment extends BaseFragment
                                        implements NetWorker.OnNetWorkListener, AdapterView.OnItemClickListener {

    private View view;

    private SideBar sideBar;
    private ListView brandSortListView;
    private SortAdapter sortAdapter;

    private PinyinComparator pinyinComparator;

    /**
     * Holds a copy of the latest response's brands; initBrand clears it first, so a second
     * response replaces the entries instead of appending to them.
     */
    private ArrayList<Brand> list = new ArrayList<>();
    /**
     * The filtered and sorted copy that backs sortAdapter, so adapter positions follow this order.
     */
    private ArrayList<Brand> mSourceDateList;

    private FindFragment homeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pingpaifenlei, null);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = getArguments();
                // The host activity is finished only when the fragment was given an "isActivity"
                // argument set to true; in every case the tap is still recorded.
                if (bundle != null && bundle.getBoolean("isActivity")) {
                    getActivity().finish();
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-返回", true, getClass().getSimpleName());
            }
        });
        brandSortListView = view.findViewById(R.id.ct_brand_list);
        sideBar = view.findViewById(R.id.ct_sidrbar);

        brandSortListView.setDividerHeight(0);
        brandSortListView.setOnItemClickListener(this);
        // The result arrives later through the NetWorker callbacks below, and a LoadingDialog is
        // handed to NetWorker for this request; sortAdapter stays null until
        // onNetWorkResponseSuccess runs.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity())).
                doGet("https://app.shop.example/productBrand/getAllProductBrand.shtml", null, "https://app.shop.example/productBrand/getAllProductBrand.shtml" + this.toString());
        return view;
    }

    private void initBrand(List<Brand> data) {
        list.clear();
        list.addAll(data);
        pinyinComparator = new PinyinComparator();
        mSourceDateList = filledData(list);
        // Sorting is done after filtering, so the side bar lookup and item clicks both index the
        // same sorted list.
        Collections.sort(mSourceDateList, pinyinComparator);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; a result of -1
                // means no section matches, so the list keeps its position. sortAdapter is read
                // when the touch happens, so it refers to the adapter built just below.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    brandSortListView.setSelection(position);
                }
            }
        });
        sortAdapter = new SortAdapter(brandSortListView,getActivity(), mSourceDateList);
        brandSortListView.setAdapter(sortAdapter);
    }

    /**
     * Copies into new Brand objects only the entries whose brand_id, brand_name, url and
     * brand_letter are all non-empty (TextUtils.isEmpty treats null and "" alike), keeping input
     * order. For example, with three brands where one has no url, two are returned.
     */
    private ArrayList<Brand> filledData(ArrayList<Brand> list) {
        ArrayList<Brand> mSortList = new ArrayList<Brand>();
        for (int i = 0; i < list.size(); i++) {
            Brand brand = new Brand();
            if (TextUtils.isEmpty(list.get(i).brand_id) || TextUtils.isEmpty(list.get(i).brand_name) ||
                    TextUtils.isEmpty(list.get(i).url) ||
                    TextUtils.isEmpty(list.get(i).brand_letter)) {
                continue;
            } else {
                brand.brand_id = list.get(i).brand_id;
                brand.brand_name = list.get(i).brand_name;
                brand.url = list.get(i).url;
                brand.brand_letter = list.get(i).brand_letter;
                mSortList.add(brand);
            }
        }
        return mSortList;
    }



    @Override
    public boolean onNetWorkResponse(String url, String requestId, Bundle extras) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: "+url);
        return true;
    }

    @Override
    public void onNetWorkFailure(String url, String requestId, Bundle extras) {

    }

    @Override
    public void onNetWorkResponseSuccess(String url, String content, Bundle extras) {
        // Results are dispatched on the request URL, and any other URL is ignored; Gson maps the
        // body to BrandCatalogsInfo and its data list goes to initBrand.
        switch (url) {
            case "https://app.shop.example/productBrand/getAllProductBrand.shtml":
                BrandCatalogsInfo brandCatalogsInfo = gson.fromJson(content, BrandCatalogsInfo.class);
                List<Brand> data = brandCatalogsInfo.getData();
                initBrand(data);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes sortAdapter, that is, the filtered and sorted list rather than the
        // raw response.
        Brand brand = (Brand) sortAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        Filter filter = new Filter();
        // A fresh Brand with just these four fields goes into the Filter, which is serialized to
        // JSON under the "Filter" extra. If toJson throws JSONException, the extra is left out and
        // ProductListActivity still starts.
        Brand b = new Brand();
        b.brand_id = brand.getBrand_id();
        b.brand_name = brand.getBrand_name();
        b.brand_letter = brand.getBrand_letter();
        b.url = brand.getUrl();
        filter.brands.add(b);
        try {
            intent.putExtra("Filter", filter.toJson().toString());
        } catch (JSONException e) {
        }
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // The recorded label carries the tapped brand's name.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + brand.getBrand_name(), true, getClass().getSimpleName());

    }
}
