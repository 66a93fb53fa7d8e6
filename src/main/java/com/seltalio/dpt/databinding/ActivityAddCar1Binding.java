/*
 * Binds the five required views of the activity_add_car1 layout to typed fields; the root must be
 * a LinearLayout. inflate builds the layout and hands its root to bind, which checks each ID in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAddCar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.expand_list_id; a view of another type under that ID makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableListView expandListId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlTit;

  @NonNull
  public final TextView tvTit;

  /**
   * Only bind calls this, after all five views were found.
   */
  private ActivityAddCar1Binding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListId, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlTit, @NonNull TextView tvTit) {
    this.rootView = rootView;
    this.expandListId = expandListId;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rlTit = rlTit;
    this.tvTit = tvTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below keeps bind working on the same root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_add_car1, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCar1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.expand_list_id;
      ExpandableListView expandListId = rootView.findViewById(id);
      if (expandListId == null) {
        break missingId;
      }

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

      // The cast of rootView happens only after every lookup passed, so a missing view is reported
      // before a wrong root type.
      return new ActivityAddCar1Binding((LinearLayout) rootView, expandListId, ivBack, ivImg, rlTit,
          tvTit);
    }
    // For example, if iv_img is missing, expand_list_id and iv_back pass, rl_tit and tv_tit are
    // never tried, and the message names iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
