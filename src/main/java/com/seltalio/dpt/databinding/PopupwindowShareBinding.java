/*
 * Binds the popupwindow_share layout, rooted at a RelativeLayout, to seven required TextViews:
 * close and six whose names start with tvUmeng. inflate builds the tree detached, adds it to
 * parent only when asked and hands it to bind. bind looks up the ids in field order and either
 * returns a binding with all seven set or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * ViewBinding
 */
public final class PopupwindowShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its id is the first one bind looks up, so a root with none of the seven ids reports close in
   * the exception.
   */
  @NonNull
  public final TextView close;

  /**
   * All six tvUmeng fields are TextViews, so each matching id must name a TextView or a subclass
   * in the layout; any other type fails at its assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView tvUmengQq;

  @NonNull
  public final TextView tvUmengQqzone;

  @NonNull
  public final TextView tvUmengSina;

  @NonNull
  public final TextView tvUmengWxhy;

  @NonNull
  public final TextView tvUmengWxpyq;

  @NonNull
  public final TextView tvUmengWxsc;

  /**
   * Private; only bind calls it, after checking every argument, so no field is ever null.
   */
  private PopupwindowShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull TextView tvUmengQq, @NonNull TextView tvUmengQqzone, @NonNull TextView tvUmengSina,
      @NonNull TextView tvUmengWxhy, @NonNull TextView tvUmengWxpyq, @NonNull TextView tvUmengWxsc) {
    this.rootView = rootView;
    this.close = close;
    this.tvUmengQq = tvUmengQq;
    this.tvUmengQqzone = tvUmengQqzone;
    this.tvUmengSina = tvUmengSina;
    this.tvUmengWxhy = tvUmengWxhy;
    this.tvUmengWxpyq = tvUmengWxpyq;
    this.tvUmengWxsc = tvUmengWxsc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so the returned root is this
    // layout's RelativeLayout, which bind then casts.
    View root = inflater.inflate(R.layout.popupwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_umeng_qq;
      TextView tvUmengQq = rootView.findViewById(id);
      if (tvUmengQq == null) {
        break missingId;
      }

      id = R.id.tv_umeng_qqzone;
      TextView tvUmengQqzone = rootView.findViewById(id);
      if (tvUmengQqzone == null) {
        break missingId;
      }

      id = R.id.tv_umeng_sina;
      TextView tvUmengSina = rootView.findViewById(id);
      if (tvUmengSina == null) {
        break missingId;
      }

      id = R.id.tv_umeng_wxhy;
      TextView tvUmengWxhy = rootView.findViewById(id);
      if (tvUmengWxhy == null) {
        break missingId;
      }

      id = R.id.tv_umeng_wxpyq;
      TextView tvUmengWxpyq = rootView.findViewById(id);
      if (tvUmengWxpyq == null) {
        break missingId;
      }

      id = R.id.tv_umeng_wxsc;
      TextView tvUmengWxsc = rootView.findViewById(id);
      if (tvUmengWxsc == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Every argument is a TextView,
      // so swapping two would still compile and quietly wire the wrong views to the fields.
      return new PopupwindowShareBinding((RelativeLayout) rootView, close, tvUmengQq,
          tvUmengQqzone, tvUmengSina, tvUmengWxhy, tvUmengWxpyq, tvUmengWxsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
