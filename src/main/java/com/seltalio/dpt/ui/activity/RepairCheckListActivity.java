/*
 * Shows one repair detection order, fetched by the detect number passed in the intent, and lets
 * the user accept or refuse its repair plan. onCreate binds the views and posts the detail
 * request. onNetWorkResponse parses the reply into detectOrder and calls initData, which fills the
 * dates, amounts, item list and photo strip, and hides the buttons once a decision is recorded.
 * The accept and refuse buttons post an update carrying agreeRepair, and a successful reply sets
 * RESULT_OK and finishes. Tapping a photo downloads it on a worker thread through Glide and shows
 * it zoomable in a full-screen popup.
 */
package com.seltalio.dpt.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.DetectAdapter;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to NetWorker.getInstance and implements its listener, so replies are handled in
 * onNetWorkResponse, which switches on the endpoint URL used as the tag.
 */
public class RepairCheckListActivity extends BaseActivity implements NetWorker.OnNetWorkListener {

    private TextView tvYear, tvBillDetect, tvBillHourly, tvBillService, tvBillTotal, tvDate, tvStartDate, tvEndDate, tvDetectNo;
    private RecyclerView rvDetectItem, rvDetectImage;
    private Button btAccept, btRefuse;
    private TextView tvBottom;
    private static final String TAG = "RepairCheckListActivity";
    /**
     * Holds only the non-empty image URLs taken from carImg. The thumbnail adapter and the popup
     * loader share this one list, so a clicked position indexes the same entry in both.
     */
    private List<String> imageList = new ArrayList<>();
    private ProgressBar mProgressBar;
    private SubsamplingScaleImageView mScaleImageView;
    /**
     * The most recent zoom popup; each thumbnail tap replaces it, and a tap on the zoomed image
     * reads it to dismiss.
     */
    PopupWindow popupWindow;
    /**
     * Stays null until a getOrderAndItems reply with code 1 arrives; both decision buttons check
     * it before building a request.
     */
    private RepairOrderDetailInfo.DataBean.DetectOrder detectOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_check_list);
        StatusBarUtil.setTranslucentStatus(this, false);
        assignViews();
        // The detect number comes from the extra set by the startActivity helpers at the bottom
        // and is the only request parameter; a LoadingDialog is attached to the shared NetWorker
        // before the post.
        String detectNo = getIntent().getStringExtra("detectNo");
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                .doParaPost("https://shop-api.example/pdd/sx/repairShop/getOrderAndItems",detectNo,null,"https://shop-api.example/pdd/sx/repairShop/getOrderAndItems" + toString());

    }

    private void assignViews() {
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing check keeps repeated taps from calling finish again while the
                // activity is already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        tvYear = (TextView) findViewById(R.id.tv_end_year);
        tvBillDetect = (TextView) findViewById(R.id.tv_bill_check);
        tvBillHourly = (TextView) findViewById(R.id.tv_bill_hourly);
        tvBillService = (TextView) findViewById(R.id.tv_bill_repair);
        tvBillTotal = (TextView) findViewById(R.id.tv_bill_total);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvDetectNo = (TextView) findViewById(R.id.tv_detect_no);
        rvDetectItem = (RecyclerView) findViewById(R.id.rv_check_list);
        btAccept = (Button) findViewById(R.id.bt_accept);
        btRefuse = (Button) findViewById(R.id.bt_refuse);
        // agreeRepair: 2 accepts the plan, 1 refuses it
        btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons send the same three fields, sxSn, detectNo and agreeRepair, and
                // differ only in agreeRepair; the reply is handled in the update branch of
                // onNetWorkResponse.
                if (detectOrder != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sxSn", detectOrder.getSxSn());
                        jsonObject.put("detectNo", detectOrder.getDetectNo());
                        jsonObject.put("agreeRepair", 2);
                    } catch (JSONException e) {
                    }
                    NetWorker.getInstance(RepairCheckListActivity.this).doPost2("https://shop-api.example/pdd/sx/detectOrder/update", jsonObject.toString(), null, "https://shop-api.example/pdd/sx/detectOrder/update" + toString());
                } else {
                    // If detectOrder is still null, because the detail has not loaded or came back
                    // with a non-1 code, a toast is shown and nothing is posted.
                    ToastUtil.showToast(RepairCheckListActivity.this, "检修单加载失败，请稍后重试");
                }
            }
        });
        // Mirrors the accept handler with agreeRepair set to 1.
        btRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detectOrder != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sxSn", detectOrder.getSxSn());
                        jsonObject.put("detectNo", detectOrder.getDetectNo());
                        jsonObject.put("agreeRepair", 1);
                    } catch (JSONException e) {
                    }
                    NetWorker.getInstance(RepairCheckListActivity.this).doPost2("https://shop-api.example/pdd/sx/detectOrder/update", jsonObject.toString(), null, "https://shop-api.example/pdd/sx/detectOrder/update" + toString());
                } else {
                    ToastUtil.showToast(RepairCheckListActivity.this, "检修单加载失败，请稍后重试");
                }
            }
        });
        tvBottom = findViewById(R.id.tv_bottom);
        // Vertical scrolling is turned off for the item list, so it never takes scroll gestures
        // itself.
        rvDetectItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDetectImage = (RecyclerView) findViewById(R.id.rv_check_img);
        // Thumbnails are laid out in one horizontal row.
        rvDetectImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Requires detectOrder to be non-null; it is called only from the success branch of the detail
     * response.
     */
    private void initData() {

        tvDetectNo.setText("检测单号：" + detectOrder.getDetectNo());
        Date createTime = new Date();
        Date startTime = new Date();
        Date endTime = new Date();
        SimpleDateFormat inFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The three parses run in order, so a ParseException stops at the first bad field, and
        // that field and every later one keep the current time set above.
        try {
            createTime = inFormatter.parse(detectOrder.getCreateTime());
            startTime = inFormatter.parse(detectOrder.getStartTime());
            endTime = inFormatter.parse(detectOrder.getEndTime());
        } catch (ParseException e) {
        }
        // The creation time is shown to the minute, the start and end as month and day, and the
        // end time's year goes into the estimate title.
        SimpleDateFormat outFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String create = outFormatter.format(createTime);
        tvDate.setText(create);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM月dd日");
        String start = dateFormatter.format(startTime);
        tvStartDate.setText(start);
        String end = dateFormatter.format(endTime);
        tvEndDate.setText(end);
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
        tvYear.setText("预估修复时间（" + yearFormatter.format(endTime) + "年）");
        // The amounts are appended after the currency sign exactly as the bean returns them, with
        // no number formatting.
        tvBillTotal.setText("￥" + detectOrder.getAllMoney());
        tvBillService.setText("￥" + detectOrder.getServiceMoney());
        tvBillHourly.setText("￥" + detectOrder.getWorkHourMoney());
        tvBillDetect.setText("￥" + detectOrder.getDetectMoney());
        DetectAdapter detectAdapter = new DetectAdapter(detectOrder.getItems());
        rvDetectItem.setAdapter(detectAdapter);
        List<String> list = new ArrayList<>();
        // carImg is a semicolon-separated string. For example, "a.jpg;;b.jpg;" splits into
        // "a.jpg", "" and "b.jpg", because split drops the trailing empty piece. The empty piece
        // is then skipped, which leaves two images.
        if (!TextUtils.isEmpty(detectOrder.getCarImg())) {
            list.addAll(Arrays.asList(detectOrder.getCarImg().split(";")));
            for (String string : list) {
                if (!TextUtils.isEmpty(string)){
                    imageList.add(string);
                }
            }
        }

        // The adapter keeps a reference to imageList rather than a copy.
        MyAdapter myAdapter = new MyAdapter(this, imageList);
        myAdapter.setListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each tap inflates a fresh popup layout and replaces mScaleImageView,
                // mProgressBar and popupWindow, so the worker callback below uses the views from
                // the latest tap.
                View inflate = LayoutInflater.from(RepairCheckListActivity.this).inflate(R.layout.popup_image_scale, null);
                mScaleImageView = inflate.findViewById(R.id.image_scale_image);
                mScaleImageView.setMaxScale(3.0f);
                mProgressBar = inflate.findViewById(R.id.image_scale_progress);
                // Tapping the zoomed image closes the popup.
                mScaleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // Full-screen, focusable and dismissible by an outside touch, with a translucent
                // black ARGB background.
                popupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                ColorDrawable colorDrawable = new ColorDrawable(0x50000000);
                popupWindow.setBackgroundDrawable(colorDrawable);
                mProgressBar.setVisibility(View.VISIBLE);
                // downloadOnly(...).get() blocks until Glide has the file on disk, so it runs on a
                // worker thread. The view updates are posted back to the main thread. Any
                // exception on the way is caught, and then no popup is shown.
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FutureTarget<File> fileFutureTarget = Glide.with(RepairCheckListActivity.this).load(imageList.get(position)).downloadOnly(0, 0);
                            File file = fileFutureTarget.get();
                            ThreadUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A screen left meanwhile shows nothing.
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    // The zoom view decodes from the local file path, and
                                    // setMaxScale limits zoom to 3x.
                                    mScaleImageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                                    mProgressBar.setVisibility(View.GONE);
                                    // The back button view supplies the parent for showAtLocation;
                                    // with MATCH_PARENT size the popup covers the window.
                                    popupWindow.showAtLocation((View) findViewById(R.id.top_view_back), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        rvDetectImage.setAdapter(myAdapter);
        Logger.i(TAG, "initData: "+detectOrder.getAgreeRepair());
        // agreeRepair 0 leaves both buttons visible. Any other value hides them and shows the
        // status text. An orderStatus of 4 takes precedence. Otherwise, 1 selects the refused
        // message and every other value the agreed one.
        if (detectOrder.getAgreeRepair() != 0) {
            btAccept.setVisibility(View.GONE);
            btRefuse.setVisibility(View.GONE);
            tvBottom.setVisibility(View.VISIBLE);
            if (detectOrder.getOrderStatus()==4) {
                tvBottom.setText("修理厂进行施工中");
            }else {
                if (detectOrder.getAgreeRepair() == 1) {
                    tvBottom.setText("用户已拒绝检修方案");
                } else {
                    tvBottom.setText("用户已同意检修方案");
                }
            }
        }

    }

    @Override
    public boolean onNetWorkResponse(String tag, String result, Bundle bundle) throws JSONException {
        Logger.i(TAG, "onNetWorkResponse: " + tag + result);
        switch (tag) {
            case "https://shop-api.example/pdd/sx/repairShop/getOrderAndItems":
                // The reply is read as an AbstractBean wrapping a DetectOrder. Code 1 means
                // success, and any other code shows the server's message in a toast.
                AbstractBean<RepairOrderDetailInfo.DataBean.DetectOrder> abstractBean = gson.fromJson(result, new TypeToken<AbstractBean<RepairOrderDetailInfo.DataBean.DetectOrder>>() {
                }.getType());
                if (abstractBean.getCode() == 1) {
                    detectOrder = abstractBean.getData();
                    initData();
                } else {
                    ToastUtil.showToast(RepairCheckListActivity.this, abstractBean.getMessage());
                }
                return false;
            case "https://shop-api.example/pdd/sx/detectOrder/update":
                // The update reply is parsed as a raw AbstractBean because only the code and
                // message are read.
                AbstractBean abstractBean1 = gson.fromJson(result, AbstractBean.class);
                if (abstractBean1.getCode() == 1) {
                    ToastUtil.showToast(RepairCheckListActivity.this, "操作成功！");
                    // RESULT_OK reaches a caller that opened this screen through the
                    // three-argument startActivity helper.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(RepairCheckListActivity.this, abstractBean1.getMessage());
                }
                return true;
        }
        return true;
    }

    @Override
    public void onNetWorkFailure(String tag, String result, Bundle bundle) {

    }

    @Override
    public void onNetWorkResponseSuccess(String s, String s1, Bundle bundle) throws JSONException {

    }

    /**
     * Binds the photo URLs to thumbnails and forwards taps to one OnItemClickListener, reusing
     * that interface only for its callback shape.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private Context context;
        private List<String> list;

        public void setListener(AdapterView.OnItemClickListener listener) {
            this.listener = listener;
        }

        private AdapterView.OnItemClickListener listener;

        public MyAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_order_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The same placeholder resource is shown while loading and on a load error.
            Glide.with(context).load(list.get(position))
                    .placeholder(R.mipmap.no_imgae)
                    .error(R.mipmap.no_imgae)
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The adapter position captured at bind time is passed as both position
                        // and id, with null for the AdapterView argument.
                        listener.onItemClick(null, view, position, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared imageList.
            return list.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Starts the screen without expecting a result.
     */
    public static void startActivity(Context context, String detectNo) {
        Intent intent = new Intent(context, RepairCheckListActivity.class);
        intent.putExtra("detectNo", detectNo);
        context.startActivity(intent);
    }

    /**
     * The context must be a BaseActivity, or the cast throws a ClassCastException. The request
     * code is returned to that activity together with RESULT_OK after a successful update.
     */
    public static void startActivity(Context context, String detectNo, int code) {
        Intent intent = new Intent(context, RepairCheckListActivity.class);
        intent.putExtra("detectNo", detectNo);
        ((BaseActivity) context).startActivityForResult(intent, code);
    }
}
