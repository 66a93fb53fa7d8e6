/*
 * Binds order-query rows for a RecyclerView in one of two modes chosen by the isPart flag: part
 * orders or the other (service) orders. Button taps on a row go to an ItemClickListener. Each
 * row's texts, button label and countdown visibility come from the bean's numeric order status and
 * a 3-day window measured from its creation time. During that window some statuses start a
 * countdown on the bean, bound to the holder. Timers belong to the beans, so the adapter finishes
 * the old list's timers when the data is replaced and finishes a bean's timer before rebinding it.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.OrderQueryInfo;
import com.seltalio.dpt.newpackage.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setDataSource is called.
     */
    private List<OrderQueryInfo> list = new ArrayList<>();
    private Context mcontext;
    /**
     * Defaults to true. It picks the binding path and is read again at tap time, so changing it
     * without a rebind changes what listeners receive but not what rows show.
     */
    private boolean isPart = true;
    private ItemClickListener itemClickListener;

    public OrderQueryListAdapter(Context context, ItemClickListener itemClickListener) {
        this.mcontext = context;
        this.itemClickListener = itemClickListener;
    }

    public void setPart(boolean part) {
        isPart = part;
    }

    /**
     * Finishes the timer of every bean in the current list before the swap. The passed list is
     * kept by reference, not copied, and a null argument makes the next getItemCount throw.
     */
    public void setDataSource(List<OrderQueryInfo> list) {
        for (int i = 0; i < this.list.size(); i++) {
            this.list.get(i).finishTimer();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder = RecyclerViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_query_order);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        OrderQueryInfo dataBean = list.get(position);
        // The click listeners read the isPart field when the button is tapped, so the listener
        // gets this position's bean and the mode current at tap time.
        holder.setOnClickListener(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.queryOrder(dataBean, isPart);
            }
        });
        holder.setOnClickListener(R.id.btn_inquriry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.detailClick(dataBean, isPart);
            }
        });
        // Both paths call finishTimer first, so a rebound bean's timer is finished before the
        // status code may call startTimer on it again.
        if (isPart) {
            dataBean.finishTimer();
            setPartData(holder, dataBean);
        } else {
            dataBean.finishTimer();
            setMainViewData(holder, dataBean);
        }
    }

    /**
     * Status and creation time go through Integer.parseInt and Long.parseLong, so a null or
     * non-numeric value throws NumberFormatException while binding. result is the time left in the
     * 3-day window in milliseconds; 3*24*60*60*1000 = 259,200,000 fits in an int before it is
     * added to the long. Example: created 30 hours ago leaves 42 hours = 151,200,000 ms, while
     * created 80 hours ago gives a negative result.
     */
    private void setMainViewData(RecyclerViewHolder holder, OrderQueryInfo dataBean) {
        //保养，修车的订单状态，
        int towstatus = Integer.parseInt(dataBean.getOrderStatus());
        //创建时间
        long CreatedTime = Long.parseLong(dataBean.getCreatedTime());
        //创建时间过了三天之后，就不显示 倒计时了
        long result = (CreatedTime + 3 * 24 * 60 * 60 * 1000) - System.currentTimeMillis();
        //获取textview
        TextView timeTitle = holder.getView(R.id.timeTitle, TextView.class);
        TextView tv_inquriry_time = holder.getView(R.id.tv_inquriry_time, TextView.class);
        TextView btn_inquriry = holder.getView(R.id.btn_inquriry, TextView.class);
        //先隐藏计时器,显示详情按钮
        timeTitle.setVisibility(View.GONE);
        tv_inquriry_time.setVisibility(View.GONE);
        btn_inquriry.setVisibility(View.VISIBLE);
        // These failure texts are what the row ends up showing unless result is positive and the
        // status is 0–4 or 6; only then are they replaced by the status texts below.
        String s1 = "修么发现问题，报价失败";
        String s2 = "请您根据提示更改内容";
        String btn = "失败详情";
        String statusS1;
        String statusS2;
        String statusBtn;
        switch (towstatus) {
            case 0:
            case 1:
            case 2:
                // Statuses 0–2 count down the remaining window. The countdown views shown here are
                // hidden again after the switch if result is not positive.
                dataBean.startTimer(holder,result);
                timeTitle.setVisibility(View.VISIBLE);
                tv_inquriry_time.setVisibility(View.VISIBLE);
                statusS1 = "修么已接单";
                statusS2 = "您的需求我们正在全力分析中";
                statusBtn = "查看详情";
                break;
            case 3:
                statusS1 = "修么已分配";
                statusS2 = "请您确认订单内容后尽快前往";
                // The detail button is hidden for status 3, so its empty label is never seen, even
                // when the failure label replaces it after the window ends.
                statusBtn = "";
                btn_inquriry.setVisibility(View.GONE);
                break;
            case 4:
                statusS1 = "修么待服务";
                statusS2 = "预约结束，欢迎您再次使用修么";
                statusBtn = "询价详情";
                break;
            case 6:
                statusS1 = "修么已报价";
                statusS2 = "请您确认订单内容后付款";
                statusBtn = "报价详情";
                break;
            default:
                // Any other status, such as 5 or a negative value, starts the timer with 0 and
                // shows the failure texts whether or not the window has passed, since the status
                // texts equal them.
                dataBean.startTimer(holder,0);
                statusS1 = s1;
                statusS2 = s2;
                statusBtn = btn;
                break;
        }
        //超过三天只显示失败提示，否则显示当前状态的提示
        if (result <= 0) {
            timeTitle.setVisibility(View.GONE);
            tv_inquriry_time.setVisibility(View.GONE);
        } else {
            s1 = statusS1;
            s2 = statusS2;
            btn = statusBtn;
        }
        holder.getView(R.id.tv_inquriry1, TextView.class).setText(s1);
        holder.getView(R.id.tv_inquriry2, TextView.class).setText(s2);
        holder.getView(R.id.btn_inquriry, TextView.class).setText("查看详情");
        btn_inquriry.setText(btn);
    }

    /**
     * Unlike the other path, this first writes the failure texts and visible countdown views as
     * defaults, and each status branch only overrides what differs. offerSuccess and isFeedback
     * are parsed up front, so all four fields must be numeric even for statuses that ignore them.
     */
    private void setPartData(RecyclerViewHolder holder, OrderQueryInfo dataBean) {
        //配件状态，
        int partstatus = Integer.parseInt(dataBean.getOrderStatus());
        //创建时间
        long CreatedTime = Long.parseLong(dataBean.getCreatedTime());
        //报价状态
        int offerSuccess = Integer.parseInt(dataBean.getOfferSuccess());
        //是否已反馈
        int isFeedback = Integer.parseInt(dataBean.getIsFeedback());
        //创建时间过了三天之后，就不显示 倒计时了
        long result = (CreatedTime + 3 * 24 * 60 * 60 * 1000) - System.currentTimeMillis();
        TextView timeTitle = holder.getView(R.id.timeTitle, TextView.class);
        TextView tv_inquriry_time = holder.getView(R.id.tv_inquriry_time, TextView.class);
        // The countdown views start visible. Only the default branch and a quoting order past its
        // 3-day window hide them.
        timeTitle.setVisibility(View.VISIBLE);
        tv_inquriry_time.setVisibility(View.VISIBLE);
        holder.getView(R.id.btn_inquriry, TextView.class).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么发现问题，报价失败");
        holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您根据提示更改内容");
        holder.getView(R.id.btn_inquriry, TextView.class).setText("失败详情");
        // default sits before case 2, but Java matches cases by value, not by order. Its break
        // keeps the failure texts and hides the countdown for every status outside 0–4.
        switch (partstatus) {
            case 0:// 报价中
            case 1://已接单（已接单--同报价中）
                // Quoting and accepted orders run the countdown and show the quoting texts while
                // the 3-day window lasts.
                dataBean.startTimer(holder,result);
                setQuotingTexts(holder, timeTitle, tv_inquriry_time, result);
                return;
            default:
                timeTitle.setVisibility(View.GONE);
                tv_inquriry_time.setVisibility(View.GONE);
                break;
            case 2://采购中
                // In status 2, offerSuccess 0 behaves like quoting, 1 shows purchasing or quoted
                // texts, and any other value keeps the failure texts. Only the 0 case starts the
                // timer.
                if (offerSuccess == 0) {
                    dataBean.startTimer(holder,result);
                    timeTitle.setVisibility(View.VISIBLE);
                    tv_inquriry_time.setVisibility(View.VISIBLE);
                    setQuotingTexts(holder, timeTitle, tv_inquriry_time, result);
                } else if (offerSuccess == 1) {
                    // isFeedback equal to 1 selects the purchasing texts; any other value selects
                    // the quoted texts asking for payment.
                    if (isFeedback == 1) {
                        holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么正在采购中");
                        holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您耐心等待");
                        holder.getView(R.id.btn_inquriry, TextView.class).setText("查看详情");
                    } else {
                        holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么已报价");
                        holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您确认订单内容后付款");
                        holder.getView(R.id.btn_inquriry, TextView.class).setText("报价详情");
                    }
                } else {
                    holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么发现问题，报价失败");
                    holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您根据提示更改内容");
                    holder.getView(R.id.btn_inquriry, TextView.class).setText("失败详情");
                }
                return;
            // Statuses 3 and 4 start no timer and leave the countdown views as visible as the
            // defaults set them.
            case 3://采购中
                holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么正在采购中");
                holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您耐心等待");
                holder.getView(R.id.btn_inquriry, TextView.class).setText("查看详情");
                return;
            case 4://已发货
                holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么已发货");
                holder.getView(R.id.tv_inquriry2, TextView.class).setText("请您耐心等待");
                holder.getView(R.id.btn_inquriry, TextView.class).setText("查看详情");
                return;
        }
    }

    /**
     * Relies on the caller having written the failure texts already. When result is not positive
     * it only hides the countdown, so an expired quoting order shows the failure message;
     * otherwise it writes the quoting texts and leaves visibility unchanged.
     */
    private void setQuotingTexts(RecyclerViewHolder holder, TextView timeTitle, TextView tv_inquriry_time, long result) {
        if (result <= 0) {
            timeTitle.setVisibility(View.GONE);
            tv_inquriry_time.setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.tv_inquriry1, TextView.class).setText("修么已接单");
        holder.getView(R.id.tv_inquriry2, TextView.class).setText("您的需求我们正在全力分析中");
        holder.getView(R.id.btn_inquriry, TextView.class).setText("查看详情");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * queryOrder is fired by btn_submit and detailClick by btn_inquriry; both get the row's bean
     * and the adapter's isPart value at tap time.
     */
    public interface ItemClickListener {
        void queryOrder(OrderQueryInfo dataBean, boolean isPartOrder);

        void detailClick(OrderQueryInfo dataBean, boolean isPartOrder);
    }
}
