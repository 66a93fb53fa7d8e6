/*
 * Binds the history_list_item_item row layout, rooted at a LinearLayout, to one image view and
 * five text views. The inflate overloads inflate the row and then call bind. bind finds each
 * required child by ID in a fixed order and keeps the results in final fields, throwing on the
 * first ID it cannot find.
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

public final class HistoryListItemItemBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTu;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductType;

  private HistoryListItemItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTu,
      @NonNull TextView tvCangku, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.ivTu = ivTu;
    this.tvCangku = tvCangku;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent skips the root's layout_ attributes declared in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens inside the inflater; the addView below does it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_list_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it on the first view not found. If
    // tv_product_type alone were missing, the exception would name it.
    missingId: {
      id = R.id.iv_tu;
      ImageView ivTu = rootView.findViewById(id);
      if (ivTu == null) {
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

      id = R.id.tv_product_type;
      TextView tvProductType = rootView.findViewById(id);
      if (tvProductType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a LinearLayout root.
      return new HistoryListItemItemBinding((LinearLayout) rootView, ivTu, tvCangku, tvName,
          tvNumber, tvPrice, tvProductType);
    }
    // Converts the numeric ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
