/*
 * Pages the user's cars in a ViewPager, one card per entry with plate, brand and model, year and
 * displacement, and brand icon. Each card has controls to edit the car, make it the default, or
 * delete it. Taps are forwarded to MyCarListener with the page position: alt gets the bean, while
 * def and del get the car id as text. Because getItemPosition returns POSITION_NONE, each
 * notifyDataSetChanged rebuilds every page from the shared list.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.xiu.CarBean1;

import java.util.List;

public class MyCarVPAdapter extends PagerAdapter {

    private List<CarBean1.DataBean> list;
    private Context context;
    private MyCarListener myCarListener;

    public void setMyCarListener(MyCarListener myCarListener) {
        this.myCarListener = myCarListener;
    }

    public MyCarListener getMyCarListener() {
        return myCarListener;
    }

    /**
     * The listener is called without a null check, so it must be set before any card can be
     * tapped.
     */
    public interface MyCarListener{
        void alt(int position, CarBean1.DataBean dataBean);
        void def(int position, String id);
        void del(int position, String id);
    }

    public MyCarVPAdapter(List<CarBean1.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_my_car, null,false);
        container.addView(view);
        TextView tv_plate = view.findViewById(R.id.tv_name);
        TextView tv_car_model = view.findViewById(R.id.tv_sub_name1);
        TextView tv_brand = view.findViewById(R.id.tv_sub_name2);
        final CarBean1.DataBean dataBean = list.get(position);
        tv_plate.setText(dataBean.getChePai());
        tv_car_model.setText(dataBean.getBrandName()+"-"+dataBean.getCheXing());
        tv_brand.setText(dataBean.getNianKuan()+"款 "+dataBean.getPaiLiang());
        ImageView iv_brand = view.findViewById(R.id.iv_img);
        Glide.with(context).load(dataBean.getBrandIcon()).into(iv_brand);
        // Unlike the inquiry pager, this edit area stays visible for every car, whatever fields
        // are filled.
        LinearLayout ll_car = view.findViewById(R.id.ll_my_car_improve);
        ll_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCarListener.alt(position,dataBean);
            }
        });
        ImageView iv_def = view.findViewById(R.id.iv_def);
        // Only the exact string "1" marks the default car; any other value shows the unchecked
        // icon. equals is called on the value, so it must not be null.
        if (dataBean.getIsDefault().equals("1")){
            Glide.with(context).load(R.mipmap.checked).into(iv_def);
        }else{
            Glide.with(context).load(R.mipmap.checked1).into(iv_def);
        }
        LinearLayout ll_moren = view.findViewById(R.id.ll_moren);
        ll_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same "1" test keeps a tap on the current default card from calling def at
                // all.
                if (!dataBean.getIsDefault().equals("1")){
                    // Appending "" turns the id into text, so an id of 42 is passed as "42".
                    myCarListener.def(position,dataBean.getId()+"");
                }

            }
        });
        LinearLayout ll_shanchu = view.findViewById(R.id.ll_shanchu);
        ll_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is forwarded for every car, including the default one, and no
                // confirmation is asked here.
                myCarListener.del(position,dataBean.getId()+"");
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        Logger.i("onNetWorkResponseSuc", "notifyDataSetChanged: ");
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces all pages to be rebuilt after a change to the list, for example after a delete or
        // a default switch.
        return POSITION_NONE;
    }
}
