/*
 * Looks up the thirteen child views of the image_history_list_item layout and keeps them, with the
 * root LinearLayout, in final fields so callers read them without searching again. Both inflate
 * overloads inflate the layout and hand the root to bind, which is the only caller of the private
 * constructor. bind resolves every id in a fixed order and stops at the first one absent, throwing
 * with that id's resource name, so a returned instance has every field non-null.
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

public final class ImageHistoryListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every public field is a
   * view found by id within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandIcon;

  /**
   * ivMain0 to ivMain3 are four separate required lookups; removing any one of these ids from the
   * layout makes bind throw rather than return a partial binding.
   */
  @NonNull
  public final ImageView ivMain0;

  @NonNull
  public final ImageView ivMain1;

  @NonNull
  public final ImageView ivMain2;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final TextView tvChexing;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvJiaji;

  @NonNull
  public final TextView tvJiajifei;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   */
  private ImageHistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandIcon,
      @NonNull ImageView ivMain0, @NonNull ImageView ivMain1, @NonNull ImageView ivMain2,
      @NonNull ImageView ivMain3, @NonNull TextView tvChexing, @NonNull TextView tvGoodsNumber,
      @NonNull TextView tvJiaji, @NonNull TextView tvJiajifei, @NonNull TextView tvOrderSn,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.ivBrandIcon = ivBrandIcon;
    this.ivMain0 = ivMain0;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.tvChexing = tvChexing;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvJiaji = tvJiaji;
    this.tvJiajifei = tvJiajifei;
    this.tvOrderSn = tvOrderSn;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.image_history_list_item, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageHistoryListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.iv_main0;
      ImageView ivMain0 = rootView.findViewById(id);
      if (ivMain0 == null) {
        break missingId;
      }

      id = R.id.iv_main1;
      ImageView ivMain1 = rootView.findViewById(id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.iv_main2;
      ImageView ivMain2 = rootView.findViewById(id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.iv_main3;
      ImageView ivMain3 = rootView.findViewById(id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.tv_chexing;
      TextView tvChexing = rootView.findViewById(id);
      if (tvChexing == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = rootView.findViewById(id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_jiaji;
      TextView tvJiaji = rootView.findViewById(id);
      if (tvJiaji == null) {
        break missingId;
      }

      id = R.id.tv_jiajifei;
      TextView tvJiajifei = rootView.findViewById(id);
      if (tvJiajifei == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ImageHistoryListItemBinding((LinearLayout) rootView, ivBrandIcon, ivMain0, ivMain1,
          ivMain2, ivMain3, tvChexing, tvGoodsNumber, tvJiaji, tvJiajifei, tvOrderSn, tvPrice,
          tvTime, zhuangtai);
    }
    // Reached only through break; for example, if tv_price is absent, the ten lookups before it
    // succeed, id equals R.id.tv_price, and the message ends with its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
