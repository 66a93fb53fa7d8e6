/*
 * Shows a pull-to-refresh list of orders split into three tabs, quanbu, daifukuan and daifuwu,
 * with the starting tab chosen by the "flag" extra of the launching intent. Selecting a tab
 * recolors the tab texts and underlines, builds a fresh getProtectModel with its own pair of
 * getOrders arguments, and binds a new baoyang_orderAdapter over that model's order_datas. Replies
 * come back through OnMessageResponse, which redraws the adapter and turns load-more on or off
 * from the reply's paginated block. Refresh and load-more act on whichever model the last tab
 * selection left in getsmodel, after a one-second delay on mHandler.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyListView;
import com.braneza.ecmobile.adapter.baoyang_orderAdapter;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.PAGINATED;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own XListView listener for the pull gestures and as the BusinessResponse listener
 * of every getProtectModel it creates.
 */
public class weixiubaoyangdingdanxiangqingActivity extends BaseActivity implements
        XListView.IXListViewListener, BusinessResponse {
    private ImageView huanhui;
    private MyListView mylistview;
    private baoyang_orderAdapter baoyangadapter;
    private View view;
    private PAGINATED paginated;
    /**
     * Replaced on every tab selection, so refresh, load-more and the response handler work on the
     * latest model, not on the one onCreate made.
     */
    private getProtectModel getsmodel;
    /**
     * Holds the "flag" extra: "daifuwu" and "daifukuan" preselect those tabs, and any other value
     * loads the list with both getOrders arguments empty and leaves the tab colors as the layout
     * sets them.
     */
    private String sangoudan;
    /**
     * Each tab has a frame, a label and an underline; the selected tab gets ff7730 on label and
     * underline, the others get shaixuan labels and ddd underlines.
     */
    private FrameLayout quanbu, daifukuan, daifuwu;
    private TextView quanbu_text, daifukuan_text, daifuwu_text;
    private View quanbu_xian, daifukuan_xian, daifuwu_xian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.weixiudingdan);
        huanhui = (ImageView) findViewById(R.id.top_view_back);
        huanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        Intent intent = weixiubaoyangdingdanxiangqingActivity.this.getIntent();
        // The extra must be present, since equals is called on it below; a missing extra yields
        // null and the branch at the end of onCreate throws.
        sangoudan = intent.getStringExtra("flag");
        System.out.println("知道撒大口径的" + sangoudan);
        quanbu = (FrameLayout) findViewById(R.id.quanbu);
        daifukuan = (FrameLayout) findViewById(R.id.daifukuan);
        daifuwu = (FrameLayout) findViewById(R.id.daifuwu);
        quanbu_text = (TextView) findViewById(R.id.quanbu_text);
        daifukuan_text = (TextView) findViewById(R.id.daifukuan_text);
        daifuwu_text = (TextView) findViewById(R.id.daifuwu_text);
        quanbu_xian = findViewById(R.id.quanbu_xian);
        daifukuan_xian = findViewById(R.id.daifukuan_xian);
        daifuwu_xian = findViewById(R.id.daifuwu_xian);
        mylistview = (MyListView) findViewById(R.id.baoyang_mylistview);
        mylistview.setPullLoadEnable(true);
        mylistview.setPullRefreshEnable(true);
        // The id 0 given here is the one handed back to onRefresh and onLoadMore.
        mylistview.setXListViewListener(this, 0);
        // The daifuwu tab requests with the arguments ("", "0").
        if (sangoudan.equals("daifuwu")) {
            getsmodel = new getProtectModel(this);
            getsmodel.getOrders("", "0");
            getsmodel.addResponseListener(this);
            // The adapter wraps the model's own order_datas list, which is why OnMessageResponse
            // only needs notifyDataSetChanged to redraw the rows.
            baoyangadapter = new baoyang_orderAdapter(
                    weixiubaoyangdingdanxiangqingActivity.this,
                    getsmodel.order_datas);
            mylistview.setAdapter(baoyangadapter);
            quanbu_text.setTextColor(getResources().getColor(
                    R.color.shaixuan));
            daifukuan_text.setTextColor(getResources().getColor(
                    R.color.shaixuan));
            daifuwu_text.setTextColor(getResources().getColor(
                    R.color.ff7730));
            quanbu_xian.setBackgroundColor(getResources().getColor(
                    R.color.ddd));
            daifukuan_xian.setBackgroundColor(getResources().getColor(
                    R.color.ddd));
            daifuwu_xian.setBackgroundColor(getResources().getColor(
                    R.color.ff7730));
        } else if (sangoudan.equals("daifukuan")) {
            // The daifukuan tab swaps the pair to ("0", "").
            getsmodel = new getProtectModel(this);
            getsmodel.getOrders("0", "");
            getsmodel.addResponseListener(this);
            baoyangadapter = new baoyang_orderAdapter(
                    weixiubaoyangdingdanxiangqingActivity.this,
                    getsmodel.order_datas);
            mylistview.setAdapter(baoyangadapter);

            quanbu_text.setTextColor(getResources().getColor(
                    R.color.shaixuan));
            daifukuan_text.setTextColor(getResources().getColor(
                    R.color.ff7730));
            daifuwu_text.setTextColor(getResources().getColor(
                    R.color.shaixuan));
            quanbu_xian.setBackgroundColor(getResources().getColor(
                    R.color.ddd));
            daifukuan_xian.setBackgroundColor(getResources().getColor(
                    R.color.ff7730));
            daifuwu_xian.setBackgroundColor(getResources().getColor(
                    R.color.ddd));
        } else {
            // Any other flag requests with both arguments empty, the same call the quanbu tab
            // makes.
            getsmodel = new getProtectModel(this);
            getsmodel.getOrders("", "");
            getsmodel.addResponseListener(this);
            baoyangadapter = new baoyang_orderAdapter(
                    weixiubaoyangdingdanxiangqingActivity.this,
                    getsmodel.order_datas);
            mylistview.setAdapter(baoyangadapter);
        }
        // Each tab handler highlights its own tab, then repeats the model and adapter setup with
        // that tab's arguments, so the list drops the previous tab's rows.
        quanbu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quanbu_text.setTextColor(getResources().getColor(
                        R.color.ff7730));
                daifukuan_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                daifuwu_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                quanbu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ff7730));
                daifukuan_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                daifuwu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                // A new model starts from its own order_datas, and the old adapter is discarded
                // when the new one is set below.
                getsmodel = new getProtectModel(
                        weixiubaoyangdingdanxiangqingActivity.this);
                getsmodel.getOrders("", "");
                getsmodel.addResponseListener(weixiubaoyangdingdanxiangqingActivity.this);
                baoyangadapter = new baoyang_orderAdapter(
                        weixiubaoyangdingdanxiangqingActivity.this,
                        getsmodel.order_datas);
                mylistview.setAdapter(baoyangadapter);
            }
        });

        // Same sequence as quanbu, with the arguments ("0", "").
        daifukuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quanbu_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                daifukuan_text.setTextColor(getResources().getColor(
                        R.color.ff7730));
                daifuwu_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                quanbu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                daifukuan_xian.setBackgroundColor(getResources().getColor(
                        R.color.ff7730));
                daifuwu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                getsmodel = new getProtectModel(
                        weixiubaoyangdingdanxiangqingActivity.this);
                getsmodel.getOrders("0", "");
                getsmodel.addResponseListener(weixiubaoyangdingdanxiangqingActivity.this);
                baoyangadapter = new baoyang_orderAdapter(
                        weixiubaoyangdingdanxiangqingActivity.this,
                        getsmodel.order_datas);
                mylistview.setAdapter(baoyangadapter);

            }
        });
        // Same sequence as quanbu, with the arguments ("", "0").
        daifuwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quanbu_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                daifukuan_text.setTextColor(getResources().getColor(
                        R.color.shaixuan));
                daifuwu_text.setTextColor(
                        getResources().getColor(R.color.ff7730));
                quanbu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                daifukuan_xian.setBackgroundColor(getResources().getColor(
                        R.color.ddd));
                daifuwu_xian.setBackgroundColor(getResources().getColor(
                        R.color.ff7730));
                getsmodel = new getProtectModel(
                        weixiubaoyangdingdanxiangqingActivity.this);
                getsmodel.getOrders("", "0");
                getsmodel.addResponseListener(weixiubaoyangdingdanxiangqingActivity.this);
                baoyangadapter = new baoyang_orderAdapter(
                        weixiubaoyangdingdanxiangqingActivity.this,
                        getsmodel.order_datas);
                mylistview.setAdapter(baoyangadapter);

            }
        });

    }

    /**
     * Reloads after one second by calling getOrders with both arguments empty on the current
     * model, whatever tab is highlighted, and binding a new adapter over its list.
     */
    @Override
    public void onRefresh(int id) {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                getsmodel.getOrders("", "");
                baoyangadapter = new baoyang_orderAdapter(weixiubaoyangdingdanxiangqingActivity.this, getsmodel.order_datas);
                mylistview.setAdapter(baoyangadapter);
            }
        }, 1000);
        // Called right away rather than inside the delayed task, so the refresh header closes
        // before the delayed reload runs.
        onLoad();

    }


    /**
     * Closes both the refresh header and the load-more footer and stamps the refresh time;
     * onRefresh and onLoadMore both call it.
     */
    public void onLoad() {
        mylistview.stopRefresh();
        mylistview.stopLoadMore();
        mylistview.setRefreshTime();
    }

    /**
     * After one second asks the current model for the next page with both arguments empty; no new
     * adapter is made, so rows show through the existing one.
     */
    @Override
    public void onLoadMore(int id) {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                getsmodel.getOrdersgetmore("", "");

            }
        }, 1000);
        // As in onRefresh, the footer is closed immediately, ahead of the delayed request.
        onLoad();
    }

    /**
     * Replies whose URL does not end with "getOrders.htm" are ignored here.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
            throws JSONException {
        if (url.endsWith("getOrders.htm")) {
            // Registers this activity with the current model again on each reply.
            getsmodel.addResponseListener(this);
            baoyangadapter.notifyDataSetChanged();
            // Load-more stays enabled only while the server reports further pages
            paginated = new PAGINATED();
            paginated.fromJson(jo.optJSONObject("paginated"));
            // With "more" at 0 the footer is disabled; any other value, such as 1, keeps load-more
            // on.
            if (paginated.more == 0) {
                mylistview.setPullLoadEnable(false);
            } else {
                mylistview.setPullLoadEnable(true);
            }
        }
    }

}
