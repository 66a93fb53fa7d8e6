/*
 * Binds the activity_my_car_list_item layout, exposing eleven views under its LinearLayout root:
 * three RelativeLayouts, two ImageViews, two FrameLayouts and four TextViews. inflate builds the
 * tree and passes it to bind. bind resolves the eleven ids in a fixed order and returns a binding
 * only when all were found. Otherwise it throws a NullPointerException that names the first
 * missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * Instances are immutable: the private constructor sets every field once, and the only way to get
 * one is bind or an inflate overload that calls it.
 */
public final class ActivityMyCarListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view bind searched for all other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bianji;

  @NonNull
  public final ImageView cbDefault;

  @NonNull
  public final ImageView dsdsa;

  @NonNull
  public final FrameLayout gongnegxianshi;

  @NonNull
  public final FrameLayout meiyoushangpingxianshi;

  @NonNull
  public final TextView mingcheng;

  @NonNull
  public final TextView mingchengWanshan;

  @NonNull
  public final TextView niankuanss;

  @NonNull
  public final TextView paiqilaingsss;

  @NonNull
  public final RelativeLayout shanchuMyaiche;

  @NonNull
  public final RelativeLayout sheweimoren;

  /**
   * Takes the eleven views in the same order bind looks them up.
   */
  private ActivityMyCarListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bianji, @NonNull ImageView cbDefault, @NonNull ImageView dsdsa,
      @NonNull FrameLayout gongnegxianshi, @NonNull FrameLayout meiyoushangpingxianshi,
      @NonNull TextView mingcheng, @NonNull TextView mingchengWanshan, @NonNull TextView niankuanss,
      @NonNull TextView paiqilaingsss, @NonNull RelativeLayout shanchuMyaiche,
      @NonNull RelativeLayout sheweimoren) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.cbDefault = cbDefault;
    this.dsdsa = dsdsa;
    this.gongnegxianshi = gongnegxianshi;
    this.meiyoushangpingxianshi = meiyoushangpingxianshi;
    this.mingcheng = mingcheng;
    this.mingchengWanshan = mingchengWanshan;
    this.niankuanss = niankuanss;
    this.paiqilaingsss = paiqilaingsss;
    this.shanchuMyaiche = shanchuMyaiche;
    this.sheweimoren = sheweimoren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root and not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_my_car_list_item, parent, false);
    if (attachToParent) {
      // The caller asked for attachment, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bianji is checked first, so if it and later views are all missing only bianji is reported.
      id = R.id.bianji;
      RelativeLayout bianji = rootView.findViewById(id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.cb_default;
      ImageView cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.dsdsa;
      ImageView dsdsa = rootView.findViewById(id);
      if (dsdsa == null) {
        break missingId;
      }

      id = R.id.gongnegxianshi;
      FrameLayout gongnegxianshi = rootView.findViewById(id);
      if (gongnegxianshi == null) {
        break missingId;
      }

      id = R.id.meiyoushangpingxianshi;
      FrameLayout meiyoushangpingxianshi = rootView.findViewById(id);
      if (meiyoushangpingxianshi == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and yields null on no match. A match of
      // another view class fails the TextView assignment with ClassCastException.
      id = R.id.mingcheng;
      TextView mingcheng = rootView.findViewById(id);
      if (mingcheng == null) {
        break missingId;
      }

      id = R.id.mingcheng_wanshan;
      TextView mingchengWanshan = rootView.findViewById(id);
      if (mingchengWanshan == null) {
        break missingId;
      }

      id = R.id.niankuanss;
      TextView niankuanss = rootView.findViewById(id);
      if (niankuanss == null) {
        break missingId;
      }

      id = R.id.paiqilaingsss;
      TextView paiqilaingsss = rootView.findViewById(id);
      if (paiqilaingsss == null) {
        break missingId;
      }

      id = R.id.shanchu_myaiche;
      RelativeLayout shanchuMyaiche = rootView.findViewById(id);
      if (shanchuMyaiche == null) {
        break missingId;
      }

      id = R.id.sheweimoren;
      RelativeLayout sheweimoren = rootView.findViewById(id);
      if (sheweimoren == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast also needs the root to be a
      // LinearLayout.
      return new ActivityMyCarListItemBinding((LinearLayout) rootView, bianji, cbDefault, dsdsa,
          gongnegxianshi, meiyoushangpingxianshi, mingcheng, mingchengWanshan, niankuanss,
          paiqilaingsss, shanchuMyaiche, sheweimoren);
    }
    // Example: with every view present except sheweimoren, the last lookup breaks out and id holds
    // R.id.sheweimoren. The message therefore ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
