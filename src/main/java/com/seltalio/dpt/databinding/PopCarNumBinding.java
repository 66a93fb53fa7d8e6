/*
 * Binds a RelativeLayout-rooted layout with activityLpv and two TextViews, tvCancel and tvSubmit,
 * which bind looks up in that order. llRoot is not looked up: bind takes it from the root itself,
 * so llRoot and getRoot() return the same object. Any absent child stops bind with a
 * NullPointerException naming that ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.pxy.LicensePlateView;

public final class PopCarNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LicensePlateView activityLpv;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private PopCarNumBinding(@NonNull RelativeLayout rootView, @NonNull LicensePlateView activityLpv,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.activityLpv = activityLpv;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_car_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCarNumBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.activity_lpv;
      LicensePlateView activityLpv = rootView.findViewById(id);
      if (activityLpv == null) {
        break missingId;
      }

      // The root is reused without a lookup or null check, so id keeps its previous value; nothing
      // can break before id is next assigned, so the error message stays correct.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once for llRoot and once for the root field, so
      // both fields refer to the same view.
      return new PopCarNumBinding((RelativeLayout) rootView, activityLpv, llRoot, tvCancel,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
