/*
 * Binds the item_detect_item layout: a LinearLayout root, two AppCompatTextView fields and one
 * plain TextView. inflate creates the tree and then calls bind. bind looks up tv_bill, tv_content
 * and tv_num in that order and builds the binding only if all three exist. Otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ItemDetectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBill;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvNum;

  private ItemDetectItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBill,
      @NonNull TextView tvContent, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.tvBill = tvBill;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. addView attaches only when
    // asked, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_detect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so the exception reports the first absent view. If
    // tv_content is missing, tv_bill resolves and id is R.id.tv_content at the break. A view that
    // exists but is not an AppCompatTextView fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.tv_bill;
      AppCompatTextView tvBill = rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemDetectItemBinding((LinearLayout) rootView, tvBill, tvContent, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
