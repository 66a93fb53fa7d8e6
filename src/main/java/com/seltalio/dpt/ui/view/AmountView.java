/*
 * Quantity stepper with minus and plus buttons around a number text, a minimum of 1 and an
 * adjustable maximum. The effect of a click depends on the mode. By default it changes the text
 * itself. In cart mode (setShopCart) it only reports the proposed count through onCountChange and
 * leaves the text unchanged. In after-sales mode (setReturnOrder) it changes the text and then
 * reports the result. Every text change, whether from a button or setText, passes through
 * AmountTextWatchAdapter, which reparses mCount, enables or disables the buttons at the bounds and
 * calls onResult when the count differs from preCount.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;

/**
 * 一个主要用于减进过程的加减器
 * 主要接口：
 * setShopCart（）
 * setOnResultListener（OnResultListener mOnResultListener）
 * setMax(int mMax)
 * setAllEnabled（）
 */

public class AmountView extends LinearLayout implements View.OnClickListener{

    private Button mBt_reduce;
    private Button mBt_add;
    private TextView mEt_edite;
    private int mCount = 1;
    /**
     * The count before the latest button step or setText; the watcher compares against it to
     * decide whether onResult fires.
     */
    private int preCount = 1;
    private final int mMin = 1;
    private int mMax = 99;


    private OnResultListener mOnResultListener;
    private AmountTextWatchAdapter mAdapter;
    private int isShopCart = 0;
    //isShopCart = 1 购物车页面
    //isShopCart = 2 申请售后页面


    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_amout, this, true);
        mEt_edite = (TextView) findViewById(R.id.et_edite);
        mBt_reduce = (Button) findViewById(R.id.bt_reduce);
        mBt_add = (Button) findViewById(R.id.bt_add);

        mBt_reduce.setOnClickListener(this);
        mBt_add.setOnClickListener(this);

        mAdapter = new AmountTextWatchAdapter();
        mEt_edite.addTextChangedListener(mAdapter);

    }


    public void setShopCart() {
        isShopCart = 1;
    }
    public void setReturnOrder() {
        isShopCart = 2;
    }

    @Override
    public void onClick(View v) {
        switch (isShopCart) {
            case 0:
                switch (v.getId()) {
                    case R.id.bt_reduce:
                        if (mCount > 1) {
                            // preCount is saved before the text changes so the watcher sees a
                            // difference. For example, at 3 the minus button sets preCount to 3
                            // and the text to "2", and the watcher then reports onResult(2).
                            preCount = mCount;
                            mEt_edite.setText((--mCount) + "");
                        }
                        break;
                    case R.id.bt_add:
                        if (mCount < mMax) {
                            preCount = mCount;

                            mEt_edite.setText((++mCount) + "");
                        }
                    default:
                        break;
                }
                break;
                // Works on a local copy, so neither mCount nor the text changes; at a bound the
                // unchanged value is reported, for example onCountChange(1) for minus at 1.
                // Without a listener, clicks in this mode do nothing.
                case 1:
                    if (mOnResultListener != null){
                        int count = mCount;
                        switch (v.getId()) {
                            case R.id.bt_reduce:
                                if (mCount > 1){
                                    count--;
                                }
                                break;
                            case R.id.bt_add:
                                if (mCount < mMax) {
                                    count++;
                                }
                            default:
                                break;
                        }
                        mOnResultListener.onCountChange(count);
                    }
                    break;
            case 2:
                // Needs a listener, or clicks do nothing in this mode. When the count moves, the
                // watcher has already fired onResult before onCountChange reports the same new
                // mCount.
                if (mOnResultListener != null){
                    switch (v.getId()) {
                        case R.id.bt_reduce:
                            if (mCount > 1){
                                preCount = mCount;
                                mCount--;
                                mEt_edite.setText(mCount+"");
                            }
                            break;
                        case R.id.bt_add:
                            if (mCount < mMax) {
                                preCount = mCount;
                                mCount++;
                                mEt_edite.setText(mCount+"");
                            }
                        default:
                            break;
                    }
                    mOnResultListener.onCountChange(mCount);
                }
            default:
                break;
        }

    }

    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }
    public interface OnResultListener {
        public void onResult(int count);


        void onCountChange(int count);
    }

    /**
     * The text is set before preCount is updated, so the watcher still sees the old preCount and
     * fires onResult if the number changed; afterwards both fields hold the new count. counts must
     * parse as an int, or parseInt throws after the text is already shown.
     */
    public void setText(String counts) {
        mEt_edite.setText(counts);
        mCount = Integer.parseInt(counts);
        preCount = mCount;
    }

    /**
     * Removing the watcher before adding it again leaves exactly one registration. The plus button
     * is disabled when the maximum is 1 or less, and the current count is not clamped to the new
     * maximum.
     */
    public void setMax(int max) {
        mMax = max;
        mEt_edite.removeTextChangedListener(mAdapter);
        mEt_edite.addTextChangedListener(mAdapter);

        if (mMax <= mMin) {
            mBt_add.setEnabled(false);
        }else {
            mBt_add.setEnabled(true);
        }
    }
    public int getText() {
        return mCount;
    }

    /**
     * Affects only the plus button and the text colour; the minus button keeps its state.
     */
    public void setAllEnabled(boolean enabled) {
        mBt_add.setEnabled(enabled);
        if (enabled) {
            mEt_edite.setTextColor(Color.parseColor("#4c4c4c"));
        }else {
            mEt_edite.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    private class AmountTextWatchAdapter extends TextWatchAdapter {

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text counts as 1 and leaves the buttons as they are. At the maximum only plus
            // is disabled; at 1 only minus is disabled; any other value enables both. When the
            // maximum is 1, the maximum branch wins.
            if (s.toString().trim().isEmpty()) {
                mCount = 1;
            }else {
                mCount = Integer.parseInt(s.toString());
                if (mCount == mMax) {
                    mBt_add.setEnabled(false);
                    mBt_reduce.setEnabled(true);
                }else if (mCount == mMin) {
                    mBt_add.setEnabled(true);
                    mBt_reduce.setEnabled(false);
                } else {
                    mBt_reduce.setEnabled(true);
                    mBt_add.setEnabled(true);
                }
            }
            if (mOnResultListener !=null && preCount != mCount){
                mOnResultListener.onResult(mCount);


            }
        }
    }

}
