/*
 * Wraps the inflated activity_user_center layout, rooted at a LinearLayoutCompat, and exposes
 * eight required child views as public final fields. Inflation goes through the three-argument
 * inflate, which may attach the root to a parent and then calls bind. Bind looks up each ID in the
 * order of the field list and stops at the first miss. It then throws with the resource name of
 * that ID, so a binding exists only when all eight views were found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlReplacePhone;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvReplacePhone;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so the only way to get an instance is bind, which passes only non-null views and so
   * makes the NonNull field annotations hold.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlReplacePhone,
      @NonNull TextView tvRankName, @NonNull TextView tvReplacePhone, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rlLogout = rlLogout;
    this.rlRank = rlRank;
    this.rlReplacePhone = rlReplacePhone;
    this.tvRankName = tvRankName;
    this.tvReplacePhone = tvReplacePhone;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater never adds the view itself; parent still
    // shapes the layout params of the root.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // Needs a non-null parent whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order; for example, if rl_rank and tv_user_info are both
      // missing, the exception names rl_rank, because the block exits before tv_user_info is
      // tried.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_replace_phone;
      RelativeLayout rlReplacePhone = rootView.findViewById(id);
      if (rlReplacePhone == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = rootView.findViewById(id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_replace_phone;
      TextView tvReplacePhone = rootView.findViewById(id);
      if (tvReplacePhone == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; another type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityUserCenterBinding((LinearLayoutCompat) rootView, ivBack, ivHead, rlLogout,
          rlRank, rlReplacePhone, tvRankName, tvReplacePhone, tvUserInfo);
    }
    // getResourceName returns the full form, e.g. "com.seltalio.dpt:id/tv_rank_name", which ends
    // up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither bind nor inflate declares a checked failure and
    // callers see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
