/*
 * Screen for entering a new delivery address: name, phone, region, street detail and a
 * default-address checkbox. The region is chosen in ChangeAddressDialog, which needs the region
 * list in the local Room database. On a tap with no data, the list is fetched from the server,
 * stored regions are replaced, a process-wide flag is set and the tap is replayed to open the
 * dialog. Submitting validates the fields and posts them as JSON; a successful response closes the
 * screen with a result that depends on the "first" intent extra.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.google.gson.reflect.TypeToken;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener,
        ChangeAddressDialog.OnAddressCListener, NetWorker.OnNetWorkListener {
    private static final String TAG = "AddAddressActivity";
    /**
     * Both URLs are also case labels in the response callbacks, which switch on the request URL.
     */
    private static final String SELECTALLREGION = "https://api.mall.example/myCar/selectAllRegion.shtml";
    private static final String OWNERCARADDRESSADD = "https://api.mall.example/user/ownerCaraddressAdd.shtml";
    /**
     * Read from the "first" intent extra. When true, a successful save returns the new address to
     * the caller with result code 2002.
     */
    private boolean mFirst;
    private EditText etUser;
    private EditText etNumber;
    private TextView tvDistictMap;
    private EditText etAddress;
    private CheckBox cbIsdef;

    /**
     * Set only by the region picker callback. These stay null until a pick, and a level the picker
     * leaves null becomes an empty string.
     */
    private String province;
    private String city;
    private String district;


    /**
     * Needs the views created by setContentView, so onCreate calls it right after that call.
     */
    private void assignViews() {
        etUser = (EditText) findViewById(R.id.et_user);
        etNumber = (EditText) findViewById(R.id.et_number);
        tvDistictMap = (TextView) findViewById(R.id.tv_distictMap);
        etAddress = (EditText) findViewById(R.id.et_address);
        cbIsdef = (CheckBox) findViewById(R.id.cb_isdef);

        findViewById(R.id.updatemessgers).setOnClickListener(this);
        findViewById(R.id.ll_distictMap).setOnClickListener(this);

        //收货人文本监听
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
               //字数监听
                if (s.length() > 10) {
                    ToastUtil.showToast(AddAddressActivity.this, "收货人姓名最多支持10个字");
                    // Truncating inside onTextChanged fires this watcher again with exactly 10
                    // characters, which ends the loop. For example, pasting 12 characters keeps
                    // the first 10 and moves the cursor to the end.
                    etUser.setText(s.subSequence(0, 10));
                    etUser.setSelection(etUser.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //详细地址监听
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Same truncation as the name field, with a limit of 50 characters.
                if (s.length() > 50) {
                    ToastUtil.showToast(AddAddressActivity.this, "详细地址最多50字");
                    etAddress.setText(s.subSequence(0, 50));
                    etAddress.setSelection(etAddress.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Assigned when the region list arrives. deleteRegion and addRegion run only after that point
     * and rely on it.
     */
    private AppDataBase appDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        StatusBarUtil.setTranslucentStatus(this, true);


        assignViews();

        // Defaults to false when the extra is absent.
        mFirst = getIntent().getBooleanExtra("first", false);

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // finish only schedules the close, so the behavior record after it still runs.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),"添加收货地址-返回",true,getClass().getSimpleName());
                break;
            case R.id.ll_distictMap:
                try {
                    // The flag lives on a shared singleton, so after one successful load any
                    // screen in the process opens the picker without fetching again.
                    if (!SingleNum.getInstance().hasRegionData) {

                        // Shows a LoadingDialog during the request. The reply is handled in the
                        // SELECTALLREGION case of onNetWorkResponse.
                        NetWorker.getInstance(this)
                                .setDialog(new LoadingDialog(this))
                                .doGet(SELECTALLREGION, null, SELECTALLREGION + toString());
                    } else {
                        ChangeAddressDialog addressDialog = new ChangeAddressDialog(this);
                        addressDialog.getWindow().setGravity(Gravity.BOTTOM);
                        addressDialog.setAddresskListener(this);
                        addressDialog.show();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),"添加收货地址-选择城市",true,getClass().getSimpleName());
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "onClick: ", e);
                }
                break;
            case R.id.updatemessgers:
                try {
                    String user = new String(etUser.getText().toString().getBytes(), "UTF-8");
                    String number = new String(etNumber.getText().toString().getBytes(), "UTF-8");
                    String distictMap = new String(tvDistictMap.getText().toString().getBytes(), "UTF-8");
                    String address = new String(etAddress.getText().toString().getBytes(), "UTF-8");

                    // All four fields must be non-empty. The region label is filled only by the
                    // picker callback, so an empty label means no region was picked. An early
                    // return here also skips the behavior record at the end of this case.
                    if (TextUtils.isEmpty(user)
                            || TextUtils.isEmpty(number)
                            || TextUtils.isEmpty(distictMap)
                            || TextUtils.isEmpty(address)) {
                        ToastUtil.showToast(this, "请补全个人信息！");
                        return;
                    }
                    // Accepts exactly 11 digits beginning with 1. For example, "13800000000"
                    // passes, while a 10-digit number or one starting with 2 fails.
                    if (!number.matches("^1\\d{10}$")) {
                        ToastUtil.showToast(this, "请填写正确的手机号！");
                        return;
                    }

                    // Province, city and district come from the fields set by the picker, not from
                    // the label text.
                    addAddress(user, number, address, province, city, district, cbIsdef.isChecked() ? 1 : 0);
                } catch (Exception e) {
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),"添加收货地址-提交",true,getClass().getSimpleName());
                break;
        }
    }

    /**
     * @param consignee   收货人
     * @param tel         收货人手机号
     * @param address     收货人详细地址
     * @param provinceOld 收货人省
     * @param cityOld     收货人市
     * @param whoOld      收货人县
     * @param set         是否是默认地址
     */
    private void addAddress(String consignee, String tel, String address,
                            String provinceOld, String cityOld, String whoOld, int set) {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tel", tel);
            jsonObj.put("consignee", consignee);
            jsonObj.put("default_address", cbIsdef.isChecked() ? 1 : 0);
            jsonObj.put("address", address);
            jsonObj.put("province", provinceOld);
            // city and district keys are left out when empty, so a pick with only a province sends
            // no city or district keys.
            if (!TextUtils.isEmpty(cityOld)) {
                jsonObj.put("city", cityOld);
            }
            if (!TextUtils.isEmpty(whoOld)) {
                jsonObj.put("district", whoOld);
            }
            // putOpt adds the session only when toJson returns a non-null value.
            jsonObj.putOpt("session", SESSION.getInstance().toJson());
        } catch (JSONException e) {
        }

        // The JSON text is the post body. Success is handled in the OWNERCARADDRESSADD case of
        // onNetWorkResponseSuccess.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost(OWNERCARADDRESSADD, jsonObj.toString(),

                        null, OWNERCARADDRESSADD + this.toString());
    }

    /**
     * Picker callback. Each null level becomes an empty string, and the label joins all three with
     * single spaces. For example, province "A" with no city or district shows "A" followed by two
     * spaces, which still passes the non-empty check on submit.
     */
    @Override
    public void onClick(Region province, Region city, Region district) {
        if (province != null) {
            this.province = province.getName();
        } else this.province = "";
        if (city != null) {
            this.city = city.getName();
        } else this.city = "";
        if (district != null) {
            this.district = district.getName();
        } else this.district = "";

        tvDistictMap.setText(this.province + " " + this.city + " " + this.district);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),"添加收货地址-选择城市-"+ this.province + " " + this.city + " " + this.district,true,getClass().getSimpleName());

    }


    /**
     * Processes only the region list and returns false after it. Every other URL, including the
     * address post, returns true without processing.
     */
    @Override
    public boolean onNetWorkResponse(final String url, String json, Bundle userData) throws JSONException {
        Logger.i(getClass().getSimpleName() , "onNetWorkResponse: " + url);
        switch (url) {
            case SELECTALLREGION: {
                // Parses the whole body as a JSON array of Region. An empty array stops here with
                // a toast and leaves the flag unset, so the next tap fetches again.
                final List<Region> regions = gson.fromJson(json, new TypeToken<ArrayList<Region>>() {
                }.getType());
                if (regions.isEmpty()) {
                    ToastUtil.showToast(this, "拉取地区失败，请稍后再试");
                    return false;
                }

                appDataBase = AppDataBase.getInstance(this);
                // Reads the stored regions on an IO thread and continues on the main thread. A
                // non-empty table is cleared first and then refilled; an empty one is filled
                // directly. Either way the server list replaces the local data instead of merging
                // with it.
                appDataBase.regionDao().getAllRegion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List<Region>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<Region> regionsOld) {
                                if (regionsOld.size() > 0) {
                                    deleteRegion(regions);
                                } else {
                                    addRegion(regions);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(TAG, "onError: ", e);
                                ToastUtil.showToast(AddAddressActivity.this, "拉取地区失败，请稍后再试");
                            }
                        });

                break;

            }
            default:
                return true;
        }
        return false;
    }

    /**
     * For a first address, the response's data array must hold the saved address at index 0 with
     * provinceName, cityName and districtName. Their joined text is added as distictMap, so "P",
     * "C", "D" gives "P C D", and the object is returned in the addressSuccess extra with code
     * 2002. Otherwise a toast is shown and RESULT_OK is set before closing.
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String json, Bundle userData) throws JSONException {
        switch (url) {
            case OWNERCARADDRESSADD: {
                if (mFirst) {
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
                    Intent mIntent = new Intent();
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    jsonObject.put("distictMap",
                            jsonObject.getString("provinceName") + " " +
                                    jsonObject.getString("cityName") + " " +
                                    jsonObject.getString("districtName"));

                    mIntent.putExtra("addressSuccess", jsonObject.toString());
                    // 设置结果，并进行传送
                    this.setResult(2002, mIntent);
                } else {
                    ToastUtil.showToast(this, getBaseContext().getResources().getString(R.string.successful_operation));
                    setResult(RESULT_OK, new Intent());
                }
                this.finish();
                break;
            }
        }
    }

    @Override
    public void onNetWorkFailure(String url, String json, Bundle userData) {

    }


    /**
     * addRegion runs only after the delete completes, so the insert never overlaps the delete. A
     * failure shows a toast and leaves the flag as it was.
     */
    private void deleteRegion(final List<Region> regions) {
        appDataBase.regionDao().deleteAllRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        addRegion(regions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                        ToastUtil.showToast(AddAddressActivity.this, "拉取地区失败，请稍后再试");
                    }
                });
    }

    /**
     * After the insert, the shared flag is set and the region row's click is replayed, which now
     * takes the branch that opens the picker. On error the flag stays false, so the next tap
     * fetches again.
     */
    private void addRegion(final List<Region> regions) {
        appDataBase.regionDao().insertAll(regions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        SingleNum.getInstance().hasRegionData = true;
                        findViewById(R.id.ll_distictMap).callOnClick();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                        ToastUtil.showToast(AddAddressActivity.this, "拉取地区失败，请稍后再试");
                    }
                });
    }
}
