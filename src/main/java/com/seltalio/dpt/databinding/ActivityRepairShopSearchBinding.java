/*
 * Binds the repair-shop search layout to typed view references. Either inflate method inflates the
 * layout and passes its root to bind. bind looks up each required child by ID and builds the
 * holder, or throws if any child is missing. The instance holds only final references set once in
 * the constructor, so callers read fields such as the search box, button and the two lists from
 * the returned object, and hand getRoot() to whatever displays it.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityRepairShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRepairShopSearch;

  @NonNull
  public final EditText etRepairShopSearch;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * This one is not looked up by ID: bind stores the root view itself here, so llRoot and
   * getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final ImageView topViewBack;

  private ActivityRepairShopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRepairShopSearch, @NonNull EditText etRepairShopSearch,
      @NonNull FrameLayout flSearch, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull RecyclerView rv1,
      @NonNull ImageView topViewBack) {
    this.rootView = rootView;
    this.btRepairShopSearch = btRepairShopSearch;
    this.etRepairShopSearch = etRepairShopSearch;
    this.flSearch = flSearch;
    this.llRoot = llRoot;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rv1 = rv1;
    this.topViewBack = topViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params,
    // and attachment happens below through addView when requested. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_repair_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairShopSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. When a lookup returns null and breaks out
    // of this labeled block, id still names the first missing view in this order. For example, a
    // missing rl_title is reported even if rv is also absent.
    missingId: {
      id = R.id.bt_repair_shop_search;
      Button btRepairShopSearch = rootView.findViewById(id);
      if (btRepairShopSearch == null) {
        break missingId;
      }

      id = R.id.et_repair_shop_search;
      EditText etRepairShopSearch = rootView.findViewById(id);
      if (etRepairShopSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the layout's root is not a LinearLayout, it throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      return new ActivityRepairShopSearchBinding((LinearLayout) rootView, btRepairShopSearch,
          etRepairShopSearch, flSearch, llRoot, rlTitle, rv, rv1, topViewBack);
    }
    // Only reachable through a break. getResourceName turns the int ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
