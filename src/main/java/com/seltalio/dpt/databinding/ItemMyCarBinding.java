/*
 * Exposes the item_my_car layout as typed fields: a LinearLayout root with three images, three
 * inner LinearLayouts and four text views. inflate builds the hierarchy and hands it to bind. bind
 * resolves the ten child IDs in declaration order and passes them with the root to the private
 * constructor. Any ID that is not found stops the sequence and throws with that ID's resource
 * name, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDef;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llMoren;

  @NonNull
  public final LinearLayout llMyCarImprove;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubName1;

  @NonNull
  public final TextView tvSubName2;

  /**
   * Reachable only from bind, which checks each child for null before calling.
   */
  private ItemMyCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDef,
      @NonNull ImageView ivDel, @NonNull ImageView ivImg, @NonNull LinearLayout llMoren,
      @NonNull LinearLayout llMyCarImprove, @NonNull LinearLayout llShanchu,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvSubName1,
      @NonNull TextView tvSubName2) {
    this.rootView = rootView;
    this.ivDef = ivDef;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.llMoren = llMoren;
    this.llMyCarImprove = llMyCarImprove;
    this.llShanchu = llShanchu;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubName1 = tvSubName1;
    this.tvSubName2 = tvSubName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root lacks parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null,
    // because the view is then added with parent.addView.
    View root = inflater.inflate(R.layout.item_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either stores its view or breaks out of this block. Falling out of the block
    // happens only on failure.
    missingId: {
      // id is updated before every lookup. If iv_def and iv_del are found but iv_img is not, id
      // holds iv_img when the block exits, and the message names iv_img.
      id = R.id.iv_def;
      ImageView ivDef = rootView.findViewById(id);
      if (ivDef == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_moren;
      LinearLayout llMoren = rootView.findViewById(id);
      if (llMoren == null) {
        break missingId;
      }

      id = R.id.ll_my_car_improve;
      LinearLayout llMyCarImprove = rootView.findViewById(id);
      if (llMyCarImprove == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = rootView.findViewById(id);
      if (llShanchu == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so other layouts in the same
      // screen that use IDs such as tv_name do not affect this lookup.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_name1;
      TextView tvSubName1 = rootView.findViewById(id);
      if (tvSubName1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_name2;
      TextView tvSubName2 = rootView.findViewById(id);
      if (tvSubName2 == null) {
        break missingId;
      }

      // The root cast comes last. If the root is not a LinearLayout, this throws
      // ClassCastException even though every child was found.
      return new ItemMyCarBinding((LinearLayout) rootView, ivDef, ivDel, ivImg, llMoren,
          llMyCarImprove, llShanchu, tvName, tvStatus, tvSubName1, tvSubName2);
    }
    // Reached only through a break, with id set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
