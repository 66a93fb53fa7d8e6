/*
 * Ties the views of the activity_welfare_product_detail layout to typed, final fields so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up all eighteen child views by id in a fixed order and only then runs the private
 * constructor, so an instance exists only when every view was found and the root is a
 * ConstraintLayout. The fields are never reassigned, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

public final class ActivityWelfareProductDetailBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and reached only through getRoot, which keeps
   * its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final FrameLayout flProductImage;

  @NonNull
  public final ImageView ivProductStockLabel;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llActivityInfo;

  /**
   * Platform android.widget.ScrollView, while svUser below uses the app's own ScrollView class;
   * the two share a simple name, so the fully qualified name keeps them apart.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final com.seltalio.dpt.newpackage.view.ScrollView svUser;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvDiscountPriceLabel;

  @NonNull
  public final TextView tvDiscountPriceValue;

  @NonNull
  public final TextView tvOriginalPriceValue;

  @NonNull
  public final TextView tvProductIndex;

  @NonNull
  public final TextView tvSingleWelfareProductName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelfareProductDetail;

  @NonNull
  public final TextView tvWelfareProductNote;

  @NonNull
  public final ViewPager vp;

  /**
   * Private so bind is the only way in; it stores the references as given and checks nothing,
   * because bind has already rejected any null.
   */
  private ActivityWelfareProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBuy, @NonNull FrameLayout flProductImage,
      @NonNull ImageView ivProductStockLabel, @NonNull ImageView ivUserIcon,
      @NonNull LinearLayout llActivityInfo, @NonNull ScrollView svContent,
      @NonNull com.seltalio.dpt.newpackage.view.ScrollView svUser, @NonNull ImageView topViewBack,
      @NonNull TextView tvDiscountPriceLabel, @NonNull TextView tvDiscountPriceValue,
      @NonNull TextView tvOriginalPriceValue, @NonNull TextView tvProductIndex,
      @NonNull TextView tvSingleWelfareProductName, @NonNull TextView tvStock,
      @NonNull TextView tvUserName, @NonNull TextView tvWelfareProductDetail,
      @NonNull TextView tvWelfareProductNote, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.flProductImage = flProductImage;
    this.ivProductStockLabel = ivProductStockLabel;
    this.ivUserIcon = ivUserIcon;
    this.llActivityInfo = llActivityInfo;
    this.svContent = svContent;
    this.svUser = svUser;
    this.topViewBack = topViewBack;
    this.tvDiscountPriceLabel = tvDiscountPriceLabel;
    this.tvDiscountPriceValue = tvDiscountPriceValue;
    this.tvOriginalPriceValue = tvOriginalPriceValue;
    this.tvProductIndex = tvProductIndex;
    this.tvSingleWelfareProductName = tvSingleWelfareProductName;
    this.tvStock = tvStock;
    this.tvUserName = tvUserName;
    this.tvWelfareProductDetail = tvWelfareProductDetail;
    this.tvWelfareProductNote = tvWelfareProductNote;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element have nothing to build
   * LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static ActivityWelfareProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // layout's root; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_welfare_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and the first null breaks out of this block with
    // id still naming the missing view, so later lookups never run. For example, if tv_stock is
    // absent, every view up to tv_single_welfare_product_name is found, then id holds
    // R.id.tv_stock.
    missingId: {
      id = R.id.bt_buy;
      // findViewById searches rootView and its descendants, and the assignment casts the result,
      // so a view with this id but another class fails with ClassCastException instead of the
      // missing-view error.
      Button btBuy = rootView.findViewById(id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.fl_product_image;
      FrameLayout flProductImage = rootView.findViewById(id);
      if (flProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_stock_label;
      ImageView ivProductStockLabel = rootView.findViewById(id);
      if (ivProductStockLabel == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity_info;
      LinearLayout llActivityInfo = rootView.findViewById(id);
      if (llActivityInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sv_user;
      com.seltalio.dpt.newpackage.view.ScrollView svUser = rootView.findViewById(id);
      if (svUser == null) {
        break missingId;
      }

      // top_view_back is also looked up by the list screen's binding; each search is limited to
      // its own root, so the shared id name causes no clash.
      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_label;
      TextView tvDiscountPriceLabel = rootView.findViewById(id);
      if (tvDiscountPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_value;
      TextView tvDiscountPriceValue = rootView.findViewById(id);
      if (tvDiscountPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_original_price_value;
      TextView tvOriginalPriceValue = rootView.findViewById(id);
      if (tvOriginalPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_product_index;
      TextView tvProductIndex = rootView.findViewById(id);
      if (tvProductIndex == null) {
        break missingId;
      }

      id = R.id.tv_single_welfare_product_name;
      TextView tvSingleWelfareProductName = rootView.findViewById(id);
      if (tvSingleWelfareProductName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_welfare_product_detail;
      TextView tvWelfareProductDetail = rootView.findViewById(id);
      if (tvWelfareProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_welfare_product_note;
      TextView tvWelfareProductNote = rootView.findViewById(id);
      if (tvWelfareProductNote == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityWelfareProductDetailBinding((ConstraintLayout) rootView, btBuy,
          flProductImage, ivProductStockLabel, ivUserIcon, llActivityInfo, svContent, svUser,
          topViewBack, tvDiscountPriceLabel, tvDiscountPriceValue, tvOriginalPriceValue,
          tvProductIndex, tvSingleWelfareProductName, tvStock, tvUserName, tvWelfareProductDetail,
          tvWelfareProductNote, vp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message in the
    // tv_stock case ends in id/tv_stock rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
