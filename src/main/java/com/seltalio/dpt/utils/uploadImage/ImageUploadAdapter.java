/*
 * Shows picked images in a RecyclerView grid with an extra tile for adding more, capped at maxNum
 * tiles. The image list, URL map and progress map come from the caller and are kept by reference,
 * so each bind reads whatever the caller has put in them by then. A bound image tile shows a
 * progress view only when progressMap has an entry keyed by that image's string.
 * DefaultImageUploadListener, an inner class, passes the adapter's list, map and limit to
 * SelectPhoto.showDialog and stores the returned File in mPicture.
 */
package com.seltalio.dpt.utils.uploadImage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.view.CustomView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 上传图片的Adapter
 */

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {

    /**
     * Image strings in display order; each one is both the key into progressMap and the source
     * Glide loads.
     */
    private ArrayList<String> loadableImageUrlList;
    private HashMap<String, String> urlMap;
    public static final int PHOTO = 897;
    public static final int CAMERA = 898;
    private int maxNum;//最大的数量
    private Activity context;

    /**
     * Set only by DefaultImageUploadListener.uploadImage, from the value SelectPhoto.showDialog
     * returns.
     */
    private File mPicture;//拍照上传的图片


    public ImageUploadAdapter(Activity context, ArrayList<String> loadableImageUrlList, HashMap<String, String> urlMap,
                              HashMap<String, Long> progressMap, int maxNum) {
        this.loadableImageUrlList = loadableImageUrlList;
        this.urlMap = urlMap;
        this.progressMap = progressMap;
        this.maxNum = maxNum;
        this.context = context;

    }


    /**
     * Keyed by the same strings as loadableImageUrlList; a missing key hides the progress view for
     * that tile.
     */
    private HashMap<String, Long> progressMap;//上传进度的Map

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;//根布局
        ImageView ivDefault;//图片默认图
        ImageView ivImage;//具体的图片
        CustomView customView;//进度控件
        ImageView ivRemove;
        RelativeLayout rlRemove;//移除布局

        public ViewHolder(View v) {
            super(v);
            //根布局
            rlRoot = (RelativeLayout) v.findViewById(R.id.rl_bg);
            ivDefault = (ImageView) v.findViewById(R.id.iv_tishi);
            ivImage = (ImageView) v.findViewById(R.id.iv1);
            customView = (CustomView) v.findViewById(R.id.customView);
            ivRemove = (ImageView) v.findViewById(R.id.iv_remove);
            rlRemove = (RelativeLayout) v.findViewById(R.id.rl_remove);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position equal to the list size is the trailing add tile, which exists only while
        // there are fewer than maxNum images; it shows just the default image.
        if (position == loadableImageUrlList.size()) {
            holder.ivDefault.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
            holder.rlRemove.setVisibility(View.GONE);
            holder.customView.setVisibility(View.GONE);
        } else {
            holder.ivDefault.setVisibility(View.GONE);
            String imag = loadableImageUrlList.get(position);

            Long progress = progressMap.get(imag);
            if (progress != null) {
                //显示进度
                holder.customView.setVisibility(View.VISIBLE);
                // The Long is narrowed to int for the view, so values above Integer.MAX_VALUE
                // would wrap.
                holder.customView.setProgress(progress.intValue());
            } else {
                holder.customView.setVisibility(View.GONE);
            }


            holder.ivImage.setVisibility(View.VISIBLE);
            holder.rlRemove.setVisibility(View.VISIBLE);

            // The same drawable serves as the placeholder while loading and as the fallback if
            // loading fails.
            Glide.with(SeltalioOwnApp.sContent).load(imag).error(R.mipmap.no_imgae).placeholder(R.mipmap.no_imgae).into(holder.ivImage);
        }

    }


    @Override
    public int getItemCount() {
        // With maxNum 9, three images give 4 tiles (three images plus the add tile), while nine or
        // more give exactly 9 tiles and no add tile. Images past the ninth are not shown.
        if (loadableImageUrlList.size() >= maxNum) {
            return maxNum;
        } else {
            return loadableImageUrlList.size() + 1;
        }

    }


    /**
     * 对外提供的功能
     */
    interface ImageUploadListener {

        //上传图片，点击本地图片
        void uploadImage();

        //图片的点击事件
        void clickImage();

        //图片的移除事件
        void removeImage();

    }

    /**
     * A non-static inner class, so uploadImage reads and writes the enclosing adapter's own
     * fields.
     */
    public class DefaultImageUploadListener implements ImageUploadListener {

        private Activity context;

        public DefaultImageUploadListener(Activity context) {
            this.context = context;
        }

        @Override
        public void uploadImage() {
            mPicture = SelectPhoto.showDialog(context, urlMap, loadableImageUrlList, maxNum);
        }

        @Override
        public void clickImage() {

        }

        @Override
        public void removeImage() {

        }
    }


}
