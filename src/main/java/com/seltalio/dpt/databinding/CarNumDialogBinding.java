/*
 * Binds the car_num_dialog layout: a LinearLayout root containing a LicensePlateView, two
 * TextViews and a RelativeLayout. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children by id in a fixed order and builds the object only when none is
 * missing.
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

import com.seltalio.dpt.R;
import com.pxy.LicensePlateView;

public final class CarNumDialogBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LicensePlateView activityLpv;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout mainRlContainer;

  /**
   * Only bind calls this, after checking each argument, so no field is ever null.
   */
  private CarNumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LicensePlateView activityLpv, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull RelativeLayout mainRlContainer) {
    this.rootView = rootView;
    this.activityLpv = activityLpv;
    this.cancel = cancel;
    this.confirm = confirm;
    this.mainRlContainer = mainRlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarNumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; with attachToParent true and a
    // null parent, addView is called on null.
    View root = inflater.inflate(R.layout.car_num_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarNumDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as activity_lpv, cancel, confirm, main_rl_container. If both cancel and confirm
    // are absent, the block ends at cancel, confirm is never tried, and only cancel is named.
    missingId: {
      id = R.id.activity_lpv;
      LicensePlateView activityLpv = rootView.findViewById(id);
      if (activityLpv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.main_rl_container;
      RelativeLayout mainRlContainer = rootView.findViewById(id);
      if (mainRlContainer == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must really be a LinearLayout or this cast throws.
      return new CarNumDialogBinding((LinearLayout) rootView, activityLpv, cancel, confirm,
          mainRlContainer);
    }
    // Reports the resource name of the id held when the block was left, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
