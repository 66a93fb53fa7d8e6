/*
 * Wraps the sort_pinpai_item layout, whose root is a LinearLayout, and exposes no child view
 * fields, only typed access to the root. inflate follows the same path as the other bindings, but
 * bind looks up no ids.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class SortPinpaiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SortPinpaiItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortPinpaiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortPinpaiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.sort_pinpai_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortPinpaiItemBinding bind(@NonNull View rootView) {
        // With no child lookups, the only check is on rootView itself. A null argument throws here
        // with the message rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new SortPinpaiItemBinding((LinearLayout) rootView);
    }
}
