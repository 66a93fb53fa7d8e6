/*
 * Binds the car status form layout to typed views: a submit button, a back image, three date
 * TextViews and an EditText. inflate goes through bind, which looks the children up by id and
 * stops at the first one that is absent, throwing with its resource name. The rlRoot field is not
 * a child lookup but the root itself, so rlRoot and getRoot() return the same LinearLayout.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityAlertCarStatusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvCarInsuranceDate;

  @NonNull
  public final EditText tvCarInsuranceName;

  @NonNull
  public final TextView tvCarMaintainDate;

  @NonNull
  public final TextView tvCarYearCheckDate;

  private ActivityAlertCarStatusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull LinearLayout rlRoot, @NonNull ImageView topViewBack,
      @NonNull TextView tvCarInsuranceDate, @NonNull EditText tvCarInsuranceName,
      @NonNull TextView tvCarMaintainDate, @NonNull TextView tvCarYearCheckDate) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.rlRoot = rlRoot;
    this.topViewBack = topViewBack;
    this.tvCarInsuranceDate = tvCarInsuranceDate;
    this.tvCarInsuranceName = tvCarInsuranceName;
    this.tvCarMaintainDate = tvCarMaintainDate;
    this.tvCarYearCheckDate = tvCarYearCheckDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertCarStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertCarStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_car_status_info, parent, false);
    // parent is dereferenced here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertCarStatusInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // There is no findViewById call or null check for rlRoot; the root view is used directly.
      // This step can fail only with ClassCastException when the root is not a LinearLayout, never
      // through the missing-id path.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_car_insurance_date;
      TextView tvCarInsuranceDate = rootView.findViewById(id);
      if (tvCarInsuranceDate == null) {
        break missingId;
      }

      // tv_car_insurance_name is bound as an EditText. The layout view with this id must be an
      // EditText or a subclass, or the assignment throws ClassCastException.
      id = R.id.tv_car_insurance_name;
      EditText tvCarInsuranceName = rootView.findViewById(id);
      if (tvCarInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_car_maintain_date;
      TextView tvCarMaintainDate = rootView.findViewById(id);
      if (tvCarMaintainDate == null) {
        break missingId;
      }

      id = R.id.tv_car_year_check_date;
      TextView tvCarYearCheckDate = rootView.findViewById(id);
      if (tvCarYearCheckDate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlRoot.
      return new ActivityAlertCarStatusInfoBinding((LinearLayout) rootView, btSubmit, rlRoot,
          topViewBack, tvCarInsuranceDate, tvCarInsuranceName, tvCarMaintainDate, tvCarYearCheckDate
      );
    }
    // id is whichever lookup ran last before the break. For example, it is
    // R.id.tv_car_maintain_date when the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
