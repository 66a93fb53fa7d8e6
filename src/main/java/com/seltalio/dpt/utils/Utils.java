package com.seltalio.dpt.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by the screens: sizes, keyboard, window dimming, images, version, phone.
 */
public class Utils {

    /**
     * The customer-service line, the same number the sign-in help dialog dials.
     */
    private static final String SERVICE_PHONE = "00000000000";

    /**
     * Dims (alpha below 1) or restores (1) the window behind a pop-up.
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides the soft keyboard that any of the given fields opened.
     */
    public static void closeKeyBoard(Context context, EditText... editTexts) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (EditText editText : editTexts) {
            if (editText != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Dark status bar icons and text, for screens with a light top (API 23 and later).
     */
    public static void setBlackFront(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Asks whether to call customer service and, if so, opens the dialer with the number.
     */
    public static void callPhone(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.call_or_not)
                .setMessage(SERVICE_PHONE)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.e("Utils", "callPhone: no dialer", e);
                        }
                    }
                })
                .show();
    }

    /**
     * Finishes every open activity, which closes the app.
     */
    public static void finishApp() {
        for (BaseActivity activity : ActivityManager.liveActivityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = SeltalioOwnApp.sContent;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The device's Android id ("" when there is none).
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Opens the app's page in a market app (in marketPkg when it is given). False when no market
     * app can show it.
     */
    public static boolean launchAppDetail(Context context, String appPkg, String marketPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes a JPEG copy of the image at srcPath to outPath, scaled down so its longer side is at
     * most 1280 px, at the given quality (0-100). Returns outPath, or srcPath when the image
     * cannot be read or written.
     */
    public static String compressImage(String srcPath, String outPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer > 1280 * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File outFile = new File(outPath);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return outPath;
        } catch (IOException e) {
            Logger.e("Utils", "compressImage: " + srcPath, e);
            return srcPath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Words for a star rating: 1 非常差, 2 差, 3 一般, 4 好, 5 非常好; below one star, "".
     */
    public static String getStarDes(float star) {
        if (star >= 5) {
            return "非常好";
        } else if (star >= 4) {
            return "好";
        } else if (star >= 3) {
            return "一般";
        } else if (star >= 2) {
            return "差";
        } else if (star >= 1) {
            return "非常差";
        }
        return "";
    }

    /**
     * A score as stars for a StarBar: rounded to the nearest half and kept within 0 to 5; e.g.
     * 4.3 gives 4.5.
     */
    public static float getStarNum(double score) {
        float half = Math.round(score * 2) / 2f;
        return Math.max(0f, Math.min(5f, half));
    }

    /**
     * The date of a time stamp: milliseconds or a "yyyy-MM-dd HH:mm:ss" text both give
     * "yyyy-MM-dd". Other text is returned as it is.
     */
    public static String getTimeStr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return getTimeStr(Long.parseLong(time));
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    public static String getTimeStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * The text with its first line indented by firstLineIndent pixels, leaving room for a tag
     * view laid over the start of the line.
     */
    public static SpannableString getSpannableString(String text, int firstLineIndent) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new LeadingMarginSpan.Standard(firstLineIndent, 0), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Sets the text at maxTextSize sp, shrinking it one sp at a time until it fits in maxWidth
     * dp on one line.
     */
    public static void reSizeTextView(TextView textView, String text, float maxWidth, int maxTextSize) {
        Context context = textView.getContext();
        float widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidth, context.getResources().getDisplayMetrics());
        Paint paint = new Paint(textView.getPaint());
        int size = maxTextSize;
        while (size > 1) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
            if (paint.measureText(text) <= widthPx) {
                break;
            }
            size--;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setText(text);
    }
}
