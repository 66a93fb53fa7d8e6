/*
 * Lets the user type a licence plate through the LicensePlateView and its keyboard, then returns
 * it to the caller on confirm. Back and cancel simply close. Confirm checks only the length of the
 * entered text before sending it back under the "name" extra with result code GET_CAR_NUM_SUCCEED.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.pxy.LicensePlateView;

/**
 * 车牌输入页面
 */
public class CarNumActivity extends BaseActivity implements LicensePlateView.InputListener, View.OnClickListener {
    LicensePlateView mPlateView;
    RelativeLayout mContainer;
    private ImageView iv_backBtn;
    private Button cancelBtn;
    private Button confirmBtn;
    private String carNum;
    /**
     * Result code passed to setResult for an accepted plate in place of RESULT_OK, so a caller
     * must check for this value to read the plate.
     */
    public static final int GET_CAR_NUM_SUCCEED = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_num);
        StatusBarUtil.setTranslucentStatus(this, true);

        mPlateView = (LicensePlateView) findViewById(R.id.activity_lpv);
        mContainer = (RelativeLayout) findViewById(R.id.parentLayout);
        mPlateView.setInputListener(this);
        mPlateView.setKeyboardContainerLayout(mContainer);
        mPlateView.showLastView();
        iv_backBtn = this.findViewById(R.id.iv_back);
        cancelBtn = this.findViewById(R.id.cancel);
        confirmBtn = this.findViewById(R.id.confirm);
        iv_backBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void inputComplete(String carNumber) {

    }

    @Override
    public void deleteContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                // Empty text does nothing and shows no toast. Text of 7 or 8 characters is
                // accepted: an 8-character entry is returned, while a 6- or 9-character entry
                // shows the error toast and the screen stays open.
                String carContent = mPlateView.getEditContent();
                if (!TextUtils.isEmpty(carContent)) {
                    if (carContent.length() < 7 || carContent.length() > 8) {
                        ToastUtil.showToast(CarNumActivity.this, "车牌不正确");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", carContent);
                        this.setResult(GET_CAR_NUM_SUCCEED, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
