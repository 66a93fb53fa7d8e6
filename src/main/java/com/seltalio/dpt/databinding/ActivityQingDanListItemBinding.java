/*
 * Binds the activity_qing_dan_list_item layout: a FrameLayout root with a LinearLayoutCompat, a
 * SpringView and a ListView. inflate creates the tree detached, attaches it only when asked, and
 * passes it to bind. bind finds the three children in a fixed order and either builds the binding
 * or throws for the first missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.liaoinstan.springview.widget.SpringView;

public final class ActivityQingDanListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat errorPager;

  @NonNull
  public final SpringView springview;

  @NonNull
  public final ListView tradeList0;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ActivityQingDanListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat errorPager, @NonNull SpringView springview,
      @NonNull ListView tradeList0) {
    this.rootView = rootView;
    this.errorPager = errorPager;
    this.springview = springview;
    this.tradeList0 = tradeList0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQingDanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQingDanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false means bind receives this layout's FrameLayout root rather than the parent.
    // addView attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qing_dan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQingDanListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_pager;
      LinearLayoutCompat errorPager = rootView.findViewById(id);
      if (errorPager == null) {
        break missingId;
      }

      id = R.id.springview;
      // The assignment casts to SpringView. A view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      SpringView springview = rootView.findViewById(id);
      if (springview == null) {
        break missingId;
      }

      id = R.id.trade_list0;
      ListView tradeList0 = rootView.findViewById(id);
      if (tradeList0 == null) {
        break missingId;
      }

      // Another root type throws ClassCastException here, after all three lookups succeed.
      return new ActivityQingDanListItemBinding((FrameLayout) rootView, errorPager, springview,
          tradeList0);
    }
    // If trade_list0 alone is absent, the first two lookups succeed, id holds R.id.trade_list0 and
    // the message ends in id/trade_list0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
