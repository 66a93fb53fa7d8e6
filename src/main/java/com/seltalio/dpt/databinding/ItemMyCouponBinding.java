/*
 * Exposes the item_my_coupon layout as typed fields: a CardView root holding four images and seven
 * text views. Two of the text views use the custom ShangshabanRotateTextView and AppCompatTextView
 * types. inflate creates the hierarchy and bind resolves the eleven child IDs in order. The
 * private constructor receives them only when every lookup succeeded. A failed lookup throws with
 * the resource name of the first view not found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.ShangshabanRotateTextView;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView grayLine;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final ShangshabanRotateTextView tvCouponType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvFace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvToUse;

  /**
   * Private, so every instance comes from bind with all eleven children already checked for null.
   */
  private ItemMyCouponBinding(@NonNull CardView rootView, @NonNull ImageView grayLine,
      @NonNull ImageView ivBgLeft, @NonNull ImageView ivBgRight, @NonNull ImageView ivSmallLogo,
      @NonNull TextView tvCondition, @NonNull ShangshabanRotateTextView tvCouponType,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvFace, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvToUse) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.ivSmallLogo = ivSmallLogo;
    this.tvCondition = tvCondition;
    this.tvCouponType = tvCouponType;
    this.tvDate = tvDate;
    this.tvFace = tvFace;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the CardView root has no parent layout parameters until the caller adds
   * it.
   */
  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own CardView. The
    // optional attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the exception code. Success returns from
    // inside it.
    missingId: {
      // Assigning id before each lookup records which view failed. If gray_line is absent, the
      // message names gray_line and no later lookup runs.
      id = R.id.gray_line;
      ImageView grayLine = rootView.findViewById(id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.iv_bg_left;
      ImageView ivBgLeft = rootView.findViewById(id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      ImageView ivBgRight = rootView.findViewById(id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      ImageView ivSmallLogo = rootView.findViewById(id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      // The result of findViewById is cast to the declared type on assignment. A view with this ID
      // that is not a ShangshabanRotateTextView throws ClassCastException rather than taking the
      // break.
      ShangshabanRotateTextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_face;
      // Same cast rule as above: this ID must belong to an AppCompatTextView or a subclass of it.
      AppCompatTextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = rootView.findViewById(id);
      if (tvToUse == null) {
        break missingId;
      }

      // The root is cast to CardView only after all eleven lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemMyCouponBinding((CardView) rootView, grayLine, ivBgLeft, ivBgRight,
          ivSmallLogo, tvCondition, tvCouponType, tvDate, tvFace, tvName, tvNote, tvToUse);
    }
    // Converts the ID of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
