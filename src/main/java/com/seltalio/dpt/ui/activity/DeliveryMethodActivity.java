/*
 * Lets the user pick one of two delivery options with two checkboxes that act as a single choice,
 * starting from the "peisong" extra. flag is 0 when the putong box is checked and 1 for the jiaji
 * box. Any check change, or the back arrow, returns the current flag as "peisongleixing" with
 * result code 101 and closes the screen. When the "shop" extra is false the jiaji box is disabled
 * and has no listener, so only putong can stay selected.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

public class DeliveryMethodActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckBox cb_jiaji;
    private CheckBox cb_putong;
    /**
     * Values other than 0 and 1 from the extra leave both boxes as the layout sets them.
     */
    private int flag = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pei_song_fang_shi_acitivty);
        StatusBarUtil.setTranslucentStatus(this, false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView viewText = (TextView) findViewById(R.id.top_view_text);
        viewText.setText("配送方式");
        Intent intent2 = getIntent();
        // Defaults to 0, the putong option, when the caller passes nothing.
        flag = intent2.getIntExtra("peisong", 0);
        boolean isShop = intent2.getBooleanExtra("shop", true);
        initView();
        // Boxes are preset before the listeners are attached, so this does not trigger
        // onCheckedChanged and close the screen.
        switchIv(flag);
        cb_putong.setOnCheckedChangeListener(this);
        if (isShop) {
            cb_jiaji.setOnCheckedChangeListener(this);
            cb_jiaji.setEnabled(true);
        } else {
            // With no listener, changes to the jiaji box made from the putong branch do not call
            // back.
            cb_jiaji.setOnCheckedChangeListener(null);
            cb_jiaji.setEnabled(false);
        }
    }

    /**
     * Sets both boxes from flag: 0 checks putong, 1 checks jiaji.
     */
    private void switchIv(int flag) {
        switch (flag) {
            case 0:
                cb_putong.setChecked(true);
                cb_jiaji.setChecked(false);
                break;
            case 1:
                cb_putong.setChecked(false);
                cb_jiaji.setChecked(true);
                break;
            default:
                break;
        }
    }


    private void initView() {
        cb_jiaji = (CheckBox) findViewById(R.id.peisong_item_jiaji);
        cb_putong = (CheckBox) findViewById(R.id.peisong_item_putong);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other, and unchecking one checks the other unless that one
        // is disabled. The setChecked calls re-enter this listener, which reaches the same flag.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.peisong_item_jiaji:
                    flag = 1;
                    cb_jiaji.setChecked(true);
                    cb_putong.setChecked(false);
                    break;
                case R.id.peisong_item_putong:
                    flag = 0;
                    cb_putong.setChecked(true);
                    cb_jiaji.setChecked(false);
                    break;
                default:
                    break;
            }
        } else {
            switch (buttonView.getId()) {
                case R.id.peisong_item_jiaji:
                    flag = 0;
                    cb_putong.setChecked(true);
                    cb_jiaji.setChecked(false);
                    break;
                case R.id.peisong_item_putong:
                    // When jiaji is disabled, unchecking putong checks it again, so flag stays 0
                    // and one option is always selected.
                    if (!cb_jiaji.isEnabled()) {
                        flag = 0;
                        cb_putong.setChecked(true);
                        break;
                    }
                    flag = 1;
                    cb_jiaji.setChecked(true);
                    cb_putong.setChecked(false);
                    break;
                default:
                    break;
            }
        }
        // This runs for the nested calls too, so a single tap returns the result and finishes;
        // each pass writes the same flag.
        Intent intent = new Intent();
        intent.putExtra("peisongleixing", flag);
        setResult(101, intent);
        finish();
    }


    /**
     * Only the back arrow uses this listener; it returns the flag unchanged when the user leaves
     * without changing the selection.
     */
    @Override public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("peisongleixing", flag);
        setResult(101, intent);
        finish();
    }
}
