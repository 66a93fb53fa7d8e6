/*
 * Binds the item_repair_shop_detail_header layout, rooted in a LinearLayoutCompat, to eight typed
 * child views. inflate builds the view tree and hands its root to bind. bind finds each child by
 * ID in a fixed order and constructs the binding only when all of them are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.jude.rollviewpager.RollPagerView;

public final class ItemRepairShopDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView daohang;

  @NonNull
  public final TextView dianshang;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final TextView juli;

  @NonNull
  public final RollPagerView tubiaoBig;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final TextView tvHezuo;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private ItemRepairShopDetailHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView callPhone, @NonNull TextView daohang, @NonNull TextView dianshang,
      @NonNull TextView dizhi, @NonNull TextView juli, @NonNull RollPagerView tubiaoBig,
      @NonNull TextView tvEvaluateNum, @NonNull TextView tvHezuo) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.daohang = daohang;
    this.dianshang = dianshang;
    this.dizhi = dizhi;
    this.juli = juli;
    this.tubiaoBig = tubiaoBig;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvHezuo = tvHezuo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and adding the view to it is left to the check
    // below. That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_repair_shop_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairShopDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. When a lookup returns null, the break leaves it pointing at that
    // view for the message.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A null result means no view in the
      // tree has this ID.
      id = R.id.call_phone;
      TextView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.daohang;
      TextView daohang = rootView.findViewById(id);
      if (daohang == null) {
        break missingId;
      }

      id = R.id.dianshang;
      TextView dianshang = rootView.findViewById(id);
      if (dianshang == null) {
        break missingId;
      }

      id = R.id.dizhi;
      TextView dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.juli;
      TextView juli = rootView.findViewById(id);
      if (juli == null) {
        break missingId;
      }

      // If the view under this ID is not a RollPagerView, the assignment throws
      // ClassCastException, not the missing-ID error.
      id = R.id.tubiao_big;
      RollPagerView tubiaoBig = rootView.findViewById(id);
      if (tubiaoBig == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num;
      TextView tvEvaluateNum = rootView.findViewById(id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.tv_hezuo;
      TextView tvHezuo = rootView.findViewById(id);
      if (tvHezuo == null) {
        break missingId;
      }

      // The root is never looked up by ID. It is cast to LinearLayoutCompat only here, after all
      // eight children are found.
      return new ItemRepairShopDetailHeaderBinding((LinearLayoutCompat) rootView, callPhone,
          daohang, dianshang, dizhi, juli, tubiaoBig, tvEvaluateNum, tvHezuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
