/*
 * Holds typed references to the two buttons, the list and the text view of the fragment_oil_other
 * layout. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each child by ID and throws a NullPointerException naming the first ID it cannot find. The
 * references never change once the binding exists.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentOilOtherBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, typed as LinearLayoutCompat because bind casts the
     * passed view to that class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnDown;

    @NonNull
    public final Button btnUp;

    @NonNull
    public final ListView lv;

    @NonNull
    public final TextView tv;

    /**
     * Private, so instances come only from bind, after all four views have been found non-null.
     */
    private FragmentOilOtherBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnDown,
            @NonNull Button btnUp, @NonNull ListView lv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnUp = btnUp;
        this.lv = lv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOilOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root from its layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOilOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root layout params from
        // that parent, while the addView below decides attachment. With attachToParent true the
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_oil_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOilOtherBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_down;
            Button btnDown = rootView.findViewById(id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btn_up;
            Button btnUp = rootView.findViewById(id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.lv;
            ListView lv = rootView.findViewById(id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayoutCompat; any other root class throws
            // ClassCastException here.
            return new FragmentOilOtherBinding((LinearLayoutCompat) rootView, btnDown, btnUp, lv, tv);
        }
        // id still holds the lookup that failed, so if btn_up and tv were both absent the message
        // names btn_up, the earlier of the two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
