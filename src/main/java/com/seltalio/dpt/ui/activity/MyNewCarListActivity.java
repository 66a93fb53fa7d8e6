/*
 * Shows the user's cars as a horizontal index strip above a ViewPager of cars, with the selected
 * car's details in text fields below. Each onStart posts a request for all cars.
 * onNetWorkResponseSuccess then uses the request URL to decide whether to rebuild the shared cars
 * list, apply a set-default result or apply a deletion, and afterwards refreshes both adapters and
 * the detail fields. The pager listener and the response handlers keep currentIndex, the index
 * highlight and the detail fields on the same car. The set-default and delete handlers store their
 * target positions in defIndex, delIndex and lastDefIndex before posting, and the response handler
 * reads those fields back.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.MyCarIndexAdapter;
import com.seltalio.dpt.adapter.MyCarVPAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.mycar.AddCarActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.StoreSwipeRefreshLayout;
import com.seltalio.dpt.utils.ActivityManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.xiu.CarBean1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNewCarListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {
    private static final String TAG = "MyNewCarListActivity";
    /**
     * Both adapters are built with this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<CarBean1.DataBean> cars;

    private MyCarIndexAdapter myCarIndexAdapter;
    private MyCarVPAdapter myCarVPAdapter;
    private RecyclerView recyclerView;
    private ViewPager viewPager;


    //静态车辆信息
    private TextView tvCarNum;
    private TextView tvCarBuyDate;
    private TextView tvCarMileage;
    private TextView tvCarVin;
    private TextView tvCarEngineNum;
    private TextView tvCarDriveDate;
    private TextView tvCarInsuranceName;
    private TextView tvCarInsuranceDate;
    private TextView tvCarCheckDate;
    private TextView tvCarMaintainDate;
    /**
     * The page shown in the pager and detail fields. It is -1 until the first car list has loaded,
     * which tells the load handler to start at page 0 instead of restoring an earlier page.
     */
    int currentIndex = -1;


    private StoreSwipeRefreshLayout storeSwipeRefreshLayout;
    private TextView tvAddCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_car_list);
        StatusBarUtil.setTranslucentStatus(this, false);
        ActivityManager.finishCarActivity();
        // Keeps one registered car-list screen: an earlier instance that is still open is
        // finished, and this one takes its place in ActivityManager.myCarActivity.
        if (ActivityManager.myCarActivity != null && !ActivityManager.myCarActivity.isFinishing())
            ActivityManager.myCarActivity.finish();
        ActivityManager.myCarActivity = this;
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddCar = (TextView) findViewById(R.id.tv_add_car);
        tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is allowed while the garage holds at most four cars, so five is the
                // limit. With 4 cars the add screen opens; with 5 the garage-full toast is shown.
                if (cars != null && cars.size() <= 4) {
                    startActivity(new Intent(MyNewCarListActivity.this, AddCarActivity.class));
                } else {
                    ToastUtil.showToast(MyNewCarListActivity.this, "抱歉,您的车库已满");
                }
            }
        });
        // Created before the adapters below so that both of them share this one list instance.
        cars = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        myCarIndexAdapter = new MyCarIndexAdapter(cars);
        recyclerView.setAdapter(myCarIndexAdapter);


        myCarVPAdapter = new MyCarVPAdapter(cars, this);
        myCarVPAdapter.setMyCarListener(new MyCarVPAdapter.MyCarListener() {
            @Override
            public void def(int position, String cid) {
                // Remembered so the set-default response knows which car to flag and move to the
                // front.
                defIndex = position;
                JSONObject object = new JSONObject();
                HashMap<String, String> session = new HashMap<>();
                session.put("uid", SESSION.getInstance().getUid());
                session.put("sid", SESSION.getInstance().getSid());
                // The session map is serialized to a JSON string and stored as a string value
                // under session, not as a nested object.
                String sessionStr = BaseData.gson.toJson(session);
                try {
                    object.put("session", sessionStr);
                    object.put("cid", cid);
                } catch (JSONException e) {
                }
                // The response is handled by type 1 in onNetWorkResponseSuccess, which matches on
                // this exact URL string.
                NetWorker.getInstance(MyNewCarListActivity.this)
                        .setDialog(new LoadingDialog(MyNewCarListActivity.this))
                        .doPost("https://app.example//myCar/setDefault.shtml", object.toString(), null, "https://app.example//myCar/setDefault.shtml" + toString());
            }

            @Override
            public void del(final int position, final String cid) {
                // Deletion waits for confirmation in the popup; nothing is posted here.
                showPop(position, cid);
            }

            @Override
            public void alt(int position, CarBean1.DataBean dataBean) {
                // Opens the same add screen as the add button, but with mode 1 and the car
                // serialized to JSON under carData.
                Intent intent = new Intent(MyNewCarListActivity.this, AddCarActivity.class);
                intent.putExtra("carData", BaseData.gson.toJson(dataBean));
                intent.putExtra("mode", 1);
                startActivity(intent);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(myCarVPAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }

            @Override
            public void onPageSelected(int position) {
                Logger.i(TAG, "onPageSelected: " + position);
                // Keeps the index strip, currentIndex and the detail fields in step with the page
                // the user swiped to.
                myCarIndexAdapter.setIndex(position);
                myCarIndexAdapter.notifyDataSetChanged();
                currentIndex = position;
                fillData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                return;
            }
        });
        //静态车辆信息
        tvCarNum = (TextView) findViewById(R.id.tv_car_num);
        tvCarBuyDate = (TextView) findViewById(R.id.tv_car_buy_date);
        tvCarMileage = (TextView) findViewById(R.id.tv_car_mileage);
        tvCarVin = (TextView) findViewById(R.id.tv_car_vin);
        tvCarEngineNum = (TextView) findViewById(R.id.tv_car_engine_num);
        tvCarDriveDate = (TextView) findViewById(R.id.tv_car_drive_date);
        tvCarInsuranceName = (TextView) findViewById(R.id.tv_car_insurance_name);
        tvCarInsuranceDate = (TextView) findViewById(R.id.tv_car_insurance_date);
        tvCarCheckDate = (TextView) findViewById(R.id.tv_car_year_check_date);
        tvCarMaintainDate = (TextView) findViewById(R.id.tv_car_maintain_date);


    }


    @Override
    public boolean onNetWorkResponse(String apiUrl, String errorBody, Bundle exception) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + apiUrl);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String apiUrl, String response, Bundle exception) throws JSONException {
        int type = -1;
        // The case strings must match the URLs passed to doPost character for character. Otherwise
        // the type stays -1 and the response is ignored.
        switch (apiUrl) {
            case "https://app.example/myCar/getAllMyCar.shtml":
                type = 0;
                break;
            case "https://app.example//myCar/setDefault.shtml":
                type = 1;
                break;
            case "https://app.example//myCar/deleteMyCar.shtml":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                CarBean1 carBean1 = BaseData.gson.fromJson(response, CarBean1.class);
                // The list is cleared and rebuilt on every load, so repeated onStart calls do not
                // duplicate cars.
                cars.clear();

                // the default car is always shown first
                for (CarBean1.DataBean dataBean : carBean1.getData()) {
                    // A car flagged with the string 1 goes to the front and the others keep server
                    // order. Example: A, B (default), C becomes B, A, C.
                    if (dataBean.getIsDefault().equals("1")) {
                        cars.add(0, dataBean);
                    } else {
                        cars.add(dataBean);
                    }
                }

                myCarIndexAdapter.notifyDataSetChanged();
                Logger.i(TAG, "onNetWorkResponseSuccess: ");
                myCarVPAdapter.notifyDataSetChanged();
                Logger.i(TAG, "onNetWorkResponseSuccess: " + currentIndex);
                // On the first load the pager stays on page 0. Later loads restore the previous
                // page, clamped to the last page if the list shrank; for example, currentIndex 4
                // with 3 cars becomes 2.
                if (currentIndex == -1) {
                    currentIndex = 0;

                } else {
                    if (currentIndex >= myCarVPAdapter.getCount()) {
                        currentIndex = myCarVPAdapter.getCount() - 1;
                        viewPager.setCurrentItem(currentIndex);
                    } else {

                        viewPager.setCurrentItem(currentIndex);
                    }
                }
                // With an empty list, cars.get in fillData throws, and the catch leaves the detail
                // fields as they were.
                try {
                    myCarIndexAdapter.setIndex(currentIndex);
                    myCarIndexAdapter.notifyDataSetChanged();
                    fillData(currentIndex);
                } catch (Exception e) {

                }
                break;
            case 1:
                ToastUtil.showToast(this, "设置默认成功！");
                // Clears the flag on the previous default and sets it on the chosen car, then
                // moves that car to the front, matching the default-first order of a fresh load.
                // Example: A (default), B, C with defIndex 2 becomes C, A, B, with only C flagged.
                cars.get(lastDefIndex).setIsDefault("0");
                cars.get(defIndex).setIsDefault("1");
                CarBean1.DataBean dataBean = cars.get(defIndex);
                cars.remove(dataBean);
                cars.add(0, dataBean);

                myCarVPAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);

                break;
            case 2:
                ToastUtil.showToast(this, "删除成功！");
                // delIndex was set by the popup's delete button before the request was posted.
                cars.remove(delIndex);
                if (cars.size() == 0) {
                    // With no cars left, the screen closes.
                    finish();
                } else {
                    myCarVPAdapter.notifyDataSetChanged();
                    myCarIndexAdapter.notifyDataSetChanged();
                    Logger.i(TAG, "onNetWorkResponseSuccess: cars" + cars.size());
                    Logger.i(TAG, "onNetWorkResponseSuccess: vpadapter" + myCarVPAdapter.getCount());
                    // the deleted car was the default one: make the first remaining car the default
                    if (cars.size() > 0 && lastDefIndex == delIndex) {
                        // Goes through the same listener as a user tap. It sets defIndex to 0 and
                        // posts another set-default request, whose response is handled by type 1.
                        myCarVPAdapter.getMyCarListener().def(0, cars.get(0).getId() + "");
                    }
                    if (cars.size() > 0) {
                        // The pager moves to the car before the deleted one, or stays on page 0.
                        // For example, deleting index 2 of four cars shows index 1.
                        if (delIndex == 0) {
                            viewPager.setCurrentItem(0);
                            // Staying on page 0 fires no onPageSelected: show the car now there.
                            fillData(0);
                        } else {
                            viewPager.setCurrentItem(delIndex - 1);
                        }
                    }
                    // Highlights the same index the pager was moved to above.
                    myCarIndexAdapter.setIndex(delIndex == 0 ? 0 : delIndex - 1);
                    myCarIndexAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (ActivityManager.myCarActivity == this)
            ActivityManager.myCarActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the whole list each time the screen becomes visible, including on return from
        // the add and edit screens, so their changes appear here.
        getMycarData();
    }

    private void getMycarData() {
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.example/myCar/getAllMyCar.shtml" + toString());
    }

    @Override
    public void onNetWorkFailure(String apiUrl, String error, Bundle exception) {

    }

    /**
     * delIndex and defIndex hold the positions targeted by the pending delete and set-default
     * requests. lastDefIndex holds the position of the current default and starts at 0, because a
     * load puts the flagged default car first.
     */
    int delIndex = -1, defIndex = -1, lastDefIndex = 0;


    private void fillData(int position) {
        Logger.i(TAG, "fillData: " + position);
        // Throws if position is outside cars; callers pass either a pager position or a clamped
        // index.
        final CarBean1.DataBean carDataBean = cars.get(position);
        fillTextView(tvCarNum, carDataBean.getChePai());
        // Set to the placeholder here and overwritten later by fillDate with the purchase time.
        fillTextView(tvCarBuyDate, "");
        fillTextView(tvCarMileage, carDataBean.getDistance());
        // Replaces the text set just above in order to add a unit: 12000 becomes 12000 KM, while
        // null or empty shows 无.
        if (carDataBean.getDistance() == null || carDataBean.getDistance().equals("")) {
            tvCarMileage.setText("无");
        } else {
            tvCarMileage.setText(carDataBean.getDistance() + " KM");
        }
        fillTextView(tvCarVin, carDataBean.getVin());
        fillTextView(tvCarEngineNum, carDataBean.getEngineNumber());
        fillDate(tvCarDriveDate, carDataBean.getRoadTime());
        fillTextView(tvCarInsuranceName, carDataBean.getInsuranceCompany());
        fillDate(tvCarBuyDate, carDataBean.getBuyTime());
        fillDate(tvCarInsuranceDate, carDataBean.getInsuranceDueTime());
        fillDate(tvCarCheckDate, carDataBean.getASDueTime());
        fillDate(tvCarMaintainDate, carDataBean.getMaintainDueTime());

        // The listeners are replaced on each call and capture this car, so the edit buttons open
        // whichever car is currently shown.
        findViewById(R.id.ll_my_car_basic_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyNewCarListActivity.this, EditBasicCarInfoActivity.class);
                intent.putExtra("carData", BaseData.gson.toJson(carDataBean));
                startActivity(intent);
            }
        });
        findViewById(R.id.ll_my_car_status_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyNewCarListActivity.this, EditStatusCarInfoActivity.class);
                intent.putExtra("carData", BaseData.gson.toJson(carDataBean));
                startActivity(intent);
            }
        });
    }

    private void fillTextView(TextView text, String content) {
        // Null and empty strings both show the placeholder 无.
        if (content == null || content.equals("")) {
            text.setText("无");
        } else {
            text.setText(content);
        }
    }

    private String getTimes(java.util.Date date) {
        // Formats in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String times = sdf.format(date);
        return times;

    }

    private void fillDate(TextView text, long date) {
        // The value is taken as epoch milliseconds; 0 counts as not set and shows the placeholder.
        if (date == 0) {
            text.setText("无");
        } else {
            java.util.Date date1 = new java.util.Date(date);
            text.setText(getTimes(date1));
        }
    }

    private void showPop(final int position, final String cid) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(MyNewCarListActivity.this);
        View pop = mLayoutInflater.inflate(R.layout.pop_my_car_del, null);
        final PopupWindow popupWindow = new FixedPopupWindow(pop, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Being both focusable and outside-touchable lets a tap outside the popup, or the back
        // key, dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Dims the window while the popup is showing. The dismiss listener restores full opacity
        // however the popup closes.
        Utils.backgroundAlpha(0.5f, MyNewCarListActivity.this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, MyNewCarListActivity.this);
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom1);
        pop.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        pop.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                // If the car being deleted is flagged as default, its position is recorded, so the
                // delete response can pass default status to the first remaining car.
                if (cars.get(position).getIsDefault().equals("1"))
                    lastDefIndex = position;
                HashMap<String, String> session = new HashMap<>();
                session.put("uid", SESSION.getInstance().getUid());
                session.put("sid", SESSION.getInstance().getSid());
                String sessionStr = BaseData.gson.toJson(session);
                try {
                    object.put("session", sessionStr);
                    object.put("cid", cid);
                } catch (JSONException e) {
                }
                // Set before posting, because the response handler reads it to know which entry to
                // remove.
                delIndex = position;
                NetWorker.getInstance(MyNewCarListActivity.this)
                        .setDialog(new LoadingDialog(MyNewCarListActivity.this))
                        .doPost("https://app.example//myCar/deleteMyCar.shtml", object.toString(), null, "https://app.example//myCar/deleteMyCar.shtml" + toString());

                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        // Shown centered over this screen's root layout.
        popupWindow.showAtLocation((View) MyNewCarListActivity.this.findViewById(R.id.rl_root), Gravity.CENTER, 0, 0);
    }
    @Override
    public void onBackPressed() {
        if (!isFinishing())
            finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (!isFinishing())
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here and consumed; key repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!isFinishing())
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
