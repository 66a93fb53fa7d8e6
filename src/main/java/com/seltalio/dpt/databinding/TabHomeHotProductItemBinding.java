/*
 * Wraps the tab_home_hot_product_item layout so callers reach its named child views through final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which resolves each child by ID and constructs the holder. bind can also be called on a
 * tree inflated elsewhere. Fields come in pairs suffixed 1 and 2, and no instance exists unless
 * all ten children were found.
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

public final class TabHomeHotProductItemBinding implements ViewBinding {
  /**
   * Outer view of the layout, exposed through getRoot; bind casts the supplied root to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvCangku1;

  @NonNull
  public final TextView tvCangku2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once
   * built.
   */
  private TabHomeHotProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView tvCangku1, @NonNull TextView tvCangku2,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvCangku1 = tvCangku1;
    this.tvCangku2 = tvCangku2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeHotProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container and the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeHotProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done separately below, so the returned binding still wraps the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.tab_home_hot_product_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeHotProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first null breaks out with id
    // naming that missing view. Checks run in field order, so if iv_image1 and tv_price2 are both
    // absent, only iv_image1 is reported.
    missingId: {
      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_cangku1;
      TextView tvCangku1 = rootView.findViewById(id);
      if (tvCangku1 == null) {
        break missingId;
      }

      id = R.id.tv_cangku2;
      TextView tvCangku2 = rootView.findViewById(id);
      if (tvCangku2 == null) {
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

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      return new TabHomeHotProductItemBinding((LinearLayout) rootView, ivImage1, ivImage2, ll1,
          ll2, tvCangku1, tvCangku2, tvName1, tvName2, tvPrice1, tvPrice2);
    }
    // getResourceName yields the full package:type/entry name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
