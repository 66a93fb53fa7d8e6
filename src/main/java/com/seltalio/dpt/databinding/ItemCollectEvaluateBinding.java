/*
 * Binds the item_collect_evaluate layout, a CardView root holding four ImageViews and four
 * TextViews found by id. Both inflate overloads inflate the layout unattached, optionally add it
 * to the parent, then pass the root to bind. bind resolves the eight ids in a fixed order, builds
 * the binding only when all are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemCollectEvaluateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * ivImage0 to ivImage2 are three separate required lookups; the layout must declare all three
   * ids.
   */
  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ItemCollectEvaluateBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivImage0, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateNum, @NonNull TextView tvTime,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated CardView; with true the inflater would return the
    // parent, and the cast in bind would then apply to the parent instead.
    View root = inflater.inflate(R.layout.item_collect_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectEvaluateBinding bind(@NonNull View rootView) {
    // After a break this holds the failing id; for example, a missing tv_time leaves id at
    // R.id.tv_time after six successful lookups, and tv_user_info is never searched.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image0;
      ImageView ivImage0 = rootView.findViewById(id);
      if (ivImage0 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num;
      TextView tvEvaluateNum = rootView.findViewById(id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, after
      // every lookup has passed.
      return new ItemCollectEvaluateBinding((CardView) rootView, ivHead, ivImage0, ivImage1,
          ivImage2, tvEvaluate, tvEvaluateNum, tvTime, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
