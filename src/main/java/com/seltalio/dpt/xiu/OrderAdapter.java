/*
 * Shows WaitPayBaen items in item_order1 rows. Tapping a row's tv_order view starts
 * OrderDetailsActivity with an intent that carries no item data.
 */
package com.seltalio.dpt.xiu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.udesk.emotion.LQREmotionKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltalio.dpt.R;

public class OrderAdapter extends BaseQuickAdapter<WaitPayBaen, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order1);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayBaen item) {
        ((TextView)helper.itemView.findViewById(R.id.tv_order)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts from LQREmotionKit's context rather than the row's, with a
                // null options bundle. Each bind replaces the listener on a recycled row.
                Intent intent = new Intent(LQREmotionKit.getContext(), OrderDetailsActivity.class);
                ContextCompat.startActivity(LQREmotionKit.getContext(), intent, null);

            }
        });

    }
}
