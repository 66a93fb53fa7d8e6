/*
 * Opens a bottom share sheet as soon as the screen is created, and shares one fixed web link
 * (title, description and logo thumbnail) to whichever platform the user taps. onCreate builds the
 * popup, and each platform button goes through onShareClick. That method dismisses the popup, maps
 * the button id to a SHARE_MEDIA value and starts a ShareAction with this activity as the
 * listener. The listener callbacks report success, failure or cancellation as toasts, and
 * onActivityResult hands results back to UMShareAPI so that those callbacks can fire.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.seltalio.dpt.R;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.concurrent.TimeUnit;

public class ShareAppActivity extends RxBaseActivity implements UMShareListener {

    /**
     * The share sheet; it is created once in initPopupWindow_fenxiang and read by the close button
     * and onShareClick to dismiss it.
     */
    private PopupWindow mPopupWindow_fenxiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        initPopupWindow_fenxiang();
    }

    /**
     * Inflates the sheet, wires six platform buttons and a close button, configures the popup and
     * queues its display, so the field is fully configured before the posted show runs.
     */
    private void initPopupWindow_fenxiang() {
        final View view = View.inflate(this, R.layout.popupwindow_share, null);
        // Each click stream keeps the first tap and drops later ones for one second: taps at 0 ms
        // and 400 ms share once, while a third tap at 1200 ms shares again.
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxpyq))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_wxpyq));
                });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxhy))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_wxhy));
                });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxsc))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_wxsc));
                });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qq))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_qq));
                });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qqzone))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_qqzone));
                });
        RxView.clicks(view.findViewById(R.id.tv_umeng_sina))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onShareClick(view.findViewById(R.id.tv_umeng_sina));
                });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing fires the dismiss listener set below, which restores full background
                // brightness.
                if (null != mPopupWindow_fenxiang && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        mPopupWindow_fenxiang = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside-touch dismissal plus focus lets a tap outside the sheet or the back key close
        // it; the non-null background set below is what older platform versions need for that to
        // work.
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal path (close button, outside tap, back key or a share tap) ends here,
        // undoing the 0.4 dimming applied when the sheet is shown.
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1f, this)); // 退出的时候背景自动变亮
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        //在底部显示
        final View anchor = findViewById(R.id.iv_back);
        // Posting to the anchor delays the show until the activity window is attached, because
        // showAtLocation called directly during onCreate has no window token to attach to.
        anchor.post(() -> {
            mPopupWindow_fenxiang.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            // 背景半透明
            Utils.backgroundAlpha(0.4f, this);
        });
    }

    //分享点击事件
    public void onShareClick(View view) {
        //先隐藏掉popupwindow
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            // Dismissing first means the sheet and its dimming are gone before the share flow
            // opens another screen.
            mPopupWindow_fenxiang.dismiss();
        }
        SHARE_MEDIA shareMedia = null;
        //再进行分享操作
        switch (view.getId()) {
            case R.id.tv_umeng_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_umeng_wxpyq:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc:
                shareMedia = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
        }
        // Every platform receives the same link, title, description and thumbnail; only the target
        // platform differs.
        UMWeb web = new UMWeb("https://share.example/");
        web.setTitle("车辆配件低价拼，修么爱车管家");
        UMImage image = new UMImage(ShareAppActivity.this, R.mipmap.app_logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);
        web.setDescription("机油AI推荐，全品类车商城，懒人买配件");
        // Registering this activity as the callback routes the outcome to onStart, onResult,
        // onError or onCancel below.
        new ShareAction(ShareAppActivity.this)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(ShareAppActivity.this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Each outcome toast starts with the platform's enum string, followed by a fixed status
        // text.
        ToastUtil.showToast(this, share_media + " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(this, share_media + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, share_media + " 分享取消了");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK complete flows that return to this activity through a
        // result, and then deliver the listener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
