/*
 * Wraps the chexingxuanze layout: a LinearLayout root holding a TextView named close and a
 * ListView. Either inflate overload creates the views and delegates to bind. bind fetches both
 * children by id and throws if either is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ChexingxuanzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ListView lvChexing;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ChexingxuanzeBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ListView lvChexing) {
    this.rootView = rootView;
    this.close = close;
    this.lvChexing = lvChexing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChexingxuanzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChexingxuanzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the manual addView keeps attaching a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chexingxuanze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChexingxuanzeBinding bind(@NonNull View rootView) {
    int id;
    // close is looked up before lv_chexing, so when both are absent only close is reported.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lv_chexing;
      ListView lvChexing = rootView.findViewById(id);
      if (lvChexing == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ChexingxuanzeBinding((LinearLayout) rootView, close, lvChexing);
    }
    // id still holds the failed lookup's id here, because each assignment precedes its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
