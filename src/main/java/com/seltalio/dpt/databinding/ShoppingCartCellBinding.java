/*
 * Binds the shopping_cart_cell layout, rooted at a LinearLayout, to thirteen typed child fields.
 * These are an AmountView, a HorizontalScrollView, two Buttons, a CheckBox, four ImageViews, three
 * TextViews and a nested LinearLayout. inflate builds the layout and passes the root to bind, and
 * bind can also be called directly on an existing root. bind resolves each child by id in field
 * order, stops at the first one that is absent and throws with its resource name. Otherwise it
 * passes every view to the private constructor, and the root and each field are then fixed for the
 * life of the binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.AmountView;

public final class ShoppingCartCellBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final HorizontalScrollView horsv;

    @NonNull
    public final Button itemDelete;

    @NonNull
    public final Button itemYirushoucang;

    @NonNull
    public final ImageView ivShopcartShixiao;

    @NonNull
    public final ImageView ivShopcartWuhuo;

    @NonNull
    public final ImageView ivShopcartXiajia;

    @NonNull
    public final CheckBox shopCarItemCheckbUnselect;

    @NonNull
    public final ImageView shopCarItemImage;

    @NonNull
    public final TextView shopCarItemShihcangjia;

    @NonNull
    public final TextView shopCarItemText;

    @NonNull
    public final LinearLayout shopCarItemView1;

    @NonNull
    public final TextView tvCangku;

    /**
     * Private, so instances only come from bind, after every argument has been checked for null.
     */
    private ShoppingCartCellBinding(@NonNull LinearLayout rootView, @NonNull AmountView amountView,
            @NonNull HorizontalScrollView horsv, @NonNull Button itemDelete,
            @NonNull Button itemYirushoucang, @NonNull ImageView ivShopcartShixiao,
            @NonNull ImageView ivShopcartWuhuo, @NonNull ImageView ivShopcartXiajia,
            @NonNull CheckBox shopCarItemCheckbUnselect, @NonNull ImageView shopCarItemImage,
            @NonNull TextView shopCarItemShihcangjia, @NonNull TextView shopCarItemText,
            @NonNull LinearLayout shopCarItemView1, @NonNull TextView tvCangku) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.horsv = horsv;
        this.itemDelete = itemDelete;
        this.itemYirushoucang = itemYirushoucang;
        this.ivShopcartShixiao = ivShopcartShixiao;
        this.ivShopcartWuhuo = ivShopcartWuhuo;
        this.ivShopcartXiajia = ivShopcartXiajia;
        this.shopCarItemCheckbUnselect = shopCarItemCheckbUnselect;
        this.shopCarItemImage = shopCarItemImage;
        this.shopCarItemShihcangjia = shopCarItemShihcangjia;
        this.shopCarItemText = shopCarItemText;
        this.shopCarItemView1 = shopCarItemView1;
        this.tvCangku = tvCangku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), so the root's layout_ attributes are not applied
     * against any container.
     */
    @NonNull
    public static ShoppingCartCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingCartCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the parent is used only to
        // build layout params. The root is then added by hand below.
        View root = inflater.inflate(R.layout.shopping_cart_cell, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingCartCellBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a break it identifies the missing view for
        // the error message.
        int id;
        // The first null lookup breaks out and skips the rest. Example: if item_delete is missing,
        // amount_view and horsv are found first and the message names item_delete.
        missingId: {
            id = R.id.amount_view;
            // The cast throws ClassCastException if the view with this id is not an AmountView.
            AmountView amountView = (AmountView) rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.horsv;
            HorizontalScrollView horsv = (HorizontalScrollView) rootView.findViewById(id);
            if (horsv == null) {
                break missingId;
            }

            id = R.id.item_delete;
            Button itemDelete = (Button) rootView.findViewById(id);
            if (itemDelete == null) {
                break missingId;
            }

            id = R.id.item_yirushoucang;
            Button itemYirushoucang = (Button) rootView.findViewById(id);
            if (itemYirushoucang == null) {
                break missingId;
            }

            id = R.id.iv_shopcart_shixiao;
            ImageView ivShopcartShixiao = (ImageView) rootView.findViewById(id);
            if (ivShopcartShixiao == null) {
                break missingId;
            }

            id = R.id.iv_shopcart_wuhuo;
            ImageView ivShopcartWuhuo = (ImageView) rootView.findViewById(id);
            if (ivShopcartWuhuo == null) {
                break missingId;
            }

            id = R.id.iv_shopcart_xiajia;
            ImageView ivShopcartXiajia = (ImageView) rootView.findViewById(id);
            if (ivShopcartXiajia == null) {
                break missingId;
            }

            id = R.id.shop_car_item_checkb_unselect;
            CheckBox shopCarItemCheckbUnselect = (CheckBox) rootView.findViewById(id);
            if (shopCarItemCheckbUnselect == null) {
                break missingId;
            }

            id = R.id.shop_car_item_image;
            ImageView shopCarItemImage = (ImageView) rootView.findViewById(id);
            if (shopCarItemImage == null) {
                break missingId;
            }

            id = R.id.shop_car_item_shihcangjia;
            TextView shopCarItemShihcangjia = (TextView) rootView.findViewById(id);
            if (shopCarItemShihcangjia == null) {
                break missingId;
            }

            id = R.id.shop_car_item_text;
            TextView shopCarItemText = (TextView) rootView.findViewById(id);
            if (shopCarItemText == null) {
                break missingId;
            }

            id = R.id.shop_car_item_view1;
            LinearLayout shopCarItemView1 = (LinearLayout) rootView.findViewById(id);
            if (shopCarItemView1 == null) {
                break missingId;
            }

            id = R.id.tv_cangku;
            TextView tvCangku = (TextView) rootView.findViewById(id);
            if (tvCangku == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. rootView must itself be a
            // LinearLayout for this cast to pass.
            return new ShoppingCartCellBinding((LinearLayout) rootView, amountView, horsv,
                    itemDelete, itemYirushoucang, ivShopcartShixiao, ivShopcartWuhuo,
                    ivShopcartXiajia, shopCarItemCheckbUnselect, shopCarItemImage,
                    shopCarItemShihcangjia, shopCarItemText, shopCarItemView1, tvCangku);
        }
        // Converts the numeric id to its resource name, so the message reads as a layout entry
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
