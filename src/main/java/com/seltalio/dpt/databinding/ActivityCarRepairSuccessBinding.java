/*
 * Binds the activity_car_repair_success layout, whose root is a LinearLayout, to five typed child
 * fields. inflate builds the tree and forwards its root to bind. bind checks the IDs in order and
 * builds the immutable binding only when all of them resolve, otherwise it throws a
 * NullPointerException that names the first absent ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityCarRepairSuccessBinding implements ViewBinding {
    @NonNull
    public final Button btnBackHome;

    @NonNull
    public final Button btnVin;

    @NonNull
    public final RelativeLayout rlBlack;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvTit;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no field is ever
     * null on a constructed instance.
     */
    private ActivityCarRepairSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBackHome, @NonNull Button btnVin, @NonNull RelativeLayout rlBlack,
            @NonNull RelativeLayout rlHead, @NonNull TextView tvTit) {
        this.rootView = rootView;
        this.btnBackHome = btnBackHome;
        this.btnVin = btnVin;
        this.rlBlack = rlBlack;
        this.rlHead = rlHead;
        this.tvTit = tvTit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ActivityCarRepairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarRepairSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params during inflation. Attaching is done
        // separately and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_car_repair_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarRepairSuccessBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_back_home;
            Button btnBackHome = rootView.findViewById(id);
            if (btnBackHome == null) {
                break missingId;
            }

            id = R.id.btn_vin;
            // If btn_back_home is found but btn_vin is not, the block exits here and the message
            // names btn_vin. The later IDs are never checked.
            Button btnVin = rootView.findViewById(id);
            if (btnVin == null) {
                break missingId;
            }

            id = R.id.rl_black;
            RelativeLayout rlBlack = rootView.findViewById(id);
            if (rlBlack == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_tit;
            TextView tvTit = rootView.findViewById(id);
            if (tvTit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, and only
            // after all five lookups have passed.
            return new ActivityCarRepairSuccessBinding((LinearLayout) rootView, btnBackHome, btnVin,
                    rlBlack, rlHead, tvTit);
        }
        // getResourceName yields the package:type/name form, so the message shows the full
        // resource name, not the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
