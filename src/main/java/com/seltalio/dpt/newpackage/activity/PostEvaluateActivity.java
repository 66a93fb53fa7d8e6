/*
 * Collects a product review made of an overall star rating, three sub-scores, up to 500 characters
 * of emoji-free text, up to nine photos and an anonymity switch, then posts it as JSON through
 * NetWorker and closes with RESULT_OK once the server confirms. Photos from the camera or the
 * picker are compressed and uploaded with OkHttp as soon as they arrive. Each local path is
 * tracked in mResults and imageUrlMap, whose value is "0" while uploading, "-1" after a failure,
 * or the returned URL. Upload callbacks run off the main thread, so they route map updates and
 * refresh requests through mHandler. Every change to scores, text or images ends in changeButton,
 * which enables submission only when all inputs are complete and no upload is pending.
 */
package com.seltalio.dpt.newpackage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.MapUtil;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.view.EmojiStarBar;
import com.seltalio.view.StarBar;
import com.seltalio.view.SwitchView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for photo removal from the grid adapter, for taps on the grid and for
 * NetWorker responses.
 */
public class PostEvaluateActivity extends RxBaseActivity implements ImageAdapter.RemoveListener, AdapterView.OnItemClickListener, NetWorker.OnNetWorkListener {

    /**
     * Declared for every uploaded image part, whatever format the compressed file actually has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private StarBar sbTotalComment;
    private TextView tvTotalComment;
    private View llcOtherStar;
    private EmojiStarBar esbDesScore;
    private TextView tvDesScore;
    private EmojiStarBar esbLogScore;
    private TextView tvLogScore;
    private EmojiStarBar esbSerScore;
    private TextView tvSerScore;
    private EditText etEvaluate;
    private TextView tvTextLength;
    private GridView lgvImg;
    private SwitchView switchAnonymous;
    private Button btnSubmit;
    /**
     * Sub-scores from the three emoji bars; 0 means not yet rated and keeps submission disabled.
     */
    private float desScore = 0, logScore = 0, serScore = 0;
    private ImageAdapter mAdapter;
    /**
     * Photo limit, passed to both the grid adapter and the picker dialog.
     */
    private int mNum = 9;
    /**
     * Overall rating from sbTotalComment; like the sub-scores it must exceed 0 before the review
     * can be sent.
     */
    private float grade = 0;
    /**
     * Rejects an entire inserted chunk when any part of it matches the pattern, by returning an
     * empty replacement and showing a toast; returning null keeps the input as typed, so pasting
     * text with one matching character drops all of it.
     */
    private InputFilter inputFilter = new InputFilter() {
                                    Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                                                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                                    @Override
                                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                                if (emoji.matcher(source).find()) {
                                                    ToastUtil.showToast(PostEvaluateActivity.this,"不支持输入表情");
                                                    return "";
                                                }
                                                return null;
                                    }
                    };

    /**
     * Back finishes the screen and records a click behavior tagged with the productId intent
     * extra.
     */
    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
                finish();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"商品添加评价返回"+getIntent().getStringExtra("productId"),true,getClass().getSimpleName());
        });
        sbTotalComment = (StarBar) findViewById(R.id.sb_total_comment);
        tvTotalComment = (TextView) findViewById(R.id.tv_total_comment);
        llcOtherStar = findViewById(R.id.llc_star_other);
        esbDesScore = (EmojiStarBar) findViewById(R.id.esb_des_score);
        tvDesScore = (TextView) findViewById(R.id.tv_des_score);
        esbLogScore = (EmojiStarBar) findViewById(R.id.esb_log_score);
        tvLogScore = (TextView) findViewById(R.id.tv_log_score);
        esbSerScore = (EmojiStarBar) findViewById(R.id.esb_ser_score);
        tvSerScore = (TextView) findViewById(R.id.tv_ser_score);
        etEvaluate = (EditText) findViewById(R.id.et_evaluate);
        tvTextLength = (TextView) findViewById(R.id.tv_text_length);
        lgvImg = (GridView) findViewById(R.id.lgv_img);
        switchAnonymous = (SwitchView) findViewById(R.id.switch_anonymous);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target file so a capture result delivered after recreation can still
        // be read in onActivityResult.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_post_evaluate);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        sbTotalComment.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(StarBar starbar, float f) {
                grade = f;
                // A rating of 2 or less gets the first label, exactly 3 the second, and anything
                // else, such as 2.5 or 4, the third; a rating of 0 also gets the first label, but
                // the sub-score row is hidden below.
                if (f <= 2) {
                    tvTotalComment.setText("差评");
                } else if (f == 3) {
                    tvTotalComment.setText("中评");
                } else {
                    tvTotalComment.setText("好评");
                }
                // The three sub-score bars become visible only once an overall rating above 0
                // exists.
                if (f > 0) {
                    llcOtherStar.setVisibility(View.VISIBLE);
                } else {
                    llcOtherStar.setVisibility(View.GONE);
                }
                changeButton();
            }
        });
        esbDesScore.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar emojibar, float f) {
                desScore = f;
                tvDesScore.setText(Utils.getStarDes(f));
                changeButton();
            }
        });
        esbLogScore.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar emojibar, float f) {
                logScore = f;
                tvLogScore.setText(Utils.getStarDes(f));
                changeButton();
            }
        });
        esbSerScore.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar emojibar, float f) {
                serScore = f;
                tvSerScore.setText(Utils.getStarDes(f));
                changeButton();
            }
        });
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, mNum);
        mAdapter.setOnRemoveListener(this);
        lgvImg.setOnItemClickListener(this);
        lgvImg.setAdapter(mAdapter);
        // The emoji filter runs before the 500-character cap, matching the counter shown by the
        // text watcher.
        etEvaluate.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(500)});
        etEvaluate.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int s, int start, int before) {
                super.onTextChanged(text, s, start, before);
                tvTextLength.setText(etEvaluate.getText().length() + "/500");
                changeButton();
            }
        });
        btnSubmit.setOnClickListener(v -> postEva());
    }

    /**
     * Builds the request from the on-screen inputs plus intent extras identifying the order item;
     * it is only reachable while changeButton has enabled the button.
     */
    private void postEva() {
        JSONObject params = new JSONObject();
        try {
            params.put("content", etEvaluate.getText().toString());
            params.put("userId", SESSION.getInstance().getUid());
            params.put("anonymous", switchAnonymous.isOpened() ? 1 : 0);
            params.put("productId", getIntent().getStringExtra("productId"));
            params.put("supplierCode", getIntent().getStringExtra("supplierCode"));
            params.put("orderSn", getIntent().getStringExtra("orderSn"));
            params.put("orderItemId", getIntent().getStringExtra("id"));
            params.put("desScore", desScore);
            params.put("grade", grade);
            params.put("logScore", logScore);
            params.put("serScore", serScore);
            // Joins only finished uploads, skipping "0" and "-1": with URLs u1 and u2 and one
            // failed photo, images becomes "u1;u2;" with a trailing separator.
            StringBuffer sb = new StringBuffer();
            for (String s : mResults) {
                String url = imageUrlMap.get(s);
                if (!TextUtils.equals("-1", url) && !TextUtils.equals("0", url)) {
                    sb.append(url).append(";");
                }
            }
            params.put("images", sb.toString());
        } catch (JSONException e) {

        }
        NetWorker.getInstance(this).doPost2("https://api.shop.example/pdd/pd/addProductEvaluate", params.toString(), Bundle.EMPTY, "https://api.shop.example/pdd/pd/addProductEvaluate" + toString());
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"商品添加评价"+getIntent().getStringExtra("productId"),true,getClass().getSimpleName());
    }

    /**
     * Local paths of chosen photos in grid order; each is also a key in imageUrlMap and, once
     * progress arrives, in imageProgressMap.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pick and capture results leave all state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera capture: the image was written to the file chosen when the picker dialog
                // opened.
                case 11:
                    String path = mPicture.getAbsolutePath();
                    mResults.add(path);
                    // Marking the path "0" before uploading keeps changeButton from enabling
                    // submission until the upload reports back.
                    imageUrlMap.put(path, "0");
                    upLoadImg(path);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 732:
                    // Paths selected in the picker, appended after the photos already present.
                    ArrayList<String> select = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(select);
                    for (String s : select) {
                        imageUrlMap.put(s, "0");
                        synchronized (this) {
                            upLoadImg(s);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            // Newly added photos are still "0", so this normally disables the button until their
            // uploads finish.
            changeButton();
        }
    }

    // 自定义的接口
    interface ProgressListener {
        /**
         * totalLen is the file length, remaining the bytes not yet written, and hasFinish is true
         * once remaining reaches 0.
         */
        void onProgress(long totalLen, long remaining, boolean hasFinish);
    }

    // 自定义的RequestBody，
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file,
                                                      final ProgressListener listener) {
        // Streams the file in chunks and reports progress after each chunk is handed to the sink;
        // an empty file yields no chunk and therefore no callback.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        // Arguments are evaluated left to right, so remaining is decremented
                        // before the hasFinish test: a 5000-byte file read as 2048, 2048 and 904
                        // bytes reports 2952, 904 and 0, with hasFinish true only on the last
                        // call.
                        listener.onProgress(contentLength(), remaining -= readCount,
                                remaining == 0);
                    }
                } catch (Exception e) {
                    // writeTo may only throw IOException, so any other exception is wrapped in
                    // one.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        };
    }

    @Override
    public boolean onNetWorkResponse(String action, String url, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + action);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String action, String url, Bundle bundle) throws JSONException {
        // Only the evaluate call is handled; success toasts, returns RESULT_OK to the caller and
        // closes the screen.
        switch (action) {
            case "https://api.shop.example/pdd/pd/addProductEvaluate":
                ToastUtil.showToast(PostEvaluateActivity.this, "评论成功！");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String action, String url, Bundle bundle) {

    }

    /**
     * Maps each local photo path to "0" while uploading, "-1" after a failed upload, or the server
     * URL.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    /**
     * Upload percentage per local path, written on the main thread by the progress listener.
     */
    private Map<String, Long> imageProgressMap = new HashMap<>();

    // Applies an upload outcome on the main thread, unless the image was removed meanwhile.
    private void setImageUrl(final String imgPath, final String url) {
        mHandler.post(() -> {
            // A photo removed while its upload was running has no key any more, so its late result
            // is dropped instead of re-adding it.
            if (imageUrlMap.containsKey(imgPath)) {
                imageUrlMap.put(imgPath, url);
            }
        });
    }

    /**
     * Compresses the image into the app cache and uploads the copy asynchronously; every outcome
     * writes the path's entry in imageUrlMap and asks mHandler to refresh.
     */
    private void upLoadImg(String imgPath) {
        // A fresh client per photo, with three-minute connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).build();
        // The millisecond timestamp prefix keeps two uploads of files with the same name from
        // sharing one compressed copy.
        String outPath = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        File file = new File(Utils.compressImage(imgPath, outPath, 80));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long totalLen, long remaining, boolean hasFinish) {
                // Runs on the OkHttp thread, hence the post; with totalLen 5000 and remaining 904
                // the integer math stores (4096 * 100) / 5000 = 81. Each chunk also triggers a
                // grid refresh.
                mHandler.post(() -> imageProgressMap.put(imgPath, (totalLen - remaining) * 100 / totalLen));
                mHandler.sendEmptyMessage(2);
                Logger.d("onProgress", (totalLen - remaining) * 100 / totalLen + "%");
            }
        };
        // 上传进度通过 progressListener 回调
        RequestBody xx = createCustomRequestBody(MEDIA_TYPE_PNG, file, progressListener);
        // Every photo goes in a part named "img" with the same fixed file name.
        builder.addFormDataPart("img", "imageOrder.png", xx);
        client.newCall(new Request.Builder().url("https://img.shop.example/picture/UEuploadParamImg.shtml").post(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setImageUrl(imgPath, "-1");
                mHandler.sendEmptyMessage(2);
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Logger.d("上传清单", "run: " + json);
                    JSONObject jsonObj = new JSONObject(json);
                    JSONObject status = jsonObj.getJSONObject("status");
                    Message handlerMsg = new Message();
                    // Only succeed == 1 counts as success; any other value marks the photo "-1".
                    if (status.getInt("succeed") == 1) {
                        String result = jsonObj.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + result);
                        setImageUrl(imgPath, result);
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        setImageUrl(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: 解析失败");
                    setImageUrl(imgPath, "-1");
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles messages on the main thread; code 2, sent after every progress step and
            // upload outcome, redraws the grid and re-evaluates the submit button.
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(PostEvaluateActivity.this, "上传失败");
                    break;
                case 1:
                    ToastUtil.showToast(PostEvaluateActivity.this, "上传成功");
                    break;
                case 2:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    changeButton();
                    break;
            }
        }
    };
    /**
     * 当前图片
     */
    private File mPicture;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the cell just past the last photo opens the picker; taps on existing photos do
        // nothing here. The returned file is where a camera capture will be written.
        if (position == mResults.size()) {
            mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, mNum);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"商品添加评价,选择图片"+getIntent().getStringExtra("productId"),true,getClass().getSimpleName());
        }

    }

    @Override
    public void onRemoveListener(int position) {
        // Removes the path from the list and its URL entry from the map in one step, so the two
        // stay in step and a late upload result is ignored.
        imageUrlMap.remove(mResults.remove(position));
        mAdapter.notifyDataSetChanged();
        changeButton();
    }

    private void changeButton() {
        // Enabled only when at least one photo exists, none is still uploading, not every photo
        // failed, the text is non-empty and all four ratings exceed 0; for example three photos
        // with two URLs and one "-1" pass the photo checks, while any "0" blocks submission.
        if (imageUrlMap.size() > 0 && !imageUrlMap.containsValue("0") && MapUtil.getKeyList(imageUrlMap, "-1").size() != imageUrlMap.size() && etEvaluate.length() != 0 && desScore > 0 && logScore > 0 && serScore > 0 && grade > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
}
