/*
 * Gives typed access to the fragment_product_detail_graphic layout, whose ConstraintLayout root
 * holds two LinearLayouts and a TextView. inflate builds the tree and passes its root to bind.
 * bind finds ll_graphic, ll_null and tv_detail in that order. It either returns a binding holding
 * all three or throws a NullPointerException naming the first absent one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentProductDetailGraphicBinding implements ViewBinding {
    /**
     * getRoot returns this with the ConstraintLayout type, so callers can use its API without
     * casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llGraphic;

    @NonNull
    public final LinearLayout llNull;

    @NonNull
    public final TextView tvDetail;

    private FragmentProductDetailGraphicBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llGraphic, @NonNull LinearLayout llNull, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.llGraphic = llGraphic;
        this.llNull = llNull;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailGraphicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductDetailGraphicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the root layout params from that parent;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_product_detail_graphic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailGraphicBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.ll_graphic;
            LinearLayout llGraphic = rootView.findViewById(id);
            if (llGraphic == null) {
                break missingId;
            }

            id = R.id.ll_null;
            LinearLayout llNull = rootView.findViewById(id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            // A root of any class other than ConstraintLayout throws ClassCastException on this
            // cast.
            return new FragmentProductDetailGraphicBinding((ConstraintLayout) rootView, llGraphic, llNull,
                    tvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
