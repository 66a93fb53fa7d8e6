/*
 * Binds the item_checkout_shangpin layout: two ImageViews and four TextViews under a LinearLayout
 * root. inflate inflates the layout without letting the inflater attach it and passes the root to
 * bind. bind looks the six ids up one by one and constructs the binding only if all are present;
 * the first missing id ends the search and is reported by resource name in a NullPointerException.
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

public final class ItemCheckoutShangpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so that every instance comes out of bind with all six references checked non-null.
   */
  private ItemCheckoutShangpinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdu,
      @NonNull ImageView ivLogo, @NonNull TextView tvCangku, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivEdu = ivEdu;
    this.ivLogo = ivLogo;
    this.tvCangku = tvCangku;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutShangpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root's layout params are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutShangpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_shangpin, parent, false);
    // Attaching by hand after inflation keeps the return value the item root; true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutShangpinBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; for example, if tv_number is absent, ivEdu, ivLogo, tvCangku
    // and tvName have been found, the break leaves id at R.id.tv_number, and tv_price is never
    // searched.
    int id;
    missingId: {
      id = R.id.iv_edu;
      ImageView ivEdu = rootView.findViewById(id);
      if (ivEdu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCheckoutShangpinBinding((LinearLayout) rootView, ivEdu, ivLogo, tvCangku,
          tvName, tvNumber, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
