// Stand-in for the China Mobile one-key sign-in SDK (com.cmic.sso.sdk): a plain stand-in, sign-in never completes.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
