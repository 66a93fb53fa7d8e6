// Stand-in for the China Mobile one-key sign-in SDK (com.cmic.sso.sdk): a plain stand-in, sign-in never completes.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

/** The carrier's sign-in page; never started here. */
public class LoginAuthActivity extends Activity {
}
