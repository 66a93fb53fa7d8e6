/*
 * Wraps the activity_image_history_detail layout so callers reach its widgets through fields
 * instead of doing their own lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind finds thirty-four child views by id and hands them, with the root, to the
 * private constructor. bind can also be called on its own for a tree that already exists, provided
 * its root is a LinearLayout containing every one of those ids. All lookups happen once, after
 * which the object only holds references. If any id is absent, no binding is made and a
 * NullPointerException naming the first missing id is thrown.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;

/**
 * Instances are created only by bind through the private constructor. So once an object exists,
 * every field below refers to a real view, and nothing in the class is reassigned afterwards.
 */
public final class ActivityImageHistoryDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot. bind stores the very view it was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view object found in rootView's tree, not a copy. Setting text or
   * listeners on it therefore changes the displayed layout directly.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final Button cancelDingdan;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final TextView dingdan;

  @NonNull
  public final TextView dingdanbianhao;

  @NonNull
  public final TextView isHuarry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final TextView jiajifei;

  @NonNull
  public final TextView lianxiren;

  @NonNull
  public final LinearLayout llEdu;

  @NonNull
  public final LinearLayout llPayMent;

  @NonNull
  public final LinearLayout llPeisongMent;

  @NonNull
  public final LinearLayout llZaixian;

  /**
   * Declared as LinesListView, so the entry with id llv_products must be that class or a subclass.
   * The generic findViewById in bind casts on assignment and would throw ClassCastException for
   * any other view type.
   */
  @NonNull
  public final LinesListView llvProducts;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView shouhuodizhi;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvPeisongMent;

  @NonNull
  public final TextView tvPeyMent;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvTruckTime;

  @NonNull
  public final TextView tvXunjia;

  @NonNull
  public final TextView tvYunfei;

  @NonNull
  public final TextView tvZaixian;

  @NonNull
  public final TextView tvZhekou;

  @NonNull
  public final TextView tvZonge;

  @NonNull
  public final TextView xiadan;

  @NonNull
  public final TextView xiadanshijian;

  @NonNull
  public final TextView xunjia;

  /**
   * Parameters arrive in the order bind looks the views up. Many share the type TextView, so
   * reordering arguments at the call site would still compile while wiring the wrong widgets to
   * fields.
   */
  private ActivityImageHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView allPrice, @NonNull Button buyNow,
      @NonNull Button cancelDingdan, @NonNull CardView cvTop, @NonNull TextView dingdan,
      @NonNull TextView dingdanbianhao, @NonNull TextView isHuarry, @NonNull ImageView ivBack,
      @NonNull ImageView ivBrandIcon, @NonNull TextView jiajifei, @NonNull TextView lianxiren,
      @NonNull LinearLayout llEdu, @NonNull LinearLayout llPayMent,
      @NonNull LinearLayout llPeisongMent, @NonNull LinearLayout llZaixian,
      @NonNull LinesListView llvProducts, @NonNull TextView name, @NonNull TextView orderStatus,
      @NonNull TextView shouhuodizhi, @NonNull TextView tvBrandName, @NonNull TextView tvEdu,
      @NonNull TextView tvPeisongMent, @NonNull TextView tvPeyMent, @NonNull TextView tvTruck,
      @NonNull TextView tvTruckTime, @NonNull TextView tvXunjia, @NonNull TextView tvYunfei,
      @NonNull TextView tvZaixian, @NonNull TextView tvZhekou, @NonNull TextView tvZonge,
      @NonNull TextView xiadan, @NonNull TextView xiadanshijian, @NonNull TextView xunjia) {
    this.rootView = rootView;
    this.address = address;
    this.allPrice = allPrice;
    this.buyNow = buyNow;
    this.cancelDingdan = cancelDingdan;
    this.cvTop = cvTop;
    this.dingdan = dingdan;
    this.dingdanbianhao = dingdanbianhao;
    this.isHuarry = isHuarry;
    this.ivBack = ivBack;
    this.ivBrandIcon = ivBrandIcon;
    this.jiajifei = jiajifei;
    this.lianxiren = lianxiren;
    this.llEdu = llEdu;
    this.llPayMent = llPayMent;
    this.llPeisongMent = llPeisongMent;
    this.llZaixian = llZaixian;
    this.llvProducts = llvProducts;
    this.name = name;
    this.orderStatus = orderStatus;
    this.shouhuodizhi = shouhuodizhi;
    this.tvBrandName = tvBrandName;
    this.tvEdu = tvEdu;
    this.tvPeisongMent = tvPeisongMent;
    this.tvPeyMent = tvPeyMent;
    this.tvTruck = tvTruck;
    this.tvTruckTime = tvTruckTime;
    this.tvXunjia = tvXunjia;
    this.tvYunfei = tvYunfei;
    this.tvZaixian = tvZaixian;
    this.tvZhekou = tvZhekou;
    this.tvZonge = tvZonge;
    this.xiadan = xiadan;
    this.xiadanshijian = xiadanshijian;
    this.xunjia = xunjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can create layout params for the root.
    // attachToRoot stays false because, if true, the inflater would return parent instead of the
    // layout's root. bind would then search the wrong tree, with a root that may not be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_image_history_detail, parent, false);
    // Attaching is done here by hand. With attachToParent true, parent has to be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labelled block, not a loop. Every lookup that returns null breaks out to the throw below,
    // while getting past all checks reaches the return inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups follow this fixed order, and id always holds the id just tried. If both tv_edu and
      // tv_zonge were absent, the exception would name tv_edu, since it is checked first.
      id = R.id.address;
      // findViewById searches rootView and its descendants and stops at the first match. If the
      // layout repeats an id, the field gets whichever of those views is found first.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.all_price;
      TextView allPrice = rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.buy_now;
      Button buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.cancel_dingdan;
      Button cancelDingdan = rootView.findViewById(id);
      if (cancelDingdan == null) {
        break missingId;
      }

      id = R.id.cv_top;
      CardView cvTop = rootView.findViewById(id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.dingdan;
      TextView dingdan = rootView.findViewById(id);
      if (dingdan == null) {
        break missingId;
      }

      id = R.id.dingdanbianhao;
      TextView dingdanbianhao = rootView.findViewById(id);
      if (dingdanbianhao == null) {
        break missingId;
      }

      id = R.id.isHuarry;
      TextView isHuarry = rootView.findViewById(id);
      if (isHuarry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.jiajifei;
      TextView jiajifei = rootView.findViewById(id);
      if (jiajifei == null) {
        break missingId;
      }

      id = R.id.lianxiren;
      TextView lianxiren = rootView.findViewById(id);
      if (lianxiren == null) {
        break missingId;
      }

      id = R.id.ll_edu;
      LinearLayout llEdu = rootView.findViewById(id);
      if (llEdu == null) {
        break missingId;
      }

      id = R.id.ll_pay_ment;
      LinearLayout llPayMent = rootView.findViewById(id);
      if (llPayMent == null) {
        break missingId;
      }

      id = R.id.ll_peisong_ment;
      LinearLayout llPeisongMent = rootView.findViewById(id);
      if (llPeisongMent == null) {
        break missingId;
      }

      id = R.id.ll_zaixian;
      LinearLayout llZaixian = rootView.findViewById(id);
      if (llZaixian == null) {
        break missingId;
      }

      id = R.id.llv_products;
      LinesListView llvProducts = rootView.findViewById(id);
      if (llvProducts == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.shouhuodizhi;
      TextView shouhuodizhi = rootView.findViewById(id);
      if (shouhuodizhi == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_peisong_ment;
      TextView tvPeisongMent = rootView.findViewById(id);
      if (tvPeisongMent == null) {
        break missingId;
      }

      id = R.id.tv_pey_ment;
      TextView tvPeyMent = rootView.findViewById(id);
      if (tvPeyMent == null) {
        break missingId;
      }

      id = R.id.tv_truck;
      TextView tvTruck = rootView.findViewById(id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tv_truck_time;
      TextView tvTruckTime = rootView.findViewById(id);
      if (tvTruckTime == null) {
        break missingId;
      }

      id = R.id.tv_xunjia;
      TextView tvXunjia = rootView.findViewById(id);
      if (tvXunjia == null) {
        break missingId;
      }

      id = R.id.tv_yunfei;
      TextView tvYunfei = rootView.findViewById(id);
      if (tvYunfei == null) {
        break missingId;
      }

      id = R.id.tv_zaixian;
      TextView tvZaixian = rootView.findViewById(id);
      if (tvZaixian == null) {
        break missingId;
      }

      id = R.id.tv_zhekou;
      TextView tvZhekou = rootView.findViewById(id);
      if (tvZhekou == null) {
        break missingId;
      }

      id = R.id.tv_zonge;
      TextView tvZonge = rootView.findViewById(id);
      if (tvZonge == null) {
        break missingId;
      }

      id = R.id.xiadan;
      TextView xiadan = rootView.findViewById(id);
      if (xiadan == null) {
        break missingId;
      }

      id = R.id.xiadanshijian;
      TextView xiadanshijian = rootView.findViewById(id);
      if (xiadanshijian == null) {
        break missingId;
      }

      id = R.id.xunjia;
      TextView xunjia = rootView.findViewById(id);
      if (xunjia == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root makes
      // bind throw ClassCastException here, after all the lookups have succeeded.
      return new ActivityImageHistoryDetailBinding((LinearLayout) rootView, address, allPrice,
          buyNow, cancelDingdan, cvTop, dingdan, dingdanbianhao, isHuarry, ivBack, ivBrandIcon,
          jiajifei, lianxiren, llEdu, llPayMent, llPeisongMent, llZaixian, llvProducts, name,
          orderStatus, shouhuodizhi, tvBrandName, tvEdu, tvPeisongMent, tvPeyMent, tvTruck,
          tvTruckTime, tvXunjia, tvYunfei, tvZaixian, tvZhekou, tvZonge, xiadan, xiadanshijian,
          xunjia);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. A caller that wants to recover has to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
