/*
 * Lists news items in a RecyclerView with one footer row, plus one header row at the top while
 * refreshing. getItemViewType picks each row's type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills news rows. While the header is present, list indexes are
 * shifted down by one. Binding the loading footer asks BinderListener for more data, and noMore
 * switches the footer to the end-of-data row.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.NewsTitle;
import com.seltalio.dpt.newpackage.activity.NewsDetailActivity;
import com.seltalio.dpt.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsTitleAdapter extends RecyclerView.Adapter<NewsTitleAdapter.ViewHolder> {
    /**
     * The non-news row types use negative codes so they cannot clash with NEWS.
     */
    private static final int NEWS=0;
    private static final int NO_MORE_DATA=-1;
    private static final int LOADING=-2;
    private static final int REFRESHING=-3;
    List<NewsTitle.Data> list;
    Context context;
    int size;
    /**
     * Set only by noMore, and nothing in this adapter resets it.
     */
    boolean noMore;
    private boolean refreshing = false;
    BinderListener listener;

    public void setListener(BinderListener listener) {
        this.listener = listener;
    }

    public NewsTitleAdapter(List<NewsTitle.Data> list, Context context, int size) {
        this.list = list;
        this.context = context;
        this.size = size;
    }

    @Override
    public int getItemViewType(int position) {


        // The last row is always the footer. With refreshing on and 3 items the count is 5: row 0
        // is the header, rows 1 to 3 are news and row 4 is the footer.
        int p = getItemCount()- 1;
        if(position == p){
            Logger.i("sss", "getItemViewType:noMore "+ noMore+" position==0 "+(position==0)+" refreshing "+refreshing);
            if (noMore){
                return NO_MORE_DATA;
            }else if ((position == 0) && refreshing){
                return REFRESHING;
            } else {
                return LOADING;
            }
        }else if((position == 0) && refreshing){
            return REFRESHING;
        }else{
            return NEWS;
        }
    }

    @NonNull
    @Override
    public NewsTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other type falls through to the end-of-data layout, which in practice means
        // NO_MORE_DATA.
        if (REFRESHING == viewType) {
            return new  NewsTitleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_refreshing, parent, false));
        } else if (LOADING == viewType) {
            return new  NewsTitleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_shop_loading, parent, false));
        }else if (NEWS == viewType) {
            return new  NewsTitleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
        } else {
            return new  NewsTitleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_data, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsTitleAdapter.ViewHolder holder, final int position) {
        // Paging is driven by binding: each time the loading footer is bound, for example when
        // scrolled into view, bindLastItem fires again, so the listener may see repeated calls.
        if (getItemViewType(position) == LOADING) {
            if(listener != null)
                listener.bindLastItem();
        }
        if (holder.getItemViewType() == NEWS) {
            if (refreshing){
                // The header takes row 0, so row 1 shows list index 0.
                Glide.with(context).load(list.get(position-1).getCover()).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.ivNews);
                holder.tvTitle.setText(list.get(position-1).getTitle());
                // The publish time is passed to Date, which reads it as milliseconds since the
                // epoch, and is then formatted as yyyy-MM-dd HH:mm.
                holder.tvTime.setText(getTimes(new Date(list.get(position-1).getPublish_time())));
                holder.llNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(context, NewsDetailActivity.class);
                        // The list is read when the row is tapped, using the position captured at
                        // bind time, and the id is sent to the detail screen as a string extra
                        // named "id".
                        intent.putExtra("id",""+list.get(position-1).getId());
                        context.startActivity(intent);
                    }
                });
            }else{
                Glide.with(context).load(list.get(position).getCover()).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.ivNews);
                holder.tvTitle.setText(list.get(position).getTitle());
                holder.tvTime.setText(getTimes(new Date(list.get(position).getPublish_time())));
                holder.llNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("id",""+list.get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer.
        if (list == null){
            return 0;
        }else {
            if (refreshing){
                // Header and footer together add two rows to the news count.
                return list.size()+2;
            }
            return list.size()+1;
        }
    }

    public void noMore(){
        noMore=true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle,tvTime;
        ImageView ivNews;
        LinearLayout llNews;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivNews = itemView.findViewById(R.id.iv_new);
            llNews = itemView.findViewById(R.id.ll_news);
            view = itemView.findViewById(R.id.view);
        }
    }
    public interface BinderListener{
        void bindLastItem();
    }
    private String getTimes(Date date){
        // A new formatter is built on each call, using the device's default locale and time zone.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The whole adapter is notified because adding or removing the header shifts every row by
        // one.
        notifyDataSetChanged();
    }
}
