/*
 * Runs a five-button bottom toolbar that swaps one fragment at a time into R.id.fragment_container
 * and marks the chosen tab's icon as checked. Each view creation looks up the buttons, shows the
 * home tab and then attaches the click handlers, all of which go through OnTabSelected.
 * onActivityResult can jump straight to the profile or cart tab. The static badge views let
 * setShoppingcartNum refresh the cart count from ShoppingCartModel without an instance. A static
 * flag flipped by resume, pause and destroy decides whether gaibview resets the icons to the home
 * state.
 */
package com.braneza.ecmobile.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.model.ShoppingCartModel;

public class TabsFragment extends Fragment {

	private View mainView;

	static D0_CategoryFragment searchFragment;
	shangchangFragment shangchengxianshi;
	/**
	 * The other tab fragments are rebuilt on every tab selection, but the home fragment is kept
	 * and reused once created.
	 */
	B0_IndexFragment homeFragment;
	C0_ShoppingCartFragment shoppingCartFragment;
	G0_NewsAdvisoryFragment newsAdvisoryFragment;
	F0_CarBrandFragment carBrandFragment;
	E0_ProfileFragment profileFragment;

	FrameLayout tab_six_layout;

	/**
	 * The badge and tab views are static so that static methods can reach them, and they hold the
	 * views from the most recent onCreateView.
	 */
	private static TextView shopping_cart_num;
	private static LinearLayout shopping_cart_num_bg;

	private static ImageView tab_shouye;
	private static ImageView tab_fenlei;
	private static ImageView tab_faxian;
	private static ImageView tab_shop;
	private static ImageView tab_my;

	private LinearLayout tab_fragment;
	private SharedPreferences.Editor editor;
	private SharedPreferences shared;
	/**
	 * Starts true, is set true on pause and false on resume and destroy, and gaibview only acts
	 * while it is false.
	 */
	private static boolean istrue = true;

	/**
	 * Does nothing on the onResume call itself, because the flag is still true from the start or
	 * from onPause. It switches the home and category icons only when called while the fragment is
	 * resumed or after onDestroy. The other three icons keep their state.
	 */
	public static void gaibview() {
		if (istrue == false) {
			tab_shouye.setImageResource(R.drawable.homescheck);
			tab_fenlei.setImageResource(R.drawable.fenleiuncheck);

		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.toolbar, container, false);
		init(mainView);
		shared = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		return mainView;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps this fragment instance, and so its tab fragment fields, across configuration
		// changes. The view is still rebuilt, and init then shows the home tab again.
		setRetainInstance(true);
	}

	private void findById(View mainView) {

		// 首页
		tab_shouye = (ImageView) mainView.findViewById(R.id.toolbar_tabshouye);
		// 分类
		tab_fenlei = (ImageView) mainView.findViewById(R.id.toolbar_tabfenlei);
		// 发现车品牌
		tab_faxian = (ImageView) mainView.findViewById(R.id.toolbar_find);
		// 购物车
		tab_shop = (ImageView) mainView.findViewById(R.id.toolbar_tabshops);
		// 我的
		tab_my = (ImageView) mainView.findViewById(R.id.toolbar_tabmy);
	}

	private void init(View mainView) {
		shopping_cart_num = (TextView) mainView.findViewById(R.id.shopping_cart_num);
		shopping_cart_num_bg = (LinearLayout) mainView.findViewById(R.id.shopping_cart_num_bg);

		// The button lookup must come before OnTabSelected and teb_click, because both dereference
		// the tab image views.
		findById(mainView);

		// Every view creation starts on the home tab, whichever tab was shown before.
		OnTabSelected("tab_shouyes");
		teb_click();
	}

	public void teb_click() {

		// 首页
		tab_shouye.setOnClickListener((new View.OnClickListener() {
			public void onClick(View v) {
				OnTabSelected("tab_shouyes");

			}
		}));

		// 分类
		tab_fenlei.setOnClickListener((new View.OnClickListener() {
			public void onClick(View v) {
				OnTabSelected("tab_fenleis");
			}
		}));

		// 发现车品牌
		tab_faxian.setOnClickListener((new View.OnClickListener() {
			public void onClick(View v) {
				OnTabSelected("tab_faxians");
			}
		}));

		// 购物车
		tab_shop.setOnClickListener((new View.OnClickListener() {
			public void onClick(View v) {
				OnTabSelected("tab_shops");
			}
		}));
		// 我的
		tab_my.setOnClickListener((new View.OnClickListener() {
			public void onClick(View v) {
				OnTabSelected("tab_mys");
			}
		}));

	}

	/**
	 * tabName is compared with ==, so only the same literal strings used by the callers match. An
	 * equal string built at run time falls through every branch and nothing happens.
	 */
	public void OnTabSelected(String tabName) {
		if (tabName == "tab_shouyes") {

			if (null == homeFragment) {
				homeFragment = new B0_IndexFragment();
			}
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					homeFragment, "tab_shouyes");
			localFragmentTransaction.commit();

			tab_shouye.setImageResource(R.drawable.homescheck);
			tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
			tab_faxian.setImageResource(R.drawable.finduncheck);
			tab_shop.setImageResource(R.drawable.shopuncheck);
			tab_my.setImageResource(R.drawable.myuncheck);

		} else if (tabName == "tab_fenleis") {

			// This branch and every other non-home branch make a fresh fragment, so switching away
			// and back drops that tab's previous state.
			shangchengxianshi = new shangchangFragment();
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					shangchengxianshi, "tab_fenleis");
			localFragmentTransaction.commit();

			tab_shouye.setImageResource(R.drawable.homesuncheck);
			tab_fenlei.setImageResource(R.drawable.fenleicheck);
			tab_faxian.setImageResource(R.drawable.finduncheck);
			tab_shop.setImageResource(R.drawable.shopuncheck);
			tab_my.setImageResource(R.drawable.myuncheck);

		} else if (tabName == "tab_faxians") {

			carBrandFragment = new F0_CarBrandFragment();
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					carBrandFragment, "tab_faxians");
			localFragmentTransaction.commit();

			tab_shouye.setImageResource(R.drawable.homesuncheck);
			tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
			tab_faxian.setImageResource(R.drawable.findcheck);
			tab_shop.setImageResource(R.drawable.shopuncheck);
			tab_my.setImageResource(R.drawable.myuncheck);

		} else if (tabName == "tab_shops") {

			shoppingCartFragment = new C0_ShoppingCartFragment();
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					shoppingCartFragment, "tab_shops");
			localFragmentTransaction.commit();

			tab_shouye.setImageResource(R.drawable.homesuncheck);
			tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
			tab_faxian.setImageResource(R.drawable.finduncheck);
			tab_shop.setImageResource(R.drawable.shopcheck);
			tab_my.setImageResource(R.drawable.myuncheck);

		} else if (tabName == "tab_mys") {
			profileFragment = new E0_ProfileFragment();
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					profileFragment, "tab_mys");
			localFragmentTransaction.commit();

			tab_shouye.setImageResource(R.drawable.homesuncheck);
			tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
			tab_faxian.setImageResource(R.drawable.finduncheck);
			tab_shop.setImageResource(R.drawable.shopuncheck);
			tab_my.setImageResource(R.drawable.mycheck);

		} else if (tabName == "tab_six") {
			// This branch swaps in the news fragment but leaves all five icons as they were.
			newsAdvisoryFragment = new G0_NewsAdvisoryFragment();
			FragmentTransaction localFragmentTransaction = getFragmentManager()
					.beginTransaction();
			localFragmentTransaction.replace(R.id.fragment_container,
					newsAdvisoryFragment, "tab_six");
			localFragmentTransaction.commit();

		}
	}

	// requestCode 1 返回"我的"页，2 返回购物车页
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {

			// A result with null data changes nothing. Unlike OnTabSelected, these paths reuse an
			// existing profile or cart fragment instead of making a new one.
			if (data != null) {

				if (null == profileFragment) {
					profileFragment = new E0_ProfileFragment();
				}
				FragmentTransaction localFragmentTransaction = getFragmentManager()
						.beginTransaction();
				localFragmentTransaction.replace(R.id.fragment_container,
						profileFragment, "tab_mys");
				localFragmentTransaction.commit();

				tab_shouye.setImageResource(R.drawable.homesuncheck);
				tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
				tab_faxian.setImageResource(R.drawable.finduncheck);
				tab_shop.setImageResource(R.drawable.shopuncheck);
				tab_my.setImageResource(R.drawable.mycheck);

			}
		} else if (requestCode == 2) {

			if (data != null) {

				if (null == shoppingCartFragment) {
					shoppingCartFragment = new C0_ShoppingCartFragment();
				}
				FragmentTransaction localFragmentTransaction = getFragmentManager()
						.beginTransaction();
				localFragmentTransaction.replace(R.id.fragment_container,
						shoppingCartFragment, "tab_shops");
				localFragmentTransaction.commit();

				tab_shouye.setImageResource(R.drawable.homesuncheck);
				tab_fenlei.setImageResource(R.drawable.fenleiuncheck);
				tab_faxian.setImageResource(R.drawable.finduncheck);
				tab_shop.setImageResource(R.drawable.shopcheck);
				tab_my.setImageResource(R.drawable.myuncheck);

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The badge is refreshed on each resume, so cart changes stored in the shared model show
		// when this screen comes back.
		setShoppingcartNum();
		gaibview();
		// Cleared after gaibview, so later gaibview calls while the fragment is resumed do reset
		// the icons.
		istrue=false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		istrue=false;
	}

	@Override
	public void onPause() {
		super.onPause();
		istrue = true;
	}

	public static void setShoppingcartNum() {
		// A count of 0 hides the whole badge. Otherwise, for example with 3 items, the badge is
		// shown with the text "3". This must only run after onCreateView has run at least once,
		// since the static badge views are set there.
		if (ShoppingCartModel.getInstance().goods_num == 0) {
			shopping_cart_num_bg.setVisibility(View.GONE);
		} else {
			shopping_cart_num_bg.setVisibility(View.VISIBLE);
			shopping_cart_num.setText(ShoppingCartModel.getInstance().goods_num
					+ "");
		}

	}

}
