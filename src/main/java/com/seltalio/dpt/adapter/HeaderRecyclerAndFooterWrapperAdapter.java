/*
 * Wraps another RecyclerView adapter and puts a run of header rows before its items and a run of
 * footer rows after them, all in one position space. Positions below the header count map to
 * headers. The next getInnerItemCount() positions are shifted down by the header count and passed
 * to the inner adapter, and the rest map to footers. Header and footer view types come from two
 * offset ranges keyed by insertion order, so onCreateViewHolder, onBindViewHolder and the grid
 * span lookup can tell wrapper rows from inner rows by type alone. Subclasses bind header rows
 * through onBindHeaderHolder.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected RecyclerView.Adapter mInnerAdapter;

    /**
     * Each header key (1000000 plus its index) maps to a one-entry array. That array's single key
     * is the caller's viewType and its value is the header's data, and the inner key is what is
     * used to create and bind the header.
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();
    /**
     * Footer keys run from 2000000 upward in insertion order, and the value is the ready-made view
     * shown as is.
     */
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

    /**
     * Header and footer types sit in separate high ranges so lookups can tell them apart. Inner
     * adapter types must not collide with keys in use, or onCreateViewHolder would treat an inner
     * row as a header or footer.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    /**
     * A null inner adapter counts as zero items, so counts and position checks still work with
     * only headers and footers.
     */
    private int getInnerItemCount() {
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    public boolean isHeaderViewPos(int position) {
        return getHeaderViewCount() > position;
    }

    public boolean isFooterViewPos(int position) {
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    /**
     * 添加headerView
     *
     * @param viewType view的类型
     * @param obj      数据
     */
    public void addHeaderView(int viewType, Object obj) {
        SparseArrayCompat compat = new SparseArrayCompat();
        compat.put(viewType, obj);
        // The key comes from the current size, so keys grow in insertion order, and after
        // clearHeaderView the numbering starts again at 1000000.
        mHeaderDatas.put(BASE_ITEM_TYPE_HEADER + mHeaderDatas.size(), compat);
    }

    /**
     * 更新headerview
     *
     * @param objX     HeaderView的位置
     * @param viewType view的类型
     * @param obj      数据
     *                 该位置已有则覆盖，否则添加
     */
    public void setHeaderView(int objX, int viewType, Object obj) {
        // An index inside the current range replaces that header's viewType and data in place and
        // keeps its key. Any index at or past the end appends instead, e.g. with 2 headers
        // setHeaderView(5, ...) adds a third header at index 2.
        if (mHeaderDatas.size() > objX) {
            SparseArrayCompat compat = new SparseArrayCompat();
            compat.put(viewType, obj);
            mHeaderDatas.setValueAt(objX, compat);
        } else if (mHeaderDatas.size() == objX) {
            // 相等 证明是新的数据
            addHeaderView(viewType, obj);
        } else {
            addHeaderView(viewType, obj);
        }
    }

    /**
     * 更新headerview
     *
     * @param viewType view的类型
     * @param obj      数据
     *                 通过viewType 获取到数据结构，如果有则覆盖，如果没有则添加
     */
    public void setHeaderView(int viewType, Object obj) {
        boolean objTag = false;
        // Every header whose stored viewType matches is updated, not only the first; a new header
        // is appended only when none matches.
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat<Object> datas = mHeaderDatas.valueAt(i);
            if (viewType == datas.keyAt(0)) {
                datas.setValueAt(0, obj);
                objTag = true;
            }
        }
        if (!objTag) {//如果不存在系统执行添加操作
            addHeaderView(viewType, obj);
        }
    }

    /**
     * 添加footerView
     *
     * @param view
     */
    public void addFooterView(View view) {
        // As with headers, the footer key is derived from the current footer count.
        mFooterViews.put(BASE_ITEM_TYPE_FOOTER + mFooterViews.size(), view);
    }

    public void clearHeaderView(){
        mHeaderDatas.clear();
    }
    public void clearFooterView(){
        mFooterViews.clear();
    }
    /**
     * 设置footerView
     * 先移除所有footerView，再添加
     *
     * @param view
     */
    public void setFooterView(View view) {
        // Clearing first leaves exactly one footer, keyed 2000000.
        clearFooterView();//移除footerView
        addFooterView(view);
    }

    /**
     * Worked case with 2 headers, 5 inner items and 1 footer: position 1 returns 1000001, position
     * 3 asks the inner adapter for its position 1, and position 7 gives footer index 7-2-5=0, key
     * 2000000.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderDatas.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are matched first, then footer types, and anything else goes to the inner
        // adapter. A header holder is built from the viewType stored with that header's data.
        if (mHeaderDatas.get(viewType) != null) {
            return ViewHolder.get(parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
        }
        if (mFooterViews.get(viewType) != null) {
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Called for each header row with its wrapper position, the viewType given when it was added,
     * and its data object; the holder is the one built in onCreateViewHolder.
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object obj);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // getItemViewType yields the outer key, and its one-entry array gives the stored
            // viewType and then the data stored under it.
            int viewType = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder((ViewHolder) holder, position, viewType, mHeaderDatas.get(getItemViewType(position)).get(viewType));
            return;
        }
        // Footer views arrive already filled, so nothing is bound for them.
        if (isFooterViewPos(position)) {
            return;
        }
        // Inner rows are bound with the position shifted back by the header count.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    /**
     * Replaces the grid's span lookup so header and footer types fill a whole row. Other positions
     * use the lookup installed before, or one span if there was none. That earlier lookup receives
     * wrapper positions, header offset included, and the replacement is only installed when the
     * adapter is attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // In a staggered grid, header and footer items are marked full span as they attach, so
        // they stretch across every column; layout position is checked against the same ranges as
        // above.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
    }
}
