/*
 * Exposes the views of choose_address_list_item, whose root is a CardView holding an ImageView, a
 * RadioButton and four TextViews. The inflate methods create the tree and pass it to bind. bind
 * finds all six children before constructing the binding, so the public fields are never null. The
 * root type differs from most sibling bindings, so getRoot returns a CardView.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ChooseAddressListItemBinding implements ViewBinding {
  /**
   * Typed as CardView because the layout's root is cast to it in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reachable only from bind, after all six views have been found.
   */
  private ChooseAddressListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivEdit,
      @NonNull RadioButton rbCheck, @NonNull TextView tvAddress, @NonNull TextView tvDefault,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.rbCheck = rbCheck;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens through addView below,
    // which fails on a null parent if attaching was requested.
    View root = inflater.inflate(R.layout.choose_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_edit, rb_check, tv_address, tv_default, tv_name and tv_number in that order. For
    // example, a missing tv_default stops the block after three successes and leaves id at
    // R.id.tv_default.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rb_check;
      RadioButton rbCheck = rootView.findViewById(id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a CardView, even
      // when every child was found.
      return new ChooseAddressListItemBinding((CardView) rootView, ivEdit, rbCheck, tvAddress,
          tvDefault, tvName, tvNumber);
    }
    // The message uses the resource name of the first missing id, and the method throws instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
