/*
 * Binds the sort_item layout, rooted at a LinearLayout, to four children: an ImageView, a TextView
 * named catalog, a RelativeLayout and a second TextView. inflate builds the layout, using the
 * given parent for layout params, and then calls bind. bind finds all four children by id in field
 * order and throws a NullPointerException naming the first one not present.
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

public final class SortItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final TextView catalog;

    @NonNull
    public final RelativeLayout dianjixioaguo;

    @NonNull
    public final TextView titlesChazhaoyemian;

    /**
     * Private, so instances only come from bind once each child view has been found.
     */
    private SortItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
            @NonNull TextView catalog, @NonNull RelativeLayout dianjixioaguo,
            @NonNull TextView titlesChazhaoyemian) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.catalog = catalog;
        this.dianjixioaguo = dianjixioaguo;
        this.titlesChazhaoyemian = titlesChazhaoyemian;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, so the parent still shapes the root's
        // layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.sort_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the error after a break reports the right
        // view.
        int id;
        // Lookups stop at the first null. Example: if dianjixioaguo is absent, brand_image and
        // catalog succeed and the error names dianjixioaguo.
        missingId: {
            id = R.id.brand_image;
            ImageView brandImage = (ImageView) rootView.findViewById(id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.catalog;
            TextView catalog = (TextView) rootView.findViewById(id);
            if (catalog == null) {
                break missingId;
            }

            id = R.id.dianjixioaguo;
            // Unlike the other children, this one is cast to RelativeLayout, so a view of another
            // type under this id fails with ClassCastException.
            RelativeLayout dianjixioaguo = (RelativeLayout) rootView.findViewById(id);
            if (dianjixioaguo == null) {
                break missingId;
            }

            id = R.id.titles_chazhaoyemian;
            TextView titlesChazhaoyemian = (TextView) rootView.findViewById(id);
            if (titlesChazhaoyemian == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root must be a LinearLayout.
            return new SortItemBinding((LinearLayout) rootView, brandImage, catalog, dianjixioaguo,
                    titlesChazhaoyemian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
