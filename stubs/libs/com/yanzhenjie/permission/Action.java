// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

/** Called with the result of a request; a single-method interface so Kotlin can pass a lambda. */
public interface Action<T> {
    void onAction(T data);
}
