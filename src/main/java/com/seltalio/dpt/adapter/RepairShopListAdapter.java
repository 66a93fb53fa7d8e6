/*
 * Fills a ListView with repair shop cards: photo, name, district plus address, distance, comment
 * count, score with stars and a certification badge. getView reuses row views through a holder
 * stored in the view tag. It also converts the distance value to kilometers and picks a zero score
 * when there are no comments.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairShopInfo;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.view.StarBar;

import java.text.DecimalFormat;
import java.util.List;

public class RepairShopListAdapter extends BaseAdapter {
    public int selectedIndex = 0;

    private List<RepairShopInfo.DataBean> list;

    public RepairShopListAdapter(List<RepairShopInfo.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RepairShopInfo.DataBean getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated once and keep their holder in the tag; recycled rows reuse it,
        // which is why every branch below sets visibility both ways.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.repair_shop_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RepairShopInfo.DataBean item = getItem(position);

        Glide.with(parent.getContext()).load(item.getMendianHead()).error(R.drawable.img_default).into(holder.tupianWeixiu);
        holder.qixiuName.setText(item.getName());
        // District and address are joined with no separator.
        holder.qixiuAddress.setText(item.getDistictName() + item.getAddress());

        // A distance of exactly 0.0 hides the label; otherwise the value is divided by 1000 and
        // shown with two decimals, e.g. 1500 becomes "1.50km".
        if (item.getJuli() == 0.0) {
            holder.julis.setVisibility(View.GONE);
        } else {
            holder.julis.setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(item.getJuli() / 1000.0);//format 返回的是字符串
            holder.julis.setText(p + "km");
        }

        holder.tvCommentCount.setText(item.getCommentCount() + "条");

        // With no comments the score is forced to 0.0 and no stars, whatever the stored score is.
        if (item.getCommentCount() <= 0) {
            holder.tvCommentScore.setText("评分：" + 0.0);
            holder.starBar.setStarMark(0);
        } else {
            // One decimal place, e.g. 4.37 shows as "4.4".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0"); //构造方法的字符格式这里如果小数不足1位,会以0补足.
            String p = decimalFormat.format(item.getCommentScore());//format 返回的是字符串
            holder.tvCommentScore.setText("评分：" + p);
            // The star count comes from Utils.getStarNum, not from the rounded text.
            float score = Utils.getStarNum(item.getCommentScore());
            holder.starBar.setStarMark(score);
        }

        // Only the value 1 shows the certification badge.
        if (item.getIsHz() == 1) {
            holder.attestation.setVisibility(View.VISIBLE);
        } else {
            holder.attestation.setVisibility(View.GONE);
        }
        return convertView;
    }


    private static class ViewHolder {
        private ImageView tupianWeixiu, attestation;
        private TextView qixiuName, qixiuAddress, julis, tvCommentCount, tvCommentScore, qixiuShangchang;
        private StarBar starBar;

        public ViewHolder(View convertView) {
            tupianWeixiu = (ImageView) convertView.findViewById(R.id.tupian_weixiu);
            attestation = (ImageView) convertView.findViewById(R.id.attestation);
            qixiuName = (TextView) convertView.findViewById(R.id.qixiu_name);
            qixiuAddress = (TextView) convertView.findViewById(R.id.qixiu_address);
            starBar = (StarBar) convertView.findViewById(R.id.starBar);
            tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
            tvCommentScore = (TextView) convertView.findViewById(R.id.tv_comment_score);
            julis = (TextView) convertView.findViewById(R.id.julis);
            qixiuShangchang = (TextView) convertView.findViewById(R.id.qixiu_shangchang);
        }

    }
}
