/*
 * Inflates the item_product_detail_evaluation layout, whose root is a ConstraintLayout, and keeps
 * typed references to ten child views: four ImageViews and six TextViews. Both inflate overloads
 * end in bind, which looks up each id in a fixed order and constructs the object only when every
 * view is present. The first id whose lookup returns null stops the search and is reported by
 * resource name in a NullPointerException. The references are final and assigned once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemProductDetailEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * ivImage0, ivImage1 and ivImage2 are three separate ImageViews, each required by bind like
   * every other field.
   */
  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView tvChile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for null.
   */
  private ItemProductDetailEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivImage0, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull TextView tvChile, @NonNull TextView tvContent,
      @NonNull TextView tvInfo, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.tvChile = tvChile;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into layout parameters
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and bind runs on it.
    View root = inflater.inflate(R.layout.item_product_detail_evaluation, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth of the
   * layout.
   */
  @NonNull
  public static ItemProductDetailEvaluationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves the failing id in it; e.g. if
      // iv_head_icon and iv_image0 are found but iv_image1 is not, the message names iv_image1 and
      // the seven later ids are skipped.
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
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

      id = R.id.tv_chile;
      TextView tvChile = rootView.findViewById(id);
      if (tvChile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast only after all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view message.
      return new ItemProductDetailEvaluationBinding((ConstraintLayout) rootView, ivHeadIcon,
          ivImage0, ivImage1, ivImage2, tvChile, tvContent, tvInfo, tvLike, tvName, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into the readable name
    // used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
