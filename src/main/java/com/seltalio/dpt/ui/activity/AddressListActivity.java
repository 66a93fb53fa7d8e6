/*
 * Shows the user's saved addresses in a vertical list and lets them add, edit, delete or mark one
 * as default. Every server call goes through the NetWorker singleton with a loading dialog, and
 * each success reply comes back to onNetWorkResponseSuccess, which switches on the request path.
 * Loading the list refills addressList in place and refreshes the adapter. A default change only
 * moves the adapter's mark to the id kept in def, and a confirmed delete triggers a fresh list
 * load. The add and edit screens are started for a result, and any return from them reloads the
 * list.
 */
package com.seltalio.dpt.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.AddressListAdapter;
import com.seltalio.dpt.bean.AddressListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址管理
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener, AddressListAdapter.OnItemClickListener, NetWorker.OnNetWorkListener {
    /**
     * Backing list shared with the adapter by reference, so it is cleared and refilled in place
     * rather than reassigned, and the rows on screen only change after notifyDataSetChanged.
     */
    public ArrayList<AddressListInfo.DataBean> addressList = new ArrayList<>();
    private AddressListAdapter addressManageAdapter;
    /**
     * Id of the address most recently sent as default, kept until the set-default reply arrives so
     * the adapter can mark it; -1 means none chosen yet.
     */
    private int def = -1;
    /**
     * Position of the row most recently confirmed for deletion; while it is still -1, a delete
     * reply does not reload the list.
     */
    private int del = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        StatusBarUtil.setTranslucentStatus(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.Addcontacts).setOnClickListener(this);

        RecyclerView address_manageList = findViewById(R.id.address_manage_list);

        address_manageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over addressList itself, so the later clear and addAll calls are
        // what change the rows shown.
        address_manageList.setAdapter(addressManageAdapter = new AddressListAdapter(addressList));
        addressManageAdapter.setOnItemClickListener(this);

        getAddressList();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "地址管理-返回", true, getClass().getSimpleName());
                break;
            case R.id.Addcontacts:
                // Request code 1 is also used by the edit screen; onActivityResult does not check
                // the code and reloads for either.
                startActivityForResult(new Intent(this, AddAddressActivity.class), 1);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "添加地址", true, getClass().getSimpleName());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result from the add or edit screens, including cancel. The default mark
        // follows the server's flag again and the list is fetched again from the server.
        addressManageAdapter.setDef(-1);
        getAddressList();
    }

    @Override
    public void onBJClick(AddressListInfo.DataBean address, int position) {
        Intent intent1 = new Intent(this, EditAddressActivity.class);
        // Hands the whole address to the edit screen as a Gson JSON string under the key
        // "address".
        intent1.putExtra("address", gson.toJson(address));
        startActivityForResult(intent1, 1);

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "编辑地址", true, getClass().getSimpleName());
    }

    @Override
    public void onDeleteClick(final AddressListInfo.DataBean address, final int position) {

        // The positive button is labelled cancel and the negative one confirm, so the delete
        // request only goes out from the negative button's listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示你确认要删除地址？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "取消删除地址", true, AddressListActivity.this.getClass().getSimpleName());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // Set before the request so that the delete reply finds a confirmed deletion and
                // reloads the list.
                del = position;
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "确认删除地址", true, AddressListActivity.this.getClass().getSimpleName());
                addressDelete(address.getId());

            }
        });
        builder.create().show();

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "删除地址", true, getClass().getSimpleName());
    }

    @Override
    public void onSetDefultClick(AddressListInfo.DataBean address, int position) {
        // Stored before sending because the set-default success branch reads the id from this
        // field, not from the reply.
        def = address.getId();
        addressDefault(address.getId());

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "地址设为默认", true, getClass().getSimpleName());
    }

    private void getAddressList() {
        // The request body is the session's toJson2 form, and the reply replaces every row in the
        // list.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.partshop.example/user/ownerCaraddressList.shtml", SESSION.getInstance().toJson2().toString(), null, "https://app.partshop.example/user/ownerCaraddressList.shtml" + toString());
    }

    private void addressDelete(int id) {
        // Body is {"id": id, "session": session JSON}; putOpt leaves out the session key when the
        // value is null, and a JSONException here is swallowed so whatever was built still gets
        // posted.
        JSONObject param = new JSONObject();
        try {
            param.put("id", id);
            param.putOpt("session", SESSION.getInstance().toJson());
        } catch (JSONException ignored) {
        }
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.partshop.example/user/ownerCaraddressDel.shtml", param.toString(), null, "https://app.partshop.example/user/ownerCaraddressDel.shtml" + toString());
    }

    private void addressDefault(int id) {
        // Same body shape as the delete request: the address id plus the session JSON.
        JSONObject param = new JSONObject();
        try {
            param.put("id", id);
            param.putOpt("session", SESSION.getInstance().toJson());
        } catch (JSONException ignored) {
        }
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.partshop.example/user/ownerCaraddressSetDefault.shtml", param.toString(), null, "https://app.partshop.example/user/ownerCaraddressSetDefault.shtml" + toString());

    }

    @Override
    public boolean onNetWorkResponse(String path, String response, Bundle sendData) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + path);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String path, String response, Bundle SendData) throws JSONException {
        // Dispatches on the request path, which must equal the posted path string exactly; any
        // other path falls through and is ignored.
        switch (path) {
            case "https://app.partshop.example/user/ownerCaraddressList.shtml":
                AddressListInfo addressListInfo = gson.fromJson(response, AddressListInfo.class);
                // Rows are cleared before the size check, so an empty result empties the screen
                // and shows the no-address toast.
                addressList.clear();
                if (addressListInfo.getData().size() > 0) {
                    addressList.clear();
                    addressList.addAll(addressListInfo.getData());
                    // Clears any mark left by an earlier set-default tap now that fresh rows have
                    // arrived.
                    addressManageAdapter.setDef(-1);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.non_address));
                }
                addressManageAdapter.notifyDataSetChanged();
                break;
            case "https://app.partshop.example/user/ownerCaraddressSetDefault.shtml":
                // Marks the stored id as default without reloading the list.
                addressManageAdapter.setDef(def);
                break;
            case "https://app.partshop.example/user/ownerCaraddressDel.shtml":
                if (del != -1) getAddressList();
                break;
        }

    }

    @Override
    public void onNetWorkFailure(String path, String response, Bundle SendData) {

    }


}
