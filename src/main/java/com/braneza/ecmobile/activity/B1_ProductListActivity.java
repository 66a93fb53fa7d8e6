/*
 * Shows a paged, sortable list of goods that can be filtered by keyword, category, brand and car.
 * It also has a keyword search popup and a side panel that narrows the car step by step. A shared
 * FILTER is seeded from an intent extra and updated by the sort tabs, the filter panel and the
 * filter screen's result. Each change calls GoodsListModel.fetchPreSearch, and the "/search" reply
 * arrives in OnMessageResponse, which refreshes whichever adapter is showing
 * dataModel.simplegoodsList and turns paging on or off. The car panel fetches series, emissions
 * and years over plain HTTP on background threads. It stores the last picked id in car_idEnd,
 * which the confirm button copies into the filter.
 */
package com.braneza.ecmobile.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.external.maxwin.view.XListView.IXListViewListener;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.adapter.BeeBaseAdapter;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.EcmobileManager;
import com.braneza.ecmobile.adapter.B1_ProductListAdapter;
import com.braneza.ecmobile.adapter.B1_ProductListAdapterct1;
import com.braneza.ecmobile.adapter.CarBrandListAdapter;
import com.braneza.ecmobile.adapter.Ct_pop_sxBrand_ListAdapter1;
import com.braneza.ecmobile.adapter.GoodListLargeListActivityAdapter;
import com.braneza.ecmobile.bean.CarEmissionsInfo;
import com.braneza.ecmobile.bean.CarSeriesInfo;
import com.braneza.ecmobile.model.ADSModel;
import com.braneza.ecmobile.model.AdvanceSearchModel;
import com.braneza.ecmobile.model.CarBrandSearchModel;
import com.braneza.ecmobile.model.GoodsListModel;
import com.braneza.ecmobile.model.ShoppingCartModel;
import com.braneza.ecmobile.model.searchgoodModel;
import com.braneza.ecmobile.protocol.FILTER;
import com.braneza.ecmobile.protocol.PAGINATED;
import com.braneza.ecmobile.util.ct_EditTextWithDel;
import com.seltalio.dpt.ui.view.SideBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives model replies through BusinessResponse, pull-to-refresh and load-more events through
 * IXListViewListener, and clicks on the navigation, cart and filter buttons through its own
 * onClick.
 */
@SuppressLint("ResourceAsColor")
public class B1_ProductListActivity extends BaseActivity implements BusinessResponse, IXListViewListener, OnClickListener {
	/**
	 * Intent extra keys. FILTER is the one this activity reads in onCreate and writes when it
	 * starts a new search or opens the filter screen; its value is the JSON string of a FILTER
	 * object.
	 */
	public static final String KEYWORD = "keyword";
	public static final String CATEGORY_ID = "category_id";
	public static final String CAR_ID = "car_id";
	public static final String BRAND_ID = "brand_id";
	public static final String CAR = "car";
	public static final String TITLE = "title";
	public static final String FILTER = "filter";

	public static final int IS_HOT = 0;
	public static final int PRICE_DESC_INT = 1;
	public static final int PRICE_ASC_INT = 2;
	public static final int SALES_ASC = 3;
	public static final int SALES_DESC = 4;
	
	/**
	 * Holders for the sort tab headers; tabOneCellHolder and tabTwoCellHolder are filled in
	 * tabOTTCellHolder, and tabfourcellHolder is rebuilt each time the filter panel is confirmed.
	 */
	TitleCellHolder tabOneCellHolder;
	TitleCellHolder tabTwoCellHolder;
	TitleCellHolder tabThreeCellHolder;
	TitleCellHolder tabfourcellHolder;
	/**
	 * Groups the views of one tab header so the selection code can recolour its title and swap its
	 * arrow icon without looking the views up again.
	 */
	protected class TitleCellHolder {
		public ImageView orderIconImageView;
		public TextView titleTextView;
		public RelativeLayout tabRelative;
		public ImageView triangleImageView;
	}
	private ImageView car_filter_icon;
	private ImageView search;// 搜索
	private Button searchFilter;// 筛选按钮
	private XListView goodlistView;// 商品列表
	private View top_view;
	private View search_topview;
	private Button btn_filter_more;// 更多筛选
	private EditText input;// 搜索框

	/**
	 * Ids and keywords taken from the incoming filter, passed on to the filter screen and the car
	 * brand screen; predefine_category_id is set to "0" before the brand and price-range requests
	 * when it is null or empty.
	 */
	public String predefine_category_id, predefine_brand_id,
			predefine_car_id, predefine_keywords;
	private GoodsListModel dataModel;// 商品列表model
	private ImageView shopping_cart;// 购物车按钮
	private LinearLayout good_list_shopping_cart_num_bg;
	private TextView good_list_shopping_cart_num;// 商品数量
	private View bottom_line;

	private View null_pager;
	private View null_paView;

	private RelativeLayout chexing;
	private RelativeLayout pailiang;
	private RelativeLayout niankuan;
	private TextView chexing_text;
	private TextView pailiang_text;
	private TextView niankuan_text;
	private TextView ct_popshuaxuan_qr;
	private TextView ct_popshuaxuan_qx;
	/**
	 * Most specific car id picked in the panel; choosing a series, then an emission, then a year
	 * each overwrite it, confirm copies it to filter.car_id, and clearing sets it to "0".
	 */
	private String car_idEnd;// 车型id
	private SharedPreferences shared;
	private Editor editor;
	private ImageView back_button;
	private ImageView backImageButton;
	private ImageView bg;
	private Button btn_filter_carbrand;

	View activity_pop_shuaixuan_menu;

	private RelativeLayout ct_popshuaxuan_rl_peisongzhi;
	private TextView ct_popshuaxuan_tv_peisongzhi_dz;
	RelativeLayout ct_popshuaxuan_rl_4szhanps1;
	ImageView ct_popshuaxuan_img_4szhanps1;
	ImageView ct_popshuaxuan_img_4szhanps2;
	RelativeLayout ct_popshuaxuan_rl_jkyh1;
	ImageView ct_popshuaxuan_img_jkyh1;
	ImageView ct_popshuaxuan_img_jkyh2;
	RelativeLayout ct_popshuaxuan_rl_huodaofukuan1;
	ImageView ct_popshuaxuan_img_huodaofukuan1;
	ImageView ct_popshuaxuan_img_huodaofukuan2;
	private RelativeLayout ct_popshuaxuan_rl_pp;
	private TextView ct_popshuaxuan_tv_pp_qb;
	private RelativeLayout ct_popshuaxuan_rl_jg;
	private TextView ct_popshuaxuan_tv_jg_qb;
	private RelativeLayout ct_popshuaxuan_rl_qingchu;

	private TextView pailiangpanduan;
	private TextView niankuanpanduan;
	private TextView pailiangText;
	private TextView niankuanText;

	private CarBrandListAdapter carBrandListAdapter;
	private CarBrandSearchModel carBrandSearchModel;

	private TextView ct_ct_popshuaxuan_img_pp_back;
	private CarEmissionsInfo carEmissionsInfo = new CarEmissionsInfo();
	private String boundary = "*****";

	private ImageView ct_product_buju_shuiping;
	private ImageView ct_product_buju_wangge;
	private B1_ProductListAdapter listAdapter;
	private B1_ProductListAdapterct1 listAdapterct1;
	private GoodListLargeListActivityAdapter largeListActivityAdapter;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Direction state of the price tab: 0 before any price click, 2 after switching to descending,
	 * 1 after switching to ascending.
	 */
	private int flag = 0;
	/**
	 * When true, the layout methods attach an adapter again instead of only swapping the data list
	 * and notifying; every tab change, refresh and load-more sets it back to true.
	 */
	private boolean isSetAdapter = true;
	private BeeBaseAdapter currentAdapter;
	private CarSeriesInfo carSeriesInfo;
	private ImageView imgers_shangpingxiangqing;

	/**
	 * chexingId is the series id used to query emissions, and pailiangId is the emission id used
	 * to query years; both are set by taps in the car sub-popup.
	 */
	private String chexingId;
	private String pailiangId;
	private String niankuanId;
	private String nian;
	private String NianKuan;

	private AdvanceSearchModel advanceSearchModel;

	String shuaixuan_brand_id;
	private PopupWindow popupWindow_xuanzhe;
	private String pai;
	private quanjubianliang quanju;

	private searchgoodModel searchs;

	/**
	 * False after "clear all" is pressed in the current panel, so the confirm handler gives the
	 * filter tab its grey style; each panel build resets it to true.
	 */
	private boolean querens = true;
	private ADSModel adsmodel;
	private String url;
	private int tupianurls;
	private PopupWindow popupWindow_pp;
	private String carXing;
	private String PaiLiang;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_product_list);
		imgers_shangpingxiangqing = (ImageView) findViewById(R.id.imgers_shangpingxiangqing);
		imgers_shangpingxiangqing.setVisibility(View.GONE);
		// A nonzero int extra asks ADSModel for the ad tied to that id; when the "/cat_id_ads_api"
		// reply arrives, OnMessageResponse shows the banner view and loads the ad image into it.
		tupianurls = getIntent().getIntExtra("tupianurl", 0);
		if (tupianurls != 0 ) {
			if(null == adsmodel){
				adsmodel = new ADSModel(this);	
			}
			adsmodel.cat_id_ads_api(tupianurls);
			adsmodel.addResponseListener(this);
		}
		// The views found here get listeners on the next lines, so this lookup has to run first.
		ct_findByID();
		btn_filter_more.setOnClickListener(this);
		search.setOnClickListener(this);
		searchFilter.setOnClickListener(this);
		car_filter_icon.setOnClickListener(this);
		
		final LinearLayout mainView = (LinearLayout) findViewById(R.id.keyboardLayout1);
		ViewTreeObserver mainViewObserver = mainView.getViewTreeObserver();
		if (mainViewObserver != null) {
			mainViewObserver
					.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {

							// Compares the root view's height with this layout's height to tell
							// whether the soft keyboard is up. For example, a root of 1920 px and
							// a layout of 1100 px gives 820, which is over 100, so the keyboard
							// counts as open: the cursor is shown and the filter button is hidden
							// until the gap closes again.
							int heightDiff = mainView.getRootView().getHeight()
									- mainView.getHeight();
							if (heightDiff > 100) {
								input.setCursorVisible(true);
								searchFilter.setVisibility(View.GONE);
							} else {
								input.setCursorVisible(false);
								searchFilter.setVisibility(View.VISIBLE);
							}

						}
					});
		}

		// The "uid" entry in this preferences file decides in onClick whether the cart or the
		// sign-in screen opens; an empty or missing value counts as signed out.
		shared = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		backImageButton = (ImageView) findViewById(R.id.nav_back_button);
		back_button = (ImageView) findViewById(R.id.back_button);
		shopping_cart = (ImageView) findViewById(R.id.good_list_shopping_cart);
		back_button.setOnClickListener(this);
		backImageButton.setOnClickListener(this);
		shopping_cart.setOnClickListener(this);
		good_list_shopping_cart_num = (TextView) findViewById(R.id.good_list_shopping_cart_num);
		good_list_shopping_cart_num_bg = (LinearLayout) findViewById(R.id.good_list_shopping_cart_num_bg);

		// The cart badge is hidden at a count of zero and shows the count otherwise; the layout
		// methods and onResume repeat this check so the badge follows changes made elsewhere.
		if (ShoppingCartModel.getInstance().goods_num == 0) {
			good_list_shopping_cart_num_bg.setVisibility(View.GONE);
		} else {
			good_list_shopping_cart_num_bg.setVisibility(View.VISIBLE);
			if (ShoppingCartModel.getInstance() != null)
				good_list_shopping_cart_num
						.setText(ShoppingCartModel.getInstance().goods_num+ "");

		}

		// 绑定视图
		null_pager = findViewById(R.id.null_pagers);

		goodlistView = (XListView) findViewById(R.id.goods_listview);
		mHandler = new Handler();
		// Both pull gestures are turned on at first; load-more is switched off once a "/search"
		// reply reports no more pages. The listener id 1 is passed back to onRefresh and
		// onLoadMore, which ignore it.
		goodlistView.setPullLoadEnable(true);
		goodlistView.setRefreshTime();
		goodlistView.setPullRefreshEnable(true);
		goodlistView.setXListViewListener(this, 1);

		// dataModel has to exist before setContent, since both layout methods read
		// dataModel.simplegoodsList.
		dataModel = new GoodsListModel(this);
		// 获取搜索
		String filter_string = this.getIntent().getStringExtra(FILTER);

		// Without this extra, the field's default FILTER stays in place with its empty criteria.
		// The sort_by set here is replaced by IS_HOT when tabOTTCellHolder selects the first tab
		// at the end of onCreate.
		if (filter_string != null) {
			JSONObject filterJSONObject;
			try {
				filterJSONObject = new JSONObject(filter_string);
				filter = new FILTER();
				filter.fromJson(filterJSONObject);
				filter.sort_by = GoodsListModel.PRICE_DESC;

				if (filter.category_id != null) {
					this.predefine_category_id = filter.category_id;
				}
				if (filter.brand_id != null) {
					this.predefine_brand_id = filter.brand_id;
				}
				if (filter.car_id != null) {
					this.predefine_car_id = filter.car_id;
				}
				if (filter.keywords != null) {
					// Prefills the search box with the incoming keywords and puts the cursor at
					// the end of the text.
					input.setText(filter.keywords);
					input.setSelection(input.getText().length());
					predefine_keywords = filter.keywords;
				}
				searchs = new searchgoodModel(this);
				searchs.addResponseListener(this);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

				// istrue starts as true, so the first layout uses the B1_ProductListAdapterct1
				// path.
				setContent();
				dataModel.addResponseListener(this);

				/*
				 * 弹出搜索键盘
				 */
				findViewById(R.id.shousuods).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								initPopupWindow();
								popupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
								popupWindow.update();
							}
						});

				/*
				 * 筛选
				 */
				if (null == advanceSearchModel) {
					advanceSearchModel = new AdvanceSearchModel(this);
					advanceSearchModel.addResponseListener(this);
					if (predefine_category_id == null
							|| predefine_category_id.equals("")) {
						predefine_category_id = "0";
					}
					advanceSearchModel.getAllBrand(predefine_category_id);
					advanceSearchModel.getPriceRange(Integer
							.parseInt(predefine_category_id));
				}
				// Loads the car brand list that the car sub-popup (mode 2) shows in
				// carBrandListAdapter.
				if (null == carBrandSearchModel) {
					carBrandSearchModel = new CarBrandSearchModel(this);
					carBrandSearchModel.searchCarBrand();
					carBrandSearchModel.addResponseListener(this);

				}
				// Each tap builds the whole filter panel again, which restores the earlier choices
				// from the saved fields, before showing it on the right.
				findViewById(R.id.tabThree4).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								initPopupWindow1();
								popupWindow1.showAtLocation(v, Gravity.RIGHT, 0,
										0);
								popupWindow1.update();

							}
						});

	

				// This adapter wraps the same list object as the other adapters, so any data the
				// model loads is visible to it as well.
				largeListActivityAdapter = new GoodListLargeListActivityAdapter(
						this, dataModel.simplegoodsList);
				flag = 0;

				// Runs last, after dataModel's listener is registered, because selectedTab(0)
				// issues the first search and its reply must reach OnMessageResponse.
				tabOTTCellHolder();

	}

	/**
	 * Wires the two sort tabs and selects the first one. Tab two toggles the price order: from
	 * flag 0 a tap selects descending and sets flag 2, the next tap selects ascending and sets
	 * flag 1, and the next returns to descending.
	 */
	private void tabOTTCellHolder() {
		tabOneCellHolder = new TitleCellHolder();
		tabTwoCellHolder = new TitleCellHolder();
		tabThreeCellHolder = new TitleCellHolder();
		tabOneCellHolder.titleTextView = (TextView) findViewById(R.id.filter_title_tabone);
		tabOneCellHolder.orderIconImageView = (ImageView) findViewById(R.id.filter_order_tabone);
		tabOneCellHolder.tabRelative = (RelativeLayout) findViewById(R.id.tabOne);
		tabOneCellHolder.tabRelative.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedTab(0);
			}
		});

		tabTwoCellHolder.titleTextView = (TextView) findViewById(R.id.filter_title_tabtwo);
		tabTwoCellHolder.orderIconImageView = (ImageView) findViewById(R.id.filter_order_tabtwo);
		tabTwoCellHolder.tabRelative = (RelativeLayout) findViewById(R.id.tabTwo);
		tabTwoCellHolder.tabRelative.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag == 2) {
					selectedTab(2);
					tabTwoCellHolder.orderIconImageView
					.setImageResource(R.drawable.sanjiaoshang);
					flag = 1;
				} else {
					selectedTab(1);
					tabTwoCellHolder.orderIconImageView
					.setImageResource(R.drawable.sanjiaoxia);
					flag = 2;
				}
			}
		});
		selectedTab(0);
	}

	private void ct_findByID() {
		search_topview = findViewById(R.id.search_topview);
		search_topview.setVisibility(View.GONE);
		input = (EditText) findViewById(R.id.search_input);
		search = (ImageView) findViewById(R.id.search_search);
		searchFilter = (Button) findViewById(R.id.search_filter);
		bottom_line = findViewById(R.id.bottom_line);
		car_filter_icon = (ImageView) findViewById(R.id.car_filter_icon);
		btn_filter_more = (Button) findViewById(R.id.btn_filter_more);
		ct_product_buju_shuiping = (ImageView) findViewById(R.id.ct_product_buju_shuiping);
		ct_product_buju_wangge = (ImageView) findViewById(R.id.ct_product_buju_wangge);
	}

	/**
	 * Sets the sort on the shared filter and fetches again; the chosen tab's title gets
	 * temp_filter_text_color and the other gets the filter_text_color state list. Any index other
	 * than 0, 1 or 2 changes nothing except isSetAdapter.
	 */
	void selectedTab(int index) {
		isSetAdapter = true;
		ColorStateList selectedTextColor = B1_ProductListActivity.this
				.getBaseContext().getResources()
				.getColorStateList(R.color.filter_text_color);
		if (index == 0) {
			tabOneCellHolder.orderIconImageView.setWillNotCacheDrawing(true);
			tabOneCellHolder.titleTextView.setTextColor(getResources().getColor(
					R.color.temp_filter_text_color));

			tabTwoCellHolder.orderIconImageView.setImageResource(R.drawable.sanjiaoshanghui);
			tabTwoCellHolder.titleTextView.setTextColor(selectedTextColor);

			filter.sort_by = GoodsListModel.IS_HOT;
			dataModel.fetchPreSearch(filter);

		} else if (index == 1) {
			tabTwoCellHolder.orderIconImageView
			.setImageResource(R.drawable.sanjiaoxia);
			tabTwoCellHolder.titleTextView.setTextColor(getResources()
					.getColor(R.color.temp_filter_text_color));
			tabOneCellHolder.titleTextView
					.setTextColor(selectedTextColor);
			filter.sort_by = GoodsListModel.PRICE_DESC;
			dataModel.fetchPreSearch(filter);
		} else if (index == 2) {
			tabTwoCellHolder.orderIconImageView
			.setImageResource(R.drawable.sanjiaoshang);
			tabTwoCellHolder.titleTextView.setTextColor(getResources()
					.getColor(R.color.temp_filter_text_color));
			tabOneCellHolder.titleTextView
					.setTextColor(selectedTextColor);
			filter.sort_by = GoodsListModel.PRICE_ASC;
			dataModel.fetchPreSearch(filter);
		}
	}

	/**
	 * Draws the list with the layout that matches istrue, then wires the two layout buttons. Each
	 * button hides itself, shows the other, flips istrue and redraws, so only one of the two is
	 * visible at a time.
	 */
	public void setContent() {
		if (istrue == true) {
			ct_list_buju_shuiping();
		} else {
			ct_list_buju_wangge();
		}
		ct_product_buju_shuiping.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ct_product_buju_shuiping.setVisibility(View.GONE);
				ct_product_buju_wangge.setVisibility(View.VISIBLE);
				istrue = false;
				ct_list_buju_wangge();
			}
		});
		ct_product_buju_wangge.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				istrue = true;
				ct_product_buju_wangge.setVisibility(View.GONE);
				ct_product_buju_shuiping.setVisibility(View.VISIBLE);
				ct_list_buju_shuiping();
			}
		});
	}

	// 按照列表排列
	private void ct_list_buju_shuiping() {

		if (listAdapterct1 == null) {
			if (dataModel.simplegoodsList.size() != 0) {
				null_pager.setVisibility(View.VISIBLE);
			} else {
				null_pager.setVisibility(View.GONE);
				listAdapterct1 = new B1_ProductListAdapterct1(this,
						dataModel.simplegoodsList);
				goodlistView.setAdapter(listAdapterct1);
			}
		} else {
			if (isSetAdapter) {
				if (currentAdapter == largeListActivityAdapter) {
					goodlistView.setAdapter(largeListActivityAdapter);
				} else {
					listAdapterct1 = new B1_ProductListAdapterct1(this,
							dataModel.simplegoodsList);
					goodlistView.setAdapter(listAdapterct1);
				}
			} else {
				listAdapterct1.dataList = dataModel.simplegoodsList;
				listAdapterct1.notifyDataSetChanged();
			}
		}

		if (ShoppingCartModel.getInstance().goods_num == 0) {
			good_list_shopping_cart_num_bg.setVisibility(View.GONE);
		} else {
			good_list_shopping_cart_num_bg.setVisibility(View.VISIBLE);
			if (ShoppingCartModel.getInstance() != null)
				good_list_shopping_cart_num
						.setText(ShoppingCartModel.getInstance().goods_num
								+ "");

		}
	}

	/**
	 * Layout driven by B1_ProductListAdapter. With no adapter yet and an empty list, only the
	 * empty page is shown and the adapter stays null, so the next call tries again. Otherwise it
	 * follows the same attach-or-notify choice as ct_list_buju_shuiping.
	 */
	private void ct_list_buju_wangge() {
		if (listAdapter == null) {
			if (dataModel.simplegoodsList.size() == 0) {
				null_pager.setVisibility(View.VISIBLE);
			} else {
				null_pager.setVisibility(View.GONE);
				listAdapter = new B1_ProductListAdapter(this,
						dataModel.simplegoodsList);
				goodlistView.setAdapter(listAdapter);
			}
		} else {
			if (isSetAdapter) {
				if (currentAdapter == largeListActivityAdapter) {
					goodlistView.setAdapter(largeListActivityAdapter);
				} else {
					listAdapter = new B1_ProductListAdapter(this,
							dataModel.simplegoodsList);
					goodlistView.setAdapter(listAdapter);
				}
			} else {
				listAdapter.dataList = dataModel.simplegoodsList;
				listAdapter.notifyDataSetChanged();
			}
		}

		if (ShoppingCartModel.getInstance().goods_num == 0) {
			good_list_shopping_cart_num_bg.setVisibility(View.GONE);
		} else {
			good_list_shopping_cart_num_bg.setVisibility(View.VISIBLE);
			if (ShoppingCartModel.getInstance() != null)
				good_list_shopping_cart_num
						.setText(ShoppingCartModel.getInstance().goods_num
								+ "");

		}
	}

	/**
	 * Ends both the refresh and the load-more indicators and stamps the refresh time; it runs on
	 * every "/search" reply, whichever gesture started it.
	 */
	public void onLoad() {
		goodlistView.stopRefresh();
		goodlistView.stopLoadMore();
		goodlistView.setRefreshTime();
	}

	/**
	 * Dispatches model replies by the end of their URL. A "/search" reply redraws the adapter that
	 * matches istrue, reads the "paginated" object to decide whether load-more stays on, and shows
	 * the empty page when the list is empty. Brand, category and price-range replies need no work
	 * here because their data is read from the model later.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		
		if (url.endsWith("/search")) {
			onLoad();
			if (!istrue && listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			} else {
				listAdapterct1.notifyDataSetChanged();
			}

			PAGINATED paginated = new PAGINATED();
			paginated.fromJson(jo.optJSONObject("paginated"));

			System.out.println("这里的页数" + paginated.more);

			// PAGINATED.more of 0 means the server has no further page, so pulling up stops asking
			// for one; any other value keeps it on.
			if (paginated.more == 0) {
				goodlistView.setPullLoadEnable(false);
			} else {
				goodlistView.setPullLoadEnable(true);
			}
			if (dataModel.simplegoodsList.size() != 0) {
				null_pager.setVisibility(View.GONE);
			} else {
				null_pager.setVisibility(View.VISIBLE);
			}

		} else if (url.endsWith("/brand")
				|| url.endsWith("/category")
				|| url.endsWith("/price_range")) {
			// 品牌、分类、价格区间的返回在此不做处理
		} else if (url.endsWith("/car&act=carBrand")) {
			System.out.println(carBrandSearchModel.carBrandArrayList.get(3).brand_name);
		} else if(url.endsWith("/cat_id_ads_api")){
			imgers_shangpingxiangqing.setVisibility(View.VISIBLE);
			// The image address is a fixed base path plus the ad_code the ADSModel reply filled
			// in.
			imageLoader.displayImage("http://www.autoparts.example/data/afficheimg/"+adsmodel.ads.ad_code,imgers_shangpingxiangqing, EcmobileApp.options);
		}
	}

	/**
	 * The two back buttons behave the same: finish, hide the keyboard, then play the slide-left
	 * transition. Both filter buttons open D2_FilterActivity with request code 1, which
	 * onActivityResult handles.
	 */
	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.nav_back_button: {
			finish();
			CloseKeyBoard();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}

		case R.id.search_filter: {
			it = new Intent(this, D2_FilterActivity.class);
			// 处理默认搜索
			JSONObject j;
			try {
				// If toJson throws, the filter screen still starts, but without the filter or
				// predefined id extras.
				j = filter.toJson();
				it.putExtra(FILTER, j.toString());
				if (this.predefine_category_id != null) {
					it.putExtra("predefine_category_id",predefine_category_id);
				}
				if (this.predefine_brand_id != null) {
					it.putExtra("predefine_brand_id",	predefine_brand_id);
				}
				if (this.predefine_car_id != null) {
					it.putExtra("predefine_car_id",	predefine_car_id);
				}
			} catch (JSONException e) {
			}
			startActivityForResult(it, 1);
			break;
		}
		case R.id.back_button: {
			finish();
			CloseKeyBoard();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}
		case R.id.btn_filter_more: {
			Intent filterit = new Intent(this, D2_FilterActivity.class);
			JSONObject j;
			try {
				j = filter.toJson();
				filterit.putExtra(FILTER, j.toString());
				if (this.predefine_category_id != null) {
					filterit.putExtra("predefine_category_id",predefine_category_id);
				}
				if (this.predefine_brand_id != null) {
					filterit.putExtra("predefine_brand_id",predefine_brand_id);
				}
				if (this.predefine_car_id != null) {
					filterit.putExtra("predefine_car_id",predefine_car_id);
				}
			} catch (JSONException e) {
			}
			startActivityForResult(filterit, 1);

			break;
		}
		case R.id.car_filter_icon: {
			it = new Intent(this, FilterSearchCarBrandActivity.class);
			// 处理默认搜索
			it.putExtra("filter_keywords",predefine_keywords);
			it.putExtra("filter_brand_id",predefine_brand_id);
			it.putExtra("filter_category_id",predefine_category_id);
			startActivity(it);
			overridePendingTransition(R.anim.my_scale_action,R.anim.my_alpha_action);

			break;
		}
		case R.id.good_list_shopping_cart:

			// An empty or missing "uid" sends the user to sign-in with a centred toast; otherwise
			// the cart opens.
			if (shared.getString("uid", "").equals("")) {
				Intent intent = new Intent(B1_ProductListActivity.this,
						A0_SigninActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_buttom_in,
						R.anim.push_buttom_out);
				String nol = B1_ProductListActivity.this.getBaseContext()
						.getResources().getString(R.string.no_login);
				ToastView toast = new ToastView(B1_ProductListActivity.this,
						nol);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			} else {
				Intent intent = new Intent(B1_ProductListActivity.this,
						C0_ShoppingCartActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-left animation. Every other key goes to the default key
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh(int id) {
		// Waits 2000 ms, then fetches page one again with isSetAdapter set, so the next layout
		// pass attaches a fresh adapter.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isSetAdapter = true;
				dataModel.fetchPreSearch(filter);
				listAdapterct1.notifyDataSetChanged();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(int id) {
		// Waits 1000 ms, then asks the model for the next page with the same filter; the reply
		// comes back through the same "/search" branch.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isSetAdapter = true;
				dataModel.fetchPreSearchMore(filter);

			}
		}, 1000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from both filter buttons. resultCode is not checked, so any result
		// with a "filter" extra is applied.
		switch (requestCode) {
		case 1:// 筛选界面的数据回传
			if (data != null) {
				String filter_string = data.getStringExtra("filter");
				if (filter_string != null) {
					JSONObject filterJSONObject;
					try {
						filterJSONObject = new JSONObject(filter_string);
						FILTER filter = new FILTER();
						filter.fromJson(filterJSONObject);

						// Copies over only category, car, price range and brand, so the current
						// keywords and sort order stay as they were.
						this.filter.category_id = filter.category_id;
						this.filter.car_id = filter.car_id;
						this.filter.price_range = filter.price_range;
						this.filter.brand_id = filter.brand_id;

						dataModel.fetchPreSearch(this.filter);
						input.clearFocus();
					}

					catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics run only when a key is configured; onPause ends the same "FilterPage" page.
		if (EcmobileManager.getUmengKey(this) != null) {
			MobclickAgent.onResume(this,
					EcmobileManager.getUmengKey(this), "");
			MobclickAgent.onPageStart("FilterPage");
		}

		// Refreshes the badge on every return, since the cart count may have changed on another
		// screen.
		if (ShoppingCartModel.getInstance().goods_num == 0) {
			good_list_shopping_cart_num_bg.setVisibility(View.GONE);
		} else {
			good_list_shopping_cart_num_bg.setVisibility(View.VISIBLE);
			good_list_shopping_cart_num.setText(ShoppingCartModel.getInstance().goods_num + "");
		}
		
	}

	/**
	 * Clears focus before hiding the keyboard so the search box does not take it back.
	 */
	public void CloseKeyBoard() {
		input.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}

	/**
	 * Rebuilt by initPopupWindow on every tap of the search entry.
	 */
	private PopupWindow popupWindow;
	ct_EditTextWithDel input1;

	/*
	 * 搜索弹窗
	 */
	private void initPopupWindow() {
		View contentView = LayoutInflater.from(B1_ProductListActivity.this)
				.inflate(R.layout.activity_pop_dialog_menu, null);

		TextView ct_search_quxiao = (TextView) contentView
				.findViewById(R.id.ct_search_quxiao);
		input1 = (ct_EditTextWithDel) contentView
				.findViewById(R.id.ct_search_input);
		InputMethodManager imm = (InputMethodManager) getSystemService(B1_ProductListActivity.this.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state, so it opens if it was hidden and
		// closes if it was showing.
		if (imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		input1.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// IME_NULL covers the enter key on hardware keyboards as well as the search action
				// on soft ones. If toJson throws, nothing starts and false is returned.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_NULL) {
					try {
						Intent intent = new Intent(B1_ProductListActivity.this,
								B1_ProductListActivity.class);
						FILTER filter = new FILTER();
						filter.keywords = input1.getText().toString()
								.toString();
						intent.putExtra(B1_ProductListActivity.FILTER, filter
								.toJson().toString());
						startActivity(intent);
						overridePendingTransition(R.anim.push_right_in,
								R.anim.push_right_out);
						CloseKeyBoard();
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						return true;
					} catch (JSONException e) {
					}
				}
				return false;
			}
		});

		ct_search_quxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(B1_ProductListActivity.this.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}

				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(R.style.pop_animation);

		// The dismiss listener puts the window alpha back to 1.
		popupWindow.setOnDismissListener(new poponDismissListener());
	}

	private PopupWindow popupWindow1;
	/**
	 * True selects the ct1 list layout and false selects the B1_ProductListAdapter layout;
	 * setContent and its buttons flip it.
	 */
	private boolean istrue = true;

	/**
	 * 初始化popupWindow
	 */
	private void initPopupWindow1() {

		activity_pop_shuaixuan_menu = LayoutInflater.from(
				B1_ProductListActivity.this).inflate(
				R.layout.activity_pop_shuaixuan_menu, null);

		// 关闭按钮
		ct_popshuaxuan_qx = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_qx);
		// 车型
		chexing = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.chexingdianji);
		// 排量
		pailiang = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.pailiangdianji);

		// 年款
		niankuan = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.niankuandinaji);
		// 确认按钮
		ct_popshuaxuan_qr = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_qr);

		// 配送至
		ct_popshuaxuan_rl_peisongzhi = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_peisongzhi);
		ct_popshuaxuan_tv_peisongzhi_dz = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_tv_peisongzhi_dz);
		// 门店配送
		ct_popshuaxuan_rl_4szhanps1 = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_4szhanps1);
		ct_popshuaxuan_img_4szhanps1 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_4szhanps1);
		ct_popshuaxuan_img_4szhanps2 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_4szhanps2);
		// 聚客优惠
		ct_popshuaxuan_rl_jkyh1 = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_jkyh1);
		ct_popshuaxuan_img_jkyh1 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_jkyh1);
		ct_popshuaxuan_img_jkyh2 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_jkyh2);
		// 货到付款
		ct_popshuaxuan_rl_huodaofukuan1 = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_huodaofukuan1);
		ct_popshuaxuan_img_huodaofukuan1 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_huodaofukuan1);
		ct_popshuaxuan_img_huodaofukuan2 = (ImageView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_img_huodaofukuan2);
		// 品牌
		ct_popshuaxuan_rl_pp = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_pp);
		ct_popshuaxuan_tv_pp_qb = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_tv_pp_qb);
		// 价格
		ct_popshuaxuan_rl_jg = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_jg);
		ct_popshuaxuan_tv_jg_qb = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_tv_jg_qb);
		// 清除所有筛选条件
		ct_popshuaxuan_rl_qingchu = (RelativeLayout) activity_pop_shuaixuan_menu
				.findViewById(R.id.ct_popshuaxuan_rl_qingchu);

		chexing_text = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.chexingsaixuan);
		pailiang_text = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.pailiang_text);
		niankuan_text = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.niankuan_text);
		pailiangText = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.pailiangpaiduan);
		niankuanText = (TextView) activity_pop_shuaixuan_menu
				.findViewById(R.id.niankuanpanduan);
		pai = chexing_text.getText().toString();
		nian = pailiang_text.getText().toString();

		if (brandName != null) {
			ct_popshuaxuan_tv_pp_qb.setText(brandName);
		}
		if (carXing != null && carXing != "全部") {
			chexing_text.setText(carXing);
			pailiangText.setTextColor(getResources().getColor(
					R.color.shaixuan));
		}
		if (PaiLiang != null && PaiLiang != "全部") {
			pailiang_text.setText(PaiLiang);
			pailiangText.setTextColor(getResources().getColor(
					R.color.shaixuan));
			niankuanText.setTextColor(getResources().getColor(
					R.color.shaixuan));
		}
		if (NianKuan != null && NianKuan != "全部") {
			niankuan_text.setText(NianKuan);
			niankuanText.setTextColor(getResources().getColor(
					R.color.shaixuan));
		}

		// Setting a click listener also makes the row clickable, so this undoes any earlier
		// setClickable(false) from clearing.
		if (carXing != null && carXing != "全部") {
			System.out.println("进来了");
			paiqiliangdianjishijian();
		}
		if (PaiLiang != null && PaiLiang != "全部") {
			System.out.println("进来了");
			niankuandinajishijian();
		}

		/*
		 * 清除筛选
		 */
		ct_popshuaxuan_rl_qingchu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				querens = false;

				ct_popshuaxuan_img_4szhanps1.setVisibility(View.VISIBLE);
				ct_popshuaxuan_img_4szhanps2.setVisibility(View.GONE);
				ct_popshuaxuan_img_jkyh1.setVisibility(View.VISIBLE);
				ct_popshuaxuan_img_jkyh2.setVisibility(View.GONE);
				ct_popshuaxuan_img_huodaofukuan1.setVisibility(View.VISIBLE);
				ct_popshuaxuan_img_huodaofukuan2.setVisibility(View.GONE);
				ct_popshuaxuan_tv_pp_qb.setText("全部");
				chexing_text.setText("全部");
				pailiang_text.setText("全部");
				niankuan_text.setText("全部");
				brandName = "全部";
				PaiLiang = "全部";
				carXing = "全部";
				NianKuan = "全部";
				ct_popshuaxuan_tv_jg_qb.setText("全部价格");
				ct_popshuaxuan_tv_peisongzhi_dz.setText("");
				shuaixuan_brand_id = "0";
				car_idEnd = "0";
				pailiangText.setTextColor(getResources()
						.getColor(R.color.spec_text_color));
				niankuanText.setTextColor(getResources()
						.getColor(R.color.spec_text_color));

				// After clearing, the emission and year rows stay inert until a new series is
				// chosen, which makes them clickable again.
				pailiang.setClickable(false);
				niankuan.setClickable(false);
			}
		});

		// 点击车型跳转界面
		chexing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("车型进来了");
				initPopupWindow_pp(2);
				popupWindow_pp.showAtLocation(B1_ProductListActivity.this
						.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
				popupWindow_pp.update();

			}
		});

		// 品牌
		ct_popshuaxuan_rl_pp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initPopupWindow_pp(1);
				popupWindow_pp.showAtLocation(B1_ProductListActivity.this
						.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
				popupWindow_pp.update();
			}
		});

		/*
		 * 价格暂不支持筛选，仅提示
		 */
		ct_popshuaxuan_rl_jg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ToastView toast = new ToastView(B1_ProductListActivity.this,
						"亲！价格暂不支持筛选");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});

		/*
		 * 门店配送点击
		 */
		ct_popshuaxuan_rl_4szhanps1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ct_popshuaxuan_img_4szhanps1.getVisibility() == View.VISIBLE) {
					ct_popshuaxuan_img_4szhanps1.setVisibility(View.GONE);
					ct_popshuaxuan_img_4szhanps2.setVisibility(View.VISIBLE);
				} else {
					ct_popshuaxuan_img_4szhanps1.setVisibility(View.VISIBLE);
					ct_popshuaxuan_img_4szhanps2.setVisibility(View.GONE);
				}
			}
		});
		/*
		 * 聚客优惠点击
		 */
		ct_popshuaxuan_rl_jkyh1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ct_popshuaxuan_img_jkyh1.getVisibility() == View.VISIBLE) {
					ct_popshuaxuan_img_jkyh1.setVisibility(View.GONE);
					ct_popshuaxuan_img_jkyh2.setVisibility(View.VISIBLE);
				} else {
					ct_popshuaxuan_img_jkyh1.setVisibility(View.VISIBLE);
					ct_popshuaxuan_img_jkyh2.setVisibility(View.GONE);
				}
			}
		});

		/*
		 * 货到付款点击
		 */
		ct_popshuaxuan_rl_huodaofukuan1
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (ct_popshuaxuan_img_huodaofukuan1.getVisibility() == View.VISIBLE) {
							ct_popshuaxuan_img_huodaofukuan1
									.setVisibility(View.GONE);
							ct_popshuaxuan_img_huodaofukuan2
									.setVisibility(View.VISIBLE);
						} else {
							ct_popshuaxuan_img_huodaofukuan1
									.setVisibility(View.VISIBLE);
							ct_popshuaxuan_img_huodaofukuan2
									.setVisibility(View.GONE);
						}
					}
				});

		// 返回
		ct_popshuaxuan_qx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow1.isShowing()) {
					popupWindow1.dismiss(); // 关闭
				}
			}
		});
		// 点击确定按钮
		querens = true;
		// Closes the panel, copies any non-null brand and car id into the shared filter, and
		// searches again. It then marks the filter tab as active, or greys it again if clear was
		// pressed since this panel was built.
		ct_popshuaxuan_qr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (popupWindow1.isShowing()) {
					popupWindow1.dismiss(); // 关闭
				}
				if (shuaixuan_brand_id != null) {
					filter.brand_id = shuaixuan_brand_id;
				}
				if (car_idEnd != null) {
					filter.car_id = car_idEnd;
				}
				dataModel.fetchPreSearch(filter);

				tabfourcellHolder = new TitleCellHolder();
				tabfourcellHolder.titleTextView = (TextView) findViewById(R.id.filter_title_tabthree4);
				tabfourcellHolder.orderIconImageView = (ImageView) findViewById(R.id.filter_order_tabthree4);
				tabfourcellHolder.titleTextView.setTextColor(getResources().getColor(
						R.color.temp_filter_text_color));

				tabfourcellHolder.orderIconImageView
						.setImageResource(R.drawable.shaixuan);

				if (querens != true) {
					tabfourcellHolder = new TitleCellHolder();
					tabfourcellHolder.titleTextView = (TextView) findViewById(R.id.filter_title_tabthree4);
					tabfourcellHolder.orderIconImageView = (ImageView) findViewById(R.id.filter_order_tabthree4);
					tabfourcellHolder.titleTextView.setTextColor(getResources()
							.getColor(R.color.filter_text_color));
					tabfourcellHolder.orderIconImageView
							.setImageResource(R.drawable.shaixuanhui);
				}

			}

		});

		// The panel is the screen width minus 110 px wide and full height, shown from the right
		// edge.
		popupWindow1 = new PopupWindow(activity_pop_shuaixuan_menu,
				getWindowManager().getDefaultDisplay().getWidth() - 110,
				LayoutParams.MATCH_PARENT);
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setFocusable(true);
		popupWindow1.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow1.setBackgroundDrawable(dw);
		popupWindow1.setAnimationStyle(R.style.pop_animation);
		popupWindow1.setOnDismissListener(new poponDismissListener());

		popupWindow1.setFocusable(true);
		popupWindow1.setBackgroundDrawable(new BitmapDrawable());

		// Dims the activity window while the panel is up; poponDismissListener restores it when
		// the panel closes.
		backgroundAlpha(0.3f);
	}

	/**
	 * Sets the alpha of the whole activity window, from 0 (clear) to 1 (opaque).
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * Shows the brand name last tapped in the brand sub-popup; it runs only from that popup's
	 * confirm button.
	 */
	private void ct_settext() {
		ct_popshuaxuan_tv_pp_qb.setText(shuaixuan_brand_name);
	}

	Ct_pop_sxBrand_ListAdapter1 adapter_Brand;
	/**
	 * Default label for the brand row, replaced by whatever brand is tapped in mode 1.
	 */
	String shuaixuan_brand_name = "全部品牌";

	/*
	 * 品牌筛选
	 */
	private void initPopupWindow_pp(int ids) {
		View activity_pop_shuaixuan_pp_menu = LayoutInflater.from(
				B1_ProductListActivity.this).inflate(
				R.layout.activity_pop_shuaixuan_pp_menu, null);
		SideBar sideBar;
		TextView dialog;
		final ListView ct_popshuaxuan_list_pp = (ListView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.ct_popshuaxuan_list_pp);
		ct_ct_popshuaxuan_img_pp_back = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.ct_ct_popshuaxuan_img_pp_back);
		// queren and ct_popshuaxuan_tv_pp_qr look up the same id, so hiding queren in modes 2 to 5
		// leaves the confirm button visible only in mode 1.
		TextView queren = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.ct_popshuaxuan_tv_pp_qr);
		TextView title_saixuan = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.title_saixuan);

		pailiangpanduan = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.pailiangpaiduan);
		niankuanpanduan = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.niankuanpanduan);
		TextView ct_popshuaxuan_tv_pp_qr = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.ct_popshuaxuan_tv_pp_qr);

		sideBar = (SideBar) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.sidrbar);
		dialog = (TextView) activity_pop_shuaixuan_pp_menu
				.findViewById(R.id.dialog);

		ct_popshuaxuan_list_pp.setEnabled(true);
		if (ids == 1) {
			adapter_Brand = new Ct_pop_sxBrand_ListAdapter1(
					B1_ProductListActivity.this, advanceSearchModel.brandList);
			ct_popshuaxuan_list_pp.setAdapter(adapter_Brand);
			ct_popshuaxuan_list_pp.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int postion, long id) {
					// Highlights the tapped row and stores its id and name; the panel's brand
					// label changes only through the confirm button or the next panel build.
					adapter_Brand.setCt_position(postion);
					adapter_Brand.notifyDataSetChanged();
					shuaixuan_brand_id = advanceSearchModel.brandList
							.get(postion).brand_id;

					shuaixuan_brand_name = advanceSearchModel.brandList
							.get(postion).brand_name;

					brandName = shuaixuan_brand_name;
				}
			});
			quxiaoanniu(3);

		} else if (ids == 2) {
			sideBar.setVisibility(View.VISIBLE);
			title_saixuan.setText("车型");
			queren.setVisibility(View.GONE);
			sideBar.setTextView(dialog);
			sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
				@Override
				public void onTouchingLetterChanged(String s) {
					// Jumps to the first brand whose section matches the touched letter; -1 means
					// no brand has that letter, and then the list stays where it is.
					int position = carBrandListAdapter
							.getPositionForSection(s.charAt(0));
					if (position != -1) {
						ct_popshuaxuan_list_pp.setSelection(position + 1);
					}
				}
			});
			ct_popshuaxuan_list_pp.setDividerHeight(0);

			carBrandListAdapter = new CarBrandListAdapter(
					ct_popshuaxuan_list_pp, B1_ProductListActivity.this,
					carBrandSearchModel.carBrandArrayList);
			ct_popshuaxuan_list_pp.setAdapter(carBrandListAdapter);

			ct_popshuaxuan_list_pp.setOnItemClickListener(new OnItemClickListener() {
						@SuppressLint("ResourceAsColor")
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Disables the list so further taps cannot start another series fetch
							// while this one runs.
							ct_popshuaxuan_list_pp.setEnabled(false);
							// The tapped car brand's id is sent as the id parameter of the series
							// query.
							String postUrl = "http://www.autoparts.example/ecmobile/?url=/car&act=carBrand&id="
									+ carBrandSearchModel.carBrandArrayList
											.get(position).getBrand_id();
							carSeriesInfo = new CarSeriesInfo();

							// The series are loaded on a background thread, and the popups are swapped on
							// the UI thread once they are in.
							new Thread(new Runnable() {
								@Override
								public void run() {
									URL url;
									try {
										url = new URL(postUrl);
										HttpURLConnection con = (HttpURLConnection) url
												.openConnection();
										con.setDoOutput(true);

										con.setDoInput(true);
										con.setUseCaches(false);
										con.setRequestMethod("POST");

										con.setRequestProperty("Connection",
												"Keep-Alive");

										con.setRequestProperty("Charset", "UTF-8");

										con.setRequestProperty("Content-Type",
												"multipart/form-data;boundary="
														+ boundary);

										StrictMode
												.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
														.detectDiskReads()
														.detectDiskWrites()
														.detectNetwork().penaltyLog()
														.build());

										Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");

										StringBuffer b = new StringBuffer();
								
											while (true) {
												int ch = is.read();
												if (ch == -1) {
													break;
												}
												b.append((char) ch);
											}
											is.close();
											con.disconnect();
											// The reply is an object whose "data" array holds
											// entries with an escaped "value" name and a "car_id";
											// names are unescaped and the two lists are filled in
											// step, so index i of one matches index i of the
											// other.
											JSONArray jsonArray = new JSONObject(
													b.toString().trim())
													.getJSONArray("data");
											int iSize = jsonArray.length();
											for (int i = 0; i < iSize; i++) {
												JSONObject jsonObj = jsonArray
														.getJSONObject(i);

												carSeriesInfo.carSeriesName
														.add(unicodeToString(jsonObj.get(
																"value").toString()));
												carSeriesInfo.carSeriesID
														.add(jsonObj.get("car_id")
																.toString());
											}

									} catch (Exception e1) {
									}
									// Popups must be changed on the UI thread: this closes the
									// brand popup and opens a new one in mode 5, which lists the
									// series just loaded.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											popupWindow_pp.dismiss();

											initPopupWindow_pp(5);
											popupWindow_pp.showAtLocation(
													B1_ProductListActivity.this.getWindow()
															.getDecorView(), Gravity.RIGHT, 0, 0);
											popupWindow_pp.update();
										}
									});
								}
							}).start();
						}
					});

			quxiaoanniu(3);
		} else if (ids == 3) {
			title_saixuan.setText("排量");
			queren.setVisibility(View.GONE);

			// getCarEmissions appends to this same object instead of building a new one, so
			// clearing it first stops entries from an earlier query from piling up.
			carEmissionsInfo.carEmissionsName.clear();
			carEmissionsInfo.carEmissionsID.clear();
			// The lookup runs on a background thread, and the adapter is set on the UI thread once it
			// is done.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// chexingId comes from the series picked in mode 5; the emission row only has
					// a listener once a series has been chosen.
					carEmissionsInfo = getCarEmissions(chexingId);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ct_popshuaxuan_list_pp.setAdapter(new ArrayAdapter<String>(B1_ProductListActivity.this,
									R.layout.item_yangshi, R.id.items,
									carEmissionsInfo.carEmissionsName));
						}
					});
				}
			}).start();

			ct_popshuaxuan_list_pp	.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// Picking an emission resets the year label and makes the emission id
							// both the query key for years and the current car id.
							niankuan_text.setText("全部");
							carEmissionsInfo.carEmissionsName.get(arg2);
							car_idEnd = carEmissionsInfo.carEmissionsID
									.get(arg2);
							pailiangId = carEmissionsInfo.carEmissionsID
									.get(arg2);
							pailiang_text.setText(carEmissionsInfo.carEmissionsName.get(arg2));
							PaiLiang = carEmissionsInfo.carEmissionsName.get(arg2);
							System.out.println("这里进来了" + PaiLiang);
							popupWindow_pp.dismiss();
							carEmissionsInfo.carEmissionsName.clear();
						}
					});

			// A year row listener is attached as soon as the emission popup opens, so the year row
			// also becomes clickable.
			niankuandinajishijian();
			niankuanText
					.setTextColor(getResources().getColor(R.color.shaixuan));

			// The back button in mode 3 disables the year row if no emission has been chosen, and
			// keeps it active otherwise.
			if (PaiLiang == "全部") {
				quxiaoanniu(1);
			} else {
				quxiaoanniu(2);
			}
		} else if (ids == 4) {
			// Same request shape as the emission query, but keyed by pailiangId. The reply is a
			// bare JSON array, and each unescaped year name gets a suffix before it is added.
			title_saixuan.setText("年款");
			queren.setVisibility(View.GONE);
			carYearName.clear();
			carYearID.clear();
			String postUrl = "http://www.autoparts.example/ecmobile/?url=/car&act=carQuery&id="
					+ pailiangId;
			// The request runs on a background thread, and the adapter is set on the UI thread once
			// the lists are filled.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						URL url = new URL(postUrl);
						HttpURLConnection con = (HttpURLConnection) url.openConnection();
						con.setDoOutput(true);
						con.setDoInput(true);
						con.setUseCaches(false);
						con.setRequestMethod("POST");
						con.setRequestProperty("Connection", "Keep-Alive");
						con.setRequestProperty("Charset", "UTF-8");
						con.setRequestProperty("Content-Type",
								"multipart/form-data;boundary=" + boundary);

						StrictMode
								.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
										.detectDiskReads().detectDiskWrites()
										.detectNetwork().penaltyLog().build());

						Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");
						StringBuffer b = new StringBuffer();

							while (true) {
								int ch = is.read();
								if (ch == -1) {
									break;
								}
								b.append((char) ch);
							}
							is.close();
							con.disconnect();
							JSONArray jsonArray = new JSONArray(b.toString().trim());
							int iSize = jsonArray.length();
							for (int i = 0; i < iSize; i++) {
								JSONObject jsonObj = jsonArray.getJSONObject(i);
								carYearName.add(unicodeToString(jsonObj.get("value")
										.toString())
										+ "款");
								carYearID.add(jsonObj.get("car_id").toString());
							}

					} catch (Exception e) {
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ct_popshuaxuan_list_pp.setAdapter(new ArrayAdapter<String>(B1_ProductListActivity.this,
									R.layout.item_yangshi, R.id.items, carYearName));
						}
					});
				}
			}).start();
			ct_popshuaxuan_list_pp.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// The chosen year's id becomes the most specific car id, replacing the
							// emission id in car_idEnd.
							niankuan_text.setText(carYearName.get(arg2));
							car_idEnd = carYearID.get(arg2);
							NianKuan = carYearName.get(arg2);
							popupWindow_pp.dismiss();
							carYearName.clear();
						}
					});
			quxiaoanniu(2);
		}

		else if (ids == 5) {

			title_saixuan.setText("车系");
			queren.setVisibility(View.GONE);

			ct_popshuaxuan_list_pp.setAdapter(new ArrayAdapter<String>(this,
					R.layout.item_yangshi, R.id.items,
					carSeriesInfo.carSeriesName));
			ct_popshuaxuan_list_pp	.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {

							// Picking a series resets emission and year to the placeholder and
							// disables the year row. It stores the series id as both the car id
							// and the key for the emission query, then enables the emission row.
							System.out.println("dajdwok " + arg2);
							PaiLiang = "全部";
							NianKuan = "全部";
							pailiang_text.setText("全部");
							niankuan_text.setText("全部");
							niankuan.setClickable(false);
							niankuanText.setTextColor(getResources()
									.getColor(R.color.spec_text_color));
							carXing = carSeriesInfo.carSeriesName.get(arg2);
							car_idEnd = carSeriesInfo.carSeriesID.get(arg2);
							chexingId = carSeriesInfo.carSeriesID.get(arg2);
							System.out.println("dsadasdasd" + carXing);
							if (popupWindow_pp.isShowing()) {
								popupWindow_pp.dismiss();
							}
							chexing_text.setText(carXing);
							pailiang.setClickable(true);
							paiqiliangdianjishijian();
							pailiangText.setTextColor(getResources()
									.getColor(R.color.shaixuan));
						
						}
					});
			quxiaoanniu(3);
		}

		// Shown only in mode 1: closes the sub-popup and writes the tapped brand name into the
		// panel's brand row.
		ct_popshuaxuan_tv_pp_qr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow_pp.isShowing()) {
					popupWindow_pp.dismiss();
				}
				ct_settext();
			}
		});

		// Same size as the filter panel, so it opens over it from the right; no dismiss listener
		// is set here, so the window alpha is left as it was.
		popupWindow_pp = new PopupWindow(activity_pop_shuaixuan_pp_menu,
				getWindowManager().getDefaultDisplay().getWidth() - 110,
				LayoutParams.MATCH_PARENT);
		popupWindow_pp.setOutsideTouchable(true);
		popupWindow_pp.setFocusable(true);
		popupWindow_pp.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_pp.setAnimationStyle(R.style.pop_animation);
	}

	/**
	 * 我爱车操作
	 */
	@SuppressWarnings("unused")
	private void initPopupWindow_myaiche() {
		View ct_list_xuanzhe = LayoutInflater.from(
				B1_ProductListActivity.this).inflate(R.layout.	mycharxuanzhe, null);
		ListView ct_list_xuanzhesd = (ListView) ct_list_xuanzhe
				.findViewById(R.id.list_chexi);
		ImageView aiche_tubiao = (ImageView) ct_list_xuanzhe
				.findViewById(R.id.aiche_tubiao);
		TextView aiche_name = (TextView) ct_list_xuanzhe
				.findViewById(R.id.aiche_name);
		aiche_name.setText(quanju.getNum());
		url = quanju.geturl();
		aiche_tubiao.setTag(url);
		imageLoader.displayImage(url, aiche_tubiao, EcmobileApp.options);
		popupWindow_xuanzhe = new PopupWindow(ct_list_xuanzhe, (int) (getWindowManager().getDefaultDisplay().getWidth()/1.2), LayoutParams.MATCH_PARENT);
		popupWindow_xuanzhe
				.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow_xuanzhe
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow_xuanzhe.setOutsideTouchable(true);
		popupWindow_xuanzhe.setFocusable(true);
		popupWindow_xuanzhe.setFocusable(true);
		popupWindow_xuanzhe.setBackgroundDrawable(new BitmapDrawable());
		
		backgroundAlpha(0.3f);
		popupWindow_xuanzhe.setOnDismissListener(new poponDismissListener());

		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow_xuanzhe.setBackgroundDrawable(dw);
		popupWindow_xuanzhe.setAnimationStyle(R.style.AnimBottom_zyyz);
		ct_list_xuanzhesd.setAdapter(new ArrayAdapter<String>(this,
				R.layout.item_yangshi, R.id.items,
				carSeriesInfo.carSeriesName));
		ct_list_xuanzhesd.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				String names = carSeriesInfo.carSeriesName.get(position);

				String card_id = carSeriesInfo.carSeriesID.get(position);

				Intent mintent = new Intent(B1_ProductListActivity.this,
						fadongjipaiqilaing02.class);
				mintent.putExtra("name", names);
				mintent.putExtra("card_id", card_id);
				mintent.putExtra("url", url);
				
				startActivity(mintent);

				if (popupWindow_xuanzhe.isShowing()) {
					popupWindow_xuanzhe.dismiss();
				}
			}
		});
	}
	
	/**
	 * Restores full window opacity whenever a popup that dims the activity closes.
	 */
	class poponDismissListener implements	OnDismissListener {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	/*
	 * 将 unicode 转换成字符串
	 */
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

	/**
	 * Runs on the caller's thread and blocks on the network. It appends each "value" and "car_id"
	 * pair from the top-level array to the shared carEmissionsInfo and returns that same object.
	 * Unlike the series and year names, these names are not unescaped, and any exception leaves
	 * whatever was added before it.
	 */
	public CarEmissionsInfo getCarEmissions(String car_id) {
		String postUrl = "http://www.autoparts.example/ecmobile/?url=/car&act=carQuery&id="	+ car_id;
		try {
			URL url = new URL(postUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);

			StrictMode
					.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
							.detectDiskReads().detectDiskWrites()
							.detectNetwork().penaltyLog().build());

			Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");
			StringBuffer b = new StringBuffer();

			// Reads one char at a time until the reader returns -1, which marks the end of the
			// stream.
			while (true) {
				int ch = is.read();
				if (ch == -1) {
					break;
				}
				b.append((char) ch);
			}
			is.close();
			con.disconnect();
			JSONArray jsonArray = new JSONArray(b.toString().trim());
			int iSize = jsonArray.length();
			for (int i = 0; i < iSize; i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				carEmissionsInfo.carEmissionsName.add(jsonObj
						.get("value").toString());
				carEmissionsInfo.carEmissionsID.add(jsonObj
						.get("car_id").toString());
			}
		} catch (Exception e) {

		}

		return carEmissionsInfo;

	}

	/**
	 * Parallel lists for the year popup, filled by the mode 4 fetch: the name at index i matches
	 * the id at index i.
	 */
	private ArrayList<String> carYearName = new ArrayList<String>();
	private ArrayList<String> carYearID = new ArrayList<String>();
	private String brandName;
	/**
	 * Shared search state read by every fetch; because it is built with the activity, selectedTab
	 * can set sort_by even when no filter extra was passed.
	 */
	FILTER filter = new FILTER();

	/**
	 * Gives the emission row a listener that opens the sub-popup in mode 3; this also makes the
	 * row clickable again after a clear.
	 */
	public void paiqiliangdianjishijian() {
		pailiang.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				initPopupWindow_pp(3);
				popupWindow_pp.showAtLocation(B1_ProductListActivity.this
						.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
				popupWindow_pp.update();
			}
		});

	}
	/**
	 * Sets the sub-popup's back button, so it must run after initPopupWindow_pp has looked that
	 * button up. Mode 1 disables and greys the year row, mode 2 enables it, and mode 3 only
	 * closes. All three clear the year names and emission names on the way out.
	 */
	public void quxiaoanniu(int id) {
		if (id == 1) {

			ct_ct_popshuaxuan_img_pp_back
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popupWindow_pp.isShowing()) {
								popupWindow_pp.dismiss();
							}
							niankuan.setClickable(false);
							niankuanText.setTextColor(getResources()
									.getColor(R.color.spec_text_color));
							carYearName.clear();
							carEmissionsInfo.carEmissionsName.clear();
						}
					});

		}

		if (id == 2) {
			ct_ct_popshuaxuan_img_pp_back
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popupWindow_pp.isShowing()) {
								popupWindow_pp.dismiss();
							}
							niankuan.setClickable(true);
							niankuanText
									.setTextColor(getResources().getColor(
											R.color.shaixuan));
							carYearName.clear();
							carEmissionsInfo.carEmissionsName.clear();
						}
					});

		}

		if (id == 3) {
			System.out.println("进来了额这里");
			ct_ct_popshuaxuan_img_pp_back
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popupWindow_pp.isShowing()) {
								popupWindow_pp.dismiss();
							}
							carYearName.clear();
							carEmissionsInfo.carEmissionsName.clear();
						}
					});
		}

	}
	/**
	 * Gives the year row a listener that opens the sub-popup in mode 4, which queries by the
	 * current pailiangId.
	 */
	public void niankuandinajishijian() {
		niankuan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				initPopupWindow_pp(4);
				popupWindow_pp.showAtLocation(B1_ProductListActivity.this
						.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
				popupWindow_pp.update();
			}
		});

	}
	
	/*
	 * 友盟
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (EcmobileManager.getUmengKey(this)!= null) {
			MobclickAgent.onPageEnd("FilterPage");
			MobclickAgent.onPause(this);
		}
	}

}
