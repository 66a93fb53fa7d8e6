/*
 * Logs a user in with a phone number and an SMS verification code, using the platformId and id
 * extras the launching intent carries. Tapping tv_phone3 validates the number and requests a code;
 * tapping btn_lo sends the code, number and both extras to the login endpoint. NetWorker reports
 * each reply to onNetWorkResponseSuccess, which branches on the request URL. A sent code starts a
 * 60-second TimeCount that locks tv_phone3, and onDestroy cancels it. A successful login goes
 * through loginFinish, which stores uid and sid, returns RESULT_OK with "login" set to true, and
 * closes the screen.
 */
package com.seltalio.dpt.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import com.seltalio.dpt.R
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.network.NetWorker
import com.seltalio.dpt.ui.base.BaseActivity
import com.seltalio.dpt.ui.view.LoadingDialog
import com.seltalio.dpt.utils.Logger
import com.seltalio.dpt.utils.StatusBarUtil
import com.seltalio.dpt.utils.ToastUtil
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.acticvity_wxlogin.*
import kotlinx.android.synthetic.main.acticvity_wxlogin.Layout_EditText_WithDelete_etContent as Layout_EditTextWithDelete_etContent
import okhttp3.OkHttpClient
import org.json.JSONObject

class LoginWx : BaseActivity(), NetWorker.OnNetWorkListener {
    /**
     * Only the send-code request passes this client to newGet2; the login request uses doGet2,
     * which takes no client argument.
     */
    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    /**
     * Failures are ignored here, so the countdown never starts and the screen stays as it was.
     */
    override fun onNetWorkFailure(url: String?, e: String?, bundle: Bundle?) {
    }

    override fun onNetWorkResponse(url: String?, string: String?, bundle: Bundle?): Boolean {
        return true
    }

    private var flag = 1
    private var timeCount: TimeCount? = null
    /**
     * The branch is picked by exact match on the full request URL, so any other URL passes through
     * with no effect.
     */
    override fun onNetWorkResponseSuccess(url: String?, string: String?, bundle: Bundle?) {
        if (url != null) {
            when (url) {
                "https://api.carparts.example/pdd/mb/isMoblieRepetition" -> {
                    Logger.e("string", string)
                    ToastUtil.showToast(this, "验证码已发送")
                    // 60000 ms counted in 1000 ms steps gives about sixty ticks, one per second,
                    // before onFinish re-enables the button.
                    timeCount = TimeCount(60000, 1000)
                    timeCount?.start()// 开始计时

                }
                "https://api.carparts.example/pdd/mb/thirdPartyInfoLogin" ->{
                    Logger.e("string", string)
                    // The login reply must hold a "data" object; JSONObject throws if string is
                    // not valid JSON or the key is missing.
                    val jsonObject1 = JSONObject(string).getJSONObject("data")
                    loginFinish(jsonObject1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acticvity_wxlogin)
        StatusBarUtil.setTranslucentStatus(this, true)
        rl_fin.setOnClickListener {
            finish()
        }
        // Both values are passed unchanged into the send-code and login requests.
        val platformId = intent.getStringExtra("platformId")
        val id = intent.getStringExtra("id")
        Logger.e("platformId", "$platformId" + "he " + id + "s ")
        tv_phone3.setOnClickListener {
            var mobile = Layout_EditTextWithDelete_etContent.text.toString()
            if (mobile.isEmpty()) {
                ToastUtil.showToast(this, "手机号码为空")
                return@setOnClickListener
            }
            // The check runs only after the empty check, so an empty field shows the empty-number
            // toast instead of the invalid-number one.
            if (!InputValidator.isChinaPhoneLegal(mobile)) {
                ToastUtil.showToast(this, "手机号错误！")
                return@setOnClickListener
            } else {

                // Query arguments go in this order: mobile, platformId, id, then the mobile number
                // with "carparts" appended, as UTF-8 and URL-safe Base64.
                NetWorker.getInstance(this).setDialog(LoadingDialog(this, "正在发送验证码"))
                    .newGet2(
                        mOkHttpClient,
                        "https://api.carparts.example/pdd/mb/isMoblieRepetition",
                        arrayOf(
                            mobile,
                            platformId,
                            id,
                           (Base64.encodeToString((mobile+"carparts").toByteArray(Charsets.UTF_8), Base64.URL_SAFE))
                        ),
                        null,
                        "https://api.carparts.example/pdd/mb/isMoblieRepetition" + this.toString()
                    )
            }
        }
        btn_lo.setOnClickListener {
            val password = et_password.text.toString()
            val mobile = Layout_EditTextWithDelete_etContent.text.toString()
            // The password field holds the verification code, so both it and the number must be
            // non-empty before anything is sent.
            if (mobile.isEmpty() || password.isEmpty()) {
                ToastUtil.showToast(this, "手机号或验证码不能为空")
                return@setOnClickListener
            } else {
                // The argument order is code, mobile, platformId, id and the constant "1".
                NetWorker.getInstance(this)
                    .setDialog(LoadingDialog(this))
                    .doGet2(
                        "https://api.carparts.example/pdd/mb/thirdPartyInfoLogin", arrayOf(password,mobile,
                        platformId,id,"1"), null,
                        "https://api.carparts.example/pdd/mb/thirdPartyInfoLogin" + this.toString()
                    )
            }
        }
    }
    override fun onDestroy() {
        // Cancelling first keeps later onTick or onFinish calls from touching tv_phone3 after the
        // activity is gone.
        timeCount?.cancel()
        super.onDestroy()
    }

    /**
     * getString throws if the uid, sid or mobile key is missing, so every key must be present
     * before the session is updated.
     */
    private fun loginFinish(jsonObject: JSONObject?) {
        Logger.e("string", jsonObject.toString())
        SESSION.getInstance().setUid(jsonObject?.getString("uid"))
        SESSION.getInstance().setSid(jsonObject?.getString("sid"))
        // The session uid is set first, because the analytics sign-in reads it back from SESSION.
        MobclickAgent.onProfileSignIn(SESSION.getInstance().uid)
        editor.putString("uid", jsonObject?.getString("uid"))
        editor.putString("phoneNumber", jsonObject?.getString("mobile"))
        // Only this last put calls apply, which commits the values stored on the editor.
        editor.putString("sid", jsonObject?.getString("sid")).apply()
        ToastUtil.showToast(this, "登录成功")
        val intent = Intent()
        intent.putExtra("login", true)
        // The result must be set before finish so the caller receives RESULT_OK and the "login"
        // extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
    }
    //定义一个倒计时的内部类
      inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
          override fun onFinish() {//计时完毕时触发
              // This makes tv_phone3 tappable again so the user can ask for a new code.
              tv_phone3.isClickable = true
              tv_phone3?.text = "重新获取"
          }

          override fun onTick(millisUntilFinished: Long) {//计时过程显示
              tv_phone3.isClickable = false
              // Integer division drops the fraction, so 45500 ms left shows as "45s".
              tv_phone3?.text = (millisUntilFinished / 1000).toString() + "s"
          }
      }
}
