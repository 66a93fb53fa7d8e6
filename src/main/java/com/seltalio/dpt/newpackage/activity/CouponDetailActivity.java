/*
 * Shows one of the user's coupons: onCreate wires the back and help icons and requests the
 * coupon's details using the user id and the "couponNo" extra. The reply is read in
 * onNetWorkResponseSuccess, which fills price, threshold, name, remark, platform and expiry from
 * the first data item, shows a badge when expiry is less than a day away and rebinds the use
 * button according to the coupon's useAbleType. The use button starts on the main screen's tab 1
 * and keeps that target when useAbleType is 0. The give button passes this screen's extras to
 * GiveCouponActivity with request code 101; a RESULT_OK reply is passed back to this screen's
 * caller and the screen closes.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.bean.CouponDetailInfo;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;

/**
 * 优惠券详情界面
 */
public class CouponDetailActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {

    private TextView tvPrice, tvCondition, tvTime, tvDetail, tvType, tvPlatform;
    private Button btnUse;
    private ImageView ivBack, ivFirstLast, ivExplain;

    private void assignViews() {
        ivBack = findViewById(R.id.iv_back);
        ivExplain = findViewById(R.id.iv_explain);
        ivFirstLast = findViewById(R.id.iv_first_last);
        tvType = findViewById(R.id.tv_type);
        tvPrice = findViewById(R.id.tv_price);
        tvCondition = findViewById(R.id.tv_condition);
        tvPlatform = findViewById(R.id.tv_platform);
        tvTime = findViewById(R.id.tv_time);
        tvDetail = findViewById(R.id.tv_detail);
        btnUse = findViewById(R.id.btn_use);
        // Default target, the main screen on tab 1; onNetWorkResponseSuccess replaces it when
        // useAbleType is not 0.
        btnUse.setOnClickListener(view -> {
            Intent intent = new Intent(CouponDetailActivity.this, NewMainActivity.class);
            intent.putExtra("tab", 1);
            startActivity(intent);

            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "优惠券详情-立即使用", true, getClass().getSimpleName());
        });

        findViewById(R.id.btn_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), com.seltalio.dpt.newpackage.activity.GiveCouponActivity.class);
                // Passes on every extra this screen received, including couponNo.
                intent.putExtras(getIntent());
                startActivityForResult(intent, 101);
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "优惠券详情-赠送好友", true, CouponDetailActivity.this.getClass().getSimpleName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the give screen's success back to this screen's caller, then closes, since the
        // coupon is no longer this user's to use.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        ivBack.setOnClickListener(view -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "优惠券详情-返回", true, getClass().getSimpleName());
        });

        ivExplain.setOnClickListener(view -> {
            Intent intent = new Intent(CouponDetailActivity.this, CouponHelpActivity.class);
            startActivity(intent);
        });

        String couponNo = getIntent().getStringExtra("couponNo");
        // Path values are passed in order: user id, then coupon number.
        NetWorker.getInstance(this)
                .doGet2("https://api.partsmall.example/pdd/od/getCouponDetailByUserIdAndCouponNo", new String[]{SESSION.getInstance().getUid(), couponNo}, null, "https://api.partsmall.example/pdd/od/getCouponDetailByUserIdAndCouponNo" + toString());

    }

    @Override
    public boolean onNetWorkResponse(String tag, String result, Bundle bundle) throws JSONException {
        // Only logs the tag; the detail data is read in onNetWorkResponseSuccess.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + tag);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String tag, String result, Bundle bundle) throws JSONException {
        switch (tag) {
            case "https://api.partsmall.example/pdd/od/getCouponDetailByUserIdAndCouponNo" -> {
                CouponDetailInfo couponDetailInfo = gson.fromJson(result, CouponDetailInfo.class);
                // An empty data list leaves every view as laid out.
                if (couponDetailInfo.getData().size() > 0) {
                    CouponDetailInfo.DataBean data = couponDetailInfo.getData().get(0);
                    long time = 0;
                    try {
                        // Milliseconds left until the coupon's end time; a parse failure leaves 0,
                        // which hides the badge.
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getEffectiveEndTime()).getTime() - System.currentTimeMillis();
                    } catch (ParseException e) {
                    }
                    // Shows the badge only when expiry lies in the next 86,400,000 ms, for example
                    // 3 hours ahead; already expired values are negative and hide it.
                    if (time > 0 && time <= 24 * 60 * 60 * 1000) {
                        ivFirstLast.setVisibility(View.VISIBLE);
                    } else {
                        ivFirstLast.setVisibility(View.GONE);
                    }

                    // Always two decimals, for example 5 becomes "¥5.00" and 0.5 becomes "¥0.50".
                    tvPrice.setText("¥" + new DecimalFormat("#0.00").format(data.getFaceValue()));
                    // A threshold of 0 means no minimum spend; otherwise 100 shows as
                    // "满100.00元可用".
                    if (data.getUseCondition() == 0) {
                        tvCondition.setText("无门槛");
                    } else {
                        tvCondition.setText("满" + new DecimalFormat("#0.00").format(data.getUseCondition()) + "元可用");
                    }
                    tvType.setText(data.getCouponName());
                    tvDetail.setText("· 详细说明：" + data.getRemark());
                    // Platform codes are 0 for the app, 1 for the mini program and 2 for PC; any
                    // other value is shown as all platforms.
                    if (data.getAdaptivePlatform() == 0) {
                        tvPlatform.setText("· 适用平台：APP");
                    } else if (data.getAdaptivePlatform() == 1) {
                        tvPlatform.setText("· 适用平台：小程序");
                    } else if (data.getAdaptivePlatform() == 2) {
                        tvPlatform.setText("· 适用平台：PC端");
                    } else {
                        tvPlatform.setText("· 适用平台：全平台");
                    }
                    tvTime.setText("· 有限期至：" + data.getEffectiveEndTime());

                    // Type 0 keeps the default tab target, type 1 opens the linked product, and
                    // any other type opens a product list for the first usable category.
                    if (data.getUseAbleType() == 0) {

                    } else if (data.getUseAbleType() == 1) {
                        btnUse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), NewProductDetailActivity.class);
                                intent.putExtra("good_id", data.getId());
                                intent.putExtra("supplierCode", data.getSupplierCode());
                                intent.putExtra("name", data.getName());
                                intent.putExtra("pnid", data.getPnid());
                                intent.putExtra("spid", data.getSpid());
                                intent.putExtra("categoryId", data.getCategoryId());
                                intent.putExtra("brandId", data.getBrandId());
                                intent.putExtra("image", data.getMainImage());
                                v.getContext().startActivity(intent);
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "优惠券详情-立即使用-" + data.getName(), true, CouponDetailActivity.this.getClass().getSimpleName());
                            }
                        });
                    } else {
                        btnUse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), ProductListActivity.class);
                                // Takes the first comma-separated entry and splits it on ';'; for
                                // example "A;B;C,D" gives ["A","B","C"], and "C" is sent.
                                String[] split = data.getUseAbleCategoryNames().split(",")[0].split(";");
                                if (split.length < 1) {
                                    intent.putExtra("categoryName", split[0]);
                                } else {
                                    intent.putExtra("categoryName", split[split.length - 1]);
                                }
                                Filter filter = new Filter();
                                // The filter uses the first comma-separated category id; if JSON
                                // building fails, the Filter extra is left out.
                                filter.category_id = data.getUseAbleCategoryIds().split(",")[0];
                                try {
                                    intent.putExtra("Filter", filter.toJson().toString());
                                } catch (JSONException e) {
                                }

                                startActivity(intent);
                                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "优惠券详情-立即使用-" + data.getUseAbleCategoryNames(), true, CouponDetailActivity.this.getClass().getSimpleName());
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Failures are ignored, leaving the screen unfilled.
     */
    @Override
    public void onNetWorkFailure(String tag, String result, Bundle bundle) {

    }
}
