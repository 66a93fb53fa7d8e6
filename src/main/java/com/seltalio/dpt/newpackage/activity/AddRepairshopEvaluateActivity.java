/*
 * Lets a user rate a repair shop with an overall star bar and three emoji star bars, write a short
 * text, pick store-impression tags and attach photos, then posts it all as one JSON body. On
 * creation it fetches the impression tags, which fill stores and the tag layout, and selections
 * arrive as index sets in storesPosition. Each picked photo is added to mResults, marked "0" in
 * imageUrlMap and uploaded at once on an OkHttp worker thread. The upload writes a URL or "-1" and
 * a percent into the synchronized maps, then sends message 2 so mHandler refreshes the grid on the
 * main thread. Submit sends only the URLs of finished uploads.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.view.EmojiStarBar;
import com.seltalio.view.LinesGridView;
import com.seltalio.view.StarBar;
import com.seltalio.view.flowlayout.FlowLayout;
import com.seltalio.view.flowlayout.TagAdapter;
import com.seltalio.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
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

public class AddRepairshopEvaluateActivity extends BaseActivity implements NetWorker.OnNetWorkListener {


    private EditText etConten;
    /**
     * A rating of 0 means the bar was never touched; submit refuses to send while any of the four
     * ratings is still 0.
     */
    private float technicianComment = 0;
    private float environmentComment = 0;
    private float serviceComment = 0;
    /**
     * Holds the File that SelectPhoto.showDialog returns; it is saved under "mPicture" across
     * recreation so the result for request code 11 can still read its path.
     */
    private File mPicture;
    /**
     * Content type given to every uploaded image part.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Receives the total byte count, the bytes not yet written, and a flag that is true once
     * nothing remains.
     */
    interface ProgressListener {
        void onProgress(long contentLength, long remaining, boolean finished);
    }

    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onClick(v);
        });

        StarBar sbTotalComment = (StarBar) findViewById(R.id.sb_total_comment);
        TextView tvTotalComment = (TextView) findViewById(R.id.tv_total_comment);
        llcStarOther = (LinearLayoutCompat) findViewById(R.id.llc_star_other);
        EmojiStarBar esbTechnicianComment = (EmojiStarBar) findViewById(R.id.esb_technician_comment);
        TextView tvTechnicianComment = (TextView) findViewById(R.id.tv_technician_comment);
        EmojiStarBar esbEnvironmentComment = (EmojiStarBar) findViewById(R.id.esb_environment_comment);
        TextView tvEnvironmentComment = (TextView) findViewById(R.id.tv_environment_comment);
        EmojiStarBar esbServiceComment = (EmojiStarBar) findViewById(R.id.esb_service_comment);
        TextView tvServiceComment = (TextView) findViewById(R.id.tv_service_comment);
        etConten = (EditText) findViewById(R.id.et_conten);
        TextView tvContentOther = (TextView) findViewById(R.id.tv_content_other);
        lgvImg = (LinesGridView) findViewById(R.id.lgv_img);
        flStore = (TagFlowLayout) findViewById(R.id.fl_store);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            onClick(v);
        });

        // Filters run in array order: the emoji check can reject an insertion before the length
        // filter trims anything past 120 characters.
        etConten.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(120)});
        etConten.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The hint stays visible below 15 characters: 14 characters shows it, 15 hides it.
                if (etConten.getText().length() < 15) {
                    tvContentOther.setVisibility(View.VISIBLE);
                } else {
                    tvContentOther.setVisibility(View.GONE);
                }
            }
        });

        // The adapter gets the same list and maps this activity mutates, so upload results appear
        // after each notifyDataSetChanged.
        mImageAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, num);
        lgvImg.setAdapter(mImageAdapter);
        lgvImg.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnRemoveListener(this::onRemoveListener);

        // Reads stores directly; the list is refilled in place when the impression response
        // arrives, followed by notifyDataChanged.
        mStoreAdapter = new TagAdapter<String>(stores) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView inflate = (TextView) View.inflate(parent.getContext(), R.layout.item_repairshop_store, null);
                inflate.setText(s);
                return inflate;
            }
        };
        flStore.setAdapter(mStoreAdapter);
        flStore.setOnSelectListener(this::onSelectListener);


        sbTotalComment.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(StarBar starBar, float level) {
                // The three detail bars appear only once the overall rating is above 0; hiding
                // them again keeps their earlier levels in the fields.
                if (level > 0) {
                    llcStarOther.setVisibility(View.VISIBLE);
                } else {
                    llcStarOther.setVisibility(View.GONE);
                }
                totalComment = level;
                tvTotalComment.setText(Utils.getStarDes(level));
            }
        });
        esbTechnicianComment.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar starBar, float level) {
                technicianComment = level;
                tvTechnicianComment.setText(Utils.getStarDes(level));
            }
        });
        esbEnvironmentComment.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar starBar, float level) {
                environmentComment = level;
                tvEnvironmentComment.setText(Utils.getStarDes(level));
            }
        });
        esbServiceComment.setOnStarChangeListener(new EmojiStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(EmojiStarBar starBar, float level) {
                serviceComment = level;
                tvServiceComment.setText(Utils.getStarDes(level));
            }
        });
    }

    /**
     * Overall rating, set by the first star bar and checked on submit like the other three.
     */
    private float totalComment = 0;
    private TagAdapter<String> mStoreAdapter;
    private List<String> stores = new ArrayList<>();
    private LinearLayoutCompat llcStarOther;
    private LinesGridView lgvImg;
    private TagFlowLayout flStore;
    /**
     * Passed to both ImageAdapter and SelectPhoto.showDialog.
     */
    private int num = 9;
    private ArrayList<String> mResults = new ArrayList();
    private ImageAdapter mImageAdapter;
    /**
     * Keyed by local image path: "0" while uploading, "-1" after any failure, otherwise the
     * returned URL. Synchronized because OkHttp threads write it while the main thread reads it.
     */
    private Map<String, String> imageUrlMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Upload percent, 0 to 100, per local path, written from the progress callback.
     */
    private Map<String, Long> imageProgressMap = Collections.synchronizedMap(new HashMap<>());


    /**
     * Replaces the whole set with the one the tag layout reports, so it always mirrors the current
     * selection.
     */
    private void onSelectListener(Set<Integer> storesPosition) {
        this.storesPosition = storesPosition;
    }

    private Set<Integer> storesPosition = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built so a pending result can still use the file.
        if (savedInstanceState != null && savedInstanceState.getString("mPicture") != null) {
            mPicture = new File(savedInstanceState.getString("mPicture"));
        }
        setContentView(R.layout.activity_add_repairshop_evaluate);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();

        String url = "https://shop.example/pdd/pd/getStoreImpression";
        // Requests the impression tags; the reply comes back through onNetWorkResponseSuccess
        // under this same url.
        NetWorker.getInstance(this).doGet2(url, new String[]{}, Bundle.EMPTY, url + toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPicture != null) {
            outState.putString("mPicture", mPicture.getAbsolutePath());
        }
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                        path.toString(),
                        "门店点评-返回", true, getClass().getSimpleName());
                onBackPressed();
                break;
            case R.id.btn_submit://提交

                // All four ratings must be nonzero, even though the three detail bars are hidden
                // until the overall rating is set.
                if (totalComment == 0 || technicianComment == 0 || environmentComment == 0 || serviceComment == 0) {
                    ToastUtil.showToast(this, "您还没有为星级打分");
                    return;
                }

                String url = "https://shop.example/pdd/pd/addRepairShopEvaluate";

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", SESSION.getInstance().getUid());
                    // -1 is sent when the caller passed no repairShopId extra.
                    jsonObject.put("repairShopId", getIntent().getIntExtra("repairShopId", -1));
                    jsonObject.put("totalComment", totalComment);
                    jsonObject.put("technicianComment", technicianComment);
                    jsonObject.put("environmentComment", environmentComment);
                    jsonObject.put("serviceComment", serviceComment);
                    jsonObject.put("content", etConten.getText());
                    // Tags are joined with spaces in set iteration order, then trimmed: stores [A,
                    // B, C] with positions {2, 0} gives "C A".
                    Iterator<Integer> iterator = storesPosition.iterator();
                    StringBuffer temp = new StringBuffer();
                    while (iterator.hasNext()){
                        temp.append(stores.get(iterator.next())).append(" ");
                    }
                    jsonObject.put("storeImpression", temp.toString().trim());
                    StringBuffer imgs = new StringBuffer();
                    // Walks mResults, not the map, so order follows the grid and removed images
                    // are left out. Pending ("0") and failed ("-1") entries are skipped: one
                    // uploaded, one failed and one pending image give "url1,", with a trailing
                    // comma.
                    for (String key : mResults) {
                        String s = imageUrlMap.get(key);
                        if (!TextUtils.equals("-1", s) && !TextUtils.equals("0", s)) {
                            imgs.append(s).append(",");
                        } else {
                            continue;
                        }
                    }
                    jsonObject.put("pictures",imgs.toString());
                } catch (Exception e) {
                }
                NetWorker.getInstance(this).doPost2(url, jsonObject.toString(), Bundle.EMPTY, url + toString());
                // The click log carries the shop id appended to its label.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                        path.toString(),
                        "门店点评" + getIntent().getIntExtra("repairShopId", -1), true, getClass().getSimpleName());
                break;
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String result, Bundle params) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        return true;
    }

    @Override
    public void onNetWorkFailure(String url, String errorResult, Bundle params) {

    }

    @Override
    public void onNetWorkResponseSuccess(String url, String result, Bundle params) throws JSONException {
        // The submit reply shows a toast, returns RESULT_OK and closes. The impression reply
        // splits "message" on the full-width comma, so "A，B，C" becomes three tags, and refills
        // stores in place so the adapter keeps the same list.
        switch (url) {
            case "https://shop.example/pdd/pd/addRepairShopEvaluate":
                ToastUtil.showToast(this, "评论成功");
                setResult(RESULT_OK);
                finish();
                break;
            case "https://shop.example/pdd/pd/getStoreImpression":
                JSONObject jsonObject = new JSONObject(result);
                String message = jsonObject.getString("message");
                String[] split = message.split("，");
                stores.clear();
                stores.addAll(Arrays.asList(split));
                mStoreAdapter.notifyDataChanged();
                break;
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击末尾的添加项时选择图片
        if (position == mResults.size()) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                    path.toString(),
                    "选择上传图片", true, getClass().getSimpleName());
            mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, num);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: code 11 takes the path of mPicture, code 732 takes
        // the "selector_results" list from the intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    String cameraPath = mPicture.getAbsolutePath();
                    mResults.add(cameraPath);
                    // Marked "0" before the upload starts, so the grid and submit treat the image
                    // as pending.
                    imageUrlMap.put(cameraPath, "0");
                    upLoadImg(cameraPath);
                    if (mImageAdapter != null) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 732:
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(stringArrayListExtra);
                    // Each path starts its own enqueued call, so the uploads run at the same time.
                    for (String pa : stringArrayListExtra) {
                        imageUrlMap.put(pa, "0");
                        synchronized (this) {
                            upLoadImg(pa);
                        }
                    }
                    if (mImageAdapter != null) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    /**
     * Streams the file into the request in reads of up to 2048 bytes and reports progress after
     * each write. Its length comes from file.length(), so the percentages assume the file does not
     * change during the upload.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final ProgressListener listener) {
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
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    // For a 5000-byte file, the first read of 2048 reports (5000, 2952, false),
                    // and the last read of 904 reports (5000, 0, true). Arguments are evaluated
                    // left to right, so remaining == 0 sees the value already decremented.
                    for (Long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    // Wraps any other exception so writeTo only ever throws IOException.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    // The source is closed on success and on failure.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };

    }

    private void upLoadImg(final String imgPath) {
        // Each upload builds its own client with three-minute connect and read timeouts.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)           // 设置链接超时
                .readTimeout(3, TimeUnit.MINUTES)
                .build();

        // The timestamp prefix keeps compressed copies of files that share a name apart.
        String cachePath = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();

        // The compressed copy is what gets sent, while the original path stays the key in both
        // maps.
        String s1 = Utils.compressImage(imgPath, cachePath, 80);
        File imgFile = new File(s1);

        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = createCustomRequestBody(MEDIA_TYPE_PNG, imgFile, new ProgressListener() {
            @Override
            public void onProgress(long contentLength, long remaining, boolean finished) {
                // Integer percent: 2048 of 5000 bytes gives 40. This runs on the OkHttp thread, so
                // the grid refresh is sent through mHandler.
                imageProgressMap.put(imgPath, (contentLength - remaining) * 100 / contentLength);
                mHandler.sendEmptyMessage(2);
                Logger.d("onProgress", (contentLength - remaining) * 100 / contentLength + "%");
            }
        });
        // Sent as form field "img" with a fixed file name, whatever the source file was called.
        requestBody.addFormDataPart("img", "imageOrder.png", imgBody);

        Request request = new Request.Builder()
                .url("https://upload.example/picture/UEuploadParamImg.shtml")
                .post(requestBody.build()).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure marks the image "-1", so submit leaves it out.
                imageUrlMap.put(imgPath, "-1");
                mHandler.sendEmptyMessage(2);
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    String msg = response.body().string();
                    Logger.d("上传清单", "run: " + msg);
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONObject status = jsonObject.getJSONObject("status");
                    Message blockMsg = new Message();
                    // Only status.succeed == 1 stores the returned "url". Any other value, or JSON
                    // that cannot be parsed, marks the image "-1".
                    if (status.getInt("succeed") == 1) {

                        String url = jsonObject.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + url);
                        imageUrlMap.put(imgPath, url);
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        imageUrlMap.put(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);

                    }
                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: 解析失败");
                    imageUrlMap.put(imgPath, "-1");
                    mHandler.sendEmptyMessage(2);
                }

            }
        });
    }

    /**
     * Created during field initialization on the main thread, so its messages are handled there.
     * Message 2 refreshes the image grid, while 0 and 1 show upload toasts.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(AddRepairshopEvaluateActivity.this, "上传失败");
                    break;
                case 1:

                    ToastUtil.showToast(AddRepairshopEvaluateActivity.this, "上传成功");
                    break;
                case 2:
                    if (mImageAdapter != null) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    };

    private InputFilter inputFilter = new InputFilter() {
        // Matches the listed character ranges, which cover surrogate-pair ranges and one
        // basic-plane range.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 输入中含有表情符号时拒绝本次输入
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" drops the whole insertion, and null keeps it unchanged, so pasting text
            // with a single match rejects all of it.
            if (emojiMatcher.find()) {
                ToastUtil.showToast(AddRepairshopEvaluateActivity.this, "不支持输入表情");
                return "";
            }
            return null;
        }
    };


    /**
     * Removes the image by grid position. An upload still running for that path may put it back
     * into imageUrlMap later, but submit reads only paths still in mResults.
     */
    public void onRemoveListener(int pos) {
        String remove = mResults.remove(pos);

        imageUrlMap.remove(remove);
        mImageAdapter.notifyDataSetChanged();
    }

}
