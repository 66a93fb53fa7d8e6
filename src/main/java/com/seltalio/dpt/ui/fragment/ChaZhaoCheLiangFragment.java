/*
 * Lets the user narrow down a vehicle in four steps and then opens the product list for it. The
 * brand list is fetched when the view is created, sorted, and indexed by the letter side bar; a
 * shortcut header above the list adds eight fixed brand buttons. Picking a brand posts a series
 * request, and the reply opens the first popup. Picking a series there posts a displacement
 * request that opens a second popup; a displacement posts a year request that opens a third.
 * Picking a year builds a Filter and starts ProductListActivity. Every reply arrives in
 * onNetWorkResponseSuccess and is routed by URL, and the fields pinpai, chexing, pl and name carry
 * the partial selection between these asynchronous steps.
 */
package com.seltalio.dpt.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CarBrandComparator2;
import com.seltalio.dpt.adapter.CarBrandListAdapter2;
import com.seltalio.dpt.adapter.GroupClickListener;
import com.seltalio.dpt.adapter.ProductBrandAdapter;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.ModelsCatalogsInfo;
import com.seltalio.dpt.bean.ProductBrandList;
import com.seltalio.dpt.bean.ProductBrandOtherList;
import com.seltalio.dpt.bean.ProductBrandOtherList2;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.base.BaseFragment;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.ui.view.SideBar;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * The fragment itself is the network listener, the dismiss listener of all three popups, the
 * child-click listener of the series list, and the item-click listener of both the displacement
 * and the year lists, so each callback has to tell its source apart by URL or by adapter.
 */
public class ChaZhaoCheLiangFragment extends BaseFragment implements NetWorker.OnNetWorkListener, PopupWindow.OnDismissListener, ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener
{
	private View view;
	/**
	 * Dimming mask over the brand list, made visible only when the series popup opens and hidden
	 * again by its close icon or by onDismiss.
	 */
	private View background;
	private SideBar sideBar;
	/**
	 * The three popups, one per selection level: series, displacement, year. onDismiss nulls each
	 * one it closes, and a new window is built for every reply.
	 */
	private PopupWindow popupWindow_xuanzhe1;
	private PopupWindow popupWindow_xuanzhe2;
	private PopupWindow popupWindow_xuanzhe3;
	private ListView carBrandListView;
	
	/**
	 * Kept as fields because the displacement popup's close icon and the displacement-request
	 * failure handler both re-enable these lists after onChildClick or onItemClick disabled them.
	 */
	private ExpandableListView mCt_list_xuanzhesd1;
	private ListView mCt_list_other_xuanzhesd;
	
	/**
	 * Starts empty and is replaced by each series reply before the series popup and its adapter
	 * are built from it.
	 */
	private ProductBrandList mProductBrandList = new ProductBrandList();
	private List<String> mProductOtherList2 = new ArrayList<>();
	private List<String> mProductOtherList3 = new ArrayList<>();
	private ProductBrandAdapter mAdapter1;
	private ArrayAdapter<String> mArrayAdapter2;
	private ArrayAdapter<String> mArrayAdapter3;
	private CarBrandListAdapter2 carBrandListAdapter;
	/**
	 * This same list object is handed to the brand adapter, so every refresh clears and refills it
	 * in place rather than assigning a new list.
	 */
	private ArrayList<CarBrand> sourceDateList = new ArrayList<>();
	private CarBrandComparator2 carBrandComparator = new CarBrandComparator2();
	private FindFragment mCategoryFragment;
	private View views;
	private String name;//弹窗标题
	private String chexing = "";//车型名
	private String pl = "";//排量
	/**
	 * Brand sent with the series request; it is not cleared by onDismiss and ends up in the Filter
	 * as the car value.
	 */
	private String pinpai = "";
	/**
	 * Schedules mRunnable, which re-enables the eight shortcut buttons one second after a brand is
	 * chosen.
	 */
	private Handler mHandler = new Handler();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_cha_zhao_che_liang, null);
		
		// Brand-list request, shown with a loading dialog. The third argument is the URL joined
		// with this fragment's toString(). The reply is handled as case 0 in
		// onNetWorkResponseSuccess.
		NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity())).doGet("https://app.autoparts.example/carBrand/getCarBrand.shtml", null,"https://app.autoparts.example/carBrand/getCarBrand.shtml" + this.toString());
		
		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Bundle arguments = getArguments();
				if (arguments != null&&arguments.getBoolean("isActivity")){//是否是activity
					getActivity().finish();
				}
				// Logged on every back tap, including when the fragment is not hosted as its own
				// activity and nothing is closed.
				BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-返回", true, getClass().getSimpleName());
			}
		});
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
		{
			@Override
			public void onTouchingLetterChanged(String s)
			{
				// Looks up the first list position for the touched letter; -1 means no brand in
				// the list has that letter.
				int position = carBrandListAdapter.getPositionForSection(s.charAt(0));
				if (position != -1)
				{
					// The shortcut header occupies list position 0, so adapter positions are
					// shifted by one in the ListView.
					carBrandListView.setSelection(position + 1);
				}
			}
			
		});
		
		background = view.findViewById(R.id.view);//蒙层
		carBrandListView = (ListView) view.findViewById(R.id.car_brand_list);
		//最上部
		views = LayoutInflater.from(getActivity()).inflate(R.layout.aicheshangbu, null);
		
		
		carBrandListAdapter = new CarBrandListAdapter2(carBrandListView, getActivity(), sourceDateList);
		carBrandListView.setAdapter(carBrandListAdapter);
		// From here on, ListView position 0 is this header, which is why the click handler below
		// subtracts one before reading the adapter.
		carBrandListView.addHeaderView(views);
		shangbu();
		carBrandListView.setBackgroundColor(Color.WHITE);
		
		carBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 is the header itself, whose buttons have their own listeners, so it
				// is ignored here. For example, tapping position 3 reads adapter item 2.
				if(position > 0){
					// Re-enables the header buttons after one second, the same as the shortcut
					// handlers do.
					mHandler.postDelayed(mRunnable, 1000);
					CarBrand item = carBrandListAdapter.getItem(position - 1);
					name = item.brand_name;
					get_myaiche1_netdata(name);
				}
			}
		});
		return view;
	}
	
	/**
	 * 根据品牌获取车系
	 */
	private void get_myaiche1_netdata(String pinpai)
	{
		// Stored before the request goes out, so later steps and the final Filter use the brand
		// whose series are being shown.
		this.pinpai = pinpai;
		//品牌获取车系
		NetWorker.getInstance(this).doPost("https://app.autoparts.example/productBrand/getFAndC.shtml", "{\"brand\":\"" + pinpai + "\"}",null,"https://app.autoparts.example/productBrand/getFAndC.shtml" + this.toString());
		BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai, true, getClass().getSimpleName());
	}
	
	/**
	 * 设置品牌相对应车型
	 */
	private void initPopupWindow_myaiche1()
	{
		View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
		ImageView ancient_view_pop_myaiche_tubiao = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
		TextView ancient_view_pop_myaiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
		ancient_view_pop_myaiche_tubiao.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				// Removing the dismiss listener first keeps onDismiss from running, so the
				// selection fields are not cleared; because of that, the mask has to be hidden by
				// hand on the next lines.
				if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing())
				{
					popupWindow_xuanzhe1.setOnDismissListener(null);
					popupWindow_xuanzhe1.dismiss();
					background.setVisibility(View.GONE);
					BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-" + name + "-" + "返回", true, getClass().getSimpleName());
				}
				
			}
		});
		String iv_my_cars = name;
		ancient_view_pop_myaiche_name.setText(iv_my_cars);
		// The side bar's height is used when it has been laid out; before layout it reports 0, so
		// the popup falls back to full height.
		if(sideBar.getHeight() != 0) {
			// Width is the screen width divided by 1.2 and then truncated, for example 1080 / 1.2
			// = 900 pixels.
			popupWindow_xuanzhe1 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), sideBar.getHeight());
		}else {
			popupWindow_xuanzhe1 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), FrameLayout.LayoutParams.MATCH_PARENT);
		}
		popupWindow_xuanzhe1.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow_xuanzhe1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 外侧可点击
		popupWindow_xuanzhe1.setOutsideTouchable(true);
		popupWindow_xuanzhe1.setFocusable(true);
		// 弹出窗体可获取焦点
		popupWindow_xuanzhe1.setFocusable(true);
		// This background is replaced two lines below. The ColorDrawable -0x50000000 is read as
		// ARGB 0xB0000000, a partly transparent black.
		popupWindow_xuanzhe1.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_xuanzhe1.setOnDismissListener(this);
		ColorDrawable dw = new ColorDrawable(-0x50000000);
		popupWindow_xuanzhe1.setBackgroundDrawable(dw);
		popupWindow_xuanzhe1.setAnimationStyle(R.style.AnimBottom_zyyz);
		ListView mCt_list_myaiche_cheqi = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
		mCt_list_xuanzhesd1 = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);
		mCt_list_myaiche_cheqi.setVisibility(View.GONE);
		mCt_list_xuanzhesd1.setVisibility(View.VISIBLE);//车系
		// The adapter is built from the series data just parsed, so onNetWorkResponseSuccess must
		// assign mProductBrandList before calling this method.
		mAdapter1 = new ProductBrandAdapter(mProductBrandList.getData());
		mCt_list_xuanzhesd1.setAdapter(mAdapter1);
		// Every series group starts expanded, so models are visible without tapping the group
		// headers.
		for (int i = 0; i < mAdapter1.getGroupCount(); i++)
		{
			mCt_list_xuanzhesd1.expandGroup(i);//展开所有group
		}
		mCt_list_xuanzhesd1.setOnGroupClickListener(new GroupClickListener());
		mCt_list_xuanzhesd1.setOnChildClickListener(this);
	}
	
	/**
	 * 排量选择弹窗
	 */
	private void initPopupWindow_myaiche2()
	{
		View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
		ImageView ancient_view_pop_myaiche_tubiao = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
		TextView ancient_view_pop_myaiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
		ancient_view_pop_myaiche_tubiao.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closing this way skips onDismiss, so the first popup stays open. The series
				// list, disabled in onChildClick, is re-enabled so another series can be picked.
				if (popupWindow_xuanzhe2 != null && popupWindow_xuanzhe2.isShowing())
				{
					popupWindow_xuanzhe2.setOnDismissListener(null);
					popupWindow_xuanzhe2.dismiss();
					mCt_list_xuanzhesd1.setEnabled(true);
				}
				// Logged on every tap of the icon, even when the popup is no longer showing.
				BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "品牌-" + name + "-" + chexing + "-返回", true, getClass().getSimpleName());
			}
		});
		String iv_my_cars = name;
		ancient_view_pop_myaiche_name.setText(iv_my_cars);
		if(sideBar.getHeight() != 0) {
			popupWindow_xuanzhe2 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), sideBar.getHeight());
		}else {
			popupWindow_xuanzhe2 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), FrameLayout.LayoutParams.MATCH_PARENT);
		}
		popupWindow_xuanzhe2.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow_xuanzhe2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 外侧可点击
		popupWindow_xuanzhe2.setOutsideTouchable(true);
		popupWindow_xuanzhe2.setFocusable(true);
		// 弹出窗体可获取焦点
		popupWindow_xuanzhe2.setFocusable(true);
		popupWindow_xuanzhe2.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_xuanzhe2.setOnDismissListener(this);
		popupWindow_xuanzhe2.setAnimationStyle(R.style.AnimBottom_zyyz);
		// Stored in a field so the year popup's close icon and a failed year request can re-enable
		// it.
		mCt_list_other_xuanzhesd = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
		ExpandableListView mCt_list_myaiche_chexi = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);
		mCt_list_other_xuanzhesd.setVisibility(View.VISIBLE);//排量
		mCt_list_myaiche_chexi.setVisibility(View.GONE);
		// The adapter wraps mProductOtherList2 itself, so the list filled before this call is what
		// gets displayed.
		mArrayAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.item_yangshi, R.id.items, mProductOtherList2);
		mCt_list_other_xuanzhesd.setAdapter(mArrayAdapter2);
		mCt_list_other_xuanzhesd.setOnItemClickListener(this);
		
		
	}
	
	/**
	 * 年款选择弹窗
	 */
	private void initPopupWindow_myaiche3()
	{
		View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.mycharxuanzhe, null);
		ImageView ancient_view_pop_myaiche_tubiao = (ImageView) popupWindow_view.findViewById(R.id.aiche_tubiao);
		TextView ancient_view_pop_myaiche_name = (TextView) popupWindow_view.findViewById(R.id.aiche_name);
		ancient_view_pop_myaiche_tubiao.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismissing without the listener leaves the series and displacement popups open.
				// It also re-enables the displacement list that onItemClick disabled.
				if (popupWindow_xuanzhe3 != null && popupWindow_xuanzhe3.isShowing())
				{
					popupWindow_xuanzhe3.setOnDismissListener(null);
					popupWindow_xuanzhe3.dismiss();//关闭窗口
					mCt_list_other_xuanzhesd.setEnabled(true);
				}
			}
		});
		String iv_my_cars = name;
		ancient_view_pop_myaiche_name.setText(iv_my_cars);
		if(sideBar.getHeight() != 0) {
			popupWindow_xuanzhe3 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), sideBar.getHeight());
		}else {
			popupWindow_xuanzhe3 = new PopupWindow(popupWindow_view, (int) (Utils.getScreenWidth(getContext()) / 1.2f), FrameLayout.LayoutParams.MATCH_PARENT);
		}
		popupWindow_xuanzhe3.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow_xuanzhe3.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 外侧可点击
		popupWindow_xuanzhe3.setOutsideTouchable(true);
		popupWindow_xuanzhe3.setFocusable(true);
		// 弹出窗体可获取焦点
		popupWindow_xuanzhe3.setFocusable(true);
		popupWindow_xuanzhe3.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_xuanzhe3.setOnDismissListener(this);
		popupWindow_xuanzhe3.setAnimationStyle(R.style.AnimBottom_zyyz);
		ListView mCt_list_myaiche_cheqi = (ListView) popupWindow_view.findViewById(R.id.list_cheqi_other);
		// This local shares its name with the field, so the series list held in the field is not
		// touched here.
		ExpandableListView mCt_list_xuanzhesd1 = (ExpandableListView) popupWindow_view.findViewById(R.id.list_chexi);
		mCt_list_myaiche_cheqi.setVisibility(View.VISIBLE);//年款
		mCt_list_xuanzhesd1.setVisibility(View.GONE);
		mArrayAdapter3 = new ArrayAdapter<String>(getActivity(), R.layout.item_yangshi, R.id.items, mProductOtherList3);
		mCt_list_myaiche_cheqi.setAdapter(mArrayAdapter3);
		mCt_list_myaiche_cheqi.setOnItemClickListener(this);
		
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		// The series list stays disabled until the displacement reply arrives or the request
		// fails, so a double tap cannot send two requests.
		parent.setEnabled(false);
		// Group and child positions index straight into the parsed series data, because the
		// adapter was built from that same list.
		ProductBrandList.DataBean.CarsBean carsBean = mProductBrandList.getData().get(groupPosition).getCars().get(childPosition);
		chexing = carsBean.getCheXing();
		// Becomes the title of the displacement popup built when the reply arrives.
		name = chexing;
		//品牌获取排量
		NetWorker.getInstance(this).doPost("https://app.autoparts.example/productBrand/getPLS.shtml", "{\"cheXing\":\"" + chexing + "\"}",null,"https://app.autoparts.example/productBrand/getPLS.shtml" + this.toString());
		BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing, true, getClass().getSimpleName());
		// Returning true marks the click as handled.
		return true;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Both the displacement and year lists report here, so the adapter identity decides which
		// step was tapped.
		if (parent.getAdapter() == mArrayAdapter2)//排量
		{
			parent.setEnabled(false);
			String s = mProductOtherList2.get(position);//其他排量
			name = s;
			pl = s;
			//品牌获取年份
			NetWorker.getInstance(this).doPost("https://app.autoparts.example/productBrand/getYears.shtml", "{\"cheXing\":\"" + chexing + "\",\"pl\":\"" + s + "\"}",null,"https://app.autoparts.example/productBrand/getYears.shtml" + this.toString());
			BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing + "-" + pl, true, getClass().getSimpleName());
		}
		else if (parent.getAdapter() == mArrayAdapter3)//年款
		{
			parent.setEnabled(false);
			Intent intent = new Intent(getActivity(), ProductListActivity.class);
			Filter filter = new Filter();
			// Year lists have no header view, so position indexes mProductOtherList3 directly. The
			// Filter collects all four choices: brand, series, displacement and year.
			filter.nianKuan = mProductOtherList3.get(position);//品牌-车型-排量-年款
			filter.car = pinpai;
			filter.paiLiang = pl;
			filter.cheXing = chexing;
			try
			{
				// The Filter travels as a JSON string under the key "Filter". If toJson throws,
				// the activity still starts, just without that extra.
				intent.putExtra("Filter", filter.toJson().toString());
			}
			catch (JSONException e)
			{
			
			}
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			// Dismissed with its listener still set, so onDismiss runs and closes the other two
			// popups as well.
			if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing())
			{
				popupWindow_xuanzhe1.dismiss();
			}
			BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "品牌-" + pinpai + "-" + chexing + "-" + pl + "-" + mProductOtherList3.get(position), true, getClass().getSimpleName());
		}
	}
	
	
	@Override
	public void onDismiss()
	{
		// Any dismissal that reaches this method clears the partial selection; only pinpai
		// survives until the next brand is picked.
		pl = "";
		chexing = "";
		name = "";
		background.setVisibility(View.GONE);
		carBrandListView.setEnabled(true);
		// Each dismiss call re-enters this method through the listener. isShowing is already false
		// for a closed window, so the checks stop a window from being dismissed twice. Windows are
		// closed from the innermost level outward.
		if (popupWindow_xuanzhe3 != null && popupWindow_xuanzhe3.isShowing())
		{
			popupWindow_xuanzhe3.dismiss();
			popupWindow_xuanzhe3 = null;
		}
		if (popupWindow_xuanzhe2 != null && popupWindow_xuanzhe2.isShowing())
		{
			popupWindow_xuanzhe2.dismiss();
			popupWindow_xuanzhe2 = null;
		}
		if (popupWindow_xuanzhe1 != null && popupWindow_xuanzhe1.isShowing())
		{
			popupWindow_xuanzhe1.dismiss();
			popupWindow_xuanzhe1 = null;
		}
	}
	
	@Override
	public boolean onNetWorkResponse(String url, String result, Bundle extras)
	{
		// Only logs the URL. The value returned here is passed back to NetWorker.
		Logger.i(getClass().getSimpleName(),"onNetWorkResponse: "+url);
		return true;
	}
	
	@Override
	public void onNetWorkResponseSuccess(String url, String result, Bundle extras)
	{
		// The string switch maps the request URL to a step number. A URL not listed leaves pos at
		// -1, and the second switch then does nothing.
		int pos = -1;
		switch (url){
			case "https://app.autoparts.example/carBrand/getCarBrand.shtml":pos = 0;break;
			case "https://app.autoparts.example/productBrand/getPLS.shtml":pos = 1;break;
			case "https://app.autoparts.example/productBrand/getFAndC.shtml":pos = 2;break;
			case "https://app.autoparts.example/productBrand/getYears.shtml":pos = 3;break;
		}
		switch (pos){
			case 0:
				// Brand reply: parsed with the inherited gson, copied through filledData to
				// normalise the letters, sorted by the comparator, then written into the adapter's
				// own list.
				ModelsCatalogsInfo carbrandinfo = gson.fromJson(result, ModelsCatalogsInfo.class);
				ArrayList<CarBrand> list = new ArrayList<>();
				list.addAll(carbrandinfo.getData());
				sourceDateList.clear();
				sourceDateList.addAll(filledData(list));//需要筛选的集合
				Collections.sort(sourceDateList, carBrandComparator);

				if (carBrandListAdapter != null){
					carBrandListAdapter.notifyDataSetChanged();
				}
				break;
			case 1:
				ProductBrandOtherList productBrandOtherList1 = gson.fromJson(result,ProductBrandOtherList.class);
				mProductOtherList2.clear();
				for(int i = 0;i < productBrandOtherList1.getData().size();i++){
					mProductOtherList2.add(productBrandOtherList1.getData().get(i).getRealpl());
				}
				// The popup and its adapter are built after the list is filled and before it is
				// shown. The notify call then refreshes the adapter that was just created.
				initPopupWindow_myaiche2();
				popupWindow_xuanzhe2.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
				mArrayAdapter2.notifyDataSetChanged();
				break;
			case 2:
				// Must be assigned before initPopupWindow_myaiche1, because that method builds the
				// adapter from this object.
				mProductBrandList = gson.fromJson(result,ProductBrandList.class);
				initPopupWindow_myaiche1();
				// The mask is shown only at the series level; the deeper popups appear over it.
				background.setVisibility(View.VISIBLE);
				
				popupWindow_xuanzhe1.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
				mAdapter1.notifyDataSetChanged();
				break;
			case 3:
				ProductBrandOtherList2 productBrandOtherList2 = gson.fromJson(result,ProductBrandOtherList2.class);
				mProductOtherList3.clear();
				for(int i = 0;i < productBrandOtherList2.getData().size();i++){
					mProductOtherList3.add(productBrandOtherList2.getData().get(i).getScYear());
				}
				initPopupWindow_myaiche3();
				popupWindow_xuanzhe3.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
				mArrayAdapter3.notifyDataSetChanged();
				break;
		}
	}
	
	@Override
	public void onNetWorkFailure(String url, String result, Bundle extras)
	{
		// On a failed displacement or year request, the list disabled at selection is re-enabled
		// so the user can try again. Failures of other URLs leave everything as it is.
		if ("https://app.autoparts.example/productBrand/getPLS.shtml".equals(url))
		{
			mCt_list_xuanzhesd1.setEnabled(true);
		}
		else if ("https://app.autoparts.example/productBrand/getYears.shtml".equals(url))
		{
			mCt_list_other_xuanzhesd.setEnabled(true);
		}
	}
	
	/**
	 * Wires the eight shortcut buttons in the header. Each button disables itself, schedules
	 * mRunnable, looks up its fixed brand_id in sourceDateList, and requests that brand's series.
	 */
	public void shangbu()
	{
		views.findViewById(R.id.fengtian001).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.fengtian001));
				mHandler.postDelayed(mRunnable, 1000);
				// Scans the whole list, so the last entry with a matching id wins. If none
				// matches, for example before the brand list has loaded, name keeps its previous
				// value.
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("26".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				// Sends whatever name now holds as the brand for the series request.
				get_myaiche1_netdata(name);
			}
		});
		views.findViewById(R.id.bentian).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.bentian));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("46".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
			}
		});
		views.findViewById(R.id.bieke).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.bieke));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("43".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
			}
		});
		views.findViewById(R.id.xuefulan).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.xuefulan));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("53".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
				
			}
		});
		views.findViewById(R.id.richan).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.richan));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("47".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
				
			}
		});
		views.findViewById(R.id.fute).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.fute));
				mHandler.postDelayed(mRunnable, 1000);
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("27".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
			}
		});
		views.findViewById(R.id.xuetielong).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.xuetielong));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("52".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
			}
		});
		views.findViewById(R.id.dazhong).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				interspace(views.findViewById(R.id.dazhong));
				mHandler.postDelayed(mRunnable, 1000);
				
				for (int i = 0; i < sourceDateList.size(); i++)
				{
					if ("1".equals(sourceDateList.get(i).brand_id))
					{
						name = sourceDateList.get(i).brand_name;
					}
				}
				get_myaiche1_netdata(name);
			}
		});
	}
	
	/**
	 * Disables the tapped button so it ignores further taps until mRunnable turns it back on.
	 */
	public void interspace(View v)
	{
		v.setEnabled(false);
	}
	
	public void interspaceclose(View v)
	{
		v.setEnabled(true);
	}
	
	/**
	 * Re-enables all eight shortcut buttons, whichever one was disabled.
	 */
	private Runnable mRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			interspaceclose(views.findViewById(R.id.fengtian001));
			interspaceclose(views.findViewById(R.id.bentian));
			interspaceclose(views.findViewById(R.id.bieke));
			interspaceclose(views.findViewById(R.id.xuefulan));
			interspaceclose(views.findViewById(R.id.richan));
			interspaceclose(views.findViewById(R.id.fute));
			interspaceclose(views.findViewById(R.id.xuetielong));
			interspaceclose(views.findViewById(R.id.dazhong));
		}
	};
	
	/**
	 * Builds new CarBrand copies rather than changing the parsed objects, and normalises the index
	 * letter used by the side bar and the comparator.
	 */
	private ArrayList<CarBrand> filledData(ArrayList<CarBrand> data)
	{
		ArrayList<CarBrand> filledList = new ArrayList<>();
		for (int i = 0; i < data.size(); i++)
		{
			CarBrand carBrand = new CarBrand();
			carBrand.setBrand_id(data.get(i).brand_id);
			carBrand.setBrand_name(data.get(i).brand_name);
			carBrand.setBrand_logo(data.get(i).brand_logo);
			carBrand.setBrand_letter(data.get(i).brand_letter);
			
			String sortString = data.get(i).brand_letter;
			// matches requires the whole string to fit, so only a single letter from A to Z is
			// kept. For example "B" stays "B".
			if (sortString.matches("[A-Z]"))
			{
				carBrand.setBrand_letter(sortString.toUpperCase());
			}
			else
			{
				// Anything else, such as "b", "AB" or an empty string, is grouped under this fixed
				// label.
				carBrand.setBrand_letter("热");
			}
			filledList.add(carBrand);
		}
		return filledList;
	}
}
