/*
 * Keeps typed references to the views of the activity_car_num layout so callers can use them
 * without their own lookups. Either inflate overload builds the tree and hands its root to bind,
 * which finds each required child by ID and passes them to the private constructor. bind can also
 * wrap a tree that is already inflated. The root must be a RelativeLayout and doubles as the
 * parentLayout field, and a layout lacking any required ID makes bind throw instead of returning a
 * partial binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.pxy.LicensePlateView;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityCarNumBinding implements ViewBinding {
    @NonNull
    public final LicensePlateView activityLpv;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    @NonNull
    public final ImageView ivBack;

    /**
     * Same object that getRoot returns, because bind assigns the root view itself instead of
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final StatusView status;

    @NonNull
    public final TextView tvDelete;

    private ActivityCarNumBinding(@NonNull RelativeLayout rootView, @NonNull LicensePlateView activityLpv,
                                  @NonNull Button cancel, @NonNull Button confirm, @NonNull ImageView ivBack,
                                  @NonNull RelativeLayout parentLayout, @NonNull StatusView status,
                                  @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.activityLpv = activityLpv;
        this.cancel = cancel;
        this.confirm = confirm;
        this.ivBack = ivBack;
        this.parentLayout = parentLayout;
        this.status = status;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityCarNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_car_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarNumBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still holding the ID just tried, so only the first
        // missing view in this order is reported. For example, if both cancel and tv_delete are
        // absent, the message names cancel.
        missingId: {
            id = R.id.activity_lpv;
            LicensePlateView activityLpv = rootView.findViewById(id);
            if (activityLpv == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // This cast runs before the status and tv_delete lookups, so a root that is not a
            // RelativeLayout fails with ClassCastException even when those views exist.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.status;
            StatusView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            return new ActivityCarNumBinding((RelativeLayout) rootView, activityLpv, cancel, confirm,
                    ivBack, parentLayout, status, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
