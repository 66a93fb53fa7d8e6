/*
 * Pages a list of PhotoBean images in a ViewPager, creating one full-size, centre-cropped
 * ImageView per page and loading its URL with Glide, with a default image as placeholder and error
 * fallback. Each page view is itself the key object handed back to the pager. That makes
 * isViewFromObject an identity check and lets destroyItem remove that same view. Taps report the
 * page position to an optional listener.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.PhotoBean;

import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {
    private final List<PhotoBean> list;

    public PicturePagerAdapter(List<PhotoBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is optional and is checked at tap time, so it may be set or replaced after
     * pages already exist.
     */
    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        //new一个imageview，给imageview设置图片，contain添加imageview
        ImageView image = new ImageView(container.getContext());
        Glide.with(container.getContext()).load(list.get(position).getUrl()).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // position is captured per page, so each view always reports the index it was created for.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
