/*
 * Keeps typed references to the views of the activity_car_repair_order layout. The inflate
 * overloads create the tree and delegate to bind, which resolves five required children by ID in a
 * fixed order. bind then passes them, together with the RelativeLayout root, to the private
 * constructor. Callers holding an already inflated view can call bind directly, and a missing ID
 * makes it throw.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.xiu.NoScorlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityCarRepairOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout commonTabLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTit;

    @NonNull
    public final StatusView status;

    @NonNull
    public final NoScorlViewPager viewPager;

    private ActivityCarRepairOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout commonTabLayout, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTit, @NonNull StatusView status,
            @NonNull NoScorlViewPager viewPager) {
        this.rootView = rootView;
        this.commonTabLayout = commonTabLayout;
        this.ivBack = ivBack;
        this.rlTit = rlTit;
        this.status = status;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is safe here only because attachToParent is false, which keeps addView
        // from running on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation but before bind checks the children, so if bind
        // throws, the new view is still left added to parent.
        View root = inflater.inflate(R.layout.activity_car_repair_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarRepairOrderBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Breaking out leaves id set to the lookup that failed, and the code after the block turns
        // that ID into a resource name for the message.
        missingId: {
            id = R.id.commonTabLayout;
            // findViewById also matches the root itself and casts the result to the declared type,
            // so a view with this ID but of another class throws ClassCastException here.
            TabLayout commonTabLayout = rootView.findViewById(id);
            if (commonTabLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_tit;
            RelativeLayout rlTit = rootView.findViewById(id);
            if (rlTit == null) {
                break missingId;
            }

            id = R.id.status;
            StatusView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScorlViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-view error.
            return new ActivityCarRepairOrderBinding((RelativeLayout) rootView, commonTabLayout,
                    ivBack, rlTit, status, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
