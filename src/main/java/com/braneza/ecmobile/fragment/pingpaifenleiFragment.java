/*
 * Shows a brand list screen. onCreateView hides the type tab, shows the brand tab and asks a
 * BrandModel to search brands, registering the fragment as the model's response listener. Each
 * OnMessageResponse then builds the letter side bar and the brand ListView from the model's
 * brandArrayList. A header image swaps the fragment container over to a shangchangFragment that is
 * created once and then reused. The activity is captured as context in onCreate.
 */
package com.braneza.ecmobile.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyViewGroup;
import com.seltalio.dpt.adapter.SearchMainAdapter;
import com.seltalio.dpt.adapter.SearchMoreAdapter;
import com.braneza.ecmobile.adapter.SortAdapter;
import com.braneza.ecmobile.adapter.TypeListAdapter;
import com.braneza.ecmobile.model.BrandModel;
import com.braneza.ecmobile.model.SearchModel;
import com.braneza.ecmobile.protocol.BRAND;
import com.braneza.ecmobile.protocol.CATEGORY;
import com.braneza.ecmobile.view.SideBar;
import com.braneza.ecmobile.view.TypeListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class pingpaifenleiFragment extends BaseFragment implements View.OnClickListener, BusinessResponse
{
	private ListView mSearch_more_mainlist;
	private GridView mSearch_more_morelist;
	private EditText input;// 输入框
	private ImageView search;// 搜索按钮
	private ImageButton voice;// 语音按钮
	private MyViewGroup layout;
	SearchMainAdapter mainAdapter;
	SearchMoreAdapter moreAdapter;
	 ArrayList<ArrayList<CATEGORY>> childList;
	 private SideBar sideBar;
	    private TextView dialog;
	    private SortAdapter sortAdapter;
	    private ListView brandSortListView;
	    private View search_topview;
	private Button[] btn;
	private Context context;
	private View view;
	private ImageView huanhuilo;
	private BrandModel brandModel;
	private TypeListAdapter typeListAdapter;
	private TypeListView typeListView;
	private SearchModel searchModel;
	shangchangFragment homeFragment;
	LinearLayout type_tab1;
	FrameLayout brand_tab2;
	TextView ct_cate1, ct_cate2;

	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		context = getActivity();
	}

	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		view = inflater.inflate( R.layout.pingpaifenlei, null );
		
		huanhuilo = (ImageView)view.findViewById( R.id.canpinghuanhui );
		huanhuilo.setOnClickListener( new View.OnClickListener()
		{
			public void onClick(View v) 
			{

				// homeFragment is built lazily and kept in a field, so later clicks reuse the same
				// instance instead of creating a new one.
				if ( homeFragment == null )
					homeFragment = new shangchangFragment();

				FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
				// replace removes whatever fragment sits in fragment_container and adds
				// homeFragment under this tag. commit only schedules the transaction, so the swap
				// happens after the click handler returns.
				localFragmentTransaction.replace( R.id.fragment_container, homeFragment, "shangchengtab_shouyes" );
				localFragmentTransaction.commit();
			}

		} );
		 type_tab1 = (LinearLayout) view.findViewById(R.id.ct_type_tab1);
		 brand_tab2 = (FrameLayout) view.findViewById(R.id.ct_brand_tab2);
		 
		
		// Only the brand tab is used on this screen. GONE hides the type tab and also frees its
		// space in the layout.
		type_tab1.setVisibility(View.GONE);
		
		brand_tab2.setVisibility(View.VISIBLE);
		// The model is held in a field, so a recreated view reuses it and only the first call
		// builds a new one.
		if(brandModel == null){
			brandModel = new BrandModel(getActivity());
		}
		// The search is started here, and its result is handled later in OnMessageResponse, not in
		// this method.
		brandModel.searchBrand();
		brandModel.addResponseListener(this);
		return view;

	}
	/**
	 * Builds the brand list UI from brandModel.brandArrayList and needs the inflated view, so it
	 * can only run after onCreateView. It runs from OnMessageResponse, and each call makes a fresh
	 * SortAdapter and sets it on the list.
	 */
	private void ct_brand() {
		ArrayList<BRAND> brandList = brandModel.brandArrayList;
		sideBar = (SideBar) view
				.findViewById(R.id.ct_sidrbar);
		// The listener reads sortAdapter and brandSortListView when a letter is touched, not when
		// it is set up, so assigning them further down is enough.
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = sortAdapter.getPositionForSection(s.charAt(0));
				// A value of -1 means the adapter found no position for the touched letter, so the
				// list stays where it is.
				if (position != -1) {
					brandSortListView.setSelection(position);
				}
			}
		});

		brandSortListView = (ListView) view
				.findViewById(R.id.ct_brand_list);
		
		
		brandSortListView.setDividerHeight(0);
		brandSortListView.setSelector(R.color.anniubianshe);
		brandSortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				brandSortListView.setSelected(true);
				
			}
		});
		// The adapter is given the ListView itself as well as the brand list.
		sortAdapter = new SortAdapter(brandSortListView,getActivity(), brandList);
		brandSortListView.setAdapter(sortAdapter);
	}

	public void onClick( View v )
	{
		switch ( v.getId() )
		{

		default:
			break;

		}
	}

	/**
	 * Every response rebuilds the brand list from the model's current data, whatever its url, JSON
	 * or status.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		ct_brand();
	}

}
