/*
 * Collects a feedback category, a description, a contact field and up to maxNum photos, uploads
 * each photo as soon as it is chosen, and mails the assembled text on submit. mResults holds the
 * photo paths in display order. imageUrlMap maps each path to "0" while uploading, "-1" after a
 * failed upload, or the returned URL, and imageProgressMap maps it to an upload percent. The
 * adapter is built on that same list and those maps. Upload callbacks run off the main thread,
 * write to the maps and post message 2 to mHandler, which refreshes the grid and the submit button
 * on the main thread.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.listener.EditTextWatcher;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.newpackage.view.WheelViewDialog;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.crashlog.PassAuthenticator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import okhttp3.Call;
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
 * 类描述：意见反馈页面
 */
public class FeedbackActivity extends RxBaseActivity implements WheelViewDialog.OnAddressCListener, AdapterView.OnItemClickListener, ImageAdapter.RemoveListener {

    /**
     * Called after each chunk is written: total is the file length, remaining is the bytes not yet
     * written, and done is true once remaining reaches zero.
     */
    interface ProgressListener {
        void onProgress(long total, long remaining, boolean done);
    }

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    private ImageView ivBack;
    private TextView tvCategory;
    private EditText etQuestion;
    private TextView tvTextLength;
    private EditText etPhone;
    private GridView gvImg;
    private Button btnSubmit;
    /**
     * Concurrent maps because OkHttp callback threads write them while the main thread reads them
     * through the adapter and feedBack.
     */
    private Map<String, String> imageUrlMap = new ConcurrentHashMap<>();
    private Map<String, Long> imageProgressMap = new ConcurrentHashMap<>();
    private ArrayList<String> mResults = new ArrayList<>();
    private ImageAdapter mAdapter;
    /**
     * Photo limit, passed to both the adapter and the photo chooser.
     */
    private int maxNum = 6;
    /**
     * File returned by SelectPhoto.showDialog; its path is read when a result with request code 11
     * arrives.
     */
    private File mPicture;
    /**
     * Upload callbacks post what 2 on each progress step and on completion, so the grid and the
     * submit button are only touched on the thread that created this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(FeedbackActivity.this, "上传失败");
                    break;
                case 1:
                    ToastUtil.showToast(FeedbackActivity.this, "上传成功");
                    break;
                case 2:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    chengeButton();
            }
        }
    };
    private LoadingDialog mLoadingDialog;

    private void assignViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        etQuestion = (EditText) findViewById(R.id.et_question);
        tvTextLength = (TextView) findViewById(R.id.tv_text_length);
        etPhone = (EditText) findViewById(R.id.et_phone);
        gvImg = (GridView) findViewById(R.id.gv_img);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a result with request code 11, delivered after the
        // activity is recreated, still finds the file.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();

        //-----------------------行为记录------------------------
        ivBack.setOnClickListener(v -> {
            this.finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "意见反馈-返回", true, this.getClass().getSimpleName());
        });

        etQuestion.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. 42 characters gives "42/100".
                tvTextLength.setText(s.length() + "/100");
                chengeButton();

            }
        });

        btnSubmit.setOnClickListener(v -> feedBack());

        tvCategory.setOnClickListener(v -> showFeedTypeDialog());

        // The adapter shares mResults and both maps, so changing them and calling
        // notifyDataSetChanged is enough to redraw the grid.
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, maxNum);
        mAdapter.setOnRemoveListener(this);
        gvImg.setOnItemClickListener(this);
        gvImg.setAdapter(mAdapter);

    }

    private void showFeedTypeDialog() {
        WheelViewDialog wheelViewDialog = new WheelViewDialog(this);
        wheelViewDialog.setOnAddressCListener(this);
        wheelViewDialog.show();
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "意见反馈-选择反馈类型", true, this.getClass().getSimpleName());
    }

    /**
     * 以邮件形式发送反馈
     */
    private void feedBack() {
        // Kept in a field so the worker thread's main-thread callbacks can dismiss it.
        mLoadingDialog = new LoadingDialog(FeedbackActivity.this);
        mLoadingDialog.show();
        //邮件内容拼接
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("反馈类型：");
        stringBuffer.append(tvCategory.getText().toString());
        stringBuffer.append(System.getProperty("line.separator"));
        stringBuffer.append("问题描述：");
        stringBuffer.append(etQuestion.getText().toString());
        stringBuffer.append(System.getProperty("line.separator"));
        stringBuffer.append("手机/邮箱/QQ：");
        stringBuffer.append(etPhone.getText().toString());
        stringBuffer.append(System.getProperty("line.separator"));
        // Adds only photos whose upload finished. A path with no entry, with "0" (still uploading)
        // or with "-1" (failed) is skipped, so three photos in the states URL, "0" and "-1" give
        // one image line.
        for (String imagePath : mResults) {
            String url = imageUrlMap.get(imagePath);
            if (url != null && !"0".equals(url) && !"-1".equals(url)) {
                stringBuffer.append("图片：");
                stringBuffer.append(url);
                stringBuffer.append(System.getProperty("line.separator"));
            }
        }
        // The text is read from the views on the main thread before the hop to the worker thread,
        // so the worker never touches views.
        String msgText = stringBuffer.toString();
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // SMTP on port 25 with STARTTLS required and the server identity checked, so
                    // the send fails rather than going out unencrypted if the upgrade cannot
                    // happen.
                    Properties properties = new Properties();
                    properties.put("mail.smtp.protocol", "smtp");
                    properties.put("mail.smtp.auth", "true");
                    properties.put("mail.smtp.host", "smtp.ym.163.com");
                    properties.put("mail.smtp.port", "25");
                    properties.put("mail.smtp.starttls.enable", "true");
                    properties.put("mail.smtp.starttls.required", "true");
                    properties.put("mail.smtp.ssl.checkserveridentity", "true");
                    //使用PassAuthenticator向服务器进行用户授权
                    Session session = Session.getInstance(properties, new PassAuthenticator());
                    InternetAddress sendMail = new InternetAddress("sender@feedback.example", "修么问题反馈");
                    InternetAddress receiveMail = new InternetAddress("receiver@feedback.example", "意见反馈");
                    MimeMessage message = new MimeMessage(session);
                    //邮件正文
                    message.setText(msgText);
                    //标题
                    message.setSubject("【修么问题反馈】 " + SimpleDateFormat.getDateTimeInstance().format(System.currentTimeMillis()));
                    message.setFrom(sendMail);
                    message.addRecipient(javax.mail.Message.RecipientType.TO, receiveMail);
                    message.saveChanges();
                    // Blocks until the server accepts the message; any connection, authentication
                    // or message error ends in the catch below.
                    Transport.send(message);
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            ToastUtil.showToast(FeedbackActivity.this, "反馈成功！");
                            // Closes the screen only on success. On failure the activity stays
                            // open with its input, so the user can submit again.
                            finish();
                        }
                    });
                } catch (Exception e) {
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            ToastUtil.showToast(FeedbackActivity.this, "反馈失败！");
                        }
                    });
                }
            }
        });
        // Recorded as soon as submit is tapped, before the mail result is known.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "意见反馈-提交", true, this.getClass().getSimpleName());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Canceled or failed results are ignored, and so is the button refresh.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This result carries a list of paths under "selector_results", all of which are
                // appended and uploaded.
                case 732:
                    //返回imagePath集合
                    ArrayList<String> strings = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(strings);
                    //逐个上传
                    for (final String imagePath : strings) {
                        // Marked "0" before the upload starts so the adapter shows the photo as
                        // uploading and feedBack leaves it out until a URL replaces the marker.
                        imageUrlMap.put(imagePath, "0");
                        synchronized (this) {
                            upLoadImg(imagePath);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // The path comes from mPicture rather than the intent, which is why mPicture is
                // saved across recreation.
                case 11:
                    //照片地址
                    String str = mPicture.getAbsolutePath();
                    mResults.add(str);
                    imageUrlMap.put(str, "0");
                    upLoadImg(str);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            chengeButton();
        }
    }

    /**
     * Streams the file to OkHttp in reads of up to 2048 bytes and reports after each write. For a
     * 5000-byte file, remaining goes 2952, 904, 0, and done is true only on the last call.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType,
                                                      final File file,
                                                      final ProgressListener listener) {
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
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);

                        // Arguments are evaluated left to right, so remaining == 0 sees the value
                        // already reduced by this chunk.
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    // Rethrown so OkHttp reports the upload as failed; the finally block still
                    // closes the file.
                    throw e;
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    //选中分类
    @Override
    public void onClick(String text, int pos) {
        // Called by the wheel dialog when a category is picked; the category is one of the two
        // fields that enable submit.
        tvCategory.setText(text);
        chengeButton();
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "意见反馈-选择反馈类型-" + text, true, this.getClass().getSimpleName());
    }

    /**
     * 上传反馈图片
     *
     * @param imgPath 图片路径
     */
    private void upLoadImg(final String imgPath) {
        // Each upload builds its own client with three-minute connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .build();
        String cacheUrl = FileUtil.getOwnCache() + "/pic/";
        // The timestamp prefix keeps the compressed copy from overwriting an earlier copy of a
        // file with the same name in the cache folder.
        String name = System.currentTimeMillis() + new File(imgPath).getName();
        // Compresses at quality 80 and uploads the compressed copy, while the original imgPath
        // stays the key in both maps.
        String string = Utils.compressImage(imgPath, cacheUrl + name, 80);
        final File img = new File(string);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBodyBuilder.addFormDataPart("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, img, new ProgressListener() {
            @Override
            public void onProgress(long total, long remaining, boolean done) {
                // Integer percent, e.g. total 5000 and remaining 2952 give 2048 * 100 / 5000 = 40.
                long progress = (total - remaining) * 100 / total;
                imageProgressMap.put(imgPath, progress);
                // Runs on the thread writing the request body, so the grid refresh is handed to
                // mHandler.
                mHandler.sendEmptyMessage(2);
                Logger.d("onProgress", progress + "%");
            }
        }));

        Request request = new Request.Builder()
                .url("https://app.upload.example/picture/UEuploadParamImg.shtml")
                .post(requestBodyBuilder.build()).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A "-1" marks the failure for the adapter and makes feedBack skip this photo.
                imageUrlMap.put(imgPath, "-1");
                mHandler.sendEmptyMessage(2);
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }


            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    String s = response.body().string();
                    Logger.d("上传清单", "run: " + s);
                    JSONObject obj = new JSONObject(s);
                    // Expects a status object with succeed == 1 and a top-level url. Any other
                    // succeed value, or missing JSON, leads to "-1".
                    JSONObject statuObj = obj.getJSONObject("status");
                    Message msg = new Message();
                    int succeed = statuObj.getInt("succeed");
                    if (succeed == 1) {
                        String url = obj.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + url);
                        imageUrlMap.put(imgPath, url);
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Logger.d("上传清单", "onFailure: " + "返回不成功");
                        imageUrlMap.put(imgPath, "-1");
                        mHandler.sendEmptyMessage(2);
                    }

                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: " + "解析失败");
                    imageUrlMap.put(imgPath, "-1");
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap just past the last photo opens the chooser; taps on photos do nothing here.
        if (position == mResults.size()) {
            mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, maxNum);
        }
    }

    @Override
    public void onRemoveListener(int position) {
        //删除照片
        String key = mResults.remove(position);
        // Drops the URL together with the path so feedBack no longer mails it.
        imageUrlMap.remove(key);
        mAdapter.notifyDataSetChanged();
        chengeButton();
    }

    //修改按钮状态
    private void chengeButton() {
        // Submit needs both a description and a category; contact and photos are optional.
        if (!TextUtils.isEmpty(etQuestion.getText()) && !TextUtils.isEmpty(tvCategory.getText())) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
}
