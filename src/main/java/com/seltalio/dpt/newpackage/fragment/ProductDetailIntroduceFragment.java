/*
 * Shows a product's introduction page: a picture pager with dot indicators, price and stock, a
 * group-buy card with a countdown, rating scores, a comment preview, a brand card and the HTML
 * description, plus bottom dialogs for service notes, parameters and fitting models. The arguments
 * read in onCreate decide which branch init takes, ordinary product or group-buy. initData then
 * fires several requests, and their replies all come back through onNetWorkResponseSuccess,
 * dispatched by request URL. The goods reply drives upDatePager, which refills the picture list
 * shared by both pagers, rebuilds the dot rows and creates the parameter and model dialogs, so
 * those two dialogs can open only after it arrives. Pulling down reruns initData, while pulling up
 * or tapping the comment block asks the hosting NewProductDetailActivity to switch tabs.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Brand;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.Goods;
import com.seltalio.dpt.bean.GoodsDetail;
import com.seltalio.dpt.bean.PhotoBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.adapter.PicturePagerAdapter;
import com.seltalio.dpt.newpackage.adapter.ProductDetailRecommentAdapter;
import com.seltalio.dpt.newpackage.bean.GroupListBean;
import com.seltalio.dpt.newpackage.bean.ProductRecommendListBean;
import com.seltalio.dpt.newpackage.utils.MyImageGetter;
import com.seltalio.dpt.newpackage.utils.UrlTagHandler;
import com.seltalio.dpt.newpackage.view.ProductDetailIntroduceFooter;
import com.seltalio.dpt.ui.activity.PhotoListActivity;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.Utils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views are bound once by assignViews and then updated from network replies; it
 * listens for the spring container, for its own requests, for both picture pagers and for the
 * clickable rows.
 */
public class ProductDetailIntroduceFragment extends BaseProductDetailFragment implements SpringView.OnFreshListener, NetWorker.OnNetWorkListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private SpringView springview;
    private LinearLayoutCompat llProduct;
    private ViewPager banner;
    private LinearLayout llViewpagerDot;
    private TextView tvProductName11;
    private TextView tvProductName12;
    private TextView tvStock;
    private TextView tvOldPrice;
    private TextView tvPrice;
    private CardView cvGroupon;
    private ViewPager banner1;
    private LinearLayout llViewpagerDot1;
    private TextView tvTopTimeHour;
    private TextView tvTopTimeMin;
    private TextView tvTopTimeSec;
    private TextView tvPrice1;
    private TextView tvOldPrice1;
    private TextView tvProductName21;
    private TextView tvProbar;
    private ProgressBar pbProbar;
    private TextView tvProductName22;
    private TextView tvAfterPrice;
    private TextView tvAfterPriceDetail;
    private TextView tvStock1;
    private TextView tvDescriptionMatch;
    private TextView tvLogisticsServices;
    private TextView tvServiceAttitude;
    private TextView tvProductModel;
    private TextView tvProductNtroduce;
    private LinearLayout llCommentNull;
    private LinearLayout llComment;
    private ImageView ivCommentHead0;
    private ImageView ivCommentHead1;
    private ImageView ivCommentHead2;
    private ImageView ivCommentPic0;
    private ImageView ivCommentPic1;
    private ImageView ivCommentPic2;
    private TextView tvCommentNum;
    private RecyclerView rvRecommend;
    private ImageView ivBrandIcon;
    private TextView tvBrandName;
    private TextView tvBrandName2;
    private TextView tvBrandNum;
    private View tvRecommend;

    /**
     * Raw JSON of the group-buy entry passed in the arguments; init parses it only when
     * productType is not 0.
     */
    private String mGrouponJson;
    private ProductDetailRecommentAdapter mProductDetailRecommentAdapter;
    /**
     * Backing list of the horizontal recommendation list; it starts empty.
     */
    private List<ProductRecommendListBean.DataBean> mProductRecommendListBean = new ArrayList<>();

    private PicturePagerAdapter mPicturePagerAdapter1;
    private AlertDialog mServiceDialog;
    private AlertDialog mpdProDialog;
    private AlertDialog mModelDialog;
    private PicturePagerAdapter mPicturePagerAdapter;
    /**
     * Picture URLs kept in the same order as pictures, so PhotoListActivity can be started with a
     * plain string list.
     */
    private ArrayList<String> pictureUrl = new ArrayList<>();
    /**
     * Shared by both pager adapters; upDatePager clears and refills it in place, so the adapters
     * show new pictures after notifyDataSetChanged without being rebuilt.
     */
    private List<PhotoBean> pictures = new ArrayList<>();
    /**
     * Brand object from the brand-info reply; null until that reply arrives, and read when the
     * brand card is tapped.
     */
    private JSONObject mBrandJson;
    /**
     * Group-buy countdown; started from init and cancelled in onDestroyView.
     */
    CountDownTimer mTimer;
    /**
     * Price at the group's current size, worked out in init; 0 means not set, and upDatePager then
     * falls back to the goods price.
     */
    private double pjPrice;
    private String productName;
    /**
     * 0 selects the ordinary product card and any other value the group-buy card; upDatePager
     * fills the group-buy prices only for exactly 1.
     */
    private int productType;
    private String goods_id;
    private String pnid;
    private String spid;
    private String supplierCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a missing productType key reads as 0, which gives
        // the ordinary layout.
        Bundle arguments = getArguments();
        productName = arguments.getString("name");
        goods_id = arguments.getString("good_id");
        pnid = arguments.getString("pnid");
        spid = arguments.getString("spid");
        supplierCode = arguments.getString("supplierCode");
        productType = arguments.getInt("productType");
        mGrouponJson = arguments.getString("groupon");
    }

    @Override
    protected void initData() {
        // Body of the goods detail request; the device id falls back to a fixed default when none
        // was stored, and a JSONException is swallowed so the request still goes out.
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("deviceId", shared.getString("DeviceId", "9774d56d682e549c"));
            jsonobj.put("goods_id", goods_id);
            jsonobj.put("pnid", pnid);
            jsonobj.put("supplierCode", supplierCode);
            jsonobj.put("session", SESSION.getInstance().toJson());
        } catch (JSONException e) {
        }
        // The fourth argument appends toString() to the URL, giving a string tied to this fragment
        // instance; replies are still dispatched on the plain URL in onNetWorkResponseSuccess.
        NetWorker.getInstance(this).doPost("https://app.shop.example/czproduct/goods.shtml", jsonobj.toString(), null, "https://app.shop.example/czproduct/goods.shtml" + toString());
        // Body for the recommendation request: the product id and the current user id.
        JSONObject object = new JSONObject();
        try {
            object.put("productId", goods_id);
            object.put("userId", SESSION.getInstance().getUid());
        } catch (JSONException e) {
        }
        // Cart request, the only call here that sets a LoadingDialog; its reply is only logged.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity())).doPost("https://app.shop.example/czcart/list.shtml", SESSION.getInstance().toJson2().toString(), null, "https://app.shop.example/czcart/list.shtml" + toString());
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getProductRecommendList", new String[]{object.toString()}, null, "https://api.shop.example/pdd/pd/getProductRecommendList" + toString());
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getProductBrandInfo", new String[]{goods_id}, null, "https://api.shop.example/pdd/pd/getProductBrandInfo" + toString());
        // Comment summary request keyed by goods id and supplier code; its reply fills the comment
        // block.
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getProductEvaluateIntroduce", new String[]{goods_id, supplierCode}, null, "https://api.shop.example/pdd/pd/getProductEvaluateIntroduce" + toString());
        // All three rating lines show 4.0 until the score reply replaces them; these views must
        // already be bound, so initView has to have run before this.
        tvDescriptionMatch.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_description_match), "4.0"), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        tvLogisticsServices.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_logistics_services), "4.0"), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        tvServiceAttitude.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_service_attitude), "4.0"), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getEvaluateScore", new String[]{goods_id, supplierCode}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/getEvaluateScore" + toString());
    }

    @Override
    protected void initView() {
        // init binds the views first; the name is set afterwards because the text views are null
        // until assignViews runs.
        init();
        // The same name goes to both cards, since only one of them is visible.
        tvProductName11.setText(productName);
        tvProductName21.setText(productName);
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_product_detail_introduce, container, false);
    }

    protected void init() {
        springview = (SpringView) findViewById(R.id.springview);
        // Pulling down past the header calls onRefresh, and pulling up past the footer calls
        // onLoadmore.
        springview.setHeader(new DefaultHeader(mActivity));
        springview.setFooter(new ProductDetailIntroduceFooter());
        springview.setListener(this);
        assignViews();
        mPicturePagerAdapter = new PicturePagerAdapter(pictures);
        // A tap on a picture opens the full-screen photo list at that index, but only once
        // pictures have loaded.
        mPicturePagerAdapter.setListener(new PicturePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pictures.size() > 0) {
                    Intent intent = new Intent(getActivity(), PhotoListActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("photos", pictureUrl);
                    startActivity(intent);
                }
            }
        });
        banner.setAdapter(mPicturePagerAdapter);
        banner.addOnPageChangeListener(this);
        // Strike-through marks the crossed-out original price.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mProductDetailRecommentAdapter = new ProductDetailRecommentAdapter(mProductRecommendListBean);
        mProductDetailRecommentAdapter.setListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        rvRecommend.setAdapter(mProductDetailRecommentAdapter);
        // Only one of the two cards is shown; the group-buy branch also parses mGrouponJson, so a
        // non-zero productType needs that argument.
        if (productType == 0) {
            llProduct.setVisibility(View.VISIBLE);
            cvGroupon.setVisibility(View.GONE);
        } else {
            llProduct.setVisibility(View.GONE);
            cvGroupon.setVisibility(View.VISIBLE);
            tvOldPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            GroupListBean.DataBean dataBean = gson.fromJson(mGrouponJson, GroupListBean.DataBean.class);
            // The second pager uses the same pictures list, so one refresh in upDatePager fills
            // both.
            mPicturePagerAdapter1 = new PicturePagerAdapter(pictures);
            banner1.setAdapter(mPicturePagerAdapter1);
            banner1.addOnPageChangeListener(this);
            // Integer division truncates the percentage. For example, 37 bought out of a stock of
            // 120 gives 3700 / 120 = 30, so the label reads "已购30%" and the bar is set to 30. A
            // stock of 0 reads as 0%.
            int progress = dataBean.getStock() == 0 ? 0 : dataBean.getCurrentNumber() * 100 / dataBean.getStock();
            tvProbar.setText("已购" + progress + "%");
            pbProbar.setProgress(progress);
            tvAfterPrice.setText("¥" + dataBean.getPayPrice());
            // For a tiered group (pjType not 0), the tier whose minnumber to maxnumber range holds
            // the current count gives pjPrice, and tiers checked before a match feed tmpPrice with
            // the highest price seen. Example: tiers 2–4 at 80 and 5–9 at 70 with 6 joined: the
            // first tier misses (tmpPrice 80), the second matches, so pjPrice is 70. With 1 joined
            // neither matches, pjPrice stays 0 and becomes 80.
            if (dataBean.getPjType() != 0) {
                double tmpPrice = 0;
                for (GroupListBean.DataBean.GrouponPriceListBean grouponPriceListBean : dataBean.getGrouponPriceList()) {
                    double price = grouponPriceListBean.getPrice();
                    if (dataBean.getCurrentNumber() >= grouponPriceListBean.getMinnumber() && dataBean.getCurrentNumber() <= grouponPriceListBean.getMaxnumber()) {
                        pjPrice = price;
                        break;
                    }
                    if (tmpPrice < price)
                        tmpPrice = price;
                }
                // This also replaces a matched tier whose price is 0.
                if (pjPrice == 0)
                    pjPrice = tmpPrice;
                tvAfterPriceDetail.setVisibility(View.VISIBLE);
            } else {
                // Groups without tiers use the pay price directly and hide the tier detail text.
                tvAfterPriceDetail.setVisibility(View.GONE);
                pjPrice = dataBean.getPayPrice();
            }
            try {
                // The end time is parsed in the device's default time zone; a ParseException
                // leaves the countdown unstarted and the clock views as inflated.
                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataBean.getEndtime()).getTime();
                // An end time already passed gives a diff of zero or less, which CountDownTimer
                // finishes at once, showing 00 in all three fields.
                long diff = endTime - System.currentTimeMillis();
                startCountDownTime(diff);
            } catch (ParseException e) {
            }
        }
    }

    private void startCountDownTime(long time) {
        // Ticks once a second until the end time.
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are neither capped at 24 nor padded, while minutes and seconds come from
                // remainders. Example: 3,725,000 ms gives hour 1; 125,000 ms remain within the
                // hour, so min is 2; 5,000 ms remain within the minute, so sec is 5, shown as 1,
                // 02, 05.
                long hour = millisUntilFinished / 1000 / 60 / 60;
                long min = millisUntilFinished % (1000 * 60 * 60) / 1000 / 60;
                long sec = millisUntilFinished % (1000 * 60) / 1000;
                tvTopTimeHour.setText(String.valueOf(hour));
                tvTopTimeMin.setText(min < 10 ? "0" + min : String.valueOf(min));
                tvTopTimeSec.setText(sec < 10 ? "0" + sec : String.valueOf(sec));
            }

            @Override
            public void onFinish() {
                // At the end all three fields show two digits, the hour included.
                tvTopTimeHour.setText("00");
                tvTopTimeMin.setText("00");
                tvTopTimeSec.setText("00");
            }
        };
        mTimer.start();
    }

    @Override
    public void onRefresh() {
        // Sends every request again; the page is overwritten rather than extended, since
        // upDatePager clears its lists first.
        initData();
    }

    @Override
    public void onLoadmore() {
        ((NewProductDetailActivity) mActivity).checkTab(1);
        springview.onFinishFreshAndLoad();
    }

    @Override
    public void onNetWorkFailure(String url, String info, Bundle extra) {
        // springview is null until init runs, hence the check.
        if (springview != null)
            springview.onFinishFreshAndLoad();
    }

    @Override
    public boolean onNetWorkResponse(String url, String data, Bundle extra) throws JSONException {
        // Logs the URL of each reply and ends any refresh or load animation before returning true
        // to NetWorker.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (springview != null)
            springview.onFinishFreshAndLoad();
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String data, Bundle extra) throws JSONException {
        // Replies are told apart only by request URL, so each request URL needs exactly one case
        // here.
        switch (url) {
            case "https://app.shop.example/czcart/list.shtml":
                Logger.e("CART_LISTCART_LIST", data);
                break;
            case "https://app.shop.example/czproduct/goods.shtml":
                // The parsed detail becomes the root view's tag for getGoodDetail, is handed to
                // the host activity, fills the page and is then passed to savezuji.
                GoodsDetail mGoodsDetail = gson.fromJson(data, GoodsDetail.class);
                mRootView.setTag(mGoodsDetail);
                ((NewProductDetailActivity) mActivity).setGoods(mGoodsDetail);
                upDatePager(mGoodsDetail.getData());
                ((NewProductDetailActivity) mActivity).savezuji(mGoodsDetail);
                break;
            case "https://api.shop.example/pdd/pd/getProductRecommendList":
                // A successful recommendation reply hides the heading and the list without reading
                // the data.
                tvRecommend.setVisibility(View.GONE);
                rvRecommend.setVisibility(View.GONE);
                break;
            case "https://api.shop.example/pdd/pd/getProductBrandInfo":
                // Kept for the brand card click; the logo is loaded circle-cropped, with a default
                // image on error.
                mBrandJson = new JSONObject(data).getJSONObject("data");
                Glide.with(this).load(mBrandJson.getString("logo")).transform(new GlideCircleTransform(getActivity())).error(R.drawable.img_default).into(ivBrandIcon);
                tvBrandName.setText(mBrandJson.getString("name"));
                tvBrandNum.setText(mBrandJson.getInt("productCount") + "件商品");
                break;
            case "https://api.shop.example/pdd/pd/getProductEvaluateIntroduce":
                JSONObject dataObj = new JSONObject(data).getJSONObject("data");
                // allCount sets how many avatar slots show: 1 shows the first, 2 the first two, 3
                // or more all three; zero or less shows the empty-comments block instead.
                int allCount = dataObj.getInt("allCount");
                if (allCount <= 0) {
                    llCommentNull.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.GONE);
                } else {
                    llCommentNull.setVisibility(View.GONE);
                    llComment.setVisibility(View.VISIBLE);
                    ivCommentHead0.setVisibility(View.VISIBLE);
                    if (allCount > 1) {
                        ivCommentHead1.setVisibility(View.VISIBLE);
                        if (allCount > 2) {
                            ivCommentHead2.setVisibility(View.VISIBLE);
                        }
                    }
                    // Up to three comment pictures load in order, and any further entries are
                    // ignored; with none, all three picture slots are hidden.
                    JSONArray evaluateImgList = dataObj.getJSONArray("evaluateImgList");
                    if (evaluateImgList.length() > 0) {
                        ivCommentPic0.setVisibility(View.VISIBLE);
                        Glide.with(this).load(evaluateImgList.getString(0)).error(R.drawable.img_default).into(ivCommentPic0);
                        if (evaluateImgList.length() > 1) {
                            ivCommentPic1.setVisibility(View.VISIBLE);
                            Glide.with(this).load(evaluateImgList.getString(1)).error(R.drawable.img_default).into(ivCommentPic1);
                            if (evaluateImgList.length() > 2) {
                                ivCommentPic2.setVisibility(View.VISIBLE);
                                Glide.with(this).load(evaluateImgList.getString(2)).error(R.drawable.img_default).into(ivCommentPic2);
                            }
                        }
                    } else {
                        ivCommentPic0.setVisibility(View.GONE);
                        ivCommentPic1.setVisibility(View.GONE);
                        ivCommentPic2.setVisibility(View.GONE);
                    }
                    tvCommentNum.setText(String.format(getString(R.string.product_evaluation_count), allCount));
                }
                break;
            case "https://api.shop.example/pdd/pd/getEvaluateScore":
                JSONObject dataObj2 = new JSONObject(data).getJSONObject("data");
                // "#0.0" keeps one decimal and a leading zero, with DecimalFormat's default
                // half-even rounding: 4.25 prints as 4.2, 0.5 as 0.5.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                tvDescriptionMatch.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_description_match), decimalFormat.format(dataObj2.getDouble("desScore"))), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
                tvLogisticsServices.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_logistics_services), decimalFormat.format(dataObj2.getDouble("logScore"))), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
                tvServiceAttitude.setText(HtmlCompat.fromHtml(String.format(getString(R.string.product_service_attitude), decimalFormat.format(dataObj2.getDouble("serScore"))), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
                break;
        }
    }

    private void upDatePager(Goods data) {
        // Both lists are cleared before refilling, so repeat replies do not duplicate pictures.
        pictures.clear();
        pictureUrl.clear();
        pictures.addAll(data.getPictures());
        for (PhotoBean picture : pictures) {
            pictureUrl.add(picture.getUrl());
        }
        // Either adapter can be absent: the second one exists only in the group-buy layout.
        if (mPicturePagerAdapter != null)
            mPicturePagerAdapter.notifyDataSetChanged();
        if (mPicturePagerAdapter1 != null)
            mPicturePagerAdapter1.notifyDataSetChanged();
        // One dot per picture in each row.
        addDot(data.getPictures().size());
        tvPrice.setText("¥" + df.format(data.getGpPrice()));
        if (productType == 1) {
            // Shows pjPrice without the currency sign, as String.valueOf of a double such as 70.0,
            // and falls back to the goods price when pjPrice is 0.
            tvPrice1.setText(String.valueOf(pjPrice == 0 ? data.getGpPrice() : pjPrice));
            tvOldPrice1.setText("¥" + df.format(data.getGpPrice()));
        }
        // The parameter dialog is rebuilt on every goods reply and replaces the earlier one.
        initParameterDialog(data.getPdPros());
        // String.split drops trailing empty parts, so "A;B;" gives [A, B] and A is shown; only a
        // string made of separators, such as ";;", gives an empty array, which shows the generic
        // label and creates no model dialog.
        final String[] goods_cats = data.getGoods_cats().split(";");
        if (goods_cats.length > 0) {
            tvProductModel.setText(goods_cats[0]);
            initModelDialog(goods_cats);
        } else {
            tvProductModel.setText("通用型");
        }

        tvStock.setText(data.getStorage());
        tvStock1.setText(data.getStorage());
        String htmlContent = data.getDescription();
        // Images in the HTML come through MyImageGetter and extra tags go to UrlTagHandler; links
        // respond to taps because assignViews set LinkMovementMethod.
        if (!TextUtils.isEmpty(htmlContent))
            tvProductNtroduce.setText(Html.fromHtml(htmlContent, new MyImageGetter(mActivity, tvProductNtroduce, 35), new UrlTagHandler(mActivity)));
        else {
            tvProductNtroduce.setText("暂无商品详情");
        }
    }

    private void addDot(int dotNum) {
        // Both rows are emptied first, so a repeat call replaces the dots rather than adding more.
        llViewpagerDot.removeAllViews();
        llViewpagerDot1.removeAllViews();

        for (int i = 0; i < dotNum; i++) {
            View dotView = new View(mActivity);
            //滑动的时候，只要改变dotView的选中状态就可以了
            View dotView1 = new View(mActivity);
            dotView.setBackground(getResources().getDrawable(R.drawable.select_dot_product_detail));
            dotView1.setBackground(getResources().getDrawable(R.drawable.select_dot_product_detail));
            // Each dot is 4dp square with 2dp on either side; the dots of both rows share this one
            // LayoutParams instance.
            LinearLayoutCompat.LayoutParams dotViewLl = new LinearLayoutCompat.LayoutParams(
                    Utils.dip2px(mActivity, 4),
                    Utils.dip2px(mActivity, 4));
            dotViewLl.leftMargin = Utils.dip2px(mActivity, 2);
            dotViewLl.rightMargin = Utils.dip2px(mActivity, 2);
            dotViewLl.gravity = Gravity.CENTER_VERTICAL;
            dotView.setLayoutParams(dotViewLl);
            dotView1.setLayoutParams(dotViewLl);
            // Only the first dot starts selected, matching the pager's starting page.
            if (i == 0) {
                dotView.setSelected(true);
                dotView1.setSelected(true);
            } else {
                dotView.setSelected(false);
                dotView1.setSelected(false);
            }
            llViewpagerDot.addView(dotView);
            llViewpagerDot1.addView(dotView1);
        }
    }

    /**
     * Last selected page, shared by both pagers since both report to onPageSelected.
     */
    private int pPostion = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the selection in both dot rows from the previous page to the new one. Example:
        // going from page 0 to 2 clears child 0 and selects child 2 in each row. getChildAt
        // returns null for an index out of range, hence the checks.
        View dotView = llViewpagerDot.getChildAt(pPostion);
        if (dotView != null) dotView.setSelected(false);

        dotView = llViewpagerDot.getChildAt(position);
        if (dotView != null) dotView.setSelected(true);

        dotView = llViewpagerDot1.getChildAt(pPostion);
        if (dotView != null) dotView.setSelected(false);

        dotView = llViewpagerDot1.getChildAt(position);
        if (dotView != null) dotView.setSelected(true);
        pPostion = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_brand:
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                // Without brand data, or when a field is missing, the list still opens but with no
                // Filter extra.
                if (mBrandJson != null) try {
                    Filter filter = new Filter();
                    Brand brand = new Brand();
                    // The id is numeric in the JSON and becomes a string here.
                    brand.brand_id = "" + mBrandJson.getInt("id");
                    brand.brand_name = mBrandJson.getString("name");
                    brand.brand_letter = mBrandJson.getString("letter");
                    brand.url = mBrandJson.getString("logo");
                    filter.brands.add(brand);
                    intent.putExtra("Filter", filter.toJson().toString());
                } catch (JSONException e) {
                }
                startActivity(intent);
                // Each tap is recorded as a behavior event with this screen's path and a section
                // label.
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品介绍-品牌信息", true, getClass().getSimpleName());
                break;
            case R.id.ll_servie_directions:
                // The service notes are fixed, so the dialog is built on the first tap and reused
                // afterwards.
                if (mServiceDialog == null)
                    initServiceDialog();
                mServiceDialog.show();
                configDialog(mServiceDialog);
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品介绍-服务说明", true, getClass().getSimpleName());
                break;
            case R.id.rl_product_model:
                // The model and parameter dialogs exist only after the goods reply; a tap before
                // that only records the behavior.
                if (mModelDialog != null){
                    mModelDialog.show();
                    configDialog(mModelDialog);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品介绍-适配车型", true, getClass().getSimpleName());
                break;
            case R.id.rl_product_parameter:
                if (mpdProDialog != null){
                    mpdProDialog.show();
                    configDialog(mpdProDialog);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "商品详情-商品介绍-商品参数", true, getClass().getSimpleName());
                break;
        }
    }

    private void configDialog(AlertDialog serviceDialog) {
        // Turns the dialog into a full-width sheet docked at the bottom with wrap-content height;
        // the window background is cleared so only the inflated layout draws. It runs after each
        // show().
        Window window = serviceDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawable(null);
        window.setAttributes(lp);
    }

    /**
     * Large-image viewer state for the image click in setProductContent; each click replaces all
     * three.
     */
    private SubsamplingScaleImageView mScaleImageView;
    private ProgressBar mProgressBar;
    private PopupWindow popupWindow;

    private void initServiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Each row pairs a title with a body text, shown by the list adapter below.
        String[][] content = {{"• 30天无忧退货", "自收到商品之日起30天内，可在线申请退货服务（机油、冷却液等损耗商品除外）。"},
                {"• 48小时快速退款", "收到退货包裹并确认无误后，将在48小时内办理退款，退款将原路返回，不同银行处理时间不同，预计1-5个工作日到账。"},
                {"• 满88元免邮费", "单笔订单金额(不含运费)满88元可免邮费，不满88元，单笔订单收取10元邮费。"},
        };
        View view = View.inflate(mActivity, R.layout.dialog_list_layout, null);
        // The close button reads mServiceDialog when clicked; the field is assigned at the end of
        // this method, before any click can happen.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServiceDialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText("服务说明");
        ((ListView) view.findViewById(R.id.lv)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return content.length;
            }

            @Override
            public String[] getItem(int position) {
                return content[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                // A fresh row is inflated for each position, and convertView is not reused.
                View view = View.inflate(context, R.layout.item_product_detail_introduce_service, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(getItem(position)[0]);
                ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position)[1]);
                return view;
            }
        });
        mServiceDialog = builder.setView(view).create();
    }

    //商品参数  dialog
    private void initParameterDialog(final List<Goods.PdProsBean> pdPros) {
        // One row per product property, with the property name as title and its value as content.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.dialog_list_layout, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpdProDialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText("商品参数");
        ((ListView) view.findViewById(R.id.lv)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pdPros.size();
            }

            @Override
            public Goods.PdProsBean getItem(int position) {
                return pdPros.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Row ids come from each property's own id.
                return pdPros.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                View view = View.inflate(context, R.layout.item_product_detail_introduce_pdpro, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(getItem(position).getPropertyName());
                ((TextView) view.findViewById(R.id.tv_content)).setText(getItem(position).getValueName());
                return view;
            }
        });
        mpdProDialog = builder.setView(view).create();
    }

    private void initModelDialog(String[] goods_cats) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // One row per category string from the goods reply.
        View view = View.inflate(mActivity, R.layout.dialog_list_layout, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModelDialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText("适配车型");
        ((ListView) view.findViewById(R.id.lv)).setAdapter(new ArrayAdapter(mActivity, R.layout.item_product_detail_model, goods_cats));
        // With this constructor, ArrayAdapter expects the row layout's root to be a TextView and
        // shows each string in it.
        mModelDialog = builder.setView(view).create();
    }

    private void assignViews() {
        // Binds every view of the layout; the fields stay null until this runs, and the reply
        // handlers rely on them.
        springview = (SpringView) findViewById(R.id.springview);
        llProduct = (LinearLayoutCompat) findViewById(R.id.ll_product);
        banner = (ViewPager) findViewById(R.id.banner);
        llViewpagerDot = (LinearLayout) findViewById(R.id.ll_viewpager_dot);
        tvProductName11 = (TextView) findViewById(R.id.tv_product_name11);
        tvProductName12 = (TextView) findViewById(R.id.tv_product_name12);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        cvGroupon = (CardView) findViewById(R.id.cv_groupon);
        banner1 = (ViewPager) findViewById(R.id.banner1);
        llViewpagerDot1 = (LinearLayout) findViewById(R.id.ll_viewpager_dot1);
        tvTopTimeHour = (TextView) findViewById(R.id.tv_top_time_hour);
        tvTopTimeMin = (TextView) findViewById(R.id.tv_top_time_min);
        tvTopTimeSec = (TextView) findViewById(R.id.tv_top_time_sec);
        tvPrice1 = (TextView) findViewById(R.id.tv_price1);
        tvOldPrice1 = (TextView) findViewById(R.id.tv_old_price1);
        tvProductName21 = (TextView) findViewById(R.id.tv_product_name21);
        tvProbar = (TextView) findViewById(R.id.tv_probar);
        pbProbar = (ProgressBar) findViewById(R.id.pb_probar);
        tvProductName22 = (TextView) findViewById(R.id.tv_product_name22);
        tvAfterPrice = (TextView) findViewById(R.id.tv_after_price);
        tvAfterPriceDetail = (TextView) findViewById(R.id.tv_after_price_detail);
        tvStock1 = (TextView) findViewById(R.id.tv_stock1);
        tvDescriptionMatch = (TextView) findViewById(R.id.tv_description_match);
        tvLogisticsServices = (TextView) findViewById(R.id.tv_logistics_services);
        tvServiceAttitude = (TextView) findViewById(R.id.tv_service_attitude);
        tvProductModel = (TextView) findViewById(R.id.tv_product_model);
        tvProductNtroduce = (TextView) findViewById(R.id.tv_product_ntroduce);
        llCommentNull = (LinearLayout) findViewById(R.id.ll_comment_null);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        ivCommentHead0 = (ImageView) findViewById(R.id.iv_comment_head0);
        ivCommentHead1 = (ImageView) findViewById(R.id.iv_comment_head1);
        ivCommentHead2 = (ImageView) findViewById(R.id.iv_comment_head2);
        ivCommentPic0 = (ImageView) findViewById(R.id.iv_comment_pic0);
        ivCommentPic1 = (ImageView) findViewById(R.id.iv_comment_pic1);
        ivCommentPic2 = (ImageView) findViewById(R.id.iv_comment_pic2);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        rvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        ivBrandIcon = (ImageView) findViewById(R.id.iv_brand_icon);
        tvBrandName = (TextView) findViewById(R.id.tv_brand_name);
        tvBrandName2 = (TextView) findViewById(R.id.tv_brand_name2);
        tvBrandNum = (TextView) findViewById(R.id.tv_brand_num);
        tvRecommend = findViewById(R.id.tv_recommend);
        tvProductNtroduce.setMovementMethod(LinkMovementMethod.getInstance());//支持超链接功能

        // The four clickable rows all route to onClick.
        findViewById(R.id.rl_product_parameter).setOnClickListener(this);
        findViewById(R.id.rl_product_model).setOnClickListener(this);
        findViewById(R.id.ll_servie_directions).setOnClickListener(this);
        findViewById(R.id.cv_brand).setOnClickListener(this);
        // Tapping the comment block switches the host activity to tab 2.
        llComment.setOnClickListener(v -> {
            ((NewProductDetailActivity) mActivity).checkTab(2);
            springview.onFinishFreshAndLoad();
        });

    }

    public GoodsDetail getGoodDetail() {
        // Null until the goods reply has set the root view's tag.
        return (GoodsDetail) mRootView.getTag();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer exists only for group-buy products; cancelling it stops onTick from writing
        // into views of a destroyed view hierarchy.
        if (mTimer != null)
            mTimer.cancel();
    }

    private void setProductContent(TextView tvContent, String content) {
        // Renders HTML into the given TextView through RichText with clickable images; clicking an
        // image downloads it and shows it zoomable in a full-screen popup.
        RichText.from(content)
                .autoFix(true)
                .autoPlay(true)
                .scaleType(3)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .noImage(false)
                .resetSize(false)
                .clickable(true)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> urlList, int position) {
                        String url = urlList.get(position);
                        // A null URL at the clicked index ends the click with nothing shown.
                        if (url == null) {
                            return;
                        }
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_image_scale, null);
                        mScaleImageView = view.findViewById(R.id.image_scale_image);
                        mScaleImageView.setMaxScale(3.0f);

                        mProgressBar = view.findViewById(R.id.image_scale_progress);
                        mScaleImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();

                                    }
                                }
                            }
                        });
                        // Full-screen popup, focusable so the back key closes it; it also closes
                        // on an outside touch or a tap on the image.
                        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));

                        // The progress bar is set visible in the popup's view, which is shown only
                        // after the download finishes.
                        mProgressBar.setVisibility(View.VISIBLE);

                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any failure, such as a download error or an interruption, is
                                // swallowed, and no popup appears.
                                try {
                                    // Glide's get() blocks, so the download runs on a worker
                                    // thread; downloadOnly returns the local file.
                                    final File target = Glide.with(getActivity())
                                            .load(url)
                                            .downloadOnly(0, 0)
                                            .get();

                                    // Views may only be touched on the main thread, so the result
                                    // is posted back.
                                    ThreadUtil.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A page left meanwhile shows nothing.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            mScaleImageView.setImage(ImageSource.uri(target.getAbsolutePath()));
                                            // Once the image is set, the spinner is hidden and the
                                            // popup is shown bottom-centered over the view with id
                                            // content.
                                            mProgressBar.setVisibility(View.GONE);
                                            //图片加载成功后弹出大图
                                            popupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                })
                .error(R.drawable.icon_img_error)
                .cache(2)
                .into(tvContent);
    }


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }


}
