/*
 * Binds the activity_pei_song_fang_shi_acitivty layout, exposing a LinearLayout root and two
 * required CheckBoxes. Views come either from inflate, which creates and optionally attaches the
 * tree before calling bind, or from bind on an existing tree. bind throws if either ID cannot be
 * found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityPeiSongFangShiAcitivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both CheckBoxes are exposed as they are. Nothing here links their checked states, so any
   * exclusivity is up to the caller.
   */
  @NonNull
  public final CheckBox peisongItemJiaji;

  @NonNull
  public final CheckBox peisongItemPutong;

  private ActivityPeiSongFangShiAcitivtyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox peisongItemJiaji, @NonNull CheckBox peisongItemPutong) {
    this.rootView = rootView;
    this.peisongItemJiaji = peisongItemJiaji;
    this.peisongItemPutong = peisongItemPutong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeiSongFangShiAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeiSongFangShiAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. false ensures the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.activity_pei_song_fang_shi_acitivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeiSongFangShiAcitivtyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // peisong_item_jiaji comes first in the lookup order, so it is the name reported when both
      // are missing.
      id = R.id.peisong_item_jiaji;
      CheckBox peisongItemJiaji = rootView.findViewById(id);
      if (peisongItemJiaji == null) {
        break missingId;
      }

      id = R.id.peisong_item_putong;
      CheckBox peisongItemPutong = rootView.findViewById(id);
      if (peisongItemPutong == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ActivityPeiSongFangShiAcitivtyBinding((LinearLayout) rootView, peisongItemJiaji,
          peisongItemPutong);
    }
    // id still holds the ID whose lookup returned null, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
