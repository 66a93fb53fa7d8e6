/*
 * Binds the fragment_cha_zhao_che_liang layout, a LinearLayout root with a list, a TextView, an
 * ImageView, a SideBar and one plain View. The inflate overloads create the tree and call bind.
 * bind looks up five IDs in order, failing fast on the first absent one and naming it in the
 * thrown exception. The layout differs from the "1" variant in having a view field instead of the
 * two RelativeLayouts.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.SideBar;

public final class FragmentChaZhaoCheLiangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carBrandList;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SideBar sidrbar;

  /**
   * Declared as plain View, so any widget under R.id.view satisfies the lookup; only its absence
   * can make bind fail.
   */
  @NonNull
  public final View view;

  private FragmentChaZhaoCheLiangBinding(@NonNull LinearLayout rootView,
      @NonNull ListView carBrandList, @NonNull TextView dialog, @NonNull ImageView ivBack,
      @NonNull SideBar sidrbar, @NonNull View view) {
    this.rootView = rootView;
    this.carBrandList = carBrandList;
    this.dialog = dialog;
    this.ivBack = ivBack;
    this.sidrbar = sidrbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaZhaoCheLiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent to resolve layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaZhaoCheLiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false; with true the inflater would return parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_cha_zhao_che_liang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaZhaoCheLiangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five IDs are checked in order: car_brand_list, dialog, iv_back, sidrbar, view. Each failure
    // leaves that ID in id.
    missingId: {
      id = R.id.car_brand_list;
      ListView carBrandList = rootView.findViewById(id);
      if (carBrandList == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast can fail for this lookup because the target type is View itself.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Builds the binding only after all five views exist, so callers never see a null field.
      return new FragmentChaZhaoCheLiangBinding((LinearLayout) rootView, carBrandList, dialog,
          ivBack, sidrbar, view);
    }
    // The message names the first missing ID, e.g. com.seltalio.dpt:id/view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, giving one line that
    // identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
