/*
 * Holds typed references to the views of the item_repair_shop_detail_evaluate layout, whose root
 * is a CardView. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by ID and only then calls the private constructor, so an instance always has
 * every field set. If a child is absent, bind throws a NullPointerException naming the first
 * missing ID instead of returning a partly filled object.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.FlowLayout;
import com.seltalio.view.StarBar;

public final class ItemRepairShopDetailEvaluateBinding implements ViewBinding {
  /**
   * This is the same object as card, because bind fills both from the one root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FlowLayout flStore;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final LinearLayoutCompat llcImage;

  @NonNull
  public final StarBar starbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImageMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned non-null, so nothing is checked again
   * here.
   */
  private ItemRepairShopDetailEvaluateBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull FlowLayout flStore, @NonNull Guideline guidelineV, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivImage0, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull LinearLayoutCompat llcImage, @NonNull StarBar starbar, @NonNull TextView tvContent,
      @NonNull TextView tvImageMore, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.card = card;
    this.flStore = flStore;
    this.guidelineV = guidelineV;
    this.ivHeadIcon = ivHeadIcon;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.llcImage = llcImage;
    this.starbar = starbar;
    this.tvContent = tvContent;
    this.tvImageMore = tvImageMore;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ItemRepairShopDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params for the root
    // from it, while attaching is done by hand below. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_repair_shop_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopDetailEvaluateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. The block ends in a
    // return, so the code after it runs only on a break.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-ID error.
      CardView card = (CardView) rootView;

      // Lookups run in field order and stop at the first null. If both fl_store and tv_time are
      // absent, only fl_store is reported.
      id = R.id.fl_store;
      FlowLayout flStore = rootView.findViewById(id);
      if (flStore == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = rootView.findViewById(id);
      if (guidelineV == null) {
        break missingId;
      }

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

      id = R.id.llc_image;
      LinearLayoutCompat llcImage = rootView.findViewById(id);
      if (llcImage == null) {
        break missingId;
      }

      id = R.id.starbar;
      StarBar starbar = rootView.findViewById(id);
      if (starbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_image_more;
      TextView tvImageMore = rootView.findViewById(id);
      if (tvImageMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the object already held as card.
      return new ItemRepairShopDetailEvaluateBinding((CardView) rootView, card, flStore,
          guidelineV, ivHeadIcon, ivImage0, ivImage1, ivImage2, llcImage, starbar, tvContent,
          tvImageMore, tvName, tvPraise, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
