/*
 * Binds R.layout.activity_appoin, whose root is a RelativeLayout, to twelve typed child
 * references: layouts, a back image, a StatusView, TextViews and one EditText. Both inflate
 * overloads end in bind. bind looks up the children by id in the order the fields are declared. It
 * either builds the object with all of them or throws, naming the first id it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;
import com.yanzhenjie.sofia.StatusView;

public final class ActivityAppoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * calendarView is typed as LinearLayout, so the view with that id in the layout must be a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout calendarView;

  @NonNull
  public final RelativeLayout fuwu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTit;

  /**
   * status comes from the com.yanzhenjie.sofia library. The binding only stores the reference and
   * sets nothing on it.
   */
  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvChepai;

  @NonNull
  public final TextView tvChepe;

  @NonNull
  public final TextView tvFuwu;

  @NonNull
  public final TextView tvFuwuu;

  /**
   * tvName is an EditText. The view with id tv_name in the layout must be an EditText or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvXinxi;

  private ActivityAppoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarView, @NonNull RelativeLayout fuwu, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTit, @NonNull StatusView status, @NonNull TextView tvBtn,
      @NonNull TextView tvChepai, @NonNull TextView tvChepe, @NonNull TextView tvFuwu,
      @NonNull TextView tvFuwuu, @NonNull EditText tvName, @NonNull TextView tvXinxi) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.fuwu = fuwu;
    this.ivBack = ivBack;
    this.rlTit = rlTit;
    this.status = status;
    this.tvBtn = tvBtn;
    this.tvChepai = tvChepai;
    this.tvChepe = tvChepe;
    this.tvFuwu = tvFuwu;
    this.tvFuwuu = tvFuwuu;
    this.tvName = tvName;
    this.tvXinxi = tvXinxi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root, and the result is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return parent instead
    // of the new root that bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_appoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppoinBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // constructor runs only if the block reaches its return.
    missingId: {
      id = R.id.calendarView;
      LinearLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fuwu;
      RelativeLayout fuwu = rootView.findViewById(id);
      if (fuwu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tit;
      RelativeLayout rlTit = rootView.findViewById(id);
      if (rlTit == null) {
        break missingId;
      }

      id = R.id.status;
      // The StatusView lookup fails like any other: a null result breaks out with id set to
      // R.id.status.
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_chepai;
      TextView tvChepai = rootView.findViewById(id);
      if (tvChepai == null) {
        break missingId;
      }

      id = R.id.tv_chepe;
      TextView tvChepe = rootView.findViewById(id);
      if (tvChepe == null) {
        break missingId;
      }

      id = R.id.tv_fuwu;
      TextView tvFuwu = rootView.findViewById(id);
      if (tvFuwu == null) {
        break missingId;
      }

      id = R.id.tv_fuwuu;
      TextView tvFuwuu = rootView.findViewById(id);
      if (tvFuwuu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_xinxi;
      TextView tvXinxi = rootView.findViewById(id);
      if (tvXinxi == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityAppoinBinding((RelativeLayout) rootView, calendarView, fuwu, ivBack,
          rlTit, status, tvBtn, tvChepai, tvChepe, tvFuwu, tvFuwuu, tvName, tvXinxi);
    }
    // getResourceName resolves id against rootView's resources to build the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
