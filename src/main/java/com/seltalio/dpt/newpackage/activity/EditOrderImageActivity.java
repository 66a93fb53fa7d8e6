/*
 * Edits an existing parts inquiry: the launching intent carries it as JSON, which prefills the
 * description, name, phone and already uploaded images. New images come from the camera or gallery
 * through onActivityResult; each is compressed into the cache and uploaded on OkHttp threads,
 * which report progress and outcome back to the main thread through mHandler. mResults and
 * imageUrlMap, keyed by the same paths, are the shared state: a value of "0" means uploading, "-1"
 * failed, and anything else is the uploaded address. chengeButton enables submit from that state
 * and the three text fields, and onClick posts the edited inquiry.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.QingdanDetailInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.MapUtil;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

public class EditOrderImageActivity extends RxBaseActivity implements
        AdapterView.OnItemClickListener, ImageAdapter.RemoveListener,
        View.OnClickListener, NetWorker.OnNetWorkListener {
    private LinearLayout llUp;
    /**
     * File the camera writes into; returned by SelectPhoto and read back in onActivityResult for
     * request 11.
     */
    private File mPicture;
    private Button btnSubmit;
    /**
     * Image keys in grid order: local paths for new images and the stored strings for prefilled
     * ones; each key also has an entry in imageUrlMap.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private Map<String, String> imageUrlMap; // 本地图片地址以及对应的上传后地址
    private Map<String, Long> imageProgressMap; //图片地址以及对应的上传进度
    private ImageAdapter mAdapter;
    private GridView gvUpdataImg;
    private TextView textView3;
    private EditText etDesc;
    private TextView tvZishu;
    private EditText etPhone;
    private EditText etName;
    private int num = 4;

    public EditOrderImageActivity() {
        imageUrlMap = new HashMap<>();
        imageProgressMap = new HashMap<>();
    }


    private void assignViews() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "编辑询价单-返回", true, getClass().getSimpleName());
        });
        llUp = (LinearLayout) findViewById(R.id.ll_up);
        gvUpdataImg = (GridView) findViewById(R.id.gv_updata_img);
        textView3 = (TextView) findViewById(R.id.textView3);
        etDesc = (EditText) findViewById(R.id.et_decsiption);
        tvZishu = (TextView) findViewById(R.id.tv_zishu);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etName = (EditText) findViewById(R.id.et_name);
        btnSubmit = (Button) findViewById(R.id.btn_vin);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        // 状态栏透明，并且字体要变暗
        setContentView(R.layout.activity_edit_order_image);
        StatusBarUtil.setTranslucentStatus(this, true);
        // Set at once, so leaving with back still returns RESULT_OK; a successful submit replaces
        // it with an intent carrying boo=true.
        setResult(RESULT_OK);
        // 创建处理图片的文件夹
        File dirFile = new File(FileUtil.getOwnCache());
        File filePic = new File(FileUtil.getOwnCache() + "/pic");
        if (!filePic.exists()) {
            dirFile.mkdirs();
        }
        if (dirFile.exists()) {
            FileUtil.delete(dirFile);
        } else {
            dirFile.mkdirs();
        }

        assignViews();
        // The watchers are attached before setData fills the fields, so they also run for the
        // prefilled text.
        etDesc.addTextChangedListener(new TextWatchAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chengeButton();
                // Shows the description's current length as a character count.
                tvZishu.setText(etDesc.getText().length() + "");
            }
        });

        etPhone.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chengeButton();
            }
        });

        etName.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chengeButton();
            }
        });

        Intent intent = getIntent();
        String data = intent.getStringExtra("dataBean");
        // setData writes into the views, so it has to come after assignViews.
        QingdanDetailInfo.DataBean dataBean = gson.fromJson(data, QingdanDetailInfo.DataBean.class);
        setData(dataBean);

        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, num);
        gvUpdataImg.setAdapter(mAdapter);
        gvUpdataImg.setOnItemClickListener(this);
        mAdapter.setOnRemoveListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions below mResults.size() are images; only the cell just past the last one opens
        // the picker, and the File it returns is kept for the camera result.
        if (position == mResults.size()) {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "选择上传图片", true, getClass().getSimpleName());
            mPicture = SelectPhoto.showDialog(EditOrderImageActivity.this, imageUrlMap, mResults, num);
        }
    }

    @Override
    public void onRemoveListener(int position) {
        // Dropping the map entry too means a late upload result for this path is ignored by
        // setImageUrl; its progress entry is kept.
        String key = mResults.remove(position);
        imageUrlMap.remove(key);
        mAdapter.notifyDataSetChanged();
        chengeButton();
    }


    /**
     * Enables submit only when there is at least one image, none still marked "0", not every entry
     * marked "-1" by MapUtil's key count, and description, phone and name are all non-empty. With
     * all text filled, {a:"-1", b:address} passes, while {a:"0", b:address} or {a:"-1"} does not.
     */
    private void chengeButton() {
        if (imageUrlMap.size() > 0 && !imageUrlMap.containsValue("0") &&
                MapUtil.getKeyList(imageUrlMap, "-1").size() != imageUrlMap.size() && etDesc.getText().toString().length() > 0 &&
                etPhone.getText().toString().length() > 0 &&
                etName.getText().toString().length() > 0


        ) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Logged before any check, so rejected taps are recorded too.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "提交询价单", true, getClass().getSimpleName());
        String accessToken = SESSION.getInstance().getUid();
        // An empty user id sends the user to login instead of submitting.
        if (TextUtils.isEmpty(accessToken)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            String tel = etPhone.getText().toString();
            // Accepts exactly eleven digits starting with 1: 12345678901 passes, 2345678901 fails
            // and shows a toast.
            if (tel.length() == 0 || !tel.matches("^1\\d{10}$")) {
                ToastUtil.showToast(this, "请输入有效的手机号码");
                return;
            }
            params.put("customernumber", tel);
            params.put("customername", etName.getText().toString());
            params.put("decsiption", etDesc.getText().toString());
            StringBuffer sb = new StringBuffer();
            // Joins only finished uploads, each followed by a semicolon: a→url1, b→"-1", c→url2
            // gives "url1;url2;".
            for (String path : mResults) {
                String imgUrl = imageUrlMap.get(path);
                if (!TextUtils.equals("-1", imgUrl) && !TextUtils.equals("0", imgUrl)) {
                    sb.append(imgUrl).append(";");
                }
            }
            params.put("partsimage", sb.toString());
            params.put("orderorigin", "APP_安卓");
            params.put("userid", SESSION.getInstance().getUid());
            // The inquiry number was stored as the button's tag in setData.
            params.put("inquirysn", (String) btnSubmit.getTag());
        } catch (JSONException e) {
        }
        // The outcome is handled for this URL in onNetWorkResponseSuccess.
        NetWorker.getInstance(this).doPost2("https://repair.autoparts.example/pdd/od/addCZInquiry", params.toString(), Bundle.EMPTY, "https://repair.autoparts.example/pdd/od/addCZInquiry" + toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 11:
                    // Relies on mPicture, which onCreate restores if the activity was recreated
                    // while the camera was open.
                    String filePath = mPicture.getAbsolutePath();
                    mResults.add(filePath);
                    // Marked "0" before the upload starts, so submit stays disabled until an
                    // outcome replaces the marker.
                    imageUrlMap.put(filePath, "0");
                    upLoadImg(filePath);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // 从相册选择
                case 732:
                    // The gallery returns the chosen paths under selector_results; each is
                    // appended in order, marked "0" and uploaded on its own.
                    ArrayList<String> paths = data
                            .getStringArrayListExtra("selector_results");
                    mResults.addAll(paths);
                    for (String path : paths) {
                        imageUrlMap.put(path, "0");
                        synchronized (this) {
                            upLoadImg(path);
                        }

                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            // Re-checked after either case, since the new "0" entries must disable submit.
            chengeButton();
        }
    }

    /**
     * Receives the total size, the bytes still to send, and whether none remain.
     */
    interface ProgressListener {
        void onProgress(long allLength, long currentLength, boolean done);
    }

    /**
     * Streams the file in chunks of at most 2048 bytes and reports the remaining count after each
     * write: a 5000-byte file reports 2952, 904, then 0 with done true. The count restarts from
     * file.length() on every call of writeTo.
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
                    long allLength = contentLength();
                    Long current = allLength;
                    for (long readBytes; (readBytes = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readBytes);
                        current -= readBytes;
                        listener.onProgress(contentLength(), current, current == 0);
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * Every upload part is labelled image/png and named imageOrder.png, whatever the file's real
     * type.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    // Upload threads post message 2; it refreshes the grid and re-checks the submit button here.
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 2) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                chengeButton();
            }
        }
    };

    // Applies an upload outcome on the main thread, unless the image was removed meanwhile.
    private void setImageUrl(final String imgPath, final String url) {
        mHandler.post(() -> {
            if (imageUrlMap.containsKey(imgPath)) {
                imageUrlMap.put(imgPath, url);
            }
        });
    }

    private void upLoadImg(final String imgPath) {
        // Each upload builds its own client with three-minute connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).build();
        // The compressed copy goes into the pic folder under a name prefixed with the current
        // milliseconds, so /x/photo.jpg at 1000 becomes .../pic/1000photo.jpg, keeping repeat
        // picks of one file apart.
        String path = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        File file = new File(Utils.compressImage(imgPath, path, 80));
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Sent as the form field img.
        multipartBuilder.addFormDataPart("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, file, new ProgressListener() {
            @Override
            public void onProgress(long allLength, long currentLength, boolean done) {
                // Converts remaining bytes into percent sent: 5000 total and 2952 remaining give
                // (5000-2952)*100/5000 = 40. This runs on OkHttp's writing thread and posts the
                // value to the main thread, then posts message 2.
                mHandler.post(() -> imageProgressMap.put(imgPath, (allLength - currentLength) * 100 / allLength));
                mHandler.sendEmptyMessage(2);
                Logger.d("onProgress", (allLength - currentLength) * 100 / allLength + "%");
            }
        }));
        Request request = new Request.Builder().url("https://app.autoparts.example/picture/UEuploadParamImg.shtml").post(multipartBuilder.build()).build();
        // Callbacks run on OkHttp threads. Each handled outcome has the main thread replace the
        // "0" marker, with the address or with "-1", unless the image was removed, and posts message 2.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                setImageUrl(imgPath, "-1");
                mHandler.sendEmptyMessage(2);
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A reply counts as success only when status.succeed is 1; its url field
                    // becomes the image's address.
                    String result = response.body().string();
                    Logger.d("上传清单", "run: " + result);
                    JSONObject obj = new JSONObject(result);
                    JSONObject statusObj = obj.getJSONObject("status");
                    Message msg = new Message();
                    if (statusObj.getInt("succeed") == 1) {
                        String ret = obj.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + ret);
                        setImageUrl(imgPath, ret);
                        mHandler.sendEmptyMessage(2);

                    } else {
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        setImageUrl(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    // An unparsable reply counts as a failure and sets "-1", the same as a network
                    // error.
                    Logger.d("上传清单", "onFailure: 解析失败");
                    setImageUrl(imgPath, "-1");
                    mHandler.sendEmptyMessage(2);
                }
            }
        });

    }


    @Override
    public boolean onNetWorkResponse(String action, String result, Bundle requestBundle) throws JSONException {
        // Always returns true after logging; the submission's success is handled in
        // onNetWorkResponseSuccess.
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + action);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle requestBundle) throws JSONException {
        // Only the inquiry submission is handled: it shows a toast, returns boo=true with
        // RESULT_OK and closes the screen.
        switch (url) {
            case "https://repair.autoparts.example/pdd/od/addCZInquiry":
                ToastUtil.showToast(this, "提交成功！");
                Intent intent = new Intent();
                intent.putExtra("boo", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String url, String data, Bundle requestBundle) {
    }

    public void setData(QingdanDetailInfo.DataBean dataBean) {
        // Needs the views assigned first. Each stored image string is the key, and the value is
        // the string cut from its first "images", so "/data/images/a.jpg" maps to "images/a.jpg".
        // Progress is set to 100, and since the value is neither "0" nor "-1", chengeButton treats
        // the image as uploaded.
        QingdanDetailInfo.DataBean.InquiryBean inquiry = dataBean.getInquiry();
        btnSubmit.setTag(inquiry.getInquirySn());
        etDesc.setText(inquiry.getDecsiption());
        etName.setText(inquiry.getCustomerName());
        etPhone.setText(inquiry.getCustomerNumber());
        List<String> imgList = inquiry.getImgList();
        for (String s : imgList) {
            mResults.add(s);
            imageUrlMap.put(s, s.substring(s.indexOf("images")));
            imageProgressMap.put(s, 100L);
        }
    }
}
