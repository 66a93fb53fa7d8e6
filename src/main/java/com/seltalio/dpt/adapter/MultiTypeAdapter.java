/*
 * Drives a two-row home screen list: row 0 is a header with city, default-car summary, banners,
 * service icons and a group-deal pager, and row 1 is a category holder that nests child lists
 * inside the parent recycler. Callers push data through the setters, raise the matching public
 * change flag and then request a rebind. The header binding redraws only the sections whose flag
 * is set and clears most flags afterwards, so a rebind with no flag raised leaves those sections
 * as they were. Clicks go to a HomeAdapterListener, which must be set before users can tap
 * banners, services or the group pager.
 */
package com.seltalio.dpt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Banner;
import com.seltalio.dpt.bean.NewsCategory;
import com.seltalio.dpt.bean.NewsTitle;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.adapter.CardPagerAdapter;
import com.seltalio.dpt.newpackage.adapter.ShadowTransformer;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.MyNewCarListActivity;
import com.seltalio.dpt.ui.activity.mycar.AddCarActivity;
import com.seltalio.dpt.ui.view.ChildRecyclerView;
import com.seltalio.dpt.ui.view.HomeContentViewHolder;
import com.seltalio.dpt.ui.view.HomeHeadViewHolder;
import com.seltalio.dpt.ui.view.ParentRecyclerView;
import com.seltalio.dpt.ui.view.SimpleCategoryViewHolder;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.xiu.CarBean1;
import com.google.gson.Gson;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers raise these before a rebind. bindHeadViewHolder reads isCarChange, isBannerChange,
     * isServiceChange and isPJChange, and clears each one only on the path where that section's
     * data was non-null.
     */
    public  boolean isBannerChange,isServiceChange,isCarChange,isCategoryChange,isLocationChange,isPJChange ;

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CATEGORY = 1;
    Context context;
    /**
     * Set from the isShow argument of setCategoryData and consumed by the next category bind, so
     * the same data is handed to the holder once.
     */
    boolean categoryChange;
    ParentRecyclerView parentRecyclerView;
    String location;
    JSONArray myCarData;
    List<Banner> serviceIcons;
    List<Banner> banners;
    List<NewsCategory.Data> categoryData;
    List<NewsTitle> newsTitles;
    List<GroupListBean.DataBean> groupListBean;
    /**
     * Last selected group-deal page, restored when the pager is rebuilt if it is still within
     * range.
     */
    int pjIndex;
    /**
     * Kept so the previous page listener can be removed before a new one is added. Without this,
     * each rebuild would stack another listener and each page change would call save several
     * times.
     */
    ViewPager.OnPageChangeListener pjPageListener;
    HomeAdapterListener listener;
    /**
     * Most recently created category holder, used by getCurrentChildRecyclerView and destroy.
     */
    SimpleCategoryViewHolder mCategoryViewHolder;

    public MultiTypeAdapter(Context context, ParentRecyclerView parentRecyclerView) {
        this.context = context;
        this.parentRecyclerView = parentRecyclerView;
    }

    /**
     * View type 0 gives the header and 1 gives the category holder, which is also stored in
     * mCategoryViewHolder. Any other type would give a news holder, but getItemViewType returns
     * only 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_HEAD) {
            return new HomeHeadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_page_head, viewGroup, false));
        } else if (i == TYPE_CATEGORY) {
            mCategoryViewHolder = new SimpleCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_bottom, viewGroup, false), parentRecyclerView);
            return mCategoryViewHolder;
        } else {
            return new HomeContentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_news, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeHeadViewHolder) {
            bindHeadViewHolder((HomeHeadViewHolder) viewHolder, i);
        } else if (viewHolder instanceof SimpleCategoryViewHolder) {
            // The flag is cleared before binding, so later binds of the same holder skip it until
            // setCategoryData raises it again. Empty or null data leaves the holder untouched.
            if (categoryData != null && categoryData.size() > 0&&categoryChange) {
                categoryChange = false;
                ((SimpleCategoryViewHolder) viewHolder).bindData(categoryData);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Always two rows: the header and the category holder.
        return 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and every other position is the category row.
        if (position == 0) {
            return TYPE_HEAD;
        }
        else{
            return TYPE_CATEGORY;
        }
    }

    /**
     * Returns null until the category holder has been created.
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (mCategoryViewHolder != null) {
            return mCategoryViewHolder.getCurrentChildRecyclerView();
        }
        return null;

    }

    /**
     * Does nothing if the category holder was never created.
     */
    public void destroy() {
        if (mCategoryViewHolder != null) {
            mCategoryViewHolder.destroy();
        }

    }

    private void bindHeadViewHolder(HomeHeadViewHolder holder, int position) {

        setOnClick(holder.tvSearch);

        // A location given through setLocation wins. Otherwise the "city" value saved in the
        // "userInfo" preferences is used, and an empty stored value leaves the text as it was.
        if (location!=null){
            holder.tvCity.setText(location);
        }else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
            String curCity = sharedPreferences.getString("city", "");
            if (curCity!=null&&!curCity.equals("")){
                holder.tvCity.setText(curCity);
            }

        }
            setOnClick ( holder.tvCity );


        setOnClick(holder.ivMessage);

        // The car section first hides every car detail and shows the add-car prompt, then swaps in
        // the details of a default car if one is found. For example, with two cars whose isDefault
        // values are "0" and "1", the second one fills the header. If several cars have "1", the
        // last one wins, because each overwrites the text.
        if (isCarChange) {

            holder.llbaoyang.setVisibility(View.GONE);
            holder.lllicheng.setVisibility(View.GONE);
            holder.llnianjian.setVisibility(View.GONE);
            holder.llbaoxian.setVisibility(View.GONE);

            holder.ivHeadCarLogo.setVisibility(View.GONE);
            holder.tvHeadCarSeries.setVisibility(View.GONE);
            holder.tvHeadCarNum.setVisibility(View.GONE);

            holder.ivAddCar.setVisibility(View.VISIBLE);
            holder.tvAddCar.setVisibility(View.VISIBLE);
            if (myCarData != null) {
                if (myCarData.length() > 0) {
                    try {

                        // Each entry is read both as a JSONObject and through Gson as a DataBean.
                        // Only the DataBean values reach the views.
                        for (int i = 0; i < myCarData.length(); i++) {
                            JSONObject object = myCarData.getJSONObject(i);
                            Gson gson = new Gson();
                            CarBean1.DataBean dataBean = gson.fromJson(myCarData.getJSONObject(i).toString(), CarBean1.DataBean.class);

                            // optString returns an empty string when a key is missing, so the
                            // loop goes on to later entries.
                            String brandname = object.optString("brandName");
                            String paiqi = object.optString("paiLiang");
                            String niankuan = object.optString("nianKuan");
                            String isdefault = object.optString("isDefault");


                            // Only the exact string "1" marks the default car.
                            if ("1".equals(dataBean.getIsDefault())) {
                                holder.tvAddCar.setVisibility ( View.GONE );
                                holder.ivAddCar.setVisibility ( View.GONE );
                                holder.ivHeadCarLogo.setVisibility(View.VISIBLE);
                                holder.tvHeadCarSeries.setVisibility(View.VISIBLE);
                                holder.tvHeadCarNum.setVisibility(View.VISIBLE);

                                Glide.with ( context ).load ( dataBean.getBrandIcon () ).into ( holder.ivHeadCarLogo );
                                holder.tvHeadCarSeries.setText ( dataBean.getBrandName () + "\n" + dataBean.getCheXing () + " " + dataBean.getNianKuan () + "款" );
                                holder.tvHeadCarNum.setText ( dataBean.getChePai () );


                                    // The mileage row is shown only for a non-null, non-empty
                                    // distance.
                                    if (dataBean.getDistance () == null || dataBean.getDistance ().equals ( "" )) {
                                        holder.lllicheng.setVisibility(View.GONE);
                                    } else {
                                        holder.lllicheng.setVisibility(View.VISIBLE);
                                        holder.tvlicheng.setText(dataBean.getDistance() + "");
                                    }



                                    // A due time of 0 means there is no date, so the row is
                                    // hidden. Otherwise the row shows the separate day count.
                                    if (dataBean.getInsuranceDueTime() == 0) {
                                        holder.llbaoxian.setVisibility(View.GONE);
                                    } else {
                                        holder.llbaoxian.setVisibility(View.VISIBLE);
                                        holder.tvbaoxian.setText(dataBean.getInsuranceDueDay() + "");
                                    }

                                    if (dataBean.getASDueTime() == 0) {
                                        holder.llnianjian.setVisibility(View.GONE);
                                    } else {
                                        holder.llnianjian.setVisibility(View.VISIBLE);
                                        holder.tvnianjian.setText(dataBean.getASDueDay() + "");
                                    }



                                    if (dataBean.getMaintainDueTime() == 0) {
                                        holder.llbaoyang.setVisibility(View.GONE);
                                    } else {
                                        holder.llbaoyang.setVisibility(View.VISIBLE);
                                        holder.tvbaoyang.setText(dataBean.getMaintainDueDay() + "");
                                    }


                            }

                        }
                    } catch (JSONException e) {

                    }
                }

                // Cleared only when car data is present. With null data the add-car prompt stays
                // and the next bind redoes this section.
                isCarChange=false;

            }


            Logger.i("ssssssss", "bindHeadViewHolder: ");
            // Attached only on binds where isCarChange is set. Without a uid the tap opens login.
            // With a uid it opens the car list when cars exist, or the add-car screen when there
            // are none.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否登陆
                    if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        if (myCarData != null && myCarData.length () > 0) {
                            context.startActivity(new Intent(context, MyNewCarListActivity.class));
                        } else {
                            AddCarActivity.startAddCarActivity(context, false);
                        }


                    }
                }

        });
        }

     //判断轮播
        if (isBannerChange) {
            // Entries whose image path and icon name are both null are removed from the list
            // itself, which is the list the caller passed to setBanners. They are collected first
            // and removed in a second loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            if(banners!=null){
                ArrayList<Banner>mabnner=new ArrayList<> (  );
                for (Banner newBannerItem : banners) {
                    //imagepath服务端其他字段是null,设置的
                    if (newBannerItem.getImagePath() == null &&newBannerItem.getIconName()==null) {
                        mabnner.add(newBannerItem);
                    }
                }
                for (Banner newBannerItem : mabnner) {
                    banners.remove ( newBannerItem );
                }
                // With nothing left, both banner views are hidden.
                if(banners==null||banners.size()==0){
                    holder.rollPagerView.setVisibility(View.GONE);
                    holder.circleBanner.setVisibility(View.GONE);
                }else if (banners.size()==1){
                    holder.circleBanner.setVisibility(View.VISIBLE);
                    Glide.with(context).load(banners.get(0).getImagePath()).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.circleBanner);
                    holder.circleBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            listener.onBannerItemClick(banners.get(0), 0, v);
                        }
                    });
                    holder.rollPagerView.setVisibility(View.GONE);
                }else {
                    holder.circleBanner.setVisibility(View.GONE);
                    holder.rollPagerView.setVisibility(View.VISIBLE);
                    // 轮播器初始化
                    BannerAdapter bannerAdapter = new BannerAdapter(holder.rollPagerView, banners);
                    holder.rollPagerView.setAdapter(bannerAdapter);
                    bannerAdapter.setListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position reported by BannerAdapter is used as an index into
                            // banners.
                            listener.onBannerItemClick(banners.get(position), position, view);
                        }
                    });
                    holder.rollPagerView.getViewPager().setCurrentItem(0);
                    holder.rollPagerView.setAnimationDurtion(1000);
                    holder.rollPagerView.setHintView(new ColorPointHintView(context, Color.parseColor("#ffffff"), Color.parseColor("#55ffffff")));

                }
                isBannerChange = false;
            }else {
                // With null banners both views are hidden, but isBannerChange stays set, so the
                // next bind checks again.
                holder.rollPagerView.setVisibility(View.GONE);
                holder.circleBanner.setVisibility(View.GONE);
            }
        }

        //服务
        if(isServiceChange) {
            // Uses the same in-place filtering as banners, then builds a new HomeServiceAdapter on
            // each refresh.
            if(serviceIcons!=null) {
                ArrayList<Banner> mabnner = new ArrayList<>();
                for (Banner newBannerItem : serviceIcons) {
                    //imagepath服务端其他字段是null,设置的
                    if (newBannerItem.getImagePath() == null &&newBannerItem.getIconName()==null) {
                        mabnner.add(newBannerItem);
                    }
                }
                for (Banner newBannerItem : mabnner) {
                    serviceIcons.remove ( newBannerItem );
                }


                HomeServiceAdapter mAdapter = new HomeServiceAdapter(serviceIcons, context);
                mAdapter.setListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listener.onServiceItemClick(serviceIcons.get(position), position, view);
                    }
                });
                Logger.i("sss", "bindHeadViewHolder: " + holder.cvServices.getLayoutManager());
                holder.cvServices.setAdapter(mAdapter);

                isServiceChange = false;
            }

        }


        if (isPJChange){
            if (groupListBean!=null){

                // 拼团
                CardPagerAdapter mCardAdapter1 = new CardPagerAdapter ( groupListBean);
                // An empty group list hides the pager.
                if(mCardAdapter1.getCount() ==0 ){
                    holder.mViewPager.setVisibility ( View.GONE );
                }else {
                    holder.mViewPager.setVisibility ( View.VISIBLE );
                    mCardAdapter1.setItemShareClick ( new CardPagerAdapter.ItemShareClick () {
                        @Override
                        public void onItemShareClick(int position, GroupListBean.DataBean bean) {
                            listener.onPinJianShareClick(position,bean);
                        }
                    } );
                    // Old page views are cleared before the new adapter is installed.
                    holder.mViewPager.clearDisappearingChildren();
                    holder.mViewPager.removeAllViews();
                    ShadowTransformer transformer = new ShadowTransformer ( holder.mViewPager,mCardAdapter1 );
                    holder.mViewPager.setAdapter (mCardAdapter1);
                    holder.mViewPager.setPageTransformer ( false,transformer );
                    // Keeps up to three pages on each side of the current page alive.
                    holder.mViewPager.setOffscreenPageLimit ( 3 );
                    if (pjPageListener != null) {
                        holder.mViewPager.removeOnPageChangeListener(pjPageListener);
                    }
                    pjPageListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Reports the selected deal's name through save and remembers the
                            // index for the next rebuild.
                            listener.save("首页-拼件-"+groupListBean.get(position).getName());
                            pjIndex=position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    holder.mViewPager.addOnPageChangeListener(pjPageListener);
                    // Restores the previous page only if it is still in range. For example,
                    // pjIndex 4 with three deals leaves the pager on its first page.
                    if (pjIndex<groupListBean.size()){
                        holder.mViewPager.setCurrentItem(pjIndex);
                    }

                }
                isPJChange=false;
            }else {
                // With no group data the pager is hidden, but isPJChange stays set.
                holder.mViewPager.setVisibility ( View.GONE );
            }

        }

    }

    /**
     * Every view wired here sends onItemClick(null, v, 0, 0), so the receiver tells the search
     * field, city and message icon apart by v. With no listener set, taps are ignored.
     */
    private void setOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(null, v, 0, 0);
                }
            }
        });
    }

    private void bindChildViewHolder(HomeContentViewHolder holder, int position) {
    }

    public void setListener(HomeAdapterListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the header's clicks. Banner, service, share and page callbacks call it without a
     * null check.
     */
    public  interface HomeAdapterListener{
        /**
         * banner选择
         * @param item 选择对象
         * @param position 位置
         * @param view view
         */
        void onBannerItemClick(Banner item, int position, View view);

        /**
         * service点击
         * @param item 选择对象
         * @param position 位置
         * @param view view
         */
        void onServiceItemClick(Banner item, int position, View view);

        void onPinJianShareClick(int position,GroupListBean.DataBean item);
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
        /**
         * Receives a label built as a fixed prefix plus the selected deal's name.
         */
        void save(String id);


}
    public String getLocation() {
        return location;
    }

    /**
     * Takes effect on the next header bind and raises no flag.
     */
    public void setLocation(String location) {
        this.location = location;
    }


    public JSONArray getMyCarData() {
        return myCarData;
    }

    /**
     * Does not raise isCarChange. The caller sets it so the car section redraws.
     */
    public void setMyCarData(JSONArray myCarData) {
        this.myCarData = myCarData;
    }

    public List<Banner> getServiceIcons() {
        return serviceIcons;
    }

    /**
     * The list may lose entries in place at the next bind with isServiceChange set.
     */
    public void setServiceIcons(List<Banner> serviceIcons) {
        this.serviceIcons = serviceIcons;
    }

    public List<Banner> getBanners() {
return banners;
    }

    /**
     * The list may lose entries in place at the next bind with isBannerChange set.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<NewsCategory.Data> getCategoryData() {
        return categoryData;
    }

    /**
     * isShow becomes categoryChange, so passing false stores the data without rebinding the
     * category holder.
     */
    public void setCategoryData(List<NewsCategory.Data> categoryData,boolean isShow) {
        this.categoryData = categoryData;
        categoryChange=isShow;
    }

    public List<NewsTitle> getNewsTitles() {
        return newsTitles;
    }

    public void setNewsTitles(List<NewsTitle> newsTitles) {
        this.newsTitles = newsTitles;
    }

    public List<GroupListBean.DataBean> getGroupListBean() {
        return groupListBean;
    }
    /**
     * Redrawn only when isPJChange is set.
     */
    public void setGroupListBean(List<GroupListBean.DataBean>groupListBean1) {
        this.groupListBean = groupListBean1;
    }
}
