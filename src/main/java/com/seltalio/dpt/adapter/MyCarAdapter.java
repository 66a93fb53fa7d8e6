/*
 * Fills list rows with a user's cars and turns taps on a row's edit, set-default and delete
 * controls into Messages. These are passed straight to the parent Handler's handleMessage, so they
 * run at once on the click thread instead of going through the message queue. what 3 carries the
 * whole car for editing, what 1 carries its id for making it the default, and what 2 carries its
 * id for deletion after a confirm dialog.
 */
package com.seltalio.dpt.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.USERCAR1;

import java.util.List;
import java.util.Map;

public class MyCarAdapter extends BaseAdapter {
    private List<USERCAR1> list;
    private Handler parentHandler;

    public static Map<Integer, Boolean> isSelected;    //用来记录是否被选中
    public int selectedPosition = 0;

    public MyCarAdapter(Handler handler, List<USERCAR1> list) {
        this.parentHandler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        // Rows are recycled: a new view stores its looked-up children in a ViewHolder tag, and a
        // reused view reads them back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(parent.getContext(), R.layout.activity_my_car_list_item, null);
            viewHolder.names = (TextView) view.findViewById(R.id.mingcheng);
            viewHolder.pailiang = (TextView) view.findViewById(R.id.paiqilaingsss);
            viewHolder.niankuan = (TextView) view.findViewById(R.id.niankuanss);
            viewHolder.gongliss = (TextView) view.findViewById(R.id.mingcheng_wanshan);
            viewHolder.tupian = (ImageView) view.findViewById(R.id.dsdsa);
            viewHolder.shanchu = (RelativeLayout) view.findViewById(R.id.shanchu_myaiche);
            viewHolder.bianji = (RelativeLayout) view.findViewById(R.id.bianji);
            viewHolder.moren = (RelativeLayout) view.findViewById(R.id.sheweimoren);
            viewHolder.morentupian = (ImageView) view.findViewById(R.id.cb_default);
            viewHolder.gongli_show = (FrameLayout) view.findViewById(R.id.gongnegxianshi);
            viewHolder.gongli_null = (FrameLayout) view.findViewById(R.id.meiyoushangpingxianshi);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final USERCAR1 userchar = list.get(position);

        Glide.with(parent.getContext()).load(userchar.brandIcon).error(R.drawable.img_default).into(viewHolder.tupian);
        viewHolder.names.setText(userchar.brandName);
        viewHolder.pailiang.setText(userchar.paiLiang);
        viewHolder.niankuan.setText(userchar.nianKuan + "款");
        // An empty distance or "0" shows the incomplete-info placeholder instead of the mileage.
        // For example, "1200" shows as "1200公里".
        if (TextUtils.isEmpty(userchar.distance) || TextUtils.equals(userchar.distance, "0")) {
            viewHolder.gongli_show.setVisibility(View.GONE);
            viewHolder.gongli_null.setVisibility(View.VISIBLE);
            viewHolder.gongliss.setText("信息填写不完整");
        } else {
            viewHolder.gongli_show.setVisibility(View.VISIBLE);
            viewHolder.gongli_null.setVisibility(View.GONE);
            viewHolder.gongliss.setText(userchar.distance + "公里");
        }
        // Only isDefault equal to 1 gets the default marker.
        if (userchar.isDefault == 1) {
            viewHolder.morentupian.setBackgroundResource(R.drawable.mycar_default);
        } else {
            viewHolder.morentupian.setBackgroundResource(R.drawable.mycar_undefault);
        }

        viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's car, so a tap always refers to the car bound at
                // that moment.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = userchar;
                // Calling handleMessage directly runs the parent's handling at once instead of
                // queueing the message.
                parentHandler.handleMessage(msg);
            }
        });

        viewHolder.moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = userchar.id;
                parentHandler.handleMessage(msg);
            }
        });
        viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms before deleting. The positive button carries the cancel label and only
                // dismisses. The negative button confirms and sends what 2 with the car id.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                //设置标题
                builder.setTitle("温馨提示你确认要删除你的爱车？");

                //设置取消按钮及其点击事件
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                //设置确定按钮文字与事件
                builder.setNegativeButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = userchar.id;
                        parentHandler.handleMessage(msg);
                    }
                });
                builder.create().show();
            }
        });
        return view;
    }

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        private TextView names;//车名
        private TextView pailiang;//排量
        private TextView niankuan;//年款
        private TextView gongliss;//公里
        private ImageView tupian;//图片
        private RelativeLayout shanchu;//删除
        private RelativeLayout bianji;//编辑
        private RelativeLayout moren;//是否选为默认车辆选择
        private ImageView morentupian;//默认车辆图片
        private FrameLayout gongli_show;
        private FrameLayout gongli_null;
    }
}
