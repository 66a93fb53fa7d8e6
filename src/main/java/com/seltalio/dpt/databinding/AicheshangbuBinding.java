/*
 * Binds the aicheshangbu layout, a LinearLayout root with eight LinearLayout children, to public
 * final fields. The ids it looks up match those of Aicheshangbu1Binding, but inflate reads
 * R.layout.aicheshangbu. A caller either inflates through one of the two inflate overloads or
 * passes an inflated root to bind. bind either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class AicheshangbuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bentian;

  @NonNull
  public final LinearLayout bieke;

  @NonNull
  public final LinearLayout dazhong;

  @NonNull
  public final LinearLayout fengtian001;

  @NonNull
  public final LinearLayout fute;

  @NonNull
  public final LinearLayout richan;

  @NonNull
  public final LinearLayout xuefulan;

  @NonNull
  public final LinearLayout xuetielong;

  private AicheshangbuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bentian,
      @NonNull LinearLayout bieke, @NonNull LinearLayout dazhong,
      @NonNull LinearLayout fengtian001, @NonNull LinearLayout fute, @NonNull LinearLayout richan,
      @NonNull LinearLayout xuefulan, @NonNull LinearLayout xuetielong) {
    this.rootView = rootView;
    this.bentian = bentian;
    this.bieke = bieke;
    this.dazhong = dazhong;
    this.fengtian001 = fengtian001;
    this.fute = fute;
    this.richan = richan;
    this.xuefulan = xuefulan;
    this.xuetielong = xuetielong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AicheshangbuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicheshangbuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.aicheshangbu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicheshangbuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each findViewById keeps the failing id available after the labeled
      // block is left by a break.
      id = R.id.bentian;
      LinearLayout bentian = rootView.findViewById(id);
      if (bentian == null) {
        break missingId;
      }

      id = R.id.bieke;
      LinearLayout bieke = rootView.findViewById(id);
      if (bieke == null) {
        break missingId;
      }

      id = R.id.dazhong;
      LinearLayout dazhong = rootView.findViewById(id);
      if (dazhong == null) {
        break missingId;
      }

      id = R.id.fengtian001;
      LinearLayout fengtian001 = rootView.findViewById(id);
      if (fengtian001 == null) {
        break missingId;
      }

      id = R.id.fute;
      LinearLayout fute = rootView.findViewById(id);
      if (fute == null) {
        break missingId;
      }

      id = R.id.richan;
      LinearLayout richan = rootView.findViewById(id);
      if (richan == null) {
        break missingId;
      }

      id = R.id.xuefulan;
      LinearLayout xuefulan = rootView.findViewById(id);
      if (xuefulan == null) {
        break missingId;
      }

      id = R.id.xuetielong;
      LinearLayout xuetielong = rootView.findViewById(id);
      if (xuetielong == null) {
        break missingId;
      }

      // The successful path returns from inside the labeled block, so the code after the block
      // runs only after a break.
      return new AicheshangbuBinding((LinearLayout) rootView, bentian, bieke, dazhong, fengtian001,
          fute, richan, xuefulan, xuetielong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
