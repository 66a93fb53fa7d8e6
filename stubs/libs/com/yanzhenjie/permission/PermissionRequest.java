// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for some permissions. start() checks each one with ContextCompat.checkSelfPermission:
 * if all are granted, onGranted gets them all; otherwise onDenied gets the ones not granted. It does
 * not show the system dialog.
 */
public final class PermissionRequest {
    private final AndPermission.Options options;
    private final List<String> permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(AndPermission.Options options, List<String> permissions) {
        this.options = options;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> action) {
        this.granted = action;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> action) {
        this.denied = action;
        return this;
    }

    public void start() {
        Context context = options.context();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }
}
