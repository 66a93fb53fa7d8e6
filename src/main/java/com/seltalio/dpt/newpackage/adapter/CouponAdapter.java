/*
 * Binds a list of MyCouponInfo.DataBean coupons to RecyclerView rows. All rows take one of three
 * looks, chosen by the adapter-wide use value: blue and actionable for 0, grey and disabled for 1,
 * and grey and disabled with another label for any other value. Each row shows the face value, a
 * condition line, a kind label, a deadline parsed from the effective time, and the remark. The
 * select flag changes the label on used coupons and whether a whole-row tap is forwarded. The
 * first parent RecyclerView seen in onCreateViewHolder is kept and passed to the click listener on
 * every tap.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.MyCouponInfo;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.ui.view.ShangshabanRotateTextView;
import com.seltalio.dpt.utils.ImageTools;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * The caller's list is held directly; getItemCount and binding read it as it is at that
     * moment.
     */
    private final List<MyCouponInfo.DataBean> data;
    private Context mContext;
    //使用标志，0-未使用，1-已使用，2-过期失效
    private final int use;
    /**
     * True swaps the used label for the not-available one and leaves unused rows without a
     * whole-row click action.
     */
    private boolean select;

    public CouponAdapter(List<MyCouponInfo.DataBean> data, int use, boolean select, Context context) {
        this.use = use;
        this.data = data;
        this.mContext = context;
        this.select = select;
    }

    /**
     * Set once, from the first onCreateViewHolder call; it stays null until a row has been
     * created, and it is the first argument given to the listener.
     */
    private ViewGroup mRv;
    private OnItemClickListener<MyCouponInfo.DataBean> mOnItemClickListener;

    @NonNull
    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mRv == null) {
            mRv = parent;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull CouponAdapter.ViewHolder holder, int position) {
        // Because use is fixed per adapter, every row goes down the same branch below. Each branch
        // sets every view, since recycled holders keep whatever the previous row left.
        MyCouponInfo.DataBean item = data.get(position);
        if (use == 0) {
            holder.tvUse.setEnabled(true);
            holder.tvUse.setText("去使用");
            holder.tvUse.setTextColor(Color.parseColor("#1876FF"));
            holder.tvUse.setBackground(mContext.getDrawable(R.drawable.bg_blue_circle_border_25dp));
            holder.ivLeft.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_left_blue));
            holder.ivRight.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_right_blue));
            holder.ivSmallLogo.setImageDrawable(mContext.getDrawable(R.mipmap.small_logo_blue));
            // Concatenating with "" turns the face value into text whatever its numeric type.
            holder.tvFace.setText(item.getFaceValue() + "");
            // A condition of 0 means no minimum spend; otherwise it reads as spend-X-get-Y, e.g.
            // condition 100 and face value 20 give 满100减20.
            if (item.getUseCondition() == 0) {
                holder.tvCondition.setText("无条件限制");
            } else {
                holder.tvCondition.setText("满" + item.getUseCondition() + "减" + item.getFaceValue());
            }
            holder.tvName.setText(item.getCouponName());
            // Only kind 0 gets the first label; every other kind value gets the second.
            if (item.getCouponKind() == 0) {
                holder.tvKind.setText("满减券");
            } else {
                holder.tvKind.setText("立减券");
            }
            // Values shorter than 7 characters are taken as a number of days and get 天 appended,
            // e.g. "30" shows 30天. Longer values are split on commas, and the second part is shown
            // if present, so "A,B" shows B. Without a comma the whole value is shown. The
            // effective time must be non-null.
            if(item.getEffectiveTime().length()<7) {
                holder.tvDate.setText("截止时间：" + item.getEffectiveTime() + "天");
            }else {
                String[] ss = item.getEffectiveTime().split("\\,");
                if(ss.length>1){
                    holder.tvDate.setText("截止时间：" + ss[1]);
                }else {
                    holder.tvDate.setText("截止时间：" + ss[0]);
                }
            }
            holder.tvNote.setText(item.getRemark());

        } else if (use == 1) {
            holder.tvUse.setEnabled(false);
            // Under selection, a used coupon is labelled not available instead of used.
            if (select) {
                holder.tvUse.setText("不可用");
            } else {
                holder.tvUse.setText("已使用");
            }
            holder.tvUse.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvUse.setBackground(mContext.getDrawable(R.drawable.bg_gray_circle));
            holder.ivLeft.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_left_gray));
            holder.ivRight.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_right_gray));
            // The blue logo is set first because the next line greys whatever drawable the view
            // currently holds; it converts to a bitmap, greys it, and wraps it back as a drawable.
            holder.ivSmallLogo.setImageDrawable(mContext.getDrawable(R.mipmap.small_logo_blue));
            holder.ivSmallLogo.setImageDrawable(ImageTools.bitmapToDrawable(ImageTools.grey(ImageTools.drawableToBitmap(holder.ivSmallLogo.getDrawable()))));
            // Half alpha further dims the greyed logo; only the two grey branches set alpha.
            holder.ivSmallLogo.setAlpha(0.5f);

            holder.tvFace.setText(item.getFaceValue() + "");
            if (item.getUseCondition() == 0) {
                holder.tvCondition.setText("无条件限制");
            } else {
                holder.tvCondition.setText("满" + item.getUseCondition() + "减" + item.getFaceValue());
            }
            holder.tvName.setText(item.getCouponName());
            if (item.getCouponKind() == 0) {
                holder.tvKind.setText("满减券");
            } else {
                holder.tvKind.setText("立减券");
            }
            if(item.getEffectiveTime().length()<7) {
                holder.tvDate.setText("截止时间：" + item.getEffectiveTime() + "天");
            }else {
                String[] ss = item.getEffectiveTime().split(",");
                if(ss.length>1){
                    holder.tvDate.setText("截止时间：" + ss[1]);
                }else {
                    holder.tvDate.setText("截止时间：" + ss[0]);
                }
            }
            holder.tvNote.setText(item.getRemark());

        } else {
            // Same grey styling as the used branch, but the label is always the expired text,
            // whatever select is.
            holder.tvUse.setEnabled(false);
            holder.tvUse.setText("已过期");
            holder.tvUse.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvUse.setBackground(mContext.getDrawable(R.drawable.bg_gray_circle));
            holder.ivLeft.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_left_gray));
            holder.ivRight.setImageDrawable(mContext.getDrawable(R.mipmap.coupon_bg_right_gray));
            holder.ivSmallLogo.setImageDrawable(mContext.getDrawable(R.mipmap.small_logo_blue));
            holder.ivSmallLogo.setImageDrawable(ImageTools.bitmapToDrawable(ImageTools.grey(ImageTools.drawableToBitmap(holder.ivSmallLogo.getDrawable()))));
            holder.ivSmallLogo.setAlpha(0.5f);

            holder.tvFace.setText(item.getFaceValue() + "");
            if (item.getUseCondition() == 0) {
                holder.tvCondition.setText("无条件限制");
            } else {
                holder.tvCondition.setText("满" + item.getUseCondition() + "减" + item.getFaceValue());
            }
            holder.tvName.setText(item.getCouponName());
            if (item.getCouponKind() == 0) {
                holder.tvKind.setText("满减券");
            } else {
                holder.tvKind.setText("立减券");
            }
            if(item.getEffectiveTime().length()<7) {
                holder.tvDate.setText("截止时间：" + item.getEffectiveTime() + "天");
            }else {
                String[] ss = item.getEffectiveTime().split(",");
                if(ss.length>1){
                    holder.tvDate.setText("截止时间：" + ss[1]);
                }else {
                    holder.tvDate.setText("截止时间：" + ss[0]);
                }
            }
            holder.tvNote.setText(item.getRemark());
        }
        // Only unused coupons get a click action, and only if a listener was set before this row
        // was bound. Rows already bound keep their state until they are rebound. The position is
        // the one captured at bind time. Outside selection a tap on the row itself is passed on
        // with the row as the view, so the listener can tell it from the use button.
        if (use == 0) {
            if (mOnItemClickListener != null) {
                holder.tvUse.setOnClickListener((view) -> {
                    mOnItemClickListener.onItemClick(mRv, holder.tvUse, item, position);
                });
                if (!select) {
                    holder.itemView.setOnClickListener((view) -> mOnItemClickListener.onItemClick(mRv, holder.itemView, item, position));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Must be set before rows are bound to take effect, as the binding code reads it only at bind
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener<MyCouponInfo.DataBean> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFace;
        private TextView tvCondition;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvNote;
        private TextView tvUse;
        /**
         * A custom rotated text view that shows the coupon kind label.
         */
        private ShangshabanRotateTextView tvKind;
        private ImageView ivLeft;
        private ImageView ivRight;
        private ImageView ivSmallLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFace = itemView.findViewById(R.id.tv_face);
            tvCondition = itemView.findViewById(R.id.tv_condition);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNote = itemView.findViewById(R.id.tv_note);
            tvUse = itemView.findViewById(R.id.tv_to_use);
            tvKind = itemView.findViewById(R.id.tv_coupon_type);
            ivLeft = itemView.findViewById(R.id.iv_bg_left);
            ivRight = itemView.findViewById(R.id.iv_bg_right);
            ivSmallLogo = itemView.findViewById(R.id.iv_small_logo);
        }
    }
}
