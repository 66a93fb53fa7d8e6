/*
 * Shows the inquiry progress ("询价进度") for one order. onCreate posts the session and the "orderId"
 * extra as the request keyed "1". The success callback parses the reply into ImageOrderStatusInfo,
 * puts its data items into mData and shows them in a ListView. The adapter is created on the first
 * reply only; later replies just refresh it.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.ImageOrderStatusAdapter;
import com.seltalio.dpt.bean.ImageOrderStatusInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageOrderStatusActivity extends BaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * Cleared and refilled in place rather than replaced; mAdapter is built with it on the first
     * reply.
     */
    private List<ImageOrderStatusInfo.DataBean> mData = new ArrayList<ImageOrderStatusInfo.DataBean>();
    private ImageOrderStatusAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_order_status);
        StatusBarUtil.setTranslucentStatus(this, false);
        initTopView();
        String orderId = getIntent().getStringExtra("orderId");
        JSONObject json = new JSONObject();
        try {
            json.putOpt("session", SESSION.getInstance().toJson2());
            // If the extra is absent, orderId is null, and org.json's put with a null value leaves
            // the "orderId" key out of the body.
            json.put("orderId", orderId);
        } catch (JSONException e) {

        }
        // The request key "1" must match the case in onNetWorkResponseSuccess, or the reply is
        // never shown.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                .doPost("1", json.toString(), null, "1" + ImageOrderStatusActivity.this.toString());
    }

    private void initTopView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.top_view_text)).setText("询价进度");
    }

    @Override
    public boolean onNetWorkResponse(String url, String json, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String json, Bundle bundle) {
        switch (url) {
            case "1":
                ImageOrderStatusInfo imageOrderStatusInfo = gson.fromJson(json, ImageOrderStatusInfo.class);
                mData.clear();
                mData.addAll(imageOrderStatusInfo.getData());
                ListView mListView = (ListView) findViewById(R.id.listview);

                // The first reply creates the adapter and attaches it to the ListView; any later
                // reply only calls notifyDataSetChanged on the refilled mData.
                if (mAdapter == null) {
                    mAdapter = new ImageOrderStatusAdapter(mData);
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String json, Bundle bundle) {

    }
}
