/*
 * Gives typed access to the search_more_morelist_item layout, a LinearLayout root with a nested
 * LinearLayout, an ImageView and a TextView. inflate creates the tree and defers to bind, which
 * looks up the three IDs in order and either returns a holder with fixed fields or throws on the
 * first one absent.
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

public final class SearchMoreMorelistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MoreListLishi;

  @NonNull
  public final ImageView SearchMoreMoreitemImg;

  @NonNull
  public final TextView SearchMoreMoreitemTxt;

  private SearchMoreMorelistItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MoreListLishi, @NonNull ImageView SearchMoreMoreitemImg,
      @NonNull TextView SearchMoreMoreitemTxt) {
    this.rootView = rootView;
    this.MoreListLishi = MoreListLishi;
    this.SearchMoreMoreitemImg = SearchMoreMoreitemImg;
    this.SearchMoreMoreitemTxt = SearchMoreMoreitemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMoreMorelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMoreMorelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a true attachToParent is handled by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_more_morelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMoreMorelistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // More_list_lishi is checked first, so if it and the image are both absent the error names
      // More_list_lishi.
      id = R.id.More_list_lishi;
      LinearLayout MoreListLishi = rootView.findViewById(id);
      if (MoreListLishi == null) {
        break missingId;
      }

      id = R.id.Search_more_moreitem_img;
      // A view with this ID that is not an ImageView makes the assignment throw ClassCastException
      // rather than break.
      ImageView SearchMoreMoreitemImg = rootView.findViewById(id);
      if (SearchMoreMoreitemImg == null) {
        break missingId;
      }

      id = R.id.Search_more_moreitem_txt;
      TextView SearchMoreMoreitemTxt = rootView.findViewById(id);
      if (SearchMoreMoreitemTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchMoreMorelistItemBinding((LinearLayout) rootView, MoreListLishi,
          SearchMoreMoreitemImg, SearchMoreMoreitemTxt);
    }
    // getResourceName gives the full package:id/name form of the failed ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
