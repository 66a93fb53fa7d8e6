/*
 * Typed holder for the choose_repair_shop_list_item layout: a LinearLayout root with two
 * ImageViews and three TextViews. inflate builds the tree and hands it to bind. bind searches the
 * tree for each of the five ids and creates the binding only if all are found. Otherwise it
 * throws, naming the first missing id.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ChooseRepairShopListItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as the LinearLayout it was cast to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attestation;

  @NonNull
  public final TextView julis;

  @NonNull
  public final TextView qixiuAddress;

  @NonNull
  public final ImageView tupianWeixiu;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this, once every view has passed its null check.
   */
  private ChooseRepairShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attestation, @NonNull TextView julis, @NonNull TextView qixiuAddress,
      @NonNull ImageView tupianWeixiu, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.attestation = attestation;
    this.julis = julis;
    this.qixiuAddress = qixiuAddress;
    this.tupianWeixiu = tupianWeixiu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRepairShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRepairShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is attached afterwards with
    // addView, so true requires a parent.
    View root = inflater.inflate(R.layout.choose_repair_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRepairShopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is attestation, julis, qixiu_address, tupian_weixiu, tv_name. If tupian_weixiu alone
    // is missing, the first three succeed and the error names tupian_weixiu.
    missingId: {
      id = R.id.attestation;
      ImageView attestation = rootView.findViewById(id);
      if (attestation == null) {
        break missingId;
      }

      id = R.id.julis;
      TextView julis = rootView.findViewById(id);
      if (julis == null) {
        break missingId;
      }

      id = R.id.qixiu_address;
      TextView qixiuAddress = rootView.findViewById(id);
      if (qixiuAddress == null) {
        break missingId;
      }

      id = R.id.tupian_weixiu;
      ImageView tupianWeixiu = rootView.findViewById(id);
      if (tupianWeixiu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root type fails this cast.
      return new ChooseRepairShopListItemBinding((LinearLayout) rootView, attestation, julis,
          qixiuAddress, tupianWeixiu, tvName);
    }
    // Resolves the stored id to its name, so the exception identifies which layout entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
