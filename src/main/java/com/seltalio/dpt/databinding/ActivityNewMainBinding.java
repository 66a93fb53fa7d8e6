/*
 * Keeps typed references to the views of the activity_new_main layout: a radio group with five
 * buttons and a frame container, under a LinearLayoutCompat root. inflate builds the tree and
 * passes its root to bind, which checks each required ID in order. bind then either builds the
 * instance or throws a NullPointerException naming the first absent ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * Instances come only from bind, so all eight public fields are non-null.
 */
public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * This is the same object as container, since both are taken from the root given to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RadioButton rbCategory;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbRepair;

  @NonNull
  public final RadioButton rbShopping;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final FrameLayout vpMain;

  private ActivityNewMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RadioButton rbCategory,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMy, @NonNull RadioButton rbRepair,
      @NonNull RadioButton rbShopping, @NonNull RadioGroup rgMain, @NonNull FrameLayout vpMain) {
    this.rootView = rootView;
    this.container = container;
    this.rbCategory = rbCategory;
    this.rbHome = rbHome;
    this.rbMy = rbMy;
    this.rbRepair = rbRepair;
    this.rbShopping = rbShopping;
    this.rgMain = rgMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so no parent layout params are applied to it.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below when asked, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat and must hold all seven looked-up IDs.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of the wrong type therefore throws
      // ClassCastException before any missing ID can be reported. id is not yet assigned at this
      // point, but no break can happen before the first lookup assigns it.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The order, from rb_category to vp_main, decides which ID is named when several are absent.
      id = R.id.rb_category;
      RadioButton rbCategory = rootView.findViewById(id);
      if (rbCategory == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_repair;
      RadioButton rbRepair = rootView.findViewById(id);
      if (rbRepair == null) {
        break missingId;
      }

      id = R.id.rb_shopping;
      RadioButton rbShopping = rootView.findViewById(id);
      if (rbShopping == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = rootView.findViewById(id);
      if (rgMain == null) {
        break missingId;
      }

      // vp_main is bound as a plain FrameLayout, so the lookup fails only if the view is absent,
      // not because of its subclass.
      id = R.id.vp_main;
      FrameLayout vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityNewMainBinding((LinearLayoutCompat) rootView, container, rbCategory, rbHome,
          rbMy, rbRepair, rbShopping, rgMain, vpMain);
    }
    // This is reached only by a break. By then id holds the ID of the first missing view, for
    // example rg_main if every radio button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
