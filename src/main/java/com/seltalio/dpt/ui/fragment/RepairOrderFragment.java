/*
 * Hosts one RecyclerView over a list of repair order entries that other code fills through getList
 * and redraws through notifyAdapter. newInstance stores two string arguments, and onCreate parses
 * the second as an integer page index for RepairOrderAdapter. When the host is a
 * NewRepairOrderListActivity, its listener is given to the adapter whenever the adapter is created
 * or the view is built.
 */
package com.seltalio.dpt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.RepairOrderAdapter;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;
import com.seltalio.dpt.ui.activity.NewRepairOrderListActivity;
import com.seltalio.dpt.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple fragment subclass.
 * Use the {@link RepairOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RepairOrderFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private RecyclerView rv;
    private RepairOrderAdapter adapter;
    private Activity activity;
    private List<RepairOrderDetailInfo.DataBean> list = new ArrayList<>();
    /**
     * Parsed from ARG_PARAM2 in onCreate and passed to every RepairOrderAdapter this fragment
     * creates.
     */
    private int pageIndex;

    public RepairOrderFragment() {
        // Required empty public constructor
    }


    /**
     * param2 must be a decimal integer string, because onCreate parses it with Integer.parseInt,
     * which throws NumberFormatException for any other text, including null.
     */
    public static RepairOrderFragment newInstance(String param1, String param2) {
        RepairOrderFragment fragment = new RepairOrderFragment();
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
            pageIndex = Integer.parseInt(getArguments().getString(ARG_PARAM2));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; it serves as the context for the layout manager and the
        // adapter.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair_order,container,false);
        assignViews(view);
        return view;
    }

    /**
     * The adapter field outlives the view, so when the view is rebuilt the existing adapter is
     * reused and attached to the new RecyclerView. The host listener is fetched again in both
     * branches.
     */
    private void assignViews(View view) {
        rv = view.findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(llm);
        if (adapter == null) {
            adapter = new RepairOrderAdapter(list, activity, pageIndex);
            if (activity instanceof NewRepairOrderListActivity) {
                adapter.setListener(((NewRepairOrderListActivity) activity).getListener());
            }
            rv.setAdapter(adapter);
        } else {
            if (activity instanceof NewRepairOrderListActivity) {
                adapter.setListener(((NewRepairOrderListActivity) activity).getListener());
            }
            rv.setAdapter(adapter);
        }
    }

    /**
     * Returns the live list, not a copy; callers change its contents and then call notifyAdapter
     * to redraw.
     */
    public List<RepairOrderDetailInfo.DataBean> getList() {
        return list;
    }

    /**
     * Does nothing until onCreateView has assigned rv. After that it creates and attaches the
     * adapter on the first call, and later calls only notify it of the changed data.
     */
    public void notifyAdapter() {
        if (rv != null) {
            if (adapter == null) {
                adapter = new RepairOrderAdapter(list, activity, pageIndex);
                if (activity instanceof NewRepairOrderListActivity) {
                    adapter.setListener(((NewRepairOrderListActivity) activity).getListener());
                }
                rv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }


    }
}
