/*
 * Hosts CameraFragment and returns what it reports: the result starts as RESULT_CANCELED, and
 * onCameraFinish replaces it with RESULT_OK plus a "code" extra, then closes.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.fragment.CameraFragment;
import com.seltalio.dpt.ui.base.BaseActivity;

public class CameraActivity extends BaseActivity implements CameraFragment.OnCameraFinishListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        setResult(RESULT_CANCELED);
        //判断版本
        if (null == savedInstanceState) {
            if (Build.VERSION.SDK_INT >= 21) {
                CameraFragment camera2Fragment = CameraFragment.newInstance();
                camera2Fragment.setOnCameraFinishListener(this);
                getSupportFragmentManager().beginTransaction().add(R.id.frame, camera2Fragment).commit();
            }
        }
    }

    @Override
    public void onCameraFinish(String code) {
        Intent data = new Intent();
        data.putExtra("code", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
