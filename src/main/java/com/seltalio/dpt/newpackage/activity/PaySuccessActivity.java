package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.databinding.ActivityPaySuccessBinding;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

/**
 * 支付成功. Extras: "order_amount" (double, the amount paid), "paymentType" (0 支付宝, 1 微信),
 * "from" (1 = an inquiry order from ImageCheckOutActivity, anything else = a shop order from
 * CheckOutActivity) and "orderId". "查看订单" opens the order list the order belongs to, "返回首页"
 * the home screen.
 */
public class PaySuccessActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * Value of the "from" extra for an inquiry order.
     */
    public static final int FROM_IMAGE_ORDER = 1;

    private ActivityPaySuccessBinding binding;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);

        Intent intent = getIntent();
        double orderAmount = intent.getDoubleExtra("order_amount", 0);
        int paymentType = intent.getIntExtra("paymentType", 0);
        from = intent.getIntExtra("from", 0);

        binding.tvSuccess.setText("支付成功");
        binding.tvPrice.setText("¥" + df.format(orderAmount));
        binding.tvPayType.setText(paymentType == 1 ? "微信支付" : "支付宝支付");

        binding.ivBack.setOnClickListener(this);
        binding.btnSeeOrder.setOnClickListener(this);
        binding.btnGoHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "支付成功-返回", true, getClass().getSimpleName());
        } else if (v == binding.btnSeeOrder) {
            Intent intent;
            if (from == FROM_IMAGE_ORDER) {
                // Tab 2 of the inquiry list holds the orders placed from a quote.
                intent = new Intent(this, ImageOrderListActivity.class);
                intent.putExtra("isFeedback", 2);
                intent.putExtra("flag", "await_ship");
            } else {
                // A paid shop order waits for shipping.
                intent = new Intent(this, HistoryActivity.class);
                intent.putExtra("flag", "await_ship");
                intent.putExtra("paySucceed", true);
            }
            startActivity(intent);
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "支付成功-查看订单", true, getClass().getSimpleName());
        } else if (v == binding.btnGoHome) {
            NewMainActivity.setFragmentPosition(0);
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "支付成功-返回首页", true, getClass().getSimpleName());
        }
    }
}
