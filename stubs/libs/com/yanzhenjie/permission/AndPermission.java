// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Entry point: AndPermission.with(context or fragment).runtime()... */
public final class AndPermission {
    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context, null);
    }

    public static Options with(Fragment fragment) {
        return new Options(null, fragment);
    }

    /** Where the request comes from: a Context, or a Fragment whose context is read when it starts. */
    public static final class Options {
        private final Context context;
        private final Fragment fragment;

        Options(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(this);
        }

        /** The current context, or null for a fragment that is not attached. */
        Context context() {
            return fragment != null ? fragment.getContext() : context;
        }
    }
}
