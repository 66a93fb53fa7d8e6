// Stand-in for the carrier one-key sign-in SDK (com.sdk.*): a plain stand-in, sign-in never completes.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.api.UiHandler;

public interface OnCustomViewListener {
    void onClick(View view, UiHandler handler);
}
