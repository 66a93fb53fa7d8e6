/*
 * Form for adding or editing a user's car: it shows brand image, model, displacement and model
 * year, and takes plate, engine number, VIN, mileage and first road date. Its values come from the
 * intent in one of two forms: a JSON "userchar" extra for an existing car, which also fills the
 * inputs and date, or separate extras for a fresh selection. onResume applies each new intent once
 * and then refreshes the header with initData. Saving checks the required fields, plate and VIN,
 * then posts the car together with the session JSON. On success it returns result 1002, with the
 * new car id when cid was empty. Back always asks whether to save or discard.
 */
package com.seltalio.dpt.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.USERCAR1;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarInfoSaveActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener {
    /**
     * Dialog id shared by showDialog, onCreateDialog and onPrepareDialog for the date picker.
     */
    private static final int DATE_DIALOG_ID = 1;
    /**
     * Message code that saleHandler turns into opening the date picker.
     */
    private static final int SHOW_DATAPICK = 0;
    private ImageView pingpai;
    private TextView paizihao;
    private LinearLayout fadongji;
    private TextView pailiang;
    private LinearLayout niancan;
    private TextView kuanshi;
    private EditText chepaihao;
    private EditText engineNumber;
    private EditText xingshilicheng;
    private LinearLayout riqis;
    private TextView time;
    private DatePicker riqi;
    private Button baocuncheixng;
    /**
     * mYear, mMonth and mDay hold the chosen road date; mMonth is zero-based as in Calendar, and
     * updateDisplay adds one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String chexing;
    private String pl;
    private String brandName;
    private String img;
    private String year;
    private String levelId;
    private EditText carChejia;
    /**
     * Empty means a new car. It is set from the "userchar" id, and it decides both whether an id
     * is sent and whether the reply's cid is read.
     */
    private String cid = "";
    private TextView shezhiTitle;
    /**
     * Stays -1 unless an existing car supplies it; addmycar sends any negative value as 0.
     */
    private int isDefault = -1;
    /**
     * Compared by reference with getIntent(), so only a new Intent object is applied again.
     */
    private Intent appliedIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_info_save);
        StatusBarUtil.setTranslucentStatus(this, true);
        // assignViews must run first, because setDateTime calls updateDisplay, which writes to the
        // time view.
        assignViews();
        setDateTime();
        initTopView();
    }


    /**
     * Refills the header from fields set by initIntent on every resume. The model (chexing), not
     * brandName, goes into the paizihao view.
     */
    private void initData() {
        Glide.with(this).load(img).error(R.drawable.img_default).into(pingpai);
        paizihao.setText(chexing);
        pailiang.setText(pl);
        kuanshi.setText(year);
    }

    private void initTopView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent is read on resume whenever it differs from the one last applied, not only in
        // onCreate. An intent replaced in onNewIntent is then applied before initData fills the views.
        if (getIntent() != appliedIntent) {
            appliedIntent = getIntent();
            initIntent();
        }
        // Runs on every resume, even when the intent was already applied.
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes onResume see a different object, so initIntent reads the new
        // extras.
        setIntent(intent);
    }

    private void initIntent() {
        Intent intent = getIntent();
        String json = intent.getExtras().getString("userchar");
        // A non-empty "userchar" JSON means an existing car. All fields come from it, including
        // cid, so a later save sends the id.
        if (!TextUtils.isEmpty(json)) {
            USERCAR1 userCar = gson.fromJson(json, USERCAR1.class);
            cid = userCar.id;
            chexing = userCar.cheXing;
            pl = userCar.paiLiang;
            brandName = userCar.brandName;
            img = userCar.brandIcon;
            year = userCar.nianKuan;
            levelId = userCar.levelId;
            Date data = new Date();
            // roadTime is read as epoch milliseconds; Calendar then splits it in the device time
            // zone. For example, "0" gives year 1970, month 0, day 1 in a UTC zone.
            data.setTime(Long.parseLong(userCar.roadTime));
            Calendar cl = Calendar.getInstance();
            cl.setTime(data);
            mYear = cl.get(Calendar.YEAR);
            mMonth = cl.get(Calendar.MONTH);
            mDay = cl.get(Calendar.DAY_OF_MONTH);
            updateDisplay();
            xingshilicheng.setText(userCar.distance);
            isDefault = userCar.isDefault;
            carChejia.setText(userCar.vin);
            chepaihao.setText(userCar.chePai);
            engineNumber.setText(userCar.engineNumber);
        } else {
            // Fresh-selection branch: only the six descriptive fields change, while cid, the text
            // inputs and the date keep their current values.
            chexing = intent.getStringExtra("chexing");
            pl = intent.getStringExtra("pl");
            brandName = intent.getStringExtra("brandName");
            img = intent.getStringExtra("img");
            year = intent.getStringExtra("year");
            levelId = intent.getStringExtra("levelId");
        }
    }

    private void assignViews() {
        pingpai = findViewById(R.id.pingpai);
        paizihao = findViewById(R.id.paizihao);
        fadongji = findViewById(R.id.fadongji);
        pailiang = findViewById(R.id.pailiang);
        niancan = findViewById(R.id.niancan);
        kuanshi = findViewById(R.id.kuanshi);
        chepaihao = findViewById(R.id.chepaihao);
        engineNumber = findViewById(R.id.engine_number);
        xingshilicheng = findViewById(R.id.xingshilicheng);
        riqis = findViewById(R.id.riqis);
        time = findViewById(R.id.time);
        carChejia = findViewById(R.id.car_chejia);

        riqi = findViewById(R.id.riqi);
        baocuncheixng = findViewById(R.id.baocuncheixng);

        baocuncheixng.setOnClickListener(this);
        riqis.setOnClickListener(this);
        fadongji.setOnClickListener(this);
        niancan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.niancan:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                        "添加爱车-选择年款", true, getClass().getSimpleName());
                // Passes the current model details on; the year screen starts this activity again
                // with the same extras plus year and levelId, which initIntent reads in its else
                // branch.
                Intent intent = new Intent(this, MyCarBrandYearActivity.class);
                intent.putExtra("chexing", chexing);
                intent.putExtra("pl", pl);
                intent.putExtra("brandName", brandName);
                intent.putExtra("img", img);
                startActivity(intent);
                break;
            case R.id.riqis:
                // The message is queued, so the dialog opens after this click handler returns.
                // The picker starts on the date currently shown.
                Message message = new Message();
                message.what = SHOW_DATAPICK;
                saleHandler.sendMessage(message);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                        "添加爱车-选择上路时间", true, getClass().getSimpleName());
                break;
            case R.id.fadongji:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                        "添加爱车-选择发动机排量", true, getClass().getSimpleName());
                // Opens the displacement screen with brand image, brand name and model only.
                Intent intent2 = new Intent(this, MyCarBrandDisplacementActivity.class);
                intent2.putExtra("img", img);
                intent2.putExtra("brandName", brandName);
                intent2.putExtra("chexing", chexing);
                startActivity(intent2);
                break;
            case R.id.baocuncheixng:
                postData();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog() {
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "添加爱车-返回-提示", true, getClass().getSimpleName());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("你修改的内容还未进行保存");
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                postData();
            }
        });
        builder.setNegativeButton("放弃修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "添加爱车-返回-放弃保存", true, getClass().getSimpleName());
                finish();
            }
        });
        builder.create().show();
    }


    private void postData() {
        // All six descriptive fields are required, including levelId and year, which come from the
        // year screen or the stored car.
        if (TextUtils.isEmpty(chexing) ||
                TextUtils.isEmpty(pl) ||
                TextUtils.isEmpty(brandName) ||
                TextUtils.isEmpty(img) ||
                TextUtils.isEmpty(year) ||
                TextUtils.isEmpty(levelId)) {
            ToastUtil.showToast(this, "数据不完整，请补充完整！");
            return;
        }
        // The plate is optional, but when it is entered it must be one CJK ideograph, one Latin
        // letter, then five or six letters or digits, so seven or eight characters in total.
        if (!TextUtils.isEmpty(chepaihao.getText().toString())) {
            if (!isCarnumberNO(chepaihao.getText().toString())) {
                ToastUtil.showToast(this, "车牌号格式不正确！");
                return;
            }
        }
        // VIN must be 17 characters long and must not contain i, o or q
        String s = carChejia.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            if (s.matches(".*[iIoOqQ].*") || s.length() != 17) {
                ToastUtil.showToast(this, "车架号有误！");
                return;
            }
        }
        // roadTime is the displayed date text in year-MM-dd form from updateDisplay, and mileage
        // is the raw input text.
        addmycar(
                cid,
                levelId,
                img,
                brandName,
                pl,
                year,
                chexing,
                xingshilicheng.getText().toString(),
                isDefault,
                time.getText().toString(),
                carChejia.getText().toString(),
                chepaihao.getText().toString(),
                engineNumber.getText().toString());
        // Logged as soon as the request is queued, whatever the server later returns.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "添加爱车-保存车型信息", true, getClass().getSimpleName());
    }

    /**
     * Builds a body of the form {"userCar":{...},"session":{...}}; the id key is left out when cid
     * is empty.
     */
    private void addmycar(String cid, String id,
                          String brandIcon, String brandName, String paiLiang, String nianKuan,
                          String cheXing, String distance, int isDefault,
                          String roadTime, String vin, String chepai, String engineNumber) {
        JSONObject jo = new JSONObject();
        try {
            JSONObject userCar = new JSONObject();
            if (!TextUtils.isEmpty(cid)) userCar.put("id", cid);
            userCar.put("levelId", id);
            // The icon path is cut to start at "images"; for example, "x/images/a.png" is sent as
            // "images/a.png".
            int i = brandIcon.indexOf("images");
            userCar.put("brandIcon", brandIcon.substring(i));
            userCar.put("brandName", brandName);
            userCar.put("paiLiang", paiLiang);
            userCar.put("nianKuan", nianKuan);
            userCar.put("cheXing", cheXing);
            userCar.put("distance", distance);
            if (isDefault < 0) isDefault = 0;
            userCar.put("isDefault", isDefault);
            userCar.put("roadTime", roadTime);
            userCar.put("vin", vin);
            userCar.put("chePai", chepai);
            userCar.put("engineNumber", engineNumber);
            jo.putOpt("userCar", userCar);
            JSONObject ses = SESSION.getInstance().toJson();
            jo.putOpt("session", ses);
        } catch (Exception e) {
        }
        // Posted with the same URL-plus-toString pattern as the year screen, so the success switch
        // matches on the plain URL.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.carstore.example/myCar/insUpMyCarCollect.shtml", jo.toString(), null,
                        "https://app.carstore.example/myCar/insUpMyCarCollect.shtml" + this.toString());
    }

    /**
     * Sets today as the default road date before any intent is applied; initIntent overwrites it
     * for an existing car.
     */
    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDisplay();
    }

    @SuppressLint("SetTextI18n")
    private void updateDisplay() {
        // Pads month and day to two digits; mMonth 2 and mDay 5 give "<year>-03-05".
        time.setText(new StringBuilder()
                .append(mYear + "-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));
    }

    /**
     * The framework creates this dialog once per id and starts it on the date held when it is
     * first shown.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
        }
    }

    /**
     * Stores the picked date with its zero-based month unchanged, then rewrites the text.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Handler bound to the main thread, because it is created with the activity; it opens the
     * picker on SHOW_DATAPICK.
     */
    Handler saleHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_DATAPICK) {
                showDialog(DATE_DIALOG_ID);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 6 with non-null data, the data is passed back with result 1 and
            // this screen closes; without data it stays open.
            case 6:
                if (data != null) {
                    setResult(1, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Static so other classes can apply the same plate check; the anchors require the whole string
     * to match.
     */
    public static boolean isCarnumberNO(String carnumber) {
        return carnumber.matches("^([\\u4e00-\\u9fa5]{1}[a-zA-Z]{1}[0-9A-Za-z]{5,6})$");
    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle reUrlParam) throws JSONException {
        // Only logs the URL and returns true for every reply.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle reUrlParam) throws JSONException {
        switch (url) {
            case "https://app.carstore.example/myCar/insUpMyCarCollect.shtml":
                Intent data = new Intent();
                // Only for a new car is the generated id read, from data.cid in the reply, and
                // returned as "carId".
                if (TextUtils.isEmpty(cid)) {
                    JSONObject jo = new JSONObject(result).getJSONObject("data");
                    String currentId = jo.getString("cid");
                    data.putExtra("carId", currentId);
                }
                // Result 1002 is returned for both insert and update, with carId present only for
                // an insert.
                setResult(1002, data);
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String result, Bundle reUrlParam) {

    }
}
