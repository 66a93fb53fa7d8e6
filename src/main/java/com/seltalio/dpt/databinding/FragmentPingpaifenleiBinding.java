/*
 * Wraps the fragment_pingpaifenlei layout and exposes a ListView, a SideBar and an ImageView found
 * in it, plus the LinearLayout root. Every instance is built in bind, reached directly or from
 * inflate, because the constructor is private. bind checks the three IDs in a fixed order and
 * throws a NullPointerException on the first missing one. The stored references never change
 * afterwards.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.SideBar;

public final class FragmentPingpaifenleiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView ctBrandList;

    /**
     * Declared with the SideBar type, so a view of another class under this ID throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final SideBar ctSidrbar;

    @NonNull
    public final ImageView ivBack;

    private FragmentPingpaifenleiBinding(@NonNull LinearLayout rootView, @NonNull ListView ctBrandList,
            @NonNull SideBar ctSidrbar, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.ctBrandList = ctBrandList;
        this.ctSidrbar = ctSidrbar;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPingpaifenleiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPingpaifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching stays
        // conditional below.
        View root = inflater.inflate(R.layout.fragment_pingpaifenlei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPingpaifenleiBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.ct_brand_list;
            ListView ctBrandList = rootView.findViewById(id);
            if (ctBrandList == null) {
                break missingId;
            }

            id = R.id.ct_sidrbar;
            SideBar ctSidrbar = rootView.findViewById(id);
            if (ctSidrbar == null) {
                break missingId;
            }

            // Checked last, so a missing iv_back is reported only when ct_brand_list and
            // ct_sidrbar were both found.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            return new FragmentPingpaifenleiBinding((LinearLayout) rootView, ctBrandList, ctSidrbar, ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
