/*
 * Shows one news article: it resolves the article id from an intent extra or a deep-link query
 * parameter, requests the article's detail, and fills author, dates, counts, rating, the HTML body
 * and a banner carousel from the response. Network results come back through onNetWorkResponse,
 * which dispatches on the request url; the same callback handles the rating submission made by the
 * submit button. The title and a 20-character excerpt of the rendered body are kept in fields so
 * the share sheet can build a web link from them. Share outcomes return through the
 * UMShareListener callbacks. Tapping a banner image downloads it on a worker thread and shows it
 * zoomable in a full-screen popup.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.NewsBannerAdapter;
import com.seltalio.dpt.bean.NewInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.utils.MyImageGetter;
import com.seltalio.dpt.newpackage.utils.UrlTagHandler;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.WelfareUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:  资讯咨询
 */
public class NewsDetailActivity extends BaseActivity implements NetWorker.OnNetWorkListener, UMShareListener {
    private static final String TAG = "NewsDetailActivity";
    TextView tvAuthorName, tvPublishTime, tvTitle, tvContent, tvReadCount, tvLastPublishDate, tvAuthorPublishCount;
    RatingBar ratingBar;
    NiceImageView imageView;
    TextView button;
    RollPagerView rollPagerView;
    ImageView ivShare;
    /**
     * Set once in onCreate and reused by the rating request and the share link.
     */
    String id;
    /**
     * title and content stay null until a detail response with success 1 fills them, so a share
     * made before then carries no title or description.
     */
    String title;
    String content;
    /**
     * A new share popup is built each time the share icon is tapped, and this field is overwritten
     * with it.
     */
    private PopupWindow mPopupWindow_fenxiang;
    private SubsamplingScaleImageView mScaleImageView;
    private ProgressBar mProgressBar;
    /**
     * Rebuilt on every banner tap; the image's click handler reads this field, so it closes the
     * popup that was built last.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        StatusBarUtil.setTranslucentStatus(this, true);
        // The "id" extra takes priority; the deep-link query parameter is read only when the extra
        // is absent.
        id = getIntent().getStringExtra("id");
        if (id == null) {
            Logger.i("sssssss", "onCreate: " + getIntent().getDataString());
            if (getIntent().getData() != null) {
                id = getIntent().getData().getQueryParameter("id");
            }
        }
        // If neither source supplies an id, the activity toasts and finishes before any request is
        // sent or any view is bound.
        if (id == null) {
            ToastUtil.showToast(this, "新闻信息出错，请重试");
            finish();
            return;
        }
        // The url passed here is the key that onNetWorkResponse switches on. The last argument
        // appends this instance's toString() to the url.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this))
                .doNewsDetailPost("https://news.app.example/pdd/news/news/getNewsDetail", id, null,
                        "https://news.app.example/pdd/news/news/getNewsDetail" + toString());
        assignViews();
    }

    private void assignViews() {
        tvAuthorName = (TextView) findViewById(R.id.tv_author_name);
        tvPublishTime = (TextView) findViewById(R.id.tv_publish_time);
        tvTitle = (TextView) findViewById(R.id.tv_new_title);
        tvContent = (TextView) findViewById(R.id.tv_new_content);
        tvReadCount = (TextView) findViewById(R.id.tv_count);
        ratingBar = (RatingBar) findViewById(R.id.rb);
        imageView = (NiceImageView) findViewById(R.id.iv_author);
        button = (TextView) findViewById(R.id.tv_submit);
        tvLastPublishDate = (TextView) findViewById(R.id.tv_last_publish_date);
        tvAuthorPublishCount = (TextView) findViewById(R.id.tv_publish_count);
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Logged-in users submit a GET whose path is id/rating/uid. For example, id "42", rating
        // 3.5 and uid "u1" give "42/3.5/u1". A whole rating such as 4 prints as "4.0" because
        // getRating returns a float. Users without a uid are sent to LoginActivity instead.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    NetWorker.getInstance(NewsDetailActivity.this).setDialog(new LoadingDialog(NewsDetailActivity.this))
                            .doGet("https://news.app.example/pdd/news/news/submitScore/", id + "/" + ratingBar.getRating() + "/"
                                    + SESSION.getInstance().getUid(), null, "https://news.app.example/pdd/news/news/submitScore/" + toString());
                } else {
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                }
            }
        });
        // Stays unclickable until a detail response with success 1 enables it, so no score can be
        // sent for an article that has not loaded.
        button.setClickable(false);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupWindow_fenxiang();
            }
        });
        rollPagerView = (RollPagerView) findViewById(R.id.rpv);
        // The current page dot is opaque white and the other dots are white with alpha 0x50.
        rollPagerView.setHintView(new ColorPointHintView(this, Color.parseColor("#ffffff"), Color.parseColor("#50ffffff")));
    }

    @Override
    public void onNetWorkFailure(String s, String s1, Bundle bundle) {

    }

    @Override
    public boolean onNetWorkResponse(String url, String jsonBody, Bundle bundles) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // The case labels must match the url strings used in the requests exactly; any other url
        // falls through and returns false.
        switch (url) {
            case "https://news.app.example/pdd/news/news/getNewsDetail":
                Logger.i("ssssssss", "onNetWorkResponse: " + jsonBody);
                NewInfo info = gson.fromJson(jsonBody, NewInfo.class);
                // Any value other than 1 leaves the views as laid out, but the case still returns
                // true.
                if (info.getSuccess() == 1) {
                    button.setClickable(true);
                    NewInfo.Data data = info.getData();
                    tvAuthorName.setText(data.getAuthor());
                    Glide.with(this).load(data.getAuthor_header()).circleCrop().into(imageView);
                    tvPublishTime.setText("发布时间：" + getTimes(data.getPublish_time()));
                    tvReadCount.setText("浏览数：" + data.getReading());
                    tvTitle.setText(data.getTitle());
                    tvLastPublishDate.setText("近期发布：" + getTimes1(data.getZj_publish_time()));
                    tvAuthorPublishCount.setText("发表数量：" + data.getPublish_count());
                    // level must be a numeric string for Float.parseFloat; the bar shows that
                    // value.
                    ratingBar.setRating(Float.parseFloat(data.getLevel()));
                    setNewsContent(tvContent, data.getContext());
                    ArrayList<String> images = new ArrayList<>();
                    // The banner field is a semicolon-separated list, so "a.jpg;b.jpg" gives two
                    // pages and a value with no semicolon gives a single page.
                    images.addAll(Arrays.asList(data.getBanner().split(";")));
                    NewsBannerAdapter adapter = new NewsBannerAdapter(rollPagerView, images);
                    adapter.setListener(new NewsBannerAdapter.ClickListener() {
                        @Override
                        public void onClick(String s) {
                            showPop(s);
                        }
                    });
                    rollPagerView.setAdapter(adapter);
                    title = data.getTitle();

                    // The excerpt is taken from the rendered text, not the raw HTML. A
                    // 35-character body keeps its first 20 characters; a 12-character body is kept
                    // whole.
                    if (tvContent.getText().toString().length() >= 20) {
                        content = tvContent.getText().toString().substring(0, 20);
                    } else {
                        content = tvContent.getText().toString();
                    }
                    // Reported only after a successful load, with this article's id.
                    WelfareUtil.onTaskFinish(id, null);
                }
                return true;
            case "https://news.app.example/pdd/news/news/submitScore/":
                // The server's "message" field is shown as the toast. If the body is not JSON or
                // lacks that key, the fixed fallback text is shown instead.
                try {
                    Logger.i("sssss", "onNetWorkResponse: " + jsonBody);
                    JSONObject object = new JSONObject(jsonBody);
                    ToastUtil.showToast(this, object.getString("message"));
                } catch (Exception e) {
                    ToastUtil.showToast(this, "无法重复评分");
                }
                break;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String s, String s1, Bundle bundle) throws JSONException {

    }

    /**
     * Takes epoch milliseconds and formats them in the device's default time zone as
     * year/month/day hour:minute. 0 is treated as no time and gives "无".
     */
    private String getTimes(long mss) {
        if (mss == 0) {
            return "无";
        }
        Date date = new Date(mss);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String time = format.format(date);
        return time;
    }

    /**
     * Same as getTimes, but it keeps only the date, with dashes; 0 again gives "无".
     */
    private String getTimes1(long mss) {
        if (mss == 0) {
            return "无";
        }
        Date date = new Date(mss);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * Each of the six platform buttons is throttled to its first click per second, so a double tap
     * starts only one share. Each click passes the tapped view on to onShareClick.
     */
    private void initPopupWindow_fenxiang() {
        View contentView = View.inflate(this, R.layout.popupwindow_share, null);
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxpyq)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxhy)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_wxsc)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_qq)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_qqzone)));
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((x) -> onShareClick(contentView.findViewById(R.id.tv_umeng_sina)));
        //按钮事件
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopupWindow_fenxiang && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        // The popup is full width and as tall as its content. Being focusable and
        // outside-touchable with a background set, it lets taps outside it close it.
        mPopupWindow_fenxiang = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        // The window is dimmed to 0.4 when the popup opens and restored to 1 here, whichever way
        // the popup is dismissed.
        mPopupWindow_fenxiang.setOnDismissListener(() -> {
            Utils.backgroundAlpha(1f, this);
        });
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        //设置显示位置
        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.top_view_back), Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        Utils.backgroundAlpha(0.4f, this);
    }

    /**
     * Closes the share popup first, then maps the tapped view's id to a platform constant. An id
     * that matches no case leaves share_media null.
     */
    public void onShareClick(View v) {
        if (null != mPopupWindow_fenxiang && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        SHARE_MEDIA share_media = null;
        switch (v.getId()) {
            case R.id.tv_umeng_wxpyq:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        // The recorded behavior label ends with the chosen platform's name.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "资讯详情-分享-" + share_media,
                true, getClass().getSimpleName());
        getIntent();
        if (id == null) {
            ToastUtil.showToast(this, "数据加载失败");
        }

        // The share page url embeds a deep link carrying this id; when that link opens the
        // activity, the id is read back from the data uri's "id" query parameter in onCreate.
        UMWeb web = new UMWeb("https://share.app.example/h5/newsShare.html?appUrl=appscheme://newsdetail?id=" + id);
        UMImage image = new UMImage(this, R.mipmap.fxlogo);
        // The thumbnail comes from a bundled mipmap and is compressed by scaling.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);  //缩略图
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * getShareMap supplies the platform's display text for this and the other result toasts.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享成功啦");
    }


    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享失败啦");
        Logger.e("ssssssss", "onError: ", throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享取消了");
    }

    /**
     * Forwarding the result to UMShareAPI lets the share SDK finish flows that return through an
     * activity result and invoke this class's listener callbacks.
     */
    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        UMShareAPI.get(this).onActivityResult(i, i1, intent);
    }

    /**
     * Builds a fresh full-screen popup for each tap, shows a progress bar while the image
     * downloads, and shows the popup only once the file is ready.
     */
    private void showPop(final String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_image_scale, null);
        mScaleImageView = (SubsamplingScaleImageView) contentView.findViewById(R.id.image_scale_image);

        // Users can zoom to at most three times the image's base scale.
        mScaleImageView.setMaxScale(3);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.image_scale_progress);
        mScaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 0x50000000 is black at alpha 0x50 (80/255, about 31%), which dims the screen behind the
        // image.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        mProgressBar.setVisibility(View.VISIBLE);


        // futureTarget.get() blocks until Glide has the file on disk, so the download runs on a
        // worker thread. Only the view updates are posted back to the main thread.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<File> futureTarget = Glide.with(NewsDetailActivity.this)
                            .load(url)
                            .downloadOnly(0, 0);
                    File imageFile = futureTarget.get();
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mScaleImageView.setImage(ImageSource.uri(imageFile.getAbsolutePath()));
                            mProgressBar.setVisibility(View.GONE);
                            try {
                                // Anchored to the root layout; an exception while showing is
                                // logged and the popup is not shown.
                                popupWindow.showAtLocation((View) findViewById(R.id.ll_root),
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } catch (Exception e) {
                                Logger.e(TAG, "run: ", e);
                            }

                        }
                    });
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Parses the HTML with an image getter bound to tvContent and a handler for url tags.
     * LinkMovementMethod makes the resulting link spans respond to taps.
     */
    private void setNewsContent(final TextView tv, String newsContentr) {
        String newsContenta = newsContentr;
        Spanned spanned = Html.fromHtml(newsContenta, new MyImageGetter(this, tvContent, 15, true), new UrlTagHandler(this));
        tv.setText(spanned);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
