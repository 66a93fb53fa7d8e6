/*
 * Binds the activity_pop_shuaixuan_pp_menu layout, a LinearLayout root with seven required
 * children: two ImageViews, a ListView, three TextViews and a SideBar. inflate creates the
 * hierarchy detached, optionally adds it to a parent and hands it to bind. bind walks the ids in a
 * fixed order and either builds the object or throws, naming the first absent view. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.SideBar;

public final class ActivityPopShuaixuanPpMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctCtPopshuaxuanImgPpBack;

  @NonNull
  public final ListView ctPopshuaxuanListPp;

  @NonNull
  public final ImageView ctPopshuaxuanTvPpQr;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView titleSaixuan;

  @NonNull
  public final TextView tvClear;

  private ActivityPopShuaixuanPpMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ctCtPopshuaxuanImgPpBack, @NonNull ListView ctPopshuaxuanListPp,
      @NonNull ImageView ctPopshuaxuanTvPpQr, @NonNull TextView dialog, @NonNull SideBar sidrbar,
      @NonNull TextView titleSaixuan, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.ctCtPopshuaxuanImgPpBack = ctCtPopshuaxuanImgPpBack;
    this.ctPopshuaxuanListPp = ctPopshuaxuanListPp;
    this.ctPopshuaxuanTvPpQr = ctPopshuaxuanTvPpQr;
    this.dialog = dialog;
    this.sidrbar = sidrbar;
    this.titleSaixuan = titleSaixuan;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopShuaixuanPpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root with no parent layout params that nothing holds yet;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopShuaixuanPpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflation stays detached and the optional addView
    // follows. That addView throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_pop_shuaixuan_pp_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopShuaixuanPpMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ct_ct_popshuaxuan_img_pp_back;
      ImageView ctCtPopshuaxuanImgPpBack = rootView.findViewById(id);
      if (ctCtPopshuaxuanImgPpBack == null) {
        break missingId;
      }

      id = R.id.ct_popshuaxuan_list_pp;
      ListView ctPopshuaxuanListPp = rootView.findViewById(id);
      if (ctPopshuaxuanListPp == null) {
        break missingId;
      }

      id = R.id.ct_popshuaxuan_tv_pp_qr;
      ImageView ctPopshuaxuanTvPpQr = rootView.findViewById(id);
      if (ctPopshuaxuanTvPpQr == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      // findViewById is generic, so this assignment casts to SideBar. A view with this id of
      // another type throws ClassCastException instead of reaching the null check.
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title_saixuan;
      TextView titleSaixuan = rootView.findViewById(id);
      if (titleSaixuan == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivityPopShuaixuanPpMenuBinding((LinearLayout) rootView,
          ctCtPopshuaxuanImgPpBack, ctPopshuaxuanListPp, ctPopshuaxuanTvPpQr, dialog, sidrbar,
          titleSaixuan, tvClear);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if title_saixuan
    // is absent, bind never looks for tv_clear and the message names title_saixuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
