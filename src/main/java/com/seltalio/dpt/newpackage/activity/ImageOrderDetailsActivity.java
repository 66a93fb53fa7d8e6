/*
 * Shows one image-based inquiry with its quote feedback, and drives a single bottom button that
 * reminds, orders or re-inquires. onCreate reads the orderId extra, binds the views and requests
 * the feedback info. The success callback parses it with gson, and upDate fills the header and
 * photo slots before feedback picks one of three states from isOfferSuccess. btnFlag records that
 * state and decides what the button does in onClick. goodsMap collects the quotes given a quantity
 * and feeds both changeBtn and the checkout payload, while mTimer holds whichever countdown the
 * chosen state started.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.QingdanDetailInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.PhotoListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.AmountView2;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.view.LinesListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens both for NetWorker results, routed by endpoint in onNetWorkResponseSuccess, and for
 * clicks on the call text, the status row and the bottom button, dispatched by view id in onClick.
 */
public class ImageOrderDetailsActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener, View.OnClickListener {


    private View mNoImg;
    /**
     * Five fixed photo slots filled in order by upDate; its size caps how many images are shown.
     */
    private ArrayList<ImageView> mImageViews = new ArrayList<>();
    /**
     * Inquiry id from the launching intent; it is the request parameter for the info fetch and the
     * inquirySn sent with a reminder.
     */
    private String mOrderId;
    private TextView caigoubianhao;
    private TextView orderStatus;
    private TextView shangchuanshijian;
    private TextView fankuishijian;
    private TextView tvBuchongshuoming;
    private View dataPager;
    private TextView fankuibuchong;
    private View errorPager;
    private TextView tvYuanyin;
    private View waitPager;
    private TextView tvTime;
    private TextView tvWaitMsg;
    private TextView tvBottom;
    private TextView tvBottom2;
    private Button btnDetail;
    private CountDownTimer mTimer;
    /**
     * Button mode: 0 until data arrives, 1 remind, 2 place order, 3 re-inquire. onClick and
     * changeBtn both branch on it.
     */
    private int btnFlag = 0;
    /**
     * Selected quotes keyed by adapter position and quote slot, e.g. "2,3" for the third quote of
     * the third product. Values are the same objects held in the product's quote list, so quantity
     * updates land on them directly.
     */
    private Map<String, QingdanDetailInfo.DataBean.ProductListBean.BaojiaListBean> goodsMap = new HashMap<>();
    private LinesListView shangpinlist;
    private View llDataPager;
    private TextView tvName;
    private ImageView ivChexing;
    /**
     * Feedback-time row, shown only once a quote has completed or failed.
     */
    private View llfankui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound by assignViews before doPost runs, because the response handler
        // writes straight into those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_order_details);
        StatusBarUtil.setTranslucentStatus(this, true);
        mOrderId = getIntent().getStringExtra("orderId");
        initTopView();
        assignViews();
        doPost();
    }

    private void initTopView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap, then returns RESULT_OK with an empty intent so the caller can
                // react when this screen closes.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "询价反馈详情-返回", true,getClass().getSimpleName());

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "询价反馈详情-客服电话", true,getClass().getSimpleName());

                Utils.callPhone(ImageOrderDetailsActivity.this);
            }
        });
    }

    private void assignViews() {
        caigoubianhao = (TextView) findViewById(R.id.caigoubianhao);
        orderStatus = (TextView) findViewById(R.id.fankui_status);
        shangchuanshijian = (TextView) findViewById(R.id.shangchuanshijian);
        llfankui = findViewById(R.id.ll_fankui);
        fankuishijian = (TextView) findViewById(R.id.fankuishijian);
        // The status row is registered here, but onClick has no case for its id. Its tag is set
        // later to the inquirySn and read again at checkout.
        findViewById(R.id.rl_order_status).setOnClickListener(this);
        mNoImg = findViewById(R.id.tv_no_img);

        mImageViews.add((ImageView) findViewById(R.id.iv_main0));
        mImageViews.add((ImageView) findViewById(R.id.iv_main1));
        mImageViews.add((ImageView) findViewById(R.id.iv_main2));
        mImageViews.add((ImageView) findViewById(R.id.iv_main3));
        mImageViews.add((ImageView) findViewById(R.id.iv_main4));

        tvBuchongshuoming = (TextView) findViewById(R.id.tv_buchongshuoming);
        dataPager = findViewById(R.id.data_pager);
        shangpinlist = (LinesListView) findViewById(R.id.shangpinlist);
        fankuibuchong = (TextView) findViewById(R.id.fankuibuchong);
        errorPager = findViewById(R.id.error_pager);
        tvYuanyin = (TextView) findViewById(R.id.tv_yuanyin);
        waitPager = findViewById(R.id.wait_pager);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvWaitMsg = (TextView) findViewById(R.id.tv_wait_msg);
        tvBottom = (TextView) findViewById(R.id.tv_bottom);
        tvBottom2 = (TextView) findViewById(R.id.tv_bottom2);
        btnDetail = (Button) findViewById(R.id.btn_detail);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivChexing = (ImageView) findViewById(R.id.iv_chexing);
        // Both the bottom button and the call text share the activity's onClick, which tells them
        // apart by view id.
        btnDetail.setOnClickListener(this);
        llDataPager = findViewById(R.id.ll_data_pager);
        findViewById(R.id.tv_call).setOnClickListener(this);
    }

    private void doPost() {
        // Fetches the feedback info through the shared NetWorker with a loading dialog. The order
        // id goes in the parameter array, and the last argument joins the endpoint with this
        // instance's string form. The result arrives in onNetWorkResponseSuccess under the
        // endpoint string.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))

                .doGet2("https://api.shop.example/pdd/od/getCZInquiryFeedBackInfo", new String[]{mOrderId}, null, "https://api.shop.example/pdd/od/getCZInquiryFeedBackInfo" + (this).toString());
    }

    @Override
    public void onNetWorkFailure(String url, String resultMsg, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle) {
        // Logs every response URL and returns true for all of them; what that return value
        // controls is up to NetWorker.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }


    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) {
        // Dispatches on the endpoint string, so these case labels must match the URLs passed in
        // doPost and in the reminder request exactly.
        switch (url) {
            case "https://api.shop.example/pdd/od/addCZInquiryReminder":
                // A reminder only returns here after a successful post, so the button is switched
                // to the already-reminded state and locked.
                btnDetail.setText("已催单");
                btnDetail.setEnabled(false);
                break;

            case "https://api.shop.example/pdd/od/getCZInquiryFeedBackInfo":
                // gson comes from the base activity. The data object is handed to upDate, which
                // assumes getData and its inquiry are present.
                QingdanDetailInfo qingdanDetailInfo = gson.fromJson(response, QingdanDetailInfo.class);

                upDate(qingdanDetailInfo.getData());
                break;

            default:
                break;
        }
    }

    private void upDate(QingdanDetailInfo.DataBean data) {
        QingdanDetailInfo.DataBean.InquiryBean inquiry = data.getInquiry();
        caigoubianhao.setText(inquiry.getInquirySn());
        // Car model label falls back in order: chexing, then zanqueChexing, then a fixed
        // placeholder when both are empty.
        tvName.setText(TextUtils.isEmpty(inquiry.getChexing()) ? (TextUtils.isEmpty(inquiry.getZanqueChexing()) ? "暂无车型信息" : inquiry.getZanqueChexing()) : inquiry.getChexing());
        Glide.with(this).load(inquiry.getBrandImg()).error(R.drawable.img_default).into(ivChexing);
        // Stores the inquirySn on the status row so that the order branch in onClick can send it
        // as the orderId extra.
        findViewById(R.id.rl_order_status).setTag(inquiry.getInquirySn());
        shangchuanshijian.setText(inquiry.getUploadDateTime());
        // Fills slots from index 0 upward. With 7 images, slots 0 to 4 are loaded and the loop
        // breaks after i reaches 4. With 3 images, slots 3 and 4 are left untouched.
        for (int i = 0; i < inquiry.getImgList().size(); i++) {
            mImageViews.get(i).setVisibility(View.VISIBLE);
            Glide.with(this).load(inquiry.getImgList().get(i)).error(R.drawable.img_default).into(mImageViews.get(i));
            // Copies the index into an effectively final local so each slot's listener opens the
            // viewer at its own photo.
            int finalI = i;
            mImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "询价反馈详情-图片查看", true,getClass().getSimpleName());

                    Intent intent = new Intent(ImageOrderDetailsActivity.this, PhotoListActivity.class);

                    intent.putExtra("position", finalI);
                    // The viewer gets the whole image list, so it can page past the five slots
                    // shown here.
                    intent.putStringArrayListExtra("photos", (ArrayList<String>) inquiry.getImgList());
                    startActivity(intent);
                }
            });
            // only five image slots exist
            if (i == mImageViews.size() - 1) break;
        }
        // The no-image hint is only made visible; with one or more images it keeps whatever
        // visibility the layout gives it.
        if (inquiry.getImgList().size() == 0) mNoImg.setVisibility(View.VISIBLE);
        String decsiption = inquiry.getDecsiption();
        tvBuchongshuoming.setText(TextUtils.isEmpty(decsiption) ? "无说明" : decsiption);
        // Runs after the header is filled, so the state-specific views are drawn on top of the
        // common details.
        feedback(data);
    }

    /**
     * 反馈
     */
    private void feedback(QingdanDetailInfo.DataBean dataBean) {
        QingdanDetailInfo.DataBean.InquiryBean inquiry = dataBean.getInquiry();
        // Three outcomes are handled: 0 waiting for a quote, 1 quote done, 2 quote failed. Any
        // other value leaves btnFlag at 0, so a button tap shows the error toast.
        switch (inquiry.getIsOfferSuccess()) {
            case 0:
                //待报价
                orderStatus.setText("待报价");
                btnFlag = 1;
                waitPager.setVisibility(View.VISIBLE);
                // Remaining wait is 30 minutes from the upload time. Example: uploaded 10 minutes
                // ago gives 1,800,000 minus 600,000, or 1,200,000 ms, so the countdown starts at
                // 20:00. Uploaded 40 minutes ago gives a negative value, and reminding is allowed
                // at once.
                long l = 1000 * 60 * 30 + inquiry.getUploadTime() - System.currentTimeMillis();
                if (l > 0) {
                    startCountDownTime(l);
                } else {
                    //可以催单了
                    btnDetail.setText("催单");
                    btnDetail.setEnabled(true);
                    tvTime.setText("00:00");
                }
                // This runs after the timer branch, so isUrge decides the final button text, and an
                // unreminded button stays disabled while the countdown runs.
                if (inquiry.getIsUrge() == 1) {
                    btnDetail.setText("已催单");
                    btnDetail.setEnabled(false);
                } else {
                    btnDetail.setText("催单");
                    btnDetail.setEnabled(l <= 0);
                }
                // Sub-status text for the waiting page: 0 waits for customer service, 1 is
                // confirmed and waiting for a price. Other values leave the message unchanged.
                switch (inquiry.getInquiryStatus()) {
                    case 0:
                        tvWaitMsg.setText("等待客服确认");
                        break;

                    case 1:
                        tvWaitMsg.setText("已确认,待报价");
                        break;

                    default:
                        break;
                }

                tvBottom.setText("超出规定时间可以催催单哟~");
                break;
            case 1:
                //报价完成
                orderStatus.setText("报价完成");
                llfankui.setVisibility(View.VISIBLE);
                fankuishijian.setText(inquiry.getOfferDateTime());
                // Green status text marks a completed quote; the other states keep the layout's
                // colour.
                orderStatus.setTextColor(Color.parseColor("#2cab47"));
                dataPager.setVisibility(View.VISIBLE);
                llDataPager.setVisibility(View.VISIBLE);
                // Milliseconds since the quote was given. If the date string fails to parse, it
                // stays 0, so the quote is treated as just issued and gets the full 24-hour
                // window.
                long currentInteverl = 0;
                long phoneLongTime = System.currentTimeMillis();
                try {
                    // The server's offer time must match "yyyy-MM-dd HH:mm:ss" in the device's
                    // default time zone, because it is compared with the phone's current clock.
                    currentInteverl = phoneLongTime - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(inquiry.getOfferDateTime()).getTime();
                } catch (ParseException e) {
                }

                // The data object rides on the button tag. The re-inquiry click reads it back from
                // there, and so does the expiry timer when it needs the agent name.
                btnDetail.setTag(dataBean);
                boolean isEdit = false;
                // A quote is valid for 24 hours (86,400,000 ms). Example: offered 20 hours ago
                // leaves 4 hours, so the order branch runs and the countdown starts at 04:00:00.
                if (currentInteverl >= 1000 * 60 * 60 * 24) {
                    //过期
                    btnDetail.setText("重新报价");
                    tvBottom.setText("报价已失效，请重新报价~");
                    tvBottom2.setVisibility(View.VISIBLE);
                    tvBottom2.setText("报价业务员: " + inquiry.getUname());
                    btnFlag = 3;
                    btnDetail.setEnabled(true);
                    isEdit = false;
                } else {
                    isEdit = true;
                    btnFlag = 2;
                    btnDetail.setText("下单购买");
                    // When isFeedback is 1, the button starts disabled. Selecting any quantity
                    // later calls changeBtn, which enables it again while btnFlag is 2.
                    if (inquiry.getIsFeedback() == 1) {
                        btnDetail.setEnabled(false);
                    }
                    tvBottom.setText("商品选好后可直接下单购买哟~");
                    tvBottom2.setVisibility(View.VISIBLE);
                    tvBottom2.setText("报价业务员: " + inquiry.getUname());
                    startCountDownTime2(1000 * 60 * 60 * 24 - currentInteverl);
                }
                // Copied into a final local so the adapter's listeners can read it; it shows the
                // quantity pickers only while the quote is still valid.
                boolean finalIsEdit = isEdit;
                shangpinlist.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // One row per product; each row lays out up to three of that product's
                        // quotes.
                        return dataBean.getProductList().size();
                    }

                    @Override
                    public QingdanDetailInfo.DataBean.ProductListBean getItem(int position) {
                        return dataBean.getProductList().get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        QingdanDetailInfo.DataBean.ProductListBean productShowListBean = getItem(position);
                        // A new row view and holder are inflated on every call, and convertView is
                        // not reused, so each rebinding attaches fresh listeners.
                        View view = View.inflate(parent.getContext(),R.layout.shangpin_list_item, null);
                        ViewHolder holder = new ViewHolder(view);
                        holder.tvName.setText(productShowListBean.getName());
                        holder.tvOe.setText(productShowListBean.getOe() == null ? "-" : productShowListBean.getOe());
                        List<QingdanDetailInfo.DataBean.ProductListBean.BaojiaListBean> baojiaList = productShowListBean.getBaojiaList();
                        // The first quote slot is filled only when the product has at least one
                        // quote. Slots two and three follow the same pattern for sizes above 1 and
                        // 2.
                        if (baojiaList.size() > 0) {
                            holder.llProductItem1.setBackgroundColor(Color.parseColor("#ffffff"));
                            holder.tvPinpai1.setText(baojiaList.get(0).getBrand());
                            holder.tvPrice1.setText("¥ " + BaseData.df.format(baojiaList.get(0).getProductPrice()));
                            holder.tvCangku1.setText(baojiaList.get(0).getStock());
                            holder.tvCangku1.setVisibility(View.VISIBLE);
                            if (finalIsEdit) {
                                holder.amount1.setVisibility(View.VISIBLE);
                            } else {
                                holder.amount1.setVisibility(View.GONE);
                            }

                            holder.amount1.setOnResultListener(new AmountView2.OnResultListener() {
                                @Override
                                public void onResult(int value, int difValue) {
                                    String key = position + ",1";
                                    if (difValue > 0) {
                                        holder.llProductItem1.setBackgroundColor(Color.parseColor("#fff6f5"));
                                        if (goodsMap.containsKey(key)) {
                                            // An already stored quote is the same object as in
                                            // baojiaList, so only its number needs updating.
                                            goodsMap.get(key).setNumber(difValue);
                                        } else {
                                            // On first selection the product's name, image and OE
                                            // code are copied onto the quote. Checkout reads these
                                            // fields from the quote alone.
                                            baojiaList.get(0).setNumber(difValue);
                                            baojiaList.get(0).setName(productShowListBean.getName());
                                            baojiaList.get(0).setMainImage(productShowListBean.getMainImage());
                                            baojiaList.get(0).setOe(productShowListBean.getOe());
                                            goodsMap.put(key, baojiaList.get(0));
                                        }
                                    } else {
                                        holder.llProductItem1.setBackgroundColor(Color.parseColor("#ffffff"));
                                        if (goodsMap.containsKey(key))
                                            goodsMap.remove(key);
                                    }
                                    // Re-evaluates the order button after every quantity change,
                                    // whether an item was added, updated or removed.
                                    changeBtn();
                                }
                            });
                        }


                        if (baojiaList.size() > 1) {
                            holder.view2.setVisibility(View.VISIBLE);
                            holder.llProductItem2.setVisibility(View.VISIBLE);
                            holder.llProductItem2.setBackgroundColor(Color.parseColor("#ffffff"));
                            holder.tvPinpai2.setText(baojiaList.get(1).getBrand());
                            holder.tvPrice2.setText("¥ " + BaseData.df.format(baojiaList.get(1).getProductPrice()));
                            holder.tvCangku2.setText(baojiaList.get(1).getStock());
                            if (finalIsEdit) {
                                holder.amount2.setVisibility(View.VISIBLE);
                            } else {
                                holder.amount2.setVisibility(View.GONE);
                            }

                            holder.amount2.setOnResultListener(new AmountView2.OnResultListener() {
                                @Override
                                public void onResult(int value, int difValue) {
                                    // Same selection logic as the first slot, keyed with suffix 2
                                    // and bound to the second quote.
                                    String key = position + ",2";
                                    if (difValue > 0) {
                                        holder.llProductItem2.setBackgroundColor(Color.parseColor("#fff6f5"));
                                        if (goodsMap.containsKey(key)) {
                                            goodsMap.get(key).setNumber(difValue);
                                        } else {
                                            baojiaList.get(1).setNumber(difValue);
                                            baojiaList.get(1).setName(productShowListBean.getName());
                                            baojiaList.get(1).setMainImage(productShowListBean.getMainImage());
                                            baojiaList.get(1).setOe(productShowListBean.getOe());
                                            goodsMap.put(key, baojiaList.get(1));
                                        }
                                    } else {
                                        holder.llProductItem2.setBackgroundColor(Color.parseColor("#ffffff"));
                                        if (goodsMap.containsKey(key))
                                            goodsMap.remove(key);
                                    }
                                    changeBtn();
                                }
                            });
                        }

                        if (baojiaList.size() > 2) {
                            holder.view3.setVisibility(View.VISIBLE);
                            holder.llProductItem3.setVisibility(View.VISIBLE);
                            holder.llProductItem3.setBackgroundColor(Color.parseColor("#ffffff"));
                            holder.tvPinpai3.setText(baojiaList.get(2).getBrand());
                            holder.tvPrice3.setText("¥ " + BaseData.df.format(baojiaList.get(2).getProductPrice()));
                            holder.tvCangku3.setText(baojiaList.get(2).getStock());
                            if (finalIsEdit) {
                                holder.amount3.setVisibility(View.VISIBLE);
                            } else {
                                holder.amount3.setVisibility(View.GONE);
                            }

                            holder.amount3.setOnResultListener(new AmountView2.OnResultListener() {
                                @Override
                                public void onResult(int value, int difValue) {
                                    // Same selection logic as the first slot, keyed with suffix 3
                                    // and bound to the third quote.
                                    String key = position + ",3";
                                    if (difValue > 0) {
                                        holder.llProductItem3.setBackgroundColor(Color.parseColor("#fff6f5"));
                                        if (goodsMap.containsKey(key)) {
                                            goodsMap.get(key).setNumber(difValue);
                                        } else {
                                            baojiaList.get(2).setNumber(difValue);
                                            baojiaList.get(2).setName(productShowListBean.getName());
                                            baojiaList.get(2).setMainImage(productShowListBean.getMainImage());
                                            baojiaList.get(2).setOe(productShowListBean.getOe());
                                            goodsMap.put(key, baojiaList.get(2));
                                        }
                                    } else {
                                        holder.llProductItem3.setBackgroundColor(Color.parseColor("#ffffff"));
                                        if (goodsMap.containsKey(key))
                                            goodsMap.remove(key);
                                    }
                                    changeBtn();
                                }
                            });
                        }
                        return view;
                    }
                });
                // Shows the feedback notice for a completed quote, or a fixed "no description"
                // text when it is empty.
                fankuibuchong.setText(TextUtils.isEmpty(inquiry.getNotice()) ? "无说明" : inquiry.getNotice());
                break;
            case 2:
                //报价失败
                orderStatus.setText("报价失败");
                // A failed quote lets the user inquire again, which opens the edit screen with the
                // stored data object.
                btnFlag = 3;
                llfankui.setVisibility(View.VISIBLE);
                errorPager.setVisibility(View.VISIBLE);
                fankuishijian.setText(inquiry.getOfferDateTime());
                tvYuanyin.setText(inquiry.getReason());
                tvBottom.setText("如有疑问请拨打400客服咨询");
                btnDetail.setText("再次询价");
                btnDetail.setEnabled(true);
                // Tagged like the completed case because the re-inquiry click casts v.getTag() to
                // the data object.
                btnDetail.setTag(dataBean);
                fankuibuchong.setText(TextUtils.isEmpty(inquiry.getNotice()) ? "无说明" : inquiry.getNotice());
                break;
        }
    }

    /**
     * 开启倒计时
     */
    private void startCountDownTime(long l) {

        // Ticks every second. onFinish enables the button unless it is already reminded, without
        // changing its text.
        mTimer = new CountDownTimer(l, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss. Example: 1,234,567 ms gives 20 minutes and
                // 34 seconds, shown as "20:34".
                long minute = millisUntilFinished / 60000;
                long second = millisUntilFinished % 60000 / 1000;
                tvTime.setText((minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + ""));
            }

            @Override
            public void onFinish() {
                tvTime.setText("00:00");
                // Reads the label set earlier in feedback or by the reminder response to decide
                // whether to unlock the button.
                btnDetail.setEnabled(!"已催单".contentEquals(btnDetail.getText()));
            }
        };
        mTimer.start();
    }

    /**
     * 开启倒计时
     */
    private void startCountDownTime2(long l) {

        // Counts down to quote expiry, once per second, starting from the remaining part of the
        // 24-hour window.
        mTimer = new CountDownTimer(l, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the labels and shows the remaining time in red as hh:mm:ss
                // via formatLongToTimeStr2.
                btnDetail.setText("下单购买");
                tvBottom.setText("商品选好后可直接下单购买哟~");
                tvBottom2.setVisibility(View.VISIBLE);
                tvBottom2.setText(Html.fromHtml("<font color=red>报价" + formatLongToTimeStr2(millisUntilFinished) + "后需重新报价</font>"));
            }

            @Override
            public void onFinish() {
                tvTime.setText("00:00:00");
                btnDetail.setText("重新报价");
                tvBottom.setText("报价已失效，请重新报价~");
                tvBottom2.setVisibility(View.VISIBLE);
                // Reads the agent name from the data object that feedback stored on the button tag
                // before this timer started.
                tvBottom2.setText("报价业务员: " + ((QingdanDetailInfo.DataBean) btnDetail.getTag()).getInquiry().getUname());
                // Switches the button to re-inquiry, so onClick then opens the edit screen instead
                // of checkout.
                btnFlag = 3;
                btnDetail.setEnabled(true);
            }
        };
        mTimer.start();
    }

    private String formatLongToTimeStr2(Long millis) {
        // Splits whole seconds into hours, minutes and seconds, choosing a branch by size.
        // Example: 14,709 s gives 4 h, 309 s left over, so 5 min and 9 s, shown as "04:05:09". 42
        // s gives "00:00:42".
        long seconds = millis / 1000;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds >= 3600) {
            hour = (int) (seconds / 3600);
            minute = (int) (seconds % 3600 / 60);
            second = (int) (seconds % 3600 % 60);
        } else if (seconds >= 60) {
            minute = (int) (seconds / 60);
            second = (int) (seconds % 60);
        } else if (seconds < 60) {
            second = (int) seconds;
        }
        // Each field is padded to two digits when under 10; hours of 10 or more are printed as
        // they are, e.g. "23".
        String result = (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 0 ? "00" : minute < 10 ? "0" + minute : minute + "") + ":" + (second >= 10 ? second : "0" + second);
        return result;

    }

    private void changeBtn() {
        // Acts only in order mode. In the other modes the button state set by feedback or a timer
        // is left alone.
        if (btnFlag == 2) {
            // The button is enabled exactly while at least one quote has a positive quantity.
            if (goodsMap.size() > 0) {
                btnDetail.setEnabled(true);
            } else {
                btnDetail.setEnabled(false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from the status row reach the default case and do nothing.
        switch (v.getId()) {
            case R.id.tv_call:
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈详情-客服电话", true,getClass().getSimpleName());

                Utils.callPhone(this);
                break;

            case R.id.btn_detail:
                // btnFlag decides the action. While it is still 0, before the info response has
                // arrived, the error toast is shown.
                switch (btnFlag) {
                    case 1:
                        //催单
                        Map<String, String> tokenMap = new HashMap<>();
                        // The reminder is posted with the inquiry id from the intent. Its success
                        // response disables the button in onNetWorkResponseSuccess.
                        tokenMap.put("inquirySn", mOrderId);
                        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))

                                .doPost2("https://api.shop.example/pdd/od/addCZInquiryReminder", tokenMap, null, "https://api.shop.example/pdd/od/addCZInquiryReminder" + (this).toString());
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈详情-催单", true,getClass().getSimpleName());

                        break;
                    case 2:
                        //下单购买
                        Set<String> set = goodsMap.keySet();
                        JSONArray array = new JSONArray();
                        for (String key : set) {
                            QingdanDetailInfo.DataBean.ProductListBean.BaojiaListBean baojiaListBean = goodsMap.get(key);
                            JSONObject object = new JSONObject();
                            // A JSONException leaves the object partly filled; it is still added
                            // to the array.
                            try {
                                object.put("brand", baojiaListBean.getBrand());
                                object.put("mainImage", baojiaListBean.getMainImage());
                                object.put("name", baojiaListBean.getName());
                                object.put("number", baojiaListBean.getNumber());
                                object.put("oe", baojiaListBean.getOe());
                                object.put("productPrice", baojiaListBean.getProductPrice());
                                object.put("tmpPrice", baojiaListBean.getTmpPrice());
                                object.put("supplierCode", baojiaListBean.getSupplierCode());
                                object.put("stock", baojiaListBean.getStock());
                            } catch (JSONException e) {
                            }
                            array.put(object);
                        }

                        Intent intent = new Intent(ImageOrderDetailsActivity.this, ImageCheckOutActivity.class);
                        intent.putExtra("goods", array.toString());
                        // The order id sent to checkout is the inquirySn stored on the status row
                        // tag in upDate, not the id from the launching intent.
                        intent.putExtra("orderId", (String) findViewById(R.id.rl_order_status).getTag());
                        startActivity(intent);
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈详情-购买", true,getClass().getSimpleName());

                        break;
                    case 3:
                        //再次询价
                        Intent intent2 = new Intent(ImageOrderDetailsActivity.this, EditOrderImageActivity.class);
                        QingdanDetailInfo.DataBean dataBean = (QingdanDetailInfo.DataBean) v.getTag();
                        // Serialises the tagged data object to JSON so the edit screen can rebuild
                        // the inquiry. Request code 101 is matched in onActivityResult.
                        intent2.putExtra("dataBean", gson.toJson(dataBean));
                        startActivityForResult(intent2, 101);
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "询价反馈详情-再次询价", true,getClass().getSimpleName());

                        break;
                    default:
                        ToastUtil.showToast(ImageOrderDetailsActivity.this, "似乎出了什么问题");
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the views of one product row, with three parallel groups for quote slots 1 to 3; the
     * getView code writes into these fields directly.
     */
    class ViewHolder {
        private TextView tvName;
        private TextView tvOe;
        private LinearLayout llProductItem1;
        private TextView tvPinpai1;
        private TextView tvPrice1;
        private TextView tvCangku1;
        private AmountView2 amount1;
        private View view2;
        private LinearLayout llProductItem2;
        private TextView tvPinpai2;
        private TextView tvPrice2;
        private TextView tvCangku2;
        private AmountView2 amount2;
        private View view3;
        private LinearLayout llProductItem3;
        private TextView tvPinpai3;
        private TextView tvPrice3;
        private TextView tvCangku3;
        private AmountView2 amount3;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvOe = (TextView) view.findViewById(R.id.tv_oe);
            llProductItem1 = (LinearLayout) view.findViewById(R.id.ll_product_item1);
            tvPinpai1 = (TextView) view.findViewById(R.id.tv_pinpai1);
            tvPrice1 = (TextView) view.findViewById(R.id.tv_price1);
            tvCangku1 = (TextView) view.findViewById(R.id.tv_cangku1);
            amount1 = (AmountView2) view.findViewById(R.id.amount1);
            view2 = view.findViewById(R.id.view2);
            llProductItem2 = (LinearLayout) view.findViewById(R.id.ll_product_item2);
            tvPinpai2 = (TextView) view.findViewById(R.id.tv_pinpai2);
            tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
            tvCangku2 = (TextView) view.findViewById(R.id.tv_cangku2);
            amount2 = (AmountView2) view.findViewById(R.id.amount2);
            view3 = view.findViewById(R.id.view3);
            llProductItem3 = (LinearLayout) view.findViewById(R.id.ll_product_item3);
            tvPinpai3 = (TextView) view.findViewById(R.id.tv_pinpai3);
            tvPrice3 = (TextView) view.findViewById(R.id.tv_price3);
            tvCangku3 = (TextView) view.findViewById(R.id.tv_cangku3);
            amount3 = (AmountView2) view.findViewById(R.id.amount3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the edit screen returns OK for request 101 with "boo" set to true, this screen
        // closes as well.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                if (data.getBooleanExtra("boo", false)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks or onFinish calls from writing to this activity's views
        // after it is destroyed.
        if (mTimer != null)
            mTimer.cancel();
    }
}
