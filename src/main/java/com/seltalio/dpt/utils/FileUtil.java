package com.seltalio.dpt.utils;

import android.content.Context;

import com.seltalio.dpt.SeltalioOwnApp;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's own cache folder (compressed upload copies live in its "pic" subfolder) and file
 * size helpers.
 */
public class FileUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Path of the "ownCache" folder in the external cache (the internal cache when there is no
     * external storage). The folder itself may not exist yet.
     */
    public static String getOwnCache() {
        Context context = SeltalioOwnApp.sContent;
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "ownCache").getPath();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Total size in bytes of the file, or of everything in the folder.
     */
    public static long getFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /**
     * The byte count in the unit sizeType (SIZETYPE_B, _KB, _MB or _GB), rounded to two
     * decimals; e.g. 1572864 with SIZETYPE_MB gives 1.5.
     */
    public static double formetFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024d;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576d;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824d;
                break;
            case SIZETYPE_B:
            default:
                value = fileS;
                break;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
