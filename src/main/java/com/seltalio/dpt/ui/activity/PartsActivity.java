/*
 * Shows a parts screen that combines a product list for the user's default car with an inquiry
 * form that takes pictures, a description, a name and a phone number. Startup posts a car-list
 * request, and its response builds a paged search request whose results fill the shared list as
 * the adapter scrolls. Pictures picked or shot are compressed and uploaded one by one. The
 * upload's progress and the returned URL are kept in maps that the adapter reads, and it is
 * refreshed through the main-thread handler. Submitting validates the form, gathers the uploaded
 * URLs and posts the inquiry, which opens a success screen on reply.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.PartAdapter;
import com.seltalio.dpt.bean.Filter;
import com.seltalio.dpt.bean.Pagination;
import com.seltalio.dpt.bean.ProductListInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.SearchRequest;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.netservice.UploadImageService;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.xiu.CarBean1;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

/**
 * Acts as the listener for its own network calls and for the adapter's clicks. It owns the list,
 * path list and maps that the adapter is given by reference, so it mutates them in place and then
 * calls notifyImage or notifyDataSetChanged.
 */
public class PartsActivity extends BaseActivity implements NetWorker.OnNetWorkListener, PartAdapter.PartAdapterListener {

    private static final String TAG = "PartsActivity";
    private RelativeLayout rl_black;
    private RecyclerView rv;
    private PartAdapter partAdapter;
    private File mPicture;//拍照文件
    /**
     * Maps each picture path to its upload state: "0" while uploading, the returned URL on
     * success, "-1" on any failure.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    /**
     * Synchronized because upload progress is written from the network thread while checkParameter
     * and the adapter read it on the main thread; values run from 0 to 100.
     */
    private Map<String, Long> imageProgressMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds every upload subscription so onDestroy can cancel uploads still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Picture paths in the order they were added; adapter positions index into it.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private int num = 4;
    /**
     * Products from all pages loaded so far; each successful page is appended, never replaced.
     */
    private ArrayList<ProductListInfo.DataBean> list = new ArrayList<>();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private Filter filter;
    /**
     * Built only by the car-list response and reused for every later page, its page number
     * advancing in place.
     */
    private SearchRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before initView so the adapter is constructed with the same file the camera
            // result will be read from.
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_parts);
        StatusBarUtil.setTranslucentStatus(this, false);
        initView();
        // Starts the chain: the car-list reply in onNetWorkResponse is what creates the search
        // request and loads the first page.
        NetWorker.getInstance(this).doPost("https://app.partsmall.example/myCar/getAllMyCar.shtml", SESSION.getInstance().toJson2().toString(), Bundle.EMPTY, "https://app.partsmall.example/myCar/getAllMyCar.shtml" + "" + this.toString());
    }

    private void initView() {
        rl_black = findViewById(R.id.rl_black);
        rv = findViewById(R.id.rv);
        rl_black.setOnClickListener(view -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives these collections by reference, so later changes here are visible
        // to it without passing them again.
        partAdapter = new PartAdapter(list, mPicture, imageUrlMap, imageProgressMap, mResults);
        rv.setAdapter(partAdapter);
        partAdapter.setListener(this);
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
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // Multiple paths come back under "selector_results". Each is marked pending with
                // "0" before its upload starts, so the adapter can show it straight away.
                case 732:
                    ArrayList<String> results = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(results);
                    for (String path : results) {
                        imageUrlMap.put(path, "0");
                        synchronized (this) {
                            upLoadImg(path);
                        }
                    }
                    if (partAdapter != null) {
                        partAdapter.notifyImage();
                    }
                    break;
                case 11:
                    // Uses the file that mPicture holds, set by SelectPhoto.showDialog or restored
                    // in onCreate, as the newly taken picture.
                    String path = mPicture.getAbsolutePath();
                    mResults.add(path);
                    imageUrlMap.put(path, "0");
                    upLoadImg(path);
                    if (partAdapter != null) {
                        partAdapter.notifyImage();
                    }
                    break;
            }
        }
    }

    //压缩并上传图片
    private void upLoadImg(String path) {
        // Prefixing the current time to the original name keeps two compressions of same-named
        // files from overwriting each other in the cache folder.
        String newPath = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(path).getName();
        String astpath = Utils.compressImage(path, newPath, 80);
        File file2 = new File(astpath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        // The multipart part is named "img" with a fixed file name and PNG type. Its body reports
        // write progress through the listener below.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", "imageOrder.png", createCustomRequestBody(MEDIA_TYPE_PNG, file2, new ProgressListener() {
            @Override
            public void onProgress(long totalSize, long curSize, boolean done) {
                // curSize is the number of bytes still unsent, so this is the percent done. For a
                // 4096-byte file, after the first 2048-byte chunk: 100*(4096-2048)/4096 = 50, and
                // after the last chunk it is 100.
                long value = (100 * (totalSize - curSize)) / totalSize;
                imageProgressMap.put(path, value);
                // Progress arrives on the upload thread, so the adapter refresh is handed to the
                // main-thread handler rather than done here.
                mHandler.sendEmptyMessage(2);
                Logger.d("onProgress", value + "%");
            }
        }));
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
                .retryOnConnectionFailure(true)
                .addInterceptor(mInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.partsmall.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        UploadImageService service = retrofit.create(UploadImageService.class);
        // The request runs on an io thread and its result is delivered on the main thread. The
        // progress callback, however, fires from the io thread while the body is written.
        service.uploadImage(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy's dispose cancels this upload.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(String uploadImage) {
                        try {
                            Logger.d("上传清单", "run: " + uploadImage);
                            JSONObject jsonObject = new JSONObject(uploadImage);
                            JSONObject status = jsonObject.getJSONObject("status");
                            Message msg = new Message();
                            // The server reports success as status.succeed == 1, and the image URL
                            // is then a top-level "url" field.
                            if (status.getInt("succeed") == 1) {
                                String url = jsonObject.getString("url");
                                Logger.d("上传清单", "onResponse:  返回成功" + url);
                                imageUrlMap.put(path, url);
                                mHandler.sendEmptyMessage(2);
                            } else {
                                Logger.d("上传清单", "onFailure: 返回不成功");
                                // Any unsuccessful status, parse error or transport error sets
                                // "-1", which both checkParameter and onSubmit treat as a failed
                                // picture.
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
     * Adds a "Connection: close" header to each upload request before passing it on unchanged.
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            Request.Builder builder = originRequest.newBuilder().addHeader("Connection", "close");
            Response proceed = chain.proceed(builder.build());
            return proceed;
        }
    };

    /**
     * Created on the main thread, so its messages run there. Message 2 refreshes the picture area
     * and is what the upload code sends for progress and results.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(getApplicationContext(), "上传失败");
                    break;
                case 1:
                    ToastUtil.showToast(getApplicationContext(), "上传成功");
                    break;
                case 2:
                    if (partAdapter != null) {
                        partAdapter.notifyImage();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a body that streams the file from disk instead of loading it whole. Its length is the
     * file's size at the time of asking.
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
                    long remaining = contentLength();
                    long read;
                    // Reads at most 2048 bytes per step into the buffer, writes exactly what was
                    // read to the sink, and reports progress after each write.
                    while ((read = source.read(buf, 2048)) != -1) {
                        sink.write(buf, read);
                        // Passes the total size and the bytes still remaining, decremented before
                        // the call. done becomes true on the chunk that brings the remainder to
                        // zero.
                        listener.onProgress(contentLength(), remaining -= read, remaining == 0);
                    }
                } catch (Exception e) {
                    // Rethrown unchanged so the upload fails, while finally still closes the file
                    // source.
                    throw e;
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    interface ProgressListener {
        void onProgress(long totalSize, long curSize, boolean done);
    }

    //校验参数
    private boolean checkParameter(String problem, String name, String phone) {
        // The checks run in a fixed order and stop at the first failure, showing one toast:
        // description length, phone, name presence, name length, then pictures.
        if (problem.length() < 2) {
            ToastUtil.showToast(PartsActivity.this, "问题描述不得少于两个汉字哦~");
            return false;
        }
        // The phone must be 11 characters starting with "1" and not with "10", "11" or "12". For
        // example "13912345678" passes and "12912345678" fails.
        if (!phone.startsWith("1") ||
                phone.startsWith("10") || phone.startsWith("11") || phone.startsWith("12")
                || phone.length() != 11) {
            ToastUtil.showToast(PartsActivity.this, "手机号码有误");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(PartsActivity.this, "称呼不得为空");
            return false;
        }
        if (name.length() > 5) {
            ToastUtil.showToast(PartsActivity.this, "称呼超过字数限制");
            return false;
        }
        // At least one picture must be fully sent and not marked failed. If none qualifies the
        // form is rejected.
        boolean isLoadImage = false;
        for (String path : mResults) {
            // A path counts as uploaded once its progress reaches 100 and imageUrlMap does not
            // mark it as failed with "-1". Only paths
            // still in mResults are checked.
            if (imageProgressMap.get(path) != null && imageProgressMap.get(path) == 100
                    && !TextUtils.equals("-1", imageUrlMap.get(path))) {
                isLoadImage = true;
                break;
            }
        }
        if (!isLoadImage) {
            ToastUtil.showToast(PartsActivity.this, "请上传相关图片");
        }
        return isLoadImage;
    }


    @Override
    public boolean onNetWorkResponse(String path, String result, Bundle bundle) throws JSONException {
        // Responses are routed by the request path they were posted to.
        switch (path) {
            case "https://app.partsmall.example/czproduct/search.shtml":
                try {
                    JSONObject j = new JSONObject(result);
                    JSONObject status = j.getJSONObject("status");
                    int code = status.getInt("succeed");
                    if (code == 1) {
                        // Only a succeed value of 1 clears the loading state. On any other status
                        // the list and loading flag are left as they were.
                        partAdapter.setLoading(false);
                        ProductListInfo productListInfo = gson.fromJson(result, ProductListInfo.class);
                        if (productListInfo.getData() != null && productListInfo.getData().size() > 0) {
                            list.addAll(productListInfo.getData());
                            // A page shorter than the requested count is taken as the last one.
                            // With count 10, a reply of 7 items sets noMore, while 10 items leaves
                            // more pages possible.
                            if (productListInfo.getData().size() != request.pagination.count) {
                                partAdapter.setNoMore(true);
                            }
                            // Only the first page, which carries isFirst from the car-list
                            // handler, switches the adapter into showing product data.
                            if (bundle != null && bundle.getBoolean("isFirst", false)) {
                                partAdapter.setHasProductData(true);
                                partAdapter.notifyDataSetChanged();
                            }
                            // Advanced only after a non-empty page, so the next onBindLastItem
                            // asks for the following page.
                            request.pagination.page++;
                        } else {
                            partAdapter.setNoMore(true);
                        }
                        partAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "onNetWorkResponse: ", e);
                }
                break;
            case "https://repair.partsmall.example/pdd/od/addCZInquiry":
                //提交配件信息
                Intent intent = new Intent(this, CarRepairSuccessActivity.class);
                intent.putExtra("upType", 1);
                // The form screen is closed and the success screen is shown with upType 1 once the
                // inquiry reply arrives.
                finish();
                startActivity(intent);
                break;
            case "https://app.partsmall.example/myCar/getAllMyCar.shtml":
                CarBean1 carBean = gson.fromJson(result, CarBean1.class);
                if (carBean.getStatus().getSucceed() == 1) {
                    List<CarBean1.DataBean> datas = carBean.getData();
                    // Every car whose isDefault equals "1" sets the adapter's car and rebuilds the
                    // search request. The filter copies that car's brand, displacement, model and
                    // year fields.
                    for (CarBean1.DataBean data : datas) {
                        if (data.getIsDefault().equals("1")) {
                            partAdapter.setCarData(data);
                            Pagination pagination = new Pagination();
                            pagination.page = 1;
                            pagination.count = 10;
                            request = new SearchRequest();
                            filter = new Filter();
                            filter.car = data.getBrandName();
                            filter.paiLiang = data.getPaiLiang();
                            filter.cheXing = data.getCheXing();
                            filter.nianKuan = data.getNianKuan();
                            request.filter = filter;
                            request.pagination = pagination;
                            request.session = SESSION.getInstance();
                            // A stored city id above zero is sent as cityId. Otherwise the stored
                            // latitude and longitude are sent, falling back to fixed default
                            // strings.
                            int cityId = shared.getInt("cityid", -1);
                            if (cityId <= 0) {
                                request.latitude = shared.getString("latitude", "31.14");
                                request.longitude = shared.getString("longitude", "121.29");
                            } else {
                                request.cityId = cityId;
                            }
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isFirst", true);
                            // The Bundle marks this as the first page for the search-response
                            // branch above.
                            NetWorker.getInstance(this).doPost("https://app.partsmall.example/czproduct/search.shtml", request.toJson().toString(),
                                    bundle1, "https://app.partsmall.example/czproduct/search.shtml" + "" + this.toString());
                        }
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String path, String result, Bundle bundle) throws JSONException {
        switch (path) {
            case "https://app.partsmall.example/czcart/getCartCount.shtml":
                // Stores the cart count from the reply in the shared singleton and broadcasts it
                // on the event bus.
                SingleNum.getInstance().shopCartNumber = new JSONObject(result).getInt("cartCount");
                Logger.e("233231313123", new JSONObject(result).toString());
                EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String path, String message, Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        // Cancels any uploads still in flight before the activity is torn down, so their callbacks
        // no longer touch this screen.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBindLastItem() {
        try {
            // Posts the current request, whose page was advanced by the last successful response.
            // It relies on the car-list reply having built request, and passes a null bundle so
            // the isFirst branch is skipped.
            NetWorker.getInstance(this).doPost("https://app.partsmall.example/czproduct/search.shtml", request.toJson().toString(),
                    null, "https://app.partsmall.example/czproduct/search.shtml" + "" + this.toString());
            partAdapter.setLoading(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ProductListInfo.DataBean bean, int position) {
        Intent intent = new Intent(this, NewProductDetailActivity.class);
        intent.putExtra("good_id", bean.getGoods_id());
        intent.putExtra("supplierCode", bean.getSupplier_code());
        intent.putExtra("name", bean.getName());
        intent.putExtra("pnid", bean.getPnid());
        intent.putExtra("spid", bean.getSpid());
        intent.putExtra("categoryId", bean.getCategoryId());
        intent.putExtra("brandId", bean.getBrandId());
        intent.putExtra("image", bean.getImg().getUrl());
        startActivity(intent);
    }

    @Override
    public void onImageClick(int position) {
        // A position equal to the number of pictures is handled as the add-picture slot. The
        // returned file is kept so a camera result can later be read from it.
        if (position == mResults.size()) {
            mPicture = SelectPhoto.showDialog(PartsActivity.this, imageUrlMap, mResults, num);
        } else {
            Intent i = new Intent(this, PhotoListActivity.class);
            i.putStringArrayListExtra("photos", mResults);
            i.putExtra("position", position);
            startActivity(i);
        }
    }

    @Override
    public void onRemoveImage(int position) {
        // Removes the path from both the ordered list and the URL map, so it is left out of later
        // validation and submission.
        String path = mResults.remove(position);
        imageUrlMap.remove(path);
        partAdapter.notifyImage();
    }

    @Override
    public void onSubmit(String problem, String name, String phone) {
        if (checkParameter(problem, name, phone)) {//校验参数
            JSONObject json = new JSONObject();
            try {
                // Repeats a phone check as a regex: "1" followed by exactly ten digits, so 11
                // digits in total.
                if (phone.length() == 0 || !phone.matches("^1\\d{10}$")) {
                    ToastUtil.showToast(PartsActivity.this, "请输入有效的手机号码");
                    return;
                }
                json.put("customername", name);
                json.put("customernumber", phone);
                json.put("decsiption", problem);
                StringBuffer stringBuffer = new StringBuffer();
                // Only finished uploads are sent. Pending "0" and failed "-1" entries are skipped,
                // and each URL is followed by ";". For example two uploads with URLs a and b give
                // "a;b;".
                for (String path : mResults) {
                    String url = imageUrlMap.get(path);
                    if (!TextUtils.equals("-1", url) && !TextUtils.equals("0", url)) {
                        stringBuffer.append(url);
                        stringBuffer.append(";");
                    }
                }
                json.put("partsimage", stringBuffer.toString());
                json.put("orderorigin", "APP_安卓");
                json.put("userid", SESSION.getInstance().getUid());
            } catch (JSONException e) {
                Logger.e(TAG, "onSubmit: ", e);
            }
            // Shows a loading dialog while the inquiry posts; the reply is handled under the same
            // path in onNetWorkResponse.
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                    .doPost2("https://repair.partsmall.example/pdd/od/addCZInquiry", json.toString(), Bundle.EMPTY, "https://repair.partsmall.example/pdd/od/addCZInquiry" + "" + this.toString());
        }
    }


}
