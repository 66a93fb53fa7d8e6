/*
 * Gives typed, non-null handles to the views of the fragment_car_repair_recommend layout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind resolves
 * fourteen child IDs in a fixed order. It either returns a binding whose fields all hold found
 * views, or throws naming the first ID it could not find. The root must be a RelativeLayout, and
 * getRoot hands it back to callers.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class FragmentCarRepairRecommendBinding implements ViewBinding {
  /**
   * The layout root exactly as bind received it. It is exposed only through getRoot, and its
   * RelativeLayout type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dingdan;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarpai;

  @NonNull
  public final TextView tvDetailsNumber;

  @NonNull
  public final TextView tvMiaoshu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvShouji;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWen;

  @NonNull
  public final TextView tvXiadan;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no null checks.
   */
  private FragmentCarRepairRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dingdan, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout rl, @NonNull TextView tvCarNumber, @NonNull TextView tvCarpai,
      @NonNull TextView tvDetailsNumber, @NonNull TextView tvMiaoshu, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvShouji, @NonNull TextView tvUsername,
      @NonNull TextView tvWen, @NonNull TextView tvXiadan) {
    this.rootView = rootView;
    this.dingdan = dingdan;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rl = rl;
    this.tvCarNumber = tvCarNumber;
    this.tvCarpai = tvCarpai;
    this.tvDetailsNumber = tvDetailsNumber;
    this.tvMiaoshu = tvMiaoshu;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShouji = tvShouji;
    this.tvUsername = tvUsername;
    this.tvWen = tvWen;
    this.tvXiadan = tvXiadan;
  }

  /**
   * Returns the same root view each time, never a copy and never one of the child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams, so the root has none until a container adds it.
   */
  @NonNull
  public static FragmentCarRepairRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarRepairRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater.inflate returns the
    // parent rather than the new root. Passing parent still lets the root's layout_ attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.fragment_car_repair_recommend, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarRepairRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.dingdan;
      // findViewById checks rootView itself and then its descendants. The result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // taking the break.
      TextView dingdan = rootView.findViewById(id);
      if (dingdan == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_carpai;
      TextView tvCarpai = rootView.findViewById(id);
      if (tvCarpai == null) {
        break missingId;
      }

      id = R.id.tv_details_number;
      TextView tvDetailsNumber = rootView.findViewById(id);
      if (tvDetailsNumber == null) {
        break missingId;
      }

      id = R.id.tv_miaoshu;
      TextView tvMiaoshu = rootView.findViewById(id);
      if (tvMiaoshu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_shouji;
      TextView tvShouji = rootView.findViewById(id);
      if (tvShouji == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wen;
      TextView tvWen = rootView.findViewById(id);
      if (tvWen == null) {
        break missingId;
      }

      id = R.id.tv_xiadan;
      TextView tvXiadan = rootView.findViewById(id);
      if (tvXiadan == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded. A root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new FragmentCarRepairRecommendBinding((RelativeLayout) rootView, dingdan, ll1, ll2, rl,
          tvCarNumber, tvCarpai, tvDetailsNumber, tvMiaoshu, tvName, tvPhoneNumber, tvShouji,
          tvUsername, tvWen, tvXiadan);
    }
    // getResourceName returns the package:type/entry form. For example, a missing dingdan gives
    // com.seltalio.dpt:id/dingdan.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because lookups after the break are never tried.
    // Fixing one ID can therefore expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
