/*
 * Shows the update notice and carries the user's choice through it. The update button first tries
 * the market page through Utils.launchAppDetail and otherwise falls back to downloadApk.
 * downloadApk shows a progress dialog and fetches FILE_NAME with Retrofit. saveFile writes the
 * package on an io thread, and the file is handed to install on the main thread. isForce is read
 * at every step: it makes the dialogs uncancellable, ends the app when the notice is closed or
 * back is pressed, and reopens the notice after a failed download. setUpDataMsg and setForce
 * should be called before checkUpdate.
 */
package com.seltalio.dpt.utils.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.UpdataAdapter;
import com.seltalio.dpt.network.Request;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The update offered from the settings screen ("check update"): a notice listing the changes;
 * updating opens the app's market page, or, with no market app, downloads and installs the new
 * package. A forced update cannot be dismissed: closing it ends the app.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";
    /**
     * Base address for the Retrofit service that downloadApk builds.
     */
    private static final String BASE_URL = "https://partsmall.example/app/";
    /**
     * Passed to Request.downLoadFile and also used as the local file name.
     */
    private static final String FILE_NAME = "dpt_update.apk";

    private final Context mContext;
    private final String title;
    /**
     * Private copy of the lines shown in the notice; showNoticeDialog adds one default line to it
     * when it is empty.
     */
    private final List<String> upDataMsg = new ArrayList<>();
    /**
     * Read when the dialogs are built and again inside the click and download callbacks.
     */
    private boolean isForce;

    /**
     * Set by downloadApk and read by dismissProgress; null until the first download starts.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView tvProgress;

    /**
     * version is the installed version code (the server already decided that a newer one
     * exists); title is the new version's name, shown as "V" + title when not empty.
     */
    public UpdateManager(Context context, int version, String title) {
        this.mContext = context;
        this.title = title;
    }

    public void setUpDataMsg(List<String> upDataMsg) {
        // Clearing first makes a second call replace the lines instead of adding to them; a null
        // list throws in addAll.
        this.upDataMsg.clear();
        this.upDataMsg.addAll(upDataMsg);
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void checkUpdate() {
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        // A new dialog is built on every call, so the notice shown again after a failed forced
        // download is a fresh one.
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        View view = View.inflate(mContext, R.layout.app_updata_view, null);
        TextView tvVer = view.findViewById(R.id.tv_ver);
        if (TextUtils.isEmpty(title)) {
            tvVer.setVisibility(View.GONE);
        } else {
            tvVer.setText("V" + title);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For a forced update, closing the notice ends the app.
                if (isForce) {
                    Utils.finishApp();
                }
            }
        });
        view.findViewById(R.id.btn_updata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The package is downloaded inside the app only when launchAppDetail returns
                // false.
                if (!Utils.launchAppDetail(mContext, mContext.getPackageName(), "")) {
                    downloadApk();
                }
            }
        });
        // The default line is added to upDataMsg itself, so it stays there for later showings of
        // the notice.
        if (upDataMsg.size() == 0) {
            upDataMsg.add("检测到新版本，立即更新吗");
        }
        ((ListView) view.findViewById(R.id.lv_data)).setAdapter(new UpdataAdapter(upDataMsg));
        // Only a forced notice blocks cancelling: back ends the app, the search key is consumed,
        // and every other key is handled as usual.
        if (isForce) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Utils.finishApp();
                        return true;
                    }
                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                }
            });
        }
        dialog.setContentView(view);
        dialog.show();
    }

    private void downloadApk() {
        progressDialog = new Dialog(mContext);
        progressDialog.setContentView(R.layout.softupdate_progress);
        // Only the progress dialog of a non-forced update can be dismissed with back.
        progressDialog.setCancelable(!isForce);
        progressBar = progressDialog.findViewById(R.id.update_progress);
        tvProgress = progressDialog.findViewById(R.id.tv_pro);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressDialog.show();

        // The app's private files folder; saveFile creates it if needed and overwrites any earlier
        // FILE_NAME in it.
        final String destDir = mContext.getFilesDir().getPath();
        final FileDownLoadObserver<File> observer = new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                // Runs on the main thread because of the last observeOn, so the dialogs and
                // startActivity can be used directly.
                dismissProgress();
                install(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                // Network errors and write errors both arrive here; a forced update shows the
                // notice again so the user can retry or close the app.
                Logger.e(TAG, "onDownLoadFail: " + FILE_NAME, throwable);
                dismissProgress();
                ToastUtil.showToast(mContext, "下载失败");
                if (isForce) {
                    showNoticeDialog();
                }
            }

            @Override
            public void onProgress(int progress, long total) {
                // progress runs from 0 to 100 and is posted to the main thread by saveFile,
                // matching setMax(100).
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        };
        // A separate Retrofit with a plain OkHttpClient is built for each download. The first
        // observeOn(io) keeps saveFile's blocking writes off the main thread, and the last one
        // delivers success or failure on the main thread.
        new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Request.class)
                .downLoadFile(FILE_NAME)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // The whole body is written before the File is emitted, so
                        // onDownLoadSuccess always receives a complete file; an IOException
                        // reaches onDownLoadFail.
                        return observer.saveFile(responseBody, destDir, FILE_NAME);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void dismissProgress() {
        // The check covers a dialog the user has already cancelled during a non-forced download.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, "com.seltalio.dpt.fileProvider", apkFile);
        } else {
            // Older versions open the file path directly, so the file is made readable to all for
            // the installer to read it from private storage.
            apkFile.setReadable(true, false);
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets the install screen start from any Context, not only from an
        // Activity.
        mContext.startActivity(intent);
    }
}
