/*
 * Runs a seven-page questionnaire in a ViewPager: a head page, then six question pages built from
 * the bundled oil.json asset. Each answer is held in an int field that starts at -1, and the
 * vehicle code in a String; the public setters exist so the pages can report their answers. On the
 * last page, submitForm checks every answer and posts them to the car-series service. The reply
 * opens a dialog listing vehicle models, and choosing one starts OilProgressActivity with the
 * answers plus the model's levelId. When that activity returns RESULT_OK, this one finishes too.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.VinChexingAdapter;
import com.seltalio.dpt.newpackage.bean.OilAiBean;
import com.seltalio.dpt.newpackage.bean.OilBean;
import com.seltalio.dpt.newpackage.bean.VinCarBean;
import com.seltalio.dpt.newpackage.fragment.OilAiHeadFragment;
import com.seltalio.dpt.newpackage.fragment.OilAiOtherFragment;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilAI2Activity extends BaseActivity implements NetWorker.OnNetWorkListener, ViewPager.OnPageChangeListener {
    /**
     * Sex answer from the head page, set through setHeadData1; -1 means unanswered, and submitForm
     * treats any negative value as missing.
     */
    private  int tvSex=-1;
    private String vinCode;
    /**
     * The six question answers follow the same -1 rule, are filled through setData by radio-group
     * key, and go out under other JSON keys: liaojie as knowledgeStatus, taidu as upkeepStatus,
     * lukuang as roadCondition, diqu as areaNorthSouth, xiguan as drivingHabit, jijie as
     * changeDate.
     */
    private int liaojie=-1;
    private int taidu=-1;
    private int lukuang=-1;
    private int diqu=-1;
    private int xiguan=-1;
    private int jijie=-1;
    private ViewPager mViewPager;
    /**
     * Parsed question content; pager page n (1 to 6) is built from item n-1 of its item list.
     */
    private OilBean mOilBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_ai2);

        StatusBarUtil.setTranslucentStatus(this,false);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // Parsing runs before the adapter is attached, because getItem for pages 1 to 6 reads
        // mOilBean.
        initJsonData();
        mViewPager = findViewById(R.id.vp_oil_ai);
        mViewPager.addOnPageChangeListener(this);

        // A state pager adapter may destroy and recreate fragments, so each page receives its data
        // through its arguments Bundle rather than through a direct reference.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
               if (position==0){
                    return new OilAiHeadFragment();
                }else {
                    OilAiOtherFragment fragment = new OilAiOtherFragment();
                    Bundle bundle = new Bundle();
                    // Page 3, for example, receives item 2 serialized with gson, so the item list
                    // needs at least six entries for pages 1 to 6.
                    bundle.putString("data",gson.toJson(mOilBean.getOilItemBeans().get(position-1)));
                    bundle.putInt("position",position);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }

            @Override
            public int getCount() {
                // One head page plus six question pages; the bound 6 in viewpagerDown is the last
                // index and must change together with this count.
                return 7;
            }
        });
    }


    private void initJsonData() {//解析数据
        try {
            // The buffer is sized from available(), and the loop keeps reading into it until read
            // returns -1, appending each chunk decoded with the platform default charset.
            InputStream is = getAssets().open("oil.json");
            int length = is.available();
            byte[] buffer = new byte[length];

            StringBuffer sb = new StringBuffer();
            while ((length = is.read(buffer)) != -1) {
                String s = new String(buffer, 0, length);
                sb.append(s);
            }
            is.close();
            // If opening or parsing fails, the exception is swallowed and mOilBean stays null.
            mOilBean = BaseData.gson.fromJson(sb.toString(), OilBean.class);

        } catch (Exception e) {

        }

    }


    @Override
    public boolean onNetWorkResponse(String url, String message, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkFailure(String url, String message, Bundle bundle) {

    }

    @Override
    public void onNetWorkResponseSuccess(String url, String message, Bundle bundle) throws JSONException {
        // Replies are matched by URL; only the car-series request is handled here, and other URLs
        // are ignored.
        switch (url) {
            case "https://service.example/pdd/ml/machineOil/getCarSeries":
                OilAiBean oilAiBean = gson.fromJson(message, OilAiBean.class);
                // The data object and the model list are both checked as non-null and non-empty
                // before initDialog, which reads index 0; otherwise a plain alert is shown.
                if (oilAiBean.getData() != null && oilAiBean.getData().getListVinCar() != null && oilAiBean.getData().getListVinCar().size() > 0) {
                    initDialog(oilAiBean.getData().getListVinCar());
                } else {
                    new AlertDialog.Builder(this).setMessage("暂未查询到车型！").setPositiveButton("确定", null).show();
                }
                break;
        }
    }

    /*
     * 初始化车型选择
     * */

    private void initDialog(List<VinCarBean> listVinCar) {
        Dialog dialog = new Dialog(this, R.style.dialog);

        View vinView = View.inflate(this, R.layout.vin_select_view, null);
        vinView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "机油Ai-vin-关闭", true, this.getClass().getSimpleName());
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });

        TextView tvTitle = vinView.findViewById(R.id.tv_name);
        // The header text comes from the first model only: factory, brand, series and year.
        VinCarBean vinCarBean = listVinCar.get(0);
        tvTitle.setText(vinCarBean.getFactory() + " " + vinCarBean.getBrand() + " " + vinCarBean.getChexing() + " " + vinCarBean.getScyear());

        ListView listView = vinView.findViewById(R.id.lv_chexing);
        VinChexingAdapter adapter = new VinChexingAdapter(listVinCar);

        // Choosing a row passes the adapter item at that position to startDetailActivity; the
        // dialog is not dismissed here.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "机油Ai-vin-" + vinCode, true, this.getClass().getSimpleName());
                VinCarBean item = adapter.getItem(position);
                startDetailActivity(item);
            }
        });
        listView.setAdapter(adapter);

        dialog.setContentView(vinView);
        dialog.show();
    }

    private void startDetailActivity(VinCarBean bean) {

        // Builds the same answer set as submitForm, adding levelId from the chosen model; every
        // numeric answer is sent as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("knowledgeStatus", String.valueOf(liaojie));
            jsonObject.put("upkeepStatus", String.valueOf(taidu));
            jsonObject.put("roadCondition", String.valueOf(lukuang));
            jsonObject.put("areaNorthSouth", String.valueOf(diqu));
            jsonObject.put("drivingHabit", String.valueOf(xiguan));
            jsonObject.put("changeDate", String.valueOf(jijie));
            jsonObject.put("sex", String.valueOf(tvSex));
            jsonObject.put("levelId", String.valueOf(bean.getLevelid()));
            jsonObject.put("vinCode", vinCode);
            jsonObject.put("userId", SESSION.getInstance().getUid());
        } catch (JSONException e) {
        }

        Intent intent = new Intent(this, OilProgressActivity.class);
        intent.putExtra("json", jsonObject.toString());
        // The display text shown by the progress page adds the model's salename to the fields used
        // in the dialog header.
        intent.putExtra("chexing", bean.getFactory() + " " + bean.getBrand() + " " + bean.getChexing() + " " + bean.getScyear() + " " + bean.getSalename());
        // Request code 101 is the one onActivityResult checks.
        startActivityForResult(intent,101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // OilProgressActivity reports RESULT_OK only after it opens the detail screen, so the
        // questionnaire closes; any other outcome leaves it open to pick another model.
        if (requestCode == 101 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 (the head page) uses its own background, and all question pages share the second
        // one.
        if (position == 0) {
            findViewById(R.id.ll_oil).setBackgroundResource(R.mipmap.ai_problem_bg);
        }else {
            findViewById(R.id.ll_oil).setBackgroundResource(R.mipmap.ai_problem_bg2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void viewpagerUp() {
        // On page 0 this does nothing, including the behavior log.
        if (mViewPager.getCurrentItem() - 1 >= 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-上一步", true, this.getClass().getSimpleName());
        }
    }

    public void viewpagerDown() {
        // From page 5 it moves to 6; on page 6 it submits instead of paging.
        if (mViewPager.getCurrentItem() + 1 <= 6) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-下一步", true, this.getClass().getSimpleName());
        }else {
            submitForm();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "机油Ai-提交", true, this.getClass().getSimpleName());
        }
    }

    private void changeBtn() {

    }

    public void submitForm() {
        // Checks run in page order, and each failure jumps to the first incomplete page: page 0
        // for sex or an empty vinCode, then pages 1 to 5; a missing jijie only shows the toast.
        if (tvSex<0||TextUtils.isEmpty(vinCode)) {
            mViewPager.setCurrentItem(0, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (liaojie<0) {
            mViewPager.setCurrentItem(1, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (taidu<0) {
            mViewPager.setCurrentItem(2, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (lukuang<0) {
            mViewPager.setCurrentItem(3, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (diqu<0) {
            mViewPager.setCurrentItem(4, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (xiguan<0) {
            mViewPager.setCurrentItem(5, true);
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        if (jijie<0) {
            ToastUtil.showToast(this, "请完成所有选项！");
            return;
        }
        // The payload carries the six answers, sex, vinCode and userId, but no levelId; that field
        // is only added once a model is chosen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("knowledgeStatus", String.valueOf(liaojie));
            jsonObject.put("upkeepStatus", String.valueOf(taidu));
            jsonObject.put("roadCondition", String.valueOf(lukuang));
            jsonObject.put("areaNorthSouth", String.valueOf(diqu));
            jsonObject.put("drivingHabit", String.valueOf(xiguan));
            jsonObject.put("changeDate", String.valueOf(jijie));
            jsonObject.put("sex", String.valueOf(tvSex));
            jsonObject.put("vinCode", String.valueOf(vinCode));
            jsonObject.put("userId", SESSION.getInstance().getUid());

        } catch (JSONException e) {
        }
        // Posted with a loading dialog, using the URL plus this activity's toString as the tag;
        // the reply is handled by URL in onNetWorkResponseSuccess.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doPost2("https://service.example/pdd/ml/machineOil/getCarSeries", jsonObject.toString(), null, "https://service.example/pdd/ml/machineOil/getCarSeries" + toString());
    }

    /**
     * Unknown keys are ignored, and the position is stored as given, so passing a negative value
     * marks the answer unanswered again.
     */
    public void setData(String key, int position) {
        switch (key) {
            case "rg_liaojie":
                liaojie = position;
                break;
            case "rg_taidu":
                taidu =  position;
                break;
            case "rg_lukuang":
                lukuang = position;
                break;
            case "rg_diqu":
                diqu =  position;
                break;
            case "rg_xiguan":
                xiguan =position;
                break;
            case "rg_jijie":
                jijie =  position;
                break;
        }
    }

   /**
    * Head-page setters; vinCode must be non-empty for submitForm to pass.
    */
   public void setHeadData1(int sex){
        tvSex=sex;
    }

   public void setHeadData2(String vinCode){
        this.vinCode=vinCode;
    }
}
