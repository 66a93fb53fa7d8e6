/*
 * Binds the history_list_item layout, rooted at a LinearLayout, to three buttons, a LinesListView
 * and five text views. Either inflate overload inflates the layout and then calls bind, which
 * resolves the IDs one by one in a fixed order. It keeps each view in a final public field for
 * callers to fill in. Binding succeeds only when every ID resolves; otherwise bind throws an
 * exception that names the missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.view.LinesListView;

public final class HistoryListItemBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGray;

  @NonNull
  public final Button btnGray2;

  @NonNull
  public final Button btnRed;

  @NonNull
  public final LinesListView llvProducts;

  @NonNull
  public final TextView tvJiaji;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView zhuangtai;

  private HistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnGray,
      @NonNull Button btnGray2, @NonNull Button btnRed, @NonNull LinesListView llvProducts,
      @NonNull TextView tvJiaji, @NonNull TextView tvOrderSn, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceBefore, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.btnGray = btnGray;
    this.btnGray2 = btnGray2;
    this.btnRed = btnRed;
    this.llvProducts = llvProducts;
    this.tvJiaji = tvJiaji;
    this.tvOrderSn = tvOrderSn;
    this.tvPrice = tvPrice;
    this.tvPriceBefore = tvPriceBefore;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and the attach step is the explicit addView
    // below. A true flag with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break out of this block carries the first missing ID
    // to the throw. For example, if btn_gray and btn_gray2 exist but btn_red does not, the message
    // names btn_red.
    missingId: {
      id = R.id.btn_gray;
      Button btnGray = rootView.findViewById(id);
      if (btnGray == null) {
        break missingId;
      }

      id = R.id.btn_gray2;
      Button btnGray2 = rootView.findViewById(id);
      if (btnGray2 == null) {
        break missingId;
      }

      id = R.id.btn_red;
      Button btnRed = rootView.findViewById(id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.llv_products;
      // Assigning to a LinesListView local casts the result, so a view of another class with this
      // ID throws ClassCastException rather than breaking out.
      LinesListView llvProducts = rootView.findViewById(id);
      if (llvProducts == null) {
        break missingId;
      }

      id = R.id.tv_jiaji;
      TextView tvJiaji = rootView.findViewById(id);
      if (tvJiaji == null) {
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

      id = R.id.tv_price_before;
      TextView tvPriceBefore = rootView.findViewById(id);
      if (tvPriceBefore == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Reached only when all nine views resolve; rootView has to be a LinearLayout for this cast.
      return new HistoryListItemBinding((LinearLayout) rootView, btnGray, btnGray2, btnRed,
          llvProducts, tvJiaji, tvOrderSn, tvPrice, tvPriceBefore, zhuangtai);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
