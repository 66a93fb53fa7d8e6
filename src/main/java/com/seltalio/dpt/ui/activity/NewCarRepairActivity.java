/*
 * Builds the form for booking or editing a car repair or maintenance order. The user picks a car,
 * region, date and time, types contact details and attaches up to num photos, and the submit
 * button turns blue only when changeButton sees every required ready flag set. Each input's
 * listener stores its value in a field, sets its ready flag and calls changeButton. Photos come
 * back through onActivityResult and are compressed and uploaded one by one; their upload state
 * lives in imageUrlMap, which mHandler reads on the main thread to recompute imgReady. The car and
 * region lists load lazily: the first click sends a request, and onNetWorkResponse stores the
 * result and re-clicks the view so the picker opens. When started with isUpdate, setUpdateData
 * fills every field from the passed order JSON, and submitOrder posts to the update endpoint
 * instead of save.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.SelectCarAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.netservice.UploadImageService;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.seltalio.dpt.xiu.CarBean1;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The activity is its own image-remove listener, grid click listener and default NetWorker
 * listener, so the car list, region list, save and update responses all arrive in
 * onNetWorkResponse below.
 */
public class NewCarRepairActivity extends BaseActivity implements com.seltalio.dpt.newpackage.adapter.ImageAdapter.RemoveListener, AdapterView.OnItemClickListener, NetWorker.OnNetWorkListener {
    private static final String TAG = "NewCarRepairActivity";
    private LinearLayout llRoot;
    private TabLayout tabLayout;
    private TextView tvTitle1, tvTitle2, tvNum, tvCar, tvNumber, tvDate, tvTime, tvArea;
    private EditText etName, etPhone, etAddress, etContent;
    private Button button;
    private Drawable drawableBlue, drawableGray;
    //上传图片
    private Map<String, String> imageUrlMap = new HashMap<>();
    /**
     * Percent uploaded per image path, 0 to 100. The progress callback writes it from the upload
     * thread, hence the synchronized wrapper. When editing, it is set to 100 for images already on
     * the server.
     */
    private Map<String, Long> imageProgressMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Local paths or stored URLs of the attached images in display order; also the key list read
     * against imageUrlMap and imageProgressMap.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Upper limit on attached images, passed to both ImageAdapter and SelectPhoto.showDialog.
     */
    private int num = 8;
    private GridView mGvUpdataImg;
    private ImageAdapter mAdapter;
    /**
     * File the camera writes its photo into; set by SelectPhoto.showDialog and read back in
     * onActivityResult.
     */
    private File mPicture;
    private FixedPopupWindow servicePop, fixedPopupWindow;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Range and last position for both the date picker and the time picker. They are shared, so a
     * pick in one picker moves where the other one opens.
     */
    Calendar startCalendar, endCalendar, beforeCalendar;//时间选择器日期相关
    private boolean isFirstClickDate = true;//时间选择器只在第一次点击时进行初始化相关Calendar
    /**
     * Order type sent to the server: "0" for the first tab, "1" for the second. A value of "1"
     * also skips the service agreement popup on submit.
     */
    private String type = "0";
    /**
     * Cars returned by the my-car request; filled once the request succeeds and then shown in the
     * select-car popup.
     */
    private List<CarBean1.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private SelectCarAdapter selectCarAdapter;
    /**
     * Set once the car list request succeeds; until then a click on tvCar sends the request
     * instead of showing the popup.
     */
    private boolean hasLoadCar;
    /**
     * Each flag is set by its own input's listener and read together in changeButton, which stores
     * the combined result in allReady. carReady is not among the combined flags.
     */
    private boolean nameReady, phoneReady, areaReady, addressReady, dateReady, timeReady, carReady, imgReady, allReady;//判断最上面是否都填写完
    private String name, phone, address, content, area;
    /**
     * showDate and showTime are the on-screen forms. dateValue (yyyy-MM-dd) and timeValue (HH:mm)
     * are joined with a space into resTime in submitOrder.
     */
    private String showDate, showTime, dateValue, timeValue;
    /**
     * auth holds the latest region service check answer; only "1" marks the chosen region as
     * served.
     */
    private String selectCity, auth;
    /**
     * Chosen region levels; their ids are sent as province, city and area in submitOrder.
     */
    private Region provinceRegion, cityRegion, areaRegion;
    private ChangeAddressDialog changeAddressDialog;
    private AppDataBase appDataBase;
    /**
     * True when the activity is opened to edit an existing order: the fields are prefilled and
     * submitOrder calls the update endpoint.
     */
    private boolean isUpdate;
    private RepairOrderDetailInfo repairOrderDetailInfo;
    /**
     * Car sent with the order. It comes from the popup or, when editing, is rebuilt from the
     * order's brand, model and plate.
     */
    private CarBean1.DataBean selectedCar;

    /**
     * mPicture is restored before anything else, so a camera result that arrives after the
     * activity was recreated still finds its file. setUpdateData must run after assignViews,
     * because it writes into the views and selects a tab that assignViews created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_new_car_repair);
        StatusBarUtil.setTranslucentStatus(this, false);
        // Defaults to false, so a plain launch opens an empty new-order form.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        assignViews();
        if (isUpdate) {
            String str = getIntent().getStringExtra("data");
            // The data extra holds the order detail as JSON; gson comes from BaseActivity.
            repairOrderDetailInfo = gson.fromJson(str, RepairOrderDetailInfo.class);
            setUpdateData();
        }
    }

    private void assignViews() {
        // Tabs are set up first, so their selection listener is in place before the first tab is
        // added.
        initTabLayout();
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llRoot = findViewById(R.id.ll_root);
        button = findViewById(R.id.bt_submit);
        tvTitle1 = findViewById(R.id.tv_title_1);
        tvTitle2 = findViewById(R.id.tv_title_2);
        tvTitle1.setText("修么爱车服务");
        tvTitle2.setText("高质量/高保证/高福利/高效率");
        //拍照上传相关
        tvNum = findViewById(R.id.tv_pic_num);
        mGvUpdataImg = findViewById(R.id.gl_img);
        // The adapter shares mResults, imageUrlMap and imageProgressMap with this activity, so
        // every change to them needs notifyDataSetChanged before it shows.
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, this.num, R.mipmap.car_repair_upload, R.mipmap.upload_delete, true, 0, true);
        mAdapter.setOnRemoveListener(this);
        mGvUpdataImg.setAdapter(mAdapter);
        // Grid clicks go to onItemClick, which opens the photo picker for the trailing add cell.
        mGvUpdataImg.setOnItemClickListener(this);
        tvCar = findViewById(R.id.tv_car);
        tvNumber = findViewById(R.id.tv_number);
        tvCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示选车列表
                if (hasLoadCar) {
                    // The popup and its adapter are built on the first click after the car list
                    // has loaded, and are reused after that.
                    if (fixedPopupWindow == null) {
                        View inflate = View.inflate(NewCarRepairActivity.this, R.layout.pop_repair_select_car, null);
                        recyclerView = inflate.findViewById(R.id.rv);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewCarRepairActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        selectCarAdapter = new SelectCarAdapter(list, NewCarRepairActivity.this);
                        selectCarAdapter.setListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Picking a car fills both the model label and the plate label,
                                // darkens them from hint color, and closes the popup.
                                selectedCar = list.get(position);
                                tvCar.setText(selectedCar.getBrandName() + "-" + selectedCar.getCheXing());
                                tvCar.setTextColor(Color.parseColor("#333333"));
                                tvNumber.setText(selectedCar.getChePai());
                                tvNumber.setTextColor(Color.parseColor("#333333"));
                                carReady = true;
                                changeButton();
                                if (fixedPopupWindow != null && fixedPopupWindow.isShowing()) {
                                    fixedPopupWindow.dismiss();
                                }
                            }
                        });
                        recyclerView.setAdapter(selectCarAdapter);
                        // Popup width is tvCar's width plus 20dp, measured when the popup is first
                        // built.
                        int width = tvCar.getRight() - tvCar.getLeft() + Utils.dip2px(NewCarRepairActivity.this, 20f);
                        fixedPopupWindow = new FixedPopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        fixedPopupWindow.setFocusable(true);
                    }
                    // Shown below the whole car row, aligned to its right edge.
                    fixedPopupWindow.showAsDropDown(findViewById(R.id.ll_car), 0, 0, Gravity.RIGHT);
                } else {
                    // No cars loaded yet, so fetch them. onNetWorkResponse adds them to list and
                    // re-clicks tvCar to open the popup.
                    NetWorker.getInstance(NewCarRepairActivity.this)
                            .setDialog(new LoadingDialog(NewCarRepairActivity.this))
                            .doPost("https://app.carservice.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.carservice.example/myCar/getAllMyCar.shtml" + toString());
                }
            }
        });
        //姓名
        etName = findViewById(R.id.et_name);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                // Any non-empty text sets nameReady.
                if (s.toString().length() > 0) {
                    nameReady = true;
                }
                changeButton();
            }
        });
        //电话
        etPhone = findViewById(R.id.et_phone);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // Only text of exactly 11 characters sets phoneReady.
                if (s.toString().length() == 11) {
                    phoneReady = true;
                }
                changeButton();
            }
        });
        //日期选择器
        tvDate = findViewById(R.id.tv_date);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click on either picker sets the allowed range from now to one year
                // ahead and starts the picker at now. isFirstClickDate is shared with the time
                // picker and cleared by setUpdateData, so the range is built once.
                if (isFirstClickDate) {
                    Date date = new Date();
                    startCalendar = Calendar.getInstance();//开始日期
                    startCalendar.setTime(date);
                    endCalendar = Calendar.getInstance();//结束日期
                    endCalendar.setTime(date);
                    endCalendar.add(Calendar.YEAR, +1);
                    beforeCalendar = Calendar.getInstance();
                    beforeCalendar.setTime(date);
                    isFirstClickDate = false;
                }
                // A new picker is built on each click, limited to startCalendar through
                // endCalendar and opening on beforeCalendar. The type flags show only the year,
                // month and day columns.
                TimePickerView pvTime = new TimePickerBuilder(NewCarRepairActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Shown as month and day only; dateValue keeps the full yyyy-MM-dd form
                        // for submitOrder.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                        showDate = sdf.format(date);
                        tvDate.setText(showDate);
                        tvDate.setTextColor(Color.parseColor("#333333"));
                        // Remembers the pick so the next picker opens on it.
                        beforeCalendar.setTime(date);//重新设置历史位置
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateValue = sdf.format(date);
                        dateReady = true;
                        changeButton();
                    }
                }).setRangDate(startCalendar, endCalendar).setDate(beforeCalendar).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime.show();
            }
        });
        //时间选择器

        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-time range setup as the date picker, since either picker may be clicked
                // first.
                if (isFirstClickDate) {
                    Date date = new Date();
                    startCalendar = Calendar.getInstance();//开始日期
                    startCalendar.setTime(date);
                    endCalendar = Calendar.getInstance();//结束日期
                    endCalendar.setTime(date);
                    endCalendar.add(Calendar.YEAR, +1);
                    beforeCalendar = Calendar.getInstance();
                    beforeCalendar.setTime(date);
                    isFirstClickDate = false;
                }
                // Only the hour and minute columns are shown. The chosen HH:mm string is both
                // displayed and sent.
                TimePickerView pvTime = new TimePickerBuilder(NewCarRepairActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        showTime = sdf.format(date);
                        timeValue = showTime;
                        tvTime.setText(showTime);
                        tvTime.setTextColor(Color.parseColor("#333333"));
                        beforeCalendar.setTime(date);//重新设置历史位置
                        timeReady = true;
                        changeButton();
                    }
                }).setRangDate(startCalendar, endCalendar).setDate(beforeCalendar).setType(new boolean[]{false, false, false, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime.show();
            }
        });
        //地址选择
        tvArea = findViewById(R.id.tv_area);
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region data must be in the local database before the dialog opens; addRegion
                // sets hasRegionData after the region list is stored.
                if (SingleNum.getInstance().hasRegionData) {
                    // The dialog is built once, anchored to the bottom, full width, and sized to
                    // the screen height minus the status bar.
                    if (changeAddressDialog == null) {
                        changeAddressDialog = new ChangeAddressDialog(NewCarRepairActivity.this);
                        Window window = changeAddressDialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        attributes.height = Utils.getScreenHeight(NewCarRepairActivity.this) - Utils.getStatusBarHeight(NewCarRepairActivity.this);
                        window.setAttributes(attributes);
                        window.setWindowAnimations(R.style.AnimBottom1);
                        changeAddressDialog.setAddresskListener(new ChangeAddressDialog.OnAddressCListener() {
                            @Override
                            public void onClick(Region province, Region city, Region region) {
                                // All three levels are kept even if the service check below fails;
                                // only tvArea and areaReady depend on its answer.
                                provinceRegion = province;
                                cityRegion = city;
                                areaRegion = region;
                                // If no city region is passed, a blank placeholder with id -1 is
                                // used, so the auth query and submitOrder send "-1" as the city.
                                if (cityRegion == null) {
                                    cityRegion = new Region();
                                    cityRegion.setId(-1);
                                    cityRegion.setName("");
                                }
                                // Levels are separated by two spaces; e.g. province A, city B and
                                // area C give "A  B  C".
                                area = province.getName() + "  " + cityRegion.getName() + "  " + region.getName();
                                selectCity = cityRegion.getName();
                                //判定该城市是否有此业务
                                NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
                                    @Override
                                    public boolean onNetWorkResponse(String requestUrl, String response, Bundle bundle) throws JSONException {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // JSONObject throws JSONException when data or auth is
                                        // missing from the response.
                                        auth = jsonObject.getJSONObject("data").getString("auth");
                                        if (auth.equals("1")) {
                                            //支持开通
                                            tvArea.setText(area);
                                            tvArea.setTextColor(Color.parseColor("#333333"));
                                            areaReady = true;
                                        } else {
                                            areaReady = false;
                                            ToastUtil.showToast(NewCarRepairActivity.this, "该地区暂未支持服务！");
                                        }
                                        changeButton();
                                        return false;
                                    }

                                    @Override
                                    public void onNetWorkFailure(String requestUrl, String response, Bundle bundle) {

                                    }

                                    @Override
                                    public void onNetWorkResponseSuccess(String requestUrl, String response, Bundle bundle) throws JSONException {

                                    }
                                })
                                        .setDialog(new LoadingDialog(NewCarRepairActivity.this))
                                        .doGet("https://app.carservice.example/cz/sx/region/auth?city=", cityRegion.getId() + "", null, "https://app.carservice.example/cz/sx/region/auth?city=" + toString());
                            }
                        });
                    }
                    changeAddressDialog.show();
                } else {
                    // No local regions yet, so fetch them. onNetWorkResponse stores them, and
                    // addRegion re-clicks tvArea to open the dialog.
                    NetWorker.getInstance(NewCarRepairActivity.this)
                            .setDialog(new LoadingDialog(NewCarRepairActivity.this))
                            .doGet("https://app.carservice.example/myCar/selectAllRegion.shtml", null, "https://app.carservice.example/myCar/selectAllRegion.shtml" + toString());
                }
            }
        });
        //地址
        etAddress = findViewById(R.id.et_address);
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the previous address and addressReady as they were.
                if (s.length() > 0) {
                    address = s.toString();
                    addressReady = true;
                }
                changeButton();
            }
        });
        //备注信息
        etContent = findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Notes are optional, so they have no ready flag.
                content = s.toString();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allReady reflects the last changeButton call, which every input listener makes
                // after updating its flag.
                if (allReady) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(name);
                    sb.append(phone);
                    sb.append(address);
                    sb.append(area);
                    sb.append(selectCity);
                    sb.append(content);
                    // The joined text of all typed and chosen fields is checked, so a single '<'
                    // or '>' in any of them blocks the submit.
                    if (sb.toString().contains("<") || sb.toString().contains(">")) {
                        ToastUtil.showToast(NewCarRepairActivity.this, "请去除特殊字符！");
                    } else {
                        // Edits and second-tab orders go straight to submitOrder. First-tab new
                        // orders first show the service agreement popup, whose agree button then
                        // calls submitOrder.
                        if (isUpdate || type.equals("1")) {
                            submitOrder();
                        } else {
                            showPop();
                        }
                    }
                } else {
                    ToastUtil.showToast(NewCarRepairActivity.this, "请填写完整信息！");
                }
            }
        });
    }

    /**
     * Adds two custom tabs. The selected tab is styled bold at 18sp and the others normal at 16sp,
     * and each selection sets type from the tab's position.
     */
    private void initTabLayout() {
        tabLayout = findViewById(R.id.tl);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag "1" marks a tab whose background drawable is already installed. Later
                // selections only restore that background's alpha, which onTabUnselected sets to
                // 0.
                if (tab.getTag() != null && ((String) tab.getTag()).equals("1")) {
                    tab.getCustomView().getBackground().setAlpha(255);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Context.getDrawable(int) needs API 21, hence the fallback to the
                        // Resources call on older devices.
                        tab.getCustomView().setBackground(getDrawable(R.drawable.tab_car_repair_top_10dp));
                    } else {
                        tab.getCustomView().setBackground(getResources().getDrawable(R.drawable.tab_car_repair_top_10dp));
                    }
                    tab.setTag("1");
                }
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(18f);
                // Position 0 gives type "0"; any other position gives "1".
                if (tab.getPosition() == 0) {
                    type = "0";
                } else {
                    type = "1";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().getBackground().setAlpha(0);
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextSize(16f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(R.layout.tab_car_repair);
        TextView tv = tab.getCustomView().findViewById(R.id.tv);
        tv.setText("车辆维修服务");
        // A TabLayout selects the first tab added to it while it is empty, so the listener styles
        // this tab and sets type "0" here.
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setCustomView(R.layout.tab_car_repair);
        tv = tab.getCustomView().findViewById(R.id.tv);
        tv.setText("车辆保养服务");
        tabLayout.addTab(tab);
    }

    /**
     * Recomputes allReady from the seven required flags and paints the button blue or gray. Both
     * drawables are loaded once, on the first call. Car selection is not required, because
     * submitOrder sends placeholder car text when carReady is false.
     */
    private void changeButton() {
        if (drawableBlue == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableBlue = getDrawable(R.drawable.bg_blue_1896ff_to_1876ff_24dp);
                drawableGray = getDrawable(R.drawable.bg_gray_999999_circle_24dp);
            } else {
                drawableBlue = getResources().getDrawable(R.drawable.bg_blue_1896ff_to_1876ff_24dp);
                drawableGray = getResources().getDrawable(R.drawable.bg_gray_999999_circle_24dp);
            }
        }
        if (nameReady && phoneReady && areaReady && addressReady && dateReady && timeReady && imgReady) {
            button.setBackground(drawableBlue);
            allReady = true;
        } else {
            button.setBackground(drawableGray);
            allReady = false;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, is ignored.
        if (resultCode == -1) {
            if (requestCode == 11) {
                //拍照返回
                if (mPicture != null) {
                    // The camera photo is added with state "0" before its upload starts. The grid
                    // therefore shows it at once, and imgReady ignores it until the upload ends.
                    String str = mPicture.getAbsolutePath();
                    mResults.add(str);
                    imageUrlMap.put(str, "0");
                    upLoadImg(str);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        tvNum.setText("" + mResults.size());
                    }
                } else {
                    ToastUtil.showToast(NewCarRepairActivity.this, "请重试！");
                }
            } else if (requestCode == 732) {
                //相册选择返回
                ArrayList<String> results = data.getStringArrayListExtra("selector_results");
                // Gallery picks are added in the order they are returned. Each one gets state "0"
                // and its own upload.
                mResults.addAll(results);
                tvNum.setText("" + mResults.size());
                //获取图片
                for (String imagePath : results) {
                    imageUrlMap.put(imagePath, "0");
                    synchronized (NewCarRepairActivity.this) {
                        upLoadImg(imagePath);
                    }
                }
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Prefills the form from the order being edited and marks every required flag ready, so the
     * final changeButton call paints the button blue. The tab is selected first, so type matches
     * the stored order.
     */
    private void setUpdateData() {
        RepairOrderDetailInfo.DataBean data = repairOrderDetailInfo.getData();
        if (data.getType() == 0) {
            // A stored type of 0 selects the first tab and any other value the second; the tab
            // listener then sets type.
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }
        //车辆信息
        selectedCar = new CarBean1.DataBean();
        selectedCar.setCheXing(data.getCheXing());
        selectedCar.setChePai(data.getChePai());
        selectedCar.setBrandName(data.getBrandName());
        tvCar.setText(selectedCar.getBrandName() + "-" + selectedCar.getCheXing());
        tvCar.setTextColor(Color.parseColor("#333333"));
        tvNumber.setText(selectedCar.getChePai());
        tvNumber.setTextColor(Color.parseColor("#333333"));
        carReady = true;
        //地址
        cityRegion = new Region();
        provinceRegion = new Region();
        areaRegion = new Region();
        // Region objects are rebuilt from the stored ids and names only; submitOrder needs just
        // the ids.
        cityRegion.setId(data.getCity());
        cityRegion.setName(data.getCityName());
        provinceRegion.setName(data.getProvinceName());
        provinceRegion.setId(data.getProvince());
        areaRegion.setId(data.getArea());
        areaRegion.setName(data.getAreaName());
        area = provinceRegion.getName() + "  " + cityRegion.getName() + "  " + areaRegion.getName();
        tvArea.setText(area);
        tvArea.setTextColor(Color.parseColor("#333333"));
        areaReady = true;
        //姓名
        etName.setText(data.getCarUserName());
        name = data.getCarUserName();
        nameReady = true;
        //电话
        etPhone.setText(data.getCarUserPhone());
        phone = data.getCarUserPhone();
        phoneReady = true;
        //详细地址
        etAddress.setText(data.getAddress());
        address = data.getAddress();
        addressReady = true;
        // If resTime does not parse as yyyy-MM-dd HH:mm:ss, date stays at the current time and the
        // form shows now.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.parse(data.getResTime());
        } catch (Exception e) {

        }
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateValue = sdf.format(date);
        sdf = new SimpleDateFormat("MM月dd日");
        showDate = sdf.format(date);
        tvDate.setText(showDate);
        tvDate.setTextColor(Color.parseColor("#333333"));
        sdf = new SimpleDateFormat("HH:mm");
        showTime = sdf.format(date);
        timeValue = showTime;
        tvTime.setText(showTime);
        tvTime.setTextColor(Color.parseColor("#333333"));
        dateReady = true;
        timeReady = true;
        // The picker range still starts at now, while beforeCalendar opens on the stored time.
        // Clearing isFirstClickDate stops the first picker click from resetting these values.
        Date now = new Date();
        startCalendar = Calendar.getInstance();//开始日期
        startCalendar.setTime(now);
        endCalendar = Calendar.getInstance();//结束日期
        endCalendar.setTime(now);
        endCalendar.add(Calendar.YEAR, +1);
        beforeCalendar = Calendar.getInstance();
        beforeCalendar.setTime(date);
        isFirstClickDate = false;
        //备注
        etContent.setText(data.getUserDescr());
        content = data.getUserDescr();
        //图片处理
        imgReady = true;
        // Old image state is cleared before the stored list is loaded.
        mResults.clear();
        imageProgressMap.clear();
        imageUrlMap.clear();
        if (!TextUtils.isEmpty(data.getCarImages())) {
            // Stored images arrive as a ';'-joined list, and empty pieces such as the one after a
            // trailing ';' are skipped. Each image keeps its full URL for display, counts as 100%
            // uploaded, and maps to the value with imgPre removed, which is what submitOrder sends
            // back. E.g. with imgPre "P/", the list "P/a.png;" gives one image mapped to "a.png".
            String[] strings = data.getCarImages().split(";");
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    String split = str.replace(data.getImgPre(), "");
                    mResults.add(str);
                    imageProgressMap.put(str, 100L);
                    imageUrlMap.put(str, split);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        tvNum.setText("" + mResults.size());
        changeButton();
    }

    /**
     * Only the cell just past the last image opens the picker; taps on existing images do nothing
     * here. The returned file is where a camera shot will be written.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == mResults.size()) {//当点击的是最后一个,用来添加图片
            mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, num);
        }
    }

    /**
     * Removes the image from the list and from its upload state, then runs the same readiness scan
     * as mHandler. imgReady is true if at least one remaining image has a value other than "0"
     * (still uploading) or "-1" (failed).
     */
    @Override
    public void onRemoveListener(int position) {
        // Removing the imageUrlMap entry also makes a still-running upload for this path discard
        // its result, because the upload observer checks containsKey first.
        imageUrlMap.remove(mResults.remove(position));
        tvNum.setText("" + mResults.size());
        mAdapter.notifyDataSetChanged();
        //判断是否有满足判定图片已准备好的条件满足
        StringBuffer sb = new StringBuffer();
        for (String s : mResults) {
            String s1 = imageUrlMap.get(s);
            if (!TextUtils.equals("-1", s1) && !TextUtils.equals("0", s1)) {
                sb.append(s1);
                sb.append(";");
            }
        }
        if (sb.length() > 0) {
            imgReady = true;
        } else {
            imgReady = false;
        }
        changeButton();
    }

    /**
     * Wraps a file in a request body that streams it in chunks of up to 2048 bytes and reports
     * progress after each chunk, so the grid can update while a large upload is sending.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final CarrepairActivity.ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // The exact file size, so OkHttp sends a fixed Content-Length and the progress
                // math has a known total.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    // read returns -1 at end of file, so an empty file ends at once with no
                    // progress call. For a 5000-byte file read in full chunks, remaining goes
                    // 2952, 904, 0, and done is true only on the last call.
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    // Errors pass up to OkHttp unchanged; the finally block still closes the file.
                    throw e;
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * 上传图片
     *
     * @param imgPath 图片路径
     */
    private void upLoadImg(String imgPath) {
        // The compressed copy goes to a cache path prefixed with the current time, so two picks of
        // files with the same name do not overwrite each other.
        String path = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        File file = new File(Utils.compressImage(imgPath, path, 80));
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named img with a fixed file name; its body is the progress-reporting
        // one built above.
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, file, new CarrepairActivity.ProgressListener() {
            @Override
            public void onProgress(long total, long remaining, boolean done) {
                // Percent sent; e.g. a total of 10000 with 4000 remaining gives 60. Message 2
                // moves the refresh onto the main thread, because this callback runs on the
                // upload's I/O thread.
                imageProgressMap.put(imgPath, (total - remaining) * 100 / total);
                mHandler.sendEmptyMessage(2);
            }
        }));
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        // A new client is built for each upload, with a 30 second connect timeout and the
        // Connection: close header from mInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).addInterceptor(mInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.carservice.example/") // 设置网络请求的Url地址
                .addConverterFactory(ScalarsConverterFactory.create()) // 设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        // The upload runs on the io scheduler and its result is observed on the main thread, so
        // the callbacks below run on the main thread.
        retrofit.create(UploadImageService.class).uploadImage(imageBodyPart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // An image removed during its upload has no map entry; returning here keeps the
                // result from bringing it back.
                if (!imageUrlMap.containsKey(imgPath)) {
                    return;
                }
                try {
                    Logger.d("上传清单", "run: " + s);
                    JSONObject json = new JSONObject(s);
                    JSONObject status = json.getJSONObject("status");
                    Message msg = new Message();
                    // A succeed value of 1 stores the returned url as the image's state. Any other
                    // value, or JSON that fails to parse, stores "-1". Either way, message 2 then
                    // recomputes imgReady.
                    if (status.getInt("succeed") == 1) {
                        String url = json.getString("url");
                        String path = json.getString("path");
                        Logger.d("上传清单", "onResponse:  返回成功" + url + " " + imgPath);
                        imageUrlMap.put(imgPath, url);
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
                if (!imageUrlMap.containsKey(imgPath)) {
                    return;
                }
                // Network and HTTP errors also mark the image as "-1".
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
     * Adds Connection: close to every upload request, so the connection is not kept open for
     * reuse.
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request newRequest = request.newBuilder().addHeader("Connection", "close").build();
            return chain.proceed(newRequest);
        }
    };
    /**
     * Created on the main thread together with the activity, so handleMessage runs there; upload
     * callbacks post to it to update the grid and readiness.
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
                    // Same scan as onRemoveListener: one finished upload is enough for imgReady,
                    // while failed and pending images are ignored.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    //判断是否有满足判定图片已准备好的条件满足
                    StringBuffer sb = new StringBuffer();
                    for (String s : mResults) {
                        String s1 = imageUrlMap.get(s);
                        if (!TextUtils.equals("-1", s1) && !TextUtils.equals("0", s1)) {
                            sb.append(s1);
                            sb.append(";");
                        }
                    }
                    if (sb.length() > 0) {
                        imgReady = true;
                    } else {
                        imgReady = false;
                    }
                    changeButton();
                    break;
            }
        }
    };

    /**
     * Handles the responses of requests made with this activity as listener. Each case matches one
     * request URL used in this class, and the method returns false in every case.
     */
    @Override
    public boolean onNetWorkResponse(String requestUrl, String response, Bundle bundle) throws JSONException {
        switch (requestUrl) {
            case "https://app.carservice.example/myCar/getAllMyCar.shtml":
                //获取我的车辆
                CarBean1 carBean1 = gson.fromJson(response, CarBean1.class);
                if (carBean1.getStatus().getSucceed() == 1) {
                    // The cars are appended to list. Re-clicking tvCar now takes the popup branch,
                    // because hasLoadCar is set.
                    hasLoadCar = true;
                    list.addAll(carBean1.getData());
                    tvCar.callOnClick();
                }
                break;
            case "https://app.carservice.example/myCar/selectAllRegion.shtml":
                //检查本地是否有数据
                //将数据添加到本地
                List<Region> list = gson.fromJson(response, new TypeToken<ArrayList<Region>>() {
                }.getType());
                // This local list shadows the car list field within this case only. An empty list
                // aborts before the database is touched.
                if (list.isEmpty()) {
                    ToastUtil.showToast(this, "拉取地区失败，请稍后再试");
                    return false;
                }
                // If the table already has rows, they are deleted first and the new list is then
                // inserted. addRegion then sets hasRegionData and re-clicks tvArea to open the
                // dialog.
                appDataBase = AppDataBase.getInstance(this);
                appDataBase.regionDao().getAllRegion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<Region>>() {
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
                        ToastUtil.showToast(NewCarRepairActivity.this, "拉取地区失败，请稍后再试");
                    }
                });
                break;
            case "https://orders.carservice.example/pdd/sx/sxMaintain/save":
                //提交订单
                button.setEnabled(true);
                // Success needs code 1 and a data field. data is handed to the detail screen and
                // this form closes; otherwise the server's message or a generic toast is shown.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                    if (jsonObject.has("data")) {
                        RepairOrderDetailActivity.startActivity(this, jsonObject.getString("data"));
                        finish();
                    } else {
                        ToastUtil.showToast(this, jsonObject.getString("message"));
                    }
                } else {
                    ToastUtil.showToast(this, "请检查订单信息是否正确或稍后再试");
                }
                break;
            case "https://orders.carservice.example/pdd/sx/sxMaintain/update":
                //修改订单
                button.setEnabled(true);
                // A code of 1 returns RESULT_OK to the caller and closes the form. Otherwise, a
                // phone number that is not 11 characters long gets its own message.
                AbstractBean abstractBean = gson.fromJson(response, AbstractBean.class);
                if (abstractBean.getCode() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (phone.length() != 11) {
                        ToastUtil.showToast(this, "手机号输入有误");
                    } else {
                        ToastUtil.showToast(this, "请检查订单信息是否正确或稍后再试");
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Re-enables the submit button after any failed request, undoing the disable at the end of
     * submitOrder.
     */
    @Override
    public void onNetWorkFailure(String requestUrl, String response, Bundle bundle) {
        button.setEnabled(true);
    }

    @Override
    public void onNetWorkResponseSuccess(String requestUrl, String response, Bundle bundle) throws JSONException {

    }

    /**
     * Clears the region table and then inserts the new list through addRegion, so the table ends
     * up holding only the latest regions.
     */
    private void deleteRegion(List<Region> list) {
        appDataBase.regionDao().deleteAllRegion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                addRegion(list);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(NewCarRepairActivity.this, "拉取地区失败，请稍后再试");
            }
        });
    }

    /**
     * Inserts the regions on the io thread. On success, it marks region data as present in the
     * SingleNum singleton and re-clicks tvArea, so the address dialog opens without another tap.
     */
    private void addRegion(List<Region> list) {
        appDataBase.regionDao().insertAll(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                SingleNum.getInstance().hasRegionData = true;
                tvArea.callOnClick();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(NewCarRepairActivity.this, "拉取地区失败，请稍后再试");
            }
        });
    }

    /**
     * Shows the service agreement popup from the bottom and dims this window to 60% opacity;
     * dismissing the popup restores full opacity. The popup is built once and reused.
     */
    private void showPop() {
        if (servicePop == null) {
            View inflate = View.inflate(this, R.layout.pop_repair_service, null);
            inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (servicePop != null && servicePop.isShowing()) {
                        servicePop.dismiss();
                    }
                }
            });
            inflate.findViewById(R.id.bt_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, restoring full opacity, before
                    // submitOrder starts.
                    servicePop.dismiss();
                    submitOrder();
                }
            });
            servicePop = new FixedPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            servicePop.setFocusable(true);
            servicePop.setAnimationStyle(R.style.AnimBottom1);
            servicePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    attributes.alpha = 1f;
                    window.setAttributes(attributes);
                }
            });
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.alpha = 0.6f;
        window.setAttributes(attributes);
        servicePop.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the order JSON from the stored fields and posts it to save for new orders or to
     * update for edits. The button stays disabled until a response or a failure arrives.
     */
    private void submitOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            // New orders send orderStatus 0; edits identify the order by its sxSn instead.
            if (!isUpdate) {
                jsonObject.put("orderStatus", 0);
            } else {
                jsonObject.put("sxSn", repairOrderDetailInfo.getData().getSxSn());
            }
            jsonObject.put("type", type);
            // Without a chosen car, placeholder brand, model and plate text is sent.
            if (carReady) {
                jsonObject.put("brandIcon", selectedCar.getBrandIcon());
                jsonObject.put("brandName", selectedCar.getBrandName());
                jsonObject.put("cheXing", selectedCar.getCheXing());
                jsonObject.put("chePai", selectedCar.getChePai());
            } else {
                jsonObject.put("brandIcon", "");
                jsonObject.put("brandName", "暂无品牌");
                jsonObject.put("cheXing", "暂无车型");
                jsonObject.put("chePai", "暂无车牌");
            }
            jsonObject.put("carUserName", name);
            jsonObject.put("userId", SESSION.getInstance().getUid());
            jsonObject.put("carUserPhone", phone);
            jsonObject.put("province", provinceRegion.getId() + "");
            jsonObject.put("city", cityRegion.getId() + "");
            jsonObject.put("area", areaRegion.getId() + "");
            jsonObject.put("address", address);
            jsonObject.put("userDescr", content);
            // Joins the two picker values into one yyyy-MM-dd HH:mm string.
            jsonObject.put("resTime", dateValue + " " + timeValue);
            jsonObject.put("source", "1");
            //图片
            StringBuffer sb = new StringBuffer();
            // Only finished uploads are sent. Values "0" and "-1" are skipped, and each kept value
            // is followed by ';'; e.g. the values u1, "-1", u2 give "u1;u2;".
            for (String s : mResults) {
                String s1 = imageUrlMap.get(s);
                if (!TextUtils.equals("-1", s1) && !TextUtils.equals("0", s1)) {
                    sb.append(s1);
                    sb.append(";");
                }
            }
            jsonObject.put("carImages", sb.toString());
        } catch (JSONException e) {
        }
        // Edits post to the update URL and new orders to the save URL.
        if (isUpdate) {
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost2("https://orders.carservice.example/pdd/sx/sxMaintain/update", jsonObject.toString(), null, "https://orders.carservice.example/pdd/sx/sxMaintain/save" + toString());
        } else {
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost2("https://orders.carservice.example/pdd/sx/sxMaintain/save", jsonObject.toString(), null, "https://orders.carservice.example/pdd/sx/sxMaintain/save" + toString());
        }
        // Disabled after the request is sent, to block a second submit. It is re-enabled by the
        // save and update response handlers, or when the request fails.
        button.setEnabled(false);
    }
}
