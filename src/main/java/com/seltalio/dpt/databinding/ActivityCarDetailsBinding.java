/*
 * Binds R.layout.activity_car_details, rooted at a RelativeLayout, to sixteen typed child views.
 * These include a Banner from com.youth.banner, a StatusView, a RecyclerView and several
 * TextViews. inflate builds the tree and passes its root to bind. bind walks the ids in a fixed
 * order, stops at the first absent view and throws with its resource name; otherwise it stores all
 * sixteen references through the private constructor. The object then holds only final references
 * and does no work of its own.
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
import com.yanzhenjie.sofia.StatusView;
import com.youth.banner.Banner;

/**
 * Fields are set once in the constructor. Because bind checks each lookup first, none of them
 * holds null.
 */
public final class ActivityCarDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTit;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChezhu;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView yuyue;

  @NonNull
  public final TextView zan;

  /**
   * Private, so the only way to build an instance is bind, after every argument has passed its
   * null check.
   */
  private ActivityCarDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView image, @NonNull ImageView ivBack, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull RecyclerView recycler, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlTit, @NonNull StatusView status, @NonNull TextView text,
      @NonNull TextView tvAddress, @NonNull TextView tvChezhu, @NonNull TextView tvScore,
      @NonNull TextView tvShopTitle, @NonNull TextView yuyue, @NonNull TextView zan) {
    this.rootView = rootView;
    this.banner = banner;
    this.image = image;
    this.ivBack = ivBack;
    this.ll = ll;
    this.ll1 = ll1;
    this.recycler = recycler;
    this.rl = rl;
    this.rlTit = rlTit;
    this.status = status;
    this.text = text;
    this.tvAddress = tvAddress;
    this.tvChezhu = tvChezhu;
    this.tvScore = tvScore;
    this.tvShopTitle = tvShopTitle;
    this.yuyue = yuyue;
    this.zan = zan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true returns parent rather than
    // the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_car_details, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null exits the block. Example: if banner, image and
    // iv_back are found but ll is not, id equals R.id.ll on exit, and ll1 onward are never looked
    // up.
    missingId: {
      id = R.id.banner;
      // Banner is a library view. The view with this id in the layout must be a Banner or a
      // subclass, or the assignment throws ClassCastException.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // rl and rl_tit are separate lookups, and both must resolve to RelativeLayouts. findViewById
      // also matches rootView itself if the root carries one of these ids.
      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chezhu;
      TextView tvChezhu = rootView.findViewById(id);
      if (tvChezhu == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.yuyue;
      TextView yuyue = rootView.findViewById(id);
      if (yuyue == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zan = rootView.findViewById(id);
      if (zan == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityCarDetailsBinding((RelativeLayout) rootView, banner, image, ivBack, ll,
          ll1, recycler, rl, rlTit, status, text, tvAddress, tvChezhu, tvScore, tvShopTitle, yuyue,
          zan);
    }
    // Runs only after a break. The resource name of the failed id goes into the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
