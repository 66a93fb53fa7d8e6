/*
 * Binds the toolbar_head_img layout, whose root is a RelativeLayout holding an AndroidX Toolbar, a
 * title TextView and the LinearLayout toptop. The inflate overloads create that tree and pass it
 * to bind. bind resolves the three children in order and either returns the holder or throws,
 * naming the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ToolbarHeadImgBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the supplied root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as androidx.appcompat.widget.Toolbar; a framework android.widget.Toolbar under the
   * same ID does not match this type, and bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarImg;

  @NonNull
  public final TextView toolbarImgTitle;

  @NonNull
  public final LinearLayout toptop;

  private ToolbarHeadImgBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbarImg,
      @NonNull TextView toolbarImgTitle, @NonNull LinearLayout toptop) {
    this.rootView = rootView;
    this.toolbarImg = toolbarImg;
    this.toolbarImgTitle = toolbarImgTitle;
    this.toptop = toptop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeadImgBinding bind(@NonNull View rootView) {
    int id;
    // The order toolbar_img, toolbar_img_title, toptop decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.toolbar_img;
      Toolbar toolbarImg = rootView.findViewById(id);
      if (toolbarImg == null) {
        break missingId;
      }

      id = R.id.toolbar_img_title;
      TextView toolbarImgTitle = rootView.findViewById(id);
      if (toolbarImgTitle == null) {
        break missingId;
      }

      id = R.id.toptop;
      LinearLayout toptop = rootView.findViewById(id);
      if (toptop == null) {
        break missingId;
      }

      return new ToolbarHeadImgBinding((RelativeLayout) rootView, toolbarImg, toolbarImgTitle,
          toptop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
