/*
 * Binds the app_updata_view layout, a FrameLayout root with a Button, an ImageView, a ListView and
 * two TextViews, to public final fields. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by id in a fixed order. AppUpdataViewQzBinding looks up the
 * same five ids but types two of them as TextView.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class AppUpdataViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdata;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvTit;

  @NonNull
  public final TextView tvVer;

  private AppUpdataViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdata,
      @NonNull ImageView ivClose, @NonNull ListView lvData, @NonNull TextView tvTit,
      @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.btnUpdata = btnUpdata;
    this.ivClose = ivClose;
    this.lvData = lvData;
    this.tvTit = tvTit;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached separately, so the returned
    // binding wraps the inflated root.
    View root = inflater.inflate(R.layout.app_updata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdataViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the current lookup's value, so a break reports the first of the five ids not
      // found.
      id = R.id.btn_updata;
      Button btnUpdata = rootView.findViewById(id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // A view under iv_close that is not an ImageView throws ClassCastException here.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = rootView.findViewById(id);
      if (tvTit == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the layout's root type and this class must agree.
      return new AppUpdataViewBinding((FrameLayout) rootView, btnUpdata, ivClose, lvData, tvTit,
          tvVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
