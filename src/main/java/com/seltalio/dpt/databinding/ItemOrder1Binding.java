/*
 * Binds the item_order1 layout, rooted in a RelativeLayout, to a nested RelativeLayout, five
 * TextViews and a plain View. inflate creates the tree and calls bind, which fetches each child by
 * id, builds the holder once all seven exist and otherwise throws naming the first absent id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemOrder1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvWen;

  @NonNull
  public final TextView tvXiadan;

  @NonNull
  public final TextView tvXui;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ItemOrder1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relative,
      @NonNull TextView tvCarNumber, @NonNull TextView tvOrder, @NonNull TextView tvWen,
      @NonNull TextView tvXiadan, @NonNull TextView tvXui, @NonNull View view) {
    this.rootView = rootView;
    this.relative = relative;
    this.tvCarNumber = tvCarNumber;
    this.tvOrder = tvOrder;
    this.tvWen = tvWen;
    this.tvXiadan = tvXiadan;
    this.tvXui = tvXui;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrder1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order relative, tv_car_number, tv_order, tv_wen, tv_xiadan, tv_xui, view;
    // the first null breaks out with id set to that view's id.
    missingId: {
      // findViewById searches the root as well as its descendants, so this lookup succeeds if
      // either carries the id relative.
      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_wen;
      TextView tvWen = rootView.findViewById(id);
      if (tvWen == null) {
        break missingId;
      }

      id = R.id.tv_xiadan;
      TextView tvXiadan = rootView.findViewById(id);
      if (tvXiadan == null) {
        break missingId;
      }

      id = R.id.tv_xui;
      TextView tvXui = rootView.findViewById(id);
      if (tvXui == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemOrder1Binding((RelativeLayout) rootView, relative, tvCarNumber, tvOrder, tvWen,
          tvXiadan, tvXui, view);
    }
    // Example: if tv_wen is absent while the three earlier views exist, id holds R.id.tv_wen and
    // the message ends in "id/tv_wen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
