/*
 * Binds the view_amout layout: the buttons btAdd and btReduce and the TextView etEdite under a
 * LinearLayout root, all resolved by bind and exposed as final fields. Because bind checks IDs
 * rather than the layout, it also accepts a tree inflated from view_amout2 if its root is a
 * LinearLayout.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ViewAmoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btReduce;

  @NonNull
  public final TextView etEdite;

  private ViewAmoutBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull Button btReduce, @NonNull TextView etEdite) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btReduce = btReduce;
    this.etEdite = etEdite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout parameters, so the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amout, parent, false);
    // Done only on request and after inflation, so bind still receives the view_amout root; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_add;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_reduce;
      Button btReduce = rootView.findViewById(id);
      if (btReduce == null) {
        break missingId;
      }

      id = R.id.et_edite;
      TextView etEdite = rootView.findViewById(id);
      if (etEdite == null) {
        break missingId;
      }

      return new ViewAmoutBinding((LinearLayout) rootView, btAdd, btReduce, etEdite);
    }
    // Reached only through break, with id set to the first unresolved view, for example
    // R.id.bt_add when the tree has none of the three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
