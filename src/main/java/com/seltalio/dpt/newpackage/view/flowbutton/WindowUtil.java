/*
 * Manages one app-wide floating button drawn in an overlay window. It checks overlay permission,
 * asks the user once to grant it, then adds a draggable view to the WindowManager. On release the
 * view snaps to the nearer side edge, and a tap calls StartChat.startChat. The singleton holds the
 * window manager, layout params, view and flags that showWindow, hide, dismissWindow and the touch
 * listener share. Coming back from a settings screen re-enters showPermissionWindow, which repeats
 * the check. hide keeps the view attached for a cheap re-show, while dismissWindow removes it so
 * the next showWindow rebuilds it.
 */
package com.seltalio.dpt.newpackage.view.flowbutton;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.app.AlertDialog;

import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.utils.StartChat;
import com.seltalio.dpt.newpackage.utils.onResult.AvoidOnResult;
import com.jude.rollviewpager.Util;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import udesk.udeskvideo.floatview.permission.FloatPermissionManager;

public class WindowUtil {
    /**
     * The JVM initialises this holder, and so creates INSTANCE, only when getInstance first reads
     * it. Class initialisation guarantees that creation happens once, even across threads.
     */
    private static class SingletonInstance {
        private static final WindowUtil INSTANCE = new WindowUtil();
    }

    private WindowUtil() {
    }

    public static WindowUtil getInstance() {
        return SingletonInstance.INSTANCE;
    }

    //悬浮权限对话框 条数
    private int count = 0;

    public void showPermissionWindow(Activity context) {

        // Any exception, whether from the permission check or from adding the window in
        // showWindow, lands in the catch and offers the settings dialog with type 0 instead of 1.
        try {
            boolean result = FloatPermissionManager.getInstance().applyFloatWindow(context, false);
            if (result) {
                showWindow(context);
            } else {
                initPermissionDialog(context, 1);
            }
        } catch (Exception e) {
            initPermissionDialog(context, 0);
        }
    }

    private void initPermissionDialog(Activity context, int type) {
        if (count > 0) {
            return;
        }
        // Only the positive button acts; cancel just closes the dialog. After a first prompt,
        // later calls return at the count check, so a user who comes back from settings without
        // granting sees no second prompt.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("开启悬浮框权限，可随时随地找客服")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialogInterface, i) -> requestOverlayPermission(context, type)).create().show();
        count++;
    }

    private void requestOverlayPermission(Activity context, int type) {
        // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23, so older versions open
        // AndPermission's settings page. In both branches, coming back calls showPermissionWindow
        // to run the check again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndPermission.with(context)
                    .runtime()
                    .setting()
                    .onComeback(new Setting.Action() {
                        @Override
                        public void onAction() {
                            showPermissionWindow(context);
                        }
                    }).start();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI opens the settings screen directly on this app's entry.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // The result code is not checked. Returning with request code 1111 only triggers a
            // fresh permission check, and that check decides whether the window appears.
            new AvoidOnResult(context).startForResult(intent, 1111, new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == 1111) {
                        showPermissionWindow(context);
                    }
                }
            });
        }
    }

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mView;

    /**
     * Display width and height in pixels, read when the window is built. Drag positions are
     * computed as offsets from these right and bottom edges.
     */
    private int mCancelX;
    private int mCancelY;

    /**
     * True while the view is visible: showWindow sets it, and hide and dismissWindow clear it.
     */
    private boolean isShow = false;

    //是否已经添加了窗口 已经添加了窗口是不允许再添加上去了 一个appp界面只允许出现一次
    private boolean isAdd = false;

    private void showWindow(Context context) throws Exception {
        // Rebuilds everything when any piece is missing, for example after dismissWindow has
        // nulled the manager and view. Otherwise the attached view is only made visible again,
        // which is the path taken after hide.
        if (mWindowManager == null || mView == null || mLayoutParams == null || !isAdd) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point mPoint = new Point();
            mWindowManager.getDefaultDisplay().getSize(mPoint);
            mCancelX = mPoint.x;
            mCancelY = mPoint.y;

            mView = LayoutInflater.from(context).inflate(R.layout.article_window, null);
            initListener(context);
            //适配
            mLayoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android O以上设置悬浮窗
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            mLayoutParams.format = PixelFormat.RGBA_8888;
            // With right and bottom gravity, x and y count inward from the right and bottom edges.
            // So y = 150 puts the button 150 px above the bottom, and x = 0 puts it at the right
            // edge.
            mLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            // Not focusable and not touch-modal: the overlay takes no key input, and touches
            // outside it pass to the windows beneath.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.y = 150;
            mWindowManager.addView(mView, mLayoutParams);
            isAdd = true;
        }
        mView.setVisibility(View.VISIBLE);
        isShow = true;
    }

    public void dismissWindow() {
        if (mWindowManager != null && mView != null) {
            // removeViewImmediate detaches the view synchronously. Nulling the manager and view
            // forces the next showWindow to inflate and add a fresh view, while mLayoutParams and
            // isAdd keep their values.
            mWindowManager.removeViewImmediate(mView);
            mWindowManager = null;
            mView = null;
            isShow = false;
        }
    }

    /**
     * @function 隐藏悬浮按钮
     * @conformance remove方法比较耗资源，这样隐藏也可以，下次再要显示时候可以直接设置Visibility为 visible
     */
    public void hide() {
        if (mWindowManager != null && mView != null) {
            mView.setVisibility(View.GONE);
            isShow = false;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    private void initListener(Context context) {
        //拖动效果
        mView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state kept in the listener. startX and startY are the touch point inside
            // the button, and downRawX and downRawY are the screen point at ACTION_DOWN, used on
            // release to tell a tap from a drag.
            int startX;
            int startY;
            long startTime;
            float downRawX;
            float downRawY;
            boolean isMove;
            //是否移除窗口
            boolean isRemove;
            int statusBarHeight;
            int finalMoveX;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        //获取到状态栏的高度
                        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                        }
                        isMove = false;
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        // Converts the finger's screen position into an offset from the right
                        // edge. On a 1080 px wide display, rawX 900 and startX 40 give x = 1080 -
                        // 940 = 140.
                        mLayoutParams.x = mCancelX - (int) (event.getRawX() + startX);
                        //这是拖动的手指的与按钮的距离
                        mLayoutParams.y = mCancelY - (int) (event.getRawY() + startY);
                        updateViewLayout();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Because x is measured from the right, a centre past half the width means
                        // the button sits on the left half. Example: width 1080, button 120, x 700
                        // gives 760 >= 540, so finalMoveX = 960 (the left edge); otherwise
                        // finalMoveX is 0 (the right edge).
                        if (mLayoutParams.x + (mView.getMeasuredWidth() / 2) >= mWindowManager.getDefaultDisplay().getWidth() / 2) {
                            finalMoveX = mWindowManager.getDefaultDisplay().getWidth() - mView.getMeasuredWidth();
                        } else {
                            finalMoveX = 0;
                        }
                        long endTime = System.currentTimeMillis();
                        // The distance is the straight-line pixel distance between the down and up
                        // points. A tap still runs the snap step below.
                        if (endTime - startTime < 300 && Math.sqrt(Math.pow(event.getRawX() - downRawX, 2) + Math.pow(event.getRawY() - downRawY, 2)) < 10) {
                            //触摸时间在300以内和移动距离在10像素以内，认为是单击
                            StartChat.startChat(context);

                        }
                        //吸附屏幕两边
                        if (isRemove) {
                            dismissWindow();
                        } else {
                            // The duration in milliseconds equals the distance in pixels, so
                            // moving from x 700 to 960 takes 260 ms. Each animation frame writes x
                            // and re-lays out the window.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(mLayoutParams.x, finalMoveX).setDuration(Math.abs(mLayoutParams.x - finalMoveX));
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.addUpdateListener(animation -> {
                                mLayoutParams.x = (int) animation.getAnimatedValue();
                                updateViewLayout();
                            });
                            valueAnimator.start();
                        }
                        // Returns true only when a move occurred, so a plain tap reports the up
                        // event as not consumed.
                        return isMove;
                }
                return false;
            }

        });
    }

    private boolean isRemoveAllView(int x, int y, int cancelX, int cancelY) {
        // Computes the straight-line pixel distance between (x, y) and (cancelX, cancelY) and
        // compares it with 200 + 100·√2, about 341.4, passed through Util.dip2px with the
        // application context.
        double distance = Math.sqrt((x - cancelX) * (x - cancelX) + (y - cancelY) * (y - cancelY));
        return distance <= Util.dip2px(SeltalioOwnApp.sContent, (float) (200 + 100 * Math.sqrt(2)));
    }

    private void updateViewLayout() {
        // Because of the mView check, updates from a snap animation that is still running do
        // nothing once dismissWindow has cleared the view.
        if (mView != null && mLayoutParams != null) {
            mWindowManager.updateViewLayout(mView, mLayoutParams);

        }

    }


}
