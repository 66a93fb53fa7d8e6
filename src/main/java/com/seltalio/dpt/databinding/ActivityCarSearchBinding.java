/*
 * Wraps the activity_car_search layout, a LinearLayout root with four required children, in an
 * immutable object of typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each child by ID and either returns the filled binding or throws, naming the
 * first ID it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityCarSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch1;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvTip;

    private ActivityCarSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch1,
            @NonNull ImageView ivFinish, @NonNull RecyclerView recycler, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.etSearch1 = etSearch1;
        this.ivFinish = ivFinish;
        this.recycler = recycler;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes in the XML are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_car_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarSearchBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Any null lookup jumps past the return with id still set, so the throw after the block
        // reports exactly that ID.
        missingId: {
            id = R.id.et_search1;
            EditText etSearch1 = rootView.findViewById(id);
            if (etSearch1 == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.recycler;
            // findViewById casts the match to RecyclerView, so a view with this ID of a different
            // class throws ClassCastException instead of breaking out.
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all four views exist. The LinearLayout cast is the last check
            // before the binding is built.
            return new ActivityCarSearchBinding((LinearLayout) rootView, etSearch1, ivFinish,
                    recycler, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
