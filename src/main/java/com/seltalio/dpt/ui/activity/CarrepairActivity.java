/*
 * Runs a form for a car repair or maintenance request and submits it to the server. Photos are
 * compressed and uploaded one at a time, and their state lives in mResults and imageUrlMap. The
 * service date comes from a picker, the plate number from CarNumActivity, and the region from an
 * address dialog whose city is checked with the server before it counts. Every change to a field
 * calls chengeButton, which recomputes commitReady; the submit button needs that flag and then
 * checkParameter before it posts. Two tab buttons fetch earlier orders into a RecyclerView, and
 * onNetWorkResponseSuccess routes each reply by its request path.
 */
package com.seltalio.dpt.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.OrderQueryListAdapter;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.OrderQueryInfo;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.RxBaseActivity;
import com.seltalio.dpt.newpackage.adapter.CardPagerAdapter;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.adapter.ShadowTransformer;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.netservice.UploadImageService;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.MapUtil;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.jakewharton.rxbinding.view.RxView;
import com.liaoinstan.springview.widget.SpringView;
import com.pxy.LicensePlateView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The activity is itself the listener for NetWorker replies, grid clicks, image removal, the
 * address dialog, order list clicks and share results. Several of the implemented callbacks, such
 * as paging, plate input and load-more, have empty bodies.
 */
public class CarrepairActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener, LicensePlateView.InputListener,
        View.OnClickListener, ImageAdapter.RemoveListener,
        AdapterView.OnItemClickListener, SpringView.OnFreshListener, UMShareListener,
        ViewPager.OnPageChangeListener,
        ChangeAddressDialog.OnAddressCListener, OrderQueryListAdapter.ItemClickListener {

    private RelativeLayout rl_black;
    private ImageAdapter mAdapter;
    private ViewPager mViewPager;

    private SpringView mSpringView;
    LinearLayout ll_et_phone;
    private RelativeLayout rl_et_decsiption;
    private PopupWindow mPopupWindow_fenxiang;
    private Intent intent = new Intent();
    //是否允许提交
    boolean commitReady;
    private GridView mGvUpdataImg;
    //展示选取的照片。
    private ArrayList<String> mResults = new ArrayList<>();
    //服务器返回的图片对应的url
    private Map<String, String> imageUrlMap = new HashMap<>();
    //图片上传进度
    private Map<String, Long> imageProgressMap = new ConcurrentHashMap<>();
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private List<GroupListBean.DataBean> groupListBean = new ArrayList<>();
    private View llUp, mIWindow, llOther;
    /**
     * Each upload is labelled with this type, whatever the format of the compressed file.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private ViewFlipper mFlipper;
    private BaiduLBSUtil mInstance;
    private File mPicture;
    RelativeLayout mContainer;
    RecyclerView mRecyclerView;
    OrderQueryListAdapter orderQueryListAdapter;
    /**
     * Photo limit, given to both the adapter and SelectPhoto.showDialog.
     */
    private int num = 4;
    boolean isFirst = false;
    private CountDownTimer mTimer;
    private TextView tvInquriryTime, tvInquriry1, tvInquriry2, tvCity;
    private Button btnInquriry, btnInquriryWait;

    /**
     * date has the form "yyyy-MM-dd HH:mm". area joins province, city and county with two spaces.
     * selectCity is the city name alone and is sent as "city".
     */
    private String date, carNum, area, selectCity;
    private TextView btnSubmit;
    private EditText etName, etPhone, etDesc;
    EditText placeTextView;

    /**
     * total and remaining are byte counts. done is true once remaining reaches zero.
     */
    public interface ProgressListener {
        void onProgress(long total, long remaining, boolean done);
    }

    /**
     * mPicture is restored before initView runs, so a camera result that arrives after the
     * activity was recreated still finds the file the photo was written to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_carrepair);
        initView();
    }

    /**
     * Sets the plate number from outside, shows it, and re-evaluates whether the form can be
     * submitted.
     */
    public void getCarNum(String car) {
        this.carNum = car;
        carTextView.setText("" + car);
        chengeButton();
    }

    /**
     * 初始化控件设置监听
     */
    private void initView() {
        rl_black = findViewById(R.id.rl_black);
        // Tapping the back area closes the activity.
        rl_black.setOnClickListener(view -> {
            new Thread() {
                @Override
                public void run() {
                }
            }.start();
            finish();
        });
        StatusBarUtil.setTranslucentStatus(this, true);

        ll_et_phone = findViewById(R.id.ll_et_phone);

        rl_et_decsiption = findViewById(R.id.rl_et_decsiption);

        mGvUpdataImg = findViewById(R.id.gv_updata_img);
        mGvUpdataImg.setOnItemClickListener(this);

        btnSubmit = findViewById(R.id.btn_vin);
        // The adapter receives the same list and maps that the upload callbacks update. Each
        // change is followed by notifyDataSetChanged so the grid shows status and progress.
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, num);
        mAdapter.setOnRemoveListener(this);
        mGvUpdataImg.setAdapter(mAdapter);
        TextView tvZishu = findViewById(R.id.tv_zishu);
        maintenanceBtn = findViewById(R.id.maintenanceBtn);
        partsBtn = findViewById(R.id.partsBtn);

        // On Lollipop and later, RxView.clicks installs its own click listener in place of this
        // one. Repeat taps within one second of a tap are then dropped, and each tap that passes
        // still goes through onClick.
        btnSubmit.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onClick(btnSubmit));
        }
        maintenanceBtn.setOnClickListener(this);
        partsBtn.setOnClickListener(this);
        dateTextView = findViewById(R.id.date_content);
        areaTextView = findViewById(R.id.area_content);
        carTextView = findViewById(R.id.car_content);
        placeTextView = findViewById(R.id.detailPlace);
        maintenanceView = findViewById(R.id.maintenanceView);
        mRecyclerView = findViewById(R.id.orderListView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderQueryListAdapter = new OrderQueryListAdapter(this, this);
        mRecyclerView.setAdapter(orderQueryListAdapter);
        findViewById(R.id.car).setOnClickListener(this);
        findViewById(R.id.date).setOnClickListener(this);
        findViewById(R.id.area).setOnClickListener(this);
        findViewById(R.id.date_delete).setOnClickListener(this);
        findViewById(R.id.area_delete).setOnClickListener(this);
        findViewById(R.id.place_delete).setOnClickListener(this);
        findViewById(R.id.car_delete).setOnClickListener(this);
        // Typing in the address field clears the red error background that checkParameter sets
        // when the text is longer than 150 characters.
        placeTextView.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                placeTextView.setBackground(null);
            }
        });
        etDesc = findViewById(R.id.et_decsiption);
        etDesc.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl_et_decsiption.setBackgroundResource(R.drawable.bg_edittext);
                chengeButton();
                // The counter shows twice the character count, so five characters display as 10.
                tvZishu.setText(etDesc.getText().length() * 2 + "");
            }
        });
        etPhone = findViewById(R.id.et_phone);
        etPhone.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ll_et_phone.setBackgroundResource(R.drawable.bg_edittext);
                chengeButton();
            }
        });
        etName = findViewById(R.id.et_name);
        etName.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etName.setBackgroundResource(R.drawable.bg_edittext);
                chengeButton();
            }
        });

    }

    /**
     * Decides commitReady in three tiers. The first fails with no images, with any upload still at
     * "0", when the list MapUtil returns for "-1" is as long as the map, or with empty
     * description, phone or name. The second fails when date, plate, area or address is empty. The
     * third fails unless auth is exactly "1". auth stays null until the region check answers, and
     * "1".equals(null) is false, so the form cannot be submitted before that. Only when all tiers
     * pass is the text checked for angle brackets.
     */
    private void chengeButton() {
        if (imageUrlMap.size() <= 0 ||
                imageUrlMap.containsValue("0") ||
                MapUtil.getKeyList(imageUrlMap, "-1").size() == imageUrlMap.size() ||
                etDesc.getText().toString().length() <= 0 ||
                etPhone.getText().toString().length() <= 0 ||
                etName.getText().toString().length() <= 0) {
            commitReady = false;
        } else if (TextUtils.isEmpty(date) ||
                TextUtils.isEmpty(carNum) ||
                TextUtils.isEmpty(area) ||
                TextUtils.isEmpty(placeTextView.getText())) {
            commitReady = false;
        } else if (!"1".equals(auth)) {
            commitReady = false;
        } else {
            // The name and description are checked for "<" or ">", and the phone adds only its
            // length. A match shows the toast again on every later call until the text is edited.
            String s = etName.getText().toString() + etPhone.getText().toString().length() + etDesc.getText().toString();
            if (s.contains("<") || s.contains(">")) {
                ToastUtil.showToast(this, "不能输入特殊字符！");
                commitReady = false;
            } else {
                commitReady = true;
            }

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 99 comes from CarNumActivity with the plate in the "name" extra. It is
        // tested apart from RESULT_OK, whose value is -1, so both if blocks are evaluated.
        if (resultCode == 99) {
            String str = data.getStringExtra("name");
            System.out.println(resultCode + "返回的结果为" + str);
            carNum = str;
            carTextView.setText(str);
            chengeButton();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result. mPicture was returned by SelectPhoto.showDialog in onItemClick.
                // The path is marked "0" before the upload starts, so submit stays blocked until
                // the upload callback records a URL or "-1".
                case 11:
                    // 拍照返回，上传到服务端并刷新页面。
                    String path1 = mPicture.getAbsolutePath();
                    mResults.add(path1);
                    imageUrlMap.put(path1, "0");
                    upLoadImg(path1);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 732:
                    // 相册选取图片完成, 返回的数据。更新适配器，刷新，上传，判断状态。
                    ArrayList<String> selectResults = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(selectResults);
                    for (String imgPath : selectResults) {
                        imageUrlMap.put(imgPath, "0");
                        synchronized (this) {
                            upLoadImg(imgPath);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // The city defaults to 上海. When data is present, the city and its id are saved to
                // preferences, with -1 when the id is missing. Otherwise the saved city is used if
                // there is one.
                case REQUEST_CITY:
                    String city = "上海";
                    if (data != null) {
                        SharedPreferences.Editor editor = shared.edit();
                        city = data.getStringExtra("city");
                        editor.putString("city", city);
                        editor.putInt("cityid", data.getIntExtra("id", -1));
                        editor.apply();
                    } else {
                        if (!TextUtils.isEmpty(shared.getString("city", ""))) {
                            city = shared.getString("city", "");
                        }
                    }

                    tvCity.setText(city);
                    break;
                default:
                    break;
            }
            // Runs after every successful result, including request codes the switch does not
            // handle.
            chengeButton();

        }
    }

    /**
     * 加入进度监听 RequestBody createCustomRequestBody
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType,
                                                      final File file,
                                                      final ProgressListener listener) {
        // Streams the file in reads of at most 2048 bytes and reports after each write. Arguments
        // are evaluated left to right, so done sees the updated remaining. For a 5000-byte file
        // read as 2048, 2048 and 904 bytes, remaining goes 2952, 904, 0, and only the last call
        // has done true. A zero-byte file never calls the listener. Any failure is rethrown as
        // IOException, and the source is closed in finally.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * Adds "Connection: close" to each upload request, so the connection is not kept open for
     * reuse after the response.
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request request = originalRequest.newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(request);
        }
    };

    /**
     * 上传文件的方法。
     *
     * @param imgPath
     */
    private void upLoadImg(final String imgPath) {
        // 压缩的。
        final String cachePath = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        // Compresses to quality 80 in the cache "pic" folder. The name starts with the current
        // millisecond time, so two picks of files with the same name do not overwrite each other.
        String imgPathCompress = Utils.compressImage(imgPath, cachePath, 80);
        File file = new File(imgPathCompress);
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Progress percent is (total - remaining) * 100 / total in long arithmetic, keyed by the
        // original path and not by the compressed one. For total 5000 and remaining 904 it stores
        // 81.
        RequestBody fbody = createCustomRequestBody(MEDIA_TYPE_PNG, file, new ProgressListener() {
            @Override
            public void onProgress(long total, long remaining, boolean done) {
                imageProgressMap.put(imgPath, (total - remaining) * 100 / total);
                // The callback runs on the io thread, so the grid is refreshed by posting message
                // 2 to mHandler.
                mHandler.sendEmptyMessage(2);
            }
        });
        // Sent as form field "img" with a fixed file name. The description body above is not
        // attached to the call.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", "imageOrder.png", fbody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(mInterceptor);
        OkHttpClient okHttpClient = builder.build();
        // A new OkHttpClient and Retrofit instance is built for each upload. The scalars converter
        // hands the raw response text to onNext as a String, which is then parsed with JSONObject.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.carservice.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        UploadImageService uploadImageService = retrofit.create(UploadImageService.class);


        // The call runs on the io scheduler and the result is delivered on the main thread, so the
        // map writes in onNext and onError happen on the UI thread.
        uploadImageService.uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // If the user removed the image while it uploaded, onRemoveListener has
                        // dropped the key. The result is then ignored, so the removed entry is not
                        // put back.
                        if (!imageUrlMap.containsKey(imgPath)) {
                            return;
                        }
                        try {

                            Logger.d("上传清单", "run: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply is read as success only when status.succeed is 1, and then
                            // its "url" is stored. Any other value, or JSON without these fields,
                            // stores "-1".
                            JSONObject status = jsonObject.getJSONObject("status");
                            final Message msg = new Message();
                            int succeed = status.getInt("succeed");
                            if (succeed == 1) { // 正确的。
                                String value = jsonObject.getString("url");
                                String path = jsonObject.getString("path");
                                Logger.d("上传清单", "onResponse:  返回成功" + value);

                                imageUrlMap.put(imgPath, value);
                                mHandler.sendEmptyMessage(2);

                            } else {
                                Logger.d("上传清单", "onFailure: 返回不成功");
                                imageUrlMap.put(imgPath, "-1");
                                mHandler.sendEmptyMessage(2);
                            }

                        } catch (JSONException e) {
                            Logger.d("上传清单", "onFailure: 解析失败");
                            imageUrlMap.put(imgPath, "-1");
                            mHandler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP failures mark the image "-1", unless the image was
                        // already removed.
                        if (!imageUrlMap.containsKey(imgPath)) {
                            return;
                        }
                        imageUrlMap.put(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);
                        Logger.d("上传清单", "onFailure: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Created on the main thread with the no-arg constructor, so it handles messages on the main
     * looper. What 0 and 1 show toasts. The upload code here sends only 2, which refreshes the
     * grid and re-runs chengeButton.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:


                    ToastUtil.showToast(getApplicationContext(), "上传失败");

                    break;
                case 1:

                    ToastUtil.showToast(getApplicationContext(), "上传成功");

                    break;
                case 2:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    chengeButton();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs after commitReady is true and stops at the first failure. The description needs at
     * least 2 characters and the address at most 150. The phone must be 11 characters starting
     * with 1 and not with 10, 11 or 12, so "13800000000" passes and "12345678901" fails. The name
     * must be 1 to 5 characters and auth must be "1". Each failing field except auth gets a red
     * background.
     */
    private boolean checkParameter() {
        //检查预约参数
        if (etDesc.getText().toString().length() < 2) {
            ToastUtil.showToast(this, "问题描述不得少于两个汉字哦~");
            rl_et_decsiption.setBackgroundResource(R.drawable.bg_edittext_red);
            return false;
        } else if (placeTextView.getText().toString().length() > 150) {
            placeTextView.setBackgroundResource(R.drawable.bg_edittext_red);
            return false;
        } else {
            String phone = etPhone.getText().toString();
            if (phone.startsWith("1") &&
                    !phone.startsWith("10") &&
                    !phone.startsWith("11") &&
                    !phone.startsWith("12") && phone.length() == 11) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showToast(this, "称呼不得为空");
                    etName.setBackgroundResource(R.drawable.bg_edittext_red);
                    return false;
                } else if (etName.getText().toString().length() > 5) {
                    ToastUtil.showToast(this, "称呼超过字数限制");
                    etName.setBackgroundResource(R.drawable.bg_edittext_red);
                    return false;
                }
                else if (!auth.equals("1")) {
                    ToastUtil.showToast(this, "该地区暂不支持服务");
                    return false;
                }
                return true;
            } else {
                ToastUtil.showToast(this, "手机号码有误");
                ll_et_phone.setBackgroundResource(R.drawable.bg_edittext_red);
                return false;
            }
        }
    }

    /**
     * Written by the region check callback in onClick(Region, ...). "1" is the only value that
     * allows submission.
     */
    private String auth;
    TextView dateTextView;
    TextView carTextView;
    TextView areaTextView;
    TextView maintenanceBtn;
    View maintenanceView;
    TextView partsBtn;
    /**
     * On the first date tap these are set to now, now plus one year, and now. beforCalendar then
     * follows each selection so the picker reopens on it. The allowed range is fixed at the moment
     * of that first tap.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    Calendar beforCalendar;
    /**
     * Request code for the city result handled in onActivityResult.
     */
    private final int REQUEST_CITY = 4444;
    private boolean isFirstClickTime = true;

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_vin:
                // A submission passes commitReady, then checkParameter, then the login check. Only
                // then is the JSON built.
                if (!commitReady) {
                    ToastUtil.showToast(this, "抱歉，您还没有填写完整信息");
                } else {
                    if (checkParameter()) {
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-提交懒人询价", true, this.getClass().getSimpleName());
                        // Users who are not logged in go to LoginActivity, and the form stays as
                        // filled.
                        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            String customerNumber = etPhone.getText().toString();
                            String click3 = "";
                            // Also requires the phone to be exactly 1 followed by ten digits,
                            // which is stricter than checkParameter's length-and-prefix test.
                            if (customerNumber.length() == 0 || !customerNumber.matches("^1\\d{10}$")) {
                                ToastUtil.showToast(this, "请输入有效的手机号码");
                                return;
                            }
                            click3 = etName.getText().toString();
                            json.put("customernumber", customerNumber);
                            json.put("customername", click3);
                            json.put("decsiption", etDesc.getText().toString());
                            StringBuffer stringBuffer = new StringBuffer();
                            // Collects the uploaded URLs in grid order, skipping "0" and "-1",
                            // each followed by ";". URLs a and b give "a;b;".
                            for (String currentKey : mResults) {
                                String val = imageUrlMap.get(currentKey);
                                if (!(TextUtils.equals("-1", val) || TextUtils.equals("0", val))) {
                                    stringBuffer.append(val);
                                    stringBuffer.append(";");
                                }
                            }
                            json.put("partsimage", stringBuffer.toString());
                            json.put("orderorigin", "APP_安卓");
                            json.put("userid", SESSION.getInstance().getUid());
                        } catch (JSONException e) {

                        }
                        String serverAddress = placeTextView.getText().toString();
                        // The area text and the typed address are joined with one space.
                        String server_address = area + " " + serverAddress;

                        try {
                            // Copies the first object and adds the field names the save request
                            // reads, keeping the first names as well. split drops the trailing
                            // empty piece, so "a;b;" becomes "/a;/b" in images. commitReady
                            // guarantees at least one URL here.
                            JSONObject data = new JSONObject(json.toString());
                            data.put("serverTime", date);
                            data.put("carNumber", carNum); // 车牌号
                            data.put("serverAddress", server_address);
                            data.put("userId", data.get("userid"));
                            String[] arrs = ((String) data.get("partsimage")).split(";");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < arrs.length; i++) {
                                stringBuilder.append("/" + arrs[i]);
                                if (i != arrs.length - 1) {
                                    stringBuilder.append(";");
                                }
                            }
                            data.put("images", stringBuilder.toString());
                            data.put("describe", data.get("decsiption"));
                            data.put("phone", data.get("customernumber"));
                            data.put("name", data.get("customername"));
                            data.put("city", selectCity);
                            json = data;
                        } catch (JSONException e) {

                        }
                        Logger.e("czinfoqueryUrl", "https://repair.carservice.example/pdd/sx/saveSxOrder");
                        Logger.e("czinfoqueryUrl.json", json.toString());
                        // Posted with a loading dialog. The reply reaches
                        // onNetWorkResponseSuccess, which matches it by path to type 5. The last
                        // argument appends this activity's toString to the path.
                        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).
                                doPost2("https://repair.carservice.example/pdd/sx/saveSxOrder", json.toString(), Bundle.EMPTY, "https://repair.carservice.example/pdd/sx/saveSxOrder" + toString());
                    }
                }

                break;
            // Shows the repair form and asks for the user's repair orders with the status list
            // "0,1,2,3,4,6,7". The list stays hidden until the type 3 reply decides whether it has
            // rows.
            case R.id.maintenanceBtn:
                maintenanceBtn.setEnabled(false);
                maintenanceView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                partsBtn.setEnabled(true);
                ((TextView) findViewById(R.id.textView3)).setText("修车/保养内容及问题描述：");
                ((EditText) findViewById(R.id.et_decsiption)).setHint("请描述修车/保养内容及问题描述");
                NetWorker.getInstance(this).
                        doGet2("https://repair.carservice.example/pdd/sx/getSxOrderList",
                                new String[]{SESSION.getInstance().getUid(), "0,1,2,3,4,6,7", "0"}, Bundle.EMPTY, "https://repair.carservice.example/pdd/sx/getSxOrderList" + toString());
                break;
            // Hides the repair form and asks for the user's parts inquiries, handled as type 2.
            case R.id.partsBtn:
                mRecyclerView.setVisibility(View.GONE);
                maintenanceView.setVisibility(View.GONE);
                partsBtn.setEnabled(false);
                maintenanceBtn.setEnabled(true);
                ((TextView) findViewById(R.id.textView3)).setText("补充说明：");
                ((EditText) findViewById(R.id.et_decsiption)).setHint("说出你的问题，以及你想购买的配件，越详细越好，我们会尽力帮你解决");
                NetWorker.getInstance(this).
                        doGet2("https://repair.carservice.example/pdd/od/getCZInquiryInfoList",
                                new String[]{SESSION.getInstance().getUid()}, Bundle.EMPTY, "https://repair.carservice.example/pdd/od/getCZInquiryInfoList" + toString());
                break;
            // The picker offers year to minute, without seconds, between the two calendars. It
            // opens on the last chosen time.
            case R.id.date:
                if (isFirstClickTime) {
                    Date date = new Date();
                    startCalendar = Calendar.getInstance();
                    startCalendar.setTime(date);
                    endCalendar = Calendar.getInstance();
                    endCalendar.setTime(date);
                    endCalendar.add(Calendar.YEAR, 1);
                    beforCalendar = Calendar.getInstance();
                    beforCalendar.setTime(date);
                    isFirstClickTime = false;
                }
                // Hides the keyboard so it does not cover the picker.
                hideInput();

                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // This format is the date string sent as serverTime.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateString = format.format(date);
                        CarrepairActivity.this.date = dateString;
                        dateTextView.setText(dateString);
                        CarrepairActivity.this.beforCalendar.setTime(date);
                        chengeButton();
                    }
                }).setRangDate(startCalendar, endCalendar).setDate(beforCalendar)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").build();
                pvTime.show();
                break;
            // The chosen region arrives in onClick(Region, Region, Region), which runs the city
            // check.
            case R.id.area:
                hideInput();
                // 底部弹出框
                ChangeAddressDialog dialog = new ChangeAddressDialog(CarrepairActivity.this);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setAddresskListener(this);
                dialog.show();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "添加收货地址-选择城市", true, this.getClass().getSimpleName());
                break;
            // The reply is recognised in onActivityResult by result code 99, not by this request
            // code.
            case R.id.car:
                intent = new Intent(this, CarNumActivity.class);
                startActivityForResult(intent, 99);
                break;
            // Each delete button clears its value and shows the placeholder. chengeButton then
            // sets commitReady to false because that field is empty.
            case R.id.date_delete:
                date="";
                dateTextView.setText("请选择服务时间");
                chengeButton();
                break;
            case R.id.area_delete:
                area="";
                selectCity = "";
                areaTextView.setText("请选择所在地区");
                chengeButton();
                break;
            case R.id.place_delete:
                placeTextView.setText("");
                chengeButton();
                break;
            case R.id.car_delete:
                carNum = "";
                carTextView.setText("请输入车牌号");
                chengeButton();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a dialog holding the plate input view, whose keyboard is placed inside the dialog's
     * parentLayout.
     */
    private void dialogLicense() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cp, null, false);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this, R.style.DialogTheme).setView(inflate).create();
        mPlateView = inflate.findViewById(R.id.activity_lpv);
        mContainer = inflate.findViewById(R.id.parentLayout);
        mPlateView.setKeyboardContainerLayout(mContainer);
        dialog.show();
    }

    @Override
    public void inputComplete(String text) {
    }

    @Override
    public void deleteContent() {

    }

    LicensePlateView mPlateView;
    Context mContext;

    /**
     * Only the cell after the last image opens the photo source dialog. The file it returns is
     * kept in mPicture for the camera result with request code 11.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == mResults.size()) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-懒人-上传图片", true, this.getClass().getSimpleName());
            mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, num);
        }
    }

    // 网络请求
    @Override
    public void onNetWorkFailure(String path, String errorCode, Bundle bundle) {
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String path, String json, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + path);
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
        }
        return true;
    }

    /**
     * Maps the request path to a type code, then handles it. A path not listed stays -1 and
     * nothing happens.
     */
    @Override
    public void onNetWorkResponseSuccess(String path, String json, Bundle bundle) throws JSONException {
        JSONObject jsonObject;
        int type = -1;
        switch (path) {
            case "https://repair.carservice.example/pdd/pd/getGrouponList":
                type = 0;
                break;
            case "https://app.carservice.example/czcart/getCartCount.shtml":
                type = 1;
                break;
            case "https://repair.carservice.example/pdd/od/getCZInquiryInfoList":
                type = 2;
                break;
            case "https://repair.carservice.example/pdd/sx/getSxOrderList":
                type = 3;
                break;
            case "https://repair.carservice.example/pdd/od/addCZInquiry":
                type = 4;
                break;
            case "https://repair.carservice.example/pdd/sx/saveSxOrder":
                type = 5;
                break;

        }
        switch (type) {
            case 5:
                // A saved order closes this form and opens the success screen with upType 2.
                Intent intent = new Intent(this, CarRepairSuccessActivity.class);
                intent.putExtra("upType", 2);
                finish();
                startActivity(intent);
                break;
            // Replaces the group list. An empty reply hides the pager.
            case 0:
                GroupListBean groupListBeen = gson.fromJson(json, GroupListBean.class);
                List<GroupListBean.DataBean> data = groupListBeen.getData();
                groupListBean.clear();
                if (data.size() > 0) {
                    groupListBean.addAll(data);
                    mCardAdapter.notifyDataSetChanged();
                    mViewPager.setVisibility(View.VISIBLE);
                } else {
                    mViewPager.setVisibility(View.GONE);
                }
                break;
            // Stores the cart count in the SingleNum singleton and posts it on EventBus.
            case 1:
                jsonObject = new JSONObject(json);
                int carCount = jsonObject.getInt("cartCount");
                SingleNum.getInstance().shopCartNumber = carCount;
                EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                break;
            // A "finished" value of 1 hides the list. Otherwise each order's fields are read with
            // toString, so a JSON null becomes the text "null", and setNullOrderSn records whether
            // orderSn was null.
            case 2:
                jsonObject = new JSONObject(json).getJSONObject("data");
                int jiesuan = jsonObject.getInt("finished");
                if (jiesuan == 1) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    JSONArray orderList = (JSONArray) jsonObject.get("orderList");
                    ArrayList<OrderQueryInfo> list = new ArrayList<>();
                    for (int i = 0; i < orderList.length(); i++) {
                        JSONObject obj = (JSONObject) orderList.get(i);
                        OrderQueryInfo info = new OrderQueryInfo();
                        info.setOrderSn(obj.get("orderSn").toString());
                        info.setNullOrderSn(obj.isNull("orderSn"));
                        info.setOrderStatus(obj.get("orderStatus").toString());
                        info.setInquirySn(obj.get("inquirySn").toString());
                        info.setCreatedTime(obj.get("createdTime").toString());
                        info.setIsFeedback(obj.get("isFeedback").toString());
                        info.setOfferSuccess(obj.get("offerSuccess").toString());
                        list.add(info);
                    }
                    orderQueryListAdapter.setPart(true);
                    orderQueryListAdapter.setDataSource(list);
                }
                break;
            // Each repair order's orderTime is parsed with the pattern below and stored as epoch
            // milliseconds in text form. If parsing fails, the current time is used.
            case 3:
                JSONArray dataArray = new JSONObject(json).getJSONArray("data");
                if (dataArray == null || dataArray.length() <= 0) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ArrayList<OrderQueryInfo> list = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = (JSONObject) dataArray.get(i);
                        OrderQueryInfo info = new OrderQueryInfo();
                        info.setOrderSn(obj.get("sxSn").toString());
                        info.setOrderStatus(obj.get("status").toString());
                        String time = obj.get("orderTime").toString();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ");
                        Date date = new Date();
                        try {
                            date = format.parse(time);
                        } catch (ParseException e) {

                        }

                        info.setCreatedTime(date.getTime() + "");
                        list.add(info);
                    }
                    orderQueryListAdapter.setPart(false);
                    orderQueryListAdapter.setDataSource(list);
                }
                break;
        }
    }

    /**
     * Removes the grid entry and its map key together. An upload still running for that path then
     * drops its result.
     */
    @Override
    public void onRemoveListener(int position) {
        String key = mResults.remove(position);
        imageUrlMap.remove(key);
        mAdapter.notifyDataSetChanged();
        // 直接刷新页面。
        chengeButton();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadmore() {

    }

    /**
     * Stops location updates and the countdown timer if they were created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消定位
        if (mInstance != null) {
            mInstance.stop();
        }
        // 清除定时器
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * area is set even if the city turns out not to be served, but chengeButton still blocks
     * submission until auth is "1". The city name's UTF-8 bytes are read back as ISO-8859-1, one
     * char per byte, so a two-character Chinese name of 6 bytes becomes 6 chars before it is sent
     * as the query value.
     */
    @Override
    public void onClick(Region province, Region city, Region county) {
        area = province.getName() + "  " + city.getName() + "  " + county.getName();
        selectCity = city.getName();
        String value = city.getName();
        try {
            value = new String(value.getBytes("UTF-8"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {

        }
        // A separate listener handles this reply, so it bypasses the activity's path dispatch. The
        // area text appears only when auth is "1"; otherwise a toast says the region is not
        // served.
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String path, String json, Bundle bundle) throws JSONException {
                Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + path);
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.getJSONObject("data");
                auth = data.getString("auth");
                Logger.i("sss", "doGet: " + json);
                Logger.i("sss", "doGet: " + auth);
                if (auth.equals("1")) {
                    areaTextView.setText(area);
                    chengeButton();
                } else {
                    ToastUtil.showToast(CarrepairActivity.this, "该地区暂未支持服务！");
                }
                return false;
            }

            @Override
            public void onNetWorkFailure(String path, String errorCode, Bundle bundle) {
            }

            @Override
            public void onNetWorkResponseSuccess(String path, String json, Bundle bundle) throws JSONException {
            }

        }).setDialog(new LoadingDialog(this)).
                doGet("https://app.carservice.example/cz/sx/region/auth?city=", value, null, "https://app.carservice.example/cz/sx/region/auth?city=" + toString());
    }

    private TextView tv_jyou, tv_byang, tv_pjian, tv_mdian, tv_fxiang, tv_fw, tv_dzhi;
    private TextView tv_shangcheng;

    //分享弹框的点击事件
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享取消了");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * peekDecorView returns null when the window has no decor yet, and the keyboard is then left
     * alone.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both list callbacks open the same screens.
     */
    @Override
    public void queryOrder(OrderQueryInfo dataBean, boolean isPartOrder) {
        detailClick(dataBean, isPartOrder);
    }

    /**
     * A listed request opens where CarRepairSuccessActivity sends the same kind of request once it is submitted.
     */
    @Override
    public void detailClick(OrderQueryInfo dataBean, boolean isPartOrder) {
        // Parts inquiries open the image order list. Repair orders open a web page that receives
        // the user id.
        if (isPartOrder) {
            startActivity(new Intent(this, com.seltalio.dpt.newpackage.activity.ImageOrderListActivity.class));
        } else {
            Intent intent = new Intent(this, WebViewActivity1.class);
            intent.putExtra("webUrl", "https://image.partshop.example/sx/xiume.html#?userId=" + SESSION.getInstance().getUid());
            startActivity(intent);
        }
    }

}
