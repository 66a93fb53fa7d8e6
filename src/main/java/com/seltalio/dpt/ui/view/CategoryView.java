/*
 * A RecyclerView that shows a paged news list for one category, fetched by POSTing JSON to the
 * news-list endpoint. The constructor builds the adapter over the shared mDataList and creates one
 * network listener that every request reports to. The first page is requested from
 * onUserVisibleChange, which can also send a page-1 refresh when isRefresh is set. Further pages
 * are requested by loadMore when the adapter binds its last item. Each request carries a "status"
 * in its bundle: 1 appends results to the end of mDataList and 0 puts them at the top, with
 * duplicate ids dropped either way.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.adapter.NewsTitleAdapter;
import com.seltalio.dpt.bean.NewsCategory;
import com.seltalio.dpt.bean.NewsTitle;
import com.seltalio.dpt.listener.OnUserVisibleChange;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.utils.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CategoryView extends ChildRecyclerView implements OnUserVisibleChange {
    private static final String NEWS_LIST = "https://api.example/pdd/news/news/getNewsList";
    int firstViewTop;

    public int position;
    /**
     * Next page for loadMore; it starts at 1 and advances only after a response returns exactly
     * size items.
     */
    int page = 1;
    /**
     * Running total of vertical scroll deltas, added to by the scroll listener.
     */
    public int y;
    /**
     * Sent as pageSize and passed to the adapter; a response with exactly this many items is read
     * as meaning more pages exist.
     */
    int size = 10;
    private static final int ADD_TOP = 0;
    private static final int ADD_BOTTOM = 1;
    /**
     * Set when a top refresh is sent, and cleared by its response or by a failure.
     */
    private boolean addTop;
    /**
     * When true, the next visible event sends a refresh from page 1; onUserVisibleChange clears it
     * after every call.
     */
    private boolean isRefresh;

    private static final String TAG = "CategoryView";
    public NewsCategory.Data categoryData;
    /**
     * The same list instance is given to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    public ArrayList<NewsTitle.Data> mDataList;
    boolean hasLoadData = false;
    boolean hasMoreData;
    /**
     * Blocks loadMore while a request is in flight; cleared on both response and failure.
     */
    boolean loading;
    NetWorker.OnNetWorkListener onNetWorkListener;

    public CategoryView(Context context, NewsCategory.Data data, boolean isRefresh) {
        super(context);
        categoryData = data;
        mDataList = new ArrayList<>();
        this.isRefresh = isRefresh;
        init();

        // Every request from this view reports here; results are told apart by the bundle's
        // status, not by a separate listener.
        onNetWorkListener = new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String result, Bundle bundle) throws JSONException {

                Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);

                // Responses for any other URL are ignored, and the method returns false on every
                // path.
                if (url.equals(NEWS_LIST)) {
                    NewsTitle newTitle = new Gson().fromJson(result, NewsTitle.class);
                    // Requests without a status fall to 1, the append path.
                    int status = bundle.getInt("status", 1);
                    loading = false;
                    if (newTitle.getSuccess() == 1) {
                        hasLoadData = true;
                        if (status == 1) {
                            if (newTitle.getData() != null && newTitle.getData().size() != 0) {
                                if (mDataList.size() != 0) {

                                    // only the last page worth of items is checked for duplicates
                                    int index = mDataList.size() - 10;
                                    // Fewer than 10 held items gives 0, so the whole list is
                                    // checked; 25 held items give 15, so positions 15 to 24 are
                                    // compared.
                                    index = index < 0 ? 0 : index;
                                    ArrayList<NewsTitle.Data> list = new ArrayList<>();
                                    // Duplicates are removed from this copy, so the response list
                                    // being looped over is not changed.
                                    list.addAll(newTitle.getData());

                                    for (int i = 0; i < newTitle.getData().size(); i++) {
                                        for (int j = index; j < mDataList.size(); j++) {
                                            // Items match by id alone; once a match is found, the
                                            // rest of the held items are skipped for that incoming
                                            // item.
                                            if (mDataList.get(j).getId() == newTitle.getData().get(i).getId()) {
                                                list.remove(newTitle.getData().get(i));
                                                break;
                                            }
                                        }
                                    }

                                    mDataList.addAll(list);
                                } else {
                                    mDataList.addAll(newTitle.getData());
                                }


                                // A full page means more may follow: 10 items with size 10 moves
                                // the next request to page+1, while 7 items ends paging and shows
                                // the adapter's no-more state.
                                if (newTitle.getData().size() == size) {
                                    page++;
                                    hasMoreData = true;
                                } else {
                                    hasMoreData = false;
                                    if (getAdapter() != null)
                                        ((NewsTitleAdapter) getAdapter()).noMore();
                                }
                                if (getAdapter() != null) getAdapter().notifyDataSetChanged();

                            }

                            // An empty or missing data list also ends paging, since the block
                            // above is skipped for it.
                            if (newTitle.getData() == null || newTitle.getData().size() == 0) {
                                hasMoreData = false;
                                if (getAdapter() != null) {
                                    ((NewsTitleAdapter) getAdapter()).noMore();
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        } else {
                            ((NewsTitleAdapter) getAdapter()).setRefreshing(false);
                            // Status 0 is a top refresh: new items go in front, and a missing data
                            // list is treated as empty.
                            List<NewsTitle.Data> currentData = newTitle.getData() != null ? newTitle.getData() : new ArrayList<NewsTitle.Data>();
                            int checkLength = mDataList.size();
                            // Only the first 10 held items, the newest ones, are searched for ids
                            // repeated by the refresh.
                            checkLength = checkLength > 10 ? 10 : checkLength;
                            if (mDataList.size() == 0) {
                                mDataList.addAll(currentData);
                            } else {
                                for (NewsTitle.Data newsTitleData : currentData) {
                                    for (int i = 0; i < checkLength; i++) {
                                        // checkLength is fixed before removals shrink the list, so
                                        // the i < size test keeps get(i) in range. For held ids
                                        // [5,4,3] and incoming [6,5], id 5 is removed, then the
                                        // batch is inserted to give [6,5,4,3].
                                        if (i < mDataList.size() && newsTitleData.getId() == mDataList.get(i).getId()) {
                                            mDataList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                mDataList.addAll(0, currentData);
                            }

                            getAdapter().notifyDataSetChanged();
                            addTop = false;
                        }
                    }
                }

                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String result, Bundle bundle) {
                // A failure clears both in-flight flags so later loads and refreshes can run, and
                // stops the refresh indicator.
                if (NEWS_LIST.equals(url)) {
                    loading = false;
                    addTop = false;
                    if (getAdapter() != null) ((NewsTitleAdapter) getAdapter()).setRefreshing(false);
                }
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String result, Bundle bundle) throws JSONException {

            }
        };
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
                Logger.i("Sssssssss", "onPageSelected " + dy);
            }
        });

    }

    /**
     * Must run after mDataList is created, because the adapter is built around that list.
     */
    private void init() {
        initRecyclerView();
        initLoadMore();
    }

    private void initLoadMore() {


    }

    /**
     * hasMoreData starts false and becomes true only after a full page arrives, so the first page
     * always comes from initData. Status 1 makes the result append.
     */
    private void loadMore() {
        if (hasMoreData && !loading) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 1);
            NetWorker.getInstance(onNetWorkListener).doPostWithObject(
                    NEWS_LIST,
                    "{\"page\":" + page + ",\n" +
                            "\"pageSize\":" + size + ",\n" +
                            "\"category\":" + categoryData.getId() + ",\n" +
                            "\"platform_android\":1}",
                    bundle,
                    NEWS_LIST + onNetWorkListener.toString());
            // The flag is set after the send call, and is cleared again by the listener's response
            // or failure.
            loading = true;
        }



    }

    private void initRecyclerView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        NewsTitleAdapter newsTitleAdapter = new NewsTitleAdapter(mDataList, getContext(), size);
        newsTitleAdapter.setListener(new NewsTitleAdapter.BinderListener() {
            @Override
            public void bindLastItem() {
                // Reaching the last bound row is the only trigger for paging.
                loadMore();
            }
        });
        setAdapter(newsTitleAdapter);
    }

    @Override
    public void onUserVisibleChange(boolean visible) {
        // Loads page 1 the first time the view becomes visible. It also loads page 1 when data was
        // already requested but the adapter holds no items, whatever the visibility.
        if ((!hasLoadData && visible) || (hasLoadData && getAdapter().getItemCount() == 0)) {
            initData();
        } else if (hasLoadData && visible && isRefresh) {
            ((NewsTitleAdapter) getAdapter()).setRefreshing(true);
            Bundle bundle = new Bundle();
            // Status 0 makes the listener put the result at the top instead of appending it.
            bundle.putInt("status", 0);
            NetWorker.getInstance(onNetWorkListener).doPostWithObject(
                    NEWS_LIST,
                    "{\"page\":1,\n" +
                            "\"pageSize\":" + this.size + ",\n" +
                            "\"category\":" + categoryData.getId() + ",\n" +
                            "\"platfrom_android\":1}",
                    bundle,
                    NEWS_LIST + onNetWorkListener.toString());
            addTop = true;

        }
        isRefresh = false;
    }

    /**
     * Requests page 1 without changing page; a full first page then moves page to 2 in the
     * listener.
     */
    private void initData() {
        loading = true;
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        NetWorker.getInstance(onNetWorkListener).doPostWithObject(
                NEWS_LIST,
                "{\"page\":1,\n" +
                        "\"pageSize\":" + this.size + ",\n" +
                        "\"category\":" + categoryData.getId() + ",\n" +
                        "\"platfrom_android\":1}",
                bundle,
                NEWS_LIST + onNetWorkListener.toString());

        // Set when the request is sent, not when it returns, so a second visible event does not
        // request page 1 again while this one is in flight.
        hasLoadData = true;
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Estimates the scroll offset by treating every row as tall as the first visible one. For
     * position 3, height 200 and top -50, it returns 3*200+50 = 650.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}
