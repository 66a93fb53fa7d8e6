/*
 * Binds a RelativeLayout-rooted layout with an EditText, ctSearchInput, and a TextView,
 * ctSearchQuxiao, each resolved once by bind. inflate inflates the layout detached, adds it to
 * parent only when asked, and hands the root to bind. bind throws a NullPointerException naming
 * the first of the two IDs that is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopDialogSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ctSearchInput;

  @NonNull
  public final TextView ctSearchQuxiao;

  private PopDialogSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText ctSearchInput,
      @NonNull TextView ctSearchQuxiao) {
    this.rootView = rootView;
    this.ctSearchInput = ctSearchInput;
    this.ctSearchQuxiao = ctSearchQuxiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, while passing
    // parent still lets the root's layout_* attributes become LayoutParams.
    View root = inflater.inflate(R.layout.pop_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ct_search_input;
      // The input is checked before ct_search_quxiao, so when both are absent only ct_search_input
      // is named in the exception.
      EditText ctSearchInput = rootView.findViewById(id);
      if (ctSearchInput == null) {
        break missingId;
      }

      id = R.id.ct_search_quxiao;
      TextView ctSearchQuxiao = rootView.findViewById(id);
      if (ctSearchQuxiao == null) {
        break missingId;
      }

      return new PopDialogSearchBinding((RelativeLayout) rootView, ctSearchInput, ctSearchQuxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
