/*
 * Activity that loads, edits and saves the signed-in user's profile. onCreate requests the stored
 * profile, and onNetWorkResponseSuccess fills the form from it. Tapping the head image opens
 * SelectPhoto; onActivityResult compresses and uploads the chosen picture over OkHttp, and
 * mImageHandler redraws the avatar on the main thread. Picking a city first downloads region data
 * into the Room table, sets the shared hasRegionData flag and reopens the picker. Saving posts the
 * form as JSON, and on success copies the values into SharedPreferences, returns the avatar path
 * to the caller and finishes.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends RxBaseActivity
        implements ChangeAddressDialog.OnAddressCListener,
        NetWorker.OnNetWorkListener {
    /**
     * Prefix for the SharedPreferences keys written after a successful save, so the name is stored
     * under "userinfo_name".
     */
    private String flag = "userinfo_";
    private static final int SCALE = 2;
    private ImageView ivBack;
    private TextView tvSave, tvBirthday, tvCity;
    private ImageView ivHead;
    private EditText etName, etCareer, etSignature;
    private RadioGroup rgSex;
    private RadioButton rbMan, rbWoman;
    /**
     * Birthday parts, with month kept 1-based; 0 means not set, and saveInfo sends a birthday only
     * when all three are positive.
     */
    private int year = 0, month = 0, dayOfMonth = 0;
    /**
     * Filled either by the address dialog in onClick or by the loaded profile; saveInfo joins them
     * with spaces when province is non-empty.
     */
    private String province, city, district;
    private AppDataBase appDataBase;
    private Uri uri = null;
    /**
     * File returned by SelectPhoto.showDialog on each head tap and read back for request code 11
     * in onActivityResult.
     */
    private File mPicture;
    /**
     * URL from the last successful upload, sent as "image" when saving.
     */
    private String headUrl;
    /**
     * Avatar path taken from the upload's "path" or the loaded profile's "image"; returned to the
     * caller as "userIcon" and checked before the handler redraws.
     */
    private String headPath;

    /**
     * Content type given to the multipart image part in upLoadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private void assignViews() {
        ivBack = findViewById(R.id.iv_back);
        tvSave = findViewById(R.id.tv_save);
        ivHead = findViewById(R.id.iv_head);
        etName = findViewById(R.id.et_name);
        rgSex = findViewById(R.id.rg_sex);
        rbMan = findViewById(R.id.rb_man);
        rbWoman = findViewById(R.id.rb_woman);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvCity = findViewById(R.id.tv_city);
        etCareer = findViewById(R.id.et_career);
        etSignature = findViewById(R.id.et_signature);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built, so the rest of onCreate runs the same way on a
        // first start and on a recreation.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_user_info);
        StatusBarUtil.setTranslucentStatus(this, false);
        assignViews();
        initView();
        // The user id is the only parameter; the reply is handled in the getOwnerInformation case
        // of onNetWorkResponseSuccess, which fills every field.
        NetWorker.getInstance(this).doGet2("https://profile.example/pdd/pd/getOwnerInformation", new String[]{SESSION.getInstance().getUid()},
                Bundle.EMPTY, "https://profile.example/pdd/pd/getOwnerInformation" + toString());
    }

    private void initView() {
        // Finishes first, then records the click as a behavior entry.
        ivBack.setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "个人信息-返回", true, this.getClass().getSimpleName());
        });
        tvBirthday.setOnClickListener(v -> {
            showDatePickerDialog();
        });
        // Each tap replaces mPicture with the file the dialog returns.
        ivHead.setOnClickListener(v -> mPicture = SelectPhoto.showDialog(UserInfoActivity.this, new HashMap<>(), new ArrayList<>(), 1));
        tvCity.setOnClickListener(v -> {
            showCityDialog();
        });
        // throttleFirst lets only the first tap in each two-second window reach saveInfo, so a
        // quick double tap posts once.
        RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    saveInfo();
                });
    }

    private void showCityDialog() {
        /* hasRegionData=false时从服务器拉取省市区地区数据，成功后删除数据库中的旧数据，保存新数据，将hasRegionData赋值为true并再次调用showCityDialog()
        * hasRegionData=true时直接显示地区选择框 */
        if (!SingleNum.getInstance().hasRegionData) {
            // The reply goes to the region case of onNetWorkResponse, which stores the list and
            // ends by calling this method again through addRegion.
            NetWorker.getInstance(this)
                    .setDialog(new LoadingDialog(this))
                    .doGet("https://main.example/myCar/selectAllRegion.shtml", null, "https://main.example/myCar/selectAllRegion.shtml" + toString());
        } else {
            ChangeAddressDialog addressDialog = new ChangeAddressDialog(UserInfoActivity.this);
            addressDialog.getWindow().setGravity(Gravity.BOTTOM);
            addressDialog.show();
            // The listener is attached after show; the chosen province, city and area arrive in
            // onClick.
            addressDialog.setAddresskListener(UserInfoActivity.this);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "个人信息-选择城市", true, this.getClass().getSimpleName());
        }
    }

    private void showDatePickerDialog() {
        // Today's date is the starting selection whenever no birthday has been set.
        final Calendar ca = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                year = y;
                // DatePicker months are 0-based: June arrives as m = 5 and is stored as month 6,
                // and reopening passes month - 1 = 5 back.
                month = m + 1;
                dayOfMonth = d;
                tvBirthday.setText(year + "-" + month + "-" + dayOfMonth);
            }
        }
                , year > 0 ? year : ca.get(Calendar.YEAR)
                , month > 0 ? (month - 1) : ca.get(Calendar.MONTH)
                , dayOfMonth > 0 ? dayOfMonth : ca.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    private void saveInfo() {
        // Each optional field is put only when non-empty; a text field containing '<' or '>' shows
        // a toast and is left out, while the other fields are still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SESSION.getInstance().getUid());
            if (!TextUtils.isEmpty(headUrl)) {
                jsonObject.put("image", headUrl);
            }
            if (!TextUtils.isEmpty(etName.getText().toString())) {
                if (etName.getText().toString().contains("<") || etName.getText().toString().contains(">")) {
                    ToastUtil.showToast(UserInfoActivity.this, "不能输入特殊字符！");
                } else {
                    jsonObject.put("nickName", etName.getText().toString());
                }
            }
            // Gender is always sent: "0" when the man button is checked, otherwise "1", including
            // when neither button is checked.
            jsonObject.put("gender", rbMan.isChecked() ? "0" : "1");
            if (year > 0 && month > 0 && dayOfMonth > 0) {
                jsonObject.put("birthday", year + "-" + month + "-" + dayOfMonth);
            }
            if (!TextUtils.isEmpty(province)) {
                // Sent as "province city district", the same space-separated form the profile
                // loader splits on three parts.
                jsonObject.put("city", province + " " + city + " " + district);
            }
            if (!TextUtils.isEmpty(etCareer.getText().toString())) {
                if (etCareer.getText().toString().contains("<") || etCareer.getText().toString().contains(">")) {
                    ToastUtil.showToast(UserInfoActivity.this, "不能输入特殊字符！");
                } else {
                    jsonObject.put("profession", etCareer.getText().toString());
                }
            }
            if (!TextUtils.isEmpty(etSignature.getText().toString())) {
                if (etSignature.getText().toString().contains("<") || etSignature.getText().toString().contains(">")) {
                    ToastUtil.showToast(UserInfoActivity.this, "不能输入特殊字符！");
                } else {
                    jsonObject.put("personalizedSignature", etSignature.getText().toString());
                }
            }
        } catch (JSONException e) {

        }
        // Success is handled in the submitOwnerInformation case of onNetWorkResponseSuccess, which
        // stores the values and finishes.
        NetWorker.getInstance(UserInfoActivity.this)
                .setDialog(new LoadingDialog(UserInfoActivity.this, false))
                .doPost2("https://profile.example/pdd/pd/submitOwnerInformation", jsonObject.toString(),
                        Bundle.EMPTY,
                        "https://profile.example/pdd/pd/submitOwnerInformation" + toString());
    }

    /**
     * 地址选择弹窗接口回传省市区实体类
     */
    @Override
    public void onClick(Region province, Region city, Region area) {
        // Cached for saveInfo, which sends the three names joined the same way they are shown
        // here.
        this.province = province.getName();
        this.city = city.getName();
        this.district = area.getName();
        tvCity.setText(this.province + " " + this.city + " " + this.district);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Cancelled or failed results are ignored.
        if (resCode == RESULT_OK) {
            switch (reqCode) {
                case 11:
                    // Request code 11 uploads the file SelectPhoto returned into mPicture.
                    upLoadImg(mPicture.getAbsolutePath());
                    break;
                case 732:
                    // Request code 732 reads a path list from the "selector_results" extra; only
                    // the first path is uploaded.
                    ArrayList<String> selectedImgPaths = data.getStringArrayListExtra("selector_results");
                    if (selectedImgPaths != null && selectedImgPaths.size() > 0) {
                        upLoadImg(selectedImgPaths.get(0));
                    }
                    break;
            }
        }
    }

    private void upLoadImg(String path) {
        //1. 获取OkHttpClient对象
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        //2. 设置连接超时
        httpClient.connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES);
        // A fresh client is built for each upload so this request alone gets three-minute connect
        // and read timeouts.
        OkHttpClient timeOutClient = httpClient.build();
        // Compressed copy goes to the app cache under pic/, named current millis plus the source
        // name, e.g. "<cache>/pic/<millis>photo.jpg", so repeated uploads of one file don't
        // collide.
        String filePath = FileUtil.getOwnCache()
                + "/pic/"
                + System.currentTimeMillis()
                + new File(path).getName();
        // The path returned by compressImage (quality 80) is the file that is uploaded.
        path = Utils.compressImage(path, filePath, 80);
        File file = new File(path);
        //3. 创建MultipartBody 需要含有type属性
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Sent as form field "img" with a fixed file name, whatever the source was called.
        multipartBuilder.addFormDataPart("img", "imageOrder.png", RequestBody.create(MEDIA_TYPE_PNG, file));
        //4. 创建 request
        Request request = new Request.Builder()
                .url("https://main.example/picture/UEuploadParamImg.shtml")
                .post(multipartBuilder.build())
                .build();
        //5. 发送请求返回 response
        timeOutClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mImageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read once; the string is reused for logging and parsing.
                    String rsp = response.body().string();
                    Logger.i("sss", "onResponse: " + rsp);
                    Logger.d("上传清单", "run: " + rsp);
                    JSONObject json = new JSONObject(rsp);
                    JSONObject sta = json.getJSONObject("status");
                    // Success means status.succeed == 1; any other value, a network failure or bad
                    // JSON sends what 0, which the handler has no case for, so the avatar stays as
                    // it was.
                    int succeed = sta.getInt("succeed");
                    if (succeed == 1) {
                        Logger.i("ssssss", "onResponse: " + rsp);
                        // Kept for saveInfo ("image") and for the result returned after saving.
                        headUrl = json.getString("url");
                        headPath = json.getString("path");
                        Logger.d("上传清单", "onResponse:  返回成功"+headUrl);
                        // obj carries the uploaded path that the handler hands to Glide.
                        Message message = new Message();
                        message.obj = json.getString("path");
                        message.what = 1;
                        mImageHandler.sendMessage(message);
                    } else {
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        mImageHandler.sendEmptyMessage(0);
                    }
                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: 解析失败");
                    mImageHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, which is the
     * main thread, so handleMessage may update ivHead.
     */
    private Handler mImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Redraws only when headPath is set; disk and memory caching are skipped so
                    // the new picture shows even if its path matches one already loaded.
                    if (!TextUtils.isEmpty(headPath)) {
                        Glide.with(UserInfoActivity.this)
                                .load(msg.obj)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//不去缓存

                                .skipMemoryCache(true)//将不会在内存中缓存此资源
                                .transform(new GlideCircleTransform(UserInfoActivity.this))
                                .error(R.mipmap.mine_pic_head_portrait)//设置错误图片
                                .into(ivHead);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle arg2) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        switch (url) {
            case "https://main.example/myCar/selectAllRegion.shtml":
                // gson is inherited from the base activity; the reply is a JSON array of Region.
                List<Region> list = gson.fromJson(response, new com.google.gson.reflect.TypeToken<ArrayList<Region>>() {
                }.getType());
                // With regions returned, the table is checked first: existing rows are deleted
                // before inserting, an empty table gets the list directly; an empty reply only
                // shows a toast.
                if (!list.isEmpty()) {
                    appDataBase = AppDataBase.getInstance(UserInfoActivity.this);
                    appDataBase.regionDao()
                            .getAllRegion()
                            .subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<List<Region>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(List<Region> regions) {
                                    if (regions.size() > 0) {
                                        deleteRegion(list);
                                    } else {
                                        addRegion(list);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(UserInfoActivity.this, "拉取地区失败，请稍后再试");
                                }
                            });

                    // This URL returns false on both branches; any other URL falls through and
                    // returns true.
                    return false;
                } else {
                    ToastUtil.showToast(UserInfoActivity.this, "拉取地区失败，请稍后再试");
                }
                return false;
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle arg2) throws JSONException {
        switch (url) {
            case "https://profile.example/pdd/pd/submitOwnerInformation":
                ToastUtil.showToast(UserInfoActivity.this, "保存成功");
                // shared is inherited; the name is written only when non-empty, while career and
                // signature are always written, so clearing them stores empty strings.
                SharedPreferences.Editor editor = shared.edit();
                if (etName.getText().toString().length() > 0)
                    editor.putString(flag + "name", etName.getText().toString());
                if (rbMan.isChecked())
                    editor.putInt(flag + "sex", 0);
                else
                    editor.putInt(flag + "sex", 1);
                editor.putInt(flag + "year", year)
                        .putInt(flag + "month", month)
                        .putInt(flag + "dayOfMonth", dayOfMonth)
                        .putString(flag + "province", province)
                        .putString(flag + "city", city)
                        .putString(flag + "district", district)
                        .putString(flag + "career", etCareer.getText().toString())
                        .putString(flag + "signature", etSignature.getText().toString())
                        .apply();
                // The caller receives headPath, either the loaded avatar or the newly uploaded
                // one.
                setResult(RESULT_OK, new Intent().putExtra("userIcon", headPath));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "个人信息-保存", true, this.getClass().getSimpleName());
                finish();
                break;
            case "https://profile.example/pdd/pd/getOwnerInformation":
                Logger.i("Ssssssssss", "onNetWorkResponseSuccess: " + response);
                // Every profile field lives under the "data" object; absent or null keys leave the
                // form as it is.
                JSONObject data = new JSONObject(response).getJSONObject("data");
                if (!data.isNull("birthday")) {
                    // Expects "year-month-day" with at least three parts; "1990-6-15" gives year
                    // 1990, month 6, dayOfMonth 15.
                    String[] arr = data.getString("birthday").split("-");
                    if (arr.length > 2) {
                        year = Integer.parseInt(arr[0]);
                        month = Integer.parseInt(arr[1]);
                        dayOfMonth = Integer.parseInt(arr[2]);
                        // The fields are assigned even when a part is zero, but the text is shown
                        // only when all three are positive.
                        if (year > 0 && month > 0 && dayOfMonth > 0) {
                            tvBirthday.setText(year + "-" + month + "-" + dayOfMonth);
                        }
                    }
                }
                if (!data.isNull("city")) {
                    // Split on single spaces, matching how saveInfo and onClick join the three
                    // names.
                    String[] site = data.getString("city").split(" ");
                    if (site.length > 2) {
                        province = site[0];
                        city = site[1];
                        district = site[2];
                        if (!TextUtils.isEmpty(province)
                                && !TextUtils.isEmpty(city)
                                && !TextUtils.isEmpty(district)) {
                            tvCity.setText(province + " " + city + " " + district);
                        }
                    }
                }
                if (!data.isNull("gender")) {
                    // 0 selects the man button; any other value selects the woman button.
                    int gender = data.getInt("gender");
                    if (gender == 0) {
                        rbMan.setChecked(true);
                        rbWoman.setChecked(false);
                    } else {
                        rbMan.setChecked(false);
                        rbWoman.setChecked(true);
                    }
                }
                // Both branches load the value into ivHead and copy it to headPath; in the second
                // it is null when the key is null, otherwise an empty string.
                if (!data.isNull("image") && !TextUtils.isEmpty(data.getString("image"))) {
                    String humanImage = data.getString("image"); // "image" 是头像地址
                    Glide.with(UserInfoActivity.this).load(humanImage)
                            .transform(new GlideCircleTransform(UserInfoActivity.this))
                            .error(R.mipmap.mine_pic_head_portrait).into(ivHead);
                    headPath = humanImage;
                } else {
                    String humanImage = data.isNull("image") ? null : data.getString("image"); // "image" 是头像地址
                    Glide.with(UserInfoActivity.this).load(humanImage)
                            .transform(new GlideCircleTransform(UserInfoActivity.this))
                            .error(R.mipmap.mine_pic_head_portrait).into(ivHead);
                    Logger.i("sss", "onNetWorkResponseSuccess: " + humanImage);
                    headPath = humanImage;
                }
                // Text fields are overwritten only for keys that are present and not null.
                if (!data.isNull("nickName")) {
                    etName.setText(data.getString("nickName"));
                }
                if (!data.isNull("personalizedSignature")) {
                    etSignature.setText(data.getString("personalizedSignature"));
                }
                if (!data.isNull("profession")) {
                    etCareer.setText(data.getString("profession"));
                }
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String arg0, String arg1, Bundle arg2) {

    }

    /**
     * Clears the region table on the io scheduler, then inserts the new list on the main thread;
     * if the delete fails only a toast is shown and nothing is inserted.
     */
    private void deleteRegion(List<Region> list) {
        appDataBase.regionDao().deleteAllRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        addRegion(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(UserInfoActivity.this, "拉取地区失败，请稍后再试");
                    }
                });
    }

    /**
     * Inserts on the io scheduler; on completion the process-wide hasRegionData flag is set and
     * showCityDialog runs again, now taking the branch that shows the picker.
     */
    private void addRegion(List<Region> list) {
        appDataBase.regionDao()
                .insertAll(list)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Because the flag lives in a singleton, later visits within the same
                        // process skip the download and open the picker at once.
                        SingleNum.getInstance().hasRegionData = true;
                        showCityDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(UserInfoActivity.this, "拉取地区失败，请稍后再试");
                    }
                });
    }
}
