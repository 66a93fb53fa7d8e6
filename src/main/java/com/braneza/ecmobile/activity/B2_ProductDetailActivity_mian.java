/*
 * Shows a product detail screen as a three-page ViewPager with a row of three TextView tabs above
 * it, plus a title bar whose back image closes the activity. onCreate gives each tab an index and
 * adds the three fragment classes to ct_sy_a_PagerAdapter in the same order, so tab index i and
 * page i must stay aligned. Tab clicks and swipes both end in setbgCor, which recolors the tabs to
 * mark the current page.
 */
package com.braneza.ecmobile.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.adapter.ct_sy_a_PagerAdapter;

//商品详情界面头部TABHeader
public class B2_ProductDetailActivity_mian extends FragmentActivity {

    private Resources resource;
    private ImageView back;
    private TextView title;
    private ViewPager ct_vpager_head_ct1;
    private ct_sy_a_PagerAdapter mpagerAdapter;
    TextView ct_tv_head_ct1_spjs, ct_tv_head_ct1_ggcs, ct_tv_head_ct1_bzsh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2_product_detail_headct1);
        ct_titleAndback();
        ct_tv_head_ct1_spjs = (TextView) findViewById(R.id.ct_tv_head_ct1_spjs);
        // The indices 0, 1 and 2 given to these listeners are page positions and must match the
        // order of the addTab calls below.
        ct_tv_head_ct1_spjs.setOnClickListener(new sy_MyOnclikListener(0));
        ct_tv_head_ct1_ggcs = (TextView) findViewById(R.id.ct_tv_head_ct1_ggcs);
        ct_tv_head_ct1_ggcs.setOnClickListener(new sy_MyOnclikListener(1));
        ct_tv_head_ct1_bzsh = (TextView) findViewById(R.id.ct_tv_head_ct1_bzsh);
        ct_tv_head_ct1_bzsh.setOnClickListener(new sy_MyOnclikListener(2));

        ct_vpager_head_ct1 = (ViewPager) findViewById(R.id.ct_vpager_head_ct1);
        mpagerAdapter = new ct_sy_a_PagerAdapter(this);
        ct_vpager_head_ct1.setOnPageChangeListener(new myPageChangeL());
        mpagerAdapter.addTab(B2_ProductDetailActivity_spjs.class, null);
        mpagerAdapter.addTab(B2_ProductDetailActivity_ggcs.class, null);
        mpagerAdapter.addTab(B2_ProductDetailActivity_bzsh.class, null);
        // setbgCor is not called here, so the tabs keep their inflated colors until the first
        // swipe or click.
        ct_vpager_head_ct1.setAdapter(mpagerAdapter);

    }

    private void ct_titleAndback() {
        title = (TextView) findViewById(R.id.top_view_text);
        title.setText("商品详情");
        back = (ImageView) findViewById(R.id.top_view_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Paints tab i with #d64100 and the other two with #333333; any value other than 0 or 1 falls
     * into the else branch and paints the third tab.
     */
    private void setbgCor(int i) {
        if (i == 0) {
            ct_tv_head_ct1_spjs.setTextColor(Color.parseColor("#d64100"));
            ct_tv_head_ct1_ggcs.setTextColor(Color.parseColor("#333333"));
            ct_tv_head_ct1_bzsh.setTextColor(Color.parseColor("#333333"));
        } else if (i == 1) {
            ct_tv_head_ct1_spjs.setTextColor(Color.parseColor("#333333"));
            ct_tv_head_ct1_ggcs.setTextColor(Color.parseColor("#d64100"));
            ct_tv_head_ct1_bzsh.setTextColor(Color.parseColor("#333333"));
        } else {
            ct_tv_head_ct1_spjs.setTextColor(Color.parseColor("#333333"));
            ct_tv_head_ct1_ggcs.setTextColor(Color.parseColor("#333333"));
            ct_tv_head_ct1_bzsh.setTextColor(Color.parseColor("#d64100"));
        }
    }


    public class myPageChangeL implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Runs after a swipe or a setCurrentItem call changes the page, so the tab colors
            // follow the visible page.
            setbgCor(arg0);
        }
    }

    public class sy_MyOnclikListener implements View.OnClickListener {
        int index = 0;

        public sy_MyOnclikListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // When this changes the page, onPageSelected also calls setbgCor with the same index,
            // which repaints the same colors. The explicit call below covers a click on the tab
            // whose page is already showing, where no page change fires.
            ct_vpager_head_ct1.setCurrentItem(index);
            setbgCor(index);
        }
    }
}
