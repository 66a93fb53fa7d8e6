/*
 * Binds the activity_gallery_image layout, a FrameLayout root holding a Button and a ViewPager, to
 * typed final fields. Both inflate overloads build the view tree and pass it to bind. bind can
 * also wrap a tree that was inflated elsewhere. bind resolves btn_go and then image_pager under
 * the root, and constructs the instance only when both exist. The first ID that cannot be found
 * ends the lookups with a NullPointerException carrying that ID's resource name.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;

public final class ActivityGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ViewPager imagePager;

  private ActivityGalleryImageBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull ViewPager imagePager) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater build layout params suited to that parent without attaching
    // the root; attaching happens only in the addView below, so attachToRoot true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_image, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager imagePager = rootView.findViewById(id);
      if (imagePager == null) {
        break missingId;
      }

      return new ActivityGalleryImageBinding((FrameLayout) rootView, btnGo, imagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
