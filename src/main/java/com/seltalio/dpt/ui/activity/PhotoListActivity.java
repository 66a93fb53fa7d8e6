/*
 * Shows a full-screen pager of images starting at a requested position, with a one-based position
 * counter and the total count. Image URLs come from two optional intent extras: the PhotoBean
 * pictures first, then the plain photo strings, merged into one list in that order.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.PageAdapter;
import com.seltalio.dpt.bean.PhotoBean;
import com.seltalio.dpt.ui.base.BaseActivity;

import java.util.ArrayList;

public class PhotoListActivity extends BaseActivity {

    private TextView mTvPosition;
    private TextView mViewById;
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        ArrayList<PhotoBean> pictures = intent.getParcelableArrayListExtra("pictures");
        ArrayList<String> photos = intent.getStringArrayListExtra("photos");
        // Either extra may be absent; if both are, the pager is empty and the total shows 0.
        if (pictures != null && pictures.size() > 0) {
            for (PhotoBean photoBean : pictures) {
                mList.add(photoBean.getUrl());
            }
        }
        if (photos != null && photos.size() > 0) {
            mList.addAll(photos);
        }
        mTvPosition = (TextView) findViewById(R.id.tv_position);
        // One-based: position 0 displays as 1.
        mTvPosition.setText((position + 1) + "");
        mViewById = (TextView) findViewById(R.id.tv_sum);
        mViewById.setText(mList.size() + "");
        PageAdapter pageAdapter = new PageAdapter(mList);
        ImageView backButton = (ImageView) findViewById(R.id.nav_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The slide animation replaces the default exit transition.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        ViewPager vp = (ViewPager) findViewById(R.id.fullscreen_viewpager);
        vp.setAdapter(pageAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is updated from scroll callbacks; the selection callback below does
                // nothing.
                mTvPosition.setText((position + 1) + "");
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the requested start page; the counter was already set to match it above.
        vp.setCurrentItem(position);


    }
}
