/*
 * Binds the activity_year layout, rooted in a LinearLayout, to six typed fields: two ImageViews, a
 * RecyclerView, a RelativeLayout and two TextViews. The inflate overloads create the tree and pass
 * its root to bind, which searches each id in a set order and either returns a complete binding or
 * throws for the first id it cannot find.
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

public final class ActivityYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as RecyclerView, while rlTit below is a RelativeLayout; each lookup casts to whatever
   * type its field declares.
   */
  @NonNull
  public final RecyclerView rlPl;

  @NonNull
  public final RelativeLayout rlTit;

  /**
   * tv_tit and tv_title are distinct ids, so both must exist in the layout.
   */
  @NonNull
  public final TextView tvTit;

  @NonNull
  public final TextView tvTitle;

  private ActivityYearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the view passed on to bind is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_year, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null with id set to it; e.g. if iv_img is missing, only iv_back
    // has been found and the message names iv_img.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityYearBinding((LinearLayout) rootView, ivBack, ivImg, rlPl, rlTit, tvTit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
