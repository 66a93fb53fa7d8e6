/*
 * Binds the answer_item layout, a FrameLayout root with five TextViews and one ImageView, to
 * public final fields. The inflate overloads inflate the layout and pass the root to bind; bind
 * can also take a root inflated elsewhere. It finds the six children in a fixed order and returns
 * a binding only when all of them exist. Otherwise it throws, naming the first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class AnswerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView huidaneirong;

  @NonNull
  public final TextView huifushijian;

  @NonNull
  public final TextView jineng;

  @NonNull
  public final TextView jishumingzi;

  @NonNull
  public final ImageView jishutouxiang;

  @NonNull
  public final TextView zhiwei;

  private AnswerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView huidaneirong,
      @NonNull TextView huifushijian, @NonNull TextView jineng, @NonNull TextView jishumingzi,
      @NonNull ImageView jishutouxiang, @NonNull TextView zhiwei) {
    this.rootView = rootView;
    this.huidaneirong = huidaneirong;
    this.huifushijian = huifushijian;
    this.jineng = jineng;
    this.jishumingzi = jishumingzi;
    this.jishutouxiang = jishutouxiang;
    this.zhiwei = zhiwei;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand afterwards so
    // the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each findViewById so that, after a break, it names the view that was not
      // found.
      id = R.id.huidaneirong;
      TextView huidaneirong = rootView.findViewById(id);
      if (huidaneirong == null) {
        break missingId;
      }

      id = R.id.huifushijian;
      TextView huifushijian = rootView.findViewById(id);
      if (huifushijian == null) {
        break missingId;
      }

      id = R.id.jineng;
      TextView jineng = rootView.findViewById(id);
      if (jineng == null) {
        break missingId;
      }

      id = R.id.jishumingzi;
      TextView jishumingzi = rootView.findViewById(id);
      if (jishumingzi == null) {
        break missingId;
      }

      // findViewById's result type is inferred from this assignment; a view under this id that is
      // not an ImageView throws ClassCastException here, not the missing-view exception.
      id = R.id.jishutouxiang;
      ImageView jishutouxiang = rootView.findViewById(id);
      if (jishutouxiang == null) {
        break missingId;
      }

      id = R.id.zhiwei;
      TextView zhiwei = rootView.findViewById(id);
      if (zhiwei == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AnswerItemBinding((FrameLayout) rootView, huidaneirong, huifushijian, jineng,
          jishumingzi, jishutouxiang, zhiwei);
    }
    // Failure is a NullPointerException naming the id, e.g. "Missing required view with ID:
    // com.seltalio.dpt:id/zhiwei".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
