/*
 * Shows a welfare-centre product page. On creation it posts two list requests and fills in the
 * activity dates, then routes each reply by its tag to either a two-column grid of discount
 * products or a pager of snap-up products. The full discount list is kept in completeList and
 * shown six at a time through currentList, with currentIndex marking where the shown batch ends so
 * the change-batch button can step forward and wrap around. Tapping a product sends a logged-out
 * user to login; otherwise a discount item opens the detail page directly, while a snap-up item
 * first goes through a server buy-count check. The activity-info text is a template whose
 * placeholder phrases are replaced with formatted start and end dates.
 */
package com.seltalio.dpt.newpackage.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.welfare.WelfareProductAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.welfare.WelfareActivityBean;
import com.seltalio.dpt.bean.welfare.WelfareProductBean;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.WrapViewPager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.WelfareUtil;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利中心产品列表页
 */
public class WelfareProductListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {
    private static final String TAG ="WelfareProductListActiv";
    private RecyclerView rvWelfareProductList;
    private LinearLayout llWelfareProductList;
    private LinearLayout llSingleWelfareProduct;
    //抢购产品列表
    private WrapViewPager vpSingleProduct;
    //福利列表标题
    private LinearLayout llWelfareProductListTitle;
    //活动说明标题
    private LinearLayout llActivityInfoTitle;
    //换一批
    private TextView tvChangeWelfareProduct;
    private TextView tvActivityInfo;
    //福利列表
    private ArrayList<WelfareProductBean> completeList = new ArrayList<>();
    private ArrayList<WelfareProductBean> currentList = new ArrayList<>();
    /**
     * Starts at 0, so the first batch always begins at completeList item 0.
     */
    private int currentIndex = 0;
    //可以抢购的产品列表
    private ArrayList<WelfareProductBean> snapUpList = new ArrayList<>();
    private WelfareProductAdapter welfareProductAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_product_list);
        StatusBarUtil.setTranslucentStatus(this, false);
        assignViews();
        // One body serves both list requests; userId is added only when a session uid exists, so
        // logged-out users still send the request without that key.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                jsonObject.put("userId", SESSION.getInstance().getUid());
            }
            jsonObject.put("platfrom", "1");
        } catch (JSONException e) {
            Logger.e(TAG, "onCreate:", e);
        }
        // Each request's tag is set to its own URL; onNetWorkResponse switches on that same
        // string, so the tag here and the case label there must stay identical.
        NetWorker.getInstance(this).doPostWithObject("https://api.welfare-shop.example/pdd/rp/welfare/discountProductList",
                jsonObject.toString(), null,
                "https://api.welfare-shop.example/pdd/rp/welfare/discountProductList");//福利列表接口
        NetWorker.getInstance(this).doPostWithObject("https://api.welfare-shop.example/pdd/rp/welfare/snapUpProductList",
                jsonObject.toString(), null,
                "https://api.welfare-shop.example/pdd/rp/welfare/snapUpProductList");//抢购产品列表接口
        // Runs independently of the two list requests and only edits the notes text view.
        setActivityDate();
    }

    private void assignViews() {
        rvWelfareProductList = findViewById(R.id.rv_welfare_product);
        llWelfareProductList = findViewById(R.id.ll_welfare_product);
        vpSingleProduct = findViewById(R.id.vp_single_welfare_product);
        tvChangeWelfareProduct = findViewById(R.id.tv_change_welfare_product);
        llSingleWelfareProduct = findViewById(R.id.ll_single_welfare_product);
        llWelfareProductListTitle = findViewById(R.id.ll_welfare_product_title);
        // Two columns with vertical scrolling turned off, so a batch of six shows as three fixed
        // rows of two.
        rvWelfareProductList.setLayoutManager(new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        // The click handler reads currentList at the tapped position, so that list and the
        // adapter's items must match. The code keeps them in step by changing currentList and then
        // calling notifyDataSetChanged().
        welfareProductAdapter = new WelfareProductAdapter(currentList, this);
        welfareProductAdapter.setListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(WelfareProductListActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(WelfareProductListActivity.this,
                            WelfareProductDetailActivity.class);
                    // activityType "2" marks a discount item; the snap-up path sends "3" for the
                    // same extra.
                    intent.putExtra("id", currentList.get(position).getId());
                    intent.putExtra("activityType", "2");
                    intent.putExtra("activityId", currentList.get(position).getActivityId());
                    startActivity(intent);
                }
            }
        });
        rvWelfareProductList.setAdapter(welfareProductAdapter);
        tvActivityInfo = findViewById(R.id.tv_welfare_notes);
        llActivityInfoTitle = findViewById(R.id.ll_activity_info_title);
    }

    //设置福利列表数据
    private void setWelfareProductListData() {
        // With an empty list nothing is changed, and the title and grid keep whatever visibility
        // the layout gave them.
        if (completeList.size() > 0){
            // More than six items: show six starting at currentIndex and enable paging. With 10
            // items on first load, items 0–5 go on screen and currentIndex becomes 5.
            if (completeList.size()>6) {
                currentList.addAll(completeList.subList(currentIndex, currentIndex + 6));
                currentIndex = completeList.indexOf(currentList.get(5));
                tvChangeWelfareProduct.setVisibility(View.VISIBLE);
                tvChangeWelfareProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeWelfareProductList();
                    }
                });
            }else {
                // Six or fewer items all fit on one screen, so there is nothing to page through.
                // currentIndex then points at the last item, for example 4 for five items.
                tvChangeWelfareProduct.setVisibility(View.GONE);
                currentList.addAll(completeList.subList(currentIndex, completeList.size()));
                currentIndex = completeList.size()-1;
            }
            welfareProductAdapter.notifyDataSetChanged();
            // The title and grid are made visible only once data has arrived.
            llWelfareProductListTitle.setVisibility(View.VISIBLE);
            llWelfareProductList.setVisibility(View.VISIBLE);
        }
    }

    //福利列表换一批
    private void changeWelfareProductList() {
        // Only reachable through the change-batch listener, which is attached only when
        // completeList has more than six items, so each branch below can always take six items.
        currentList.clear();
        // currentIndex is the position in completeList of the last item on screen. When no item
        // follows it, the next batch starts over at item 0. With 10 items, index 9 gives items
        // 0–5 and index 5.
        if (currentIndex>= completeList.size()-1){
            currentIndex=0;
            currentList.addAll(completeList.subList(currentIndex,currentIndex+6));
            currentIndex = completeList.lastIndexOf(currentList.get(5));
        }else if (currentIndex> completeList.size()-7){
            currentList.addAll(completeList.subList(currentIndex+1,completeList.size()));
            currentList.addAll(completeList.subList(0,6-currentList.size()));
            currentIndex = completeList.lastIndexOf(currentList.get(5));
        }else {
            // At least six items follow, so take the next six. With 20 items and currentIndex 5,
            // items 6–11 are shown and currentIndex becomes 11.
            currentList.addAll(completeList.subList(currentIndex+1,currentIndex+7));
            currentIndex = completeList.lastIndexOf(currentList.get(5));
        }
        welfareProductAdapter.notifyDataSetChanged();

    }

    /**
     * Handles a tap on a snap-up page. A logged-out user goes to login; otherwise the reply of the
     * buy-count check decides between opening the detail page and showing the server's message.
     */
    private void clickSnapUpProduct(WelfareProductBean bean) {
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The body names the product by prizeId and uses activityType "3", the value the
            // snap-up detail intent also carries.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", SESSION.getInstance().getUid());
                jsonObject.put("activityId", bean.getActivityId());
                jsonObject.put("prizeId", bean.getId());
                jsonObject.put("activityType", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This request has its own one-off listener, so its reply is handled here and not in
            // the activity's tag switch. Only onNetWorkResponse does any work; the other two
            // callbacks are empty.
            NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
                @Override
                public boolean onNetWorkResponse(String tag, String response, Bundle bundle) throws JSONException {
                    AbstractBean<Boolean> abstractBean = BaseData.gson.fromJson(response,
                            new TypeToken<AbstractBean<Boolean>>() {}.getType());
                    // A false data value opens the detail page as a snap-up (activityType "3").
                    // Any other value shows the server message instead.
                    if (Boolean.FALSE.equals(abstractBean.getData())) {
                        Intent intent = new Intent(WelfareProductListActivity.this,
                                WelfareProductDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("activityType", "3");
                        intent.putExtra("activityId", bean.getActivityId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(WelfareProductListActivity.this, abstractBean.getMessage());
                    }
                    return false;
                }

                @Override
                public void onNetWorkResponseSuccess(String tag, String response, Bundle bundle) throws JSONException {

                }

                @Override
                public void onNetWorkFailure(String tag, String response, Bundle bundle) {

                }
            }).doPostWithObject("https://api.welfare-shop.example/pdd/rp/welfare/checkBuyCount", jsonObject.toString(), null,
                    "https://api.welfare-shop.example/pdd/rp/welfare/checkBuyCount");
        }
    }

    /**
     * Builds a fresh pager adapter over snapUpList and shows the container. The posted check runs
     * on a later main-thread turn; if the pager still has no height, the whole method runs again
     * with a new adapter, and this repeats until a positive height is seen.
     */
    private void setSnapUpProduct() {
        SingleWelfareProductAdapter singleWelfareProductAdapter = new SingleWelfareProductAdapter();
        vpSingleProduct.setAdapter(singleWelfareProductAdapter);
        llSingleWelfareProduct.setVisibility(View.VISIBLE);
        vpSingleProduct.post(new Runnable() {
            @Override
            public void run() {
                if (vpSingleProduct.getHeight()<=0){
                    Logger.i(TAG, "setSnapUpProduct: "+ vpSingleProduct.getHeight());
                    setSnapUpProduct();
                }
            }
        });
    }
    //设置活动说明上的日期
    private void setActivityDate() {
        // Every date below is shown as yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Cached path: all three placeholders are filled from getWelfareInfo(). This branch reads
        // the drawInfo, discountInfo and snapInfo entries without null checks, unlike the
        // callback's fallback branch.
        if (WelfareUtil.checkData()) {
            HashMap<String, WelfareActivityBean> welfareInfo = WelfareUtil.getWelfareInfo();
            // The notes text from the layout is a template. Each replace() swaps a label followed
            // by an empty range for the same label with its start and end dates, and it leaves the
            // text unchanged if that phrase is absent.
            String contentText = tvActivityInfo.getText().toString();
            // Logs whether the draw placeholder is present in the template.
            Logger.i(TAG, "setActivityDate: "+ contentText.contains("抽奖活动时间： 至"));
            contentText = contentText.replace("抽奖活动时间： 至",
                    "抽奖活动时间：" + simpleDateFormat.format(welfareInfo.get("drawInfo").getStartTime())
                            + " 至 " + simpleDateFormat.format(welfareInfo.get("drawInfo").getEndTime()))
                    .replace("限时折扣时间： 至",
                            "限时折扣时间：" + simpleDateFormat.format(welfareInfo.get("discountInfo").getStartTime())
                                    + " 至 " + simpleDateFormat.format(welfareInfo.get("discountInfo").getEndTime()))
                    .replace("1元抢好物时间： 至",
                            "1元抢好物时间：" + simpleDateFormat.format(welfareInfo.get("snapInfo").getStartTime())
                                    + " 至 " + simpleDateFormat.format(welfareInfo.get("snapInfo").getEndTime()));
            llActivityInfoTitle.setVisibility(View.VISIBLE);
            tvActivityInfo.setText(contentText);
            tvActivityInfo.setVisibility(View.VISIBLE);
        } else {
            // Without usable cached info, the info is queried first and the text is filled in
            // inside the callback.
            WelfareUtil.queryWelfareInfo(new WelfareUtil.WelfareInfoListener() {
                @Override
                public void onResponse(HashMap<String, WelfareActivityBean> map) {
                    String contentText = tvActivityInfo.getText().toString();
                    // If checkData() passes after the query, the three entries are read from the
                    // callback's map, in the same way as the cached path.
                    if (WelfareUtil.checkData()) {
                        contentText = contentText.replace("抽奖活动时间： 至",
                                "抽奖活动时间：" + simpleDateFormat.format(map.get("drawInfo").getStartTime())
                                        + " 至 " + simpleDateFormat.format(map.get("drawInfo").getEndTime()))
                                .replace("限时折扣时间： 至",
                                        "限时折扣时间：" + simpleDateFormat.format(map.get("discountInfo").getStartTime())
                                                + " 至 " + simpleDateFormat.format(map.get("discountInfo").getEndTime()))
                                .replace("1元抢好物时间： 至",
                                        "1元抢好物时间：" + simpleDateFormat.format(map.get("snapInfo").getStartTime())
                                                + " 至 " + simpleDateFormat.format(map.get("snapInfo").getEndTime()));
                    } else {
                        // Otherwise each entry is handled on its own. A missing entry puts the
                        // not-yet-open text in place of its range, so one absent activity does not
                        // block the other two.
                        WelfareActivityBean welfareActivityBean = map.get("drawInfo");
                        WelfareActivityBean discountInfo= map.get("discountInfo");
                        WelfareActivityBean snapInfo = map.get("snapInfo");
                        if (welfareActivityBean != null) {
                            contentText = contentText.replace("抽奖活动时间： 至",
                                    "抽奖活动时间：" + simpleDateFormat.format(welfareActivityBean.getStartTime())
                                            + " 至 " + simpleDateFormat.format(welfareActivityBean.getEndTime()));
                        } else {
                            contentText = contentText.replace("抽奖活动时间： 至",
                                    "抽奖活动时间：" + "活动暂未开启");
                        }
                        if (discountInfo != null) {
                            contentText = contentText.replace("限时折扣时间： 至",
                                    "限时折扣时间：" + simpleDateFormat.format(discountInfo.getStartTime())
                                            + " 至 " + simpleDateFormat.format(discountInfo.getEndTime()));
                        } else {
                            contentText = contentText.replace("限时折扣时间： 至",
                                    "限时折扣时间：" + "活动暂未开启");
                        }
                        if (snapInfo != null) {
                            contentText = contentText.replace("1元抢好物时间： 至",
                                    "1元抢好物时间：" + simpleDateFormat.format(snapInfo.getStartTime())
                                            + " 至 " + simpleDateFormat.format(snapInfo.getEndTime()));
                        } else {
                            contentText = contentText.replace("1元抢好物时间： 至",
                                    "1元抢好物时间：" + "活动暂未开启");
                        }
                    }
                    // Both paths end by showing the title and the filled-in text.
                    llActivityInfoTitle.setVisibility(View.VISIBLE);
                    tvActivityInfo.setText(contentText);
                    tvActivityInfo.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public boolean onNetWorkResponse(String tag, String response, Bundle bundle) throws JSONException {
        // Both list replies arrive here and are told apart by the URL tags set in onCreate. A code
        // other than 1 leaves the lists and views as they were.
        switch (tag){
            case "https://api.welfare-shop.example/pdd/rp/welfare/discountProductList":
                // The envelope is first read only for its code. The list itself is then taken from
                // data.prizeList with org.json and converted into beans with Gson.
                AbstractBean bean = gson.fromJson(response,AbstractBean.class);
                if (bean.getCode()==1){
                    completeList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    completeList.addAll(gson.fromJson(jsonObject.getJSONObject("data").getJSONArray("prizeList").toString(),
                            new TypeToken<ArrayList<WelfareProductBean>>() {}.getType()));
                    setWelfareProductListData();
                }
                break;
            case "https://api.welfare-shop.example/pdd/rp/welfare/snapUpProductList":
                AbstractBean data = gson.fromJson(response,AbstractBean.class);
                if (data.getCode()==1){
                    snapUpList.clear();
                    JSONObject snapUpObject = new JSONObject(response);
                    snapUpList.addAll(gson.fromJson(snapUpObject.getJSONObject("data").getJSONArray("prizeList").toString(),
                            new TypeToken<ArrayList<WelfareProductBean>>() {}.getType()));
                    // The snap-up section stays hidden when the returned list is empty.
                    if (!snapUpList.isEmpty()){
                        setSnapUpProduct();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WelfareUtil is used through static calls, so its state is not tied to this instance; the
        // page calls clearData() on it as part of teardown.
        WelfareUtil.clearData();
    }

    /**
     * Responses for this page are handled in onNetWorkResponse; this callback and onNetWorkFailure
     * are left empty.
     */
    @Override
    public void onNetWorkResponseSuccess(String tag, String response, Bundle bundle) throws JSONException {

    }

    @Override
    public void onNetWorkFailure(String tag, String response, Bundle bundle) {

    }

    /**
     * Pager adapter over snapUpList with one page per snap-up product. Each page's view also
     * serves as the key object that the pager tracks.
     */
    class SingleWelfareProductAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return snapUpList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // An identity check is enough because instantiateItem returns the page view itself.
            return view==o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((View)object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated with attachToRoot false and is added to the container further
            // down, which PagerAdapter expects.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_welfare_single_product, container, false);
            WelfareProductBean bean = snapUpList.get(position);
            ImageView ivProduct = view.findViewById(R.id.iv_single_welfare_product);
            TextView productName = view.findViewById(R.id.tv_single_welfare_product_name);
            TextView productNumber = view.findViewById(R.id.tv_single_welfare_product_number);
            TextView product_buy = view.findViewById(R.id.tv_single_welfare_product_buy);
            productName.setText(bean.getProductName());
            productNumber.setText("已抢人数："+bean.getSnapCount());
            // Glide is given the application context held in SeltalioOwnApp.sContent, not this
            // activity. The default image shows while loading and again on error.
            Glide.with(SeltalioOwnApp.sContent).load(bean.getMainImage())
                    .error(R.drawable.img_default).placeholder(R.drawable.img_default).into(ivProduct);
            // One listener serves both the buy label and the whole card. It captures this page's
            // bean, so a tap always acts on the product shown on that page.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSnapUpProduct(bean);
                }
            };

            product_buy.setOnClickListener(clickListener);
            view.findViewById(R.id.cl_single_welfare_product).setOnClickListener(clickListener);
            container.addView(view);
            return view;
        }
    }
}
