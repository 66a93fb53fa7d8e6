/*
 * Binds the activity_my_car_list layout: a Button, an XListView and a nested NullPagercarBinding
 * over one view, all under a LinearLayout root. bind finds the three ids in order and wraps the
 * third view in its own binding. It either returns a complete binding or throws for the first id
 * not found.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.xlistview.XListView;

public final class ActivityMyCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addchexing;

  @NonNull
  public final XListView myaicheCarList;

  /**
   * A binding rather than a view: it is built by NullPagercarBinding.bind from the view with id
   * null_pagers_aiche.
   */
  @NonNull
  public final NullPagercarBinding nullPagersAiche;

  private ActivityMyCarListBinding(@NonNull LinearLayout rootView, @NonNull Button addchexing,
      @NonNull XListView myaicheCarList, @NonNull NullPagercarBinding nullPagersAiche) {
    this.rootView = rootView;
    this.addchexing = addchexing;
    this.myaicheCarList = myaicheCarList;
    this.nullPagersAiche = nullPagersAiche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addchexing;
      Button addchexing = rootView.findViewById(id);
      if (addchexing == null) {
        break missingId;
      }

      id = R.id.myaiche_car_list;
      XListView myaicheCarList = rootView.findViewById(id);
      if (myaicheCarList == null) {
        break missingId;
      }

      id = R.id.null_pagers_aiche;
      // Looked up as a plain View since it is not stored directly; it is handed to
      // NullPagercarBinding.bind instead.
      View nullPagersAiche = rootView.findViewById(id);
      if (nullPagersAiche == null) {
        break missingId;
      }
      // Runs only after the view was found. Any exception thrown by this nested bind leaves the
      // method without the missing-id message below.
      NullPagercarBinding binding_nullPagersAiche = NullPagercarBinding.bind(nullPagersAiche);

      return new ActivityMyCarListBinding((LinearLayout) rootView, addchexing, myaicheCarList,
          binding_nullPagersAiche);
    }
    // Example: if addchexing and myaiche_car_list exist but null_pagers_aiche does not, id holds
    // R.id.null_pagers_aiche here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
