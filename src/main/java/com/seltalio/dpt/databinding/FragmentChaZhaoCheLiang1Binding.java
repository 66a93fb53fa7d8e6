/*
 * Binds the fragment_cha_zhao_che_liang1 layout, a LinearLayout root holding a ListView, a
 * TextView, an ImageView, two RelativeLayouts and a SideBar. Either inflate overload produces the
 * tree and hands its root to bind. bind resolves the six child IDs one after another and returns a
 * binding only if all of them resolve. Otherwise it throws, naming the first gap.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.SideBar;

public final class FragmentChaZhaoCheLiang1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carBrandList;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAddCar;

  @NonNull
  public final RelativeLayout rlTit;

  /**
   * SideBar is a view class of this app, so the layout entry under R.id.sidrbar must be that class
   * or bind fails on the cast.
   */
  @NonNull
  public final SideBar sidrbar;

  private FragmentChaZhaoCheLiang1Binding(@NonNull LinearLayout rootView,
      @NonNull ListView carBrandList, @NonNull TextView dialog, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAddCar, @NonNull RelativeLayout rlTit, @NonNull SideBar sidrbar) {
    this.rootView = rootView;
    this.carBrandList = carBrandList;
    this.dialog = dialog;
    this.ivBack = ivBack;
    this.rlAddCar = rlAddCar;
    this.rlTit = rlTit;
    this.sidrbar = sidrbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaZhaoCheLiang1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: no parent, no attach. The caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaZhaoCheLiang1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the root as the return value while letting
    // parent supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_cha_zhao_che_liang1, parent, false);
    // Adds the root only after inflation. Attaching twice, once here and once by the caller, would
    // make addView throw because the view would already have a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaZhaoCheLiang1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in a fixed order; each must be non-null before the next runs. car_brand_list is
    // checked first, sidrbar last.
    missingId: {
      id = R.id.car_brand_list;
      ListView carBrandList = rootView.findViewById(id);
      if (carBrandList == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_add_car;
      RelativeLayout rlAddCar = rootView.findViewById(id);
      if (rlAddCar == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      // The SideBar is found like any platform view; findViewById only needs the ID and the cast
      // on assignment checks the class.
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what makes the @NonNull fields
      // hold.
      return new FragmentChaZhaoCheLiang1Binding((LinearLayout) rootView, carBrandList, dialog,
          ivBack, rlAddCar, rlTit, sidrbar);
    }
    // id still holds the failed lookup, e.g. com.seltalio.dpt:id/rl_tit if that RelativeLayout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is the sole exit when a view is missing; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
