/*
 * Address picker opened for a result, which reloads the address list from the server on each
 * onResume. Tapping a row returns that address as JSON under "addressSuccess" with code 2002.
 * Leaving while the list is empty returns 2002 with "flag" false. Leaving while rows exist keeps
 * the 2001 result set in onCreate. Edit and add screens are started without a result, and their
 * changes show up through the onResume reload.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.AddressAdapter;
import com.seltalio.dpt.bean.AddressListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements View.OnClickListener, NetWorker.OnNetWorkListener, AddressAdapter.OnItemClickListener {
    /**
     * Backing list shared with the adapter; the reply handler clears and refills it in place.
     */
    private List<AddressListInfo.DataBean> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        StatusBarUtil.setTranslucentStatus(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add_address).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_address);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter(mData);
        if (null!=getIntent()) {
            // Pre-selects the address whose id the caller passed under "id", or -1 when that extra
            // is absent.
            mAdapter.setCheck(getIntent().getIntExtra("id", -1));
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        // Default result for any exit that does not set its own, such as leaving while addresses
        // are listed.
        setResult(2001);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches again after returning from the add or edit
        // screens, so new or changed addresses appear.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.partshop.example/user/ownerCaraddressList.shtml", SESSION.getInstance().toJson2().toString(), null, "https://app.partshop.example/user/ownerCaraddressList.shtml" + toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Only an empty list changes the result, to 2002 with flag false; otherwise the
                // 2001 from onCreate stands.
                if (mData.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", false);
                    setResult(2002, intent);
                }
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-返回", true, getClass().getSimpleName());
                break;
            case R.id.tv_address_manager:
                startActivity(new Intent(this, AddressListActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-管理", true, getClass().getSimpleName());
                break;
            //添加地址
            case R.id.tv_add_address:
                startActivity(new Intent(this, AddAddressActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "确认订单-添加新地址", true, getClass().getSimpleName());
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Matches the back button: with no addresses it sets 2002 with flag false and finishes
        // directly. Otherwise the default back handling runs and the result stays 2001.
        if (mData.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("flag", false);
            setResult(2002, intent);
            finish();
        } else {
            super.onBackPressed();
        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择收货地址-返回", true, getClass().getSimpleName());
    }

    @Override
    public boolean onNetWorkResponse(String path, String response, Bundle sendData) {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + path);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String path, String response, Bundle SendData) {
        switch (path) {
            case "https://app.partshop.example/user/ownerCaraddressList.shtml":
                AddressListInfo addressListInfo = gson.fromJson(response, AddressListInfo.class);
                // Replaces all rows with the reply's data; an empty result just leaves the list
                // empty, with no toast.
                mData.clear();
                mData.addAll(addressListInfo.getData());
                if (mAdapter == null)
                    mAdapter = new AddressAdapter(mData);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String path, String response, Bundle SendData) {

    }


    @Override
    public void onItemCheck(RadioButton checkBox, AddressListInfo.DataBean dataBean, int position) {
        Intent intent = new Intent();
        // The chosen address goes back as a Gson JSON string, the same form this screen sends to
        // the edit screen.
        intent.putExtra("addressSuccess", gson.toJson(dataBean));
        setResult(2002, intent);

        finish();

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择收货地址-选中-" + dataBean.getId(), true, getClass().getSimpleName());
    }

    @Override
    public void onItemEdit(View view, AddressListInfo.DataBean dataBean, int position) {
        // Started without a result; the onResume reload picks up any changes made in the edit
        // screen.
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("address", gson.toJson(dataBean));
        startActivity(intent);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择收货地址-编辑收货地址-" + dataBean.getId(), true, getClass().getSimpleName());
    }
}
