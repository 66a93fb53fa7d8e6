/*
 * Shows a repair order's feedback entries as a numbered timeline, each with a horizontal strip of
 * image thumbnails built from a semicolon-separated image string. Every row gets its own inner
 * MyImageAdapter. Tapping a thumbnail creates a full-screen popup, downloads the image to a file
 * on a worker thread, then fills a zoomable view and shows the popup from the main thread. The
 * shared popupWindow field and the anchor view passed to the constructor connect the tap handler,
 * the download callback and the popup's own dismiss click.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairOrderFeedBack;
import com.seltalio.dpt.ui.view.CircleRactImagView;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RepairFeedBackAdapter extends RecyclerView.Adapter<RepairFeedBackAdapter.ViewHolder> {

    private static final String TAG = "RepairFeedBackAdapter";

    private List<RepairOrderFeedBack> list;
    private Context context;
    /**
     * Refers to the popup from the latest thumbnail tap; the zoom view's click handler dismisses
     * whichever popup this field holds when the click happens, not necessarily the one it was
     * created with.
     */
    PopupWindow popupWindow;
    /**
     * Anchor for showAtLocation; the download callback shows the popup only while this view is
     * still attached to a window.
     */
    View view;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RepairFeedBackAdapter.ViewHolder holder, int position) {
        RepairOrderFeedBack feedBack = list.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts as the current time, so if parsing fails the row shows the moment of binding
        // instead of the creation time.
        Date date = new Date();
        try {
            date = sdf.parse(feedBack.getCreateTime());
        } catch (ParseException e) {
            Logger.e(TAG, "onBindViewHolder: ", e);
        }
        // Reformats the parsed time without seconds, so the stored value and the displayed value
        // use different patterns.
        SimpleDateFormat sdfc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Numbers rows from 1: position 0 shows "1".
        holder.tvNum.setText(position + 1 + "");
        holder.tvDate.setText(sdfc.format(date));
        holder.tvFeedBack.setText(feedBack.getContent());
        // Only the first entry gets the blue-circle badge and the highlight colors; every other
        // row gets the gray badge and one shared gray color. Both branches set all four views
        // because holders are recycled between positions.
        if (position == 0) {
            Drawable d;
            // Context.getDrawable(int) exists only from API 21, so older devices go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                d = context.getDrawable(R.drawable.bg_blue_circle_25dp);
            } else {
                d = context.getResources().getDrawable(R.drawable.bg_blue_circle_25dp);
            }
            holder.tvNum.setBackground(d);
            holder.tvDate.setTextColor(Color.parseColor("#222222"));
            holder.tvFeedBack.setTextColor(Color.parseColor("#222222"));
            holder.lineView.setBackgroundColor(Color.parseColor("#1876FF"));
        } else {
            Drawable d;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                d = context.getDrawable(R.drawable.bg_gray_circle_25dp);
            } else {
                d = context.getResources().getDrawable(R.drawable.bg_gray_circle_25dp);
            }
            holder.tvNum.setBackground(d);
            holder.tvDate.setTextColor(Color.parseColor("#999999"));
            holder.tvFeedBack.setTextColor(Color.parseColor("#999999"));
            holder.lineView.setBackgroundColor(Color.parseColor("#999999"));

        }
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<String> imageList = new ArrayList<>();
        // Null images leave the list empty, so the strip shows no thumbnails.
        if (feedBack.getImages()!=null){
            imageList.addAll(Arrays.asList(feedBack.getImages().split(";")));
        }
        List<String> strings = new ArrayList<>();
        // split drops trailing empty strings but keeps inner ones, so "a;;b;" becomes [a, "", b];
        // this loop removes the "" and leaves [a, b].
        for (String string : imageList){
            if (!string.isEmpty()){
                strings.add(string);
            }
        }
        MyImageAdapter adapter = new MyImageAdapter(strings);
        holder.recyclerView.setAdapter(adapter);



    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        View lineView;
        TextView tvDate, tvNum, tvFeedBack;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvFeedBack = itemView.findViewById(R.id.tv_feedback);
            recyclerView = itemView.findViewById(R.id.rv);

        }
    }

    public RepairFeedBackAdapter(List<RepairOrderFeedBack> list, Context context, View view) {
        this.list = list;
        this.context = context;
        this.view = view;
    }

    /**
     * Inner class so that it can read the outer context, popupWindow and anchor view; it holds
     * only the cleaned list of image URLs for one feedback row.
     */
    class MyImageAdapter extends RecyclerView.Adapter<MyImageAdapter.ViewHolder> {

        List<String> list;

        public MyImageAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_30dp_2dp, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Converts the corner radius from dp to pixels for the rounded image view.
            holder.imageView.setRadius(Utils.dip2px(context, 2.0f));
            // The same resource is used as placeholder while loading and as the image on error.
            Glide.with(context).load(list.get(position)).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1.获取布局

                    // inflate解析:当我们获取resourceId的时候,我们需要把这个布局文件和java对象关联起来,经过转换才能获取到

                    final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_image_scale, null);
                    // 2.获取控件
                    final SubsamplingScaleImageView mScaleImageView = contentView.findViewById(R.id.image_scale_image);
                    // 最大缩放倍数
                    mScaleImageView.setMaxScale(3.0f);

                    final ProgressBar mProgressBar = contentView.findViewById(R.id.image_scale_progress);
                    // Tapping the enlarged image closes the popup.
                    mScaleImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow!= null && popupWindow.isShowing()){
                                popupWindow.dismiss();
                            }
                        }
                    });

                    // The popup covers the whole window; it is built before the download so the
                    // callbacks can reuse it.
                    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Stored right away so that a tap on the zoom view can dismiss it even before
                    // it is shown.
                    popupWindow = window;
                    // 获取焦点
                    popupWindow.setFocusable(true);
                    // 点击外部窗口是否可以自动消失
                    popupWindow.setOutsideTouchable(true);
                    // 设置背景,点击外部可以消失
                    ColorDrawable colorDrawable = new ColorDrawable(0x50000000);
                    // 设置背景
                    popupWindow.setBackgroundDrawable(colorDrawable);

                    // Stays visible until the downloaded file is set into the zoom view.
                    mProgressBar.setVisibility(View.VISIBLE);

                    // 子线程加载图片
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // downloadOnly(...).get() blocks until the file is ready, so it
                                // must run off the main thread. If the load throws, the error is
                                // logged and reported, and the popup is not shown.
                                final File file = Glide.with(context).load(list.get(position)).downloadOnly(0, 0).get();
                                // UI updates must happen on the main thread, so the result is
                                // posted back there.
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A screen left meanwhile shows nothing.
                                        if (!view.isAttachedToWindow()) {
                                            return;
                                        }
                                        // Loads the local file path, so the zoom view decodes the
                                        // downloaded copy rather than fetching the URL again.
                                        mScaleImageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                                        mProgressBar.setVisibility(View.GONE);
                                        // popupWindow 显示
                                        // gravity:显示位置
                                        popupWindow = window;
                                        window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    }
                                });
                            } catch (Exception e) {
                                Logger.e(TAG, "load image failed: ", e);
                                // The catch block runs on the worker thread, so the toast is
                                // posted to the main thread.
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });

                }
            });
        }




        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CircleRactImagView imageView;
            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv);
            }
        }
    }


}
