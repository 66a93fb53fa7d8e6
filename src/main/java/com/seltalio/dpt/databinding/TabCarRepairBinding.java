/*
 * Binds the tab_car_repair layout, whose root is itself a TextView. bind looks up no children and
 * exposes that root twice, through getRoot and through the public tv field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class TabCarRepairBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private TabCarRepairBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabCarRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCarRepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_car_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabCarRepairBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, since there are no child lookups that would otherwise
        // fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tv is the root view itself, not a child, so tv and getRoot() return the same object and
        // a change through either shows on both.
        TextView tv = (TextView) rootView;

        return new TabCarRepairBinding((TextView) rootView, tv);
    }
}
