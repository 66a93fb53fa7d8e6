/*
 * Binds the views of the shangpin_list_item layout, whose root is a RelativeLayout, to typed final
 * fields so callers can reach them without repeated lookups. An instance comes either from
 * inflate, which builds the layout and hands its root to bind, or from calling bind on a root view
 * the caller already holds. bind looks up every required child by id in a fixed order. It either
 * returns a filled binding or throws a NullPointerException naming the first id it could not find.
 * All fields are set once in the private constructor and never reassigned.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.AmountView2;

/**
 * Holds three parallel groups of views numbered 1 to 3. Each group has an AmountView2, a
 * LinearLayout and price, pinpai and cangku text views. There are also single tvName and tvOe text
 * views and two plain View fields, view2 and view3, for nineteen child fields in all.
 */
public final class ShangpinListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AmountView2 amount1;

    @NonNull
    public final AmountView2 amount2;

    @NonNull
    public final AmountView2 amount3;

    @NonNull
    public final LinearLayout llProductItem1;

    @NonNull
    public final LinearLayout llProductItem2;

    @NonNull
    public final LinearLayout llProductItem3;

    @NonNull
    public final TextView tvCangku1;

    @NonNull
    public final TextView tvCangku2;

    @NonNull
    public final TextView tvCangku3;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOe;

    @NonNull
    public final TextView tvPinpai1;

    @NonNull
    public final TextView tvPinpai2;

    @NonNull
    public final TextView tvPinpai3;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Private, so an instance can only be obtained through inflate or bind, which have already
     * checked that every argument is non-null.
     */
    private ShangpinListItemBinding(@NonNull RelativeLayout rootView, @NonNull AmountView2 amount1,
            @NonNull AmountView2 amount2, @NonNull AmountView2 amount3,
            @NonNull LinearLayout llProductItem1, @NonNull LinearLayout llProductItem2,
            @NonNull LinearLayout llProductItem3, @NonNull TextView tvCangku1,
            @NonNull TextView tvCangku2, @NonNull TextView tvCangku3, @NonNull TextView tvName,
            @NonNull TextView tvOe, @NonNull TextView tvPinpai1, @NonNull TextView tvPinpai2,
            @NonNull TextView tvPinpai3, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
            @NonNull TextView tvPrice3, @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.amount1 = amount1;
        this.amount2 = amount2;
        this.amount3 = amount3;
        this.llProductItem1 = llProductItem1;
        this.llProductItem2 = llProductItem2;
        this.llProductItem3 = llProductItem3;
        this.tvCangku1 = tvCangku1;
        this.tvCangku2 = tvCangku2;
        this.tvCangku3 = tvCangku3;
        this.tvName = tvName;
        this.tvOe = tvOe;
        this.tvPinpai1 = tvPinpai1;
        this.tvPinpai2 = tvPinpai2;
        this.tvPinpai3 = tvPinpai3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's own layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ShangpinListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShangpinListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand afterwards, so the parent
        // still supplies layout params for the root even when it is not attached.
        View root = inflater.inflate(R.layout.shangpin_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShangpinListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being made, so after a break it still names the
        // view that was missing.
        int id;
        // Lookups run one after another, and the first null result breaks out of the block,
        // skipping every later lookup. Only the first missing view is reported. Example: if
        // tv_cangku1 is absent, the six lookups before it succeed and the error names tv_cangku1.
        missingId: {
            id = R.id.amount1;
            // findViewById searches the whole subtree under rootView. The cast throws
            // ClassCastException if the view with this id has a different type.
            AmountView2 amount1 = (AmountView2) rootView.findViewById(id);
            if (amount1 == null) {
                break missingId;
            }

            id = R.id.amount2;
            AmountView2 amount2 = (AmountView2) rootView.findViewById(id);
            if (amount2 == null) {
                break missingId;
            }

            id = R.id.amount3;
            AmountView2 amount3 = (AmountView2) rootView.findViewById(id);
            if (amount3 == null) {
                break missingId;
            }

            id = R.id.ll_product_item1;
            LinearLayout llProductItem1 = (LinearLayout) rootView.findViewById(id);
            if (llProductItem1 == null) {
                break missingId;
            }

            id = R.id.ll_product_item2;
            LinearLayout llProductItem2 = (LinearLayout) rootView.findViewById(id);
            if (llProductItem2 == null) {
                break missingId;
            }

            id = R.id.ll_product_item3;
            LinearLayout llProductItem3 = (LinearLayout) rootView.findViewById(id);
            if (llProductItem3 == null) {
                break missingId;
            }

            id = R.id.tv_cangku1;
            TextView tvCangku1 = (TextView) rootView.findViewById(id);
            if (tvCangku1 == null) {
                break missingId;
            }

            id = R.id.tv_cangku2;
            TextView tvCangku2 = (TextView) rootView.findViewById(id);
            if (tvCangku2 == null) {
                break missingId;
            }

            id = R.id.tv_cangku3;
            TextView tvCangku3 = (TextView) rootView.findViewById(id);
            if (tvCangku3 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_oe;
            TextView tvOe = (TextView) rootView.findViewById(id);
            if (tvOe == null) {
                break missingId;
            }

            id = R.id.tv_pinpai1;
            TextView tvPinpai1 = (TextView) rootView.findViewById(id);
            if (tvPinpai1 == null) {
                break missingId;
            }

            id = R.id.tv_pinpai2;
            TextView tvPinpai2 = (TextView) rootView.findViewById(id);
            if (tvPinpai2 == null) {
                break missingId;
            }

            id = R.id.tv_pinpai3;
            TextView tvPinpai3 = (TextView) rootView.findViewById(id);
            if (tvPinpai3 == null) {
                break missingId;
            }

            id = R.id.tv_price1;
            TextView tvPrice1 = (TextView) rootView.findViewById(id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_price2;
            TextView tvPrice2 = (TextView) rootView.findViewById(id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tv_price3;
            TextView tvPrice3 = (TextView) rootView.findViewById(id);
            if (tvPrice3 == null) {
                break missingId;
            }

            id = R.id.view2;
            // view2 and view3 are kept as plain View, so these two lookups need no cast.
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all nineteen child lookups found a view.
            return new ShangpinListItemBinding((RelativeLayout) rootView, amount1, amount2, amount3,
                    llProductItem1, llProductItem2, llProductItem3, tvCangku1, tvCangku2, tvCangku3,
                    tvName, tvOe, tvPinpai1, tvPinpai2, tvPinpai3, tvPrice1, tvPrice2, tvPrice3,
                    view2, view3);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form, for the
        // message. The missing view is therefore reported at bind time rather than surfacing later
        // as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
