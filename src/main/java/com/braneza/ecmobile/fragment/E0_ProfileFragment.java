package com.braneza.ecmobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.ecmobile.activity.A0_SigninActivity;
import com.braneza.ecmobile.activity.updatepassWordActivity;

/**
 * 我的 tab: the signed-in account (uid in "userInfo", phone in "users") with a link to change the
 * password, or a sign-in button when no one is signed in. isRefresh asks the next showing to read
 * the account again (set after the password changed).
 */
public class E0_ProfileFragment extends BaseFragment {
	public static boolean isRefresh = false;
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("我的");
		show();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isRefresh) {
			isRefresh = false;
			show();
		}
	}

	private void show() {
		SharedPreferences shared = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		final boolean signedIn = !shared.getString("uid", "").equals("");
		((TextView) view.findViewById(R.id.ecm_page_text)).setText(signedIn
				? getActivity().getSharedPreferences("users", Context.MODE_PRIVATE).getString("username", "") : "未登录");
		Button button = (Button) view.findViewById(R.id.ecm_page_button);
		button.setText(signedIn ? "修改密码" : "登录");
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), signedIn ? updatepassWordActivity.class : A0_SigninActivity.class));
			}
		});
	}
}
