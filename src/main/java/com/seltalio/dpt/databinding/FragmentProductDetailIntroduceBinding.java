/*
 * Binds the views of the fragment_product_detail_introduce layout to typed public fields, so
 * callers reach each view without their own lookups. Callers use one of the two inflate methods,
 * both of which end in bind, or they call bind on a view tree they already hold. bind looks up
 * each required ID under the root in a fixed order. At the first ID it cannot find, it throws a
 * NullPointerException that names that resource. Otherwise it passes every found view, plus the
 * root cast to ConstraintLayout, to the private constructor, and the instance keeps them for its
 * whole life.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class FragmentProductDetailIntroduceBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it by casting the passed
   * view, so a root of any other type fails with a ClassCastException, even when every child ID is
   * present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view whose resource ID is the snake_case form of the field
   * name. For example, ivCommentHead0 comes from R.id.iv_comment_head0. bind finds each one
   * anywhere under the root, not only among direct children, so nesting in the XML can change
   * without touching this class.
   */
  @NonNull
  public final ViewPager banner;

  @NonNull
  public final ViewPager banner1;

  @NonNull
  public final CardView cvBrand;

  @NonNull
  public final CardView cvGroupon;

  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final ImageView ivCommentHead0;

  @NonNull
  public final ImageView ivCommentHead1;

  @NonNull
  public final ImageView ivCommentHead2;

  @NonNull
  public final ImageView ivCommentPic0;

  @NonNull
  public final ImageView ivCommentPic1;

  @NonNull
  public final ImageView ivCommentPic2;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentNull;

  /**
   * Declared as the androidx appcompat LinearLayoutCompat, not the platform LinearLayout. The XML
   * element for ll_product must therefore be that class or a subclass, or the typed assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final LinearLayout llServieDirections;

  @NonNull
  public final LinearLayout llViewpagerDot;

  @NonNull
  public final LinearLayout llViewpagerDot1;

  @NonNull
  public final ProgressBar pbProbar;

  /**
   * Typed as LinearLayout while rlProductParameter below is a RelativeLayout. The field type must
   * match the XML element for rl_product_model, because findViewById's generic result is cast on
   * assignment.
   */
  @NonNull
  public final LinearLayout rlProductModel;

  @NonNull
  public final RelativeLayout rlProductParameter;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * SpringView from the com.liaoinstan.springview library. The related-products binding uses the
   * same ID name, which causes no clash, because each binding searches only its own root.
   */
  @NonNull
  public final SpringView springview;

  @NonNull
  public final TextView tvAfterPrice;

  @NonNull
  public final TextView tvAfterPriceDetail;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDescriptionMatch;

  @NonNull
  public final TextView tvLogisticsServices;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPrice1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvProbar;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvProductName11;

  @NonNull
  public final TextView tvProductName12;

  @NonNull
  public final TextView tvProductName21;

  @NonNull
  public final TextView tvProductName22;

  @NonNull
  public final TextView tvProductNtroduce;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvServiceAttitude;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStock1;

  @NonNull
  public final TextView tvTopTimeHour;

  @NonNull
  public final TextView tvTopTimeMin;

  @NonNull
  public final TextView tvTopTimeSec;

  /**
   * Private, so instances come only from bind. It stores each reference as given and checks
   * nothing itself; the rule that no field is null is kept by bind, which returns before calling
   * this if any lookup failed.
   */
  private FragmentProductDetailIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager banner, @NonNull ViewPager banner1, @NonNull CardView cvBrand,
      @NonNull CardView cvGroupon, @NonNull ImageView ivBrandIcon, @NonNull ImageView ivCommentHead0,
      @NonNull ImageView ivCommentHead1, @NonNull ImageView ivCommentHead2,
      @NonNull ImageView ivCommentPic0, @NonNull ImageView ivCommentPic1,
      @NonNull ImageView ivCommentPic2, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentNull, @NonNull LinearLayoutCompat llProduct,
      @NonNull LinearLayout llServieDirections, @NonNull LinearLayout llViewpagerDot,
      @NonNull LinearLayout llViewpagerDot1, @NonNull ProgressBar pbProbar,
      @NonNull LinearLayout rlProductModel, @NonNull RelativeLayout rlProductParameter,
      @NonNull RecyclerView rvRecommend, @NonNull SpringView springview,
      @NonNull TextView tvAfterPrice, @NonNull TextView tvAfterPriceDetail,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandName2, @NonNull TextView tvBrandNum,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDescriptionMatch,
      @NonNull TextView tvLogisticsServices, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOldPrice1, @NonNull TextView tvPrice, @NonNull TextView tvPrice1,
      @NonNull TextView tvProbar, @NonNull TextView tvProductModel, @NonNull TextView tvProductName11,
      @NonNull TextView tvProductName12, @NonNull TextView tvProductName21,
      @NonNull TextView tvProductName22, @NonNull TextView tvProductNtroduce,
      @NonNull TextView tvRecommend, @NonNull TextView tvServiceAttitude,
      @NonNull TextView tvStock, @NonNull TextView tvStock1, @NonNull TextView tvTopTimeHour,
      @NonNull TextView tvTopTimeMin, @NonNull TextView tvTopTimeSec) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.cvBrand = cvBrand;
    this.cvGroupon = cvGroupon;
    this.ivBrandIcon = ivBrandIcon;
    this.ivCommentHead0 = ivCommentHead0;
    this.ivCommentHead1 = ivCommentHead1;
    this.ivCommentHead2 = ivCommentHead2;
    this.ivCommentPic0 = ivCommentPic0;
    this.ivCommentPic1 = ivCommentPic1;
    this.ivCommentPic2 = ivCommentPic2;
    this.llComment = llComment;
    this.llCommentNull = llCommentNull;
    this.llProduct = llProduct;
    this.llServieDirections = llServieDirections;
    this.llViewpagerDot = llViewpagerDot;
    this.llViewpagerDot1 = llViewpagerDot1;
    this.pbProbar = pbProbar;
    this.rlProductModel = rlProductModel;
    this.rlProductParameter = rlProductParameter;
    this.rvRecommend = rvRecommend;
    this.springview = springview;
    this.tvAfterPrice = tvAfterPrice;
    this.tvAfterPriceDetail = tvAfterPriceDetail;
    this.tvBrandName = tvBrandName;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandNum = tvBrandNum;
    this.tvCommentNum = tvCommentNum;
    this.tvDescriptionMatch = tvDescriptionMatch;
    this.tvLogisticsServices = tvLogisticsServices;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPrice1 = tvOldPrice1;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvProbar = tvProbar;
    this.tvProductModel = tvProductModel;
    this.tvProductName11 = tvProductName11;
    this.tvProductName12 = tvProductName12;
    this.tvProductName21 = tvProductName21;
    this.tvProductName22 = tvProductName22;
    this.tvProductNtroduce = tvProductNtroduce;
    this.tvRecommend = tvRecommend;
    this.tvServiceAttitude = tvServiceAttitude;
    this.tvStock = tvStock;
    this.tvStock1 = tvStock1;
    this.tvTopTimeHour = tvTopTimeHour;
    this.tvTopTimeMin = tvTopTimeMin;
    this.tvTopTimeSec = tvTopTimeSec;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast. This is the view a host attaches or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, the root's layout_ attributes from the
   * XML are not turned into LayoutParams. Use the three-argument form when a container is
   * available.
   */
  @NonNull
  public static FragmentProductDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the method calls addView on
   * it directly. When attachToParent is false, parent may be null and is used only to build the
   * root's layout params.
   */
  @NonNull
  public static FragmentProductDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. LayoutInflater
    // then returns the layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_product_detail_introduce, parent, false);
    // Adds the root by hand as the last child of parent, which gives the same visual result as
    // attachToRoot true while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 48 required IDs. The view is usually one just
   * inflated from this layout, but bind can also wrap a tree that an adapter or another inflater
   * produced.
   */
  @NonNull
  public static FragmentProductDetailIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block, id still
    // holds the ID that returned null. The code after the block uses it to build the error
    // message.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both banner and banner1 were
      // absent, only banner would be reported.
      id = R.id.banner;
      ViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      ViewPager banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.cv_brand;
      CardView cvBrand = rootView.findViewById(id);
      if (cvBrand == null) {
        break missingId;
      }

      id = R.id.cv_groupon;
      CardView cvGroupon = rootView.findViewById(id);
      if (cvGroupon == null) {
        break missingId;
      }

      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.iv_comment_head0;
      ImageView ivCommentHead0 = rootView.findViewById(id);
      if (ivCommentHead0 == null) {
        break missingId;
      }

      id = R.id.iv_comment_head1;
      ImageView ivCommentHead1 = rootView.findViewById(id);
      if (ivCommentHead1 == null) {
        break missingId;
      }

      id = R.id.iv_comment_head2;
      ImageView ivCommentHead2 = rootView.findViewById(id);
      if (ivCommentHead2 == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic0;
      ImageView ivCommentPic0 = rootView.findViewById(id);
      if (ivCommentPic0 == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic1;
      ImageView ivCommentPic1 = rootView.findViewById(id);
      if (ivCommentPic1 == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic2;
      ImageView ivCommentPic2 = rootView.findViewById(id);
      if (ivCommentPic2 == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_null;
      LinearLayout llCommentNull = rootView.findViewById(id);
      if (llCommentNull == null) {
        break missingId;
      }

      // Stored in a LinearLayoutCompat local. A view of an unrelated type under this ID fails here
      // with a ClassCastException, not with the missing-view error.
      id = R.id.ll_product;
      LinearLayoutCompat llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_servie_directions;
      LinearLayout llServieDirections = rootView.findViewById(id);
      if (llServieDirections == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_dot;
      LinearLayout llViewpagerDot = rootView.findViewById(id);
      if (llViewpagerDot == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_dot1;
      LinearLayout llViewpagerDot1 = rootView.findViewById(id);
      if (llViewpagerDot1 == null) {
        break missingId;
      }

      id = R.id.pb_probar;
      ProgressBar pbProbar = rootView.findViewById(id);
      if (pbProbar == null) {
        break missingId;
      }

      // Same type rule: the rl_product_model element must be a LinearLayout or subclass, matching
      // the field declared above.
      id = R.id.rl_product_model;
      LinearLayout rlProductModel = rootView.findViewById(id);
      if (rlProductModel == null) {
        break missingId;
      }

      id = R.id.rl_product_parameter;
      RelativeLayout rlProductParameter = rootView.findViewById(id);
      if (rlProductParameter == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Looked up like the others. A SpringView found here is bound but not configured; any
      // refresh or load listeners must be set by the caller.
      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.tv_after_price;
      TextView tvAfterPrice = rootView.findViewById(id);
      if (tvAfterPrice == null) {
        break missingId;
      }

      id = R.id.tv_after_price_detail;
      TextView tvAfterPriceDetail = rootView.findViewById(id);
      if (tvAfterPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_name2;
      TextView tvBrandName2 = rootView.findViewById(id);
      if (tvBrandName2 == null) {
        break missingId;
      }

      id = R.id.tv_brand_num;
      TextView tvBrandNum = rootView.findViewById(id);
      if (tvBrandNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_description_match;
      TextView tvDescriptionMatch = rootView.findViewById(id);
      if (tvDescriptionMatch == null) {
        break missingId;
      }

      id = R.id.tv_logistics_services;
      TextView tvLogisticsServices = rootView.findViewById(id);
      if (tvLogisticsServices == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price1;
      TextView tvOldPrice1 = rootView.findViewById(id);
      if (tvOldPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_probar;
      TextView tvProbar = rootView.findViewById(id);
      if (tvProbar == null) {
        break missingId;
      }

      id = R.id.tv_product_model;
      TextView tvProductModel = rootView.findViewById(id);
      if (tvProductModel == null) {
        break missingId;
      }

      id = R.id.tv_product_name11;
      TextView tvProductName11 = rootView.findViewById(id);
      if (tvProductName11 == null) {
        break missingId;
      }

      id = R.id.tv_product_name12;
      TextView tvProductName12 = rootView.findViewById(id);
      if (tvProductName12 == null) {
        break missingId;
      }

      id = R.id.tv_product_name21;
      TextView tvProductName21 = rootView.findViewById(id);
      if (tvProductName21 == null) {
        break missingId;
      }

      id = R.id.tv_product_name22;
      TextView tvProductName22 = rootView.findViewById(id);
      if (tvProductName22 == null) {
        break missingId;
      }

      id = R.id.tv_product_ntroduce;
      TextView tvProductNtroduce = rootView.findViewById(id);
      if (tvProductNtroduce == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_service_attitude;
      TextView tvServiceAttitude = rootView.findViewById(id);
      if (tvServiceAttitude == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock1;
      TextView tvStock1 = rootView.findViewById(id);
      if (tvStock1 == null) {
        break missingId;
      }

      id = R.id.tv_top_time_hour;
      TextView tvTopTimeHour = rootView.findViewById(id);
      if (tvTopTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_top_time_min;
      TextView tvTopTimeMin = rootView.findViewById(id);
      if (tvTopTimeMin == null) {
        break missingId;
      }

      // Last of the 48 lookups. Adding a view to this binding means adding a field, a constructor
      // parameter, a lookup block before the return, and an argument in the same position in the
      // call below.
      id = R.id.tv_top_time_sec;
      TextView tvTopTimeSec = rootView.findViewById(id);
      if (tvTopTimeSec == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. Arguments are positional and many share
      // a type, such as the TextViews, so swapping two of them would compile and silently bind the
      // wrong views.
      return new FragmentProductDetailIntroduceBinding((ConstraintLayout) rootView, banner, banner1,
          cvBrand, cvGroupon, ivBrandIcon, ivCommentHead0, ivCommentHead1, ivCommentHead2,
          ivCommentPic0, ivCommentPic1, ivCommentPic2, llComment, llCommentNull, llProduct,
          llServieDirections, llViewpagerDot, llViewpagerDot1, pbProbar, rlProductModel,
          rlProductParameter, rvRecommend, springview, tvAfterPrice, tvAfterPriceDetail,
          tvBrandName, tvBrandName2, tvBrandNum, tvCommentNum, tvDescriptionMatch,
          tvLogisticsServices, tvOldPrice, tvOldPrice1, tvPrice, tvPrice1, tvProbar,
          tvProductModel, tvProductName11, tvProductName12, tvProductName21, tvProductName22,
          tvProductNtroduce, tvRecommend, tvServiceAttitude, tvStock, tvStock1, tvTopTimeHour,
          tvTopTimeMin, tvTopTimeSec);
    }
    // getResourceName turns the int ID into its full package:type/entry name, for example one
    // ending in id/banner. This gives a readable message instead of a raw number. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced. It marks a layout that
    // lacks a view this binding requires, so code that catches it should not expect a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
