/*
 * Hosts a product list screen: the activity owns the top bar and a layout-toggle button, while a
 * ProductListFragment placed in the keyboardLayout1 container holds the RecyclerView whose layout
 * is switched. onCreate copies the launch intent's extras into the fragment's arguments and
 * reapplies any saved linear or grid choice to both the fragment and the toggle icon. Each later
 * tap flips the fragment layout and records the new type, which onSaveInstanceState stores. As the
 * network listener, the activity turns search responses into list pages, replacing or appending
 * dataArrays by pageIndex, and switches to an empty page with messages when results are empty,
 * failed or unreachable.
 */
package com.seltalio.dpt.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CheXing2ListAdapter;
import com.seltalio.dpt.adapter.CheXingListAdapter;
import com.seltalio.dpt.adapter.HorizontalAdapter;
import com.seltalio.dpt.adapter.LeiBieListAdapter;
import com.seltalio.dpt.adapter.PinPaiListAdapter;
import com.seltalio.dpt.adapter.ProductListRecyclerAdapter;
import com.seltalio.dpt.bean.CheXing2ListInfo;
import com.seltalio.dpt.bean.CheXing3ListInfo;
import com.seltalio.dpt.bean.CheXing4ListInfo;
import com.seltalio.dpt.bean.CheXingListInfo;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.LayoutManagerType;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.SearchActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.fragment.ProductListFragment;
import com.seltalio.dpt.utils.CharacterParser;
import com.seltalio.dpt.utils.InputManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements NetWorker.OnNetWorkListener, so request failures and responses arrive in the three
 * callbacks at the end of the class.
 */
@SuppressLint({"InflateParams", "StringFormatInvalid", "UseCompatLoadingForDrawables", "StringFormatMatches"})
public class ProductListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {


    /**
     * 车型数据集合
     */
    private CheXingListInfo chexingListInfo;
    /**
     * 车系数据集合
     */
    private CheXing2ListInfo chexing2ListInfo;
    /**
     * 年款
     */
    private CheXing3ListInfo chexing3ListInfo;
    /**
     * 排量
     */
    private CheXing4ListInfo chexing4ListInfo;
    /**
     * 年款，排量 列表数据集合
     */
    private List<String> mCheXing3List = new ArrayList<>();
    private List<String> mCheXing4List = new ArrayList<>();
    /**
     * 用于arrow选孝
     */
    private TextView tv_tab_leibie, tv_tab_pinpai, tv_tab_chexing;
    /**
     * 类别选孝适配器
     */
    private LeiBieListAdapter mAdapter_leibie;
    /**
     * 车型选孝适配器
     */
    private CheXingListAdapter mAdapter_chexing;
    /**
     * 车系选孝适配器
     */
    private CheXing2ListAdapter mAdapter_chexing2;
    /**
     * 品牌选孝适配器
     */
    private PinPaiListAdapter mAdapter_pinpai;
    private HorizontalAdapter horizontalAdapter;
    /**
     * 类别选孝ListView
     */
    private ExpandableListView mCt_list_xuanzhe_leibie;
    /**
     * 品牌选孝ListView
     */
    private ListView mCt_popshuaxuan_list_pp;
    /**
     * 车型选孝ListView
     */
    private ListView mCt_popshuaxuan_list_cx;
    /**
     * 车型ExpandableListView
     */
    private ExpandableListView mCt_popshuaxuan_list_cx2;
    /**
     * 年款ListView
     */
    private ListView mCt_popshuaxuan_list_cx3;
    /**
     * 排量ListView
     */
    private ListView mCt_popshuaxuan_list_cx4;
    /**
     * 类别选孝弹出框
     */
    private PopupWindow mPopupWindow_leibie;
    private PopupWindow popupWindow;
    /**
     * 车型选孝弹出框
     */
    private PopupWindow mPopupWindow_chexing;
    private PopupWindow mPopupWindow_chexing2;
    private PopupWindow mPopupWindow_chexing3;
    private PopupWindow mPopupWindow_chexing4;
    /**
     * 品牌选孝弹出框
     */
    private PopupWindow mPopupWindow_pinpai;
    /**
     * 购买电话
     */
    private View mCall;
    private View line, null_pager, mRootview;
    private TextView tv_null_text1, tv_null_text2;
    private ViewGroup flContent;

    private int priceFlag = 0;
    public String predefine_car, predefine_car_id, predefine_chexing, predefine_niankuan, predefine_pailiang, predefine_keywords, predefine_category_id;

    private HashMap<String, String> horizontalList = new HashMap<>();
    private Filter filter = new Filter();

    EditText input1;
    // True while the list is linear and the toggle shows the open icon; false for grid with the
    // close icon. It starts true, so a fresh screen is treated as linear.
    private boolean istrue = true;

    /**
     * 布局相关
     */
    private RecyclerView rvProductList;
    /**
     * RecyclerView布局管理
     */
    protected RecyclerView.LayoutManager mLayoutManager;
    // Stays null until it is restored from saved state or the toggle is tapped; onCreate reads it
    // to choose the fragment's starting layout.
    protected LayoutManagerType mCurrentLayoutManagerType;
    /**
     * 布局Fragment
     */
    private ProductListFragment productListFragment;
    /**
     * 切换布局按钮
     */
    private ImageView ct_product_buju_shuiping;

    // Bundle key shared by onCreate and onSaveInstanceState; both must use the same key for the
    // layout choice to survive recreation.
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";


    private SpringView mSpringView;
    private ImageView imgers_shangpingxiangqing;
    // Rows behind mAdapter: cleared and refilled for the first page, extended for later pages.
    private List<ProductListInfo.DataBean> dataArrays = new ArrayList<ProductListInfo.DataBean>();
    private ProductListRecyclerAdapter mAdapter;

    // Any value of 1 or less makes a search response replace the list; larger values make it
    // append.
    private int pageIndex = 1;

    /**
     * 标签
     */
    private LinearLayout mLinearLayout;
    /**
     * 价格排序
     */
    private ImageView mIvPrice;

    private int SPAN_COUNT = 2;

    private CharacterParser characterParser = CharacterParser.getInstance();

    /**
     * 标签的名称
     */
    public static final String HORIZONTALVIEW_LEIBIE = "1leibie";
    public static final String HORIZONTALVIEW_PINPAI = "2pinpai";
    public static final String HORIZONTALVIEW_CHEXING = "3chexing";
    public static final String HORIZONTALVIEW_KEYWORDS = "4keywords";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        StatusBarUtil.setTranslucentStatus(this, true);

        mRootview = findViewById(R.id.keyboardLayout1);

        // Must run before setContent and before the GRID branch below, because both use
        // ct_product_buju_shuiping, which is only looked up here.
        initView();
        if (savedInstanceState != null) {
            // Read before the fragment is set up so the branches below can apply the restored
            // layout.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        }
        setContent();
        // 传入的跳转图片
        Intent intent = getIntent();
        //创建fragmentManager对象
        FragmentManager fragmentManager = getSupportFragmentManager();
        //创建fragmentTransaction事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //创建bundle，传参到Fragment
        Bundle bundleargument = new Bundle();//该类用于保存数据
        // Missing extras arrive as 0 for tupianurl and null for the two strings, and they are
        // passed on unchanged.
        int tupianurl = intent.getIntExtra("tupianurl", 0);
        String mCategoryName = intent.getStringExtra("categoryName");
        String filterName = intent.getStringExtra("Filter");
        bundleargument.putInt("tupianurl", tupianurl);
        bundleargument.putString("categoryName", mCategoryName);
        bundleargument.putString("Filter", filterName);

        //创建fragment
        productListFragment = savedInstanceState != null ? (ProductListFragment) fragmentManager.findFragmentById(R.id.keyboardLayout1) : null;
        if (productListFragment == null) {
            // Gets both the saved state and the argument bundle; the add below only runs for this
            // newly built instance.
            productListFragment = ProductListFragment.newInstance(savedInstanceState, bundleargument);
            //连接活动和fragment
            fragmentTransaction.add(R.id.keyboardLayout1, productListFragment);
        }
        fragmentTransaction.show(productListFragment);
        // A null type matches neither branch, so the fragment keeps its own default and the
        // activity keeps istrue = true.
        if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
            productListFragment.istrue = true;
        }
        // Restoring GRID must update the fragment flag, the activity flag and the icon together,
        // or the next toggle tap would flip in the wrong direction.
        if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
            productListFragment.istrue = false;
            istrue = false;
            ct_product_buju_shuiping.setImageResource(R.mipmap.search_icon_menu_close);
        }
        //提交
        fragmentTransaction.commit();

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // input1 is null unless a search field was set, so the keyboard is only hidden when
            // one exists.
            if (input1 != null) {
                InputManager.getInstances(this).hideSoftInput(input1);
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            // Logged after finish(); finish only schedules the close, so this call still runs.
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品列表-返回", true, this.getClass().getSimpleName());
        });
        //点击搜索按键
        findViewById(R.id.shousuods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-搜索", true, ProductListActivity.this.getClass().getSimpleName());
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves null if no layout type was ever restored or toggled, which on the next restore
        // leaves the fragment's default.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    // Passes the type straight to the fragment, so it may only be called after onCreate has set
    // productListFragment.
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        productListFragment.setRecyclerViewLayoutManager(layoutManagerType);
    }

    // Notifies a full data change, which both the replace path and the append path in
    // onNetWorkResponse use.
    private void adapterNotify() {
        mAdapter.notifyDataSetChanged();
    }

    ;

    // Builds a removable tag view showing ss. Its remove button hides the view with GONE instead
    // of detaching it, then logs the removal with the tag text. The view is inflated without a
    // parent, so the caller must add it to a layout.
    private View getTextViewBiaoqian(String ss) {
        View view1;
        view1 = View.inflate(this, R.layout.product_top_item, null);
        TextView mTextView = view1.findViewById(R.id.top_text);
        mTextView.setText(ss);
        View finalView = view1;
        view1.findViewById(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalView.setVisibility(View.GONE);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "商品列表-移除条件-" + ss, true, ProductListActivity.this.getClass().getSimpleName());
            }
        });
        return finalView;
    }

    private void initView() {
        ct_product_buju_shuiping = findViewById(R.id.ct_product_buju_shuiping);
    }

    public void setContent() {
        // Each tap first tells the fragment to change its layout, then flips istrue and the icon
        // to match. For example, from linear (istrue true), a tap sets istrue false, shows the
        // close icon and stores GRID.
        ct_product_buju_shuiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productListFragment.changeRecyclerLayout();
                if (istrue) {
                    istrue = false;
                    ct_product_buju_shuiping.setImageResource(R.mipmap.search_icon_menu_close);
                } else {
                    istrue = true;
                    ct_product_buju_shuiping.setImageResource(R.mipmap.search_icon_menu_open);
                }
                mCurrentLayoutManagerType = istrue ? LayoutManagerType.LINEAR_LAYOUT_MANAGER : LayoutManagerType.GRID_LAYOUT_MANAGER;
                // Records once on every tap.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "商品列表-切换布局", true, ProductListActivity.this.getClass().getSimpleName());
            }
        });
    }

    // Back finishes with the slide animation and returns false. Every other key goes to the
    // default key handling.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Replaces each backslash-u escape with four hex digits by the character it encodes. Group 2
    // holds the hex digits, parsed in base 16; group 1 is the whole escape, and every copy of it
    // is replaced. For example, the escape for 0041 followed by b becomes "Ab". Text without
    // escapes, including an empty string, is returned unchanged.
    public static String unicodeToString(String str) {

        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // Matching continues on the original input, so later matches of an escape that was
            // already replaced find nothing left to change.
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    @Override
    public void onNetWorkFailure(String requestUrl, String errCode, Bundle bundle) {
        // Only the refresh control is null-checked; null_pager, the two texts and mCall must
        // already be set before this callback arrives.
        if (mSpringView != null) {
            mSpringView.onFinishFreshAndLoad();
            mSpringView.setVisibility(View.GONE);
        }
        null_pager.setVisibility(View.VISIBLE);
        tv_null_text1.setText("网络没有连接!");
        tv_null_text2.setText("快去设置网络吧~");
        mCall.setVisibility(View.GONE);
    }

    @Override
    public boolean onNetWorkResponse(String requestUrl, String json, Bundle bundle) {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + requestUrl);
        //隐藏刷新控件
        if (mSpringView != null) {
            // Ends the pull-to-refresh or load-more animation before the response is parsed, so it
            // stops even when parsing fails.
            mSpringView.onFinishFreshAndLoad();
        }
        final String url1 = "https://app.partsmall.example/czproduct/search.shtml";
        // Only the search URL is handled here; that case returns false, and every other URL
        // returns true straight away.
        switch (requestUrl) {
            case url1:
                //商品列表
                try {
                    JSONObject obj = new JSONObject(json).getJSONObject("status");
                    int resultInt = obj.getInt("succeed");
                    // The body is mapped with gson only when status.succeed is 1; any other value
                    // goes to the error page with the server's error_desc.
                    if (resultInt == 1) {
                        ProductListInfo productList = gson.fromJson(json, ProductListInfo.class);
                        // On the first page an empty result replaces the list with the empty page,
                        // which shows the call view; on later pages an empty result only shows a
                        // toast and keeps the rows already loaded.
                        if (pageIndex <= 1) {
                            if (productList.getData() != null && productList.getData().size() > 0) {
                                dataArrays.clear();
                                dataArrays.addAll(productList.getData());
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
                            if (productList.getData() != null && productList.getData().size() > 0) {
                                dataArrays.addAll(productList.getData());
                                adapterNotify();
                                null_pager.setVisibility(View.GONE);
                                mSpringView.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(this, "没有更多数据");
                            }
                        }
                    } else {
                        ToastUtil.showToast(this, obj.getString("error_desc"));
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
                }
                break;
            default:
                return true;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String requestUrl, String json, Bundle bundle) {
        final String url = "https://app.partsmall.example/czproduct/category.shtml";
        final String url2 = "https://app.partsmall.example/productBrand/getAllProductBrand.shtml";

        switch (requestUrl) {
            case url2:

                break;

            case url:


                break;
        }
    }
}
