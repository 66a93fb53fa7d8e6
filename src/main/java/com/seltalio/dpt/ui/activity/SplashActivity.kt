/*
 * Acts as the launch screen: on creation it asks for the storage and location permission groups
 * and writes device details through the base class's editor. On every resume it routes to the next
 * screen and trims stored Behavior rows. Routing depends on the isFirstRun flag, and returning
 * users wait for a Room region query before moving on. On pause, pending Behavior records are
 * removed locally and passed to uploadBehaviors.
 */
package com.seltalio.dpt.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.Region
import com.seltalio.dpt.dao.entity.Behavior
import com.seltalio.dpt.dao.util.selectBehavior
import com.seltalio.dpt.dao.util.uploadBehaviors
import com.seltalio.dpt.newpackage.activity.NewMainActivity
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.SingleNum
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.seltalio.dpt.utils.Utils
import com.seltalio.dpt.utils.room.AppDataBase
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal

class SplashActivity : BaseActivity() {

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (Logger.sEnable) {
            ToastUtil.showToast(this, "日志启用中,请确认上线时关闭")

        }
        // start() does not wait for the user, so the writes below run whatever the outcome; a
        // denial only shows a toast.
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
            .onDenied { ToastUtil.showToast(this, getString(R.string.please_allow_ermissions)) }
            .start()


        // Stores the unique id, resets ischeckupdate to 0 and saves the XIUXIU_CHANNEL manifest
        // meta-data value, which is null when the meta-data or the key is absent.
        editor.putString("DeviceId", Utils.getUniqueId(this)).putInt("ischeckupdate", 0).putString(
            "channel",
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)?.metaData?.getString(
                "XIUXIU_CHANNEL"
            )
        ).commit()

    }

    private fun requestPermission(vararg permissions: String) {
        AndPermission.with(this)
            .runtime()
            .permission(*permissions)
            .onGranted {
            }
            .onDenied {
                //请求权限失败的回掉

            }
            .start()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        selectActivity()
        // Runs on each resume; 201 results trigger the cleanup and exactly 200 do not, and it
        // removes every row whose status is 1.
        if (selectBehavior(true).size > 200) {
            LitePal.deleteAll(Behavior::class.java, "status = ?", "1")
        }
    }

    /**
     *选择跳转的目标页面
     */
    @SuppressLint("CheckResult")
    private fun selectActivity() {
        // A missing key counts as a first run, so a fresh install goes to GalleryImageActivity.
        val isFirstRun: Boolean = shared.getBoolean("isFirstRun", true)
        val intent = Intent()
        if (!isFirstRun) {
            intent.setClass(this, NewMainActivity::class.java)
            // The query runs on the io scheduler and reports on the main thread; both callbacks
            // start the target and finish, so the splash always leaves, but only success updates
            // hasRegionData.
            AppDataBase.getInstance(this).regionDao().allRegion.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<List<Region>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(regions: List<Region>) {
                        SingleNum.getInstance().hasRegionData = regions.isNotEmpty()
                        startActivity(intent)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(TAG, "onError: ", e)
                        startActivity(intent)
                        finish()
                    }
                })
        } else {
            intent.setClass(this@SplashActivity, GalleryImageActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        private const val TAG = "SplashActivity"
    }


    override fun onPause() {
        super.onPause()
        val behaviors: List<Behavior> = selectBehavior(false)
        // A single pending record is left in place; from two up, each is deleted by id, then the
        // same in-memory list goes to uploadBehaviors.
        if (behaviors.size > 1) {
            behaviors.map { LitePal.delete(Behavior::class.java, it.id.toLong()) }
            uploadBehaviors(behaviors)
        }
    }
}
