/*
 * Lists the browsing history read from ZuJiDao in a RecyclerView, and offers a confirm dialog that
 * clears all of it. The list is read once in onCreate and handed to FootprintAdapter. Confirming
 * removes every record and closes the screen instead of refreshing the list.
 */
package com.seltalio.dpt.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.FootprintAdapter;
import com.seltalio.dpt.bean.GoodsInfo;
import com.seltalio.dpt.sqlite.ZuJiDao;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.List;

public class FootprintActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        StatusBarUtil.setTranslucentStatus(this,true);
        RecyclerView mModeRecyclerView = findViewById(R.id.lv_footprint);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once when the screen is created; later changes to the stored history are not picked
        // up while it stays open.
        List<GoodsInfo> carts = ZuJiDao.getCarts(null);
        FootprintAdapter footprintAdapter = new FootprintAdapter(carts);
        mModeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mModeRecyclerView.setAdapter(footprintAdapter);
        ((TextView) findViewById(R.id.tv_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(FootprintActivity.this);
                dialog.setTitle("是否清除浏览记录");
                // The positive button is labelled as cancel and just dismisses; the negative
                // button, labelled as confirm, clears the history.
                dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears all records, then finishes instead of updating the adapter, which
                        // still holds the list read at start.
                        ZuJiDao.removrAll();
                        finish();
                    }
                });
                dialog.create().show();
            }
        });
    }
}
