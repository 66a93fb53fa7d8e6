// Stand-in for the carrier one-key sign-in SDK (com.sdk.*): a plain stand-in, sign-in never completes.
package com.sdk.mobile.api;

/** Handle on the carrier's sign-in page, given to custom view clicks. */
public interface UiHandler {
    void finish();
}
