/*
 * Inflates a header layout with a LinearLayout root and keeps typed references to its ten
 * TextViews: tvCurrent, tvName1 to tvName8 and tvSearch. Callers then use these fields instead of
 * looking the views up again. Both inflate overloads end in bind, which resolves every ID once and
 * either returns a complete binding or throws a NullPointerException naming the first ID it cannot
 * find. The object holds no other state than these final references and the root that getRoot
 * returns.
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

public final class MeituanItemHeaderTopBinding implements ViewBinding {
  /**
   * The layout's own root; bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvName7;

  @NonNull
  public final TextView tvName8;

  @NonNull
  public final TextView tvSearch;

  private MeituanItemHeaderTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrent,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
      @NonNull TextView tvName7, @NonNull TextView tvName8, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeituanItemHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and nothing
    // is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeituanItemHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so inflate returns this layout's root rather than parent, which
    // is the view bind needs; parent is still given so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.meituan_item_header_top, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeituanItemHeaderTopBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and each sets id first, so when several views are absent only the
    // first is reported; for example, with tvName3 and tvSearch both missing the message names
    // tvName3.
    missingId: {
      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = rootView.findViewById(id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvName5;
      TextView tvName5 = rootView.findViewById(id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tvName6;
      TextView tvName6 = rootView.findViewById(id);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tvName7;
      TextView tvName7 = rootView.findViewById(id);
      if (tvName7 == null) {
        break missingId;
      }

      id = R.id.tvName8;
      TextView tvName8 = rootView.findViewById(id);
      if (tvName8 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new MeituanItemHeaderTopBinding((LinearLayout) rootView, tvCurrent, tvName1, tvName2,
          tvName3, tvName4, tvName5, tvName6, tvName7, tvName8, tvSearch);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message shows a readable
    // name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
