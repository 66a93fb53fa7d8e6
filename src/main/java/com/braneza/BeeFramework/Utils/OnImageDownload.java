/*
 * Callback receiving a downloaded bitmap with its source URL and target ImageView.
 */
package com.braneza.BeeFramework.Utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface OnImageDownload {
	public void onDownloadSucc(final Bitmap bitmap, final String url,final ImageView imageView);
}
