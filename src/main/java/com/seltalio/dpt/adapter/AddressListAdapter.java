/*
 * Renders the address book from the given list and sends the three row actions to one listener.
 * Which row counts as default is worked out at each bind: while def is -1 the server's
 * default_address flag decides, and once setDef gives an id, only that id does. A tap only calls
 * the listener; the marks change when setDef(id) is called later, which redraws every row.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.AddressListInfo;

import java.util.ArrayList;

/**
 * The address book: name, phone and full address per row, with edit, delete and "set as default".
 * The default mark follows setDef(id) (-1: the row the server flags as default), so it changes
 * when the server has confirmed, not when the box is tapped.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {
    private ArrayList<AddressListInfo.DataBean> mData;
    /**
     * -1 means no local choice yet, so the server flag is used.
     */
    private int def = -1;
    private OnItemClickListener onItemClickListener;

    public AddressListAdapter(ArrayList<AddressListInfo.DataBean> data) {
        this.mData = data;
    }

    public interface OnItemClickListener {
        void onBJClick(AddressListInfo.DataBean address, int position);

        void onDeleteClick(AddressListInfo.DataBean address, int position);

        void onSetDefultClick(AddressListInfo.DataBean address, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The id of the default address; -1 marks the row the server flags as default. */
    public void setDef(int id) {
        this.def = id;
        // Redraws all rows because both the old default row and the new one change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressHolder holder, int position) {
        final AddressListInfo.DataBean address = mData.get(position);
        holder.tvName.setText(address.getConsignee());
        holder.tvPhone.setText(address.getTel());
        holder.tvAddress.setText(address.getDistictMap() + " " + address.getAddress());
        // Example: with def -1, the row whose default_address is 1 is the default; after
        // setDef(12), only the address with id 12 is, whatever its flag says.
        final boolean isDefault = def == -1 ? address.getDefault_address() == 1 : address.getId() == def;
        holder.cbDefault.setChecked(isDefault);
        // The label reads 默认地址 (default address) on the default row and 设为默认 (set as default) on
        // the others.
        holder.tvDefault.setText(isDefault ? "默认地址" : "设为默认");
        holder.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box shows the confirmed state until setDef changes it.
                holder.cbDefault.setChecked(isDefault);
                int current = holder.getAdapterPosition();
                // Tapping the row that is already the default does nothing; only a non-default row
                // asks the listener.
                if (!isDefault && onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onSetDefultClick(address, current);
                }
            }
        });
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it matches the list after insertions or
                // removals; NO_POSITION means the row is being removed and is ignored.
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onBJClick(address, current);
                }
            }
        });
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // The adapter does not remove the row itself; the listener must update mData and
                // notify.
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onDeleteClick(address, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mData ? 0 : mData.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, tvAddress, tvDefault;
        CheckBox cbDefault;
        View llEdit, llDelete;

        AddressHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.messages_name);
            tvPhone = itemView.findViewById(R.id.messages_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            cbDefault = itemView.findViewById(R.id.cb_default);
            llEdit = itemView.findViewById(R.id.ll_bianji);
            llDelete = itemView.findViewById(R.id.delet_messager);
        }
    }
}
