/*
 * Binds a LinearLayout-rooted layout holding a TextView, an ImageView, a ListView and an
 * ExpandableListView, all required. inflate inflates the layout detached, optionally adds it to
 * parent, and passes the root to bind. bind resolves the four IDs once, in field order, and throws
 * at the first one that is absent.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class MycharxuanzheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aicheName;

  @NonNull
  public final ImageView aicheTubiao;

  @NonNull
  public final ListView listCheqiOther;

  @NonNull
  public final ExpandableListView listChexi;

  private MycharxuanzheBinding(@NonNull LinearLayout rootView, @NonNull TextView aicheName,
      @NonNull ImageView aicheTubiao, @NonNull ListView listCheqiOther,
      @NonNull ExpandableListView listChexi) {
    this.rootView = rootView;
    this.aicheName = aicheName;
    this.aicheTubiao = aicheTubiao;
    this.listCheqiOther = listCheqiOther;
    this.listChexi = listChexi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycharxuanzheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycharxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent; attaching is
    // done afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.mycharxuanzhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycharxuanzheBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
      // was not found; if aiche_name and list_chexi are both missing, aiche_name is reported.
      id = R.id.aiche_name;
      TextView aicheName = rootView.findViewById(id);
      if (aicheName == null) {
        break missingId;
      }

      id = R.id.aiche_tubiao;
      ImageView aicheTubiao = rootView.findViewById(id);
      if (aicheTubiao == null) {
        break missingId;
      }

      id = R.id.list_cheqi_other;
      ListView listCheqiOther = rootView.findViewById(id);
      if (listCheqiOther == null) {
        break missingId;
      }

      id = R.id.list_chexi;
      // A view with this ID but of a different class fails with ClassCastException at this
      // assignment, before the null check.
      ExpandableListView listChexi = rootView.findViewById(id);
      if (listChexi == null) {
        break missingId;
      }

      return new MycharxuanzheBinding((LinearLayout) rootView, aicheName, aicheTubiao,
          listCheqiOther, listChexi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
