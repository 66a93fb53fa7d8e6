/*
 * Binds the image_history_detail_item row layout, rooted at a LinearLayout, to nine typed child
 * views. These include an image, a LinearLayoutCompat container and seven text views. Both inflate
 * overloads end in bind, which resolves every required ID in a fixed order and stores the views in
 * final fields. If any ID is absent, bind throws instead of returning a partial binding, naming
 * the first ID it failed to find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ImageHistoryDetailItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the row only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTu;

  @NonNull
  public final LinearLayoutCompat llRefund;

  @NonNull
  public final TextView tvCangku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNexus;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundNum;

  private ImageHistoryDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTu,
      @NonNull LinearLayoutCompat llRefund, @NonNull TextView tvCangku, @NonNull TextView tvName,
      @NonNull TextView tvNexus, @NonNull TextView tvNumber, @NonNull TextView tvOe,
      @NonNull TextView tvPrice, @NonNull TextView tvRefundNum) {
    this.rootView = rootView;
    this.ivTu = ivTu;
    this.llRefund = llRefund;
    this.tvCangku = tvCangku;
    this.tvName = tvName;
    this.tvNexus = tvNexus;
    this.tvNumber = tvNumber;
    this.tvOe = tvOe;
    this.tvPrice = tvPrice;
    this.tvRefundNum = tvRefundNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so layout_ attributes on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and the addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.image_history_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageHistoryDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out carries the first missing ID to the
    // throw. For example, with iv_tu found but ll_refund absent, the message names ll_refund.
    missingId: {
      id = R.id.iv_tu;
      ImageView ivTu = rootView.findViewById(id);
      if (ivTu == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      // The local's type is LinearLayoutCompat, so a view of another class under ll_refund causes
      // a ClassCastException instead of a break.
      LinearLayoutCompat llRefund = rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.tv_cangku;
      TextView tvCangku = rootView.findViewById(id);
      if (tvCangku == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nexus;
      TextView tvNexus = rootView.findViewById(id);
      if (tvNexus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oe;
      TextView tvOe = rootView.findViewById(id);
      if (tvOe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      // Reached only after all nine views resolve; rootView must be a LinearLayout.
      return new ImageHistoryDetailItemBinding((LinearLayout) rootView, ivTu, llRefund, tvCangku,
          tvName, tvNexus, tvNumber, tvOe, tvPrice, tvRefundNum);
    }
    // getResourceName yields the package:id/name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
