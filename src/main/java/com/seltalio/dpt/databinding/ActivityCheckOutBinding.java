/*
 * Gives typed access to the views of the activity_check_out layout. The inflate overloads create
 * the tree and delegate to bind, which looks up each required child by id and passes them all to
 * the private constructor. Field names pair many views up, such as fl_to_home with fl_to_shop and
 * an address-null and a select-address LinearLayout for each, but this class only stores them;
 * showing, hiding or filling them is left to callers. Lookups stop at the first missing id, which
 * is reported through a NullPointerException, so every instance has all fields set, and getRoot
 * returns the LinearLayout root.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

/**
 * All fields are final and assigned once in the constructor; the object carries no state besides
 * these view references.
 */
public final class ActivityCheckOutBinding implements ViewBinding {
    /**
     * The LinearLayout that bind cast the given root to; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flToHome;

    @NonNull
    public final FrameLayout flToShop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llShangpin;

    @NonNull
    public final LinearLayout llToHomeAddressNull;

    @NonNull
    public final LinearLayout llToHomeSelectAddress;

    @NonNull
    public final LinearLayout llToShopAddressNull;

    @NonNull
    public final LinearLayout llToShopSelectAddress;

    @NonNull
    public final RadioButton rbPayAli;

    /**
     * CheckBox rather than RadioButton: bind stores R.id.rb_pay_ment as a CheckBox, so code that
     * handles it next to rb_pay_ali or rb_pay_weixin must use CheckBox APIs.
     */
    @NonNull
    public final CheckBox rbPayMent;

    @NonNull
    public final RadioButton rbPayWeixin;

    /**
     * The RadioGroup is bound separately from rb_pay_ali and rb_pay_weixin; bind does not check
     * that those buttons sit inside it.
     */
    @NonNull
    public final RadioGroup rgPay;

    @NonNull
    public final RelativeLayout rlFapiao;

    @NonNull
    public final RelativeLayout rlPayment;

    @NonNull
    public final TextView tvAllPrice;

    @NonNull
    public final TextView tvAmountPrice;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvDongjie;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvSubmitOrder;

    @NonNull
    public final TextView tvToHomeAddress;

    @NonNull
    public final TextView tvToHomeConsigneeNameMobile;

    @NonNull
    public final TextView tvToShopAddress;

    @NonNull
    public final TextView tvToShopConsigneeNameMobile;

    @NonNull
    public final TextView tvToShopNullAddress;

    @NonNull
    public final TextView tvToShopNullSelect;

    @NonNull
    public final TextView tvZhifufangshi;

    /**
     * Private, so instances only come from bind. The parameters follow field order, and because
     * many share a type, swapping two TextView arguments would still compile but would bind the
     * wrong views.
     */
    private ActivityCheckOutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToHome,
            @NonNull FrameLayout flToShop, @NonNull ImageView ivBack,
            @NonNull LinearLayout llShangpin, @NonNull LinearLayout llToHomeAddressNull,
            @NonNull LinearLayout llToHomeSelectAddress,
            @NonNull LinearLayout llToShopAddressNull,
            @NonNull LinearLayout llToShopSelectAddress, @NonNull RadioButton rbPayAli,
            @NonNull CheckBox rbPayMent, @NonNull RadioButton rbPayWeixin,
            @NonNull RadioGroup rgPay, @NonNull RelativeLayout rlFapiao,
            @NonNull RelativeLayout rlPayment, @NonNull TextView tvAllPrice,
            @NonNull TextView tvAmountPrice, @NonNull TextView tvCouponPrice,
            @NonNull TextView tvDongjie, @NonNull TextView tvFreight,
            @NonNull TextView tvSubmitOrder, @NonNull TextView tvToHomeAddress,
            @NonNull TextView tvToHomeConsigneeNameMobile, @NonNull TextView tvToShopAddress,
            @NonNull TextView tvToShopConsigneeNameMobile, @NonNull TextView tvToShopNullAddress,
            @NonNull TextView tvToShopNullSelect, @NonNull TextView tvZhifufangshi) {
        this.rootView = rootView;
        this.flToHome = flToHome;
        this.flToShop = flToShop;
        this.ivBack = ivBack;
        this.llShangpin = llShangpin;
        this.llToHomeAddressNull = llToHomeAddressNull;
        this.llToHomeSelectAddress = llToHomeSelectAddress;
        this.llToShopAddressNull = llToShopAddressNull;
        this.llToShopSelectAddress = llToShopSelectAddress;
        this.rbPayAli = rbPayAli;
        this.rbPayMent = rbPayMent;
        this.rbPayWeixin = rbPayWeixin;
        this.rgPay = rgPay;
        this.rlFapiao = rlFapiao;
        this.rlPayment = rlPayment;
        this.tvAllPrice = tvAllPrice;
        this.tvAmountPrice = tvAmountPrice;
        this.tvCouponPrice = tvCouponPrice;
        this.tvDongjie = tvDongjie;
        this.tvFreight = tvFreight;
        this.tvSubmitOrder = tvSubmitOrder;
        this.tvToHomeAddress = tvToHomeAddress;
        this.tvToHomeConsigneeNameMobile = tvToHomeConsigneeNameMobile;
        this.tvToShopAddress = tvToShopAddress;
        this.tvToShopConsigneeNameMobile = tvToShopConsigneeNameMobile;
        this.tvToShopNullAddress = tvToShopNullAddress;
        this.tvToShopNullSelect = tvToShopNullSelect;
        this.tvZhifufangshi = tvZhifufangshi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout's root gets no LayoutParams from a
     * container until someone adds it.
     */
    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the returned view as the layout's own root, which bind
        // needs, while still using parent to build LayoutParams.
        View root = inflater.inflate(R.layout.activity_check_out, parent, false);
        // parent must not be null here; the view is added before bind runs, so if a required id is
        // missing, the exception is thrown after the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckOutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order of the lookups below decides which id is named when several are missing: with
        // both fl_to_shop and tv_freight absent, bind stops at fl_to_shop and never reaches
        // tv_freight.
        missingId: {
            // findViewById is generic and its result is cast to the variable's type, so a view
            // found under the right id but of another class fails with ClassCastException instead
            // of reaching the missing-id path.
            id = R.id.fl_to_home;
            FrameLayout flToHome = rootView.findViewById(id);
            if (flToHome == null) {
                break missingId;
            }

            id = R.id.fl_to_shop;
            FrameLayout flToShop = rootView.findViewById(id);
            if (flToShop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_shangpin;
            LinearLayout llShangpin = rootView.findViewById(id);
            if (llShangpin == null) {
                break missingId;
            }

            id = R.id.ll_to_home_address_null;
            LinearLayout llToHomeAddressNull = rootView.findViewById(id);
            if (llToHomeAddressNull == null) {
                break missingId;
            }

            id = R.id.ll_to_home_select_address;
            LinearLayout llToHomeSelectAddress = rootView.findViewById(id);
            if (llToHomeSelectAddress == null) {
                break missingId;
            }

            id = R.id.ll_to_shop_address_null;
            LinearLayout llToShopAddressNull = rootView.findViewById(id);
            if (llToShopAddressNull == null) {
                break missingId;
            }

            id = R.id.ll_to_shop_select_address;
            LinearLayout llToShopSelectAddress = rootView.findViewById(id);
            if (llToShopSelectAddress == null) {
                break missingId;
            }

            id = R.id.rb_pay_ali;
            RadioButton rbPayAli = rootView.findViewById(id);
            if (rbPayAli == null) {
                break missingId;
            }

            id = R.id.rb_pay_ment;
            CheckBox rbPayMent = rootView.findViewById(id);
            if (rbPayMent == null) {
                break missingId;
            }

            id = R.id.rb_pay_weixin;
            RadioButton rbPayWeixin = rootView.findViewById(id);
            if (rbPayWeixin == null) {
                break missingId;
            }

            id = R.id.rg_pay;
            RadioGroup rgPay = rootView.findViewById(id);
            if (rgPay == null) {
                break missingId;
            }

            id = R.id.rl_fapiao;
            RelativeLayout rlFapiao = rootView.findViewById(id);
            if (rlFapiao == null) {
                break missingId;
            }

            id = R.id.rl_payment;
            RelativeLayout rlPayment = rootView.findViewById(id);
            if (rlPayment == null) {
                break missingId;
            }

            id = R.id.tv_all_price;
            TextView tvAllPrice = rootView.findViewById(id);
            if (tvAllPrice == null) {
                break missingId;
            }

            id = R.id.tv_amount_price;
            TextView tvAmountPrice = rootView.findViewById(id);
            if (tvAmountPrice == null) {
                break missingId;
            }

            id = R.id.tv_coupon_price;
            TextView tvCouponPrice = rootView.findViewById(id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_dongjie;
            TextView tvDongjie = rootView.findViewById(id);
            if (tvDongjie == null) {
                break missingId;
            }

            id = R.id.tv_freight;
            TextView tvFreight = rootView.findViewById(id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tv_submit_order;
            TextView tvSubmitOrder = rootView.findViewById(id);
            if (tvSubmitOrder == null) {
                break missingId;
            }

            id = R.id.tv_to_home_address;
            TextView tvToHomeAddress = rootView.findViewById(id);
            if (tvToHomeAddress == null) {
                break missingId;
            }

            id = R.id.tv_to_home_consignee_name_mobile;
            TextView tvToHomeConsigneeNameMobile = rootView.findViewById(id);
            if (tvToHomeConsigneeNameMobile == null) {
                break missingId;
            }

            id = R.id.tv_to_shop_address;
            TextView tvToShopAddress = rootView.findViewById(id);
            if (tvToShopAddress == null) {
                break missingId;
            }

            id = R.id.tv_to_shop_consignee_name_mobile;
            TextView tvToShopConsigneeNameMobile = rootView.findViewById(id);
            if (tvToShopConsigneeNameMobile == null) {
                break missingId;
            }

            id = R.id.tv_to_shop_null_address;
            TextView tvToShopNullAddress = rootView.findViewById(id);
            if (tvToShopNullAddress == null) {
                break missingId;
            }

            id = R.id.tv_to_shop_null_select;
            TextView tvToShopNullSelect = rootView.findViewById(id);
            if (tvToShopNullSelect == null) {
                break missingId;
            }

            id = R.id.tv_zhifufangshi;
            TextView tvZhifufangshi = rootView.findViewById(id);
            if (tvZhifufangshi == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the cast to LinearLayout is the
            // last check, so a root of another type fails after all ids were found.
            return new ActivityCheckOutBinding((LinearLayout) rootView, flToHome, flToShop, ivBack,
                    llShangpin, llToHomeAddressNull, llToHomeSelectAddress, llToShopAddressNull,
                    llToShopSelectAddress, rbPayAli, rbPayMent, rbPayWeixin, rgPay, rlFapiao,
                    rlPayment, tvAllPrice, tvAmountPrice, tvCouponPrice, tvDongjie, tvFreight,
                    tvSubmitOrder, tvToHomeAddress, tvToHomeConsigneeNameMobile, tvToShopAddress,
                    tvToShopConsigneeNameMobile, tvToShopNullAddress, tvToShopNullSelect,
                    tvZhifufangshi);
        }
        // The failing id is turned into its resource name; with tv_zhifufangshi missing, the
        // message is "Missing required view with ID: " followed by a name ending in
        // id/tv_zhifufangshi.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers relying on the @NonNull return of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
