/*
 * Shows a car's basic details, lets the user edit them and saves them with one POST. onCreate
 * parses the "carData" extra into dataBean, and fillViews copies it into the fields. The plate
 * comes from a popup plate keyboard, and each date comes from a time picker; both write straight
 * into their TextView. submit reads the fields back, checks the plate and the VIN, and joins the
 * edited values with the unchanged brand and model fields of dataBean before posting them. The
 * save reply closes the screen.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pxy.LicensePlateView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.databinding.ActivityEditBasicCarInfoBinding;
import com.seltalio.dpt.databinding.PopCarNumBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.AndroidBug5497Workaround;
import com.seltalio.dpt.utils.ApiInterface;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.xiu.CarBean1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑车辆基本信息: plate, mileage, VIN, engine number, purchase date and registration date of the
 * car passed as "carData" (CarBean1.DataBean JSON). The insurance, annual-check and maintenance
 * dates are edited in EditStatusCarInfoActivity; both save through insUpMyCarCollect.
 */
public class EditBasicCarInfoActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {

    private ActivityEditBasicCarInfoBinding binding;
    /**
     * Parsed once in onCreate. submit reads it again for the fields this screen does not edit,
     * such as brand, model and id; the edits are never written back into it.
     */
    private CarBean1.DataBean dataBean;
    /**
     * One pattern writes the shown dates and also parses them back in isDate, so a date the screen
     * shows is the same text that submit sends.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBasicCarInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidBug5497Workaround.assistActivity(this);
        StatusBarUtil.setTranslucentStatus(this, true);
        // Expects the "carData" extra as CarBean1.DataBean JSON. fillViews and submit both read
        // dataBean without a null check, so the extra must be present.
        dataBean = gson.fromJson(getIntent().getStringExtra("carData"), CarBean1.DataBean.class);
        fillViews();

        binding.topViewBack.setOnClickListener(this);
        binding.tvCarNum.setOnClickListener(this);
        binding.tvCarBuyDate.setOnClickListener(this);
        binding.tvCarDriveDate.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvCarMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The "KM" unit shows only beside a number.
                binding.tvKm.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void fillViews() {
        // An empty plate leaves the field's own text and colour as they are.
        if (!TextUtils.isEmpty(dataBean.getChePai())) {
            binding.tvCarNum.setText(dataBean.getChePai());
            binding.tvCarNum.setTextColor(Color.parseColor("#222222"));
        }
        binding.tvCarMileage.setText(dataBean.getDistance());
        // Set here directly because the mileage watcher is attached only after fillViews runs, so
        // it does not see this setText.
        binding.tvKm.setVisibility(TextUtils.isEmpty(dataBean.getDistance()) ? View.GONE : View.VISIBLE);
        binding.tvCarVin.setText(dataBean.getVin());
        binding.tvCarEngineNum.setText(dataBean.getEngineNumber());
        // A time of 0 means no date is stored; the field keeps its hint.
        if (dataBean.getBuyTime() != 0) {
            binding.tvCarBuyDate.setText(dateFormat.format(new Date(dataBean.getBuyTime())));
            binding.tvCarBuyDate.setTextColor(Color.parseColor("#222222"));
        }
        if (dataBean.getRoadTime() != 0) {
            binding.tvCarDriveDate.setText(dateFormat.format(new Date(dataBean.getRoadTime())));
            binding.tvCarDriveDate.setTextColor(Color.parseColor("#222222"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.topViewBack) {
            finish();
        } else if (v == binding.tvCarNum) {
            hideInput();
            showPlatePopup();
        } else if (v == binding.tvCarBuyDate || v == binding.tvCarDriveDate) {
            hideInput();
            // Both date fields share this branch. The tapped view itself is captured, so the
            // picker writes back into whichever field was tapped.
            final TextView dateView = (TextView) v;
            TimePickerView pvTime = new TimePickerBuilder(this, (date, view) -> {
                // The picked date is shown as "yyyy-MM-dd", the same text that isDate later
                // accepts on submit.
                dateView.setText(dateFormat.format(date));
                dateView.setTextColor(Color.parseColor("#222222"));
            }).build();
            pvTime.show();
        } else if (v == binding.btSubmit) {
            submit();
        }
    }

    /**
     * The plate is typed on the plate keyboard in a popup over rl_root; 7 or 8 characters are
     * accepted.
     */
    private void showPlatePopup() {
        final PopCarNumBinding pop = PopCarNumBinding.inflate(LayoutInflater.from(this));
        final FixedPopupWindow window = new FixedPopupWindow(pop.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The window takes no focus; input comes from the plate view's own keyboard, whose
        // container is set to llRoot below.
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        // Dims the screen while the popup shows. The dismiss listener restores full opacity
        // whether the popup closes through cancel or through a valid submit.
        Utils.backgroundAlpha(0.5f, this);
        window.setOnDismissListener(() -> Utils.backgroundAlpha(1.0f, EditBasicCarInfoActivity.this));
        window.setAnimationStyle(R.style.AnimBottom1);
        pop.activityLpv.setKeyboardContainerLayout(pop.llRoot);
        pop.activityLpv.setInputListener(new LicensePlateView.InputListener() {
            @Override
            public void inputComplete(String content) {
            }

            @Override
            public void deleteContent() {
            }
        });
        pop.activityLpv.showLastView();
        pop.tvCancel.setOnClickListener(view -> window.dismiss());
        pop.tvSubmit.setOnClickListener(view -> {
            String plate = pop.activityLpv.getEditContent();
            // Only a valid plate is copied into tvCarNum and closes the popup. A null entry, or
            // one shorter than 7 or longer than 8 characters, keeps the popup open with a toast.
            if (plate != null && plate.length() >= 7 && plate.length() <= 8) {
                binding.tvCarNum.setText(plate);
                binding.tvCarNum.setTextColor(Color.parseColor("#222222"));
                window.dismiss();
            } else {
                ToastUtil.showToast(EditBasicCarInfoActivity.this, "车牌格式有误");
            }
        });
        window.showAtLocation(binding.rlRoot, Gravity.CENTER, 0, 0);
    }

    private void submit() {
        // The plate is the only required field; mileage, VIN, engine number and both dates may be
        // empty.
        String plate = binding.tvCarNum.getText().toString().trim();
        if (TextUtils.isEmpty(plate)) {
            ToastUtil.showToast(this, "抱歉，您的信息未填写完善：车牌号");
            return;
        }
        String vin = binding.tvCarVin.getText().toString().trim();
        // An empty VIN passes. A non-empty one must have exactly 17 characters, so 16 characters
        // fails with a toast before anything is sent.
        if (!TextUtils.isEmpty(vin) && vin.length() != 17) {
            ToastUtil.showToast(this, "请输入17位车架号");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // session and userCar go as JSON strings inside the outer object, as on the other
            // car screens.
            Map<String, String> session = new HashMap<>();
            session.put("uid", SESSION.getInstance().getUid());
            session.put("sid", SESSION.getInstance().getSid());
            json.put("session", gson.toJson(session));

            Map<String, String> userCar = new HashMap<>();
            // A null icon becomes empty. The path is cut to start at "images", so
            // static/images/bmw.png is sent as images/bmw.png; an icon without "images" is sent
            // unchanged.
            String brandIcon = dataBean.getBrandIcon() == null ? "" : dataBean.getBrandIcon();
            userCar.put("brandIcon", brandIcon.contains("images") ? brandIcon.substring(brandIcon.indexOf("images")) : brandIcon);
            userCar.put("brandName", dataBean.getBrandName());
            userCar.put("cheXing", dataBean.getCheXing());
            userCar.put("nianKuan", dataBean.getNianKuan());
            userCar.put("paiLiang", dataBean.getPaiLiang());
            userCar.put("id", String.valueOf(dataBean.getId()));
            // levelId is left out when empty and trimmed otherwise.
            if (!TextUtils.isEmpty(dataBean.getLevelId())) {
                userCar.put("levelId", dataBean.getLevelId().trim());
            }
            userCar.put("chePai", plate);
            String mileage = binding.tvCarMileage.getText().toString().trim();
            // An empty mileage is sent as "0".
            userCar.put("distance", TextUtils.isEmpty(mileage) ? "0" : mileage);
            // The VIN is upper-cased before sending; an empty VIN stays empty.
            userCar.put("vin", vin.toUpperCase());
            userCar.put("engineNumber", binding.tvCarEngineNum.getText().toString().trim());
            // Dates go as the shown "yyyy-MM-dd" text; an unset date is left out.
            if (isDate(binding.tvCarBuyDate.getText().toString())) {
                userCar.put("buyTime", binding.tvCarBuyDate.getText().toString());
            }
            if (isDate(binding.tvCarDriveDate.getText().toString())) {
                userCar.put("roadTime", binding.tvCarDriveDate.getText().toString());
            }
            json.put("userCar", gson.toJson(userCar));
        } catch (JSONException e) {
            Logger.e(getClass().getSimpleName(), "submit: ", e);
            return;
        }
        // A loading dialog shows while the request runs. The reply comes back to
        // onNetWorkResponseSuccess, which matches it by URL.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost(ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML, json.toString(), null, ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML + toString());
    }

    /**
     * Succeeds when dateFormat can read a date from the start of the text. Empty text or any other
     * text throws, which gives false and leaves that date out of the request.
     */
    private boolean isDate(String text) {
        try {
            dateFormat.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Closes the soft keyboard before a popup or picker opens. If the window has no decor view
     * yet, nothing is done.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        // Returns true for every URL and reads nothing from the response here.
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) {
        // Only the save reply is handled: it confirms with a toast and closes the screen.
        if (ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML.equals(url)) {
            // MyNewCarListActivity reloads its cars in onStart.
            ToastUtil.showToast(this, "保存成功");
            finish();
        }
    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle bundle) {
    }
}
