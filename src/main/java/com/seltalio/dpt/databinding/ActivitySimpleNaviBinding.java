/*
 * Wraps the inflated activity_simple_navi layout, whose root must be a RelativeLayout, and keeps
 * one direct reference to its AMapNaviView so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds the view once and throws if it is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.seltalio.dpt.R;

public final class ActivitySimpleNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMapNaviView mapDaohang;

  private ActivitySimpleNaviBinding(@NonNull RelativeLayout rootView,
      @NonNull AMapNaviView mapDaohang) {
    this.rootView = rootView;
    this.mapDaohang = mapDaohang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; adding is done below, and only on request.
    View root = inflater.inflate(R.layout.activity_simple_navi, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleNaviBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.map_daohang;
      AMapNaviView mapDaohang = rootView.findViewById(id);
      if (mapDaohang == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySimpleNaviBinding((RelativeLayout) rootView, mapDaohang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
