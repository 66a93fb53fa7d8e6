/*
 * Keeps the checked address as an id (checkId), not a row index, so the check follows the address
 * even if rows move. Both setCheck and a tap update checkId and redraw every row, and each bind
 * compares the row's id against it. The listener hears of a pick only after the adapter has
 * changed its own state.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.AddressListInfo;

import java.util.List;

/**
 * Addresses to pick one from at checkout: name, phone and full address per row, with the address
 * whose id was given to setCheck shown checked. Tapping a row (or its radio button) picks it; the
 * edit icon asks to edit it.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    private List<AddressListInfo.DataBean> mData;
    /**
     * Starting at -1 leaves every row unchecked unless an address has id -1.
     */
    private int checkId = -1;
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(List<AddressListInfo.DataBean> data) {
        this.mData = data;
    }

    public interface OnItemClickListener {
        void onItemCheck(RadioButton checkBox, AddressListInfo.DataBean dataBean, int position);

        void onItemEdit(View view, AddressListInfo.DataBean dataBean, int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The id of the address shown checked; -1 checks none. */
    public void setCheck(int id) {
        this.checkId = id;
        // A full refresh is needed because the row that was checked before must be redrawn
        // unchecked, wherever it is.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressHolder holder, int position) {
        final AddressListInfo.DataBean address = mData.get(position);
        holder.tvName.setText(address.getConsignee());
        holder.tvNumber.setText(address.getTel());
        holder.tvAddress.setText(address.getDistictMap() + " " + address.getAddress());
        // The default-address label is always hidden in this picker.
        holder.tvDefault.setVisibility(View.GONE);
        // Set on every bind because a recycled holder keeps the check state of its previous row.
        holder.rbCheck.setChecked(address.getId() == checkId);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with checkId 5, tapping the row of address 8 sets checkId to 8, and the
                // rebind then unchecks 5 and checks 8.
                checkId = address.getId();
                // Checked at once so the tapped button shows the pick before the full refresh
                // rebinds it.
                holder.rbCheck.setChecked(true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCheck(holder.rbCheck, address, current);
                }
            }
        };
        holder.itemView.setOnClickListener(pick);
        // The radio button gets the same handler as the row, so a tap on it also goes through
        // checkId.
        holder.rbCheck.setOnClickListener(pick);
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemEdit(v, address, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvNumber, tvAddress, tvDefault;
        RadioButton rbCheck;
        View ivEdit;

        AddressHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            rbCheck = itemView.findViewById(R.id.rb_check);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }
}
