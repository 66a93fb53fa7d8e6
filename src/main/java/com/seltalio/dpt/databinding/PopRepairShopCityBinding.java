/*
 * Binds pop_repair_shop_city, a LinearLayout root with a Button and two ListViews, to typed
 * fields. inflate builds the tree and calls bind. bind finds bt_city, ct_listview_left and
 * ct_listview_right by id and reuses the root for mapLayout. A missing child stops bind with an
 * exception naming that id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopRepairShopCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCity;

  @NonNull
  public final ListView ctListviewLeft;

  @NonNull
  public final ListView ctListviewRight;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout mapLayout;

  private PopRepairShopCityBinding(@NonNull LinearLayout rootView, @NonNull Button btCity,
      @NonNull ListView ctListviewLeft, @NonNull ListView ctListviewRight,
      @NonNull LinearLayout mapLayout) {
    this.rootView = rootView;
    this.btCity = btCity;
    this.ctListviewLeft = ctListviewLeft;
    this.ctListviewRight = ctListviewRight;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairShopCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairShopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, when non-null, is used only for LayoutParams; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.pop_repair_shop_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRepairShopCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Three ids are looked up, and mapLayout needs none. If ct_listview_left is absent, id is
    // R.id.ct_listview_left at the break and the right-hand list is never searched.
    missingId: {
      id = R.id.bt_city;
      Button btCity = (Button) rootView.findViewById(id);
      if (btCity == null) {
        break missingId;
      }

      id = R.id.ct_listview_left;
      ListView ctListviewLeft = (ListView) rootView.findViewById(id);
      if (ctListviewLeft == null) {
        break missingId;
      }

      id = R.id.ct_listview_right;
      ListView ctListviewRight = (ListView) rootView.findViewById(id);
      if (ctListviewRight == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself fills mapLayout.
      LinearLayout mapLayout = (LinearLayout) rootView;

      return new PopRepairShopCityBinding((LinearLayout) rootView, btCity, ctListviewLeft,
          ctListviewRight, mapLayout);
    }
    // Reached only after a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
