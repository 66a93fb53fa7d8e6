/*
 * Caches the thirteen required child views of the activity_illegal_inquiry layout, whose root is a
 * FrameLayout, so screen code can reach them as final fields. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind resolves each id in the order the fields are
 * listed, and the first id that yields null ends the search and is reported by resource name in a
 * NullPointerException. Three fields use this app's own view types, so the layout must declare
 * views assignable to ElasticScrollView, UnScrollableRecycleView and WrapViewPager at those ids.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.ElasticScrollView;
import com.seltalio.dpt.ui.view.UnScrollableRecycleView;
import com.seltalio.dpt.ui.view.WrapViewPager;

public final class ActivityIllegalInquiryBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivIllegalInquiry;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llImprove;

  /**
   * recyclerView and rvIllegalInquiry are looked up under separate ids, so the layout must contain
   * both lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UnScrollableRecycleView rvIllegalInquiry;

  @NonNull
  public final ElasticScrollView sv;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIllegalInquiry;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final WrapViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private ActivityIllegalInquiryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ImageView ivIllegalInquiry,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llHead, @NonNull LinearLayout llImprove,
      @NonNull RecyclerView recyclerView, @NonNull UnScrollableRecycleView rvIllegalInquiry,
      @NonNull ElasticScrollView sv, @NonNull ImageView topViewBack, @NonNull TextView tvHistory,
      @NonNull TextView tvIllegalInquiry, @NonNull TextView tvLastTime,
      @NonNull WrapViewPager viewPager) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.ivIllegalInquiry = ivIllegalInquiry;
    this.ivRefresh = ivRefresh;
    this.llHead = llHead;
    this.llImprove = llImprove;
    this.recyclerView = recyclerView;
    this.rvIllegalInquiry = rvIllegalInquiry;
    this.sv = sv;
    this.topViewBack = topViewBack;
    this.tvHistory = tvHistory;
    this.tvIllegalInquiry = tvIllegalInquiry;
    this.tvLastTime = tvLastTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_illegal_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIllegalInquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path with id still set to the failing lookup.
    missingId: {
      id = R.id.cl_no_data;
      ConstraintLayout clNoData = rootView.findViewById(id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.iv_illegal_inquiry;
      ImageView ivIllegalInquiry = rootView.findViewById(id);
      if (ivIllegalInquiry == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_improve;
      LinearLayout llImprove = rootView.findViewById(id);
      if (llImprove == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_illegal_inquiry;
      // findViewById is generic, so this assignment casts to UnScrollableRecycleView; a plain
      // RecyclerView at this id throws ClassCastException instead of the missing-view error.
      UnScrollableRecycleView rvIllegalInquiry = rootView.findViewById(id);
      if (rvIllegalInquiry == null) {
        break missingId;
      }

      id = R.id.sv;
      // Same rule for ElasticScrollView: the view at R.id.sv must be that class or a subclass.
      ElasticScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_illegal_inquiry;
      TextView tvIllegalInquiry = rootView.findViewById(id);
      if (tvIllegalInquiry == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      // This is the last lookup. A layout missing both tv_last_time and viewPager reports only
      // tv_last_time, because the search stops at the first null.
      id = R.id.viewPager;
      WrapViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirteen views are non-null here, and the FrameLayout cast throws ClassCastException
      // if the layout's root is another type.
      return new ActivityIllegalInquiryBinding((FrameLayout) rootView, clNoData, ivIllegalInquiry,
          ivRefresh, llHead, llImprove, recyclerView, rvIllegalInquiry, sv, topViewBack, tvHistory,
          tvIllegalInquiry, tvLastTime, viewPager);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
