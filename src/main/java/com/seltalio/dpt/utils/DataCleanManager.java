package com.seltalio.dpt.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches (the "clear memory" item of the settings screen).
 */
public class DataCleanManager {

    private static final DataCleanManager instance = new DataCleanManager();

    public static DataCleanManager getInstance() {
        return instance;
    }

    private DataCleanManager() {
    }

    /**
     * Deletes everything in the internal cache folder (/data/data/&lt;package&gt;/cache).
     */
    public void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Deletes everything in the external cache folder, which holds FileUtil.getOwnCache().
     */
    public void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.delete(child);
            }
        }
    }
}
