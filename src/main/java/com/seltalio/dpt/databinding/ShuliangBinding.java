/*
 * Binds the shuliang layout, rooted at a RelativeLayout, to six child views: an AmountView, two
 * ImageViews, a Button and two TextViews. Instances come from inflate, which builds the layout and
 * then calls bind, or from calling bind on an existing root. bind checks each child in turn and
 * throws a NullPointerException naming the first one that is missing.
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
import com.seltalio.dpt.ui.view.AmountView;

public final class ShuliangBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AmountView amount;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final Button queding;

    @NonNull
    public final TextView tvKc;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so the only way to get an instance is through bind, after each view has been found.
     */
    private ShuliangBinding(@NonNull RelativeLayout rootView, @NonNull AmountView amount,
            @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull Button queding,
            @NonNull TextView tvKc, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.amount = amount;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.queding = queding;
        this.tvKc = tvKc;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShuliangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShuliangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout params only. Attaching happens by hand below,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shuliang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShuliangBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error after a break names the missing view.
        int id;
        // The first null ends the block early. Example: if queding is missing, amount, iv_close
        // and iv_logo are found first and the message names queding.
        missingId: {
            id = R.id.amount;
            AmountView amount = (AmountView) rootView.findViewById(id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.queding;
            Button queding = (Button) rootView.findViewById(id);
            if (queding == null) {
                break missingId;
            }

            id = R.id.tv_kc;
            TextView tvKc = (TextView) rootView.findViewById(id);
            if (tvKc == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only once all six lookups succeeded. The cast requires the root itself to be
            // a RelativeLayout.
            return new ShuliangBinding((RelativeLayout) rootView, amount, ivClose, ivLogo,
                    queding, tvKc, tvPrice);
        }
        // Turns the id into its resource name so the thrown message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
