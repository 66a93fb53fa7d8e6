/*
 * Binds WaitPayBaen items into rows inflated from item_car_repair through BaseQuickAdapter, which
 * creates and recycles the row views.
 */
package com.seltalio.dpt.xiu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltalio.dpt.R;

public class CarRepairAdapter extends BaseQuickAdapter<WaitPayBaen, BaseViewHolder> {

    public CarRepairAdapter() {
        super(R.layout.item_car_repair);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayBaen item) {

    }
}
