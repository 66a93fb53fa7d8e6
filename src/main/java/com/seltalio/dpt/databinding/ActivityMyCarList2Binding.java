/*
 * Binds the activity_my_car_list2 layout: a Button, a FrameLayout and an androidx RecyclerView
 * under a LinearLayout root. inflate always ends in bind, which resolves the three ids in order.
 * bind either returns a binding with every field non-null or throws for the first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityMyCarList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLo;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this constructor, after each view has been found.
   */
  private ActivityMyCarList2Binding(@NonNull LinearLayout rootView, @NonNull Button btnLo,
      @NonNull FrameLayout flNoData, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnLo = btnLo;
    this.flNoData = flNoData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the layout's root. Attaching follows
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_car_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_lo;
      Button btnLo = rootView.findViewById(id);
      if (btnLo == null) {
        break missingId;
      }

      id = R.id.fl_no_data;
      FrameLayout flNoData = rootView.findViewById(id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Found by id like the platform widgets; the assignment's type means a view of another class
      // with this id throws ClassCastException.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityMyCarList2Binding((LinearLayout) rootView, btnLo, flNoData, recycler);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
