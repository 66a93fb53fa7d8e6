/*
 * Holds typed references to the views of the R.layout.fragment_find tree: its root LinearLayout
 * and five children looked up by ID. Both inflate overloads build the tree and pass it to bind.
 * bind looks up each child in a fixed order and either builds the instance or throws at the first
 * child it cannot find. Every field is final and set once in the private constructor, so an
 * instance keeps pointing at the same views.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.MyListView;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpingzi;

  @NonNull
  public final LinearLayout chexingzi;

  @NonNull
  public final LinearLayout pingpaizi;

  @NonNull
  public final MyListView shangchangListview;

  @NonNull
  public final TextView shousuo;

  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpingzi,
      @NonNull LinearLayout chexingzi, @NonNull LinearLayout pingpaizi,
      @NonNull MyListView shangchangListview, @NonNull TextView shousuo) {
    this.rootView = rootView;
    this.chanpingzi = chanpingzi;
    this.chexingzi = chexingzi;
    this.pingpaizi = pingpaizi;
    this.shangchangListview = shangchangListview;
    this.shousuo = shousuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it,
    // while attaching is left to the next step; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view. For example, if chanpingzi is found but chexingzi is not, the message names
    // chexingzi.
    missingId: {
      id = R.id.chanpingzi;
      LinearLayout chanpingzi = rootView.findViewById(id);
      if (chanpingzi == null) {
        break missingId;
      }

      id = R.id.chexingzi;
      LinearLayout chexingzi = rootView.findViewById(id);
      if (chexingzi == null) {
        break missingId;
      }

      id = R.id.pingpaizi;
      LinearLayout pingpaizi = rootView.findViewById(id);
      if (pingpaizi == null) {
        break missingId;
      }

      id = R.id.shangchang_listview;
      MyListView shangchangListview = rootView.findViewById(id);
      if (shangchangListview == null) {
        break missingId;
      }

      id = R.id.shousuo;
      TextView shousuo = rootView.findViewById(id);
      if (shousuo == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFindBinding((LinearLayout) rootView, chanpingzi, chexingzi, pingpaizi,
          shangchangListview, shousuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
