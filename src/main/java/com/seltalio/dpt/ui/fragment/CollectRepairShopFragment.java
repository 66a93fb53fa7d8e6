/*
 * Lists the repair shops the user has collected. Every onResume sends a GET with the session user
 * id and isCollect=1. onNetWorkResponse parses the reply into a new RepairShopBottomAdapter built
 * from the data array and installs it, then setData shows the empty-state layout when there is no
 * adapter or it has no items. A reply whose success field is missing or not 1 keeps the previous
 * adapter and only re-checks the empty state.
 */
package com.seltalio.dpt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.RepairShopBottomAdapter;
import com.seltalio.dpt.bean.RepairShopListBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectRepairShopFragment extends Fragment implements NetWorker.OnNetWorkListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Replaced by a new instance on each successful response; it stays null until the first one
     * arrives.
     */
    RepairShopBottomAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayout llNull;

    private String mParam1;
    private String mParam2;

    public CollectRepairShopFragment() {
        // Required empty public constructor
    }

    public static CollectRepairShopFragment newInstance(String param1, String param2) {
        CollectRepairShopFragment fragment = new CollectRepairShopFragment();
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
        View view = inflater.inflate(R.layout.fragment_collect_repair_shop, container, false);

        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        llNull = (LinearLayout) view.findViewById(R.id.ll_null);

        return view;
    }

    /**
     * Shows ll_null when there is no adapter yet or the adapter has zero items, and hides it
     * otherwise. It must run after onCreateView, because llNull is set there.
     */
    void setData() {
        if (null != adapter && adapter.getItemCount() != 0) {
            llNull.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query string is built by concatenation and appended to a base URL that already ends
        // in "?"; the user id is inserted as is.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(getActivity()))
                .doGet(
                        "https://app.partsmall.example/repairShop/getServiceShopList.shtml?",
                        "userId="+SESSION.getInstance().getUid()+"&"+"isCollect=1",
                        null,
                        "https://app.partsmall.example/repairShop/getServiceShopList.shtml?"+this.toString()
                );
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url + response);
        if (url == "https://app.partsmall.example/repairShop/getServiceShopList.shtml?") {
            // The body must be a JSON object, or JSONException propagates to the caller.
            JSONObject object = new JSONObject(response);
            // For example, {"success":0} or a body with no success key only refreshes the empty
            // state and returns true.
            if (!object.has("success") || object.getInt("success") != 1) {
                setData();
                return true;
            }
            // The data array is re-serialized and parsed by Gson into an ArrayList of
            // RepairShopListBean.
            adapter = new RepairShopBottomAdapter(new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<ArrayList<RepairShopListBean>>() {
            }.getType()), getActivity(), -1);
            adapter.noMore();
            recyclerView.setAdapter(adapter);
            // The empty state is checked after the new adapter is installed, so an empty data
            // array shows ll_null.
            setData();
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle bundle) {

    }
}
