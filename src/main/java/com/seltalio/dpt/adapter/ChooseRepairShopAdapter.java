/*
 * Shows repair shops in a list, each row with a head image loaded by Glide, a name, an address and
 * a distance in kilometres. Rows are built from ChooseRepairShopInfo.DataBean entries taken by
 * position. A holder caches each inflated row's child views, and the view's tag carries it to
 * later binds of recycled rows.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ChooseRepairShopInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ChooseRepairShopAdapter extends BaseAdapter {

    private List<ChooseRepairShopInfo.DataBean> list;

    public ChooseRepairShopAdapter(List<ChooseRepairShopInfo.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // There is no null check, so a non-null list must be passed to the constructor.
        return list.size();
    }

    @Override
    public ChooseRepairShopInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_repair_shop_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChooseRepairShopInfo.DataBean dataBean = getItem(position);
        // Glide shows img_default if the image fails to load, and the request targets the holder's
        // ImageView, so a recycled row's old image is replaced.
        Glide.with(parent.getContext())
                .load(dataBean.getMendianHead())
                .error(R.drawable.img_default)
                .into(holder.tupianWeixiu);
       // getJuli is divided by 1000.0 and formatted with two decimals before the km suffix; for
       // example, 1534 gives "1.53km" and 800 gives "0.80km".
       holder.julis.setText(new DecimalFormat("#0.00").format(dataBean.getJuli()/1000.0)+"km");
       holder.qixiuName.setText(dataBean.getName());
       holder.qixiuAddress.setText(dataBean.getAddress());
        return convertView;
    }

    private static class ViewHolder {
        private ImageView tupianWeixiu;
        private ImageView attestation;
        private TextView qixiuName;
        private TextView julis;
        private TextView qixiuAddress;

        /**
         * The lookups run once per inflated row, and recycled rows reuse this holder through the
         * tag.
         */
        public ViewHolder(View view) {
            tupianWeixiu = view.findViewById(R.id.tupian_weixiu);
            attestation = view.findViewById(R.id.attestation);
            qixiuName = view.findViewById(R.id.tv_name);
            julis = view.findViewById(R.id.julis);
            qixiuAddress = view.findViewById(R.id.qixiu_address);
        }
    }
}
