/*
 * Wraps the repair shop list layout in a typed binding. inflate loads the layout and bind resolves
 * its children, so callers reach the search field, the search button, the two frame containers,
 * both lists and the title bar through fields instead of repeated lookups. The root must be a
 * LinearLayout, and it serves both as getRoot's value and as the llRoot field. Any absent child
 * stops binding with an exception naming its id.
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
import com.seltalio.dpt.ui.view.ParentRecyclerView;

public final class ActivityNewRepairShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRepairShopSearch;

  /**
   * Typed as plain View, so a view of any class under content_view satisfies the lookup. Callers
   * must cast it themselves if they need a narrower type.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final EditText etRepairShopSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * findViewById's result is assigned to ParentRecyclerView without a check. If the view under
   * prv_repair_shop is another class, binding fails with a ClassCastException at this assignment
   * rather than through the missing-view path.
   */
  @NonNull
  public final ParentRecyclerView prvRepairShop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView topViewBack;

  private ActivityNewRepairShopListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRepairShopSearch, @NonNull View contentView,
      @NonNull EditText etRepairShopSearch, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flSearch, @NonNull LinearLayout llRoot,
      @NonNull ParentRecyclerView prvRepairShop, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull ImageView topViewBack) {
    this.rootView = rootView;
    this.btRepairShopSearch = btRepairShopSearch;
    this.contentView = contentView;
    this.etRepairShopSearch = etRepairShopSearch;
    this.flContent = flContent;
    this.flSearch = flSearch;
    this.llRoot = llRoot;
    this.prvRepairShop = prvRepairShop;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.topViewBack = topViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRepairShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to resolve its layout parameters against, so
    // the caller must place it into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRepairShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_repair_shop_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRepairShopListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_repair_shop_search;
      Button btRepairShopSearch = rootView.findViewById(id);
      if (btRepairShopSearch == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_repair_shop_search;
      EditText etRepairShopSearch = rootView.findViewById(id);
      if (etRepairShopSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      // llRoot is the root cast directly, with no lookup. id is not updated, so this step can
      // never cause the missing-view exception. A root that is not a LinearLayout fails here with
      // a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.prv_repair_shop;
      ParentRecyclerView prvRepairShop = rootView.findViewById(id);
      if (prvRepairShop == null) {
        break missingId;
      }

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

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot() and llRoot return the same
      // object.
      return new ActivityNewRepairShopListBinding((LinearLayout) rootView, btRepairShopSearch,
          contentView, etRepairShopSearch, flContent, flSearch, llRoot, prvRepairShop, rlTitle, rv,
          topViewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only rv is absent, all earlier lookups succeed, id holds R.id.rv, and the
    // message ends with ":id/rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
