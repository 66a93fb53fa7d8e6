/*
 * Shows a user's own product evaluations in two tabs, one list still to be evaluated and one
 * already evaluated, each in its own pull-to-refresh SpringView and RecyclerView. The radio group
 * picks the tab by setting flag, which both selects the list and is sent as a query parameter.
 * Every tab switch reloads page one along with the tab counts. NetWorker replies arrive through
 * the listener callbacks and are dispatched by endpoint url: the list endpoint fills the list
 * chosen by the current flag, and the count endpoint labels both radio buttons. Item clicks open a
 * photo viewer, a product page or the posting screen, and a successful return from posting
 * switches to the evaluated tab.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.OwnEvaluateAdapter;
import com.seltalio.dpt.newpackage.bean.OwnEvaluateListInfo;
import com.seltalio.dpt.ui.activity.PhotoListActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateActivity extends RxBaseActivity implements RadioGroup.OnCheckedChangeListener, NetWorker.OnNetWorkListener, SpringView.OnFreshListener, OwnEvaluateAdapter.OnItemClickListener {


    private RadioButton rbEvaluateLeft;
    private RadioButton rbEvaluateRight;
    private SpringView svLeft;
    private SpringView svRight;
    private OwnEvaluateAdapter mleftAdapter;
    private OwnEvaluateAdapter mrightAdapter;
    /**
     * Selected tab: 0 for the left list, 1 for the right. It is sent as the list request's second
     * parameter and read again when the reply arrives, to decide which list receives the rows.
     */
    private int flag = 0;
    /**
     * One-based page number for the list request. onRefresh resets it to 1 and onLoadmore advances
     * it; both requests fix the page size at 10.
     */
    private int pageIndex = 1;

    /**
     * The adapters hold these lists by reference, so rows are changed in place with clear and
     * addAll followed by notifyDataSetChanged, never by assigning a new list.
     */
    private List<OwnEvaluateListInfo.DataBean> mLeftData = new ArrayList<>();
    private List<OwnEvaluateListInfo.DataBean> mRightData = new ArrayList<>();
    private TextView tvNullText;
    /**
     * Empty-state view shared by both tabs; tvNullText holds the tab-specific message set in
     * onCheckedChanged.
     */
    private LinearLayout llNull;

    private void assignViews(){
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((RadioGroup) findViewById(R.id.rg_evaluate)).setOnCheckedChangeListener(this);
        rbEvaluateLeft = findViewById(R.id.rb_evaluate_left);
        rbEvaluateRight = findViewById(R.id.rb_evaluate_right);
        svLeft = findViewById(R.id.sv_left);
        svRight = findViewById(R.id.sv_right);
        RecyclerView rlLeft = findViewById(R.id.rv_left_evaluate);
        RecyclerView rlRight = findViewById(R.id.rv_right_evaluate);
        llNull = findViewById(R.id.ll_null);
        tvNullText = findViewById(R.id.tv_null_text);

        rlLeft.setLayoutManager(new LinearLayoutManager(this));
        // The first constructor argument tells the two adapters apart: 0 for the left list and 1
        // for the right, matching the flag values.
        mleftAdapter = new OwnEvaluateAdapter(0, mLeftData);
        mleftAdapter.setOnItemClickListener(this);
        rlLeft.setAdapter(mleftAdapter);

        mrightAdapter = new OwnEvaluateAdapter(1, mRightData);
        rlRight.setLayoutManager(new LinearLayoutManager(this));
        mrightAdapter.setOnItemClickListener(this);
        rlRight.setAdapter(mrightAdapter);

        // Both SpringViews report to this activity, so onRefresh and onLoadmore act on whichever
        // tab flag currently names, not on the view that was pulled.
        svLeft.setHeader(new DefaultHeader(this));
        svLeft.setFooter(new DefaultFooter(this));
        svLeft.setListener(this);
        svRight.setHeader(new DefaultHeader(this));
        svRight.setFooter(new DefaultFooter(this));
        svRight.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        // Initial load runs with flag 0, so the left list and both counts are fetched before any
        // tab is tapped.
        onRefresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Only the two known button ids change flag and visibility; any other id still falls
        // through to onRefresh below.
        switch (i) {
            case R.id.rb_evaluate_left:
                // 显示左列表
                flag = 0;
                svLeft.setVisibility(View.VISIBLE);
                svRight.setVisibility(View.GONE);
                tvNullText.setText("尚无需要评价的商品");
                break;
            case R.id.rb_evaluate_right:
                // 显示右列表
                flag = 1;
                svLeft.setVisibility(View.GONE);
                svRight.setVisibility(View.VISIBLE);
                tvNullText.setText("无相关评价记录哦");
                break;
        }
        // Switching tabs always restarts at page one and refetches the counts, so the newly shown
        // list is replaced rather than appended to.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // 请求数量与左右列表数量
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/myEvaluationCollectionCount", new String[]{SESSION.getInstance().getUid()}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/myEvaluationCollectionCount"+toString());

        // Reset before the list request so the reply handler sees page 1 and clears the old rows.
        pageIndex = 1;
        // 请求列表信息
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet2("https://api.shop.example/pdd/pd/myEvaluationCollectionList", new String[]{SESSION.getInstance().getUid(), String.valueOf(flag), String.valueOf(pageIndex), String.valueOf(10)}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/myEvaluationCollectionList"+toString());
    }

    @Override
    public void onLoadmore() {
        // Advanced before the request. If the request fails, onNetWorkFailure steps it back so the
        // same page is asked for again on the next pull.
        pageIndex++;
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet2("https://api.shop.example/pdd/pd/myEvaluationCollectionList", new String[]{SESSION.getInstance().getUid(), String.valueOf(flag), String.valueOf(pageIndex), String.valueOf(10)}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/myEvaluationCollectionList"+toString());
    }

    @Override
    public void onNetWorkFailure(String url, String msg, Bundle bundle) {
        if (TextUtils.equals("https://api.shop.example/pdd/pd/myEvaluationCollectionList", url)) {
            // Only a load-more page is rolled back, so page 1 never drops below its start. Both
            // SpringViews are stopped because the request could have come from either tab.
            if (pageIndex > 1) pageIndex--;
            if (null != svRight) svRight.onFinishFreshAndLoad();
            if (null != svLeft) svLeft.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String msg, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (TextUtils.equals("https://api.shop.example/pdd/pd/myEvaluationCollectionList", url)) {
            // Stops the pull animation on both views for any list reply; count replies leave the
            // views alone.
            if (null != svRight) svRight.onFinishFreshAndLoad();
            if (null != svLeft) svLeft.onFinishFreshAndLoad();
        }
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String msg, Bundle bundle) throws JSONException {
        switch (url) {
            case "https://api.shop.example/pdd/pd/myEvaluationCollectionList":
                OwnEvaluateListInfo StarInfo = gson.fromJson(msg, OwnEvaluateListInfo.class);
                List<OwnEvaluateListInfo.DataBean> dataBeanList = StarInfo.getData();
                // The target list is chosen by flag as it stands when the reply arrives.
                if (flag == 0) {
                    // Page 1 replaces the rows. A later page with no rows shows a no-more toast
                    // and returns, leaving the list and the empty state unchanged. For example,
                    // with 10 rows shown, a page-2 reply of 4 rows grows the list to 14.
                    if (pageIndex == 1) {
                        mLeftData.clear();
                    } else {
                        if (dataBeanList.size() <= 0) {
                            ToastUtil.showToast(this, "没有更多了");
                            return;
                        }
                    }
                    mLeftData.addAll(dataBeanList);
                    // Visibility follows the whole accumulated list, so the empty view appears
                    // only when page 1 itself came back empty.
                    if (mLeftData.size()<=0) {
                        svLeft.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        svLeft.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                        mleftAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageIndex == 1) {
                        mRightData.clear();
                    } else {
                        if (dataBeanList.size() <= 0) {
                            ToastUtil.showToast(this, "没有更多了");
                            return;
                        }
                    }
                    mRightData.addAll(dataBeanList);
                    if (mRightData.size()<=0) {
                        svRight.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        svRight.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                        mrightAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "https://api.shop.example/pdd/pd/myEvaluationCollectionCount":
                // The count reply is read with org.json rather than Gson, and getJSONObject and
                // getInt throw JSONException if data, wpjCount or ypjCount is missing. A reply
                // with wpjCount 3 and ypjCount 5 puts 3 and 5 after the two tab titles.
                JSONObject jsonObject = new JSONObject(msg);
                JSONObject data = jsonObject.getJSONObject("data");
                rbEvaluateLeft.setText("待评价 " + data.getInt("wpjCount"));
                rbEvaluateRight.setText("已评价 " + data.getInt("ypjCount"));
                break;
        }
    }

    @Override
    public void onPhotoItemClick(ArrayList<String> imgList, int position, int flag) {
        Intent intent = new Intent(this, PhotoListActivity.class);
        intent.putStringArrayListExtra("photos", imgList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onPostEvaluateItemClick(OwnEvaluateListInfo.DataBean data, int flag) {
        Intent intent = new Intent(this, PostEvaluateActivity.class);
        intent.putExtra("productId", String.valueOf(data.getProductId()));
        intent.putExtra("orderSn", String.valueOf(data.getOrderSn()));
        intent.putExtra("supplierCode", String.valueOf(data.getSupplierCode()));
        intent.putExtra("id", String.valueOf(data.getId()));
        // Request code 100 is matched in onActivityResult to react when evaluation posting
        // returns.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onEvaluateItemClick(OwnEvaluateListInfo.DataBean data, int flag) {
        Intent intent = new Intent(this, NewProductDetailActivity.class);
        intent.putExtra("good_id", String.valueOf(data.getProductId()));
        intent.putExtra("supplierCode", String.valueOf(data.getSupplierCode()));
        intent.putExtra("name", String.valueOf(data.getProductName()));
        intent.putExtra("pnid", String.valueOf(data.getPnid()));
        intent.putExtra("spid", String.valueOf(data.getSpid()));
        intent.putExtra("categoryId", String.valueOf(data.getCategoryId()));
        intent.putExtra("brandId", String.valueOf(data.getBrandId()));
        intent.putExtra("image", String.valueOf(data.getImage()));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RadioButton.toggle only ever checks a button and never unchecks it. Checking the right
        // button fires onCheckedChanged, which sets flag to 1 and reloads that list and the
        // counts; if the right tab is already checked, nothing changes.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //去评价返回
            rbEvaluateRight.toggle();
        }
    }
}
