/*
 * Binds the fragment_bt layout to typed references: the root LinearLayout, two inner
 * LinearLayouts, a RecyclerView and a SmartRefreshLayout from the scwang library. bind resolves
 * the four ids in order and throws at the first missing one, so every field of a returned instance
 * points to a real view in this tree.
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

public final class FragmentBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout rlRel;

  /**
   * Although rlTx shares the rl prefix with rlRel, this field is a RecyclerView while rlRel is a
   * LinearLayout; the field types, not the names, tell the view kinds.
   */
  @NonNull
  public final RecyclerView rlTx;

  @NonNull
  public final SmartRefreshLayout srl1;

  private FragmentBtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
      @NonNull LinearLayout rlRel, @NonNull RecyclerView rlTx, @NonNull SmartRefreshLayout srl1) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.rlRel = rlRel;
    this.rlTx = rlTx;
    this.srl1 = srl1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. The tree is attached
    // afterwards by addView so that bind receives the root itself.
    View root = inflater.inflate(R.layout.fragment_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      id = R.id.rl_tx;
      RecyclerView rlTx = rootView.findViewById(id);
      if (rlTx == null) {
        break missingId;
      }

      id = R.id.srl1;
      SmartRefreshLayout srl1 = rootView.findViewById(id);
      if (srl1 == null) {
        break missingId;
      }

      // Reached only once ll_no, rl_rel, rl_tx and srl1 have all been found; the root must be a
      // LinearLayout for the cast to pass.
      return new FragmentBtBinding((LinearLayout) rootView, llNo, rlRel, rlTx, srl1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
