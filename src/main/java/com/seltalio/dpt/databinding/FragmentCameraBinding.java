/*
 * Binds the fragment_camera layout to typed references for its root RelativeLayout, a Button, two
 * ImageViews, a MaskView and an AutoFitTextureView. inflate builds the tree, and bind looks up the
 * five ids in declaration order, throwing with the resource name of the first one that is absent.
 * A binding returned from either path therefore always holds all six views.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.view.AutoFitTextureView;
import com.seltalio.dpt.newpackage.view.MaskView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final MaskView mv;

  /**
   * Because this field is typed as AutoFitTextureView, the layout must hold that class or a
   * subclass under this id. A plain TextureView there would fail at the assignment with
   * ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView texture;

  private FragmentCameraBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPic, @NonNull MaskView mv,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivPhoto = ivPhoto;
    this.ivPic = ivPic;
    this.mv = mv;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if the layout lacked iv_pic, btn and iv_photo would be found, the block would
    // be left at iv_pic, and mv and texture would never be searched.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.mv;
      MaskView mv = rootView.findViewById(id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      return new FragmentCameraBinding((RelativeLayout) rootView, btn, ivPhoto, ivPic, mv, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
