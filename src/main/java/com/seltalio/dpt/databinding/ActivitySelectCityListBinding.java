/*
 * Binds the city-picker layout to its RecyclerView, back icon, side-bar hint label and an IndexBar
 * from the indexlib library. inflate routes the root through bind. bind resolves the four IDs in
 * order, so the holder either has every reference set or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class ActivitySelectCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's IndexBar, so the view under this ID must be that class. Another class
   * throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivitySelectCityListBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A parent only shapes layout params, and addView below does the
    // attaching, requiring parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. Several of
    // these resource IDs are camelCase (indexBar, tvSideBarHint) and match the field names
    // exactly.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root cast to LinearLayout throws if the layout's root
      // is another type.
      return new ActivitySelectCityListBinding((LinearLayout) rootView, indexBar, ivBack, rv,
          tvSideBarHint);
    }
    // Reached only through a break. The resource name of the failing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
