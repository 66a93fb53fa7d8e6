// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    /** Sets of runtime permissions asked for together. */
    public static final class Group {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};

        private Group() {
        }
    }
}
