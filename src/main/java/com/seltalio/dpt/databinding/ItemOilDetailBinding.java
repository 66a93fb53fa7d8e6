/*
 * Binds the item_oil_detail layout, a LinearLayout root, to a CheckBox, an ImageView, a
 * ProgressBar and six TextViews. Both inflate paths build the view tree and pass it to bind, and
 * bind also accepts a view inflated elsewhere. It needs all nine children and throws for the first
 * absent one, so a layout change that drops or renames one of these ids fails at bind time rather
 * than on first use of the field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOilDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockNumber;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ItemOilDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
      @NonNull ImageView ivImage, @NonNull ProgressBar pb, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvStockNumber) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivImage = ivImage;
    this.pb = pb;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvStockNumber = tvStockNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_oil_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, from cb_item to tv_stock_number; the first null breaks out
    // of the block with id set to that view's id, so the order decides which id the error reports.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The ProgressBar is as required as the text fields: a layout without pb fails here even if
      // every other view exists.
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_number;
      TextView tvStockNumber = rootView.findViewById(id);
      if (tvStockNumber == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemOilDetailBinding((LinearLayout) rootView, cbItem, ivImage, pb, tvName1,
          tvName2, tvNum, tvOldPrice, tvPrice, tvStockNumber);
    }
    // Example: if every view up to tv_num exists but tv_old_price does not, id holds
    // R.id.tv_old_price and the message reads "Missing required view with ID:
    // <package>:id/tv_old_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
