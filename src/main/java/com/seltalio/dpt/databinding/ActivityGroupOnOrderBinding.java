/*
 * Binds the activity_group_on_order layout, rooted at a LinearLayoutCompat, to four typed child
 * views: a LinearLayout with the ID error_pager, a back ImageView, a SpringView and a
 * RecyclerView. Callers get an instance from either inflate overload, which inflates and then
 * calls bind, or from bind on an existing tree. bind searches the root and its descendants in the
 * order error_pager, iv_back, springview, trade_list. It builds the binding only after all four
 * are found, and the final fields keep those references for the life of the binding.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class ActivityGroupOnOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout errorPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final RecyclerView tradeList;

  private ActivityGroupOnOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout errorPager, @NonNull ImageView ivBack, @NonNull SpringView springview,
      @NonNull RecyclerView tradeList) {
    this.rootView = rootView;
    this.errorPager = errorPager;
    this.ivBack = ivBack;
    this.springview = springview;
    this.tradeList = tradeList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Only the inflater sees parent here; the view joins it solely through the addView call below,
    // which is why attachToRoot true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_on_order, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOnOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_pager;
      LinearLayout errorPager = rootView.findViewById(id);
      if (errorPager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.springview;
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.trade_list;
      RecyclerView tradeList = rootView.findViewById(id);
      // Example: with error_pager, iv_back and springview found but trade_list absent, id still
      // equals R.id.trade_list when this break runs, so the exception message names trade_list.
      if (tradeList == null) {
        break missingId;
      }

      return new ActivityGroupOnOrderBinding((LinearLayoutCompat) rootView, errorPager, ivBack,
          springview, tradeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
