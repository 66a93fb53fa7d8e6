/*
 * Shows the signed-in user's saved cars in a pull-to-refresh list and lets the user add, edit,
 * delete or set a default car. The list is refetched on every resume, on pull-to-refresh and after
 * a set-default or delete request succeeds. The adapter sends row actions back through
 * messageHandler, which starts the matching request or the edit screen. Responses arrive in
 * onNetWorkResponseSuccess, which picks the branch by URL, so each request URL must match its case
 * label exactly.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.MyCarAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.USERCAR1;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.xlistview.XListView;
import com.seltalio.dpt.ui.view.xlistview.XListViewCart;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCarListActivity extends BaseActivity implements View.OnClickListener, XListViewCart.IXListViewListenerCart, XListView.IXListViewListener, NetWorker.OnNetWorkListener {
    private XListView xlistView;
    public ArrayList<USERCAR1> usercar = new ArrayList<>();
    private Button addchexing;
    private View null_pagers_aiche;
    private MyCarAdapter aicheatapter;
    private int shuaxing;
    public Handler handler;
    private ImageView fanhui;
    private TextView shezhiTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_list);
        StatusBarUtil.setTranslucentStatus(this, false);
        // Defaults to 0 when the extra is absent; the value 9 changes what the back button does
        // and is also passed on to the add flow.
        shuaxing = getIntent().getIntExtra("youdongji", 0);// 用于 判斷 來源
        shezhiTitle = (TextView) findViewById(R.id.top_view_text);
        shezhiTitle.setText("爱车车型");
        null_pagers_aiche = findViewById(R.id.null_pagers_aiche);
        fanhui = (ImageView) findViewById(R.id.top_view_back);
        fanhui.setOnClickListener(this);
        xlistView = (XListView) findViewById(R.id.myaiche_car_list);
        // Pull-to-load-more stays disabled because the server returns all cars in one response,
        // which is why onLoadMore is empty.
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(true);
        xlistView.setRefreshTime();
        xlistView.setXListViewListener(this, 1);
        // messageHandler is a field initializer, so it is already built when onCreate runs even
        // though it is declared further down.
        aicheatapter = new MyCarAdapter(messageHandler, usercar);
        xlistView.setAdapter(aicheatapter);
        // Resets the header and footer state and the refresh time before any fetch has been made.
        onLoad();
        addchexing = (Button) findViewById(R.id.addchexing);
        addchexing.setOnClickListener(this);
    }

    private void getMycarData() {
        // The body is only the session JSON; the last argument is a tag built from the URL plus
        // this activity's toString.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                .doPost("https://app.autoshop.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), null, "https://app.autoshop.example/myCar/getAllMyCar.shtml" + this.toString());
    }

    /**
     * 停止刷新方法
     */
    public void onLoad() {
        xlistView.stopRefresh();
        xlistView.stopLoadMore();
        xlistView.setRefreshTime();
    }

    /**
     * Receives row actions from the adapter: what 1 sets the default car and what 2 deletes one,
     * with msg.obj as the car id String in both; what 3 edits, with msg.obj as a USERCAR1.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    JSONObject obj = new JSONObject();
                    // If building the JSON throws, the exception is swallowed and no request is
                    // sent.
                    try {
                        obj.put("cid", (String) msg.obj);
                        obj.put("session", SESSION.getInstance().toJson());
                        // Unqualified toString here resolves to the anonymous Handler, not the
                        // activity, so this tag differs from the list request's tag.
                        NetWorker.getInstance(MyCarListActivity.this).setDialog(new LoadingDialog(MyCarListActivity.this))
                                .doPost("https://app.autoshop.example/myCar/setDefault.shtml", obj.toString(), null, "https://app.autoshop.example/myCar/setDefault.shtml" + toString());
                    } catch (JSONException e) {
                    }
                    break;
                case 2:
                    JSONObject obj2 = new JSONObject();
                    try {
                        obj2.put("cid", (String) msg.obj);
                        obj2.put("session", SESSION.getInstance().toJson());
                        NetWorker.getInstance(MyCarListActivity.this).setDialog(new LoadingDialog(MyCarListActivity.this))
                                .doPost("https://app.autoshop.example/myCar/deleteMyCar.shtml", obj2.toString(), null, "https://app.autoshop.example/myCar/deleteMyCar.shtml" + this.toString());
                    } catch (JSONException e) {
                    }
                    break;
                case 3:
                    // 编辑跳转
                    Intent canshu = new Intent(MyCarListActivity.this, MyCarInfoSaveActivity.class);
                    Bundle bundle = new Bundle();
                    // The car goes across as a Gson JSON string rather than as the bean itself.
                    bundle.putSerializable("userchar", BaseData.gson.toJson((USERCAR1) msg.obj));
                    canshu.putExtras(bundle);
                    // A result code of 1002 from this screen triggers a refetch in
                    // onActivityResult.
                    startActivityForResult(canshu, 1002);
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        getMycarData();
    }

    @Override
    public void onRefresh(int type) {
        // 刷新
        getMycarData();
    }

    @Override
    public void onLoadMore(int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any child that finishes with 1002
        // causes a refetch.
        if (resultCode == 1002) {// 返回刷新
            getMycarData();
        }
        // Request 6 is the add-car flow; its result data is passed up to this screen's caller with
        // result code 1, and this screen then closes.
        if (requestCode == 6 && data != null) {
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                // 返回
                if (shuaxing == 9) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    startActivity(new Intent(MyCarListActivity.this, NewMainActivity.class));
                    finish();
                }
                break;
            case R.id.addchexing:
                // Caps the list at five cars: with 5 loaded the add button only shows a toast, and
                // with 4 the add flow opens.
                if (usercar.size() >= 5) {
                    ToastUtil.showToast(MyCarListActivity.this, "只能添加五辆车，请先删除再进行添加");
                } else {
                    Intent intent = new Intent(this, MyCarBrandListActivity.class);
                    intent.putExtra("baoyang", 0);
                    intent.putExtra("sangoudans", shuaxing);
                    startActivityForResult(intent, 6);
                    // 跳转添加页面
                }
                break;
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle data) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle data) throws JSONException {
        switch (url) {
            case "https://app.autoshop.example/myCar/getAllMyCar.shtml":// 获取用户所有车辆
                onLoad();
                // Clearing first makes each fetch replace the list instead of appending to it.
                // A missing "data" leaves the list empty.
                usercar.clear();
                JSONObject yaoqiu2 = new JSONObject(response);
                JSONArray array3 = yaoqiu2.optJSONArray("data");
                // A JSON array with no elements is skipped the same way as a missing one.
                if (array3 != null && array3.length() > 0) {
                    for (int i = 0; i < array3.length(); i++) {
                        USERCAR1 bean = new USERCAR1();
                        bean.fromJson(array3.getJSONObject(i));
                        usercar.add(bean);
                    }
                }
                // The empty-state view shows only when the parsed list has no cars.
                if (usercar.size() == 0) {
                    null_pagers_aiche.setVisibility(View.VISIBLE);
                } else {
                    null_pagers_aiche.setVisibility(View.GONE);
                }
                // The adapter holds this same list instance, so clearing and refilling it in place
                // followed by this notify is enough to redraw.
                aicheatapter.notifyDataSetChanged();
                break;
            case "https://app.autoshop.example/myCar/setDefault.shtml":
            case "https://app.autoshop.example/myCar/deleteMyCar.shtml": {
                // Refetches the whole list after a default change or delete instead of editing it
                // locally, so the rows show the server's state.
                getMycarData();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle data) {
        // Only stops the refresh indicators; the list keeps whatever it last loaded.
        onLoad();
    }
}
