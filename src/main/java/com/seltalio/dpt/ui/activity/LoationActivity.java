/*
 * A screen that only inflates the activity_loation layout after BaseActivity setup; it has no
 * logic of its own.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;

public class LoationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loation);
    }
}
