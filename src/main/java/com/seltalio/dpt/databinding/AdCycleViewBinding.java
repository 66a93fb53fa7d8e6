/*
 * Binds the ad_cycle_view layout, a RelativeLayout holding a ViewPager, a LinearLayout and a
 * TextView. Callers inflate it, alone or into a parent, and get back a binding only after bind has
 * found all three children by id; otherwise bind throws naming the first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

public final class AdCycleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager advPager;

  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Typed as TextView, unlike viewGroup above, which is a LinearLayout.
   */
  @NonNull
  public final TextView viewGroup2;

  private AdCycleViewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager advPager,
      @NonNull LinearLayout viewGroup, @NonNull TextView viewGroup2) {
    this.rootView = rootView;
    this.advPager = advPager;
    this.viewGroup = viewGroup;
    this.viewGroup2 = viewGroup2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.ad_cycle_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCycleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits with id naming that view; e.g. a missing viewGroup2 means adv_pager
    // and viewGroup were found first.
    missingId: {
      id = R.id.adv_pager;
      ViewPager advPager = rootView.findViewById(id);
      if (advPager == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewGroup2;
      TextView viewGroup2 = rootView.findViewById(id);
      if (viewGroup2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new AdCycleViewBinding((RelativeLayout) rootView, advPager, viewGroup, viewGroup2);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
