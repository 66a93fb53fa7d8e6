/*
 * Holds typed references to the views of the address_item layout: a CardView root with one
 * CheckBox, two LinearLayouts and four TextViews. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a view
 * they inflated themselves. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, so every field of a returned binding is non-null.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final LinearLayout deletMessager;

  @NonNull
  public final LinearLayout llBianji;

  @NonNull
  public final TextView messagesName;

  @NonNull
  public final TextView messagesPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  private AddressItemBinding(@NonNull CardView rootView, @NonNull CheckBox cbDefault,
      @NonNull LinearLayout deletMessager, @NonNull LinearLayout llBianji,
      @NonNull TextView messagesName, @NonNull TextView messagesPhone, @NonNull TextView tvAddress,
      @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.deletMessager = deletMessager;
    this.llBianji = llBianji;
    this.messagesName = messagesName;
    this.messagesPhone = messagesPhone;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout parameters and the inflater returns the inflated root, not the parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // only the first missing id in this order is reported.
      id = R.id.cb_default;
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.delet_messager;
      LinearLayout deletMessager = rootView.findViewById(id);
      if (deletMessager == null) {
        break missingId;
      }

      id = R.id.ll_bianji;
      LinearLayout llBianji = rootView.findViewById(id);
      if (llBianji == null) {
        break missingId;
      }

      id = R.id.messages_name;
      TextView messagesName = rootView.findViewById(id);
      if (messagesName == null) {
        break missingId;
      }

      id = R.id.messages_phone;
      TextView messagesPhone = rootView.findViewById(id);
      if (messagesPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AddressItemBinding((CardView) rootView, cbDefault, deletMessager, llBianji,
          messagesName, messagesPhone, tvAddress, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
