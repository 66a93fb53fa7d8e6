/*
 * Binds product evaluations, one item_product_detail_evaluation row per
 * EvaluationListBean.DataBean. Each row shows up to three photos, the reviewer's circular avatar,
 * either the nickname or a fixed anonymous label, the text, the creation time, and the like and
 * comment counts. A tap anywhere on the row goes to the shared generic OnItemClickListener along
 * with the row's parent view, the row view, the bean and its position.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.newpackage.bean.EvaluationListBean;
import com.seltalio.dpt.utils.GlideCircleTransform;

import java.util.List;

public class ProductDetailEvaluationAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * The list is held by reference and never null-checked; getItemCount calls size on it
     * directly, so it must be non-null.
     */
    private final List<EvaluationListBean.DataBean> list;

    public ProductDetailEvaluationAdapter(List<EvaluationListBean.DataBean> list) {
        this.list = list;
    }

    private OnItemClickListener<EvaluationListBean.DataBean> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<EvaluationListBean.DataBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_product_detail_evaluation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        EvaluationListBean.DataBean bean = list.get(position);       //列表数据
        holder.getConvertView().setOnClickListener(v -> {         //点击监听
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, bean, position);
            }
        });
        List<String> imgList = bean.getImgList();                       //获取评论图片列表
        ImageView ivImage0 = holder.getView(R.id.iv_image0, ImageView.class);
        ImageView ivImage1 = holder.getView(R.id.iv_image1, ImageView.class);
        ImageView ivImage2 = holder.getView(R.id.iv_image2, ImageView.class);
        // The slots are reset before filling because holders are reused. Otherwise a row with one
        // photo would keep the second and third photos of an earlier row. Photos after the third
        // are not shown, and no counter is bound for them.
        ivImage0.setVisibility(View.INVISIBLE);
        ivImage1.setVisibility(View.INVISIBLE);
        ivImage2.setVisibility(View.INVISIBLE);
        // The nested checks fill slots in order, so 2 images show slots 0 and 1 while slot 2 stays
        // invisible.
        if (imgList.size() > 0) {
            ivImage0.setVisibility(View.VISIBLE);
            Glide.with(holder.getConvertView().getContext()).load(imgList.get(0)).error(R.drawable.img_default).into(ivImage0);
            if (imgList.size() > 1) {
                ivImage1.setVisibility(View.VISIBLE);
                Glide.with(holder.getConvertView().getContext()).load(imgList.get(1)).error(R.drawable.img_default).into(ivImage1);
                if (imgList.size() > 2) {
                    ivImage2.setVisibility(View.VISIBLE);
                    Glide.with(holder.getConvertView().getContext()).load(imgList.get(2)).error(R.drawable.img_default).into(ivImage2);
                }
            }
        }
        Glide.with(holder.getContext()).load(bean.getUserIcon()).error(R.mipmap.mine_pic_head_portrait).transform(new GlideCircleTransform(holder.getContext())).into(holder.getView(R.id.iv_head_icon, ImageView.class));
        TextView tvNickname = holder.getView(R.id.tv_name, TextView.class);
        // An anonymous value of 0 shows the nickname; any other value shows the fixed label in its
        // place.
        if (bean.getAnonymous() == 0) {
            tvNickname.setText(bean.getNickName());
        } else {
            tvNickname.setText("匿名");
        }

        // This field is always cleared, so a recycled row never keeps old text in it.
        holder.getView(R.id.tv_info, TextView.class).setText("");
        holder.getView(R.id.tv_content, TextView.class).setText(bean.getContent());
        holder.getView(R.id.tv_time, TextView.class).setText(bean.getCreateTime());
        // The counts go through String.valueOf because TextView.setText(int) would treat a bare
        // int as a string resource id.
        holder.getView(R.id.tv_like, TextView.class).setText(String.valueOf(bean.getCollectionCount()));
        holder.getView(R.id.tv_chile, TextView.class).setText(String.valueOf(bean.getCommentCount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
