/*
 * Shows the engine displacement choices for one car model and lets the user pick one. onCreate
 * reads the img, brandName and chexing extras, shows the logo and name, binds an empty list to the
 * ListView, then posts the model to the server. The success callback refills that shared list and
 * refreshes the adapter. Tapping a row passes all extras plus the chosen displacement on to
 * MyCarBrandYearActivity. A result of 1001 coming back closes this screen with the same code.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ProductBrandOtherList;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;

import java.util.ArrayList;

public class MyCarBrandDisplacementActivity extends BaseActivity implements NetWorker.OnNetWorkListener, AdapterView.OnItemClickListener {
    private ListView paiqiliang_list;
    /**
     * The adapter is built on this same list object, so the list must be changed in place
     * (clear/add) and followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<String> panliangArr = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private String mImg;
    private String mName;
    private String mChexing;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_brand_displacement);
        StatusBarUtil.setTranslucentStatus(this,true);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the extras were absent, mName or mChexing are null and the string
                // concatenation writes "null" into the recorded text.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"爱车排气量-"+mName+"-"+mChexing+"-返回",true,getClass().getSimpleName());
                finish();
            }
        });

        // getStringExtra gives null for a missing key; these values are later reused both in the
        // request body and in the next screen's extras.
        mImg = getIntent().getStringExtra("img");
        mName = getIntent().getStringExtra("brandName");
        mChexing = getIntent().getStringExtra("chexing");

        //品牌图片
        ImageView pingpai_paiqiliang=(ImageView)findViewById(R.id.pingpai_paiqiliang);
        // Shows img_default when the image cannot be loaded.
        Glide.with(this).load(mImg).error(R.drawable.img_default).into(pingpai_paiqiliang);

        //品牌名
        TextView paizihao_paiqiliang=(TextView)findViewById(R.id.paizihao_paiqiliang);
        paizihao_paiqiliang.setText(mName);

        //排气量列表
        paiqiliang_list=(ListView)findViewById(R.id.paiqixinghao_list);

        mAdapter = new ArrayAdapter<String>(this, R.layout.item_yangshi,R.id.items,panliangArr);
        paiqiliang_list.setAdapter(mAdapter);

        paiqiliang_list.setOnItemClickListener(this);

        // The body is built by concatenation; for example, a chexing of "A6" gives
        // {"cheXing":"A6"}. The last argument joins the URL with this instance's toString().
        NetWorker.getInstance(this)
                .setDialog(new LoadingDialog(this))
                .doPost("https://app.carstore.example/productBrand/getPLS.shtml", "{\"cheXing\":\""+mChexing+"\"}", null, "https://app.carstore.example/productBrand/getPLS.shtml" + toString());
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle state) {
        Logger.i(getClass().getSimpleName(),"onNetWorkResponse: "+ url);
        return true;
    }

    @Override
    public void onNetWorkFailure(String url, String response, Bundle state) {
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle state) {
        // The case string must equal the URL given to doPost exactly, or the response is ignored.
        switch (url){
            case "https://app.carstore.example/productBrand/getPLS.shtml":
                ProductBrandOtherList plist = gson.fromJson(response, ProductBrandOtherList.class);
                // Clearing first keeps a repeated response from duplicating rows; a response with
                // three data items yields exactly three rows of getRealpl values.
                panliangArr.clear();
                for(int i = 0;i<plist.getData().size();i++) {
                    panliangArr.add(plist.getData().get(i).getRealpl());
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position indexes panliangArr directly, because the adapter shows that list in
        // order with no extra rows.
        String mPl = panliangArr.get(i);
        Intent intent = new Intent(this,MyCarBrandYearActivity.class);
        intent.putExtra("chexing",mChexing);
        intent.putExtra("pl",mPl);
        intent.putExtra("brandName",mName);
        intent.putExtra("img",mImg);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"爱车排气量-"+mName+"-"+mChexing+"-"+mPl,true,getClass().getSimpleName());
        startActivityForResult(intent,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This checks the result code, not the request code. A 1001 from the next screen is passed
        // upward and this screen closes, while any other result leaves it open.
        if(resultCode==1001){
            setResult(1001);
            finish();
        }
    }
}
