/*
 * Holds direct references to the views of the activity_cash layout, so callers can use them
 * without their own id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_cash and hand its root to bind. bind finds each required child by id in a
 * fixed order and passes them, with the root, to the private constructor. If any id is absent,
 * bind stops at that id and throws a NullPointerException naming it, so an object of this class
 * only exists when every field was found. The fields are final and set once, and getRoot returns
 * the RelativeLayout that the lookups started from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.yanzhenjie.sofia.StatusView;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code treat this holder like the other
 * binding classes in this package.
 */
public final class ActivityCashBinding implements ViewBinding {
    /**
     * The top of the bound tree: bind casts the given root to RelativeLayout, so this is the same
     * object every lookup was run against.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBd;

    @NonNull
    public final Button btnBd1;

    @NonNull
    public final Button btnGive1;

    @NonNull
    public final CardView cvMoney;

    @NonNull
    public final CardView cvState;

    @NonNull
    public final CardView cvWx;

    @NonNull
    public final EditText etInp;

    @NonNull
    public final FrameLayout flWx;

    @NonNull
    public final FrameLayout flZfb;

    /**
     * Typed as CardView, not ImageView, because bind reads R.id.iv_model into a CardView variable,
     * so callers get CardView methods from it.
     */
    @NonNull
    public final CardView ivModel;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivZfb;

    @NonNull
    public final RelativeLayout rlBlack;

    @NonNull
    public final RelativeLayout rlWeixin;

    @NonNull
    public final RelativeLayout rlZfb;

    /**
     * A StatusView from the com.yanzhenjie.sofia library, found under R.id.status and checked for
     * null like every platform widget here.
     */
    @NonNull
    public final StatusView status;

    @NonNull
    public final TextView tvMon;

    @NonNull
    public final TextView tvMon1;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhone1;

    @NonNull
    public final TextView tvQb;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public final TextView tvZfb;

    @NonNull
    public final TextView tvZfbname;

    @NonNull
    public final ImageView weixin;

    @NonNull
    public final ImageView zfb;

    /**
     * Private, so bind is the only way to get an instance; it receives the root and each view in
     * field order and only stores them, with no further checks.
     */
    private ActivityCashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBd,
            @NonNull Button btnBd1, @NonNull Button btnGive1, @NonNull CardView cvMoney,
            @NonNull CardView cvState, @NonNull CardView cvWx, @NonNull EditText etInp,
            @NonNull FrameLayout flWx, @NonNull FrameLayout flZfb, @NonNull CardView ivModel,
            @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull RelativeLayout rlBlack,
            @NonNull RelativeLayout rlWeixin, @NonNull RelativeLayout rlZfb,
            @NonNull StatusView status, @NonNull TextView tvMon, @NonNull TextView tvMon1,
            @NonNull TextView tvPhone, @NonNull TextView tvPhone1, @NonNull TextView tvQb,
            @NonNull TextView tvWx, @NonNull TextView tvZfb, @NonNull TextView tvZfbname,
            @NonNull ImageView weixin, @NonNull ImageView zfb) {
        this.rootView = rootView;
        this.btnBd = btnBd;
        this.btnBd1 = btnBd1;
        this.btnGive1 = btnGive1;
        this.cvMoney = cvMoney;
        this.cvState = cvState;
        this.cvWx = cvWx;
        this.etInp = etInp;
        this.flWx = flWx;
        this.flZfb = flZfb;
        this.ivModel = ivModel;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.rlBlack = rlBlack;
        this.rlWeixin = rlWeixin;
        this.rlZfb = rlZfb;
        this.status = status;
        this.tvMon = tvMon;
        this.tvMon1 = tvMon1;
        this.tvPhone = tvPhone;
        this.tvPhone1 = tvPhone1;
        this.tvQb = tvQb;
        this.tvWx = tvWx;
        this.tvZfb = tvZfb;
        this.tvZfbname = tvZfbname;
        this.weixin = weixin;
        this.zfb = zfb;
    }

    /**
     * Returns the root that was passed to bind, typed as RelativeLayout rather than plain View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout_* attributes on the layout's root
     * are not turned into LayoutParams until the view is added to a container.
     */
    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the layout's root gets LayoutParams suited to it, but passes false so
        // the inflater returns the layout's own root instead of parent; attaching, if wanted, is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_cash, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly; the view is added before bind runs, so a failed bind still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so freshly inflated trees and trees supplied by other code
        // pass the same id checks.
        return bind(root);
    }

    /**
     * Accepts a tree inflated by other code; findViewById searches rootView and its descendants,
     * so each required view may sit at any depth below it.
     */
    @NonNull
    public static ActivityCashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order of the lookups below decides which id is reported: with both btn_bd and tv_qb
        // absent, bind stops at btn_bd and never reaches tv_qb.
        missingId: {
            id = R.id.btn_bd;
            Button btnBd = rootView.findViewById(id);
            if (btnBd == null) {
                break missingId;
            }

            id = R.id.btn_bd1;
            Button btnBd1 = rootView.findViewById(id);
            if (btnBd1 == null) {
                break missingId;
            }

            id = R.id.btn_give1;
            Button btnGive1 = rootView.findViewById(id);
            if (btnGive1 == null) {
                break missingId;
            }

            id = R.id.cv_money;
            CardView cvMoney = rootView.findViewById(id);
            if (cvMoney == null) {
                break missingId;
            }

            id = R.id.cv_state;
            CardView cvState = rootView.findViewById(id);
            if (cvState == null) {
                break missingId;
            }

            id = R.id.cv_wx;
            CardView cvWx = rootView.findViewById(id);
            if (cvWx == null) {
                break missingId;
            }

            id = R.id.et_inp;
            EditText etInp = rootView.findViewById(id);
            if (etInp == null) {
                break missingId;
            }

            id = R.id.fl_wx;
            FrameLayout flWx = rootView.findViewById(id);
            if (flWx == null) {
                break missingId;
            }

            id = R.id.fl_zfb;
            FrameLayout flZfb = rootView.findViewById(id);
            if (flZfb == null) {
                break missingId;
            }

            id = R.id.iv_model;
            CardView ivModel = rootView.findViewById(id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.iv_wx;
            ImageView ivWx = rootView.findViewById(id);
            if (ivWx == null) {
                break missingId;
            }

            id = R.id.iv_zfb;
            ImageView ivZfb = rootView.findViewById(id);
            if (ivZfb == null) {
                break missingId;
            }

            id = R.id.rl_black;
            RelativeLayout rlBlack = rootView.findViewById(id);
            if (rlBlack == null) {
                break missingId;
            }

            id = R.id.rl_weixin;
            RelativeLayout rlWeixin = rootView.findViewById(id);
            if (rlWeixin == null) {
                break missingId;
            }

            id = R.id.rl_zfb;
            RelativeLayout rlZfb = rootView.findViewById(id);
            if (rlZfb == null) {
                break missingId;
            }

            id = R.id.status;
            StatusView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_mon;
            TextView tvMon = rootView.findViewById(id);
            if (tvMon == null) {
                break missingId;
            }

            id = R.id.tv_mon1;
            TextView tvMon1 = rootView.findViewById(id);
            if (tvMon1 == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone1;
            TextView tvPhone1 = rootView.findViewById(id);
            if (tvPhone1 == null) {
                break missingId;
            }

            id = R.id.tv_qb;
            TextView tvQb = rootView.findViewById(id);
            if (tvQb == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            id = R.id.tv_zfb;
            TextView tvZfb = rootView.findViewById(id);
            if (tvZfb == null) {
                break missingId;
            }

            id = R.id.tv_zfbname;
            TextView tvZfbname = rootView.findViewById(id);
            if (tvZfbname == null) {
                break missingId;
            }

            id = R.id.weixin;
            ImageView weixin = rootView.findViewById(id);
            if (weixin == null) {
                break missingId;
            }

            id = R.id.zfb;
            ImageView zfb = rootView.findViewById(id);
            if (zfb == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast throws ClassCastException if
            // the top of the given tree is not a RelativeLayout, for example when bind is called
            // on a child view.
            return new ActivityCashBinding((RelativeLayout) rootView, btnBd, btnBd1, btnGive1,
                    cvMoney, cvState, cvWx, etInp, flWx, flZfb, ivModel, ivWx, ivZfb, rlBlack,
                    rlWeixin, rlZfb, status, tvMon, tvMon1, tvPhone, tvPhone1, tvQb, tvWx, tvZfb,
                    tvZfbname, weixin, zfb);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so a
        // missing tv_qb is reported with a name ending in id/tv_qb rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
