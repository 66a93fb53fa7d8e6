/*
 * Binds the activity_footprint layout. inflate builds its LinearLayout tree, and bind fetches an
 * ImageView, a RecyclerView and a TextView by id into final fields. A missing id stops bind at the
 * first failure with a NullPointerException naming that resource, so the three fields are never
 * null.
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

public final class ActivityFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Named lvFootprint but typed RecyclerView. The element with id lv_footprint must be a
   * RecyclerView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView lvFootprint;

  @NonNull
  public final TextView tvEdit;

  private ActivityFootprintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView lvFootprint, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvFootprint = lvFootprint;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The parent is used for layout
    // params, and the add is done by the flag check next, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is iv_back, lv_footprint, tv_edit, and id holds whichever was being sought when a
    // lookup returned null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_footprint;
      RecyclerView lvFootprint = rootView.findViewById(id);
      if (lvFootprint == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ActivityFootprintBinding((LinearLayout) rootView, ivBack, lvFootprint, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
