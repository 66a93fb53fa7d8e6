// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, sharing goes to Android's share chooser.
package com.umeng.socialize.media;

import android.content.Context;

/** A share thumbnail, from a resource or an image URL. The text-only share chooser does not send it. */
public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
