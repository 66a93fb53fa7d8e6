/*
 * Binds the layout that holds a back icon and a ViewPager under a LinearLayoutCompat root. That
 * root also appears as the llOil field. inflate loads the layout and calls bind. bind resolves
 * iv_back and then vp_oil_ai, failing on the first one that is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

public final class ActivityOilAi2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llOil;

  @NonNull
  public final ViewPager vpOilAi;

  /**
   * Takes the root twice: once as rootView and once as llOil.
   */
  private ActivityOilAi2Binding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llOil, @NonNull ViewPager vpOilAi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llOil = llOil;
    this.vpOilAi = vpOilAi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilAi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilAi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oil_ai2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilAi2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // llOil is the root itself, not a child. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat llOil = (LinearLayoutCompat) rootView;

      id = R.id.vp_oil_ai;
      ViewPager vpOilAi = rootView.findViewById(id);
      if (vpOilAi == null) {
        break missingId;
      }

      // getRoot() and llOil return the same object.
      return new ActivityOilAi2Binding((LinearLayoutCompat) rootView, ivBack, llOil, vpOilAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without vp_oil_ai produces a message ending in ":id/vp_oil_ai".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
