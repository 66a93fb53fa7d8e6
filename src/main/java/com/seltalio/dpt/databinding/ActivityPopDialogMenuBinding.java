/*
 * Binds the activity_pop_dialog_menu layout: a RelativeLayout root with one EditText and one
 * TextView, found by id and kept in final fields. Both inflate overloads end in bind, which checks
 * the two views in order and throws for the first one that is absent.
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

public final class ActivityPopDialogMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ctSearchInput;

  @NonNull
  public final TextView ctSearchQuxiao;

  private ActivityPopDialogMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ctSearchInput, @NonNull TextView ctSearchQuxiao) {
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
  public static ActivityPopDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and parent only lends layout params. addView then attaches on
    // request, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pop_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopDialogMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id still holds the view that was not
    // found. For example, if only ct_search_quxiao is absent, the message ends in
    // id/ct_search_quxiao.
    missingId: {
      id = R.id.ct_search_input;
      EditText ctSearchInput = rootView.findViewById(id);
      if (ctSearchInput == null) {
        break missingId;
      }

      id = R.id.ct_search_quxiao;
      TextView ctSearchQuxiao = rootView.findViewById(id);
      if (ctSearchQuxiao == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another type throws ClassCastException once both
      // lookups succeed.
      return new ActivityPopDialogMenuBinding((RelativeLayout) rootView, ctSearchInput,
          ctSearchQuxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
