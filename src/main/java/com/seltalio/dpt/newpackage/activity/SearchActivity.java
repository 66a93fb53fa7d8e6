/*
 * Runs a search screen that shows hot-search keywords fetched from the network and the local
 * search history, each as a flow of tappable tags. Every submission, whether typed with the
 * keyboard's search action or tapped from either tag list, goes through startActivity(String).
 * That method records the keyword in history and either opens ProductListActivity with a keyword
 * Filter or, for a VIN-shaped input, queries the product-search endpoint. The reply either shows a
 * dialog of matching vehicles, whose selection opens the product list with a vehicle Filter, or
 * falls back to server-supplied keywords. Network replies arrive through the NetWorker listener
 * callbacks and are dispatched by URL.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.VinChexingAdapter;
import com.seltalio.dpt.newpackage.bean.SearchVinInfo;
import com.seltalio.dpt.newpackage.bean.ShowItem;
import com.seltalio.dpt.newpackage.bean.VinCarBean;
import com.seltalio.dpt.sqlite.SearchHistoryDAO;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.Utils;
import com.liaoinstan.springview.utils.DensityUtil;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {
    private RecyclerView mRecyclerViewHot;
    private RecyclerView mRecyclerViewHistory;
    private EditText mEditText;
    private FlowAdapter mAdapter;
    private HistoryAdapter mAdapter2;
    /**
     * Shared by reference with FlowAdapter, so it must be changed in place with clear and addAll,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<ShowItem.DataBean> list = new ArrayList<>();
    /**
     * Shared by reference with HistoryAdapter in the same way as the hot list; it is only changed
     * on the main thread, followed by notifyDataSetChanged.
     */
    private List<String> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        // Window features must be requested before setContentView, otherwise Android throws when
        // adding the content.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        window.setEnterTransition(new Slide());

        setContentView(R.layout.activity_search);
        StatusBarUtil.setTranslucentStatus(this,true);
        mRecyclerViewHot = (RecyclerView) findViewById(R.id.rv_hot);
        mRecyclerViewHistory = (RecyclerView) findViewById(R.id.rv_history);
        mEditText = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a click behavior against the current path before the screen closes.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"搜索-返回",true,getClass().getSimpleName());
                // Hides the soft keyboard before finishing so it does not linger over the previous
                // screen.
                Utils.closeKeyBoard(v.getContext(), mEditText);
                finish();
                // Replaces the default exit animation with a fade; onBackPressed and keywords()
                // use the same pair.
                overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
            }
        });
        FlowLayoutManager manager = new FlowLayoutManager();
        mRecyclerViewHot.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(0)));
        mRecyclerViewHot.setLayoutManager(manager);
        mRecyclerViewHistory.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(0)));
        mRecyclerViewHistory.setLayoutManager(new FlowLayoutManager());
        mAdapter = new FlowAdapter(this, list);
        mAdapter2 = new HistoryAdapter(this, list2);
        mRecyclerViewHot.setAdapter(mAdapter);
        mRecyclerViewHistory.setAdapter(mAdapter2);
        // Requests the hot-search list; its reply is handled in onNetWorkResponseSuccess, matched
        // on the bare URL. The last argument appends this activity's toString() to the URL, making
        // that value specific to this instance.
        NetWorker.getInstance(this).doGet2("https://shop-api.example/pdd/pd/getProductHotSearchList",null, null,"https://shop-api.example/pdd/pd/getProductHotSearchList"+toString());
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field submits nothing and the keyboard action is left unhandled.
                    if (TextUtils.isEmpty(mEditText.getText().toString())) {
                        return false;
                    }
                    // Calls the String overload of startActivity below, not the framework one;
                    // trim drops any leading or trailing whitespace left in the text.
                    SearchActivity.this.startActivity(mEditText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, so the check always sees the full current
                // text.
                String str_old = mEditText.getText().toString();
                // Newlines are stripped only when a space is also present: for example "ab c\n"
                // becomes "abc". Calling setText fires this watcher again, but the second pass
                // finds no space, so it does not loop.
                if (str_old.contains(" ")) {
                    String str_new = str_old.replaceAll(" ", "");
                    str_new = str_new.replaceAll("\n", "");
                    mEditText.setText(str_new);
                    // setText resets the cursor, so it is moved back to the end of the cleaned
                    // text.
                    mEditText.setSelection(str_new.length());
                }
                super.onTextChanged(s, start, before, count);
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"搜索-清除历史",true,getClass().getSimpleName());
                // Clears the stored history first, then the in-memory copy, so the list on screen
                // matches what is persisted.
                SearchHistoryDAO.removrAll();
                list2.clear();
                mAdapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so keywords searched before opening the product
        // list are visible on return. It is read off the main thread, copied into a new list, and
        // only applied to list2 on the main thread.
        ThreadUtil.runOnSubThread(() -> {
            List<String> historys = new ArrayList<>(SearchHistoryDAO.getHistorys(null));
            ThreadUtil.runOnMainThread(() -> {
                list2.clear();
                list2.addAll(historys);
                mAdapter2.notifyDataSetChanged();
            });
        });
    }

    @Override
    public boolean onNetWorkResponse(String url, String content, Bundle formData) throws JSONException {
        Logger.i(this.getClass().getSimpleName(),"onNetWorkResponse: "+url);
        switch (url){
            case "https://shop-api.example/pdd/pd/getProductBySearch":
                JSONObject object = new JSONObject(content);
                // A VIN match needs code 1, a non-null data object and data.status 1; the full
                // reply is then parsed with gson and its vehicle list shown in a dialog.
                if (object.getInt("code")==1&&!object.isNull("data")&& object.getJSONObject("data").getInt("status") ==1) {
                    SearchVinInfo searchVinInfo = gson.fromJson(content,SearchVinInfo.class);
                    initDialog(searchVinInfo.getData().getDataList());
                    return false;
                }
                // Otherwise the search falls back to the keywords string the server put in data,
                // opening the product list as a keyword search.
                keywords(object.getJSONObject("data").getString("keywords"));
                return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
    }

    /**
     * Builds a fresh dialog for each VIN reply. The header shows the first vehicle's factory,
     * brand, chexing and scyear joined by single spaces, for example "F B C Y".
     */
    private void  initDialog(List<VinCarBean> carBeans) {
        Dialog mDialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.vin_select_view, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses the dialog; no search is started.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_name)).setText(carBeans.get(0).getFactory()+" "+carBeans.get(0).getBrand()+" "+carBeans.get(0).getChexing()+" "+carBeans.get(0).getScyear());
        ListView listView = (ListView) view.findViewById(R.id.lv_chexing);
        VinChexingAdapter adapter = new VinChexingAdapter(carBeans);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"搜索-vin选择",true,getClass().getSimpleName());
                // The tapped vehicle is read back from the adapter by position. Its scyear, brand,
                // realpl and chexing fill the Filter fields nianKuan, car, paiLiang and cheXing.
                VinCarBean carBean = adapter.getItem(position);
                Intent intent = new Intent(SearchActivity.this, ProductListActivity.class);
                Filter filter = new Filter();
                filter.nianKuan = carBean.getScyear();
                filter.car = carBean.getBrand();
                filter.paiLiang = carBean.getRealpl();
                filter.cheXing = carBean.getChexing();
                try {
                    // The "Filter" extra carries the filter as a JSON string, the same key
                    // keywords() uses. If toJson throws, the product list is opened without it.
                    intent.putExtra("Filter", filter.toJson().toString());
                }catch (JSONException e){}
                startActivity(intent);
                // The dialog is dismissed after the new screen starts, so returning shows the
                // search screen without it.
                if (mDialog!=null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
        listView.setAdapter(adapter);
        mDialog.setContentView(view);
        mDialog.show();
    }

    @Override
    public void onNetWorkFailure(String url, String content, Bundle formData) {
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String content, Bundle formData) throws JSONException {
        switch (url){
            case "https://shop-api.example/pdd/pd/getProductHotSearchList":
                list.clear();
                list.addAll(gson.fromJson(content, ShowItem.class).getData());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Every submitted keyword, VIN or not, is added to history before routing.
     */
    public void startActivity(String mKeyWord) {
        SearchHistoryDAO.addHistory(mKeyWord);
        // 17 characters without I, O or Q: treated as a VIN
        if (mKeyWord.matches("[^ioqIOQ]{17}")&&mKeyWord.matches("[a-zA-Z0-9]{17}")){
            // For example "1HGCM82633A004352" matches both patterns and is sent as the single
            // request parameter, with its reply handled in onNetWorkResponse. A 16-character code,
            // or one containing O, goes straight to keywords().
            NetWorker.getInstance(this).doGet2("https://shop-api.example/pdd/pd/getProductBySearch",new String[]{mKeyWord}, Bundle.EMPTY,"https://shop-api.example/pdd/pd/getProductBySearch"+toString());
            return;
        }
        keywords(mKeyWord);
    }

    private void keywords(String mKeyWord) {
        // Opens the product list with a Filter carrying only the keyword, and uses the same fade
        // transition as closing this screen.
        Intent intent = new Intent(this, ProductListActivity.class);
        Filter filter = new Filter();
        filter.keywords = mKeyWord;
        try {
            intent.putExtra("Filter", filter.toJson().toString());
        }catch (JSONException e){}
        startActivity(intent);
        overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
    }

    /**
     * Renders the hot keywords as tags. The first three positions are styled red and the rest
     * gray, and a tap logs the keyword and submits it through startActivity(String).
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
            // Inflated with no parent, so the layout_ attributes on the root of flow_item are not
            // applied against the RecyclerView.
            RecyclerView.ViewHolder viewHolder = new MyHolder(View.inflate(context, R.layout.flow_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView view = ((MyHolder) holder).text;
            // Both branches set the background and the text color because holders are recycled;
            // setting only one branch would let a reused top-three view keep its red style.
            if (position < 3) {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_red);
                view.setTextColor(android.graphics.Color.parseColor("#f24730"));
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_gray);
                view.setTextColor(android.graphics.Color.parseColor("#888888"));
            }
            view.setText(list.get(position).getKeyWord());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the keyword at the position captured when this holder was
                    // bound.
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"搜索-热门搜索-"+list.get(position).getKeyWord(),true,getClass().getSimpleName());
                    SearchActivity.this.startActivity(list.get(position).getKeyWord());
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
     * Shows history entries as strings, with the same tag layout and top-three red styling as the
     * hot list. A tap submits the entry, which adds it to history again, and only then logs the
     * click.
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
            RecyclerView.ViewHolder viewHolder = new MyHolder(View.inflate(context, R.layout.flow_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView view = ((MyHolder) holder).text;
            // Styling depends only on position, so the first three history entries are red
            // whatever their content.
            if (position < 3) {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_red);
                view.setTextColor(android.graphics.Color.parseColor("#f24730"));
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_search_tv_gray);
                view.setTextColor(android.graphics.Color.parseColor("#888888"));
            }
            view.setText(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search is started before the behavior is logged; both read the entry at
                    // the bound position.
                    SearchActivity.this.startActivity(list.get(position));
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"搜索-历史搜索-"+list.get(position),true,getClass().getSimpleName());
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
}
