/*
 * Binds the activity_history_detail layout, a LinearLayout root, to thirty-six typed child views:
 * TextViews, Buttons, LinearLayouts, a RelativeLayout, an ImageView and a LinesListView from
 * com.seltalio.view. Either inflate overload builds the tree and hands it to bind, which can also
 * wrap a tree inflated elsewhere. bind looks the IDs up one by one in field order, and a binding
 * is created only if every one is present. An instance therefore holds non-null references in all
 * its fields. Any single missing ID aborts the whole bind with a NullPointerException naming that
 * ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;

public final class ActivityHistoryDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * address is a TextView field with the same name as its resource ID; like every field here it is
   * public and final, so callers read it directly but cannot replace it.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final Button btnBuyAgain;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnCopyOrder;

  @NonNull
  public final Button btnDeleteOrder;

  /**
   * btn_delete_order2 is a required ID separate from btn_delete_order; both must exist in the
   * layout, and each gets its own field.
   */
  @NonNull
  public final Button btnDeleteOrder2;

  @NonNull
  public final Button btnEvaluate;

  @NonNull
  public final Button btnLogistics;

  @NonNull
  public final Button btnOrderService;

  @NonNull
  public final Button btnOrderService2;

  @NonNull
  public final Button btnToRepairshop;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final Button cancelDingdan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lianxiren;

  /**
   * The ll-prefixed LinearLayout fields are typed as LinearLayout, so callers can change their
   * visibility or children without casting.
   */
  @NonNull
  public final LinearLayout llDaifahuo;

  @NonNull
  public final LinearLayout llDaipingjia;

  @NonNull
  public final LinearLayout llPayMoney;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llShangpin;

  /**
   * LinesListView is a project view type; the layout must declare llV_products with that class or
   * a subclass, or assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final LinesListView llVProducts;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final LinearLayout llYiwancheng;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvYunfei;

  @NonNull
  public final TextView tvZonge;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * here must match the call in bind exactly, because many neighbouring parameters share a type
   * and a swap would compile but wire the wrong view.
   */
  private ActivityHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView allPrice, @NonNull Button btnBuyAgain, @NonNull Button btnCancelOrder,
      @NonNull Button btnCopyOrder, @NonNull Button btnDeleteOrder, @NonNull Button btnDeleteOrder2,
      @NonNull Button btnEvaluate, @NonNull Button btnLogistics, @NonNull Button btnOrderService,
      @NonNull Button btnOrderService2, @NonNull Button btnToRepairshop, @NonNull Button buyNow,
      @NonNull Button cancelDingdan, @NonNull ImageView ivBack, @NonNull TextView lianxiren,
      @NonNull LinearLayout llDaifahuo, @NonNull LinearLayout llDaipingjia,
      @NonNull LinearLayout llPayMoney, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llShangpin,
      @NonNull LinesListView llVProducts, @NonNull LinearLayout llWaitPay,
      @NonNull LinearLayout llYiwancheng, @NonNull RelativeLayout rlTop, @NonNull TextView tvCoupon,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvTopText, @NonNull TextView tvYunfei, @NonNull TextView tvZonge) {
    this.rootView = rootView;
    this.address = address;
    this.allPrice = allPrice;
    this.btnBuyAgain = btnBuyAgain;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCopyOrder = btnCopyOrder;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnDeleteOrder2 = btnDeleteOrder2;
    this.btnEvaluate = btnEvaluate;
    this.btnLogistics = btnLogistics;
    this.btnOrderService = btnOrderService;
    this.btnOrderService2 = btnOrderService2;
    this.btnToRepairshop = btnToRepairshop;
    this.buyNow = buyNow;
    this.cancelDingdan = cancelDingdan;
    this.ivBack = ivBack;
    this.lianxiren = lianxiren;
    this.llDaifahuo = llDaifahuo;
    this.llDaipingjia = llDaipingjia;
    this.llPayMoney = llPayMoney;
    this.llPayTime = llPayTime;
    this.llPayType = llPayType;
    this.llShangpin = llShangpin;
    this.llVProducts = llVProducts;
    this.llWaitPay = llWaitPay;
    this.llYiwancheng = llYiwancheng;
    this.rlTop = rlTop;
    this.tvCoupon = tvCoupon;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvTopText = tvTopText;
    this.tvYunfei = tvYunfei;
    this.tvZonge = tvZonge;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets parent only to build matching layout params; attaching is done below, so
    // attachToRoot true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first absent view; with thirty-six required
    // IDs, one missing view anywhere in the layout makes the whole bind fail, and only that first
    // one is reported.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so each ID may sit at any
      // depth in the tree.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.all_price;
      TextView allPrice = rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      // Example: if address and all_price resolve but btn_buy_again does not, the break leaves id
      // equal to R.id.btn_buy_again, and the remaining thirty-three lookups are skipped.
      id = R.id.btn_buy_again;
      Button btnBuyAgain = rootView.findViewById(id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_copy_order;
      Button btnCopyOrder = rootView.findViewById(id);
      if (btnCopyOrder == null) {
        break missingId;
      }

      id = R.id.btn_delete_order;
      Button btnDeleteOrder = rootView.findViewById(id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btn_delete_order2;
      Button btnDeleteOrder2 = rootView.findViewById(id);
      if (btnDeleteOrder2 == null) {
        break missingId;
      }

      id = R.id.btn_evaluate;
      Button btnEvaluate = rootView.findViewById(id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_logistics;
      Button btnLogistics = rootView.findViewById(id);
      if (btnLogistics == null) {
        break missingId;
      }

      id = R.id.btn_order_service;
      Button btnOrderService = rootView.findViewById(id);
      if (btnOrderService == null) {
        break missingId;
      }

      id = R.id.btn_order_service2;
      Button btnOrderService2 = rootView.findViewById(id);
      if (btnOrderService2 == null) {
        break missingId;
      }

      id = R.id.btn_to_repairshop;
      Button btnToRepairshop = rootView.findViewById(id);
      if (btnToRepairshop == null) {
        break missingId;
      }

      id = R.id.buy_now;
      Button buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      // Each Button lookup relies on the generic findViewById return type; a view with this ID
      // that is not a Button would fail the implicit cast on assignment.
      id = R.id.cancel_dingdan;
      Button cancelDingdan = rootView.findViewById(id);
      if (cancelDingdan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lianxiren;
      TextView lianxiren = rootView.findViewById(id);
      if (lianxiren == null) {
        break missingId;
      }

      id = R.id.ll_daifahuo;
      LinearLayout llDaifahuo = rootView.findViewById(id);
      if (llDaifahuo == null) {
        break missingId;
      }

      id = R.id.ll_daipingjia;
      LinearLayout llDaipingjia = rootView.findViewById(id);
      if (llDaipingjia == null) {
        break missingId;
      }

      id = R.id.ll_pay_money;
      LinearLayout llPayMoney = rootView.findViewById(id);
      if (llPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_shangpin;
      LinearLayout llShangpin = rootView.findViewById(id);
      if (llShangpin == null) {
        break missingId;
      }

      // This is the only ID in this layout with a mixed-case part; R.id names are case-sensitive,
      // so the layout must spell llV_products exactly.
      id = R.id.llV_products;
      LinesListView llVProducts = rootView.findViewById(id);
      if (llVProducts == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay;
      LinearLayout llWaitPay = rootView.findViewById(id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.ll_yiwancheng;
      LinearLayout llYiwancheng = rootView.findViewById(id);
      if (llYiwancheng == null) {
        break missingId;
      }

      // rl_top must resolve to a RelativeLayout, the only view of that type among the bound
      // children.
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tv_yunfei;
      TextView tvYunfei = rootView.findViewById(id);
      if (tvYunfei == null) {
        break missingId;
      }

      // tv_zonge is the last lookup, so it can be reported as missing only when every earlier ID
      // was found.
      id = R.id.tv_zonge;
      TextView tvZonge = rootView.findViewById(id);
      if (tvZonge == null) {
        break missingId;
      }

      // All thirty-six references are non-null at this point; the cast requires the bind argument
      // to be a LinearLayout root.
      return new ActivityHistoryDetailBinding((LinearLayout) rootView, address, allPrice,
          btnBuyAgain, btnCancelOrder, btnCopyOrder, btnDeleteOrder, btnDeleteOrder2, btnEvaluate,
          btnLogistics, btnOrderService, btnOrderService2, btnToRepairshop, buyNow, cancelDingdan,
          ivBack, lianxiren, llDaifahuo, llDaipingjia, llPayMoney, llPayTime, llPayType,
          llShangpin, llVProducts, llWaitPay, llYiwancheng, rlTop, tvCoupon, tvOrderId,
          tvOrderStatus, tvOrderTime, tvPayMoney, tvPayTime, tvPayType, tvTopText, tvYunfei,
          tvZonge);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, giving a
    // readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate need no throws clause, but
    // they must keep the layout in step with these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
