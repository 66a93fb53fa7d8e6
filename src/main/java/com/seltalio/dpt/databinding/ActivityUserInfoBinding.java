/*
 * Wraps the inflated activity_user_info layout, rooted at a LinearLayoutCompat, and exposes twelve
 * required views: three EditTexts, two ImageViews, a RadioGroup with two RadioButtons, and four
 * TextViews. Both inflate overloads inflate the layout, attach it to the parent only when asked,
 * and pass the root to bind. Bind resolves every ID against the root in the order of the fields.
 * It returns a binding only when all twelve views are found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etCareer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * Found by ID under the root rather than through rgSex, so the lookup succeeds wherever the
   * button sits in the hierarchy.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSave;

  /**
   * Private and reached only from bind, which has already checked each argument for null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etCareer,
      @NonNull EditText etName, @NonNull EditText etSignature, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman,
      @NonNull RadioGroup rgSex, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull TextView tvId, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etCareer = etCareer;
    this.etName = etName;
    this.etSignature = etSignature;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvId = tvId;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent contributes only layout params; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A null parent with attachToParent true would fail in addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The order of checks sets which ID is reported; for example, with et_name and tv_save both
      // missing, the message names et_name, the second lookup, and tv_save is never tried.
      id = R.id.et_career;
      EditText etCareer = rootView.findViewById(id);
      if (etCareer == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_signature;
      EditText etSignature = rootView.findViewById(id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      // findViewById's generic result is cast to RadioGroup on assignment, so a view with this ID
      // of another class throws ClassCastException rather than breaking out.
      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new ActivityUserInfoBinding((LinearLayoutCompat) rootView, etCareer, etName,
          etSignature, ivBack, ivHead, rbMan, rbWoman, rgSex, tvBirthday, tvCity, tvId, tvSave);
    }
    // Only reached by a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
