/*
 * Binds the activity_choose_address layout. inflate creates the tree, and bind looks up iv_back,
 * rv_address and tv_add_address in that order, throwing a NullPointerException that names the
 * first one missing. When all three are found, they and the LinearLayout root are stored in final
 * fields.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityChooseAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvAddress;

    /**
     * Typed as Button because bind stores R.id.tv_add_address as one, so Button methods are
     * available on it without a cast.
     */
    @NonNull
    public final Button tvAddAddress;

    private ActivityChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvAddress, @NonNull Button tvAddAddress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvAddress = rvAddress;
        this.tvAddAddress = tvAddAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens on the next lines and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_address;
            RecyclerView rvAddress = rootView.findViewById(id);
            if (rvAddress == null) {
                break missingId;
            }

            id = R.id.tv_add_address;
            Button tvAddAddress = rootView.findViewById(id);
            if (tvAddAddress == null) {
                break missingId;
            }

            // The cast requires the tree's top view to be a LinearLayout; otherwise bind fails
            // here with ClassCastException after all three ids were found.
            return new ActivityChooseAddressBinding((LinearLayout) rootView, ivBack, rvAddress,
                    tvAddAddress);
        }
        // If rv_address is the one missing, id still equals R.id.rv_address, and its resource
        // name, ending in id/rv_address, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
