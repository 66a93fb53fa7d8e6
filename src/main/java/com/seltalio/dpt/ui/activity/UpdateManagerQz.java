/*
 * Shows an app-update prompt and, when the user accepts, either opens the app's store page or
 * downloads and installs the APK. Callers set the change list with setUpDataMsg and the forced
 * flag with setForce before calling checkUpdate, because showNoticeDialog reads both when it
 * builds the dialog. The main download path runs downloadFile through Retrofit and RxJava into the
 * app's files directory, updates a progress dialog and then calls install. A second path,
 * downloadApkThread with mHandler, streams an APK into external storage, shares the progress field
 * with the handler, and installs through installApk.
 */
package com.seltalio.dpt.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.UpdataAdapter;
import com.seltalio.dpt.network.Request;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SharedprefUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.update.FileDownLoadObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述 app自动更新
 **/
public class UpdateManagerQz {
    /**
     * Context used to build dialogs, read and write preferences, and start the store page or
     * installer.
     */
    private Context mContext;
    private static final String TAG = "UpdateManagerQz";
    /**
     * Base address of the Retrofit service built in downloadFile.
     */
    private final String BASE_URL = "https://partsmall.example/app/";
    /**
     * Used both as the name requested from the server and as the saved file name in the files
     * directory.
     */
    private final String FILE_NAME = "4szhan_dpt.apk";
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView textView;

    /* 下载保存路径 */
    private String mSavePath;
    private int versions;

    private String title;
    /**
     * Percentage written by downloadApkThread and read by mHandler when it handles a DOWNLOAD
     * message.
     */
    private int progress;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;

    private ProgressBar mProgress;
    private Dialog mDownloadDialog;
    /**
     * Message codes sent from downloadApkThread to mHandler: DOWNLOAD refreshes the progress
     * views, DOWNLOAD_FINISH starts installApk.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    HashMap<String, String> mHashMap;

    private TextView mText;

    public UpdateManagerQz(Context context) {
        this.mContext = context;
    }

    /**
     * The version argument is stored in versions; title is shown after a "V" prefix in the notice
     * dialog.
     */
    public UpdateManagerQz(Context context, int version, String title) {
        this.mContext = context;
        this.versions = version;
        this.title = title;
    }

    // 显示更新提示
    public void checkUpdate() {
        showNoticeDialog();
    }

    /**
     * When true, closing the notice dialog or pressing back exits the app, and a failed download
     * shows the notice again.
     */
    private boolean isForce = false;

    /**
     * Copies the items into this object's own list, replacing any earlier ones, so later changes
     * to the caller's list don't affect the dialog.
     */
    public void setUpDataMsg(List<String> upDataMsg) {
        this.upDataMsg.clear();
        this.upDataMsg.addAll(upDataMsg);
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    /**
     * File name used by downloadApkThread and installApk under mSavePath, separate from FILE_NAME
     * used by the Retrofit path.
     */
    private final String apkFileName = "xiuxiu.apk";
    private List<String> upDataMsg = new ArrayList<>();
    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss"; the close handler turns it into a
     * 14-digit number.
     */
    protected String getTimeNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fullTime = sdf.format(new Date());
        Logger.e("EWQ","当前时间:"+fullTime);
        return fullTime;
    }
    protected String getTime() {
        // 当前时间加 5 天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so setting SECOND past 59 rolls the overflow into
        // minutes, hours and days; 432000 seconds is exactly 5 days (5 × 86400), so the clock time
        // stays the same five days ahead.
        c.set(Calendar.SECOND, c.get(Calendar.SECOND)+432000);
        String fullTime = sdf.format(c.getTime());
        Logger.e("EWQ","5天后是什么时间:"+fullTime);
        return fullTime;
    }

    //更新请求
    private void showNoticeDialog() {
        final android.app.Dialog dialog = new android.app.Dialog(mContext, R.style.dialog);
        View inflate = View.inflate(mContext, R.layout.app_updata_view_qz, null);
        ((TextView) inflate.findViewById(R.id.tv_ver)).setText("V" + title);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the app is shut down via Utils.finishApp before the dismissal
                // below.
                if (isForce) {
                    Utils.finishApp();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    String datetime = getTime();
                    // Strips separators from "yyyy-MM-dd HH:mm:ss": "-" is removed, ":" becomes a
                    // space and all spaces are then removed, leaving the number yyyyMMddHHmmss, so
                    // later times compare as larger values. "time" stores that number for five
                    // days ahead and "update" stores it for now.
                    Long time = Long.valueOf(datetime.replaceAll("-", "").replaceAll(":", " ").replaceAll(" ", ""));
                    Long time1 = Long.valueOf(getTimeNow().replaceAll("-", "").replaceAll(":", " ").replaceAll(" ", ""));
                    SharedprefUtil.INSTANCE.putLong(mContext,"time",time);
                    SharedprefUtil.INSTANCE.putLong(mContext,"update",time1);
                }
            }
        });
        inflate.findViewById(R.id.btn_updata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // launchAppDetail is tried first with this package name; the app downloads the APK
                // itself only when that call returns false.
                if (!Utils.launchAppDetail(mContext, "com.seltalio.dpt", "")) {
                    showDownloadDialog();
                }

            }
        });
        final ListView lv = (ListView) inflate.findViewById(R.id.lv_data);
        // An empty change list gets a default prompt line, which is added to upDataMsg itself and
        // so stays for later calls.
        if (upDataMsg.size() == 0) {
            upDataMsg.add("检测到新版本，立即更新吗");
        }
        lv.setAdapter(new UpdataAdapter(upDataMsg));
        // In forced mode the dialog cannot be cancelled. The key listener consumes both search and
        // back, back also exits the app, and other keys return false so they get default handling.
        if (isForce) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Utils.finishApp();
                        }
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    //下载
    private void showDownloadDialog() {
        downloadApk();
    }

    /**
     * Shows a progress dialog with a 0–100 bar, then downloads FILE_NAME into getFilesDir(); the
     * callbacks close the dialog and install on success, or show a toast and close it on failure.
     */
    private void downloadApk() {
        // 添加dialog显示下载进度
        progressDialog = new Dialog(mContext);
        progressDialog.setContentView(R.layout.layout_download_dialog);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress);
        textView = (TextView) progressDialog.findViewById(R.id.tv);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressDialog.show();
        // 下载到应用的 files 目录下
        downloadFile(FILE_NAME, mContext.getFilesDir().getPath(), FILE_NAME, new FileDownLoadObserver<File>() {
            // 下载成功,可以去安装app了
            @Override
            public void onDownLoadSuccess(File file) {

                Logger.i("sss", "onDownLoadSuccess: 下载成功");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                install(file.getPath());
            }

            // 下载失败
            @Override
            public void onDownLoadFail(Throwable throwable) {
                Logger.e("sss", "onDownLoadFail: 下载失败", throwable);
                Logger.e(TAG, "onDownLoadFail: " + FILE_NAME);
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A forced update re-shows the notice dialog after a failure, so the user can only
                // retry or exit.
                if (isForce) {
                    showNoticeDialog();
                }
            }

            // 返回的下载进度
            @Override
            public void onProgress(int progress, long total) {
                // The incoming value is used as a percentage to match the bar's maximum of 100;
                // total is not used.
                progressBar.setProgress(progress);
                textView.setText(progress + "%");
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the looper of
     * the thread that creates this object, and mProgress and mText are touched there rather than
     * on the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条位置
                    mProgress.setProgress(progress);
                    mText.setText("下载了：" + progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Streams the APK over HttpURLConnection into external storage under /dpt/download as
     * apkFileName. It posts a progress message after each read and a finish message once a read
     * returns no more bytes. Nothing is downloaded when external storage is not mounted, and the
     * download dialog is dismissed after the try block either way.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                //判断SD卡是否存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    mSavePath = Environment.getExternalStorageDirectory() + "/dpt" + "/download";

                    URL url = new URL("https://partsmall.example/app/" + "4szhan_dpt.apk");
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(mSavePath, apkFileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    while (true) {
                        /**循环读取*/
                        int numread = is.read(buf);
                        // Progress is count divided by the content length, times 100; for example,
                        // 512000 of 2048000 bytes gives 25.
                        count += numread;

                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);

                        if (numread > 0) {
                            fos.write(buf, 0, numread);
                        } else {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 取消下载
                        if (cancelUpdate) {
                            break;
                        }
                    }
                    fos.close();
                    is.close();
                }
            } catch (IOException e) {
            }
            // 取消下载对话框显示
            mDownloadDialog.dismiss();
        }
    }

    private void installApk() {
        File apkfile = new File(mSavePath, apkFileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }

    /**
     * 下载文件
     *
     * @param fileName            文件名 要下载的文件名
     * @param destFileDir         文件存储路径
     * @param destFileName        文件名称 文件存储在 destFileDir 的名称
     * @param fileDownLoadObserver 下载成功、失败和下载进度的回调
     */
    public void downloadFile(String fileName,
                             final String destFileDir,
                             final String destFileName,
                             final FileDownLoadObserver<File> fileDownLoadObserver) {
        // A new OkHttpClient and Retrofit instance are built for each call; the RxJava2 adapter
        // lets Request.downLoadFile return an Observable of the response body.
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//配置RxJava
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Request request = retrofit.create(com.seltalio.dpt.network.Request.class);
        //直接下载文件并写入本地
        final Observable<File> observable = request
                .downLoadFile(fileName)
                .subscribeOn(Schedulers.io()) //请求网络 在调度者的io线程
                .observeOn(Schedulers.io()) //指定线程保存文件
                .observeOn(Schedulers.computation())
                //重要：在这里进行文件读写，并将写好的文件传递给订阅者，实际上仍然是在子线程操作
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return fileDownLoadObserver.saveFile(responseBody, destFileDir, destFileName);
                    }
                });

        observable.observeOn(AndroidSchedulers.mainThread()) //在主线程中更新ui
                .subscribe(fileDownLoadObserver);
    }

    //自动安装下载的文件
    private void install(String path) {
        Logger.i(TAG, "开始执行安装: " + path);
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.w(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    mContext
                    , "com.seltalio.dpt.fileProvider"
                    , apkFile);

            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Logger.w(TAG, "正常进行安装");
            // Below N, the file in the private files directory is made readable by all so the
            // installer can open it through a plain file URI.
            apkFile.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
}
