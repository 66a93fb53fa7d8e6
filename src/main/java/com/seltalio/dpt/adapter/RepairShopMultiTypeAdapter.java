/*
 * Feeds a parent list with exactly two rows, both filled from the shared RepairShopPageInfo passed
 * in at construction. Row 0 is a header: a card for one of the user's own-car shops, which the
 * change icon or change text cycles through, and a horizontal ranked strip of service shops. Row 1
 * holds a tab strip and pager with one RepairShopView page per tab: four fixed tabs plus one per
 * store category. The bottom holder tracks the page now shown, and getCurrentChildRecyclerView
 * hands that page out. Reselecting the first tab and tapping a "···" tag are reported through
 * TabClickListener.
 */
package com.seltalio.dpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairShopListBean;
import com.seltalio.dpt.bean.RepairShopPageInfo;
import com.seltalio.dpt.newpackage.fragment.IndexFragment;
import com.seltalio.dpt.newpackage.view.RepairShopFlowLayout;
import com.seltalio.dpt.ui.activity.RepairShopDetailActivity;
import com.seltalio.dpt.ui.view.ChildRecyclerView;
import com.seltalio.dpt.ui.view.ParentRecyclerView;
import com.seltalio.dpt.ui.view.RepairShopView;
import com.google.android.material.tabs.TabLayout;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class RepairShopMultiTypeAdapter extends MultiTypeAdapter {

    /**
     * Receives first-tab reselects from row 1 and "···" tag taps from the header card.
     */
    private TabClickListener tabClickListener;
    /**
     * Bottom holder most recently created; it stays null until row 1 has been created, and until
     * then getCurrentChildRecyclerView returns null.
     */
    private RepairShopViewHolder mRepairShopViewHolder;
    /**
     * Read at each bind, not copied, for the header card, the rank strip and the category tabs.
     */
    private RepairShopPageInfo repairShopHomeInfo;
    private Context mContext;
    private ParentRecyclerView parentRecyclerView;
    /**
     * Index into getMyCarShopList of the card now shown; it mirrors the Integer tag on ivChange,
     * and that tag is the value that survives rebinds of the same holder.
     */
    private int myShopIndex;


    public RepairShopMultiTypeAdapter(RepairShopPageInfo repairShopHomeInfo,
                                      Context context,
                                      ParentRecyclerView parentRecyclerView, TabClickListener tabClickListener) {
        super(context, parentRecyclerView);
        this.repairShopHomeInfo = repairShopHomeInfo;
        this.mContext = context;
        this.parentRecyclerView = parentRecyclerView;
        this.tabClickListener = tabClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, type 0 is the header row and any other
        // type (only 1, given two items) is the tab and pager row.
        if (viewType == 0) {
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_head, parent, false));
        } else {
            // Kept so getCurrentChildRecyclerView can reach the pager's current page.
            mRepairShopViewHolder = new RepairShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_repair_shop_bottom, parent, false), parentRecyclerView);
            return mRepairShopViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindHeadViewHolder(holder);
        } else {
            // Tab labels are rebuilt on every bind: four fixed labels first, then one per store
            // category in list order. bindData relies on this order when it maps tab i (i >= 4) to
            // category i - 4.
            ArrayList<String> tabList = new ArrayList<>();
            tabList.add("全部门店");
            tabList.add("精选门店");
            tabList.add("评分顺序");
            tabList.add("离我最近");
            for (RepairShopPageInfo.RepairShopCategory repairShopCategory : repairShopHomeInfo.getStoreCategory()) {
                tabList.add(repairShopCategory.getCategory());
            }

            ((RepairShopViewHolder) holder).bindData(tabList.toArray(new String[tabList.size()]));
        }

    }

    /**
     * Binds row 0: the own-car card, hidden when that list is empty, and the rank strip, hidden
     * when getCarServiceShopList is empty.
     */
    private void bindHeadViewHolder(@NonNull RecyclerView.ViewHolder holder) {

        HeadViewHolder headViewHolder = (HeadViewHolder) holder;

        // A fresh holder has no tag, so the card starts at index 0; a reused holder keeps the
        // index the user last switched to.
        if (headViewHolder.ivChange.getTag() == null) {
            headViewHolder.ivChange.setTag(0);
        }
        myShopIndex = (int) headViewHolder.ivChange.getTag();

            // An empty list hides the card. Otherwise a stored index past the end of a shorter
            // list starts again at 0.
            if (repairShopHomeInfo.getMyCarShopList().size() == 0) {
                headViewHolder.llMyCar.setVisibility(View.GONE);
            } else {
                if (myShopIndex >= repairShopHomeInfo.getMyCarShopList().size()) {
                    myShopIndex = 0;
                    headViewHolder.ivChange.setTag(0);
                }
                RepairShopListBean repairShopListBean = repairShopHomeInfo.getMyCarShopList().get(myShopIndex);
                headViewHolder.llMyCar.setVisibility(View.VISIBLE);
                setMyShop(headViewHolder, repairShopListBean);

                // Tapping the icon shows the next shop and wraps to the first after the last, so
                // with three shops the index runs 0, 1, 2, 0. The tag is written first and the
                // field is read back from it, so both stay equal.
                headViewHolder.ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myShopIndex < repairShopHomeInfo.getMyCarShopList().size() - 1) {
                            setMyShop(headViewHolder, repairShopHomeInfo.getMyCarShopList().get(myShopIndex + 1));
                            headViewHolder.ivChange.setTag(myShopIndex + 1);
                        } else {
                            setMyShop(headViewHolder, repairShopHomeInfo.getMyCarShopList().get(0));
                            headViewHolder.ivChange.setTag(0);
                        }
                        myShopIndex = (int) headViewHolder.ivChange.getTag();
                    }
                });

                // The text label repeats the icon's behaviour and also stores the index on
                // ivChange, so both controls advance one shared counter.
                headViewHolder.tvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myShopIndex < repairShopHomeInfo.getMyCarShopList().size() - 1) {
                            setMyShop(headViewHolder, repairShopHomeInfo.getMyCarShopList().get(myShopIndex + 1));
                            headViewHolder.ivChange.setTag(myShopIndex + 1);
                        } else {
                            setMyShop(headViewHolder, repairShopHomeInfo.getMyCarShopList().get(0));
                            headViewHolder.ivChange.setTag(0);
                        }
                        myShopIndex = (int) headViewHolder.ivChange.getTag();
                    }
                });

            }


        if (repairShopHomeInfo.getCarServiceShopList().size() == 0) {
            headViewHolder.llRank.setVisibility(View.GONE);
        } else {
            headViewHolder.llRank.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and a new adapter are set on every bind. The adapter
            // reads getCarServiceShopList directly, so the strip shows the data as it is at bind
            // time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headViewHolder.rvRank.setLayoutManager(layoutManager);
            // This guard keeps each rebind from stacking another 10-unit spacing decoration on the
            // strip.
            if (headViewHolder.rvRank.getItemDecorationCount() == 0) {
                headViewHolder.rvRank.addItemDecoration(new SpaceItemDecoration(10));
            }
            headViewHolder.rvRank.setAdapter(new RankRepairShopListAdapter());
        }




    }


    /**
     * Fills the header card from one shop. It runs on every bind and on every tap of the change
     * controls, so it must overwrite everything the previous shop left behind.
     */
    private void setMyShop(HeadViewHolder headViewHolder, RepairShopListBean repairShopListBean) {
        // Both tag rows are emptied first, so switching shops replaces the tags instead of
        // appending them to the previous shop's.
        headViewHolder.flService.removeAllViews();
        headViewHolder.flCar.removeAllViews();
        // Only the first comma-separated entry of the banner string is loaded as the picture.
        if (repairShopListBean.getStoreBanner() != null) {
            Glide.with(mContext)
                    .load(repairShopListBean.getStoreBanner().split("\\,")[0])
                    .placeholder(R.mipmap.no_imgae)
                    .error(R.mipmap.no_imgae)
                    .into(headViewHolder.ivRepairShop);
        } else {
            // Clearing cancels any Glide load still pending for the previous shop, which could
            // otherwise land on this view after the placeholder is set.
            Glide.with(mContext).clear(headViewHolder.ivRepairShop);
            headViewHolder.ivRepairShop.setImageResource(R.mipmap.no_imgae);
        }
        headViewHolder.tvRepairShopName.setText(repairShopListBean.getName());
        headViewHolder.tvRepairShopWorkTime.setText(repairShopListBean.getBusinessTime());
        headViewHolder.tvRepairShopAddress.setText(repairShopListBean.getAddress());
        headViewHolder.tvRepairShopLevel.setText("评分：" + repairShopListBean.getScore());
        headViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RepairShopDetailActivity.class);
                // The id is turned into a String by concatenation, so the detail activity receives
                // a String extra under "id".
                intent.putExtra("id", "" + repairShopListBean.getId());
                mContext.startActivity(intent);
            }
        });
        String[] cars = null;
        if (repairShopListBean.getServiceCarsModel() != null) {
            // One gray tag view per comma-separated model, so a value of "A,B" gives tags A and B,
            // followed by the trailing "···" view.
            cars = repairShopListBean.getServiceCarsModel().split("\\,");
            for (String s : cars) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, headViewHolder.flCar, false);
                ((TextView) view.findViewById(R.id.tv)).setText(s);
                headViewHolder.flCar.addView(view);
            }
            // The "···" view is appended after the model tags whenever the field is non-null; its
            // click passes the full split array to tagClick.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, headViewHolder.flCar, false);
            TextView textView1 = ((TextView) view.findViewById(R.id.tv));
            textView1.setText("···");
            view.setTag("More");
            // The anonymous listener needs an effectively final reference, so the array is copied
            // to a new local.
            String[] finalCars = cars;
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabClickListener.tagClick(finalCars);
                }
            });
            headViewHolder.flCar.addView(view);
        }
        String[] service = null;
        if (repairShopListBean.getServiceTag() != null) {
            // This row is built like the car row: one tag per comma-separated service, then a
            // "···" view that reports the full service array.
            service = repairShopListBean.getServiceTag().split("\\,");
            for (String s : service) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, headViewHolder.flCar, false);
                ((TextView) view.findViewById(R.id.tv)).setText(s);
                headViewHolder.flService.addView(view);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_tag_gray_circle, headViewHolder.flCar, false);
            TextView textView1 = ((TextView) view.findViewById(R.id.tv));
            textView1.setText("···");
            view.setTag("More");
            String[] finalService = service;
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabClickListener.tagClick(finalService);
                }
            });
            headViewHolder.flService.addView(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the two rows its own view type, so a head holder is
        // never recycled into the bottom row or the other way round.
        return position;
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Null until onCreateViewHolder has built row 1.
        if (mRepairShopViewHolder != null) {
            return mRepairShopViewHolder.mCurrentRecyclerView;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Always two rows: the header and the tab and pager row.
        return 2;
    }


    /**
     * Holds the header's views. flCar and flService receive tag views that setMyShop rebuilds on
     * every shop change.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivRepairShop;
        public ImageView ivChange;
        public TextView tvRepairShopName;
        public TextView tvRepairShopAddress;
        public TextView tvRepairShopWorkTime;
        public TextView tvRepairShopLevel;
        public TextView tvChange;

        private RepairShopFlowLayout flCar;
        private RepairShopFlowLayout flService;

        public RecyclerView rvRank;
        public LinearLayout linearLayout;
        public LinearLayout llMyCar;
        public LinearLayout llRank;




        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRepairShop = itemView.findViewById(R.id.iv_repair_shop);
            ivChange = itemView.findViewById(R.id.iv_change_repair_shop);
            tvRepairShopName = itemView.findViewById(R.id.tv_name);
            tvRepairShopAddress = itemView.findViewById(R.id.tv_work_address);
            tvRepairShopWorkTime = itemView.findViewById(R.id.tv_work_time);
            tvRepairShopLevel = itemView.findViewById(R.id.tv_repair_shop_level);
            tvChange = itemView.findViewById(R.id.tv_change_repair_shop);

            flCar = itemView.findViewById(R.id.fl_car);
            flService = itemView.findViewById(R.id.fl_service);

            rvRank = itemView.findViewById(R.id.rv_repair_shop_rank);
            linearLayout = itemView.findViewById(R.id.ll_content);

            llMyCar = itemView.findViewById(R.id.ll_my_car);
            llRank = itemView.findViewById(R.id.ll_rank);
        }
    }

    /**
     * Builds one tab per label and one RepairShopView page per tab. mCurrentRecyclerView follows
     * the selected page and is what the outer adapter hands out.
     */
    class RepairShopViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public LinearLayout llRoot;
        public TabLayout mTabLayout;
        /**
         * Lookup of pages by tab name; it is emptied at the start of every bindData, so pages are
         * created anew on each bind.
         */
        HashMap<String, RepairShopView> cacheVies = new HashMap<>();
        ArrayList<RepairShopView> viewList = new ArrayList<>();
        private RepairShopView mCurrentRecyclerView;
        private ViewPager mViewPager;
        private ParentRecyclerView parentRecyclerView;
        private String[] tags;

        public RepairShopViewHolder(View inflate) {
            super(inflate);
            view = inflate.findViewById(R.id.view);
            llRoot = inflate.findViewById(R.id.ll_root);
            mTabLayout = inflate.findViewById(R.id.tabs);

            // The selected tab's text is redrawn bold blue and the deselected tab's normal gray,
            // each by replacing the tab text with a span over the whole trimmed label.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The label is trimmed before measuring, so the span end equals the length of
                    // the text actually set.
                    String tabName = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(tabName);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, 0, tabName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1876FF"));
                    spannableString.setSpan(colorSpan, 0, tabName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    String tabName = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(tabName);
                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                    spannableString.setSpan(styleSpan, 0, tabName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                    spannableString.setSpan(colorSpan, 0, tabName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Only reselecting the first tab is reported; reselecting any other tab does
                    // nothing.
                    if (tab.getPosition() == 0) {
                        tabClickListener.tabClick();
                    }
                }
            });

            mViewPager = (ViewPager) inflate.findViewById(R.id.viewPager);
            mViewPager.setFocusable(false);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages exist only after bindData, so a callback that arrives before then is
                    // ignored.
                    if (!viewList.isEmpty()) {
                        mCurrentRecyclerView = viewList.get(position);
                        int distance = mCurrentRecyclerView.y;
                        int indexScrollY = IndexFragment.y;
                        // This cast expects the parent list to use a LinearLayoutManager.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parentRecyclerView.getLayoutManager();
                        int itemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // While the header row is still the parent's first visible item, the newly
                        // shown page is scrolled by minus its y value. Once the parent has
                        // scrolled past the header, the page keeps its own position.
                        if (itemPosition == 0) {
                            mCurrentRecyclerView.scrollBy(0, -distance);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * The outer adapter uses this constructor. The page listener reads parentRecyclerView only
         * when a page is selected, and this assignment has run by then.
         */
        public RepairShopViewHolder(View inflate, ParentRecyclerView parentRecyclerView) {
            this(inflate);
            this.parentRecyclerView = parentRecyclerView;
        }


        public void bindData(String[] tagList) {
            // Starting from empty lists keeps pages from an earlier tag set out of the new pager.
            viewList.clear();
            cacheVies.clear();
            tags = tagList;
            for (int i = 0; i < tags.length; i++) {
                RepairShopView cacheView = cacheVies.get(tags[i]);
                if (cacheView == null || cacheView.getParent() != mViewPager) {
                    cacheView = new RepairShopView(mViewPager.getContext(), tags[i], i);
                    // Tabs from index 4 on are store categories, so tab 5 takes the id of category
                    // 1; the four fixed tabs get no id here.
                    if (i >= 4) {
                        cacheView.setId(repairShopHomeInfo.getStoreCategory().get(i - 4).getId());
                    }
                    cacheVies.put(tags[i], cacheView);
                }
                viewList.add(cacheView);
            }
            // A new pager adapter over the rebuilt list replaces the old one, and
            // setupWithViewPager then fills the tabs from its page titles.
            mViewPager.setAdapter(new RepairShopPagerAdapter(viewList, tags));
            //设置TableLayout和viewPager整合
            mTabLayout.setupWithViewPager(mViewPager);
            // Picks the page at the pager's current index, so the page handed out matches the tab
            // shown right after binding. Called from onBindViewHolder, the array always holds at
            // least the four fixed labels.
            mCurrentRecyclerView = viewList.get(mViewPager.getCurrentItem());
        }

        /**
         * Drops only the name lookup; the pages stay in viewList and in the pager.
         */
        public void destroy() {
            cacheVies.clear();
        }

        public ChildRecyclerView getCurrentChildRecyclerView() {
            // The page is made non-focusable every time it is requested.
            if (mCurrentRecyclerView != null) {
                mCurrentRecyclerView.setFocusable(false);
            }
            return mCurrentRecyclerView;
        }
    }

    /**
     * Horizontal rank strip over getCarServiceShopList, which it reads at each bind and each
     * count.
     */
    class RankRepairShopListAdapter extends RecyclerView.Adapter<RankRepairShopListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_shop_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The adapter position is used directly as the list index.
            RepairShopListBean repairShopListBean = repairShopHomeInfo.getCarServiceShopList().get(position);
            if (repairShopListBean.getStoreBanner() != null) {
                Glide.with(mContext)
                        .load(repairShopListBean.getStoreBanner().split("\\,")[0])
                        .placeholder(R.mipmap.no_imgae)
                        .error(R.mipmap.no_imgae)
                        .into(holder.imageView);
            } else {
                Glide.with(mContext).clear(holder.imageView);
                holder.imageView.setImageResource(R.mipmap.no_imgae);
            }
            holder.tvRank.setText("评分：" + repairShopListBean.getScore());
            holder.tvName.setText(repairShopListBean.getName());
            // Rank numbers start at one, so position 0 displays "1".
            holder.tvNo.setText((position + 1) + "");
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, RepairShopDetailActivity.class);
                    intent.putExtra("id", "" + repairShopListBean.getId());
                    mContext.startActivity(intent);
                }
            });

            // At most the first two service tags are shown, and unused slots are INVISIBLE so they
            // keep their space. For example, "a,b,c" shows a and b, while "a" shows a and hides
            // the second slot.
            if (repairShopListBean.getServiceTag() != null) {
                String[] serviceTags = repairShopListBean.getServiceTag().split("\\,");
                if (serviceTags.length >= 2) {
                    holder.tvTag1.setText(serviceTags[0]);
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setText(serviceTags[1]);
                    holder.tvTag2.setVisibility(View.VISIBLE);
                } else if (serviceTags.length == 1) {
                    holder.tvTag1.setText(serviceTags[0]);
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setVisibility(View.INVISIBLE);

                } else {
                    // Reached when the split yields no entries, for example a value of ",",
                    // because String.split drops trailing empty strings.
                    holder.tvTag1.setVisibility(View.INVISIBLE);
                    holder.tvTag2.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.tvTag1.setVisibility(View.INVISIBLE);
                holder.tvTag2.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return repairShopHomeInfo.getCarServiceShopList().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvNo;
            TextView tvName;
            TextView tvTag1;
            TextView tvTag2;
            TextView tvRank;
            ImageView imageView;
            CardView cardView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvNo = itemView.findViewById(R.id.tv_rank_no);
                tvName = itemView.findViewById(R.id.tv_name);
                tvTag1 = itemView.findViewById(R.id.tv_service_1);
                tvTag2 = itemView.findViewById(R.id.tv_service_2);
                tvRank = itemView.findViewById(R.id.tv_level);
                imageView = itemView.findViewById(R.id.iv);
                cardView = itemView.findViewById(R.id.cv_content);
            }
        }
    }


    /**
     * Callbacks to the host: tabClick when the first tab is reselected, and tagClick with the full
     * car-model or service array when a "···" tag is tapped.
     */
    public interface TabClickListener {
        void tabClick();

        void tagClick(String[] tags);
    }
}
