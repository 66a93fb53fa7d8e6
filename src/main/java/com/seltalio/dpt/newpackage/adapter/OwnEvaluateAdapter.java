/*
 * Binds a list of OwnEvaluateListInfo.DataBean rows in one of two modes chosen by flag. With flag
 * 0, each row shows the product image, name, stock and price plus a btn_post button. With any
 * other value, it shows the poster's round avatar and nickname, up to three evaluation photos with
 * a "+N" counter, the evaluation text, its time and the product block. Every tap goes to the
 * single OnItemClickListener set by the host, which receives the bound DataBean or photo list with
 * the adapter position. flag is read both when holders are created and when they are bound, so the
 * two readings must agree.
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
import com.seltalio.dpt.newpackage.bean.OwnEvaluateListInfo;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OwnEvaluateAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Layout mode: 0 selects item_own_evaluate_left and the short binding branch, and any other
     * value selects item_own_evaluate_right and the full evaluation branch.
     */
    private int flag;
    private final List<OwnEvaluateListInfo.DataBean> data;
    private OnItemClickListener onItemClickListener;

    /**
     * Only the field changes here. Existing holders keep the layout picked under the old value,
     * yet the next bind already takes the new branch, so the rows must be recreated for layout and
     * binding to match.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public OwnEvaluateAdapter(int flag, List<OwnEvaluateListInfo.DataBean> data) {
        this.flag = flag;
        this.data = data;
    }

    /**
     * viewType is ignored; the layout depends only on the value of flag at the moment a holder is
     * created.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (flag == 0) {
            return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_own_evaluate_left);
        }
        return RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_own_evaluate_right);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        OwnEvaluateListInfo.DataBean bean = data.get(position);
        if (flag == 0) {
            Glide.with(holder.getContext()).load(bean.getImage()).error(R.drawable.img_default).into(holder.getView(R.id.iv_image, ImageView.class));
            holder.getView(R.id.tv_name, TextView.class).setText(bean.getProductName());
            holder.getView(R.id.tv_cangku, TextView.class).setText(bean.getStock());
            // The pattern #0.00 always prints two decimals and at least one integer digit, so a
            // price of 5 becomes "¥ 5.00" and 0.5 becomes "¥ 0.50".
            holder.getView(R.id.tv_price, TextView.class).setText("¥ " + new DecimalFormat("#0.00").format(bean.getProductPrice()));


            // The post button and the whole row lead to different callbacks. Both check the
            // listener at tap time, so a listener set after binding still receives clicks.
            holder.setOnClickListener(R.id.btn_post, v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPostEvaluateItemClick(bean, position);
                }
            });
            holder.getConvertView().setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEvaluateItemClick(bean, position);
                }
            });
        } else {
            holder.setOnClickListener(R.id.rl_product, v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEvaluateItemClick(bean, position);
                }
            });
            Glide.with(holder.getContext()).load(bean.getUserIcon()).transform(new GlideCircleTransform(holder.getContext())).error(R.mipmap.mine_pic_head_portrait).into(holder.getView(R.id.iv_head, ImageView.class));
            TextView userInfo = holder.getView(R.id.tv_user_info, TextView.class);
            holder.getView(R.id.tv_user_name, TextView.class).setText(bean.getNickName());
            OwnEvaluateListInfo.DataBean.EvaluationBean evaluation = bean.getEvaluation();

            ImageView imageView0 = holder.getView(R.id.iv_image0, ImageView.class);
            ImageView imageView1 = holder.getView(R.id.iv_image1, ImageView.class);
            ImageView imageView2 = holder.getView(R.id.iv_image2, ImageView.class);
            TextView imageMore = holder.getView(R.id.tv_image_more, TextView.class);

            // Holders are recycled, so all three photo slots and the counter are hidden first.
            // Without this, a row with fewer photos would keep thumbnails from the item bound
            // before it. INVISIBLE rather than GONE keeps the slots' space reserved.
            imageView0.setVisibility(View.INVISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageMore.setVisibility(View.INVISIBLE);

            // The list is copied into an ArrayList because onPhotoItemClick takes that type, and
            // every click lambda below shares this one copy.
            ArrayList<String> imgList = new ArrayList<>(evaluation.getImgList());
            // Each slot is filled only when the list has an image at its index, through nested
            // checks. For example, with 2 images slots 0 and 1 show, while slot 2 and the counter
            // stay hidden.
            if (imgList.size() > 0) {
                imageView0.setVisibility(View.VISIBLE);
                Glide.with(holder.getContext()).load(imgList.get(0)).error(R.drawable.img_default).into(imageView0);
                imageView0.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPhotoItemClick(imgList, 0, position);
                    }
                });
                if (imgList.size() > 1) {
                    imageView1.setVisibility(View.VISIBLE);
                    Glide.with(holder.getContext()).load(imgList.get(1)).error(R.drawable.img_default).into(imageView1);
                    imageView1.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onPhotoItemClick(imgList, 1, position);
                        }
                    });
                    if (imgList.size() > 2) {
                        imageView2.setVisibility(View.VISIBLE);
                        Glide.with(holder.getContext()).load(imgList.get(2)).error(R.drawable.img_default).into(imageView2);
                        imageView2.setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                onItemClickListener.onPhotoItemClick(imgList, 2, position);
                            }
                        });
                        // Images past the third get no slot; the counter shows how many remain.
                        // For example, 5 images give "+2", and tapping the counter reports photo
                        // index 3, the first hidden image.
                        if (imgList.size() > 3) {
                            imageMore.setVisibility(View.VISIBLE);
                            imageMore.setText("+" + (imgList.size() - 3));
                            imageMore.setOnClickListener(v -> {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onPhotoItemClick(imgList, 3, position);
                                }
                            });
                        }
                    }
                }
            }
            holder.getView(R.id.tv_evaluate, TextView.class).setText(evaluation.getContent());
            Glide.with(holder.getContext()).load(bean.getImage()).error(R.drawable.img_default).into(holder.getView(R.id.iv_product_img, ImageView.class));
            holder.getView(R.id.tv_product_name, TextView.class).setText(bean.getProductName());
            holder.getView(R.id.tv_stock, TextView.class).setText(bean.getStock());
            holder.getView(R.id.tv_price, TextView.class).setText("¥ " + new DecimalFormat("#0.00").format(bean.getProductPrice()));
            holder.getView(R.id.tv_time, TextView.class).setText(Utils.getTimeStr(evaluation.getCreateTime()));

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, and onBindViewHolder is only reached for positions
        // below this count.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onEvaluateItemClick fires for the whole row under flag 0 or for the product block otherwise.
     * onPhotoItemClick receives the full photo list, the tapped photo index and the row position.
     * onPostEvaluateItemClick fires only from the flag 0 button.
     */
    public interface OnItemClickListener {
        void onEvaluateItemClick(OwnEvaluateListInfo.DataBean bean, int position);

        void onPhotoItemClick(ArrayList<String> photoList, int photoPosition, int position);

        void onPostEvaluateItemClick(OwnEvaluateListInfo.DataBean bean, int position);
    }
}
