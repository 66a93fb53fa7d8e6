/*
 * Wraps the dialog_wheelview layout and gives callers typed references to its root LinearLayout
 * and five child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent. Fields are set
 * once in the private constructor, which only bind calls, so a returned binding always holds all
 * five views.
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

public final class DialogWheelviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final WheelView wheelview;

  private DialogWheelviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyinfoCancel,
      @NonNull TextView btnMyinfoSure, @NonNull ImageView ivClose,
      @NonNull TextView tvShareTitle, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.ivClose = ivClose;
    this.tvShareTitle = tvShareTitle;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; parent only supplies matching layout parameters.
    // Attaching is done by hand below so that the root can still go to bind. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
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

      id = R.id.wheelview;
      WheelView wheelview = rootView.findViewById(id);
      if (wheelview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogWheelviewBinding((LinearLayout) rootView, btnMyinfoCancel, btnMyinfoSure,
          ivClose, tvShareTitle, wheelview);
    }
    // id still holds the lookup that failed. For example, if iv_close is missing, the message
    // names iv_close's resource, because the two earlier lookups passed and the later two were
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
