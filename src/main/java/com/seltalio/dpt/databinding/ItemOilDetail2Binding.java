/*
 * Binds the item_oil_detail2 layout, rooted in a LinearLayout, to a CheckBox, an ImageView and
 * five TextViews so callers can fill a row without repeated lookups. The inflate overloads create
 * the view and defer to bind, which requires all seven children and throws on the first one it
 * cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOilDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSold;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemOilDetail2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
      @NonNull ImageView ivImage, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvSold) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivImage = ivImage;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSold = tvSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_oil_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order cb_item, iv_image, tv_name1, tv_name2, tv_num, tv_price,
    // tv_sold; the first null breaks out with id set to that view's id, and the remaining lookups
    // are skipped.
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

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = rootView.findViewById(id);
      if (tvSold == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new ItemOilDetail2Binding((LinearLayout) rootView, cbItem, ivImage, tvName1, tvName2,
          tvNum, tvPrice, tvSold);
    }
    // Example: with cb_item and iv_image present but tv_name1 absent, id holds R.id.tv_name1 and
    // the message ends in "id/tv_name1"; any later missing views go unreported until this one is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
