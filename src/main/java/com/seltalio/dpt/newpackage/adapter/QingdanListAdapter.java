/*
 * Supplies an AdapterView with one qingdan_list_item row per QingdanListInfo.DataBean. getView
 * inflates a row only when no recycled view is offered, caching its child views in a ViewHolder
 * stored as the row's tag. It then fills the chexing text, inquirysn, upload time, a status label
 * looked up from isoffersuccess, the description, up to five photos and the brand icon. setData
 * swaps the whole list and asks the AdapterView to redraw.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.QingdanListInfo;

import java.util.ArrayList;
import java.util.List;

public class QingdanListAdapter extends BaseAdapter {
    public List<QingdanListInfo.DataBean> list;
    /**
     * Maps isoffersuccess codes 0, 1 and 2 to fixed status labels. Any other code has no entry, so
     * get returns null and the status text ends up empty.
     */
    private SparseArray<String> map;

    public QingdanListAdapter(List<QingdanListInfo.DataBean> list) {
        map = new SparseArray<>();
        this.list = list;
        map.put(0, "待报价");
        map.put(1, "报价完成");
        map.put(2, "报价失败");
    }

    /**
     * Replaces the reference rather than copying it, then notifies so that visible rows are
     * rebound; passing null yields zero rows through getCount.
     */
    public void setData(List<QingdanListInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public QingdanListInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the item itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row pays for inflation and the findViewById lookups. The holder rides on
        // the view's tag, so recycled rows skip both.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.qingdan_list_item, null);
            holder.tvChexing = convertView.findViewById(R.id.tv_chexing);
            holder.ivBrandIcon = convertView.findViewById(R.id.iv_brand_icon);
            holder.tvId = convertView.findViewById(R.id.tv_id);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvIsFeedback = convertView.findViewById(R.id.tv_isFeedback);


            // The slots are added in the order photos fill them below: image 0 goes to iv_main0,
            // and so on through five slots.
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main0));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main1));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main2));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main3));
            holder.mImageViews.add((ImageView) convertView.findViewById(R.id.iv_main4));


            holder.tvBuchongshuoming = convertView.findViewById(R.id.tv_buchongshuoming);
            holder.noImg = convertView.findViewById(R.id.tv_no_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This guards against a position past the current list; in that case the view is returned
        // without being rebound.
        if (position < list.size()) {
            final QingdanListInfo.DataBean item = getItem(position);
            // Shows the first non-empty value of chexing and zanquechexing, otherwise a fixed
            // placeholder text. For example, an empty chexing with zanquechexing set shows
            // zanquechexing.
            holder.tvChexing.setText(TextUtils.isEmpty(item.getChexing()) ? (TextUtils.isEmpty(item.getZanquechexing()) ? "暂无车型信息":item.getZanquechexing()) : item.getChexing());
            holder.tvId.setText(item.getInquirysn());
            holder.tvIsFeedback.setText(map.get(item.getIsoffersuccess()));
            holder.tvTime.setText(item.getUploadTime());
            String description = item.getDecsiption();
            holder.tvBuchongshuoming.setText(TextUtils.isEmpty(description) ? "无" : description);

            // All five slots are hidden before the current item's photos are shown, so a recycled
            // row cannot keep photos from an earlier record; GONE also frees their space.
            for (ImageView imageView : holder.mImageViews) {
                imageView.setVisibility(View.GONE);
            }

            // One slot is shown per URL in list order, so two URLs make iv_main0 and iv_main1
            // visible and leave the other three gone.
            for (int i = 0; i < item.getImgList().size(); i++) {
                holder.mImageViews.get(i).setVisibility(View.VISIBLE);
                Glide.with(parent.getContext()).load(item.getImgList().get(i)).error(R.drawable.img_default).into(holder.mImageViews.get(i));
            }
            Glide.with(parent.getContext()).load(item.getBrandImg()).into(holder.ivBrandIcon);

            // noImg appears only when there are no photos, the one case in which the loop above
            // shows no slot.
            if (item.getImgList().size() == 0) {
                holder.noImg.setVisibility(View.VISIBLE);
            } else {
                holder.noImg.setVisibility(View.GONE);

            }
        }


        return convertView;
    }

    class ViewHolder {
        TextView tvChexing;
        ImageView ivBrandIcon;
        TextView tvId;
        TextView tvTime;
        TextView tvIsFeedback;
        View include;
        /**
         * The list is created empty with each holder and filled once at inflation, so it holds
         * exactly the five slots added in getView.
         */
        ArrayList<ImageView> mImageViews = new ArrayList<>();
        TextView tvBuchongshuoming;
        View noImg;
    }
}
