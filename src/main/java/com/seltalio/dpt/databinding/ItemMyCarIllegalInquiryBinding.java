/*
 * Binds the item_my_car_illegal_inquiry layout: a LinearLayout root with an image, one inner
 * LinearLayout and seven text views. Both inflate overloads route the inflated root to bind. bind
 * performs nine ID lookups in a fixed order and constructs the binding only when all succeed.
 * Otherwise it throws a NullPointerException naming the first view it could not find.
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

public final class ItemMyCarIllegalInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llMyCarImprove;

  @NonNull
  public final TextView tvFineAmount;

  @NonNull
  public final TextView tvIllegalCount;

  @NonNull
  public final TextView tvMarkAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubName1;

  @NonNull
  public final TextView tvSubName2;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ItemMyCarIllegalInquiryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llMyCarImprove, @NonNull TextView tvFineAmount,
      @NonNull TextView tvIllegalCount, @NonNull TextView tvMarkAmount, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubName1, @NonNull TextView tvSubName2) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llMyCarImprove = llMyCarImprove;
    this.tvFineAmount = tvFineAmount;
    this.tvIllegalCount = tvIllegalCount;
    this.tvMarkAmount = tvMarkAmount;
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
   * Delegates with a null parent and no attaching, for callers that add the root themselves.
   */
  @NonNull
  public static ItemMyCarIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately keeps the value passed to bind equal to the
    // layout's own root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_car_illegal_inquiry, parent, false);
    // This branch calls parent.addView, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarIllegalInquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks out of this block. The return inside it runs only when all
    // nine views were found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_my_car_improve;
      LinearLayout llMyCarImprove = rootView.findViewById(id);
      if (llMyCarImprove == null) {
        break missingId;
      }

      // Each assignment to id comes before its lookup. If tv_fine_amount is absent, the message
      // names tv_fine_amount and the later lookups never run.
      id = R.id.tv_fine_amount;
      TextView tvFineAmount = rootView.findViewById(id);
      if (tvFineAmount == null) {
        break missingId;
      }

      id = R.id.tv_illegal_count;
      // findViewById returns whatever view has this ID, and the assignment casts it to TextView. A
      // view of another class under this ID therefore throws ClassCastException here.
      TextView tvIllegalCount = rootView.findViewById(id);
      if (tvIllegalCount == null) {
        break missingId;
      }

      id = R.id.tv_mark_amount;
      TextView tvMarkAmount = rootView.findViewById(id);
      if (tvMarkAmount == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only at this point, after all the lookups.
      return new ItemMyCarIllegalInquiryBinding((LinearLayout) rootView, ivImg, llMyCarImprove,
          tvFineAmount, tvIllegalCount, tvMarkAmount, tvName, tvStatus, tvSubName1, tvSubName2);
    }
    // id still holds the ID of the lookup that failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
