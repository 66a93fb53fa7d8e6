/*
 * Binds a list of coupons into RecyclerView rows and lets the user pick one. The chosen coupon's
 * number is held in checkCouponId. A click on a row or its checkbox stores the clicked coupon's
 * number and calls notifyDataSetChanged, so every row rebinds and ticks only a matching coupon,
 * then reports the click to the listener. Rows can be picked only when use is 0 and a listener was
 * set before binding; for other values of use, the checkbox and deadline icon start hidden and
 * iv_enable is disabled.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.listener.OnItemClickListener;
import com.seltalio.dpt.newpackage.bean.CouponInfo;
import com.seltalio.dpt.utils.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 优惠券选择适配器
 */
public class CouponSelectAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<CouponInfo.DataBean> data;
    private final int use;  //0 可用
    private OnItemClickListener<CouponInfo.DataBean> mOnItemClickListener;  //点击监听接口

    /**
     * Number of the selected coupon, where empty means none is ticked. Only rows whose coupon
     * number equals it are ticked, and clicking the ticked coupon again leaves it ticked.
     */
    private String checkCouponId = "";
    /**
     * Parent view group taken from the first onCreateViewHolder call and passed as the first
     * argument of onItemClick.
     */
    private ViewGroup mRv;

    public CouponSelectAdapter(List<CouponInfo.DataBean> data, int use, String checkCouponId) {
        this.use = use;
        this.data = data;
        this.checkCouponId = checkCouponId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mRv == null) {
            mRv = viewGroup;
        }
        return RecyclerViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.item_coupon);
    }

    //绑定数据，展示列表
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder,final int position) {
        final CouponInfo.DataBean dataBean = data.get(position);
        View view = holder.getView(R.id.iv_enable);
        //不需要展开时
        holder.getView(R.id.iv_to_next).setVisibility(View.GONE);
        if (use == 0) {
            view.setEnabled(true);
            holder.getView(R.id.iv_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.cb_coupon).setVisibility(View.VISIBLE);
        } else {
            view.setEnabled(false);
            holder.getView(R.id.iv_time).setVisibility(View.GONE);
            holder.getView(R.id.cb_coupon).setVisibility(View.GONE);
        }
        // Handlers are attached only when the listener exists at bind time, so a listener set
        // later takes effect only after a rebind.
        if (use == 0&&mOnItemClickListener!=null) {
            //选中优惠券，保存点击的id
            holder.getView(R.id.cb_coupon,CheckBox.class).setOnClickListener(v -> {
                checkCouponId = dataBean.getCouponNo();
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(mRv, holder.getView(R.id.cb_coupon), dataBean, position);
            });
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This toggle lasts only until the rebind below, which resets the tick from
                    // checkCouponId; the clicked row ends checked whatever its prior state.
                    holder.getView(R.id.cb_coupon,CheckBox.class).setChecked(!holder.getView(R.id.cb_coupon,CheckBox.class).isChecked());
                    checkCouponId = dataBean.getCouponNo();
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(mRv, holder.getView(R.id.cb_coupon), dataBean, position);
                }
            });
        }

        //勾上选中的优惠券
        if (!TextUtils.isEmpty(checkCouponId) && TextUtils.equals(checkCouponId, dataBean.getCouponNo())) {
            holder.getView(R.id.cb_coupon,CheckBox.class).setChecked(true);
        } else {
            // Both branches set the state because holders are recycled; without this one, a reused
            // row would keep a tick from another coupon.
            holder.getView(R.id.cb_coupon,CheckBox.class).setChecked(false);
        }
        // Face value is shown with two decimals, e.g. 5 becomes "5.00" and 12.5 becomes "12.50".
        // The same pattern turns a use condition of 100 into "满100.00元可用".
        Utils.reSizeTextView(holder.getView(R.id.tv_price,TextView.class),new DecimalFormat( "#0.00").format(dataBean.getFaceValue()),100,40);
        if (dataBean.getUseCondition() == 0) {
            holder.getView(R.id.tv_des,TextView.class).setText("无门槛");
        } else {
            holder.getView(R.id.tv_des,TextView.class).setText("满" + new DecimalFormat( "#0.00").format(dataBean.getUseCondition()) + "元可用");
        }
        if (dataBean.getUseAbleType() == 0) {
            holder.getView(R.id.tv_name,TextView.class).setText("全场通用券");
        } else if (dataBean.getUseAbleType() == 1) {
            holder.getView(R.id.tv_name,TextView.class).setText("指定商品可用");
        } else {
            holder.getView(R.id.tv_name,TextView.class).setText("指定分类可用");
        }
        if (dataBean.getAdaptivePlatform() == 0) {
            holder.getView(R.id.tv_platform,TextView.class).setText("适用平台：APP");
        } else if (dataBean.getAdaptivePlatform() == 1) {
            holder.getView(R.id.tv_platform,TextView.class).setText("适用平台：小程序");
        } else if (dataBean.getAdaptivePlatform() == 2) {
            holder.getView(R.id.tv_platform,TextView.class).setText("适用平台：PC端");
        } else {
            holder.getView(R.id.tv_platform,TextView.class).setText("适用平台：全平台");
        }
        holder.getView(R.id.tv_time,TextView.class).setText("有限期至：" + dataBean.getEffectiveEndTime());
        //距离过期不足一天时显示提示
        try {
            // If the end time does not match yyyy-MM-dd HH:mm:ss, parsing throws and iv_time keeps
            // the visibility chosen by the use branch.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = sdr.parse(dataBean.getEffectiveEndTime()).getTime() - System.currentTimeMillis();
            // 86400 * 1000 is 86,400,000 ms, one day, and fits in an int. Example: an end time 10
            // hours ahead gives 36,000,000, which is positive and within the day, so the icon
            // shows; a past end time gives a negative value and hides it. When parsing succeeds,
            // this overrides the visibility set by the use branch.
            if (time > 0L && time <= 86400 * 1000) {
                holder.getView(R.id.iv_time).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_time).setVisibility(View.GONE);
            }
        } catch (ParseException e) {
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<CouponInfo.DataBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
