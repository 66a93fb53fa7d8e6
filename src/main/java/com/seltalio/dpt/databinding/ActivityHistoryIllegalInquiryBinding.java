/*
 * Wraps one screen layout and holds direct references to its six required child views, so screen
 * code can reach them as fields instead of repeating lookups. Both inflate overloads build the
 * view tree from R.layout.activity_history_illegal_inquiry and pass it to bind. bind looks up each
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when all six views are found does it construct the object, whose fields are set once
 * and never reassigned.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.OverScrollLayout;

public final class ActivityHistoryIllegalInquiryBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the passed root to LinearLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivIllegalInquiry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final OverScrollLayout rvParent;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvIllegalInquiry;

  private ActivityHistoryIllegalInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ImageView ivIllegalInquiry,
      @NonNull RecyclerView rv, @NonNull OverScrollLayout rvParent, @NonNull ImageView topViewBack,
      @NonNull TextView tvIllegalInquiry) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.ivIllegalInquiry = ivIllegalInquiry;
    this.rv = rv;
    this.rvParent = rvParent;
    this.topViewBack = topViewBack;
    this.tvIllegalInquiry = tvIllegalInquiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to resolve against, and
    // the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryIllegalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // happens through addView below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_illegal_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryIllegalInquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      OverScrollLayout rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_illegal_inquiry;
      TextView tvIllegalInquiry = rootView.findViewById(id);
      if (tvIllegalInquiry == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every view handed to the constructor is
      // non-null.
      return new ActivityHistoryIllegalInquiryBinding((LinearLayout) rootView, clNoData,
          ivIllegalInquiry, rv, rvParent, topViewBack, tvIllegalInquiry);
    }
    // Reached only through a break. For example, a layout lacking R.id.rv stops there, so id names
    // rv and rv_parent is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
