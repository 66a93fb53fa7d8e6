/*
 * Binds the dialog_myinfo_changeaddress layout: a LinearLayout root with two TextView actions, an
 * ImageView, a title TextView and three WheelViews for province, city and area. Callers inflate
 * the tree, which goes straight to bind. bind resolves all seven ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a holder whose final
 * fields keep those exact views. Nothing here links the three wheels; any link between their
 * selections is set up by the caller.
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
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.WheelView;

public final class DialogMyinfoChangeaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView though its id starts with btn_, so a layout that makes it a Button still
   * binds, since Button extends TextView.
   */
  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * The wheel fields run area, city, province, and bind checks them in that same order, so a tree
   * missing both the area and province wheels reports wv_address_area.
   */
  @NonNull
  public final WheelView wvAddressArea;

  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  private DialogMyinfoChangeaddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull ImageView ivClose, @NonNull TextView tvShareTitle, @NonNull WheelView wvAddressArea,
      @NonNull WheelView wvAddressCity, @NonNull WheelView wvAddressProvince) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.ivClose = ivClose;
    this.tvShareTitle = tvShareTitle;
    this.wvAddressArea = wvAddressArea;
    this.wvAddressCity = wvAddressCity;
    this.wvAddressProvince = wvAddressProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyinfoChangeaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyinfoChangeaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back here; with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_myinfo_changeaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyinfoChangeaddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = rootView.findViewById(id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = rootView.findViewById(id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.wv_address_area;
      WheelView wvAddressArea = rootView.findViewById(id);
      if (wvAddressArea == null) {
        break missingId;
      }

      id = R.id.wv_address_city;
      WheelView wvAddressCity = rootView.findViewById(id);
      if (wvAddressCity == null) {
        break missingId;
      }

      id = R.id.wv_address_province;
      WheelView wvAddressProvince = rootView.findViewById(id);
      if (wvAddressProvince == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the seven views go into the constructor in the same order as
      // the lookups.
      return new DialogMyinfoChangeaddressBinding((LinearLayout) rootView, btnMyinfoCancel,
          btnMyinfoSure, ivClose, tvShareTitle, wvAddressArea, wvAddressCity, wvAddressProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
