package com.braneza.ecmobile.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.braneza.ecmobile.fragment.TabsFragment;
import com.seltalio.dpt.R;

/**
 * The old main screen: TabsFragment's tab bar at the bottom, the chosen tab's fragment above it
 * (in fragment_container, where TabsFragment puts it).
 */
public class EcmobileMainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecmobile_main);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.ecmobile_tabs, new TabsFragment()).commit();
		}
	}
}
