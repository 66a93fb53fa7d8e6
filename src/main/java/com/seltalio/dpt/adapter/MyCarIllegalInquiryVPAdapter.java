/*
 * Pages a list of cars in a ViewPager, building one card per entry with plate, brand and model,
 * year and displacement, brand icon, and the car's violation count, fine and points. Taps on the
 * improve area go to MyCarListener with the page position and that page's bean. The area is shown
 * only when plate, VIN or engine number is missing. Because getItemPosition returns POSITION_NONE,
 * each notifyDataSetChanged makes the pager drop and rebuild every page from the list.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class MyCarIllegalInquiryVPAdapter extends PagerAdapter {

    /**
     * Stored as the caller's list reference, so the caller changes its contents and then calls
     * notifyDataSetChanged to refresh the pages.
     */
    private List<CarBean1.DataBean> list;
    private Context context;
    private MyCarListener myCarListener;

    public void setMyCarListener(MyCarListener myCarListener) {
        this.myCarListener = myCarListener;
    }

    public MyCarListener getMyCarListener() {
        return myCarListener;
    }

    public interface MyCarListener{
        /**
         * Receives the page position and the bean captured when that page was built.
         */
        void alt(int position, CarBean1.DataBean dataBean);
    }

    public MyCarIllegalInquiryVPAdapter(List<CarBean1.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page is keyed by its own root view, which instantiateItem returns as the key
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent, then added here, so the page stays in the container until
        // destroyItem removes it.
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_my_car_illegal_inquiry, null,false);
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
        final LinearLayout ll_car = view.findViewById(R.id.ll_my_car_improve);
        ll_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check: setMyCarListener must be called before the user can tap.
                myCarListener.alt(position,dataBean);
            }
        });
        // Any one empty field is enough to show the area. For example, a car with plate and VIN
        // but no engine number still shows it.
        if(TextUtils.isEmpty(dataBean.getChePai())||TextUtils.isEmpty(dataBean.getVin())||TextUtils.isEmpty(dataBean.getEngineNumber())){
            ll_car.setVisibility(View.VISIBLE);

        }else{
            ll_car.setVisibility(View.GONE);
        }
        TextView tv_illegal_count = view.findViewById(R.id.tv_illegal_count);
        // A positive count gets a unit suffix, so 3 becomes "3条". Zero or a negative value shows a
        // bare "0". The fine and points below follow the same rule.
        if(dataBean.getCount()>0)
        tv_illegal_count.setText(dataBean.getCount()+"条");
        else tv_illegal_count.setText("0");
        TextView tv_fine_amount = view.findViewById(R.id.tv_fine_amount);
        if(dataBean.getMoney()>0)
        tv_fine_amount.setText(dataBean.getMoney()+"元");
        else tv_fine_amount.setText("0");
        TextView tv_mark_amount = view.findViewById(R.id.tv_mark_amount);
        if(dataBean.getFen()>0)
        tv_mark_amount.setText(dataBean.getFen()+"分");
        else tv_mark_amount.setText("0");
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        Logger.i("onNetWorkResponseSuc", "notifyDataSetChanged: ");
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE means no existing page is kept on a notify, so a removed or reordered car
        // never leaves a stale card.
        return POSITION_NONE;
    }
}
