/*
 * Inflates or wraps the item_product_detail_recomment layout, a RelativeLayout root holding an
 * image, a LinearLayout container, a price and two product-name TextViews. The inflate overloads
 * defer to bind, which resolves the five children in a fixed order and throws NullPointerException
 * naming the first one absent, so every public field of a returned binding is non-null.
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

public final class ItemProductDetailRecommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductName2;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ItemProductDetailRecommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvProductName2) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductName2 = tvProductName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the optional add
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailRecommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the layout.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name2;
      TextView tvProductName2 = rootView.findViewById(id);
      if (tvProductName2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemProductDetailRecommentBinding((RelativeLayout) rootView, ivImage, llContent,
          tvPrice, tvProductName, tvProductName2);
    }
    // Example: if only tv_price is missing, id still holds R.id.tv_price here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
