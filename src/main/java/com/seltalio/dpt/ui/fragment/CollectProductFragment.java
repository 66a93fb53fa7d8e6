/*
 * Shows the user's collected products in a pull-to-refresh list. Every onResume and every
 * pull-refresh call getNetData. With flag at 0, getNetData posts the session JSON to fetch product
 * collections; with any other flag it requests evaluation collections by user id, page index and a
 * page size of 100000. A product response refills mData in place, the adapter shares that list,
 * and the empty-state layout is swapped with the list when the result is empty. Tapping a product
 * opens its detail page using the IDs stored in mData.
 */
package com.seltalio.dpt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CollectAdapter;
import com.seltalio.dpt.bean.CollectionListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

import org.json.JSONException;

public class CollectProductFragment extends Fragment implements NetWorker.OnNetWorkListener, SpringView.OnFreshListener, CollectAdapter.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private SpringView springview;
    private CollectAdapter mAdapter;
    private RecyclerView rvCollection;
    private LinearLayout llNull;
    private TextView tvNullText;
    /**
     * This same list instance is handed to CollectAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    private ArrayList<CollectionListInfo.DataBean> mData = new ArrayList<>();
    /**
     * 0 selects the product collection request; any other value selects the evaluation list
     * request.
     */
    private int flag = 0;
    private int pageIndex = 1;

    public CollectProductFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings under the param keys; onCreate reads them back into mParam1 and mParam2.
     */
    public static CollectProductFragment newInstance(String param1, String param2) {
        CollectProductFragment fragment = new CollectProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collect_product, container, false);
        springview = (SpringView) view.findViewById(R.id.springview);
        rvCollection = (RecyclerView) view.findViewById(R.id.rv_collection);
        llNull = (LinearLayout) view.findViewById(R.id.ll_null);
        tvNullText = (TextView) view.findViewById(R.id.tv_null_text);

        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setListener(this);

        // The adapter survives view recreation because it belongs to the fragment instance, so a
        // rebuilt view shows the existing mData.
        if (mAdapter == null) {
            mAdapter = new CollectAdapter(mData);
            mAdapter.setOnItemClickListener(this);
        }
        rvCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCollection.setAdapter(mAdapter);
        return view;
    }

    private void getNetData() {
        if (flag == 0) {
            getCollectList();
        } else {
            getEvaluateList();
        }
    }

    private void getCollectList() {
        // Shows a LoadingDialog during the request, which is tagged with the URL plus this
        // instance's toString.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(getActivity()))
                .doPost("https://app.partsmall.example/czproductCollect/getProductCollect.shtml",
                        SESSION.getInstance().toJson2().toString(),
                        null,
                        "https://app.partsmall.example/czproductCollect/getProductCollect.shtml" + this.toString());
    }

    private void getEvaluateList() {
        // The positional parameters are user id, pageIndex and a page size of 100000.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(getActivity()))
                .doGet2("https://xiuxiu.partsmall.example/pdd/pd/getEvaluateCollectionList",
                        new String[]{SESSION.getInstance().getUid(), String.valueOf(pageIndex), String.valueOf(100000)},
                        null,
                        "https://xiuxiu.partsmall.example/pdd/pd/getEvaluateCollectionList" + this.toString());
    }

    @Override
    public void onItemClick(CollectionListInfo.DataBean d, int position) {
        if (flag == 0) {
            CollectionListInfo.DataBean collectionListData = mData.get(position);
            Intent intent = new Intent(getActivity(), NewProductDetailActivity.class);
            intent.putExtra("good_id", collectionListData.getProductId() + "");
            intent.putExtra("supplierCode", collectionListData.getSupplierCode() + "");
            intent.putExtra("name", collectionListData.getProductName() + "");
            intent.putExtra("pnid", collectionListData.getPnId() + "");
            intent.putExtra("spid", collectionListData.getSpId() + "");
            startActivity(intent);
        }
    }

    @Override
    public void onItemButtonClick(CollectionListInfo.DataBean dataBean, int index) {

    }

    /**
     * Replaces the contents of mData with the response data. An empty result shows ll_null and
     * hides the SpringView; otherwise the reverse.
     */
    private void setCollectList(CollectionListInfo bean) {
        mData.clear();
        mData.addAll(bean.getData());

        if (mData.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
            springview.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            springview.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail page refreshes the list.
        getNetData();
    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle bundle) {
        // springview is null until onCreateView runs. Both failure and response stop the refresh
        // animation.
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

        // Responses are matched on the bare URL; only the product collection reply updates the
        // list.
        switch (url) {
            case "https://app.partsmall.example/czproductCollect/getProductCollect.shtml":
                CollectionListInfo collectionListInfo = new Gson().fromJson(response, CollectionListInfo.class);
                setCollectList(collectionListInfo);
                break;

            case "https://xiuxiu.partsmall.example/pdd/pd/getEvaluateCollectionList":
                break;

        }

    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onRefresh() {
        getNetData();
    }
}
