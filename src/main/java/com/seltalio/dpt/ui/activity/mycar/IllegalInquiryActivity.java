/*
 * Shows the user's cars in a pager and, for the selected car, a list of records fetched from a
 * remote query that is keyed by the car's plate, VIN and engine number. onCreate asks for the
 * region string that gates the history link, then for the car list; that answer fills carList and
 * builds the pager through setViewPager. Settling on a page runs
 * prepareLocationIllegalInquiryData. When the car's required fields are filled, it shows cached
 * Room rows and totals first, then sends the remote query. A query answer is applied only if its
 * Bundle position still equals the shown position; it then replaces the Room cache, the on-screen
 * rows, the car's totals and the stored last-query time. The fields position, illegalList and
 * carList are shared by every callback, and all of them run on the main thread.
 */
package com.seltalio.dpt.ui.activity.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.IllegalInquiryAdapter;
import com.seltalio.dpt.adapter.MyCarIllegalInquiryVPAdapter;
import com.seltalio.dpt.adapter.MyCarIndexAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.car.IllegalInquiryBean;
import com.seltalio.dpt.bean.car.IllegalInquiryInfo;
import com.seltalio.dpt.databinding.ActivityIllegalInquiryBinding;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.room.AppDataBase;
import com.seltalio.dpt.xiu.CarBean1;
import com.google.gson.reflect.TypeToken;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Network answers come back through the NetWorker listener methods below, matched on the url
 * string, with the request's Bundle passed back so each answer can be tied to the car and page
 * that asked.
 */
public class IllegalInquiryActivity extends BaseActivity implements NetWorker.OnNetWorkListener {
    private static final String TAG = "IllegalInquiryActivity";
    ActivityIllegalInquiryBinding binding;

    /**
     * Request code used only when the car list comes back empty and the add-car screen is forced
     * open; onActivityResult handles it apart from every other code.
     */
    private final int ADD_CAR = 100;
    /**
     * Request code for both edit entries, the pager's alt callback and the improve button; its
     * result takes the default branch of onActivityResult.
     */
    private final int IMPROVE_INFORMATION = 101;

    /**
     * Cars in display order, with the default car moved to the front; pager and index strip both
     * index into it by position.
     */
    private ArrayList<CarBean1.DataBean> carList = new ArrayList<>();

    /**
     * Rows shown by illegalInquiryAdapter; the field is reassigned after a diff, and the adapter
     * is then given the new reference through setLists, so the two keep pointing at the same list.
     */
    private ArrayList<IllegalInquiryBean> illegalList = new ArrayList<>();

    private MyCarIllegalInquiryVPAdapter myCarIllegalInquiryVPAdapter;

    private IllegalInquiryAdapter illegalInquiryAdapter;

    private MyCarIndexAdapter myCarIndexAdapter;

    private AppDataBase appDataBase;

    /**
     * Spinner on the refresh icon; it keeps turning until clearAnimation is called by a matching
     * answer or a page change.
     */
    Animation animation;

    /**
     * Letters outside a–z and A–Z are literal text in SimpleDateFormat, so the formatted value
     * already includes its label; it is stored and displayed as is.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("上次查询时间：yyyy-MM-dd");

    /**
     * Static, so it outlives this activity instance; filled only by the region answer and tested
     * with contains against the plate's first character to show or hide the history link.
     */
    private static String accessibleRegion = "";
    /**
     * Set when a page is selected and consumed once scrolling is idle, so loading runs once per
     * settled page instead of during the swipe.
     */
    private boolean pageChanged;
    /**
     * Index of the selected page; query answers whose Bundle position differs are treated as stale
     * and not applied.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIllegalInquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, false);
        // Sent with an empty body and no Bundle; its answer only updates accessibleRegion and does
        // not redraw anything.
        NetWorker.getInstance(this).doPost("https://api.example/pdd/ac/illegal/wzQueryHistoryAccessible", "",
                null, "https://api.example/pdd/ac/illegal/wzQueryHistoryAccessible");
        appDataBase = AppDataBase.getInstance(this);
        initViews();
        getMyCarData();
    }

    private void initViews() {
        binding.topViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.sv.setEnableDown(false);
        // Pivot at the view's centre (0.5 of its own size on both axes); one full turn per second,
        // linear, repeating without end until cleared.
        animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setDuration(1000);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        illegalInquiryAdapter = new IllegalInquiryAdapter(illegalList);
        // Vertical scrolling is disabled on this list's layout manager, so the recycler never
        // scrolls its rows itself.
        binding.rvIllegalInquiry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvIllegalInquiry.setAdapter(illegalInquiryAdapter);
    }

    private void getMyCarData() {
        // Posts the session JSON with a loading dialog; also called again after returning from the
        // add or edit screen, and each answer rebuilds the pager.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doPost("https://cars.example/myCar/getAllMyCar.shtml",
                SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://cars.example/myCar/getAllMyCar.shtml" + toString());
    }

    private void setViewPager() {
        // Runs on every car-list answer, creating fresh pager and index adapters over the same
        // carList.
        myCarIllegalInquiryVPAdapter = new MyCarIllegalInquiryVPAdapter(carList, this);
        myCarIllegalInquiryVPAdapter.setMyCarListener(new MyCarIllegalInquiryVPAdapter.MyCarListener() {
            @Override
            public void alt(int position, CarBean1.DataBean carData) {
                Intent intent1 = new Intent(IllegalInquiryActivity.this, AddCarActivity.class);
                intent1.putExtra("carData", BaseData.gson.toJson(carData));
                intent1.putExtra("mode", 1);
                intent1.putExtra("force", true);
                startActivityForResult(intent1, IMPROVE_INFORMATION);
            }
        });
        binding.viewPager.setAdapter(myCarIllegalInquiryVPAdapter);
        myCarIndexAdapter = new MyCarIndexAdapter(carList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(myCarIndexAdapter);
        // Without clearing, each reload would stack another listener and every page change would
        // load several times.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The improve button's listener holds the previously shown car, so it is disabled
                // until prepareLocationIllegalInquiryData binds it again for the new car.
                binding.llImprove.setClickable(false);
                // Empties the rows while the recycler is hidden; the adapter learns of it when
                // setIllegalInquiryData or a query answer shows rows again.
                initIllegalInquiryData();
                IllegalInquiryActivity.this.position = position;
                pageChanged = true;
                myCarIndexAdapter.setIndex(position);
                myCarIndexAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // During a fast swipe across several pages only the last selected index is kept in
                // position, so just the page settled on is loaded.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    Log.i(TAG, "onPageScrollStateChanged: ");
                    if (pageChanged) {
                        pageChanged = false;
                        // Stops a spinner started for the car that was shown before; that car's
                        // pending answer will be dropped by the position check.
                        binding.ivRefresh.clearAnimation();
                        prepareLocationIllegalInquiryData(position);
                    }
                }
            }
        });

        binding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast flag is true only here, so a success toast appears for manual
                // refreshes and not for the automatic query after cache loading.
                binding.ivRefresh.startAnimation(animation);
                inquiryIllegal(carList.get(position), position, true);
            }
        });

        // Page 0 is set up directly instead of through the page listener, with the same steps the
        // listener runs after a settled swipe.
        position = 0;
        myCarIndexAdapter.setIndex(position);
        myCarIndexAdapter.notifyDataSetChanged();
        initIllegalInquiryData();
        prepareLocationIllegalInquiryData(position);
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IllegalInquiryActivity.this, HistoryIllegalInquiryActivity.class);
                // Reads carList at click time, so it sends whichever car is shown when tapped.
                intent.putExtra("data", BaseData.gson.toJson(carList.get(position)));
                startActivity(intent);
            }
        });
    }

    /**
     * Resets to a blank no-data panel with the message, icon and improve button hidden, ready for
     * prepare or an answer to fill in.
     */
    private void initIllegalInquiryData() {
        binding.clNoData.setVisibility(View.VISIBLE);
        binding.rvIllegalInquiry.setVisibility(View.GONE);

        binding.ivIllegalInquiry.setVisibility(View.GONE);
        binding.tvIllegalInquiry.setVisibility(View.GONE);
        binding.llImprove.setVisibility(View.GONE);
        illegalList.clear();
    }

    /**
     * Shows the stored last-query text, then either prompts for missing car fields, with no
     * request, or shows cached rows and sends the remote query.
     */
    private void prepareLocationIllegalInquiryData(int position) {
        Log.i(TAG, "prepareLocationIllegalInquiryData: ");
        CarBean1.DataBean dataBean = carList.get(position);
        // Same key format the answer handler writes, "illegalInquiry" plus the car id, so each car
        // keeps its own last-query text.
        String lastTime = shared.getString("illegalInquiry" + dataBean.getId(), null);
        if (!TextUtils.isEmpty(lastTime)) {
            binding.tvLastTime.setText(lastTime);
        } else {
            binding.tvLastTime.setText("");
        }
        // All three values go into the query string, so any empty one stops the query and shows
        // the improve prompt instead.
        if (TextUtils.isEmpty(dataBean.getChePai()) ||
                TextUtils.isEmpty(dataBean.getVin()) ||
                TextUtils.isEmpty(dataBean.getEngineNumber())) {
            binding.clNoData.setVisibility(View.VISIBLE);
            binding.rvIllegalInquiry.setVisibility(View.GONE);

            binding.ivIllegalInquiry.setVisibility(View.VISIBLE);
            binding.tvIllegalInquiry.setVisibility(View.VISIBLE);
            binding.tvIllegalInquiry.setText("请先完善信息，再进行查询哦~");
            binding.llImprove.setVisibility(View.VISIBLE);
            binding.llImprove.setClickable(true);
            // Refresh is disabled here and enabled again only in the else branch, so no query can
            // be sent for a car with missing fields.
            binding.ivRefresh.setClickable(false);
            // Replaced on every prepare, so it always edits the car shown now.
            binding.llImprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IllegalInquiryActivity.this, AddCarActivity.class);
                    intent.putExtra("carData", BaseData.gson.toJson(dataBean));
                    intent.putExtra("mode", 1);
                    intent.putExtra("force", true);
                    startActivityForResult(intent, IMPROVE_INFORMATION);
                }
            });
            // History is hidden for incomplete cars whatever accessibleRegion holds.
            binding.tvHistory.setVisibility(View.GONE);
        } else {
            binding.ivRefresh.setClickable(true);
            getLocalIllegalInquiry(dataBean, position);
            // The plate was checked non-empty above, so charAt(0) is safe; for a plate "K123" the
            // string "K" is tested against accessibleRegion.
            String s = dataBean.getChePai().charAt(0) + "";
            if (accessibleRegion.contains(s)) {
                binding.tvHistory.setVisibility(View.VISIBLE);
            } else {
                binding.tvHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isNotify is false when the caller has already updated the adapter, as the diff path does, to
     * avoid a second full refresh.
     */
    private void setIllegalInquiryData(boolean isNotify) {
        if (illegalList.isEmpty()) {
            binding.clNoData.setVisibility(View.VISIBLE);
            binding.rvIllegalInquiry.setVisibility(View.GONE);
            binding.tvIllegalInquiry.setVisibility(View.VISIBLE);
            binding.ivIllegalInquiry.setVisibility(View.VISIBLE);
            binding.llImprove.setVisibility(View.GONE);
            binding.tvIllegalInquiry.setText("暂无违章记录，请继续保持哦~");
        } else {
            binding.clNoData.setVisibility(View.GONE);
            binding.rvIllegalInquiry.setVisibility(View.VISIBLE);
            if (isNotify) {
                illegalInquiryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The Bundle lets the answer handler know the page that asked (position), which car to store
     * rows under (cid), and whether to show a success toast.
     */
    private void inquiryIllegal(CarBean1.DataBean carData, int position, boolean toast) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("cid", carData.getId());
        bundle.putBoolean("toast", toast);
        NetWorker.getInstance(this).doGet("https://api.example/pdd/ac/illegal/wzQuery",
                "?hphm=" + carData.getChePai() + "&classno=" + carData.getVin() + "&engineno=" + carData.getEngineNumber() +
                "&userId=" + SESSION.getInstance().getUid(), bundle, "https://api.example/pdd/ac/illegal/wzQuery");
    }

    /**
     * Reads the cached rows on the io scheduler and delivers them on the main thread; success and
     * error both end by sending the remote query, so exactly one query follows each prepare.
     */
    private void getLocalIllegalInquiry(CarBean1.DataBean carData, int position) {
        appDataBase.illegalInquiryDao().getAllIllegalInquiry(carData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IllegalInquiryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<IllegalInquiryBean> illegalInquiryBeans) {
                        // clear then addAll keeps the field's current list object, which the
                        // adapter also holds, so notifyDataSetChanged sees the new rows.
                        illegalList.clear();
                        illegalList.addAll(illegalInquiryBeans);
                        setIllegalInquiryData(true);
                        setVpIllegalData(carData);
                        inquiryIllegal(carData, position, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                        inquiryIllegal(carData, position, false);
                    }
                });
    }

    /**
     * Adds up getMoney as double and getFen as int over illegalList, skipping any value that
     * throws NumberFormatException. Rows with "50.5" and "100" give 150.5, stored as 150 after the
     * int cast. Fen values "3" and "x" give 3. The totals and the row count are written into the
     * carList object itself, and the pager is refreshed so its pages show them.
     */
    private void setVpIllegalData(CarBean1.DataBean carData) {
        double totalMoney = 0;
        int totalFen = 0;
        for (IllegalInquiryBean bean : illegalList) {
            try {
                totalMoney += Double.parseDouble(bean.getMoney());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                totalFen += Integer.parseInt(bean.getFen());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        carData.setFen(totalFen);
        carData.setMoney((int) totalMoney);
        carData.setCount(illegalList.size());
        binding.viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Replaces the car's cache: every row for cid is deleted, and only when that completes are the
     * new rows inserted, so a failed delete skips the insert.
     */
    private void deleteIllegalInquiry(int cid, List<IllegalInquiryBean> list) {
        appDataBase.illegalInquiryDao().deleteAllIllegalInquiry(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        appDataBase.illegalInquiryDao().insertAll(list)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.e(TAG, "onError: ", e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ", e);
                    }
                });
    }

    @Override
    public void onNetWorkFailure(String url, String message, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
        Log.i(TAG, "onNetWorkResponse: " + url + response);
        switch (url) {
            case "https://api.example/pdd/ac/illegal/wzQuery":
                // Holds the fresh rows; it becomes illegalList on the diff path.
                ArrayList<IllegalInquiryBean> di = new ArrayList<>();
                IllegalInquiryInfo illegalInquiryInfo = gson.fromJson(response, IllegalInquiryInfo.class);
                try {
                    // The result code is compared as the string "200"; every other value goes to
                    // the failure branch.
                    if ("200".equals(illegalInquiryInfo.getResultcode())) {
                        int cid = bundle.getInt("cid");
                        // Each row is tagged with the car id before caching, since the cache is
                        // read and deleted by that id.
                        for (IllegalInquiryBean bean : illegalInquiryInfo.getResult().getLists()) {
                            bean.setCid(cid);
                        }
                        di.addAll(illegalInquiryInfo.getResult().getLists());
                        // Stale answers, from a car no longer shown, are dropped whole: not
                        // cached, not timestamped, not displayed.
                        if (bundle.getInt("position") == position) {
                            deleteIllegalInquiry(cid, illegalInquiryInfo.getResult().getLists());
                            String time = simpleDateFormat.format(new Date());
                            // commit writes at once, so a prepare right after this reads the new
                            // time.
                            editor.putString("illegalInquiry" + bundle.getInt("cid"), time).commit();
                            binding.tvLastTime.setText(time);
                            binding.ivRefresh.clearAnimation();
                            // With no rows on screen, a full notify is enough; otherwise the diff,
                            // with move detection on, animates changes from the old rows to the
                            // new ones.
                            if (illegalList.isEmpty()) {
                                illegalList.addAll(di);
                                illegalInquiryAdapter.notifyDataSetChanged();
                            } else {
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(illegalList, di), true);
                                diffResult.dispatchUpdatesTo(illegalInquiryAdapter);
                                // The updates are sent to the adapter first, then the field and
                                // the adapter both switch to the new list.
                                illegalList = di;
                                illegalInquiryAdapter.setLists(illegalList);
                            }
                            // Finds the car by id rather than by position; setVpIllegalData then
                            // adds up the new rows held in illegalList.
                            for (CarBean1.DataBean dataBean : carList) {
                                if (dataBean.getId() == cid) {
                                    setVpIllegalData(dataBean);
                                    break;
                                }
                            }
                            if (bundle.getBoolean("toast")) {
                                ToastUtil.showDoubleLineToastWithImg(this, "", "查询成功", R.mipmap.carsuccess);
                            }
                            // false because the adapter was already notified above.
                            setIllegalInquiryData(false);
                        }
                    } else {
                        if (bundle.getInt("position") == position) {
                            binding.ivRefresh.clearAnimation();
                        }
                        // An empty reason gets a fixed message, in the text view when it is
                        // visible or rows are shown, with the time stored. Otherwise it is a
                        // toast, with no time stored.
                        if (TextUtils.isEmpty(illegalInquiryInfo.getReason())) {
                            if (bundle.getInt("position") == position) {
                                if (binding.tvIllegalInquiry.getVisibility() == View.VISIBLE || !illegalList.isEmpty()) {
                                    binding.tvIllegalInquiry.setText("您好,你所查询的城市正在维护或未开通查询!");
                                    String time = simpleDateFormat.format(new Date());
                                    editor.putString("illegalInquiry" + bundle.getInt("cid"), time).commit();
                                    binding.tvLastTime.setText(time);
                                } else {
                                    ToastUtil.showToast(this, "您好,你所查询的城市正在维护或未开通查询!");
                                }
                            }
                        } else {
                            // A non-empty reason goes to the text view when visible, else a toast,
                            // and the time is stored either way.
                            if (bundle.getInt("position") == position) {
                                if (binding.tvIllegalInquiry.getVisibility() == View.VISIBLE) {
                                    binding.tvIllegalInquiry.setText(illegalInquiryInfo.getReason());
                                } else {
                                    ToastUtil.showToast(this, illegalInquiryInfo.getReason());
                                }
                                String time = simpleDateFormat.format(new Date());
                                editor.putString("illegalInquiry" + bundle.getInt("cid"), time).commit();
                                binding.tvLastTime.setText(time);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                    // The default -1 never equals a page index, so a Bundle without a position
                    // never updates the screen here.
                    if (bundle.getInt("position", -1) == position) {
                        binding.ivRefresh.clearAnimation();
                        String time = simpleDateFormat.format(new Date());
                        editor.putString("illegalInquiry" + bundle.getInt("cid"), time).commit();
                        binding.tvLastTime.setText(time);
                    }
                }
                return false;
            case "https://api.example/pdd/ac/illegal/wzQueryHistoryAccessible":
                try {
                    // A TypeToken keeps the generic Map type so Gson can build AbstractBean with
                    // String values.
                    AbstractBean<Map<String, String>> abstractBean = gson.fromJson(response,
                            new TypeToken<AbstractBean<Map<String, String>>>() {
                            }.getType());
                    // Only code 0 with data replaces the region string; a missing key becomes
                    // empty, and a failed answer keeps the old value.
                    if (abstractBean != null && abstractBean.getCode() == 0 && abstractBean.getData() != null) {
                        accessibleRegion = abstractBean.getData().get("accessibleRegion");
                        if (accessibleRegion == null) {
                            accessibleRegion = "";
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                }
                return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_CAR:
                // 0 is RESULT_CANCELED: with no car added there is nothing to show, so the screen
                // closes; any other result reloads the car list.
                if (resultCode == 0) {
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    getMyCarData();
                }
                break;
            default:
                // Edits return here; only RESULT_OK reloads, so a cancelled edit leaves the
                // current pager as it is.
                if (resultCode == RESULT_OK) {
                    getMyCarData();
                }
                break;
        }
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {
        switch (url) {
            case "https://cars.example/myCar/getAllMyCar.shtml":
                CarBean1 carBean = gson.fromJson(response, CarBean1.class);
                carList.clear();
                // Each default car ("1") is inserted at index 0, so with several defaults the last
                // one wins. For A(0), B(1), C(1) the list becomes [C, B, A].
                for (CarBean1.DataBean item : carBean.getData()) {
                    if (item.getIsDefault().equals("1")) {
                        carList.add(0, item);
                    } else {
                        carList.add(item);
                    }
                }
                // With no cars the add screen is forced open for result; otherwise the pager is
                // rebuilt and selection returns to page 0.
                if (carList.isEmpty()) {
                    Intent intent = AddCarActivity.getStartAddCarActivityIntent(this, true);
                    startActivityForResult(intent, ADD_CAR);
                } else {
                    setViewPager();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Used by DiffUtil to compare the shown rows with fresh ones. Rows are the same item when
     * getItemString matches and unchanged when getContentString matches. A null row on either side
     * counts as neither.
     */
    class DiffCallBack extends DiffUtil.Callback {

        private ArrayList<IllegalInquiryBean> oldList, newList;

        public DiffCallBack(ArrayList<IllegalInquiryBean> oldList, ArrayList<IllegalInquiryBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition) != null && newList.get(newItemPosition) != null &&
                    oldList.get(oldItemPosition).getItemString().equals(newList.get(newItemPosition).getItemString());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition) != null && newList.get(newItemPosition) != null &&
                    oldList.get(oldItemPosition).getContentString().equals(newList.get(newItemPosition).getContentString());
        }
    }
}
