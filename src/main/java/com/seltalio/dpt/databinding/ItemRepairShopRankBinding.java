/*
 * Binds the item_repair_shop_rank layout, a CardView root holding an image, a container and five
 * text views, to typed fields. Both inflate overloads produce the root view and hand it to bind.
 * bind looks up each child in a fixed order and stops at the first one it cannot find. It throws
 * with that child's resource name, so a binding object exists only when every child was found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemRepairShopRankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CircleRactImagView iv;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNo;

  @NonNull
  public final TextView tvService1;

  @NonNull
  public final TextView tvService2;

  private ItemRepairShopRankBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
      @NonNull CircleRactImagView iv, @NonNull LinearLayout llRoot, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvRankNo, @NonNull TextView tvService1,
      @NonNull TextView tvService2) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.iv = iv;
    this.llRoot = llRoot;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRankNo = tvRankNo;
    this.tvService1 = tvService1;
    this.tvService2 = tvService2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repair_shop_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopRankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    CardView cvContent = (CardView) rootView;

    // Records the id of the lookup being tried, so that the code after the labeled block can name
    // the child that was not found.
    int id;
    // A break out of this block skips the return and falls through to the throw. For example, if
    // iv and ll_root are found but tv_level is not, id still holds R.id.tv_level when the break
    // runs.
    missingId: {
      id = R.id.iv;
      // A null rootView is not checked in this method. The cast passes null through, and this
      // first findViewById call then throws NullPointerException. If a view with this id has
      // another class, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      CircleRactImagView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_no;
      TextView tvRankNo = rootView.findViewById(R.id.tv_rank_no);
      if (tvRankNo == null) {
        break missingId;
      }

      id = R.id.tv_service_1;
      TextView tvService1 = rootView.findViewById(R.id.tv_service_1);
      if (tvService1 == null) {
        break missingId;
      }

      id = R.id.tv_service_2;
      TextView tvService2 = rootView.findViewById(R.id.tv_service_2);
      if (tvService2 == null) {
        break missingId;
      }

      return new ItemRepairShopRankBinding((CardView) rootView, cvContent, iv, llRoot, tvLevel,
          tvName, tvRankNo, tvService1, tvService2);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // com.seltalio.dpt:id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
