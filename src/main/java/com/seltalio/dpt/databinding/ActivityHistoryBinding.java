/*
 * Binds the activity_history layout, a LinearLayout root, to five typed children: an error_pager
 * LinearLayout, a back ImageView, a SpringView, a material TabLayout and a RecyclerView. The
 * single-argument inflate forwards a null parent and false to the three-argument one, which
 * inflates, optionally attaches and then calls bind. bind resolves the IDs one after another and
 * returns a new binding only if none is missing. Otherwise the labelled block is left with id
 * still set to the failed lookup, and a NullPointerException reports that ID's resource name.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final RecyclerView tradeList;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorPager,
      @NonNull ImageView ivBack, @NonNull SpringView springview,
      @NonNull TabLayout tabLayoutMain, @NonNull RecyclerView tradeList) {
    this.rootView = rootView;
    this.errorPager = errorPager;
    this.ivBack = ivBack;
    this.springview = springview;
    this.tabLayoutMain = tabLayoutMain;
    this.tradeList = tradeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // The root is added to parent only here and only on request, so parent must be non-null when
    // attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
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

      // R.id names are case-sensitive, so tabLayout_main must keep this exact mixed-case spelling
      // in the layout for the lookup to succeed.
      id = R.id.tabLayout_main;
      TabLayout tabLayoutMain = rootView.findViewById(id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.trade_list;
      RecyclerView tradeList = rootView.findViewById(id);
      if (tradeList == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires the root given to
      // bind to be a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, errorPager, ivBack, springview,
          tabLayoutMain, tradeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
