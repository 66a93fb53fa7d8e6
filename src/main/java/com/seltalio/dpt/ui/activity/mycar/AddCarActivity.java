package com.seltalio.dpt.ui.activity.mycar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.databinding.ActivityAddCarBinding;
import com.seltalio.dpt.databinding.PopAddCarHelpBinding;
import com.seltalio.dpt.databinding.PopAddCarSucceedBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CameraActivity;
import com.seltalio.dpt.ui.activity.CarNumActivity;
import com.seltalio.dpt.ui.activity.ChaZhaosActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.ActivityManager;
import com.seltalio.dpt.utils.ApiInterface;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.xiu.CarBean1;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加爱车 / 完善爱车信息.
 * <p>
 * Extras: "mode" 1 with "carData" (CarBean1.DataBean JSON) edits that car; "force" true makes
 * the VIN and engine number required (the violation inquiry needs them). The model is picked in
 * the add-a-car steps (ChaZhaosActivity … YearActivity), which carry "mode" and "carData" along
 * and come back here with "onResult" true and the choice in "brandName", "chexing",
 * "niankuan", "pailiang", "images" and "levelId". The form is kept in "carData" across the
 * steps. The last step starts a new instance, which hands the choice back to the form still open
 * below the steps (onNewIntent) or, when that form is gone, shows it itself. The steps are closed
 * once the choice is in.
 * <p>
 * Saving goes to insUpMyCarCollect; the result is RESULT_OK after a save and RESULT_CANCELED
 * (0) when the screen is left without one.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {

    private static final int REQUEST_CAR_NUM = 100;
    private static final int REQUEST_CAMERA = 101;

    private ActivityAddCarBinding binding;

    /**
     * The car being added or edited; the form is copied into it before the model steps start.
     */
    private CarBean1.DataBean dataBean;
    private int mode;
    private boolean force;
    private boolean isDefault;

    /**
     * Open instances of this screen, so a new one coming back from the model steps can tell that
     * the form it belongs to is still open below them.
     */
    private static int liveInstances;

    public static void startAddCarActivity(Context context, boolean force) {
        context.startActivity(getStartAddCarActivityIntent(context, force));
    }

    public static Intent getStartAddCarActivityIntent(Context context, boolean force) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("force", force);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveInstances++;
        if (getIntent().getBooleanExtra("onResult", false) && liveInstances > 1) {
            // The form that started the model steps is still open: hand the choice to it. This
            // screen finishes first, so CLEAR_TOP finds that form, closes the steps above it and
            // delivers the choice to its onNewIntent; its caller still gets its result.
            Intent back = new Intent(getIntent());
            back.setClass(this, AddCarActivity.class);
            back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
            startActivity(back);
            return;
        }
        binding = ActivityAddCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        force = getIntent().getBooleanExtra("force", false);
        setResult(RESULT_CANCELED);

        binding.ivBack.setOnClickListener(this);
        binding.llChooseCar.setOnClickListener(this);
        binding.tvCarNumber.setOnClickListener(this);
        binding.ivAboutVin.setOnClickListener(this);
        binding.ivAboutEngine.setOnClickListener(this);
        binding.ivTakeDrivingLicensePhoto.setOnClickListener(this);
        binding.tvTakeDrivingLicensePhoto.setOnClickListener(this);
        binding.llSetDefaultCar.setOnClickListener(this);
        binding.ivSetCarDefault.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);

        readIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveInstances--;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
    }

    /**
     * Fills the form from "carData" and, when coming back from the model steps, from the chosen
     * model.
     */
    private void readIntent(Intent intent) {
        mode = intent.getIntExtra("mode", 0);
        String carData = intent.getStringExtra("carData");
        dataBean = TextUtils.isEmpty(carData) ? new CarBean1.DataBean() : gson.fromJson(carData, CarBean1.DataBean.class);

        if (intent.getBooleanExtra("onResult", false)) {
            dataBean.setBrandName(intent.getStringExtra("brandName"));
            dataBean.setCheXing(intent.getStringExtra("chexing"));
            dataBean.setNianKuan(intent.getStringExtra("niankuan"));
            dataBean.setPaiLiang(intent.getStringExtra("pailiang"));
            dataBean.setBrandIcon(intent.getStringExtra("images"));
            dataBean.setLevelId(intent.getStringExtra("levelId"));
            ActivityManager.finishCarActivity();
        }

        if (!TextUtils.isEmpty(dataBean.getCheXing())) {
            binding.tvCarModel.setText(dataBean.getBrandName() + "-" + dataBean.getCheXing() + " "
                    + dataBean.getNianKuan() + "款 " + dataBean.getPaiLiang());
            binding.tvCarModel.setTextColor(Color.parseColor("#222222"));
        }
        if (!TextUtils.isEmpty(dataBean.getChePai())) {
            binding.tvCarNumber.setText(dataBean.getChePai());
            binding.tvCarNumber.setTextColor(Color.parseColor("#222222"));
        }
        binding.etCarVin.setText(dataBean.getVin());
        binding.etCarEngine.setText(dataBean.getEngineNumber());
        setDefault("1".equals(dataBean.getIsDefault()));
        // The VIN and engine number are optional unless forced; they open from "更多" unless
        // they already hold something.
        showMore(force || !TextUtils.isEmpty(dataBean.getVin()) || !TextUtils.isEmpty(dataBean.getEngineNumber()));
    }

    private void showMore(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.etCarVin.setVisibility(visibility);
        binding.ivAboutVin.setVisibility(visibility);
        binding.etCarEngine.setVisibility(visibility);
        binding.ivAboutEngine.setVisibility(visibility);
        ((View) binding.etCarVin.getParent()).setVisibility(visibility);      // the rows with their labels
        ((View) binding.etCarEngine.getParent()).setVisibility(visibility);
        binding.ivTakeDrivingLicensePhoto.setVisibility(visibility);
        binding.tvTakeDrivingLicensePhoto.setVisibility(visibility);
        binding.llMore.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void setDefault(boolean value) {
        isDefault = value;
        binding.ivSetCarDefault.setSelected(value);
    }

    /**
     * Copies what was typed into dataBean, so it travels through the model steps.
     */
    private void saveForm() {
        dataBean.setChePai(binding.tvCarNumber.getText().toString().trim());
        dataBean.setVin(binding.etCarVin.getText().toString().trim());
        dataBean.setEngineNumber(binding.etCarEngine.getText().toString().trim());
        dataBean.setIsDefault(isDefault ? "1" : "0");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.llChooseCar) {
            saveForm();
            Intent intent = new Intent(this, ChaZhaosActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("carData", gson.toJson(dataBean));
            startActivity(intent);
        } else if (v == binding.tvCarNumber) {
            startActivityForResult(new Intent(this, CarNumActivity.class), REQUEST_CAR_NUM);
        } else if (v == binding.ivAboutVin || v == binding.ivAboutEngine) {
            showHelp();
        } else if (v == binding.ivTakeDrivingLicensePhoto || v == binding.tvTakeDrivingLicensePhoto) {
            // The camera reads the VIN off the driving licence.
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA)
                    .onGranted(permissions -> startActivityForResult(new Intent(this, CameraActivity.class), REQUEST_CAMERA))
                    .onDenied(permissions -> ToastUtil.showToast(this, getString(R.string.please_allow_ermissions)))
                    .start();
        } else if (v == binding.llSetDefaultCar || v == binding.ivSetCarDefault) {
            setDefault(!isDefault);
        } else if (v == binding.llMore) {
            showMore(true);
        } else if (v == binding.btSubmit) {
            submit();
        }
    }

    private void showHelp() {
        PopAddCarHelpBinding pop = PopAddCarHelpBinding.inflate(LayoutInflater.from(this));
        FixedPopupWindow window = new FixedPopupWindow(pop.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        Utils.backgroundAlpha(0.5f, this);
        window.setOnDismissListener(() -> Utils.backgroundAlpha(1.0f, AddCarActivity.this));
        pop.ivClose.setOnClickListener(view -> window.dismiss());
        window.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    private void showSucceed() {
        PopAddCarSucceedBinding pop = PopAddCarSucceedBinding.inflate(LayoutInflater.from(this));
        FixedPopupWindow window = new FixedPopupWindow(pop.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOnDismissListener(this::finish);
        pop.llBack.setOnClickListener(view -> window.dismiss());
        window.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    private void submit() {
        saveForm();
        if (TextUtils.isEmpty(dataBean.getCheXing())) {
            ToastUtil.showToast(this, "请选择车型");
            return;
        }
        if (TextUtils.isEmpty(dataBean.getChePai())) {
            ToastUtil.showToast(this, "抱歉，您的信息未填写完善：车牌号");
            return;
        }
        String vin = dataBean.getVin();
        if ((force || !TextUtils.isEmpty(vin)) && vin.length() != 17) {
            ToastUtil.showToast(this, "请输入17位车架号");
            return;
        }
        if (force && TextUtils.isEmpty(dataBean.getEngineNumber())) {
            ToastUtil.showToast(this, "请输入发动机号");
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
            String brandIcon = dataBean.getBrandIcon() == null ? "" : dataBean.getBrandIcon();
            userCar.put("brandIcon", brandIcon.contains("images") ? brandIcon.substring(brandIcon.indexOf("images")) : brandIcon);
            userCar.put("brandName", dataBean.getBrandName());
            userCar.put("cheXing", dataBean.getCheXing());
            userCar.put("nianKuan", dataBean.getNianKuan());
            userCar.put("paiLiang", dataBean.getPaiLiang());
            if (!TextUtils.isEmpty(dataBean.getLevelId())) {
                userCar.put("levelId", dataBean.getLevelId().trim());
            }
            userCar.put("chePai", dataBean.getChePai());
            userCar.put("vin", vin.toUpperCase());
            userCar.put("engineNumber", dataBean.getEngineNumber());
            userCar.put("isDefault", dataBean.getIsDefault());
            userCar.put("distance", TextUtils.isEmpty(dataBean.getDistance()) ? "0" : dataBean.getDistance());
            // Only a car that already exists has an id; a new one goes without.
            if (mode == 1 && dataBean.getId() != 0) {
                userCar.put("id", String.valueOf(dataBean.getId()));
            }
            json.put("userCar", gson.toJson(userCar));
        } catch (JSONException e) {
            Logger.e(getClass().getSimpleName(), "submit: ", e);
            return;
        }
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost(ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML, json.toString(), null, ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML + toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAR_NUM && resultCode == CarNumActivity.GET_CAR_NUM_SUCCEED && data != null) {
            binding.tvCarNumber.setText(data.getStringExtra("name"));
            binding.tvCarNumber.setTextColor(Color.parseColor("#222222"));
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            binding.etCarVin.setText(data.getStringExtra("code"));
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) {
        if (ApiInterface.MY_CAR_INS_UP_MY_CAR_COLLECT_SHTML.equals(url)) {
            setResult(RESULT_OK);
            showSucceed();
        }
    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle bundle) {
    }
}
