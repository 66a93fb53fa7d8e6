/*
 * Binds the app_updata_view_qz layout, a FrameLayout root with a ListView and four TextViews, to
 * public final fields. It looks up the same five ids as AppUpdataViewBinding, but btnUpdata and
 * ivClose are typed TextView here. Either inflate overload inflates the layout and passes its root
 * to bind, which returns a binding only when all five views are found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class AppUpdataViewQzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnUpdata;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvTit;

  @NonNull
  public final TextView tvVer;

  private AppUpdataViewQzBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUpdata,
      @NonNull TextView ivClose, @NonNull ListView lvData, @NonNull TextView tvTit,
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
  public static AppUpdataViewQzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdataViewQzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with attachToParent true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_updata_view_qz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdataViewQzBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_updata;
      // Typing this as TextView means a Button under btn_updata would also bind, since Button
      // extends TextView.
      TextView btnUpdata = rootView.findViewById(id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // An ImageView under iv_close would not bind here: it is not a TextView, so the assignment
      // throws ClassCastException.
      TextView ivClose = rootView.findViewById(id);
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

      // Reaching this line means all five lookups returned non-null views.
      return new AppUpdataViewQzBinding((FrameLayout) rootView, btnUpdata, ivClose, lvData, tvTit,
          tvVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
