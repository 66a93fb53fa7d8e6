/*
 * Shows a car's past traffic violations. onCreate parses the car from the "data" intent extra and,
 * if that works, sends a GET with the plate, VIN, engine number and user id. The reply comes back
 * to onNetWorkResponse, matched by URL. That method parses it and calls initData, which shows
 * either a list or a no-data panel. The content field carries the panel's message, so it is set
 * before each initData(null, false) call.
 */
package com.seltalio.dpt.ui.activity.mycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltalio.dpt.adapter.HistoryIllegalInquiryAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.car.HistoryIllegalInquiryBean;
import com.seltalio.dpt.bean.car.HistoryIllegalInquiryInfo;
import com.seltalio.dpt.databinding.ActivityHistoryIllegalInquiryBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.xiu.CarBean1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 功能描述 :历史违章查询
 */
public class HistoryIllegalInquiryActivity extends BaseActivity implements NetWorker.OnNetWorkListener {
    private static final String TAG = "HistoryIllegalInquiryAc";
    ActivityHistoryIllegalInquiryBinding binding;
    //车辆数据
    CarBean1.DataBean dataBean;
    /**
     * Default no-data message, kept when the server reports an error without giving a reason.
     */
    String content = "您好,你所查询的城市正在维护或未开通查询!";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryIllegalInquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        String stringExtra = getIntent().getStringExtra("data");
        // Gson returns null for a null string, so a missing extra skips the request and leaves the
        // layout as inflated.
        dataBean = gson.fromJson(stringExtra, CarBean1.DataBean.class);
        if (dataBean != null) {
            inquiryHistoryIllegal();
        }
    }

    /**
     * 查询历史违章
     */
    private void inquiryHistoryIllegal() {
        // The final argument repeats the endpoint URL, and onNetWorkResponse switches on that
        // exact string to route the reply.
        NetWorker.getInstance(this).doGet("https://api.carservice.example/pdd/ac/illegal/wzQueryHistory", "?carNo=" + dataBean.getChePai()  + "&vin=" + dataBean.getVin()+  "&engineNo=" + dataBean.getEngineNumber() +"&userId=" + SESSION.getInstance().getUid(), null, "https://api.carservice.example/pdd/ac/illegal/wzQueryHistory");
    }


    /**
     * When status is true, result must be non-null, since addAll would throw on null. When status
     * is false, result is ignored and the panel shows whatever content holds at call time.
     */
    private void initData(List<HistoryIllegalInquiryBean> result, boolean status) {
        if (status) {
            binding.clNoData.setVisibility(View.GONE);
            binding.rvParent.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.VISIBLE);
            binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter gets its own ArrayList copy, not the parsed list itself.
            ArrayList<HistoryIllegalInquiryBean> list = new ArrayList<>();
            list.addAll(result);
            binding.rv.setAdapter(new HistoryIllegalInquiryAdapter(list));
        } else {
            binding.tvIllegalInquiry.setText(content);
            binding.clNoData.setVisibility(View.VISIBLE);
            binding.rvParent.setVisibility(View.GONE);
            binding.rv.setVisibility(View.GONE);
        }


    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle info) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String url, String result, Bundle info) {

    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle info) throws JSONException {
        switch (url) {
            case "https://api.carservice.example/pdd/ac/illegal/wzQueryHistory": {
                try {
                    HistoryIllegalInquiryInfo historyIllegalInquiryInfo = gson.fromJson(result, HistoryIllegalInquiryInfo.class);
                    // An error_code of 0 means success. Success with a null or empty result is
                    // shown as "no violations" with a friendly message, not as a failure.
                    if (historyIllegalInquiryInfo.getError_code() == 0) {
                        List<HistoryIllegalInquiryBean> historyIllegalInquiryBeans = historyIllegalInquiryInfo.getResult();
                        if (historyIllegalInquiryBeans != null && !historyIllegalInquiryBeans.isEmpty()) {
                            initData(historyIllegalInquiryInfo.getResult(), true);
                        } else {
                            content = "暂无违章记录，请继续保持哦~";
                            initData(null, false);
                        }


                    } else {
                        // An empty reason leaves content at its previous value, which is normally
                        // the default maintenance message.
                        if(!TextUtils.isEmpty(historyIllegalInquiryInfo.getReason())) {
                            content = historyIllegalInquiryInfo.getReason();
                        }
                        initData(null, false);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                    initData(null, false);

                }


            }
        }
        // Returns false on every path, whatever the URL or outcome.
        return false;
    }
}
