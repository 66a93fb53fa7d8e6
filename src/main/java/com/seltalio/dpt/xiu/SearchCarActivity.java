/*
 * Lets the user search car brands and free-text part queries. Typing filters the brand list passed
 * in the intent under "info", and tapping a match opens AddCarActivity1. Text picked from the hot
 * or history chip lists goes through startActivity(String), which records it with SearchHistoryDAO
 * and then either sends a VIN lookup through NetWorker or opens ProductListActivity with a keyword
 * Filter. The lookup's reply arrives in onNetWorkResponse, which either shows a vehicle-picking
 * dialog via initDialog or falls back to a keyword search. list2 is shared by the text watcher and
 * the brand adapter, so it is refilled in place before each notifyDataSetChanged.
 */
package com.seltalio.dpt.xiu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.AddCarBrandSearchAdapter;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.RxBaseActivity;
import com.seltalio.dpt.newpackage.adapter.VinChexingAdapter;
import com.seltalio.dpt.newpackage.bean.SearchVinInfo;
import com.seltalio.dpt.newpackage.bean.ShowItem;
import com.seltalio.dpt.newpackage.bean.VinCarBean;
import com.seltalio.dpt.sqlite.SearchHistoryDAO;
import com.seltalio.dpt.ui.activity.AddCarActivity1;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.ActivityManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCarActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * Full brand list from the "info" extra; every query is matched against it, and this class
     * only reads it.
     */
    private ArrayList<CarBrand> list;
    private EditText mEditText;
    private FlowAdapter mAdapter;
    private HistoryAdapter mAdapter2;
    private RecyclerView recyclerView;
    /**
     * Brands matching the current query. AddCarBrandSearchAdapter renders this same list object,
     * so it is cleared and refilled rather than replaced.
     */
    private List<CarBrand> list2 = new ArrayList<>();
    private AddCarBrandSearchAdapter addCarBrandSearchAdapter;
    /**
     * Visible when the query is empty or matches no brand, hidden otherwise.
     */
    private TextView tvTip;
    private List<String> mNameList = new ArrayList<>();
    private ArrayAdapter<String> mAutoAdapter;
    private RecyclerView mRecyclerViewHot;
    private RecyclerView mRecyclerViewhistory;
    private ItemCarAdapter itemCarAdapter;

    private AdapterView.OnItemClickListener myItemCliickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String text = ((TextView) view).getText().toString();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, or requestFeature throws;
        // the Slide enter transition below depends on this feature.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Slide());
        setContentView(R.layout.activity_car_search);
        ActivityManager.carActivityList.add(this);
        StatusBarUtil.setTranslucentStatus(this, true);
        list = (ArrayList<CarBrand>) getIntent().getSerializableExtra("info");
        tvTip = (TextView) findViewById(R.id.tv_tip);
        mEditText = (EditText) findViewById(R.id.et_search1);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        addCarBrandSearchAdapter = new AddCarBrandSearchAdapter(list2, this);
        addCarBrandSearchAdapter.setListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchCarActivity.this, AddCarActivity1.class);
                intent.putExtra("brandName", list2.get(position).getBrand_name());
                intent.putExtra("brandImg", list2.get(position).getBrand_logo());
                // Mode (0 when absent) and carData are copied unchanged from this activity's own
                // intent, so AddCarActivity1 gets the same inputs this search was opened with.
                intent.putExtra("mode", getIntent().getIntExtra("mode", 0));
                intent.putExtra("carData", getIntent().getStringExtra("carData"));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addCarBrandSearchAdapter);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索-返回
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "搜索-返回", true, SearchCarActivity.this.getClass().getSimpleName());
                // Closes the soft keyboard bound to the search field, then finishes with the same
                // fade pair used on back press.
                Utils.closeKeyBoard(v.getContext(), mEditText);
                finish();
                overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
            }
        });
        mEditText.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // Spaces are removed and setText makes the watcher run again with the cleaned
                // text, so "bm w" becomes "bmw". Newlines are stripped only when a space is also
                // present.
                if (s1.contains(" ")) {
                    s1 = s1.replaceAll(" ", "");
                    s1 = s1.replaceAll("\n", "");
                    mEditText.setText(s1);
                }
                list2.clear();
                if (s1.length() != 0) {
                    tvTip.setVisibility(View.GONE);
                    // A case-sensitive substring test on the brand name, so "BM" finds "BMW" but
                    // "bm" does not.
                    for (CarBrand carBrand : list) {
                        if (carBrand.getBrand_name().contains(s1)) {
                            list2.add(carBrand);
                        }
                    }
                    if (list2.size() == 0) {
                        tvTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvTip.setVisibility(View.VISIBLE);
                }
                // Runs in every branch, including the empty query, so the cleared list also
                // reaches the screen when the field is emptied.
                addCarBrandSearchAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        ThreadUtil.runOnSubThread(() -> {
        });
    }


    /**
     * Handles only the product-search URL. When code is 1, data is non-null and data.status is 1,
     * the body goes to initDialog as vehicle choices; any other answer opens a keyword search with
     * data.keywords. Returns false for that URL and true for any other.
     */
    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle requestParams) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        switch (url) {
            case "https://api.partsmall.example/pdd/pd/getProductBySearch":
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code") == 1 && !jsonObject.isNull("data")
                        && jsonObject.getJSONObject("data").getInt("status") == 1) {
                    // gson parses the whole response, not just data, so SearchVinInfo mirrors the
                    // top-level JSON shape.
                    SearchVinInfo searchVinInfo = gson.fromJson(response, SearchVinInfo.class);
                    initDialog(searchVinInfo.getData().getDataList());
                } else {
                    // The server-supplied keywords replace the typed text for the product search.
                    keywords(jsonObject.getJSONObject("data").getString("keywords"));
                }
                return false;
        }
        return true;
    }


    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle requestParams) throws JSONException {
        switch (url) {
            case "https://api.partsmall.example/pdd/pd/getProductHotSearchList":
        }

    }

    @Override
    public void onNetWorkFailure(String url, String error, Bundle requestParams) {

    }


    /**
     * Shows history strings as flow_item chips; tapping one runs that search again through
     * startActivity(String).
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> list;
        private Context context;

        public HistoryAdapter(Context context, List<String> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.flow_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = ((MyHolder) holder).text;
            // The first three entries get red background and text, the rest gray. For example,
            // position 2 is red and position 3 is gray.
            if (position < 3) {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_red);
                view.setTextColor(Color.parseColor("#f24730"));
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_gray);
                view.setTextColor(Color.parseColor("#888888"));
            }
            view.setText(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity(String) also passes the text to SearchHistoryDAO.addHistory
                    // before routing it.
                    startActivity(list.get(position));
                    //搜索-历史搜索-
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "搜索-历史搜索-" + list.get(position), true, SearchCarActivity.this.getClass().getSimpleName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.flow_text);
            }
        }
    }

    /**
     * Uses the same chip layout and coloring as HistoryAdapter, but its items are
     * ShowItem.DataBean, and the shown and searched text is getKeyWord().
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ShowItem.DataBean> list;
        private Context context;

        public FlowAdapter(Context context, List<ShowItem.DataBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.flow_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = ((MyHolder) holder).text;
            if (position < 3) {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_red);
                view.setTextColor(Color.parseColor("#f24730"));
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_gray);
                view.setTextColor(Color.parseColor("#888888"));
            }
            view.setText(list.get(position).getKeyWord());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //搜索-热门搜索-
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "搜索-热门搜索-" + list.get(position).getKeyWord(), true, SearchCarActivity.this.getClass().getSimpleName());

                    startActivity(list.get(position).getKeyWord());
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.flow_text);
            }
        }
    }


    /**
     * Overloads Activity.startActivity with a String query. The query goes to history first. A
     * 17-character alphanumeric string without i, o or q is sent to the server; anything else
     * becomes a keyword search. For example, "LSVAB12C34D567890" is sent to the server, while
     * "LSVAB12C34D56789-" passes the first pattern, fails the second and becomes a keyword search.
     */
    public void startActivity(String name) {
        SearchHistoryDAO.addHistory(name);
        // 17 characters without I/O/Q look like a VIN
        if (name.matches("[^ioqIOQ]{17}")) {
            if (name.matches("[a-zA-Z0-9]{17}")) {
                // The last argument joins the URL with this activity's toString(), making it
                // specific to this instance. The reply comes back through onNetWorkResponse.
                NetWorker.getInstance(this).doGet2("https://api.partsmall.example/pdd/pd/getProductBySearch", new String[]{name}, Bundle.EMPTY, "https://api.partsmall.example/pdd/pd/getProductBySearch" + toString());
                // Returning skips the keyword fallback; the search continues when the server
                // answers.
                return;
            }
        }
        keywords(name);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same fade pair as the header back button, so both exits animate alike.
        overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
    }

    /**
     * Needs a non-empty list. The header joins factory, brand, chexing and scyear of data.get(0)
     * with spaces, while the ListView shows every entry.
     */
    private void initDialog(List<VinCarBean> data) {
        final Dialog mDialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.vin_select_view, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        TextView tv = (TextView) view.findViewById(R.id.tv_name);
        VinCarBean vinCarBean = data.get(0);
        tv.setText(vinCarBean.getFactory() + " " + vinCarBean.getBrand() + " " + vinCarBean.getChexing() + " " + vinCarBean.getScyear());
        ListView lvChexing = (ListView) view.findViewById(R.id.lv_chexing);
        VinChexingAdapter adapter = new VinChexingAdapter(data);
        // Tapping a row builds a Filter from that entry's scyear, brand, realpl and chexing, opens
        // ProductListActivity with it as JSON, then closes the dialog.
        lvChexing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //搜索-vin选择
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "搜索-vin选择", true, SearchCarActivity.this.getClass().getSimpleName());
                VinCarBean vinCarBean1 = adapter.getItem(position);
                Intent intent = new Intent(SearchCarActivity.this, ProductListActivity.class);
                Filter filter = new Filter();
                filter.nianKuan = vinCarBean1.getScyear();
                filter.car = vinCarBean1.getBrand();
                filter.paiLiang = vinCarBean1.getRealpl();
                filter.cheXing = vinCarBean1.getChexing();
                // If toJson throws, the exception is dropped and ProductListActivity starts
                // without a Filter extra.
                try {
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);

                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }
        });
        lvChexing.setAdapter(adapter);

        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Opens ProductListActivity with a Filter holding only keywords. It serves both typed non-VIN
     * text and the server's fallback keywords; a JSONException leaves the intent without the
     * Filter extra.
     */
    private void keywords(String strVin) {
        Intent intent = new Intent(this, ProductListActivity.class);
        Filter filter = new Filter();
        filter.keywords = strVin;
        try {
            intent.putExtra("Filter", filter.toJson().toString());
        } catch (JSONException e) {
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
    }
}
