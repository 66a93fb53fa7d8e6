/*
 * Gives typed access to the frament_wx layout, whose root must be a LinearLayout. inflate builds
 * the tree and hands its root to bind, which looks up a button, a FrameLayout and a text view by
 * id and builds the binding only when all three are found. The first one missing ends bind with a
 * NullPointerException naming its resource.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FramentWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBd;

  @NonNull
  public final FrameLayout cashCont;

  @NonNull
  public final TextView tvPhone;

  private FramentWxBinding(@NonNull LinearLayout rootView, @NonNull Button btnBd,
      @NonNull FrameLayout cashCont, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnBd = btnBd;
    this.cashCont = cashCont;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.frament_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentWxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. btn_bd is
    // searched first, so it is reported even if the others are missing too.
    missingId: {
      id = R.id.btn_bd;
      Button btnBd = rootView.findViewById(id);
      if (btnBd == null) {
        break missingId;
      }

      id = R.id.cash_cont;
      FrameLayout cashCont = rootView.findViewById(id);
      if (cashCont == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FramentWxBinding((LinearLayout) rootView, btnBd, cashCont, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
