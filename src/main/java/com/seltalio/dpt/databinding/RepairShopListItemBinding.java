/*
 * Gives typed access to the repair_shop_list_item layout, a LinearLayout root holding two
 * ImageViews, six TextViews and one StarBar. The inflate overloads inflate the layout and pass its
 * root to bind, which fetches the nine children by ID in declaration order and throws on the first
 * one absent. On success the references are held in public final fields.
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
import com.seltalio.view.StarBar;

public final class RepairShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attestation;

  @NonNull
  public final TextView julis;

  @NonNull
  public final TextView qixiuAddress;

  @NonNull
  public final TextView qixiuName;

  @NonNull
  public final TextView qixiuShangchang;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final ImageView tupianWeixiu;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentScore;

  /**
   * Private; bind is the only caller, and it passes the children in the same order as the fields.
   */
  private RepairShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attestation, @NonNull TextView julis, @NonNull TextView qixiuAddress,
      @NonNull TextView qixiuName, @NonNull TextView qixiuShangchang, @NonNull StarBar starBar,
      @NonNull ImageView tupianWeixiu, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentScore) {
    this.rootView = rootView;
    this.attestation = attestation;
    this.julis = julis;
    this.qixiuAddress = qixiuAddress;
    this.qixiuName = qixiuName;
    this.qixiuShangchang = qixiuShangchang;
    this.starBar = starBar;
    this.tupianWeixiu = tupianWeixiu;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentScore = tvCommentScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, addView does it
    // and parent must not be null.
    View root = inflater.inflate(R.layout.repair_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairShopListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it holding the ID that failed;
      // the search stops there.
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

      id = R.id.qixiu_name;
      TextView qixiuName = rootView.findViewById(id);
      if (qixiuName == null) {
        break missingId;
      }

      id = R.id.qixiu_shangchang;
      TextView qixiuShangchang = rootView.findViewById(id);
      if (qixiuShangchang == null) {
        break missingId;
      }

      id = R.id.starBar;
      // StarBar is found the same way as the platform widgets; if the view with this ID is of
      // another type, the assignment throws ClassCastException rather than breaking.
      StarBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tupian_weixiu;
      ImageView tupianWeixiu = rootView.findViewById(id);
      if (tupianWeixiu == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, after all nine lookups
      // succeed.
      return new RepairShopListItemBinding((LinearLayout) rootView, attestation, julis,
          qixiuAddress, qixiuName, qixiuShangchang, starBar, tupianWeixiu, tvCommentCount,
          tvCommentScore);
    }
    // Example: with julis present but qixiu_address absent, id holds R.id.qixiu_address and the
    // message ends in id/qixiu_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
