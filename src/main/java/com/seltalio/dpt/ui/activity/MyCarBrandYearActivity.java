/*
 * Lists the production years for a car model picked on an earlier screen and hands the chosen year
 * on to the car-info form. onCreate reads the model, displacement, brand name and brand image from
 * the launching intent, fills the header, binds the year list to an adapter over yearArr, and
 * posts the model and displacement to the server. When the reply arrives, onNetWorkResponseSuccess
 * refills yearArr and refreshes the list. Tapping a row opens MyCarInfoSaveActivity with the
 * original extras plus that row's year and level id, then closes this screen.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.AiCheYearAdapter;
import com.seltalio.dpt.bean.ProductBrandOtherList3;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;

public class MyCarBrandYearActivity extends BaseActivity implements NetWorker.OnNetWorkListener, AdapterView.OnItemClickListener {

    private String chexing;
    private String pl;
    private String brandName;
    private String img;
    /**
     * Rows behind the year list; onItemClick reads an entry by list position, so its order must
     * match what the adapter shows.
     */
    private ArrayList<ProductBrandOtherList3.DataBean> yearArr = new ArrayList<>();
    private ListView year_list;
    private AiCheYearAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_brand_year);
        StatusBarUtil.setTranslucentStatus(this, true);
        Intent intent = getIntent();
        chexing = intent.getStringExtra("chexing");
        pl = intent.getStringExtra("pl");
        brandName = intent.getStringExtra("brandName");
        img = intent.getStringExtra("img");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the back click with a tag made of brand, model and displacement before the
                // screen closes.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                        "爱车生成年份-" + brandName + "-" + chexing + "-" + pl, true,
                        getClass().getSimpleName());
                finish();
            }
        });

        ImageView pingpai = findViewById(R.id.pingpai_year);
        Glide.with(this).load(img).error(R.drawable.img_default).into(pingpai);
        TextView paizihao = findViewById(R.id.paizihao_year);
        paizihao.setText(brandName);
        TextView fadongjixinghao = findViewById(R.id.fadongjixinghao);
        fadongjixinghao.setText(pl);
        year_list = findViewById(R.id.year_list);
        mAdapter = new AiCheYearAdapter(yearArr);
        year_list.setAdapter(mAdapter);
        year_list.setOnItemClickListener(this);
        // The body is built by joining chexing and pl into a JSON string. The fourth argument adds
        // this activity's toString to the URL, so its value differs for each instance. The reply
        // comes back through the listener methods below, whose switch matches on the first
        // argument.
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.carstore.example/productBrand/getlevelId.shtml", "{\"cheXing\":\"" + chexing + "\",\"pl\":\"" + pl + "\"}",
                        null, "https://app.carstore.example/productBrand/getlevelId.shtml" + this.toString());
    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle reUrlParam) {
        // Only logs the URL and returns true for every reply.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle reUrlParam) {
        switch (url) {
            case "https://app.carstore.example/productBrand/getlevelId.shtml":
                // The reply is parsed into ProductBrandOtherList3, and its data list replaces the
                // old rows in place, so the same yearArr object stays in use before the adapter is
                // notified.
                ProductBrandOtherList3 productBrandOtherList3 = gson.fromJson(result,
                        ProductBrandOtherList3.class);
                yearArr.clear();
                yearArr.addAll(productBrandOtherList3.getData());
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String result, Bundle reUrlParam) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes yearArr directly, so the year and level id come from the tapped
        // row.
        String scYear = yearArr.get(position).getScYear();
        String idstr = yearArr.get(position).getLevelId();
        Intent intent = new Intent(this, MyCarInfoSaveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chexing", chexing);
        intent.putExtra("pl", pl);
        intent.putExtra("brandName", brandName);
        intent.putExtra("img", img);
        intent.putExtra("year", scYear);
        intent.putExtra("levelId", idstr);
        startActivity(intent);
        // Result code 1001 is set before finish so that a caller waiting for a result gets it.
        setResult(1001);
        finish();
        // finish() does not stop this method, so the click is still logged, with the chosen year
        // added to the tag.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "爱车生成年份-" + brandName + "-" + chexing + "-" + pl +
                        "-" + scYear, true, getClass().getSimpleName());
    }
}
