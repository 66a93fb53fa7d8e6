/*
 * Binds the item_order layout, a LinearLayout root, to four TextViews. Callers inflate through
 * either overload, both of which end in bind, or call bind on a view they already have; the
 * returned holder keeps direct references, so later updates need no further lookups.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView tvOrderMon;

  @NonNull
  public final TextView tvOrderMon1;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderNum,
      @NonNull TextView tvOrderMon, @NonNull TextView tvOrderMon1, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.tvOrderMon = tvOrderMon;
    this.tvOrderMon1 = tvOrderMon1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as order_num, tv_order_mon, tv_order_mon1, tv_time and stop at the first null,
    // leaving that id in id for the error below.
    missingId: {
      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_mon;
      TextView tvOrderMon = rootView.findViewById(id);
      if (tvOrderMon == null) {
        break missingId;
      }

      id = R.id.tv_order_mon1;
      TextView tvOrderMon1 = rootView.findViewById(id);
      if (tvOrderMon1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, orderNum, tvOrderMon, tvOrderMon1,
          tvTime);
    }
    // Example: if only tv_order_mon1 is missing, id holds R.id.tv_order_mon1 and the message reads
    // "Missing required view with ID: <package>:id/tv_order_mon1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
