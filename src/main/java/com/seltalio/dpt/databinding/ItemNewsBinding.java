/*
 * Binds the item_news layout, a LinearLayout root, to typed fields for its CircleRactImagView, two
 * TextViews and a plain View. bind checks each required child in turn and either builds the holder
 * or throws naming the first absent id. Both inflate overloads create the view tree and then call
 * bind.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.CircleRactImagView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleRactImagView ivNew;

  /**
   * llNews is the root view itself rather than a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull CircleRactImagView ivNew,
      @NonNull LinearLayout llNews, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.llNews = llNews;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached on the next line, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; id keeps that failing id so the code
    // after the block can report it.
    missingId: {
      id = R.id.iv_new;
      CircleRactImagView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      // The root itself is taken as llNews with no lookup, so it can never be missing; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llNews = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemNewsBinding((LinearLayout) rootView, ivNew, llNews, tvTime, tvTitle, view);
    }
    // Example: if iv_new is found but tv_time is absent, id equals R.id.tv_time and the exception
    // reads "Missing required view with ID: <package>:id/tv_time"; tv_title and view are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
