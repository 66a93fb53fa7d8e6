/*
 * Collects the two header answers for the oil questionnaire in OilAI2Activity, a sex choice and a
 * VIN, and forwards each to that activity as soon as it changes: the sex as 1 or 0 through
 * setHeadData1 and the VIN text through setHeadData2. The sex is picked in a bottom dialog and the
 * VIN is typed or filled from a CameraActivity result. Both values are mirrored in the sex and vin
 * fields so onSaveInstanceState can store them, and onCreateView replays them into the views and
 * the activity after recreation.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.activity.CameraActivity;
import com.seltalio.dpt.newpackage.activity.OilAI2Activity;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class OilAiHeadFragment extends BaseFragment {
    private TextView tvSex;
    private EditText mEditText;
    private String sex;
    private String vin;
    private final int REQUEST_CODE_CAMERA = 12;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_oil_head, group, false);
        // mActivity must be an OilAI2Activity; every call back to the host below casts it the same
        // way.
        view.findViewById(R.id.btn_down).setOnClickListener(v -> ((OilAI2Activity) mActivity).viewpagerDown());
        tvSex = view.findViewById(R.id.tv_sex);
        tvSex.setOnClickListener(v -> showSexDialog());
        mEditText = view.findViewById(R.id.et_vin);
        mEditText.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                super.onTextChanged(s, start, before, count);
                ((OilAI2Activity) mActivity).setHeadData2(mEditText.getText().toString());
                // Kept in sync on every keystroke so onSaveInstanceState always has the current
                // text, not just text set programmatically.
                vin = mEditText.getText().toString();
            }
        });
        // Restores the values saved under the same keys in onSaveInstanceState. An empty or
        // missing value is skipped, so the activity is only told about answers that were actually
        // given.
        if (bundle != null) {
            vin = bundle.getString("vin");
            sex = bundle.getString("sex");
            if (!TextUtils.isEmpty(sex)) {
                tvSex.setText(sex);
                ((OilAI2Activity) mActivity).setHeadData1(TextUtils.equals("男", tvSex.getText()) ? 1 : 0);
            }
            if (!TextUtils.isEmpty(vin)) {
                // setText also fires the text watcher above, which forwards the same text to the
                // activity and reassigns vin.
                mEditText.setText(vin);
                ((OilAI2Activity) mActivity).setHeadData2(vin);
            }
        }
        View cameraView = view.findViewById(R.id.iv_camera);
        // On a tap, camera permission is requested at runtime. If it is granted, CameraActivity is
        // started and its reply is handled in onActivityResult. If it is denied, a MessageDialog
        // asking for the permission is shown instead.
        cameraView.setOnClickListener(v ->
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(permissions -> {
                            Intent startIntent = new Intent(v.getContext(), CameraActivity.class);
                            startActivityForResult(startIntent, REQUEST_CODE_CAMERA);
                        })
                        .onDenied(permissions -> {
                            MessageDialog permissionDialog = MessageDialog.newInstance(getString(R.string.please_allow_ermissions));
                            permissionDialog.show(getChildFragmentManager(), "permission");
                        })
                        .start()
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraView.setVisibility(View.GONE);
        } else {
            cameraView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("sex", sex);
        bundle.putString("vin", vin);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * Records a click behavior event, then shows a bottom-anchored dialog that reuses the generic
     * alertdialog layout with its first two buttons relabelled as the two sex options.
     */
    private void showSexDialog() {
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-" + "选择性别", true, getClass().getSimpleName());
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        // show() runs before the window is configured so that the custom content view replaces the
        // dialog's default content instead of being replaced by it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alertdialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);//动画
        final Button btnCamera = window.findViewById(R.id.btn_camera);
        btnCamera.setText("男");
        final Button btnPhotocard = window.findViewById(R.id.btn_photocard);
        btnPhotocard.setText("女");
        final Button btnCancel = window.findViewById(R.id.btn_cancel);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-" + "选择性别-" + "男", true, getClass().getSimpleName());
                dialog.dismiss();
                ((OilAI2Activity) mActivity).setHeadData1(1);
                sex = "男";
                tvSex.setText(sex);
            }
        });
        btnPhotocard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-" + "选择性别-" + "女", true, getClass().getSimpleName());
                dialog.dismiss();
                ((OilAI2Activity) mActivity).setHeadData1(0);
                sex = "女";
                tvSex.setText(sex);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-" + "选择性别-" + "取消", true, getClass().getSimpleName());
                // Cancelling leaves sex, the label and the activity's value unchanged.
                dialog.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the camera request is used. The returned "code" extra becomes
        // the VIN text, with the cursor moved to its end.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            String code = data.getStringExtra("code");
            // This also triggers the text watcher, so the scanned code reaches the activity
            // through setHeadData2.
            mEditText.setText(code);
            mEditText.setSelection(mEditText.getText().length());
            vin = code;
        }
    }
}
