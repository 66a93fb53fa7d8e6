/*
 * Edits an existing delivery address that arrives as JSON in the "address" extra: the form is
 * filled from it, province, city and district are kept in fields, and saving checks the input
 * before posting an update with the stored id. Choosing a region opens ChangeAddressDialog, whose
 * callback rewrites the three region fields and the shown text. If region data is not loaded yet,
 * the region list is fetched from the server and written to the local Room database on an IO
 * thread, with old rows cleared first. The region row is then clicked again in code so the picker
 * opens. A successful update or delete reply shows a toast and closes the screen.
 */
package com.seltalio.dpt.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ADDRESS;
import com.seltalio.dpt.bean.Region;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑收货地址
 */

public class EditAddressActivity extends BaseActivity implements View.OnClickListener, ChangeAddressDialog.OnAddressCListener,NetWorker.OnNetWorkListener {
    private static final String TAG = "EditAddressActivity";
    private EditText etUser, etNumber, etAddress;
    private TextView tvDistictMap;
    private Button saveanduse;
    /**
     * Region parts sent with an update; first set by splitting the incoming distictMap, then
     * replaced by the region picker callback, where a missing level becomes an empty string.
     */
    private CheckBox cbIsdef;
    private String province;
    private String city;
    private String district;
    /**
     * Server id of the address being edited, taken from the incoming extra and reused by both the
     * update and the delete request.
     */
    private int mId;
    /**
     * Assigned only when the region list reply arrives; deleteRegion and addRegion run after that
     * assignment.
     */
    private AppDataBase appDataBase;

    private void assignViews() {
        etUser = findViewById(R.id.et_user);
        etNumber = findViewById(R.id.et_number);
        tvDistictMap = findViewById(R.id.tv_distictMap);
        etAddress = findViewById(R.id.et_address);
        cbIsdef = findViewById(R.id.cb_isdef);
        saveanduse = findViewById(R.id.updatemessgers);
        findViewById(R.id.rl_def).setVisibility(View.GONE);
        findViewById(R.id.ll_distictMap).setOnClickListener(this);
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the consignee name at 10 characters, so a 12-character paste keeps the
                // first 10. The setText call fires this watcher again, but at length 10 the check
                // fails, so it goes no deeper; setSelection moves the cursor back to the end.
                if (s.length() > 10) {
                    ToastUtil.showToast(EditAddressActivity.this, "收货人姓名最多支持10个字");
                    etUser.setText(s.subSequence(0, 10));
                    etUser.setSelection(etUser.getText().length());
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same truncation for the detailed address at 50 characters; a 53-character paste
                // keeps the first 50.
                if (s.length() > 50) {
                    ToastUtil.showToast(EditAddressActivity.this, "详细地址最多50字");
                    etAddress.setText(s.subSequence(0, 50));
                    etAddress.setSelection(etAddress.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        saveanduse.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        StatusBarUtil.setTranslucentStatus(this,true);
        findViewById(R.id.iv_back).setOnClickListener((v) -> finish());
        // Views must be bound before setAddressInfo writes into them.
        assignViews();
        setAddressInfo();
    }

    public void setAddressInfo() {
        // Requires the "address" extra to hold an ADDRESS as JSON.
        ADDRESS address = gson.fromJson(getIntent().getStringExtra("address"),ADDRESS.class);
        etUser.setText(address.consignee);
        etNumber.setText(address.tel);
        tvDistictMap.setText(address.distictMap);
        etAddress.setText(address.address);
        mId = address.id;
        // distictMap must have at least three space-separated parts: "P C D" gives province P,
        // city C and district D. Fewer parts throw ArrayIndexOutOfBoundsException here, and any
        // parts after the third are ignored.
        String[] sddress = address.distictMap.split(" ");
        province = sddress[0];
        city = sddress[1];
        district = sddress[2];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_distictMap:
                // hasRegionData is set by addRegion once regions are stored locally; until then a
                // tap starts a download instead of opening the picker.
                if (SingleNum.getInstance().hasRegionData) {
                    ChangeAddressDialog dialog = new ChangeAddressDialog(this);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                    dialog.setAddresskListener(this);
                    BehaviorUtilKt.saveBehavior(
                            BehaviorName.CLICK,path.toString(),
                            "编辑收货地址-选择城市",true,getClass().getSimpleName());
                } else {
                    // Fetches every region; the reply goes to onNetWorkResponse, which stores the
                    // regions and then clicks this row again so the picker opens without a second
                    // tap.
                    NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet("https://app.shop.example/myCar/selectAllRegion.shtml",null,"https://app.shop.example/myCar/selectAllRegion.shtml"+ toString());
                }
                return;
            case R.id.tv_address_manager:
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setTitle("温馨提示你确认要删除联系人？");
                // The positive button is labelled as cancel and only dismisses; the negative
                // button, labelled as confirm delete, sends the delete request for mId.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BehaviorUtilKt.saveBehavior(
                                BehaviorName.CLICK,BaseData.path.toString(),
                                "编辑收货地址-删除收货地址-取消",true,getClass().getSimpleName());
                    }
                });
                builder.setNegativeButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addressDelete(mId);
                        BehaviorUtilKt.saveBehavior(
                                BehaviorName.CLICK,BaseData.path.toString(),
                                "编辑收货地址-删除收货地址-确定",true,getClass().getSimpleName());
                    }
                });
                builder.create().show();
                BehaviorUtilKt.saveBehavior(
                        BehaviorName.CLICK,path.toString(),
                        "编辑收货地址-删除收货地址",true,getClass().getSimpleName());
                return;
            case R.id.updatemessgers://保存并使用
                try {
                    // Each field is encoded with the platform default charset and decoded as
                    // UTF-8; the checked UnsupportedEncodingException is why this block sits in a
                    // try.
                    String name = new String(etUser.getText().toString().getBytes(), "utf-8");
                    String phone = new String(etNumber.getText().toString().getBytes(), "utf-8");
                    String distictMap = new String(tvDistictMap.getText().toString().getBytes(), "utf-8");
                    String address = new String(etAddress.getText().toString().getBytes(), "utf-8");
                    // All four fields are required; region text made only of spaces is not empty
                    // and passes this check.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(distictMap) || TextUtils.isEmpty(address)) {
                        ToastUtil.showToast(this, "请补全个人信息！");
                        return;
                    }
                    // Accepts exactly 11 digits starting with 1: "13812345678" passes, while
                    // "1381234567" (10 digits) or "23812345678" fails.
                    if (!phone.matches("^1\\d{10}$")) {
                        ToastUtil.showToast(this, "请填写正确的手机号！");
                        return;
                    }
                    // Sends the region fields, not the shown distictMap text, so the server gets
                    // the values last set by setAddressInfo or the region picker.
                    addressUpdate(name, phone, province, city, district, address, mId);
                } catch (Exception e) {
                }
                // Reached only after a save was sent or an exception was caught; the early returns
                // above skip this log.
                BehaviorUtilKt.saveBehavior(
                        BehaviorName.CLICK,path.toString(),
                        "编辑收货地址-提交",true,getClass().getSimpleName());
                return;
        }
    }
    private void addressDelete(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.putOpt("session", SESSION.getInstance().toJson());
        } catch (JSONException e) {
        }
        // The reply is handled in onNetWorkResponseSuccess, which shows a toast and finishes.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doPost("https://app.shop.example/user/ownerCaraddressDel.shtml", jsonObject.toString(), null, "https://app.shop.example/user/ownerCaraddressDel.shtml" + toString());
    }

    /**
     * @param consigneeName 收货人姓名
     * @param consigneeTel  收货人电话
     * @param province      省
     * @param city          市
     * @param district      区
     * @param address       详细地址
     * @param addid         收货地址id
     */
    private void addressUpdate(String consigneeName, String consigneeTel, String province, String city, String district, String address, int addid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", consigneeTel);
            jsonObject.put("consignee", consigneeName);
            jsonObject.put("address", address);

            // Province is always sent, even as an empty string; the city and district keys are
            // left out when empty, so a picker choice without a district omits "district".
            jsonObject.put("province", province);
            if (!TextUtils.isEmpty(city)) {
                jsonObject.put("city", city);
            }

            if (!TextUtils.isEmpty(district)) {
                jsonObject.put("district", district);
            }
            jsonObject.put("id", addid);
            jsonObject.putOpt("session", SESSION.getInstance().toJson());
        } catch (JSONException e) {
        }
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doPost("https://app.shop.example/user/ownerCaraddressUpdate.shtml", jsonObject.toString(), null, "https://app.shop.example/user/ownerCaraddressUpdate.shtml" + toString());
    }

    @Override
    public void onClick(Region province, Region city, Region district) {
        // Each missing level becomes an empty string, so neither the joined text nor the update
        // body contains "null". For example, province P and city C with no district give "P C "
        // with a trailing space and an update without a district key.
        if (province != null) {
            this.province = province.getName();
        } else {
            this.province = "";
        }
        if (city != null) {
            this.city = city.getName();
        } else {
            this.city = "";
        }

        if (district != null) {
            this.district = district.getName();
        } else {
            this.district = "";
        }
        String address = this.province + " " + this.city + " " + this.district;
        tvDistictMap.setText(address);
        BehaviorUtilKt.saveBehavior(
                BehaviorName.CLICK,path.toString(),
                "编辑收货地址-城市选择-"+address,true,getClass().getSimpleName());
    }
    private void deleteRegion(List<Region> regionList){
        // Clears existing rows before the fresh list goes in; addRegion runs only after the delete
        // completes, and a failed delete stops the chain with a toast.
        Completable completable = appDataBase.regionDao().deleteAllRegion();
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.i(TAG, "onComplete: ");
                        addRegion(regionList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ",e );
                        ToastUtil.showToast(EditAddressActivity.this,"拉取地区失败，请稍后再试");
                    }
                });
    }
    private void addRegion(List<Region> regionList){
        // On success this marks region data as available and clicks the region row again, which
        // goes back into onClick and now opens the picker.
        appDataBase.regionDao().insertAll(regionList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.i(TAG, "onComplete: ");
                        SingleNum.getInstance().hasRegionData = true;
                        findViewById(R.id.ll_distictMap).callOnClick();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ",e );
                        ToastUtil.showToast(EditAddressActivity.this,"拉取地区失败，请稍后再试");
                    }
                });
    }

    @Override
    public boolean onNetWorkResponse(String url, String json, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (url == "https://app.shop.example/myCar/selectAllRegion.shtml"){
            List<Region> regionList = gson.fromJson(json, new TypeToken<ArrayList<Region>>() {}.getType());
            // An empty parsed list stops here with a toast and returns false; otherwise the local
            // table is checked before storing.
            if (regionList.isEmpty()){
                ToastUtil.showToast(EditAddressActivity.this,"拉取地区失败，请稍后再试");
                return false;
            }
            appDataBase = AppDataBase.getInstance(EditAddressActivity.this);
            // getAllRegion reads on an IO thread, and the callbacks run on the main thread, where
            // the toasts and follow-up calls are made.
            appDataBase.regionDao().getAllRegion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Region>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<Region> oldRegions) {
                            Logger.i(TAG, "onSuccess: ");
                            // A non-empty table goes through deleteRegion first; an empty table
                            // goes straight to addRegion.
                            if (oldRegions.size()>0){
                                deleteRegion(regionList);
                            }else {
                                addRegion(regionList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(TAG, "onError: ",e );
                            ToastUtil.showToast(EditAddressActivity.this,"拉取地区失败，请稍后再试");
                        }
                    });
        }
        // Returns true for every reply except an empty region list, including update and delete
        // replies.
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String json, Bundle bundle) throws JSONException {
        // Update and delete share one outcome: a success toast and closing the screen.
        switch (url) {
            case "https://app.shop.example/user/ownerCaraddressUpdate.shtml"://修改收货地址
            case "https://app.shop.example/user/ownerCaraddressDel.shtml":
                ToastUtil.showToast(this, getBaseContext().getResources().getString(R.string.successful_operation));
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String json, Bundle bundle) {

    }
}
