/*
 * Binds the group_on_list_item row layout, rooted at a LinearLayout, to nine typed child views.
 * The inflate overloads create the row and then call bind, which resolves every required ID in a
 * set order and stores the views in final fields. Because every lookup must succeed, a layout
 * variant that lacks any of these IDs makes bind throw instead of returning a partial binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class GroupOnListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTu;

  @NonNull
  public final LinearLayout llProductItem;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView zhuangtai;

  private GroupOnListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTu,
      @NonNull LinearLayout llProductItem, @NonNull TextView tvAllPrice, @NonNull TextView tvCangku,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOrderSn,
      @NonNull TextView tvPrice, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.ivTu = ivTu;
    this.llProductItem = llProductItem;
    this.tvAllPrice = tvAllPrice;
    this.tvCangku = tvCangku;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderSn = tvOrderSn;
    this.tvPrice = tvPrice;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupOnListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so layout params declared on the root in XML are not
    // applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupOnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, if any, supplies layout params only, and the
    // addView call below attaches the row when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.group_on_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOnListItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes the break carry the first unresolved ID out of this
    // block. For example, if iv_tu and ll_product_item are found but tv_all_price is not, id is
    // R.id.tv_all_price at the throw.
    missingId: {
      id = R.id.iv_tu;
      ImageView ivTu = rootView.findViewById(id);
      if (ivTu == null) {
        break missingId;
      }

      id = R.id.ll_product_item;
      LinearLayout llProductItem = rootView.findViewById(id);
      if (llProductItem == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_cangku;
      TextView tvCangku = rootView.findViewById(id);
      if (tvCangku == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Reached only when all nine views were found; rootView must be a LinearLayout for the cast.
      return new GroupOnListItemBinding((LinearLayout) rootView, ivTu, llProductItem, tvAllPrice,
          tvCangku, tvName, tvNumber, tvOrderSn, tvPrice, zhuangtai);
    }
    // Turns the numeric ID into its package:id/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
