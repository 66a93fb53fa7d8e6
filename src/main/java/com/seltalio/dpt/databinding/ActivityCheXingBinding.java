/*
 * Binds the activity_che_xing layout. inflate builds the tree and passes its root to bind, which
 * looks up each required child by id in the order che, iv_back, iv_img, rl_tit, tv_subtitle,
 * tv_tit, tv_title and stores them in final fields. A missing id ends the lookups and raises a
 * NullPointerException naming it, so a constructed object always holds every view, and getRoot
 * returns the LinearLayout root.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityCheXingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout che;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RelativeLayout rlTit;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind calls it, and only after all seven lookups succeed.
     */
    private ActivityCheXingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout che,
            @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull RelativeLayout rlTit,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.che = che;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.rlTit = rlTit;
        this.tvSubtitle = tvSubtitle;
        this.tvTit = tvTit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheXingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheXingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent to get its LayoutParams but with attaching off, so the call
        // returns the layout's own root; parent must be non-null when attachToParent is true,
        // because addView is called on it next.
        View root = inflater.inflate(R.layout.activity_che_xing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheXingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.che;
            LinearLayout che = rootView.findViewById(id);
            if (che == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.rl_tit;
            RelativeLayout rlTit = rootView.findViewById(id);
            if (rlTit == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_tit;
            TextView tvTit = rootView.findViewById(id);
            if (tvTit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree whose top view is another type
            // fails here with ClassCastException even when all ids were found.
            return new ActivityCheXingBinding((LinearLayout) rootView, che, ivBack, ivImg, rlTit,
                    tvSubtitle, tvTit, tvTitle);
        }
        // id still holds the lookup that failed, for example R.id.iv_img if che and iv_back were
        // found, and its resource name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
