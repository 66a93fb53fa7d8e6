/*
 * Wraps the activity_photo_list layout in one object with typed fields: a FrameLayout root holding
 * a ViewPager, an ImageView and two TextViews. Callers either go through inflate, which ends in
 * bind, or pass an already inflated root to bind directly. bind resolves each child once, so later
 * code reads fields instead of repeating findViewById. A missing child fails when the binding is
 * built, not when the view is first used.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager fullscreenViewpager;

  @NonNull
  public final ImageView navBackButton;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSum;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityPhotoListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager fullscreenViewpager, @NonNull ImageView navBackButton,
      @NonNull TextView tvPosition, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.fullscreenViewpager = fullscreenViewpager;
    this.navBackButton = navBackButton;
    this.tvPosition = tvPosition;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attachment, if
    // requested, happens through addView below. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing view, e.g.
    // "Missing required view with ID: com.seltalio.dpt:id/tv_sum".
    missingId: {
      id = R.id.fullscreen_viewpager;
      ViewPager fullscreenViewpager = rootView.findViewById(id);
      if (fullscreenViewpager == null) {
        break missingId;
      }

      id = R.id.nav_back_button;
      ImageView navBackButton = rootView.findViewById(id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type makes bind throw
      // ClassCastException here, after all four lookups have passed.
      return new ActivityPhotoListBinding((FrameLayout) rootView, fullscreenViewpager,
          navBackButton, tvPosition, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
