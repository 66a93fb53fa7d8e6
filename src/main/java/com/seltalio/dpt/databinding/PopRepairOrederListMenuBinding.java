/*
 * Binds pop_repair_oreder_list_menu, a FrameLayout root with two TextViews, to a holder with the
 * same shape as PopRepairMenuUpBinding but for its own layout. inflate inflates the tree and
 * optionally attaches it. bind then finds tv_1 and tv_2 and throws, naming the first one that is
 * missing.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopRepairOrederListMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private PopRepairOrederListMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairOrederListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairOrederListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_repair_oreder_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRepairOrederListMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both ids are looked up only in rootView and its descendants; a view with id tv_1 elsewhere
    // in the window is not found.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new PopRepairOrederListMenuBinding((FrameLayout) rootView, tv1, tv2);
    }
    // id still holds the id of the lookup that returned null, either tv_1 or tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
