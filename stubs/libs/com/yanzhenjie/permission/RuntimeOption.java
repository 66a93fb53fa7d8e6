// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime-permission options: a permission request, or the app's settings screen. */
public final class RuntimeOption {
    private final AndPermission.Options options;

    RuntimeOption(AndPermission.Options options) {
        this.options = options;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(options, Arrays.asList(permissions));
    }

    public PermissionRequest permission(String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        return new PermissionRequest(options, all);
    }

    public Setting setting() {
        return new Setting(options);
    }
}
