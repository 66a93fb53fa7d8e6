/*
 * Holds typed references to the four child views of the activity_my_car_brand_displacement layout
 * and to its LinearLayout root. Both inflate overloads build the view tree and pass it to bind, so
 * every instance comes from bind. bind looks each child up by id in a fixed order and either
 * returns a fully set binding or throws naming the first id it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityMyCarBrandDisplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView paiqixinghaoList;

  @NonNull
  public final TextView paizihaoPaiqiliang;

  @NonNull
  public final ImageView pingpaiPaiqiliang;

  private ActivityMyCarBrandDisplacementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ListView paiqixinghaoList,
      @NonNull TextView paizihaoPaiqiliang, @NonNull ImageView pingpaiPaiqiliang) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.paiqixinghaoList = paiqixinghaoList;
    this.paizihaoPaiqiliang = paizihaoPaiqiliang;
    this.pingpaiPaiqiliang = pingpaiPaiqiliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBrandDisplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBrandDisplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. When attachToParent is true the view is added by hand below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_car_brand_displacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBrandDisplacementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.paiqixinghao_list;
      ListView paiqixinghaoList = rootView.findViewById(id);
      if (paiqixinghaoList == null) {
        break missingId;
      }

      id = R.id.paizihao_paiqiliang;
      TextView paizihaoPaiqiliang = rootView.findViewById(id);
      if (paizihaoPaiqiliang == null) {
        break missingId;
      }

      id = R.id.pingpai_paiqiliang;
      ImageView pingpaiPaiqiliang = rootView.findViewById(id);
      if (pingpaiPaiqiliang == null) {
        break missingId;
      }

      return new ActivityMyCarBrandDisplacementBinding((LinearLayout) rootView, ivBack,
          paiqixinghaoList, paizihaoPaiqiliang, pingpaiPaiqiliang);
    }
    // Example: if iv_back is found but paiqixinghao_list is not, id still holds
    // R.id.paiqixinghao_list here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
