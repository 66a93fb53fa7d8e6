/*
 * Inflates the item_own_evaluate_right layout, whose root is a CardView, and keeps typed
 * references to fifteen of its child views so callers can fill them without repeated lookups. Both
 * inflate overloads end in bind, which callers can also use directly when they already hold an
 * inflated view. bind looks up every child id in a fixed order and builds the object only when all
 * of them are found; otherwise it throws with the resource name of the first missing id. The
 * instance holds no state beyond these final references, each assigned once in the private
 * constructor.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOwnEvaluateRightBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose declared CardView type spares callers a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final TextView tvImageMore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only views it has
   * checked for null.
   */
  private ItemOwnEvaluateRightBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivImage0, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivProductImg, @NonNull RelativeLayout rlProduct,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateNum, @NonNull TextView tvImageMore,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvStock,
      @NonNull TextView tvTime, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivProductImg = ivProductImg;
    this.rlProduct = rlProduct;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvImageMore = tvImageMore;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStock = tvStock;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to turn the root's layout_ attributes into
   * layout parameters, and the root is left unattached.
   */
  @NonNull
  public static ItemOwnEvaluateRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnEvaluateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent; attaching is done separately below so that bind always receives the root itself.
    View root = inflater.inflate(R.layout.item_own_evaluate_right, parent, false);
    // A true attachToParent requires a non-null parent, because a null parent makes this call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth of the
   * layout.
   */
  @NonNull
  public static ItemOwnEvaluateRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed;
      // for example, if iv_head is found but iv_image0 is not, the exception names iv_image0 and
      // the later ids are never looked up.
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

      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = rootView.findViewById(id);
      if (rlProduct == null) {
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

      id = R.id.tv_image_more;
      TextView tvImageMore = rootView.findViewById(id);
      if (tvImageMore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a CardView
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemOwnEvaluateRightBinding((CardView) rootView, ivHead, ivImage0, ivImage1,
          ivImage2, ivProductImg, rlProduct, tvEvaluate, tvEvaluateNum, tvImageMore, tvPrice,
          tvProductName, tvStock, tvTime, tvUserInfo, tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
