/*
 * Binds the fragment_cash layout, whose root is a LinearLayout, to four typed child fields,
 * including a RecyclerView and a SmartRefreshLayout. The inflate overloads create the tree and
 * delegate to bind. bind looks the children up in order and stops at the first ID it cannot find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCashBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the received root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout rlRel;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentCashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
      @NonNull LinearLayout rlRel, @NonNull RecyclerView rlView,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.rlRel = rlRel;
    this.rlView = rlView;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the new root, which bind
    // needs. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in declaration order: ll_no, rl_rel, rl_view, srl. If rl_view is
    // absent, srl is never searched and id ends as R.id.rl_view.
    missingId: {
      id = R.id.ll_no;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.rl_rel;
      LinearLayout rlRel = rootView.findViewById(id);
      if (rlRel == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null, so every public field of the result holds
      // a view.
      return new FragmentCashBinding((LinearLayout) rootView, llNo, rlRel, rlView, srl);
    }
    // Turns the int ID back into its resource name so the exception names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
