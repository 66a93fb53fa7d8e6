/*
 * Converts between Drawables and Bitmaps and makes grey copies of bitmaps. Drawing goes through a
 * Canvas, except that a BitmapDrawable hands back the bitmap it already holds.
 */
package com.seltalio.dpt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.seltalio.dpt.SeltalioOwnApp;

/**
 * Drawable / Bitmap conversions and a grey version of an image (for used or expired coupons).
 */
public class ImageTools {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy, so drawing on it also changes the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain colours, report -1. The floor of 1
        // keeps createBitmap from failing, so such a drawable gives a 1×1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Uses the application's resources so that the drawable follows the device's screen
        // density.
        return new BitmapDrawable(SeltalioOwnApp.sContent.getResources(), bitmap);
    }

    /**
     * A new bitmap with the colours of the given one turned to greys.
     */
    public static Bitmap grey(Bitmap bitmap) {
        // The copy is always ARGB_8888, whatever the source's format, so transparency is kept.
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grey);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes the colour from each pixel but keeps its brightness and alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }
}
