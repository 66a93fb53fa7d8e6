/*
 * Gives typed access to the qingdan_list_item layout, a FrameLayout root with thirteen required
 * children: six ImageViews (ivBrandIcon and ivMain0 to ivMain4) and seven TextViews. inflate
 * builds the view tree and hands its root to bind, which looks the IDs up in a fixed order and
 * stops at the first it cannot find. Otherwise bind packs every reference into one holder. Every
 * instance comes from bind, so each field is non-null once it returns.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class QingdanListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBrandIcon;

  /**
   * ivMain0 to ivMain4 are five separate fields rather than an array, so code that loops over them
   * must list each by name.
   */
  @NonNull
  public final ImageView ivMain0;

  @NonNull
  public final ImageView ivMain1;

  @NonNull
  public final ImageView ivMain2;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final ImageView ivMain4;

  @NonNull
  public final TextView tvBuchongshuoming;

  @NonNull
  public final TextView tvChexing;

  @NonNull
  public final TextView tvDeta;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIsFeedback;

  @NonNull
  public final TextView tvNoImg;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the field order and the argument order in bind; adding a view means
   * changing all three together.
   */
  private QingdanListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBrandIcon,
      @NonNull ImageView ivMain0, @NonNull ImageView ivMain1, @NonNull ImageView ivMain2,
      @NonNull ImageView ivMain3, @NonNull ImageView ivMain4, @NonNull TextView tvBuchongshuoming,
      @NonNull TextView tvChexing, @NonNull TextView tvDeta, @NonNull TextView tvId,
      @NonNull TextView tvIsFeedback, @NonNull TextView tvNoImg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBrandIcon = ivBrandIcon;
    this.ivMain0 = ivMain0;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.ivMain4 = ivMain4;
    this.tvBuchongshuoming = tvBuchongshuoming;
    this.tvChexing = tvChexing;
    this.tvDeta = tvDeta;
    this.tvId = tvId;
    this.tvIsFeedback = tvIsFeedback;
    this.tvNoImg = tvNoImg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QingdanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the addView branch below is never
    // reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QingdanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends LayoutParams, and a true attachToParent is
    // handled by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.qingdan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QingdanListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before findViewById so that, on a break, id names the first missing view;
    // later IDs are not checked.
    missingId: {
      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      // The main images are checked in index order, so a layout lacking both iv_main1 and iv_main3
      // reports iv_main1.
      id = R.id.iv_main0;
      ImageView ivMain0 = rootView.findViewById(id);
      if (ivMain0 == null) {
        break missingId;
      }

      id = R.id.iv_main1;
      ImageView ivMain1 = rootView.findViewById(id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.iv_main2;
      ImageView ivMain2 = rootView.findViewById(id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.iv_main3;
      ImageView ivMain3 = rootView.findViewById(id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.iv_main4;
      ImageView ivMain4 = rootView.findViewById(id);
      if (ivMain4 == null) {
        break missingId;
      }

      id = R.id.tv_buchongshuoming;
      TextView tvBuchongshuoming = rootView.findViewById(id);
      if (tvBuchongshuoming == null) {
        break missingId;
      }

      id = R.id.tv_chexing;
      TextView tvChexing = rootView.findViewById(id);
      if (tvChexing == null) {
        break missingId;
      }

      id = R.id.tv_deta;
      TextView tvDeta = rootView.findViewById(id);
      if (tvDeta == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_isFeedback;
      TextView tvIsFeedback = rootView.findViewById(id);
      if (tvIsFeedback == null) {
        break missingId;
      }

      id = R.id.tv_no_img;
      TextView tvNoImg = rootView.findViewById(id);
      if (tvNoImg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new QingdanListItemBinding((FrameLayout) rootView, ivBrandIcon, ivMain0, ivMain1,
          ivMain2, ivMain3, ivMain4, tvBuchongshuoming, tvChexing, tvDeta, tvId, tvIsFeedback,
          tvNoImg, tvTime);
    }
    // getResourceName turns the int ID into a package:id/name string; if only tv_time is absent,
    // the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
