/*
 * Binds pop_repair_select_car, whose root view is itself a RecyclerView, so the holder exposes
 * that one view twice: through getRoot and as rv. inflate creates the view, and bind wraps it with
 * no child lookups.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class PopRepairSelectCarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private PopRepairSelectCarBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the RecyclerView gets no LayoutParams from its XML attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_repair_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRepairSelectCarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would pass straight into the casts; this check
    // fails at once with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself, so no findViewById is needed.
    RecyclerView rv = (RecyclerView) rootView;

    return new PopRepairSelectCarBinding((RecyclerView) rootView, rv);
  }
}
