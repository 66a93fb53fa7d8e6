/*
 * Binds the view_amout2 layout, a LinearLayout root holding the buttons btAdd and btReduce and the
 * TextView etEdite. Its fields, IDs and lookup order match ViewAmoutBinding; only the inflated
 * layout resource differs.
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

public final class ViewAmout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btReduce;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under et_edite, and callers see only
   * the TextView API.
   */
  @NonNull
  public final TextView etEdite;

  private ViewAmout2Binding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull Button btReduce, @NonNull TextView etEdite) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btReduce = btReduce;
    this.etEdite = etEdite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_amout2 specifically; bind itself does not check which layout the tree came
    // from, only that the three IDs resolve.
    View root = inflater.inflate(R.layout.view_amout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmout2Binding bind(@NonNull View rootView) {
    int id;
    // The order is bt_add, bt_reduce, et_edite; a tree lacking bt_reduce is reported as missing
    // bt_reduce even if et_edite is absent too.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_reduce;
      Button btReduce = rootView.findViewById(id);
      if (btReduce == null) {
        break missingId;
      }

      id = R.id.et_edite;
      TextView etEdite = rootView.findViewById(id);
      if (etEdite == null) {
        break missingId;
      }

      return new ViewAmout2Binding((LinearLayout) rootView, btAdd, btReduce, etEdite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
