/*
 * Gives typed access to the nineteen views of the fragment_shopcart layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up buttons, check
 * boxes, text views, linear layouts, an XListViewCart and a StatusView by id in a fixed order and
 * hands them to the private constructor, the only place the fields are set. The first lookup that
 * returns null stops bind with a NullPointerException naming that resource, so no instance is
 * built with a null field.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.xlistview.XListViewCart;
import com.yanzhenjie.sofia.StatusView;

public final class FragmentShopcartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnGoBuy;

  @NonNull
  public final Button btnGoSign;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView ctShoppingTvBianji;

  @NonNull
  public final CheckBox ctShoppingcartCheckbQujiesuanQx;

  @NonNull
  public final CheckBox ctShoppingcartCheckbShanchuQx;

  @NonNull
  public final LinearLayout ctShoppingcartRlQujiesuan;

  @NonNull
  public final TextView ctShoppingcartTvQujiesuanHj;

  @NonNull
  public final Button ctShoppingcartTvShanchuSc;

  @NonNull
  public final Button ctShoppingcartTvShanchuYrscj;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final LinearLayout shopCarIsnot;

  @NonNull
  public final XListViewCart shopCarList;

  @NonNull
  public final LinearLayout shopCarNoLogin;

  @NonNull
  public final LinearLayout shopCarNonet;

  @NonNull
  public final LinearLayout shopCarNull;

  @NonNull
  public final StatusView sv;

  @NonNull
  public final ImageView topViewBack;

  /**
   * Private and called only from bind, after all nineteen arguments have been found.
   */
  private FragmentShopcartBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnGoBuy, @NonNull Button btnGoSign, @NonNull Button btnRefresh,
      @NonNull TextView ctShoppingTvBianji, @NonNull CheckBox ctShoppingcartCheckbQujiesuanQx,
      @NonNull CheckBox ctShoppingcartCheckbShanchuQx,
      @NonNull LinearLayout ctShoppingcartRlQujiesuan, @NonNull TextView ctShoppingcartTvQujiesuanHj,
      @NonNull Button ctShoppingcartTvShanchuSc, @NonNull Button ctShoppingcartTvShanchuYrscj,
      @NonNull LinearLayout llShanchu, @NonNull LinearLayout shopCarIsnot,
      @NonNull XListViewCart shopCarList, @NonNull LinearLayout shopCarNoLogin,
      @NonNull LinearLayout shopCarNonet, @NonNull LinearLayout shopCarNull, @NonNull StatusView sv,
      @NonNull ImageView topViewBack) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGoBuy = btnGoBuy;
    this.btnGoSign = btnGoSign;
    this.btnRefresh = btnRefresh;
    this.ctShoppingTvBianji = ctShoppingTvBianji;
    this.ctShoppingcartCheckbQujiesuanQx = ctShoppingcartCheckbQujiesuanQx;
    this.ctShoppingcartCheckbShanchuQx = ctShoppingcartCheckbShanchuQx;
    this.ctShoppingcartRlQujiesuan = ctShoppingcartRlQujiesuan;
    this.ctShoppingcartTvQujiesuanHj = ctShoppingcartTvQujiesuanHj;
    this.ctShoppingcartTvShanchuSc = ctShoppingcartTvShanchuSc;
    this.ctShoppingcartTvShanchuYrscj = ctShoppingcartTvShanchuYrscj;
    this.llShanchu = llShanchu;
    this.shopCarIsnot = shopCarIsnot;
    this.shopCarList = shopCarList;
    this.shopCarNoLogin = shopCarNoLogin;
    this.shopCarNonet = shopCarNonet;
    this.shopCarNull = shopCarNull;
    this.sv = sv;
    this.topViewBack = topViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, no layout params come from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_shopcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Every step sets id before searching, so a break leaves id on the view that was not found.
    // Later views are never searched once one is missing.
    missingId: {
      id = R.id.btn_buy;
      // findViewById matches the root or any descendant and casts its result to the declared type,
      // so a view of another class under this id throws ClassCastException rather than breaking
      // out.
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_go_buy;
      Button btnGoBuy = rootView.findViewById(id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.btn_go_sign;
      Button btnGoSign = rootView.findViewById(id);
      if (btnGoSign == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ct_shopping_tv_bianji;
      TextView ctShoppingTvBianji = rootView.findViewById(id);
      if (ctShoppingTvBianji == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_checkb_qujiesuan_qx;
      CheckBox ctShoppingcartCheckbQujiesuanQx = rootView.findViewById(id);
      if (ctShoppingcartCheckbQujiesuanQx == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_checkb_shanchu_qx;
      CheckBox ctShoppingcartCheckbShanchuQx = rootView.findViewById(id);
      if (ctShoppingcartCheckbShanchuQx == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_rl_qujiesuan;
      LinearLayout ctShoppingcartRlQujiesuan = rootView.findViewById(id);
      if (ctShoppingcartRlQujiesuan == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_tv_qujiesuan_hj;
      TextView ctShoppingcartTvQujiesuanHj = rootView.findViewById(id);
      if (ctShoppingcartTvQujiesuanHj == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_tv_shanchu_sc;
      // The declared type here and in the next lookup is Button, so the view under this id must be
      // a Button or a subclass, or the assignment throws ClassCastException.
      Button ctShoppingcartTvShanchuSc = rootView.findViewById(id);
      if (ctShoppingcartTvShanchuSc == null) {
        break missingId;
      }

      id = R.id.ct_shoppingcart_tv_shanchu_yrscj;
      Button ctShoppingcartTvShanchuYrscj = rootView.findViewById(id);
      if (ctShoppingcartTvShanchuYrscj == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = rootView.findViewById(id);
      if (llShanchu == null) {
        break missingId;
      }

      id = R.id.shop_car_isnot;
      LinearLayout shopCarIsnot = rootView.findViewById(id);
      if (shopCarIsnot == null) {
        break missingId;
      }

      id = R.id.shop_car_list;
      // XListViewCart comes from the app's own view package. Only its presence and type are
      // checked here.
      XListViewCart shopCarList = rootView.findViewById(id);
      if (shopCarList == null) {
        break missingId;
      }

      id = R.id.shop_car_no_login;
      LinearLayout shopCarNoLogin = rootView.findViewById(id);
      if (shopCarNoLogin == null) {
        break missingId;
      }

      id = R.id.shop_car_nonet;
      LinearLayout shopCarNonet = rootView.findViewById(id);
      if (shopCarNonet == null) {
        break missingId;
      }

      id = R.id.shop_car_null;
      LinearLayout shopCarNull = rootView.findViewById(id);
      if (shopCarNull == null) {
        break missingId;
      }

      id = R.id.sv;
      // StatusView comes from the com.yanzhenjie.sofia library imported above. Like every other
      // view here, it is required rather than optional.
      StatusView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentShopcartBinding((LinearLayout) rootView, btnBuy, btnGoBuy, btnGoSign,
          btnRefresh, ctShoppingTvBianji, ctShoppingcartCheckbQujiesuanQx,
          ctShoppingcartCheckbShanchuQx, ctShoppingcartRlQujiesuan, ctShoppingcartTvQujiesuanHj,
          ctShoppingcartTvShanchuSc, ctShoppingcartTvShanchuYrscj, llShanchu, shopCarIsnot,
          shopCarList, shopCarNoLogin, shopCarNonet, shopCarNull, sv, topViewBack);
    }
    // Turns the numeric id into a package:type/entry resource name so the message names the view.
    // For example, it ends in id/sv when the StatusView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps to the @NonNull
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
