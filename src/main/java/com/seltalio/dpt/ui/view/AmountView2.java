/*
 * Quantity stepper with a minimum of 0 and an adjustable maximum. Button clicks step the shown
 * number within the bounds, and the text watcher reparses it, enables or disables the buttons at
 * the bounds and reports every change through onResult together with this view's id, so several
 * steppers can share one listener.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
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
 *
 * 主要接口：
 * mAmountView.setMax
 *
 */

public class AmountView2 extends LinearLayout implements View.OnClickListener{

    private Button mBt_reduce;
    private Button mBt_add;
    private TextView mEt_edite;
    private int mCount = 0;
    private final int mMin = 0;
    private int mMax = 99;


    private OnResultListener mOnResultListener;
    private AmountTextWatchAdapter mAdapter;



    public AmountView2(Context context) {
        this(context, null);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_amout2, this, true);
        mEt_edite = (TextView) findViewById(R.id.et_edite);
        mBt_reduce = (Button) findViewById(R.id.bt_reduce);
        mBt_add = (Button) findViewById(R.id.bt_add);

        mBt_reduce.setOnClickListener(this);
        mBt_add.setOnClickListener(this);

        mAdapter = new AmountTextWatchAdapter();
        mEt_edite.addTextChangedListener(mAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reduce:
                // Clicks stop at the bounds; for example, minus at 0 is ignored.
                if (mCount > mMin){
                    mEt_edite.setText((--mCount)+"");
                }
                break;
            case R.id.bt_add:
                if (mCount < mMax) {
                    mEt_edite.setText((++mCount)+"");
                }
            default:
                break;
        }
    }

    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }
    public interface OnResultListener {
        public void onResult(int id, int count);
    }

    /**
     * The range is checked before anything changes, so a value below 0 or above mMax throws
     * RuntimeException and leaves the view untouched. Setting the text runs the watcher, which
     * already updates mCount and calls onResult.
     */
    public void setText(int details) {
        if (details < mMin) {
            throw new RuntimeException("The number can not be less than zero!");
        }
        if (details > mMax) {
            throw new RuntimeException("The quantity exceeds the limit "+mMax);
        }
        mEt_edite.setText(details+"");
        mCount = details;
    }

    /**
     * Leaves exactly one watcher registered; the plus button is disabled when the maximum is 0 or
     * less, and the current count is not clamped.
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



    private class AmountTextWatchAdapter extends TextWatchAdapter {

        /**
         * Unlike AmountView there is no previous-value check, so every text change is reported,
         * even to the same number; setText(3) while showing 3 still calls onResult(id, 3). Empty
         * text counts as 0 and leaves the buttons unchanged.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String trim = s.toString().trim();
            if (trim.isEmpty()) {
                mCount = mMin;
            }else {
                mCount = Integer.parseInt(trim);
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
            if (mOnResultListener !=null){
                // getId here resolves to the enclosing AmountView2's view id.
                mOnResultListener.onResult(getId(), mCount);
            }
        }
    }

}
