/*
 * Inflates fragment_pay and fills its RecyclerView, laid out as a vertical list, with a
 * WaitPayAdapter holding four empty WaitPayBaen items, so four item_pay_recommend rows appear.
 * Nothing is loaded from elsewhere, and the list is rebuilt each time the view is created.
 */
package com.seltalio.dpt.xiu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;

import java.util.ArrayList;
import java.util.List;

public class WaitPayFragment extends Fragment {
    Context context;
    private RecyclerView recyclerView;
    private WaitPayAdapter waitPayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pay, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        waitPayAdapter = new WaitPayAdapter();
        List<WaitPayBaen> data = new ArrayList<>();

        data.add(new WaitPayBaen());
        data.add(new WaitPayBaen());
        data.add(new WaitPayBaen());
        data.add(new WaitPayBaen());
        // The data is set before the adapter is attached, so the first layout already has all four
        // rows.
        waitPayAdapter.setNewData(data);
        recyclerView.setAdapter(waitPayAdapter);

        return v;
    }
}
