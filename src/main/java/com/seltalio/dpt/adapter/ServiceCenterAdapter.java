/*
 * Shows customer-service contacts in a RecyclerView, with a picture, name, working days and hours,
 * and a call button on each row. Each bind alternates between two pictures by row parity. It also
 * sets a click handler that checks the contact's online status: an online contact opens the phone
 * dialer with the number filled in, and any other status shows a two-line toast. The toast style
 * depends on the Android version.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ServiceCenterInfo;
import com.seltalio.dpt.utils.ToastUtil;

import java.util.List;

public class ServiceCenterAdapter extends RecyclerView.Adapter<ServiceCenterAdapter.ViewHolder> {

    List<ServiceCenterInfo.CustomerInfo> list;
    Context mContext;

    public ServiceCenterAdapter(List<ServiceCenterInfo.CustomerInfo> list, Context context) {
        this.list = list;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_center_kefu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceCenterInfo.CustomerInfo customerInfo = list.get(position);
        // Context.getDrawable(int) exists only from API 21, so on older devices the picture is
        // left as it is. Otherwise even rows get kefu1 and odd rows get kefu2, so row 3 gets
        // kefu2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (position % 2 == 0) {
                holder.imageView.setImageDrawable(mContext.getDrawable(R.mipmap.kefu1));
            } else {
                holder.imageView.setImageDrawable(mContext.getDrawable(R.mipmap.kefu2));
            }
        }
        holder.tvName.setText(customerInfo.getName());
        // Days and hours are joined by a single space into one line of text.
        holder.tvTime.setText(customerInfo.getWorkDay() + " " + customerInfo.getWorkTime());
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact status string "在线" (online) enables calling; any other value is
                // handled as offline.
                if (customerInfo.getIsOnline().equals("在线")) {
                    //打开拨号界面
                    Uri uri = Uri.parse("tel:" + customerInfo.getPhone());
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    mContext.startActivity(intent);
                } else {
                    // The toast with an icon is used from API 21 up, and the plain two-line toast
                    // below that.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ToastUtil.showDoubleLineToastWithImg(mContext, "抱歉","当前客服已下线,请稍后再试", R.mipmap.toast_fail);
                    } else
                        ToastUtil.showDoubleLineToast(mContext, "抱歉","当前客服已下线,请稍后再试");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvName;
        TextView tvTime;
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_kefu);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            button = itemView.findViewById(R.id.bt_call);
        }
    }
}
