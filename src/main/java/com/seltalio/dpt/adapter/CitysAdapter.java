/*
 * Binds each CitysBean's name into the tvCity view of a row holder. The layout id and the data
 * list go to the CommonAdapter constructor.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CitysBean;

import java.util.List;

public class CitysAdapter extends CommonAdapter<CitysBean> {
    public CitysAdapter(Context context, int layoutId, List<CitysBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    public void convert(ViewHolder holder, CitysBean citysBean) {
        holder.setText(R.id.tvCity,citysBean.getName());
    }
}
