/*
 * Holds typed references to four required views of a LinearLayout-rooted layout: a TextView, an
 * ImageView, a ListView and an ExpandableListView. Callers get an instance only through inflate or
 * bind. bind looks up each view once, in that order, and returns the binding only when all four
 * exist. The fields and lookup order match MycharxuanzheBinding; only the inflated layout resource
 * differs.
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

public final class Mycharxuanzhe1Binding implements ViewBinding {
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

  private Mycharxuanzhe1Binding(@NonNull LinearLayout rootView, @NonNull TextView aicheName,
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
  public static Mycharxuanzhe1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mycharxuanzhe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but does not attach, so the returned view is this
    // layout's root and bind can cast it; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.mycharxuanzhe1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mycharxuanzhe1Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // id is updated before each lookup, so a missing list_chexi, for example, leaves id at that
      // ID and the message ends with its resource name.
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
      // findViewById is generic, so a view with this ID but of another class throws
      // ClassCastException here instead of the missing-view exception.
      ExpandableListView listChexi = rootView.findViewById(id);
      if (listChexi == null) {
        break missingId;
      }

      return new Mycharxuanzhe1Binding((LinearLayout) rootView, aicheName, aicheTubiao,
          listCheqiOther, listChexi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
