/*
 * Binds the nine child views of the activity_welfare_product_list layout, whose root is a
 * LinearLayout, to final fields. Both inflate overloads funnel into bind, which finds each view by
 * id in declaration order and builds the binding only when every one exists; otherwise it throws
 * naming the first missing id. vpSingleWelfareProduct is typed as the app's WrapViewPager, so the
 * layout must declare that class for the lookup's cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.WrapViewPager;

public final class ActivityWelfareProductListBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivityInfoTitle;

  @NonNull
  public final LinearLayout llSingleWelfareProduct;

  @NonNull
  public final LinearLayout llWelfareProduct;

  @NonNull
  public final LinearLayout llWelfareProductTitle;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvWelfareProduct;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvChangeWelfareProduct;

  @NonNull
  public final TextView tvWelfareNotes;

  @NonNull
  public final WrapViewPager vpSingleWelfareProduct;

  /**
   * Callable only from bind, which passes views that were all found non-null.
   */
  private ActivityWelfareProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityInfoTitle, @NonNull LinearLayout llSingleWelfareProduct,
      @NonNull LinearLayout llWelfareProduct, @NonNull LinearLayout llWelfareProductTitle,
      @NonNull RecyclerView rvWelfareProduct, @NonNull ImageView topViewBack,
      @NonNull TextView tvChangeWelfareProduct, @NonNull TextView tvWelfareNotes,
      @NonNull WrapViewPager vpSingleWelfareProduct) {
    this.rootView = rootView;
    this.llActivityInfoTitle = llActivityInfoTitle;
    this.llSingleWelfareProduct = llSingleWelfareProduct;
    this.llWelfareProduct = llWelfareProduct;
    this.llWelfareProductTitle = llWelfareProductTitle;
    this.rvWelfareProduct = rvWelfareProduct;
    this.topViewBack = topViewBack;
    this.tvChangeWelfareProduct = tvChangeWelfareProduct;
    this.tvWelfareNotes = tvWelfareNotes;
    this.vpSingleWelfareProduct = vpSingleWelfareProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would otherwise return the parent instead of
    // the layout's root and make bind search the wrong view.
    View root = inflater.inflate(R.layout.activity_welfare_product_list, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out here with id left on that view; e.g. if
    // rv_welfare_product is missing, the four LinearLayouts are found and id holds
    // R.id.rv_welfare_product when the block exits.
    missingId: {
      id = R.id.ll_activity_info_title;
      LinearLayout llActivityInfoTitle = rootView.findViewById(id);
      if (llActivityInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_single_welfare_product;
      LinearLayout llSingleWelfareProduct = rootView.findViewById(id);
      if (llSingleWelfareProduct == null) {
        break missingId;
      }

      id = R.id.ll_welfare_product;
      LinearLayout llWelfareProduct = rootView.findViewById(id);
      if (llWelfareProduct == null) {
        break missingId;
      }

      id = R.id.ll_welfare_product_title;
      LinearLayout llWelfareProductTitle = rootView.findViewById(id);
      if (llWelfareProductTitle == null) {
        break missingId;
      }

      id = R.id.rv_welfare_product;
      RecyclerView rvWelfareProduct = rootView.findViewById(id);
      if (rvWelfareProduct == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_change_welfare_product;
      TextView tvChangeWelfareProduct = rootView.findViewById(id);
      if (tvChangeWelfareProduct == null) {
        break missingId;
      }

      id = R.id.tv_welfare_notes;
      TextView tvWelfareNotes = rootView.findViewById(id);
      if (tvWelfareNotes == null) {
        break missingId;
      }

      id = R.id.vp_single_welfare_product;
      // The assignment casts to WrapViewPager, so a view of another class with this id raises
      // ClassCastException rather than the missing-view error.
      WrapViewPager vpSingleWelfareProduct = rootView.findViewById(id);
      if (vpSingleWelfareProduct == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWelfareProductListBinding((LinearLayout) rootView, llActivityInfoTitle,
          llSingleWelfareProduct, llWelfareProduct, llWelfareProductTitle, rvWelfareProduct,
          topViewBack, tvChangeWelfareProduct, tvWelfareNotes, vpSingleWelfareProduct);
    }
    // Converts the numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
