/*
 * The home screen fragment builds the main layout and a list header holding the ad banner and
 * shortcut tiles, and it requests home data, the cart count and, for a signed-in user, the default
 * car. Each model reports back through OnMessageResponse, which tells replies apart by URL suffix.
 * Home data fills the list adapter and three parallel banner lists, the cart reply refreshes the
 * tab badge, and the car reply sets the car icon. onResume registers with EcmobileManager once,
 * guarded by isActive, and onStop clears that flag only when the app process is no longer in the
 * foreground.
 */
package com.braneza.ecmobile.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aikaifa.imageviewpager.ImageCycleView;
import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.external.viewpagerindicator.PageIndicator;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.BeeFramework.view.MyListView;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.EcmobileManager;
import com.braneza.ecmobile.activity.A0_SigninActivity;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.activity.addaicheActivity;
import com.braneza.ecmobile.activity.kuaiwenzhuanjiaActivity;
import com.braneza.ecmobile.activity.maintenanceActivitiesPagerActivity;
import com.braneza.ecmobile.adapter.B0_IndexAdapter;
import com.braneza.ecmobile.adapter.Bee_PageAdapter;
import com.braneza.ecmobile.adapter.D0_CategoryAdapter;
import com.braneza.ecmobile.model.ConfigModel;
import com.braneza.ecmobile.model.HomeModel;
import com.braneza.ecmobile.model.LoginModel;
import com.braneza.ecmobile.model.SearchModel;
import com.braneza.ecmobile.model.ShoppingCartModel;
import com.braneza.ecmobile.model.UserInfoModel;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.braneza.ecmobile.protocol.FILTER;
import com.braneza.ecmobile.protocol.PLAYER;
import com.braneza.ecmobile.protocol.USER;
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.stevenhu.android.phone.bean.ADInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Models call OnMessageResponse because the fragment registers itself as their BusinessResponse
 * listener. The XListView and RegisterApp callbacks are left empty because pull refresh and
 * load-more are switched off.
 */
public class B0_IndexFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener, EcmobileManager.RegisterApp{

	/**
	 * Built only when a uid is stored, in onCreateView and again in onActivityResult.
	 * OnMessageResponse reads its data field once the getDefaultCar.htm reply arrives.
	 */
	private aichehuoqushujuModel aichebuju;

	private USER user;
	D0_CategoryFragment homeFragment;
	F0_CarBrandFragment carBrandFragment;
	/**
	 * Holds the brand icon path from the most recent default-car reply; it is appended to the shop
	 * host to load the car image.
	 */
	private TabsFragment tabsfragments;private String tupian;
	shangchangFragment shangchengxianshi;
	View mainView;
	View topview;
	private View mTouchTarget;
	private Context mContext;
	private HomeModel dataModel;
	private SearchModel searchModel;
	private UserInfoModel userInfoModel;
	private B0_IndexAdapter listAdapter;
	private LinearLayout city_layout;
	private TextView city_name;
	private TextView title;
	private EditText input;
	private ImageView img_search;
	private ImageView service_telenum;
	private MyDialog mDialog;
	private MyListView mListView;
	private XListView parentListView;
	D0_CategoryAdapter parentListAdapter;
	private Bee_PageAdapter bannerPageAdapter;
	private  ArrayList<View> bannerListView;
	FrameLayout bannerView;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	Resources resource;
	private String uid;
	private ImageView mychar;

	private ImageView back;

	// 顶部广告栏
	private ImageCycleView mAdView;
	/**
	 * Filled in step with mImageTitle and mImageId, one entry per PLAYER. A banner position
	 * therefore indexes all three lists at once.
	 */
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	private ArrayList<String> mImageTitle = new ArrayList<String>();
	private ArrayList<Integer> mImageId = new ArrayList<Integer>();
	
	
	private List<ImageView> viewss = new ArrayList<ImageView>();
	public ArrayList<PLAYER> playersList = new ArrayList<PLAYER>();
	boolean runfig = true;
	private int currIndex = 0;// 当前页卡编号

	// 滚动图片
	private PageIndicator mIndicator;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ScheduledExecutorService scheduledExecutorService;
	private List<ADInfo> infos = new ArrayList<ADInfo>();

	private boolean querens=false;
	public USERCAR usercar = new USERCAR();
	/**
	 * Passed unchanged to every ImageCycleView.setImageResources call.
	 */
	public int stype =0;
	/**
	 * Keeps onResume from registering with EcmobileManager more than once, until onStop sees the
	 * app leave the foreground.
	 */
	public boolean isActive = false;
	LinearLayout bannerView1;
	
	@Override
	public void onAttach(Activity paramActivity)
	  {
	    super.onAttach(paramActivity);
	    System.out.println("onAttach刚进来了");
	  }
	
	@Override
	public void onCreate(Bundle paramBundle)
	  {
	    super.onCreate(paramBundle);
	    System.out.println("onCreate");
	  }
	  /**
	   * 输出主布局，以及查找所需的控件
	   */
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	  {
	    System.out.println("onCreateView>>>>>>>>>>>>>>>>>>>>>>");
	    // The layout is inflated with no parent, so mainView is returned as the fragment root
	    // without being attached here.
	    mainView = inflater.inflate(R.layout.b0_index, null);
	    
	    mContext = getActivity();
	    // Runs on every view creation, so the shared ImageLoader is initialised before any banner
	    // or car image is displayed.
	    imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
	    resource = getResources();
	    shared = getActivity().getSharedPreferences("userInfo",android.content.Context.MODE_PRIVATE);
	    editor = shared.edit();
	    back = (ImageView)mainView.findViewById(R.id.top_view_back);
	    back.setVisibility(View.GONE);
	    
	    mychar = (ImageView)mainView.findViewById(R.id.mychar); //我的爱车
	    mychar.setVisibility(View.VISIBLE);

	    // uid is read only once per view creation. The click handler below reads the preference
	    // again, so a sign-in made later is seen by the click, while this field keeps the old
	    // value.
	    uid = shared.getString("uid", "");
	    mychar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// An empty uid means no signed-in user, which leads to the sign-in screen and a
				// toast. Otherwise the car screen opens with request code 1, which
				// onActivityResult answers by reloading the default car.
				if(shared.getString("uid", "").equals(""))
				{
					Intent intent = new Intent(getActivity(), A0_SigninActivity.class);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_buttom_in,R.anim.push_buttom_out);
					String nol = resource.getString(R.string.no_login);
					ToastView toast = new ToastView(getActivity(), nol);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else {
					Intent mintent = new Intent(getActivity(), addaicheActivity.class);
					startActivityForResult(mintent, 1);
				}
				
			}
		});
	    // The default-car request is made only for a signed-in user, and this fragment is added as
	    // the model's listener to receive its reply.
	    if (!uid.equals("")) {
	    	aichebuju = new aichehuoqushujuModel(getActivity());
		      aichebuju.getmorenaicheInfo();
		      aichebuju.addResponseListener(this);
		}
	    // The banner and tiles come from a separate layout, added below as the list header so they
	    // scroll with the list.
	    bannerView1= (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ct_b0_index, null);
	    mAdView = (ImageCycleView) bannerView1.findViewById(R.id.ad_view);
		
		// dataModel is null the first time a view is created, so the home data is fetched. If the
		// view is created again on the same instance, the banner is refilled from the lists
		// gathered earlier without a new request.
		if(dataModel == null)
		{
			dataModel = new HomeModel(getActivity());
			dataModel.fetchHotSelling();
			dataModel.fetchCategoryGoods();
		}else {
			mAdView.setImageResources(mImageUrl, mImageTitle, mAdCycleViewListener,stype);
		}
		// Config is requested here only when no ConfigModel instance exists yet. onResume requests
		// it again on every resume.
		if(ConfigModel.getInstance() == null)
		{
			ConfigModel configModel = new ConfigModel(getActivity());
			configModel.getConfig();
		}

		// The listener is registered on both branches, so a kept model still reports to this view.
		dataModel.addResponseListener(this);

		mListView = (MyListView)mainView.findViewById(R.id.home_listview);
       
        mListView.addHeaderView(bannerView1);
        ct_onclick();
        
        mListView.bannerView = bannerView;
		// With pull refresh and load-more both off, onRefresh and onLoadMore are never expected to
		// do any work.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);

		
		mListView.setXListViewListener(this,0);
		// This sets the adapter at once only when cached home data exists. Otherwise the
		// /home/data reply calls homeSetAdapter again.
		homeSetAdapter();
		
		// Only the reply to this request matters: a /cart/list response makes TabsFragment update
		// its cart badge.
		ShoppingCartModel shoppingCartModel = new ShoppingCartModel(getActivity());
		shoppingCartModel.addResponseListener(this);
		shoppingCartModel.homeCartList();  // 获取购物车数量

		ct_telANDback();

		return mainView;
	}
	
	private void ct_banner() {
	}
	
	/**
	 * Wires seven header tiles. Two swap D0_CategoryFragment into fragment_container, three open
	 * the product list with a fixed category id, and two open other activities.
	 */
	private void ct_onclick() {
		bannerView1.findViewById(R.id.ct_sy_good_cell_one).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
		            public void run() {
		          	  // A single D0_CategoryFragment is created on first use and reused by both
		          	  // tiles that show it.
		          	  if (homeFragment == null) {
		          		  homeFragment = new D0_CategoryFragment();
		      			}
		          		FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
		          		FragmentTransaction replace = localFragmentTransaction.replace(R.id.fragment_container, homeFragment, "");
		          		replace.commit();
		          	}
		         }).start();
			}
		});
		bannerView1.findViewById(R.id.gengduotu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
		            public void run() {
		          	  if (homeFragment == null) {
		          		  homeFragment = new D0_CategoryFragment();
		      			}
		          		FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();

		          		FragmentTransaction replace = localFragmentTransaction.replace(R.id.fragment_container, homeFragment, "");
		          		replace.commit();
		          	}
		         }).start();
			}
		});
		bannerView1.findViewById(R.id.insurancetu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// The same value goes out twice: as the int extra "tupianurl" and, as a string, as the
			// FILTER category_id in the "filter" JSON extra. For example "70" becomes 70 and "70".
			int	tupianurl = Integer.parseInt("70");
			Intent intent = new Intent(getActivity(), B1_ProductListActivity.class);
		    intent.putExtra("tupianurl", tupianurl);
		    FILTER filter = new FILTER();
		    filter.category_id = String.valueOf("70");
		    try {
		      intent.putExtra("filter", filter.toJson().toString());
		    } catch (JSONException e) {
		      e.printStackTrace();
		    }
		    startActivity(intent);
			}
		});
		bannerView1.findViewById(R.id.houshijingtu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {  
				// Same pattern as the tile above, with the value 60.
				int	tupianurl = Integer.parseInt("60");
				Intent intent = new Intent(getActivity(), B1_ProductListActivity.class);
				intent.putExtra("tupianurl", tupianurl);
				FILTER filter = new FILTER();
				filter.category_id = String.valueOf("60");
				try {
					intent.putExtra("filter", filter.toJson().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(intent);

			}
		});
		bannerView1.findViewById(R.id.qiandengtu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same pattern, with the value 40.
				int	tupianurl = Integer.parseInt("40");
				Intent intent = new Intent(getActivity(), B1_ProductListActivity.class);
				intent.putExtra("tupianurl", tupianurl);
				FILTER filter = new FILTER();
				filter.category_id = String.valueOf("40");
				try {
					intent.putExtra("filter", filter.toJson().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(intent);
			}
		});
		bannerView1.findViewById(R.id.ct_sy_good_cell_two).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), kuaiwenzhuanjiaActivity.class);
				startActivity(intent);
			}
		});
		bannerView1.findViewById(R.id.ct_sy_good_cell_three).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mitent = new Intent(getActivity(), maintenanceActivitiesPagerActivity.class);
				startActivity(mitent);
			}
		});
	}

	// 客服电话按钮：确认后直接拨号
	private void ct_telANDback() {
		service_telenum=(ImageView) mainView.findViewById(R.id.servic_telenum);
		service_telenum.setVisibility(View.VISIBLE);
		service_telenum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String callwhat = resource.getString(R.string.call_or_not);
				mDialog = new MyDialog(getActivity(),callwhat,"400-000-0000");
				mDialog.show();
				mDialog.positive.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mDialog.dismiss();
						// ACTION_CALL dials at once without showing the dialer, so it needs the
						// CALL_PHONE permission; without it the dialer opens with the number. The
						// number must match the one shown in the dialog.
						Intent intent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
								? Intent.ACTION_CALL : Intent.ACTION_DIAL,Uri.parse("tel:400-000-0000"));
						startActivity(intent);
						
					}
				});
				mDialog.negative.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mDialog.dismiss();
					}
				});
			}
		});
	}

	
	/**
	 * Creates the adapter once over dataModel and reuses it afterwards. Setting it again after new
	 * data makes the list rebind to the model's current contents.
	 */
	public void homeSetAdapter()
	{
		if(dataModel.homeDataCache() != null)
		{	
			if(listAdapter == null)
			{	
				listAdapter = new B0_IndexAdapter(getActivity(), dataModel);
			}
			mListView.setAdapter(listAdapter);  //给定列表的数据源
		}
	}

	/**
	 * Each model reply is routed by the suffix of its request URL. The /home/category reply is
	 * accepted but needs no action.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		if(url.endsWith("/home/data"))
		{
			homeSetAdapter();  //进行数据表的适配器重新设置
			// Each PLAYER appends its photo URL, link URL and action_id, one to each list at the
			// same index. With three players, each list grows by three.
			for (int i = 0; i < dataModel.playersList.size(); i++) {
				mImageUrl.add(dataModel.playersList.get(i).photo.url);
				System.out.println("图片路径达达的爱游戏"+dataModel.playersList.get(i).photo.url);
				mImageTitle.add(dataModel.playersList.get(i).url);
				mImageId.add(dataModel.playersList.get(i).action_id);
				
				mAdView.setImageResources(mImageUrl, mImageTitle, mAdCycleViewListener,stype);
			}
		}
		else if (url.endsWith("/home/category")) {
		} else if (url.endsWith("/cart/list")) {
			// setShoppingcartNum is static, so the badge is updated without holding a TabsFragment
			// reference.
			TabsFragment.setShoppingcartNum();
		}else if (url.endsWith("getDefaultCar.htm")) {
			// Nothing happens when no uid was stored and querens is false. In every other case the
			// brand icon from aichebuju is applied.
			if (uid.equals("") && !querens) {
				
			}else {
				tupian = aichebuju.data.brandIcon;
				// A null brand icon falls back to the bundled default car drawable. Otherwise the
				// relative icon path is loaded from the shop host into the same view.
				if (tupian != null) {
					imageLoader.displayImage("http://www.shop.example/"+tupian,mychar,EcmobileApp.options);
				}else {
					mychar.setImageDrawable(getResources().getDrawable(R.drawable.myaiche));
				}
			}
		}
		}
	

	@Override
	public void onRefresh(int id) {
	}

	@Override
	public void onLoadMore(int id) {
	}
	  @Override
	  public void onActivityCreated(Bundle paramBundle)
	  {
	    super.onActivityCreated(paramBundle);
	    System.out.println("onActivityCreated");

	  }
	  @Override
	  public void onStart()
	  {
	    super.onStart();
	    System.out.println("onStart-");
	    
	  }
	  @Override
	  public void onResume()
	  {
	    super.onResume();
	    System.out.println("onresume");
	    
		  // Registration happens on the first resume and again only after onStop has reset
		  // isActive.
		  if (!isActive)
		  {
			  isActive = true;
			  EcmobileManager.registerApp(this);
		  }
		 
	    new LoginModel(getActivity());
	    ConfigModel configModel = new ConfigModel(getActivity());
		configModel.getConfig();
		
	    // Paired with onPageEnd in onPause, so time on the "Home" page is counted only while this
	    // fragment is resumed.
	    MobclickAgent.onPageStart("Home");
	  }

	  @Override
	  public void onPause()
	  {
	    super.onPause();
	    System.out.println("onPause暂停进来了'");
	    MobclickAgent.onPageEnd("Home");
	    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);
	    SharedPreferences.Editor localEditor = sharedPreferences.edit();
	    localEditor.commit();
	  }
	  @Override
	  public void onStop()
	  {
	    super.onStop();
	    System.out.println("onStop-");
	    // isActive is cleared only when the process is no longer in the foreground. Moving between
	    // this app's own screens keeps the registration in place.
	    if (!isAppOnForeground())
	    {
	    	isActive = false;
	    }
	  }
	  @Override
	  public void onDestroyView()
	  {
	    super.onDestroyView();
	    System.out.println("onDestroyView<<<<<<<<<<<<");
	  }

	  @Override
	  public void onDestroy()
	  {
	    super.onDestroy();
	    System.out.println("onDestroy结束了");
	    
	  }

	  @Override
	  public void onDetach()
	  {
	    super.onDetach();
	    System.out.println("onDetach()>>>>>>>>>>>>>>>>>>>>>>");
	  }

	  /**
	   * Returns the shorter side of the default display whatever the orientation: a 1080 by 1920
	   * screen gives 1080 both ways.
	   */
	  public int getDisplayMetricsWidth()
	  {
	    int i = getActivity().getWindowManager().getDefaultDisplay().getWidth();
	    int j = getActivity().getWindowManager().getDefaultDisplay().getHeight();
	    return Math.min(i, j);
	  }

	@Override
	public void onRegisterResponse(boolean boo) {
	}
	 /**
	  * Scans the running processes for the one whose name equals this package and whose importance
	  * is exactly 100. A null process list, or no match, returns false.
	  */
	 public boolean isAppOnForeground()
	  {
	    boolean status = false;
	    ActivityManager localActivityManager = (ActivityManager)getActivity().getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);
	    String pkgName = getActivity().getApplicationContext().getPackageName();
	    List<ActivityManager.RunningAppProcessInfo> li = localActivityManager.getRunningAppProcesses();
	    if (li != null)
	      for (ActivityManager.RunningAppProcessInfo app: li)
	      {
	        if (app.processName.equals(pkgName))
	        {
	          if (app.importance == 100)
	          {
	        	  status = true;
	          }
	        }
	      }
	    return status;
	  }
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Request code 1 comes from the car icon click. The default car is reloaded whatever
		 // resultCode is, but only when the uid captured in onCreateView is non-empty.
		 if (requestCode == 1) {
			 if (!uid.equals("")) {
				 aichebuju = new aichehuoqushujuModel(getActivity());
			      aichebuju.getmorenaicheInfo();
			      aichebuju.addResponseListener(this);
			}
		}
	 }
	  
	  /**
	   * On a banner tap, the action_id at that position is used both as the int extra and as the
	   * FILTER category id, just as the fixed header tiles do.
	   */
	  private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener()
		{

			@Override
			public void onImageClick(int position, View imageView) {
				System.out.println("路径"+mImageTitle.get(position));
				int	tupianurl = mImageId.get(position);
				//跳转产品页面
				Intent intent = new Intent(getActivity(), B1_ProductListActivity.class);
				intent.putExtra("tupianurl", tupianurl);
				FILTER filter = new FILTER();
				filter.category_id = String.valueOf(tupianurl);
				try {
					intent.putExtra("filter", filter.toJson().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(intent);
			}

		};

}
