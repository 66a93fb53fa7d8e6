/*
 * Shows a paged, filterable product list. Filter criteria live in the filter field, while the
 * horizontalList map of chip labels to tag constants decides which of those criteria onNotifyData
 * actually puts into each search request. Three tabs open right-hand popups whose option lists are
 * fetched through NetWorker, and the third tab opens a four-level chain of popups in which each
 * pick requests the next level's data. Every pick updates filter, horizontalList and the tab text,
 * resets pageIndex to 1 and pushes the chip entries to horizontalAdapter. NetWorker callbacks are
 * routed by request URL: search results go through onNetWorkResponse into dataArrays, and popup
 * option data goes through onNetWorkResponseSuccess.
 */
package com.seltalio.dpt.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CheXing2ListAdapter;
import com.seltalio.dpt.adapter.CheXingListAdapter;
import com.seltalio.dpt.adapter.ChexingComparator;
import com.seltalio.dpt.adapter.GroupClickListener;
import com.seltalio.dpt.adapter.HorizontalAdapter;
import com.seltalio.dpt.adapter.LeiBieListAdapter;
import com.seltalio.dpt.adapter.PinPaiListAdapter;
import com.seltalio.dpt.adapter.PinpaiComparator;
import com.seltalio.dpt.adapter.ProductListRecyclerAdapter;
import com.seltalio.dpt.bean.Brand;
import com.seltalio.dpt.bean.CheXing2ListInfo;
import com.seltalio.dpt.bean.CheXing3ListInfo;
import com.seltalio.dpt.bean.CheXing4ListInfo;
import com.seltalio.dpt.bean.CheXingListInfo;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.LayoutManagerType;
import com.seltalio.dpt.bean.LeiBieListInfo;
import com.seltalio.dpt.bean.Pagination;
import com.seltalio.dpt.bean.PinPaiListInfo;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.SearchRequest;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.fragment.RxBaseFragment;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.ui.view.HorizontalListView;
import com.seltalio.dpt.ui.view.SideBar;
import com.seltalio.dpt.utils.CharacterParser;
import com.seltalio.dpt.utils.InputManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.MapUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProductListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductListFragment extends RxBaseFragment implements View.OnClickListener, HorizontalAdapter.OnRemoveClickListener, ExpandableListView.OnChildClickListener, PopupWindow.OnDismissListener, HorizontalAdapter.OnNotifyDataListener, NetWorker.OnNetWorkListener, SpringView.OnFreshListener {

    private static final String TAG = "ProductListFragment";


    /**
     * Tags stored as the values of horizontalList, one per kind of filter chip. MapUtil lookups,
     * onNotifyData and the switch in onRemoveClick all compare against these exact strings, so
     * changing one changes which chips count for which criterion.
     */
    public static final String HORIZONTALVIEW_LEIBIE = "1leibie";
    public static final String HORIZONTALVIEW_PINPAI = "2pinpai";
    public static final String HORIZONTALVIEW_CHEXING = "3chexing";
    public static final String HORIZONTALVIEW_KEYWORDS = "4keywords";
    /**
     * Argument keys under which newInstance stores its two bundles, so onCreate can read them back
     * when the fragment is recreated from its arguments.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TextView tv_tab_leibie, tv_tab_pinpai, tv_tab_chexing, tv_null_text1, tv_null_text2;
    private View null_pager, mCall;
    /**
     * Price sort state for the price tab: 0 before any tap, 1 after a descending pick, -1 after an
     * ascending pick. Only the price tab handler reads or writes it.
     */
    private int priceFlag = 0;
    private ImageView mIvPrice;
    private HorizontalListView mHorizontalListView;
    private HorizontalAdapter horizontalAdapter;
    /**
     * Chip label to tag map. A key is the text shown for a chip and its value is one of the
     * HORIZONTALVIEW_ tags. onNotifyData copies a criterion from filter into the request only when
     * a chip with the matching tag exists, so removing an entry here is what drops that criterion
     * from the next search. Because keys are unique, two picks with the same label share one
     * entry.
     */
    private HashMap<String, String> horizontalList = new HashMap<>();
    /**
     * view is an overlay made visible whenever a popup is built and hidden again in onDismiss;
     * line is the anchor every popup drops down from.
     */
    private View view, line;
    /**
     * Each popup is rebuilt from scratch every time its tab or parent list item is tapped.
     * onDismiss closes the four chained popups together.
     */
    private PopupWindow mPopupWindow_leibie, mPopupWindow_pinpai, mPopupWindow_chexing, mPopupWindow_chexing2, mPopupWindow_chexing3, mPopupWindow_chexing4;
    private SpringView mSpringView;
    private FrameLayout flContent;
    /**
     * Lists inside the popups. Each gets its adapter only when the matching network response
     * arrives, so a list shows nothing until then.
     */
    private ListView mCt_popshuaxuan_list_pp, mCt_popshuaxuan_list_cx;
    private ListView mCt_popshuaxuan_list_cx3, mCt_popshuaxuan_list_cx4;
    private ExpandableListView mCt_popshuaxuan_list_cx2, mCt_list_xuanzhe_leibie;
    private PinPaiListAdapter mAdapter_pinpai;
    private LeiBieListAdapter mAdapter_leibie;
    private CheXingListAdapter mAdapter_chexing;
    private CheXing2ListAdapter mAdapter_chexing2;
    private RecyclerView rvProductList;
    /**
     * The layout type last applied by setRecyclerViewLayoutManager. initViews may seed it from
     * savedInstanceState before the first call.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;
    private ProductListRecyclerAdapter mAdapter;
    /**
     * Column count used whenever the grid layout is chosen.
     */
    private int SPAN_COUNT = 2;
    /**
     * One-based page number sent as Pagination.page. Every filter change and onRefresh set it to 1
     * and onLoadmore increments it; onNetWorkResponse replaces dataArrays when it is 1 or less and
     * appends otherwise.
     */
    private int pageIndex = 1;
    /**
     * true selects the linear list and false the grid; setContent reads it and
     * changeRecyclerLayout flips it.
     */
    public boolean istrue = true;
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Keyword search popup built by initPopupWindow; its editor action and cancel handlers both
     * dismiss it.
     */
    private PopupWindow popupWindow;

    EditText input1;
    /**
     * Option strings shown by the third and fourth chained popups. Their item click handlers index
     * these lists with the clicked position directly, which lines up because those lists have no
     * header view.
     */
    private List<String> mCheXing3List = new ArrayList<>();
    private List<String> mCheXing4List = new ArrayList<>();
    /**
     * Used by filledData and filledData1 to get a spelling for each name, from which the index
     * letter is taken.
     */
    private CharacterParser characterParser = CharacterParser.getInstance();
    /**
     * Search results shown by the RecyclerView. onNetWorkResponse clears or appends to this same
     * list object and then calls adapterNotify.
     */
    private List<ProductListInfo.DataBean> dataArrays = new ArrayList<>();
    /**
     * Last category tree received for the first tab. onChildClick indexes its data by group and
     * child position, so it must be the data behind the adapter currently set on the list.
     */
    private LeiBieListInfo mLeiBieListInfo = new LeiBieListInfo();
    /**
     * Name picked in the first chained popup. The later levels use it in their behaviour log text,
     * and the fourth level writes it to filter.car and puts it at the front of the chip label.
     */
    private String chexing1 = "";
    String chexing_icon_url = "";
    /**
     * Brands ticked in the currently open brand popup. It is cleared each time that popup is built
     * and copied into filter.brands when the confirm button is tapped.
     */
    private List<PinPaiListInfo.DataBean> pinpaiList = new ArrayList<>();
    private PinPaiListInfo pinPaiListInfo = new PinPaiListInfo();
    private CheXingListInfo chexingListInfo;
    private CheXing2ListInfo chexing2ListInfo;
    private CheXing3ListInfo chexing3ListInfo;
    private CheXing4ListInfo chexing4ListInfo;
    private LinearLayout mLinearLayout;
    /**
     * These predefine_ fields are filled in initViews from the Filter passed in param;
     * predefine_car, predefine_chexing, predefine_pailiang and predefine_niankuan are concatenated
     * into the third tab's text and chip label.
     */
    public String predefine_category_id;/*类别ID*/

    public String predefine_car;/*车名*/

    public String predefine_car_id;/*车系id*/

    public String predefine_pailiang;/*排量*/

    public String predefine_chexing;/*车型*/

    public String predefine_niankuan;/*年款*/

    public String predefine_keywords;/*关键字*/
    /**
     * Working criteria shared by all tabs. It can still hold values whose chip has been removed;
     * onNotifyData builds a fresh Filter per request and copies from here only what horizontalList
     * still tags, plus priceCompare.
     */
    private Filter filter = new Filter();
    /**
     * Bundles handed over by newInstance. param must be non-null when initViews runs; its "Filter"
     * string is optional and its "categoryName" string supplies category chip text.
     */
    private Bundle savedInstanceState;
    private Bundle param;

    /**
     * The constructor Android uses when it recreates the fragment; onCreate then restores both
     * bundles from the arguments.
     */
    public ProductListFragment() {
    }

    public ProductListFragment(Bundle savedInstanceState, Bundle param) {
        this.savedInstanceState = savedInstanceState;
        this.param = param;
    }

    /**
     * The bundles reach the instance twice: through the constructor for immediate use, and through
     * setArguments, which is the copy that survives recreation via the no-argument constructor.
     */
    public static ProductListFragment newInstance(Bundle savedInstanceState, Bundle param) {
        ProductListFragment fragment = new ProductListFragment(savedInstanceState, param);
        Bundle args = new Bundle();
        args.putBundle(ARG_PARAM1, savedInstanceState);
        args.putBundle(ARG_PARAM2, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance, in which case
        // the constructor values, if any, are kept.
        if (getArguments() != null) {
            this.savedInstanceState = getArguments().getBundle(ARG_PARAM1);
            param = getArguments().getBundle(ARG_PARAM2);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    protected void initData(boolean isViewInitiated) {

    }

    /**
     * Swaps the RecyclerView between linear and grid layouts while keeping the scroll position.
     * mAdapter must already exist, because it is told the new type before the layout manager is
     * attached.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (rvProductList.getLayoutManager() != null) {
            // The cast holds for both choices because GridLayoutManager extends
            // LinearLayoutManager. The first fully visible position is scrolled back to after the
            // swap, so switching views keeps the user near the same item.
            scrollPosition = ((LinearLayoutManager) rvProductList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        // A null type leaves the current layout manager and adapter state unchanged.
        if (layoutManagerType != null) {
            switch (layoutManagerType) {
                case GRID_LAYOUT_MANAGER:
                    mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                    mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                    break;
                case LINEAR_LAYOUT_MANAGER:
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                    break;
                default:
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
            }
            mAdapter.setLayoutManagerType(layoutManagerType);
            rvProductList.setLayoutManager(mLayoutManager);
            rvProductList.scrollToPosition(scrollPosition);
        }
    }

    /**
     * Full rebind of the product list; called after every change to dataArrays and right after
     * each refresh or load-more request.
     */
    private void adapterNotify() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the chip row: the adapter gets the view and the shared horizontalList, and this
     * fragment as both its removal listener and its notify listener, so chip removals arrive in
     * onRemoveClick.
     */
    private void initHoritalView() {
        mHorizontalListView = findViewById(R.id.horlv);
        Logger.i("ssssss", "initHoritalView: " + mHorizontalListView);
        horizontalAdapter = new HorizontalAdapter(mHorizontalListView, horizontalList);
        horizontalAdapter.setOnRemoveClickListener(this);
        horizontalAdapter.setOnNotifyDataListener(this);
        mHorizontalListView.setAdapter(horizontalAdapter);
    }

    /**
     * Sets up the price tab, which cycles the sort order and immediately requests the first page
     * in that order.
     */
    private void initPrice() {
        mIvPrice = findViewById(R.id.filter_order_tabfour);


        findViewById(R.id.tabFour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                // The cycle alternates starting with descending: from 0, the first tap gives 1 and
                // "desc", the second gives -1 and "asc", the third gives 1 and "desc" again.
                if (priceFlag == 0 || priceFlag == -1) {//0和-1   降序 1
                    priceFlag = 1;

                    filter.priceCompare = "desc";

                    mIvPrice.setImageResource(R.drawable.icon_sanjiaoxiahui_down);
                } else if (priceFlag == 1) {//1   升序  -1
                    priceFlag = -1;

                    filter.priceCompare = "asc";

                    mIvPrice.setImageResource(R.drawable.icon_sanjiaoxiahui_up);
                }
                // Records the click together with the sort direction just chosen.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                        BaseData.path.toString(),
                        "商品列表-价格排序-" + filter.priceCompare,
                        true, this.getClass().getSimpleName());
                // Called directly with pageIndex already reset, so the first page is fetched again
                // in the new order.
                onNotifyData();
            }
        });

    }

    /**
     * Builds a label view for mLinearLayout. Its remove icon only hides that view and records the
     * click; it does not touch horizontalList or filter, which change through onRemoveClick
     * instead.
     */
    private View getTextViewBiaoqian(final String string) {
        final View view = View.inflate(getActivity(), R.layout.product_top_item, null);
        TextView textView = view.findViewById(R.id.top_text);
        textView.setText(string);
        view.findViewById(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                        BaseData.path.toString(),
                        "商品列表-移除条件-" + string,
                        true, this.getClass().getSimpleName());

            }
        });
        return view;
    }

    /*品牌匹配*/
    private ArrayList<PinPaiListInfo.DataBean> filledData(final List<PinPaiListInfo.DataBean> users) {
        // Copies each brand bean and replaces brand_letter with the uppercased first letter of the
        // name's spelling from characterParser, or "#" when that letter is not A to Z. Example: a
        // spelling starting with "b" gives "B", one starting with "7" gives "#". getSelling must
        // return at least one character for the substring call.
        final ArrayList<PinPaiListInfo.DataBean> sortList = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            final PinPaiListInfo.DataBean sortModel = new PinPaiListInfo.DataBean();
            sortModel.setBrand_id(users.get(i).getBrand_id());
            sortModel.setBrand_name(users.get(i).getBrand_name());
            sortModel.setBrand_letter(users.get(i).getBrand_letter());
            sortModel.setUrl(users.get(i).getUrl());
            //汉字转换成拼音
            final String pinyin = characterParser.getSelling(users.get(i).getBrand_name());
            String sortString = pinyin.substring(0, 1).toUpperCase();

// 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setBrand_letter(sortString.toUpperCase());
            } else {
                sortModel.setBrand_letter("#");
            }

            sortList.add(sortModel);
        }
        return sortList;
    }

    /*车型匹配*/
    private ArrayList<CheXingListInfo.DataBean> filledData1(final List<CheXingListInfo.DataBean> users) {
        // Same letter derivation as filledData, for the first-level car brand list, also carrying
        // brand_logo over; the result is sorted and feeds that popup's adapter and side bar.
        final ArrayList<CheXingListInfo.DataBean> sortList = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            final CheXingListInfo.DataBean sortModel = new CheXingListInfo.DataBean();
            sortModel.setBrand_id(users.get(i).getBrand_id());
            sortModel.setBrand_name(users.get(i).getBrand_name());
            sortModel.setBrand_letter(users.get(i).getBrand_letter());
            sortModel.setBrand_logo(users.get(i).getBrand_logo());
            //汉字转换成拼音
            final String pinyin = characterParser.getSelling(users.get(i).getBrand_name());
            String sortString = pinyin.substring(0, 1).toUpperCase();

// 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setBrand_letter(sortString.toUpperCase());
            } else {
                sortModel.setBrand_letter("#");
            }
            sortList.add(sortModel);
        }
        return sortList;
    }

    /**
     * 入口
     */
    private void initViews() {


        // Set-up order matters: the chip adapter must exist before the predefined filter is
        // applied further down, and mAdapter must exist before any layout manager is set.
        initHoritalView();
        view = findViewById(R.id.view);
        line = findViewById(R.id.line);
        null_pager = findViewById(R.id.null_pagers);

        flContent = findViewById(R.id.fl_content);

        mCall = findViewById(R.id.btn_call);
        mCall.setOnClickListener(this);
        final View returnTop = findViewById(R.id.iv_return_top);

        // The spring view reports pulls to this fragment, which turns them into onRefresh and
        // onLoadmore.
        mSpringView = (SpringView) findViewById(R.id.springview);
        rvProductList = (RecyclerView) findViewById(R.id.rv_product_list);

        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(this);
        // Linear by default; a type saved under KEY_LAYOUT_MANAGER in savedInstanceState replaces
        // it.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        }
        // Created before setRecyclerViewLayoutManager because that method calls
        // mAdapter.setLayoutManagerType.
        mAdapter = new ProductListRecyclerAdapter(dataArrays, mCurrentLayoutManagerType);
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

        rvProductList.setAdapter(mAdapter);
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The return-to-top button is hidden only while item 0 is fully visible. When no
                // item is fully visible the call yields -1, which also shows the button.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvProductList.getLayoutManager();

                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    returnTop.setVisibility(View.GONE);
                } else {
                    returnTop.setVisibility(View.VISIBLE);
                }
            }
        });
        returnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvProductList.smoothScrollToPosition(0);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                        BaseData.path.toString(),
                        "商品列表-回到顶部",
                        true, this.getClass().getSimpleName());
            }
        });

        // setContent applies the layout again according to istrue, so after this call the layout
        // follows istrue rather than any type restored from savedInstanceState.
        setContent();
        mLinearLayout = (LinearLayout) findViewById(R.id.top_ll_biaoqian);


        tv_tab_chexing = findViewById(R.id.filter_title_tabthree);
        tv_tab_pinpai = findViewById(R.id.filter_title_tabtwo);
        tv_tab_leibie = findViewById(R.id.filter_title_tabone);
        tv_null_text1 = findViewById(R.id.tv_null_text1);
        tv_null_text2 = findViewById(R.id.tv_null_text2);
        final View tabOne = findViewById(R.id.tabOne);
        // Each tab disables itself until onDismiss re-enables it, so repeated taps cannot stack
        // popups. The popup is shown before its data is requested, and its list fills when the
        // response arrives.
        tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabOne.setEnabled(false);
                initPopupWindow_leibie();
                // showAsDropDown with a gravity argument exists from API 19, hence the KITKAT
                // check; older devices show the popup at the right edge of the chip row instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    showAsDropDown(mPopupWindow_leibie, line, 0, 0);
                } else {
                    mPopupWindow_leibie.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }

                try {
                    // With brand chips present, the category tree is narrowed by posting a Filter
                    // holding only filter.brands; otherwise the full tree is fetched. If building
                    // the JSON fails, nothing is sent and the list stays empty.
                    List<String> keyList = MapUtil.getKeyList(horizontalList, HORIZONTALVIEW_PINPAI);
                    if (keyList != null && keyList.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        Filter filter = new Filter();
                        filter.brands = ProductListFragment.this.filter.brands;
                        jsonObject.putOpt("filter", filter.toJson());

                        NetWorker.getInstance(ProductListFragment.this).doPost("https://api.shop.example/czproduct/categoryByIds.shtml",
                                jsonObject.toString(), null, "https://api.shop.example/czproduct/categoryByIds.shtml" + this.toString());
                    } else {
                        NetWorker.getInstance(ProductListFragment.this).doGet("https://api.shop.example/czproduct/category.shtml", null, "https://api.shop.example/czproduct/category.shtml" + this.toString());
                    }
                } catch (JSONException e) {
                }

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-类别", true, this.getClass().getSimpleName());
            }
        });

        final View tabTwo = findViewById(R.id.tabTwo);
        tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabTwo.setEnabled(false);
                initPopupWindow_pinpai();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    showAsDropDown(mPopupWindow_pinpai, line, 0, 0);

                } else {
                    mPopupWindow_pinpai.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }


                try {
                    // Mirror of the first tab: with a category chip present, the brand list is
                    // narrowed by posting a Filter holding only the category id; otherwise every
                    // brand is requested.
                    String keyList = MapUtil.getKey(horizontalList, HORIZONTALVIEW_LEIBIE);
                    if (!TextUtils.isEmpty(keyList)) {
                        JSONObject jsonObject = new JSONObject();
                        com.seltalio.dpt.bean.Filter filter = new com.seltalio.dpt.bean.Filter();
                        filter.category_id = ProductListFragment.this.filter.category_id;
                        jsonObject.putOpt("filter", filter.toJson());
                        NetWorker.getInstance(ProductListFragment.this).doPost("https://api.shop.example/productBrand/getProductBrandByCateId.shtml",
                                jsonObject.toString(), null, "https://api.shop.example/productBrand/getProductBrandByCateId.shtml" + this.toString());
                    } else {
                        NetWorker.getInstance(ProductListFragment.this).doGet("https://api.shop.example/productBrand/getAllProductBrand.shtml", null, "https://api.shop.example/productBrand/getAllProductBrand.shtml" + this.toString());
                    }
                } catch (JSONException e) {
                }

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-品牌", true, this.getClass().getSimpleName());
            }
        });
        final View tabThree = findViewById(R.id.tabThree);
        tabThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabThree.setEnabled(false);
                initPopupWindow_chexing();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    showAsDropDown(mPopupWindow_chexing, line, 0, 0);
                } else {
                    mPopupWindow_chexing.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }
                // The first level of the chained popups needs no filter, so it is always fetched
                // in full.
                NetWorker.getInstance(ProductListFragment.this).doGet("https://api.shop.example/carBrand/getCarBrand.shtml", null, "https://api.shop.example/carBrand/getCarBrand.shtml" + this.toString());

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型", true, this.getClass().getSimpleName());
            }
        });
        // The "Filter" entry is an optional JSON string. Category chips take their text from
        // "categoryName", since Filter carries only the category id.
        String filterString = param.getString("Filter");
        Logger.i(TAG, "initViews: " + filterString);
        if (filterString != null) {

            try {
                // filter is overwritten in place, so the predefined criteria become the working
                // criteria that onNotifyData sends once their chips exist in horizontalList.
                filter.fromJson(new JSONObject(filterString));

                Logger.i(TAG, "initViews: " + !TextUtils.isEmpty(filter.category_id));
                if (!TextUtils.isEmpty(filter.category_id)) {
                    predefine_category_id = filter.category_id;

                    tv_tab_leibie.setText(param.getString("categoryName"));
                    // values().remove drops a single mapping holding this tag before the new label
                    // is put, keeping one category chip in the map.
                    horizontalList.values().remove(HORIZONTALVIEW_LEIBIE);
                    horizontalList.put(param.getString("categoryName"), HORIZONTALVIEW_LEIBIE);
                    mLinearLayout.addView(getTextViewBiaoqian(param.getString("categoryName")));
                }
                if (filter.brands != null) {
                    if (filter.brands.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        // Adds one chip per brand name; the tab text is the names joined with no
                        // separator, so brands "A" and "B" give "AB".
                        horizontalList.values().remove(HORIZONTALVIEW_PINPAI);
                        for (int i = 0; i < filter.brands.size(); i++) {
                            mLinearLayout.addView(getTextViewBiaoqian(filter.brands.get(i).brand_name));
                            horizontalList.put(filter.brands.get(i).brand_name, HORIZONTALVIEW_PINPAI);
                            stringBuffer.append(filter.brands.get(i).brand_name);
                        }
                        if (stringBuffer.length() > 0) {
                            tv_tab_pinpai.setText(stringBuffer.toString());

                        }
                    }
                }

                // When cheXing is set, the label joins car, cheXing, paiLiang and nianKuan with no
                // separators, the same form the fourth chained popup produces; for example "C",
                // "X", "1.6" and "N" give "CX1.6N". Without cheXing, predefine_chexing stays null
                // and the label is the car name alone.
                if (!TextUtils.isEmpty(filter.car)) {
                    predefine_car = filter.car;
                    if (!TextUtils.isEmpty(filter.cheXing)) {
                        predefine_pailiang = filter.paiLiang;
                        predefine_chexing = filter.cheXing;
                        predefine_niankuan = filter.nianKuan;
                    }
                    horizontalList.values().remove(HORIZONTALVIEW_CHEXING);
                    if (!TextUtils.isEmpty(predefine_chexing)) {

                        tv_tab_chexing.setText(predefine_car + predefine_chexing + predefine_pailiang + predefine_niankuan);
                        horizontalList.put(predefine_car + predefine_chexing + predefine_pailiang + predefine_niankuan, HORIZONTALVIEW_CHEXING);
                        mLinearLayout.addView(getTextViewBiaoqian(predefine_car + predefine_chexing + predefine_pailiang + predefine_niankuan));
                    } else {
                        tv_tab_chexing.setText(predefine_car);
                        horizontalList.put(predefine_car, HORIZONTALVIEW_CHEXING);
                        mLinearLayout.addView(getTextViewBiaoqian(predefine_car));
                    }
                }


                // A car_id also produces a category chip, labelled with categoryName.
                if (!TextUtils.isEmpty(filter.car_id)) {
                    predefine_car_id = filter.car_id;
                    horizontalList.values().remove(HORIZONTALVIEW_LEIBIE);
                    horizontalList.put(param.getString("categoryName"), HORIZONTALVIEW_LEIBIE);
                    tv_tab_leibie.setText(param.getString("categoryName"));
                    mLinearLayout.addView(getTextViewBiaoqian(param.getString("categoryName")));

                }


                // The keyword becomes a chip tagged HORIZONTALVIEW_KEYWORDS, which is what lets
                // onNotifyData include filter.keywords.
                if (!TextUtils.isEmpty(filter.keywords)) {
                    predefine_keywords = filter.keywords;
                    if (predefine_keywords.length() > 0) {
                        horizontalList.put(predefine_keywords, HORIZONTALVIEW_KEYWORDS);
                        mLinearLayout.addView(getTextViewBiaoqian(predefine_keywords));
                    }
                }
                // The adapter receives a snapshot list of the map entries, so every later change
                // to horizontalList is followed by another notifyData call.
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));
            } catch (Exception e) {

            }
        }


        // The price tab is wired last, after filter holds any predefined criteria.
        initPrice();
    }

    /**
     * Builds the category popup with an expandable list, two thirds of the display wide and full
     * height; for example, a 1080-pixel-wide display gives a 720-pixel popup. Child clicks go to
     * this fragment's onChildClick.
     */
    private void initPopupWindow_leibie() {

        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
        TextView mTextView = mView.findViewById(R.id.aiche_name);
        ImageView imageView = mView.findViewById(R.id.aiche_tubiao);

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.mycar_close));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_leibie.isShowing()) {
                    mPopupWindow_leibie.dismiss();
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-类别-关闭", true, this.getClass().getSimpleName());

            }
        });

        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTextView.setText("类别");
        mPopupWindow_leibie = new PopupWindow(mView, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow_leibie.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_leibie.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside touches and focus let the popup be dismissed by tapping elsewhere or pressing
        // back, and every dismissal runs onDismiss, which re-enables the tabs.
        mPopupWindow_leibie.setOutsideTouchable(true);

        mPopupWindow_leibie.setFocusable(true);
        mPopupWindow_leibie.setFocusable(true);
        view.setVisibility(View.VISIBLE);
        mPopupWindow_leibie.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);
        mPopupWindow_leibie.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片
        mPopupWindow_leibie.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画



        final ListView mCt_list_xuanzhe_other = mView.findViewById(R.id.list_cheqi_other);
        mCt_list_xuanzhe_leibie = mView.findViewById(R.id.list_chexi);
        mCt_list_xuanzhe_other.setVisibility(View.GONE);
        mCt_list_xuanzhe_leibie.setVisibility(View.VISIBLE);
        View headView = View.inflate(getActivity(), R.layout.list_item_item2, null);
        TextView textView = headView.findViewById(R.id.titles_chazhaoyemian);
        textView.setText("全部类别");
        // The header row removes the category chip and resets the page, but leaves
        // filter.category_id set; onNotifyData ignores it while no category chip exists.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_leibie.isShowing()) {
                    mPopupWindow_leibie.dismiss();
                }
                tv_tab_leibie.setText("类别");
                pageIndex = 1;
                horizontalList.remove(MapUtil.getKey(horizontalList, HORIZONTALVIEW_LEIBIE));
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-类别-全部类别", true, this.getClass().getSimpleName());
            }
        });
        // The header is added here, before the response handler sets the adapter, so it occupies
        // the list's first row.
        mCt_list_xuanzhe_leibie.addHeaderView(headView);
        mCt_list_xuanzhe_leibie.setOnGroupClickListener(new GroupClickListener());
        mCt_list_xuanzhe_leibie.setOnChildClickListener(this);

    }

    /**
     * Builds the brand popup: a multi-select list with an alphabetic side bar and a confirm button
     * that applies the ticked brands.
     */
    private void initPopupWindow_pinpai() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_pop_shuaixuan_pp_menu, null);

        mCt_popshuaxuan_list_pp = (ListView) view.findViewById(R.id.ct_popshuaxuan_list_pp);
        // Every opening starts from an empty selection: pinpaiList, filter.brands and the brand
        // chips are cleared up front, so closing the popup without confirming leaves no brand
        // criterion at all.
        pinpaiList.clear();
        // Captured by the confirm handler below; each popup instance gets its own buffer for the
        // joined brand names.
        StringBuffer stringBuffer = new StringBuffer();
        filter.brands.clear();
        MapUtil.removeAllKey(horizontalList, HORIZONTALVIEW_PINPAI);
        view.findViewById(R.id.ct_ct_popshuaxuan_img_pp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_pinpai.isShowing()) {
                    mPopupWindow_pinpai.dismiss();
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-品牌-关闭", true, this.getClass().getSimpleName());
            }
        });
        // The clear button of this shared layout is used only by the car popup, so it is hidden
        // here.
        view.findViewById(R.id.tv_clear).setVisibility(View.GONE);
        final View queren = view.findViewById(R.id.ct_popshuaxuan_tv_pp_qr);
        queren.setVisibility(View.GONE);
        // Confirm is visible only while at least one brand is ticked; the row click handler below
        // toggles it.
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A brand pick replaces any keyword search: one keyword mapping is dropped here
                // and filter.keywords is nulled below.
                horizontalList.values().remove(HORIZONTALVIEW_KEYWORDS);

                for (int i = 0; i < pinpaiList.size(); i++) {
                    Brand brand = new Brand();
                    brand.brand_id = pinpaiList.get(i).getBrand_id();
                    brand.brand_name = pinpaiList.get(i).getBrand_name();
                    filter.brands.add(brand);

                    stringBuffer.append(pinpaiList.get(i).getBrand_name());
                    horizontalList.put(pinpaiList.get(i).getBrand_name(), HORIZONTALVIEW_PINPAI);
                }
                pageIndex = 1;
                filter.keywords = null;
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));

                if (mPopupWindow_pinpai.isShowing())
                    mPopupWindow_pinpai.dismiss();
                if (TextUtils.isEmpty(stringBuffer))
                    tv_tab_pinpai.setText("品牌");
                else
                    tv_tab_pinpai.setText(stringBuffer.toString());
                // A single chip view carries all confirmed brand names joined together.
                mLinearLayout.addView(getTextViewBiaoqian(stringBuffer.toString()));

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-品牌-" + stringBuffer.toString(), true, this.getClass().getSimpleName());
            }
        });

        TextView mTextView = (TextView) view.findViewById(R.id.title_saixuan);
        SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        TextView dialog = (TextView) view.findViewById(R.id.dialog);
        mPopupWindow_pinpai = new FixedPopupWindow(view, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow_pinpai.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_pinpai.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_pinpai.setOutsideTouchable(true);
        mPopupWindow_pinpai.setFocusable(true);
        mPopupWindow_pinpai.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);
        mPopupWindow_pinpai.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画
        this.view.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
        mTextView.setText("品牌");
        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(final String s) {
//该字母首次出现的位置
                if (mAdapter_pinpai != null) {
                    // The code treats -1 as no brand under that letter. Otherwise the adapter
                    // position is shifted by one because the header row is list position 0; for
                    // example, a first "C" brand at adapter index 4 is list row 5.
                    int position = mAdapter_pinpai.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mCt_popshuaxuan_list_pp.setSelection(position + 1);
                    }
                }

            }
        });

        View headView = View.inflate(getActivity(), R.layout.list_item_item2, null);
        TextView textView = headView.findViewById(R.id.titles_chazhaoyemian);
        textView.setText("全部品牌");
        // The header row drops the brand chips and resets the page; filter.brands was already
        // emptied when this popup was built.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_pinpai.isShowing()) {
                    mPopupWindow_pinpai.dismiss();
                }

                tv_tab_pinpai.setText("品牌");
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-品牌-全部品牌", true, this.getClass().getSimpleName());

                MapUtil.removeAllKey(horizontalList, HORIZONTALVIEW_PINPAI);
                pageIndex = 1;
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));
            }
        });
        // The header takes list position 0, which shifts every brand row by one in the click
        // handler below.
        mCt_popshuaxuan_list_pp.addHeaderView(headView);

        mCt_popshuaxuan_list_pp.setDividerHeight(0);
        mCt_popshuaxuan_list_pp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i1, long l) {
                View viewById = view1.findViewById(R.id.iv_pinpai_xuanze);
                final PinPaiListInfo.DataBean adapter = (PinPaiListInfo.DataBean) adapterView.getAdapter().getItem(i1);

                // i1 counts the header row, so 0 is skipped and i1 - 1 is the adapter index;
                // tapping list row 3 calls ivList("2", true) when unticked. The tick state is read
                // from the icon's visibility, and the bean's check flag follows it.
                if (i1 > 0) {
                    if (viewById.getVisibility() == View.VISIBLE) {
                        mAdapter_pinpai.ivList(i1 - 1 + "", false);
                        adapter.check = false;
                        pinpaiList.remove(adapter);
                    } else if (viewById.getVisibility() == View.INVISIBLE) {
                        mAdapter_pinpai.ivList(i1 - 1 + "", true);
                        adapter.check = true;
                        pinpaiList.add(adapter);
                    }
                    // Keeps the confirm button in step with whether any brand is ticked.
                    if (pinpaiList != null && pinpaiList.size() > 0) {
                        queren.setVisibility(View.VISIBLE);
                    } else {
                        queren.setVisibility(View.GONE);
                    }
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-品牌-" + (adapter.check ? "选中" : "取消选中") + "-" + adapter.getBrand_name(), true, this.getClass().getSimpleName());
                }

            }
        });

    }

    /**
     * Builds the first level of the chained car popups. This list has no header, so the side bar
     * and click positions index the adapter directly.
     */
    private void initPopupWindow_chexing() {


// 一个自定义的布局，作为显示的内容
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_pop_shuaixuan_pp_menu, null);
// 设置按钮的点击事件

        mCt_popshuaxuan_list_cx = (ListView) view.findViewById(R.id.ct_popshuaxuan_list_pp);

        view.findViewById(R.id.ct_ct_popshuaxuan_img_pp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_chexing.isShowing()) {
                    mPopupWindow_chexing.dismiss();
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-取消", true, this.getClass().getSimpleName());
            }
        });
        // Clearing drops the car chips and resets the tab text; filter.car keeps its value but is
        // ignored by onNotifyData without a car chip.
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow_chexing.isShowing()) {
                    mPopupWindow_chexing.dismiss();
                }
                MapUtil.removeAllKey(horizontalList, HORIZONTALVIEW_CHEXING);
                pageIndex = 1;
                tv_tab_chexing.setText("车型");
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-清空车型", true, this.getClass().getSimpleName());
            }
        });
        TextView mTextView = (TextView) view.findViewById(R.id.title_saixuan);
        SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        TextView dialog = (TextView) view.findViewById(R.id.dialog);
        mPopupWindow_chexing = new PopupWindow(view, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow_chexing.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_chexing.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_chexing.setOutsideTouchable(true);

        mPopupWindow_chexing.setFocusable(true);
        mPopupWindow_chexing.setFocusable(true);
        this.view.setVisibility(View.VISIBLE);
        mPopupWindow_chexing.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);
        mPopupWindow_chexing.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片
        mPopupWindow_chexing.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画
        sideBar.setVisibility(View.VISIBLE);
        mTextView.setText("车型");

        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(final String s) {
//该字母首次出现的位置
                if (mAdapter_chexing != null) {

                    int position = mAdapter_chexing.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mCt_popshuaxuan_list_cx.setSelection(position);
                    }
                }
            }
        });

        mCt_popshuaxuan_list_cx.setDividerHeight(0);


        mCt_popshuaxuan_list_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is disabled so a second tap cannot open another second-level popup; the
                // back button of that popup re-enables it.
                mCt_popshuaxuan_list_cx.setEnabled(false);
                CheXingListInfo.DataBean bean = mAdapter_chexing.getItem(position);
                chexing1 = bean.getBrand_name();
                chexing_icon_url = bean.getBrand_logo();
                initPopupWindow_chexing2(bean.getBrand_name());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    showAsDropDown(mPopupWindow_chexing2, line, 0, 0);
                } else {
                    mPopupWindow_chexing2.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }


                // The body is built by hand; JSONObject.quote escapes the name into a valid JSON
                // string literal, quotes included.
                NetWorker.getInstance(ProductListFragment.this).doPost("https://api.shop.example/productBrand/getFAndC.shtml",
                        "{\"brand\":" + JSONObject.quote(bean.getBrand_name()) + "}", null, "https://api.shop.example/productBrand/getFAndC.shtml" + this.toString());


                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1, true, this.getClass().getSimpleName());
            }
        });


    }

    /**
     * Builds the second chained level, titled with the chosen name; its list is filled by the
     * response to the request sent just after this popup is shown.
     */
    private void initPopupWindow_chexing2(String chexing) {


// 一个自定义的布局，作为显示的内容
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
        TextView mTextView = mView.findViewById(R.id.aiche_name);
        ImageView imageView = mView.findViewById(R.id.aiche_tubiao);

        imageView.setImageResource(R.drawable.icon_to_left);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dismiss listener is detached first so that closing this level alone does not
                // run onDismiss, which would close the whole chain and re-enable the tabs. It is
                // reattached afterwards for the next dismissal.
                mPopupWindow_chexing2.setOnDismissListener(null);
                if (mPopupWindow_chexing2.isShowing()) {
                    mPopupWindow_chexing2.dismiss();
                }

                mCt_popshuaxuan_list_cx.setEnabled(true);
                mPopupWindow_chexing2.setOnDismissListener(ProductListFragment.this);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-返回", true, this.getClass().getSimpleName());
            }
        });

        mTextView.setText(chexing);

        mPopupWindow_chexing2 = new PopupWindow(mView, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow_chexing2.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_chexing2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_chexing2.setOutsideTouchable(true);

        mPopupWindow_chexing2.setFocusable(true);
        mPopupWindow_chexing2.setFocusable(true);
        view.setVisibility(View.VISIBLE);
        mPopupWindow_chexing2.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);
        mPopupWindow_chexing2.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片
        mPopupWindow_chexing2.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画


        mView.findViewById(R.id.list_cheqi_other).setVisibility(View.GONE);
        mCt_popshuaxuan_list_cx2 = mView.findViewById(R.id.list_chexi);
        mCt_popshuaxuan_list_cx2.setVisibility(View.VISIBLE);
        mCt_popshuaxuan_list_cx2.setOnGroupClickListener(new GroupClickListener());
        mCt_popshuaxuan_list_cx2.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Disabled like the first level, until the third level's back button re-enables
                // it.
                mCt_popshuaxuan_list_cx2.setEnabled(false);
                CheXing2ListInfo.DataBean.CarsBean child = mAdapter_chexing2.getChild(groupPosition, childPosition);
                initPopupWindow_chexing3(child.getCheXing());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    showAsDropDown(mPopupWindow_chexing3, line, 0, 0);

                } else {
                    mPopupWindow_chexing3.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }

                NetWorker.getInstance(ProductListFragment.this).doPost("https://api.shop.example/productBrand/getPLS.shtml",
                        "{\"cheXing\":" + JSONObject.quote(child.getCheXing()) + "}", Bundle.EMPTY, "https://api.shop.example/productBrand/getPLS.shtml" + this.toString());

                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-" + child.getCheXing(), true, this.getClass().getSimpleName());

                // Returning true marks the child click as handled.
                return true;
            }
        });

    }

    /**
     * Builds the third chained level for one cheXing value; its options are the strings in
     * mCheXing3List, filled when the response arrives.
     */
    private void initPopupWindow_chexing3(final String cheXing) {


// 一个自定义的布局，作为显示的内容
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
        TextView mTextView = mView.findViewById(R.id.aiche_name);

        ImageView imageView = mView.findViewById(R.id.aiche_tubiao);

        imageView.setImageResource(R.drawable.icon_to_left);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow_chexing3.setOnDismissListener(null);
                if (mPopupWindow_chexing3.isShowing()) {
                    mPopupWindow_chexing3.dismiss();
                }
                mCt_popshuaxuan_list_cx2.setEnabled(true);
                mPopupWindow_chexing3.setOnDismissListener(ProductListFragment.this);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-" + cheXing + "-返回", true, this.getClass().getSimpleName());
            }
        });

        mTextView.setText(cheXing);

        mPopupWindow_chexing3 = new PopupWindow(mView, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow_chexing3.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_chexing3.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_chexing3.setOutsideTouchable(true);

        mPopupWindow_chexing3.setFocusable(true);
        view.setVisibility(View.VISIBLE);
        mPopupWindow_chexing3.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);
        mPopupWindow_chexing3.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片
        mPopupWindow_chexing3.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画


        mCt_popshuaxuan_list_cx3 = mView.findViewById(R.id.list_cheqi_other);
        mCt_popshuaxuan_list_cx3.setVisibility(View.VISIBLE);
        mCt_popshuaxuan_list_cx3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked string is passed on together with cheXing, and both are sent in the
                // fourth-level request body.
                mCt_popshuaxuan_list_cx3.setEnabled(false);
                String adapter = mCheXing3List.get(position);
                initPopupWindow_chexing4(cheXing, adapter);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    showAsDropDown(mPopupWindow_chexing4, line, 0, 0);
                } else {
                    mPopupWindow_chexing4.showAtLocation(mHorizontalListView, Gravity.RIGHT, 0, 0);
                }

                // Both values are escaped with JSONObject.quote; the line breaks and spaces are
                // only formatting inside the JSON text.
                NetWorker.getInstance(ProductListFragment.this).doPost("https://api.shop.example/productBrand/getYears.shtml",
                        "{\n" +
                                "  \"cheXing\" : " + JSONObject.quote(cheXing) + ",\n" +
                                "  \"pl\" : " + JSONObject.quote(adapter) + "\n" +
                                "}", Bundle.EMPTY, "https://api.shop.example/productBrand/getYears.shtml" + this.toString());


                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-" + cheXing + "-" + adapter, true, this.getClass().getSimpleName());

            }
        });


    }

    /**
     * Builds the last chained level; a pick here completes the car criterion and closes the whole
     * chain.
     */
    private void initPopupWindow_chexing4(final String chexing, final String pailiang) {


// 一个自定义的布局，作为显示的内容
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
        TextView mTextView = mView.findViewById(R.id.aiche_name);
        ImageView imageView = mView.findViewById(R.id.aiche_tubiao);

        imageView.setImageResource(R.drawable.icon_to_left);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow_chexing4.setOnDismissListener(null);
                if (mPopupWindow_chexing4.isShowing()) {
                    mPopupWindow_chexing4.dismiss();
                }
                mCt_popshuaxuan_list_cx3.setEnabled(true);
                mPopupWindow_chexing4.setOnDismissListener(ProductListFragment.this);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-" + chexing + "-" + pailiang + "-返回", true, this.getClass().getSimpleName());
            }
        });

        mTextView.setText(chexing + " " + pailiang);

        mPopupWindow_chexing4 = new PopupWindow(mView, getActivity().getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow_chexing4.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_chexing4.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_chexing4.setOutsideTouchable(true);

        mPopupWindow_chexing4.setFocusable(true);
        view.setVisibility(View.VISIBLE);
        mPopupWindow_chexing4.setOnDismissListener(this);
        ColorDrawable dw = new ColorDrawable(0000000000);

        mPopupWindow_chexing4.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片
        mPopupWindow_chexing4.setAnimationStyle(R.style.AnimBottom_zyyz);//设置动画


        mCt_popshuaxuan_list_cx4 = mView.findViewById(R.id.list_cheqi_other);
        mCt_popshuaxuan_list_cx4.setVisibility(View.VISIBLE);
        mCt_popshuaxuan_list_cx4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Dismissing with the listener still attached runs onDismiss, which also closes
                // levels one to three, hides the overlay and re-enables the tabs.
                mCt_popshuaxuan_list_cx4.setEnabled(false);
                if (mPopupWindow_chexing4.isShowing()) {
                    mPopupWindow_chexing4.dismiss();
                }

                // All four car fields are set together, and onNotifyData sends the last three only
                // when cheXing is non-empty.
                filter.car = chexing1;
                filter.cheXing = chexing;
                filter.paiLiang = pailiang;
                filter.nianKuan = mCheXing4List.get(position);

                pageIndex = 1;
                // The tab text, map key and chip share one concatenated label; for example "C",
                // "X", "1.6" and "N" give "CX1.6N".
                tv_tab_chexing.setText(chexing1 + chexing + pailiang + mCheXing4List.get(position));
                // One existing car mapping and one keyword mapping are dropped, and
                // filter.keywords is nulled, so this pick replaces both.
                horizontalList.values().remove(HORIZONTALVIEW_CHEXING);
                horizontalList.values().remove(HORIZONTALVIEW_KEYWORDS);
                horizontalList.put(chexing1 + chexing + pailiang + mCheXing4List.get(position), HORIZONTALVIEW_CHEXING);
                filter.keywords = null;
                horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));
                mLinearLayout.addView(getTextViewBiaoqian(chexing1 + chexing + pailiang + mCheXing4List.get(position)));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-车型-" + chexing1 + "-" + chexing + "-" + pailiang + "-" + mCheXing4List.get(position), true, this.getClass().getSimpleName());
            }
        });


    }

    /**
     * type is a chip label, i.e. a key of horizontalList, and o is its tag. Known tags reset the
     * matching tab; an unknown label clears everything.
     */
    @Override
    public void onRemoveClick(String type) {
        String o = horizontalList.get(type);

        if (o != null) {
            switch (o) {
                case HORIZONTALVIEW_CHEXING:
                    tv_tab_chexing.setText("车型");

                    break;

                case HORIZONTALVIEW_LEIBIE:
                    tv_tab_leibie.setText("类别");

                    break;
                case HORIZONTALVIEW_PINPAI:

                    // Rebuilds the brand tab text from the remaining brand labels and removes
                    // every Brand named like the removed chip from filter.brands; with "A", "B"
                    // and "C" chips, removing "B" leaves the text "AC", subject to the order of
                    // the key list.
                    List<String> keyList = MapUtil.getKeyList(horizontalList, HORIZONTALVIEW_PINPAI);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String string : keyList) {
                        if (TextUtils.equals(type, string)) {
                            for (Iterator<Brand> iterator = filter.brands.iterator(); iterator.hasNext(); ) {
                                Brand brand = iterator.next();
                                if (TextUtils.equals(brand.brand_name, type)) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            stringBuffer.append(string);
                        }
                    }

                    if (TextUtils.isEmpty(stringBuffer)) {
                        tv_tab_pinpai.setText("品牌");
                    } else {
                        tv_tab_pinpai.setText(stringBuffer.toString());
                    }
                    break;
            }
            // For car, category and keyword chips only the map entry goes; their filter values
            // stay but onNotifyData skips them without a chip.
            horizontalList.remove(type);
        } else {
            // A label not found in the map resets all three tab texts and removes every chip.
            tv_tab_leibie.setText("类别");
            tv_tab_pinpai.setText("品牌");
            tv_tab_chexing.setText("车型");
            horizontalList.clear();
        }
        // Any removal restarts from page 1 and scrolls back to the top.
        pageIndex = 1;
        rvProductList.smoothScrollToPosition(0);
        horizontalAdapter.notifyData(new ArrayList((horizontalList.entrySet())));
    }

    /**
     * Builds and posts the search request. A fresh Filter is filled only with criteria whose chip
     * tag is present in horizontalList, so stale values left in this.filter are never sent.
     */
    @Override
    public void onNotifyData() {
        try {
            String string;
            Pagination pp = new Pagination();
            pp.page = pageIndex;
            // Ten items are requested per call, for the page held in pageIndex.
            pp.count = 10;
            SearchRequest sr = new SearchRequest();
            Filter filter = new Filter();

            string = MapUtil.getKey(horizontalList, HORIZONTALVIEW_LEIBIE);
            Logger.i(TAG, "onNotifyData: " + string);
            Logger.i(TAG, "onNotifyData: " + this.filter.category_id);
            // The category id goes out only while a category chip exists.
            if (!TextUtils.isEmpty(string)) {
                filter.category_id = this.filter.category_id;
            }
            List<String> keyList = MapUtil.getKeyList(horizontalList, HORIZONTALVIEW_PINPAI);
            if (keyList.size() > 0) {
                // Brands go out only while at least one brand chip exists.
                filter.brands = this.filter.brands;
            }

            string = MapUtil.getKey(horizontalList, HORIZONTALVIEW_CHEXING);


            if (!TextUtils.isEmpty(string)) {

                filter.car = this.filter.car;
                // The finer car fields go out only with cheXing set, matching the car-name-only
                // label used otherwise.
                if (!TextUtils.isEmpty(this.filter.cheXing)) {
                    filter.paiLiang = this.filter.paiLiang;
                    filter.cheXing = this.filter.cheXing;
                    filter.nianKuan = this.filter.nianKuan;
                }


            }
            string = MapUtil.getKey(horizontalList, HORIZONTALVIEW_KEYWORDS);

            if (!TextUtils.isEmpty(string)) {
                if (!TextUtils.isEmpty(this.filter.keywords)) {
                    filter.keywords = this.filter.keywords;
                }
            }
            // Without a price tab pick the request still asks for ascending order.
            if (!TextUtils.isEmpty(this.filter.priceCompare)) {
                filter.priceCompare = this.filter.priceCompare;
            } else {
                filter.priceCompare = "asc";
            }
            sr.filter = filter;
            sr.pagination = pp;
            // The session is attached only when both uid and sid are non-empty.
            if (!TextUtils.isEmpty(SESSION.getInstance().getUid()) && !TextUtils.isEmpty(SESSION.getInstance().getSid())) {
                sr.session = SESSION.getInstance();
            }

            // A positive stored city id is sent as cityId; otherwise stored latitude and longitude
            // strings are sent, with fixed defaults when none are stored.
            int cityid = shared.getInt("cityid", -1);
            if (cityid <= 0) {
                sr.latitude = shared.getString("latitude", "31.14");
                sr.longitude = shared.getString("longitude", "121.29");
            } else {
                sr.cityId = cityid;
            }
            // The result comes back through onNetWorkResponse, which matches this same URL.
            NetWorker.getInstance(this).doPost("https://api.shop.example/czproduct/search.shtml", sr.toJson().toString(), Bundle.EMPTY, "https://api.shop.example/czproduct/search.shtml" + this.toString());

        } catch (Exception e) {
        }

    }


    /**
     * Applies a category pick from the first tab's expandable list.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Group and child positions index mLeiBieListInfo, so it must be the data behind the
        // list's current adapter.
        LeiBieListInfo.DataBean dataBean = mLeiBieListInfo.getData().get(groupPosition);
        LeiBieListInfo.DataBean.ChildrenBean childrenBean = dataBean.getChildren().get(childPosition);
        filter.category_id = childrenBean.getId() + "";
        tv_tab_leibie.setText(childrenBean.getName());
        // One category mapping and one keyword mapping are dropped, and filter.keywords is nulled,
        // so a category pick replaces both.
        horizontalList.values().remove(HORIZONTALVIEW_LEIBIE);
        horizontalList.values().remove(HORIZONTALVIEW_KEYWORDS);
        horizontalList.put(childrenBean.getName(), HORIZONTALVIEW_LEIBIE);
        pageIndex = 1;
        filter.keywords = null;
        horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));
        mLinearLayout.addView(getTextViewBiaoqian(childrenBean.getName()));
        if (mPopupWindow_leibie.isShowing()) {
            mPopupWindow_leibie.dismiss();
        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品列表-类别-" + dataBean.getName() + "-" + childrenBean.getName(), true, this.getClass().getSimpleName());
        // Returning true marks the child click as handled.
        return true;
    }

    /**
     * Applies the layout that istrue currently selects.
     */
    public void setContent() {
        if (istrue) {
            setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
        } else {
            setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
        }

    }


    /**
     * Flips istrue and applies the other layout in one step, keeping the flag and the layout in
     * step.
     */
    public void changeRecyclerLayout() {

        if (istrue) {
            istrue = false;
            setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
        } else {
            istrue = true;
            setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only click this fragment handles itself is the call button; the tabs use their
            // own listeners.
            case R.id.btn_call:
                Utils.callPhone(getActivity());
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品列表-客服电话", true, this.getClass().getSimpleName());
                break;
        }


    }

    /**
     * 关键字
     */
    private void initPopupWindow() {


// 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_pop_dialog_menu, null);
        // Builds the keyword search popup: an input field whose search action replaces all
        // criteria with the typed keyword, and a cancel text that hides the keyboard and closes
        // the popup.
        TextView exit = contentView.findViewById(R.id.ct_search_quxiao);
        input1 = contentView.findViewById(R.id.ct_search_input);


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        // Toggles the soft keyboard when an input method is active, so it can appear for the input
        // field.
        if (imm.isActive()) {

            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        input1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Besides the search action, IME_ACTION_UNSPECIFIED is accepted, which is what
                // some keyboards report for the enter key.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED) {//搜索键和确认键

                    String searchContent = input1.getText().toString();
                    // Empty input shows a toast and consumes the action, leaving the popup open.
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtil.showToast(getActivity(), "请输入你要查找的商品");
                        return true;
                    }
                    pageIndex = 1;
                    // A fresh Filter is installed, so a keyword search drops category, brands, car
                    // and price order; the chip map holds only the keyword afterwards.
                    filter = new Filter();
                    filter.keywords = searchContent;
                    horizontalList.clear();
                    horizontalList.put(filter.keywords, HORIZONTALVIEW_KEYWORDS);
                    horizontalAdapter.notifyData(new ArrayList(horizontalList.entrySet()));

                    InputManager.getInstances(getActivity()).hideSoftInput(input1);

                    // popupWindow is assigned further down this method, before any of these
                    // handlers can run.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputManager.getInstances(getActivity()).hideSoftInput(input1);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
// 创建一个PopupWindow对象
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches and focus let the popup close by tapping elsewhere or pressing back, and
        // it shares onDismiss with the tab popups.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_productlist));// 设置背景图片

// 设置一个弹出、消失的动画
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setOnDismissListener(this);

    }

    /**
     * Shared dismissal handler for every popup: re-enables all three tabs, hides the overlay and
     * closes any chained car popups still showing. Dismissing one of those runs this method again,
     * and the isShowing checks end the repetition.
     */
    @Override
    public void onDismiss() {

        findViewById(R.id.tabOne).setEnabled(true);
        findViewById(R.id.tabTwo).setEnabled(true);
        findViewById(R.id.tabThree).setEnabled(true);
        Logger.v("List_noteTypeActivity:", "我是关闭事件");
        view.setVisibility(View.GONE);
        if (mPopupWindow_chexing != null) {
            if (mPopupWindow_chexing.isShowing()) {
                mPopupWindow_chexing.dismiss();
            }
        }
        if (mPopupWindow_chexing2 != null) {
            if (mPopupWindow_chexing2.isShowing()) {
                mPopupWindow_chexing2.dismiss();
            }
        }
        if (mPopupWindow_chexing3 != null) {
            if (mPopupWindow_chexing3.isShowing()) {
                mPopupWindow_chexing3.dismiss();
            }
        }
        if (mPopupWindow_chexing4 != null) {
            if (mPopupWindow_chexing4.isShowing()) {
                mPopupWindow_chexing4.dismiss();
            }
        }

    }

    /**
     * Dims or undims the activity window; bgAlpha ranges from 0.0 to 1.0, and exactly 1 also
     * clears FLAG_DIM_BEHIND while any other value sets it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    public static String unicodeToString(String str) {

        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }


    @Override
    public void onNetWorkFailure(String s, String s1, Bundle bundle) {

        // A failed request stops any pull animation, hides the list and shows the empty page with
        // network text and no call button.
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
            mSpringView.setVisibility(View.GONE);
        }
        null_pager.setVisibility(View.VISIBLE);
        tv_null_text1.setText("网络没有连接!");
        tv_null_text2.setText("快去设置网络吧~");
        mCall.setVisibility(View.GONE);
    }

    /**
     * Handles the search result. Any other URL returns true at once, leaving it to
     * onNetWorkResponseSuccess; a handled search returns false.
     */
    @Override
    public boolean onNetWorkResponse(String s, String s1, Bundle bundle) {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse:url: " + s + " ,response: " + s1);
        if (mSpringView != null) {
            // Every response, whichever URL, ends the refresh or load-more animation.
            mSpringView.onFinishFreshAndLoad();
        }
        switch (s) {
            case "https://api.shop.example/czproduct/search.shtml":
                try {
                    JSONObject o = new JSONObject(s1);
                    JSONObject status1 = o.getJSONObject("status");
                    int succeed = status1.getInt("succeed");
                    // Results are used only when status.succeed is 1; any other value shows the
                    // server's error_desc and the failure page.
                    if (succeed == 1) {
                        ProductListInfo shangpinliebiaoList = gson.fromJson(s1, ProductListInfo.class);
                        Logger.i(TAG, "onNetWorkResponse: pageIndex <= 1" + (pageIndex <= 1));
                        // Page 1 or less replaces the list; an empty first page shows the empty
                        // page with the call button instead.
                        if (pageIndex <= 1) {
                            Logger.i(TAG, "onNetWorkResponse: shangpinliebiaoList.getData() != null" + (shangpinliebiaoList.getData() != null) + " shangpinliebiaoList.getData().size() > 0 " + (shangpinliebiaoList.getData() != null && shangpinliebiaoList.getData().size() > 0));
                            if (shangpinliebiaoList.getData() != null && shangpinliebiaoList.getData().size() > 0) {
                                dataArrays.clear();
                                dataArrays.addAll(shangpinliebiaoList.getData());
                                adapterNotify();
                                null_pager.setVisibility(View.GONE);
                                mSpringView.setVisibility(View.VISIBLE);
                            } else {
                                tv_null_text1.setText("抱歉!您查找的商品暂未录入，请拨打");
                                tv_null_text2.setText("客服电话400-000-0000");
                                mCall.setVisibility(View.VISIBLE);
                                mSpringView.setVisibility(View.GONE);
                                null_pager.setVisibility(View.VISIBLE);
                            }
                        } else {

                            Logger.i(TAG, "onNetWorkResponse: shangpinliebiaoList.getData() != null" + (shangpinliebiaoList.getData() != null) + " shangpinliebiaoList.getData().size() > 0 " + (shangpinliebiaoList.getData() != null && shangpinliebiaoList.getData().size() > 0));
                            // Later pages append; an empty later page only shows a toast and keeps
                            // the products already loaded.
                            if (shangpinliebiaoList.getData() != null && shangpinliebiaoList.getData().size() > 0) {
                                dataArrays.addAll(shangpinliebiaoList.getData());
                                adapterNotify();
                                null_pager.setVisibility(View.GONE);
                                mSpringView.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(getActivity(), "没有更多数据");
                            }
                        }

                    } else {
                        ToastUtil.showToast(getActivity(), status1.getString("error_desc"));
                        mSpringView.setVisibility(View.GONE);
                        null_pager.setVisibility(View.VISIBLE);
                        tv_null_text1.setText("获取该分类下商品信息失败!");
                        tv_null_text2.setText("搜索别的条件试试吧~");
                        mCall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mSpringView.setVisibility(View.GONE);
                    null_pager.setVisibility(View.VISIBLE);
                    tv_null_text1.setText("获取该分类下商品信息失败!");
                    tv_null_text2.setText("搜索别的条件试试吧~");
                    mCall.setVisibility(View.GONE);

                    Logger.e(TAG, "onNetWorkResponse: ", e);
                }


                break;
            default:
                return true;
        }

        return false;
    }

    /**
     * Fills the popup lists from their option responses. Each case assumes its popup's list field
     * was set when the popup was built, which happens before the request is sent.
     */
    @Override
    public void onNetWorkResponseSuccess(String s, String s1, Bundle bundle) {

        switch (s) {

            case "https://api.shop.example/czproduct/categoryByIds.shtml":
            case "https://api.shop.example/czproduct/category.shtml":
                // Both category requests produce the same tree, and every group is expanded so the
                // children that onChildClick handles are visible at once.
                mLeiBieListInfo = gson.fromJson(s1, LeiBieListInfo.class);
                mAdapter_leibie = new LeiBieListAdapter(mLeiBieListInfo.getData());
                mCt_list_xuanzhe_leibie.setAdapter(mAdapter_leibie);
                for (int i = 0; i < mAdapter_leibie.getGroupCount(); i++) {
                    mCt_list_xuanzhe_leibie.expandGroup(i);
                }

                break;
            case "https://api.shop.example/productBrand/getProductBrandByCateId.shtml":
            case "https://api.shop.example/productBrand/getAllProductBrand.shtml":
                // Both brand requests are indexed and sorted the same way so the side bar's
                // letters match the list order.
                pinPaiListInfo = gson.fromJson(s1, PinPaiListInfo.class);
                List<PinPaiListInfo.DataBean> pinPaiList = pinPaiListInfo.getData();
                PinpaiComparator pinpaiComparator = new PinpaiComparator();
                ArrayList<PinPaiListInfo.DataBean> pinPaiList1 = filledData(pinPaiList);
                Collections.sort(pinPaiList1, pinpaiComparator);
                mAdapter_pinpai = new PinPaiListAdapter(mCt_popshuaxuan_list_pp, getActivity(), pinPaiList1);
                mCt_popshuaxuan_list_pp.setAdapter(mAdapter_pinpai);

                break;
            case "https://api.shop.example/carBrand/getCarBrand.shtml":

                // First-level car brands are indexed and sorted for the side bar in the same way
                // as the brands.
                chexingListInfo = gson.fromJson(s1, CheXingListInfo.class);
                List<CheXingListInfo.DataBean> data = chexingListInfo.getData();
                ChexingComparator chexingComparator = new ChexingComparator();
                ArrayList<CheXingListInfo.DataBean> objects = filledData1(data);
                Collections.sort(objects, chexingComparator);
                mAdapter_chexing = new CheXingListAdapter(mCt_popshuaxuan_list_cx, getActivity(), objects);
                mCt_popshuaxuan_list_cx.setAdapter(mAdapter_chexing);

                break;
            case "https://api.shop.example/productBrand/getFAndC.shtml":
                // Second-level groups are all expanded so their children can be picked directly.
                chexing2ListInfo = gson.fromJson(s1, CheXing2ListInfo.class);
                mAdapter_chexing2 = new CheXing2ListAdapter(chexing2ListInfo.getData());
                mCt_popshuaxuan_list_cx2.setAdapter(mAdapter_chexing2);
                for (int i = 0; i < mAdapter_chexing2.getGroupCount(); i++) {
                    mCt_popshuaxuan_list_cx2.expandGroup(i);
                }

                break;

            case "https://api.shop.example/productBrand/getPLS.shtml":
                // Third-level options are reduced to getRealpl strings, and the click handler
                // indexes mCheXing3List by position.
                chexing3ListInfo = gson.fromJson(s1, CheXing3ListInfo.class);
                mCheXing3List.clear();
                for (CheXing3ListInfo.DataBean dataBean : chexing3ListInfo.getData()) {
                    mCheXing3List.add(dataBean.getRealpl());
                }
                mCt_popshuaxuan_list_cx3.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_yangshi, R.id.items, mCheXing3List));
                break;
            case "https://api.shop.example/productBrand/getYears.shtml":
                // Fourth-level options are reduced to getScYear strings, and the final pick reads
                // mCheXing4List by position.
                chexing4ListInfo = gson.fromJson(s1, CheXing4ListInfo.class);
                mCheXing4List.clear();
                for (int i = 0; i < chexing4ListInfo.getData().size(); i++) {

                    mCheXing4List.add(chexing4ListInfo.getData().get(i).getScYear());
                }
                mCt_popshuaxuan_list_cx4.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_yangshi, R.id.items, mCheXing4List));
                break;

        }
    }

    /**
     * Restarts from the first page. adapterNotify runs right after the request is sent, before its
     * result arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        onNotifyData();
        adapterNotify();
    }

    /**
     * Requests the next page; onNetWorkResponse appends it because pageIndex is now above 1.
     */
    @Override
    public void onLoadmore() {
        pageIndex++;
        onNotifyData();
        adapterNotify();
    }

    /**
     * Shows a popup below v, aligned to the right. From API 24 the height is first set to the
     * ll_content area's height, so the popup covers that area instead of the full-height size it
     * was created with.
     */
    public void showAsDropDown(PopupWindow popupWindow, View v, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {//7.0解决方案
            Rect visibleFrame = new Rect();
            v.getGlobalVisibleRect(visibleFrame);
            LinearLayout content = (LinearLayout) findViewById(R.id.ll_content);
            popupWindow.setHeight(
                    content.getBottom() - content.getTop());

            popupWindow.showAsDropDown(v, xoff, yoff, Gravity.RIGHT);

        } else {
            popupWindow.showAsDropDown(v, xoff, yoff, Gravity.RIGHT);
        }

    }
}
