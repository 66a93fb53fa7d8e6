/*
 * Shows a four-page swipeable intro built from drawables page01 to page04, with an enter button
 * visible only on the last page. Tapping it logs the click, opens NewMainActivity, stores
 * isFirstRun as false through the inherited preferences editor, and closes this screen.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.GalleryImageAdapter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private GalleryImageAdapter galleryImageAdapter;
    private ViewPager imagePager;
    private View btnGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_image);
        btnGo = findViewById(R.id.btn_go);
        btnGo.setOnClickListener((v)->startAct());
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.page01);
        imageList.add(R.drawable.page02);
        imageList.add(R.drawable.page03);
        imageList.add(R.drawable.page04);
        galleryImageAdapter = new GalleryImageAdapter(imageList);
        imagePager.setAdapter(galleryImageAdapter);
        imagePager.addOnPageChangeListener(this);
    }

    private void startAct(){
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                path.toString(),
                "轮播图进入",true,
                getClass().getSimpleName());
        Intent intent = new Intent(GalleryImageActivity.this, NewMainActivity.class);
        startActivity(intent);
        // commit() writes the flag synchronously before finish(); finishing also removes this
        // screen, so going back from the main screen does not return to the intro.
        editor.putBoolean("isFirstRun", false);
        editor.commit();
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        // Index 3 is the fourth and last entry of the four-image list, so the button shows only
        // there; adding or removing pages requires changing this number.
        if (position == 3){
            btnGo.setVisibility(View.VISIBLE);
        }else {
            btnGo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
