/*
 * Caches the child views of a home-list header row: the constructor looks each one up once in the
 * item layout and stores it in a public field, so code binding this holder can reach them
 * directly. Only two widgets get setup here: the roll pager's hint view is set to null, and the
 * services list gets a horizontally paged grid with a snap helper. Every other view, including the
 * ViewPager, is only located, never filled.
 */
package com.seltalio.dpt.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.jude.rollviewpager.RollPagerView;

public class HomeHeadViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llRoot;
    public ImageView ivMessage;
    public TextView tvSearch;
    public RollPagerView rollPagerView;
    public RecyclerView cvServices;
    public ImageView ivHead;
    public ImageView ivAddCar;
    public TextView tvAddCar;
    public CircleRactImagView circleBanner;
    public ImageView ivHeadCarLogo;
    public TextView tvHeadCarNum;
    public TextView tvHeadCarSeries;
    public TextView tvnianjian;
    public TextView tvlicheng;
    public TextView tvbaoxian;
    public TextView tvbaoyang;
    public LinearLayout llnianjian;
    public LinearLayout lllicheng;
    public LinearLayout llbaoxian;
    public LinearLayout llbaoyang;
    public AppCompatTextView tvCity;
    public ViewPager mViewPager;



    /**
     * Any id missing from the inflated layout leaves its field null, and the rollPagerView and
     * cvServices calls below would then throw a NullPointerException.
     */
    public HomeHeadViewHolder(View itemView) {
        super(itemView);
        llRoot =  itemView.findViewById(R.id.ll_root);
        tvCity = itemView.findViewById(R.id.tv_city);
        llbaoxian =  itemView.findViewById( R.id.ll_head_baoxian);
        llnianjian =  itemView.findViewById( R.id.ll_head_nianjian);
        lllicheng =  itemView.findViewById( R.id.ll_head_licheng);
        llbaoyang =  itemView.findViewById( R.id.ll_head_baoyang);
        tvbaoxian =  itemView.findViewById(  R.id.tv_baoxian);
        tvnianjian =  itemView.findViewById( R.id.tv_nianjian);
        tvlicheng =  itemView.findViewById(  R.id.tv_licheng);
        tvbaoyang =  itemView.findViewById(  R.id.tv_baoyang);
        ivHeadCarLogo =  itemView.findViewById( R.id.iv_head_car_logo);
        tvHeadCarNum =  itemView.findViewById(  R.id.tv_head_car_num);
        tvHeadCarSeries =  itemView.findViewById(  R.id.tv_head_car_series);
        ivAddCar =  itemView.findViewById( R.id.iv_add_car);
        tvAddCar =  itemView.findViewById(R.id.tv_add_car);
        ivHead =  itemView.findViewById(  R.id.iv_head_car);
        ivMessage =  itemView.findViewById( R.id.image_msg);
        tvSearch =  itemView.findViewById(  R.id.tv_search);
        rollPagerView =  itemView.findViewById(  R.id.rpv_home);
        //设置提示视图
        rollPagerView.setHintView(null);
        circleBanner =  itemView.findViewById(R.id.circleBanner);
        cvServices =  itemView.findViewById(  R.id.rv_home_service);
        // Two rows by four columns, paging sideways: at most eight services show per page, so ten
        // services fill one page and put two on the next.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4,
               PagerGridLayoutManager.HORIZONTAL);
        cvServices.setLayoutManager(layoutManager);
        // 设置滚动辅助工具
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // Attached after the layout manager is in place so flings stop on page boundaries.
        pageSnapHelper.attachToRecyclerView(cvServices);
        // No adapter is set here.
        mViewPager =  itemView.findViewById(  R.id.vp_pinjian);
    }
}
