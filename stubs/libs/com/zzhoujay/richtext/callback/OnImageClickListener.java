// Stand-in for RichText (com.zzhoujay.richtext), written for this app: only the members it calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls holds every image of the text in order; position is the tapped one. */
    void imageClicked(List<String> imageUrls, int position);
}
