/*
 * Offers the camera or the gallery for adding pictures and brings the result back to the calling
 * activity. showDialog works out how many more pictures fit and opens the choice. takePhoto hands
 * the camera a file to write into. On the gallery route, pickFromGallery collects the picked
 * addresses, and copyAndDeliver copies them into the cache on a background thread and posts their
 * paths back on the main thread. Both routes end in the activity's own onActivityResult, under
 * different request codes.
 */
package com.seltalio.dpt.newpackage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.seltalio.dpt.newpackage.utils.onResult.AvoidOnResult;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "add picture" choice of the upload grids: take a photo or pick from the gallery.
 *
 * A photo is written to the file showDialog returns, and the activity gets onActivityResult with
 * request code 11. Gallery pictures (at most maxNum minus the pictures already chosen) are copied
 * into the app's cache, and the activity gets request code 732 with their paths in the string
 * list extra "selector_results".
 */
public class SelectPhoto {

    private static final String TAG = "SelectPhoto";
    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_SELECTOR = 732;
    public static final String SELECTOR_RESULTS = "selector_results";
    /**
     * Used only for the internal gallery request; its result reaches the AvoidOnResult callback,
     * not the activity, which sees REQUEST_SELECTOR instead.
     */
    private static final int REQUEST_PICK = 733;

    /**
     * @param imageUrlMap upload state of the chosen pictures, by path
     * @param results     paths already chosen
     * @param maxNum      most pictures allowed in all
     * @return the file a photo will be written to
     */
    public static File showDialog(Context context, Map<String, String> imageUrlMap, ArrayList<String> results, int maxNum) {
        // The context must be an Activity, and for the gallery route a FragmentActivity, since
        // AvoidOnResult casts it to one.
        final Activity activity = (Activity) context;
        File dir = new File(FileUtil.getOwnCache(), "pic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A fresh name per call from the current time; the file is only named here, not created.
        // It is returned on every path, even when no dialog opens, so the caller must keep it to
        // read the photo on request 11.
        final File picture = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Example: maxNum 9 with 6 already chosen leaves rest 3; with 9 chosen rest is 0 and only
        // the limit toast shows.
        final int rest = maxNum - results.size();
        if (rest <= 0) {
            ToastUtil.showToast(activity, "最多选择" + maxNum + "张图片");
            return picture;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera, item 1 the gallery.
                        if (which == 0) {
                            takePhoto(activity, picture);
                        } else {
                            pickFromGallery(activity, rest);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return picture;
    }

    /**
     * The count given as text, e.g. "3".
     */
    public static File showDialog(Context context, Map<String, String> imageUrlMap, ArrayList<String> results, String maxNum) {
        // The text is trimmed before parsing, so " 9 " gives 9; text that is not a whole number
        // throws NumberFormatException.
        return showDialog(context, imageUrlMap, results, Integer.parseInt(maxNum.trim()));
    }

    private static void takePhoto(Activity activity, File picture) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.seltalio.dpt.fileProvider", picture);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(picture);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // Started on the activity itself, so the result arrives in its onActivityResult with
            // code 11; the photo is read from the picture file.
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, "没有可用的相机");
        }
    }

    private static void pickFromGallery(final Activity activity, final int rest) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple choice is asked for only when more than one picture still fits; the picker may
        // still return more, which pickedUris trims.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, rest > 1);
        try {
            new AvoidOnResult(activity).startForResult(intent, REQUEST_PICK, new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // A cancelled pick or a missing intent ends here, with nothing delivered.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        copyAndDeliver(activity, pickedUris(data, rest));
                    }
                }
            });
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, "没有可用的相册");
        }
    }

    /**
     * Multiple picks arrive as ClipData and are cut to rest: with rest 2 and 5 picked, the first 2
     * are kept. A single pick without ClipData comes as getData.
     */
    private static List<Uri> pickedUris(Intent data, int rest) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < rest; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Copies the picked pictures into the cache off the main thread, then hands their paths to
     * the activity's onActivityResult as request 732.
     */
    private static void copyAndDeliver(final Activity activity, final List<Uri> uris) {
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                File dir = new File(FileUtil.getOwnCache(), "pic");
                dir.mkdirs();
                for (int i = 0; i < uris.size(); i++) {
                    // The index keeps names apart when several copies fall in the same
                    // millisecond.
                    File file = new File(dir, "PICK_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    // A picture that fails to copy is skipped, so paths can be shorter than uris,
                    // though still in pick order.
                    if (copy(activity, uris.get(i), file)) {
                        paths.add(file.getPath());
                    }
                }
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is sent when every copy failed or the activity is closing.
                        if (paths.isEmpty() || activity.isFinishing()) {
                            return;
                        }
                        Intent result = new Intent();
                        result.putStringArrayListExtra(SELECTOR_RESULTS, paths);
                        try {
                            // A pending result sent at once lands in the activity's
                            // onActivityResult as request 732 with RESULT_OK, the way the camera
                            // result lands there as request 11.
                            activity.createPendingResult(REQUEST_SELECTOR, result, PendingIntent.FLAG_ONE_SHOT)
                                    .send(Activity.RESULT_OK);
                        } catch (PendingIntent.CanceledException e) {
                            Logger.e(TAG, "copyAndDeliver: ", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Streams the content into target in 8 KB chunks. It returns false when the resolver gives no
     * stream or when reading or writing fails, logging the error. Both streams are closed in
     * finally, and errors while closing are ignored.
     */
    private static boolean copy(Context context, Uri uri, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException | SecurityException e) {
            Logger.e(TAG, "copy: " + uri, e);
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
