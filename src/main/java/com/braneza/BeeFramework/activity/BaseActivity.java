package com.braneza.BeeFramework.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the old screens; mHandler runs their delayed work on the main thread.
 */
public class BaseActivity extends FragmentActivity {

	protected Handler mHandler = new Handler(Looper.getMainLooper());
}
