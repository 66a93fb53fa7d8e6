/*
 * Builds a customer-service screen. On create it fetches the FAQ entries, problem categories and
 * contact entries; bindData then builds an expandable FAQ list, category tabs, a contact list and
 * a feedback form whose image counter reads against 6. Each picked or photographed image goes into
 * mResults and starts uploading at once through Retrofit. imageUrlMap marks each path "0" while it
 * uploads, "-1" on failure, or holds the returned URL, and mHandler message 2 refreshes the image
 * grid. Submitting posts the text, the chosen category and only the uploaded URLs, and
 * onNetWorkResponse routes both server replies by their URL.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.ServiceCenterAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.ServiceCenterInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.adapter.ImageAdapter;
import com.seltalio.dpt.newpackage.netservice.UploadImageService;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.newpackage.utils.StartChat;
import com.seltalio.dpt.ui.activity.CarrepairActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.library.flowlayout.SpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

//客服中心
public class ServiceCenterActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {
    /**
     * Parsed reply of the info request. It is set in onNetWorkResponse and read only by bindData,
     * so the form has no listeners until that request succeeds.
     */
    ServiceCenterInfo serviceCenterInfo;
    LinearLayout llMessage;
    TabLayout tabLayout;
    EditText editText;
    /**
     * Category id sent with the feedback. It is taken from the selected tab's tag, or from the
     * first category, and stays 0 if neither is available.
     */
    int problemType;
    GridView mGvUpdataImg;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private ImageAdapter mAdapter;
    /**
     * File chosen for the camera photo. It is returned by SelectPhoto.showDialog and read by the
     * result branch for request code 11.
     */
    private File mPicture;
    TextView tvNum;
    RecyclerView recyclerView;
    LinearLayout llProblem;
    /**
     * Index of the FAQ item whose answer is open, or -1 when none is open. At most one answer is
     * open at a time.
     */
    int position = -1;
    /**
     * Whether FAQ items from index 5 on are shown. It is toggled by the "more" label.
     */
    boolean showMore;
    /**
     * Keyed by local image path. The value "0" means uploading, "-1" means failed, and any other
     * value is the server URL.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();//已上传的图片的url
    /**
     * Upload percentage per local path. It is written on the main thread and passed to
     * ImageAdapter for display.
     */
    private Map<String, Long> imageProgressMap = new HashMap<>();//图片上传百分比

    /**
     * Local paths of the picked images in grid order. They serve as keys into both maps and decide
     * which URLs are submitted, and in what order.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    /**
     * Added only to the upload client in upLoadImg. It copies each request with the close header
     * added, so the server is asked to drop the connection after replying.
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //每个请求都不复用连接
            Request originalRequest = chain.request();
            Request build = originalRequest.newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(build);
        }
    };

    /**
     * Restores mPicture before anything else. If the activity was recreated while the camera was
     * open, the code-11 result branch would otherwise dereference a null file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_service_center);
        Utils.setBlackFront(this);
        assignView();
        String url = "https://app.carshop.example/czCustomer/getCustomerInfo.shtml?platform=1";
        // The reply arrives in onNetWorkResponse, which matches it against this exact URL string,
        // so the two must stay identical.
        NetWorker.getInstance(this).doGet(url, null, url + toString());

    }

    /**
     * Looks up the views that exist before any data arrives. The back button and the message entry
     * are wired here; everything that depends on server data waits for bindData.
     */
    private void assignView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llProblem = findViewById(R.id.ll_problem);
        llMessage = findViewById(R.id.ll_message);
        tabLayout = findViewById(R.id.tabs);
        editText = findViewById(R.id.et);
        mGvUpdataImg = findViewById(R.id.gv_img);
        tvNum = findViewById(R.id.tv_num);
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // Opening a chat needs a logged-in user, so an empty uid sends the user to the login
        // screen instead.
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(ServiceCenterActivity.this, LoginActivity.class));
                } else {
                    StartChat.startChat(ServiceCenterActivity.this);
                }
            }
        });
    }

    /**
     * Runs once, after a successful info reply, and fills every data-driven part of the page. The
     * steps are: FAQ rows with an accordion, categories as tabs, contact entries, the image grid
     * with its remove handling, and the submit button.
     */
    private void bindData() {
        final TextView tvMore = findViewById(R.id.tv_more_problem);
        // This shadows the field of the same name with the same view. The click handler's
        // getChildAt(position) relies on each row's tag equalling its child index, which holds
        // because rows are added from an empty layout in loop order.
        final LinearLayout llProblem = findViewById(R.id.ll_problem);
        for (int i = 0; i < serviceCenterInfo.getData().getProblemFeedback().size(); i++) {
            ServiceCenterInfo.ProblemFeedback problemFeedback = serviceCenterInfo.getData().getProblemFeedback().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_service_center_problem, llProblem, false);
            final CardView cv = view.findViewById(R.id.cv);
            TextView tvP = view.findViewById(R.id.tv_problem);
            tvP.setText(problemFeedback.getProblemContent());
            final ImageView iv = view.findViewById(R.id.iv);
            final TextView tvAnswer = view.findViewById(R.id.tv_answer);
            tvAnswer.setText(problemFeedback.getAnswer());
            // Stores the row index, which the click handler compares with the position field to
            // decide whether to collapse this row or switch the open row to it.
            cv.setTag(i);
            tvAnswer.setVisibility(View.GONE);
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        int position = (int) v.getTag();
                        // Example: rows 2 then 4 are tapped. Tapping row 2 opens it and sets the
                        // field to 2. Tapping row 4 closes row 2 through getChildAt(2), opens row
                        // 4 and sets 4. Tapping 4 again closes it and resets the field to -1.
                        if (position == ServiceCenterActivity.this.position) {
                            // Arrow icons change only on API 21 and up, because getDrawable(int)
                            // on the activity needs it. On older devices only the answer
                            // visibility toggles.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                iv.setImageDrawable(getDrawable(R.mipmap.problem_xiala));
                            }

                            tvAnswer.setVisibility(View.GONE);
                            ServiceCenterActivity.this.position = -1;
                        } else {
                            if (ServiceCenterActivity.this.position != -1) {
                                View view = llProblem.getChildAt(ServiceCenterActivity.this.position);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    ((ImageView) view.findViewById(R.id.iv)).setImageDrawable(getDrawable(R.mipmap.problem_xiala));
                                }
                                view.findViewById(R.id.tv_answer).setVisibility(View.GONE);
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                iv.setImageDrawable(getDrawable(R.mipmap.problem_shangla));
                            }
                            tvAnswer.setVisibility(View.VISIBLE);
                            ServiceCenterActivity.this.position = position;
                        }
                    }
                }
            });
            // Only rows 0–4 start visible. With 8 entries, rows 5–7 are hidden until the "more"
            // label expands them.
            if (i >= 5) {
                view.setVisibility(View.GONE);
            }
            llProblem.addView(view);

        }
        // The "more" label appears only when there are more than five rows. Its loops touch
        // indices 5 and above, the same cut as the initial hiding.
        if (llProblem.getChildCount() > 5) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showMore) {
                        //收起
                        for (int i = 5; i < llProblem.getChildCount(); i++) {
                            llProblem.getChildAt(i).setVisibility(View.GONE);
                        }
                        showMore = false;
                        tvMore.setText("查看更多问题");
                    } else {
                        //展开
                        for (int i = 5; i < llProblem.getChildCount(); i++) {
                            llProblem.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                        showMore = true;
                        tvMore.setText("收起更多问题");
                    }
                }
            });
        }


        for (final ServiceCenterInfo.ProblemType problemType : serviceCenterInfo.getData().getProblemType()) {
            TabLayout.Tab tabAt = tabLayout.newTab().setText(problemType.getCatName());
            // The category id rides on the tab as its tag, so onTabSelected can copy it into
            // problemType.
            tabAt.setTag(problemType.getProblemType());
            tabLayout.addTab(tabAt);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() != null) {
                    problemType = (int) tab.getTag();
                }
                // Bolds and colours the selected tab by replacing its text with a spanned copy.
                // onTabUnselected rebuilds plain text the same way, so the spans never pile up.
                String tabStr = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(tabStr);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1876FF"));
                ss.setSpan(colorSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String tabStr = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(tabStr);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                ss.setSpan(styleSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                ss.setSpan(colorSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adding the first tab selects it before the listener exists, so it would never be styled.
        // Selecting tab 1 and then tab 0 fires the listener for both, leaving tab 0 styled and tab
        // 1 reset. With a single tab this is skipped.
        if (tabLayout.getTabCount() > 1) {
            tabLayout.getTabAt(1).select();
            tabLayout.getTabAt(0).select();
        }
        // Sets the category directly so a value exists even when the tab dance above did not run.
        // An empty category list makes get(0) throw, which is logged and leaves problemType
        // unchanged.
        try {
            problemType = serviceCenterInfo.getData().getProblemType().get(0).getProblemType();
        } catch (Exception e) {
            Logger.e(getClass().getSimpleName(), "bindData: ", e);
        }
        ServiceCenterAdapter adapter = new ServiceCenterAdapter(serviceCenterInfo.getData().getCustomerInfo(), this);
        recyclerView.setAdapter(adapter);
        // The empty-state text and image are hidden only when the contact adapter has rows, so an
        // empty list keeps the placeholder.
        if (adapter.getItemCount() != 0) {
            findViewById(R.id.tv_null).setVisibility(View.GONE);
            findViewById(R.id.iv_null).setVisibility(View.GONE);
        }
        mGvUpdataImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the slot just past the last image opens the chooser. Taps on
                // existing images do nothing here, and removal goes through the adapter's remove
                // listener.
                if (position == mResults.size()) {
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "首页-懒人-上传图片", true, getClass().getSimpleName());
                    // Passes the shared list, the URL map and the same 6 that the counter shows.
                    // The returned file is kept so a camera result can find it.
                    mPicture = SelectPhoto.showDialog(ServiceCenterActivity.this, imageUrlMap, mResults, 6);
                }
            }
        });
        mAdapter = new ImageAdapter(mResults, imageUrlMap, imageProgressMap, 6, R.mipmap.upload);
        mAdapter.setOnRemoveListener(new ImageAdapter.RemoveListener() {
            @Override
            public void onRemoveListener(int position) {
                // The path removed from mResults is also the key dropped from imageUrlMap, which
                // keeps the submit loop from seeing stale entries.
                String path = mResults.remove(position);
                imageUrlMap.remove(path);
                if (tvNum != null) {
                    SpannableString ss;
                    // The counter reads "n/6", and only its first character, the count, is
                    // coloured: grey for 0 and the highlight colour otherwise. One character is
                    // enough because the count stays a single digit up to 6.
                    if (mResults.size() == 0) {
                        ss = new SpannableString(mResults.size() + "/6");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        ss = new SpannableString(mResults.size() + "/6");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1876FF"));
                        ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvNum.setText(ss);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mGvUpdataImg.setAdapter(mAdapter);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (login, non-blank text, no angle brackets), and the first
                // one that fails stops the submit with a toast.
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(ServiceCenterActivity.this, LoginActivity.class));
                } else if (editText.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast(ServiceCenterActivity.this, "请输入反馈内容！");
                } else if (editText.getText().toString().contains("<") || editText.getText().toString().contains(">")) {
                    ToastUtil.showToast(ServiceCenterActivity.this, "反馈内容存在特殊字符！");
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("userId", SESSION.getInstance().getUid());
                        json.put("problemType", problemType);
                        json.put("problemContent", editText.getText().toString());
                        // Joins the URLs of finished uploads with a trailing ';'. Example: a maps
                        // to url1, b to "0" and c to "-1" gives "url1;", so pending and failed
                        // images are left out.
                        StringBuffer buffer = new StringBuffer();
                        for (String key : mResults) {
                            String url = imageUrlMap.get(key);
                            if (!TextUtils.equals("-1", url)
                                    && !TextUtils.equals("0", url)) {
                                //只要上传成功的
                                buffer.append(url);
                                buffer.append(";");
                            }
                        }

                        json.put("images", buffer.toString());
                    } catch (Exception e) {
                        Logger.e(getClass().getSimpleName(), "onClick: ", e);
                    }
                    // Shows a loading dialog during the post. The reply is handled in the
                    // addXmProblem case of onNetWorkResponse.
                    NetWorker.getInstance(ServiceCenterActivity.this)
                            .setDialog(new LoadingDialog(ServiceCenterActivity.this))
                            .doPost2("https://app.carshop.example/czCustomer/addXmProblem.shtml", json.toString(), null, "https://app.carshop.example/czCustomer/addXmProblem.shtml" + toString());
                }
            }
        });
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
        // Two request codes are handled. Code 732 carries a list of paths under
        // "selector_results"; code 11 carries no list and uses the file kept in mPicture.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 732) {
                ArrayList<String> pics = data.getStringArrayListExtra("selector_results");
                mResults.addAll(pics);
                if (tvNum != null) {
                    SpannableString ss;
                    if (mResults.size() == 0) {
                        ss = new SpannableString(mResults.size() + "/6");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        ss = new SpannableString(mResults.size() + "/6");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1876FF"));
                        ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvNum.setText(ss);
                }
                //开始上传
                for (String path : pics) {
                    // Each path is marked "0" before its upload starts, so a submit made meanwhile
                    // skips it. The upload callback later replaces the mark with a URL or "-1".
                    imageUrlMap.put(path, "0"); //正在上传
                    synchronized (ServiceCenterActivity.this) {
                        upLoadImg(path);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 11) {
                // Needs mPicture to be non-null, which is why it is saved and restored across
                // recreation.
                String path = mPicture.getAbsolutePath();
                mResults.add(path);
                imageUrlMap.put(path, "0"); //正在上传
                SpannableString ss;
                if (mResults.size() == 0) {
                    ss = new SpannableString(mResults.size() + "/6");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                    ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    ss = new SpannableString(mResults.size() + "/6");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1876FF"));
                    ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvNum.setText(ss);
                upLoadImg(path);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Wraps a file in a request body that streams it in 2048-byte reads and reports progress after
     * each chunk. contentLength is the file's length, so the reported numbers match the bytes
     * actually sent.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType,
                                                      final File file, final CarrepairActivity.ProgressListener listener) {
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
                    Buffer bf = new Buffer();
                    long length = contentLength();
                    Long writeLength = length;
                    for (long readLength; (readLength = source.read(bf, 2048)) != -1; ) {
                        sink.write(bf, readLength);
                        // Java evaluates the arguments left to right, so writeLength is
                        // decremented before the done test. Example: with a 4096-byte file, the
                        // first call passes remaining 2048 and false, the second passes 0 and
                        // true.
                        listener.onProgress(contentLength(), writeLength -= readLength, writeLength == 0);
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
     * Compresses the image into the app cache and posts it as multipart part "img". The result is
     * stored in imageUrlMap under the original path, so the grid and the submit loop look it up by
     * the path the user picked.
     */
    private void upLoadImg(final String path) {
        // The timestamp prefix keeps two picks of files with the same name from overwriting each
        // other's compressed copy.
        String writeFilePath = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(path).getName();
        File file1 = new File(Utils.compressImage(path, writeFilePath, 80));  //压缩图片质量
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        //上传图片的参数名为img
        final MultipartBody.Part Part = MultipartBody.Part.createFormData("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, file1, new CarrepairActivity.ProgressListener() {
            @Override
            public void onProgress(long contentLength, long remainLength, boolean done) {
                // Percentage of bytes written. Example: contentLength 4096 and remainLength 2048
                // give 2048*100/4096 = 50.
                long pro = (contentLength - remainLength) * 100 / contentLength;
                // Progress arrives on the upload thread, so the map write is posted to the main
                // thread. The refresh message is queued after it, so the grid reads the new value.
                mHandler.post(() -> imageProgressMap.put(path, pro));
                mHandler.sendEmptyMessage(2);
            }
        }));

        RequestBody des = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        // A new client and Retrofit instance are built for every image, each with a 30-second
        // connect timeout and the close-header interceptor.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //设置重连
                .addInterceptor(mInterceptor)
                .build();
        //上传文件
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.carshop.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        UploadImageService service = retrofit.create(UploadImageService.class);
        service.uploadImage(Part)
                .subscribeOn(Schedulers.io())//切换到非主线程（子线程）--被观察者
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程--观察者
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            Logger.d("上传清单", "run: " + json);
                            JSONObject object = new JSONObject(json);
                            JSONObject status = object.getJSONObject("status");
                            final Message msg = new Message();
                            // Only status.succeed == 1 stores the returned url as the path's
                            // value. Any other status, or a reply that fails to parse, marks the
                            // path "-1", so the submit loop skips it.
                            if (status.getInt("succeed") == 1) {
                                //上传成功
                                String url = object.getString("url");
                                String path2 = object.getString("path");
                                Logger.d("上传清单", "onResponse:  返回成功" + url);
                                imageUrlMap.put(path, url);
                                mHandler.sendEmptyMessage(2);
                            } else {
                                Logger.d("上传清单", "onFailure: 返回不成功");
                                imageUrlMap.put(path, "-1");
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            Logger.d("上传清单", "onFailure: 解析失败");
                            imageUrlMap.put(path, "-1");
                            mHandler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        imageUrlMap.put(path, "-1");
                        mHandler.sendEmptyMessage(2);
                        Logger.d("上传清单", "onFailure: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread. Message 2 only refreshes the image grid; 0 and 1 show upload
     * toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(getApplicationContext(), "上传失败");
                    break;
                case 1:
                    ToastUtil.showToast(getApplicationContext(), "上传成功");
                    break;
                case 2:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    
    @Override
    public void onNetWorkFailure(String url, String msgFlag, Bundle args) {

    }

    @Override
    public void onNetWorkResponseSuccess(String url, String msgFlag, Bundle args) throws JSONException {

    }

    /**
     * Dispatches by request URL. It returns false when a case handled the reply, and true when the
     * info reply was unsuccessful or the URL matched no case.
     */
    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle args) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url + response);
        switch (url) {
            case "https://app.carshop.example/czCustomer/getCustomerInfo.shtml?platform=1":
                serviceCenterInfo = gson.fromJson(response, ServiceCenterInfo.class);
                // bindData runs only on success 1. Otherwise the page stays without tabs, FAQ rows
                // or form listeners.
                if (serviceCenterInfo.getSuccess() == 1) {
                    bindData();
                    return false;
                }
                break;
            case "https://app.carshop.example/czCustomer/addXmProblem.shtml":
                JSONObject object = new JSONObject(response);
                // On success every piece of form state is reset (text, paths, both maps, grid and
                // counter), so the next feedback starts empty. Any other reply keeps the form as
                // it was for a retry.
                if (object.has("success") && object.getInt("success") == 1) {
                    ToastUtil.showDoubleLineToastWithImg(this, "提交成功", "感谢您的反馈,平台会尽快核实与优化", R.mipmap.toast_success);
                    editText.setText("");
                    mResults.clear();
                    imageUrlMap.clear();
                    imageProgressMap.clear();
                    mAdapter.notifyDataSetChanged();
                    SpannableString ss = new SpannableString("0" + "/6");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                    ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvNum.setText(ss);
                } else {
                    ToastUtil.showDoubleLineToastWithImg(this, "抱歉", "当前客服已下线,请稍后再试", R.mipmap.toast_fail);
                }
                return false;
        }
        return true;
    }

}
