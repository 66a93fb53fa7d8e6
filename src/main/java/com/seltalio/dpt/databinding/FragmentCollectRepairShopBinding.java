/*
 * Binds the fragment_collect_repair_shop layout, a FrameLayout root with a LinearLayout, a
 * RecyclerView and a TextView, to typed fields. Inflation and binding work as in the other
 * bindings: inflate creates the tree, then bind checks the three IDs in order and throws on the
 * first missing one.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentCollectRepairShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNullText;

  /**
   * Private, so bind is the only path to an instance and the non-null contract on the three fields
   * always holds.
   */
  private FragmentCollectRepairShopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNull, @NonNull RecyclerView rv, @NonNull TextView tvNullText) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.rv = rv;
    this.tvNullText = tvNullText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectRepairShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectRepairShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; the optional attach follows
    // as a separate step.
    View root = inflater.inflate(R.layout.fragment_collect_repair_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectRepairShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order: ll_null, rv, tv_null_text. If ll_null is missing, id stays at
    // R.id.ll_null and the rest are skipped.
    missingId: {
      id = R.id.ll_null;
      LinearLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_null_text;
      TextView tvNullText = rootView.findViewById(id);
      if (tvNullText == null) {
        break missingId;
      }

      // All three children exist at this point; the root is cast to FrameLayout to match the field
      // type.
      return new FragmentCollectRepairShopBinding((FrameLayout) rootView, llNull, rv, tvNullText);
    }
    // Builds the exception text from the full resource name, e.g. com.seltalio.dpt:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a layout change that drops one of these
    // IDs crashes at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
