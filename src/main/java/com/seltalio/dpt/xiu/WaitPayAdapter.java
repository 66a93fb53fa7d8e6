/*
 * Binds WaitPayBaen items to rows inflated from item_pay_recommend; convert sets nothing, so each
 * row shows its layout as inflated.
 */
package com.seltalio.dpt.xiu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltalio.dpt.R;

public class WaitPayAdapter extends BaseQuickAdapter<WaitPayBaen, BaseViewHolder> {

    public WaitPayAdapter() {
        super(R.layout.item_pay_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayBaen item) {
    }
}
