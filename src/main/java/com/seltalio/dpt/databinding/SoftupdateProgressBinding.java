/*
 * Binds the softupdate_progress layout, a LinearLayout root holding a TextView and a ProgressBar,
 * so callers can update both without lookups. inflate builds the layout and delegates to bind.
 * bind requires both children and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class SoftupdateProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPro;

    @NonNull
    public final ProgressBar updateProgress;

    /**
     * Private, reached only from bind after both children were found.
     */
    private SoftupdateProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPro,
            @NonNull ProgressBar updateProgress) {
        this.rootView = rootView;
        this.tvPro = tvPro;
        this.updateProgress = updateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating, so the parent supplies layout params either way. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoftupdateProgressBinding bind(@NonNull View rootView) {
        int id;
        // tv_pro is checked before update_progress, so if both are missing the message names
        // tv_pro.
        missingId: {
            id = R.id.tv_pro;
            TextView tvPro = (TextView) rootView.findViewById(id);
            if (tvPro == null) {
                break missingId;
            }

            id = R.id.update_progress;
            ProgressBar updateProgress = (ProgressBar) rootView.findViewById(id);
            if (updateProgress == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new SoftupdateProgressBinding((LinearLayout) rootView, tvPro, updateProgress);
        }
        // Resolves the numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
