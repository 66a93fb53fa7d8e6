/*
 * Binds a list of repair orders to RecyclerView rows and adds one footer row after the last order.
 * Each bind first hides every optional button and panel, then shows only the ones called for by
 * the order's status and, for finished orders, its pay status. pageIndex chooses between two
 * button sets: the llAll row on page 0 and the llDetail panel on any other page. Most buttons
 * report to the shared item-click listener, while the card opens RepairOrderDetailActivity. For
 * pending orders on non-zero pages, a CountDownTimer held by each ViewHolder shows a minute:second
 * countdown; it runs only while the row is attached to a window and stops on detach or rebind.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;
import com.seltalio.dpt.ui.activity.RepairOrderDetailActivity;
import com.seltalio.dpt.ui.view.FixedPopupWindow;
import com.seltalio.dpt.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RepairOrderAdapter extends RecyclerView.Adapter<RepairOrderAdapter.ViewHolder> {
    private static final String TAG = "RepairOrderAdapter";
    /**
     * View types: NO_MORE marks the trailing footer row and ITEM marks every order row.
     */
    private static final int NO_MORE = 2;
    private static final int ITEM = 1;
    /**
     * Set once in the constructor. The value 0 selects the llAll buttons and any other value
     * selects the llDetail panel; it is also passed to listener in the id argument.
     */
    private int pageIndex;
    private List<RepairOrderDetailInfo.DataBean> list;
    private Context context;
    /**
     * Must be set through setListener before any action button is tapped, because the click
     * handler built in onBindViewHolder calls it directly.
     */
    private AdapterView.OnItemClickListener listener;

    public RepairOrderAdapter(List<RepairOrderDetailInfo.DataBean> list, Context context, int pageIndex) {
        this.list = list;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the footer layout for NO_MORE and the order card layout otherwise. Both go through
     * the same ViewHolder constructor, so fields whose ids are absent from the inflated layout are
     * left null by findViewById.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==NO_MORE){
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_order_no_more,parent,false));
        }
        return new ViewHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_repair_oreder, parent, false));
    }

    /**
     * Fills one row. It returns early for the footer, binds the shared order fields, then resets
     * and configures whichever button set pageIndex selects. Holders are recycled, so every
     * optional view is set explicitly on each bind instead of relying on its previous state.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // Shared by most action buttons. It passes the tapped view, the row position and
        // pageIndex, in the id slot, so the listener can tell which button fired on which page.
        View.OnClickListener viewListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(null,v,position,pageIndex);
            }
        };
        // The footer row has no order behind it, and list.get(position) would go out of range at
        // position list.size().
        if (getItemViewType(position)==NO_MORE){
            return;
        }
        final RepairOrderDetailInfo.DataBean dataBean = list.get(position);
        // Opens the detail screen with the order's SxSn as "id" and flags that it came from the
        // list. btDetail reuses this handler through callOnClick.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RepairOrderDetailActivity.class);
                intent.putExtra("id", dataBean.getSxSn());
                intent.putExtra("fromList",true);
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(dataBean.getBrandIcon()).into(holder.imageView);
        holder.tvCar.setText(dataBean.getBrandName() + "-" + dataBean.getCheXing());
        holder.tvOrderId.setText("订单编号：" + dataBean.getSxSn());

        // resTime defaults to the current time. A missing or malformed time from the bean is
        // logged, and the row then shows now instead of failing the bind.
        Date resTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            resTime = sdf.parse(dataBean.getResTime());
        } catch (Exception e) {
            Logger.e(TAG, "onBindViewHolder: ", e);
        }
        // The Chinese characters inside the pattern are not pattern letters, so they pass through
        // as literal label text around the formatted fields.
        sdf = new SimpleDateFormat("预约服务时间：yyyy年MM月dd日 HH时mm分");
        holder.tvResDate.setText(sdf.format(resTime));
        holder.tvArea.setText("爱车定位：" + dataBean.getProvinceName() + " " +
                dataBean.getCityName() + " " + dataBean.getAreaName());
        holder.tvAddress.setText("详细地址：" + dataBean.getAddress());

        // Page 0 path. Every optional view is hidden first so that buttons left visible by a
        // previously bound order do not carry over; the switch below then turns on only what the
        // status needs.
        if (pageIndex ==0) {
            holder.llAll.setVisibility(View.VISIBLE);
            holder.llDetail.setVisibility(View.GONE);
            holder.llWait.setVisibility(View.GONE);
            holder.llCancel.setVisibility(View.GONE);
            holder.lineCancel.setVisibility(View.GONE);
            holder.lineProgressed.setVisibility(View.GONE);
            holder.btService.setVisibility(View.GONE);
            holder.btRecord.setVisibility(View.GONE);
            holder.btRate.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btProgress.setVisibility(View.GONE);
            holder.btAgain.setVisibility(View.GONE);
            holder.tvMoreAll.setVisibility(View.GONE);
            holder.llProgressed.setVisibility(View.GONE);

            // Every button gets viewListener whether visible or not; visibility alone decides
            // which ones the user can tap.
            holder.btService.setOnClickListener(viewListener);
            holder.btRecord.setOnClickListener(viewListener);
            holder.btRate.setOnClickListener(viewListener);
            holder.btPay.setOnClickListener(viewListener);
            holder.btCancel.setOnClickListener(viewListener);
            holder.btProgress.setOnClickListener(viewListener);
            holder.btAgain.setOnClickListener(viewListener);
            // Builds a fresh two-item popup menu on each tap and anchors it below the more view.
            holder.tvMoreAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View popView=LayoutInflater.from(context).inflate(R.layout.pop_repair_oreder_list_menu,null);
                    TextView tvMenu1=(TextView)popView.findViewById(R.id.tv_1);
                    TextView tvMenu2=(TextView)popView.findViewById(R.id.tv_2);
                    // tvMoreAll is made visible only for status 5 with payStatus 0, so this branch
                    // is the one reached from it. Its items replay clicks on btRate and btService,
                    // which are GONE in that state but still fire viewListener through callOnClick
                    // with those buttons as the view.
                    if (dataBean.getOrderStatus() == 5){    //已完成
                        tvMenu1.setText("服务评价");
                        tvMenu2.setText("联系客服");
                        tvMenu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.btRate.callOnClick();
                                // popupWindow is one field for the whole adapter and each tap
                                // overwrites it, so the item handlers dismiss whichever popup was
                                // opened last.
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }
                            }
                        });
                        tvMenu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.btService.callOnClick();
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                    popupWindow=new FixedPopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(holder.tvMoreAll);
                }
            });
            // Status 0 and 6 share the pending display on this page. Any value outside 0–6 falls
            // into default and is shown as cancelled.
            switch (dataBean.getOrderStatus()) {
                case 0:             //待接单
                case 6:
                    holder.tvStatus.setText("待接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btCancel.setVisibility(View.VISIBLE);
                    break;

                case 1:              //已接单
                    holder.tvStatus.setText("已接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#1876FF"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btProgress.setVisibility(View.VISIBLE);
                    break;

                case 2:              //检测中
                    holder.tvStatus.setText("检测中");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btRate.setVisibility(View.VISIBLE);
                    break;

                case 3:              //检测完成
                    holder.tvStatus.setText("检测完成");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btRate.setVisibility(View.VISIBLE);
                    break;

                case 4:              //施工中
                    holder.tvStatus.setText("施工中");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btRate.setVisibility(View.VISIBLE);

                    break;

                // For a finished order, payStatus 0 shows pay and record plus the more menu, which
                // still reaches rate and service. Any other payStatus shows record, rate and
                // service directly.
                case 5:              //已完成
                    holder.tvStatus.setText("订单已完成");
                    holder.tvStatus.setTextColor(Color.parseColor("#00A018"));
                    if (dataBean.getPayStatus() == 0) {     //未支付
                        holder.btPay.setVisibility(View.VISIBLE);
                        holder.btRecord.setVisibility(View.VISIBLE);
                        holder.tvMoreAll.setVisibility(View.VISIBLE);
                    } else {
                        holder.btRecord.setVisibility(View.VISIBLE);
                        holder.btRate.setVisibility(View.VISIBLE);
                        holder.btService.setVisibility(View.VISIBLE);
                    }
                    break;
                default:             //取消
                    holder.tvStatus.setText("取消接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#999999"));
                    holder.btService.setVisibility(View.VISIBLE);
                    holder.btAgain.setVisibility(View.VISIBLE);
                    break;

            }
        } else {
            // Detail path. waiting is cleared and any timer is cancelled before the switch, so a
            // recycled holder stops counting down for its previous order; only case 0 sets waiting
            // again. lineProgressed starts visible and is hidden again only in default when there
            // is no shop.
            holder.llAll.setVisibility(View.GONE);
            holder.llDetail.setVisibility(View.VISIBLE);
            holder.lineProgressed.setVisibility(View.VISIBLE);
            holder.waiting = false;
            cancelWaitTimer(holder);
            holder.llWait.setVisibility(View.GONE);
            holder.llProgressed.setVisibility(View.GONE);
            holder.llCancel.setVisibility(View.GONE);
            holder.lineCancel.setVisibility(View.GONE);
            holder.btWorkOrderDetail.setVisibility(View.GONE);
            holder.btServiceDetail.setVisibility(View.GONE);
            holder.btCancelDetail.setVisibility(View.GONE);
            holder.btRecordDetail.setVisibility(View.GONE);
            holder.btRateDetail.setVisibility(View.GONE);
            holder.btPayDetail.setVisibility(View.GONE);
            holder.btDetectPlan.setVisibility(View.GONE);
            holder.btDetail.setVisibility(View.GONE);
            holder.btProgressRecordDetail.setVisibility(View.GONE);
            holder.btDetectPlanDetail.setVisibility(View.GONE);
            holder.tvMoreDetail.setVisibility(View.GONE);
            holder.tvTotalBill.setVisibility(View.GONE);

            holder.btWorkOrderDetail.setOnClickListener(viewListener);
            holder.btServiceDetail.setOnClickListener(viewListener);
            holder.btCancelDetail.setOnClickListener(viewListener);
            holder.btRecordDetail.setOnClickListener(viewListener);
            holder.btRateDetail.setOnClickListener(viewListener);
            holder.btPayDetail.setOnClickListener(viewListener);
            holder.btDetectPlan.setOnClickListener(viewListener);
            // Forwards to the card's handler, so this button opens the same detail screen instead
            // of notifying listener.
            holder.btDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cardView.callOnClick();
                }
            });
            holder.btProgressRecordDetail.setOnClickListener(viewListener);
            holder.btDetectPlanDetail.setOnClickListener(viewListener);
            holder.tvMoreDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View popView=LayoutInflater.from(context).inflate(R.layout.pop_repair_oreder_list_menu,null);
                    TextView tvMenu1=(TextView)popView.findViewById(R.id.tv_1);
                    TextView tvMenu2=(TextView)popView.findViewById(R.id.tv_2);
                    if (dataBean.getOrderStatus() == 5){
                        tvMenu1.setText("查看工单");
                        tvMenu2.setText("维修记录");
                        tvMenu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.btWorkOrderDetail.callOnClick();
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }
                            }
                        });
                        tvMenu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.btProgressRecordDetail.callOnClick();
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                    popupWindow=new FixedPopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(holder.tvMoreDetail);
                }
            });
            // Unlike page 0, status 0 and status 6 differ here: status 0 runs a countdown with a
            // cancel button, and status 6 shows the expired-wait text with no countdown and no
            // cancel.
            switch (dataBean.getOrderStatus()) {
                case 0:         //待接单
                    holder.tvStatus.setText("待接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.llWait.setVisibility(View.VISIBLE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    holder.btCancelDetail.setVisibility(View.VISIBLE);
                    // Restores the label captured from the layout in the ViewHolder constructor,
                    // because case 6 and onFinish overwrite tvWait1 on this same holder.
                    holder.tvWait1.setText(holder.waitText);
                    holder.tvWait2.setVisibility(View.VISIBLE);
                    holder.tvWait3.setVisibility(View.VISIBLE);
                    holder.tvWait4.setVisibility(View.VISIBLE);
                    holder.tvWait5.setVisibility(View.VISIBLE);
                    holder.tvWait6.setVisibility(View.VISIBLE);

                    // Both instants come from the bean, so elapsed time is measured on the
                    // source's clock rather than the device's. If either time fails to parse,
                    // millis stays 0 and the countdown starts from the full window.
                    Date currentTime = new Date();
                    Date createTime = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long millis=0;
                    try{
                        createTime = simpleDateFormat.parse(dataBean.getCreateTime());
                        currentTime = simpleDateFormat.parse(dataBean.getCurrentTime());
                        millis = currentTime.getTime() - createTime.getTime();
                    }catch(Exception e){
                        Logger.e(TAG, "onBindViewHolder: ",e);
                    }
                    // The deadline is kept on the elapsedRealtime clock: 900000 ms (15 minutes)
                    // minus the time already waited. For example, a createTime 3 minutes before
                    // currentTime gives millis = 180000 and a deadline 720000 ms from now. A wait
                    // longer than 15 minutes puts the deadline in the past.
                    holder.waitDeadline = SystemClock.elapsedRealtime() + 900000 - millis;
                    holder.waiting = true;
                    // With no window token the row is not attached yet. In that case
                    // onViewAttachedToWindow starts the timer later from the same deadline.
                    if (holder.itemView.getWindowToken() != null) {
                        startWaitTimer(holder);
                    }

                    break;
                case 1:     //已接单

                    holder.tvStatus.setText("已接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#1876FF"));
                    holder.llProgressed.setVisibility(View.VISIBLE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    holder.btDetail.setVisibility(View.VISIBLE);
                    holder.btCancelDetail.setVisibility(View.VISIBLE);
                    // Statuses 1 through 5 read the repair shop without a null check, so those
                    // orders are expected to carry one.
                    holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                    holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                    holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    break;
                case 2:     //检查中
                    holder.tvStatus.setText("检查中");
                    holder.tvStatus.setTextColor(Color.parseColor("#1876FF"));
                    holder.llProgressed.setVisibility(View.VISIBLE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    holder.btDetail.setVisibility(View.VISIBLE);
                    holder.btCancelDetail.setVisibility(View.VISIBLE);
                    holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                    holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                    holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    break;
                case 3:     //完成检测
                    holder.tvStatus.setText("检查完成");
                    holder.tvStatus.setTextColor(Color.parseColor("#00A018"));
                    holder.llProgressed.setVisibility(View.VISIBLE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    holder.btCancelDetail.setVisibility(View.VISIBLE);
                    holder.btDetail.setVisibility(View.VISIBLE);
                    holder.btDetectPlan.setVisibility(View.VISIBLE);
                    holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                    holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                    holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    break;
                case 4:         //施工中
                    holder.tvStatus.setText("施工中");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.llProgressed.setVisibility(View.VISIBLE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    holder.btDetectPlanDetail.setVisibility(View.VISIBLE);
                    holder.btProgressRecordDetail.setVisibility(View.VISIBLE);
                    holder.tvTotalBill.setVisibility(View.VISIBLE);
                    holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                    holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                    holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    holder.tvTotalBill.setText("总价：" + dataBean.getAllMoney() + "元");
                    break;
                case 5:     //已完成
                    // Status 5 splits on payStatus. Value 0 shows the more menu, rate and pay; any
                    // other value shows work order, record and rate. Both then show the shop panel
                    // and the total price.
                    if (dataBean.getPayStatus() == 0) {
                        holder.tvStatus.setText("待支付");
                        holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                        holder.tvMoreDetail.setVisibility(View.VISIBLE);
                        holder.btRateDetail.setVisibility(View.VISIBLE);
                        holder.btPayDetail.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvStatus.setText("已完成");
                        holder.tvStatus.setTextColor(Color.parseColor("#1876FF"));
                        holder.btWorkOrderDetail.setVisibility(View.VISIBLE);
                        holder.btRecordDetail.setVisibility(View.VISIBLE);
                        holder.btRateDetail.setVisibility(View.VISIBLE);

                    }

                    holder.llProgressed.setVisibility(View.VISIBLE);
                    holder.tvTotalBill.setVisibility(View.VISIBLE);
                    holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                    holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                    holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    holder.tvTotalBill.setText("总价：" + dataBean.getAllMoney() + "元");
                    break;
                // Binds directly to the same state that onFinish produces when a status 0
                // countdown runs out.
                case 6:     //待接单
                    holder.tvStatus.setText("待接单");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF6532"));
                    holder.llWait.setVisibility(View.VISIBLE);
                    holder.tvWait1.setText("等待平台分单");
                    holder.tvWait2.setVisibility(View.GONE);
                    holder.tvWait3.setVisibility(View.GONE);
                    holder.tvWait4.setVisibility(View.GONE);
                    holder.tvWait5.setVisibility(View.GONE);
                    holder.tvWait6.setVisibility(View.GONE);
                    holder.btCancelDetail.setVisibility(View.GONE);
                    holder.btServiceDetail.setVisibility(View.VISIBLE);
                    break;
                // The cancelled view. Work order, record and rate are shown, and the total price
                // is hidden.
                default:             //取消

                    holder.tvStatus.setText("取消订单");
                    holder.tvStatus.setTextColor(Color.parseColor("#999999"));
                    holder.llCancel.setVisibility(View.VISIBLE);
                    holder.lineCancel.setVisibility(View.VISIBLE);
                    // The shop panel shows only if a shop with a non-empty name is attached.
                    // Otherwise the panel and its divider are both hidden.
                    if (dataBean.getRepairShop() != null && !TextUtils.isEmpty(dataBean.getRepairShop().getName())) {
                        holder.llProgressed.setVisibility(View.VISIBLE);
                    } else {
                        holder.lineProgressed.setVisibility(View.GONE);
                        holder.llProgressed.setVisibility(View.GONE);
                    }
                    // When a system cancel reason exists, it is shown first, followed by a space
                    // and the user's cancel reason.
                    if (!TextUtils.isEmpty(dataBean.getSystemCancelReason())) {
                        holder.tvCancel.setText(dataBean.getSystemCancelReason() + " " + dataBean.getCancelReason());
                    } else {
                        holder.tvCancel.setText(dataBean.getCancelReason());
                    }
                    holder.btWorkOrderDetail.setVisibility(View.VISIBLE);
                    holder.btRecordDetail.setVisibility(View.VISIBLE);
                    holder.btRateDetail.setVisibility(View.VISIBLE);

                    // Shop text is set only when a shop exists. With no shop, the hidden panel
                    // keeps whatever text the holder had before.
                    if (dataBean.getRepairShop() != null) {
                        holder.tvRepairName.setText("修理厂：" + dataBean.getRepairShop().getName());
                        holder.tvRepairAddress.setText("修理厂地址：" + dataBean.getRepairShop().getAddress());
                        holder.tvRepairPhone.setText("联系电话：" + dataBean.getRepairShop().getMobile());
                    }
                    holder.tvTotalBill.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Creates and starts the countdown for a holder and stores it in countDownTimer, so that
     * cancelWaitTimer and the attach listener can find it.
     */
    private void startWaitTimer(final ViewHolder holder) {
        // The duration is recomputed from the stored deadline on each start, so a timer restarted
        // after reattach resumes from the remaining time rather than from 15 minutes. It ticks
        // every 1000 ms.
        holder.countDownTimer=new CountDownTimer(holder.waitDeadline - SystemClock.elapsedRealtime(),1000) {
            long ns = 1000;// 一秒
            long nm = 60 * ns;// 一分钟的毫秒值
            long nh = 60 * nm;// 一小时的毫秒值
            long nd = 24 * nh;// 一天的毫秒值
            @Override
            public void onTick(long millisUntilFinished) {
                // Guard that ends the countdown when the remaining time is no longer positive.
                if (millisUntilFinished <= 0) {
                    onFinish();
                } else {
                    // Splits the remaining time into two minute digits and two second digits. For
                    // example, 754000 ms gives 754000 / 60000 = 12 minutes, shown as 1 and 2, and
                    // 754000 % 60000 / 1000 = 34 seconds, shown as 3 and 4. The % nd % nh steps
                    // drop whole days and hours, so waits over an hour are shown modulo 60
                    // minutes.
                    long min = (millisUntilFinished % nd % nh) / nm;
                    holder.tvWait2.setText("" + (min / 10));
                    holder.tvWait3.setText(""+(min % 10));
                    long second = (millisUntilFinished % nd % nh % nm / ns);
                    holder.tvWait5.setText("" + (second / 10));
                    holder.tvWait6.setText("" + (second % 10));
                }
            }

            @Override
            public void onFinish() {
                holder.tvWait1.setText("等待平台分单");
                holder.tvWait2.setVisibility(View.GONE);
                holder.tvWait3.setVisibility(View.GONE);
                holder.tvWait4.setVisibility(View.GONE);
                holder.tvWait5.setVisibility(View.GONE);
                holder.tvWait6.setVisibility(View.GONE);
                holder.btCancelDetail.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Setting the field back to null tells the attach listener that no timer is running, so a
     * later reattach can start a new one.
     */
    private void cancelWaitTimer(ViewHolder holder) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    /**
     * The last position, list.size(), is always the footer. With an empty list, position 0 is the
     * footer and no order rows appear.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==getItemCount()-1){
            return NO_MORE;
        }else {
            return ITEM;
        }
    }

    /**
     * Counts one extra position for the footer row.
     */
    @Override
    public int getItemCount() {
        return list.size()+1;
    }

    /**
     * The popup from the most recent more-menu tap in any row. The menu item handlers read it to
     * dismiss it.
     */
    FixedPopupWindow popupWindow;

    /**
     * Holds the looked-up views plus the countdown state. waiting marks that the bound order needs
     * a countdown, waitDeadline is its end time on elapsedRealtime, and countDownTimer is the
     * running timer or null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        TextView tvCar;
        TextView tvStatus;
        TextView tvOrderId;
        TextView tvResDate;
        TextView tvArea;
        TextView tvAddress;
        LinearLayout llAll;
        Button btService;
        Button btCancel;
        Button btAgain;
        Button btProgress;
        Button btPay;
        Button btRecord;
        Button btRate;
        TextView tvMoreAll;
        LinearLayout llDetail;
        Button btWorkOrderDetail;
        Button btCancelDetail;
        Button btPayDetail;
        Button btRateDetail;
        Button btRecordDetail;
        Button btServiceDetail;
        Button btDetail;
        Button btProgressRecordDetail;
        Button btDetectPlanDetail;
        TextView tvMoreDetail;
        LinearLayout llCancel;
        TextView tvCancel;
        View lineCancel;
        View lineProgressed;
        LinearLayout llWait;
        LinearLayout llProgressed;
        TextView tvRepairName;
        TextView tvRepairAddress;
        TextView tvRepairPhone;
        TextView tvTotalBill;
        Button btDetectPlan;
        TextView tvWait1;
        TextView tvWait2;
        TextView tvWait3;
        TextView tvWait4;
        TextView tvWait5;
        TextView tvWait6;
        CountDownTimer countDownTimer;
        boolean waiting;
        long waitDeadline;
        CharSequence waitText;

        public ViewHolder(View v) {
            super(v);
            cardView=v.findViewById(R.id.cv);
            imageView = (ImageView) v.findViewById(R.id.iv);
            tvCar = (TextView) v.findViewById(R.id.tv_car);
            tvStatus = (TextView) v.findViewById(R.id.tv_status);
            tvOrderId = (TextView) v.findViewById(R.id.tv_order_id);
            tvResDate = (TextView) v.findViewById(R.id.tv_res_date);
            tvArea = (TextView) v.findViewById(R.id.tv_area);
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
            llAll = (LinearLayout) v.findViewById(R.id.ll_all);
            btService = (Button) v.findViewById(R.id.bt_service);
            btCancel = (Button) v.findViewById(R.id.bt_cancel);
            btAgain = (Button) v.findViewById(R.id.bt_again);
            btProgress = (Button) v.findViewById(R.id.bt_progress);
            btPay = (Button) v.findViewById(R.id.bt_pay);
            btRecord = (Button) v.findViewById(R.id.bt_record);
            btRate = (Button) v.findViewById(R.id.bt_rate);
            tvMoreAll = (TextView) v.findViewById(R.id.tv_more);
            llDetail = (LinearLayout) v.findViewById(R.id.ll_detail);
            btWorkOrderDetail = (Button) v.findViewById(R.id.bt_work_order_1);
            btCancelDetail = (Button) v.findViewById(R.id.bt_cancel_1);
            btPayDetail = (Button) v.findViewById(R.id.bt_pay_1);
            btRateDetail = (Button) v.findViewById(R.id.bt_rate_1);
            btRecordDetail = (Button) v.findViewById(R.id.bt_record_1);
            btServiceDetail = (Button) v.findViewById(R.id.bt_service_1);
            btDetail = (Button) v.findViewById(R.id.bt_detail_1);
            btProgressRecordDetail = (Button) v.findViewById(R.id.bt_progress_record_1);
            btDetectPlanDetail = (Button) v.findViewById(R.id.bt_detect_plan_1);
            tvMoreDetail = (TextView) v.findViewById(R.id.tv_more_detail);
            llCancel = (LinearLayout) v.findViewById(R.id.ll_cancel);
            tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            lineCancel = v.findViewById(R.id.line_cancel);
            lineProgressed = v.findViewById(R.id.line_progress);
            llWait = (LinearLayout) v.findViewById(R.id.ll_wait);
            llProgressed = (LinearLayout) v.findViewById(R.id.ll_progressed);
            tvRepairName = (TextView) v.findViewById(R.id.tv_repair_name);
            tvRepairAddress = (TextView) v.findViewById(R.id.tv_repair_address);
            tvRepairPhone = (TextView) v.findViewById(R.id.tv_repair_phone);
            tvTotalBill = (TextView) v.findViewById(R.id.tv_total_bill);
            btDetectPlan = (Button) v.findViewById(R.id.bt_detect_plan);
            tvWait1 = (TextView) v.findViewById(R.id.tv_wait_1);
            tvWait2 = (TextView) v.findViewById(R.id.tv_wait_2);
            tvWait3 = (TextView) v.findViewById(R.id.tv_wait_3);
            tvWait4 = (TextView) v.findViewById(R.id.tv_wait_4);
            tvWait5 = (TextView) v.findViewById(R.id.tv_wait_5);
            tvWait6 = (TextView) v.findViewById(R.id.tv_wait_6);
            // Captures the layout's original wait label once, before any bind can overwrite it, so
            // case 0 can restore it. The null check covers layouts without that view.
            if (tvWait1 != null) {
                waitText = tvWait1.getText();
            }
            // Ties the countdown to window attachment. A timer starts on attach only if the bound
            // order is waiting and none is running, and any timer is cancelled on detach so it
            // stops updating views that are off screen.
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (waiting && countDownTimer == null) {
                        startWaitTimer(ViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    cancelWaitTimer(ViewHolder.this);
                }
            });
        }
    }
}
