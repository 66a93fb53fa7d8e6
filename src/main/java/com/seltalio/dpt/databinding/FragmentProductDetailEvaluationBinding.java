/*
 * Collects eighteen required child views of the fragment_product_detail_evaluation layout: six
 * LinearLayouts, a RecyclerView, a SpringView and ten TextViews, under a LinearLayout root. Either
 * inflate overload produces the view tree and forwards its root to bind. bind looks the children
 * up one by one in the order the fields are declared and builds the binding only if every lookup
 * succeeds. The private constructor copies the already-checked references into final fields, so a
 * binding never holds a null view.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * A view binding for the fragment_product_detail_evaluation.xml layout file in {@code res/layout}.
 *
 * <p>Provides direct reference to all views in that layout.
 */
public final class FragmentProductDetailEvaluationBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llBad;

    @NonNull
    public final LinearLayout llGood;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final LinearLayout llNull;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final RecyclerView rvEvaluation;

    /**
     * Typed as SpringView, so the view under the springview ID must be of that class, or bind
     * throws ClassCastException on assignment.
     */
    @NonNull
    public final SpringView springview;

    /**
     * Each label TextView (tvAll, tvBad, tvGood, tvMiddle, tvPic) sits next to a matching *Num
     * TextView, and bind looks each pair up back to back.
     */
    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllNum;

    @NonNull
    public final TextView tvBad;

    @NonNull
    public final TextView tvBadNum;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvGoodNum;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvMiddleNum;

    @NonNull
    public final TextView tvPic;

    @NonNull
    public final TextView tvPicNum;

    /**
     * Parameters arrive in the order bind looks the views up. Many share a type, so swapping two
     * arguments of the same type would still compile; the order must match the field assignments.
     */
    private FragmentProductDetailEvaluationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llBad, @NonNull LinearLayout llGood, @NonNull LinearLayout llMiddle,
            @NonNull LinearLayout llNull, @NonNull LinearLayout llPic, @NonNull RecyclerView rvEvaluation,
            @NonNull SpringView springview, @NonNull TextView tvAll, @NonNull TextView tvAllNum,
            @NonNull TextView tvBad, @NonNull TextView tvBadNum, @NonNull TextView tvGood,
            @NonNull TextView tvGoodNum, @NonNull TextView tvMiddle, @NonNull TextView tvMiddleNum,
            @NonNull TextView tvPic, @NonNull TextView tvPicNum) {
        this.rootView = rootView;
        this.llAll = llAll;
        this.llBad = llBad;
        this.llGood = llGood;
        this.llMiddle = llMiddle;
        this.llNull = llNull;
        this.llPic = llPic;
        this.rvEvaluation = rvEvaluation;
        this.springview = springview;
        this.tvAll = tvAll;
        this.tvAllNum = tvAllNum;
        this.tvBad = tvBad;
        this.tvBadNum = tvBadNum;
        this.tvGood = tvGood;
        this.tvGoodNum = tvGoodNum;
        this.tvMiddle = tvMiddle;
        this.tvMiddleNum = tvMiddleNum;
        this.tvPic = tvPic;
        this.tvPicNum = tvPicNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the inflated root rather than
        // the parent; attaching, when requested, is a separate addView.
        View root = inflater.inflate(R.layout.fragment_product_detail_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailEvaluationBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out and is reported by its ID.
        int id;
        // The block label lets any of the eighteen lookups jump straight to the error path while
        // id keeps the failed ID. For example, if rv_evaluation is the first absent view, the six
        // LinearLayout lookups pass and the message ends with id/rv_evaluation.
        missingId: {
            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_bad;
            LinearLayout llBad = rootView.findViewById(id);
            if (llBad == null) {
                break missingId;
            }

            id = R.id.ll_good;
            LinearLayout llGood = rootView.findViewById(id);
            if (llGood == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = rootView.findViewById(id);
            if (llMiddle == null) {
                break missingId;
            }

            // ll_null is required like the others; a layout without it fails here even if every
            // later view exists.
            id = R.id.ll_null;
            LinearLayout llNull = rootView.findViewById(id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = rootView.findViewById(id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.rv_evaluation;
            RecyclerView rvEvaluation = rootView.findViewById(id);
            if (rvEvaluation == null) {
                break missingId;
            }

            id = R.id.springview;
            SpringView springview = rootView.findViewById(id);
            if (springview == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_all_num;
            TextView tvAllNum = rootView.findViewById(id);
            if (tvAllNum == null) {
                break missingId;
            }

            id = R.id.tv_bad;
            TextView tvBad = rootView.findViewById(id);
            if (tvBad == null) {
                break missingId;
            }

            id = R.id.tv_bad_num;
            TextView tvBadNum = rootView.findViewById(id);
            if (tvBadNum == null) {
                break missingId;
            }

            id = R.id.tv_good;
            TextView tvGood = rootView.findViewById(id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_good_num;
            TextView tvGoodNum = rootView.findViewById(id);
            if (tvGoodNum == null) {
                break missingId;
            }

            id = R.id.tv_middle;
            TextView tvMiddle = rootView.findViewById(id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tv_middle_num;
            TextView tvMiddleNum = rootView.findViewById(id);
            if (tvMiddleNum == null) {
                break missingId;
            }

            id = R.id.tv_pic;
            TextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tv_pic_num;
            TextView tvPicNum = rootView.findViewById(id);
            if (tvPicNum == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the arguments follow the constructor's
            // parameter order.
            return new FragmentProductDetailEvaluationBinding((LinearLayout) rootView, llAll, llBad, llGood,
                    llMiddle, llNull, llPic, rvEvaluation, springview, tvAll, tvAllNum, tvBad, tvBadNum,
                    tvGood, tvGoodNum, tvMiddle, tvMiddleNum, tvPic, tvPicNum);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
