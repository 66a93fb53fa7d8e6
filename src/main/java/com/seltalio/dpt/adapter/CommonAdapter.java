package com.seltalio.dpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.listener.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter for one row layout: subclasses only fill a row in convert. Taps and long
 * taps go to the OnItemClickListener with the row's item and its index in the data list.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    /** Takes the list itself (not a copy); call notifyDataSetChanged afterwards. */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, null, parent, mLayoutId, -1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final T item = mDatas.get(position);
        convert(holder, item);
        // The holder's adapter position counts any headers a wrapper adapter puts before the
        // rows, so that offset is taken at bind and removed at tap time to give the current
        // index in mDatas.
        final int offset = holder.getAdapterPosition() - position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (mOnItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, current - offset);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int current = holder.getAdapterPosition();
                return mOnItemClickListener != null && current != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, current - offset);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }
}
