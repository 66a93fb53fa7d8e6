/*
 * Binds the repair check-list layout: a LinearLayout root with two Buttons, a plain View, two
 * RecyclerViews, an ImageView and ten TextViews. inflate produces the view tree, and bind resolves
 * all sixteen children by id in field order, storing each in a public final field. A null lookup
 * stops the sequence and becomes a NullPointerException naming that id, so every field of a
 * returned binding is non-null. Nothing here sets an adapter or a layout manager on the
 * RecyclerViews, and no text is written to the TextViews.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityRepairCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btRefuse;

  /**
   * Typed as plain View, so any view class under the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Bound as the androidx RecyclerView, so the layout must use that class under rv_check_img and
   * rv_check_list, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvCheckImg;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final ImageView topViewBack;

  @NonNull
  public final TextView tvBillCheck;

  @NonNull
  public final TextView tvBillHourly;

  @NonNull
  public final TextView tvBillRepair;

  @NonNull
  public final TextView tvBillTotal;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetectNo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndYear;

  @NonNull
  public final TextView tvStartDate;

  private ActivityRepairCheckListBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull Button btRefuse, @NonNull View line, @NonNull RecyclerView rvCheckImg,
      @NonNull RecyclerView rvCheckList, @NonNull ImageView topViewBack,
      @NonNull TextView tvBillCheck, @NonNull TextView tvBillHourly, @NonNull TextView tvBillRepair,
      @NonNull TextView tvBillTotal, @NonNull TextView tvBottom, @NonNull TextView tvDate,
      @NonNull TextView tvDetectNo, @NonNull TextView tvEndDate, @NonNull TextView tvEndYear,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btRefuse = btRefuse;
    this.line = line;
    this.rvCheckImg = rvCheckImg;
    this.rvCheckList = rvCheckList;
    this.topViewBack = topViewBack;
    this.tvBillCheck = tvBillCheck;
    this.tvBillHourly = tvBillHourly;
    this.tvBillRepair = tvBillRepair;
    this.tvBillTotal = tvBillTotal;
    this.tvBottom = tvBottom;
    this.tvDate = tvDate;
    this.tvDetectNo = tvDetectNo;
    this.tvEndDate = tvEndDate;
    this.tvEndYear = tvEndYear;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, which bind casts to
    // LinearLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_repair_check_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairCheckListBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and each assigns id first. If bt_accept and bt_refuse resolve but
    // line does not, id holds R.id.line at the break and the thirteen later ids are never looked
    // up.
    missingId: {
      id = R.id.bt_accept;
      Button btAccept = rootView.findViewById(id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      Button btRefuse = rootView.findViewById(id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.line;
      // A null result can only mean no view with this id exists under rootView, because any class
      // is accepted as View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_check_img;
      RecyclerView rvCheckImg = rootView.findViewById(id);
      if (rvCheckImg == null) {
        break missingId;
      }

      id = R.id.rv_check_list;
      RecyclerView rvCheckList = rootView.findViewById(id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      ImageView topViewBack = rootView.findViewById(id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.tv_bill_check;
      TextView tvBillCheck = rootView.findViewById(id);
      if (tvBillCheck == null) {
        break missingId;
      }

      id = R.id.tv_bill_hourly;
      TextView tvBillHourly = rootView.findViewById(id);
      if (tvBillHourly == null) {
        break missingId;
      }

      id = R.id.tv_bill_repair;
      TextView tvBillRepair = rootView.findViewById(id);
      if (tvBillRepair == null) {
        break missingId;
      }

      id = R.id.tv_bill_total;
      TextView tvBillTotal = rootView.findViewById(id);
      if (tvBillTotal == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detect_no;
      TextView tvDetectNo = rootView.findViewById(id);
      if (tvDetectNo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_year;
      TextView tvEndYear = rootView.findViewById(id);
      if (tvEndYear == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the cast still requires the root view itself to be a
      // LinearLayout.
      return new ActivityRepairCheckListBinding((LinearLayout) rootView, btAccept, btRefuse, line,
          rvCheckImg, rvCheckList, topViewBack, tvBillCheck, tvBillHourly, tvBillRepair,
          tvBillTotal, tvBottom, tvDate, tvDetectNo, tvEndDate, tvEndYear, tvStartDate);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
