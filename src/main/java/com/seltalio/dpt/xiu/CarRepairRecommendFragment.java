/*
 * Shows the fixed fragment_car_repair_recommend layout. It is inflated without attaching to the
 * container because the fragment manager adds the returned view itself.
 */
package com.seltalio.dpt.xiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;

public class CarRepairRecommendFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_car_repair_recommend,container,false);
        return view;
    }
}
