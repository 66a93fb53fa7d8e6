/*
 * Binds the item_repair_shop_tag_gray_circle layout, whose root is itself a single TextView. The
 * inflate overloads create that view and attach it to a parent if asked. bind casts the root once
 * and stores it in both rootView and the public tv field, so text set through tv changes the root.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemRepairShopTagGrayCircleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root TextView itself, not to a child found by id.
   */
  @NonNull
  public final TextView tv;

  private ItemRepairShopTagGrayCircleBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopTagGrayCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopTagGrayCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repair_shop_tag_gray_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopTagGrayCircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView, for example after
    // the layout is edited.
    TextView tv = (TextView) rootView;

    return new ItemRepairShopTagGrayCircleBinding((TextView) rootView, tv);
  }
}
