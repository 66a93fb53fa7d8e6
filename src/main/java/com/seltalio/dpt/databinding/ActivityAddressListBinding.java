/*
 * Binds the address list layout, whose root is a LinearLayout, to three typed references: a
 * button, a RecyclerView and a back image. Both inflate overloads end in bind, which finds each
 * view by id in a fixed order. bind throws, naming the first view that is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Addcontacts;

  @NonNull
  public final RecyclerView addressManageList;

  @NonNull
  public final ImageView ivBack;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull Button Addcontacts,
      @NonNull RecyclerView addressManageList, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.Addcontacts = Addcontacts;
    this.addressManageList = addressManageList;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return parent rather
    // than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the view that was not found; otherwise
    // the block returns the finished binding.
    missingId: {
      id = R.id.Addcontacts;
      Button Addcontacts = rootView.findViewById(id);
      if (Addcontacts == null) {
        break missingId;
      }

      id = R.id.address_manage_list;
      RecyclerView addressManageList = rootView.findViewById(id);
      if (addressManageList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddressListBinding((LinearLayout) rootView, Addcontacts, addressManageList,
          ivBack);
    }
    // Example: if Addcontacts and address_manage_list are found but iv_back is not, the message
    // names the iv_back resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
