/*
 * Shows one product evaluation in full (author, text, photos, counters and product), with a paged
 * list of comments and a box for posting a new one below it. onCreate reads the evaluation id from
 * the intent, then requests the detail and the first comment page. The NetWorker callbacks
 * dispatch by endpoint url: the detail reply fills the header and records the author as the reply
 * target, and the list reply fills the shared data list behind the inner BaseAdapter. Posting a
 * comment needs a logged-in uid, and a successful post clears the box and reloads comments from
 * page one.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.bean.EvaluateDetailBean;
import com.seltalio.dpt.newpackage.bean.EvaluateEvaListBean;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.PhotoListActivity;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.view.LinesListView;
import com.hedgehog.ratingbar.RatingBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateDetailActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener, SpringView.OnFreshListener {

    private SpringView spring;
    private ImageView ivHeadIcon;
    private TextView tvName;
    private TextView tvInfo;
    private LinearLayout llDetail;
    private TextView tvEvaluate;
    private TextView tvTime;
    private TextView tvEvaluateCollectNum;
    private TextView tvEvaluateReadNum;
    private ImageView ivProductImg;
    private TextView tvProductName11;
    private TextView tvProductName12;
    private TextView tvPrice;
    private TextView tvFormat;
    private RatingBar rbar;
    private TextView tvEvaluateNum;
    private LinesListView llvEvaluateEvaluate;
    private EditText etPostEvaluate;
    private Button btnPostEvaluate;
    /**
     * One-based comment page, 10 rows per request; onRefresh resets it and onLoadmore advances it.
     */
    private int pageIndex = 1;
    /**
     * Evaluation id as a string, taken from the int extra evaluationId; a missing extra becomes
     * "0".
     */
    private String evaluationId;
    /**
     * User id of the evaluation's author, set from the detail reply and sent as byreplyId when
     * posting. It stays null until that reply has arrived.
     */
    private String byreplyId;

    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        spring = (SpringView) findViewById(R.id.springview);
        ivHeadIcon = findViewById(R.id.iv_head_icon);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        llDetail = findViewById(R.id.ll_detail);
        tvEvaluate = findViewById(R.id.tv_evaluate);
        tvTime = findViewById(R.id.tv_time);
        tvEvaluateCollectNum = findViewById(R.id.tv_evaluate_collect_num);
        tvEvaluateReadNum = findViewById(R.id.tv_evaluate_read_num);
        ivProductImg = findViewById(R.id.iv_product_img);
        tvProductName11 = findViewById(R.id.tv_product_name11);
        tvProductName12 = findViewById(R.id.tv_product_name12);
        tvPrice = findViewById(R.id.tv_price);
        tvFormat = findViewById(R.id.tv_format);
        rbar = findViewById(R.id.rbar);
        tvEvaluateNum = findViewById(R.id.tv_evaluate_num);
        llvEvaluateEvaluate = findViewById(R.id.llv_evaluate_evaluate);
        etPostEvaluate = findViewById(R.id.et_post_evaluate);
        btnPostEvaluate = findViewById(R.id.btn_post_evaluate);
        // Keeps the post button enabled only while the box holds at least one character, so an
        // empty comment cannot be sent with the button.
        etPostEvaluate.addTextChangedListener(new TextWatchAdapter() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btnPostEvaluate.setEnabled(etPostEvaluate.getText().length() != 0);
            }
        });
        // With no uid in the session, the click opens the login screen instead of posting, and the
        // typed text is kept.
        btnPostEvaluate.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                postEvaEva();
            }
        });
        // The adapter wraps the data field itself, which is already set because field initializers
        // run before onCreate. Later clear and addAll calls on data therefore show up here after
        // notifyDataSetChanged.
        mAdapter = new EvaEvaListAdapter(data);
        llvEvaluateEvaluate.setAdapter(mAdapter);
    }

    private void postEvaEva() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so a post sent before
            // the detail reply arrives carries no byreplyId.
            jsonObject.put("byreplyId", byreplyId);
            jsonObject.put("content", etPostEvaluate.getText().toString());
            jsonObject.put("evaluateId", evaluationId);
            jsonObject.put("userId", SESSION.getInstance().getUid());
        } catch (JSONException e) {
        }
        NetWorker.getInstance(this).doPost2("https://api.shop.example/pdd/pd/addProductEvaluateComment", jsonObject.toString(), Bundle.EMPTY, "https://api.shop.example/pdd/pd/addProductEvaluateComment"+toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        evaluationId = String.valueOf(getIntent().getIntExtra("evaluationId", 0));
        assignViews();
        // The header count comes from the num extra, defaulting to 0, and no reply updates it.
        tvEvaluateNum.setText("全部评论 " + getIntent().getIntExtra("num", 0));
        // Only a header is attached, giving pull-to-refresh, which maps to onRefresh.
        spring.setHeader(new DefaultHeader(this));
        spring.setListener(this);
        // Detail and first comment page are requested separately, so their replies may arrive in
        // either order.
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getProductEvaluateDetail", new String[]{evaluationId}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/getProductEvaluateDetail"+toString());
        getEvaEva();
    }

    private void getEvaEva() {
        NetWorker.getInstance(this).doGet2("https://api.shop.example/pdd/pd/getEvaluateCommentList", new String[]{evaluationId, String.valueOf(pageIndex), String.valueOf(10)}, Bundle.EMPTY, "https://api.shop.example/pdd/pd/getEvaluateCommentList"+toString());
    }

    @Override
    public void onNetWorkFailure(String url, String msg, Bundle bundle) {
        // Any failure stops the pull animation. Only a failed comment-list page beyond the first
        // is rolled back, so page 1 is never decremented.
        if (null != spring) spring.onFinishFreshAndLoad();
        if ("https://api.shop.example/pdd/pd/getEvaluateCommentList".equals(url) && pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String msg, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // Runs for every reply, including the post and detail ones, so the refresh indicator is
        // always stopped.
        if (null != spring) spring.onFinishFreshAndLoad();

        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String msg, Bundle bundle) throws JSONException {
        switch (url) {
            case "https://api.shop.example/pdd/pd/addProductEvaluateComment":
                // Clearing the text also disables the post button through the text watcher.
                etPostEvaluate.setText("");
                ToastUtil.showToast(this, "评论成功！");
                // Reloads comments from page 1, so the new comment appears once the list is
                // replaced.
                onRefresh();
                break;
            case "https://api.shop.example/pdd/pd/getEvaluateCommentList":
                EvaluateEvaListBean listBean = gson.fromJson(msg, EvaluateEvaListBean.class);
                List<EvaluateEvaListBean.DataBean> data1 = listBean.getData();
                // Page 1 replaces the list and later pages are appended. For example, 10 rows
                // followed by a page-2 reply of 3 rows gives 13 rows.
                if (pageIndex == 1) {
                    this.data.clear();
                }
                this.data.addAll(data1);
                mAdapter.notifyDataSetChanged();
                break;
            case "https://api.shop.example/pdd/pd/getProductEvaluateDetail":
                EvaluateDetailBean detailBean = gson.fromJson(msg, EvaluateDetailBean.class);
                EvaluateDetailBean.DataBean detailBeanData = detailBean.getData();
                // The author's user id becomes the reply target for every comment posted from this
                // screen.
                byreplyId =detailBeanData.getEvaluate().getUserId();
                setHeadData(detailBeanData);
                break;
        }
    }

    /**
     * Fills the header from the detail reply: author, text, one image per photo, time, counters,
     * product and rating.
     */
    private void setHeadData(EvaluateDetailBean.DataBean data) {
        EvaluateDetailBean.DataBean.EvaluateBean evaluate = data.getEvaluate();
        // An anonymous value of 0 shows the real nickname; any other value shows the anonymous
        // label.
        if (evaluate.getAnonymous() == 0) {
            tvName.setText(evaluate.getNickName());
        } else {
            tvName.setText("匿名");
        }
        // Loaded through GlideCircleTransform, with the default portrait shown on error.
        Glide.with(this).load(evaluate.getUserIcon()).transform(new GlideCircleTransform(this)).error(R.mipmap.mine_pic_head_portrait).into(ivHeadIcon);
        tvEvaluate.setText(evaluate.getContent());
        List<String> imgList = evaluate.getImgList();
        // Each photo gets a full-width ImageView appended to llDetail after whatever it already
        // holds. The captured position lets a tap open the photo viewer at that index; for
        // example, the third image opens at position 2.
        for (int i = 0; i < imgList.size(); i++) {
            String url = imgList.get(i);
            ImageView imageView = new ImageView(this);
            final int position = i;
            imageView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), PhotoListActivity.class);
                intent.putExtra("position", position);
                // The cast holds because Gson builds an ArrayList for a List field.
                intent.putStringArrayListExtra("photos", (ArrayList<String>) imgList);
                startActivity(intent);
            });
            Glide.with(this).load(url).error(R.drawable.img_default).into(imageView);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams);
            llDetail.addView(imageView);
        }
        tvTime.setText(evaluate.getCreateTime());
        // Appending an empty string turns the counts into text; an int passed directly to setText
        // would be read as a string resource id.
        tvEvaluateCollectNum.setText(evaluate.getCollectionCount() + "");
        tvEvaluateReadNum.setText(evaluate.getReadAmount() + "");

        EvaluateDetailBean.DataBean.ProductBean product = data.getProduct();
        tvProductName11.setText(product.getName());
        Glide.with(this).load(product.getMainImage()).error(R.drawable.img_default).into(ivProductImg);
        // The price is formatted with the inherited df and prefixed with the yuan sign.
        tvPrice.setText("¥" + df.format(product.getGpPrice()));
        rbar.setStar(evaluate.getGrade());
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getEvaEva();
    }

    @Override
    public void onLoadmore() {
        pageIndex++;
        getEvaEva();
    }

    /**
     * This list must only be changed in place, because the adapter holds this exact instance.
     */
    private List<EvaluateEvaListBean.DataBean> data = new ArrayList();
    private EvaEvaListAdapter mAdapter;

    /**
     * BaseAdapter for LinesListView over the same list as the data field; item ids are simply
     * positions.
     */
    private class EvaEvaListAdapter extends BaseAdapter {

        private final List<EvaluateEvaListBean.DataBean> list;

        public EvaEvaListAdapter(List<EvaluateEvaListBean.DataBean> list) {

            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public EvaluateEvaListBean.DataBean getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a row is first inflated.
            if (null == view) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_eva_eva, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            EvaluateEvaListBean.DataBean item = getItem(i);
            holder.tvName.setText(item.getCommentUser());
            // Each comment's text is shown after a reply prefix.
            holder.tvContent.setText("回复：" + item.getContent());
            holder.tvTime.setText(item.getCreateTime());
            return view;
        }

        private class ViewHolder {
            ImageView ivBrandIcon;
            TextView tvName;
            TextView tvContent;
            TextView tvTime;

            public ViewHolder(View view) {
                ivBrandIcon = view.findViewById(R.id.iv_brand_icon);
                tvName = view.findViewById(R.id.tv_name);
                tvContent = view.findViewById(R.id.tv_content);
                tvTime = view.findViewById(R.id.tv_time);
            }
        }
    }
}
