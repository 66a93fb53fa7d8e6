/*
 * Inflates or wraps the activity_pai_l layout and binds six required views under a LinearLayout
 * root: two ImageViews, a RecyclerView, a RelativeLayout and two TextViews. Both inflate overloads
 * end in bind. bind searches for each ID in turn and stops at the first gap with an exception, so
 * a returned binding has every field set.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityPaiLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds a RecyclerView. Its adapter and layout manager are supplied by the caller, not by this
   * binding.
   */
  @NonNull
  public final RecyclerView rlPl;

  @NonNull
  public final RelativeLayout rlTit;

  @NonNull
  public final TextView tvTit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, which guarantees the lookups have
   * already passed.
   */
  private ActivityPaiLBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull RecyclerView rlPl, @NonNull RelativeLayout rlTit,
      @NonNull TextView tvTit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rlPl = rlPl;
    this.rlTit = rlTit;
    this.tvTit = tvTit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps inflate returning the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_pai_l, parent, false);
    // A null parent together with true would reach addView on null. The one-argument overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiLBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The result is cast to RecyclerView on assignment. A view of a different class carrying
      // this ID throws ClassCastException instead of taking the missing-view path.
      id = R.id.rl_pl;
      RecyclerView rlPl = rootView.findViewById(id);
      if (rlPl == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = rootView.findViewById(id);
      if (tvTit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. The six views are stored in the same order they
      // were looked up.
      return new ActivityPaiLBinding((LinearLayout) rootView, ivBack, ivImg, rlPl, rlTit, tvTit,
          tvTitle);
    }
    // Builds the message from whichever of the six IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
