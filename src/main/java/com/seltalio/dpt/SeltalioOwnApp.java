package com.seltalio.dpt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.sqlite.CityDAO;
import com.seltalio.dpt.sqlite.SearchHistoryDAO;
import com.seltalio.dpt.sqlite.ZuJiDao;
import com.seltalio.dpt.utils.KeyManager;

import org.litepal.LitePal;

/**
 * The application. sContent is the context that static helpers (NetWorker, SpUtil, BehaviorUtil,
 * ToastUtil callers) reach for, so it is set first thing in onCreate, before any of them is
 * touched.
 */
public class SeltalioOwnApp extends Application {

    public static Context sContent;

    @Override
    public void onCreate() {
        super.onCreate();
        sContent = this;
        // ToastUtil shows its plain texts through ToastUtils.
        ToastUtils.init(this);
        // Behavior records are kept through LitePal.
        LitePal.initialize(this);
        // The sqlite DAOs open their helper with the context given here.
        CityDAO.initCityDAO(this);
        SearchHistoryDAO.initHistory(this);
        ZuJiDao.initZuJiDao(this);
        // UrlImageGetter loads the images of html texts through Universal Image Loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The one-key sign-in helper takes the Application and the app's pair before any use.
        OneKeyLoginManager.getInstance().set(this, KeyManager.getOneKeyLoginAppId(), KeyManager.getOneKeyLoginAppKey());
        restoreSession();
    }

    /**
     * Sign-in stores uid and sid in the "userInfo" preferences; a new process starts with the
     * same session. Signed out, both are "".
     */
    private void restoreSession() {
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SESSION.getInstance().setUid(userInfo.getString("uid", ""));
        SESSION.getInstance().setSid(userInfo.getString("sid", ""));
    }
}
